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
            // A reply starting with "success," means the device was accepted; its moid is read
            // back right after so the finally block can remove it even if a later step fails.
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            moid = StandInDevices.row(app, device).get("moid");
            // synchronized: its model and version choose its command templates
            for (int i = 0; i < 40 && null == StandInDevices.row(app, device).get("version"); i++) {
                Thread.sleep(250);
            }
            String name = ZoneWebTest.unique("zp");
            String net = ZoneWebTest.net(app);
            // The add page is opened before the address is posted, the order a user follows, so
            // the address saved in between belongs to the zone that saveZone.do then creates.
            app.get(DDOS + "addZone.do");
            app.post(DDOS + "saveZoneIp.do", "zoneListIpForm.zoneIp", net + ".0", "zoneListIpForm.intMask", "24",
                    "zoneListIpForm.ipType", "0", "zoneListIpForm.maskType", "0");
            // Device id, VPN -1 and deployFlag true are kept in one array so the update below
            // posts the same binding and deploys again.
            String[] bound = {"deviceIds", "" + moid, "argDeviceVpn", "-1", "deployFlag", "true"};
            assertEquals("success", app.post(DDOS + "saveZone.do", ZoneWebTest.zoneForm(name, name, "", bound)).body);
            List<Map<String, Object>> zone = app.rows("select zone_id, moid from t_atic_zone_info where zone_name = ?",
                    name);
            Object zoneId = zone.get(0).get("zone_id");
            List<String> configuration = device.currentConfiguration();
            int at = configuration.indexOf("ddos-zone name " + name);
            assertTrue(configuration.toString(), at > 0 && configuration.get(at + 1).equals(" zone-id " + zoneId)
                    && configuration.get(at + 2).startsWith(" ip address " + net + ".0 24"));
            // One row per feature, ZoneInfoForm and ZoneIpForm, each with deploy_state 1 for this
            // zone on this device.
            assertEquals(2, app.rows("select * from t_vsm_zone_feature_status where zone_id = ? and device_id = ?"
                    + " and feature_type in ('ZoneInfoForm', 'ZoneIpForm') and deploy_state = 1", zoneId, moid).size());

            // an address added by the edit job is deployed with the update
            String added = ZoneWebTest.net(app);
            // Opening the edit page first makes the next saveZoneIp add to this zone's address
            // list rather than a new one.
            app.get(DDOS + "editZone.do?zoneId=" + zoneId);
            app.post(DDOS + "saveZoneIp.do", "zoneListIpForm.zoneIp", added + ".0", "zoneListIpForm.intMask", "24",
                    "zoneListIpForm.ipType", "0", "zoneListIpForm.maskType", "0");
            // The update carries the zone id both as a request field and in the form, plus the
            // moid read from the zone's row; a deploying update answers "deploysuccess" rather
            // than "success".
            assertEquals("deploysuccess", app.post(DDOS + "updateZone.do", ZoneWebTest.zoneForm(name, name, "", "zoneId", "" + zoneId,
                    "zoneInfoForm.zoneId", "" + zoneId, "zoneInfoForm.moId", "" + zone.get(0).get("moid"), bound[0],
                    bound[1], bound[2], bound[3], bound[4], bound[5])).body);
            assertTrue(device.currentConfiguration().stream().anyMatch(line -> line.startsWith(" ip address " + added
                    + ".0 24")));

            assertEquals("success", app.post(DDOS + "deleteZone.do", "zoneIdList", "" + zoneId).body);
            configuration = device.currentConfiguration();
            // The trailing "." on each prefix limits the match to addresses of the two networks,
            // so neither the old nor the added address may remain.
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
     * A zone's services from their page (createZoneService.do, editZoneService.do, saveZoneService.do): a TCP
     * service created, and the default service's thresholds of its TCP, UDP, HTTP, DNS and SIP policies
     * edited; deployed with the zone from the progress window, each value stands in its line of the
     * device's configuration.
     */
    @Test
    public void servicesSavedFromTheirPageReachTheDevicesLines() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        Object moid = null;
        try {
            moid = ZonePolicyWebTest.device(app, device);
            long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zt"), ZoneWebTest.net(app));
            assertEquals("success", ZonePolicyWebTest.savePolicy(app, zoneId, moid).body);
            String f = "zoneTemplateForm.";
            String web = ZoneWebTest.unique("web");
            // "8080~8080" is a range of one port, start and end the same.
            assertEquals("success", app.form(DDOS + "createZoneService.do?zoneId=" + zoneId, null)
                    .set(f + "serviceName", web).set(f + "protocol", "TCP").set("portList", "8080~8080").submit().body);
            assertEquals("TCP", app.rows("select protocol from t_vsm_zone_service where zone_id = ?"
                    + " and service_name = ?", zoneId, web).get(0).get("protocol"));

            // the default service, opened on its page: switches ticked and thresholds typed
            Object basic = app.rows("select pkid from t_vsm_zone_service where zone_id = ? and protocol = 'DEFAULT'"
                    + " and direction = 1", zoneId).get(0).get("pkid");
            // Each policy row gives its form name first, then its fields: a bare name is a switch
            // ticked with "true", defendMode is chosen by its value, anything else is typed text.
            // For example "ackFloodAlertRate=1101" splits into two parts and sets
            // zoneTemplateForm.tcpDefendPolicyForm.ackFloodAlertRate to 1101.
            WebApp.Form form = app.form(DDOS + "editZoneService.do?serviceId=" + basic, null);
            String[][] policies = {{"tcpDefendPolicyForm", "tcpDefendEnable", "ackFloodEnable", "ackSessionCheckEnable",
                "ackFloodAlertRate=1101", "tcpAbnormalEnable", "tcpAbnormalAlertRate=1102"},
                {"udpDefendPolicyForm", "udpDefendEnable", "udpAbnormalEnable", "udpAbnormalAlertRate=1201",
                "udpLimitEnable", "udpMaxSpeedEnable", "udpMaxSpeed=1202"},
                {"httpDefendPolicyForm", "httpDefendEnable", "httpIllegalSessionCheckEnable",
                "httpIllegalSessionNum=1301", "httpIllegalSessionInterval=13", "destIpConnNumEnable", "destIpConnNum=1302"},
                {"dnsDefendPolicyForm", "dnsDefendEnable", "dnsFloodEnable", "defendMode=0", "alertRate=1401"},
                {"sipDefendPolicyForm", "sipDefendEnable", "sipSrcOtherLimitEnable", "sipSrcOtherAlertRate=1501",
                "sipSrcIpLimitEnable"}};
            for (String[] policy : policies) {
                for (int i = 1; i < policy.length; i++) {
                    String[] field = policy[i].split("=");
                    String name = f + policy[0] + "." + field[0];
                    if (1 == field.length) {
                        form.check(name, "true", true);
                    } else if ("defendMode".equals(field[0])) {
                        form.check(name, field[1], true);
                    } else {
                        form.set(name, field[1]);
                    }
                }
            }
            assertEquals("success", form.set("sipSrcIpLimitArray", "10.9.8.7;1502").submit().body);
            assertEquals("100", ZonePolicyWebTest.deploy(app, "doDeploy.do", "" + zoneId));
            // Each expected line pairs a device keyword with a value typed above, so a value lost
            // on save or deploy fails its own line's assertion.
            for (String line : new String[] {"tcp-ack-flood 1101", "tcp-abnormal-flood 1102", "udp-abnormal-flood 1201",
                "default-udp-limit 1202", "dest-ip-conn-num-config 1302", "request-alert-rate basic 1401",
                "sip-src-other-limit auto 1501", "sip-src-ip-v4-limit 10.9.8.7 1502"}) {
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
