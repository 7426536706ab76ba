/*
 * Keeps this computer's configuration in an SQLite file in the working folder, as a table that
 * holds at most one row. createTables must run before the other calls, because neither reading nor
 * saving creates the table. Each call opens and closes its own connection. Reading gives the first
 * row, or a record with code 0. Saving deletes and inserts within one transaction.
 */
package controlador;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import modelo.Datacom;

/**
 * This computer's record, kept in suporte.db in the working folder.
 */
public class ControlerSQLite 
{
    private Connection conectar() throws SQLException
    {
        return DriverManager.getConnection("jdbc:sqlite:suporte.db");
    }

    public void createTables()
    {
        try (Connection con = conectar(); Statement st = con.createStatement())
        {
            // IF NOT EXISTS makes repeated startups harmless. An error here is only logged, so
            // later calls then fail on the missing table and return their defaults.
            st.executeUpdate("CREATE TABLE IF NOT EXISTS cadastro (codigo INTEGER, descricao TEXT, minimizar TEXT)");
        }
        catch (SQLException ex)
        {
            Logger.getLogger(ControlerSQLite.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The stored record, or a record with code 0 when there is none.
     */
    public Datacom buscaCadastro()
    {
        try (Connection con = conectar(); Statement st = con.createStatement();
             ResultSet rs = st.executeQuery("SELECT codigo, descricao, minimizar FROM cadastro LIMIT 1"))
        {
            if (rs.next())
            {
                // The address is not a column, so it comes back empty.
                return new Datacom(rs.getInt("codigo"), rs.getString("descricao"), rs.getString("minimizar"), "");
            }
        }
        catch (SQLException ex)
        {
            Logger.getLogger(ControlerSQLite.class.getName()).log(Level.SEVERE, null, ex);
        }
        // An empty table and a failed query both end here, with code 0, which callers read as not
        // configured.
        return new Datacom(0, "", "", "");
    }

    /**
     * Replaces the stored record: the table holds one row at most.
     */
    public boolean salvarCadastro(Datacom dtc)
    {
        try (Connection con = conectar(); Statement st = con.createStatement();
             PreparedStatement ps = con.prepareStatement("INSERT INTO cadastro (codigo, descricao, minimizar) VALUES (?, ?, ?)"))
        {
            // With auto-commit off, the DELETE does not take effect alone; the delete and the
            // insert become visible together at commit.
            con.setAutoCommit(false);
            st.executeUpdate("DELETE FROM cadastro");
            ps.setInt(1, dtc.getCodigo());
            ps.setString(2, dtc.getDescricao());
            ps.setString(3, dtc.getMinimizar());
            ps.executeUpdate();
            con.commit();
            return true;
        }
        catch (SQLException ex)
        {
            Logger.getLogger(ControlerSQLite.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
