package com.huawei.atic.secne.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.init.thread.util.MonitorCpuMemUsage;
import com.huawei.lego.com.south.snmp.SnmpTrapReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * A device added through the web application's device jobs (saveDdosDevice.do, synchronizeNE.do)
 * against the device stand-in: its connection test, discovery and sync read the device's answers into
 * the database, and the sync configures the device.
 */
public class DeviceWebTest {

    @Test
    public void addedDeviceIsSyncedIntoTheDatabase() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        // the collector that the add associates the device with: the local one, online before the add
        Process collector = WebApp.startCollector();
        Object moid = null;
        try {
            // Waits up to 120 rounds of 500 ms (60 s) for an online collector. If none comes
            // online, online.get(0) below throws.
            String query = "select collector_name from t_atic_collector where collector_status = 1";
            List<Map<String, Object>> online = app.rows(query);
            for (int i = 0; i < 120 && online.isEmpty(); i++) {
                Thread.sleep(500);
                online = app.rows(query);
            }
            WebApp.Response added = StandInDevices.add(app, device, 1, StandInDevices.PASSWORD);
            assertTrue(added.toString(), added.body.startsWith("success,"));
            Map<String, Object> row = StandInDevices.row(app, device);
            assertNotNull("the add job wrote no device", row);
            moid = row.get("moid");
            // the add job's progress, as its page polls it: discovered (1), synchronized (1), associated (1) with the
            // collector that its text names
            String[] progress = app.get("/VSM-SecNE-UI/refreshProgress.do").body.split(",");
            // 40 rounds of 250 ms give the job 10 s to reach 100 percent.
            for (int i = 0; i < 40 && !"100".equals(progress[0]); i++) {
                Thread.sleep(250);
                progress = app.get("/VSM-SecNE-UI/refreshProgress.do").body.split(",");
            }
            assertEquals("100", progress[0]);
            assertEquals("1", progress[1]);
            assertEquals("1", progress[3]);
            assertEquals("1", progress[5]);
            assertEquals("The device is associated with the collector " + online.get(0).get("collector_name") + ".",
                    progress[6]);

            // synced again: its collector is online
            WebApp.Response synced = app.post("/synchronizeNE.do", "moId", String.valueOf(moid));
            assertEquals("success", synced.body);
            row = app.rows("select * from t_atic_device where moid = ?", moid).get(0);
            assertEquals(device.name(), row.get("name"));
            assertEquals("AntiDDoS1880", row.get("device_model"));
            assertEquals("V500R005C00SPC100", row.get("version"));
            assertEquals(device.setting("esn"), row.get("device_esn"));
            // display ddos slot: one cleaning and one detecting CPU; display device: service boards 3, 4
            assertEquals(2, row.get("cpu_number"));
            assertEquals(2, row.get("ddos_type"));
            // The slot list keeps a comma after each slot, the last one included.
            assertEquals("3,4,", row.get("spu_slot"));
            List<Map<String, Object>> interfaces = app.rows(
                    "select if_descr from t_atic_interface where device_id = ? order by if_index", moid);
            // Ordered by if_index, so GigabitEthernet0/0/1 is the first of the three.
            assertEquals(3, interfaces.size());
            assertEquals("GigabitEthernet0/0/1", interfaces.get(0).get("if_descr"));
            // the sync makes the device send its logs to this server (nms.server.host)
            assertTrue(device.currentConfiguration().toString(), device.currentConfiguration().stream()
                    .anyMatch(line -> line.startsWith("info-center loghost " + System.getProperty("nms.server.host") + " ")));

            // CPU and memory: the monitor's turn (its thread runs one each minute) reads the boards' usage
            app.inApplication(() -> {
                // Runs one turn of the monitor here, instead of waiting up to a minute for its
                // thread.
                new MonitorCpuMemUsage().monitor();
                return null;
            });
            List<Map<String, Object>> usage = app.rows(
                    "select cpu_usage, mem_usage from t_atic_cpu_mem_usage where device_id = ? and cpu_index = 603979777",
                    moid);
            assertFalse(usage.isEmpty());
            int cpu = ((Number) usage.get(0).get("cpu_usage")).intValue();
            int memory = ((Number) usage.get(0).get("mem_usage")).intValue();
            // The usage figures vary, so only ranges are checked: CPU from 20 to under 40, memory
            // from 40 to under 50.
            assertTrue(cpu >= 20 && cpu < 40 && memory >= 40 && memory < 50);

            // deleted: the device row and its resource object
            StandInDevices.delete(app, moid);
            // The delete removes both the device row and its managed object row.
            assertTrue(app.rows("select moid from t_atic_device where moid = ?", moid).isEmpty());
            assertTrue(app.rows("select moid from T_managedobject where moid = ?", moid).isEmpty());
            // Cleared, so the finally block does not delete the device a second time.
            moid = null;
        } finally {
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
            WebApp.stopCollector(collector);
        }
    }

    @Test
    public void deviceWithoutANameIsRefused() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        try {
            // the name left empty, the other fields valid: the add's check refuses it as a security event (206)
            WebApp.Response refused = StandInDevices.add(app, device, 1, StandInDevices.PASSWORD, "deviceName", "");
            assertTrue(refused.toString(), refused.body.contains("lego.err.206"));
            assertTrue(app.rows("select moid from t_atic_device where ip_address = ?", device.setting("host")).isEmpty());
        } finally {
            // The 206 refusal ended the session, so it is signed in again.
            app.signIn();
            device.close();
        }
    }

    @Test
    public void deviceWhoseAddressStopsAnsweringIsMarkedOffline() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        // Needs the right to change routes, and the add below must exit with 0. The same array
        // later removes the route by swapping "add" for "del".
        String[] route = {"ip", "route", "add", "unreachable", device.setting("host") + "/32", "table", "local"};
        Object moid = null;
        try {
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            moid = StandInDevices.row(app, device).get("moid");
            // the address stops answering: this namespace routes it nowhere
            assertEquals(0, new ProcessBuilder(route).inheritIO().start().waitFor());
            // the ping poll (every 30 s, three retries) marks it offline (-1)
            Object status = null;
            // Up to 90 s, polled each second. equals on Integer -1 also copes with the null before
            // the first read.
            for (int i = 0; i < 90 && !Integer.valueOf(-1).equals(status); i++) {
                Thread.sleep(1000);
                status = app.rows("select status from T_managedobject where moid = ?", moid).get(0).get("status");
            }
            assertEquals(-1, status);
        } finally {
            route[2] = "del";
            // The removal's exit code is not checked, so cleanup goes on even when the route was
            // never added.
            new ProcessBuilder(route).inheritIO().start().waitFor();
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
        }
    }

    @Test
    public void wrongPasswordFailsTheConnectionTest() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        try {
            WebApp.Response added = StandInDevices.add(app, device, 0, "Wrong@123");
            // Telnet's login failed (514): the device is not added
            assertEquals("testConnFailure,lego.err.514", added.body);
            // The login failed before any command reached the device.
            assertTrue(device.receivedCommands().isEmpty());
            assertTrue(app.rows("select moid from t_atic_device where ip_address = ?", device.setting("host")).isEmpty());
        } finally {
            device.close();
        }
    }

    /** A device's trap reaches the trap receiver on the port of web.properties (snmp.trap.port), which logs it. */
    @Test
    public void aDevicesTrapReachesTheTrapReceiver() throws Exception {
        WebApp.get();
        File root = new File(System.getProperty("project.root"));
        Properties settings = new Properties();
        // The port is read from the same web.properties the receiver uses, so the test follows a
        // changed setting.
        try (InputStream in = new FileInputStream(new File(root, "001_com/config/web.properties"))) {
            settings.load(in);
        }
        File log = new File(root, "target/log-test/ATIC_CBB_SECNE.log");
        // The nanoTime suffix makes the text unique, so a line from an earlier run cannot match.
        String text = "link down " + System.nanoTime();
        DeviceAgent device = StandInDevices.start();
        try {
            device.sendTrap("127.0.0.1", Integer.parseInt(settings.getProperty("snmp.trap.port")),
                    "1.3.6.1.6.3.1.1.5.3", text);
            String logged = "";
            // Up to 50 rounds of 100 ms (5 s). The check looks for " = " before the text, the form
            // the receiver's log line takes.
            for (int i = 0; i < 50 && !logged.contains(" = " + text); i++) {
                Thread.sleep(100);
                logged = log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
            }
            assertTrue("no trap logged", logged.contains(" = " + text));
        } finally {
            device.close();
        }
    }

    /** A trap receiver whose port another program holds logs that, and its start and close go on. */
    @Test
    public void aTrapReceiverOnATakenPortStartsAndCloses() throws Exception {
        WebApp.get();
        // Port 0 gives a free port, which this socket keeps bound, so the receiver's bind fails.
        // The test passes if run and close throw nothing.
        try (DatagramSocket taken = new DatagramSocket(0)) {
            SnmpTrapReceiver receiver = new SnmpTrapReceiver(taken.getLocalPort());
            receiver.run();
            receiver.close();
        }
    }
}
