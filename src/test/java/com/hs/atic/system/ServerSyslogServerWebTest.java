package com.hs.atic.system;

import static org.junit.Assert.assertEquals;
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

import org.junit.Assume;
import org.junit.Test;

/**
 * The syslog servers that logs and alarms are sent to (ServerSyslogServerAction): one added, listed and
 * given an alarm through the syslog sender as the alarms are sent (016's FaultServiceImpl), then deleted.
 */
public class ServerSyslogServerWebTest {

    @Test
    public void syslogServerIsAddedReceivesAlarmsAndIsDeleted() throws Exception {
        WebApp app = WebApp.get();
        // every collector takes the servers too (over RMI): here none is registered
        Assume.assumeTrue(app.rows("select * from t_atic_collector").isEmpty());
        try (DatagramSocket receiver = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            receiver.setSoTimeout(10000);
            String port = String.valueOf(receiver.getLocalPort());
            assertTrue(app.get("/atic/system/editSyslogServer.do?id=0").body.contains("name=\"checkboxParams\""));
            String[] server = {"syslogServerEntity.serverIp", "127.0.0.1", "syslogServerEntity.serverPort", port,
                "syslogServerEntity.alarmMinLevel", "2", "checkboxParams", "0,0,0,0,0,0,1,0,0,0,0,0,0,0,0,0"};
            assertEquals("success", app.post("/atic/system/setSyslogServer.do", server).body);
            List<Map<String, Object>> rows = app.rows(
                    "select id, alarm_syslog, transfer_protocol from atic_syslog_server where server_ip = '127.0.0.1' and server_port = ?",
                    receiver.getLocalPort());
            assertEquals(1, rows.size());
            assertEquals(1, rows.get(0).get("alarm_syslog"));
            assertEquals(0, rows.get(0).get("transfer_protocol"));
            assertTrue(app.get("/atic/system/showSyslogServer.do").body.contains("<td>" + port + "</td>"));
            // the same address and port again
            assertEquals("EXIST", app.post("/atic/system/setSyslogServer.do", server).body);

            // an alarm, as the fault service sends it
            ISyslogSendService sender = app.bean("syslogSendService", ISyslogSendService.class);
            sender.sendSyslog("127.0.0.1," + port,
                    new SyslogBean("security-h44", "ALARM", Arrays.asList("alarm=syslog server test")));
            DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
            receiver.receive(packet);
            String line = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            assertTrue(line, line.contains("security-h44%%01SEC/5/ALARM(l): ") && line.contains("alarm=syslog server test"));

            assertEquals("success", app.post("/atic/system/deleteSyslogServer.do", "serverIds", rows.get(0).get("id") + ",").body);
            assertTrue(app.rows("select id from atic_syslog_server where id = ?", rows.get(0).get("id")).isEmpty());
        }
    }
}
