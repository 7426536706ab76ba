/*
 * A host and port pair with no setters. ControlerSSH builds it from the server settings, and the
 * tunnel, the web service and the timer read it.
 */
package modelo;

/**
 * The support server's host and SSH port.
 */
public class EnderecoPorta 
{
    private String endereco;
    private int porta;

    public EnderecoPorta(String endereco, int porta)
    {
        this.endereco = endereco;
        this.porta = porta;
    }

    public String getEndereco()
    {
        return endereco;
    }

    public int getPorta()
    {
        return porta;
    }
}
