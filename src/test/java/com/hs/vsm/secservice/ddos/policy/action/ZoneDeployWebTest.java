package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.ArrayList;
import java.util.Arrays;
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

    /**
     * A zone's default service with thresholds of its TCP, UDP, HTTP, DNS and SIP policies (saveZoneService.do),
     * deployed with the zone (doDeploy.do): each value stands in its line of the device's configuration.
     */
    @Test
    public void serviceThresholdsReachTheDevicesLines() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        Object moid = null;
        try {
            moid = ZonePolicyWebTest.device(app, device);
            long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zt"), ZoneWebTest.net(app));
            assertEquals("success", ZonePolicyWebTest.savePolicy(app, zoneId, moid).body);
            Map<String, Object> basic = app.rows("select pkid, service_name from t_vsm_zone_service where zone_id = ?"
                    + " and protocol = 'DEFAULT' and direction = 1", zoneId).get(0);
            // the zone's default service, opened on its page and saved with thresholds of each kind
            WebApp.Response page = app.get(DDOS + "editZoneService.do?serviceId=" + basic.get("pkid"));
            assertTrue(page.body, page.body.contains("action=\"saveZoneService.do\""));
            String f = "zoneTemplateForm.";
            List<String> form = new ArrayList<>(Arrays.asList(f + "pkid", "" + basic.get("pkid"), f + "zoneId",
                    "" + zoneId, f + "deviceId", "" + moid, f + "serviceName", "" + basic.get("service_name"),
                    f + "protocol", "DEFAULT", "portList", "", "sipSrcIpLimitArray", "10.9.8.7;1502",
                    "sipSrcIpLimitArray", "10.9.8.6;1503"));
            String[][] policies = {{"tcpDefendPolicyForm", "t_vsm_zone_tcpflood", "tcpDefendEnable", "true",
                "ackFloodEnable", "true", "ackSessionCheckEnable", "true", "ackFloodAlertRate", "1101",
                "tcpAbnormalEnable", "true", "tcpAbnormalAlertRate", "1102"},
                {"udpDefendPolicyForm", "t_vsm_zone_udpflood", "udpDefendEnable", "true", "udpAbnormalEnable", "true",
                "udpAbnormalAlertRate", "1201", "udpLimitEnable", "true", "udpMaxSpeedEnable", "true",
                "udpMaxSpeed", "1202"},
                {"httpDefendPolicyForm", "t_vsm_zone_httpflood", "httpDefendEnable", "true",
                "httpIllegalSessionCheckEnable", "true", "httpIllegalSessionNum", "1301",
                "httpIllegalSessionInterval", "13", "destIpConnNumEnable", "true", "destIpConnNum", "1302"},
                {"dnsDefendPolicyForm", "t_vsm_zone_dnsflood", "dnsDefendEnable", "true", "dnsFloodEnable", "true",
                "defendMode", "1", "alertRate", "1401"},
                {"sipDefendPolicyForm", "t_vsm_zone_sipflood", "sipDefendEnable", "true", "sipSrcOtherLimitEnable",
                "true", "sipSrcOtherAlertRate", "1501", "sipSrcIpLimitEnable", "true"}};
            for (String[] policy : policies) {
                // the service's policies as its page holds them: their ids, then the fields set
                form.addAll(Arrays.asList(f + policy[0] + ".id", "" + app.rows("select id from " + policy[1]
                        + " where service_id = ?", basic.get("pkid")).get(0).get("id"), f + policy[0] + ".serviceId",
                        "" + basic.get("pkid")));
                for (int i = 2; i < policy.length; i += 2) {
                    form.addAll(Arrays.asList(f + policy[0] + "." + policy[i], policy[i + 1]));
                }
            }
            WebApp.Response saved = app.post(DDOS + "saveZoneService.do", form.toArray(new String[0]));
            assertEquals("success", saved.body);
            assertEquals("100", ZonePolicyWebTest.deploy(app, "doDeploy.do", "" + zoneId));
            for (String line : new String[] {"tcp-ack-flood 1101", "tcp-abnormal-flood 1102", "udp-abnormal-flood 1201",
                "default-udp-limit 1202", "dest-ip-conn-num-config 1302", "request-alert-rate advanced 1401",
                "sip-src-other-limit auto 1501", "sip-src-ip-v4-limit 10.9.8.7 1502", "sip-src-ip-v4-limit 10.9.8.6 1503"}) {
                assertTrue(device.currentConfiguration().toString(), ZonePolicyWebTest.configured(device, line));
            }
        } finally {
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
        }
    }
}
