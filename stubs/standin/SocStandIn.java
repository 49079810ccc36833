package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the operator's security platform (SOC) that the web application's SOC link (008_com) sends
 * to; the machines here have none. It serves HTTPS (TLS 1.2) on 127.0.0.1 under a key of its own, made with
 * keytool at its start (subject and address 127.0.0.1), whose certificate the web application must trust
 * (the certificates page, under the alias that the SOC settings name). Its interfaces take a POST of the form
 * field Content, the JSON of a clean log, a clean alarm or a clean task's start or stop result: it answers
 * 200 with {"status":"true"}, or 400 {"status":"false"} when Content is missing; a GET (the settings' connection
 * test) is answered 200 {"status":"true"}. It keeps every request for whoever started it and prints them when
 * run alone.
 *
 * Usage: java standin.SocStandIn [port] (default 18443, the port of the install's unicom.xml).
 */
public final class SocStandIn implements Closeable {

    /** A request that the platform received. */
    public static final class Request {
        public final String method;
        public final String path;
        /** the form field Content (null for a GET) */
        public final String content;

        Request(String method, String path, String content) {
            this.method = method;
            this.path = path;
            this.content = content;
        }

        @Override
        public String toString() {
            return method + " " + path + (null == content ? "" : " " + content);
        }
    }

    private static final String PASSWORD = "soc-standin";

    private final HttpsServer server;
    private final byte[] certificate;
    private final BlockingQueue<Request> received = new LinkedBlockingQueue<>();

    /**
     * Starts the platform on a port of 127.0.0.1 (0: a free one).
     */
    public SocStandIn(int port) throws IOException, GeneralSecurityException, InterruptedException {
        KeyStore keys = makeKey();
        certificate = keys.getCertificate("soc").getEncoded();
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
        File file = File.createTempFile("soc", ".p12");
        file.delete();
        try {
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "soc", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=127.0.0.1,O=SOC", "-ext", "SAN=ip:127.0.0.1", "-keystore", file.getPath(),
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
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String content = null;
        if ("POST".equals(method)) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                if (field.startsWith("Content=")) {
                    content = URLDecoder.decode(field.substring("Content=".length()), StandardCharsets.UTF_8);
                }
            }
        }
        received.add(new Request(method, path, content));
        int status = "POST".equals(method) && null == content ? 400 : 200;
        byte[] body = (200 == status ? "{\"status\":\"true\"}" : "{\"status\":\"false\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** the platform's certificate (DER), for the trust store of whoever sends to it */
    public byte[] certificate() {
        return certificate.clone();
    }

    /** The next request received, waiting up to the time given; null when none comes. */
    public Request poll(long millis) throws InterruptedException {
        return received.poll(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * The next request of a method and path ("POST /soc/cleanLog"), dropping the others before it; null when
     * none comes in the time given.
     */
    public Request poll(String methodAndPath, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (Request request = poll(millis); null != request; request = poll(end - System.currentTimeMillis())) {
            if (methodAndPath.equals(request.method + " " + request.path)) {
                return request;
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        SocStandIn soc = new SocStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 18443);
        System.out.println("SOC stand-in on https://127.0.0.1:" + soc.port());
        while (true) {
            Request request = soc.poll(60000);
            if (null != request) {
                System.out.println(request);
            }
        }
    }
}
