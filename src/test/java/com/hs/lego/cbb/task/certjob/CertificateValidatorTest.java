/*
 * Runs the certificate validators against real certificates made with the JDK's keytool. setUp
 * writes four key pairs with different validity windows into a temporary JKS store and exports one
 * of them as a PEM file. It then puts a static Spring context into ServiceContext whose
 * "faultService" bean is a dynamic proxy, so each createFault call adds its FaultVO to the shared
 * FAULTS list. FAULTS is emptied before each test, and tearDown puts the earlier context back and
 * deletes the files. The last test pins how ValidityUtil counts whole days between two dates.
 */
package com.hs.lego.cbb.task.certjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.validity.CertificateValidity;
import com.hs.lego.core.sdk.base.ServiceContext;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.StaticWebApplicationContext;

/**
 * The certificate validity job: product certificates and keystores are checked and an alarm is
 * raised, through the fault service, for a certificate that is not valid yet, has expired or
 * expires within the threshold (30 days by default).
 */
public class CertificateValidatorTest {

    /**
     * Serves as both the store password and each key's password, because keytool() passes it as
     * -storepass and, when generating, also as -keypass.
     */
    private static final String PASS = "changeit";
    /**
     * Static so the static proxy handler can reach it, and synchronized so adds from whatever
     * thread calls the fault service don't corrupt it.
     */
    private static final List<FaultVO> FAULTS = Collections.synchronizedList(new ArrayList<FaultVO>());
    private static File dir;
    private static File keystore;
    private static File singleCert;
    /**
     * The context ServiceContext held before setUp replaced it; tearDown puts it back so later
     * test classes see the original.
     */
    private static org.springframework.web.context.WebApplicationContext previousContext;

    @BeforeClass
    public static void setUp() throws Exception {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            // Set before configure so the property is in place when the log4j properties file is
            // read.
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }

        // A fresh directory per run, so the store and exported certificate never clash with older
        // files; tearDown removes it.
        dir = Files.createTempDirectory("certjob").toFile();
        keystore = new File(dir, "product.jks");
        singleCert = new File(dir, "soon.cer");
        // Worked example: "far" ends 40 days from now and "soon" ends 10 days from now. Checked
        // seconds later, they have just under 40 and 10 days left, so the whole-day counts are 39
        // and 9. The 39 lies beyond the 30-day threshold, while the 9 is the value asserted for
        // the will-expire alarm.
        keytool("-genkeypair", "-alias", "far", "-validity", "40");
        keytool("-genkeypair", "-alias", "soon", "-validity", "10");
        // "future" starts 5 days ahead, so it is not valid yet; "expired" started 20 days ago and
        // lasted 10 days, so it ended 10 days ago.
        keytool("-genkeypair", "-alias", "future", "-startdate", "+5d", "-validity", "30");
        keytool("-genkeypair", "-alias", "expired", "-startdate", "-20d", "-validity", "10");
        // Exports "soon" as PEM text (-rfc) into its own file; keytool() appends the store
        // options, so the export reads from the same store.
        keytool("-exportcert", "-alias", "soon", "-rfc", "-file", singleCert.getPath());

        // the fault service, as the program's ServiceContext hands it out
        FaultService faultService = (FaultService) Proxy.newProxyInstance(CertificateValidatorTest.class.getClassLoader(),
                new Class<?>[] {FaultService.class}, (proxy, method, args) -> {
                    // Only createFault is recorded; every other method of the service does nothing
                    // and returns null.
                    if ("createFault".equals(method.getName())) {
                        FAULTS.add((FaultVO) args[0]);
                    }
                    return null;
                });
        StaticWebApplicationContext context = new StaticWebApplicationContext();
        context.getBeanFactory().registerSingleton("faultService", faultService);
        // The refresh is needed before the registered singleton can be looked up by name through
        // the context.
        context.refresh();
        ServiceContext.getInstance();
        previousContext = ServiceContext.getWebApplicationContext();
        ServiceContext.setWebApplicationContext(context);
    }

    /**
     * Runs the keytool of the JVM running the tests (found from java.home). The caller's arguments
     * come first and the common store options follow. For -genkeypair it also adds an EC key, the
     * key password and a distinguished name of CN=<alias>, which relies on the alias being the
     * third argument.
     */
    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool");
        cmd.addAll(Arrays.asList(args));
        cmd.addAll(Arrays.asList("-keystore", keystore.getPath(), "-storetype", "JKS", "-storepass", PASS, "-noprompt"));
        if ("-genkeypair".equals(args[0])) {
            cmd.addAll(Arrays.asList("-keypass", PASS, "-keyalg", "EC", "-dname", "CN=" + args[2]));
        }
        // stderr is merged into stdout so one stream carries all output.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Reading the output to its end keeps the process from blocking on a full pipe before
        // waitFor returns.
        p.getInputStream().readAllBytes();
        // The whole command line is the assertion message, so a non-zero exit shows what was run.
        assertEquals(String.join(" ", cmd), 0, p.waitFor());
    }

    @AfterClass
    public static void tearDown() {
        ServiceContext.setWebApplicationContext(previousContext);
        // Deletes the files first, because File.delete removes a directory only when it is empty;
        // the directory holds no subdirectories.
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
    }

    @Before
    public void clear() {
        FAULTS.clear();
    }

    /**
     * A null password is passed through unchanged, which is how tests express a certificate file
     * or a keystore without one.
     */
    private static CertificateValidity cert(String name, File path, String pass) {
        CertificateValidity validity = new CertificateValidity();
        validity.setName(name);
        validity.setPath(path.getPath());
        validity.setKeyStorePass(pass);
        return validity;
    }

    @Test
    public void keystoreEntriesRaiseAlarmByTheirValidity() {
        new KeyStoreCertificateValidator().validate(Collections.singletonList(cert("product keystore", keystore, PASS)));

        Map<String, FaultVO> byAlarm = new HashMap<String, FaultVO>();
        for (FaultVO fault : FAULTS) {
            // The first parameter of each fault is the configured name, not the entry alias, and
            // the managed object id is -1 with source "System".
            assertEquals("product keystore", fault.getParam()[0]);
            assertEquals(Long.valueOf(-1L), fault.getMoId());
            assertEquals("System", fault.getSource());
            // Keyed by fault definition id, so the lookups below only find all three alarms if
            // each uses a different id.
            byAlarm.put(fault.getFaultDefineId(), fault);
        }
        // far (39 days left) raises nothing; the three others one alarm each
        assertEquals(3, FAULTS.size());
        // The not-yet-valid and expired alarms carry two parameters; the will-expire alarm adds a
        // third, the whole days left, which is 9 for the 10-day entry.
        assertEquals(2, byAlarm.get(CertificateAlarmConstant.ALARM_CERT_NOT_WORKING).getParam().length);
        assertEquals(2, byAlarm.get(CertificateAlarmConstant.ALARM_CERT_HAS_EXPIRED).getParam().length);
        String[] willExpire = byAlarm.get(CertificateAlarmConstant.ALARM_CERT_WILL_EXPIRED).getParam();
        assertEquals(3, willExpire.length);
        assertEquals("9", willExpire[2]);
    }

    @Test
    public void singleCertificateFileNearExpiryRaisesAlarmWithDaysLeft() throws Exception {
        // CertificateValidator reads one certificate file directly, so no password is given.
        new CertificateValidator().validate(Collections.singletonList(cert("syslog cert", singleCert, null)));

        assertEquals(1, FAULTS.size());
        FaultVO fault = FAULTS.get(0);
        assertEquals(CertificateAlarmConstant.ALARM_CERT_WILL_EXPIRED, fault.getFaultDefineId());
        assertEquals("syslog cert", fault.getParam()[0]);
        Calendar expiry = Calendar.getInstance();
        // The second parameter is the expiry formatted to the second. Comparing it to now plus 10
        // days within an hour tolerates the seconds between generation and check and the dropped
        // milliseconds.
        expiry.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fault.getParam()[1]));
        Calendar in10Days = Calendar.getInstance();
        in10Days.add(Calendar.DAY_OF_YEAR, 10);
        assertTrue(Math.abs(expiry.getTimeInMillis() - in10Days.getTimeInMillis()) < 3600 * 1000L);
        assertEquals("9", fault.getParam()[2]);
    }

    @Test
    public void missingOrUnreadableCertificatesRaiseNoAlarm() throws Exception {
        File garbage = new File(dir, "garbage.cer");
        // Bytes that are not a certificate, used to check that an unparsable file is skipped
        // rather than alarmed.
        Files.write(garbage.toPath(), "not a certificate".getBytes("UTF-8"));
        // A missing file, an unreadable file, a missing keystore and a wrong keystore password are
        // all expected to raise no fault.
        new CertificateValidator().validate(Arrays.asList(cert("missing", new File(dir, "none.cer"), null), cert("garbage", garbage, null)));
        new KeyStoreCertificateValidator().validate(Arrays.asList(cert("missing", new File(dir, "none.jks"), PASS),
                cert("wrong password", keystore, "wrong-pass")));
        assertEquals(0, FAULTS.size());
    }

    @Test
    public void aKeystoreWithoutPasswordIsCheckedAndSoAreTheNext() {
        // The keystore without a password is still expected to yield its three entry alarms, and
        // the second keystore in the list is still checked afterwards.
        new KeyStoreCertificateValidator().validate(Arrays.asList(cert("no password", keystore, null),
                cert("product keystore", keystore, PASS)));
        // each keystore raises the three alarms of its entries
        assertEquals(6, FAULTS.size());
        // The first fault comes from the first entry, so keystores are processed in list order.
        assertEquals("no password", FAULTS.get(0).getParam()[0]);
    }

    @Test
    public void intervalIsCountedInWholeDays() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Worked examples: 29 days 23:59:59 counts as 29; exactly 30 days counts as 30. An end
        // under a day before the start counts as 0, and one and a half days back counts as -1, so
        // partial days are truncated toward zero, not floored.
        assertEquals(29L, ValidityUtil.calculateIntervalDays(f.parse("2026-01-01 00:00:00"), f.parse("2026-01-30 23:59:59")));
        assertEquals(30L, ValidityUtil.calculateIntervalDays(f.parse("2026-01-01 00:00:00"), f.parse("2026-01-31 00:00:00")));
        assertEquals(0L, ValidityUtil.calculateIntervalDays(f.parse("2026-01-02 00:00:00"), f.parse("2026-01-01 00:00:01")));
        assertEquals(-1L, ValidityUtil.calculateIntervalDays(f.parse("2026-01-03 00:00:00"), f.parse("2026-01-01 12:00:00")));
    }
}
