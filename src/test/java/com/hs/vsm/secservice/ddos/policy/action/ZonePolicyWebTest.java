package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.util.IpLocationUtil;
import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * The zones' defence policies of 007_com (EditZonePolicyAction, SaveZonePolicyAction,
 * ViewAllZonePolicyAction, PolicyProgressbarAction) through HTTP on the running web application: a zone's
 * policy viewed, given a device of the device stand-in and saved, deployed to the device with its progress
 * and undeployed; a policy saved with an IP location chosen on its page, which its deploy gives the device; the
 * zones' list; the alarm rules of a zone and of several zones; a deployed zone's black list
 * added, queried and deleted through /rest/openapi/ddos/blackwhite (RestBlackAndWhiteServiceImpl).
 */
public class ZonePolicyWebTest {

    /**
     * Prefix of every policy action path in the class; package-private.
     */
    static final String DDOS = "/vsm/policy/ddos/";

    /** the device of the zone that deployedZone deployed, kept for the test JVM */
    private static DeviceAgent device;

    /**
     * The moid that device() returned for the shared device; null until deployedZone has run once.
     */
    private static Object moid;

    /**
     * Id of the shared deployed zone. The value 0 means it is not built yet, and that is the check
     * deployedZone uses to run its setup once.
     */
    private static long deployedZone;

    /**
     * The REST black list calls identify the zone by this name, not by its id.
     */
    private static String deployedZoneName;

    /** a device stand-in added through the device jobs, and its moid */
    static Object device(WebApp app, DeviceAgent agent) throws Exception {
        // The add response body must start with "success,". Only then is the device row looked up
        // to read its moid.
        assertTrue(StandInDevices.add(app, agent, 0, StandInDevices.PASSWORD).body.startsWith("success,"));
        Map<String, Object> row = StandInDevices.row(app, agent);
        assertTrue("the add job wrote no device", null != row);
        return row.get("moid");
    }

    /** Saves the zone's inbound policy (saveZonePolicy.do) with the device as its only one. */
    static WebApp.Response savePolicy(WebApp app, long zoneId, Object deviceId, String... more) throws Exception {
        // Alternating field names and values. argIds takes the device id followed by "|"; for
        // example, moid 42 gives "42|".
        String[] form = {"zonePolicyApplyForm.zoneId", "" + zoneId, "argIds", deviceId + "|", "argDeviceVpn", "",
            "zonePolicyApplyForm.defendMode", "1", "zonePolicyApplyForm.filterDropThreshold", "100"};
        // Fields in more are appended after the fixed ones, not merged. For example,
        // ipLimitEnable,true,ipLimit,300 turns the 10 strings into 14, and a name repeated in more
        // is posted twice.
        String[] all = new String[form.length + more.length];
        System.arraycopy(form, 0, all, 0, form.length);
        System.arraycopy(more, 0, all, form.length, more.length);
        return app.post(DDOS + "saveZonePolicy.do", all);
    }

    /**
     * Deploys (doDeploy.do) or undeploys (doUnDeploy.do) the zones from the progress window, its forms
     * submitted as rendered: the job, then its progress until done.
     */
    static String deploy(WebApp app, String action, String zoneIds) throws Exception {
        // isDeploy is "true" only for doDeploy.do, so doUnDeploy.do opens the window with
        // isDeploy=false.
        String path = DDOS + "popProgressbarWin.do?selectedZoneIds=" + zoneIds + "&isDeploy="
                + "doDeploy.do".equals(action);
        WebApp.Response window = app.get(path);
        // The job form is picked from the rendered window by its action attribute. The progress
        // form is taken from the same response, so polling posts exactly what the page rendered.
        assertEquals(200, app.form(window, path, "form[action=" + action + "]").submit().status);
        WebApp.Form bar = app.form(window, path, "form[action=showProgressbarPage.do]");
        String progress = bar.submit().body;
        // Polls up to 40 more times with 250 ms pauses (about 10 seconds) and stops when the body
        // is exactly "100". The last body is returned whatever it is, so callers that assert "100"
        // see the real progress on failure.
        for (int i = 0; i < 40 && !"100".equals(progress); i++) {
            Thread.sleep(250);
            progress = bar.submit().body;
        }
        return progress;
    }

    /**
     * A zone with a device stand-in, deployed to it (once a test JVM): what the baselines and the service
     * learning need.
     */
    static synchronized long deployedZone(WebApp app) throws Exception {
        // synchronized plus the zero check make concurrent callers share one setup. deployedZone
        // is assigned last, so a setup that fails an assertion leaves it at 0 and the next call
        // runs the whole setup again with a new device.
        if (0 == deployedZone) {
            device = StandInDevices.start();
            moid = device(app, device);
            deployedZoneName = ZoneWebTest.unique("zd");
            long zoneId = ZoneWebTest.zone(app, deployedZoneName, ZoneWebTest.net(app));
            assertEquals("success", savePolicy(app, zoneId, moid).body);
            assertEquals("100", deploy(app, "doDeploy.do", "" + zoneId));
            // Assigned only after the deploy reported "100".
            deployedZone = zoneId;
        }
        return deployedZone;
    }

    /**
     * Returns null until deployedZone has run.
     */
    static DeviceAgent deployedZoneDevice() {
        return device;
    }

    static Object deployedZoneDeviceId() {
        return moid;
    }

    /**
     * String.matches needs the whole trimmed line to match. For example, "  ip-limit 300 " matches
     * "ip-limit 300", but "ip-limit 3000" does not.
     */
    static boolean configured(DeviceAgent agent, String regex) {
        return agent.currentConfiguration().stream().anyMatch(line -> line.trim().matches(regex));
    }

    @Test
    public void zonePolicyIsSavedDeployedAndUndeployed() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent agent = StandInDevices.start();
        // deviceId stays null until registration succeeds, so the finally block deletes only a
        // device that was added, while the agent is closed in every case.
        Object deviceId = null;
        try {
            deviceId = device(app, agent);
            String name = ZoneWebTest.unique("zp");
            long zoneId = ZoneWebTest.zone(app, name, ZoneWebTest.net(app));

            WebApp.Response view = app.get(DDOS + "viewServZonePolicy.do?zoneId=" + zoneId);
            // Before any save, a new zone's page already shows the save form and the UNDEPLOY
            // state.
            assertTrue(view.body, view.body.contains("action=\"saveZonePolicy.do\"")
                    && view.body.contains("<span id=\"deployState\">UNDEPLOY</span>"));
            WebApp.Response vpns = app.get(DDOS + "selectDeviceVpn.do?deviceId=" + deviceId);
            assertTrue(vpns.body, vpns.body.contains("<span id=\"total\">"));
            // The IP limit fields are appended through more, and the deployed configuration below
            // must carry the same 300.
            assertEquals("success", savePolicy(app, zoneId, deviceId, "zonePolicyApplyForm.ipLimitEnable", "true",
                    "zonePolicyApplyForm.ipLimit", "300").body);
            // Saving binds the device to the zone in t_vsm_zone_device; the first row's device_id
            // must be the moid.
            assertEquals(deviceId, app.rows("select device_id from t_vsm_zone_device where zone_id = ?", zoneId)
                    .get(0).get("device_id"));

            assertEquals("100", deploy(app, "doDeploy.do", "" + zoneId));
            // The \s+ in the pattern allows any run of whitespace between ddos-zone and name.
            assertTrue(agent.currentConfiguration().toString(), configured(agent, "ddos-zone\\s+name " + name));
            assertTrue(agent.currentConfiguration().toString(), configured(agent, "ip-limit 300"));
            WebApp.Response list = app.get(DDOS + "viewAllZonePolicys.do?zoneName=" + name);
            assertTrue(list.body, list.body.contains(">SUCCESS</a>") && list.body.contains(">" + name + "</a>"));
            WebApp.Response failures = app.get(DDOS + "viewDeployFailedReason.do?zoneId=" + zoneId);
            // After a successful deploy, the failure page must not list the device's name in a
            // cell.
            assertFalse(failures.body, failures.body.contains("<td>" + agent.name() + "</td>"));

            assertEquals("100", deploy(app, "doUnDeploy.do", "" + zoneId));
            // The undeploy is checked in the commands the agent received, not in its current
            // configuration.
            assertTrue(agent.receivedCommands().toString(), agent.receivedCommands().contains("undo ddos-zone name " + name));
            assertEquals("UNDEPLOY", app.rows("select deploy_state from t_vsm_zone_policy_apply where zone_id = ?", zoneId)
                    .get(0).get("deploy_state"));
        } finally {
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            agent.close();
        }
    }

    @Test
    public void zonePolicyIsSavedWithAnIpLocation() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent agent = StandInDevices.start();
        Object deviceId = null;
        try {
            deviceId = device(app, agent);
            long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zl"), ZoneWebTest.net(app));
            // A custom location is put into IpLocationUtil's memory so that the policy page can
            // offer it. Its pkId is the location_id the query below looks for.
            LocationCustom custom = new LocationCustom();
            custom.setPkId(3998L);
            custom.setLocationName("PolicyTestLand");
            IpLocationUtil.loadIpLocCusDataToMemery(custom);

            // the policy page loads the zone's locations into the session; one is chosen there, then the page saved
            String path = DDOS + "viewServZonePolicy.do?zoneId=" + zoneId;
            // The form saved later is taken from this response, and fetching it fills the session
            // that addIpLocation.do works on.
            WebApp.Response page = app.get(path);
            // The location is chosen by its node name with a leading "/". The locationAction "2"
            // is read back as 2 from the database below.
            assertEquals("success", app.form(DDOS + "addIpLocation.do", null).set("selectedNodeNames", "/PolicyTestLand")
                    .set("locationAction", "2").submit().body);
            // argIds is set on the rendered form in the same "id|" format that savePolicy uses.
            assertEquals("success", app.form(page, path, "form[action=saveZonePolicy.do]").set("argIds", deviceId + "|")
                    .submit().body);
            // The column is read as a Number and compared as a long, so the driver's numeric type
            // does not matter.
            assertEquals(2L, ((Number) app.rows("select location_action from t_vsm_zone_iplocation where zone_id = ?"
                    + " and location_id = 3998", zoneId).get(0).get("location_action")).longValue());

            assertEquals("100", deploy(app, "doDeploy.do", "" + zoneId));
            // Deploying carries the saved location to the device as a zone-ip-location block line
            // under the location's name.
            assertTrue(agent.currentConfiguration().toString(), configured(agent, "zone-ip-location block PolicyTestLand"));
        } finally {
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            agent.close();
        }
    }

    @Test
    public void alarmRulesAreSavedForSeveralZones() throws Exception {
        WebApp app = WebApp.get();
        long first = ZoneWebTest.zone(app, ZoneWebTest.unique("za"), ZoneWebTest.net(app));
        long second = ZoneWebTest.zone(app, ZoneWebTest.unique("za"), ZoneWebTest.net(app));
        String ids = first + "," + second;
        // The multi-zone alarm page must open (status 200) for the selected ids before they are
        // saved.
        WebApp.Response page = app.get(DDOS + "setAllZonesAlarm.do?zoneIdselected=" + ids);
        assertEquals(200, page.status);
        assertEquals("success", app.post(DDOS + "saveAllZoneAlarm.do", "zoneIdselected", ids, "critical", "90",
                "major", "70", "minor", "50", "warning", "30", "criticalAction", "0", "majorAction", "0",
                "minorAction", "0", "warningAction", "0", "direction", "1").body);
        // Counting distinct zone_id values shows that both zones, not just one, received rules.
        List<Map<String, Object>> rules = app.rows(
                "select distinct zone_id from t_atic_fault_severity_rule where zone_id in (?, ?)", first, second);
        assertEquals(2, rules.size());

        // one zone's rules saved from its page, which shows them again and saves them in place; the
        // rules with every switch off refused
        String rulePage = DDOS + "editZoneAlarmRule.do?zoneId=" + first + "&direction=1";
        // ruleCheckStatus carries twenty comma-separated flags; here every fifth one, starting at
        // the first, is 1.
        assertEquals("success", app.form(rulePage, null).set("faultSeverityRuleForm.criticalRule.inTrafficMbps", "91")
                .set("ruleCheckStatus", "1,0,0,0,0,1,0,0,0,0,1,0,0,0,0,1,0,0,0,0").submit().body);
        // Reopening the page shows 91, so the value posted above was stored.
        assertEquals("91", app.form(rulePage, null).value("faultSeverityRuleForm.criticalRule.inTrafficMbps"));
        assertEquals("success", app.form(rulePage, null).submit().body);
        // Two saves leave 4 rows for the first zone and direction 1, so the second save did not
        // add rows.
        assertEquals(4, app.rows("select * from t_atic_fault_severity_rule where zone_id = ? and direction = 1", first)
                .size());
        // With every flag at 0, the server answers with its error page.
        WebApp.Response off = app.form(rulePage, null).set("ruleCheckStatus", "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
                .submit();
        assertTrue(off.body, off.body.contains("<h1>Error</h1>"));
    }

    @Test
    public void blackListThroughRest() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = deployedZone(app);
        String ip = ((String) app.rows("select start_ip from t_atic_zone_list_ip where zone_id = ?", zoneId).get(0)
                .get("start_ip")).replaceAll("\\.0$", ".77");
        // The same body is used for the add and, later, for the delete.
        String json = "{\"zone_name\":\"" + deployedZoneName + "\",\"type\":1,\"deleteAll\":2,\"ips\":[\"" + ip
                + "\"]}";
        WebApp.Response added = app.rest("POST", "/ddos/blackwhite/add", json);
        assertEquals(added.body, 200, added.status);
        // The add must reach the device as a blacklist line with mask 32.
        assertTrue(device.currentConfiguration().toString(), configured(device, "blacklist ip " + ip + " mask 32"));
        String query = "{\"type\":1,\"queryAll\":2,\"zoneNames\":[\"" + deployedZoneName + "\"]}";
        WebApp.Response listed = app.rest("POST", "/ddos/blackwhite/query", query);
        // The query lists the address in prefix form, here ip + "/32".
        assertTrue(listed.body, listed.body.contains("\"" + ip + "/32\""));
        // With type 3 in place of type 1, the add is refused with status 400.
        assertEquals(400, app.rest("POST", "/ddos/blackwhite/add", json.replace("\"type\":1", "\"type\":3")).status);

        // The delete is sent as a DELETE with the same JSON body as the add.
        WebApp.Response deleted = app.rest("DELETE", "/ddos/blackwhite/delete", json);
        assertEquals(deleted.body, 200, deleted.status);
        assertFalse(app.rest("POST", "/ddos/blackwhite/query", query).body.contains(ip));
        // After the delete, the device's configuration no longer holds the blacklist line.
        assertFalse(device.currentConfiguration().toString(), configured(device, "blacklist ip " + ip + " mask 32"));
    }
}
