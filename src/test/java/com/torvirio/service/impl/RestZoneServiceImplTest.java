package com.torvirio.service.impl;

import static org.junit.Assert.assertEquals;

import javax.ws.rs.core.Response;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.util.XWorkTestCaseHelper;

import org.apache.log4j.PropertyConfigurator;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Requests that the REST zone service refuses before touching any zone. */
public class RestZoneServiceImplTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
        // the service runs as a REST action
        XWorkTestCaseHelper.setUp();
    }

    @AfterClass
    public static void tearDown() {
        // Clears the action context set up above, so later tests in the same JVM do not inherit
        // it.
        ActionContext.setContext(null);
    }

    @Test
    public void refusesRequestWithoutToken() {
        RestZoneServiceImpl service = new RestZoneServiceImpl();
        // a well-formed body, but the request carries no valid token
        Response noToken = service.createZone("{\"zone_name\":\"z1\"}");
        // 412 means Precondition Failed; the body explains the refusal.
        assertEquals(412, noToken.getStatus());
        assertEquals("illegal token.", noToken.getEntity());
    }
}
