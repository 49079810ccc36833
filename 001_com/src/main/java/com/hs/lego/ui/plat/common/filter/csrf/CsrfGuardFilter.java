/*
 * Screens HTTP requests that already have a session and whose decoded, NFKC-normalized URI
 * contains ".do", and passes them on only when CsrfGuard.isValidRequest accepts them. Requests
 * without a session, or without ".do", go straight down the chain. A multipart body is first
 * wrapped in CsrfGuard.MutilHttpServletRequestWrapper, and that same wrapper is both checked and
 * forwarded. A rejected request is logged and handed to LoginMgrUtil.redirectLogin instead of the
 * chain.
 */
package com.hs.lego.ui.plat.common.filter.csrf;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.Normalizer;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * CSRF 安全筛查过滤器
 */
public class CsrfGuardFilter implements Filter
{
    
    private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    public CsrfGuardFilter()
    {
    }
    
    @Override
    public void destroy()
    {
    }
    
    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
        throws IOException, ServletException
    {
            
        if (req instanceof HttpServletRequest && res instanceof HttpServletResponse)
        {
            HttpServletRequest httpRequest = (HttpServletRequest)req;
            HttpServletResponse httpResponse = (HttpServletResponse)res;
            String uri = httpRequest.getRequestURI();
            // The URI is decoded and then normalized so that percent-encoded or compatibility-form
            // characters are compared as the plain text they stand for. For example, "%2Edo"
            // decodes to ".do" and matches the test below.
            uri = URLDecoder.decode(uri, "UTF-8");
            uri = Normalizer.normalize(uri, Normalizer.Form.NFKC);
            CsrfGuard csrfGuard = CsrfGuard.getInstance();
            // getSession(false) never creates a session, so a request with no session skips the
            // CSRF check entirely.
            HttpSession session = httpRequest.getSession(false);
            if (null != session)
            {
                // This is a substring test, so ".do" anywhere in the path counts. For example,
                // "/a.dox/b" is checked too.
                if (uri.contains(".do"))
                {
                    boolean isMultipart = ServletFileUpload.isMultipartContent(httpRequest);
                    CsrfGuard.MutilHttpServletRequestWrapper mutilHttpServlet = null;
                    // 不是multipart unique token 防御
                    boolean isValidRequest = false;
                    if (isMultipart)
                    {
                        // The wrapper is built once here and reused when the request is forwarded,
                        // so the object that was validated is the one the chain receives.
                        mutilHttpServlet = new CsrfGuard.MutilHttpServletRequestWrapper(httpRequest);
                        isValidRequest = csrfGuard.isValidRequest(mutilHttpServlet, httpResponse);
                    }
                    else 
                    {
                        isValidRequest = csrfGuard.isValidRequest(httpRequest, httpResponse);
                    }
                    
                    // A multipart request forwards the wrapper and a plain request forwards the
                    // original. Either way the chain runs only when validation passed.
                    if (isMultipart && isValidRequest)
                    {
                        chain.doFilter(mutilHttpServlet, httpResponse);
                    }
                    else if (!isMultipart && isValidRequest)
                    {
                        chain.doFilter(httpRequest, httpResponse);
                    }
                    else
                    {
                        // On failure the chain is not called, and the response is left to the
                        // login redirect.
                        log.error("Check CSRF error url=" + uri);
                        LoginMgrUtil.redirectLogin(httpRequest, httpResponse);
                    }
                }
                else
                {
                    chain.doFilter(httpRequest, httpResponse);
                }
            }
            else
            {
                chain.doFilter(httpRequest, httpResponse);
            }
        }
    }
    
    @Override
    public void init(FilterConfig fConfig)
        throws ServletException
    {
    }
    
}
