/*
 * Stand-in for the server that the signature libraries are downloaded from, as the update library's
 * stand-in (stubs/appupdate) asks it over HTTP: GET /version?item=<library kind>&product=... answers
 * "latest=<version>" of the newest file of the kind, GET /file?item=<library kind>&... answers that
 * file with its name in the header X-File-Name (404 when the kind has none). The files stand in a
 * folder, one subfolder a kind (the modeName of libraryFile.xml), named <name>_<version>.<extension>.
 * The web application finds it through its settings secDownHttpUrl and secDownHttpPort.
 * java -cp target/classes standin.SignatureServerStandIn folder [port]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class SignatureServerStandIn {

    private final File folder;

    private final HttpServer server;

    /** the requests answered: path and query */
    private final List<String> requests = new ArrayList<String>();

    /**
     * Serves the folder on 127.0.0.1.
     *
     * @param port the port, 0 for a free one that the update library can take (it keeps the port
     *        in a short: at most 32767)
     */
    public SignatureServerStandIn(File folder, int port) throws IOException {
        this.folder = folder;
        HttpServer bound = null;
        Random random = new Random();
        for (int tries = 0; null == bound; tries++) {
            try {
                bound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0 == port ? 20000 + random.nextInt(12000) : port), 0);
            } catch (BindException e) {
                if (0 != port || tries > 50) {
                    throw e;
                }
            }
        }
        server = bound;
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        SignatureServerStandIn server = new SignatureServerStandIn(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("signature server on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** the requests answered ("path?query") */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        synchronized (this) {
            requests.add(path + "?" + exchange.getRequestURI().getRawQuery());
        }
        File newest = newest(query.get("item"));
        byte[] answer;
        int status = 200;
        if (null == newest) {
            status = 404;
            answer = "no library of the kind\n".getBytes(StandardCharsets.UTF_8);
        } else if ("/version".equals(path)) {
            answer = ("latest=" + version(newest.getName()) + "\n").getBytes(StandardCharsets.UTF_8);
        } else if ("/file".equals(path)) {
            exchange.getResponseHeaders().set("X-File-Name", newest.getName());
            answer = Files.readAllBytes(newest.toPath());
        } else {
            status = 404;
            answer = "no such resource\n".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** the file of the kind with the highest version, or null */
    private File newest(String item) {
        File[] files = null == item || item.contains("/") || item.contains("..") ? null : new File(folder, item).listFiles();
        File newest = null;
        for (File file : null == files ? new File[0] : files) {
            if (file.isFile() && (null == newest || version(file.getName()).compareTo(version(newest.getName())) > 0)) {
                newest = file;
            }
        }
        return newest;
    }

    /** the text between the last "_" and the extension */
    private static String version(String name) {
        int dot = name.lastIndexOf('.');
        return name.substring(name.lastIndexOf('_') + 1, dot < 0 ? name.length() : dot);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (String pair : null == raw ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(pair.substring(0, equals), java.net.URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return values;
    }
}
