/*
 * Wraps the two calls of the support SOAP service. Each call sends the record's code, as text, as
 * the user and the SENHA constant as the password. Every call builds a fresh port pointed at the
 * host from the server setting. Any exception is logged and becomes an empty string, which
 * ControlerDatacom treats as no answer.
 */
package controlador;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.rpc.Stub;

import modelo.Datacom;

/**
 * Calls the support web service with this computer's code as the user. A failed call gives "".
 */
public class ControlerWebService 
{
    private static final String SENHA = "Sup0rt3@WS";

    /**
     * The port, pointed at the support server of the suporte.servidor setting.
     */
    private ServerIdSuporteIdgeradoPortType porta()
    {
        ServerIdSuporteIdgeradoPortType porta = new ServerIdSuporteIdgerado_Impl().getServerIdSuporteIdgeradoPort();
        // The host comes from the same setting as the SSH tunnel. The stub's endpoint is then set
        // to a fixed path on that host over HTTP.
        String servidor = new ControlerSSH().enderecoPortaDatacom().getEndereco();
        ((Stub) porta)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, "http://" + servidor + "/WebService/ServerIdSuporte.php");
        return porta;
    }

    public String gerarIdDeConexao(Datacom dtc)
    {
        try
        {
            // Example: code 12 is sent as the user "12".
            return porta().idgerado(Integer.toString(dtc.getCodigo()), SENHA);
        }
        catch (Exception ex)
        {
            Logger.getLogger(ControlerWebService.class.getName()).log(Level.SEVERE, null, ex);
            return "";
        }
    }

    public String versao(Datacom dtc)
    {
        try
        {
            return porta().versao(Integer.toString(dtc.getCodigo()), SENHA);
        }
        catch (Exception ex)
        {
            Logger.getLogger(ControlerWebService.class.getName()).log(Level.SEVERE, null, ex);
            return "";
        }
    }
}
