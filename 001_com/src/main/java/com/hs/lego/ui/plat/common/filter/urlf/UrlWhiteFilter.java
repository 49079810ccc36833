/*
 * For HTTP requests that have a session and whose URI contains ".do", passes the request on only
 * if the decoded URI is in UrlWhiteListHelper's white list. Before the lookup, any ";..." tail is
 * cut off and the URI is NFKC-normalized. Otherwise it logs the URI and answers 400. Requests
 * without a session, or without ".do", pass untouched.
 */
package com.hs.lego.ui.plat.common.filter.urlf;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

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

/**
 * 跳转校验过滤器
 */
public class UrlWhiteFilter implements Filter
{
    
    private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    public UrlWhiteFilter()
    {
    }
    
    @Override
    public void destroy()
    {
    }
    
    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException
    {
        
        if (request instanceof HttpServletRequest && response instanceof HttpServletResponse)
        {
            HttpServletRequest httpRequest = (HttpServletRequest)request;
            HttpServletResponse httpResponse = (HttpServletResponse)response;
            String uri = httpRequest.getRequestURI();
            // Decoding happens before the ";" cut, so an encoded "%3B" is also treated as the
            // start of a path parameter.
            uri = URLDecoder.decode(uri, "UTF-8");
            // 去掉url中";"及其之后的部分
            if (uri.indexOf(";") >= 0)
            {
                // For example, "/app/a.do;jsessionid=1" becomes "/app/a.do", so the exact lookup
                // below can match it.
                uri = uri.substring(0, uri.indexOf(";"));
            }
            
            HttpSession session = httpRequest.getSession(false);
            // Normalizing after the cut means the white list is compared against the same
            // canonical form checked for ".do".
            uri = Normalizer.normalize(uri, Normalizer.Form.NFKC);
            if (null != session)
            {
                // The white-list check is an exact set lookup, unlike the suffix matching in
                // CsrfGuargXmlHelper. The URI must equal a configured url string character for
                // character.
                if (uri.contains(".do"))
                {
                    //判断url是否在白名单定义中
                    if (UrlWhiteListHelper.validateInWhiteUrl(httpRequest, uri))
                    {
                        chain.doFilter(httpRequest, httpResponse);
                    }
                    else
                    {
                    	log.error("Check White Url error url=" + uri);
                        // The chain is not called, and the client gets a bare 400.
                        httpResponse.sendError(HttpServletResponse.SC_BAD_REQUEST);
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
