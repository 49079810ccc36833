package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * A zone bound to a device and deployed (saveZone.do and updateZone.do with deployFlag: ZoneDeployCtrl, the
 * zone's features, their command templates) through HTTP on the running web application: its commands reach
 * the device stand-in, and deleting the zone takes them off the device.
 */
public class ZoneDeployWebTest {

    private static final String DDOS = "/vsm/policy/ddos/";

    @Test
    public void zoneDeployedToItsDeviceIsConfiguredThereAndRemovedWhenDeleted() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        Object moid = null;
        try {
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            moid = StandInDevices.row(app, device).get("moid");
            // synchronized: its model and version choose its command templates
            for (int i = 0; i < 40 && null == StandInDevices.row(app, device).get("version"); i++) {
                Thread.sleep(250);
            }
            String name = ZoneWebTest.unique("zp");
            String net = ZoneWebTest.net(app);
            app.get(DDOS + "addZone.do");
            app.post(DDOS + "saveZoneIp.do", "zoneListIpForm.zoneIp", net + ".0", "zoneListIpForm.intMask", "24",
                    "zoneListIpForm.ipType", "0", "zoneListIpForm.maskType", "0");
            String[] bound = {"deviceIds", "" + moid, "argDeviceVpn", "-1", "deployFlag", "true"};
            assertEquals("success", app.post(DDOS + "saveZone.do", ZoneWebTest.zoneForm(name, name, "", bound)).body);
            List<Map<String, Object>> zone = app.rows("select zone_id, moid from t_atic_zone_info where zone_name = ?",
                    name);
            Object zoneId = zone.get(0).get("zone_id");
            List<String> configuration = device.currentConfiguration();
            int at = configuration.indexOf("ddos-zone name " + name);
            assertTrue(configuration.toString(), at > 0 && configuration.get(at + 1).equals(" zone-id " + zoneId)
                    && configuration.get(at + 2).startsWith(" ip address " + net + ".0 24"));
            assertEquals(2, app.rows("select * from t_vsm_zone_feature_status where zone_id = ? and device_id = ?"
                    + " and feature_type in ('ZoneInfoForm', 'ZoneIpForm') and deploy_state = 1", zoneId, moid).size());

            // an address added by the edit job is deployed with the update
            String added = ZoneWebTest.net(app);
            app.get(DDOS + "editZone.do?zoneId=" + zoneId);
            app.post(DDOS + "saveZoneIp.do", "zoneListIpForm.zoneIp", added + ".0", "zoneListIpForm.intMask", "24",
                    "zoneListIpForm.ipType", "0", "zoneListIpForm.maskType", "0");
            assertEquals("deploysuccess", app.post(DDOS + "updateZone.do", ZoneWebTest.zoneForm(name, name, "", "zoneId", "" + zoneId,
                    "zoneInfoForm.zoneId", "" + zoneId, "zoneInfoForm.moId", "" + zone.get(0).get("moid"), bound[0],
                    bound[1], bound[2], bound[3], bound[4], bound[5])).body);
            assertTrue(device.currentConfiguration().stream().anyMatch(line -> line.startsWith(" ip address " + added
                    + ".0 24")));

            assertEquals("success", app.post(DDOS + "deleteZone.do", "zoneIdList", "" + zoneId).body);
            configuration = device.currentConfiguration();
            assertTrue(configuration.toString(), configuration.stream().noneMatch(line -> line.contains(name)
                    || line.contains(net + ".") || line.contains(added + ".")));
            assertTrue(app.rows("select * from t_atic_zone_info where zone_id = ?", zoneId).isEmpty());
        } finally {
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
        }
    }
}
