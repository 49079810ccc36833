package com.hs.atic.collector.init;

import static org.junit.Assert.assertTrue;

import com.hs.atic.collector.db.DBConnPool;

import java.io.File;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceStandIn;

/**
 * The statistics that the collector sums over its period (FlowThreadPeriod, DnsThreadPeriod of
 * conf/event.conf, 5 minutes as shipped), on a copy of its working folder whose settings make the
 * period 10 s and the devices' report cycle 5 s: a collector started as README starts it (a process
 * of its own, in the copy, with free ports of this machine and no JMX) on the database of setup.sh.
 * The flow and the DNS defence logs of port 9110 end in their period's rows. (The NFA flow and the
 * DNS statistics and top-N are summed over cycles of fixed length, 70 s and 80 s, before their
 * period: they take longer than a test may.)
 */
public class CollectorStatisticsTest {

    private static final File COPY = new File("../../target/collector-statistics");

    private static final File HOME = new File(COPY, "antiddos_collector");

    private static Process collector;

    private static int port;

    private static long start;

    @BeforeClass
    public static void startCollectorOnACopy() throws Exception {
        FileUtils.deleteDirectory(COPY);
        for (String folder : new String[] {"conf", "cert", "tables"}) {
            FileUtils.copyDirectory(new File(folder), new File(HOME, folder));
        }
        Files.createSymbolicLink(new File(COPY, "bin").toPath(), new File("../bin").getAbsoluteFile().toPath());
        // the daily summary starts from today (nothing to sum) when its state file is missing
        Files.delete(new File(HOME, "conf/DailySummary.conf").toPath());
        port = freeUdpPort();
        Path settings = new File(HOME, "conf/event.conf").toPath();
        String conf = new String(Files.readAllBytes(settings), StandardCharsets.UTF_8)
                .replaceAll("(?m)^CollectorRmiPort=.*", "CollectorRmiPort=" + freeTcpPort())
                .replaceAll("(?m)^CollectorRmiServicePort=.*", "CollectorRmiServicePort=" + freeTcpPort())
                .replaceAll("(?m)^Port=.*", "Port=" + port).replaceAll("(?m)^NfaPort=.*", "NfaPort=" + freeUdpPort())
                .replaceAll("(?m)^PcapPort=.*", "PcapPort=" + freeUdpPort())
                .replaceAll("(?m)^FlowThreadPeriod=.*", "FlowThreadPeriod=10000")
                .replaceAll("(?m)^DnsThreadPeriod=.*", "DnsThreadPeriod=10000")
                .replaceAll("(?m)^deviceLogReportCycle=.*", "deviceLogReportCycle=5")
                .replaceAll("(?m)^html_adaptor_start=.*", "html_adaptor_start=0");
        Files.write(settings, conf.getBytes(StandardCharsets.UTF_8));

        List<String> command = new ArrayList<String>();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.add("-Djava.rmi.server.hostname=127.0.0.1");
        command.addAll(Arrays.asList("--add-exports=java.rmi/sun.rmi.registry=ALL-UNNAMED",
                "--add-exports=java.base/sun.security.action=ALL-UNNAMED", "--add-opens=java.base/java.lang=ALL-UNNAMED",
                "--add-opens=java.base/java.io=ALL-UNNAMED", "--add-opens=java.base/java.util=ALL-UNNAMED",
                "--add-opens=java.base/java.util.concurrent=ALL-UNNAMED", "--add-opens=java.rmi/sun.rmi.transport=ALL-UNNAMED"));
        command.add("-cp");
        command.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
        command.add("com.hs.atic.collector.init.Main");
        ProcessBuilder builder = new ProcessBuilder(command).directory(HOME).redirectErrorStream(true)
                .redirectOutput(new File(COPY, "collector.out"));
        builder.environment().put("LOGCENTER_ROOT", COPY.getCanonicalPath());
        start = System.currentTimeMillis() / 1000;
        collector = builder.start();
        File log = new File(HOME, "log/collector.log");
        assertTrue(poll(() -> log.isFile()
                && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("collector start OK !")));
    }

    @AfterClass
    public static void stopCollector() throws Exception {
        if (null != collector) {
            collector.destroy();
            collector.waitFor(10, TimeUnit.SECONDS);
        }
    }

    /**
     * The stand-in's flow of its address and the DNS defence of its domain, sent each second, are
     * summed over the period into the address's in-flow and flow sum rows and the DNS defence rows.
     */
    @Test
    public void flowAndDnsDefenceAreSummedOverThePeriod() throws Exception {
        byte[] flow = DeviceStandIn.log("flow", 7);
        byte[] dnsDefend = DeviceStandIn.log("dnsdefend", 7);
        String address = "ZONE_IP = '" + DeviceStandIn.ADDRESS + "' AND ALL_PPS > 0";
        assertTrue(poll(() -> {
            DeviceStandIn.send("127.0.0.1", port, flow);
            DeviceStandIn.send("127.0.0.1", port, dnsDefend);
            return rows("ATIC_IP_IN", address) && rows("ATIC_IP_FLOW_SUM", address)
                    && rows("ATIC_DNS_DEFEND", "DNS_NAME = '" + DeviceStandIn.DOMAIN + "'");
        }));
    }

    /** Whether the table has rows of the period since the start that match the condition. */
    private static boolean rows(String table, String condition) throws Exception {
        try (Connection con = DBConnPool.getConnection();
                PreparedStatement st = con.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE LOG_TIME >= ? AND "
                        + condition)) {
            st.setLong(1, start - 20);
            try (ResultSet rs = st.executeQuery()) {
                rs.next();
                return rs.getLong(1) > 0;
            }
        }
    }

    private static int freeUdpPort() throws IOException {
        try (DatagramSocket socket = new DatagramSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static int freeTcpPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Polls for up to 30 s. */
    private static boolean poll(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 30; i++) {
            if (check.call()) {
                return true;
            }
            Thread.sleep(1000);
        }
        return false;
    }
}
