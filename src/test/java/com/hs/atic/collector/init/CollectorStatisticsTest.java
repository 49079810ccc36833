package com.hs.atic.collector.init;

import static org.junit.Assert.assertEquals;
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
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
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
 * The flow and the DNS defence logs of port 9110 end in their period's rows. The business log, the
 * DNS statistics and top-N, the NFA flow and a cleaning device's attack are summed over cycles of
 * fixed length (64 s to 80 s) before their period: the stand-in sends them once at the start, and
 * their tests wait for the cycles together. The collector runs in a time zone where it is one
 * o'clock, the hour of its anomaly counts.
 */
public class CollectorStatisticsTest {

    private static final File COPY = new File("../../target/collector-statistics");

    private static final File HOME = new File(COPY, "antiddos_collector");

    private static Process collector;

    private static int port;

    /** The NFA device that sends its flow to the NFA port (a managed device of its own). */
    private static final String NFA = "127.0.0.6";

    private static int nfaPort;

    private static long start;

    /** The address of the alert of the day before, and the start of the collector's day. */
    private static final String ANOMALY = "10.1.1.99";

    private static long midnight;

    @BeforeClass
    public static void startCollectorOnACopy() throws Exception {
        // Starting from an empty copy keeps an earlier run's log/collector.log from passing the
        // start check below. It also frees the bin link's place, which createSymbolicLink would
        // otherwise refuse.
        FileUtils.deleteDirectory(COPY);
        for (String folder : new String[] {"conf", "cert", "tables"}) {
            FileUtils.copyDirectory(new File(folder), new File(HOME, folder));
        }
        Files.createSymbolicLink(new File(COPY, "bin").toPath(), new File("../bin").getAbsoluteFile().toPath());
        // the daily summary starts from today (nothing to sum) when its state file is missing
        Files.deleteIfExists(new File(HOME, "conf/DailySummary.conf").toPath());
        port = freeUdpPort();
        nfaPort = freeUdpPort();
        Path settings = new File(HOME, "conf/event.conf").toPath();
        // Each pattern is anchored at a line's start, so "^Port=" leaves NfaPort= and PcapPort=
        // alone. A key missing from the file is not added, and the shipped value then stands. The
        // periods are in milliseconds (10000 = 10 s).
        String conf = new String(Files.readAllBytes(settings), StandardCharsets.UTF_8)
                .replaceAll("(?m)^CollectorRmiPort=.*", "CollectorRmiPort=" + freeTcpPort())
                .replaceAll("(?m)^CollectorRmiServicePort=.*", "CollectorRmiServicePort=" + freeTcpPort())
                .replaceAll("(?m)^Port=.*", "Port=" + port).replaceAll("(?m)^NfaPort=.*", "NfaPort=" + nfaPort)
                .replaceAll("(?m)^PcapPort=.*", "PcapPort=" + freeUdpPort())
                .replaceAll("(?m)^FlowThreadPeriod=.*", "FlowThreadPeriod=10000")
                .replaceAll("(?m)^DnsThreadPeriod=.*", "DnsThreadPeriod=10000")
                .replaceAll("(?m)^BizThreadPeriod=.*", "BizThreadPeriod=10000")
                .replaceAll("(?m)^deviceLogReportCycle=.*", "deviceLogReportCycle=5")
                .replaceAll("(?m)^html_adaptor_start=.*", "html_adaptor_start=0");
        Files.write(settings, conf.getBytes(StandardCharsets.UTF_8));
        // what the web application gave the collector: the NFA device with the default business of
        // its zone, and a service learning task of the stand-in's zone on the stand-in (kept in the
        // task table, which the collector resumes at its start)
        sql("REPLACE INTO ATIC_DEVICE (MO_ID, DEVICE_IP, LOG_IP, DEVICE_TYPE) VALUES (9114, ?, ?, 1)", NFA, NFA);
        sql("DELETE FROM ATIC_DEFAULT_BIZ_RELATION WHERE DEVICE_IP = ?", NFA);
        sql("INSERT INTO ATIC_DEFAULT_BIZ_RELATION (DEVICE_IP, ZONE_ID, DIRECTION, BIZ_ID) VALUES (?, ?, 1, ?)", NFA,
                DeviceStandIn.ZONE, DeviceStandIn.BIZ);
        // Learned business of earlier runs is removed, so only this run's learning can pass
        // businessIsLearnedByTheTaskOfItsZone.
        sql("DELETE FROM ATIC_SERVICE_LEARNING_TASK WHERE ZONE_ID = ?", DeviceStandIn.ZONE);
        sql("DELETE FROM ATIC_BIZ_INFO WHERE ZONE_ID = ?", DeviceStandIn.ZONE);
        // The task runs from now for an hour, in epoch seconds. It has to be in the table before
        // the collector starts, since the collector resumes tasks only then.
        sql("INSERT INTO ATIC_SERVICE_LEARNING_TASK (ZONE_ID, DEVICE_IP, START_TIME, END_TIME) VALUES (?, '127.0.0.1', ?, ?)",
                DeviceStandIn.ZONE, System.currentTimeMillis() / 1000, System.currentTimeMillis() / 1000 + 3600);

        // the anomaly counts run at one o'clock of the collector's time zone: a zone where it is one
        // o'clock now, and an alert of the day before there that they count
        ZoneOffset zone = ZoneOffset.ofHours(Math.floorMod(1 - LocalTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12);
        midnight = LocalDate.now(zone).atStartOfDay(zone).toEpochSecond();
        // These deletes keep the counts at exactly 1 when the test runs again.
        sql("DELETE FROM ATIC_IP_ANOMALY_TIMES_H WHERE ZONE_IP = ?", ANOMALY);
        sql("DELETE FROM ATIC_IP_ANOMALY_TIMES_D WHERE ZONE_IP = ?", ANOMALY);
        sql("DELETE FROM ATIC_IP_ATTACK_EXACT_LOG WHERE ZONE_IP = ?", ANOMALY);
        // The alert starts at noon of the day before (midnight - 43200) and ends 60 s later. Its
        // PKID is that day's midnight, so one run a day reuses the same key after the delete
        // above.
        sql("INSERT INTO ATIC_IP_ATTACK_EXACT_LOG (PKID, DEVICE_IP, DIRECTION, DEVICE_TYPE, ZONE_ID, ZONE_IP,"
                + " START_TIME_ALERT, START_TIME_ATTACK, END_TIME, ATTACK_TYPE) VALUES (?, '127.0.0.1', 1, 1, ?, ?, ?, 0, ?, ?)",
                midnight, DeviceStandIn.ZONE, ANOMALY, midnight - 43200, midnight - 43140, DeviceStandIn.TCP_ABNORMAL);

        List<String> command = new ArrayList<String>();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.add("-Djava.rmi.server.hostname=127.0.0.1");
        // A zero offset has the id "Z", which this turns into plain "GMT". Other offsets give ids
        // such as "GMT+10:00" or "GMT-05:00".
        command.add("-Duser.timezone=GMT" + zone.getId().replace("Z", ""));
        command.addAll(Arrays.asList("--add-exports=java.rmi/sun.rmi.registry=ALL-UNNAMED",
                "--add-exports=java.base/sun.security.action=ALL-UNNAMED", "--add-opens=java.base/java.lang=ALL-UNNAMED",
                "--add-opens=java.base/java.io=ALL-UNNAMED", "--add-opens=java.base/java.util=ALL-UNNAMED",
                "--add-opens=java.base/java.util.concurrent=ALL-UNNAMED", "--add-opens=java.rmi/sun.rmi.transport=ALL-UNNAMED"));
        command.add("-cp");
        // Surefire's test class path is used when Surefire runs the test, and this JVM's own class
        // path otherwise.
        command.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
        command.add("com.hs.atic.collector.init.Main");
        ProcessBuilder builder = new ProcessBuilder(command).directory(HOME).redirectErrorStream(true)
                .redirectOutput(new File(COPY, "collector.out"));
        builder.environment().put("LOGCENTER_ROOT", COPY.getCanonicalPath());
        // This is in seconds and taken before the process starts. rows() and the disk check
        // compare against it.
        start = System.currentTimeMillis() / 1000;
        collector = builder.start();
        File log = new File(HOME, "log/collector.log");
        assertTrue(poll(30, () -> log.isFile()
                && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("collector start OK !")));
        // These are sent only once. Their cycles are 64 s to 80 s, which is why their tests poll
        // for up to 150 s.
        for (String type : new String[] {"biz", "dnsstat", "srctopn", "contenttopn", "cleanattack"}) {
            DeviceStandIn.send("127.0.0.1", port, DeviceStandIn.log(type, 7));
        }
        DeviceStandIn.send(NFA, "127.0.0.1", nfaPort, DeviceStandIn.log("nfaflow", 7));
    }

    @AfterClass
    public static void stopCollector() throws Exception {
        // This is null when the setup failed before the start. The result of the 10 s wait is not
        // checked.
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
        // Each poll sends the logs again, one per second, so every 10 s period has something to
        // sum.
        byte[] flow = DeviceStandIn.log("flow", 7);
        byte[] dnsDefend = DeviceStandIn.log("dnsdefend", 7);
        String address = "ZONE_IP = '" + DeviceStandIn.ADDRESS + "' AND TOTAL_PPS > 0";
        assertTrue(poll(30, () -> {
            DeviceStandIn.send("127.0.0.1", port, flow);
            DeviceStandIn.send("127.0.0.1", port, dnsDefend);
            return rows("ATIC_IP_IN", address) && rows("ATIC_IP_FLOW_SUM", address)
                    && rows("ATIC_DNS_DEFEND", "DNS_NAME = '" + DeviceStandIn.DOMAIN + "'");
        }));
    }

    /**
     * The business flows and the forwarded traffic of the stand-in's flow log are summed over the
     * period into the address's business rows (with the UDP DNS flow's user-defined request types)
     * and forwarded peak rows.
     */
    @Test
    public void businessAndForwardedFlowsAreSummedOverThePeriod() throws Exception {
        byte[] flow = DeviceStandIn.log("flow", 7);
        String address = "ZONE_IP = '" + DeviceStandIn.ADDRESS + "' AND BIZ_ID = " + DeviceStandIn.BIZ;
        assertTrue(poll(30, () -> {
            DeviceStandIn.send("127.0.0.1", port, flow);
            return rows("ATIC_IP_BIZ_HTTP", address + " AND TOTAL_PPS > 0 AND GET_PPS > 0")
                    && rows("ATIC_IP_BIZ_UDP_DNS_MAX", address + " AND REQUEST_PPS > 0 AND TTL_DENIED_PPS > 0")
                    && rows("ATIC_IP_USERDEF_DNS_TYPE", address + " AND TYPE_CODE > 0 AND CODE_VALUE > 0")
                    && rows("ATIC_IP_FORWARD_MAX", address + " AND TOTAL_PPS > 0");
        }));
    }

    /**
     * The zone's own sums in the stand-in's flow log (a cleaning device's), inbound and outbound,
     * are summed over the period into the zone's flow rows, with its dropped flow, as is the
     * address's dropped flow.
     */
    @Test
    public void zoneSumsAndDroppedFlowsAreSummedOverThePeriod() throws Exception {
        byte[] flow = DeviceStandIn.log("flow", 7);
        String zone = "ZONE_ID = " + DeviceStandIn.ZONE + " AND DEVICE_TYPE = 0 AND TOTAL_PPS > 0";
        assertTrue(poll(30, () -> {
            DeviceStandIn.send("127.0.0.1", port, flow);
            return rows("ATIC_ZONE_FLOW_SUM", zone + " AND DIRECTION = 1") && rows("ATIC_ZONE_FLOW_SUM", zone + " AND DIRECTION = 2")
                    && rows("ATIC_ZONE_FLOW_SUM_DROP", zone) && rows("ATIC_ZONE_IN", zone)
                    && rows("ATIC_IP_DROP", "ZONE_IP = ? AND TOTAL_PPS > 0", DeviceStandIn.ADDRESS);
        }));
    }

    /** The attack that a cleaning device reports on the address is summed over its cycle into its attack flow. */
    @Test
    public void cleaningDevicesAttackIsSummedIntoItsAttackFlow() throws Exception {
        assertTrue(poll(150, () -> rows("ATIC_IP_ATTACK_FLOW", "ZONE_IP = ? AND ATTACK_TYPE = ? AND DEVICE_TYPE = 0",
                DeviceStandIn.ADDRESS, DeviceStandIn.TCP_ABNORMAL)));
    }

    /**
     * At one o'clock the alerts of the day before are counted by the hour and for the day, and the
     * day counted is kept as the counts' mark.
     */
    @Test
    public void anomaliesOfTheDayBeforeAreCountedAtOneOClock() throws Exception {
        assertTrue(poll(30, () -> count("SELECT COUNT(*) FROM ATIC_SYSTEM_CONF WHERE SYS_VAR IN ('hour_count_time',"
                + " 'day_count_time') AND SYS_VALUE = ?", String.valueOf(midnight)) == 2));
        String counted = " WHERE LOG_TIME = ? AND ZONE_IP = ? AND ATTACK_TYPE = ? AND ALERT_TIMES = 1";
        // The hour row is the alert's hour, noon of the day before, and the day row is that day's
        // start (midnight - 86400).
        assertEquals(1, count("SELECT COUNT(*) FROM ATIC_IP_ANOMALY_TIMES_H" + counted, midnight - 43200, ANOMALY,
                DeviceStandIn.TCP_ABNORMAL));
        assertEquals(1, count("SELECT COUNT(*) FROM ATIC_IP_ANOMALY_TIMES_D" + counted, midnight - 86400, ANOMALY,
                DeviceStandIn.TCP_ABNORMAL));
    }

    /** The collector's monitor keeps its disks' figures, once a minute (for the web application's heartbeat). */
    @Test
    public void monitorKeepsTheCollectorsDiskFigures() throws Exception {
        // The wait is 70 s: the monitor writes once a minute, plus a margin.
        assertTrue(poll(70, () -> count("SELECT COUNT(*) FROM ATIC_COLLECTOR_DISK WHERE MONITOR_TIME >= ? AND DISK_SIZE > 0",
                start) > 0));
    }

    /** The business that the stand-in reports on its address is learned by the task of its zone. */
    @Test
    public void businessIsLearnedByTheTaskOfItsZone() throws Exception {
        assertTrue(poll(150, () -> count("SELECT COUNT(*) FROM ATIC_BIZ_INFO WHERE DEVICE_IP = '127.0.0.1' AND ZONE_ID = ?"
                + " AND ZONE_IP = ? AND SERVICE_NAME = 'web_http_portal' AND DST_PORT = 8080 AND BIZ_PPS = 1500",
                DeviceStandIn.ZONE, DeviceStandIn.ADDRESS) > 0));
    }

    /** The DNS statistics of the domain, its sources among the top N and the domain among the top N. */
    @Test
    public void dnsStatisticsAndTopNAreStoredAfterTheirCycle() throws Exception {
        // The two top-N rows are checked once, after the statistics have appeared.
        assertTrue(poll(150, () -> rows("ATIC_STATIC_DNS_CACHE", "DNS_NAME = ? AND REQUEST_PPS = 300", DeviceStandIn.DOMAIN)));
        assertTrue(rows("ATIC_SRC_DNS_TOPN", "SRC_IP = '192.0.2.9' AND REQUEST_PPS = 400"));
        assertTrue(rows("ATIC_DNS_TOPN", "DNS_NAME = ? AND REQUEST_PPS = 500", DeviceStandIn.DOMAIN));
    }

    /** The NFA device's flow of the address is summed over its cycle into the address's in-flow rows. */
    @Test
    public void nfaFlowIsSummedIntoTheInFlowRows() throws Exception {
        assertTrue(poll(150, () -> rows("ATIC_IP_IN", "DEVICE_IP = ? AND ZONE_IP = ? AND TOTAL_PPS = 9000", NFA,
                DeviceStandIn.ADDRESS)));
    }

    /** Whether the table has rows of the period since the start that match the condition. */
    private static boolean rows(String table, String condition, Object... params) throws Exception {
        List<Object> values = new ArrayList<Object>(Arrays.asList(params));
        // The start bound goes in front because LOG_TIME is the first placeholder. Rows stamped up
        // to 20 s (two 10 s periods) before the start still count.
        values.add(0, start - 20);
        return count("SELECT COUNT(*) FROM " + table + " WHERE LOG_TIME >= ? AND " + condition, values.toArray()) > 0;
    }

    private static long count(String query, Object... params) throws Exception {
        try (Connection con = DBConnPool.getConnection(); PreparedStatement st = prepare(con, query, params);
                ResultSet rs = st.executeQuery()) {
            // COUNT(*) always yields exactly one row.
            rs.next();
            return rs.getLong(1);
        }
    }

    private static void sql(String statement, Object... params) throws Exception {
        try (Connection con = DBConnPool.getConnection(); PreparedStatement st = prepare(con, statement, params)) {
            st.execute();
        }
    }

    private static PreparedStatement prepare(Connection con, String sql, Object... params) throws Exception {
        PreparedStatement st = con.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            st.setObject(i + 1, params[i]);
        }
        return st;
    }

    /**
     * Port 0 lets the system pick a free port. Closing the socket releases it for the collector.
     */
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

    /** Polls for up to the given seconds. */
    private static boolean poll(int seconds, Callable<Boolean> check) throws Exception {
        for (int i = 0; i < seconds; i++) {
            if (check.call()) {
                return true;
            }
            Thread.sleep(1000);
        }
        return false;
    }
}
