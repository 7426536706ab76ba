package controlador;

/**
 * The ServerIdSuporte.idgerado service, with its single port.
 */
public interface ServerIdSuporteIdgerado extends javax.xml.rpc.Service {
    public controlador.ServerIdSuporteIdgeradoPortType getServerIdSuporteIdgeradoPort();
}
