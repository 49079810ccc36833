/*
 * Tests CsrfGuard's request check without a servlet container, using requests and sessions built
 * as dynamic proxies. session gives an HttpSession whose getAttribute reads a one-entry map that
 * holds the token under the guard's session key. allowed builds a request to a fixed action URI
 * with a form content type, carrying the token in a header, a parameter or neither, and returns
 * isValidRequest's verdict. The log4j setup runs once, before any guard call.
 */
package com.hs.lego.ui.plat.common.filter.csrf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** Requests that change data must carry the session's anti-forgery token. */
public class CsrfGuardTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            // The property is set before configure, which reads the properties file at once and
            // resolves the system properties it refers to at that moment.
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Every method other than getAttribute answers null, and getAttribute answers null for any
     * name but the guard's session key. A null token therefore reads the same as a missing one.
     */
    private static HttpSession session(String token) {
        Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put(CsrfGuard.SESSION_KEY_NAME, token);
        return (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(),
                new Class<?>[] {HttpSession.class},
                (p, m, a) -> "getAttribute".equals(m.getName()) ? attributes.get(a[0]) : null);
    }

    /**
     * Header and parameter are answered only for CHECK_KEY_NAME, so each call puts the token in
     * one place or none. Only the method, the session and the token vary between calls, and
     * isValidRequest gets null as its second argument.
     */
    private static boolean allowed(String method, HttpSession session, String header, String param) {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(
                HttpServletRequest.class.getClassLoader(), new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getRequestURI":
                            return "/zone/saveZone.action";
                        case "getMethod":
                            return method;
                        case "getSession":
                            return session;
                        case "getHeader":
                            return CsrfGuard.CHECK_KEY_NAME.equals(a[0]) ? header : null;
                        case "getParameter":
                            return CsrfGuard.CHECK_KEY_NAME.equals(a[0]) ? param : null;
                        case "getContentType":
                            return "application/x-www-form-urlencoded";
                        default:
                            return null;
                    }
                });
        return CsrfGuard.getInstance().isValidRequest(request, null);
    }

    @Test
    public void postNeedsTheSessionToken() {
        // getNewValue issues a fresh token on each call, and the test pins its length at 64
        // characters.
        String token = CsrfGuard.getInstance().getNewValue();
        assertEquals(64, token.length());
        assertTrue(allowed("POST", session(token), token, null));
        assertTrue(allowed("POST", session(token), null, token));
        // a repeated parameter arrives joined with commas; its first non-blank value counts
        assertTrue(allowed("POST", session(token), null, " ," + token));
        // A GET passes with no session and no token at all.
        assertTrue(allowed("GET", null, null, null));
    }

    @Test
    public void forgedMissingOrMalformedTokensAreRefused() {
        String token = CsrfGuard.getInstance().getNewValue();
        // A second getNewValue gives a well-formed token that differs from the session's, so the
        // comparison and not the format refuses it.
        assertFalse(allowed("POST", session(token), CsrfGuard.getInstance().getNewValue(), null));
        assertFalse(allowed("POST", session(token), null, null));
        // With no session there is nothing to compare against, even for a well-formed token.
        assertFalse(allowed("POST", null, token, null));
        // Empty values on both sides are refused, not matched as equal.
        assertFalse(allowed("POST", session(""), "", ""));
        // equal to the session's value, but not a token this guard issues
        assertFalse(allowed("POST", session("abc"), "abc", null));
    }
}
