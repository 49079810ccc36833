package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.common.signature.Signature;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * Stands in for a managed Anti-DDoS device, which these machines lack: a device on this machine (host
 * 127.0.0.1 by default) that the web application's own clients reach with the settings of the device's
 * row. It serves
 * <ul>
 * <li>its command line over Telnet and over an SSH shell (the key exchange, host key, cipher and MAC that
 * the SSH client fixes), through {@link DeviceCli}: login, prompts, paging, the display commands, and the
 * configuration lines, which it keeps so that a later display shows them;</li>
 * <li>SFTP on the SSH port, over a folder holding the device's log files;</li>
 * <li>an SNMP v1/v2c agent ({@link DeviceMib}): system group, ifTable, ifXTable, CPU and memory usage, with
 * counters that grow;</li>
 * <li>the REST interface of traffic diversion over HTTP (201, or an error body).</li>
 * </ul>
 * It also sends a syslog line and an SNMP trap on request (the web application's receivers). Every port is a
 * setting; 0 takes a free one (see the getters). Run it with {@code java standin.DeviceAgent key=value...}
 * (keys: see {@link #DEFAULTS}), or start it in-process with {@link #start(Properties)}.
 * {@code java standin.DeviceAgent syslog host=... port=... text=...} sends one syslog line.
 */
public final class DeviceAgent implements Closeable {

    /** the settings and their defaults */
    public static final String[][] DEFAULTS = {{"host", "127.0.0.1"}, {"telnet.port", "2323"},
        {"ssh.port", "2222"}, {"snmp.port", "1161"}, {"http.port", "18080"}, {"name", "AntiDDoS-StandIn"},
        {"user", "standin"}, {"password", "Standin@123"}, {"community", "public"},
        {"model", "AntiDDoS1880"}, {"version", "V500R005C00SPC100"},
        {"sysoid", "1.3.6.1.4.1.2011.2.321.1.185"}, {"esn", "2102351931P0SA000001"}, {"loghost.max", "8"},
        {"sftp.root", ""}};

    private static final Pattern XML_ENTRY = Pattern.compile(
            "<(ipv4|ipv6)>(.*?)</\\1>", Pattern.DOTALL);

    private final Properties settings = new Properties();

    private final List<ConfigLine> configuration = new CopyOnWriteArrayList<>();

    private final List<String> received = new CopyOnWriteArrayList<>();

    private final Set<String> diverted = Collections.synchronizedSet(new LinkedHashSet<String>());

    private final long started = System.currentTimeMillis();

    private ServerSocket telnet;

    private SshServer ssh;

    private DeviceMib snmp;

    private HttpServer http;

    private Path sftpRoot;

    private volatile boolean running = true;

    /** One configuration line of the device and the lines of its view. */
    public static final class ConfigLine {
        private final String text;

        private final List<ConfigLine> children = new CopyOnWriteArrayList<>();

        ConfigLine(String text) {
            this.text = text;
        }

        public String text() {
            return text;
        }

        String viewName() {
            return text.replace(' ', '-');
        }
    }

    private DeviceAgent(Properties given) {
        for (String[] setting : DEFAULTS) {
            settings.setProperty(setting[0], given.getProperty(setting[0], setting[1]));
        }
    }

    /**
     * Starts the device with the given settings (missing ones take their defaults).
     */
    public static DeviceAgent start(Properties given) throws IOException {
        DeviceAgent device = new DeviceAgent(given);
        try {
            device.startTelnet();
            device.startSsh();
            device.snmp = new DeviceMib(device, device.setting("host"), Integer.parseInt(device.setting("snmp.port")));
            device.startHttp();
        } catch (IOException | RuntimeException e) {
            device.close();
            throw e;
        }
        return device;
    }

    public static void main(String[] args) throws Exception {
        Properties given = new Properties();
        for (String arg : args) {
            int equals = arg.indexOf('=');
            if (equals > 0) {
                given.setProperty(arg.substring(0, equals), arg.substring(equals + 1));
            }
        }
        if (args.length > 0 && "syslog".equals(args[0])) {
            sendSyslog(given.getProperty("host", "127.0.0.1"), Integer.parseInt(given.getProperty("port", "514")),
                    given.getProperty("name", "AntiDDoS-StandIn"), given.getProperty("text", "test log"));
            return;
        }
        DeviceAgent device = start(given);
        System.out.println("device " + device.name() + " on " + device.setting("host") + ": telnet "
                + device.telnetPort() + ", ssh/sftp " + device.sshPort() + ", snmp " + device.snmpPort() + ", http "
                + device.httpPort());
        Runtime.getRuntime().addShutdownHook(new Thread(device::close));
        Thread.currentThread().join();
    }

    /**
     * Sends one syslog line over UDP, as the device sends its logs: {@code <PRI>timestamp name text}.
     */
    public static void sendSyslog(String host, int port, String name, String text) throws IOException {
        String stamp = new SimpleDateFormat("MMM dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        byte[] data = ("<189>" + stamp + " " + name + " " + text).getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
        }
    }

    /** Sends one syslog line of this device to a receiver. */
    public void sendSyslog(String receiverHost, int receiverPort, String text) throws IOException {
        sendSyslog(receiverHost, receiverPort, name(), text);
    }

    /** Sends an SNMP v2c trap of this device to a trap receiver. */
    public void sendTrap(String receiverHost, int receiverPort, String trapOid, String text) throws IOException {
        DeviceMib.sendTrap(this, receiverHost, receiverPort, trapOid, text);
    }

    public String setting(String key) {
        return settings.getProperty(key);
    }

    public String name() {
        return setting("name");
    }

    public int telnetPort() {
        return telnet.getLocalPort();
    }

    public int sshPort() {
        return ssh.getPort();
    }

    public int snmpPort() {
        return snmp.port();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** the folder that SFTP serves */
    public Path sftpRoot() {
        return sftpRoot;
    }

    /** the command lines the device received, in order */
    public List<String> receivedCommands() {
        return new ArrayList<>(received);
    }

    /** the addresses (ip/mask, with the VPN instance after a space if any) diverted over REST */
    public List<String> divertedAddresses() {
        synchronized (diverted) {
            return new ArrayList<>(diverted);
        }
    }

    /** milliseconds since the start (the uptime that SNMP reports and the counters grow with) */
    long uptime() {
        return System.currentTimeMillis() - started;
    }

    boolean checkPassword(String user, String password) {
        return setting("user").equals(user) && setting("password").equals(password);
    }

    void received(String line) {
        received.add(line);
    }

    // ---- the configuration

    ConfigLine configure(ConfigLine view, String line) {
        List<ConfigLine> lines = null == view ? configuration : view.children;
        synchronized (configuration) {
            for (ConfigLine existing : lines) {
                if (existing.text.equals(line)) {
                    return existing;
                }
            }
            ConfigLine added = new ConfigLine(line);
            lines.add(added);
            return added;
        }
    }

    /** Removes the lines that are the item or begin with it (all: every line that begins with it). */
    void unconfigure(ConfigLine view, String item, boolean all) {
        List<ConfigLine> lines = null == view ? configuration : view.children;
        synchronized (configuration) {
            for (ConfigLine line : lines) {
                if (line.text.equals(item) || line.text.startsWith(item + " ") || (all && line.text.startsWith(item))) {
                    lines.remove(line);
                }
            }
        }
    }

    boolean canAddLoghost(String line) {
        int count = 0;
        for (ConfigLine existing : configuration) {
            if (existing.text.equals(line)) {
                return true;
            }
            if (existing.text.startsWith("info-center loghost ")) {
                count++;
            }
        }
        return count < Integer.parseInt(setting("loghost.max"));
    }

    /** the configuration lines, a view's lines indented under it */
    public List<String> currentConfiguration() {
        List<String> lines = new ArrayList<>();
        lines.add("!Software Version " + setting("version"));
        lines.add("#");
        lines.add(" sysname " + name());
        lines.add("#");
        for (ConfigLine line : configuration) {
            addLines(lines, line, "");
            lines.add("#");
        }
        lines.add("return");
        return lines;
    }

    List<String> configurationOf(ConfigLine view) {
        List<String> lines = new ArrayList<>();
        for (ConfigLine line : null == view ? configuration : view.children) {
            addLines(lines, line, " ");
        }
        lines.add("return");
        return lines;
    }

    private static void addLines(List<String> lines, ConfigLine line, String indent) {
        lines.add(indent + line.text);
        for (ConfigLine child : line.children) {
            addLines(lines, child, indent + " ");
        }
    }

    /** the lines of the zone of that name, or none */
    List<String> zone(String zoneName) {
        List<String> lines = new ArrayList<>();
        for (ConfigLine line : configuration) {
            if (line.text.startsWith("ddos-zone ") && Arrays.asList(line.text.split("\\s+")).contains(zoneName)) {
                addLines(lines, line, "");
            }
        }
        return lines;
    }

    /** the answer of a display command other than the configuration, or null for an unknown one */
    List<String> displayAnswer(String what) {
        String model = setting("model");
        if ("esn".equals(what)) {
            return Arrays.asList("ESN of slot 1: " + setting("esn"), "ESN of master: " + setting("esn"));
        }
        if ("version".equals(what)) {
            return Arrays.asList(model + " Software Version " + setting("version"),
                    "Uptime is " + uptime() / 60000 + " minutes");
        }
        // The slot and board tables are fixed text, the same whatever is configured, where a real
        // device reports the boards it actually holds.
        if ("ddos slot".equals(what)) {
            return Arrays.asList(" Slot   CPU ID   State        Mode", " --------------------------------------",
                    " 3      0        registered   clean", " 4      0        registered   detect",
                    " --------------------------------------");
        }
        if ("device".equals(what)) {
            return Arrays.asList(model + "'s Device status:", "Slot #  Type    Online    Register     Status   Role",
                    "- - - - - - - - - - - - - - - - - - - - - - - - - -",
                    "1       MPU     Present   Registered   Normal   Master",
                    "3       SPU     Present   Registered   Normal   NA",
                    "4       SPU     Present   Registered   Normal   NA");
        }
        if ("ip vpn-instance".equals(what)) {
            List<String> lines = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (ConfigLine line : configuration) {
                if (line.text.startsWith("ip vpn-instance ")) {
                    names.add(line.text.substring("ip vpn-instance ".length()).trim());
                }
            }
            lines.add(" Total VPN-Instances configured : " + names.size());
            lines.add("");
            lines.add("  VPN-Instance Name               RD                    Address-family");
            for (String vpn : names) {
                lines.add("  " + vpn + "                          -                     IPv4");
            }
            return lines;
        }
        // The activation time and the cloud defense state are fixed here rather than read from an
        // installed license.
        if ("license".equals(what)) {
            return Arrays.asList("Device ESN is: " + setting("esn"), "The time when activated is: 2024-01-01",
                    "Cloud Defense: Disabled");
        }
        // Routing tables always answer with no destinations and no routes, even for a VPN instance
        // that the configuration above holds.
        if (what.startsWith("ip routing-table vpn-instance ") || what.startsWith("ipv6 routing-table vpn-instance ")) {
            return Arrays.asList("Route Flags: R - relay, D - download to fib", "Routing Table : "
                    + what.substring(what.lastIndexOf(' ') + 1), "         Destinations : 0        Routes : 0");
        }
        // Any other anti-ddos, firewall or ddos display answers that nothing matches, whatever
        // zones or lines have been configured.
        if (what.startsWith("anti-ddos ") || what.startsWith("firewall ") || what.startsWith("ddos ")) {
            return Arrays.asList("Info: No matching record.");
        }
        return null;
    }

    // ---- the servers

    private void startTelnet() throws IOException {
        telnet = new ServerSocket();
        telnet.bind(new InetSocketAddress(setting("host"), Integer.parseInt(setting("telnet.port"))));
        Thread acceptor = new Thread(() -> {
            while (running) {
                try {
                    Socket socket = telnet.accept();
                    Thread session = new Thread(new DeviceCli(this, socket.getInputStream(), socket.getOutputStream(),
                            true), "device-telnet");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "device-telnet-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void startSsh() throws IOException {
        String root = setting("sftp.root");
        sftpRoot = root.isEmpty() ? Files.createTempDirectory("device-sftp") : Paths.get(root);
        for (String file : new String[] {"seclog/log.sec", "log/log.log", "logfile/security/security.log",
            "logfile/log.log"}) {
            Path path = sftpRoot.resolve(file);
            Files.createDirectories(path.getParent());
            if (!Files.exists(path)) {
                Files.write(path, (name() + " log" + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
            }
        }
        ssh = SshServer.setUpDefaultServer();
        ssh.setHost(setting("host"));
        ssh.setPort(Integer.parseInt(setting("ssh.port")));
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            ssh.setKeyPairProvider(KeyPairProvider.wrap(generator.generateKeyPair()));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        // what the web application's SSH client offers: DH group 14 with SHA-1 and an RSA host key
        ssh.setKeyExchangeFactories(NamedFactory.setUpTransformedFactories(false,
                Collections.singletonList(BuiltinDHFactories.dhg14), ServerBuilder.DH2KEX));
        List<NamedFactory<Signature>> signatures = new ArrayList<>();
        signatures.add(BuiltinSignatures.rsa);
        ssh.setSignatureFactories(signatures);
        ssh.setPasswordAuthenticator((user, password, session) -> checkPassword(user, password));
        ssh.setShellFactory(channel -> new Shell());
        ssh.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        ssh.setFileSystemFactory(new VirtualFileSystemFactory(sftpRoot));
        ssh.start();
    }

    /** the command line of an SSH shell channel */
    private final class Shell implements Command {
        private InputStream in;

        private OutputStream out;

        private ExitCallback exit;

        @Override
        public void setInputStream(InputStream in) {
            this.in = in;
        }

        @Override
        public void setOutputStream(OutputStream out) {
            this.out = out;
        }

        @Override
        public void setErrorStream(OutputStream err) {
            // the command line writes to its output only
        }

        @Override
        public void setExitCallback(ExitCallback callback) {
            this.exit = callback;
        }

        @Override
        public void start(ChannelSession channel, Environment env) {
            Thread session = new Thread(() -> {
                // a device's shell comes up a moment after the channel opens; the client attaches its
                // reader only once the channel is open (what arrives before that is lost)
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                new DeviceCli(DeviceAgent.this, in, out, false).run();
                exit.onExit(0);
            }, "device-ssh");
            session.setDaemon(true);
            session.start();
        }

        @Override
        public void destroy(ChannelSession channel) {
            // the session ends with its streams
        }
    }

    private void startHttp() throws IOException {
        http = HttpServer.create(new InetSocketAddress(setting("host"), Integer.parseInt(setting("http.port"))), 0);
        http.createContext("/restconf/data/", this::restconf);
        http.start();
    }

    /**
     * POST .../traffic-diversion: adds (or, with delete, removes) the diverted addresses; 201 when done,
     * 401 without the device's account, 400 and an error body for an address it cannot take.
     */
    private void restconf(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(readAll(in), StandardCharsets.UTF_8);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String expected = "Basic " + Base64.getEncoder().encodeToString(
                    (setting("user") + ":" + setting("password")).getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(auth)) {
                answer(exchange, 401, "");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())
                    || !exchange.getRequestURI().getPath().endsWith("/traffic-diversion")) {
                answer(exchange, 404, error("protocol", "invalid-value", "", "The resource does not exist."));
                return;
            }
            List<String[]> entries = new ArrayList<>();
            Matcher entry = XML_ENTRY.matcher(body);
            while (entry.find()) {
                String part = entry.group(2);
                String ip = element(part, "ip-address");
                String mask = element(part, "ip-mask");
                if (!validAddress(entry.group(1), ip)) {
                    answer(exchange, 400, error("application", "invalid-value",
                            "/traffic-diversion/" + entry.group(1) + "/ip-address", "The IP address " + ip + " is invalid."));
                    return;
                }
                String vpn = element(part, "vpn-instance");
                entries.add(new String[] {ip + "/" + mask + (vpn.isEmpty() ? "" : " " + vpn), element(part, "delete")});
            }
            for (String[] diversion : entries) {
                if ("true".equals(diversion[1])) {
                    diverted.remove(diversion[0]);
                } else {
                    diverted.add(diversion[0]);
                }
            }
            answer(exchange, 201, "");
        }
    }

    private static boolean validAddress(String type, String ip) {
        if ("ipv6".equals(type)) {
            return ip.contains(":");
        }
        String[] parts = ip.split("\\.");
        if (4 != parts.length) {
            return false;
        }
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }

    private static String error(String type, String tag, String path, String message) {
        return "<errors><error><error-type>" + type + "</error-type><error-tag>" + tag
                + "</error-tag><error-severity>error</error-severity><error-path>" + path + "</error-path><error-message>"
                + message + "</error-message></error></errors>";
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/yang-data+xml");
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) > 0) {
            data.write(buffer, 0, read);
        }
        return data.toByteArray();
    }

    @Override
    public void close() {
        running = false;
        try {
            if (null != telnet) {
                telnet.close();
            }
        } catch (IOException e) {
            // closed already
        }
        try {
            if (null != ssh) {
                ssh.stop(true);
            }
        } catch (IOException e) {
            // stopped already
        }
        if (null != snmp) {
            snmp.close();
        }
        if (null != http) {
            http.stop(0);
        }
    }
}
