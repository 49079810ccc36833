package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import org.junit.Test;

/**
 * The parameter checks of the zones' policies, templates and export (SaveZonePolicyAction,
 * PolicyProgressbarAction, ZoneTemplateAction, ZoneImportAndExportAction) joined by their validation
 * descriptors, through HTTP on the running web application: a mistake typed into a page's form as rendered
 * is refused as a security event (lego.err.206, the session ended) before its job saves anything.
 */
public class ZonePolicyChecksWebTest {

    /** Submits the form, which the checks refuse (206); the session that the refusal ended is signed in again. */
    private static void policyRefused(WebApp app, WebApp.Form form) throws Exception {
        try {
            WebApp.Response refused = form.submit();
            assertTrue(refused.body, refused.body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
    }

    /**
     * A zone's policy saved with its devices typed as ';'-separated ids (the devices are "ids|groups" with
     * commas), and its deploy started under a progress id that is not a number.
     */
    @Test
    public void zonePolicyAndDeployMistakesAreRefused() throws Exception {
        WebApp app = WebApp.get();
        String ddos = ZonePolicyWebTest.DDOS;
        long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zc"), ZoneWebTest.net(app));
        policyRefused(app, app.form(ddos + "viewServZonePolicy.do?zoneId=" + zoneId, null).set("argIds", "1;2"));
        assertTrue(app.rows("select * from t_vsm_zone_device where zone_id = ?", zoneId).isEmpty());

        String window = ddos + "popProgressbarWin.do?selectedZoneIds=" + zoneId + "&isDeploy=true";
        policyRefused(app, app.form(window, "form[action=doDeploy.do]").set("adminId", "now"));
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
        String ddos = ZonePolicyWebTest.DDOS;
        String name = ZoneWebTest.unique("tc");
        String template = "zoneTemplateForm.templateName";
        policyRefused(app, app.form(ddos + "addZoneTemplate.do", null).set(template, "1" + name));
        assertTrue(app.rows("select * from t_vsm_zone_template where template_name = ?", "1" + name).isEmpty());

        assertEquals("success", app.form(ddos + "addZoneTemplate.do", null).set(template, name).submit().body);
        Object pkid = app.rows("select pkid from t_vsm_zone_template where template_name = ?", name).get(0).get("pkid");
        long first = ZoneWebTest.zone(app, ZoneWebTest.unique("zc"), ZoneWebTest.net(app));
        long second = ZoneWebTest.zone(app, ZoneWebTest.unique("zc"), ZoneWebTest.net(app));
        String zones = ddos + "selectZones.do?templateId=" + pkid + "&protocol=DEFAULT&deviceType=AntiDDoS";
        policyRefused(app, app.form(zones, null).set("selectedzoneIds", first + ", " + second));
        assertTrue(app.rows("select * from t_vsm_zone_service where zone_id in (?, ?)", first, second).isEmpty());
    }

    /** A zone exported with its contents typed ';'-separated (the export takes them comma-separated). */
    @Test
    public void exportMistakeIsRefused() throws Exception {
        WebApp app = WebApp.get();
        String ddos = ZonePolicyWebTest.DDOS;
        String name = ZoneWebTest.unique("zc");
        long zoneId = ZoneWebTest.zone(app, name, ZoneWebTest.net(app));
        String export = ddos + "selectExportContent.do?dimension=zone&idStr=" + zoneId + ",";
        policyRefused(app, app.form(export, "form[action=exportByZone.do]").set("exportContentStr",
                "basicInformation;ipAddress"));
        assertTrue(app.rows("select * from t_opt_log where op_name = ? and op_target like ?",
                ZoneImportAndExportAction.EXPORT_BY_ZONE, "%" + name + "%").isEmpty());
    }
}
