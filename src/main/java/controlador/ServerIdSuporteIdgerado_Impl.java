/*
 * Client-side service object for a single port. The constructor hands BasicService the service
 * name, that port's QName and a fresh type mapping registry from
 * ServerIdSuporteIdgerado_SerializerRegistry. Both getPort overloads return a new stub when asked
 * for the port type interface and otherwise defer to the base class.
 * getServerIdSuporteIdgeradoPort builds that stub from the handler chain registered for the port
 * and the inherited type registry.
 */
package controlador;

public class ServerIdSuporteIdgerado_Impl extends com.sun.xml.rpc.client.BasicService implements controlador.ServerIdSuporteIdgerado {
    private static final javax.xml.namespace.QName serviceName = new javax.xml.namespace.QName("urn:ServerIdSuporte.idgerado", "ServerIdSuporte.idgerado");
    private static final javax.xml.namespace.QName ns1_ServerIdSuporte$2e$idgeradoPort_QNAME = new javax.xml.namespace.QName("urn:ServerIdSuporte.idgerado", "ServerIdSuporte.idgeradoPort");
    private static final java.lang.Class serverIdSuporteIdgeradoPortType_PortClass = controlador.ServerIdSuporteIdgeradoPortType.class;

    public ServerIdSuporteIdgerado_Impl() {
        super(serviceName, new javax.xml.namespace.QName[] { ns1_ServerIdSuporte$2e$idgeradoPort_QNAME }, new controlador.ServerIdSuporteIdgerado_SerializerRegistry().getRegistry());
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, java.lang.Class serviceDefInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Both the port name and the interface must match; any other pair goes to the
            // inherited lookup.
            if ((portName.equals(ns1_ServerIdSuporte$2e$idgeradoPort_QNAME)) && (serviceDefInterface.equals(serverIdSuporteIdgeradoPortType_PortClass))) {
                return getServerIdSuporteIdgeradoPort();
            }
        } catch (java.lang.Exception e) {
            throw new com.sun.xml.rpc.client.ServiceExceptionImpl(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
        return super.getPort(portName, serviceDefInterface);
    }

    public java.rmi.Remote getPort(java.lang.Class serviceDefInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (serviceDefInterface.equals(serverIdSuporteIdgeradoPortType_PortClass)) {
                return getServerIdSuporteIdgeradoPort();
            }
        } catch (java.lang.Exception e) {
            throw new com.sun.xml.rpc.client.ServiceExceptionImpl(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
        return super.getPort(serviceDefInterface);
    }

    public controlador.ServerIdSuporteIdgeradoPortType getServerIdSuporteIdgeradoPort() {
        String[] roles = new String[0];
        com.sun.xml.rpc.client.HandlerChainImpl handlerChain = new com.sun.xml.rpc.client.HandlerChainImpl(getHandlerRegistry().getHandlerChain(ns1_ServerIdSuporte$2e$idgeradoPort_QNAME));
        handlerChain.setRoles(roles);
        // A new handler chain and stub are created on every call; nothing is cached.
        controlador.ServerIdSuporteIdgeradoPortType_Stub stub = new controlador.ServerIdSuporteIdgeradoPortType_Stub(handlerChain);
        try {
            stub._initialize(super.internalTypeRegistry);
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw e;
        } catch (Exception e) {
            throw new javax.xml.rpc.JAXRPCException(e.getMessage(), e);
        }
        return stub;
    }
}
