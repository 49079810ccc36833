/*
 * Unit tests of PacketTaskAction's checks, run on bare action objects with no web application
 * behind them. A helper fills a PacketTaskForm and the forward status, then the tests call
 * paramsNotValid, expecting true for a missing field and a LegoCheckedException with code 570505
 * for a value out of range. They also call the single validators directly. A second helper feeds
 * comma-separated ACL records to validateEditAclRule. Class setup gives log4j an appender when
 * LogUtil has none.
 */
package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** A packet capture task and its capture filter rule are checked before the task is created. */
public class PacketTaskActionTest {

    @BeforeClass
    public static void moduleLogs() throws Exception {
        // An appender already set up elsewhere is left as it is.
        if (LogUtil.getInstance().getAticDefaultAppender() == null) {
            Properties p = new Properties();
            // log4j's PropertyConfigurator builds only appenders that some logger refers to, so
            // the test.setup logger is what creates ATIC_CORE_BASE.
            p.setProperty("log4j.logger.test.setup", "INFO, ATIC_CORE_BASE");
            p.setProperty("log4j.appender.ATIC_CORE_BASE", ZipRollingFileAppender.class.getName());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.File",
                new File(Files.createTempDirectory("logs").toFile(), "ATIC_CORE_BASE.log").getPath());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.layout", "org.apache.log4j.PatternLayout");
            PropertyConfigurator.configure(p);
        }
    }

    /**
     * Only name, packet count, type and sampling percent are set on the form; the forward status
     * goes on the action.
     */
    private static PacketTaskAction task(String name, Integer number, Integer type, Integer sampling, int forward) {
        PacketTaskForm f = new PacketTaskForm();
        f.setPcapTaskName(name);
        f.setPcapNumber(number);
        f.setPcapType(type);
        f.setSamplingPercent(sampling);
        PacketTaskAction a = new PacketTaskAction();
        a.setAddPacketTaskForm(f);
        a.setForwardStatus(forward);
        return a;
    }

    /**
     * Passes only if paramsNotValid throws with error 570505; a normal return fails the test.
     */
    private static void assertRefused(PacketTaskAction a) {
        try {
            a.paramsNotValid();
            fail("accepted");
        } catch (LegoCheckedException e) {
            assertEquals(570505L, e.getErrorCode());
        }
    }

    @Test
    public void newCaptureTaskNeedsItsFieldsWithinRange() {
        assertFalse(task("zone1_syn-flood[1]", 1000, 1, 10, 0).paramsNotValid());
        // a missing field is reported, a wrong one is refused
        assertTrue(task("t1", null, 1, 10, 0).paramsNotValid());
        assertTrue(task("", 1000, 1, 10, 0).paramsNotValid());
        assertTrue(task("t1", 1000, null, 10, 0).paramsNotValid());
        assertRefused(task("NULL", 1000, 1, 10, 0));
        assertRefused(task("a<script>", 1000, 1, 10, 0));
        // new char[65] holds 65 '\0' characters, so the name becomes 65 letters 'a', one past the
        // accepted length.
        assertRefused(task(new String(new char[65]).replace('\0', 'a'), 1000, 1, 10, 0));
        // Type 4, sampling 16 and forward status 2 are each just past the range; the lines below
        // show 3 and 15 pass.
        assertRefused(task("t1", 1000, 4, 10, 0));
        assertRefused(task("t1", 1000, 1, 16, 0));
        assertRefused(task("t1", 1000, 1, 10, 2));

        assertTrue(task("t1", 1000, 3, 10, 0).validatePcapType());
        assertFalse(task("t1", 1000, -1, 10, 0).validatePcapType());
        assertTrue(task("t1", 1000, 1, 15, 0).validateSamplingPercent());
        assertFalse(task("t1", 1000, 1, 16, 0).validateSamplingPercent());
        // Surrounding spaces pass, and "null" fails in lower case as "NULL" does.
        assertTrue(task(" t1 ", 1000, 1, 1, 0).validatePcapTaskName());
        assertFalse(task("null", 1000, 1, 1, 0).validatePcapTaskName());
    }

    private static boolean rule(String record) {
        PacketTaskAction a = new PacketTaskAction();
        a.setRecord(record);
        return a.validateEditAclRule();
    }

    @Test
    public void captureFilterRuleNeedsProtocolAddressesWithMasksAndPorts() {
        // The third and fifth fields take an address with its mask, the fourth and sixth a port,
        // and "/" leaves a field empty.
        assertTrue(rule("1,TCP,10.1.1.0/24,/,192.168.1.1/32,80,0"));
        assertTrue(rule("1,UDP,/,53,2001:db8::/32,/,0"));
        assertTrue(rule("1,IP,/,/,/,/,0"));
        assertFalse(rule("1,SCTP,10.1.1.0/24,/,/,/,0"));
        assertFalse(rule("1,TCP,10.1.1.0,/,/,/,0"));
        assertFalse(rule("1,TCP,10.1.1.0/33,/,/,/,0"));
        assertFalse(rule("1,TCP,10.1.300.0/24,/,/,/,0"));
        assertFalse(rule("1,TCP,/,65536,/,/,0"));
        assertFalse(rule("1,TCP,/,http,/,/,0"));
        // A record of six fields and an empty record both fail.
        assertFalse(rule("1,TCP,/,/,/,/"));
        assertFalse(rule(""));
    }
}
