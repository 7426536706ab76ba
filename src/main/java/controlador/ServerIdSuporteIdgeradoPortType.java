package controlador;

/**
 * The port of the ServerIdSuporte.idgerado service: the connection id and the current version.
 */
public interface ServerIdSuporteIdgeradoPortType extends java.rmi.Remote {
    public String versao(String user, String pass) throws java.rmi.RemoteException;

    public String idgerado(String user, String pass) throws java.rmi.RemoteException;
}
