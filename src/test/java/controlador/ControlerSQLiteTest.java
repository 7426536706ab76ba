/*
 * Tests ControlerSQLite on a suporte.db that is deleted and recreated before each test. An empty
 * table must read as code 0, and a second save must replace the first instead of adding a row.
 */
package controlador;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import modelo.Datacom;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ControlerSQLiteTest {
    private final ControlerSQLite csqlt = new ControlerSQLite();

    @BeforeEach
    void bancoNovo() throws Exception {
        Files.deleteIfExists(Paths.get("suporte.db"));
        csqlt.createTables();
    }

    @Test
    void semCadastroDaCodigoZero() {
        assertEquals(0, csqlt.buscaCadastro().getCodigo());
    }

    @Test
    void cadastroSalvoSubstituiOAnterior() {
        csqlt.salvarCadastro(new Datacom(12, "Caixa", "Barra de Tarefas", ""));
        csqlt.salvarCadastro(new Datacom(7, "Servidor", "Bandeja do Sistema", ""));
        Datacom lido = csqlt.buscaCadastro();
        // All three fields must come from the second save.
        assertEquals("7 Servidor Bandeja do Sistema", lido.getCodigo() + " " + lido.getDescricao() + " " + lido.getMinimizar());
    }
}
