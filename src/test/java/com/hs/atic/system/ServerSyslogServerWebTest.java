package com.hs.atic.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.hs.atic.util.CertManagementUtil;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The syslog servers that logs and alarms are sent to (ServerSyslogServerAction): one added, listed and
 * given an alarm through the syslog sender as the alarms are sent (016's FaultServiceImpl), then deleted;
 * every collector takes the servers too (over RMI): the local one, started beside the web application; a TCP
 * one, saved from its page with its certificate and the third-party trust store's password (which the save's check
 * takes), whose certificate goes into that store, gets the alarm over TLS, and a UDP one listed after it too.
 */
public class ServerSyslogServerWebTest {

    private static Process collector;

    /** the collector started, once the web application's check of the collectors (every 20 s) finds all online */
    @BeforeClass
    public static void startTheCollector() throws Exception {
        WebApp app = WebApp.get();
        collector = WebApp.startCollector();
        // Waits up to 120 × 500 ms = 60 s until no collector row has a status other than 1; a null
        // status counts as not online.
        for (int i = 0; i < 120 && !app.rows("select moid from t_atic_collector where collector_status is null"
                + " or collector_status <> 1").isEmpty(); i++) {
            Thread.sleep(500);
        }
    }

    @AfterClass
    public static void stopTheCollector() throws Exception {
        WebApp.stopCollector(collector);
    }

    /** the servers of the address and port in the collector's database */
    private static int onCollector(String port) throws Exception {
        // The collector's own database; counts the loopback servers stored there with the given
        // port.
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/collector", "collector", "collector");
                PreparedStatement ps = c.prepareStatement(
                        "select count(*) from ATIC_SYSLOG_SERVER where server_ip = '127.0.0.1' and server_port = ?")) {
            ps.setInt(1, Integer.parseInt(port));
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    @Test
    public void syslogServerIsAddedReceivesAlarmsAndIsDeleted() throws Exception {
        WebApp app = WebApp.get();
        // Port 0 lets the system pick a free port; the 10 s timeout makes receive fail instead of
        // hanging.
        try (DatagramSocket receiver = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            receiver.setSoTimeout(10000);
            String port = String.valueOf(receiver.getLocalPort());
            assertTrue(app.get("/atic/system/editSyslogServer.do?id=0").body.contains("name=\"checkboxParams\""));
            // Sixteen log kinds; ticking the seventh is expected to store alarm_syslog = 1. No
            // protocol is sent, so it is stored as 0 (UDP).
            String[] server = {"syslogServerEntity.serverIp", "127.0.0.1", "syslogServerEntity.serverPort", port,
                "syslogServerEntity.alarmMinLevel", "2", "checkboxParams", "0,0,0,0,0,0,1,0,0,0,0,0,0,0,0,0"};
            assertEquals("success", app.post("/atic/system/setSyslogServer.do", server).body);
            List<Map<String, Object>> rows = app.rows(
                    "select id, alarm_syslog, transfer_protocol from atic_syslog_server where server_ip = '127.0.0.1' and server_port = ?",
                    receiver.getLocalPort());
            assertEquals(1, rows.size());
            assertEquals(1, rows.get(0).get("alarm_syslog"));
            assertEquals(0, rows.get(0).get("transfer_protocol"));
            assertEquals(1, onCollector(port));
            assertTrue(app.get("/atic/system/showSyslogServer.do").body.contains("<td>" + port + "</td>"));
            // the same address and port again
            assertEquals("EXIST", app.post("/atic/system/setSyslogServer.do", server).body);

            // an alarm, as the fault service sends it
            ISyslogSendService sender = app.bean("syslogSendService", ISyslogSendService.class);
            // The sender keys its servers as "ip,port".
            sender.sendSyslog("127.0.0.1," + port,
                    new SyslogBean("security-h44", "ALARM", Arrays.asList("alarm=syslog server test")));
            DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
            receiver.receive(packet);
            String line = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            assertTrue(line, line.contains("security-h44%%01SEC/5/ALARM(l): ") && line.contains("alarm=syslog server test"));

            // The ids are sent as a comma-terminated list.
            assertEquals("success", app.post("/atic/system/deleteSyslogServer.do", "serverIds", rows.get(0).get("id") + ",").body);
            assertTrue(app.rows("select id from atic_syslog_server where id = ?", rows.get(0).get("id")).isEmpty());
            assertEquals(0, onCollector(port));
        }
    }

    @Test
    public void tcpServersCertificateGoesIntoTheTrustStoreAndItReceivesAlarms() throws Exception {
        WebApp app = WebApp.get();
        File store = new File(System.getProperty("project.root"), "013_com/Runtime/LegoRuntime/cert/third_truststore");
        // The empty temp file is deleted so that keytool creates the keystore; keytool refuses an
        // existing empty file.
        File key = File.createTempFile("syslog", ".p12");
        key.delete();
        File cer = File.createTempFile("syslog", ".cer");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        // Valid for two days, with the loopback address as the subject's name.
        assertEquals(0, new ProcessBuilder(keytool, "-genkeypair", "-alias", "syslog", "-keyalg", "RSA", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-keystore", key.getPath(), "-storetype", "PKCS12", "-storepass", "syslog-pass")
                .inheritIO().start().waitFor());
        assertEquals(0, new ProcessBuilder(keytool, "-exportcert", "-alias", "syslog", "-keystore", key.getPath(),
                "-storepass", "syslog-pass", "-file", cer.getPath()).inheritIO().start().waitFor());
        byte[] certificate = Files.readAllBytes(cer.toPath());
        // the TCP server: a TLS listener with that key
        KeyStore keys = KeyStore.getInstance(key, "syslog-pass".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, "syslog-pass".toCharArray());
        // No trust managers are given, so the listener asks no certificate of the sender.
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // with a UDP server that the sender lists after it, saved first (the sender connects once to the one saved
        // last): a TCP port that no other port follows in the sender's map is given up for another
        ServerSocket listener = null;
        DatagramSocket udp = null;
        // A new TLS port is tried until a UDP port is found that is listed after it; each retry
        // closes the previous listener first.
        while (null == udp) {
            if (null != listener) {
                listener.close();
            }
            listener = tls.getServerSocketFactory().createServerSocket(0, 5, InetAddress.getLoopbackAddress());
            udp = udpListedAfter("127.0.0.1," + listener.getLocalPort());
        }
        // Removed once the certificate bytes are read and the key is loaded.
        key.delete();
        cer.delete();
        // The store password is read inside the application, where its configuration is found.
        String storePassword = app.inApplication(() -> CertManagementUtil.getInstance().getThridCertPwdFromCfg());
        String port = String.valueOf(listener.getLocalPort());
        String alias = "127.0.0.1," + port;
        String udpServer = "127.0.0.1," + udp.getLocalPort();
        // The UDP server is saved first and with no log kinds chosen.
        assertEquals("success", app.post("/atic/system/setSyslogServer.do", "syslogServerEntity.serverIp", "127.0.0.1",
                "syslogServerEntity.serverPort", String.valueOf(udp.getLocalPort()),
                "checkboxParams", "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0").body);

        // from the page of a new server (UDP as it renders): TCP ticked and last of the logs sent (the protocol),
        // the certificate chosen with the trust store's password (the save's check and the job take it)
        assertEquals("success", app.form("/atic/system/editSyslogServer.do?id=0", "#syslogServer")
                .set("syslogServerEntity.serverIp", "127.0.0.1").set("syslogServerEntity.serverPort", port)
                .check("syslogServerEntity.transferProtocol", "1", true).set("checkboxParams", "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1")
                .file("syslogServerKeystore", "syslog.cer", certificate).set("syslogServerEntity.cerStorePwd", storePassword)
                .submit().body);
        // The certificate is stored under the alias "ip,port".
        Object id = app.rows("select id from atic_syslog_server where certificate_name = ?", alias).get(0).get("id");
        assertEquals(1, onCollector(port));
        assertTrue(app.inApplication(() -> CertManagementUtil.getInstance().isExistByAlias(alias)));
        WebApp.Response detail = app.get("/atic/system/showKeystoreDetail.do");
        assertTrue(detail.body, detail.body.contains("Alias: " + alias));
        WebApp.Response download = app.get("/atic/system/downloadThirdTruststore.do");
        assertEquals("attachment;filename=third_truststore", download.header("Content-Disposition"));
        // The download must be the trust store file itself, read as UTF-8 on both sides.
        assertEquals(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8), download.body);

        // an alarm to both, as the fault service sends it: over TLS to the TCP server, and to the UDP server after it
        ISyslogSendService sender = app.bean("syslogSendService", ISyslogSendService.class);
        List<?> listed = (List<?>) sender.getSyslogServerMapKeysAndValues().get("keys");
        // The TCP server must come before the UDP one in the sender's listing.
        assertTrue(listed.toString(), listed.indexOf(alias) < listed.indexOf(udpServer));
        SyslogBean alarm = new SyslogBean("security-i52", "ALARM", Arrays.asList("alarm=tls syslog test"));
        sender.sendSyslog(alias, alarm);
        sender.sendSyslog(udpServer, alarm);
        listener.setSoTimeout(20000);
        try (Socket peer = listener.accept()) {
            peer.setSoTimeout(20000);
            byte[] frame = new byte[4096];
            // One read of up to 4096 bytes is taken as the whole message.
            String line = new String(frame, 0, peer.getInputStream().read(frame), StandardCharsets.UTF_8);
            assertTrue(line, line.contains("security-i52%%01SEC/5/ALARM(l): ") && line.contains("alarm=tls syslog test"));
        }
        udp.setSoTimeout(20000);
        DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
        udp.receive(packet);
        String datagram = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
        assertTrue(datagram, datagram.contains("alarm=tls syslog test"));
        Object udpId = app.rows("select id from atic_syslog_server where server_ip = '127.0.0.1' and server_port = ?",
                udp.getLocalPort()).get(0).get("id");
        listener.close();
        udp.close();
        // Deleting the TCP server is expected to take its certificate out of the trust store and
        // its row off the collector.
        assertEquals("success", app.post("/atic/system/deleteSyslogServer.do", "serverIds", id + "," + udpId + ",").body);
        assertFalse(app.inApplication(() -> CertManagementUtil.getInstance().isExistByAlias(alias)));
        assertEquals(0, onCollector(port));
    }

    /**
     * a UDP socket whose server ("ip,port") the sender's server map lists after the given one, put after it; null when
     * a hundred ports gave none
     */
    private static DatagramSocket udpListedAfter(String first) throws Exception {
        for (int i = 0; i < 100; i++) {
            DatagramSocket udp = new DatagramSocket(0, InetAddress.getLoopbackAddress());
            Map<String, Object> map = new HashMap<String, Object>();
            // Only the keys' order matters: a size of 2 means the ports differ, and the TCP server
            // must iterate first.
            map.put("127.0.0.1," + udp.getLocalPort(), 0);
            map.put(first, 1);
            // another port than the TCP server's (a UDP port may equal a TCP one)
            if (2 == map.size() && first.equals(map.keySet().iterator().next())) {
                return udp;
            }
            udp.close();
        }
        return null;
    }
}
