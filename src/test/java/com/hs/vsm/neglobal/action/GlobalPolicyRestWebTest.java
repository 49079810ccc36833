package com.hs.vsm.neglobal.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.device.model.AticDevice;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The REST resources of part 002 on the running web application: the devices' global black and white
 * lists (/aticmgmt/policymgmt/v1/neglobal) and the zones (/ddos).
 */
public class GlobalPolicyRestWebTest {

    private static final String LISTS = "/aticmgmt/policymgmt/v1/neglobal/blackwhitelist";

    @Test
    public void blackAndWhiteListsAreAddedQueriedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        AticDevice device = GlobalPolicyWebTest.addDevice(app, "AntiDDoS1880");
        String ip = device.getIpAddress();
        // saved, then deployed to the device: 200 once it took them, 500 with the device's state if not
        WebApp.Response added = app.rest("POST", LISTS, "{\"device_ip\":\"" + ip + "\",\"type\":1,\"ips\":[\"10.80.0.0/24\"]}");
        assertTrue(added.toString(), 200 == added.status || added.body.contains("device_ip: " + ip));
        assertEquals(1, app.rows("select pkid from t_vsm_neconf_blacklist_ip where device_id = ? and blacklist_ip = ?",
                device.getMoId(), "10.80.0.0").size());
        WebApp.Response query = app.rest("POST", LISTS + "/query", "{\"device_ip\":\"" + ip + "\",\"type\":1}");
        assertEquals(200, query.status);
        assertEquals("{\"device_ips\":[{\"device_ip\": \"" + ip + "\",\"ips\":[\"10.80.0.0/24\"]}]}", query.body);

        // an address inside the black list, an unknown device, no address, no token
        assertEquals(448, app.rest("POST", LISTS, "{\"device_ip\":\"" + ip + "\",\"type\":2,\"ips\":[\"10.80.0.5\"]}").status);
        assertEquals(470, app.rest("POST", LISTS, "{\"device_ip\":\"127.255.255.255\",\"type\":1,\"ips\":[\"10.81.0.0/24\"]}")
                .status);
        assertEquals(412, app.rest("POST", LISTS, "{\"device_ip\":\"" + ip + "\",\"type\":1,\"ips\":[]}").status);
        HttpURLConnection anonymous = (HttpURLConnection) new URL("http://localhost:" + app.port() + "/rest/openapi"
                + LISTS + "/query").openConnection();
        anonymous.setRequestMethod("POST");
        anonymous.setRequestProperty("Content-Type", "application/json");
        anonymous.setDoOutput(true);
        anonymous.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        assertEquals(412, anonymous.getResponseCode());

        app.rest("POST", LISTS + "/batch-delete", "{\"device_ip\":\"" + ip + "\",\"type\":1,\"delete_all\":2,\"ips\":[\"10.80.0.0/24\"]}");
        assertEquals(0, app.rows("select pkid from t_vsm_neconf_blacklist_ip where device_id = ?", device.getMoId()).size());
        assertEquals(446, app.rest("POST", LISTS + "/batch-delete", "{\"device_ip\":\"" + ip
                + "\",\"type\":1,\"delete_all\":2,\"ips\":[\"10.80.0.0/24\"]}").status);
    }

    @Test
    public void zonesAreAnsweredAndTheirInputChecked() throws Exception {
        WebApp app = WebApp.get();
        String zone = "neglobal" + System.currentTimeMillis();
        assertEquals("404 zoneForm is not exist.", app.rest("GET", "/ddos/zone/" + zone, null).toString());
        assertEquals("400 json format error", app.rest("POST", "/ddos/zone", "{not json").toString());
        assertEquals("400 illegal parameter.", app.rest("POST", "/ddos/zone", "{\"zone_name\":\"1" + zone
                + "\",\"zone_ip\":[\"40.1.1.0/24\"]}").toString());
        assertEquals("400 Parameters are wrong. Have null parameter.", app.rest("GET", "/ddos/zone?Mbps=1", null).toString());
        WebApp.Response locations = app.rest("GET", "/ddos/zone/location", null);
        assertEquals(200, locations.status);
        assertTrue(locations.body, locations.body.startsWith("{\"total\":"));
    }
}
