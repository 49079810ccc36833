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
 * The parameter checks of the device-wide policy, diversion, home page, syslog, report and IP description jobs
 * (001_com to 006_com), joined by their validation descriptors: a harmless mistake typed into one field of a page as
 * it is rendered is refused as a security event (lego.err.206, the session ended, signed in again after it) and
 * nothing is saved. Tried on a device stand-in: a black list block with a mask over 32, a device's export with its
 * contents separated by a blank, the IP location started on a device list with a letter in it, a black hole on an
 * address that is none; and an IP description without its address, a report task run at an hour the day does not
 * have, syslog received on a port out of range, a home page top N of a device named instead of numbered, a company
 * name with signs outside its rules.
 */
public class DeviceWideChecksWebTest {

    @Test
    public void globalPolicyMistakesOfADeviceAreRefused() throws Exception {
        WebApp app = WebApp.get();
        String ns = "/neglobalconf/business/";
        DeviceAgent device = StandInDevices.start();
        // Stays null until the add succeeds, so the finally block deletes only a device that was
        // added.
        Object moid = null;
        try {
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            moid = StandInDevices.row(app, device).get("moid");
            String ip = device.setting("host");

            // Each form is fetched from its page as rendered, with only the one mistaken field
            // set. Here the mask is 40, above 32.
            refused(app, app.form(ns + "addBlackList.do?deviceId=" + moid, null)
                    .set("gloBlackListIpForm.blacklistIp", "10.90.0.0").set("gloBlackListIpForm.intMask", "40"));
            assertTrue(app.rows("select pkid from t_vsm_neconf_blacklist_ip where device_id = ?", moid).isEmpty());

            // The contents are separated by a blank.
            refused(app, app.form(ns + "selectExportContentByDevice.do?idStr=" + moid + "&deviceIp=" + ip, null)
                    .set("exportContentStr", "globalPolicy filter"));
            // A refused export leaves neither its log record nor its file.
            assertTrue(app.rows("select id from t_opt_log where op_name = ? and op_target = ?",
                    "atic.bis.policy.exportZone", ip).isEmpty());
            assertFalse(new File(System.getProperty("project.root"), "src/main/webapp/export/policy-device-" + ip + ".xml")
                    .exists());

            // The switch state is read before the refusal to compare it after.
            Map<String, Object> before = app.rows(
                    "select location_switch from t_vsm_neconf_fw_defence_abnormal where device_id = ?", moid).get(0);
            // A letter in the device list: "x" after the id.
            refused(app, app.form(ns + "switchState.do", "form[action=startIpLocation.do]")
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
            // 256 is not a valid octet. The other fields are valid.
            refused(app, app.form("/atic/business/showCteatePage.do", null).set("deviceId", "" + moid)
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

    /** Job: an IP description added from its page with the address left empty and a domain typed. */
    @Test
    public void ipDescriptionWithoutItsAddressIsRefused() throws Exception {
        WebApp app = WebApp.get();
        // A base-36 nanoTime keeps the domain unique between runs.
        String domain = "noip" + Long.toString(System.nanoTime(), 36) + ".example";
        refused(app, app.form("/vsm/policy/ddos/addIpDomain.do", null).set("addIpDomainForm.domain", domain));
        assertTrue(app.rows("select * from t_atic_ip_domain where domain = ?", domain).isEmpty());
    }

    /** Job: a daily report task added from its page, to run at 24:00:00. */
    @Test
    public void reportTaskAtAnHourOutOfTheDayIsRefused() throws Exception {
        WebApp app = WebApp.get();
        // nanoTime mod 10^9 in base 36 is at most 6 characters, since 36^6 ≈ 2.18 × 10^9.
        String name = "late" + Long.toString(System.nanoTime() % 1000000000L, 36);
        // Only the run time is wrong. The start and end times span the whole range.
        refused(app, app.form("/atic/report/addReportTaskInit.do", "form[method=post]").set("taskName", name)
                .set("taskDesc", "the day").set("schedule", "1").set("runTime", "24:00:00")
                .set("taskStartTime", "2020-01-01 00:00:00").set("taskEndTime", "2099-12-31 23:59:59")
                .set("reportForm", "html"));
        assertTrue(app.rows("select * from IREPORT_TASK where TASK_NAME = ?", name).isEmpty());
    }

    /** Job: the syslog receiving settings saved from their page with TCP on a port above 65535. */
    @Test
    public void syslogReceivedOnAPortOutOfRangeIsRefused() throws Exception {
        WebApp app = WebApp.get();
        String port = "select SYS_VALUE from atic_system_conf where SYS_VAR = ?";
        // The stored rows are kept whole and compared as a list.
        Object stored = app.rows(port, "tcpReceiveSyslogPort");
        refused(app, app.form("/atic/system/showSyslogReceiveConf.do", null).set("checkboxParams", "1,0")
                .set("syslogReceiveConfEntity.tcpReceivePort", "65536"));
        assertEquals(stored, app.rows(port, "tcpReceiveSyslogPort"));
    }

    /** Job: a home page top N content added from the add page with a device's name typed for its id. */
    @Test
    public void homePageTopNOfADeviceNamedIsRefused() throws Exception {
        WebApp app = WebApp.get();
        // Counts user 1's home page contents before and after.
        String contents = "select id from t_atic_homepage where user_id = 1";
        int before = app.rows(contents).size();
        // "all" typed where the device id goes.
        refused(app, app.form("/atic/homepage/addHomePageEntityInit.do", "#flowTopn").set("topnDeviceId", "all"));
        assertEquals(before, app.rows(contents).size());
    }

    /** Job: the reports' company name saved from its page with signs that a name does not take. */
    @Test
    public void companyNameWithOtherSignsIsRefused() throws Exception {
        WebApp app = WebApp.get();
        // The angle brackets are the signs a name does not take.
        String name = "Corp <" + Long.toString(System.nanoTime() % 1000000000L, 36) + ">";
        refused(app, app.form("/atic/report/showReportConfig.do", "#name").set("companyName", name));
        assertTrue(app.rows("select * from t_atic_report_config where report_value = ?", name).isEmpty());
    }

    /** submits the form: refused as a security event (206), which ends the session; signed in again after it */
    private static void refused(WebApp app, WebApp.Form form) throws Exception {
        // Signing in again in the finally block runs even when the assertion fails, so the next
        // test has a session.
        try {
            WebApp.Response answer = form.submit();
            assertTrue(answer.toString(), answer.body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
    }
}
