package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the cloud cleaning platform (the provider "HW" of the cloud clean settings), which these
 * machines lack: its REST interface over HTTPS (TLS 1.2) as 015's CloudCleanUtil calls it. Each request is
 * signed: {@code Authorization: Basic base64(key ":" hex(HmacSHA256(secret, path + body)))}, the body being
 * {@code {}} when there is none; a wrong signature answers 401.
 * <ul>
 * <li>{@code POST /api/events/} with {@code {"cidr", "action", "curr_bandwidth", ...}} starts a clean event
 * (status {@code ongoing}) and answers its {@code id};</li>
 * <li>{@code GET /api/events/<id>/} answers the event ({@code id, status, start_time, end_time});</li>
 * <li>{@code DELETE /api/events/<id>/} ends it (status {@code stop}); an event ended already answers 400
 * "has ended", an unknown one 404;</li>
 * <li>{@code GET /api/profiling/} answers the account: {@code customer_name} and {@code clean_tokens}
 * (total, and what the events started leave of it).</li>
 * </ul>
 * Its key and certificate are made at the start by the JDK's keytool (subject and alternative name: its
 * address); the web application trusts it once the certificate ({@link #certificate()}) is added under an
 * alias of its trust store. Settings: host, port (0: a free one), key, secret, account, tokens. Run it with
 * {@code java standin.CloudCleanPlatform key=value...}; it prints its port and the certificate's file.
 */
public final class CloudCleanPlatform implements Closeable {

    /** the settings and their defaults */
    public static final String[][] DEFAULTS = {{"host", "127.0.0.1"}, {"port", "18443"}, {"key", "standin"},
        {"secret", "Standin@123"}, {"account", "standin"}, {"tokens", "10"}};

    private static final String EVENTS = "/api/events/";

    private static final String PROFILING = "/api/profiling/";

    private final Properties settings = new Properties();

    private final Map<String, Map<String, Object>> events = new ConcurrentHashMap<>();

    /** the events' ids: numbers that go on from the start's time, so that no two runs give the same */
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    private final ObjectMapper json = new ObjectMapper();

    private File folder;

    private byte[] certificate;

    private HttpsServer server;

    private CloudCleanPlatform(Properties given) {
        for (String[] setting : DEFAULTS) {
            settings.setProperty(setting[0], given.getProperty(setting[0], setting[1]));
        }
    }

    /** Starts the platform with the given settings (missing ones take their defaults). */
    public static CloudCleanPlatform start(Properties given) throws IOException, GeneralSecurityException {
        CloudCleanPlatform platform = new CloudCleanPlatform(given);
        try {
            platform.startHttps();
        } catch (IOException | GeneralSecurityException | RuntimeException e) {
            platform.close();
            throw e;
        }
        return platform;
    }

    public static void main(String[] args) throws Exception {
        Properties given = new Properties();
        for (String arg : args) {
            int equals = arg.indexOf('=');
            if (equals > 0) {
                given.setProperty(arg.substring(0, equals), arg.substring(equals + 1));
            }
        }
        CloudCleanPlatform platform = start(given);
        System.out.println("cloud cleaning platform on https://" + platform.settings.getProperty("host") + ":"
                + platform.port() + ", certificate " + new File(platform.folder, "platform.cer"));
        Runtime.getRuntime().addShutdownHook(new Thread(platform::close));
        Thread.currentThread().join();
    }

    private void startHttps() throws IOException, GeneralSecurityException {
        String host = settings.getProperty("host");
        folder = Files.createTempDirectory("cloudclean").toFile();
        File store = new File(folder, "platform.p12");
        File cer = new File(folder, "platform.cer");
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        for (String[] command : new String[][] {
            {keytool, "-genkeypair", "-alias", "platform", "-keyalg", "RSA", "-keysize", "2048", "-dname",
                "CN=" + host, "-ext", "san=ip:" + host, "-validity", "30", "-storetype", "PKCS12", "-keystore",
                store.getPath(), "-storepass", "standin", "-keypass", "standin", "-noprompt"},
            {keytool, "-exportcert", "-alias", "platform", "-keystore", store.getPath(), "-storepass", "standin",
                "-file", cer.getPath()}}) {
            try {
                if (0 != new ProcessBuilder(command).redirectErrorStream(true).start().waitFor()) {
                    throw new IOException("keytool failed: " + command[1]);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
        }
        certificate = Files.readAllBytes(cer.toPath());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(factory.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(host, Integer.parseInt(settings.getProperty("port"))), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/api/", this::answer);
        server.start();
    }

    /** the port it listens on */
    public int port() {
        return server.getAddress().getPort();
    }

    /** its certificate (X.509, DER), for the web application's trust store */
    public byte[] certificate() {
        return certificate.clone();
    }

    /** the events started, by id (fields as answered: id, cidr, action, curr_bandwidth, status, ...) */
    public Map<String, Map<String, Object>> events() {
        return events;
    }

    /** Sets an event's status as the platform's cleaning moves on (ongoing, pending, or stop: it ended). */
    public void setStatus(String id, String status) {
        events.get(id).put("status", status);
        events.get(id).put("end_time", "stop".equals(status) ? now() : "");
    }

    private void answer(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            String text = body.toString(StandardCharsets.UTF_8.name());
            String path = exchange.getRequestURI().getPath();
            if (!signed(exchange.getRequestHeaders().getFirst("Authorization"), path + (text.isEmpty() ? "{}" : text))) {
                send(exchange, 401, "{\"error\": \"authentication failed\"}");
                return;
            }
            String method = exchange.getRequestMethod();
            if (PROFILING.equals(path) && "GET".equals(method)) {
                int tokens = Integer.parseInt(settings.getProperty("tokens"));
                send(exchange, 200, "{\"customer_name\": \"" + settings.getProperty("account")
                        + "\", \"clean_tokens\": {\"total\": " + tokens + ", \"remaining\": "
                        + Math.max(0, tokens - events.size()) + "}}");
            } else if (EVENTS.equals(path) && "POST".equals(method)) {
                Map<String, Object> event = new LinkedHashMap<>(json.readValue(text, Map.class));
                String id = String.valueOf(ids.incrementAndGet());
                event.put("id", id);
                event.put("status", "ongoing");
                event.put("start_time", now());
                event.put("end_time", "");
                events.put(id, event);
                send(exchange, 200, json.writeValueAsString(event));
            } else if (path.startsWith(EVENTS) && path.endsWith("/") && path.length() > EVENTS.length()) {
                Map<String, Object> event = events.get(path.substring(EVENTS.length(), path.length() - 1));
                if (null == event) {
                    send(exchange, 404, "{\"error\": \"no such event\"}");
                } else if ("GET".equals(method)) {
                    send(exchange, 200, json.writeValueAsString(event));
                } else if (!"DELETE".equals(method)) {
                    send(exchange, 403, "{\"error\": \"not supported\"}");
                } else if ("stop".equals(event.get("status"))) {
                    send(exchange, 400, "{\"error\": \"the event has ended\"}");
                } else {
                    event.put("status", "stop");
                    event.put("end_time", now());
                    send(exchange, 200, json.writeValueAsString(event));
                }
            } else {
                send(exchange, 404, "{\"error\": \"no such resource\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\": \"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    /** whether the header is Basic key:HmacSHA256(secret, text) of this platform's key and secret */
    private boolean signed(String header, String text) {
        if (null == header || !header.startsWith("Basic ")) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(settings.getProperty("secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            byte[] expected = (settings.getProperty("key") + ":" + hex).getBytes(StandardCharsets.UTF_8);
            return MessageDigest.isEqual(expected, Base64.getDecoder().decode(header.substring("Basic ".length())));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    @Override
    public void close() {
        if (null != server) {
            server.stop(0);
        }
        if (null != folder) {
            for (File file : folder.listFiles()) {
                file.delete();
            }
            folder.delete();
        }
    }
}
