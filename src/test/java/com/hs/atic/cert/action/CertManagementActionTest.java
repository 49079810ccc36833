/*
 * Calls the validation methods of CertManagementAction directly, checking the size bounds of an
 * uploaded certificate file and the character, length and count rules for an alias and a
 * comma-separated id list.
 */
package com.hs.atic.cert.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** The checks a certificate upload and a certificate delete request pass before any store is touched. */
public class CertManagementActionTest {

    @BeforeClass
    public static void moduleLogs() throws Exception {
        // Sets up log4j only if no default appender exists yet, writing to a file in a new
        // temporary directory.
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

    @Test
    public void uploadedFileMustHoldOneByteToOneMebibyte() throws Exception {
        CertManagementAction action = new CertManagementAction();
        File f = File.createTempFile("cert", ".cer");
        f.deleteOnExit();
        assertFalse(action.validateCertFile(null));
        // A freshly created temp file is empty, so zero bytes is refused.
        assertFalse(action.validateCertFile(f));
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            // Exactly 1024 × 1024 = 1,048,576 bytes passes and one byte more fails, so the upper
            // bound is inclusive; the size is changed in place through the open file.
            raf.setLength(1024 * 1024);
            assertTrue(action.validateCertFile(f));
            raf.setLength(1024 * 1024 + 1);
            assertFalse(action.validateCertFile(f));
        }
    }

    @Test
    public void aliasAndIdListChecks() {
        CertManagementAction action = new CertManagementAction();
        // An alias starts with a letter and may then hold letters, digits and underscores; hyphens
        // and the empty string are refused.
        assertTrue(action.validateAlias("ca_root2"));
        assertFalse(action.validateAlias("_ca"));
        assertFalse(action.validateAlias("2ca"));
        assertFalse(action.validateAlias("ca-root"));
        assertFalse(action.validateAlias(""));
        // 128 characters is the longest alias accepted.
        assertTrue(action.validateAlias(repeat('a', 128)));
        assertFalse(action.validateAlias(repeat('a', 129)));

        assertTrue(action.validatePkids("1,22,333"));
        assertFalse(action.validatePkids("1,2x"));
        assertFalse(action.validatePkids("1;2"));
        // Builds 101 ids (one plus a hundred more), which is refused even though each id is a
        // valid number.
        StringBuilder many = new StringBuilder("1");
        for (int i = 0; i < 100; i++) {
            many.append(",1");
        }
        assertFalse(action.validatePkids(many.toString()));
    }

    private static String repeat(char c, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(c);
        }
        return b.toString();
    }
}
