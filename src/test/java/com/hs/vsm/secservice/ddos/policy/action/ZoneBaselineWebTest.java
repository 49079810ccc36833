package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * The baselines of 007_com (ZoneBaselineAction, ZoneBaselineDetailAction) through HTTP on the running web
 * application: tasks of a deployed zone given their times, saved, listed, stopped several at once, one started
 * while no collector of the zone's device answers, and the detail of a learnt item.
 */
public class ZoneBaselineWebTest {

    private static final String DDOS = ZonePolicyWebTest.DDOS;

    private static final long DAY = 86400000L;

    private final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** Saves a task of the zone from start to end (saveBaselineTask.do, the times as the user sets them). */
    private String save(WebApp app, long zoneId, String name, long start, long end) throws Exception {
        return app.post(DDOS + "saveBaselineTask.do", "zoneId", "" + zoneId, "baseLineStudyForm.name", name,
                "baseLineStudyForm.startMode", "1", "baseLineStudyForm.stopMode", "1", "baseLineStudyForm.cyc", "1",
                "baseLineStudyForm.historyHeft", "0", "baseLineStudyForm.effectMode", "0",
                "baseLineStudyForm.newStartTime", time.format(start), "baseLineStudyForm.newEndTime",
                time.format(end)).body;
    }

    private List<Map<String, Object>> tasks(WebApp app, long zoneId) throws Exception {
        return app.rows("select * from t_vsm_zone_baseline_study where zone_id = ? order by study_id", zoneId);
    }

    @Test
    public void baselineTasksAreSavedStoppedAndStarted() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = ZonePolicyWebTest.deployedZone(app);
        assertTrue(app.get(DDOS + "addBaselineTask.do?zoneId=" + zoneId).status < 400);
        // the times offered: the start five minutes ahead, the end five minutes after it
        long start = time.parse(app.get(DDOS + "setTaskStartTime.do").body).getTime();
        long end = time.parse(app.post(DDOS + "setTaskEndTime.do", "baseLineStudyForm.newStartTime",
                time.format(start)).body).getTime();
        assertEquals(300000L, end - start);
        assertEquals("cyclelessthanbegintoend", save(app, zoneId, "b0", start, end));

        assertEquals("success", save(app, zoneId, "b1", start, start + DAY));
        assertEquals("success", save(app, zoneId, "b2", start + 2 * DAY, start + 3 * DAY));
        assertEquals("TimeRangeConflict", save(app, zoneId, "b3", start + DAY / 2, start + 2 * DAY));
        List<Map<String, Object>> saved = tasks(app, zoneId);
        assertEquals(2, saved.size());
        String page = app.get(DDOS + "showMutliBaseline.do?zoneId=" + zoneId).body;
        assertTrue(page, page.contains("<td>b1</td><td>0</td>") && page.contains("<td>b2</td><td>0</td>"));

        // both stopped at once
        assertEquals("success", app.post(DDOS + "stopBaselineTask.do", "zoneId", "" + zoneId, "studyIds",
                "" + saved.get(0).get("study_id"), "studyIds", "" + saved.get(1).get("study_id")).body);
        for (Map<String, Object> task : tasks(app, zoneId)) {
            assertEquals(0, ((Number) task.get("status")).intValue());
            assertTrue(task.toString(), !"".equals(task.get("stop_time")) && null != task.get("stop_time"));
        }

        // a stopped task's data page offers the zone's device, by its address, and queries it as rendered
        Map<String, Object> device = app.rows("select name, ip_address from t_atic_device where moid = ?",
                ZonePolicyWebTest.deployedZoneDeviceId()).get(0);
        String option = "<option value=\"" + device.get("ip_address") + "\" selected=\"selected\">"
                + device.get("name");
        String data = DDOS + "viewBaselineData.do?zoneId=" + zoneId + "&studyId=" + saved.get(0).get("study_id");
        assertTrue(app.get(data).body, app.get(data).body.contains(option));
        WebApp.Response queried = app.form(data, null).submit();
        assertTrue(queried.body, queried.body.contains(option) && queried.body.contains("id=\"baselineData\""));

        // a task started: no collector of the zone's device takes it, so the zone's tasks are removed
        assertEquals("success", save(app, zoneId, "b4", start + 4 * DAY, start + 5 * DAY));
        List<Map<String, Object>> all = tasks(app, zoneId);
        assertEquals("630155", app.post(DDOS + "startBaselineTask.do", "zoneId", "" + zoneId, "studyIds",
                "" + all.get(all.size() - 1).get("study_id")).body);
        assertTrue(tasks(app, zoneId).isEmpty());

        // the detail of an item: its current and suggested values drawn over the cycle
        String ip = (String) app.rows("select ip_address from t_atic_device where moid = ?",
                ZonePolicyWebTest.deployedZoneDeviceId()).get(0).get("ip_address");
        String detail = app.get(DDOS + "baselineDetail.do?deviceIp=" + ip + "&fieldName=synFloodThreshold"
                + "&currentValue=100&voteValue=200&isServiceBaseline=false&startTime="
                + time.format(start).replace(" ", "%20") + "&thisPeridEndTime=" + (start + DAY) / 1000).body;
        assertTrue(detail, detail.contains("current 100, suggested 200") && detail.contains("/servlet/DisplayChart?filename="));
    }

    /** A learnt value is applied only to a service of the zone it is applied for: another zone's service is refused. */
    @Test
    public void baselineValueIsNotAppliedToAnotherZonesService() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = ZonePolicyWebTest.deployedZone(app);
        String rate = "select t.synflood_alert_rate from t_vsm_zone_service s join t_vsm_zone_tcpflood t"
                + " on t.service_id = s.pkid where s.pkid = ?";
        Object serviceId = app.rows("select s.pkid from t_vsm_zone_service s join t_vsm_zone_tcpflood t"
                + " on t.service_id = s.pkid where s.zone_id = ?", zoneId).get(0).get("pkid");
        Object before = app.rows(rate, serviceId).get(0).get("synflood_alert_rate");
        long other = ZoneWebTest.zone(app, ZoneWebTest.unique("zo"), ZoneWebTest.net(app));
        assertTrue(app.post(DDOS + "confBaselineData.do", "zoneId", "" + other, "confirmInfo",
                serviceId + ";synfloodAlertRate;4321").body.contains("lego.err.630114"));
        assertEquals(before, app.rows(rate, serviceId).get(0).get("synflood_alert_rate"));
    }

    /** What a test does on a zone whose device the running local collector takes, and that device. */
    interface ZoneJob {
        void run(long zoneId, DeviceAgent device) throws Exception;
    }

    /**
     * Runs the job on a deployed zone whose device the running local collector takes (the device add job hands
     * the device to it), once the collector's row is online (the web application's check of the collectors,
     * every 20 s).
     */
    static void onCollector(WebApp app, ZoneJob job) throws Exception {
        Process collector = WebApp.startCollector();
        DeviceAgent agent = StandInDevices.start();
        Object deviceId = null;
        try {
            deviceId = ZonePolicyWebTest.device(app, agent);
            long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zc"), ZoneWebTest.net(app));
            assertEquals("success", ZonePolicyWebTest.savePolicy(app, zoneId, deviceId).body);
            assertEquals("100", ZonePolicyWebTest.deploy(app, "doDeploy.do", "" + zoneId));
            for (int i = 0; i < 120 && app.rows("select moid from t_atic_collector where collector_status = 1").isEmpty(); i++) {
                Thread.sleep(500);
            }
            job.run(zoneId, agent);
        } finally {
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            agent.close();
            WebApp.stopCollector(collector);
        }
    }

    /**
     * A task started for a zone whose device the running local collector takes: the collector is told over RMI
     * and the task runs.
     */
    @Test
    public void baselineTaskStartsOnTheCollectorOfTheZonesDevice() throws Exception {
        WebApp app = WebApp.get();
        onCollector(app, (zoneId, agent) -> {
            long start = System.currentTimeMillis() + DAY;
            assertEquals("success", save(app, zoneId, "c1", start, start + DAY));
            Object studyId = tasks(app, zoneId).get(0).get("study_id");
            assertEquals("success", app.post(DDOS + "startBaselineTask.do", "zoneId", "" + zoneId, "studyIds",
                    "" + studyId).body);
            assertEquals(1, ((Number) tasks(app, zoneId).get(0).get("status")).intValue());
        });
    }
}
