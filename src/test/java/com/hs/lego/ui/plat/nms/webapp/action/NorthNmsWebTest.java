/*
 * Each test picks a fresh address in 198.18.x.x, drives NorthNmsAction through the application's
 * pages and posts, and reads t_north_nms by north_ip through nms(). A save that carries
 * northNms.id updates that row, and a save without it adds one. A save whose address is taken, is
 * a host name or has an octet over 255 gets the error page. Deletes answer "success" or "failure"
 * and write an entry to t_opt_log.
 */
package com.hs.lego.ui.plat.nms.webapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The north NMSs (NorthNmsAction): added and edited in their window, listed on the north NMS page
 * (001's addListNmsConfig.jsp) and deleted from it; an address is an IP address of one NMS only.
 */
public class NorthNmsWebTest {

    /** an address of 198.18.0.0/15 (benchmark testing) that no other run of the test has taken */
    private static String freeAddress() {
        // Bits 8 to 15 and bits 0 to 7 of the nano clock become the last two octets, each 0 to
        // 255. Since >> binds tighter than &, the first is (n >> 8) & 0xff. For example, n =
        // 0x1234 gives 198.18.18.52.
        long n = System.nanoTime();
        return "198.18." + (n >> 8 & 0xff) + "." + (n & 0xff);
    }

    private static List<Map<String, Object>> nms(WebApp app, String ip) throws Exception {
        return app.rows("SELECT * FROM t_north_nms WHERE north_ip = ?", ip);
    }

    @Test
    public void aNorthNmsIsAddedEditedListedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        String ip = freeAddress();
        assertTrue(app.get("/core/system/addPreSaveNms.do").body.contains("name=\"northNms.northIp\""));
        // Version 3 is sent with the security name, context and encryption fields. The later saves
        // with versions 1 and 0 send none of them.
        WebApp.Response added = app.post("/core/system/saveNorthNms.do", "northNms.northIp", ip, "northNms.port", "162",
                "northNms.version", "3", "northNms.retries", "2", "northNms.timeout", "5", "northNms.securityName", "nmsuser",
                "northNms.contextName", "ctx", "northNms.encryptProtocol", "AES");
        assertEquals(added.body, 302, added.status);
        Map<String, Object> row = nms(app, ip).get(0);
        assertEquals("nmsuser", row.get("security_name"));
        Object id = row.get("id");

        // The edit window must show the stored address, with version 3 selected in its select.
        String edit = app.get("/core/system/getEditNorthNms.do?id=" + id + "&version=3").body;
        assertTrue(edit, edit.contains("value=\"" + ip + "\"") && edit.contains("<option value=\"3\" selected>"));
        // Because northNms.id is sent, this save changes the same row, still found by its address,
        // to port 10162 and version 1.
        app.post("/core/system/saveNorthNms.do", "northNms.id", "" + id, "northNms.northIp", ip, "northNms.port", "10162",
                "northNms.version", "1", "northNms.retries", "3", "northNms.timeout", "6");
        row = nms(app, ip).get(0);
        assertEquals(10162, row.get("port"));
        assertEquals(1, row.get("version"));

        String list = app.get("/core/system/addListNmsConfig.do").body;
        assertTrue(list, list.contains(ip) && list.contains("nmsNorthGrid"));

        assertEquals("success", app.post("/core/system/deleteNorthNms.do", "ids", "" + id).body);
        assertTrue(nms(app, ip).isEmpty());
        assertFalse(app.get("/core/system/addListNmsConfig.do").body.contains(ip));
        // The delete logs exactly one successful entry whose target is the deleted address in
        // square brackets.
        assertEquals(1, app.rows("SELECT * FROM t_opt_log WHERE op_name = 'lego.sys.grademgr.northnms.delete' AND op_target = ?"
                + " AND op_result = 1", "[" + ip + "]").size());
    }

    @Test
    public void anAddressTakenOrNotAnIpAddressIsRefusedAndAMissingNmsIsNotFound() throws Exception {
        WebApp app = WebApp.get();
        String ip = freeAddress();
        app.post("/core/system/saveNorthNms.do", "northNms.northIp", ip, "northNms.port", "162", "northNms.version", "0");
        for (String address : new String[] {ip, "nms.example", "198.18.0.256"}) {
            String refused = app.post("/core/system/saveNorthNms.do", "northNms.northIp", address, "northNms.port", "163",
                    "northNms.version", "1").body;
            assertTrue(refused, refused.contains("<h1>Error</h1>"));
        }
        // None of the three refused saves, including the one that reuses the address, added a row
        // or changed the first one's port of 162.
        assertEquals(1, nms(app, ip).size());
        assertEquals(162, nms(app, ip).get(0).get("port"));
        Object id = nms(app, ip).get(0).get("id");
        // one of the two is gone already: failure, and the other is deleted
        assertEquals("failure", app.post("/core/system/deleteNorthNms.do", "ids", id + ",0").body);
        assertTrue(nms(app, ip).isEmpty());
        // Opening the edit window for the deleted id ends on the error page.
        assertTrue(app.get("/core/system/getEditNorthNms.do?id=" + id).body.contains("<h1>Error</h1>"));
    }
}
