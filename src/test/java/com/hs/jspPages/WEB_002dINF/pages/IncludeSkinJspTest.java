/*
 * Runs the compiled includeSkin_jsp page against proxy servlet objects and checks the CSS it
 * writes. Its image URLs must start with the context path /app, and no unprocessed <s:url tag may
 * remain. stub answers the named methods from a map; every other method returns false, 0 or 0L for
 * boolean, int or long results, and null otherwise. One answers map serves the config, the request
 * and the response, and the response's writer collects the output in css.
 */
package com.hs.jspPages.WEB_002dINF.pages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.JspFactoryImpl;
import org.junit.Test;

/** The login page's stylesheet (includeSkin.jsp) as the browser gets it. */
public class IncludeSkinJspTest {

    /** an object of the interface that answers the named methods and the return type's default otherwise */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            // Lookup is by method name only, so every overload of a name gets the same answer.
            if (answers.containsKey(m.getName())) {
                return answers.get(m.getName());
            }
            Class<?> r = m.getReturnType();
            // These defaults keep unboxing from failing for boolean, int and long results; other
            // primitive return types would still get null and throw NullPointerException.
            return boolean.class == r ? (Object) Boolean.FALSE : int.class == r ? (Object) 0
                    : long.class == r ? (Object) 0L : null;
        });
    }

    @Test
    public void imagesOfTheStylesheetAreUrlsOfTheApplication() throws Exception {
        // Generated Jasper pages take their page context from the default JspFactory, so one is
        // installed only if none is set, and an existing one is kept.
        if (null == JspFactory.getDefaultFactory()) {
            JspFactory.setDefaultFactory(new JspFactoryImpl());
        }
        Map<String, Object> answers = new HashMap<String, Object>();
        // The shared map lets the config, the request and the response each answer
        // getServletContext, getSession, getContextPath and getWriter.
        answers.put("getServletContext", stub(ServletContext.class, new HashMap<String, Object>()));
        answers.put("getSession", stub(HttpSession.class, new HashMap<String, Object>()));
        answers.put("getContextPath", "/app");
        StringWriter css = new StringWriter();
        answers.put("getWriter", new PrintWriter(css));
        includeSkin_jsp page = new includeSkin_jsp();
        page.init(stub(ServletConfig.class, answers));
        page.service(stub(HttpServletRequest.class, answers), stub(HttpServletResponse.class, answers));
        String sent = css.toString();
        // "/app" comes from getContextPath, so the URLs must be built from the request's context
        // path.
        assertTrue(sent, sent.contains("url(/app/resources/skins/default/images/login/fill.png)"));
        assertTrue(sent, sent.contains("url(/app/resources/skins/default/images/login/login_button.png) no-repeat left"));
        assertFalse(sent, sent.contains("<s:url"));
    }
}
