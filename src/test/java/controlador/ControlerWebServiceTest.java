/*
 * Tests ControlerWebService against a local ServidorSuporte. With the expected web service
 * password the first id is 10001 and the next one differs. With another password the failed call
 * returns an empty string instead of throwing.
 */
package controlador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import modelo.Datacom;
import org.junit.jupiter.api.Test;
import servidor.ServidorSuporte;

class ControlerWebServiceTest {
    private final Datacom caixa = new Datacom(12, "Caixa", "Barra de Tarefas", "");

    @Test
    void idgeradoDaUmIdNovoACadaPedido() throws Exception {
        ServidorSuporte servidor = new ServidorSuporte(2222, "4.1", null, ServidorSuporte.SENHA_WEB_SERVICE, ServidorSuporte.SENHA_SSH);
        servidor.iniciar();
        try {
            String primeiro = new ControlerWebService().gerarIdDeConexao(caixa);
            assertEquals("10001", primeiro);
            // A second request must not repeat the first id.
            assertNotEquals(primeiro, new ControlerWebService().gerarIdDeConexao(caixa));
        } finally {
            servidor.parar();
        }
    }

    @Test
    void chamadaRecusadaDaVazio() throws Exception {
        ServidorSuporte servidor = new ServidorSuporte(2222, "4.1", null, "outra senha", ServidorSuporte.SENHA_SSH);
        servidor.iniciar();
        try {
            assertEquals("", new ControlerWebService().gerarIdDeConexao(caixa));
        } finally {
            servidor.parar();
        }
    }
}
