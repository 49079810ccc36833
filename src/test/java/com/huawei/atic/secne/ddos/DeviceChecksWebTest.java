package com.huawei.atic.secne.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * The parameter checks of the device jobs, each met from its page as rendered with one typed field wrong: an added
 * device's command-line user (saveTelnet.do), log address (savelogIp.do) and next hop (saveNexthopIp.do), the REST
 * address of a device being added (saveDdosDevice.do) and the address of a collector being added
 * (addOrSetCollector.do). Each is refused as a security event (lego.err.206, the session ended) with nothing saved;
 * the session is signed in again after it.
 */
public class DeviceChecksWebTest {

    @Test
    public void aDevicesSettingsWithAMistakeAreRefused() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        Object moid = null;
        try {
            // A successful add answers with a body beginning "success,".
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            moid = StandInDevices.row(app, device).get("moid");

            // the command line's user with a space
            refused(app, app.form("/secne/NEProtocol/editTelnetFra.do?moid=" + moid, null)
                    .set("telnetTemplate.loginUser", "stand in"));
            // The user is still the one the add stored, so the refused edit saved nothing.
            assertEquals(StandInDevices.USER, app.rows("select t.login_user from T_telnetpara t join T_protocol p"
                    + " on p.id = t.id where p.node_id = ?", moid).get(0).get("login_user"));

            // a log address out of range
            Object logIp = app.rows("select log_ip from t_atic_device where moid = ?", moid).get(0).get("log_ip");
            // 300 is above 255, so the text is no IPv4 address.
            refused(app, app.form("/secne/NEProtocol/editlogIpFra.do?moid=" + moid, null).set("logIp", "198.18.0.300"));
            // Compared with the value read before the refused edit.
            assertEquals(logIp, app.rows("select log_ip from t_atic_device where moid = ?", moid).get(0).get("log_ip"));

            // a next hop that is no address
            refused(app, app.form("/editNexthopIp.do?moId=" + moid, null).set("jyqxIp", "10.9.9.300"));
            // No next-hop row exists with the refused address.
            assertTrue(app.rows("select moid from t_atic_device_nexthop where moid = ? and jyqx_ip = ?", moid,
                    "10.9.9.300").isEmpty());
        } finally {
            // moid stays null when the add failed, and then there is nothing to delete. The device
            // agent is closed either way.
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
        }
    }

    @Test
    public void aDeviceWithABadRestAddressIsNotAdded() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        try {
            WebApp.Response added;
            try {
                // The 206 refusal ends the session, so signIn runs in finally; otherwise the next
                // test starts signed out.
                added = StandInDevices.add(app, device, 1, StandInDevices.PASSWORD, "restfulDdosTemplate.restfulIp",
                        "198.18.0.300");
            } finally {
                app.signIn();
            }
            assertTrue(added.toString(), added.body.contains("lego.err.206"));
            assertTrue(app.rows("select moid from t_atic_device where ip_address = ?", device.setting("host")).isEmpty());
        } finally {
            device.close();
        }
    }

    @Test
    public void aCollectorWithABadAddressIsNotAdded() throws Exception {
        WebApp app = WebApp.get();
        // The name is new each run (nanoTime in base 36), so a collector left by an earlier run
        // cannot match.
        String name = "col" + Long.toString(System.nanoTime(), 36);
        refused(app, app.form("/common/showAddLogCollector.do?isAdd=true", null).set("collInfo.name", name)
                .set("collInfo.ipAddress", "127.69.0.300").set("collInfo.encrypKey", "Key@12345"));
        // No collector row carries the name, so the refusal saved nothing.
        assertTrue(app.rows("select moid from t_atic_collector where collector_name = ?", name).isEmpty());
    }

    /** Submits the form, which its job's check refuses (206), and signs in again: the refusal ends the session. */
    private static void refused(WebApp app, WebApp.Form form) throws Exception {
        // Signs in again even when the assertion fails, so the next request still has a session.
        try {
            WebApp.Response answer = form.submit();
            assertTrue(answer.toString(), answer.body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
    }
}
