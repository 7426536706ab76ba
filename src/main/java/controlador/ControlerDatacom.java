/*
 * Derives the chat key, checks for a newer program version, downloads it, and runs a background
 * check once a minute. The key reads the code from the static SuporteCliente.dtc, so that record
 * must be set before getChave is called. On each tick the timer does nothing while the frame
 * reports an update. Otherwise, for a non-zero code, it refreshes the record's address from
 * ControlerSSH's server setting and asks the web service for the version through
 * verificarAtualizacao. A differing version goes to the frame, and only when none is found is the
 * SSH status checked and shown.
 */
package controlador;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import modelo.Datacom;
import visao.SuporteCliente;

/**
 * The chat key, the update of the program and the timer that watches the tunnel.
 */
public class ControlerDatacom 
{
    private static final String VERSAO = "4.1";

    /**
     * The lowercase hexadecimal MD5 of the configured code followed by the system's name.
     */
    public String getChave(String sistema)
    {
        try
        {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((SuporteCliente.dtc.getCodigo() + sistema).getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the digest a non-negative number, and %032x pads it with leading
            // zeros, so a digest that starts with zero bytes still gives exactly 32 hex digits.
            return String.format("%032x", new BigInteger(1, md5));
        }
        catch (NoSuchAlgorithmException ex)
        {
            // Every Java platform must provide MD5, so this is not expected in practice.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * True when the web service answers a version other than the running one.
     */
    public boolean verificarAtualizacao(Datacom dtc)
    {
        String versao = new ControlerWebService().versao(dtc);
        // ControlerWebService returns an empty string on a failed call, so an unreachable service
        // never reports an update; any other text that differs from VERSAO does, for example
        // "4.2".
        return !versao.equals("") && !versao.equals(VERSAO);
    }

    /**
     * Downloads the new version to atualizacao/SuporteClient.jar; true when the whole file arrived.
     */
    public boolean baixarNovaVersao(SuporteCliente frame, Datacom dtc)
    {
        try
        {
            URLConnection con = new URL("http://" + dtc.getEndereco() + "/atualizacao/SuporteClient.jar").openConnection();
            // This is -1 when the server sends no length; then the progress stays at 0 and the
            // final size check accepts any amount.
            long tamanho = con.getContentLengthLong();
            new File("atualizacao").mkdirs();
            long recebido = 0;
            try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream("atualizacao/SuporteClient.jar"))
            {
                byte[] buffer = new byte[8192];
                int lidos;
                while ((lidos = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, lidos);
                    recebido += lidos;
                    // Example: 150000 of 300000 bytes shows 146 de 292 KB and 50 percent. The
                    // product recebido * 100 is computed in long, so large files do not overflow
                    // before the division.
                    frame.StatusDownload("Baixando nova versão: " + recebido / 1024 + " de " + tamanho / 1024 + " KB", tamanho > 0 ? (int) (recebido * 100 / tamanho) : 0);
                }
            }
            // Fewer bytes than announced returns false, but the partial file is still left in the
            // folder.
            return tamanho < 0 || recebido == tamanho;
        }
        catch (IOException ex)
        {
            Logger.getLogger(ControlerDatacom.class.getName()).log(Level.SEVERE, null, ex);
            frame.StatusDownload("Falha no download", 0);
            return false;
        }
    }

    /**
     * Every 60 seconds, unless an update is running: the update check, else the tunnel's status.
     */
    public void timer(final SuporteCliente frame)
    {
        // A daemon Timer does not keep the JVM alive. The first run comes after 60 seconds, and
        // every run shares the timer's one thread, so a slow check delays the next one.
        new Timer(true).schedule(new TimerTask()
        {
            public void run()
            {
                if (frame.atualizandoVersao())
                {
                    return;
                }
                Datacom dtc = frame.getDatacom();
                if (dtc.getCodigo() != 0)
                {
                    // The download address is overwritten with the server setting that the tunnel
                    // also uses, whatever the record held before.
                    dtc.setEndereco(new ControlerSSH().enderecoPortaDatacom().getEndereco());
                    if (verificarAtualizacao(dtc))
                    {
                        frame.AtualizarVersao(dtc);
                        return;
                    }
                }
                frame.labelStatusServidor(frame.conexaoSSH(true));
            }
        }, 60000, 60000);
    }
}
