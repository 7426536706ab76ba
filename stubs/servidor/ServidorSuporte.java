/*
 * Web service calls are handled by parsing the SOAP body, taking its first element as the
 * operation, and checking its pass element against the configured password. idgerado hands out ids
 * from a counter that starts at 10001 and records which user received each id. The chat page then
 * shows a client only when its chv query equals the MD5 hex of that recorded user followed by
 * "Chat On-Line". Ids and users are kept only in memory, and main blocks forever after starting
 * both servers.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * STAND-IN for the support server, for runs and tests on this machine only; it is not the real
 * server. On 127.0.0.1 it serves HTTP on port 80 (the SOAP 1.1 rpc/encoded web service with
 * idgerado and versao, the new version's jar, the chat page and the site page) and SSH on the
 * given port (password login for the support account, remote port forwarding allowed).
 *
 * Arguments, all optional: SSH port (22), announced version (4.1), file of the new version's jar
 * (none: 404), web service password, SSH password.
 */
public class ServidorSuporte {
    public static final String USUARIO_SSH = "suporte";
    public static final String SENHA_SSH = "Sup0rt3@Tunel";
    public static final String SENHA_WEB_SERVICE = "Sup0rt3@WS";
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final int portaSsh;
    private final String versao;
    private final Path jar;
    private final String senhaWebService;
    private final String senhaSsh;
    private final AtomicInteger proximoId = new AtomicInteger(10001);
    private final Map<String, String> clientes = new ConcurrentHashMap<>();
    private HttpServer http;
    private SshServer ssh;

    public ServidorSuporte(int portaSsh, String versao, Path jar, String senhaWebService, String senhaSsh) {
        this.portaSsh = portaSsh;
        this.versao = versao;
        this.jar = jar;
        this.senhaWebService = senhaWebService;
        this.senhaSsh = senhaSsh;
    }

    public void iniciar() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/WebService/ServerIdSuporte.php", this::webService);
        http.createContext("/atualizacao/SuporteClient.jar", this::novaVersao);
        http.createContext("/help2/chat_online/index.php", this::chat);
        http.createContext("/", ex -> responder(ex, 200, "text/html", "<html><body><h1>Site do Suporte</h1></body></html>"));
        http.start();
        ssh = SshServer.setUpDefaultServer();
        ssh.setHost("127.0.0.1");
        ssh.setPort(portaSsh);
        ssh.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        ssh.setPasswordAuthenticator((usuario, senha, sessao) -> USUARIO_SSH.equals(usuario) && senhaSsh.equals(senha));
        ssh.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        ssh.start();
        System.out.println("Servidor de suporte: HTTP 127.0.0.1:80, SSH 127.0.0.1:" + portaSsh + ", versao " + versao);
    }

    public void parar() throws IOException {
        http.stop(0);
        ssh.stop(true);
    }

    private void webService(HttpExchange ex) throws IOException {
        String resposta;
        int status = 200;
        try {
            DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
            fabrica.setNamespaceAware(true);
            Element corpo = (Element) fabrica.newDocumentBuilder().parse(ex.getRequestBody()).getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
            Node operacao = corpo.getFirstChild();
            while (operacao.getNodeType() != Node.ELEMENT_NODE) {
                operacao = operacao.getNextSibling();
            }
            Element op = (Element) operacao;
            String usuario = op.getElementsByTagName("user").item(0).getTextContent();
            String senha = op.getElementsByTagName("pass").item(0).getTextContent();
            String retorno;
            if (!senhaWebService.equals(senha)) {
                throw new IllegalArgumentException("senha invalida do cliente " + usuario);
            } else if (op.getLocalName().equals("idgerado")) {
                retorno = Integer.toString(proximoId.getAndIncrement());
                clientes.put(retorno, usuario);
                System.out.println("idgerado: cliente " + usuario + " recebeu o id " + retorno);
            } else if (op.getLocalName().equals("versao")) {
                retorno = versao;
                System.out.println("versao: cliente " + usuario + " recebeu " + versao);
            } else {
                throw new IllegalArgumentException("operacao desconhecida " + op.getLocalName());
            }
            String nome = op.getLocalName() + "Response";
            resposta = "<ns1:" + nome + " xmlns:ns1=\"" + op.getNamespaceURI() + "\"><return xsi:type=\"xsd:string\">"
                    + retorno + "</return></ns1:" + nome + ">";
        } catch (Exception e) {
            System.out.println("falha: " + e.getMessage());
            status = 500;
            resposta = "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>" + e.getMessage() + "</faultstring></SOAP-ENV:Fault>";
        }
        responder(ex, status, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"" + SOAP_ENV + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<SOAP-ENV:Body>" + resposta + "</SOAP-ENV:Body></SOAP-ENV:Envelope>");
    }

    private void novaVersao(HttpExchange ex) throws IOException {
        if (jar == null || !Files.isRegularFile(jar)) {
            responder(ex, 404, "text/plain", "sem nova versao");
            return;
        }
        byte[] dados = Files.readAllBytes(jar);
        ex.getResponseHeaders().set("Content-Type", "application/java-archive");
        ex.sendResponseHeaders(200, dados.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(dados);
        }
    }

    private void chat(HttpExchange ex) throws IOException {
        String consulta = ex.getRequestURI().getQuery();
        String chave = consulta != null && consulta.startsWith("chv=") ? consulta.substring(4) : "";
        String pagina = "<h1>Chat Online</h1><p>Chave desconhecida</p>";
        for (String codigo : clientes.values()) {
            if (md5(codigo + "Chat On-Line").equals(chave)) {
                pagina = "<h1>Chat Online</h1><p>Cliente " + codigo + "</p>";
            }
        }
        responder(ex, 200, "text/html; charset=utf-8", "<html><body>" + pagina + "</body></html>");
    }

    private static String md5(String texto) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(texto.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void responder(HttpExchange ex, int status, String tipo, String texto) throws IOException {
        byte[] dados = texto.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(status, dados.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(dados);
        }
    }

    public static void main(String[] args) throws Exception {
        new ServidorSuporte(args.length > 0 ? Integer.parseInt(args[0]) : 22,
                args.length > 1 ? args[1] : "4.1",
                args.length > 2 ? Paths.get(args[2]) : null,
                args.length > 3 ? args[3] : SENHA_WEB_SERVICE,
                args.length > 4 ? args[4] : SENHA_SSH).iniciar();
        Thread.currentThread().join();
    }
}
