/*
 * Tests the Salvar button of Configuracao on a fresh database with a default shared record. Fields
 * are reached by reflection. A valid save must update both the dialog's record and the database.
 * Each refused input must show its own error message and store nothing.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import controlador.ControlerSQLite;

import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import modelo.Datacom;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfiguracaoTest {
    private final ControlerSQLite csqlt = new ControlerSQLite();

    @BeforeEach
    void bancoNovo() throws Exception {
        Files.deleteIfExists(Paths.get("suporte.db"));
        csqlt.createTables();
        // Resets the static shared record to an unconfigured one before each test.
        SuporteCliente.dtc = new Datacom(0, "", "", "");
    }

    private static Object campo(Object dono, String nome) throws Exception {
        Field f = dono.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        return f.get(dono);
    }

    private static Configuracao preenchida(String codigo, String descricao) throws Exception {
        // The modal dialog is built but never shown, so constructing it does not block.
        Configuracao c = new Configuracao(new SuporteCliente(), true);
        ((JTextField) campo(c, "txtCodigo")).setText(codigo);
        ((JTextField) campo(c, "txtDescricao")).setText(descricao);
        return c;
    }

    /** Clicks Salvar and gives the text of the message dialog that shows, closing it. */
    private static String mensagemAoSalvar(Configuracao c) throws Exception {
        JButton salvar = (JButton) campo(c, "btSalvar");
        // The click is queued on the event thread because the error message is a modal dialog that
        // blocks until closed; this thread then looks for it.
        SwingUtilities.invokeLater(salvar::doClick);
        // Polls up to 100 times, 100 ms apart, for about 10 seconds in all, for a showing dialog
        // other than the configuration one.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w != c && w.isShowing()) {
                    // The option pane is the first component of the message dialog's content pane.
                    String mensagem = (String) ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
                    // Closing the message dialog lets showMessageDialog return, so the click's
                    // handler finishes on the event thread.
                    w.dispose();
                    return mensagem;
                }
            }
            Thread.sleep(100);
        }
        fail("nenhuma mensagem");
        return null;
    }

    @Test
    void salvarGuardaOCadastro() throws Exception {
        Configuracao c = preenchida("12", "Caixa");
        // invokeAndWait finishes the save before the assertions run; valid input opens no dialog
        // that could block it.
        SwingUtilities.invokeAndWait(((JButton) campo(c, "btSalvar"))::doClick);
        assertEquals(12, c.getDatacom().getCodigo());
        assertEquals("Caixa", csqlt.buscaCadastro().getDescricao());
    }

    @Test
    void entradaRecusadaNaoGuardaNada() throws Exception {
        assertEquals("Preencha todos os campos!", mensagemAoSalvar(preenchida("12", "")));
        assertEquals("O Código deve ser um número maior que zero!", mensagemAoSalvar(preenchida("doze", "Caixa")));
        // Neither refused input may write a row, so the database still reads code 0.
        assertEquals(0, csqlt.buscaCadastro().getCodigo());
    }
}
