/*
 * Holds the user and password strings of an idgerado request; the SOAP builder fills them through
 * the setters.
 */
package controlador;

public class ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct {
    protected java.lang.String user;
    protected java.lang.String pass;

    public java.lang.String getUser() {
        return user;
    }

    public void setUser(java.lang.String user) {
        this.user = user;
    }

    public java.lang.String getPass() {
        return pass;
    }

    public void setPass(java.lang.String pass) {
        this.pass = pass;
    }
}
