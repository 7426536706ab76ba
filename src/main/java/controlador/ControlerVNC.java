/*
 * Starts the local VNC server from a configurable command line and stops it. The process is kept
 * in a static field, so every instance sees the same one, and iniciarVNC does nothing while that
 * process is alive.
 */
package controlador;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This computer's VNC server, started from the command line of the suporte.vnc setting.
 */
public class ControlerVNC 
{
    private static Process vnc;

    public synchronized void iniciarVNC()
    {
        if (vnc != null && vnc.isAlive())
        {
            return;
        }
        try
        {
            // The setting is split on single spaces, so no argument may contain a space. The
            // default runs winvnc.exe with the argument -run.
            vnc = new ProcessBuilder(System.getProperty("suporte.vnc", "winvnc.exe -run").split(" ")).inheritIO().start();
        }
        catch (IOException ex)
        {
            Logger.getLogger(ControlerVNC.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public synchronized void fecharVNC()
    {
        if (vnc != null)
        {
            // The field is not cleared, so once the process has ended a later iniciarVNC sees it
            // dead and starts a new one.
            vnc.destroy();
        }
    }
}
