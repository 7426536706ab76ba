/*
 * Exercises the SuporteCliente window end to end. Each connection test rebuilds suporte.db holding
 * computer 12 - Caixa and starts a local ServidorSuporte with SSH on port 2222. It reads private
 * labels through reflection. In finally it drops the SSH session, any VNC process and the server,
 * so the next test can bind the same ports again.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import controlador.ControlerSQLite;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import modelo.Datacom;
import org.junit.jupiter.api.Test;
import servidor.ServidorSuporte;

class SuporteClienteTest {
    /**
     * Reads a private JLabel by field name; a misspelled name throws NoSuchFieldException and a
     * field of another type throws ClassCastException.
     */
    private static String texto(SuporteCliente tela, String label) throws Exception {
        Field f = SuporteCliente.class.getDeclaredField(label);
        f.setAccessible(true);
        return ((JLabel) f.get(tela)).getText();
    }

    /** Record 12 - Caixa in a new suporte.db, and the stand-in server started. */
    private static ServidorSuporte servidorComCadastro() throws Exception {
        // Deleting the file first leaves only the record saved below, whatever earlier runs
        // stored.
        Files.deleteIfExists(Paths.get("suporte.db"));
        ControlerSQLite csqlt = new ControlerSQLite();
        csqlt.createTables();
        csqlt.salvarCadastro(new Datacom(12, "Caixa", "Barra de Tarefas", ""));
        ServidorSuporte servidor = new ServidorSuporte(2222, "4.1", null, ServidorSuporte.SENHA_WEB_SERVICE, ServidorSuporte.SENHA_SSH);
        servidor.iniciar();
        return servidor;
    }

    @Test
    void cadastroGuardadoConectaEMostraOId() throws Exception {
        ServidorSuporte servidor = servidorComCadastro();
        SuporteCliente tela = new SuporteCliente();
        try {
            tela.startConexao();
            assertEquals("12 - Caixa", texto(tela, "lbComputador"));
            // The server hands out ids from 10001 upward, so the first connection to a fresh
            // server gets 10001.
            assertEquals("10001", texto(tela, "lbIdConexao"));
            assertEquals(true, tela.conexaoSSH(true));
            // Another idgerado call would return 10002, so the label still reading 10001 shows the
            // existing id is kept.
            tela.startConexao();
            assertEquals("10001", texto(tela, "lbIdConexao"));
        } finally {
            new controlador.ControlerSSH().desconectarSuporte();
            servidor.parar();
        }
    }

    @Test
    void fecharPelaBarraDeTituloDesfazOTunelEOVnc() throws Exception {
        ServidorSuporte servidor = servidorComCadastro();
        // A command that lives for 60 seconds, so a child still running after the close is caught
        // by the check below.
        System.setProperty("suporte.vnc", "sleep 60");
        SuporteCliente tela = new SuporteCliente();
        try {
            tela.startConexao();
            assertEquals("10001", texto(tela, "lbIdConexao"));
            // Calling every listener's windowClosing directly imitates the title-bar close without
            // showing the window.
            for (WindowListener l : tela.getWindowListeners()) {
                l.windowClosing(new WindowEvent(tela, WindowEvent.WINDOW_CLOSING));
            }
            Thread.interrupted(); // JSch may interrupt the thread that set up the forward after it returns
            Thread.sleep(500);
            // A refused connection on loopback port 10001 means the forwarded port was released.
            assertThrows(IOException.class, () -> new Socket("127.0.0.1", 10001).close());
            assertFalse(ProcessHandle.current().children().anyMatch(ProcessHandle::isAlive));
        } finally {
            // Repeating the teardown here keeps a failed assertion from leaving a process, tunnel
            // or port behind for later tests.
            System.clearProperty("suporte.vnc");
            new controlador.ControlerSSH().desconectarSuporte();
            new controlador.ControlerVNC().fecharVNC();
            servidor.parar();
        }
    }

    @Test
    void minimizarNaBandejaEscondeAJanela() throws Exception {
        // Setting the static record directly means this test needs no database or server.
        SuporteCliente.dtc = new Datacom(7, "Servidor", "Bandeja do Sistema", "");
        SuporteCliente tela = new SuporteCliente();
        SwingUtilities.invokeAndWait(() -> tela.setVisible(true));
        Field botao = SuporteCliente.class.getDeclaredField("btMinimizar");
        botao.setAccessible(true);
        // invokeAndWait waits for the click to be handled on the Swing thread before isVisible is
        // read.
        SwingUtilities.invokeAndWait(((JButton) botao.get(tela))::doClick);
        assertFalse(tela.isVisible());
        tela.dispose();
    }
}
