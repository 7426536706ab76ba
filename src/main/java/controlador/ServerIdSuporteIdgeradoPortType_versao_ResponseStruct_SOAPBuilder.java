/*
 * Lets the SOAP decoder fill a versao response once its referenced return value is resolved.
 * setInstance hands over the struct, setMember stores the value and getInstance returns the
 * struct.
 */
package controlador;

/**
 * Sets _return (index 0) on the struct once a referenced value arrives.
 */
public class ServerIdSuporteIdgeradoPortType_versao_ResponseStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private controlador.ServerIdSuporteIdgeradoPortType_versao_ResponseStruct _instance;
    private static final int my_RETURN_INDEX = 0;

    public int memberGateType(int memberIndex) {
        return GATES_INITIALIZATION | REQUIRES_CREATION;
    }

    public void construct() {
    }

    public void setMember(int index, java.lang.Object memberValue) {
        // Only index 0 exists; any other index raises IllegalArgumentException.
        if (index != my_RETURN_INDEX) {
            throw new java.lang.IllegalArgumentException();
        }
        _instance.set_return((java.lang.String) memberValue);
    }

    public void initialize() {
    }

    public void setInstance(java.lang.Object instance) {
        // Must be called before setMember, which writes through this field.
        _instance = (controlador.ServerIdSuporteIdgeradoPortType_versao_ResponseStruct) instance;
    }

    public java.lang.Object getInstance() {
        return _instance;
    }
}
