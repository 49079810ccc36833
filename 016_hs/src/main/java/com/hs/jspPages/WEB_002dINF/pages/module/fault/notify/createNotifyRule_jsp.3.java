package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import com.hs.lego.ui.tag.SwebHeadTag;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;

/**
 * Generated page class for the notify rule creation page. These helpers
 * render the head, script URL and text tags used by the page.
 */
public final class createNotifyRule_jsp extends HttpJspBase implements JspSourceDependent {

    // Tag handler pools.
    private TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody;
    /**
     * Pool for the Struts url tag with value and includeParams set. A handler returns here only
     * after a normal end.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
    /**
     * One pool shared by every s:text method below, since they all set the same attributes: name,
     * escapeXml and escapeHtml.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody;

    /**
     * Renders the top-level lego:head tag with extend set to "all". Returns true when the tag's
     * doEndTag asks to skip the rest of the page, and the caller must then stop writing output.
     * False means rendering goes on.
     */
    private boolean _jspx_meth_lego_005fhead_005f0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:head
        SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.get(SwebHeadTag.class);
        // Stays false unless the handler is put back into the pool. The finally block passes it
        // on, so an early SKIP_PAGE return or an exception never leaves a half-used handler in the
        // pool.
        boolean _jspx_th_lego_head_0_reused = false;
        try {
            // The page context and parent must be set before any attribute and before doStartTag,
            // as the JSP tag lifecycle requires.
            _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
            // A null parent marks this as a top-level tag, not nested inside another handler.
            _jspx_th_lego_head_0.setParent(null);
            _jspx_th_lego_head_0.setExtend("all");
            int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
            // The tag has no body, so only the end tag result decides whether the page goes on.
            if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            // Only reached after a normal end, so a later request can take this same handler from
            // the pool.
            _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.reuse(_jspx_th_lego_head_0);
            _jspx_th_lego_head_0_reused = true;
        } finally {
            // Runs on every path, including exceptions thrown by the tag and the SKIP_PAGE return
            // above.
            JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
        }
        return false;
    }

    /**
     * Writes the URL of the notify rule script through the Struts url tag. Same return rule: true
     * means the page must stop here.
     */
    private boolean _jspx_meth_s_005furl_005f0(PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:url
        URLTag _jspx_th_s_url_0 = (URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(URLTag.class);
        boolean _jspx_th_s_url_0_reused = false;
        try {
            // Context and parent go in before value and includeParams, as the tag lifecycle
            // requires.
            _jspx_th_s_url_0.setPageContext(_jspx_page_context);
            _jspx_th_s_url_0.setParent(null);
            // The leading slash makes the path relative to the web application root rather than to
            // this page's location.
            _jspx_th_s_url_0.setValue("/resources/libs/lego/notifyrule.js");
            // "none" keeps the current request's parameters off the URL, so the script address is
            // the same whatever query string reached this page.
            _jspx_th_s_url_0.setIncludeParams("none");
            int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
            // A SKIP_PAGE result skips the pool return below. The finally block then releases the
            // handler as not reused.
            if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_url_0);
            _jspx_th_s_url_0_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
        }
        return false;
    }

    /**
     * Writes the localized text for key "lego.lab.com.info". If the key has no entry, the Struts
     * text tag writes the key itself, so a missing entry shows up as the raw key rather than
     * failing.
     */
    private boolean _jspx_meth_s_005ftext_005f0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_0 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_0_reused = false;
        try {
            // Lifecycle order as in the head tag: context and parent before attributes and
            // doStartTag.
            _jspx_th_s_text_0.setPageContext(_jspx_page_context);
            _jspx_th_s_text_0.setParent(null);
            _jspx_th_s_text_0.setName("lego.lab.com.info");
            // XML escaping is on and HTML escaping off, so markup characters in the message come
            // out as entities. Every text method here uses this same pair of flags.
            _jspx_th_s_text_0.setEscapeHtml(false);
            _jspx_th_s_text_0.setEscapeXml(true);
            int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
            // True hands SKIP_PAGE back to the caller, which must then skip the remaining text
            // tags as well.
            if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            // Put back only after a normal end. On SKIP_PAGE or an exception, the reused flag
            // stays false.
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_0);
            _jspx_th_s_text_0_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.ver.messagebox". The same key is written again by
     * _jspx_meth_s_005ftext_005f15. Each call takes its own handler from the pool, so the two
     * outputs do not depend on each other.
     */
    private boolean _jspx_meth_s_005ftext_005f1(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_1 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_1_reused = false;
        try {
            _jspx_th_s_text_1.setPageContext(_jspx_page_context);
            _jspx_th_s_text_1.setParent(null);
            // Key passed as it stands. A change here changes which bundle entry the page shows.
            _jspx_th_s_text_1.setName("lego.ver.messagebox");
            _jspx_th_s_text_1.setEscapeHtml(false);
            _jspx_th_s_text_1.setEscapeXml(true);
            int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
            if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_1);
            _jspx_th_s_text_1_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.ver.confirmbox". Pooling, escaping and SKIP_PAGE rules match
     * the first text method.
     */
    private boolean _jspx_meth_s_005ftext_005f2(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_2 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_2_reused = false;
        try {
            _jspx_th_s_text_2.setPageContext(_jspx_page_context);
            _jspx_th_s_text_2.setParent(null);
            _jspx_th_s_text_2.setName("lego.ver.confirmbox");
            _jspx_th_s_text_2.setEscapeHtml(false);
            _jspx_th_s_text_2.setEscapeXml(true);
            int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
            if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_2);
            _jspx_th_s_text_2_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.com.savesuccess". Returns true only when the tag ends with
     * SKIP_PAGE.
     */
    private boolean _jspx_meth_s_005ftext_005f3(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_3 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_3_reused = false;
        try {
            _jspx_th_s_text_3.setPageContext(_jspx_page_context);
            _jspx_th_s_text_3.setParent(null);
            _jspx_th_s_text_3.setName("lego.lab.com.savesuccess");
            _jspx_th_s_text_3.setEscapeHtml(false);
            _jspx_th_s_text_3.setEscapeXml(true);
            int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
            if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_3);
            _jspx_th_s_text_3_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.com.createfail". Returns true only when the tag ends with
     * SKIP_PAGE.
     */
    private boolean _jspx_meth_s_005ftext_005f4(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_4 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_4_reused = false;
        try {
            _jspx_th_s_text_4.setPageContext(_jspx_page_context);
            _jspx_th_s_text_4.setParent(null);
            _jspx_th_s_text_4.setName("lego.lab.com.createfail");
            _jspx_th_s_text_4.setEscapeHtml(false);
            _jspx_th_s_text_4.setEscapeXml(true);
            int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
            if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_4);
            _jspx_th_s_text_4_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.1556". The key is used as written. Same pool and escaping
     * as the other text methods.
     */
    private boolean _jspx_meth_s_005ftext_005f5(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_5 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_5_reused = false;
        try {
            _jspx_th_s_text_5.setPageContext(_jspx_page_context);
            _jspx_th_s_text_5.setParent(null);
            _jspx_th_s_text_5.setName("lego.err.1556");
            _jspx_th_s_text_5.setEscapeHtml(false);
            _jspx_th_s_text_5.setEscapeXml(true);
            int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
            if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_5);
            _jspx_th_s_text_5_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.1538". Same pool and escaping as the other text methods.
     */
    private boolean _jspx_meth_s_005ftext_005f6(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_6 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_6_reused = false;
        try {
            _jspx_th_s_text_6.setPageContext(_jspx_page_context);
            _jspx_th_s_text_6.setParent(null);
            _jspx_th_s_text_6.setName("lego.err.1538");
            _jspx_th_s_text_6.setEscapeHtml(false);
            _jspx_th_s_text_6.setEscapeXml(true);
            int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
            if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_6);
            _jspx_th_s_text_6_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.1565". Same pool and escaping as the other text methods.
     */
    private boolean _jspx_meth_s_005ftext_005f7(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_7 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_7_reused = false;
        try {
            _jspx_th_s_text_7.setPageContext(_jspx_page_context);
            _jspx_th_s_text_7.setParent(null);
            _jspx_th_s_text_7.setName("lego.err.1565");
            _jspx_th_s_text_7.setEscapeHtml(false);
            _jspx_th_s_text_7.setEscapeXml(true);
            int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
            if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_7);
            _jspx_th_s_text_7_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.101". Same pool and escaping as the other text methods.
     */
    private boolean _jspx_meth_s_005ftext_005f8(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_8 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_8_reused = false;
        try {
            _jspx_th_s_text_8.setPageContext(_jspx_page_context);
            _jspx_th_s_text_8.setParent(null);
            _jspx_th_s_text_8.setName("lego.err.101");
            _jspx_th_s_text_8.setEscapeHtml(false);
            _jspx_th_s_text_8.setEscapeXml(true);
            int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
            if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_8);
            _jspx_th_s_text_8_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.com.operatesuccess". Returns true only when the tag ends
     * with SKIP_PAGE.
     */
    private boolean _jspx_meth_s_005ftext_005f9(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_9 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_9_reused = false;
        try {
            _jspx_th_s_text_9.setPageContext(_jspx_page_context);
            _jspx_th_s_text_9.setParent(null);
            _jspx_th_s_text_9.setName("lego.lab.com.operatesuccess");
            _jspx_th_s_text_9.setEscapeHtml(false);
            _jspx_th_s_text_9.setEscapeXml(true);
            int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
            if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_9);
            _jspx_th_s_text_9_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.ver.confirmbox.quesion". The key is spelled as in the bundle
     * lookup, and any change must match the bundle entry exactly.
     */
    private boolean _jspx_meth_s_005ftext_005f10(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_10 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_10_reused = false;
        try {
            _jspx_th_s_text_10.setPageContext(_jspx_page_context);
            _jspx_th_s_text_10.setParent(null);
            _jspx_th_s_text_10.setName("lego.ver.confirmbox.quesion");
            _jspx_th_s_text_10.setEscapeHtml(false);
            _jspx_th_s_text_10.setEscapeXml(true);
            int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
            if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_10);
            _jspx_th_s_text_10_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.task.cretetask.btn.finish". The key must match the bundle
     * entry as spelled here.
     */
    private boolean _jspx_meth_s_005ftext_005f11(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_11 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_11_reused = false;
        try {
            _jspx_th_s_text_11.setPageContext(_jspx_page_context);
            _jspx_th_s_text_11.setParent(null);
            _jspx_th_s_text_11.setName("lego.lab.task.cretetask.btn.finish");
            _jspx_th_s_text_11.setEscapeHtml(false);
            _jspx_th_s_text_11.setEscapeXml(true);
            int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
            if (_jspx_th_s_text_11.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_11);
            _jspx_th_s_text_11_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.task.cretetask.btn.next". Same rules as the other button
     * labels.
     */
    private boolean _jspx_meth_s_005ftext_005f12(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_12 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_12_reused = false;
        try {
            _jspx_th_s_text_12.setPageContext(_jspx_page_context);
            _jspx_th_s_text_12.setParent(null);
            _jspx_th_s_text_12.setName("lego.lab.task.cretetask.btn.next");
            _jspx_th_s_text_12.setEscapeHtml(false);
            _jspx_th_s_text_12.setEscapeXml(true);
            int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
            if (_jspx_th_s_text_12.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_12);
            _jspx_th_s_text_12_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.task.cretetask.btn.priv". Same rules as the other button
     * labels.
     */
    private boolean _jspx_meth_s_005ftext_005f13(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_13 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_13_reused = false;
        try {
            _jspx_th_s_text_13.setPageContext(_jspx_page_context);
            _jspx_th_s_text_13.setParent(null);
            _jspx_th_s_text_13.setName("lego.lab.task.cretetask.btn.priv");
            _jspx_th_s_text_13.setEscapeHtml(false);
            _jspx_th_s_text_13.setEscapeXml(true);
            int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
            if (_jspx_th_s_text_13.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_13);
            _jspx_th_s_text_13_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.task.cretetask.btn.reset". Same rules as the other button
     * labels.
     */
    private boolean _jspx_meth_s_005ftext_005f14(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_14 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_14_reused = false;
        try {
            _jspx_th_s_text_14.setPageContext(_jspx_page_context);
            _jspx_th_s_text_14.setParent(null);
            _jspx_th_s_text_14.setName("lego.lab.task.cretetask.btn.reset");
            _jspx_th_s_text_14.setEscapeHtml(false);
            _jspx_th_s_text_14.setEscapeXml(true);
            int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
            if (_jspx_th_s_text_14.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_14);
            _jspx_th_s_text_14_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
        }
        return false;
    }

    /**
     * Second rendering of "lego.ver.messagebox". It draws its own handler, and with name set again
     * nothing depends on the earlier call.
     */
    private boolean _jspx_meth_s_005ftext_005f15(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_15 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_15_reused = false;
        try {
            _jspx_th_s_text_15.setPageContext(_jspx_page_context);
            _jspx_th_s_text_15.setParent(null);
            _jspx_th_s_text_15.setName("lego.ver.messagebox");
            _jspx_th_s_text_15.setEscapeHtml(false);
            _jspx_th_s_text_15.setEscapeXml(true);
            int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
            if (_jspx_th_s_text_15.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_15);
            _jspx_th_s_text_15_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.twodate". Returns true only when the tag ends with
     * SKIP_PAGE.
     */
    private boolean _jspx_meth_s_005ftext_005f16(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_16 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_16_reused = false;
        try {
            _jspx_th_s_text_16.setPageContext(_jspx_page_context);
            _jspx_th_s_text_16.setParent(null);
            _jspx_th_s_text_16.setName("lego.err.twodate");
            _jspx_th_s_text_16.setEscapeHtml(false);
            _jspx_th_s_text_16.setEscapeXml(true);
            int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
            if (_jspx_th_s_text_16.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_16);
            _jspx_th_s_text_16_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.endtimeerr". Returns true only when the tag ends with
     * SKIP_PAGE.
     */
    private boolean _jspx_meth_s_005ftext_005f17(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_17 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_17_reused = false;
        try {
            _jspx_th_s_text_17.setPageContext(_jspx_page_context);
            _jspx_th_s_text_17.setParent(null);
            _jspx_th_s_text_17.setName("lego.err.endtimeerr");
            _jspx_th_s_text_17.setEscapeHtml(false);
            _jspx_th_s_text_17.setEscapeXml(true);
            int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
            if (_jspx_th_s_text_17.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_17);
            _jspx_th_s_text_17_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.description". As in every method here, the handler goes
     * back to the pool only after a normal end, and the finally block releases it on every path.
     */
    private boolean _jspx_meth_s_005ftext_005f18(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_18 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_18_reused = false;
        try {
            _jspx_th_s_text_18.setPageContext(_jspx_page_context);
            _jspx_th_s_text_18.setParent(null);
            _jspx_th_s_text_18.setName("lego.err.description");
            _jspx_th_s_text_18.setEscapeHtml(false);
            _jspx_th_s_text_18.setEscapeXml(true);
            int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
            if (_jspx_th_s_text_18.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_18);
            _jspx_th_s_text_18_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
        }
        return false;
    }
}
