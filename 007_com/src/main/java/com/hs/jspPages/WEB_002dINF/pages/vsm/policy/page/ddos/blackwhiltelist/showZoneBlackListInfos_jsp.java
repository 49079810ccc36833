/*
 * Renders the HTML page that lists one zone's IP blacklist entries, together with the browser
 * script that adds, deletes, deletes all and filters those entries. _jspService writes the markup
 * in document order and drives Struts and LegoTag tag handlers. It borrows those handlers from
 * pools that _jspInit creates and _jspDestroy releases. Each handler is configured, run through
 * doStartTag and doEndTag, and then handed back. Body tags temporarily swap the shared writer for
 * a buffered body and restore it afterwards. The two static helpers encode one session value for
 * its script and attribute contexts, and any failure resets the output buffer before the page
 * context handles the exception.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.blackwhiltelist;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.Ipv6Tag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.ToolBarTag;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/**
 * Servlet for the page. HttpJspBase routes each request to _jspService and the servlet lifecycle
 * to _jspInit and _jspDestroy, while JspSourceDependent lets the container call getDependants.
 */
public final class showZoneBlackListInfos_jsp extends HttpJspBase implements
        JspSourceDependent {

    /**
     * One factory shared by all instances, used to obtain and release the per-request PageContext
     * and to reach the JSP application context for the expression factory.
     */
    private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

    /**
     * Map of dependency names to Long values that getDependants returns unchanged to the
     * container.
     */
    private static Map<String, Long> dependants;

    /**
     * Each pool serves one tag class with one fixed set of attributes, so a handler taken from it
     * is always reconfigured through the same setters and every property left from its last use is
     * overwritten before it runs again. Keep that rule when adding tags: give a tag with a
     * different attribute set its own pool.
     */
    private TagHandlerPool /*0*/ headPool;
    /**
     * Holds the URLTag that also receives includeParams; URLTags set only through setValue use
     * urlPool instead, so the includeParams setting never carries over to them.
     */
    private TagHandlerPool /*1*/ urlIncludeParamsPool;
    private TagHandlerPool /*2*/ textPool;
    private TagHandlerPool /*3*/ propertyPool;
    private TagHandlerPool /*4*/ panelPool;
    private TagHandlerPool /*5*/ toolBarPool;
    private TagHandlerPool /*6*/ buttonPool;
    /**
     * Holds ButtonTags that also receive a disabled flag. Buttons in buttonPool never call
     * setDisabled, so keeping them apart stops a pooled handler from carrying a stale disabled
     * state onto a button that sets none.
     */
    private TagHandlerPool /*7*/ disabledButtonPool;
    private TagHandlerPool /*8*/ formPool;
    private TagHandlerPool /*9*/ ipv6Pool;
    private TagHandlerPool /*10*/ hiddenPool;
    private TagHandlerPool /*11*/ gridPool;
    /**
     * Column handlers here receive only name and hidden, while titleColumnPool holds columns given
     * width, title, head and sortField and headColumnPool holds columns given width and head.
     */
    private TagHandlerPool /*12*/ hiddenColumnPool;
    private TagHandlerPool /*13*/ titleColumnPool;
    private TagHandlerPool /*14*/ headColumnPool;
    private TagHandlerPool /*15*/ ifPool;
    private TagHandlerPool /*16*/ urlPool;
    private TagHandlerPool /*17*/ pagePool;

    /**
     * Volatile because _jsp_getExpressionFactory uses double-checked locking. Without it, another
     * request thread could see the reference before the object behind it is fully published.
     */
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    public Map<String, Long> getDependants() {
        return (dependants);
    }

    /**
     * Returns the EL expression factory, created once on first use. The unlocked null test keeps
     * later calls cheap, and the second test inside the lock stops two threads that both saw null
     * from fetching it twice.
     */
    public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
        if (_el_expressionfactory == null) {
            synchronized (this) {
                if (_el_expressionfactory == null) {
                    _el_expressionfactory = jspFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
                }
            }
        }
        return _el_expressionfactory;
    }

    /**
     * Lazily obtains the InstanceManager with the same double-checked locking. Every releaseTag
     * call in _jspService passes it in, so that call can dispose of handlers that were not
     * returned to their pool.
     */
    public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
        if (_jsp_instancemanager == null) {
            synchronized (this) {
                if (_jsp_instancemanager == null) {
                    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
                }
            }
        }
        return _jsp_instancemanager;
    }

    /**
     * Runs once before the first request. Every pool must exist by then, because each tag block in
     * _jspService calls get on its pool with no null check. Passing the servlet config lets the
     * runtime choose the pool implementation and size from init parameters.
     */
    public void _jspInit() {
        headPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        urlIncludeParamsPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        textPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        propertyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        panelPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        toolBarPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        buttonPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        disabledButtonPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        formPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        ipv6Pool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        hiddenPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        gridPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        hiddenColumnPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        titleColumnPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        headColumnPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        ifPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        urlPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        pagePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Runs when the servlet is taken out of service and releases the handlers each pool still
     * holds. The pools released here match those created in _jspInit, so a pool added in one place
     * must be added in the other.
     */
    public void _jspDestroy() {
        headPool.release();
        urlIncludeParamsPool.release();
        textPool.release();
        propertyPool.release();
        panelPool.release();
        toolBarPool.release();
        buttonPool.release();
        disabledButtonPool.release();
        formPool.release();
        ipv6Pool.release();
        hiddenPool.release();
        gridPool.release();
        hiddenColumnPool.release();
        titleColumnPool.release();
        headColumnPool.release();
        ifPool.release();
        urlPool.release();
        pagePool.release();
    }

    private static String escapeJsString(final Object value) {
        // String.valueOf turns a null argument into the four-letter text null, so an absent
        // session attribute prints that word rather than an empty string.
        final String s = String.valueOf(value);
        // The original length is only a starting capacity; every escaped character adds five extra
        // characters and the builder grows as needed.
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            // The checks cover control characters below the space character, both quote kinds, the
            // backslash, the angle brackets and the ampersand, plus U+2028 and U+2029. Many script
            // engines treat those last two as line breaks inside a string literal, which would end
            // the literal early.
            if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&'
                    || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Encodes a value for a double- or single-quoted HTML attribute by replacing the five markup
     * characters with entities. For example, O'Neil & <Co> becomes O&#39;Neil &amp; &lt;Co&gt;,
     * and null becomes the text null through String.valueOf.
     */
    private static String escapeHtmlAttribute(final Object value) {
        final String s = String.valueOf(value);
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            // The value is scanned once, character by character, so entities already present are
            // encoded again rather than kept: a&lt; becomes a&amp;lt; and the browser shows the
            // original four characters.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Writes the whole page for one request. It creates the page context and writer, emits the
     * head with its script constants and functions, then the panel holding the toolbar, search
     * form, grid and pager, and finally the closing tags. Any tag returning SKIP_PAGE from
     * doEndTag ends the method early, and the outer finally always releases the page context.
     */
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
            throws IOException, ServletException {

        Object page = null;
        final Object config = null;
        final showZoneBlackListInfos_jsp pageContextImpl = this;
        JspWriter _jspx_out = null;
        // the page's own writer, kept apart from any pushed body content
        JspWriter pageOut = null;
        PageContext _jspx_page_context = null;


        try {
            // The content type must be set before getPageContext creates the writer, so that the
            // page's output is encoded as UTF-8.
            response.setContentType("text/html;charset=UTF-8");

            // The arguments give no error page URL, require an HTTP session, use an 8192-character
            // output buffer and turn on auto-flush, so a full buffer is written to the client
            // instead of raising an overflow error.
            final PageContext context = jspFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = context;

            _jspx_page_context.getServletContext();
            _jspx_page_context.getServletConfig();
            _jspx_page_context.getSession();

            // _jspx_out is reassigned whenever a body tag pushes or pops buffered content. Every
            // write below therefore goes to whichever writer is current at that point in the tag
            // nesting.
            _jspx_out = _jspx_page_context.getOut();
            pageOut = _jspx_out;

            _jspx_out.write("\n");
            _jspx_out.write("\n");
            _jspx_out.write("\n");
            _jspx_out.write("<html>\n");
            _jspx_out.write("\t<head>\n");
            _jspx_out.write("\t\t");
            // Each tag runs the same sequence: take a handler from its pool, give it the page
            // context and parent (null at top level), call doStartTag and doEndTag, and then
            // return it to the pool. The head tag has no attributes and no body, so it writes its
            // own output straight to the page writer.
            final SwebHeadTag _jspx_th_sweb_head_0 = (SwebHeadTag) headPool.get(SwebHeadTag.class);
            boolean _jspx_th_sweb_head_0_reused = false;
            try {
                _jspx_th_sweb_head_0.setPageContext(_jspx_page_context);
                _jspx_th_sweb_head_0.setParent(null);
                _jspx_th_sweb_head_0.doStartTag();
                // SKIP_PAGE asks for the rest of the page to be skipped. Returning here still runs
                // this block's finally, which releases the handler, and the outer finally, which
                // releases the page context.
                if (_jspx_th_sweb_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                // The flag is set only after reuse succeeds. If anything earlier throws or the
                // method returns, the flag stays false.
                headPool.reuse(_jspx_th_sweb_head_0);
                _jspx_th_sweb_head_0_reused = true;
            } finally {
                // The finally block runs on every path. The flag tells releaseTag whether the
                // handler is already back in its pool; when it is false, as after an exception or
                // a SKIP_PAGE return, releaseTag disposes of the handler instead.
                JspRuntimeLibrary.releaseTag(_jspx_th_sweb_head_0, _jsp_getInstanceManager(), _jspx_th_sweb_head_0_reused);
            }
            _jspx_out.write("\n");
            _jspx_out.write("\t\n");
            _jspx_out.write("\t<script\n");
            _jspx_out.write("\t\t\tsrc=\"");
            // Writes the script URL for the bundled jQuery file into the open src attribute.
            // Setting includeParams to none keeps the current request's parameters out of the
            // generated URL.
            final URLTag _jspx_th_s_url_0 = (URLTag) urlIncludeParamsPool.get(URLTag.class);
            boolean _jspx_th_s_url_0_reused = false;
            try {
                _jspx_th_s_url_0.setPageContext(_jspx_page_context);
                _jspx_th_s_url_0.setParent(null);
                _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/jquery.min.js");
                _jspx_th_s_url_0.setIncludeParams("none");
                _jspx_th_s_url_0.doStartTag();
                if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                urlIncludeParamsPool.reuse(_jspx_th_s_url_0);
                _jspx_th_s_url_0_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
            }
            _jspx_out.write("\"></script>\n");
            _jspx_out.write("\t\t\t\n");
            _jspx_out.write("\t\t<script type=\"text/javascript\">\n");
            _jspx_out.write("\t\t\n");
            _jspx_out.write("\t\t    var ADD = '");
            // TextTag looks up the localized message for the key and writes it between the single
            // quotes of a script variable. ADD later becomes the title of the add window.
            final TextTag _jspx_th_s_text_0 = (TextTag) textPool.get(TextTag.class);
            boolean _jspx_th_s_text_0_reused = false;
            try {
                _jspx_th_s_text_0.setPageContext(_jspx_page_context);
                _jspx_th_s_text_0.setParent(null);
                _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.blacklist.ip.add");
                _jspx_th_s_text_0.doStartTag();
                if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                textPool.reuse(_jspx_th_s_text_0);
                _jspx_th_s_text_0_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
            }
            _jspx_out.write("';\n");
            _jspx_out.write("\t\t    var CONFIRM = '");
            // CONFIRM is the dialog title used by both confirmation prompts, the one for deleting
            // rows and the one for deleting every row.
            final TextTag _jspx_th_s_text_1 = (TextTag) textPool.get(TextTag.class);
            boolean _jspx_th_s_text_1_reused = false;
            try {
                _jspx_th_s_text_1.setPageContext(_jspx_page_context);
                _jspx_th_s_text_1.setParent(null);
                _jspx_th_s_text_1.setName("atic.public.window.title.confirm");
                _jspx_th_s_text_1.doStartTag();
                if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                textPool.reuse(_jspx_th_s_text_1);
                _jspx_th_s_text_1_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
            }
            _jspx_out.write("';\n");
            _jspx_out.write("\t\t    var CONFIRM_DEL = '");
            // CONFIRM_DEL is the question shown before a single row or the checked rows are
            // deleted.
            final TextTag _jspx_th_s_text_2 = (TextTag) textPool.get(TextTag.class);
            boolean _jspx_th_s_text_2_reused = false;
            try {
                _jspx_th_s_text_2.setPageContext(_jspx_page_context);
                _jspx_th_s_text_2.setParent(null);
                _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.blacklist.confirm");
                _jspx_th_s_text_2.doStartTag();
                if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                textPool.reuse(_jspx_th_s_text_2);
                _jspx_th_s_text_2_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
            }
            _jspx_out.write("';\n");
            _jspx_out.write("\t\t    var CONFIRM_DELALL = '");
            // CONFIRM_DELALL is the question shown before every blacklist entry of the zone is
            // deleted.
            final TextTag _jspx_th_s_text_3 = (TextTag) textPool.get(TextTag.class);
            boolean _jspx_th_s_text_3_reused = false;
            try {
                _jspx_th_s_text_3.setPageContext(_jspx_page_context);
                _jspx_th_s_text_3.setParent(null);
                _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.blacklist.confirm.deleteall");
                _jspx_th_s_text_3.doStartTag();
                if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                textPool.reuse(_jspx_th_s_text_3);
                _jspx_th_s_text_3_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
            }
            _jspx_out.write("';\n");
            _jspx_out.write("\t\t\tvar PAGE_START = \"");
            // Evaluates the EL expression against the page context and coerces the result to
            // String. A missing session attribute becomes an empty string rather than null, so the
            // script line always stays well formed.
            _jspx_out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${sessionScope.start}", String.class, _jspx_page_context, null));
            _jspx_out.write("\";\n");
            _jspx_out.write("\t\t\tvar PAGE_SIZE = \"");
            // Prefers the session's pageSize. When that attribute is absent or empty, the empty
            // test is true and the bare pageSize is looked up across page, request, session and
            // application scopes in that order. For example, a session value of 20 writes "20".
            _jspx_out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, _jspx_page_context, null));
            _jspx_out.write("\";\n");
            _jspx_out.write("\t\t    \n");
            _jspx_out.write("\t\t    var DEL_RESULT = '");
            // DEL_RESULT is the title of the result window opened when a delete request answers
            // failure.
            final TextTag _jspx_th_s_text_4 = (TextTag) textPool.get(TextTag.class);
            boolean _jspx_th_s_text_4_reused = false;
            try {
                _jspx_th_s_text_4.setPageContext(_jspx_page_context);
                _jspx_th_s_text_4.setParent(null);
                _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.blacklist.del.result");
                _jspx_th_s_text_4.doStartTag();
                if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                textPool.reuse(_jspx_th_s_text_4);
                _jspx_th_s_text_4_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
            }
            _jspx_out.write("';\n");
            _jspx_out.write("\t\t\tvar TIP_INFO = '");
            // TIP_INFO is the title of the alerts shown for the server's two "is null" replies.
            final TextTag _jspx_th_s_text_5 = (TextTag) textPool.get(TextTag.class);
            boolean _jspx_th_s_text_5_reused = false;
            try {
                _jspx_th_s_text_5.setPageContext(_jspx_page_context);
                _jspx_th_s_text_5.setParent(null);
                _jspx_th_s_text_5.setName("atic.public.window.title.info");
                _jspx_th_s_text_5.doStartTag();
                if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                textPool.reuse(_jspx_th_s_text_5);
                _jspx_th_s_text_5_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
            }
            _jspx_out.write("';\n");
            _jspx_out.write("\n");
            _jspx_out.write("\t\t\tvar BLACKLIST_PKIDS_IS_NULL = '");
            // This message is shown when the delete request answers with the exact text blacklist
            // pkids is null.
            final TextTag _jspx_th_s_text_6 = (TextTag) textPool.get(TextTag.class);
            boolean _jspx_th_s_text_6_reused = false;
            try {
                _jspx_th_s_text_6.setPageContext(_jspx_page_context);
                _jspx_th_s_text_6.setParent(null);
                _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.policy.delete.blacklist.pkids.null");
                _jspx_th_s_text_6.doStartTag();
                if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                textPool.reuse(_jspx_th_s_text_6);
                _jspx_th_s_text_6_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
            }
            _jspx_out.write("';\n");
            _jspx_out.write("\t\t\tvar IPADDRESS_AND_MASKS_IS_NULL = '");
            // This message is shown when the delete request answers with the exact text
            // ipAddressAndMasks is null.
            final TextTag _jspx_th_s_text_7 = (TextTag) textPool.get(TextTag.class);
            boolean _jspx_th_s_text_7_reused = false;
            try {
                _jspx_th_s_text_7.setPageContext(_jspx_page_context);
                _jspx_th_s_text_7.setParent(null);
                _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.delete.blacklist.ipandmask.null");
                _jspx_th_s_text_7.doStartTag();
                if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                textPool.reuse(_jspx_th_s_text_7);
                _jspx_th_s_text_7_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
            }
            _jspx_out.write("';\n");
            _jspx_out.write("\t\t\tfunction btnShow(){\n");
            // btnShow is the grid's onselect handler. It disables the row delete button whenever
            // nothing is checked: with 0 rows checked, !0 is true and the button is disabled; with
            // 3 rows checked, !3 is false and it is enabled. The delete-all button is not touched.
            _jspx_out.write("\t\t\t\tvar grid = LegoTag.getGridSelectedData(\"ipZoneBlackListGrid\");\n");
            _jspx_out.write("\t\t\t\tLegoTag.setDisableds(['ipZoneBlacklist_btnDel'],!grid.length);\n");
            _jspx_out.write("\t\t\t}\n");
            _jspx_out.write("\t\t\t\n");
            _jspx_out.write("\t\t\tfunction simpleQuery(){\n");
            // simpleQuery submits the search form. Before that it fills the hidden cfNameHF field
            // from the session value when the field is empty, validates the form, and stops when
            // validation returns a message.
            _jspx_out.write("\t\t\t\tvar cfNameHF = document.getElementById(\"cfNameHF\");\n");
            _jspx_out.write("\t\t\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n");
            _jspx_out.write("\t\t\t\t{\n");
            _jspx_out.write("\t\t\t\t\tdocument.getElementById(\"cfNameHF\").value = \"");
            // The session value lands inside a double-quoted script string, so it goes through
            // escapeJsString. HTML entities are not decoded inside a script element, which is why
            // the attribute encoder used further down would not work here.
            _jspx_out.print(escapeJsString(request.getSession().getAttribute("CFNMAE_S")));
            _jspx_out.write("\";\n");
            _jspx_out.write("\t\t\t\t}\n");
            _jspx_out.write("\t\t\t\tvar queryForm = document.getElementById(\"simpleSearchForm\");\n");
            // validFormResult returns a message when some field is invalid. Any truthy message
            // makes the function return false before submit is called.
            _jspx_out.write("\t\t\t\tvar retMessage = LegoTag.validFormResult(queryForm, true, true);\n");
            _jspx_out.write("\t\t\t\tif (retMessage) {\n");
            _jspx_out.write("\t\t\t\t\treturn false;\n");
            _jspx_out.write("\t\t\t\t}\n");
            _jspx_out.write("\t\t\t\tqueryForm.submit();\n");
            _jspx_out.write("\t\t\t}\n");
            _jspx_out.write("\n");
            _jspx_out.write("\n");
            _jspx_out.write("            function addZoneBlackList() {\n");
            // addZoneBlackList opens the add dialog. The dialog URL carries the zone id and page
            // id, which PropertyTag reads from the Struts value stack while the page renders.
            _jspx_out.write("                LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/vsm/policy/ddos/addZoneBlackList.do?zoneId=\"+'");
            final PropertyTag _jspx_th_s_property_0 = (PropertyTag) propertyPool.get(PropertyTag.class);
            boolean _jspx_th_s_property_0_reused = false;
            try {
                _jspx_th_s_property_0.setPageContext(_jspx_page_context);
                _jspx_th_s_property_0.setParent(null);
                _jspx_th_s_property_0.setValue("zoneId");
                _jspx_th_s_property_0.doStartTag();
                if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                propertyPool.reuse(_jspx_th_s_property_0);
                _jspx_th_s_property_0_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
            }
            // The zone id and page id are fixed into the script text when the page is served. They
            // do not follow later changes in the browser.
            _jspx_out.write("'+\"&zoneBlackWhitePageId=\"+'");
            final PropertyTag _jspx_th_s_property_1 = (PropertyTag) propertyPool.get(PropertyTag.class);
            boolean _jspx_th_s_property_1_reused = false;
            try {
                _jspx_th_s_property_1.setPageContext(_jspx_page_context);
                _jspx_th_s_property_1.setParent(null);
                _jspx_th_s_property_1.setValue("zoneBlackWhitePageId");
                _jspx_th_s_property_1.doStartTag();
                if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                propertyPool.reuse(_jspx_th_s_property_1);
                _jspx_th_s_property_1_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
            }
            // The dialog is named addZoneBlackList, titled with ADD and sized 550 wide by 300
            // high. refresh is passed as its callback, so the list is reloaded through the search
            // form.
            _jspx_out.write("', \"addZoneBlackList\", \"title=\"+ADD+\",height=300,width=550\", false, function(){refresh();} );\n");
            _jspx_out.write("            }\n");
            _jspx_out.write("\n");
            _jspx_out.write("            function refresh(){\n");
            // refresh reloads the page by submitting searchZoneFrm. The submit carries the form's
            // hidden cfNameHF, filter and zoneId fields, with the zone id and page id added to the
            // action's query string.
            _jspx_out.write("            \tvar refForm = document.getElementById('searchZoneFrm');\n");
            _jspx_out.write("\t\t\t\tvar uuid = refForm.zoneBlackWhitePageId;\n");
            _jspx_out.write("\t\t\t\tvar isMethod = refForm.method;\n");
            // The zone id is written with no quotes, so the property must render as a numeric
            // literal for this script line to parse. The page id on the next line is quoted and is
            // treated as a string.
            _jspx_out.write("\t\t\t\tvar zoneId = ");
            final PropertyTag _jspx_th_s_property_2 = (PropertyTag) propertyPool.get(PropertyTag.class);
            boolean _jspx_th_s_property_2_reused = false;
            try {
                _jspx_th_s_property_2.setPageContext(_jspx_page_context);
                _jspx_th_s_property_2.setParent(null);
                _jspx_th_s_property_2.setValue("zoneId");
                _jspx_th_s_property_2.doStartTag();
                if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                propertyPool.reuse(_jspx_th_s_property_2);
                _jspx_th_s_property_2_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
            }
            _jspx_out.write(";\n");
            _jspx_out.write("\t\t\t\tvar zoneBlackWhitePageId = '");
            final PropertyTag _jspx_th_s_property_3 = (PropertyTag) propertyPool.get(PropertyTag.class);
            boolean _jspx_th_s_property_3_reused = false;
            try {
                _jspx_th_s_property_3.setPageContext(_jspx_page_context);
                _jspx_th_s_property_3.setParent(null);
                _jspx_th_s_property_3.setValue("zoneBlackWhitePageId");
                _jspx_th_s_property_3.doStartTag();
                if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                propertyPool.reuse(_jspx_th_s_property_3);
                _jspx_th_s_property_3_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
            }
            _jspx_out.write("';\n");
            // Appends the ids to whatever action the form already has. For example, an action of
            // /ctx/vsm/policy/ddos/showZoneBlackList.do with zone 7 and page id abc becomes
            // /ctx/vsm/policy/ddos/showZoneBlackList.do?zoneId=7&zoneBlackWhitePageId=abc.
            _jspx_out.write("\t\t\t\trefForm.action = refForm.action + \"?zoneId=\"+zoneId+\"&zoneBlackWhitePageId=\"+zoneBlackWhitePageId;\n");
            _jspx_out.write("  \t\t\t    refForm.submit();\n");
            _jspx_out.write("            }\n");
            _jspx_out.write("\n");
            // batchDelIpBlacklist deletes either the single row whose pkid is given or, when pkid
            // is empty, the rows checked in the grid. The zoneId argument goes only into the
            // request URL.
            _jspx_out.write("            function batchDelIpBlacklist(pkid,zoneId) {\n");
            _jspx_out.write("                 var zoneBlackWhitePageIdTemp = '");
            final PropertyTag _jspx_th_s_property_4 = (PropertyTag) propertyPool.get(PropertyTag.class);
            boolean _jspx_th_s_property_4_reused = false;
            try {
                _jspx_th_s_property_4.setPageContext(_jspx_page_context);
                _jspx_th_s_property_4.setParent(null);
                _jspx_th_s_property_4.setValue("zoneBlackWhitePageId");
                _jspx_th_s_property_4.doStartTag();
                if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                propertyPool.reuse(_jspx_th_s_property_4);
                _jspx_th_s_property_4_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
            }
            _jspx_out.write("';\n");
            // The records are captured before the confirmation opens, so the rows deleted are
            // those chosen at click time even if the checkboxes change while the dialog is up.
            _jspx_out.write("                var record = getRecord(pkid);\n");
            _jspx_out.write("                LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n");
            _jspx_out.write("                    if (btn == 'yes') {\n");
            // ids and blacklistIps are parallel arrays: index i of each describes the same grid
            // row, so the server can pair every pkid with its address and mask.
            _jspx_out.write("                        var ids = new Array();\n");
            _jspx_out.write("                        var blacklistIps = new Array();\n");
            _jspx_out.write("                        for (var i = 0; i < record.length; i++) {\n");
            _jspx_out.write("                            ids.push(record[i].pkid);\n");
            _jspx_out.write("                            blacklistIps.push(record[i].ipAddressAndMask);\n");
            _jspx_out.write("                        }\n");
            _jspx_out.write("\n");
            _jspx_out.write("                        var delZoneBlackListFormCacheList = [];\n");
            _jspx_out.write("\t\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\n");
            _jspx_out.write("\t\t\t\t\t\t\tif(!record[i].pkid || record[i].pkid == 0)\n");
            _jspx_out.write("\t\t\t\t\t\t\t{\n");
            _jspx_out.write("\t\t\t\t\t\t\t\tdelZoneBlackListFormCacheList.push(\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t\t\t{\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t\t\t\t'pkid': 0,\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t\t\t\t'blackWhiteType': 1,\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t\t\t\t'zoneId' : record[i].zoneId,\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t\t\t\t'ipAddress': record[i].ipAddressAndMask.split(\"/\")[0],\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t\t\t\t'mask': record[i].ipAddressAndMask.split(\"/\")[1]\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t\t\t});\n");
            _jspx_out.write("\t\t\t\t\t\t\t}\n");
            _jspx_out.write("\t\t\t\t\t\t}\n");
            _jspx_out.write("\n");
            // Shows a wait box with the localized "deleting" text while the request runs. The
            // success branches hide it again.
            _jspx_out.write("                        LegoTag.Msg.wait('");
            final TextTag _jspx_th_s_text_8 = (TextTag) textPool.get(TextTag.class);
            boolean _jspx_th_s_text_8_reused = false;
            try {
                _jspx_th_s_text_8.setPageContext(_jspx_page_context);
                _jspx_th_s_text_8.setParent(null);
                _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.policy.blacklist.isDelOperIng");
                _jspx_th_s_text_8.doStartTag();
                if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                textPool.reuse(_jspx_th_s_text_8);
                _jspx_th_s_text_8_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
            }
            _jspx_out.write("');\n");
            // Posts the deletion with the zone id in the URL. The parallel arrays, the page id and
            // the cache list are sent as parameters; the cache list goes as a JSON string. The
            // timeout of 360000 ms allows up to six minutes before the failure callback fires.
            _jspx_out.write("                        Ext.Ajax.request({\n");
            _jspx_out.write("                            url : WEB_ROOT_ABS_PATH + '/vsm/policy/ddos/deleteZoneBlackList.do?zoneId='+zoneId,\n");
            _jspx_out.write("                            method : 'post',\n");
            _jspx_out.write("                            params : {\n");
            _jspx_out.write("                                pkids : ids,\n");
            _jspx_out.write("                                ipAddressAndMasks : blacklistIps,\n");
            _jspx_out.write("\t\t\t\t\t\t\t\tzoneBlackWhitePageId: zoneBlackWhitePageIdTemp,\n");
            _jspx_out.write("                                delZoneBlackListFormCacheListString : JSON.stringify(delZoneBlackListFormCacheList)\n");
            _jspx_out.write("                            },\n");
            _jspx_out.write("                            timeout: 360000,\n");
            _jspx_out.write("                            success : function(response, options) {\n");
            _jspx_out.write("                                var info = response.responseText;\n");
            // The reply body is compared as plain text against fixed words. Only success reloads
            // the list through refresh, while the two "is null" replies raise alerts.
            _jspx_out.write("                                if (info == \"success\") {\n");
            _jspx_out.write("                                    if(LegoTag.Msg.isVisible()){\n");
            _jspx_out.write("                                        LegoTag.Msg.hide();\n");
            _jspx_out.write("                                    }\n");
            _jspx_out.write("                                    refresh();\n");
            _jspx_out.write("                                }\n");
            _jspx_out.write("                                else if(info == \"blacklist pkids is null\")\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t{\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,BLACKLIST_PKIDS_IS_NULL);\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t}\n");
            _jspx_out.write("\t\t\t\t\t\t\t\telse if (info == \"ipAddressAndMasks is null\")\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t{\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,IPADDRESS_AND_MASKS_IS_NULL);\n");
            _jspx_out.write("\t\t\t\t\t\t\t\t}\n");
            _jspx_out.write("                                else if (info == \"failure\") {\n");
            _jspx_out.write("                                    if(LegoTag.Msg.isVisible()){\n");
            _jspx_out.write("                                        LegoTag.Msg.hide();\n");
            _jspx_out.write("                                    }\n");
            // On failure the wait box is hidden and a result window titled DEL_RESULT, 650 wide by
            // 500 high, is opened.
            _jspx_out.write("                                    LegoTag.frameWindow(BATCH_URL,\"delNotifyRuleResult\", \"title = \" + DEL_RESULT  + \", height=500, width=650\", false);\n");
            _jspx_out.write("                                }\n");
            _jspx_out.write("                            },\n");
            _jspx_out.write("                            failure : function() {\n");
            // Ext.Ajax calls failure for HTTP errors and timeouts rather than for a failure reply,
            // and only a generic error box is shown then.
            _jspx_out.write("                                Ext.MessageBox.alert('error');\n");
            _jspx_out.write("                            }\n");
            _jspx_out.write("                        });\n");
            _jspx_out.write("                    }\n");
            _jspx_out.write("                });\n");
            _jspx_out.write("\n");
            _jspx_out.write("            }\n");
            _jspx_out.write("\n");
            // batchDelAllIpZoneBlacklist asks for confirmation and then posts with no body
            // parameters. The zone id and the page id fixed at render time are placed in the URL
            // instead.
            _jspx_out.write("            function batchDelAllIpZoneBlacklist(zoneId) {\n");
            _jspx_out.write("                LegoTag.Msg.confirm(CONFIRM, CONFIRM_DELALL, function(btn) {\n");
            _jspx_out.write("                    if (btn == 'yes') {\n");
            _jspx_out.write("                        LegoTag.Msg.wait('");
            final TextTag _jspx_th_s_text_9 = (TextTag) textPool.get(TextTag.class);
            boolean _jspx_th_s_text_9_reused = false;
            try {
                _jspx_th_s_text_9.setPageContext(_jspx_page_context);
                _jspx_th_s_text_9.setParent(null);
                _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.policy.blacklist.isDelOperIng");
                _jspx_th_s_text_9.doStartTag();
                if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                textPool.reuse(_jspx_th_s_text_9);
                _jspx_th_s_text_9_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
            }
            _jspx_out.write("');\n");
            _jspx_out.write("                        Ext.Ajax.request({\n");
            // The page id comes from the value stack at render time and is placed between script
            // quotes, like the other page ids.
            _jspx_out.write("                            url : WEB_ROOT_ABS_PATH + '/vsm/policy/ddos/deleteAllZoneBlackList.do?zoneId='+zoneId+'&zoneBlackWhitePageId='+'");
            final PropertyTag _jspx_th_s_property_5 = (PropertyTag) propertyPool.get(PropertyTag.class);
            boolean _jspx_th_s_property_5_reused = false;
            try {
                _jspx_th_s_property_5.setPageContext(_jspx_page_context);
                _jspx_th_s_property_5.setParent(null);
                _jspx_th_s_property_5.setValue("zoneBlackWhitePageId");
                _jspx_th_s_property_5.doStartTag();
                if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                propertyPool.reuse(_jspx_th_s_property_5);
                _jspx_th_s_property_5_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
            }
            _jspx_out.write("',\n");
            _jspx_out.write("                            method : 'post',\n");
            _jspx_out.write("                            success : function(response, options) {\n");
            _jspx_out.write("                                var info = response.responseText;\n");
            _jspx_out.write("                                if (info == \"success\") {\n");
            _jspx_out.write("                                    if(LegoTag.Msg.isVisible()){\n");
            _jspx_out.write("                                        LegoTag.Msg.hide();\n");
            _jspx_out.write("                                    }\n");
            _jspx_out.write("                                    refresh();\n");
            // A failure reply only hides the wait box. Nothing is shown to the user, and the list
            // is not reloaded.
            _jspx_out.write("                                } else if (info == \"failure\") {\n");
            _jspx_out.write("                                    if(LegoTag.Msg.isVisible()){\n");
            _jspx_out.write("                                        LegoTag.Msg.hide();\n");
            _jspx_out.write("                                    }\n");
            _jspx_out.write("                                }\n");
            _jspx_out.write("                            },\n");
            _jspx_out.write("                            failure : function() {\n");
            _jspx_out.write("                                Ext.MessageBox.alert('error');\n");
            _jspx_out.write("                            }\n");
            _jspx_out.write("                        });\n");
            _jspx_out.write("                    }\n");
            _jspx_out.write("                });\n");
            _jspx_out.write("\n");
            _jspx_out.write("            }\n");
            _jspx_out.write("\n");
            // getRecord always tries to return an array, so callers can loop over record.length.
            // For an empty pkid it returns the checked grid rows; otherwise it scans the loaded
            // rows and wraps the first match in a one-element array.
            _jspx_out.write("            function getRecord(pkid) {\n");
            _jspx_out.write("                if (!pkid) {\n");
            _jspx_out.write("                    return LegoTag.getGridSelectedData(\"ipZoneBlackListGrid\");\n");
            _jspx_out.write("                }\n");
            _jspx_out.write("                var allData = LegoTag.getGridAllData(\"ipZoneBlackListGrid\");\n");
            // The scan stops at the first missing entry. Because == compares loosely, the string
            // '12' from an onclick argument matches a numeric pkid of 12.
            _jspx_out.write("                for (var i = 0; allData[i]; i++) {\n");
            _jspx_out.write("                    if (allData[i].pkid == pkid) {\n");
            _jspx_out.write("                        return new Array(allData[i]);\n");
            _jspx_out.write("                    }\n");
            _jspx_out.write("                }\n");
            _jspx_out.write("            }\n");
            _jspx_out.write("\n");
            _jspx_out.write("\t\t</script>\n");
            _jspx_out.write("\t</head>\n");
            _jspx_out.write("\t<body style=\"overflow-y:auto;\">\n");
            _jspx_out.write("\t\t");
            // The panel opens the body and contains the toolbar, grid and pager. Each body tag's
            // doStartTag returns SKIP_BODY to skip its content, EVAL_BODY_INCLUDE to write the
            // body straight through, or a buffering code that makes the body go into a buffer the
            // tag reads later.
            final PanelTag _jspx_th_s_panel_0 = (PanelTag) panelPool.get(PanelTag.class);
            boolean _jspx_th_s_panel_0_reused = false;
            try {
                _jspx_th_s_panel_0.setPageContext(_jspx_page_context);
                _jspx_th_s_panel_0.setParent(null);
                _jspx_th_s_panel_0.setId("p1");
                // The %{...} wrapper makes the Struts tag evaluate getText as OGNL, so the title
                // is the localized text for the key.
                _jspx_th_s_panel_0.setTitle("%{getText('com.hs.vsm.secservice.ddos.policy.showBlackList')}");
                final int _jspx_eval_s_panel_0 = _jspx_th_s_panel_0.doStartTag();
                if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        // startBufferedBody pushes a new BodyContent onto the page context and
                        // returns it. Every write until the matching popBody goes into the panel's
                        // buffer, so the push and pop must stay paired.
                        _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_panel_0);
                    }
                    // The body is written at least once and repeated for as long as doAfterBody
                    // returns EVAL_BODY_AGAIN.
                    do {
                        _jspx_out.write('\n');
                        _jspx_out.write('\t');
                        _jspx_out.write('\t');
                        // Setting the panel as parent builds the tag tree, so a nested handler can
                        // find its enclosing tag with findAncestorWithClass.
                        final ToolBarTag _jspx_th_s_tb_0 = (ToolBarTag) toolBarPool.get(ToolBarTag.class);
                        boolean _jspx_th_s_tb_0_reused = false;
                        try {
                            _jspx_th_s_tb_0.setPageContext(_jspx_page_context);
                            _jspx_th_s_tb_0.setParent(_jspx_th_s_panel_0);
                            _jspx_th_s_tb_0.setId("tb1");
                            _jspx_th_s_tb_0.setBorder("false");
                            final int _jspx_eval_s_tb_0 = _jspx_th_s_tb_0.doStartTag();
                            if (_jspx_eval_s_tb_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                if (_jspx_eval_s_tb_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_tb_0);
                                }
                                do {
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t   <div>\n");
                                    _jspx_out.write("\t\t\t\t");
                                    // The create button opens the add dialog through
                                    // addZoneBlackList.
                                    final ButtonTag _jspx_th_s_buttonTag_0 = (ButtonTag) buttonPool.get(ButtonTag.class);
                                    boolean _jspx_th_s_buttonTag_0_reused = false;
                                    try {
                                        _jspx_th_s_buttonTag_0.setPageContext(_jspx_page_context);
                                        _jspx_th_s_buttonTag_0.setParent(_jspx_th_s_tb_0);
                                        _jspx_th_s_buttonTag_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.button.create')}");
                                        _jspx_th_s_buttonTag_0.setOnclick("addZoneBlackList()");
                                        _jspx_th_s_buttonTag_0.setId("ipBlacklist_btnAdd");
                                        _jspx_th_s_buttonTag_0.setIconCls("x-tbar-add");
                                        _jspx_th_s_buttonTag_0.doStartTag();
                                        if (_jspx_th_s_buttonTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                        buttonPool.reuse(_jspx_th_s_buttonTag_0);
                                        _jspx_th_s_buttonTag_0_reused = true;
                                    } finally {
                                        JspRuntimeLibrary.releaseTag(_jspx_th_s_buttonTag_0, _jsp_getInstanceManager(), _jspx_th_s_buttonTag_0_reused);
                                    }
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t\t    ");
                                    // The row delete button is rendered disabled, and btnShow
                                    // enables it only while at least one grid row is checked.
                                    final ButtonTag _jspx_th_s_buttonTag_1 = (ButtonTag) disabledButtonPool.get(ButtonTag.class);
                                    boolean _jspx_th_s_buttonTag_1_reused = false;
                                    try {
                                        _jspx_th_s_buttonTag_1.setPageContext(_jspx_page_context);
                                        _jspx_th_s_buttonTag_1.setParent(_jspx_th_s_tb_0);
                                        _jspx_th_s_buttonTag_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.blackwhitelist.button.delete')}");
                                        // The arguments use %{pkid} and %{zoneId}. When the pkid
                                        // argument arrives empty, getRecord falls back to the
                                        // checked rows, which is the mode this toolbar button
                                        // needs.
                                        _jspx_th_s_buttonTag_1.setOnclick("batchDelIpBlacklist('%{pkid}','%{zoneId}')");
                                        _jspx_th_s_buttonTag_1.setId("ipZoneBlacklist_btnDel");
                                        _jspx_th_s_buttonTag_1.setIconCls("x-tbar-del");
                                        _jspx_th_s_buttonTag_1.setDisabled("true");
                                        _jspx_th_s_buttonTag_1.doStartTag();
                                        if (_jspx_th_s_buttonTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                        disabledButtonPool.reuse(_jspx_th_s_buttonTag_1);
                                        _jspx_th_s_buttonTag_1_reused = true;
                                    } finally {
                                        JspRuntimeLibrary.releaseTag(_jspx_th_s_buttonTag_1, _jsp_getInstanceManager(), _jspx_th_s_buttonTag_1_reused);
                                    }
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t\t   \t");
                                    // The delete-all button is rendered enabled and stays that
                                    // way, since btnShow only toggles the row delete button.
                                    final ButtonTag _jspx_th_s_buttonTag_2 = (ButtonTag) disabledButtonPool.get(ButtonTag.class);
                                    boolean _jspx_th_s_buttonTag_2_reused = false;
                                    try {
                                        _jspx_th_s_buttonTag_2.setPageContext(_jspx_page_context);
                                        _jspx_th_s_buttonTag_2.setParent(_jspx_th_s_tb_0);
                                        _jspx_th_s_buttonTag_2.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.blackwhitelist.button.delete.all')}");
                                        _jspx_th_s_buttonTag_2.setOnclick("batchDelAllIpZoneBlacklist('%{zoneId}')");
                                        _jspx_th_s_buttonTag_2.setId("ipZoneBlacklist_btnDelAll");
                                        _jspx_th_s_buttonTag_2.setIconCls("x-tbar-del");
                                        _jspx_th_s_buttonTag_2.setDisabled("false");
                                        _jspx_th_s_buttonTag_2.doStartTag();
                                        if (_jspx_th_s_buttonTag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                        disabledButtonPool.reuse(_jspx_th_s_buttonTag_2);
                                        _jspx_th_s_buttonTag_2_reused = true;
                                    } finally {
                                        JspRuntimeLibrary.releaseTag(_jspx_th_s_buttonTag_2, _jsp_getInstanceManager(), _jspx_th_s_buttonTag_2_reused);
                                    }
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t      </div>\n");
                                    _jspx_out.write("\t\t\t  <div style=\"float:right;\">\n");
                                    _jspx_out.write("\t\t\t\t");
                                    // The search form posts back to the list action with the zone
                                    // and page ids in its action. Pressing Enter runs simpleQuery,
                                    // so validation and the cfNameHF fallback happen before it is
                                    // sent.
                                    final FormTag _jspx_th_s_form_0 = (FormTag) formPool.get(FormTag.class);
                                    boolean _jspx_th_s_form_0_reused = false;
                                    try {
                                        _jspx_th_s_form_0.setPageContext(_jspx_page_context);
                                        _jspx_th_s_form_0.setParent(_jspx_th_s_tb_0);
                                        _jspx_th_s_form_0.setMethod("post");
                                        _jspx_th_s_form_0.setId("simpleSearchForm");
                                        _jspx_th_s_form_0.setOnEnter("simpleQuery()");
                                        _jspx_th_s_form_0.setAction("/vsm/policy/ddos/showZoneBlackList.do?zoneId=%{zoneId}&zoneBlackWhitePageId=%{zoneBlackWhitePageId}");
                                        final int _jspx_eval_s_form_0 = _jspx_th_s_form_0.doStartTag();
                                        if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_form_0);
                                            }
                                            do {
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t\t<table class=\"tag-form-table\">\n");
                                                _jspx_out.write("\t\t\t\t\t\t<tr>\n");
                                                _jspx_out.write("\t\t\t\t\t\t\t<td class=\"t-f-label\">\n");
                                                _jspx_out.write("\t\t\t\t\t\t\t\t");
                                                // This is the field label, made of the localized IP
                                                // text followed by the localized colon on the next
                                                // tag.
                                                final TextTag _jspx_th_s_text_10 = (TextTag) textPool.get(TextTag.class);
                                                boolean _jspx_th_s_text_10_reused = false;
                                                try {
                                                    _jspx_th_s_text_10.setPageContext(_jspx_page_context);
                                                    _jspx_th_s_text_10.setParent(_jspx_th_s_form_0);
                                                    _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.policy.blackandwhite.ip");
                                                    _jspx_th_s_text_10.doStartTag();
                                                    if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                    textPool.reuse(_jspx_th_s_text_10);
                                                    _jspx_th_s_text_10_reused = true;
                                                } finally {
                                                    JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
                                                }
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t\t\t\t\t");
                                                final TextTag _jspx_th_s_text_11 = (TextTag) textPool.get(TextTag.class);
                                                boolean _jspx_th_s_text_11_reused = false;
                                                try {
                                                    _jspx_th_s_text_11.setPageContext(_jspx_page_context);
                                                    _jspx_th_s_text_11.setParent(_jspx_th_s_form_0);
                                                    _jspx_th_s_text_11.setName("com.hs.vsm.secservice.ddos.policy.colon");
                                                    _jspx_th_s_text_11.doStartTag();
                                                    if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                    textPool.reuse(_jspx_th_s_text_11);
                                                    _jspx_th_s_text_11_reused = true;
                                                } finally {
                                                    JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
                                                }
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t\t\t\t</td>\n");
                                                _jspx_out.write("\t\t\t\t\t\t\t<td>\n");
                                                _jspx_out.write("\t\t\t\t\t\t\t\t");
                                                // This is the address filter input. Its name,
                                                // zoneBlackWhiteListIp, is the request parameter the
                                                // list action receives, and numErrText is the
                                                // localized message shown when the entered number is
                                                // invalid.
                                                final Ipv6Tag _jspx_th_s_ipv6_0 = (Ipv6Tag) ipv6Pool.get(Ipv6Tag.class);
                                                boolean _jspx_th_s_ipv6_0_reused = false;
                                                try {
                                                    _jspx_th_s_ipv6_0.setPageContext(_jspx_page_context);
                                                    _jspx_th_s_ipv6_0.setParent(_jspx_th_s_form_0);
                                                    _jspx_th_s_ipv6_0.setId("zoneBlackWhiteListIp");
                                                    _jspx_th_s_ipv6_0.setName("zoneBlackWhiteListIp");
                                                    _jspx_th_s_ipv6_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
                                                    final int _jspx_eval_s_ipv6_0 = _jspx_th_s_ipv6_0.doStartTag();
                                                    if (_jspx_eval_s_ipv6_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                        if (_jspx_eval_s_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                            _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_ipv6_0);
                                                        }
                                                        // The body only carries whitespace, and it is still
                                                        // written and repeated under the tag's doAfterBody
                                                        // loop like any other body.
                                                        do {
                                                            _jspx_out.write("\n");
                                                            _jspx_out.write("\t\t\t\t\t\t\t\t");
                                                        } while (_jspx_th_s_ipv6_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                                        if (_jspx_eval_s_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                            // popBody returns the enclosing writer, which is
                                                            // either the form's buffer or the page writer.
                                                            // Skipping this would send the rest of the form into
                                                            // the input's buffer.
                                                            _jspx_out = context.popBody();
                                                        }
                                                    }
                                                    if (_jspx_th_s_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                    ipv6Pool.reuse(_jspx_th_s_ipv6_0);
                                                    _jspx_th_s_ipv6_0_reused = true;
                                                } finally {
                                                    JspRuntimeLibrary.releaseTag(_jspx_th_s_ipv6_0, _jsp_getInstanceManager(), _jspx_th_s_ipv6_0_reused);
                                                }
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t\t\t\t</td>\n");
                                                _jspx_out.write("\t\t\t\t\t\t\t<td>\n");
                                                _jspx_out.write("\t\t\t\t\t\t\t\t");
                                                // The query button inside the form runs the same
                                                // simpleQuery as the Enter key.
                                                final ButtonTag _jspx_th_s_buttonTag_3 = (ButtonTag) buttonPool.get(ButtonTag.class);
                                                boolean _jspx_th_s_buttonTag_3_reused = false;
                                                try {
                                                    _jspx_th_s_buttonTag_3.setPageContext(_jspx_page_context);
                                                    _jspx_th_s_buttonTag_3.setParent(_jspx_th_s_form_0);
                                                    _jspx_th_s_buttonTag_3.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.query')}");
                                                    _jspx_th_s_buttonTag_3.setId("ipZoneBlacklist_btnQuery");
                                                    _jspx_th_s_buttonTag_3.setIconCls("x-tbar-search");
                                                    _jspx_th_s_buttonTag_3.setOnclick("simpleQuery()");
                                                    _jspx_th_s_buttonTag_3.doStartTag();
                                                    if (_jspx_th_s_buttonTag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                    buttonPool.reuse(_jspx_th_s_buttonTag_3);
                                                    _jspx_th_s_buttonTag_3_reused = true;
                                                } finally {
                                                    JspRuntimeLibrary.releaseTag(_jspx_th_s_buttonTag_3, _jsp_getInstanceManager(), _jspx_th_s_buttonTag_3_reused);
                                                }
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t\t\t\t</td>\n");
                                                _jspx_out.write("\t\t\t\t\t\t</tr>\n");
                                                _jspx_out.write("\t\t\t\t\t</table>\n");
                                                _jspx_out.write("\t\t\t\t");
                                            } while (_jspx_th_s_form_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                            if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                // Restores the toolbar's writer once the form body
                                                // is complete. Every push must be matched by exactly
                                                // one pop, or later output lands in the wrong
                                                // buffer.
                                                _jspx_out = context.popBody();
                                            }
                                        }
                                        if (_jspx_th_s_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                        formPool.reuse(_jspx_th_s_form_0);
                                        _jspx_th_s_form_0_reused = true;
                                    } finally {
                                        JspRuntimeLibrary.releaseTag(_jspx_th_s_form_0, _jsp_getInstanceManager(), _jspx_th_s_form_0_reused);
                                    }
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t\t</div>\n");
                                    _jspx_out.write("\t\t");
                                } while (_jspx_th_s_tb_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                if (_jspx_eval_s_tb_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    // Restores the panel's writer after the toolbar body, before
                                    // the grid section is written.
                                    _jspx_out = context.popBody();
                                }
                            }
                            if (_jspx_th_s_tb_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                            toolBarPool.reuse(_jspx_th_s_tb_0);
                            _jspx_th_s_tb_0_reused = true;
                        } finally {
                            JspRuntimeLibrary.releaseTag(_jspx_th_s_tb_0, _jsp_getInstanceManager(), _jspx_th_s_tb_0_reused);
                        }
                        _jspx_out.write("\n");
                        // The grid section holds the refresh form, the grid and the pager inside
                        // one wrapper element.
                        _jspx_out.write("\t\t<div id=\"gridFrm\">\n");
                        _jspx_out.write("\t\t\t<div class=\"x-grid-wrap\" >\n");
                        _jspx_out.write("\t\t\t<form method=\"post\" autocomplete=\"off\" name=\"searchZoneFrm\" id=\"searchZoneFrm\" \n");
                        // The action is prefixed with the request's context path. Note that
                        // refresh and the pager call submit on this form from script, and in
                        // browsers that call does not fire the onsubmit validation written here.
                        _jspx_out.write("\t\t\t\taction=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/vsm/policy/ddos/showZoneBlackList.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\t\n");
                        _jspx_out.write("\t\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
                        // The same session value used in simpleQuery, placed in a double-quoted
                        // attribute, so it is encoded with HTML entities. The browser decodes
                        // these entities before script reads the value.
                        _jspx_out.print(escapeHtmlAttribute(request.getSession().getAttribute("CFNMAE_S")));
                        _jspx_out.write("\">\n");
                        _jspx_out.write("\t\t\t\t");
                        // This hidden field shares the name zoneBlackWhiteListIp with the search
                        // input, so the current filter travels with every refresh and pager submit
                        // of searchZoneFrm. Its id differs from that input's id, so getElementById
                        // still finds each one.
                        final HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) hiddenPool.get(HiddenTag.class);
                        boolean _jspx_th_s_hidden_0_reused = false;
                        try {
                            _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
                            _jspx_th_s_hidden_0.setParent(_jspx_th_s_panel_0);
                            _jspx_th_s_hidden_0.setId("PageZoneBlackWhiteListIp");
                            _jspx_th_s_hidden_0.setName("zoneBlackWhiteListIp");
                            _jspx_th_s_hidden_0.doStartTag();
                            if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                            hiddenPool.reuse(_jspx_th_s_hidden_0);
                            _jspx_th_s_hidden_0_reused = true;
                        } finally {
                            JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
                        }
                        _jspx_out.write("\n");
                        _jspx_out.write("\t\t\t\t");
                        // This hidden field carries the zone id in every submit of searchZoneFrm,
                        // alongside the zoneId that refresh puts in the action URL.
                        final HiddenTag _jspx_th_s_hidden_1 = (HiddenTag) hiddenPool.get(HiddenTag.class);
                        boolean _jspx_th_s_hidden_1_reused = false;
                        try {
                            _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
                            _jspx_th_s_hidden_1.setParent(_jspx_th_s_panel_0);
                            _jspx_th_s_hidden_1.setId("pageZoneId");
                            _jspx_th_s_hidden_1.setName("zoneId");
                            _jspx_th_s_hidden_1.doStartTag();
                            if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                            hiddenPool.reuse(_jspx_th_s_hidden_1);
                            _jspx_th_s_hidden_1_reused = true;
                        } finally {
                            JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
                        }
                        _jspx_out.write("\n");
                        _jspx_out.write("\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchZoneFrm\" appendwinbtn=\"true\"></div>\n");
                        _jspx_out.write("\t\t\t</form>\n");
                        _jspx_out.write("\t\t\t");
                        // The grid renders the value stack list zoneBlackWhitelistIpFormsList with
                        // a checkbox per row. Checking a row fires btnShow, and the checked rows
                        // are what getGridSelectedData returns.
                        final GridTag _jspx_th_s_grid_0 = (GridTag) gridPool.get(GridTag.class);
                        boolean _jspx_th_s_grid_0_reused = false;
                        try {
                            _jspx_th_s_grid_0.setPageContext(_jspx_page_context);
                            _jspx_th_s_grid_0.setParent(_jspx_th_s_panel_0);
                            _jspx_th_s_grid_0.setId("ipZoneBlackListGrid");
                            _jspx_th_s_grid_0.setList("zoneBlackWhitelistIpFormsList");
                            _jspx_th_s_grid_0.setWidth("100%");
                            _jspx_th_s_grid_0.setOnselect("btnShow()");
                            _jspx_th_s_grid_0.setCheckbox("checkbox");
                            final int _jspx_eval_s_grid_0 = _jspx_th_s_grid_0.doStartTag();
                            if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_grid_0);
                                }
                                do {
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t\t\t");
                                    // Hidden columns still go into each row's data object. The
                                    // names pkid and zoneId must match the fields the script reads
                                    // through getGridAllData and getGridSelectedData, or deletion
                                    // would send undefined ids.
                                    final ColumnTag _jspx_th_s_column_0 = (ColumnTag) hiddenColumnPool.get(ColumnTag.class);
                                    boolean _jspx_th_s_column_0_reused = false;
                                    try {
                                        _jspx_th_s_column_0.setPageContext(_jspx_page_context);
                                        _jspx_th_s_column_0.setParent(_jspx_th_s_grid_0);
                                        _jspx_th_s_column_0.setName("pkid");
                                        _jspx_th_s_column_0.setHidden("true");
                                        final int _jspx_eval_s_column_0 = _jspx_th_s_column_0.doStartTag();
                                        if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_column_0);
                                            }
                                            do {
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t\t");
                                                final PropertyTag _jspx_th_s_property_6 = (PropertyTag) propertyPool.get(PropertyTag.class);
                                                boolean _jspx_th_s_property_6_reused = false;
                                                try {
                                                    _jspx_th_s_property_6.setPageContext(_jspx_page_context);
                                                    _jspx_th_s_property_6.setParent(_jspx_th_s_column_0);
                                                    _jspx_th_s_property_6.setValue("pkid");
                                                    _jspx_th_s_property_6.doStartTag();
                                                    if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                    propertyPool.reuse(_jspx_th_s_property_6);
                                                    _jspx_th_s_property_6_reused = true;
                                                } finally {
                                                    JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
                                                }
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t");
                                            } while (_jspx_th_s_column_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                            if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = context.popBody();
                                            }
                                        }
                                        if (_jspx_th_s_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                        hiddenColumnPool.reuse(_jspx_th_s_column_0);
                                        _jspx_th_s_column_0_reused = true;
                                    } finally {
                                        JspRuntimeLibrary.releaseTag(_jspx_th_s_column_0, _jsp_getInstanceManager(), _jspx_th_s_column_0_reused);
                                    }
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t\t\t");
                                    // zoneId becomes record[i].zoneId, which the delete script
                                    // copies into the cache list for rows that lack a pkid.
                                    final ColumnTag _jspx_th_s_column_1 = (ColumnTag) hiddenColumnPool.get(ColumnTag.class);
                                    boolean _jspx_th_s_column_1_reused = false;
                                    try {
                                        _jspx_th_s_column_1.setPageContext(_jspx_page_context);
                                        _jspx_th_s_column_1.setParent(_jspx_th_s_grid_0);
                                        _jspx_th_s_column_1.setName("zoneId");
                                        _jspx_th_s_column_1.setHidden("true");
                                        final int _jspx_eval_s_column_1 = _jspx_th_s_column_1.doStartTag();
                                        if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_column_1);
                                            }
                                            do {
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t\t");
                                                final PropertyTag _jspx_th_s_property_7 = (PropertyTag) propertyPool.get(PropertyTag.class);
                                                boolean _jspx_th_s_property_7_reused = false;
                                                try {
                                                    _jspx_th_s_property_7.setPageContext(_jspx_page_context);
                                                    _jspx_th_s_property_7.setParent(_jspx_th_s_column_1);
                                                    _jspx_th_s_property_7.setValue("zoneId");
                                                    _jspx_th_s_property_7.doStartTag();
                                                    if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                    propertyPool.reuse(_jspx_th_s_property_7);
                                                    _jspx_th_s_property_7_reused = true;
                                                } finally {
                                                    JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
                                                }
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t");
                                            } while (_jspx_th_s_column_1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                            if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = context.popBody();
                                            }
                                        }
                                        if (_jspx_th_s_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                        hiddenColumnPool.reuse(_jspx_th_s_column_1);
                                        _jspx_th_s_column_1_reused = true;
                                    } finally {
                                        JspRuntimeLibrary.releaseTag(_jspx_th_s_column_1, _jsp_getInstanceManager(), _jspx_th_s_column_1_reused);
                                    }
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t\t\t");
                                    // deleteFlag is kept in each row's data but is not displayed.
                                    final ColumnTag _jspx_th_s_column_2 = (ColumnTag) hiddenColumnPool.get(ColumnTag.class);
                                    boolean _jspx_th_s_column_2_reused = false;
                                    try {
                                        _jspx_th_s_column_2.setPageContext(_jspx_page_context);
                                        _jspx_th_s_column_2.setParent(_jspx_th_s_grid_0);
                                        _jspx_th_s_column_2.setName("deleteFlag");
                                        _jspx_th_s_column_2.setHidden("true");
                                        final int _jspx_eval_s_column_2 = _jspx_th_s_column_2.doStartTag();
                                        if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_column_2);
                                            }
                                            do {
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t\t");
                                                final PropertyTag _jspx_th_s_property_8 = (PropertyTag) propertyPool.get(PropertyTag.class);
                                                boolean _jspx_th_s_property_8_reused = false;
                                                try {
                                                    _jspx_th_s_property_8.setPageContext(_jspx_page_context);
                                                    _jspx_th_s_property_8.setParent(_jspx_th_s_column_2);
                                                    _jspx_th_s_property_8.setValue("deleteFlag");
                                                    _jspx_th_s_property_8.doStartTag();
                                                    if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                    propertyPool.reuse(_jspx_th_s_property_8);
                                                    _jspx_th_s_property_8_reused = true;
                                                } finally {
                                                    JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
                                                }
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t");
                                            } while (_jspx_th_s_column_2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                            if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = context.popBody();
                                            }
                                        }
                                        if (_jspx_th_s_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                        hiddenColumnPool.reuse(_jspx_th_s_column_2);
                                        _jspx_th_s_column_2_reused = true;
                                    } finally {
                                        JspRuntimeLibrary.releaseTag(_jspx_th_s_column_2, _jsp_getInstanceManager(), _jspx_th_s_column_2_reused);
                                    }
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t\t\t");
                                    // This visible column shows address and mask at 75% width,
                                    // uses the same value as each cell's tooltip, and sorts on
                                    // ipAddressAndMask. That field name is also what the delete
                                    // script reads and splits on the slash.
                                    final ColumnTag _jspx_th_s_column_3 = (ColumnTag) titleColumnPool.get(ColumnTag.class);
                                    boolean _jspx_th_s_column_3_reused = false;
                                    try {
                                        _jspx_th_s_column_3.setPageContext(_jspx_page_context);
                                        _jspx_th_s_column_3.setParent(_jspx_th_s_grid_0);
                                        _jspx_th_s_column_3.setName("ipAddressAndMask");
                                        _jspx_th_s_column_3.setWidth("75%");
                                        _jspx_th_s_column_3.setTitle("%{ipAddressAndMask}");
                                        _jspx_th_s_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.blacklist.ip')}");
                                        _jspx_th_s_column_3.setSortField("ipAddressAndMask");
                                        final int _jspx_eval_s_column_3 = _jspx_th_s_column_3.doStartTag();
                                        if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_column_3);
                                            }
                                            do {
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t\t");
                                                final PropertyTag _jspx_th_s_property_9 = (PropertyTag) propertyPool.get(PropertyTag.class);
                                                boolean _jspx_th_s_property_9_reused = false;
                                                try {
                                                    _jspx_th_s_property_9.setPageContext(_jspx_page_context);
                                                    _jspx_th_s_property_9.setParent(_jspx_th_s_column_3);
                                                    _jspx_th_s_property_9.setValue("ipAddressAndMask");
                                                    _jspx_th_s_property_9.doStartTag();
                                                    if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                    propertyPool.reuse(_jspx_th_s_property_9);
                                                    _jspx_th_s_property_9_reused = true;
                                                } finally {
                                                    JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
                                                }
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t");
                                            } while (_jspx_th_s_column_3.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                            if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = context.popBody();
                                            }
                                        }
                                        if (_jspx_th_s_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                        titleColumnPool.reuse(_jspx_th_s_column_3);
                                        _jspx_th_s_column_3_reused = true;
                                    } finally {
                                        JspRuntimeLibrary.releaseTag(_jspx_th_s_column_3, _jsp_getInstanceManager(), _jspx_th_s_column_3_reused);
                                    }
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t\t\t");
                                    // The action column gives each row its delete link, but only
                                    // when the permission test below passes. Otherwise the cell is
                                    // left without a link.
                                    final ColumnTag _jspx_th_s_column_4 = (ColumnTag) headColumnPool.get(ColumnTag.class);
                                    boolean _jspx_th_s_column_4_reused = false;
                                    try {
                                        _jspx_th_s_column_4.setPageContext(_jspx_page_context);
                                        _jspx_th_s_column_4.setParent(_jspx_th_s_grid_0);
                                        _jspx_th_s_column_4.setName("edit");
                                        _jspx_th_s_column_4.setWidth("20%");
                                        _jspx_th_s_column_4.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.blackwhitelist.button.config')}");
                                        final int _jspx_eval_s_column_4 = _jspx_th_s_column_4.doStartTag();
                                        if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_column_4);
                                            }
                                            do {
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t\t");
                                                final IfTag _jspx_th_s_if_6 = (IfTag) ifPool.get(IfTag.class);
                                                boolean _jspx_th_s_if_6_reused = false;
                                                try {
                                                    _jspx_th_s_if_6.setPageContext(_jspx_page_context);
                                                    _jspx_th_s_if_6.setParent(_jspx_th_s_column_4);
                                                    // The test is an OGNL expression evaluated against
                                                    // the value stack. A false result makes doStartTag
                                                    // return SKIP_BODY, so no link is written for that
                                                    // row.
                                                    _jspx_th_s_if_6.setTest("isAuthority('atic.bis.globalPolicy.blackAndwhitelistConfig')");
                                                    final int _jspx_eval_s_if_6 = _jspx_th_s_if_6.doStartTag();
                                                    if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                        if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                            _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_if_6);
                                                        }
                                                        do {
                                                            _jspx_out.write("\n");
                                                            // The row's pkid and zoneId go into single quotes
                                                            // within the onclick. For example, pkid 12 in zone 3
                                                            // gives onclick="batchDelIpBlacklist('12','3')", and
                                                            // getRecord then finds that one row.
                                                            _jspx_out.write("\t\t\t\t\t\t<a href=\"#\" onclick=\"batchDelIpBlacklist('");
                                                            final PropertyTag _jspx_th_s_property_10 = (PropertyTag) propertyPool.get(PropertyTag.class);
                                                            boolean _jspx_th_s_property_10_reused = false;
                                                            try {
                                                                _jspx_th_s_property_10.setPageContext(_jspx_page_context);
                                                                _jspx_th_s_property_10.setParent(_jspx_th_s_if_6);
                                                                _jspx_th_s_property_10.setValue("pkid");
                                                                _jspx_th_s_property_10.doStartTag();
                                                                if (_jspx_th_s_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                    return;
                                                                }
                                                                propertyPool.reuse(_jspx_th_s_property_10);
                                                                _jspx_th_s_property_10_reused = true;
                                                            } finally {
                                                                JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
                                                            }
                                                            _jspx_out.write('\'');
                                                            _jspx_out.write(',');
                                                            _jspx_out.write('\'');
                                                            final PropertyTag _jspx_th_s_property_11 = (PropertyTag) propertyPool.get(PropertyTag.class);
                                                            boolean _jspx_th_s_property_11_reused = false;
                                                            try {
                                                                _jspx_th_s_property_11.setPageContext(_jspx_page_context);
                                                                _jspx_th_s_property_11.setParent(_jspx_th_s_if_6);
                                                                _jspx_th_s_property_11.setValue("zoneId");
                                                                _jspx_th_s_property_11.doStartTag();
                                                                if (_jspx_th_s_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                    return;
                                                                }
                                                                propertyPool.reuse(_jspx_th_s_property_11);
                                                                _jspx_th_s_property_11_reused = true;
                                                            } finally {
                                                                JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(), _jspx_th_s_property_11_reused);
                                                            }
                                                            _jspx_out.write("')\"\n");
                                                            _jspx_out.write("\t\t\t\t\t\t\t\ttitle=\"");
                                                            final TextTag _jspx_th_s_text_12 = (TextTag) textPool.get(TextTag.class);
                                                            boolean _jspx_th_s_text_12_reused = false;
                                                            try {
                                                                _jspx_th_s_text_12.setPageContext(_jspx_page_context);
                                                                _jspx_th_s_text_12.setParent(_jspx_th_s_if_6);
                                                                _jspx_th_s_text_12.setName("com.hs.vsm.secservice.ddos.policy.button.delete.flag");
                                                                _jspx_th_s_text_12.doStartTag();
                                                                if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                    return;
                                                                }
                                                                textPool.reuse(_jspx_th_s_text_12);
                                                                _jspx_th_s_text_12_reused = true;
                                                            } finally {
                                                                JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
                                                            }
                                                            _jspx_out.write("\"><img\n");
                                                            _jspx_out.write("\t\t\t\t\t\t\t\t\tsrc=\"");
                                                            // Writes the delete icon URL. This tag has no
                                                            // includeParams setting, so it uses urlPool rather
                                                            // than urlIncludeParamsPool.
                                                            final URLTag _jspx_th_s_url_1 = (URLTag) urlPool.get(URLTag.class);
                                                            boolean _jspx_th_s_url_1_reused = false;
                                                            try {
                                                                _jspx_th_s_url_1.setPageContext(_jspx_page_context);
                                                                _jspx_th_s_url_1.setParent(_jspx_th_s_if_6);
                                                                _jspx_th_s_url_1.setValue("/resources/skins/default/images/button/delete.gif");
                                                                _jspx_th_s_url_1.doStartTag();
                                                                if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                    return;
                                                                }
                                                                urlPool.reuse(_jspx_th_s_url_1);
                                                                _jspx_th_s_url_1_reused = true;
                                                            } finally {
                                                                JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
                                                            }
                                                            _jspx_out.write("\"/>\n");
                                                            _jspx_out.write("\t\t\t\t\t\t</a>\n");
                                                            _jspx_out.write("\t\t\t\t\t");
                                                        } while (_jspx_th_s_if_6.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                                        if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                            _jspx_out = context.popBody();
                                                        }
                                                    }
                                                    if (_jspx_th_s_if_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                    ifPool.reuse(_jspx_th_s_if_6);
                                                    _jspx_th_s_if_6_reused = true;
                                                } finally {
                                                    JspRuntimeLibrary.releaseTag(_jspx_th_s_if_6, _jsp_getInstanceManager(), _jspx_th_s_if_6_reused);
                                                }
                                                _jspx_out.write("\n");
                                                _jspx_out.write("\t\t\t\t");
                                            } while (_jspx_th_s_column_4.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                            if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                _jspx_out = context.popBody();
                                            }
                                        }
                                        if (_jspx_th_s_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                        headColumnPool.reuse(_jspx_th_s_column_4);
                                        _jspx_th_s_column_4_reused = true;
                                    } finally {
                                        JspRuntimeLibrary.releaseTag(_jspx_th_s_column_4, _jsp_getInstanceManager(), _jspx_th_s_column_4_reused);
                                    }
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t\t");
                                } while (_jspx_th_s_grid_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    // Restores the panel's writer after the grid body, so the
                                    // pager is written at panel level.
                                    _jspx_out = context.popBody();
                                }
                            }
                            if (_jspx_th_s_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                            gridPool.reuse(_jspx_th_s_grid_0);
                            _jspx_th_s_grid_0_reused = true;
                        } finally {
                            JspRuntimeLibrary.releaseTag(_jspx_th_s_grid_0, _jsp_getInstanceManager(), _jspx_th_s_grid_0_reused);
                        }
                        _jspx_out.write("\n");
                        _jspx_out.write("\t\t\t");
                        // The pager reads the start, pageSize and total properties named here from
                        // the value stack to work out the page links. Moving to another page posts
                        // searchZoneFrm, so the filter and zone hidden fields go with it.
                        final PageTag _jspx_th_s_page_0 = (PageTag) pagePool.get(PageTag.class);
                        boolean _jspx_th_s_page_0_reused = false;
                        try {
                            _jspx_th_s_page_0.setPageContext(_jspx_page_context);
                            _jspx_th_s_page_0.setParent(_jspx_th_s_panel_0);
                            _jspx_th_s_page_0.setList("zoneBlacklistIpFormsList");
                            _jspx_th_s_page_0.setId("zoneBlackListPage");
                            _jspx_th_s_page_0.setMethod("post");
                            _jspx_th_s_page_0.setStart("start");
                            _jspx_th_s_page_0.setPageSize("pageSize");
                            _jspx_th_s_page_0.setTotal("total");
                            _jspx_th_s_page_0.setBorder("false");
                            _jspx_th_s_page_0.setPostForm("searchZoneFrm");
                            final int _jspx_eval_s_page_0 = _jspx_th_s_page_0.doStartTag();
                            if (_jspx_eval_s_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                if (_jspx_eval_s_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    _jspx_out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(context, _jspx_th_s_page_0);
                                }
                                do {
                                    _jspx_out.write("\n");
                                    _jspx_out.write("\t\t\t\t\n");
                                    _jspx_out.write("\t\t\t\n");
                                    _jspx_out.write("\t\t\t");
                                } while (_jspx_th_s_page_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                if (_jspx_eval_s_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    _jspx_out = context.popBody();
                                }
                            }
                            if (_jspx_th_s_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                            pagePool.reuse(_jspx_th_s_page_0);
                            _jspx_th_s_page_0_reused = true;
                        } finally {
                            JspRuntimeLibrary.releaseTag(_jspx_th_s_page_0, _jsp_getInstanceManager(), _jspx_th_s_page_0_reused);
                        }
                        _jspx_out.write("\n");
                        _jspx_out.write("\t\t\t</div>\n");
                        _jspx_out.write("\t\t</div>\n");
                        _jspx_out.write("\t\t");
                    } while (_jspx_th_s_panel_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        // Restores the page writer once the panel body is complete. doEndTag then
                        // lets the panel write its buffered content out.
                        _jspx_out = context.popBody();
                    }
                }
                if (_jspx_th_s_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                panelPool.reuse(_jspx_th_s_panel_0);
                _jspx_th_s_panel_0_reused = true;
            } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_s_panel_0, _jsp_getInstanceManager(), _jspx_th_s_panel_0_reused);
            }
            // The closing markup is written to the page writer, since all body buffers have been
            // popped by this point.
            _jspx_out.write("\n");
            _jspx_out.write("\t\t\n");
            _jspx_out.write("\t</body>\n");
            _jspx_out.write("</html>");
        } catch (Throwable t) {
            // SkipPageException is swallowed without output, since it only means a tag asked for
            // the rest of the page to be skipped. Every other throwable goes to the error handling
            // below.
            if (!(t instanceof SkipPageException)) {
                // The throw may have happened while a body buffer was pushed. Switching back to
                // pageOut makes the flush or clear below act on the page's own buffer and not on a
                // nested BodyContent.
                _jspx_out = pageOut;
                if (_jspx_out != null && _jspx_out.getBufferSize() != 0) {
                    try {
                        // Once the response is committed, part of the page has already reached the
                        // client and cannot be taken back, so the rest is flushed. Otherwise the
                        // partial HTML is discarded, so an error page can start from an empty
                        // buffer.
                        if (response.isCommitted()) {
                            _jspx_out.flush();
                        } else {
                            _jspx_out.clearBuffer();
                        }
                    } catch (IOException ex) {
                        ;
                    }
                }
                // handlePageException forwards to the configured error handling or rethrows. When
                // the failure happened before a page context existed, the throwable is wrapped in
                // a ServletException instead.
                if (_jspx_page_context != null) {
                    _jspx_page_context.handlePageException(t);
                } else {
                    throw new ServletException(t);
                }
            }
        } finally {
            // Returns the page context to the factory on every path, including the early SKIP_PAGE
            // returns, so its writer and attributes are released.
            jspFactory.releasePageContext(_jspx_page_context);
        }
    }
}
