package com.hs.vsm.neglobal.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import org.junit.Test;

/**
 * The parameter checks of the home page, syslog, report and IP description jobs (004_com to 006_com), joined by
 * their validation descriptors: a harmless mistake typed into one field of a page as it is rendered is refused
 * as a security event (lego.err.206, the session ended, signed in again after it) and nothing is saved. Tried: an
 * IP description without its address, a report task run at an hour the day does not have, syslog received on a
 * port out of range, a home page top N of a device named instead of numbered, a company name with signs outside
 * its rules.
 */
public class DeviceWideChecksWebTest {

    /** Job: an IP description added from its page with the address left empty and a domain typed. */
    @Test
    public void ipDescriptionWithoutItsAddressIsRefused() throws Exception {
        WebApp app = WebApp.get();
        String domain = "noip" + Long.toString(System.nanoTime(), 36) + ".example";
        reportRefused(app, app.form("/vsm/policy/ddos/addIpDomain.do", null).set("addIpDomainForm.domain", domain));
        assertTrue(app.rows("select * from t_atic_ip_domain where domain = ?", domain).isEmpty());
    }

    /** Job: a daily report task added from its page, to run at 24:00:00. */
    @Test
    public void reportTaskAtAnHourOutOfTheDayIsRefused() throws Exception {
        WebApp app = WebApp.get();
        String name = "late" + Long.toString(System.nanoTime() % 1000000000L, 36);
        reportRefused(app, app.form("/atic/report/addReportTaskInit.do", "form[method=post]").set("taskName", name)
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
        Object stored = app.rows(port, "tcpReceiveSyslogPort");
        reportRefused(app, app.form("/atic/system/showSyslogReceiveConf.do", null).set("checkboxParams", "1,0")
                .set("syslogReceiveConfEntity.tcpReceivePort", "65536"));
        assertEquals(stored, app.rows(port, "tcpReceiveSyslogPort"));
    }

    /** Job: a home page top N content added from the add page with a device's name typed for its id. */
    @Test
    public void homePageTopNOfADeviceNamedIsRefused() throws Exception {
        WebApp app = WebApp.get();
        String contents = "select id from t_atic_homepage where user_id = 1";
        int before = app.rows(contents).size();
        reportRefused(app, app.form("/atic/homepage/addHomePageEntityInit.do", "#flowTopn").set("topnDeviceId", "all"));
        assertEquals(before, app.rows(contents).size());
    }

    /** Job: the reports' company name saved from its page with signs that a name does not take. */
    @Test
    public void companyNameWithOtherSignsIsRefused() throws Exception {
        WebApp app = WebApp.get();
        String name = "Corp <" + Long.toString(System.nanoTime() % 1000000000L, 36) + ">";
        reportRefused(app, app.form("/atic/report/showReportConfig.do", "#name").set("companyName", name));
        assertTrue(app.rows("select * from t_atic_report_config where report_value = ?", name).isEmpty());
    }

    /** submits the form: refused as a security event (206), which ends the session; signed in again after it */
    private static void reportRefused(WebApp app, WebApp.Form form) throws Exception {
        try {
            WebApp.Response answer = form.submit();
            assertTrue(answer.toString(), answer.body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
    }
}
