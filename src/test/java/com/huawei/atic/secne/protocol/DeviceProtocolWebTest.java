package com.huawei.atic.secne.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.init.thread.util.MonitorCpuMemUsage;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import standin.DeviceAgent;

/**
 * The jobs on one added device (a device stand-in): its protocols tested and saved (ManageProtocalAction),
 * its name, next hops, existence, pages, licence and performance (SecNEListAction, LicenseAction, DevPerfMonitorAction);
 * the settings are saved through their pages' forms.
 */
public class DeviceProtocolWebTest {

    private static DeviceAgent device;

    /**
     * Kept as a string so it can go straight into URLs, posted pairs and query parameters; it
     * stays null until addDevice has read the row, which deleteDevice relies on.
     */
    private static String moid;

    private static String ip;

    @BeforeClass
    public static void addDevice() throws Exception {
        WebApp app = WebApp.get();
        device = StandInDevices.start();
        ip = device.setting("host");
        // The extra pair sets logPwd to the same value that add already sets, so the posted form
        // is unchanged.
        WebApp.Response added = StandInDevices.add(app, device, 1, StandInDevices.PASSWORD, "logPwd", "Log@pass123");
        assertTrue(added.toString(), added.body.startsWith("success,"));
        // row polls for up to 120 × 250 ms = 30 s and returns null when no row comes;
        // assertNotNull then stops the class before moid is set.
        Map<String, Object> row = StandInDevices.row(app, device);
        assertNotNull(row);
        moid = String.valueOf(row.get("moid"));
    }

    @AfterClass
    public static void deleteDevice() throws Exception {
        if (null != moid) {
            StandInDevices.delete(WebApp.get(), moid);
        }
        if (null != device) {
            device.close();
        }
    }

    @Test
    public void protocolTestsReachTheDevice() throws Exception {
        WebApp app = WebApp.get();
        String ssh = String.valueOf(device.sshPort());
        // SSH is protocol type 1, and sauthMode 0 is sent with it; an empty public key leaves the
        // login to the user name and password.
        WebApp.Response cli = app.post("/secne/NEProtocol/testTelnetProtocol.do", "moid", moid, "ipAddress", ip,
                "telnetTemplate.prototolType", "1", "sauthMode", "0", "telnetTemplate.port", ssh,
                "telnetTemplate.loginUser", StandInDevices.USER, "telnetTemplate.loginPwd", StandInDevices.PASSWORD,
                "telnetTemplate.loginTimeout", "5", "telnetTemplate.responseTimeout", "10", "sshPublicKey", "");
        assertEquals("lego.discover.testsuccess", cli.body);
        // Telnet is tested on its own port only (23): the job refuses it (the error view)
        WebApp.Response telnet = app.post("/secne/NEProtocol/testTelnetProtocol.do", "moid", moid, "ipAddress", ip,
                "telnetTemplate.prototolType", "0", "telnetTemplate.port", String.valueOf(device.telnetPort()),
                "telnetTemplate.loginUser", StandInDevices.USER, "telnetTemplate.loginPwd", StandInDevices.PASSWORD);
        assertTrue(telnet.body, telnet.body.contains("<h1>Error</h1>"));

        String snmp = String.valueOf(device.snmpPort());
        // Retries 0 makes each SNMP test a single request, so the failing case below returns after
        // its one-second timeout.
        assertEquals("lego.discover.testsuccess", app.post("/secne/NEProtocol/testSNMPProtocol.do", "moid", moid,
                "snmpTemplate.version", "1", "snmpTemplate.port", snmp, "snmpTemplate.readComm",
                StandInDevices.COMMUNITY, "snmpTemplate.timeout", "2", "snmpTemplate.retries", "0").body);
        // a wrong community, of the form that the SNMP test's check takes (letters, digits and a sign)
        assertEquals("lego.discover.snmpv12.testfailure", app.post("/secne/NEProtocol/testSNMPProtocol.do",
                "moid", moid, "snmpTemplate.version", "1", "snmpTemplate.port", snmp, "snmpTemplate.readComm",
                "Wrong@161", "snmpTemplate.timeout", "1", "snmpTemplate.retries", "0").body);

        // SFTP on the SSH port
        assertEquals("lego.discover.testsuccess", app.post("/secne/NEProtocol/testFtpProtocol.do", "moid", moid,
                "ftpTemplate.protocolType", "1", "ftpTemplate.port", ssh, "ftpTemplate.loginUser", StandInDevices.USER,
                "ftpTemplate.loginPwd", StandInDevices.PASSWORD).body);

        String http = String.valueOf(device.httpPort());
        // Name-value pairs with the password's value last; the same pairs are posted twice, first
        // with the right password and then with a wrong one.
        String[] rest = {"moid", moid, "restfulDdosTemplate.restfulEnable", "true", "restfulDdosTemplate.restfulType",
            "1", "restfulDdosTemplate.restfulIp", ip, "restfulDdosTemplate.restfulPort", http,
            "restfulDdosTemplate.restfulUser", StandInDevices.USER, "restfulDdosTemplate.restfulPassword", ""};
        // The array has 14 elements, so index 13 is the value that follows restfulPassword.
        rest[rest.length - 1] = StandInDevices.PASSWORD;
        WebApp.Response restOk = app.post("/secne/NEProtocol/testRestfulDdos.do", rest);
        rest[rest.length - 1] = "Wrong@123";
        WebApp.Response restRefused = app.post("/secne/NEProtocol/testRestfulDdos.do", rest);
        assertEquals("lego.discover.testsuccess", restOk.body);
        assertEquals("lego.discover.testfailure", restRefused.body);
    }

    @Test
    public void nameAndSnmpSettingsAreSaved() throws Exception {
        WebApp app = WebApp.get();
        // A base-36 nanoTime suffix gives each run a new name, since the database outlives a run.
        String name = "renamed" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", app.form("/editMOName.do?moId=" + moid, null).set("name", name).submit().body);
        assertEquals(name, app.rows("select name from t_atic_device where moid = ?", moid).get(0).get("name"));
        // Reads the name field as the edit page renders it again, so the page and the row must
        // agree.
        assertEquals(name, app.form("/editMOName.do?moId=" + moid, null).value("name"));

        // The stored community is read before the edit so it can be compared after the page is
        // submitted with its community field empty.
        Object stored = snmp(app).get("read_comm");
        assertNotNull(stored);
        String page = "/secne/NEProtocol/editSnmpFra.do?moid=" + moid;
        assertEquals("success", app.form(page, null).set("snmpTemplate.timeout", "3").set("snmpTemplate.retries", "2")
                .submit().body);
        Map<String, Object> snmp = snmp(app);
        // The asserts compare against boxed Integers, so they hold only if the driver returns
        // these columns as Integer.
        assertEquals(3, snmp.get("timeout"));
        assertEquals(2, snmp.get("retries"));
        // the community is not shown, and left empty keeps the stored one
        assertEquals("", app.form(page, null).value("snmpTemplate.readComm"));
        assertEquals(stored, snmp.get("read_comm"));

        // the command line's settings: a new response timeout, the password left empty keeps the stored one
        Object password = app.rows("select t.login_pwd from T_telnetpara t join T_protocol p on p.id = t.id"
                + " where p.node_id = ?", moid).get(0).get("login_pwd");
        page = "/secne/NEProtocol/editTelnetFra.do?moid=" + moid;
        assertEquals("success", app.form(page, null).set("telnetTemplate.responseTimeout", "12").submit().body);
        Map<String, Object> cli = app.rows("select t.response_timeout, t.login_pwd from T_telnetpara t join T_protocol p"
                + " on p.id = t.id where p.node_id = ?", moid).get(0);
        // Goes through Number.longValue so the check holds whichever integer type the driver
        // returns for the column.
        assertEquals(12L, ((Number) cli.get("response_timeout")).longValue());
        // The page is submitted with its password field as rendered, and the stored value must
        // come back unchanged.
        assertEquals(password, cli.get("login_pwd"));
        assertEquals("12", app.form(page, null).value("telnetTemplate.responseTimeout"));
        // and the device is still reached with them
        assertEquals("success", app.post("/synchronizeNE.do", "moId", moid).body);

        // the next hops, shown again
        page = "/editNexthopIp.do?moId=" + moid;
        // The next-hop page is reused through its form; reading jyqxIp back checks that the page
        // shows the saved hop.
        assertEquals("success", app.form(page, null).set("jyqxIp", "10.9.9.1").submit().body);
        assertEquals("10.9.9.1", app.form(page, null).value("jyqxIp"));
    }

    /** A device without a log address is refused a first one that another device has (lego.err.660077). */
    @Test
    public void aFirstLogAddressOfAnotherDeviceIsRefused() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent other = StandInDevices.start();
        Object otherId = null;
        try {
            assertTrue(StandInDevices.add(app, other, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            otherId = StandInDevices.row(app, other).get("moid");
            // Clears the shared device's log address in the database directly, outside the jobs,
            // so that the page treats the submitted address as a first one; it stays null after
            // this test.
            new JdbcTemplate(app.bean("dataSource", DataSource.class)).update(
                    "update t_atic_device set log_ip = null where moid = ?", moid);
            WebApp.Response answer = app.form("/secne/NEProtocol/editlogIpFra.do?moid=" + moid, null)
                    .set("logIp", other.setting("host")).submit();
            // The refusal comes back as a body that starts with "failure,", and the following
            // check makes sure nothing was written.
            assertTrue(answer.body, answer.body.startsWith("failure,"));
            assertNull(app.rows("select log_ip from t_atic_device where moid = ?", moid).get(0).get("log_ip"));
        } finally {
            // otherId stays null when the second device's add or row read failed, and then there
            // is nothing to delete.
            if (null != otherId) {
                StandInDevices.delete(app, otherId);
            }
            other.close();
        }
    }

    private static Map<String, Object> snmp(WebApp app) throws Exception {
        // Joins the SNMP settings to their protocol row by id and selects by the device's moid;
        // get(0) throws when the device has no SNMP row.
        return app.rows("select s.timeout, s.retries, s.read_comm from T_snmppara s join T_protocol p"
                + " on p.id = s.id where p.node_id = ?", moid).get(0);
    }

    @Test
    public void fileTransferRestAndLogSettingsAreSaved() throws Exception {
        WebApp app = WebApp.get();
        String ftp = "/secne/NEProtocol/editFtpFra.do?moid=" + moid;
        assertEquals("success", app.form(ftp, null).set("ftpTemplate.protocolType", "1")
                .set("ftpTemplate.port", String.valueOf(device.sshPort())).set("ftpTemplate.loginUser", StandInDevices.USER)
                .submit().body);
        // the password through the page's password form
        assertEquals("success", app.form(ftp, "#password").set("ftpTemplate.loginPwd", StandInDevices.PASSWORD).submit()
                .body);
        String rest = "/secne/NEProtocol/editRestfulDddos.do?moid=" + moid;
        assertEquals("success", app.form(rest, null).set("restfulDdosTemplate.restfulEnable", "true")
                .set("restfulDdosTemplate.restfulType", "1").set("restfulDdosTemplate.restfulIp", ip)
                .set("restfulDdosTemplate.restfulPort", String.valueOf(device.httpPort()))
                .set("restfulDdosTemplate.restfulUser", StandInDevices.USER)
                .set("restfulDdosTemplate.restfulPassword", StandInDevices.PASSWORD).submit().body);
        // Read after both pages are saved, so one row carries the FTP and the REST settings
        // together.
        Map<String, Object> row = app.rows("select * from t_atic_device where moid = ?", moid).get(0);
        assertEquals(1, row.get("ftp_type"));
        assertEquals(device.sshPort(), row.get("ftp_port"));
        assertEquals(StandInDevices.USER, row.get("ftp_user"));
        assertEquals(Boolean.TRUE, row.get("restful_enable"));
        assertEquals(device.httpPort(), row.get("restful_port"));
        assertEquals(ip, row.get("restful_ip"));
        assertEquals(StandInDevices.USER, row.get("restful_user"));
        // the secrets are kept encrypted
        assertTrue(!StandInDevices.PASSWORD.equals(row.get("ftp_password")) && null != row.get("restful_password")
                && !StandInDevices.PASSWORD.equals(row.get("restful_password")));

        // saved again as shown, with the log settings as shown: the stored secrets and the log encryption are kept
        assertEquals("1", app.form(ftp, null).value("ftpTemplate.protocolType"));
        // Submitting the pages unchanged must not clear or re-encrypt the stored secrets, which
        // the loop below checks against the first read.
        assertEquals("success", app.form(ftp, null).submit().body);
        assertEquals("success", app.form(rest, null).submit().body);
        assertEquals("success", app.form("/secne/NEProtocol/editlogIpFra.do?moid=" + moid, null).submit().body);
        Map<String, Object> again = app.rows("select * from t_atic_device where moid = ?", moid).get(0);
        // Compares the four columns of the row before and after the unchanged submits; the column
        // name is the assert message.
        for (String column : new String[] {"ftp_password", "restful_password", "log_pwd", "encrypt_type"}) {
            assertEquals(column, row.get(column), again.get(column));
        }
    }

    @Test
    public void existenceLicenceAndPerformanceAreShown() throws Exception {
        WebApp app = WebApp.get();
        assertEquals("ok", app.get("/VSM-SecNE-UI/isNEExist.do?moId=" + moid).body);
        String missing = app.get("/isNEExist.do?moId=99999999").body;
        assertTrue(missing, missing.contains("<h1>Error</h1>"));

        assertEquals(200, app.get("/showLicense.do?moId=" + moid).status);
        WebApp.Response state = app.get("/queryNetFlowAuto.do?moId=" + moid);
        assertEquals(200, state.status);

        // Runs one monitor turn inside the application so usage rows for CPU index 603979777 exist
        // before the pages are read.
        app.inApplication(() -> {
            new MonitorCpuMemUsage().monitor();
            return null;
        });
        String conf = app.get("/perfMonitorConf.do?moId=" + moid).body;
        // On failure the message shows the page and the stored usage rows side by side.
        assertTrue(conf + app.rows("select * from t_atic_cpu_mem_usage where device_id = ?", moid), conf.contains("603979777"));
        // timeTypeValue 1 asks for a time range of usage; the answer must hold a chart series,
        // which begins "data: [[".
        String usage = app.post("/getCpuMemData.do", "moId", moid, "cpuIndexValue", "603979777", "timeTypeValue", "1").body;
        assertTrue(usage, usage.contains("data: [["));
    }
}
