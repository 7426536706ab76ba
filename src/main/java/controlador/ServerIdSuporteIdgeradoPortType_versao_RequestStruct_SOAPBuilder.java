/*
 * Lets the SOAP decoder fill a versao request whose members arrive as references resolved later.
 * The decoder hands over the struct with setInstance and then calls setMember with an index for
 * each value. getInstance gives the same struct back.
 */
package controlador;

/**
 * Sets user (index 0) or pass (index 1) on the struct once a referenced value arrives.
 */
public class ServerIdSuporteIdgeradoPortType_versao_RequestStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct _instance;
    private static final int myUSER_INDEX = 0;
    private static final int myPASS_INDEX = 1;

    public int memberGateType(int memberIndex) {
        // The same flags are returned for every member, whatever the index.
        return GATES_INITIALIZATION | REQUIRES_CREATION;
    }

    public void construct() {
    }

    public void setMember(int index, java.lang.Object memberValue) {
        switch (index) {
            case myUSER_INDEX:
                _instance.setUser((java.lang.String) memberValue);
                break;
            case myPASS_INDEX:
                _instance.setPass((java.lang.String) memberValue);
                break;
            default:
                // Any index other than 0 or 1 is rejected, not ignored.
                throw new java.lang.IllegalArgumentException();
        }
    }

    public void initialize() {
    }

    public void setInstance(java.lang.Object instance) {
        // setMember writes through this field, so setInstance must be called first. Another type
        // fails the cast.
        _instance = (controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct) instance;
    }

    public java.lang.Object getInstance() {
        return _instance;
    }
}
