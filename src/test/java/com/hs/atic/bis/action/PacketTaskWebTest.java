package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.bis.service.IPacketCollectorRmiProxyService;
import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;
import com.hs.atic.rmi.impl.NotifyCaptureTaskFinshedServiceImpl;
import com.hs.atic.rmi.impl.PacketNotifyAlarmServiceImpl;
import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.rmi.server.UnicastRemoteObject;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import standin.DeviceAgent;

/**
 * The capture tasks' jobs (PacketTaskAction) on a device stand-in added through the device jobs: a task
 * added from its add page (its ACL rule typed in the rule window), listed and viewed; stopped on the device;
 * started, deleted; the add page's windows; the collector's notices of a task; the tasks deleted with their
 * device.
 */
public class PacketTaskWebTest {

    private static WebApp app;

    /** the device stand-in of the tasks, and its id */
    static DeviceAgent device;

    /**
     * Package-visible, because PacketFileWebTest uses the same device and id.
     */
    static Object moid;

    @BeforeClass
    public static void addDevice() throws Exception {
        app = WebApp.get();
        device = StandInDevices.start();
        assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
        Map<String, Object> row = StandInDevices.row(app, device);
        assertNotNull(row);
        moid = row.get("moid");
    }

    /** The device deleted through the device jobs: its capture tasks are deleted with it (message 116). */
    @AfterClass
    public static void deleteDevice() throws Exception {
        try {
            if (null != moid) {
                StandInDevices.delete(app, moid);
                String tasks = "select id from t_atic_packet_task where pcap_device_id = ?";
                List<Map<String, Object>> left = app.rows(tasks, moid);
                for (int i = 0; i < 50 && !left.isEmpty(); i++) {
                    Thread.sleep(100);
                    left = app.rows(tasks, moid);
                }
                assertTrue(left.toString(), left.isEmpty());
            }
        } finally {
            if (null != device) {
                device.close();
            }
        }
    }

    /**
     * The add page of a task for the device stand-in, its type and 500 packets typed: opened by the ACL rule
     * window with the rule typed there (number, source, destination port, type) where one is given.
     */
    static WebApp.Form addPage(String type, String... rule) throws Exception {
        WebApp.Form add = app.form("/atic/business/addPacketTask.do", null);
        // With a rule, the add form is taken from the page the ACL rule window's submit returns,
        // so the typed rule comes along with it.
        if (0 != rule.length) {
            add = app.form(app.form("/atic/business/addAclRule.do?aclRuleIpTypeDisplay=IPV4", null)
                    .set("aclRuleForm.aclRuleId", rule[0]).set("aclRuleForm.sourceIpAndMask", rule[1])
                    .set("aclRuleForm.destPort", rule[2]).set("aclRuleForm.aclRuleType", rule[3]).submit(),
                    "/atic/business/addPacketTask.do", null);
        }
        return add.set("addPacketTaskForm.pcapType", type).set("addPacketTaskForm.pcapNumber", "500")
                .set("neIds", moid + ";-1").set("neIps", device.setting("host"));
    }

    /** Adds a task from the add page (deployPacketTask.do), its name typed. */
    static WebApp.Response deploy(String name, String type, String... rule) throws Exception {
        return addPage(type, rule).set("addPacketTaskForm.pcapTaskName", name).submit();
    }

    /** An ACL task added for the device: its row and rule, the list, its view (also as the report's viewPCAP). */
    @Test
    public void addedTaskIsListedAndViewed() throws Exception {
        String name = "acl" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", deploy(name, "1", "5", "10.1.1.0/24", "80", "TCP").body);
        List<Map<String, Object>> rows = app.rows("select * from t_atic_packet_task where pcap_task_name = ?", name);
        assertEquals(1, rows.size());
        Object id = rows.get(0).get("id");
        assertEquals(moid, rows.get(0).get("pcap_device_id"));
        // A newly added task is stored stopped (state 0).
        assertEquals(0, rows.get(0).get("pcap_task_state"));
        List<Map<String, Object>> rules = app.rows("select * from t_atic_acl_rule where packet_task_id = ?", id);
        assertEquals(1, rules.size());
        assertEquals("10.1.1.0/24", rules.get(0).get("source_ip_and_mask"));
        assertEquals(80, rules.get(0).get("dest_port"));

        assertTrue(app.get("/atic/business/listPacketTab.do").body.contains("listPacketTask.do"));
        String list = app.get("/atic/business/listPacketTask.do?packetTaskForm.pcapTaskName=" + name).body;
        assertTrue(list, list.contains(name) && list.contains(device.name()));
        String view = app.get("/atic/business/viewPacketTask.do?id=" + id).body;
        assertTrue(view, view.contains(name) && view.contains("10.1.1.0/24"));
        assertTrue(app.get("/atic/business/viewPCAP.do?id=" + id).body.contains(name));
    }

    /** the task's row, running (the state and start time the start job writes once the collector has it) */
    private static Object runningTask(String name) throws Exception {
        // No collector takes these tasks, so the running state is written straight into the row.
        // start_time is in seconds: milliseconds / 1000.
        Object id = app.rows("select id from t_atic_packet_task where pcap_task_name = ?", name).get(0).get("id");
        new JdbcTemplate(app.bean("dataSource", DataSource.class)).update(
                "update t_atic_packet_task set pcap_task_state = 1, start_time = ? where id = ?",
                System.currentTimeMillis() / 1000, id);
        return id;
    }

    /**
     * A running ACL task stopped (with the collectors left out, forceStop other than "no"): the device
     * undoes its capture and ACL 3999, and the task is stopped.
     */
    @Test
    public void stopUndoesTheCaptureOnTheDevice() throws Exception {
        String name = "stop" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", deploy(name, "1", "5", "10.1.1.0/24", "80", "TCP").body);
        Object id = runningTask(name);
        // The commands counted before the stop mark where this stop's commands begin in the
        // device's list.
        int before = device.receivedCommands().size();
        assertEquals("success", app.post("/atic/business/stopPacketTask.do", "ids", String.valueOf(id), "names", name,
                "forceStop", "yes").body);
        List<String> sent = device.receivedCommands().subList(before, device.receivedCommands().size());
        assertTrue(sent.toString(), sent.contains("undo anti-ddos packet-capture acl enable"));
        assertTrue(sent.toString(), sent.contains("undo acl 3999"));
        Map<String, Object> row = app.rows("select * from t_atic_packet_task where id = ?", id).get(0);
        assertEquals(0, row.get("pcap_task_state"));
        assertTrue(((Number) row.get("stop_time")).longValue() > 0);

        // stopped already: refused (571503), shown by the batch result's page
        assertEquals("failure", app.post("/atic/business/stopPacketTask.do", "ids", String.valueOf(id), "names", name,
                "forceStop", "yes").body);
        assertTrue(app.get("/atic/business/batchPacketOper.do").body.contains("lego.err.571503"));
    }

    /**
     * A task started on a device that no collector serves: the start stops before the device (571601),
     * the task stays stopped; deleted, its rows are gone.
     */
    @Test
    public void startNeedsTheDevicesCollectorAndDeleteRemovesTheTask() throws Exception {
        String name = "drop" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", deploy(name, "0").body);
        Object id = app.rows("select id from t_atic_packet_task where pcap_task_name = ?", name).get(0).get("id");
        int before = device.receivedCommands().size();
        assertEquals("failure", app.post("/atic/business/startPacketTask.do", "ids", String.valueOf(id), "names",
                name).body);
        assertTrue(app.get("/atic/business/batchPacketOper.do").body.contains("lego.err.571601"));
        // An unchanged command count shows nothing reached the device.
        assertEquals(before, device.receivedCommands().size());
        assertEquals(0, app.rows("select pcap_task_state from t_atic_packet_task where id = ?", id).get(0)
                .get("pcap_task_state"));

        assertEquals("success", app.post("/atic/business/deletePacketTask.do", "ids", String.valueOf(id), "names",
                name, "forceDelete", "no").body);
        assertTrue(app.rows("select id from t_atic_packet_task where id = ?", id).isEmpty());
    }

    /**
     * A task whose device is gone (its row left, as until the device's delete reaches the tasks) is started:
     * the start is refused for it (570502) and the batch's result is given.
     */
    @Test
    public void startOfATaskWhoseDeviceIsGoneIsRefused() throws Exception {
        String name = "gone" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", deploy(name, "0").body);
        Object id = app.rows("select id from t_atic_packet_task where pcap_task_name = ?", name).get(0).get("id");
        JdbcTemplate db = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        // Shifting the id by 1,000,000 points the task at a device that is taken not to exist. The
        // finally block restores it so deleteDevice removes the task together with its device.
        db.update("update t_atic_packet_task set pcap_device_id = ? where id = ?",
                ((Number) moid).longValue() + 1000000L, id);
        try {
            assertEquals("failure", app.post("/atic/business/startPacketTask.do", "ids", String.valueOf(id), "names",
                    name).body);
            assertTrue(app.get("/atic/business/batchPacketOper.do").body.contains("lego.err.570502"));
        } finally {
            db.update("update t_atic_packet_task set pcap_device_id = ? where id = ?", moid, id);
        }
    }

    /**
     * The add job's rules: a name taken already (571501), a form without its name (570505), the same add
     * page submitted twice (nothing added); each failure in the operation log.
     */
    @Test
    public void addRefusesTakenNamesMissingFieldsAndResubmits() throws Exception {
        String name = "rule" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", deploy(name, "0").body);
        // The second add's answer is not checked. Only the single row and the logged 571501 are.
        deploy(name, "0");
        assertEquals(1, app.rows("select id from t_atic_packet_task where pcap_task_name = ?", name).size());
        assertFalse(app.rows("select id from t_opt_log where op_name = 'atic.bis.pcap.task.add' and op_target = ?"
                + " and op_detail = 'lego.err.571501'", name).isEmpty());

        addPage("0").submit();
        assertFalse(app.rows("select id from t_opt_log where op_name = 'atic.bis.pcap.task.add'"
                + " and op_detail = 'lego.err.570505' and op_time >= ?", System.currentTimeMillis() - 60000).isEmpty());

        String again = name + "x";
        WebApp.Form page = addPage("0");
        // The same page is submitted with two names, and only the second submit has to add
        // nothing. The first name's outcome is not checked.
        for (String next : new String[] {name + "y", again}) {
            page.set("addPacketTaskForm.pcapTaskName", next).submit();
        }
        assertTrue(app.rows("select id from t_atic_packet_task where pcap_task_name = ?", again).isEmpty());
    }

    /**
     * The add page's windows: the devices of a capture type (less those chosen), a device's VPNs, the
     * deployed zones, an ACL rule added or edited (an edited rule of an unknown type: refused by the rule's check
     * as a security event, 206).
     */
    @Test
    public void addPageWindowsOfferDevicesZonesAndRules() throws Exception {
        String add = "/atic/business/addPacketTask.do";
        WebApp.Response page = app.get(add);
        String window = "form[action$=loadDeviceByPcapType.do]";
        String acl = app.form(page, add, window).set("pcapType", "1").submit().body;
        assertTrue(acl, acl.contains(device.name()));
        // A device already listed in deviceIdList is left out of the offered devices.
        assertFalse(app.form(page, add, window).set("pcapType", "0").set("deviceIdList", "" + moid).submit().body
                .contains(device.name()));
        assertTrue(app.get("/atic/business/selectDeviceVpn.do?deviceId=" + moid).body.contains("id=\"vpnList\""));
        assertTrue(app.get("/atic/business/getZone.do").body.contains("id=\"zoneList\""));

        assertTrue(app.get("/atic/business/addAclRule.do").body.contains("<span id=\"submitType\">add</span>"));
        String edit = app.get("/atic/business/editAclRule.do?record=5,UDP,10.1.1.0/24,53,/,/,IPV4").body;
        assertTrue(edit, edit.contains("<span id=\"submitType\">edit</span>") && edit.contains("value=\"10.1.1.0/24\"")
                && edit.contains("value=\"53\"") && edit.contains("value=\"UDP\""));
        try {
            assertTrue(app.get("/atic/business/editAclRule.do?record=5,GRE,/,/,/,/,IPV4").body.contains("lego.err.206"));
        } finally {
            // Signs in again whatever the outcome, so the following tests run with a session.
            app.signIn();
        }
    }

    /**
     * What the collector tells the web application (the services it calls back): a task's capture
     * finished, which stops the task; capture files cleaned up for lack of disk, which the alarm thread
     * raises as an alarm of the collector.
     */
    @Test
    public void collectorsNoticesStopTheTaskAndRaiseTheCleanUpAlarm() throws Exception {
        String name = "done" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", deploy(name, "0").body);
        Object id = runningTask(name);
        app.inApplication(() -> {
            NotifyCaptureTaskFinshedServiceImpl finished = new NotifyCaptureTaskFinshedServiceImpl();
            finished.notifyCaptureTaskFinshed(((Number) id).longValue());
            // The service is unexported (forced) before the call returns, so no remote object
            // stays exported after the test.
            return UnicastRemoteObject.unexportObject(finished, true);
        });
        Map<String, Object> row = app.rows("select * from t_atic_packet_task where id = ?", id).get(0);
        assertEquals(0, row.get("pcap_task_state"));
        assertTrue(((Number) row.get("stop_time")).longValue() > 0);

        String disk = "/pcap" + Long.toString(System.nanoTime(), 36);
        CollectorInfo collector = app.inApplication(() -> app.bean("collectorService", ICollectorService.class)
                .listCollector(null).get(0));
        app.inApplication(() -> {
            PacketNotifyAlarmServiceImpl alarms = new PacketNotifyAlarmServiceImpl() {
                private static final long serialVersionUID = 1L;
            };
            // The proxy service's alarm buffer is handed in, so the application's alarm thread
            // picks up the entity put here.
            alarms.setPacketAlarmEntityBuffer(app.bean("packetCollectorRmiProxyServiceImpl",
                    IPacketCollectorRmiProxyService.class).getPacketAlarmEntityBuffer());
            CleanPcapAlarmEntity cleaned = new CleanPcapAlarmEntity(disk, "91%", 12);
            cleaned.setCollectorIp(collector.getIpAddress());
            cleaned.setAlertTime(System.currentTimeMillis());
            alarms.notifyPcapFileCleaned(Collections.singletonList(cleaned));
            return UnicastRemoteObject.unexportObject(alarms, true);
        });
        // The alarm is raised by another thread, so this polls up to 50 × 100 ms = 5 s. The random
        // disk path makes the match this run's alone.
        List<Map<String, Object>> raised = app.rows("select * from t_fault where fault_param like ?", "%" + disk + "%");
        for (int i = 0; i < 50 && raised.isEmpty(); i++) {
            Thread.sleep(100);
            raised = app.rows("select * from t_fault where fault_param like ?", "%" + disk + "%");
        }
        assertEquals(1, raised.size());
        // The fault is raised on the collector, so its mo_id is the collector's id.
        assertEquals(collector.getId(), ((Number) raised.get(0).get("mo_id")).longValue());
        assertTrue(raised.get(0).toString(), raised.get(0).get("fault_define_id").toString().endsWith("803240805"));
    }
}
