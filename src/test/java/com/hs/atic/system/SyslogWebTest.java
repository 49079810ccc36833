package com.hs.atic.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.bis.util.DevSyslogHoldManager;
import com.hs.lego.core.base.startup.WebApp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.ContextLoader;

/**
 * The devices' syslog jobs: the receiving settings, a device's syslog line received on the port they name
 * and shown in the device syslog list (a command) or the syslog linkage list (an anomaly), their details and
 * exports, and the daily purge.
 */
public class SyslogWebTest {

    /** the device that sends: a managed device on this machine, as the device jobs store it */
    private static final long DEVICE_MOID = 5005001L;

    /**
     * Shared by every test; set once before the class runs.
     */
    private static WebApp app;

    private static int udpPort;

    private static final int LINUX_PORT = 3514;

    /** UDP receiving on a free port, TCP off, through the settings job */
    @BeforeClass
    public static void receiveOnAFreePort() throws Exception {
        app = WebApp.get();
        int tcpPort;
        // Both sockets are open at once, so the two free ports differ, as the settings demand;
        // both are closed before the receiver takes them.
        try (DatagramSocket udp = new DatagramSocket(0); ServerSocket tcp = new ServerSocket(0)) {
            udpPort = udp.getLocalPort();
            tcpPort = tcp.getLocalPort();
        }
        // "0,1" turns TCP receiving off and UDP on, as the first test reads back.
        WebApp.Response saved = app.post("/atic/system/setSyslogReceiveConf.do", "checkboxParams", "0,1",
                "syslogReceiveConfEntity.tcpReceivePort", String.valueOf(tcpPort),
                "syslogReceiveConfEntity.udpReceivePort", String.valueOf(udpPort));
        // The whole response is the message, so a refused save shows why.
        assertEquals(saved.toString(), "success", saved.body);
    }

    /** the device of this machine leaves: the other jobs' threads don't take it for theirs */
    @AfterClass
    public static void deviceLeaves() throws Exception {
        // The row that deviceOnThisMachine inserted stays until every test of the class has run.
        jdbc().update("DELETE FROM t_atic_device WHERE moid = ?", DEVICE_MOID);
    }

    private static JdbcTemplate jdbc() throws Exception {
        return new JdbcTemplate(app.bean("dataSource", DataSource.class));
    }

    /** the receiver takes lines from the managed devices only: this machine is one */
    private static void deviceOnThisMachine() throws Exception {
        // the receiver learns the devices from the device service, whose devices' state needs the
        // resource service (the device stand-in's issue)
        Assume.assumeTrue("resourceService is a bean",
                app.inApplication(() -> ContextLoader.getCurrentWebApplicationContext().containsBean("resourceService")));
        // INSERT IGNORE lets each test call this; a row already there is kept as it is. The
        // address is the one send() uses as its source.
        jdbc().update("INSERT IGNORE INTO t_atic_device (moid, ip_address, name, device_type, ddos_type, cpu_number,"
                + " status, ftp_type, ftp_port, encrypt_type, unicom_switch_type, filter_define_state, restful_enable)"
                + " VALUES (?, '127.0.0.1', 'syslog-device', 0, 0, 1, 1, 0, 22, 0, 0, 0, 0)", DEVICE_MOID);
    }

    private static void send(String line) throws Exception {
        byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
        // Sent from the loopback address, so the sender matches the device stored at 127.0.0.1.
        try (DatagramSocket device = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // the receiver of an install on Linux (SEC_HOME, as the README starts it) listens on 3514 whatever
            // the settings say (SysLogServer)
            device.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), LINUX_PORT));
        }
    }

    /** sends the line until the query finds its row (the receiver learns new devices every 10 s) */
    private static Map<String, Object> sendUntilStored(String line, String query, Object arg) throws Exception {
        // 60 tries of 500 ms wait about 30 s, three of the receiver's 10 s rounds. Each try sends
        // again, since a line that arrives before the device is known is not stored.
        for (int i = 0; i < 60; i++) {
            send(line);
            Thread.sleep(500);
            List<Map<String, Object>> rows = app.rows(query, arg);
            if (!rows.isEmpty()) {
                return rows.get(0);
            }
        }
        throw new AssertionError("not stored: " + line);
    }

    /** downloads the file that an export answered with, once */
    private static String download(String action, WebApp.Response export) throws Exception {
        // downFileName is the name the export answered with.
        WebApp.Response file = app.get("/atic/system/" + action + ".do?exprotType=select&downFileName=" + export.body);
        assertEquals(200, file.status);
        // a file this session did not export (any more) is not given
        assertEquals("", app.get("/atic/system/" + action + ".do?downFileName=" + export.body).body);
        return file.body;
    }

    @Test
    public void receivingSettingsAreSavedAndShown() throws Exception {
        assertEquals("true", app.rows("SELECT SYS_VALUE FROM atic_system_conf WHERE SYS_VAR = 'enableUdpReceiveSyslog'")
                .get(0).get("SYS_VALUE"));
        WebApp.Response shown = app.get("/atic/system/showSyslogReceiveConf.do");
        assertTrue(shown.body, shown.body.contains("<td id=\"udpReceivePort\">" + udpPort + "</td>"));
        assertTrue(shown.body, shown.body.contains("<td id=\"enableTcpReceive\">false</td>"));
        // saved as shown: the stored choice, UDP receiving, stays on
        assertEquals("success", app.form(shown, "/atic/system/showSyslogReceiveConf.do", null).submit().body);
        assertEquals("true", app.rows("SELECT SYS_VALUE FROM atic_system_conf WHERE SYS_VAR = 'enableUdpReceiveSyslog'")
                .get(0).get("SYS_VALUE"));
        // the two ports must differ: nothing is saved
        WebApp.Response equal = app.post("/atic/system/setSyslogReceiveConf.do", "checkboxParams", "1,1",
                "syslogReceiveConfEntity.tcpReceivePort", "7514", "syslogReceiveConfEntity.udpReceivePort", "7514");
        assertEquals("PORT_EQUAL", equal.body);
        // The refused save left the port that the class setup stored.
        assertEquals(String.valueOf(udpPort), app.rows(
                "SELECT SYS_VALUE FROM atic_system_conf WHERE SYS_VAR = 'udpReceiveSyslogPort'").get(0).get("SYS_VALUE"));
    }

    @Test
    public void aDeviceCommandLogIsListedShownAndExported() throws Exception {
        deviceOnThisMachine();
        // the list's search takes a command of at most 31 characters
        String mark = "display syslog-" + Long.toString(System.nanoTime(), 36);
        // a line that no rule reads is not stored; the one after it is
        String unread = "<189>Dec 12 2026 15:00:00 standin OTHER: " + mark;
        send(unread);
        Map<String, Object> row = sendUntilStored("<189>Dec 12 2026 15:00:00 standin CMDLOG: task=vty0, ip=192.0.2.7,"
                + " vrf=-, user=tester, command=\"" + mark + "\"", "SELECT * FROM t_atic_dev_syslog WHERE command = ?", mark);
        // dev_ip comes from the sender's address, not from the line's text; terminal_ip comes from
        // its ip= field.
        assertEquals("127.0.0.1", row.get("dev_ip"));
        assertEquals("192.0.2.7", row.get("terminal_ip"));
        assertEquals("tester", row.get("user"));
        // The receiver matched the sender's address to the device inserted above.
        assertEquals(DEVICE_MOID, ((Number) row.get("device_id")).longValue());
        // detail holds the whole line as received, so no row holds the unread line.
        assertTrue(app.rows("SELECT id FROM t_atic_dev_syslog WHERE detail = ?", unread).isEmpty());
        String id = String.valueOf(row.get("id"));

        // mark has at most 15 + 13 = 28 characters, since nanoTime in base 36 has at most 13
        // digits; that is within the search's 31. Its space goes as '+' in the query string.
        WebApp.Response list = app.get("/atic/system/viewDevSyslog.do?pageSize=50&devSendSysLogForm.command="
                + mark.replace(' ', '+'));
        assertEquals(200, list.status);
        assertTrue(list.body, list.body.contains(mark));
        WebApp.Response detail = app.get("/atic/system/viewDevSysDetail.do?idStr=" + id);
        assertTrue(detail.body, detail.body.contains("CMDLOG: task=vty0"));
        // idStr is a list of ids, each followed by a comma.
        WebApp.Response export = app.post("/atic/system/exportSelDevLog.do", "idStr", id + ",");
        assertTrue(export.body, export.body.matches("DeviceLogs_\\d+\\.csv"));
        String csv = download("downloadDevLog", export);
        // the device's own time of the line, then where it came from and what was given
        assertTrue(csv, csv.contains(" 2026-12-12 15:00:00, 127.0.0.1, 192.0.2.7, vty0, tester, -, " + mark));
    }

    @Test
    public void aDeviceAnomalyIsListedInTheSyslogLinkage() throws Exception {
        deviceOnThisMachine();
        // nanoTime keeps the id apart from rows that earlier runs left in the same database.
        String anomalyId = "a" + System.nanoTime();
        Map<String, Object> row = sendUntilStored("<188>Dec 12 2026 15:01:00 standin ANOMALY: id=" + anomalyId
                + ", created=2026-12-12T15:00:30, updated=2026-12-12T15:01:00, type=flood, subtype=syn-flood,"
                + " severity=high, status=Ongoing, direction=in, current=90000, threshold=10000, unit=pps,"
                + " dstip=198.51.100.9, dstport=80, srcip=203.0.113.5, srcport=1234, protocol=tcp",
                "SELECT * FROM t_atic_nfa_anomaly WHERE anomaly_id = ?", anomalyId);
        // created= is given as 2026-12-12T15:00:30 and stored with a space instead of the T.
        assertEquals("2026-12-12 15:00:30", row.get("creation_time"));
        assertEquals("198.51.100.9", row.get("dst_ip1"));
        assertEquals("Ongoing", row.get("status"));
        assertEquals(DEVICE_MOID, ((Number) row.get("device_id")).longValue());
        WebApp.Response list = app.get("/atic/system/viewSyslogLinkage.do?pageSize=50");
        assertEquals(200, list.status);
        assertTrue(list.body, list.body.contains(anomalyId));
        WebApp.Response detail = app.get("/atic/system/viewSyslogDetail.do?idStr=" + row.get("id"));
        assertTrue(detail.body, detail.body.contains("ANOMALY: id=" + anomalyId));
        WebApp.Response export = app.post("/atic/system/exportSysLinkLog.do", "idStr", row.get("id") + ",");
        assertTrue(export.body, export.body.matches("SyslogLinkageLogs_\\d+\\.csv"));
        assertTrue(download("downSysLinkLog", export).contains("ANOMALY: id=" + anomalyId));
    }

    @Test
    public void thePurgeDeletesTheLogsOlderThanTheirHoldTime() throws Exception {
        String mark = "purge-" + System.nanoTime();
        JdbcTemplate jdbc = jdbc();
        // atic_time counts seconds: 1000 is 1000 s after 1970, older than any hold time, and now
        // is a moment ago.
        long now = System.currentTimeMillis() / 1000;
        String insert = "INSERT INTO t_atic_dev_syslog (command, detail, dev_ip, atic_time, `user`, device_id)"
                + " VALUES (?, ?, '127.0.0.1', ?, 'tester', ?)";
        // Inserted directly, so no receiver and no device row are needed.
        jdbc.update(insert, mark + "-old", mark, 1000L, DEVICE_MOID);
        jdbc.update(insert, mark + "-new", mark, now, DEVICE_MOID);
        // what the purge thread runs once a day
        app.inApplication(() -> {
            // Run inside the application, where the purge reaches its beans.
            new DevSyslogHoldManager().deleteDevSyslogData();
            return null;
        });
        assertTrue(app.rows("SELECT id FROM t_atic_dev_syslog WHERE command = ?", mark + "-old").isEmpty());
        assertFalse(app.rows("SELECT id FROM t_atic_dev_syslog WHERE command = ?", mark + "-new").isEmpty());
        // op_time counts milliseconds; one second before the inserts keeps the purge's log row
        // inside the window.
        assertFalse(app.rows("SELECT id FROM t_opt_log WHERE op_name = 'atic.system.devsyslog.timeDel' AND op_result = 1"
                + " AND op_time >= ?", (now - 1) * 1000).isEmpty());
    }
}
