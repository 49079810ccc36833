package com.hs.vsm.neglobal.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * The REST resources of part 002 on the running web application: the devices' global black and white
 * lists (/aticmgmt/policymgmt/v1/neglobal) and the zones (/ddos).
 */
public class GlobalPolicyRestWebTest {

    /**
     * Base path of the list resource; the query and batch-delete paths are appended to it.
     */
    private static final String LISTS = "/aticmgmt/policymgmt/v1/neglobal/blackwhitelist";

    @Test
    public void blackAndWhiteListsAreAddedQueriedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        // Stays null until the device row exists, so the finally block deletes only a device that
        // was really added.
        Object moid = null;
        try {
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            moid = StandInDevices.row(app, device).get("moid");
            String ip = device.setting("host");
            // saved, then deployed to the device, which took them
            WebApp.Response added = app.rest("POST", LISTS, "{\"device_ip\":\"" + ip + "\",\"type\":1,\"ips\":[\"10.80.0.0/24\"]}");
            assertEquals(added.toString(), 200, added.status);
            assertEquals(1, app.rows("select pkid from t_vsm_neconf_blacklist_ip where device_id = ? and blacklist_ip = ?",
                    moid, "10.80.0.0").size());
            WebApp.Response query = app.rest("POST", LISTS + "/query", "{\"device_ip\":\"" + ip + "\",\"type\":1}");
            assertEquals(200, query.status);
            // Compared as an exact string, so the blank after "device_ip": is part of the expected
            // format.
            assertEquals("{\"device_ips\":[{\"device_ip\": \"" + ip + "\",\"ips\":[\"10.80.0.0/24\"]}]}", query.body);

            // an address inside the black list, an unknown device, no address, no token
            assertEquals(448, app.rest("POST", LISTS, "{\"device_ip\":\"" + ip + "\",\"type\":2,\"ips\":[\"10.80.0.5\"]}").status);
            assertEquals(470, app.rest("POST", LISTS, "{\"device_ip\":\"127.255.255.255\",\"type\":1,\"ips\":[\"10.81.0.0/24\"]}")
                    .status);
            assertEquals(412, app.rest("POST", LISTS, "{\"device_ip\":\"" + ip + "\",\"type\":1,\"ips\":[]}").status);
            // A plain connection is used so the request carries no token; the URL shows the
            // resource is served under /rest/openapi on the application's port.
            HttpURLConnection anonymous = (HttpURLConnection) new URL("http://localhost:" + app.port() + "/rest/openapi"
                    + LISTS + "/query").openConnection();
            anonymous.setRequestMethod("POST");
            anonymous.setRequestProperty("Content-Type", "application/json");
            anonymous.setDoOutput(true);
            anonymous.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
            // getResponseCode sends the written body and reads the answer; a missing token is
            // answered 412, as the empty address list was.
            assertEquals(412, anonymous.getResponseCode());

            // This answer is not checked; the empty table on the next line shows that the block
            // was removed.
            app.rest("POST", LISTS + "/batch-delete", "{\"device_ip\":\"" + ip + "\",\"type\":1,\"delete_all\":2,\"ips\":[\"10.80.0.0/24\"]}");
            assertEquals(0, app.rows("select pkid from t_vsm_neconf_blacklist_ip where device_id = ?", moid).size());
            // The same block is already gone, so a second delete is answered 446.
            assertEquals(446, app.rest("POST", LISTS + "/batch-delete", "{\"device_ip\":\"" + ip
                    + "\",\"type\":1,\"delete_all\":2,\"ips\":[\"10.80.0.0/24\"]}").status);
        } finally {
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
        }
    }

    @Test
    public void zonesAreAnsweredAndTheirInputChecked() throws Exception {
        WebApp app = WebApp.get();
        String zone = "neglobal" + System.currentTimeMillis();
        // Response.toString gives the status, a blank, then the body. The time-stamped zone name
        // is not expected to exist yet.
        assertEquals("404 zoneForm is not exist.", app.rest("GET", "/ddos/zone/" + zone, null).toString());
        assertEquals("400 json format error", app.rest("POST", "/ddos/zone", "{not json").toString());
        // The name has a leading digit ("1neglobal..."), and this request is answered as an
        // illegal parameter.
        assertEquals("400 illegal parameter.", app.rest("POST", "/ddos/zone", "{\"zone_name\":\"1" + zone
                + "\",\"zone_ip\":[\"40.1.1.0/24\"]}").toString());
        assertEquals("400 Parameters are wrong. Have null parameter.", app.rest("GET", "/ddos/zone?Mbps=1", null).toString());
        WebApp.Response locations = app.rest("GET", "/ddos/zone/location", null);
        assertEquals(200, locations.status);
        assertTrue(locations.body, locations.body.startsWith("{\"total\":"));
    }
}
