package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.rmi.IpStateData;
import com.hs.atic.util.CertManagementUtil;
import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.policy.third.service.IDelBlackholeScheduler;
import com.huawei.atic.policy.third.util.ThirdServiceFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import standin.BlackholeApiServer;

/**
 * The operators' black-hole API through the web application: its settings and their test call, and the
 * black holes made there (API mode): by the user, who enables, disables and deletes them, or by the
 * dynamic black hole's thread from a zone's alarm, released at the operator's unblock time by the time-out
 * thread. The API is a stand-in (stubs/standin/BlackholeApiServer)
 * whose certificate the web application trusts under an alias of its third-party trust store, as the
 * certificate management imports it.
 */
public class BlackholeApiWebTest {

    private static final String SECRET = "Secret@" + System.nanoTime();

    private static BlackholeApiServer api;

    private static String alias;

    @BeforeClass
    public static void operator() throws Exception {
        WebApp app = WebApp.get();
        File folder = Files.createTempDirectory("blackhole-api").toFile();
        File keys = new File(folder, "api.p12");
        File certificate = new File(folder, "api.cer");
        // The keytool of the running JDK, so the PATH plays no part.
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        run(keytool, "-genkeypair", "-alias", "api", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore",
                keys.getPath(), "-storepass", "standin", "-keypass", "standin");
        run(keytool, "-exportcert", "-alias", "api", "-keystore", keys.getPath(), "-storepass", "standin", "-file",
                certificate.getPath());
        // A unique alias per run. The settings and the connection test both name it.
        alias = "blackholeapi" + System.nanoTime();
        byte[] der = Files.readAllBytes(certificate.toPath());
        // importCert runs inside the application and must return true, or no later HTTPS call can
        // connect.
        assertTrue(app.inApplication(() -> CertManagementUtil.getInstance().importCert(alias, der)));
        Properties settings = new Properties();
        settings.setProperty("keystore", keys.getPath());
        settings.setProperty("password", "standin");
        settings.setProperty("account", "ops:" + SECRET);
        api = BlackholeApiServer.start(settings);
    }

    @AfterClass
    public static void stop() {
        if (null != api) {
            api.stop();
        }
    }

    /** the operator's settings saved with the given unblock time (minutes), enabled */
    private static WebApp.Response configure(WebApp app, String password, String unblockTime) throws Exception {
        return app.post("/atic/business/configBlackholeApi.do", "configBlackholeApiForm.serviceProvider", "CTCC",
                "configBlackholeApiForm.url", "https://127.0.0.1:" + api.port() + "/", "configBlackholeApiForm.userName",
                "ops", "configBlackholeApiForm.password", password, "enableStatus", "1",
                "configBlackholeApiForm.defendScope", "1", "configBlackholeApiForm.unblockTime", unblockTime,
                "configBlackholeApiForm.certAlias", alias);
    }

    @Test
    public void settingsAreSavedEncryptedAndTestedAtTheOperator() throws Exception {
        WebApp app = WebApp.get();
        assertEquals("", configure(app, SECRET, "30").body);
        Map<String, Object> row = app.rows("SELECT * FROM t_atic_config_blackhole_api WHERE service_provider = 'CTCC'")
                .get(0);
        assertEquals("ops", row.get("user_name"));
        // The stored password must not be the plain secret.
        assertNotEquals(SECRET, row.get("password"));
        // the page gets the settings back, the password masked; unchanged, the mask keeps the stored one
        String settings = app.post("/atic/business/changeServiceProvider.do", "serviceProvider", "CTCC").body;
        // The order is enable status, URL, user name, masked password, unblock time and defend
        // scope, as configure posts them.
        assertEquals("[['1'],['https://127.0.0.1:" + api.port() + "/'],['ops'],['********'],['30'],['1']]", settings);
        assertEquals("", configure(app, "********", "30").body);
        assertEquals(row.get("password"), app.rows(
                "SELECT password FROM t_atic_config_blackhole_api WHERE service_provider = 'CTCC'").get(0).get("password"));
        assertTrue(app.get("/atic/business/showConfigBlackholeApi.do").body.contains("https://127.0.0.1:" + api.port()));

        // Index 7 holds the alias, which the alias test below overwrites in place.
        String[] test = {"serviceProvider", "CTCC", "url", "https://127.0.0.1:" + api.port() + "/", "userName", "ops",
            "alias", alias};
        assertEquals("success", app.post("/atic/business/testBlackHoleApiConfig.do", with(test, "password",
                "********")).body);
        // a wrong secret: the operator refuses the signature (401, error 571961); a certificate alias that the
        // trust store lacks: no connection (error 571971); each test's failure in the operation log
        long before = System.currentTimeMillis() - 1000;
        app.post("/atic/business/testBlackHoleApiConfig.do", with(test, "password", "Wrong@123"));
        test[7] = "none" + alias;
        app.post("/atic/business/testBlackHoleApiConfig.do", with(test, "password", "********"));
        // Ordered by id, the wrong-secret failure comes first and the missing alias second. Only
        // failures (op_result 0) count.
        List<Map<String, Object>> failures = app.rows("SELECT op_detail FROM t_opt_log WHERE op_name = "
                + "'atic.bis.blackhole.api.config.test.log' AND op_result = 0 AND op_time >= ? ORDER BY id", before);
        assertEquals("lego.err.571961", failures.get(0).get("op_detail"));
        assertEquals("lego.err.571971", failures.get(1).get("op_detail"));
    }

    @Test
    public void apiBlackHolesAreBlockedAtTheOperatorAndReleased() throws Exception {
        WebApp app = WebApp.get();
        configure(app, SECRET, "30");
        // A fresh address per test, so rows and blocks from other tests do not collide.
        String ip = address();
        assertEquals("success", create(app, ip));
        assertTrue(api.blocked().contains(ip));
        Map<String, Object> row = app.rows("SELECT * FROM t_atic_divert_blackhole WHERE black_ip = ?", ip).get(0);
        assertEquals(1, ((Number) row.get("enable_status")).intValue());
        // the forms of its row on the list, which shows it alone when queried by its address
        String list = "/atic/business/simpleQuery.do?ip=" + ip;
        assertTrue(app.get(list).body.contains("<td>" + ip + "</td>"));
        // The list filtered by this address holds only this row, so each selector finds this row's
        // form.
        assertEquals("success", app.form(list, "form[action$=disableBlackholeDivert.do]").submit().body);
        assertFalse(api.blocked().contains(ip));
        assertEquals("success", app.form(list, "form[action$=enableBlackholeDivert.do]").submit().body);
        assertTrue(api.blocked().contains(ip));
        assertEquals("success", app.form(list, "form[action$=deleteBlackholeDivert.do]").submit().body);
        assertFalse(api.blocked().contains(ip));
        assertTrue(app.rows("SELECT * FROM t_atic_divert_blackhole WHERE black_ip = ?", ip).isEmpty());

        // an API black hole takes only an IPv4 host: another mask is refused before the operator is called
        assertTrue(app.post("/atic/business/createBlackholeDivert.do", "blackholeMode", "1", "serviceProvider", "CTCC",
                "deviceId", "0", "ip", ip, "mask", "24", "vpnName", "", "autoAvailble", "true").body.contains("Error"));
        assertFalse(api.blocked().contains(ip));
        assertTrue(app.rows("SELECT * FROM t_atic_divert_blackhole WHERE black_ip = ?", ip).isEmpty());

    }

    @Test
    public void dynamicBlackHoleIsMadeAtTheOperatorAndReleasedAtItsTime() throws Exception {
        WebApp app = WebApp.get();
        configure(app, SECRET, "30");
        // a zone's black-hole alarm (policy 4: the operator's API), handed on as 007's ZoneAlarmHandler does
        String ip = address();
        IpStateData alarm = new IpStateData(ip, 0L, "127.0.0.1");
        alarm.setPolicy(4);
        alarm.setAlarm(true);
        // The scheduler is reached inside the application; the callable returns null because it
        // has no value to give.
        app.inApplication(() -> {
            ((IDelBlackholeScheduler) ThirdServiceFactory.getInstance().getThirdServiceByName("DelBlackHoleScheduler"))
                    .addIpStateData(Collections.singletonList(alarm));
            return null;
        });
        // The scheduler works on its own thread, so the test polls rather than asserting at once.
        waitFor(() -> api.blocked().contains(ip), "the black hole of " + ip);
        // The row can exist before it is enabled, so the test waits for both.
        waitFor(() -> !rows(app, ip).isEmpty() && 1 == ((Number) rows(app, ip).get(0).get("enable_status")).intValue(),
                "the enabled black hole of " + ip);
        assertEquals(1, ((Number) rows(app, ip).get(0).get("divert_mode")).intValue());
        // the operator's unblock time (30 minutes) passed: the time-out thread releases it
        new JdbcTemplate(app.bean("dataSource", DataSource.class)).update(
                "UPDATE t_atic_divert_blackhole SET create_time = create_time - ? WHERE black_ip = ?", 31L * 60 * 1000, ip);
        waitFor(() -> !api.blocked().contains(ip), "the release of " + ip);
        waitFor(() -> rows(app, ip).isEmpty(), "the deletion of " + ip);
    }

    private static String create(WebApp app, String ip) throws Exception {
        return app.post("/atic/business/createBlackholeDivert.do", "blackholeMode", "1", "serviceProvider", "CTCC",
                "deviceId", "0", "ip", ip, "mask", "32", "vpnName", "", "autoAvailble", "true").body;
    }

    private static List<Map<String, Object>> rows(WebApp app, String ip) {
        try {
            return app.rows("SELECT * FROM t_atic_divert_blackhole WHERE black_ip = ?", ip);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A copy of the form with one more name and value. The given array stays unchanged.
     */
    private static String[] with(String[] form, String name, String value) {
        String[] all = java.util.Arrays.copyOf(form, form.length + 2);
        all[form.length] = name;
        all[form.length + 1] = value;
        return all;
    }

    /** an address of a test network that no other row has */
    private static String address() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return "198.18." + random.nextInt(0, 256) + "." + random.nextInt(1, 255);
    }

    /**
     * Polls up to 150 times at 100 ms, about 15 s. The final check makes the assertion report the
     * last state.
     */
    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue("no " + what, condition.getAsBoolean());
    }

    /**
     * Output is discarded so a full pipe cannot stall keytool. A nonzero exit fails with the
     * command line as the message.
     */
    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(String.join(" ", command), 0, process.waitFor());
    }
}
