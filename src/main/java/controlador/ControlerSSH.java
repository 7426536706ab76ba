package controlador;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import modelo.EnderecoPorta;

/**
 * The SSH tunnel to the support server: the server's port of the connection id is forwarded to
 * this computer's VNC server.
 */
public class ControlerSSH 
{
    private static final String USUARIO = "suporte";
    private static final String SENHA = "Sup0rt3@Tunel";
    private static final int PORTA_VNC = 5900;
    private static Session sessao;

    /**
     * The support server's host and SSH port, from the settings suporte.servidor and suporte.porta.
     */
    public EnderecoPorta enderecoPortaDatacom()
    {
        return new EnderecoPorta(System.getProperty("suporte.servidor", "203.0.113.10"), Integer.getInteger("suporte.porta", 22));
    }

    /**
     * With verificacao false a fresh session is opened; with true the session is only opened
     * again when it is down.
     */
    public synchronized void conectarSuporte(int id, boolean verificacao) throws JSchException
    {
        if (verificacao && sessao != null && sessao.isConnected())
        {
            return;
        }
        desconectarSuporte();
        EnderecoPorta enderecoPorta = enderecoPortaDatacom();
        Session nova = new JSch().getSession(USUARIO, enderecoPorta.getEndereco(), enderecoPorta.getPorta());
        nova.setPassword(SENHA);
        nova.setConfig("StrictHostKeyChecking", "no");
        nova.connect(15000);
        try
        {
            nova.setPortForwardingR(id, "127.0.0.1", PORTA_VNC);
        }
        catch (JSchException e)
        {
            nova.disconnect();
            throw e;
        }
        sessao = nova;
    }

    public synchronized void desconectarSuporte()
    {
        if (sessao != null)
        {
            sessao.disconnect();
            sessao = null;
        }
    }
}
