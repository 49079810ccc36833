/*
 * Stand-in for the cloud service that the high defence calls over HTTPS (007_com com.hs.atic.highdefense):
 * its identity service (a password sign-in answers a token in the header X-Subject-Token and the account's
 * domain and project), the accounts' anti-DDoS instances, the accounts of the high defence that an
 * account manages (answered encrypted under the key "highdenfencypubkey" of the class path's
 * config.properties, which 013_com/setup.sh makes) and the high defence's groups: their addresses, the
 * addresses' ports, the switch of an address to the cloud and back, its state and the groups' DNS
 * refresh. Errors are answered as the service does, {"error_code":"DPP.<code>","error_msg":...}.
 * It serves on 127.0.0.1 with a self-signed certificate of that address (made by keytool at the start),
 * which the web application must trust (the certificates' job, /atic/system/saveCert.do).
 * java -cp target/classes:<class path> standin.CloudServiceStandIn port user password [aad|user:password:bandwidth ...]
 */
package standin;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class CloudServiceStandIn {

    /** An account of the cloud service: its password, domain and project, and what it holds. */
    private static final class Account {
        final String password;
        final String domainId = "domain-" + UUID.randomUUID().toString().substring(0, 8);
        final String projectId = "project-" + UUID.randomUUID().toString().substring(0, 8);
        /** an account with anti-DDoS instances is the high defence's own (independent) account */
        final boolean aad;
        /** the high defence's accounts that this account manages: name, password, bandwidth */
        final List<String[]> users = new ArrayList<String[]>();

        Account(String password, boolean aad) {
            this.password = password;
            this.aad = aad;
        }
    }

    /** A group of the high defence: a protected domain, its addresses and ports. */
    public static final class Group {
        public final String groupId = UUID.randomUUID().toString();
        public final String groupName;
        public final String cname;
        /** ipId -> the address node (ip, backupIp, online, ...) */
        public final Map<String, ObjectNode> ipNodes = new LinkedHashMap<String, ObjectNode>();
        public final List<JsonNode> transferRules = new ArrayList<JsonNode>();
        public int flushes;

        Group(String groupName) {
            this.groupName = groupName;
            this.cname = groupId.substring(0, 8) + ".cname.cloud.standin";
        }
    }

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();

    /** token -> account name */
    private final Map<String, String> tokens = new LinkedHashMap<String, String>();

    /** domainId -> groupId -> group */
    private final Map<String, Map<String, Group>> groups = new LinkedHashMap<String, Map<String, Group>>();

    /** the requests answered: method and path */
    private final List<String> requests = new ArrayList<String>();

    private final ServerSocket server;

    private final Certificate certificate;

    /**
     * Starts the service on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     */
    public CloudServiceStandIn(int port) throws Exception {
        File dir = Files.createTempDirectory("cloud").toFile();
        File store = new File(dir, "cloud.p12");
        String password = UUID.randomUUID().toString();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "cloud", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext",
                "san=ip:127.0.0.1", "-validity", "30", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", password, "-keypass", password, "-noprompt").redirectErrorStream(true).start();
        if (0 != keytool.waitFor()) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password.toCharArray());
        }
        store.delete();
        dir.delete();
        certificate = keyStore.getCertificate("cloud");
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keys.getKeyManagers(), null, new SecureRandom());
        SSLServerSocket socket = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(port, 50,
                InetAddress.getByName("127.0.0.1"));
        server = socket;
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread connection = new Thread(() -> handle(client), "cloud-standin");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "cloud-standin-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public static void main(String[] args) throws Exception {
        CloudServiceStandIn cloud = new CloudServiceStandIn(Integer.parseInt(args[0]));
        boolean aad = args.length > 3 && "aad".equals(args[3]);
        cloud.addAccount(args[1], args[2], aad);
        for (int i = 3; i < args.length; i++) {
            String[] user = args[i].split(":");
            if (3 == user.length) {
                cloud.addUser(args[1], user[0], user[1], Integer.parseInt(user[2]));
            }
        }
        System.out.println("cloud service on https://127.0.0.1:" + cloud.port() + ", its certificate:");
        System.out.println("-----BEGIN CERTIFICATE-----");
        System.out.println(Base64.getMimeEncoder().encodeToString(cloud.certificate()));
        System.out.println("-----END CERTIFICATE-----");
    }

    public int port() {
        return server.getLocalPort();
    }

    /** the service's certificate (DER) */
    public byte[] certificate() throws Exception {
        return certificate.getEncoded();
    }

    public void stop() throws IOException {
        server.close();
    }

    /** an account of the cloud service; aad: it holds anti-DDoS instances (the independent account) */
    public synchronized void addAccount(String name, String password, boolean aad) {
        accounts.put(name, new Account(password, aad));
    }

    /** an account of the high defence that the cloud account manages */
    public synchronized void addUser(String account, String name, String password, int bandwidth) {
        accounts.get(account).users.add(new String[] {name, password, String.valueOf(bandwidth)});
        accounts.put(name, new Account(password, false));
    }

    /** the groups of the account's domain, by their names */
    public synchronized Map<String, Group> groups(String account) {
        Map<String, Group> byName = new LinkedHashMap<String, Group>();
        Map<String, Group> domain = groups.get(accounts.get(account).domainId);
        if (null != domain) {
            for (Group group : domain.values()) {
                byName.put(group.groupName, group);
            }
        }
        return byName;
    }

    /** the requests answered ("METHOD path") */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    /** one request of a connection (HTTP/1.1, answered with "Connection: close") */
    private void handle(Socket client) {
        try (Socket socket = client) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] requestLine = line(in).split(" ");
            Map<String, String> headers = new LinkedHashMap<String, String>();
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            // The body is read only by Content-Length, so a chunked request body is not decoded
            // here, unlike an HTTP/1.1 server, which must accept chunked transfer coding.
            int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
            byte[] body = new byte[length];
            for (int read = 0; read < length;) {
                read += in.read(body, read, length - read);
            }
            Map<String, String> answerHeaders = new LinkedHashMap<String, String>();
            String[] answer = answer(requestLine[0], new URI(requestLine[1]), headers.get("x-auth-token"), body, answerHeaders);
            byte[] bytes = answer[1].getBytes(StandardCharsets.UTF_8);
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(answer[0]).append(" \r\n");
            answerHeaders.put("Content-Type", "application/json;charset=UTF-8");
            answerHeaders.put("Content-Length", String.valueOf(bytes.length));
            answerHeaders.put("Connection", "close");
            for (Map.Entry<String, String> header : answerHeaders.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            OutputStream out = socket.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException | java.net.URISyntaxException e) {
            // the client went away or sent no HTTP
        }
    }

    /** the status and the body of the answer to a request */
    private synchronized String[] answer(String method, URI uri, String token, byte[] body, Map<String, String> headers) {
        String path = uri.getPath().replaceAll("/+", "/");
        requests.add(method + " " + path);
        try {
            if ("POST".equals(method) && path.endsWith("/auth/tokens")) {
                // a sign-in body must be one whole JSON document, nothing after it
                String answer = signIn(JSON.reader().with(DeserializationFeature.FAIL_ON_TRAILING_TOKENS).readTree(body), headers);
                return null == answer ? new String[] {"401", error("IAM.0001", "the account or its password is wrong")}
                        : new String[] {"201", answer};
            }
            String account = tokens.get(token);
            if (null == account) {
                return new String[] {"401", error("APIGW.0301", "the token is wrong")};
            }
            String answer = serve(method, path, uri.getQuery(), body, accounts.get(account));
            if (answer.contains("\"error_code\":\"DPP.404\"")) {
                return new String[] {"404", answer};
            }
            return new String[] {answer.contains("\"error_code\"") ? "400" : "200", answer};
        } catch (IOException | RuntimeException e) {
            return new String[] {"400", error("DPP.50000", "the request is wrong")};
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                bytes.write(c);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** a password sign-in: the token in the header, the account's domain and project in the body */
    private String signIn(JsonNode request, Map<String, String> headers) {
        JsonNode user = request.path("auth").path("identity").path("password").path("user");
        Account account = accounts.get(user.path("name").asText());
        if (null == account || !account.password.equals(user.path("password").asText())) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.path("name").asText());
        headers.put("X-Subject-Token", token);
        ObjectNode answer = JSON.createObjectNode();
        ObjectNode tokenNode = answer.putObject("token");
        // The sign-in answer holds only the domain id and the project id, and tokens here never
        // expire; the identity service's token answer also carries the token's expiry time
        // (expires_at), the methods, and the user's own id and name.
        tokenNode.putObject("user").putObject("domain").put("id", account.domainId);
        tokenNode.putObject("project").put("id", account.projectId);
        return answer.toString();
    }

    private String serve(String method, String path, String query, byte[] body, Account account) throws IOException {
        if ("GET".equals(method) && path.equals("/v1/dpp/user-info")) {
            return userInfo(account);
        }
        if (!path.startsWith("/v1/" + account.domainId + "/")) {
            return error("DPP.404", "no such resource");
        }
        String[] parts = path.substring(("/v1/" + account.domainId + "/").length()).split("/");
        if ("aad-instances".equals(parts[0])) {
            if (!account.aad) {
                return "{\"instanceInfoList\":[]}";
            }
            return "{\"instanceInfoList\":[{\"instanceName\":\"aad-standin\",\"aadIp\":\"127.0.0.1\",\"line\":\"BGP\"}]}";
        }
        Map<String, Group> domain = groups.get(account.domainId);
        if (null == domain) {
            domain = new LinkedHashMap<String, Group>();
            groups.put(account.domainId, domain);
        }
        JsonNode request = body.length > 0 ? JSON.readTree(body) : JSON.createObjectNode();
        // dpp/groups, dpp/groups/delete, dpp/groups/{g}/flush-name
        if (parts.length >= 2 && "dpp".equals(parts[0]) && "groups".equals(parts[1])) {
            return groups(method, parts, request, domain);
        }
        // dpp/group/{g}/ipnodes[/delete], dpp/group/{g}/transferrules
        if (parts.length >= 4 && "dpp".equals(parts[0]) && "group".equals(parts[1])) {
            Group group = domain.get(parts[2]);
            if (null == group) {
                return error("DPP.5181", "no such group");
            }
            return group(method, parts, request, group);
        }
        // dpp/ipnodes/{ip}/aad-defense-start|stop|aad-ip-status, dpp/ipnodes/aad-defense, dpp/ipnodes/status
        if (parts.length >= 3 && "dpp".equals(parts[0]) && "ipnodes".equals(parts[1])) {
            return ipNode(parts, query, domain);
        }
        return error("DPP.404", "no such resource");
    }

    private String groups(String method, String[] parts, JsonNode request, Map<String, Group> domain) {
        if (2 == parts.length && "GET".equals(method)) {
            ObjectNode answer = JSON.createObjectNode();
            ArrayNode list = answer.putArray("groups");
            for (Group group : domain.values()) {
                list.addObject().put("groupId", group.groupId).put("groupName", group.groupName).put("cname", group.cname);
            }
            return answer.toString();
        }
        if (2 == parts.length && "POST".equals(method)) {
            Group group = new Group(request.path("groupName").asText());
            domain.put(group.groupId, group);
            return JSON.createObjectNode().put("groupId", group.groupId).put("cname", group.cname).toString();
        }
        if (2 == parts.length && "PUT".equals(method)) {
            return domain.containsKey(request.path("groupId").asText()) ? "{}" : error("DPP.5181", "no such group");
        }
        if (3 == parts.length && "delete".equals(parts[2])) {
            for (JsonNode groupId : request.path("groupIds")) {
                domain.remove(groupId.asText());
            }
            return "{}";
        }
        if (4 == parts.length && "flush-name".equals(parts[3]) && domain.containsKey(parts[2])) {
            Group group = domain.get(parts[2]);
            if ("POST".equals(method)) {
                group.flushes++;
                return "{\"status\":\"0\"}";
            }
            return "{\"result\":{\"status\":\"" + (group.flushes > 0 ? "flushed" : "failed") + "\"}}";
        }
        return error("DPP.5181", "no such group");
    }

    private String group(String method, String[] parts, JsonNode request, Group group) {
        if ("transferrules".equals(parts[3])) {
            group.transferRules.add(request);
            return "{}";
        }
        if ("ipnodes".equals(parts[3]) && 5 == parts.length && "delete".equals(parts[4])) {
            for (JsonNode node : request.path("ipNodes")) {
                group.ipNodes.remove(node.path("ipId").asText());
            }
            return "{}";
        }
        if ("ipnodes".equals(parts[3]) && "POST".equals(method)) {
            ArrayNode ipIds = JSON.createArrayNode();
            for (JsonNode node : request.path("ipNodes")) {
                for (ObjectNode existing : group.ipNodes.values()) {
                    if (existing.path("ip").asText().equals(node.path("ip").asText())) {
                        return error("DPP.5172", "the address is protected already");
                    }
                }
                String ipId = UUID.randomUUID().toString();
                ObjectNode stored = ((ObjectNode) node).deepCopy();
                stored.put("online", false);
                group.ipNodes.put(ipId, stored);
                ipIds.add(ipId);
            }
            ObjectNode answer = JSON.createObjectNode();
            answer.set("ipIdList", ipIds);
            return answer.toString();
        }
        if ("ipnodes".equals(parts[3]) && "PUT".equals(method)) {
            for (JsonNode node : request.path("ipNodes")) {
                ObjectNode stored = group.ipNodes.get(node.path("ipId").asText());
                if (null != stored) {
                    stored.setAll((ObjectNode) node);
                }
            }
            return "{}";
        }
        return error("DPP.404", "no such resource");
    }

    private String ipNode(String[] parts, String query, Map<String, Group> domain) {
        if ("aad-defense".equals(parts[2]) || "status".equals(parts[2])) {
            String ip = null == query ? "" : query.replaceFirst("^ip=", "");
            for (Group group : domain.values()) {
                for (ObjectNode node : group.ipNodes.values()) {
                    if (node.path("ip").asText().equals(ip)) {
                        return "{\"ipStatus\":\"" + (node.path("online").asBoolean() ? 0 : 1) + "\"}";
                    }
                }
            }
            return "aad-defense".equals(parts[2]) ? "{}" : error("DPP.5182", "no such address");
        }
        ObjectNode node = null;
        for (Group group : domain.values()) {
            if (group.ipNodes.containsKey(parts[2])) {
                node = group.ipNodes.get(parts[2]);
            }
        }
        if (null == node || parts.length < 4) {
            return error("DPP.5182", "no such address");
        }
        boolean online = node.path("online").asBoolean();
        if ("aad-defense-start".equals(parts[3])) {
            if (online) {
                return error("DPP.5172", "the address is in the cloud already");
            }
            node.put("online", true);
            return "{}";
        }
        if ("aad-defense-stop".equals(parts[3])) {
            if (!online) {
                return error("DPP.5183", "the address is not in the cloud");
            }
            node.put("online", false);
            return "{}";
        }
        if ("aad-ip-status".equals(parts[3])) {
            return "{\"status\":\"" + (online ? 1 : 0) + "\",\"attackFlowKbps\":\"0\"}";
        }
        return error("DPP.404", "no such resource");
    }

    /** the high defence's accounts that the account manages, encrypted as the service answers them */
    private String userInfo(Account account) throws IOException {
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode users = answer.putArray("users");
        for (String[] user : account.users) {
            users.addObject().put("name", user[0]).put("pwd", user[1]).put("domainName", user[0])
                    .put("projectName", user[0]).put("bandwidth", Integer.parseInt(user[2]));
        }
        try {
            String key = ResourceBundle.getBundle("config").getString("highdenfencypubkey");
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "AES"), new IvParameterSpec(iv));
            byte[] secret = cipher.doFinal(answer.toString().getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + secret.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(secret, 0, all, iv.length, secret.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static String error(String code, String message) {
        return JSON.createObjectNode().put("error_code", code).put("error_msg", message).toString();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
