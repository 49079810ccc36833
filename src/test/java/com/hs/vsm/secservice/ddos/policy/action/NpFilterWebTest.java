/*
 * Drives the NP filter pages over HTTP against a device agent from StandInDevices. A filter is
 * registered for that device, saved, listed, deployed and checked in the agent's configuration. It
 * is then edited from rate 2000 to 3000, deployed again and deleted, and the test looks for the
 * undo command. The id returned by the save addresses the filter on the web side, while
 * filter_index, read from the database, is the number the device commands use. The finally block
 * removes the device only if it was registered and always closes the agent.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * The NP filters of 007_com (NpFilterAction) through HTTP on the running web application: one created for a
 * device of the device stand-in, saved, listed, deployed to the device, edited and deployed again, and deleted
 * from it.
 */
public class NpFilterWebTest {

    private static final String NP = "/vsm/policy/np/";

    @Test
    public void npFilterIsSavedDeployedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent agent = StandInDevices.start();
        // Stays null until the device is registered, so the finally block deletes only a device
        // that exists.
        Object deviceId = null;
        try {
            deviceId = ZonePolicyWebTest.device(app, agent);
            WebApp.Response create = app.get(NP + "openCreateNpFilter.do?newPage=true");
            assertTrue(create.body, create.body.contains("action=\"saveNpFilter.do\""));

            String name = ZoneWebTest.unique("np");
            // the rule is unique too: a rule that another filter has is refused
            String port = "" + (1024 + new java.util.Random().nextInt(60000));
            // deviceIdList is comma-terminated, as the page sends it; filterAlert becomes the rate
            // on the device.
            String saved = app.post(NP + "saveNpFilter.do", "npFilterForm.filterName", name, "npFilterForm.ipType",
                    "IPV4", "npFilterForm.protocolType", "TCP", "npFilterForm.filterAction", "1",
                    "npFilterForm.filterAlert", "2000", "npFilterForm.npFilterRuleForm.destinationIp", "10.30.0.0/24",
                    "npFilterForm.npFilterRuleForm.destinationPort", port, "deviceIdList", deviceId + ",").body;
            // A save answers "<id>;saveSuccesed", and the id is split off for the later calls.
            assertTrue(saved, saved.matches("\\d+;saveSuccesed"));
            String id = saved.split(";")[0];
            // The device commands name the filter by this index, not by its id.
            Object index = app.rows("select filter_index from t_vsm_np_filter where id = ?", Long.valueOf(id)).get(0)
                    .get("filter_index");
            WebApp.Response list = app.get(NP + "viewNpFilterTemplate.do?npFilterName=" + name);
            assertTrue(list.body, list.body.contains(name));

            assertEquals("success", app.post(NP + "deployNpFilter.do", "npFilterId", id).body);
            assertTrue(agent.currentConfiguration().toString(), ZonePolicyWebTest.configured(agent,
                    "anti-ddos np-filter " + index + " protocol tcp destination-ip 10.30.0.0 24 destination-port " + port
                    + " car 2000"));
            WebApp.Response edit = app.get(NP + "openEnditNpFilter.do?npFilterId=" + id);
            // After the deploy, the edit page lists the agent's device with SUCCESS.
            assertTrue(edit.body, edit.body.contains("<td>" + agent.name() + "</td><td>SUCCESS</td>"));

            // edited (its rate) with the page's rule, deployed again
            Matcher rule = Pattern.compile("name=\"npFilterForm.npFilterRuleForm.id\" value=\"(\\d+)\"")
                    .matcher(edit.body);
            assertTrue(edit.body, rule.find());
            assertEquals(id + ";saveSuccesed", app.post(NP + "saveNpFilter.do", "npFilterForm.id", id,
                    "npFilterForm.npFilterRuleForm.id", rule.group(1),
                    "npFilterForm.filterName", name, "npFilterForm.ipType", "IPV4", "npFilterForm.protocolType", "TCP",
                    "npFilterForm.filterAction", "1", "npFilterForm.filterAlert", "3000",
                    "npFilterForm.npFilterRuleForm.destinationIp", "10.30.0.0/24",
                    "npFilterForm.npFilterRuleForm.destinationPort", port, "deviceIdList", deviceId + ",").body);
            assertEquals("success", app.post(NP + "deployNpFilter.do", "npFilterId", id).body);
            // Only the rate changed, so the pattern skips the rest of the rule.
            assertTrue(agent.currentConfiguration().toString(), ZonePolicyWebTest.configured(agent,
                    "anti-ddos np-filter " + index + " .* car 3000"));
            assertEquals(1, app.rows("select * from t_vsm_np_filter_rule where filter_id = ?", Long.valueOf(id))
                    .size());

            // The reply is not checked; the delete is proven by the undo command on the agent and
            // the missing row.
            app.post(NP + "deleteNpFilter.do", "npFilterIds", id + ",");
            assertTrue(agent.receivedCommands().toString(),
                    agent.receivedCommands().contains("undo anti-ddos np-filter " + index));
            assertTrue(app.rows("select * from t_vsm_np_filter where id = ?", Long.valueOf(id)).isEmpty());
        } finally {
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            // Closed even when an assertion fails, after the device is deleted.
            agent.close();
        }
    }
}
