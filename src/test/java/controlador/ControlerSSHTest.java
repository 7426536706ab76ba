/*
 * Tests the reverse tunnel against a local ServidorSuporte. A ServerSocket listens on 5900, the
 * port ControlerSSH forwards to, and a client on port 10001 must receive what the accepted socket
 * writes. The tests also check that a check-only call fails once the server is stopped and that a
 * refused login throws.
 */
package controlador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;
import servidor.ServidorSuporte;

class ControlerSSHTest {
    private final ControlerSSH cSSH = new ControlerSSH();

    @Test
    void tunelLevaAPortaDoIdAoVncDesteComputador() throws Exception {
        ServidorSuporte servidor = new ServidorSuporte(2222, "4.1", null, ServidorSuporte.SENHA_WEB_SERVICE, ServidorSuporte.SENHA_SSH);
        servidor.iniciar();
        try (ServerSocket vnc = new ServerSocket(5900)) {
            // false forces a new session, which forwards port 10001 to local port 5900.
            cSSH.conectarSuporte(10001, false);
            try (Socket tecnico = new Socket("127.0.0.1", 10001)) {
                try (Socket atendido = vnc.accept(); OutputStream out = atendido.getOutputStream()) {
                    // A line written on the VNC side must come out, unchanged, from the socket
                    // connected to port 10001.
                    out.write("RFB 003.008\n".getBytes());
                    out.flush();
                    assertEquals("RFB 003.008", new BufferedReader(new InputStreamReader(tecnico.getInputStream())).readLine());
                }
            }
            // With the session still up, true returns at once without reconnecting.
            cSSH.conectarSuporte(10001, true);
            servidor.parar();
            Thread.interrupted(); // JSch may interrupt the thread that set up the forward after it returns
            Thread.sleep(500);
            // With the server gone the session is down, so true tries to connect again and the
            // failed connect throws.
            assertThrows(Exception.class, () -> cSSH.conectarSuporte(10001, true));
        } finally {
            cSSH.desconectarSuporte();
        }
    }

    @Test
    void loginRecusadoLanca() throws Exception {
        // The server expects a different SSH password, so the login fails and the connect throws.
        ServidorSuporte servidor = new ServidorSuporte(2222, "4.1", null, ServidorSuporte.SENHA_WEB_SERVICE, "outra senha");
        servidor.iniciar();
        try {
            assertThrows(Exception.class, () -> cSSH.conectarSuporte(10001, false));
        } finally {
            servidor.parar();
        }
    }
}
