package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for an operator's black-hole API (the web application's black-hole diversion in API mode and
 * its API settings' test, CloudCleanUtil); the machines here have no such service. It answers JSON-RPC over
 * HTTPS ({@code {"method":..., "params":[...]}} posted to any path) for its accounts: each call is signed by
 * the account's access key and secret key, {@code Authorization: Basic base64(accessKey:hex(HMAC-SHA256(
 * secretKey, "tonce=T&accesskey=A&method=M&params=P")))} with the tonce T (microseconds) also in the header
 * {@code Json-Rpc-Tonce}; a call with a wrong signature, an unknown account or a tonce more than five minutes
 * off is refused (error 401). Methods:
 * <ul>
 * <li>{@code getAccountInfo []}: the account's name, its black-hole channels (amount) and those left;</li>
 * <li>{@code blockIP [ip, zone, seconds]}: the address black-holed for that many seconds (error 415 in
 * errorList for an address that is not one, 420 when no channel is left);</li>
 * <li>{@code unblockIP [ip]}: the address released (409 in errorList when it was not black-holed).</li>
 * </ul>
 * Its key and certificate come from a key store (PKCS12 or JKS). Settings (as arguments {@code name=value} or
 * {@link #start(Properties)}): host (127.0.0.1), port (0: a free one), keystore, password, account
 * ({@code accessKey:secretKey}), channels (100).
 *
 * Usage: java standin.BlackholeApiServer keystore=api.p12 password=... account=user:secret port=8443
 */
public final class BlackholeApiServer {

    private static final long TONCE_WINDOW_MICROS = 300L * 1000 * 1000;

    private static final Pattern STRING_OR_NUMBER = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|(-?\\d+)");

    private final Properties settings;

    private final Map<String, String> accounts = new LinkedHashMap<>();

    /** the black-holed addresses and when each is released (milliseconds) */
    private final Map<String, Long> blocked = new LinkedHashMap<>();

    private HttpsServer server;

    private BlackholeApiServer(Properties settings) {
        this.settings = settings;
        String[] account = settings.getProperty("account", "").split(":", 2);
        if (2 == account.length) {
            accounts.put(account[0], account[1]);
        }
    }

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            settings.setProperty(pair[0], 2 == pair.length ? pair[1] : "");
        }
        BlackholeApiServer api = start(settings);
        System.out.println("black-hole API on https://" + settings.getProperty("host", "127.0.0.1") + ":" + api.port());
    }

    /** Starts a server with these settings. */
    public static BlackholeApiServer start(Properties settings) throws IOException, GeneralSecurityException {
        BlackholeApiServer api = new BlackholeApiServer(settings);
        char[] password = settings.getProperty("password", "").toCharArray();
        KeyStore keys = KeyStore.getInstance(settings.getProperty("keystore").endsWith(".jks") ? "JKS" : "PKCS12");
        try (InputStream in = new FileInputStream(settings.getProperty("keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        api.server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(settings.getProperty("host",
                "127.0.0.1")), Integer.parseInt(settings.getProperty("port", "0"))), 0);
        api.server.setHttpsConfigurator(new HttpsConfigurator(tls));
        api.server.createContext("/", api::answer);
        api.server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** the addresses black-holed now */
    public synchronized List<String> blocked() {
        long now = System.currentTimeMillis();
        blocked.values().removeIf(until -> until <= now);
        return List.copyOf(blocked.keySet());
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        int status = 200;
        Matcher method = Pattern.compile("\"method\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        Matcher params = Pattern.compile("\"params\"\\s*:\\s*(\\[.*\\])\\s*}\\s*$", Pattern.DOTALL).matcher(body);
        if (!method.find() || !params.find()) {
            status = 400;
            reply = error(400, "not a JSON-RPC call");
        } else if (!signed(exchange, method.group(1), params.group(1))) {
            status = 401;
            reply = error(401, "authentication failed");
        } else {
            reply = call(method.group(1), values(params.group(1)), accessKey(exchange));
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private synchronized String call(String method, List<String> params, String account) {
        long now = System.currentTimeMillis();
        blocked.values().removeIf(until -> until <= now);
        int channels = Integer.parseInt(settings.getProperty("channels", "100"));
        switch (method) {
            case "getAccountInfo":
                return "{\"code\":200,\"result\":{\"account\":{\"name\":\"" + account + "\",\"amount\":\"" + channels
                        + "\",\"remainAmount\":\"" + (channels - blocked.size()) + "\",\"remainChannel\":\""
                        + (channels - blocked.size()) + "\"}}}";
            case "blockIP":
                String ip = params.isEmpty() ? "" : params.get(0);
                if (!ip.matches("[0-9.]+|[0-9a-fA-F:]+") || !ip.matches(".*\\d.*")) {
                    return errorList(415, ip);
                }
                if (!blocked.containsKey(ip) && blocked.size() >= channels) {
                    return errorList(420, ip);
                }
                long seconds = params.size() > 2 ? Long.parseLong(params.get(2)) : 0L;
                blocked.put(ip, now + seconds * 1000L);
                return errorList(0, ip);
            case "unblockIP":
                String released = params.isEmpty() ? "" : params.get(0);
                return errorList(null == blocked.remove(released) ? 409 : 0, released);
            default:
                return error(405, "no method " + method);
        }
    }

    /** the signature of the call, by an account of this server, within the tonce's window */
    private boolean signed(HttpExchange exchange, String method, String params) {
        String tonce = exchange.getRequestHeaders().getFirst("Json-Rpc-Tonce");
        String accessKey = accessKey(exchange);
        if (null == tonce || !tonce.matches("\\d+") || null == accessKey || !accounts.containsKey(accessKey)
                || Math.abs(System.currentTimeMillis() * 1000L - Long.parseLong(tonce)) > TONCE_WINDOW_MICROS) {
            return false;
        }
        String authorization = new String(Base64.getDecoder().decode(exchange.getRequestHeaders()
                .getFirst("Authorization").substring("Basic ".length())), StandardCharsets.UTF_8);
        String text = "tonce=" + tonce + "&accesskey=" + accessKey + "&method=" + method + "&params=" + params;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(accounts.get(accessKey).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return MessageDigest.isEqual((accessKey + ":" + hex).getBytes(StandardCharsets.UTF_8),
                    authorization.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    private static String accessKey(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (null == header || !header.startsWith("Basic ")) {
            return null;
        }
        try {
            String pair = new String(Base64.getDecoder().decode(header.substring("Basic ".length())),
                    StandardCharsets.UTF_8);
            return pair.contains(":") ? pair.substring(0, pair.lastIndexOf(':')) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** the strings and numbers of a JSON array, in turn */
    private static List<String> values(String array) {
        List<String> values = new java.util.ArrayList<>();
        Matcher value = STRING_OR_NUMBER.matcher(array);
        while (value.find()) {
            values.add(null != value.group(1) ? value.group(1) : value.group(2));
        }
        return values;
    }

    private static String errorList(int code, String ip) {
        return "{\"code\":200,\"result\":{\"errorList\":["
                + (0 == code ? "" : "{\"code\":" + code + ",\"ip\":\"" + ip + "\"}") + "]}}";
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":\"" + message + "\"}}";
    }
}
