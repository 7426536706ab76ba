/*
 * Holds the single string returned by the versao call, set by its SOAP builder.
 */
package controlador;

public class ServerIdSuporteIdgeradoPortType_versao_ResponseStruct {
    protected java.lang.String _return;

    public java.lang.String get_return() {
        return _return;
    }

    public void set_return(java.lang.String _return) {
        this._return = _return;
    }
}
