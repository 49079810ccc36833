/*
 * Exercises the custom location pages of the running application and checks the location and
 * address tables, the deploy status table and a device agent's configuration. Names come from
 * nanoTime, and the address blocks are derived from the same number, so repeated runs rarely
 * collide with rows left by earlier ones. One test walks a location through add, views, edit,
 * deploy, undeploy and delete. The other adds one location and checks that a duplicate name, an
 * overlapping range and an invalid address are each refused. Both delete their location in finally
 * through the page's own delete action.
 */
package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * The custom locations (LocationCustomAction): added with their address ranges (keys from 3000 on, set at
 * the start), listed, viewed, edited,
 * deployed to the device stand-in and undeployed, deleted; a name or address range of another location, and an
 * address that is none, refused.
 */
public class LocationCustomWebTest {

    private static final String BUSINESS = "/atic/business/";

    /**
     * Returns every row with this name. An empty list means no such location, and calling get(0)
     * on it throws.
     */
    private static List<Map<String, Object>> location(WebApp app, String name) throws Exception {
        return app.rows("SELECT * FROM t_atic_location_custom WHERE location_name = ?", name);
    }

    @Test
    public void aLocationIsAddedListedViewedEditedDeployedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        long n = System.nanoTime();
        String name = "Loc" + n;
        // Derives a three-octet prefix from the clock, with each derived octet below 250; for n =
        // 1000 this gives 10.0.4, since 1000 % 250 = 0 and 1000 / 250 % 250 = 4.
        String net = "10." + (n % 250) + "." + (n / 250 % 250);
        assertTrue(app.get(BUSINESS + "showAddLocationCustom.do").body.contains("addLocationCustom.do"));
        // Two entries separated by a newline, a from-to range and a block of 128 addresses, which
        // must become two address rows.
        assertEquals("success", app.post(BUSINESS + "addLocationCustom.do", "locationName", name, "description", "first",
                "ipString", net + ".1-" + net + ".10\n" + net + ".128/25").body);
        Map<String, Object> row = location(app, name).get(0);
        Object id = row.get("pk_id");
        // The try opens only once the key is known, so the finally block always has an id to
        // delete.
        try {
            assertEquals("undeployed", row.get("deploy_status"));
            // the keys of the custom locations start at 3000 (InitLocationCustomPkid at the start)
            assertTrue(((Number) id).longValue() >= 3000);
            // Ordered by start_ip so the .1-.10 range comes before the .128 block, which lets
            // get(1) pick the block.
            List<Map<String, Object>> ips = app.rows("SELECT * FROM t_atic_location_ip WHERE location_id = ? ORDER BY start_ip", id);
            assertEquals(2, ips.size());
            assertEquals(net + ".128/25", ips.get(1).get("ip_string"));
            String list = app.get(BUSINESS + "listLocationCustom.do?pageSize=1000").body;
            assertTrue(list, list.contains("<td>" + name + "</td>"));
            String view = app.get(BUSINESS + "viewLocationCustom.do?locationId=" + id).body;
            assertTrue(view, view.contains(net + ".1-" + net + ".10"));
            assertTrue(app.get(BUSINESS + "showEditLocationCustom.do?locationId=" + id).body.contains(net + ".128/25"));

            // edited: its name kept, its addresses replaced
            assertEquals("success", app.post(BUSINESS + "addLocationCustom.do", "locationId", "" + id, "locationName", name,
                    "description", "second", "ipString", net + ".20-" + net + ".30").body);
            assertEquals("second", location(app, name).get(0).get("description"));
            assertEquals(1, app.rows("SELECT * FROM t_atic_location_ip WHERE location_id = ?", id).size());

            // deployed to the Anti-DDoS devices: the device stand-in's command line
            DeviceAgent device = StandInDevices.start();
            Object moid = null;
            try {
                assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
                moid = StandInDevices.row(app, device).get("moid");
                // Waits up to 40 times 250 ms for the device row's version, and ends silently if
                // it never appears.
                for (int i = 0; i < 40 && null == StandInDevices.row(app, device).get("version"); i++) {
                    Thread.sleep(250);
                }
                // The deploy's answer is not checked. The status row for this device is read
                // straight afterwards, so the deploy must have finished by the time the response
                // returns.
                app.post(BUSINESS + "batchDoDeploy.do", "locIdList", "" + id);
                // the stand-in's result (other Anti-DDoS devices that tests left have their own)
                assertEquals("success", app.rows("SELECT deploy_status FROM t_atic_globe_deploy_status WHERE object_id = ?"
                        + " AND object_type = 'Location_Custom' AND target_id = ?", id, moid).get(0).get("deploy_status"));
                // The location's header line must sit at a positive index, with its range on the
                // very next line, indented one level deeper.
                List<String> configuration = device.currentConfiguration();
                int at = configuration.indexOf(" geo-location user-defined " + name);
                assertTrue(configuration.toString(), at > 0
                        && configuration.get(at + 1).equals("  add address range " + net + ".20 " + net + ".30"));
                // undeployed (the page's thread), as a deployed location must be before its delete
                assertTrue(app.post(BUSINESS + "listLocCusUnDeployResult.do", "libId", "" + id, "libType",
                        "Location_Custom").body.contains("refreshDeployStatus.do"));
                // on the stand-in: its result removed with the location's lines
                String result = "SELECT * FROM t_atic_globe_deploy_status WHERE object_id = ? AND object_type = 'Location_Custom'"
                        + " AND target_id = ?";
                // Polls up to 100 times 100 ms for the status row to disappear, since the undeploy
                // runs on after the response.
                for (int i = 0; i < 100 && !app.rows(result, id, moid).isEmpty(); i++) {
                    Thread.sleep(100);
                }
                assertTrue(app.rows(result, id, moid).isEmpty());
                // Once undeployed, no configuration line may still mention the location's name.
                assertTrue(device.currentConfiguration().stream().noneMatch(line -> line.contains(name)));
            } finally {
                if (null != moid) {
                    StandInDevices.delete(app, moid);
                }
                device.close();
            }
            // After the undeploy, the occupancy check must answer notexist for the location's key.
            assertEquals("notexist", app.post(BUSINESS + "checkIsZoneOccupy.do", "ipPkids", "" + id).body);
        } finally {
            // Deletes by key and name, as the list page sends them, whatever happened above.
            app.post(BUSINESS + "delLocationCustom.do", "locIdList", "" + id, "locNameList", name);
        }
        // Both the location row and all of its address rows must be gone.
        assertTrue(location(app, name).isEmpty());
        assertTrue(app.rows("SELECT * FROM t_atic_location_ip WHERE location_id = ?", id).isEmpty());
    }

    @Test
    public void aNameOrRangeOfAnotherLocationOrANonAddressIsRefused() throws Exception {
        WebApp app = WebApp.get();
        long n = System.nanoTime();
        String name = "Loc" + n;
        // A /24 network whose third octet comes from the clock and stays below 250.
        String net = "172.16." + (n % 250);
        assertEquals("success", app.post(BUSINESS + "addLocationCustom.do", "locationName", name, "ipString", net + ".0/24").body);
        Object id = location(app, name).get(0).get("pk_id");
        try {
            // The existing name with an unrelated range must be refused; the message key in the
            // body marks the refusal.
            assertTrue(app.post(BUSINESS + "addLocationCustom.do", "locationName", name, "ipString", "192.0.2.1-192.0.2.2")
                    .body.contains("lego.err.571908"));
            String other = "Other" + n;
            // A new name whose range lies inside the first location's /24 must be refused.
            assertTrue(app.post(BUSINESS + "addLocationCustom.do", "locationName", other, "ipString", net + ".5-" + net + ".6")
                    .body.contains("lego.err.571909"));
            // 300 is not a valid octet, so this entry must be refused as no address.
            assertTrue(app.post(BUSINESS + "addLocationCustom.do", "locationName", other, "ipString", "300.1.1.1/24")
                    .body.contains("lego.err.571913"));
            // None of the refused posts may have created the second location.
            assertTrue(location(app, other).isEmpty());
        } finally {
            app.post(BUSINESS + "delLocationCustom.do", "locIdList", "" + id, "locNameList", name);
        }
    }
}
