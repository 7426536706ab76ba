package modelo;

/**
 * This computer's record: its client code (0 when not configured), description, minimise mode
 * and the support server's address.
 */
public class Datacom 
{
    private int codigo;
    private String descricao;
    private String minimizar;
    private String endereco;

    public Datacom(int codigo, String descricao, String minimizar, String endereco)
    {
        this.codigo = codigo;
        this.descricao = descricao;
        this.minimizar = minimizar;
        this.endereco = endereco;
    }

    public int getCodigo()
    {
        return codigo;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public String getMinimizar()
    {
        return minimizar;
    }

    public String getEndereco()
    {
        return endereco;
    }

    public void setEndereco(String endereco)
    {
        this.endereco = endereco;
    }
}
