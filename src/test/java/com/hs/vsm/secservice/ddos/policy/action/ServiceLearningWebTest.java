package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The service learning of 007_com (ServiceLearningAction) through HTTP on the running web application: a
 * deployed zone's learning page, its times checked, and its start told that no collector of the zone's device
 * answers (the collectors learn the services); then started and stopped with the collector of the zone's device
 * running.
 */
public class ServiceLearningWebTest {

    private static final String DDOS = ZonePolicyWebTest.DDOS;

    /**
     * A new SimpleDateFormat on each call, as the class keeps state between calls. Times are
     * formatted in the JVM's default time zone, and the body returned is the action's verdict.
     */
    private String start(WebApp app, long zoneId, long from, long to) throws Exception {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return app.post(DDOS + "startupServiceLearning.do", "zoneId", "" + zoneId, "serviceLearningParamForm.zoneId",
                "" + zoneId, "serviceLearningParamForm.startupTime", time.format(from),
                "serviceLearningParamForm.stopTime", time.format(to), "serviceLearningParamForm.alertRate", "50",
                "serviceLearningParamForm.confirmType", "0").body;
    }

    @Test
    public void serviceLearningIsCheckedAndStarted() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = ZonePolicyWebTest.deployedZone(app);
        String device = ZonePolicyWebTest.deployedZoneDevice().name();
        String page = app.get(DDOS + "showServiceLearning.do?zoneId=" + zoneId).body;
        assertTrue(page, page.contains("action=\"startupServiceLearning.do\"")
                && page.contains("<span id=\"pageDisabled\">true</span>"));
        // No collector is started in this test, so the check answers "nocollector#" followed by
        // the zone's device name.
        assertEquals("nocollector#" + device, app.get(DDOS + "checkCollectorStatus.do?zoneId=" + zoneId).body);

        long now = System.currentTimeMillis();
        // The start time is one minute in the past, so it is refused whatever the stop time is.
        assertEquals("starttimelessthancurrent", start(app, zoneId, now - 60000, now + 3600000));
        // These times are in the future but only 30 s apart (60000 to 90000 ms), and the span is
        // refused. The one-hour span below passes the time checks.
        assertEquals("timeoutrange", start(app, zoneId, now + 60000, now + 90000));
        // With valid times the start gets as far as the collector check and is refused there.
        assertEquals("nocollector#" + device, start(app, zoneId, now + 60000, now + 3600000));
        // None of the refused starts left a parameter row for the zone.
        assertTrue(app.rows("select * from t_vsm_service_learning_param where zone_id = ?", "" + zoneId).isEmpty());
    }

    /**
     * Started on a zone whose device the running local collector takes: the collector is told over RMI, the page
     * reads back over RMI what it learnt (nothing yet), the task is started on the device at its start time (the
     * web application's learning thread, every 10 s) and stopped there.
     */
    @Test
    public void serviceLearningStartsOnTheCollectorOfTheZonesDevice() throws Exception {
        WebApp app = WebApp.get();
        ZoneBaselineWebTest.onCollector(app, (zoneId, device) -> {
            assertEquals("success", app.get(DDOS + "checkCollectorStatus.do?zoneId=" + zoneId).body);
            long now = System.currentTimeMillis();
            // The start is 2 s ahead, so the learning thread (every 10 s) reaches it within the
            // wait below: 60 × 500 ms = 30 s.
            assertEquals("success", start(app, zoneId, now + 2000, now + 3600000));
            for (int i = 0; i < 60 && !device.receivedCommands().contains("startup-service-learning"); i++) {
                Thread.sleep(500);
            }
            // Snapshot of the commands seen up to the start. The stop is then looked for after it.
            List<String> commands = device.receivedCommands();
            assertTrue(commands.toString(), commands.contains("startup-service-learning"));
            String running = "select * from t_vsm_service_learning_param where zone_id = ? and task_status = 1";
            assertEquals(1, app.rows(running, "" + zoneId).size());
            String page = app.get(DDOS + "showServiceLearning.do?zoneId=" + zoneId).body;
            assertTrue(page, page.contains("<span id=\"taskStatus\">true</span>, page disabled: "
                    + "<span id=\"pageDisabled\">false</span>") && page.contains("<span id=\"total\">0</span>"));

            // stopped on the device, in the zone
            String zone = (String) app.rows("select zone_name from t_atic_zone_info where zone_id = ?", zoneId).get(0)
                    .get("zone_name");
            assertEquals("success", app.post(DDOS + "stopServiceLearning.do", "zoneId", "" + zoneId).body);
            assertTrue(app.rows(running, "" + zoneId).isEmpty());
            // The two spaces in "ddos-zone  name" are what the device receives. The stop sequence
            // counts only if its last occurrence begins at or after the snapshot's size, so
            // nothing sent before the stop can satisfy it.
            List<String> stop = Arrays.asList("system-view", "ddos-zone  name " + zone, "stop-service-learning");
            assertTrue(device.receivedCommands().toString(), Collections.lastIndexOfSubList(device.receivedCommands(),
                    stop) >= commands.size());
        });
    }
}
