/*
 * Unit tests of the SNMP checks of ManageProtocalAction. The helper v2 fills an action with fixed
 * port, retries and timeout plus the two given communities, and v3 builds on it to set a user, an
 * auth protocol and a password. Each assertion changes one value to show which inputs
 * snmpValidate1, snmpValidate or validateOid accept or reject. Logging is set up once per class
 * before any action is built.
 */
package com.huawei.atic.secne.protocol;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** The SNMP protocol settings a user enters for a device are checked before they are stored or tried. */
public class ManageProtocalActionTest {

    @BeforeClass
    public static void moduleLogs() throws Exception {
        // The appender is configured only when the module's default appender is absent, so a run
        // that already set one up keeps it; the log file goes to a new temporary directory.
        if (LogUtil.getInstance().getAticDefaultAppender() == null) {
            Properties p = new Properties();
            p.setProperty("log4j.logger.test.setup", "INFO, ATIC_CORE_BASE");
            p.setProperty("log4j.appender.ATIC_CORE_BASE", ZipRollingFileAppender.class.getName());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.File",
                new File(Files.createTempDirectory("logs").toFile(), "ATIC_CORE_BASE.log").getPath());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.layout", "org.apache.log4j.PatternLayout");
            PropertyConfigurator.configure(p);
        }
    }

    private static ManageProtocalAction v2(String read, String write) {
        ManageProtocalAction a = new ManageProtocalAction();
        a.setAddNeTestFlag("true");
        a.setPort("161");
        a.setVersionType("1");
        a.setRetries("2");
        a.setTimeout("3");
        a.setSnmpReadComm(read);
        a.setSnmpWriteComm(write);
        return a;
    }

    private static ManageProtocalAction v3(String user, String auth, String authPwd) {
        // Starting from v2 with null communities keeps the port, retries, timeout and flag of the
        // community case, so only the version and the v3 fields differ.
        ManageProtocalAction a = v2(null, null);
        a.setVersionType("3");
        a.setV3securityName(user);
        a.setV3authProtocol(auth);
        a.setV3authPwd(authPwd);
        return a;
    }

    @Test
    public void newDeviceSnmpSettingsNeedStrongCommunities() {
        // A null write community passes, while a write community of blanks fails below, so only a
        // write community that is given must meet the rule.
        assertTrue(v2("Read@2026", null).snmpValidate1());
        assertTrue(v2("Read@2026", "Write#99").snmpValidate1());
        // letters, digits and a symbol, 6 to 64 characters, no blanks
        assertFalse(v2("public", null).snmpValidate1());
        // "Rd@1" fails on length alone (4 characters, under 6), "Read @2026" on its blank, and
        // "write99" in the write field because it has no symbol.
        assertFalse(v2("Rd@1", null).snmpValidate1());
        assertFalse(v2("Read @2026", null).snmpValidate1());
        assertFalse(v2("Read@2026", "write99").snmpValidate1());
        assertFalse(v2("Read@2026", "   ").snmpValidate1());
        assertFalse(v2("  ", null).snmpValidate1());

        // A user with an underscore passes with or without auth settings, while a null user or a
        // user with a blank fails; "SHA256" is refused even with the password that passes under
        // "HMACSHA".
        assertTrue(v3("admin_1", "HMACSHA", "Auth#2026").snmpValidate1());
        assertTrue(v3("admin_1", null, null).snmpValidate1());
        assertFalse(v3(null, null, null).snmpValidate1());
        assertFalse(v3("admin 1", null, null).snmpValidate1());
        assertFalse(v3("admin_1", "SHA256", "Auth#2026").snmpValidate1());
        assertFalse(v3("admin_1", "HMACMD5", "weak").snmpValidate1());

        // Version type 4 fails even though its read community passes for type 1.
        ManageProtocalAction v4 = v2("Read@2026", null);
        v4.setVersionType("4");
        assertFalse(v4.snmpValidate1());
    }

    @Test
    public void routerSettingsAndTestOidChecks() {
        // the router form allows plain communities but no blanks and at most 64 characters
        assertTrue(v2("public", "private").snmpValidate());
        // The router check still refuses a blank, and also refuses "<" inside a community.
        assertFalse(v2("pub lic", null).snmpValidate());
        assertFalse(v2("pub<lic", null).snmpValidate());
        assertFalse(v3("admin_1", "MD5", "x").snmpValidate());

        // A fresh action with only a test OID: dotted digits pass, while a non-numeric part or a
        // blank value fails.
        ManageProtocalAction a = new ManageProtocalAction();
        a.setTestOid("1.3.6.1.2.1.1.2.0");
        assertTrue(a.validateOid());
        a.setTestOid("1.3.6.x");
        assertFalse(a.validateOid());
        a.setTestOid(" ");
        assertFalse(a.validateOid());
    }
}
