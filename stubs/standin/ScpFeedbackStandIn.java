package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the feedback server that the web application's SCPFeedBackThread (007_com) sends the devices'
 * black list entries and IP reputation hits to; the machines here have none. It serves HTTPS (TLS 1.2) on
 * 127.0.0.1 under a key of its own, made with keytool at its start (subject and address 127.0.0.1), whose
 * certificate the web application must trust (the certificates page adds it to the third-party trust store,
 * which the thread trusts). Its one path, POST /dfs/authorizationFeedback, takes the device's headers
 * product_name, product_version, product_ESN and product_ctrlItem and the entries as JSON, and answers 200
 * (the thread reads the status code alone); any other request is answered 404. It keeps every feedback for
 * whoever started it and prints them when run alone.
 *
 * Usage: java standin.ScpFeedbackStandIn [port] (default 18444, the port that the install seeds in
 * atic_system_conf's scpFeedbackServerPort); it writes its certificate to scp-feedback.cer in the working folder.
 */
public final class ScpFeedbackStandIn implements Closeable {

    public static final String PATH = "/dfs/authorizationFeedback";

    /** A feedback that the server received. */
    public static final class Feedback {
        public final String productName;
        public final String productVersion;
        public final String productEsn;
        public final String productCtrlItem;
        /** the JSON body */
        public final String body;

        Feedback(HttpExchange exchange, String body) {
            productName = exchange.getRequestHeaders().getFirst("product_name");
            productVersion = exchange.getRequestHeaders().getFirst("product_version");
            productEsn = exchange.getRequestHeaders().getFirst("product_ESN");
            productCtrlItem = exchange.getRequestHeaders().getFirst("product_ctrlItem");
            this.body = body;
        }

        @Override
        public String toString() {
            return productName + " " + productVersion + " " + productEsn + " " + productCtrlItem + " " + body;
        }
    }

    private static final String PASSWORD = "scp-standin";

    private final HttpsServer server;
    private final byte[] certificate;
    private final BlockingQueue<Feedback> received = new LinkedBlockingQueue<>();

    /**
     * Starts the server on a port of 127.0.0.1 (0: a free one).
     */
    public ScpFeedbackStandIn(int port) throws IOException, GeneralSecurityException, InterruptedException {
        KeyStore keys = makeKey();
        certificate = keys.getCertificate("scp").getEncoded();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::answer);
        server.start();
    }

    /** a new RSA key, its certificate self-signed for 127.0.0.1 */
    private static KeyStore makeKey() throws IOException, GeneralSecurityException, InterruptedException {
        File file = File.createTempFile("scp", ".p12");
        file.delete();
        try {
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "scp", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=127.0.0.1,O=SCP", "-ext", "SAN=ip:127.0.0.1", "-keystore", file.getPath(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD).redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (0 != keytool.waitFor()) {
                throw new IOException("keytool made no key");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            return keys;
        } finally {
            file.delete();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean feedback = "POST".equals(exchange.getRequestMethod()) && PATH.equals(exchange.getRequestURI().getPath());
        if (feedback) {
            received.add(new Feedback(exchange, body));
        }
        exchange.sendResponseHeaders(feedback ? 200 : 404, -1);
        exchange.close();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** the server's certificate (DER), for the trust store of whoever sends to it */
    public byte[] certificate() {
        return certificate.clone();
    }

    /** The next feedback received, waiting up to the time given; null when none comes. */
    public Feedback poll(long millis) throws InterruptedException {
        return received.poll(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        ScpFeedbackStandIn scp = new ScpFeedbackStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 18444);
        System.out.println("feedback server stand-in on https://127.0.0.1:" + scp.port() + PATH);
        File cer = new File("scp-feedback.cer");
        java.nio.file.Files.write(cer.toPath(), scp.certificate());
        System.out.println("its certificate (for the certificates page): " + cer.getAbsolutePath());
        while (true) {
            Feedback feedback = scp.poll(60000);
            if (null != feedback) {
                System.out.println(feedback);
            }
        }
    }
}
