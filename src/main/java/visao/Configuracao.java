/*
 * Shows the parent frame's record in a dialog and, on Salvar, validates the fields, writes a new
 * record to the database and closes. The code field stays blank for code 0. A refused input shows
 * an error message and keeps the dialog open. A successful save replaces the dialog's record,
 * which getDatacom returns, while a failed save keeps the old one.
 */
package visao;

import controlador.ControlerSQLite;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import modelo.Datacom;

/**
 * The configuration of this computer: its code, description and minimise mode.
 */
public class Configuracao extends javax.swing.JDialog 
{
    /**
     * Static, so one ControlerSQLite serves every dialog; it holds no fields of its own.
     */
    private static ControlerSQLite csqlt = new ControlerSQLite();
    /**
     * Starts as the parent's record and is replaced only by a successful save; the parent's object
     * itself is never modified here.
     */
    private Datacom dtc;

    public Configuracao(SuporteCliente parent, boolean modal) 
    {
        super(parent, modal);
        dtc = parent.getDatacom();
        initComponents();
        // Code 0 means not configured, so the field is left empty instead of showing 0.
        if (dtc.getCodigo() != 0)
        {
            txtCodigo.setText(Integer.toString(dtc.getCodigo()));
        }
        txtDescricao.setText(dtc.getDescricao());
        // A value that matches neither option, such as the empty text of a default record, is
        // ignored by a non-editable combo box, which keeps the first option selected.
        cbMinimizar.setSelectedItem(dtc.getMinimizar());
        setLocationRelativeTo(parent);
    }

    private void initComponents() 
    {
        lbCodigo = new JLabel();
        lbDescricao = new JLabel();
        lbMinimizar = new JLabel();
        txtCodigo = new JTextField();
        txtDescricao = new JTextField();
        cbMinimizar = new JComboBox<String>();
        btSalvar = new JButton();

        // Closing the window disposes it without saving, so dtc keeps its previous value.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Configurações");
        setResizable(false);

        lbCodigo.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbCodigo.setText("Código:");

        lbDescricao.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbDescricao.setText("Descrição:");

        lbMinimizar.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbMinimizar.setText("Minimizar:");

        // These two texts are what salvarCadastro stores as minimizar and what the constructor
        // matches when it loads a record.
        cbMinimizar.setModel(new DefaultComboBoxModel<String>(new String[] { "Barra de Tarefas", "Bandeja do Sistema" }));

        btSalvar.setBackground(new Color(255, 255, 255));
        btSalvar.setFont(new Font("Tahoma", Font.BOLD, 12));
        btSalvar.setText("Salvar");
        btSalvar.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                btSalvarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // Labels form one column and inputs a second, stretchable column with the code field 200
        // pixels wide by default; the trailing group puts the button at the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(lbCodigo)
                        .addComponent(lbDescricao)
                        .addComponent(lbMinimizar))
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txtCodigo, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                        .addComponent(txtDescricao)
                        .addComponent(cbMinimizar)))
                .addComponent(btSalvar)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbCodigo)
                    .addComponent(txtCodigo))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbDescricao)
                    .addComponent(txtDescricao))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbMinimizar)
                    .addComponent(cbMinimizar))
                .addComponent(btSalvar)
        );
        pack();
    }

    /**
     * An empty field or a code that is not a whole number above 0 is refused and nothing is stored.
     */
    private void btSalvarActionPerformed(ActionEvent evt) 
    {
        // Trimming first makes a field of only spaces count as empty.
        String codigo = txtCodigo.getText().trim();
        String descricao = txtDescricao.getText().trim();
        if (codigo.equals("") || descricao.equals(""))
        {
            JOptionPane.showMessageDialog(this, "Preencha todos os campos!", "Erro", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The pattern allows 1 to 9 digits, so parseInt never sees a sign and never exceeds
        // 999999999, which fits an int. An all-zero code is refused by the second test. Example:
        // "doze" and "-5" fail the pattern, "00" fails the zero test, and "12" passes.
        if (!codigo.matches("[0-9]{1,9}") || Integer.parseInt(codigo) == 0)
        {
            JOptionPane.showMessageDialog(this, "O Código deve ser um número maior que zero!", "Erro", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The address is carried over because the form does not edit it and the table does not
        // store it.
        Datacom novo = new Datacom(Integer.parseInt(codigo), descricao, (String) cbMinimizar.getSelectedItem(), dtc.getEndereco());
        if (csqlt.salvarCadastro(novo))
        {
            // Only after the database write succeeds does the new record become the dialog's
            // result.
            dtc = novo;
            dispose();
        }
        else
        {
            JOptionPane.showMessageDialog(this, "Erro ao Salvar Configurações!", "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Returns the parent's original record when no save has succeeded.
     */
    public Datacom getDatacom()
    {
        return dtc;
    }

    private JButton btSalvar;
    private JComboBox<String> cbMinimizar;
    private JLabel lbCodigo;
    private JLabel lbDescricao;
    private JLabel lbMinimizar;
    private JTextField txtCodigo;
    private JTextField txtDescricao;

}
