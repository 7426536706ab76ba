/*
 * Builds the main Swing window of a remote-support client and drives its startup. main applies the
 * Nimbus look and feel and creates the frame. It adds a tray icon when the platform supports one,
 * binds a local port so that a second copy exits, asks csqlt to create its tables and starts
 * inicioDeTudo. That background thread reads the stored registration and then either takes the
 * update path or calls startConexao; when the stored code is 0 it opens the configuration dialog
 * instead. startConexao gets a connection id once, opens the SSH support link with it, and only
 * then shows the id and starts VNC. The controllers, the registration and the id are static
 * fields, so the handlers, the startup thread and the update path all share one state.
 */
package visao;

import controlador.ControlerDatacom;
import controlador.ControlerSQLite;
import controlador.ControlerSSH;
import controlador.ControlerVNC;
import controlador.ControlerWebService;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle.ComponentPlacement;

import modelo.Datacom;
import modelo.EnderecoPorta;

public class SuporteCliente extends javax.swing.JFrame 
{
	/**
	 * Set to true by the first call to AtualizarVersao, which makes any later call do nothing.
	 * atualizandoVersao exposes it.
	 */
	private static boolean atualizando = false;
        private static ServerSocket s;
        /**
         * The controllers are static so that the anonymous listeners, the startup thread and every
         * frame method use the same instance of each.
         */
        private static ControlerDatacom cdtc = new ControlerDatacom();
	private static ControlerVNC cVnc = new ControlerVNC();
	private static ControlerSSH cSSH = new ControlerSSH();
	private static ControlerSQLite csqlt = new ControlerSQLite();
	/**
	 * Current registration. It starts with code 0, which descricaoComputador treats as not
	 * configured. It is replaced by csqlt.buscaCadastro at startup and on reconnect, and by the
	 * configuration dialog's result.
	 */
	public static Datacom dtc = new Datacom(0,"","","");
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss");
        /**
         * An empty string means no id yet. startConexao fills it once and reuses it on later
         * calls, and conexaoSSH will not connect while it is empty.
         */
        private static String idConexao = "";
	
    /**
     * Builds the widgets, then sets the window icon from logo_suporte.png, which is looked up on
     * the classpath relative to this class's package.
     */
    public SuporteCliente() 
    {
		initComponents();
		URL url = this.getClass().getResource("logo_suporte.png");
		Image imagemTitulo = Toolkit.getDefaultToolkit().getImage(url);
		this.setIconImage(imagemTitulo);
    }
                         
    /**
     * Creates every widget, wires each to its handler and lays them out with GroupLayout. The
     * labels start as placeholders that the status methods overwrite later.
     */
    private void initComponents() 
    {
        lbComputador = new JLabel();
        lbServidor = new JLabel();
        lbIdConexao = new JLabel();
        btConfiguracoes = new JButton();
        btChat = new JButton();
        btFechar = new JButton();
        btMinimizar = new JButton();
        pgbDownload = new JProgressBar();
        lbDownload = new JLabel();
        lbSite = new JLabel();

        // With EXIT_ON_CLOSE the JVM ends after the windowClosing listeners return, so
        // formWindowClosing is where SSH and VNC are torn down on this path.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Suporte Datacom - 4.1");
        setBackground(new Color(51, 153, 255));
        setMaximumSize(new Dimension(350, 450));
        setResizable(false);
        // Iconifying is routed to minimizar, which may hide the frame completely instead of
        // leaving it on the taskbar.
        addWindowListener(new WindowAdapter() 
        {
            public void windowClosing(WindowEvent evt) 
            {
                formWindowClosing(evt);
            }
            public void windowIconified(WindowEvent evt) 
            {
                formWindowIconified(evt);
            }
        });

        lbComputador.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbComputador.setText("...");

        lbServidor.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbServidor.setText("...");

        // This large red label shows the connection id, but conectando, setarIdDeConexao and
        // AtualizarVersao also write status text into it.
        lbIdConexao.setFont(new Font("Tahoma", Font.BOLD, 24));
        lbIdConexao.setForeground(new Color(255, 0, 0));
        lbIdConexao.setText("...");
        lbIdConexao.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        btConfiguracoes.setBackground(new Color(255, 255, 255));
        btConfiguracoes.setFont(new Font("Tahoma", Font.BOLD, 12));
        btConfiguracoes.setText("Configurações");
        btConfiguracoes.setPreferredSize(new Dimension(140, 34));
        btConfiguracoes.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                btConfiguracoesActionPerformed(evt);
            }
        });

        btChat.setBackground(new Color(255, 255, 255));
        btChat.setFont(new Font("Tahoma", Font.BOLD, 12));
        btChat.setText("Chat Online");
        btChat.setPreferredSize(new Dimension(140, 34));
        btChat.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                btChatActionPerformed(evt);
            }
        });

        btFechar.setBackground(new Color(255, 255, 255));
        btFechar.setFont(new Font("Tahoma", Font.BOLD, 12));
        btFechar.setText("Fechar");
        btFechar.setPreferredSize(new Dimension(140, 25));
        btFechar.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                btFecharActionPerformed(evt);
            }
        });

        btMinimizar.setBackground(new Color(255, 255, 255));
        btMinimizar.setFont(new Font("Tahoma", Font.BOLD, 12));
        btMinimizar.setText("Minimizar");
        btMinimizar.setPreferredSize(new Dimension(140, 34));
        btMinimizar.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                btMinimizarActionPerformed(evt);
            }
        });

        lbDownload.setForeground(new Color(255, 255, 255));
        // The label starts with blank text rather than an empty string, so it keeps a line of
        // height in the layout before StatusDownload writes to it.
        lbDownload.setText("             ");

        // The text is only spaces, so the clickable area comes from the fixed 276 by 22 size given
        // to it in the layout below.
        lbSite.setText("                   ");
        lbSite.setCursor(new Cursor(Cursor.HAND_CURSOR));
        lbSite.addMouseListener(new MouseAdapter() 
        {
            public void mouseClicked(MouseEvent evt) 
            {
                lbSiteMouseClicked(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The 111 pixel gap at the top of the vertical group pushes the status row down. The
        // 0-to-MAX gaps absorb free width, which keeps the buttons at their preferred sizes.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addGap(0, 22, Short.MAX_VALUE)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(btFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addContainerGap())
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(lbServidor, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                                    .addGap(26, 26, 26)
                                    .addComponent(lbComputador, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE)
                                    .addGap(25, 25, 25))))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(pgbDownload, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(lbDownload, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(btMinimizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(btConfiguracoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(btChat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addComponent(lbIdConexao, GroupLayout.PREFERRED_SIZE, 177, GroupLayout.PREFERRED_SIZE)))
                            .addContainerGap())))
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbSite, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
                    .addGap(26, 26, 26))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addGap(111, 111, 111)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(lbServidor)
                        .addComponent(lbComputador, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addComponent(lbIdConexao)
                    .addGap(27, 27, 27)
                    .addComponent(lbSite, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, 86, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(btConfiguracoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btChat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(btMinimizar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btFechar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(pgbDownload, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(lbDownload))
        );

        // The size matches the maximum set above, and resizing is disabled, so the fixed gaps are
        // tuned to 350 by 450. A null argument to setLocationRelativeTo centres the window on the
        // screen.
        setSize(new Dimension(350, 450));
        setLocationRelativeTo(null);
    }                      

    /**
     * Runs before EXIT_ON_CLOSE ends the process. It releases the SSH support link and then VNC,
     * in the same order as the Fechar button.
     */
    private void formWindowClosing(WindowEvent evt) 
    {                                  
        cSSH.desconectarSuporte();
        cVnc.fecharVNC();
    }                                 

    private void btMinimizarActionPerformed(ActionEvent evt) 
    {                                            
        minimizar();
    }                                           

    private void btConfiguracoesActionPerformed(ActionEvent evt) 
    {                                                
        config();
    }                                               

    private void btChatActionPerformed(ActionEvent evt) 
    {                                        
        String chave = cdtc.getChave("Chat On-Line");
        Desktop desktop = Desktop.getDesktop();
        try {
            URI uri = new java.net.URI("http://"+cSSH.enderecoPortaDatacom().getEndereco()+"/help2/chat_online/index.php?chv="+chave);
            desktop.browse(uri);
        } catch (IOException | URISyntaxException ioe) {
            javax.swing.JOptionPane.showMessageDialog(null, "Erro ao Abrir Chat Online!", "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }                                       

    /**
     * Performs the same teardown as closing the window, then exits explicitly, because a button
     * click does not trigger the frame's close operation. The tray menu's Fechar item reuses this
     * method.
     */
    private void btFecharActionPerformed(ActionEvent evt) 
    {                                         
        cSSH.desconectarSuporte();
        cVnc.fecharVNC();
        System.exit(0);
    }                                        

    private void formWindowIconified(WindowEvent evt) 
    {                                     
        minimizar();
    }                                    

    /**
     * Opens the root page of the same address the chat button uses. An invalid URI or a browser
     * failure shows an error dialog instead of propagating.
     */
    private void lbSiteMouseClicked(MouseEvent evt)
    {                                    
        Desktop desktop = Desktop.getDesktop();
        try {
            URI uri = new java.net.URI("http://"+cSSH.enderecoPortaDatacom().getEndereco()+"/");
            desktop.browse(uri);
        } catch (IOException | URISyntaxException ioe)
        {
            javax.swing.JOptionPane.showMessageDialog(null, "Erro ao Abrir Endereço de Site!", "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }                                   

    public static void main(String args[])
    {
        try 
        {
            // Nimbus is applied only if it is installed; otherwise the loop ends and the default
            // look and feel stays. Each exception is only logged, so startup continues in either
            // case.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels())
            {
                if ("Nimbus".equals(info.getName())) 
                 {
                     javax.swing.UIManager.setLookAndFeel(info.getClassName());
                     break;
                }
            }
        }
        catch (ClassNotFoundException ex)
        {
            Logger.getLogger(SuporteCliente.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (InstantiationException ex)
        {
            Logger.getLogger(SuporteCliente.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (IllegalAccessException ex)
        {
            Logger.getLogger(SuporteCliente.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (javax.swing.UnsupportedLookAndFeelException ex)
        {
            Logger.getLogger(SuporteCliente.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Everything below runs on the event dispatch thread. The frame is built and shown there
        // before the port check and before the startup thread is launched.
        java.awt.EventQueue.invokeLater(new Runnable() {
	public void run()
        {
        final SuporteCliente frame = new SuporteCliente();
        String icoPath = "logo_suporte.png";
		// The tray icon gives a way back to a window that minimizar has hidden, through the
		// Restaurar item or a left double-click.
		if (SystemTray.isSupported())
                {
                    SystemTray systemTray = SystemTray.getSystemTray();
                    ActionListener restaurarListener = new ActionListener()
                    { 
                        public void actionPerformed(ActionEvent e) 
                        {
                            // Calling show and then setting NORMAL undoes either branch of
                            // minimizar: the hidden window and the ICONIFIED state.
                            frame.show();
                            frame.setExtendedState(Frame.NORMAL);
                        }
                    };
                    
                ActionListener fecharListener = new ActionListener()
                { 
                    public void actionPerformed(ActionEvent e) 
                    {
                        // Reuses the close button handler, so the tray's Fechar item performs the
                        // same SSH and VNC teardown before exiting.
                        frame.btFecharActionPerformed(e);
                    }
                };
                    
                PopupMenu popup = new PopupMenu();
                MenuItem itemRestaurar = new MenuItem("Restaurar");
                itemRestaurar.addActionListener(restaurarListener);
                popup.add(itemRestaurar);
                MenuItem itemFechar = new MenuItem("Fechar");
                itemFechar.addActionListener(fecharListener);
                popup.add(itemFechar);

                // ImageIcon with a plain path reads the file relative to the working directory,
                // unlike the constructor, which loads the same name from the classpath. The
                // tooltip is the window title.
                TrayIcon trayIcon = new TrayIcon(new ImageIcon(icoPath, "omt").getImage(),frame.getTitle(), popup);
                trayIcon.setImageAutoSize(true);
                MouseAdapter mouseAdapter = new MouseAdapter()
                {
                    public void mouseClicked(MouseEvent e)
                    {
                        // Only a double click with the left button restores the window; single
                        // clicks and other buttons are ignored here.
                        if (e.getClickCount() == 2 && e.getButton()== MouseEvent.BUTTON1)
                        {
                            frame.show();
                            frame.setExtendedState(Frame.NORMAL);
                        }
                    }
                };
                
                trayIcon.addMouseListener(mouseAdapter);
                try
                {
                    // If adding the icon fails, the exception is printed and startup continues
                    // without a tray icon.
                    systemTray.add(trayIcon);
                } 
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                
			}
			// The frame becomes visible before the port check, so a second copy shows its window
			// briefly before the message and the exit.
			frame.setVisible(true);
                        // a porta fica ocupada enquanto o programa roda, impedindo uma segunda instância
                        try 
                        {
                            s = new ServerSocket(9582);
                        } 
                        catch (Exception e) 
                        {
                            // Any failure to bind is treated as another running instance, which
                            // gets this message and ends with status 0.
                            javax.swing.JOptionPane.showMessageDialog(null,"Aplicação Já está em Execução");
                            System.exit(0);
                        }
                        // The tables must exist before inicioDeTudo reads the stored registration
                        // through csqlt.buscaCadastro.
                        csqlt.createTables();
                        // The image path resolves against this package on the classpath. The label
                        // is sized to cover the whole 350 by 450 window.
                        ImageIcon image = new ImageIcon(getClass().getResource("images/padrao.png"));
                        JLabel imagem = new JLabel(image);
                        imagem.setSize(350, 450);
                        imagem.setVisible(true);
                        frame.add(imagem);
                        // Moves the database, network and update checks onto a background thread
                        // so they do not block the event dispatch thread.
                        frame.inicioDeTudo(frame);
		}
	});  
    }

        public boolean atualizandoVersao()
        {
            return atualizando;
        }
         /**
          * Reloads the registration and continues only when descricaoComputador accepts it, which
          * means its code is not 0. The id is requested from the web service only while idConexao
          * is empty, so later calls, such as the one after the configuration dialog, reuse it. The
          * id is shown and VNC is started only when conexaoSSH returns true; otherwise the label
          * keeps the Aguarde text set by conectando.
          */
         public void startConexao() 
         {
             dtc = csqlt.buscaCadastro();
             if (descricaoComputador(dtc))
             {
                 conectando();
                 ControlerWebService cws = new ControlerWebService();
                 // If gerarIdDeConexao yields an empty string, idConexao stays empty, conexaoSSH
                 // returns false, and the next call asks for an id again.
                 if (idConexao.equals(""))
                 {
                     idConexao = cws.gerarIdDeConexao(dtc);
                 }
                 if (conexaoSSH(false)) 
                 {
                     setarIdDeConexao(idConexao);
                     cVnc.iniciarVNC();
                 }
             } 
         }

    /**
     * Maps an empty id to the ... placeholder so the label is not left blank.
     */
    private void setarIdDeConexao(String idDeConexao) 
    {
        if (idDeConexao.equals("")) 
        {
            lbIdConexao.setText("...");
        }
        else
        {
            lbIdConexao.setText(idDeConexao);
        }
    }

   /**
    * Returns false without trying when there is no id yet. The id must be numeric: for example,
    * 12345 is parsed and passed to conectarSuporte. A non-numeric id throws NumberFormatException,
    * which is logged and becomes false, as does any error from the connect call. The verificacao
    * flag is passed through unchanged; startConexao passes false.
    */
   public boolean conexaoSSH(boolean verificacao) 
    { 
        boolean resp = false;
         if(!idConexao.equals(""))
         {
             try
             {
             cSSH.conectarSuporte(Integer.parseInt(idConexao), verificacao);
                resp = true;
            } 
             catch (Exception ex) 
             {
                 Logger.getLogger(SuporteCliente.class.getName()).log(Level.SEVERE, null, ex);
             }
         }
        return resp;
    }

    /**
     * true shows On-Line in green and false shows Off-Line in red. The same label also shows the
     * orange Conectando state set by conectando.
     */
    public void labelStatusServidor(boolean status) 
    { 
        if (status) 
        {
            lbServidor.setText("On-Line");
            lbServidor.setForeground(new Color(0, 102, 0));
        } 
        else 
        {
            lbServidor.setText("Off-Line");
            lbServidor.setForeground(Color.red);
        }

    }
    
    /**
     * Shows an intermediate state while the id and the SSH link are being obtained. startConexao
     * overwrites the id label only on success.
     */
    private void conectando()
    {
         lbServidor.setText("Conectando");
         lbServidor.setForeground(Color.ORANGE);
         lbIdConexao.setText("Aguarde...");
    }

    /**
     * Code 0 is the unconfigured marker, which matches the initial dtc. Any other code counts as
     * configured and is shown as code - description; for example, code 15 with description Loja
     * shows 15 - Loja.
     */
    public boolean descricaoComputador(Datacom cadastro) 
    { 
        boolean resp = false;
        if(cadastro.getCodigo() == 0)
        {
            lbComputador.setText("Não Configurado");
            lbComputador.setForeground(Color.red);
        }
        else
        {
            lbComputador.setText(Integer.toString(cadastro.getCodigo()) + " - " + cadastro.getDescricao());
            lbComputador.setForeground(new Color(0, 0, 0));
            resp = true;
        }
        return resp;
    }

    /**
     * Resets the three status labels to their placeholder text and black colour before the
     * configuration dialog opens, so old status is not shown while the user edits.
     */
    private void zerarLabels()
    {
        lbComputador.setText("...");
        lbComputador.setForeground(new Color(0, 0, 0));
        lbIdConexao.setText("...");
        lbServidor.setText("...");
        lbServidor.setForeground(new Color(0, 0, 0));
    }
    /**
     * Only the exact text Barra de Tarefas leaves the window iconified on the taskbar. Any other
     * value hides it, and the tray menu or a double click on the tray icon then restores it.
     */
    private void minimizar() 
    { 
        if (dtc.getMinimizar().equals("Barra de Tarefas"))
        {  
            setExtendedState(Frame.ICONIFIED);       
        }
        else 
        {
            this.hide();
        } 
    }

    /**
     * The dialog's result is read right after setVisible, so this depends on setVisible returning
     * only once the dialog has closed. startConexao then reloads dtc from csqlt, so what it
     * finally shows is the stored registration.
     */
    private void config() 
    {
        zerarLabels();
        Configuracao c = new Configuracao(this, true);
        c.setVisible(true);
        dtc = c.getDatacom();
        startConexao();
    }

    public Datacom getDatacom()
    {
        return dtc;
    }
    
    /**
     * Starts SuporteClient.jar with cmd start /B, resolved against the working directory, and then
     * exits this process even if the launch failed.
     */
    public void reiniciarSistema()
    {
        try
        {
        Runtime.getRuntime().exec("cmd /c start /B SuporteClient.jar");
        }
        catch(Exception e)
        {
        		System.out.println(e);
        }
        System.exit(0);
    }

    /**
     * The flag makes this run only once per process. The label shows the result of
     * cdtc.baixarNovaVersao, which receives this frame. Either way, AtualizadorSuporte.jar is then
     * launched and this process exits, so the result text is visible only briefly.
     */
    public void AtualizarVersao(Datacom datacom)
    {
        if(!atualizando)
        {
            atualizando = true;
            lbIdConexao.setText("Atualizando...");
            lbIdConexao.setForeground(new Color(0, 102, 0));
            if(cdtc.baixarNovaVersao(this, datacom))
            {
                lbIdConexao.setText("Sucesso!");
                lbIdConexao.setForeground(new Color(0, 102, 0));
            }
            else
            {
                lbIdConexao.setText("Erro!");
                lbIdConexao.setForeground(Color.RED);
            }
            try
            {
            Runtime.getRuntime().exec("cmd /c start /B AtualizadorSuporte.jar");
            }
            catch(Exception e)
            {
                    System.out.println(e);
            }
            System.exit(0);
        }
    }

    /**
     * Writes the status text and the progress value. With the bar's default range of 0 to 100, 50
     * fills half the bar, and the model clamps values outside that range.
     */
    public void StatusDownload(String stat, int progresso)
    {
        lbDownload.setText(stat);
        pgbDownload.setValue(progresso);
    }

    /**
     * Startup sequence run off the event thread. With a stored code other than 0, it first copies
     * the address from cSSH.enderecoPortaDatacom into the registration, which
     * cdtc.verificarAtualizacao then receives. If an update is available it goes to
     * AtualizarVersao, which exits; otherwise it marks the window as connecting and starts the
     * connection. With code 0 it opens the configuration dialog, which calls startConexao itself.
     */
    private void inicioDeTudo(final SuporteCliente frame)
    {
    Thread t = new Thread()
    {
    	public void run()
        {
             dtc = csqlt.buscaCadastro();
            if (dtc.getCodigo() != 0) 
             {
                 EnderecoPorta enderecoPorta = cSSH.enderecoPortaDatacom();
                 dtc.setEndereco(enderecoPorta.getEndereco());
                 if(cdtc.verificarAtualizacao(dtc))
                 {
                      frame.AtualizarVersao(dtc);
                 }
                 else
                 {
                    frame.conectando();
                    frame.startConexao();
                 }
             }
             else
             {
                config();
             }
             // Reached whenever AtualizarVersao did not exit, including when no configuration or
             // connection exists. startConexao may already have started VNC before this call, and
             // cdtc.timer receives the frame afterwards.
             cVnc.iniciarVNC();
             cdtc.timer(frame);
        }
      };
    t.start();
    }
    /**
     * Widgets created in initComponents; the handlers and status methods update them after
     * construction.
     */
    private JButton btChat;
    private JButton btConfiguracoes;
    private JButton btFechar;
    private JButton btMinimizar;
    private JLabel lbSite;
    private JLabel lbComputador;
    private JLabel lbDownload;
    private JLabel lbIdConexao;
    private JLabel lbServidor;
    private JProgressBar pgbDownload;

}
