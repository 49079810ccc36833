package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.text.SimpleDateFormat;

import org.junit.Test;

/**
 * The service learning of 007_com (ServiceLearningAction) through HTTP on the running web application: a
 * deployed zone's learning page, its times checked, and its start told that no collector of the zone's device
 * answers (the collectors learn the services).
 */
public class ServiceLearningWebTest {

    private static final String DDOS = ZonePolicyWebTest.DDOS;

    private String start(WebApp app, long zoneId, long from, long to) throws Exception {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return app.post(DDOS + "startupServiceLearning.do", "zoneId", "" + zoneId,
                "serviceLearningParamForm.startupTime", time.format(from), "serviceLearningParamForm.stopTime",
                time.format(to), "serviceLearningParamForm.alertRate", "50", "serviceLearningParamForm.confirmType",
                "0").body;
    }

    @Test
    public void serviceLearningIsCheckedAndStarted() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = ZonePolicyWebTest.deployedZone(app);
        String device = ZonePolicyWebTest.deployedZoneDevice().name();
        String page = app.get(DDOS + "showServiceLearning.do?zoneId=" + zoneId).body;
        assertTrue(page, page.contains("action=\"startupServiceLearning.do\"")
                && page.contains("<span id=\"pageDisabled\">true</span>"));
        assertEquals("nocollector#" + device, app.get(DDOS + "checkCollectorStatus.do?zoneId=" + zoneId).body);

        long now = System.currentTimeMillis();
        assertEquals("starttimelessthancurrent", start(app, zoneId, now - 60000, now + 3600000));
        assertEquals("timeoutrange", start(app, zoneId, now + 60000, now + 90000));
        String started = start(app, zoneId, now + 60000, now + 3600000);
        assertTrue(started, started.startsWith("nocollector#"));
        assertTrue(app.rows("select * from t_vsm_service_learning_param where zone_id = ?", "" + zoneId).isEmpty());
    }
}
