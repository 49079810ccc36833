package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * The zone templates with their defence policies (ZoneTemplateAction, ViewAllZoneTemplateAction), a zone's
 * services, attack data and baseline learning (ViewAllZoneServiceAction, AttackDataAction, ZoneManageAction)
 * through HTTP on the running web application.
 */
public class ZoneServicesWebTest {

    /**
     * Prefix of every action path the tests call.
     */
    private static final String DDOS = "/vsm/policy/ddos/";

    /** the inputs of a page's form (but its CSRF token) as it posts them, the first of each name in values set */
    private static String[] pageForm(String page, String... values) {
        // Holds names and values alternately, the layout app.post takes.
        List<String> form = new ArrayList<>();
        // Matches only inputs written with type, name and value in that order and in double
        // quotes. Checkboxes, selects and textareas are not read, and values are kept as written
        // in the HTML.
        Matcher input = Pattern.compile("<input type=\"(?:hidden|text)\" name=\"([^\"]+)\" value=\"([^\"]*)\"")
                .matcher(page);
        while (input.find()) {
            // The cfNameHF input is left out of the posted fields.
            if (!"cfNameHF".equals(input.group(1))) {
                form.addAll(Arrays.asList(input.group(1), input.group(2)));
            }
        }
        // indexOf searches the whole alternating list for an entry equal to the name. The value
        // after the first hit is replaced; if there is no hit, the pair is appended.
        for (int i = 0; i < values.length; i += 2) {
            int at = form.indexOf(values[i]);
            if (at < 0) {
                form.addAll(Arrays.asList(values[i], values[i + 1]));
            } else {
                form.set(at + 1, values[i + 1]);
            }
        }
        return form.toArray(new String[0]);
    }

    @Test
    public void templatesSavedFromTheirPageAreEditedAppliedToAZoneAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        // the add page shows the tabs that the templates' capabilities give the default service
        WebApp.Response add = app.get(DDOS + "addZoneTemplate.do");
        assertTrue(add.body, add.body.contains("name=\"dnsDomainCacheArray\"")
                && add.body.contains("<option value=\"SIP\">SIP</option>"));
        String name = ZoneWebTest.unique("tpl");
        // The array is reused for the edit post, so only the entries changed in place differ
        // between the two saves.
        String[] values = {"zoneTemplateForm.templateName", name, "zoneTemplateForm.templateDesc", "web test",
            "zoneTemplateForm.deviceType", "AntiDDoS", "zoneTemplateForm.direction", "1", "zoneTemplateForm.protocol",
            "DEFAULT", "zoneTemplateForm.tcpDefendPolicyForm.synfloodAlertRate", "4321",
            "zoneTemplateForm.udpDefendPolicyForm.alertSpeed", "77",
            "zoneTemplateForm.dnsDefendPolicyForm.dnsLimitRate", "66", "dnsDomainCacheArray",
            name + ".example;10.6.0.53;300", "zoneTemplateForm.sipDefendPolicyForm.sipAlertRate", "88"};
        assertEquals("success", app.post(DDOS + "saveTemplate.do", pageForm(add.body, values)).body);
        WebApp.Response list = app.get(DDOS + "viewAllZoneTemplate.do?templateName=" + name);
        assertTrue(list.body, list.body.contains("<span id=\"total\">1</span>")
                && list.body.contains("<td>" + name + "</td>"));
        // The template's pkid and its TCP item id are kept to check the rows after the edit and
        // after the delete.
        Object pkid = app.rows("select pkid from t_vsm_zone_template where template_name = ?", name).get(0).get("pkid");
        Object tcpId = app.rows("select children_id from t_vsm_zone_template_items where template_id = ?"
                + " and type = 'TCP'", pkid).get(0).get("children_id");

        // the edit page shows the values kept and saves them under the ids it holds
        WebApp.Response edit = app.get(DDOS + "editZoneTemplate.do?templateId=" + pkid);
        assertTrue(edit.body, edit.body.contains("value=\"4321\"") && edit.body.contains("value=\"88\"")
                && edit.body.contains("value=\"" + name + ".example;10.6.0.53;300\""));
        // Arrays.asList is a view of values, so indexOf finds the single "4321" and the assignment
        // swaps it for "1234".
        values[Arrays.asList(values).indexOf("4321")] = "1234";
        assertEquals("success", app.post(DDOS + "saveTemplate.do", pageForm(edit.body, values)).body);
        // assertEquals(Object, Object) with a boxed 1234 passes only when the driver returns the
        // column as an Integer.
        assertEquals(1234, app.rows("select synflood_alert_rate from t_vsm_zone_tcpflood where id = ?", tcpId).get(0)
                .get("synflood_alert_rate"));
        // After the edit there is still exactly one cache row for the domain, so the edit did not
        // duplicate it.
        assertEquals(1, app.rows("select * from t_vsm_zone_dns_domain_cache where domain = ?", name + ".example")
                .size());

        // applied to two zones picked on its page, the template becomes the default service of their device
        DeviceAgent device = StandInDevices.start();
        // moid stays null until the device row is read, so the finally block deletes only a
        // registered device.
        Object moid = null;
        try {
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            moid = StandInDevices.row(app, device).get("moid");
            // Both zones override zoneForm's defaults, binding them to the device with deviceIds
            // set to the moid and argDeviceVpn set to "-1".
            long[] zones = new long[2];
            for (int i = 0; i < zones.length; i++) {
                zones[i] = ZoneWebTest.zone(app, ZoneWebTest.unique("zt"), ZoneWebTest.net(app), "deviceIds", "" + moid,
                        "argDeviceVpn", "-1");
            }
            // the zones' window opened as the template's related zones page opens it
            assertEquals("success", app.form(DDOS + "selectZones.do?templateId=" + pkid
                    + "&protocol=DEFAULT&deviceType=AntiDDoS", null)
                    .set("selectedzoneIds", zones[0] + "," + zones[1]).submit().body);
            // For each zone, the service of the device in direction 1 must hold the edited rate.
            // Each zone is deleted here, before the device is deleted in the finally block.
            for (long zoneId : zones) {
                assertEquals(1234, app.rows("select t.synflood_alert_rate from t_vsm_zone_service s join"
                        + " t_vsm_zone_tcpflood t on t.service_id = s.pkid where s.zone_id = ? and s.device_id = ?"
                        + " and s.direction = 1", zoneId, moid).get(0).get("synflood_alert_rate"));
                assertEquals("success", app.post(DDOS + "deleteZone.do", "zoneIdList", "" + zoneId).body);
            }
        } finally {
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
        }

        // The template is deleted by its id together with its name.
        assertEquals("success", app.post(DDOS + "deleteZoneTemplate.do", "deleteIds", "" + pkid, "deleteServiceNames",
                name).body);
        // The template row, its TCP item row and its DNS cache row must all be gone.
        assertTrue(app.rows("select * from t_vsm_zone_template where pkid = ?", pkid).isEmpty());
        assertTrue(app.rows("select * from t_vsm_zone_tcpflood where id = ?", tcpId).isEmpty());
        assertTrue(app.rows("select * from t_vsm_zone_dns_domain_cache where domain = ?", name + ".example").isEmpty());
        // a template that is gone can't be deleted again
        assertEquals("failure", app.post(DDOS + "deleteZoneTemplate.do", "deleteIds", "" + pkid, "deleteServiceNames",
                name).body);
    }

    @Test
    public void zoneServicesAttackDataAndBaselineLearningAreShown() throws Exception {
        WebApp app = WebApp.get();
        // The zone has no device, which the services, attack data and baseline checks below depend
        // on.
        long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zs"), ZoneWebTest.net(app));
        WebApp.Response services = app.get(DDOS + "viewAllZoneServices.do?zoneId=" + zoneId);
        assertTrue(services.body, services.body.contains("<span id=\"total\">0</span>")
                && services.body.contains("<option value=\"TCP\">TCP</option>"));
        // a zone's attack data come from its devices' collectors: with no device nothing is asked
        WebApp.Response attacks = app.get(DDOS + "showAttackDatas.do?zoneId=" + zoneId);
        assertTrue(attacks.body, attacks.body.contains("<span id=\"defendMode\">0</span>")
                && attacks.body.contains("<option value=\"all\">"));
        // The batch baseline page reports one selected zone, none started, and carries the zone's
        // id as a zoneIds input.
        WebApp.Response baseline = app.get(DDOS + "baseLineStudy.do?zoneIdselected=" + zoneId);
        assertTrue(baseline.body, baseline.body.contains("Zones selected: 1,")
                && baseline.body.contains("<span id=\"started\">0</span>")
                && baseline.body.contains("name=\"zoneIds\" value=\"" + zoneId + "\""));
        // a zone learns its baseline once it is deployed to its devices
        WebApp.Response start = app.post(DDOS + "startBaselineTaskBatch.do", "zoneIds", "" + zoneId,
                "baseLineStudyFormBatch.startTime", "2099-01-01 00:00:00", "newEndTime", "2099-01-03 00:00:00",
                "baseLineStudyFormBatch.cyc", "1", "baseLineStudyFormBatch.historyHeft", "0",
                "baseLineStudyFormBatch.autoInure", "false", "baseLineStudyFormBatch.effectMode", "0");
        // Even with start and end dates in the future, starting a baseline for an undeployed zone
        // returns the error page.
        assertTrue(start.body, start.body.contains("<h1>Error</h1>"));
        // The refused start writes no baseline study row for the zone.
        assertTrue(app.rows("select * from t_vsm_zone_baseline_study where zone_id = ?", zoneId).isEmpty());
    }
}
