/*
 * Checks that ServiceContext looks up beans by name and type in the Spring context it was given,
 * and answers null for a missing name, a wrong type or no context at all. The static context is
 * saved before each test and put back after it, so one test's context never leaks into the next.
 */
package com.hs.lego.core.sdk.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

/** Services are found by bean name and type in the running Spring context. */
public class ServiceContextTest {

    @BeforeClass
    public static void moduleLogs() throws Exception {
        // Log4j is configured only when no default appender exists yet, so a run that already set
        // up logging keeps its files; this appender writes into a fresh temporary directory.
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

    private WebApplicationContext before;

    @Before
    public void keep() {
        // ServiceContext holds the context statically, so it is saved here for restore to put
        // back.
        before = ServiceContext.getWebApplicationContext();
    }

    @After
    public void restore() {
        ServiceContext.setWebApplicationContext(before);
    }

    @Test
    public void serviceIsFoundByNameAndType() {
        StaticWebApplicationContext spring = new StaticWebApplicationContext();
        spring.registerSingleton("auditList", ArrayList.class);
        // refresh must come before any lookup, because a StaticWebApplicationContext hands out no
        // beans until it is refreshed.
        spring.refresh();
        ServiceContext.setWebApplicationContext(spring);
        List<?> service = ServiceContext.getInstance().getService("auditList", List.class);
        // assertSame shows the service returned is the registered bean itself.
        assertSame(spring.getBean("auditList"), service);
        // a missing bean or one of another type gives null, not an error
        assertNull(ServiceContext.getInstance().getService("noSuchService", List.class));
        assertNull(ServiceContext.getInstance().getService("auditList", Runnable.class));
    }

    @Test
    public void withoutSpringNoServiceIsFound() {
        // With no context the lookup still answers null instead of throwing.
        ServiceContext.setWebApplicationContext(null);
        assertNull(ServiceContext.getInstance().getService("auditList", List.class));
    }
}
