package com.hs.atic.bis.unicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.rmi.unicom.CleanLogEntity;
import com.hs.atic.rmi.unicom.impl.AticCleanLogServiceImpl;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.vsm.secservice.ddos.policy.action.ZoneWebTest;
import com.huawei.atic.init.thread.util.MonitorCpuMemUsage;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceAgent;
import standin.SocStandIn;

/**
 * The link to the operator's security platform (SOC; its stand-in standin.SocStandIn): the settings, saved and
 * tested against the SOC; the clean tasks that the SOC starts and stops over REST, listed with their operations
 * and carried out by the start and stop threads, which report each task's result to the SOC; the clean devices'
 * capacity and reachability; the clean logs that the collector hands over, uploaded to the SOC.
 */
public class UnicomWebTest {

    private static final String CONFIG = "/atic/business/soc/config/";

    /**
     * Set once in socAndDevice and shared by every test of the class.
     */
    private static SocStandIn soc;

    private static String alias;

    /** a clean device (a device stand-in, added by the device job) */
    private static DeviceAgent device;

    private static Object moid;

    /** The SOC, its certificate added on the certificates page and the settings pointing at it. */
    @BeforeClass
    public static void socAndDevice() throws Exception {
        WebApp app = WebApp.get();
        // The addresses below read the port back from soc.port().
        soc = new SocStandIn(0);
        // A fresh alias per run, so the clean-up deletes only this run's certificate.
        alias = "soc" + System.nanoTime();
        String saved = app.upload("/atic/system/saveCert.do", "cert", "soc.cer", soc.certificate(),
                "certManagementForm.alias", alias, "certManagementForm.certType", "Unicomsoc",
                "certManagementForm.certFile", "soc.cer").body;
        assertTrue(saved, saved.contains("<td id=\"result\">success</td>"));
        // The certificate comes first, so its alias is there for the page's choice.
        assertTrue(save(app, alias).contains("<td id=\"result\">success</td>"));
        device = StandInDevices.start();
        assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
        moid = StandInDevices.row(app, device).get("moid");
    }

    @AfterClass
    public static void close() throws Exception {
        // Each step is checked on its own, since socAndDevice may have stopped partway.
        if (null != moid) {
            StandInDevices.delete(WebApp.get(), moid);
        }
        if (null != device) {
            device.close();
        }
        // The alias is set right after the SOC, so the certificate search runs only then.
        if (null != soc) {
            soc.close();
            for (Map<String, Object> cert : WebApp.get().rows("select pkid from t_atic_cert_management where alias = ?", alias)) {
                WebApp.get().post("/atic/system/deleteCert.do", "certManagementForm.pkids", String.valueOf(cert.get("pkid")));
            }
        }
    }

    /** Posts the settings with the SOC's addresses and the certificate alias to the test job; the page shown. */
    private static String test(WebApp app, String certAlias) throws Exception {
        String base = "https://127.0.0.1:" + soc.port() + "/soc/";
        // The test runs against the one existing settings row.
        String pkid = String.valueOf(app.rows("select pkid from t_atic_unicom_config").get(0).get("pkid"));
        return app.post(CONFIG + "testUnicomConfig.do", "unicomConfigInfoForm.pkid", pkid,
                "unicomConfigInfoForm.cleanlog", base + "cleanLog", "unicomConfigInfoForm.cleanAlarm", base + "cleanAlarm",
                "unicomConfigInfoForm.cleanTaskStartUri", base + "cleanTaskStart",
                "unicomConfigInfoForm.cleanTaskStopUri", base + "cleanTaskStop", "unicomConfigInfoForm.certAlias", certAlias)
                .body;
    }

    /** Saves the settings from their page: the SOC's addresses typed, the certificate alias picked (none: ""). */
    private static String save(WebApp app, String certAlias) throws Exception {
        String base = "https://127.0.0.1:" + soc.port() + "/soc/";
        // Loaded from the page, so the fields not set here keep the values the page shows.
        return app.form(CONFIG + "queryUnicomConfig.do", null).set("unicomConfigInfoForm.cleanlog", base + "cleanLog")
                .set("unicomConfigInfoForm.cleanAlarm", base + "cleanAlarm")
                .set("unicomConfigInfoForm.cleanTaskStartUri", base + "cleanTaskStart")
                .set("unicomConfigInfoForm.cleanTaskStopUri", base + "cleanTaskStop")
                .set("unicomConfigInfoForm.certAlias", certAlias).submit().body;
    }

    private static String content(String methodAndPath) throws InterruptedException {
        // Waits up to 15 s for a request with this method and path.
        SocStandIn.Request request = soc.poll(methodAndPath, 15000);
        assertNotNull(methodAndPath + " did not come", request);
        return request.content;
    }

    @Test
    public void settingsAreShownSavedAndTestedAgainstTheSoc() throws Exception {
        WebApp app = WebApp.get();
        String base = "https://127.0.0.1:" + soc.port() + "/soc/";
        Map<String, Object> row = app.rows("select * from t_atic_unicom_config").get(0);
        assertEquals(base + "cleanLog", row.get("clean_log"));
        assertEquals(base + "cleanTaskStop", row.get("clean_task_stop_uri"));
        assertEquals(alias, row.get("cert_alias"));
        // the switch stays as the start took it from unicom.xml
        assertEquals(Boolean.TRUE, row.get("is_open"));
        String page = app.get(CONFIG + "queryUnicomConfig.do").body;
        assertTrue(page, page.contains("value=\"" + base + "cleanAlarm\""));
        assertTrue(page, page.contains("<option value=\"" + alias + "\" selected>"));

        // the test connects to each of the four addresses, trusting only the certificate of the alias
        String tested = test(app, alias);
        assertTrue(tested, tested.contains("<td id=\"result\">success</td>"));
        for (String path : new String[] {"cleanLog", "cleanAlarm", "cleanTaskStart", "cleanTaskStop"}) {
            // Each address must have been asked once; content fails after 15 s without it.
            content("GET /soc/" + path);
        }
        // a certificate that the trust store does not hold fails at the first address
        tested = test(app, "none" + System.nanoTime());
        assertTrue(tested, tested.contains("<td id=\"result\">certfailed</td>"));
        // The failing address is named by its message key, here the clean log address.
        assertTrue(tested, tested.contains("atic.Certificate.Management.unicom.soc.config.cleanlog"));

        // saved with no certificate (the page's empty choice), then with it again
        try {
            assertTrue(save(app, "").contains("<td id=\"result\">success</td>"));
            assertEquals("", app.rows("select cert_alias from t_atic_unicom_config").get(0).get("cert_alias"));
        } finally {
            assertTrue(save(app, alias).contains("<td id=\"result\">success</td>"));
        }
    }

    @Test
    public void cleanTaskIsStartedListedReportedLoggedAndStopped() throws Exception {
        WebApp app = WebApp.get();
        String ip = device.setting("host");
        ThreadLocalRandom random = ThreadLocalRandom.current();
        String task = String.valueOf(System.currentTimeMillis());
        String range = "10." + random.nextInt(1, 255) + "." + random.nextInt(0, 256) + ".";
        // the strategy's zone, deployed to the clean device from the zone page (the zone job, part 007's) once
        // the device is synchronized
        for (int i = 0; i < 40 && null == StandInDevices.row(app, device).get("version"); i++) {
            Thread.sleep(250);
        }
        String zone = "soc" + task;
        app.get("/vsm/policy/ddos/addZone.do");
        app.post("/vsm/policy/ddos/saveZoneIp.do", "zoneListIpForm.zoneIp", ZoneWebTest.net(app) + ".0",
                "zoneListIpForm.intMask", "24", "zoneListIpForm.ipType", "0", "zoneListIpForm.maskType", "0");
        assertEquals("success", app.post("/vsm/policy/ddos/saveZone.do", ZoneWebTest.zoneForm(zone, zone, "", "deviceIds",
                "" + moid, "argDeviceVpn", "-1", "deployFlag", "true")).body);
        Object zoneId = app.rows("select zone_id from t_atic_zone_info where zone_name = ?", zone).get(0).get("zone_id");
        String start = "{\"command\":\"cleanStart\",\"task_id\":\"" + task + "\",\"protect_ips\":[\"" + range
                + "0/24\"],\"protect_detail\":[{\"clean_eq_ips\":[\"" + ip + "\"],\"strategy_name\":\"" + zone
                + "\",\"clean_type\":\"\"}]}";
        try {
            WebApp.Response started = app.restForm("/unicom/divert/start", "Content", start);
            assertEquals(started.toString(), 200, started.status);
            assertTrue(started.body, started.body.contains("\"error_code\":\"0\""));

            // the start thread moves the protected range into the zone, deploys it to the clean device and
            // reports the task as started on all devices (start_status 0)
            String result = content("POST /soc/cleanTaskStart");
            assertTrue(result, result.contains("\"task_id\":\"" + task + "\"") && result.contains("\"start_status\":\"0\""));
            assertTrue(result, result.contains("\"clean_eq_ip\":\"" + ip + "\""));
            // A started task holds status 2; a refused start holds 1.
            assertEquals("2", app.rows("select status from t_atic_unicom_task where task_id = ?", task).get(0).get("status"));
            assertEquals(1, app.rows("select * from t_atic_zone_ip where zone_id = ? and zone_ip = ?", zoneId, range + "0")
                    .size());
            assertTrue(device.currentConfiguration().toString(), device.currentConfiguration().stream()
                    .anyMatch(line -> line.startsWith(" ip address " + range + "0 24")));
            String list = app.get("/atic/business/queryTaskList.do?searchTaskId=" + task).body;
            assertTrue(list, list.contains(task) && list.contains(zone));
            list = app.get("/atic/business/queryTaskList.do?searchTaskId=" + task + "&searchCleanEqIp=" + ip).body;
            assertTrue(list, list.contains(zone));
            String operations = app.get("/atic/business/queryOperateTaskList.do?taskId=" + task).body;
            assertTrue(operations, operations.contains("<td>deployZoneIp</td>") && operations.contains("<td>" + ip + "</td>"));
            // a task id is started once
            WebApp.Response again = app.restForm("/unicom/divert/start", "Content", start);
            assertEquals(400, again.status);
            assertTrue(again.body, again.body.contains("\"error_code\":\"1\""));

            // Checked while the task is started, since logs are matched to a task through its
            // protected range.
            cleanLogsOfTheCollectorAreUploadedForTheirTask(app, task, ip, range);

            String stop = "{\"command\":\"cleanStop\",\"task_id\":\"" + task + "\"}";
            WebApp.Response stopped = app.restForm("/unicom/divert/stop", "Content", stop);
            assertEquals(stopped.toString(), 200, stopped.status);
            result = content("POST /soc/cleanTaskStop");
            assertTrue(result, result.contains("\"task_id\":\"" + task + "\""));
            // the range leaves the zone and the device again
            assertTrue(app.rows("select * from t_atic_zone_ip where zone_id = ? and zone_ip = ?", zoneId, range + "0")
                    .isEmpty());
            assertTrue(device.currentConfiguration().stream().noneMatch(line -> line.contains(range)));
            // An already stopped task is refused like an unknown one.
            assertEquals(400, app.restForm("/unicom/divert/stop", "Content", stop).status);
        } finally {
            // zoneId is read before the try, so the zone is removed even when a check fails.
            app.post("/vsm/policy/ddos/deleteZone.do", "zoneIdList", "" + zoneId);
        }
    }

    @Test
    public void startsThatFailTheChecksAreRecordedAsFailed() throws Exception {
        WebApp app = WebApp.get();
        // Offset so the id differs from the clock-made task id in the other test; +1 and +2 below
        // give two more unused ids.
        String task = String.valueOf(System.currentTimeMillis() + 7);
        WebApp.Response refused = app.restForm("/unicom/divert/start", "Content", "{\"command\":\"cleanStart\",\"task_id\":\""
                + task + "\",\"protect_ips\":[\"10.1.1.0/24\"],\"protect_detail\":[{\"clean_eq_ips\":[\"192.0.2.77\"],"
                + "\"strategy_name\":\"nozone\",\"clean_type\":\"\"}]}");
        assertEquals(400, refused.status);
        assertTrue(refused.body, refused.body.contains("device_ips: 192.0.2.77 device not exist!"));
        // The refused start is still recorded, as a failed task with its operation.
        assertEquals("1", app.rows("select status from t_atic_unicom_task where task_id = ?", task).get(0).get("status"));
        Map<String, Object> operation = app.rows("select * from t_atic_unicom_task_operate where task_id = ?", task).get(0);
        assertEquals("cleanStart", operation.get("command"));
        assertEquals(2, operation.get("error_code"));
        WebApp.Response command = app.restForm("/unicom/divert/start", "Content", "{\"command\":\"other\",\"task_id\":\""
                + (Long.parseLong(task) + 1) + "\"}");
        assertEquals(400, command.status);
        assertTrue(command.body, command.body.contains("command is error!"));
        // a task that is not there cannot be stopped
        WebApp.Response stop = app.restForm("/unicom/divert/stop", "Content",
                "{\"command\":\"cleanStop\",\"task_id\":\"" + (Long.parseLong(task) + 2) + "\"}");
        assertEquals(400, stop.status);
        assertTrue(stop.body, stop.body.contains("task_id is not exist!"));
    }

    @Test
    public void cleanDevicesCapacityIsAnsweredAndAnUnreachableOneIsReported() throws Exception {
        WebApp app = WebApp.get();
        String ip = device.setting("host");
        // the monitor's turn reads the device's CPU usage (20 to 40 % on the stand-in's cleaning board)
        app.inApplication(() -> {
            // One turn of the monitor run by hand instead of waiting for its schedule.
            new MonitorCpuMemUsage().monitor();
            return null;
        });
        // the device list, which asks the SOC link whether it is on
        assertTrue(app.get("/queryNEDataList.do?pageSize=1000").body.contains("<td>" + ip + "</td>"));
        WebApp.Response stats = app.restForm("/unicom/cleanEqStats", "Content", "{\"command\":\"cleanEqStats\"}");
        assertEquals(stats.toString(), 200, stats.status);
        assertTrue(stats.body, stats.body.contains("\"clean_eq_ip\":\"" + ip + "\""));
        // one cleaning CPU: 20 of capacity
        assertTrue(stats.body, stats.body.contains("\"total_ability\":20.0"));
        // the device's address stops answering (routed nowhere): the alarm thread's ping reports it
        String[] route = {"ip", "route", "add", "unreachable", ip + "/32", "table", "local"};
        // Changing routes needs network admin rights; exit 0 shows the route was added.
        assertEquals(0, new ProcessBuilder(route).inheritIO().start().waitFor());
        try {
            String alarm = content("POST /soc/cleanAlarm");
            // The device's line starts with its IP followed by "|0|0||".
            assertTrue(alarm, alarm.contains("\"command\":\"warnDatas\"") && alarm.contains(ip + "|0|0||")
                    && alarm.contains("The device Ping is blocked"));
        } finally {
            // The same command with "del" removes the route, even when the check fails.
            route[2] = "del";
            new ProcessBuilder(route).inheritIO().start().waitFor();
        }
    }

    /** the clean logs of the task's clean device, handed over by the collector: uploaded for the started task */
    private static void cleanLogsOfTheCollectorAreUploadedForTheirTask(WebApp app, String task, String ip, String range)
            throws Exception {
        CleanLogEntity log = new CleanLogEntity();
        log.setCleanDeviceIp(ip);
        // Inside the task's protected /24, so this log belongs to the task.
        log.setProtectIp(range + "7");
        log.setStatTime(System.currentTimeMillis());
        log.setStatDuration(300);
        // Flows of 5 and 3 are uploaded as 5000 and 3000.
        log.setInFlow(5);
        log.setOutFlow(3);
        log.setAttackSrcIpTop(Collections.singletonMap("198.51.100.4", 40L));
        CleanLogEntity other = new CleanLogEntity();
        other.setCleanDeviceIp(ip);
        // Outside every started range, so this log matches no task.
        other.setProtectIp("172.16.0.1");
        // the collector's call of the published service (aticCleanLogService)
        app.inApplication(() -> {
            AticCleanLogServiceImpl service = new AticCleanLogServiceImpl(0, null, null);
            try {
                service.processCleanLogs(Arrays.asList(log, other));
            } finally {
                // Unexported with force in any case, so no exported object outlives the call.
                UnicastRemoteObject.unexportObject(service, true);
            }
            return null;
        });
        String upload = content("POST /soc/cleanLog");
        assertTrue(upload, upload.startsWith("{\"command\":\"cleanTaskLog\",\"logs\":[{"));
        assertTrue(upload, upload.contains("\"task_id\":\"" + task + "\"") && upload.contains("\"protect_ip\":\"" + range + "7\""));
        assertTrue(upload, upload.contains("\"in\":5000") && upload.contains("\"out\":3000"));
        // the log of a range that no started task protects is not sent
        assertFalse(upload, upload.contains("172.16.0.1"));
    }
}
