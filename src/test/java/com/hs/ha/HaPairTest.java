/*
 * Starts two HA service processes, each in its own folder on its own loopback address, and drives
 * them through heartbeat, database checks, file sync, management queries, a manual switchover and
 * a failover. startPair builds a session-limited ps, the web key and trust material, and one
 * recording DualHostSwitchService per address on port 11098. It then launches the primary and
 * waits for its management registry before launching the standby. All tests share the two
 * processes and the queues of recorded calls. Later tests rely on state left by earlier ones:
 * after e the roles are swapped, and f stops the process on 127.0.0.22.
 */
package com.hs.ha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DualHostSwitchService;
import com.hs.ha.rmi.ManageService;
import com.hs.ha.rmi.PairMessageService;
import com.hs.ha.vo.MonitorInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A pair of HA services on this machine, each started as README starts one (HaMain in a working
 * folder with its own config/, the stores that setup.sh made, SEC_HOME at the folder): the primary on
 * 127.0.0.21 and the standby on 127.0.0.22 (Linux's loopback takes the whole of 127.0.0.0/8), with
 * 1-second heartbeat and file cycles. Each folder is its own install (install.path=./), where the
 * scripts of engineering/tools write down that they ran. The web application of each address is a
 * stand-in here that publishes DualHostSwitchService on 11098 over RMI/TLS, as the web application
 * publishes 011's DualHostSwitchServiceImpl, and records the calls that reach it. The tests run in
 * name order: the last ones switch the pair over and stop the primary.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HaPairTest {

    private static final String PRIMARY_IP = "127.0.0.21";
    private static final String STANDBY_IP = "127.0.0.22";
    /**
     * Relative to the working directory; startPair deletes and rebuilds it on each run, so nothing
     * from an earlier run is seen.
     */
    private static final File PAIR = new File("../target/ha-pair");
    private static final File PRIMARY = new File(PAIR, "primary");
    private static final File STANDBY = new File(PAIR, "standby");
    /**
     * Folder under each install whose contents test c expects the primary to copy to the standby;
     * start creates it in both folders.
     */
    private static final String WATCHED = "components/atic/LegoRuntime/conf/";

    /**
     * Kept so stopPair can unexport both registries created on port 11098.
     */
    private static final List<Registry> webRegistries = new ArrayList<Registry>();
    /**
     * One recording object per address, so a test can read the calls that reached the web
     * application of that address.
     */
    private static final Map<String, WebStandIn> webs = new HashMap<String, WebStandIn>();
    /**
     * Null until start returns; stopPair skips nulls, so cleanup still runs after a failed setup.
     */
    private static Process primary;
    private static Process standby;

    /** The web application of one address: records the calls of the HA services. */
    public static class WebStandIn implements DualHostSwitchService {
        /**
         * Unbounded and thread-safe: RMI threads add calls, and poll takes them in arrival order.
         */
        final BlockingQueue<String> calls = new LinkedBlockingQueue<String>();

        @Override
        public void sendAlarm(Map<String, String> map) {
            // Copied into a TreeMap so the entries print in key order, which lets test b compare
            // against a fixed string.
            calls.add("sendAlarm " + new TreeMap<String, String>(map));
        }

        @Override
        public void modifyOnPassive(String oldMasterIp, String newMasterIp) {
            calls.add("modifyOnPassive " + oldMasterIp + " " + newMasterIp);
        }
    }

    /** The TLS server sockets of the web application on one address, as its RMI publisher makes them. */
    private static class WebServerSocketFactory implements RMIServerSocketFactory {
        private final SSLContext context;
        private final String ip;

        WebServerSocketFactory(SSLContext context, String ip) {
            this.context = context;
            this.ip = ip;
        }

        @Override
        public ServerSocket createServerSocket(int port) throws IOException {
            // Binds only this address with the default backlog (0), so the two listeners on port
            // 11098 can coexist on the two loopback addresses.
            SSLServerSocket socket = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(port, 0, InetAddress.getByName(ip));
            // Only these two cipher suites are offered, so the HA services' client sockets have to
            // support one of them for the handshake to succeed.
            socket.setEnabledCipherSuites(new String[] {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"});
            // Client authentication: a caller must present a certificate in webTrust, which holds
            // only the HA services' key.
            socket.setNeedClientAuth(true);
            return socket;
        }

        @Override
        public boolean equals(Object obj) {
            // RMI reuses a listener for exports whose server socket factories are equal. Equality
            // by address lets the registry and the exported object on the same address share the
            // port-11098 socket.
            return obj instanceof WebServerSocketFactory && ip.equals(((WebServerSocketFactory) obj).ip);
        }

        @Override
        public int hashCode() {
            // Matches equals, so factories for the same address hash alike.
            return ip.hashCode();
        }
    }

    @BeforeClass
    public static void startPair() throws Exception {
        // This path and the other relative paths below resolve against the working directory,
        // which must hold setup.sh's stores and config/.
        assertTrue("run 019_hs/setup.sh first", new File("ha_keystore").isFile());
        for (String ip : new String[] {PRIMARY_IP, STANDBY_IP}) {
            // getByInetAddress returns null when no interface carries the address, so setup fails
            // here instead of the services failing to bind.
            assertNotNull(ip + " is not an address of lo: run 019_hs/setup.sh as root", NetworkInterface.getByInetAddress(InetAddress.getByName(ip)));
        }
        FileUtils.deleteDirectory(PAIR);
        File bin = new File(PAIR, "bin");
        bin.mkdirs();
        // ps as the service monitor calls it ("ps -ef | grep ..."), but only of the calling service's own
        // session: its checks find, and its stop commands kill, none of the other processes of this machine.
        File ps = new File(bin, "ps");
        // Finds the real ps, since the wrapper in bin shadows ps on the services' PATH.
        String realPs = new File("/usr/bin/ps").canExecute() ? "/usr/bin/ps" : "/bin/ps";
        // $$ is the wrapper shell's own pid: "ps -o sess= -p $$" gives its session id, with spaces
        // removed, and "ps -f -s" lists only that session. Arguments passed to the wrapper are not
        // used.
        write(ps, "#!/bin/sh\nexec " + realPs + " -f -s \"$(" + realPs + " -o sess= -p $$ | tr -d ' ')\"\n");
        ps.setExecutable(true);

        // the web application's own key (the addresses of both in its certificate), trusted by copies of the
        // HA services' trust store; it trusts the HA services' key in turn (client authentication)
        Properties passwords = new Properties();
        try (FileInputStream in = new FileInputStream("config/keystore.properties")) {
            passwords.load(in);
        }
        // The HA key store's password, taken from the same properties file that is copied into
        // each service's config.
        char[] haPass = passwords.getProperty("keystore.ha.password").toCharArray();
        char[] webPass = "web-stand-in".toCharArray();
        File webStore = new File(PAIR, "web_keystore");
        // A 2048-bit RSA key whose certificate names both loopback addresses as IP subject
        // alternative names, so it matches whichever address a service dials.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "web",
            "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=web", "-ext", "san=ip:" + PRIMARY_IP + ",ip:" + STANDBY_IP,
            "-keystore", webStore.getPath(), "-storepass", new String(webPass), "-noprompt").inheritIO().start();
        // A non-zero exit status fails setup before any service is started.
        assertEquals(0, keytool.waitFor());
        KeyStore webKeys = load(webStore, webPass);
        KeyStore webTrust = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) initialises an empty store, which is needed before entries can be set.
        webTrust.load(null, null);
        // Trusts the certificate under alias "ha" of the HA key store, so the services pass client
        // authentication.
        webTrust.setCertificateEntry("ha", load(new File("ha_keystore"), haPass).getCertificate("ha"));
        for (File dir : new File[] {PRIMARY, STANDBY}) {
            // Reloaded for each folder, so each copy starts from the original trust store plus the
            // web certificate. The result is written next to the ha_keystore that start copies.
            KeyStore trust = load(new File("ha_truststore"), passwords.getProperty("truststore.ha.password").toCharArray());
            trust.setCertificateEntry("web", webKeys.getCertificate("web"));
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "ha_truststore"))) {
                trust.store(out, passwords.getProperty("truststore.ha.password").toCharArray());
            }
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(webKeys, webPass);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(webTrust);
        // One TLSv1.2 context serves the registries and exports of both addresses.
        SSLContext webTls = SSLContext.getInstance("TLSv1.2");
        webTls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        for (String ip : new String[] {PRIMARY_IP, STANDBY_IP}) {
            // The same client factory goes with the registry and with the exported object, so
            // their stubs hand it to the callers.
            ClientSocketFactory csf = new ClientSocketFactory(true);
            RMIServerSocketFactory ssf = new WebServerSocketFactory(webTls, ip);
            // Set before each pass's registry and export, so the stubs made in that pass name this
            // address rather than the other one.
            System.setProperty("java.rmi.server.hostname", ip);
            // Two registries on one port, which works only because each server socket factory
            // binds its own address.
            Registry registry = LocateRegistry.createRegistry(11098, csf, ssf);
            webRegistries.add(registry);
            WebStandIn standIn = new WebStandIn();
            webs.put(ip, standIn);
            // Exported on 11098 with the same factories, so it shares the registry's listener and
            // answers at the address's port 11098.
            registry.bind("DualHostSwitchService", UnicastRemoteObject.exportObject(standIn, 11098, csf, ssf));
        }

        primary = start(PRIMARY, true, PRIMARY_IP, STANDBY_IP);
        waitFor("the primary's management RMI", () -> manage(PRIMARY_IP) != null);
        // Launched only once the primary's management registry answers, so the primary is up
        // before the standby starts.
        standby = start(STANDBY, false, STANDBY_IP, PRIMARY_IP);
        waitFor("the standby's management RMI", () -> manage(STANDBY_IP) != null);
    }

    @AfterClass
    public static void stopPair() throws Exception {
        // Waits up to 10 seconds for each process. If test f already stopped standby, the wait
        // returns at once.
        for (Process process : new Process[] {primary, standby}) {
            if (process != null) {
                process.destroy();
                process.waitFor(10, TimeUnit.SECONDS);
            }
        }
        for (Registry registry : webRegistries) {
            // true unexports even while calls are in progress, so the RMI listeners of port 11098
            // close.
            UnicastRemoteObject.unexportObject(registry, true);
        }
        for (WebStandIn web : webs.values()) {
            UnicastRemoteObject.unexportObject(web, true);
        }
    }

    @Test
    public void a_heartbeatIsSeenOnBoth() throws Exception {
        for (String ip : new String[] {PRIMARY_IP, STANDBY_IP}) {
            // Asks the message service on port 11089. find throws while the heartbeat entry is
            // missing, and waitFor treats that as not yet.
            waitFor("the heartbeat of " + ip + " answered", () -> "up".equals(find(message(ip).getMonitorInfoList(), "heartbeat").getRemoteStatus()));
        }
    }

    @Test
    public void b_databaseMonitorChecksMariaDbAndReportsTheMissingReplica() throws Exception {
        // database.cycle is 2 s, so several rounds may pass before all five statuses are as
        // expected; databaseHA down is expected because no replica runs.
        waitFor("the database checks of both", () -> {
            List<MonitorInfo> checked = manage(PRIMARY_IP).getMonitorInfoList();
            return "up".equals(find(checked, "database.1").getLocalStatus()) && "up".equals(find(checked, "database.1").getRemoteStatus())
                && "up".equals(find(checked, "database.2").getLocalStatus()) && "up".equals(find(checked, "database.2").getRemoteStatus())
                && "down".equals(find(checked, "databaseHA").getLocalStatus());
        });
        List<MonitorInfo> infos = manage(PRIMARY_IP).getMonitorInfoList();
        assertEquals("lego", find(infos, "database.1").getLocalConfig());
        assertEquals("collector", find(infos, "database.2").getLocalConfig());
        // no replica is set up here (databaseHA down): both services raise the database HA alarm at the primary's
        // web application
        List<String> alarms = new ArrayList<String>();
        // Two calls are taken, one expected from each service. Their order is not fixed, so the
        // assertions check membership only.
        alarms.add(poll(webs.get(PRIMARY_IP)));
        alarms.add(poll(webs.get(PRIMARY_IP)));
        assertTrue(alarms.toString(), alarms.contains("sendAlarm {alarmId=0x0000000803240879, ip=127.0.0.21, isAlarm=true}"));
        assertTrue(alarms.toString(), alarms.contains("sendAlarm {alarmId=0x0000000803240879, ip=127.0.0.22, isAlarm=true}"));
    }

    @Test
    public void c_watchedFileReachesThePeer() throws Exception {
        File sent = new File(PRIMARY, WATCHED + "ha-pair.properties");
        File received = new File(STANDBY, WATCHED + "ha-pair.properties");
        // file.cycle is 1 s; the standby copy is expected at the same relative path, with the same
        // text.
        write(sent, "written=on the primary\n");
        waitFor("the file on the standby", () -> received.isFile() && "written=on the primary\n".equals(FileUtils.readFileToString(received, StandardCharsets.UTF_8)));
    }

    @Test
    public void d_managementAnswersTheWebApplicationsHaScreen() throws Exception {
        // the calls of 011's HaMonitorAction.getHAInfo
        ManageService manage = manage(PRIMARY_IP);
        assertTrue(manage.checkHaRunning());
        List<MonitorInfo> infos = manage.getMonitorInfoList();
        MonitorInfo role = find(infos, "haRole");
        assertEquals("primary", role.getLocalStatus());
        assertEquals("standby", role.getRemoteStatus());
        MonitorInfo heartbeat = find(infos, "heartbeat");
        assertEquals(PRIMARY_IP, heartbeat.getLocalConfig());
        assertEquals(STANDBY_IP, heartbeat.getRemoteConfig());
        // Switching is allowed only once the pair has settled, so the condition is polled instead
        // of asserted once.
        waitFor("switch allowed", manage::isAbleToSwitch);
    }

    @Test
    public void e_switchOverFromTheHaScreenReachesTheWebApplication() throws Exception {
        // 011's HaMonitorAction.switchHA: the primary has the standby take over and steps down
        assertEquals(STANDBY_IP + ";true", manage(PRIMARY_IP).switchHa());
        waitFor("the standby as primary", () -> "primary".equals(find(manage(STANDBY_IP).getMonitorInfoList(), "haRole").getLocalStatus()));
        assertEquals("standby", find(manage(PRIMARY_IP).getMonitorInfoList(), "haRole").getLocalStatus());
        // Announced to the web application at the new primary's address, with the old primary's
        // address first.
        assertEquals("modifyOnPassive 127.0.0.21 127.0.0.22", poll(webs.get(STANDBY_IP)));
    }

    @Test
    public void f_standbyTakesOverWhenThePrimaryStops() throws Exception {
        // the primary now is the service of 127.0.0.22
        standby.destroy();
        // waitFor with a timeout returns true only if the process ended within 10 s.
        assertTrue(standby.waitFor(10, TimeUnit.SECONDS));
        waitFor("127.0.0.21 as primary", () -> "primary".equals(find(manage(PRIMARY_IP).getMonitorInfoList(), "haRole").getLocalStatus()));
        assertEquals("modifyOnPassive 127.0.0.22 127.0.0.21", poll(webs.get(PRIMARY_IP)));
    }

    @Test
    public void g_serviceMonitorsOfTheNewPrimariesRanTheStartScript() throws Exception {
        for (File dir : new File[] {STANDBY, PRIMARY}) {
            File ran = new File(dir, "services.log");
            // Each start script appends "startup" to services.log in the working directory it runs
            // in.
            waitFor("startup.sh in " + dir, () -> ran.isFile() && FileUtils.readFileToString(ran, StandardCharsets.UTF_8).contains("startup"));
        }
    }

    private static Process start(File dir, boolean haPrimary, String local, String remote) throws IOException {
        // Values for these keys replace the ones in the copied config.txt; a key that config.txt
        // lacks is not added.
        Map<String, String> settings = new HashMap<String, String>();
        settings.put("haPair", "true");
        settings.put("haPrimary", String.valueOf(haPrimary));
        settings.put("autoSwitch", "true");
        settings.put("managerIp.local", local);
        settings.put("managerIp.remote", remote);
        settings.put("heartbeat.local", local);
        settings.put("heartbeat.remote", remote);
        settings.put("heartbeat.cycle", "1");
        // Two missed 1-second heartbeats count as failure, so a stopped peer is noticed within
        // seconds.
        settings.put("heartbeat.maxFailedTimes", "2");
        settings.put("database.cycle", "2");
        settings.put("file.cycle", "1");
        // the services it looks for (MariaDB under the install's mysqld_safe, the web application in
        // Tomcat6, the collector) don't run here under those names: 100 failed rounds of 5 s before the
        // primary hands over on that account
        settings.put("service.cycle", "5");
        settings.put("service.maxFailedTimes", "100");
        // "./" makes the service's working folder (dir, set below) its install.
        settings.put("install.path", "./");
        File config = new File(dir, "config");
        FileUtils.copyDirectory(new File("config"), config);
        StringBuilder text = new StringBuilder();
        for (String line : Files.readAllLines(new File(config, "config.txt").toPath(), StandardCharsets.UTF_8)) {
            // The key is the text before the first '='. Lines without '=' get the empty key, which
            // settings never holds, so they are copied unchanged. For example, a line
            // "heartbeat.cycle=30" becomes "heartbeat.cycle=1".
            String key = line.contains("=") ? line.substring(0, line.indexOf('=')) : "";
            text.append(settings.containsKey(key) ? key + "=" + settings.get(key) : line).append('\n');
        }
        write(new File(config, "config.txt"), text.toString());
        // Each folder gets its own copy of the key store, beside the trust store written in
        // startPair.
        Files.copy(new File("ha_keystore").toPath(), new File(dir, "ha_keystore").toPath(), StandardCopyOption.REPLACE_EXISTING);
        new File(dir, WATCHED).mkdirs();
        for (String script : new String[] {"startup", "shutdown"}) {
            File file = new File(dir, "engineering/tools/" + script + ".sh");
            // Each script only appends its name to services.log, so test g can see which ones ran.
            write(file, "#!/bin/sh\necho " + script + " >> services.log\n");
            file.setExecutable(true);
        }

        List<String> command = new ArrayList<String>();
        // setsid starts the JVM in a new session, the session the ps wrapper limits its listing
        // to, so each service sees only its own descendants.
        command.add("setsid");
        command.add(System.getProperty("java.home") + "/bin/java");
        // Only --add-... options of the test JVM are passed on, giving the service the same module
        // access; other JVM options are left out.
        for (String option : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
            if (option.startsWith("--add-")) {
                command.add(option);
            }
        }
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("com.hs.ha.HaMain");
        // Both output streams go to console.log in the service's folder.
        ProcessBuilder builder = new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
            .redirectOutput(new File(dir, "console.log"));
        // Canonical path, since the service's working directory differs from the test's.
        builder.environment().put("SEC_HOME", dir.getCanonicalPath());
        // The wrapper folder comes first on PATH, so "ps" resolves to the wrapper.
        builder.environment().put("PATH", new File(PAIR, "bin").getCanonicalPath() + ":" + System.getenv("PATH"));
        return builder.start();
    }

    private static KeyStore load(File file, char[] password) throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(file)) {
            store.load(in, password);
        }
        return store;
    }

    private static ManageService manage(String ip) {
        try {
            // Port 11088 is the management registry. Any failure, such as a registry not yet up,
            // yields null, which waitFor conditions test for.
            return (ManageService) LocateRegistry.getRegistry(ip, 11088).lookup("manageService");
        } catch (Exception e) {
            return null;
        }
    }

    private static PairMessageService message(String ip) throws Exception {
        // Unlike manage, failures propagate here; waitFor catches them as not yet.
        return (PairMessageService) LocateRegistry.getRegistry(ip, 11089).lookup("messageService");
    }

    private static MonitorInfo find(List<MonitorInfo> infos, String name) {
        for (MonitorInfo info : infos) {
            if (name.equals(info.getName())) {
                return info;
            }
        }
        // Thrown as AssertionError rather than returning null, so the message shows the whole
        // list; waitFor catches it too.
        throw new AssertionError(name + " not in " + infos);
    }

    private static String poll(WebStandIn web) throws InterruptedException {
        // Waits up to 30 seconds. Each call is taken from the queue, so successive polls see
        // successive calls.
        String call = web.calls.poll(30, TimeUnit.SECONDS);
        if (call == null) {
            fail("no call reached the web application");
        }
        return call;
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // 30-second deadline, with the condition tried every 200 ms.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception | AssertionError e) {
                // not yet
            }
            Thread.sleep(200);
        }
        fail("waited in vain for " + what);
    }

    private static void write(File file, String text) throws IOException {
        // Creates missing parent folders, as for engineering/tools and the watched folder.
        file.getParentFile().mkdirs();
        FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
    }
}
