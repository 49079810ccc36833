package com.hs.vsm.neglobal.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.io.File;
import java.util.Map;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * The parameter checks of the device-wide policy and diversion jobs (001_com to 003_com), joined by their
 * validation descriptors: a harmless mistake typed into one field of a page as it is rendered is refused as a
 * security event (lego.err.206, the session ended, signed in again after it) and nothing is saved. Tried on a
 * device stand-in: a black list block with a mask over 32, a device's export with its contents separated by a
 * blank, the IP location started on a device list with a letter in it, a black hole on an address that is none.
 */
public class DeviceWideChecksWebTest {

    @Test
    public void globalPolicyMistakesOfADeviceAreRefused() throws Exception {
        WebApp app = WebApp.get();
        String ns = "/neglobalconf/business/";
        DeviceAgent device = StandInDevices.start();
        Object moid = null;
        try {
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            moid = StandInDevices.row(app, device).get("moid");
            String ip = device.setting("host");

            policyRefused(app, app.form(ns + "addBlackList.do?deviceId=" + moid, null)
                    .set("gloBlackListIpForm.blacklistIp", "10.90.0.0").set("gloBlackListIpForm.intMask", "40"));
            assertTrue(app.rows("select pkid from t_vsm_neconf_blacklist_ip where device_id = ?", moid).isEmpty());

            policyRefused(app, app.form(ns + "selectExportContentByDevice.do?idStr=" + moid + "&deviceIp=" + ip, null)
                    .set("exportContentStr", "globalPolicy filter"));
            assertTrue(app.rows("select id from t_opt_log where op_name = ? and op_target = ?",
                    "atic.bis.policy.exportZone", ip).isEmpty());
            assertFalse(new File(System.getProperty("project.root"), "src/main/webapp/export/policy-device-" + ip + ".xml")
                    .exists());

            Map<String, Object> before = app.rows(
                    "select location_switch from t_vsm_neconf_fw_defence_abnormal where device_id = ?", moid).get(0);
            policyRefused(app, app.form(ns + "switchState.do", "form[action=startIpLocation.do]")
                    .set("selectedDeviceIds", moid + ";x"));
            assertEquals(before, app.rows(
                    "select location_switch from t_vsm_neconf_fw_defence_abnormal where device_id = ?", moid).get(0));
        } finally {
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
        }
    }

    @Test
    public void blackHoleOnAnAddressThatIsNoneIsRefused() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        Object moid = null;
        try {
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            Map<String, Object> row = StandInDevices.row(app, device);
            moid = row.get("moid");
            // synchronized: its slots say it cleans, and the create page offers it
            for (int i = 0; i < 40 && 0 == ((Number) row.get("ddos_type")).intValue(); i++) {
                Thread.sleep(250);
                row = StandInDevices.row(app, device);
            }
            policyRefused(app, app.form("/atic/business/showCteatePage.do", null).set("deviceId", "" + moid)
                    .set("deviceName", device.name()).set("ip", "172.16.1.256").set("mask", "32")
                    .set("nexthopIP", "NULL0"));
            assertTrue(app.rows("select id from t_atic_divert_blackhole where device_id = ?", moid).isEmpty());
        } finally {
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
        }
    }

    /** Submits the form: refused as a security event (206), which ends the session; signs in again. */
    private static void policyRefused(WebApp app, WebApp.Form form) throws Exception {
        try {
            WebApp.Response refused = form.submit();
            assertTrue(refused.toString(), refused.body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
    }
}
