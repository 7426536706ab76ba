/*
 * Tests ControlerDatacom against a local ServidorSuporte started with 2222, a version and,
 * optionally, a jar. The tests cover the key for a fixed code and the update check for an equal
 * and a different version. They also cover a complete download, compared byte for byte with its
 * progress bar at 100, and a download that fails when no jar is given.
 */
package controlador;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;

import javax.swing.JProgressBar;

import modelo.Datacom;
import org.junit.jupiter.api.Test;
import servidor.ServidorSuporte;
import visao.SuporteCliente;

class ControlerDatacomTest {
    private final ControlerDatacom cdtc = new ControlerDatacom();
    /**
     * baixarNovaVersao reads its host from this record, so the download is fetched from this
     * machine.
     */
    private final Datacom caixa = new Datacom(12, "Caixa", "Barra de Tarefas", "127.0.0.1");

    private ServidorSuporte servidor(String versao, Path jar) throws Exception {
        ServidorSuporte servidor = new ServidorSuporte(2222, versao, jar, ServidorSuporte.SENHA_WEB_SERVICE, ServidorSuporte.SENHA_SSH);
        servidor.iniciar();
        return servidor;
    }

    @Test
    void chaveEMd5DoCodigoComOSistema() {
        // getChave reads the static SuporteCliente.dtc, so the record must be set there rather
        // than passed in.
        SuporteCliente.dtc = caixa;
        assertEquals("a7fcdf976bc99f6111f7dbe1b5dc656e", cdtc.getChave("Chat On-Line"));
    }

    @Test
    void atualizaSoQuandoAVersaoDifere() throws Exception {
        // "4.1" equals the client's VERSAO, so no update is reported; "4.2" differs and is
        // reported.
        ServidorSuporte mesma = servidor("4.1", null);
        try {
            assertFalse(cdtc.verificarAtualizacao(caixa));
        } finally {
            mesma.parar();
        }
        ServidorSuporte nova = servidor("4.2", null);
        try {
            assertTrue(cdtc.verificarAtualizacao(caixa));
        } finally {
            nova.parar();
        }
    }

    @Test
    void baixaANovaVersaoInteira() throws Exception {
        // 300000 bytes take more than 36 buffers of 8192, and the fixed seed makes the content the
        // same on every run.
        byte[] dados = new byte[300000];
        new Random(1).nextBytes(dados);
        Path jar = Files.write(Files.createTempFile("nova", ".jar"), dados);
        ServidorSuporte servidor = servidor("4.2", jar);
        try {
            SuporteCliente tela = new SuporteCliente();
            assertTrue(cdtc.baixarNovaVersao(tela, caixa));
            assertArrayEquals(dados, Files.readAllBytes(Paths.get("atualizacao/SuporteClient.jar")));
            // The progress bar is private, so it is read by reflection; 100 means the last status
            // update counted every byte.
            Field barra = SuporteCliente.class.getDeclaredField("pgbDownload");
            barra.setAccessible(true);
            assertEquals(100, ((JProgressBar) barra.get(tela)).getValue());
        } finally {
            servidor.parar();
        }
    }

    @Test
    void downloadSemArquivoFalha() throws Exception {
        ServidorSuporte servidor = servidor("4.2", null);
        try {
            assertFalse(cdtc.baixarNovaVersao(new SuporteCliente(), caixa));
        } finally {
            servidor.parar();
        }
    }
}
