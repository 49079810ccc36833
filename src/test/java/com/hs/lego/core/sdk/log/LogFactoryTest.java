/*
 * Checks module logging: log4j properties set up two zip appenders on a test logger, and
 * LogFactory returns a module's Log. That Log writes through the appender named after the module
 * or, for a module without one, to a file named after the module beside the default appender's
 * file. It also checks that LegoExceptionTranslator keeps the message it is given.
 */
package com.hs.lego.core.sdk.log;

import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Module logging: log4j config registers zip appenders, LogFactory hands out a module's logger,
 * which writes to the appender named after the module or to "module.log" beside the default one.
 */
public class LogFactoryTest {

    /**
     * Temporary directory holding the appender files, shared by the setup and the tests.
     */
    private static File dir;

    @BeforeClass
    public static void configureLog4j() throws Exception {
        dir = Files.createTempDirectory("lego-logs").toFile();
        Properties p = new Properties();
        p.setProperty("log4j.logger.test.logfactory", "INFO, ATIC_CORE_BASE, ATIC_CBB_REST_DDOS");
        // Additivity off keeps the test logger's lines out of any root appenders.
        p.setProperty("log4j.additivity.test.logfactory", "false");
        for (String name : new String[] {"ATIC_CORE_BASE", "ATIC_CBB_REST_DDOS"}) {
            p.setProperty("log4j.appender." + name, ZipRollingFileAppender.class.getName());
            p.setProperty("log4j.appender." + name + ".File", new File(dir, name + "-own.log").getPath());
            p.setProperty("log4j.appender." + name + ".layout", "org.apache.log4j.PatternLayout");
            // The layout prints only the bare message, so the bracketed level, class and method
            // the tests look for must be built by Log itself.
            p.setProperty("log4j.appender." + name + ".layout.ConversionPattern", "%m%n");
        }
        PropertyConfigurator.configure(p);
    }

    private static String read(File f) throws Exception {
        // A missing file reads as empty, so a failed assertion shows empty text instead of an
        // IOException.
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void moduleLoggerWritesThroughItsNamedAppender() throws Exception {
        // The appender is found by the module name in lower case, though it was configured in
        // upper case.
        assertTrue(LogUtil.getInstance().getAppender("atic_cbb_rest_ddos") != null);
        Log log = LogFactory.getInstance(Module.ATIC_CBB_REST_DDOS);
        log.info("named appender line");
        String text = read(new File(dir, "ATIC_CBB_REST_DDOS-own.log"));
        // message, then the calling class and method, then the thread
        assertTrue(text, text.contains("[named appender line][" + getClass().getName()
            + "][moduleLoggerWritesThroughItsNamedAppender,"));
    }

    @Test
    public void moduleWithoutOwnAppenderWritesModuleLogBesideTheDefault() throws Exception {
        // The default appender's file only supplies the directory; the module's own file is
        // created next to it.
        File defaultFile = new File(LogUtil.getInstance().getAticDefaultAppender().getFile());
        Log log = LogFactory.getInstance(Module.ATIC_CBB_PORTAL);
        log.error("portal failure", new IllegalStateException("boom"));
        String text = read(new File(defaultFile.getParentFile(), Module.ATIC_CBB_PORTAL.getName() + ".log"));
        assertTrue(text, text.contains("[ERROR][portal failure]"));
        assertTrue(text, text.contains("IllegalStateException: boom"));
    }

    @Test
    public void translatorTurnsAnyFailureIntoUncheckedWithItsMessage() {
        // With one argument the cause's message is kept; with two the given text replaces the
        // cause's message.
        LegoUncheckedException e = LegoExceptionTranslator.convert(new Exception("no appender"));
        assertTrue("no appender".equals(e.getMessage()));
        e = LegoExceptionTranslator.convert("config failed", new IllegalStateException("x"));
        assertTrue("config failed".equals(e.getMessage()));
    }
}
