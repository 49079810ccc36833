/*
 * Checks three things every BaseAction does: its allow-list of URL parameters, its validate step
 * and its HTML encoder. Before each test the XWork context is set up and holds a proxied request.
 * That request's getParameterMap returns this test's own mutable map, and its getSession returns a
 * session that answers null to everything, which stands for a user who has not logged in. After
 * each test the context is cleared.
 */
package com.hs.lego.ui.plat.common.webapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.util.XWorkTestCaseHelper;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.PropertyConfigurator;
import org.apache.struts2.ServletActionContext;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** What every page action checks: the parameters a URL may carry, field errors, and HTML output. */
public class BaseActionTest {

    /**
     * The request proxy holds this map by reference, so a put made during a test is what the
     * action sees on its next call. JUnit makes a new instance, and so a new map, for each test.
     */
    private final Map<String, String[]> parameters = new HashMap<String, String[]>();

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** The action runs inside a request of a user who has not logged in. */
    @Before
    public void request() throws Exception {
        XWorkTestCaseHelper.setUp();
        HttpSession session = (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(),
                new Class<?>[] {HttpSession.class}, (p, m, a) -> null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(
                HttpServletRequest.class.getClassLoader(), new Class<?>[] {HttpServletRequest.class},
                (p, m, a) -> "getParameterMap".equals(m.getName()) ? parameters
                        : "getSession".equals(m.getName()) ? session : null);
        ActionContext.getContext().put(ServletActionContext.HTTP_REQUEST, request);
    }

    @After
    public void noContext() {
        // Clears the thread's ActionContext so the next test's setUp starts from nothing.
        ActionContext.setContext(null);
    }

    @Test
    public void urlMayCarryOnlyListedAndPagingParameters() {
        BaseAction action = new BaseAction();
        // With no parameters at all, the check passes for any list.
        assertTrue(action.validateURLParameters("id"));
        parameters.put("id", new String[] {"1"});
        parameters.put("start", new String[] {"0"});
        // start and cfNameHF are not in the list and still pass. The spaces around each listed
        // name are trimmed.
        parameters.put("cfNameHF", new String[] {"t"});
        assertTrue(action.validateURLParameters(" id , name "));
        // One unlisted name, sql, fails the whole check even though the listed ones are present.
        parameters.put("sql", new String[] {"x"});
        assertFalse(action.validateURLParameters("id,name"));
    }

    @Test
    public void fieldErrorEndsTheRequestAsASecurityEvent() {
        BaseAction action = new BaseAction();
        // With no field errors, validate returns normally.
        action.validate();
        // Once any field error exists, validate throws LegoSecurityException with error code 206
        // instead of returning.
        action.addFieldError("zoneName", "bad");
        try {
            action.validate();
            fail("a field error passed");
        } catch (LegoSecurityException e) {
            assertEquals(206L, e.getErrorCode());
        }
    }

    @Test
    public void htmlIsEscapedOnce() {
        // Each of < > " / ' ( ) \ and & becomes an entity, and an existing &lt; is encoded again
        // to &amp;lt;. Input is always treated as raw text, and empty input gives an empty string.
        assertEquals("&lt;a href=&quot;&#x2f;x&quot;&gt;&amp;lt;&#x27;&#x28;&#x29;&#x5c;",
                new BaseAction().htmlEncodeCore("<a href=\"/x\">&lt;'()\\"));
        assertEquals("", new BaseAction().htmlEncodeCore(""));
    }
}
