package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * The parameter checks of the zones' jobs (the validation descriptors of ZoneManageAction, ZoneServiceAction,
 * SaveZonePolicyAction, PolicyProgressbarAction, ZoneTemplateAction and ZoneImportAndExportAction) through HTTP on the
 * running web application: a zone added with a device list that is no list of ids, a zone edited with a missed-fault
 * rule id below 0, a baseline learnt over a cycle of more than 90 days, a service created with a port range from
 * port 0 and the default service saved with a TCP threshold of 0, a zone's policy saved with its devices
 * ';'-separated, a deploy under a progress id that is no number, a template named with a digit first, a template
 * applied to zones typed with a blank after the comma, a zone exported with its contents ';'-separated, each posted
 * from its page as rendered with that one field typed wrong: refused as a security event (lego.err.206, the
 * session ended), nothing saved.
 */
public class ZonePolicyChecksWebTest {

    private static final String DDOS = "/vsm/policy/ddos/";

    @Test
    public void zoneAddedOrEditedWithAWrongListIsRefused() throws Exception {
        WebApp app = WebApp.get();
        String name = ZoneWebTest.unique("zc");
        try {
            // The selector picks the page's save form. "3;4" is not a comma list of ids.
            WebApp.Response refused = app.form(DDOS + "addZone.do", "form[action=saveZone.do]")
                    .set("zoneInfoForm.zoneName", name).set("zoneInfoForm.zoneDesc", name).set("deviceIds", "3;4")
                    .submit();
            assertTrue(refused.body, refused.body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        // Nothing was saved under the name, so the same name serves for the zone created next.
        assertTrue(app.rows("select zone_id from t_atic_zone_info where zone_name = ?", name).isEmpty());

        long zoneId = ZoneWebTest.zone(app, name, ZoneWebTest.net(app));
        try {
            WebApp.Response refused = app.form(DDOS + "editZone.do?zoneId=" + zoneId, "form[action=updateZone.do]")
                    .set("zoneInfoForm.contact", "eve").set("ruleIds", "-1").submit();
            assertTrue(refused.body, refused.body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertEquals(0, app.rows("select zone_id from t_atic_zone_info where zone_id = ? and contact = ?", zoneId, "eve")
                .size());
        // The zone is deleted so it does not stay behind after the test.
        assertEquals("success", app.post(DDOS + "deleteZone.do", "zoneIdList", "" + zoneId).body);
    }

    @Test
    public void baselineOverACycleOfMoreThanNinetyDaysIsRefused() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zc"), ZoneWebTest.net(app));
        try {
            // The end date is valid, so only the cycle of 91 days, over the 90 allowed, is wrong.
            WebApp.Response refused = app.form(DDOS + "baseLineStudy.do?zoneIdselected=" + zoneId, null)
                    .set("newEndTime", "2099-06-01 00:00:00").set("baseLineStudyFormBatch.cyc", "91").submit();
            assertTrue(refused.body, refused.body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertTrue(app.rows("select * from t_vsm_zone_baseline_study where zone_id = ?", zoneId).isEmpty());
        assertEquals("success", app.post(DDOS + "deleteZone.do", "zoneIdList", "" + zoneId).body);
    }

    /**
     * The service page of a zone with a device: a new service whose port range starts at port 0, the default
     * service with the TCP abnormal rate switched on at 0.
     */
    @Test
    public void serviceWithAPortOrAThresholdOutOfRangeIsRefused() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        Object moid = null;
        // 0 means no zone was created yet, so the finally block deletes only a zone this run made.
        long zoneId = 0;
        try {
            moid = ZonePolicyWebTest.device(app, device);
            zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zc"), ZoneWebTest.net(app));
            assertEquals("success", ZonePolicyWebTest.savePolicy(app, zoneId, moid).body);
            String f = "zoneTemplateForm.";
            String web = ZoneWebTest.unique("web");
            try {
                WebApp.Response refused = app.form(DDOS + "createZoneService.do?zoneId=" + zoneId, null)
                        .set(f + "serviceName", web).set(f + "protocol", "TCP").set("portList", "0~8080").submit();
                assertTrue(refused.body, refused.body.contains("lego.err.206"));
            } finally {
                app.signIn();
            }
            assertTrue(app.rows("select pkid from t_vsm_zone_service where zone_id = ? and service_name = ?", zoneId,
                    web).isEmpty());

            Object basic = app.rows("select pkid from t_vsm_zone_service where zone_id = ? and protocol = 'DEFAULT'"
                    + " and direction = 1", zoneId).get(0).get("pkid");
            String rate = "select tcp_abnormal_alert_rate from t_vsm_zone_tcpflood where service_id = ?";
            // Read before the edit, to show afterwards that the refused edit changed nothing.
            Object before = app.rows(rate, basic).get(0).get("tcp_abnormal_alert_rate");
            try {
                WebApp.Response refused = app.form(DDOS + "editZoneService.do?serviceId=" + basic, null)
                        .check(f + "tcpDefendPolicyForm.tcpDefendEnable", "true", true)
                        .check(f + "tcpDefendPolicyForm.tcpAbnormalEnable", "true", true)
                        .set(f + "tcpDefendPolicyForm.tcpAbnormalAlertRate", "0").submit();
                assertTrue(refused.body, refused.body.contains("lego.err.206"));
            } finally {
                app.signIn();
            }
            assertEquals(before, app.rows(rate, basic).get(0).get("tcp_abnormal_alert_rate"));
        } finally {
            if (0 != zoneId) {
                app.post(DDOS + "deleteZone.do", "zoneIdList", "" + zoneId);
            }
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
        }
    }

    /**
     * A zone's policy saved with its devices typed as ';'-separated ids (the devices are "ids|groups" with
     * commas), and its deploy started under a progress id that is not a number.
     */
    @Test
    public void zonePolicyAndDeployMistakesAreRefused() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zc"), ZoneWebTest.net(app));
        // The devices are typed ';'-separated.
        refused(app, app.form(DDOS + "viewServZonePolicy.do?zoneId=" + zoneId, null).set("argIds", "1;2"));
        assertTrue(app.rows("select * from t_vsm_zone_device where zone_id = ?", zoneId).isEmpty());

        String window = DDOS + "popProgressbarWin.do?selectedZoneIds=" + zoneId + "&isDeploy=true";
        // "now" is given as the progress id of the deploy.
        refused(app, app.form(window, "form[action=doDeploy.do]").set("adminId", "now"));
        // The zone's policy stays undeployed.
        assertEquals("UNDEPLOY", app.rows("select deploy_state from t_vsm_zone_policy_apply where zone_id = ?", zoneId)
                .get(0).get("deploy_state"));
    }

    /**
     * A template saved from its add page under a name that starts with a digit, and a template applied to
     * zones whose ids are typed with a space after the comma.
     */
    @Test
    public void templateMistakesAreRefused() throws Exception {
        WebApp app = WebApp.get();
        String name = ZoneWebTest.unique("tc");
        String template = "zoneTemplateForm.templateName";
        // The template name starts with a digit.
        refused(app, app.form(DDOS + "addZoneTemplate.do", null).set(template, "1" + name));
        assertTrue(app.rows("select * from t_vsm_zone_template where template_name = ?", "1" + name).isEmpty());

        // The same name without the digit is accepted, so only the leading digit was refused.
        assertEquals("success", app.form(DDOS + "addZoneTemplate.do", null).set(template, name).submit().body);
        Object pkid = app.rows("select pkid from t_vsm_zone_template where template_name = ?", name).get(0).get("pkid");
        long first = ZoneWebTest.zone(app, ZoneWebTest.unique("zc"), ZoneWebTest.net(app));
        long second = ZoneWebTest.zone(app, ZoneWebTest.unique("zc"), ZoneWebTest.net(app));
        String zones = DDOS + "selectZones.do?templateId=" + pkid + "&protocol=DEFAULT&deviceType=AntiDDoS";
        // The zone ids are typed with a blank after the comma.
        refused(app, app.form(zones, null).set("selectedzoneIds", first + ", " + second));
        // Neither zone got services from the template.
        assertTrue(app.rows("select * from t_vsm_zone_service where zone_id in (?, ?)", first, second).isEmpty());
    }

    /** A zone exported with its contents typed ';'-separated (the export takes them comma-separated). */
    @Test
    public void exportMistakeIsRefused() throws Exception {
        WebApp app = WebApp.get();
        String name = ZoneWebTest.unique("zc");
        long zoneId = ZoneWebTest.zone(app, name, ZoneWebTest.net(app));
        // idStr ends with a comma.
        String export = DDOS + "selectExportContent.do?dimension=zone&idStr=" + zoneId + ",";
        refused(app, app.form(export, "form[action=exportByZone.do]").set("exportContentStr",
                "basicInformation;ipAddress"));
        // No export was logged for the zone.
        assertTrue(app.rows("select * from t_opt_log where op_name = ? and op_target like ?",
                ZoneImportAndExportAction.EXPORT_BY_ZONE, "%" + name + "%").isEmpty());
    }

    /** Submits the form, which the checks refuse (206); the session that the refusal ended is signed in again. */
    private static void refused(WebApp app, WebApp.Form form) throws Exception {
        try {
            // The refusal ends the session. The finally block signs in again even if the assertion
            // fails.
            WebApp.Response refused = form.submit();
            assertTrue(refused.body, refused.body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
    }
}
