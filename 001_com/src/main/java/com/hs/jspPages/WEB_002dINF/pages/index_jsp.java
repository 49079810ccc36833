/*
 * Renders the main frame page for the user held in the session. The page has head resources,
 * localized script constants, a top menu built from the request's menu tree, alarm counters, user
 * and help controls, two iframes and a hidden fault-list form. _jspService writes the markup in
 * document order and hands each Struts or lego tag to a private helper. Each helper borrows a
 * handler from one of the instance's TagHandlerPools, runs it against the shared PageContext and
 * returns true when the tag asks to skip the rest of the page; _jspService then returns at once.
 * Nested helpers take their enclosing tag as parent and write through whatever writer the
 * PageContext currently exposes, so a tag that buffers its body also captures its children's
 * output. The pools live only from _jspInit to _jspDestroy, and the expression factory and
 * instance manager are built lazily, once per instance.
 */
package com.hs.jspPages.WEB_002dINF.pages;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.SwebHeadTag;

import java.io.IOException;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.IteratorTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * The container drives this class through HttpJspBase: _jspInit runs once before any request,
 * _jspService runs once per request and may run on several threads at the same time, and
 * _jspDestroy runs once at the end. Instance fields therefore hold only state shared across
 * requests, namely the pools and the two lazily built helpers. Everything that belongs to one
 * request lives in locals or in the PageContext obtained inside _jspService.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class index_jsp extends HttpJspBase implements JspSourceDependent {

    // The single default JspFactory, shared by all instances. It is used to obtain and release the
    // per-request PageContext and to reach the JSP application context when the expression factory
    // is first built.
    private static final JspFactory factory = JspFactory.getDefaultFactory();
    // Maps each included resource path to a long value and is filled once by the static block
    // below. getDependants returns this map object itself, so a caller that modified it would
    // change what every later caller sees.
    private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

    static {
        // Capacity 1 matches the single entry put on the next line; adding more includes only
        // needs further put calls here.
        _jspx_dependants = new java.util.HashMap<>(1);
        _jspx_dependants.put("/pages/common/header.jsp", 1603780079000L);
    }

    // Each pool holds reusable handlers for one tag used with one set of attributes. A helper
    // takes a handler with get, configures and runs it, and hands it back with reuse only after
    // doEndTag returns normally. This pool serves all twenty PropertyTag helpers,
    // _jspx_meth_s_property_0 through _jspx_meth_s_property_19, including the ones nested inside
    // the iterator and the if tags.
    private TagHandlerPool _jspx_tagPool_s_property_value;
    private TagHandlerPool _jspx_tagPool_sweb_head_extend;
    // Shared by the three URLTag helpers that emit the jQuery, index.js and help.js script paths.
    private TagHandlerPool _jspx_tagPool_s_url_var_value_includeParams;
    // Shared by all twenty-five TextTag helpers, _jspx_meth_s_text_0 through _jspx_meth_s_text_24.
    // Because the helpers run one after another within a request, each call takes one handler and
    // returns it before the next helper asks.
    private TagHandlerPool _jspx_tagPool_s_text_name;
    private TagHandlerPool _jspx_tagPool_s_hidden_name_id;
    // Used only by the menu iterator. Its handler stays checked out for the whole loop while the
    // nested property and if helpers draw on their own pools.
    private TagHandlerPool _jspx_tagPool_s_iterator_var_value_status;
    // Serves the five IfTag helpers. _jspx_meth_s_if_0 and _jspx_meth_s_if_1 are nested, so two
    // handlers from this pool are checked out at once while a first menu item is being written.
    private TagHandlerPool _jspx_tagPool_s_if_test;
    private TagHandlerPool _jspx_tagPool_s_elseif_test;
    // Serves the single lego FormTag helper that writes the hidden fault-list form at the end of
    // the body.
    private TagHandlerPool _jspx_tagPool_lego_form_target_name_method_id_action;

    // Both fields start null and are set at most once each by the getters below. volatile makes a
    // thread that sees a non-null reference also see the fully built object behind it, which the
    // unlocked first check in each getter depends on.
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    private volatile InstanceManager _jsp_instancemanager;

    // Returns the include map filled in the static block. This is the JspSourceDependent hook, so
    // the container can read which included resources this page depends on.
    public Map<String, Long> getDependants() {
        return _jspx_dependants;
    }

    // Builds the EL expression factory on first use from the JSP application context of this
    // servlet's context, then returns the cached instance. It needs getServletConfig to be set, so
    // it only works after the servlet has been initialised.
    public ExpressionFactory _jsp_getExpressionFactory() {
        // The unlocked check keeps the common path free of locking. The second check inside
        // synchronized stops two threads that both saw null from each building and storing a
        // factory.
        if (this._el_expressionfactory == null) {
            synchronized (this) {
                if (this._el_expressionfactory == null) {
                    this._el_expressionfactory = factory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
                }
            }
        }
        return this._el_expressionfactory;
    }

    // Lazily obtains the InstanceManager for this servlet's config, with the same double-checked
    // locking as the expression factory. Every helper's finally block calls this getter, so the
    // first tag released in the first request is what creates it.
    public InstanceManager _jsp_getInstanceManager() {
        if (this._jsp_instancemanager == null) {
            synchronized (this) {
                if (this._jsp_instancemanager == null) {
                    this._jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
                }
            }
        }
        return this._jsp_instancemanager;
    }

    // Creates one pool per tag usage from the servlet config. This must run before any request
    // because every helper calls get on these fields, and a pool that had not been created would
    // make the first such call fail with a NullPointerException.
    public void _jspInit() {
        this._jspx_tagPool_s_property_value = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        this._jspx_tagPool_sweb_head_extend = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        this._jspx_tagPool_s_url_var_value_includeParams = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        this._jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        this._jspx_tagPool_s_hidden_name_id = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        this._jspx_tagPool_s_iterator_var_value_status = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        this._jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        this._jspx_tagPool_s_elseif_test = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        this._jspx_tagPool_lego_form_target_name_method_id_action = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    }

    // Releases every handler still held by the nine pools. The order does not matter because the
    // pools share nothing. After this no request may reach a helper, since the pools no longer
    // hold usable handlers.
    public void _jspDestroy() {
        this._jspx_tagPool_s_property_value.release();
        this._jspx_tagPool_sweb_head_extend.release();
        this._jspx_tagPool_s_url_var_value_includeParams.release();
        this._jspx_tagPool_s_text_name.release();
        this._jspx_tagPool_s_hidden_name_id.release();
        this._jspx_tagPool_s_iterator_var_value_status.release();
        this._jspx_tagPool_s_if_test.release();
        this._jspx_tagPool_s_elseif_test.release();
        this._jspx_tagPool_lego_form_target_name_method_id_action.release();
    }

    // Writes the whole page for one request. It sets the content type, acquires a PageContext,
    // reads the skin suffix and the session user, then streams static markup interleaved with
    // helper calls. A helper returning true means a tag asked for SKIP_PAGE, and the method
    // returns immediately without writing the closing markup. Any Throwable, including the
    // Throwable the helpers may throw, goes to the catch block, and the finally block always
    // returns the PageContext to the factory.
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
            throws IOException, ServletException {

        PageContext _jspx_page_context;
        final Object page = this;
        JspWriter out = null;
        Object _jspx_out = null;
        PageContext _jspx_page_context_encl = null;
        try {
            // The content type and charset are set before the writer is obtained, so the writer
            // and the response agree on UTF-8 encoding.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments ask for no error page URL, a session, an 8192-character output buffer
            // and auto-flush. With auto-flush the buffer is written out whenever it fills, so once
            // the page grows past 8192 characters the response may already be committed before the
            // end, which the catch block has to allow for.
            _jspx_page_context = factory.getPageContext(this, request, response,
                    null, true, 8192, true);
            // Kept in a variable declared before try so that catch and finally can reach it. It
            // stays null if getPageContext itself throws, which is the case the catch block
            // handles by wrapping the Throwable in a ServletException.
            _jspx_page_context_encl = _jspx_page_context;
            _jspx_page_context.getServletContext();
            _jspx_page_context.getServletConfig();
            _jspx_page_context.getSession();
            // out is the top-level JspWriter of the page. _jspx_out keeps the same reference so
            // the catch block can reach the buffer to flush or clear it.
            out = _jspx_page_context.getOut();
            _jspx_out = out;

            // These ten newlines come before the DOCTYPE, so every response starts with ten line
            // breaks ahead of the html markup. They count toward the buffer like any other output.
            out.write('\n');
            out.write('\n');
            out.write('\n');
            out.write('\n');
            out.write('\n');
            out.write('\n');
            out.write('\n');
            out.write('\n');
            out.write('\n');
            out.write('\n');



            // The default skin suffix is appended directly after "default" in resource paths. With
            // a context path of "/app" and the default value, the favicon link below becomes
            // /app/resources/skins/default-red/images/header/icons/favicon.ico. A request
            // attribute named fName replaces the suffix through its toString value.
            String fName = "-red";

            // skin suffix, may be overridden by the request
            if (request.getAttribute("fName") != null) {
                fName = request.getAttribute("fName").toString();
            }

            // Reads the User stored under the session attribute "currentUser" through Struts'
            // ServletActionContext. The page requires this attribute: when it is absent u is null,
            // the next line throws, and the catch block passes the exception to the page context.
            User u = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
            // Both names start from the same getUserName value. userEName keeps the full text for
            // the tooltip, and userCName may be shortened below for the visible label.
            String userCName = u.getUserName();

            String userEName = u.getUserName();

            // Names of 15 characters or fewer pass through unchanged. Longer ones are cut to their
            // first 16 characters and get "..." appended, so a 20-character name is shown as 19
            // characters. A name of exactly 16 characters keeps all 16 and still gains the "...".
            if (userCName.length() > 15) {
                userCName = userCName.substring(0, 16);
                userCName = userCName + "...";
            }
            // Printed without quotes into the script block below, so the browser sees it as the
            // numeric literal in var flash = 10.3.
            String ver = "10.3";

            // The title element's text comes from the titleName property written by the next
            // helper.
            out.write("\n" +
                    "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<title>");
            // When a helper returns true the tag asked to stop the page, so _jspService returns
            // here. Nothing after this point is written, and the finally block still releases the
            // PageContext. Every later helper call in this method follows the same pattern.
            if (_jspx_meth_s_property_0(_jspx_page_context))
                return;
            out.write("</title>\n" +
                    "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\" />\n");
            // The lego head tag, configured with extend "all", writes its output after the
            // X-UA-Compatible meta tag and before the favicon and stylesheet links that follow.
            if (_jspx_meth_sweb_head_0(_jspx_page_context))
                return;
            out.write("\n" +
                    "<link\n" +
                    "\thref=\"");
            // Only the favicon path carries the skin suffix. The index.css and tabsMenu.css links
            // use the fixed default directory whatever fName holds.
            out.print(request.getContextPath());
            out.write("/resources/skins/default");
            out.print(fName);
            out.write("/images/header/icons/favicon.ico\"\n" +
                    "\trel=\"SHORTCUT ICON\" />\n" +
                    "<link rel=\"stylesheet\" type=\"text/css\"\n" +
                    "\thref=\"");
            out.print(request.getContextPath());
            out.write("/resources/skins/default/styles/index.css\" />\n" +
                    "<link rel=\"stylesheet\" type=\"text/css\"\n" +
                    "\thref=\"");
            out.print(request.getContextPath());
            out.write("/resources/skins/default/styles/tabsMenu.css\" />\n");

            // The skin stylesheet is linked only when fName is exactly "-red", which includes the
            // default case. With any other suffix taken from the request attribute, no default.css
            // link is written at all.
            if ("-red".equals(fName)) {


                out.write("\n" +
                        "<link rel=\"stylesheet\" type=\"text/css\"\n" +
                        "\thref=\"");
                out.print(request.getContextPath());
                out.write("/resources/skins/default");
                out.print(fName);
                out.write("/styles/default.css\" />\n");
            }

            // The jQuery path from _jspx_meth_s_url_0 is written between single quotes, and the
            // inline script that follows it runs only after jQuery has loaded.
            out.write("\n" +
                    "<script type=\"text/javascript\" src='");
            if (_jspx_meth_s_url_0(_jspx_page_context))
                return;
            out.write("'></script>\n" +
                    "<script>\n" +
                    "\t\t\tvar SERVER_REQ_TIMEOUT = \"");
            // Each of the following twenty text helpers writes one resolved message into a
            // double-quoted JavaScript string. The message key is set inside the matching helper.
            // SERVER_REQ_TIMEOUT, SERVER_REQ_ERROR_TITLE and USER_SKIN_TITLE all read the same
            // key, lego.err.info.
            if (_jspx_meth_s_text_0(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar SERVER_REQ_ERROR_TITLE = \"");
            if (_jspx_meth_s_text_1(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar TITLE_MODIFY_PASSWORD = \"");
            if (_jspx_meth_s_text_2(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar TITLE_CONFIRM = \"");
            if (_jspx_meth_s_text_3(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar TITLE_IS_LOGOUT = \"");
            if (_jspx_meth_s_text_4(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar BRAND = \"");
            if (_jspx_meth_s_text_5(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar CONFIRM_BOX = \"");
            if (_jspx_meth_s_text_6(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar CONFIRM_BOX_QUESTION = \"");
            if (_jspx_meth_s_text_7(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar CONFIRM_VOICE_CLOSE = \"");
            if (_jspx_meth_s_text_8(_jspx_page_context))
                return;
            out.write("\";\t\n" +
                    "\t\t\tvar CONFIRM_VOICE_OPEN = \"");
            if (_jspx_meth_s_text_9(_jspx_page_context))
                return;
            out.write("\";\t\n" +
                    "\t\t\tvar VOICE_CLOSE =  \"");
            if (_jspx_meth_s_text_10(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar VOICE_OPEN =  \"");
            if (_jspx_meth_s_text_11(_jspx_page_context))
                return;
            out.write("\";\t\t\t\t\t\t\t\t\n" +
                    "\t\t\tvar USER_SKIN_TITLE = \"");
            if (_jspx_meth_s_text_12(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar MESSAGE_BOX = \"");
            if (_jspx_meth_s_text_13(_jspx_page_context))
                return;
            out.write("\";            \n" +
                    "\t\t\tvar MESSAGE_SUCCESS = \"");
            if (_jspx_meth_s_text_14(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar MESSAGE_OPERAT_SUCCESS = \"");
            if (_jspx_meth_s_text_15(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar SYSTEM_HELP_LANG = (\"OK\"===\"");
            // The message for lego.lab.com.ok is written inside the string compared with "OK" by
            // the browser. If that message reads exactly "OK", SYSTEM_HELP_LANG becomes "en"; any
            // other text selects "zh_cn".
            if (_jspx_meth_s_text_16(_jspx_page_context))
                return;
            out.write("\")?\"en\":\"zh_cn\";\n" +
                    "\t\t\tvar TIP_INFO = \"");
            if (_jspx_meth_s_text_17(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar TIP_INFO_LOADING = \"");
            if (_jspx_meth_s_text_18(_jspx_page_context))
                return;
            out.write("\";\n" +
                    "\t\t\tvar flash = ");
            // ver is printed raw, so whatever it holds becomes JavaScript source text rather than
            // a string literal.
            out.print(ver);
            out.write(";\n" +
                    "\t\t\tfunction showAbout()\n" +
                    "\t\t\t{\n" +
                    "\t\t\t\tvar url = WEB_ROOT_ABS_PATH+\"/cbb/admin/about.do\";\n" +
                    "\t\tlegoActionUtil.popWindow(url, \"");
            // showAbout opens the about URL in a popup whose title is the lego.lab.com.about
            // message, passing the 420, 520 and 'lego_about' arguments unchanged to popWindow. It
            // then removes the help tool inside #lego_about. If the page is framed it also reloads
            // itself as the top-level window.
            if (_jspx_meth_s_text_19(_jspx_page_context))
                return;
            out.write("\",\n" +
                    "\t\t\t\t420, 520, 'lego_about');\n" +
                    "\t\tExt.select(\"#lego_about .x-tool-help\").remove();\n" +
                    "\t\tif (top != self) {\n" +
                    "\t\t\ttop.location.href = location.href;\n" +
                    "\t\t}\n" +
                    "\t}\n" +
                    "</script>\n" +
                    "<script type=\"text/javascript\"\n" +
                    "\tsrc=\"");
            // index.js and help.js are loaded after the inline script, so they can read the
            // constants defined above when they run.
            if (_jspx_meth_s_url_1(_jspx_page_context))
                return;
            out.write("\"></script>\n" +
                    "<script type=\"text/javascript\"\n" +
                    "\tsrc=\"");
            if (_jspx_meth_s_url_2(_jspx_page_context))
                return;
            // Unlike the links written earlier, the .login-logo background URL has no context-path
            // prefix. It therefore resolves from the host root rather than under
            // request.getContextPath().
            out.write("\"></script>\n" +
                    "<style type=\"text/css\">\n" +
                    ".login-logo {\n" +
                    "\tbackground: url('/resources/skins/default/images/index/index.png')\n" +
                    "\t\tno-repeat scroll 0% 0% transparent;\n" +
                    "\tposition: relative;\n" +
                    "\tleft: 18px;\n" +
                    "\twidth: auto;\n" +
                    "\theight: 50px;\n" +
                    "}\n" +
                    "\n" +
                    "#lego_about .x-window-bc {\n" +
                    "\theight: 0px !important;\n" +
                    "}\n" +
                    ".x-menu-strip-wrap {\n" +
                    "\toverflow: hidden;\n" +
                    "\tposition: relative;\n" +
                    "\tzoom: 1;\n" +
                    "}\n" +
                    ".x-menu-header\n" +
                    "{\n" +
                    "\tmargin-left:10px;\n" +
                    "\tmargin-right:10px;\n" +
                    "} \n" +
                    ".x-menu-strip-text {\n" +
                    "\tpadding: 0 12px 0 0;\n" +
                    "}\n" +
                    "\n" +
                    ".bArrow {\n" +
                    "\tposition: absolute;\n" +
                    "\tz-index: 9001;\n" +
                    "\twidth: 0;\n" +
                    "\theight: 0;\n" +
                    "\tline-height: 0;\n" +
                    "\tfont-size: 0;\n" +
                    "\tborder-width: 0px 10px 10px 10px;\n" +
                    "\tborder-style: solid;\n" +
                    "\tborder-top-color: transparent;\n" +
                    "\tborder-right-color: transparent;\n" +
                    "\tborder-bottom-color: #FFF;\n" +
                    "\tborder-left-color: transparent;\n" +
                    "\ttop: -10px;\n" +
                    "}\n" +
                    "\n" +
                    ".bArrowBorder {\n" +
                    "\tposition: absolute;\n" +
                    "\tz-index: 9000;\n" +
                    "\twidth: 0;\n" +
                    "\theight: 0;\n" +
                    "\tline-height: 0;\n" +
                    "\tfont-size: 0;\n" +
                    "\tborder-width: 0px 10px 10px 10px;\n" +
                    "\tborder-style: solid;\n" +
                    "\tborder-top-color: transparent;\n" +
                    "\tborder-right-color: transparent;\n" +
                    "\tborder-bottom-color: #E6E6E6;\n" +
                    "\tborder-left-color: transparent;\n" +
                    "\ttop: -11px;\n" +
                    "}\n" +
                    "\n" +
                    ".floatMenuPanel {\n" +
                    "\tfont-family: Microsoft Yahei;\n" +
                    "\tborder: 1px solid #E6E6E6;\n" +
                    "\tborder-radius: 10px;\n" +
                    "\tpadding: 20px 20px;\n" +
                    "\tbackground-color: white;\n" +
                    "}\n" +
                    ".floatMenuConainer\n" +
                    "{\n" +
                    "\tlist-style: none;\n" +
                    "}\n" +
                    "\n" +
                    ".floatLayoutMenuItem\n" +
                    "{\n" +
                    "\tmargin-left:6px;\n" +
                    "\tmargin-right:6px;\n" +
                    "\tfloat: left;\n" +
                    "}\n" +
                    "\n" +
                    ".floatMenuItem\n" +
                    "{\n" +
                    "\tfont-size:14px;\n" +
                    "\tline-height: 24px;\n" +
                    "\tfloat: none;\n" +
                    "}\n" +
                    "\n" +
                    ".floatLayoutMenuItem h3 {\n" +
                    "\tfont-size: 15px;\n" +
                    "\tfont-weight: 700; /*相当于 bold*/\n" +
                    "}\n" +
                    "\n" +
                    ".floatMenuPanel a:link {\n" +
                    "\tcolor: #666;\n" +
                    "\ttext-decoration: none;\n" +
                    "}\n" +
                    "\n" +
                    ".floatMenuPanel a:visited {\n" +
                    "\tcolor: #666;\n" +
                    "\ttext-decoration: underline;\n" +
                    "}\n" +
                    "\n" +
                    ".floatMenuPanel a:hover {\n" +
                    "\tcolor: #009AE7;\n" +
                    "\tfont-weight: bold;\n" +
                    "\ttext-decoration: underline;\n" +
                    "}\n" +
                    "</style>\n" +
                    "</head>\n" +
                    "<body onload=\"requestFaultHtml();\" onresize=\"autRize();heightResizer();\"\n" +
                    "\tstyle=\"overflow-y: hidden;\">\n" +
                    "\t");
            // Writes a hidden field with id headTitle carrying the same titleName property used in
            // the title element, which makes the title available to scripts in the body.
            if (_jspx_meth_s_hidden_0(_jspx_page_context))
                return;
            out.write("\n" +
                    "\t<div class=\"lego-body-container\">\n" +
                    "\t\t<div class=\"lego-header\">\n" +
                    "\t\t\t<div class=\"banner\">\n" +
                    "\t\t\t\t<div class=\"login-logo\"></div>\n" +
                    "\t\t\t</div>\n" +
                    "\t\t\t<div class=\"lego-navigation\">\n" +
                    "\t\t\t\t<div class=\"navi-tools\"></div>\n" +
                    "\t\t\t\t<div class=\"lego-navi-menu\" id=\"lego-navi-menu\">\n" +
                    "\t\t\t\t\t<div class=\"x-top-menu\">\n" +
                    "\t\t\t\t\t\t<div class=\"x-menu-strip-wrap\">\n" +
                    "\t\t\t\t\t\t\t<ul class=\"x-menu-strip x-menu-strip-top\">\n" +
                    "\t\t\t\t\t\t\t\t");
            // The menu iterator fills the ul element with one entry per element of the request's
            // menu tree. If the tree yields no elements, the list stays empty.
            if (_jspx_meth_s_iterator_0(_jspx_page_context))
                return;
            out.write("\n" +
                    "\t\t\t\t\t\t\t</ul>\n" +
                    "\t\t\t\t\t\t</div>\n" +
                    "\t\t\t\t\t</div>\n" +
                    "\t\t\t\t</div>\n" +
                    "\t\t\t</div>\n" +
                    "\t\t\t<div class=\"x-clear\" style=\"display: none\"></div>\n" +
                    "\t\t\t<div class=\"right-decorate\">\n" +
                    "\t\t\t\t<div class=\"top-toolbar\">\n" +
                    "\t\t\t\t\t");
            // The voice and download controls appear only when the authority check inside
            // _jspx_meth_s_if_2 passes; otherwise nothing is written between the toolbar markup
            // pieces.
            if (_jspx_meth_s_if_2(_jspx_page_context))
                return;
            out.write("\n" +
                    "\t\t\t\t\t<div class=\"lego-top-glide\">\n" +
                    "\t\t\t\t\t\t<span id=\"alarmStatistic\">\n" +
                    "\t\t\t\t\t\t\t\t");
            // The alarm summary writes a label followed by four links. Each link passes a
            // different number to linkAlarmDetail, takes its title from its own text helper and
            // starts with the text 0.
            if (_jspx_meth_s_text_20(_jspx_page_context))
                return;
            out.write("\n" +
                    "\t\t\t\t\t\t\t\t<a href=\"javascript:linkAlarmDetail(4);\" id=\"criticalCount\"\n" +
                    "\t\t\t\t\t\t\t\t\tclass=\"criticalIcon\"\n" +
                    "\t\t\t\t\t\t\t\t\ttitle=\"");
            if (_jspx_meth_s_text_21(_jspx_page_context))
                return;
            out.write("\"\n" +
                    "\t\t\t\t\t\t\t\t\tonfocus=\"this.blur()\">0</a>\n" +
                    "\t\t\t\t\t\t\t\t\t\t&nbsp;&nbsp;\n" +
                    "\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:linkAlarmDetail(3);\" id=\"majorCount\"\n" +
                    "\t\t\t\t\t\t\t\t\tclass=\"majorIcon\"\n" +
                    "\t\t\t\t\t\t\t\t\ttitle=\"");
            if (_jspx_meth_s_text_22(_jspx_page_context))
                return;
            out.write("\"\n" +
                    "\t\t\t\t\t\t\t\t\tonfocus=\"this.blur()\">0</a>\n" +
                    "\t\t\t\t\t\t\t\t\t\t&nbsp;&nbsp;\n" +
                    "\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:linkAlarmDetail(2);\" id=\"warnCount\"\n" +
                    "\t\t\t\t\t\t\t\t\tclass=\"warnIcon\"\n" +
                    "\t\t\t\t\t\t\t\t\ttitle=\"");
            if (_jspx_meth_s_text_23(_jspx_page_context))
                return;
            out.write("\"\n" +
                    "\t\t\t\t\t\t\t\t\tonfocus=\"this.blur()\">0</a>\n" +
                    "\t\t\t\t\t\t\t\t\t\t&nbsp;&nbsp;\n" +
                    "\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:linkAlarmDetail(1);\" id=\"infoCount\"\n" +
                    "\t\t\t\t\t\t\t\t\tclass=\"infoIcon\"\n" +
                    "\t\t\t\t\t\t\t\t\ttitle=\"");
            if (_jspx_meth_s_text_24(_jspx_page_context))
                return;
            out.write("\"\n" +
                    "\t\t\t\t\t\t\t\t\tonfocus=\"this.blur()\">0</a>\n" +
                    "\t\t\t\t\t\t</span>\n" +
                    "\t\t\t\t\t</div>\n" +
                    "\t\t\t\t\t<div class=\"lego-top-glide\">\n" +
                    "\t\t\t\t\t\t<font> <em title=\"");
            // Both user names go through escapeHtml because they come from the User object rather
            // than from fixed markup. For example, a name "a<b" is written as "a&lt;b" in both the
            // title attribute and the em text.
            out.print(escapeHtml(userEName));
            out.write("\">");
            out.print(escapeHtml(userCName));
            out.write("</em>\n" +
                    "\t\t\t\t\t\t\t&nbsp; ");
            // The password-edit link is written only when the expression in _jspx_meth_s_if_3 is
            // true. The logout link that follows is always written.
            if (_jspx_meth_s_if_3(_jspx_page_context))
                return;
            out.write(" <a href=\"#\" onclick=\"logout();\" id=\"topLogout\" class=\"logout\"\n" +
                    "\t\t\t\t\t\t\ttitle=\"");
            // The logout, help and about link titles come from getText expressions evaluated by
            // property tags, so they follow the same message lookup as the text helpers.
            if (_jspx_meth_s_property_16(_jspx_page_context))
                return;
            out.write("\"></a>\n" +
                    "\t\t\t\t\t\t</font>\n" +
                    "\t\t\t\t\t</div>\n" +
                    "\t\t\t\t\t<div class=\"lego-top-glide\">\n" +
                    "\t\t\t\t\t\t<a href=\"#\" onclick=\"LegoProcessHelpKey();return false\"\n" +
                    "\t\t\t\t\t\t\tid=\"topHelp\" class=\"lego-help\"\n" +
                    "\t\t\t\t\t\t\ttitle=\"");
            if (_jspx_meth_s_property_17(_jspx_page_context))
                return;
            out.write("\"></a>\n" +
                    "\t\t\t\t\t\t<a href=\"javascript:showAbout();\" id=\"topAbout\" class=\"lego-about\"\n" +
                    "\t\t\t\t\t\t\ttitle=\"");
            if (_jspx_meth_s_property_18(_jspx_page_context))
                return;
            out.write("\"></a>\n" +
                    "\t\t\t\t\t</div>\n" +
                    "\n" +
                    "\n" +
                    "\t\t\t\t</div>\n" +
                    "\t\t\t</div>\n" +
                    "\t\t\t<div class=\"lego-header-shadow\"></div>\n" +
                    "\t\t\t<div class=\"x-clear\"></div>\n" +
                    "\t\t</div>\n" +
                    "\t\t<div class=\"x-clear\"></div>\n" +
                    "\t\t<div class=\"lego-main-panel\">\n" +
                    "\t\t\t<div class=\"lego-left-menu\" id=\"leftTd\">\n" +
                    "\t\t\t\t<iframe src=\"\" name=\"secmenuFrm\" src=\"about:blank\" id=\"secmenuFrm\"\n" +
                    "\t\t\t\t\theight=\"100%\" width=\"100%\" scrolling=\"auto\"\n" +
                    "\t\t\t\t\tstyle=\"overflow-x: hidden; overflow-y: visible\" frameborder=\"0\"></iframe>\n" +
                    "\t\t\t</div>\n" +
                    "\t\t\t<div class=\"x-splitter\" id=\"tdSplit\">\n" +
                    "\t\t\t\t<div id=\"mini\"><a href=\"#\"\n" +
                    "\t\t\t\t\tonmousedown=\"showLeft(event);return false;\" id=\"leftCtrl\"></a></div>\n" +
                    "\t\t\t</div>\n" +
                    "\n" +
                    "\t\t\t<div class=\"lego-right-panel\" id=\"tdMain\">\n" +
                    "\t\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\"\n" +
                    "\t\t\t\t\theight=\"100%\">\n" +
                    "\t\t\t\t\t<tr>\n" +
                    "\t\t\t\t\t\t<td class=\"lego-nav-wrap\" width=\"100%\">\n" +
                    "\t\t\t\t\t\t\t<div class=\"lego-nav-top\" id=\"lego-nav-top\" style=\"float: left;display:none\">\n" +
                    "\t\t\t\t\t\t\t</div>\n" +
                    "\t\t\t\t\t\t\t<div style=\"float: right;\">\n" +
                    "\t\t\t\t\t\t\t\t<a href=\"#\" onclick=\"setIframeHelp();return false\"\n" +
                    "\t\t\t\t\t\t\t\t\tclass=\"lego-help2\"\n" +
                    "\t\t\t\t\t\t\t\t\ttitle=\"");
            // A second help link beside the content area, titled from the same lego.lab.com.help
            // key as the top help link.
            if (_jspx_meth_s_property_19(_jspx_page_context))
                return;
            // The funcFrm iframe starts on about:blank. Its name is the target set on the
            // fault-list form written at the end of the page.
            out.write("\"></a>\n" +
                    "\t\t\t\t\t\t\t</div>\n" +
                    "\t\t\t\t\t\t</td>\n" +
                    "\t\t\t\t\t</tr>\n" +
                    "\t\t\t\t\t<tr>\n" +
                    "\t\t\t\t\t\t<td valign=\"top\" style=\"padding-top: 4px;\" colspan=\"2\">\n" +
                    "\t\t\t\t\t\t<iframe\n" +
                    "\t\t\t\t\t\t\t\tsrc=\"about:blank\" name=\"funcFrm\" id=\"funcFrm\" height=\"1000px\"\n" +
                    "\t\t\t\t\t\t\t\twidth=\"100%\" scrolling=\"auto\"\n" +
                    "\t\t\t\t\t\t\t\tstyle=\"*overflow-x: hidden; *overflow-y: visible\"\n" +
                    "\t\t\t\t\t\t\t\tframeborder=\"0\"></iframe>\n" +
                    "\t\t\t\t\t\t\t\t<div id=\"loadMainPanel\"></div>\n" +
                    "\t\t\t\t\t\t</td>\n" +
                    "\t\t\t\t\t</tr>\n" +
                    "\t\t\t\t</table>\n" +
                    "\t\t\t</div>\n" +
                    "\t\t</div>\n" +
                    "\t\t<div id=\"topMask\" class=\"topMask\"></div>\n" +
                    "\t\t<div id=\"alarmStatisticHidden\"\n" +
                    "\t\t\tstyle=\"height: 0px; width: 0px; display: none;\">\n" +
                    "\t\t\t");
            // The hidden alarm-state inputs are written only when the scan authority check in
            // _jspx_meth_s_if_4 passes. Otherwise the hidden container div stays empty.
            if (_jspx_meth_s_if_4(_jspx_page_context))
                return;
            out.write("\n" +
                    "\t\t</div>\n" +
                    "\t</div>\n" +
                    "\t<div class=\"lego-bottom\">\n" +
                    "\t\t<span id=\"voicePlayer\"\n" +
                    "\t\t\tstyle=\"height: 0px; width: 1px; background: #3a3a3f; filter: progid:dximagetransform.microsoft.alpha(opacity=0);\"></span>\n" +
                    "\t</div>\n" +
                    "\t");
            // The fault-list form is the last element of the body. If its tag asks to skip the
            // page, the closing body and html tags are not written.
            if (_jspx_meth_lego_form_0(_jspx_page_context))
                return;
            out.write("\n" +
                    "</body>\n" +
                    "</html>");
        } catch (final Throwable t) {
            // A SkipPageException signals a deliberate stop rather than an error, so nothing is
            // flushed, cleared or reported for it. The finally block still runs.
            if (!(t instanceof SkipPageException)) {
                out = (JspWriter) _jspx_out;
                // A buffer size of 0 means the writer is unbuffered and has nothing to clear or
                // flush, so the buffer handling is skipped.
                if (out != null && out.getBufferSize() != 0)
                    try {
                        // Once the response is committed the headers and earlier output have
                        // already been sent, so the remainder is flushed. Otherwise the partial
                        // page is discarded, so that error output does not follow half-written
                        // markup.
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (final java.io.IOException ignored) {
                    }
                // The page context decides how the failure is reported, since it was created with
                // this request and response.
                if (_jspx_page_context_encl != null) {
                    _jspx_page_context_encl.handlePageException(t);
                } else {
                    // This branch is reached only when getPageContext itself failed, so there is
                    // no page context to report through and the Throwable is wrapped in a
                    // ServletException.
                    throw new ServletException(t);
                }
            }
        } finally {
            // Runs on normal completion, on every early return after a SKIP_PAGE and after
            // exceptions, so the PageContext obtained for this request is always handed back to
            // the factory.
            factory.releasePageContext(_jspx_page_context_encl);
        }
    }

    // HTML-escapes text written into the page markup
    private static String escapeHtml(final String text) {
        // Null input gives null output rather than an empty string.
        if (text == null) {
            return null;
        }
        // The builder starts at the input length and grows as entities are added. For example,
        // "a&b" (3 chars) becomes "a&amp;b" (7 chars).
        final StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            // Only the five listed characters are replaced and every other character is copied as
            // is. For example, <b class='x'> becomes &lt;b class=&#39;x&#39;&gt;.
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    // The single quote is escaped as well, so the result also fits inside
                    // attributes delimited by single quotes.
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    // Writes the titleName property into the title element. Like every helper here, it borrows a
    // handler from its pool, sets the page context, a null parent because the tag is top level,
    // and its attribute, then calls doStartTag and doEndTag. It returns true only when doEndTag
    // answers SKIP_PAGE. A normal finish hands the handler back with reuse; on SKIP_PAGE or an
    // exception _jspx_reused stays false, and releaseTag in finally releases the handler through
    // the instance manager instead.
    private boolean _jspx_meth_s_property_0(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_0.setPageContext(_jspx_page_context);
            _jspx_th_s_property_0.setParent(null);

            _jspx_th_s_property_0.setValue("titleName");
            // The start result is not checked because this usage gives the tag no body to
            // evaluate. All of the tag's output happens within these two calls.
            _jspx_th_s_property_0.doStartTag();
            if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            // reuse comes before the flag is set. If reuse threw, _jspx_reused would still be
            // false and the finally block would release the handler rather than assume the pool
            // had it back.
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
            _jspx_reused = true;
            return false;
        } finally {
            // releaseTag receives the flag so that a handler returned to the pool is not also
            // released here, which would leave the pool holding a handler that had already been
            // released.
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Runs the lego head tag with extend set to "all". It follows the same borrow, run and return
    // cycle as the property helper and stops the page if doEndTag answers SKIP_PAGE.
    private boolean _jspx_meth_sweb_head_0(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final SwebHeadTag _jspx_th_sweb_head_0 = (SwebHeadTag) _jspx_tagPool_sweb_head_extend
                .get(SwebHeadTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_sweb_head_0.setPageContext(_jspx_page_context);
            _jspx_th_sweb_head_0.setParent(null);

            _jspx_th_sweb_head_0.setExtend("all");
            _jspx_th_sweb_head_0.doStartTag();
            if (_jspx_th_sweb_head_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_sweb_head_extend.reuse(_jspx_th_sweb_head_0);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_sweb_head_0, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the URL for the jQuery script into the script src attribute. includeParams "none"
    // keeps the current request's parameters from being appended to the URL.
    private boolean _jspx_meth_s_url_0(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final URLTag _jspx_th_s_url_0 = (URLTag) _jspx_tagPool_s_url_var_value_includeParams
                .get(URLTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_url_0.setPageContext(_jspx_page_context);
            _jspx_th_s_url_0.setParent(null);

            _jspx_th_s_url_0.setValue("/elog/js/jquery/jquery.min.js");
            _jspx_th_s_url_0.setIncludeParams("none");
            _jspx_th_s_url_0.doStartTag();
            if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_url_var_value_includeParams.reuse(_jspx_th_s_url_0);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for key lego.err.info, which lands inside the SERVER_REQ_TIMEOUT string
    // literal. The handler comes from the text pool shared by all twenty-five text helpers.
    private boolean _jspx_meth_s_text_0(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_0.setPageContext(_jspx_page_context);
            _jspx_th_s_text_0.setParent(null);

            _jspx_th_s_text_0.setName("lego.err.info");
            _jspx_th_s_text_0.doStartTag();
            if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.err.info again, this time into SERVER_REQ_ERROR_TITLE, so that
    // constant always matches SERVER_REQ_TIMEOUT.
    private boolean _jspx_meth_s_text_1(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_1.setPageContext(_jspx_page_context);
            _jspx_th_s_text_1.setParent(null);

            _jspx_th_s_text_1.setName("lego.err.info");
            _jspx_th_s_text_1.doStartTag();
            if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.lab.usr.modifypassword into TITLE_MODIFY_PASSWORD.
    private boolean _jspx_meth_s_text_2(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_2.setPageContext(_jspx_page_context);
            _jspx_th_s_text_2.setParent(null);

            _jspx_th_s_text_2.setName("lego.lab.usr.modifypassword");
            _jspx_th_s_text_2.doStartTag();
            if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.lab.com.confirm into TITLE_CONFIRM.
    private boolean _jspx_meth_s_text_3(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_3 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_3.setPageContext(_jspx_page_context);
            _jspx_th_s_text_3.setParent(null);

            _jspx_th_s_text_3.setName("lego.lab.com.confirm");
            _jspx_th_s_text_3.doStartTag();
            if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.lab.usr.islogout into TITLE_IS_LOGOUT.
    private boolean _jspx_meth_s_text_4(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_4 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_4.setPageContext(_jspx_page_context);
            _jspx_th_s_text_4.setParent(null);

            _jspx_th_s_text_4.setName("lego.lab.usr.islogout");
            _jspx_th_s_text_4.doStartTag();
            if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.lab.brand into BRAND.
    private boolean _jspx_meth_s_text_5(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_5 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_5.setPageContext(_jspx_page_context);
            _jspx_th_s_text_5.setParent(null);

            _jspx_th_s_text_5.setName("lego.lab.brand");
            _jspx_th_s_text_5.doStartTag();
            if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.ver.confirmbox into CONFIRM_BOX.
    private boolean _jspx_meth_s_text_6(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_6 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_6.setPageContext(_jspx_page_context);
            _jspx_th_s_text_6.setParent(null);

            _jspx_th_s_text_6.setName("lego.ver.confirmbox");
            _jspx_th_s_text_6.doStartTag();
            if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for key lego.ver.confirmbox.quesion into CONFIRM_BOX_QUESTION. The key
    // must match the resource entry character for character, including this spelling.
    private boolean _jspx_meth_s_text_7(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_7 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_7.setPageContext(_jspx_page_context);
            _jspx_th_s_text_7.setParent(null);

            _jspx_th_s_text_7.setName("lego.ver.confirmbox.quesion");
            _jspx_th_s_text_7.doStartTag();
            if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.ver.com.fault.voiceocloseconfirm into CONFIRM_VOICE_CLOSE.
    private boolean _jspx_meth_s_text_8(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_8 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_8.setPageContext(_jspx_page_context);
            _jspx_th_s_text_8.setParent(null);

            _jspx_th_s_text_8.setName("lego.ver.com.fault.voiceocloseconfirm");
            _jspx_th_s_text_8.doStartTag();
            if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.ver.com.fault.voiceopenconfirm into CONFIRM_VOICE_OPEN.
    private boolean _jspx_meth_s_text_9(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_9 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_9.setPageContext(_jspx_page_context);
            _jspx_th_s_text_9.setParent(null);

            _jspx_th_s_text_9.setName("lego.ver.com.fault.voiceopenconfirm");
            _jspx_th_s_text_9.doStartTag();
            if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.ver.com.fault.voiceoclose into VOICE_CLOSE.
    private boolean _jspx_meth_s_text_10(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_10 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_10.setPageContext(_jspx_page_context);
            _jspx_th_s_text_10.setParent(null);

            _jspx_th_s_text_10.setName("lego.ver.com.fault.voiceoclose");
            _jspx_th_s_text_10.doStartTag();
            if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.ver.com.fault.voiceopen into VOICE_OPEN.
    private boolean _jspx_meth_s_text_11(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_11 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_11.setPageContext(_jspx_page_context);
            _jspx_th_s_text_11.setParent(null);

            _jspx_th_s_text_11.setName("lego.ver.com.fault.voiceopen");
            _jspx_th_s_text_11.doStartTag();
            if (_jspx_th_s_text_11.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.err.info into USER_SKIN_TITLE. It is the third helper using this
    // key, so changing that one message changes all three constants.
    private boolean _jspx_meth_s_text_12(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_12 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_12.setPageContext(_jspx_page_context);
            _jspx_th_s_text_12.setParent(null);

            _jspx_th_s_text_12.setName("lego.err.info");
            _jspx_th_s_text_12.doStartTag();
            if (_jspx_th_s_text_12.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.ver.messagebox into MESSAGE_BOX.
    private boolean _jspx_meth_s_text_13(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_13 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_13.setPageContext(_jspx_page_context);
            _jspx_th_s_text_13.setParent(null);

            _jspx_th_s_text_13.setName("lego.ver.messagebox");
            _jspx_th_s_text_13.doStartTag();
            if (_jspx_th_s_text_13.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.lab.com.savesuccess into MESSAGE_SUCCESS.
    private boolean _jspx_meth_s_text_14(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_14 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_14.setPageContext(_jspx_page_context);
            _jspx_th_s_text_14.setParent(null);

            _jspx_th_s_text_14.setName("lego.lab.com.savesuccess");
            _jspx_th_s_text_14.doStartTag();
            if (_jspx_th_s_text_14.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.lab.com.operatesuccess into MESSAGE_OPERAT_SUCCESS.
    private boolean _jspx_meth_s_text_15(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_15 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_15.setPageContext(_jspx_page_context);
            _jspx_th_s_text_15.setParent(null);

            _jspx_th_s_text_15.setName("lego.lab.com.operatesuccess");
            _jspx_th_s_text_15.doStartTag();
            if (_jspx_th_s_text_15.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.lab.com.ok inside the string the browser compares with "OK". The
    // exact text of this message therefore decides the SYSTEM_HELP_LANG value.
    private boolean _jspx_meth_s_text_16(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_16 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_16.setPageContext(_jspx_page_context);
            _jspx_th_s_text_16.setParent(null);

            _jspx_th_s_text_16.setName("lego.lab.com.ok");
            _jspx_th_s_text_16.doStartTag();
            if (_jspx_th_s_text_16.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for atic.public.window.title.info into TIP_INFO.
    private boolean _jspx_meth_s_text_17(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_17 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_17.setPageContext(_jspx_page_context);
            _jspx_th_s_text_17.setParent(null);

            _jspx_th_s_text_17.setName("atic.public.window.title.info");
            _jspx_th_s_text_17.doStartTag();
            if (_jspx_th_s_text_17.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for atic.public.window.loading into TIP_INFO_LOADING.
    private boolean _jspx_meth_s_text_18(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_18 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_18.setPageContext(_jspx_page_context);
            _jspx_th_s_text_18.setParent(null);

            _jspx_th_s_text_18.setName("atic.public.window.loading");
            _jspx_th_s_text_18.doStartTag();
            if (_jspx_th_s_text_18.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the message for lego.lab.com.about as the popup title argument inside showAbout's
    // popWindow call.
    private boolean _jspx_meth_s_text_19(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final TextTag _jspx_th_s_text_19 = (TextTag) _jspx_tagPool_s_text_name
                .get(TextTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_text_19.setPageContext(_jspx_page_context);
            _jspx_th_s_text_19.setParent(null);

            _jspx_th_s_text_19.setName("lego.lab.com.about");
            _jspx_th_s_text_19.doStartTag();
            if (_jspx_th_s_text_19.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_19);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the URL for /pages/index.js with no request parameters appended, using the same URL
    // pool as the jQuery helper.
    private boolean _jspx_meth_s_url_1(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final URLTag _jspx_th_s_url_1 = (URLTag) _jspx_tagPool_s_url_var_value_includeParams
                .get(URLTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_url_1.setPageContext(_jspx_page_context);
            _jspx_th_s_url_1.setParent(null);

            _jspx_th_s_url_1.setValue("/pages/index.js");
            _jspx_th_s_url_1.setIncludeParams("none");
            _jspx_th_s_url_1.doStartTag();
            if (_jspx_th_s_url_1.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_url_var_value_includeParams.reuse(_jspx_th_s_url_1);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the URL for /resources/libs/lego/help.js with no request parameters appended.
    private boolean _jspx_meth_s_url_2(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final URLTag _jspx_th_s_url_2 = (URLTag) _jspx_tagPool_s_url_var_value_includeParams
                .get(URLTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_url_2.setPageContext(_jspx_page_context);
            _jspx_th_s_url_2.setParent(null);

            _jspx_th_s_url_2.setValue("/resources/libs/lego/help.js");
            _jspx_th_s_url_2.setIncludeParams("none");
            _jspx_th_s_url_2.doStartTag();
            if (_jspx_th_s_url_2.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_url_var_value_includeParams.reuse(_jspx_th_s_url_2);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes a hidden input with id headTitle whose name is titleName. The hidden tag takes its
    // value from the same titleName property shown in the title element.
    private boolean _jspx_meth_s_hidden_0(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) _jspx_tagPool_s_hidden_name_id
                .get(HiddenTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
            _jspx_th_s_hidden_0.setParent(null);

            _jspx_th_s_hidden_0.setId("headTitle");
            _jspx_th_s_hidden_0.setName("titleName");
            _jspx_th_s_hidden_0.doStartTag();
            if (_jspx_th_s_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Loops over #request.menuTree and exposes each element as #oMenuBean and its status as #st.
    // Each pass writes one menu entry whose attributes come from nested property and if helpers,
    // with this iterator passed as their parent. For an element with serialNumber 1000 at position
    // 0, the pass writes index='0', id='menuName1000', an anchor with id topmenu1000, a hidden
    // input with value 0/1000 and the id and name topmenuHidden1000.
    @SuppressWarnings({"unchecked"})
    private boolean _jspx_meth_s_iterator_0(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        final IteratorTag _jspx_th_s_iterator_0 = (IteratorTag) _jspx_tagPool_s_iterator_var_value_status
                .get(IteratorTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_iterator_0.setPageContext(_jspx_page_context);
            _jspx_th_s_iterator_0.setParent(null);

            // The leading # with request reads the request attribute menuTree through the Struts
            // expression language rather than a property of the action.
            _jspx_th_s_iterator_0.setValue("#request.menuTree");
            _jspx_th_s_iterator_0.setVar("oMenuBean");

            _jspx_th_s_iterator_0.setStatus("st");

            // The start result chooses the path. SKIP_BODY writes nothing for the body,
            // EVAL_BODY_INCLUDE writes the body straight to the current writer, and any other
            // value buffers the body in a BodyContent.
            final int _jspx_eval_s_iterator_0 = _jspx_th_s_iterator_0.doStartTag();
            if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    // pushBody makes the page context hand out the new BodyContent. Nested helpers
                    // fetch their writer with getOut, so their output goes into this buffer
                    // together with the literal text written here.
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_iterator_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_iterator_0.doInitBody();
                }
                // One pass of this loop per element. The loop ends as soon as doAfterBody answers
                // anything other than EVAL_BODY_AGAIN.
                do {
                    out.write("\n" +
                            "\t\t\t\t\t\t\t\t\t\tonmouseenter=\"LegoTag.addClsEv(this,event,'x-menu-strip-over');hoverMenu(this,'");
                    if (_jspx_meth_s_property_1(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write("');holdMenu();\"\n" +
                            "\t\t\t\t\t\t\t\t\t\tonmouseleave=\"LegoTag.removeClsEv(this,event,'x-menu-strip-over');timeCount();\"\n" +
                            "\t\t\t\t\t\t\t\t\t\t\t");
                    if (_jspx_meth_s_if_0(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write("\t\n" +
                            "\t\t\t\t\t\t\t\t\t\tindex='");
                    if (_jspx_meth_s_property_5(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write("'\n" +
                            "\t\t\t\t\t\t\t\t\t\tid='menuName");
                    if (_jspx_meth_s_property_6(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write("'>\n" +
                            "\n" +
                            "\t\t\t\t\t\t\t\t\t\t<a class=\"x-menu-right\"\n" +
                            "\t\t\t\t\t\t\t\t\t\tid=\"topmenu");
                    if (_jspx_meth_s_property_7(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write("\">\n" +
                            "\t\t\t\t\t\t\t\t\t\t\t<span class=\"x-menu-strip-inner x-menu-strip-text\"\n" +
                            "\t\t\t\t\t\t\t\t\t\t\tstyle=\"line-height: 13px\"> ");
                    if (_jspx_meth_s_property_8(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write("\n" +
                            "\t\t\t\t\t\t\t\t\t\t</span>\n" +
                            "\t\t\t\t\t\t\t\t\t</a> <input type=\"hidden\"\n" +
                            "\t\t\t\t\t\t\t\t\t\tvalue='");
                    if (_jspx_meth_s_property_9(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write('/');
                    if (_jspx_meth_s_property_10(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write("'\n" +
                            "\t\t\t\t\t\t\t\t\t\turl='");
                    if (_jspx_meth_s_property_11(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write("'\n" +
                            "\t\t\t\t\t\t\t\t\t\tid='topmenuHidden");
                    if (_jspx_meth_s_property_12(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write("'\n" +
                            "\t\t\t\t\t\t\t\t\t\tname='topmenuHidden");
                    if (_jspx_meth_s_property_13(_jspx_th_s_iterator_0, _jspx_page_context))
                        return true;
                    out.write("' />\n" +
                            "\t\t\t\t\t\t\t\t\t</li>\n" +
                            "\t\t\t\t\t\t\t\t");
                    // The iterator advances inside doAfterBody and answers EVAL_BODY_AGAIN while
                    // another element remains, which rebinds #oMenuBean and #st before the next
                    // pass.
                    int evalDoAfterBody = _jspx_th_s_iterator_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                // popBody runs under the same condition as pushBody, restoring the enclosing
                // writer only when a body buffer was pushed.
                if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            // doEndTag runs whether or not the body was evaluated, so an empty menu tree still
            // goes through the normal end and pool return.
            if (_jspx_th_s_iterator_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_iterator_var_value_status.reuse(_jspx_th_s_iterator_0);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_iterator_0, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the current element's serialNumber as the argument of hoverMenu in the onmouseenter
    // handler. The iterator is set as parent so the tag runs nested inside the loop.
    private boolean _jspx_meth_s_property_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_1.setPageContext(_jspx_page_context);
            _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_property_1.setValue("#oMenuBean.serialNumber");
            _jspx_th_s_property_1.doStartTag();
            if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes an onclick handler only while the iterator is on its first element, because #st.first
    // is true for the first pass only. Inside, the if and elseif pair chooses between two handlers
    // by serialNumber, and entries after the first never get an onclick from here.
    @SuppressWarnings({"unchecked"})
    private boolean _jspx_meth_s_if_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        final IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test
                .get(IfTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_if_0.setPageContext(_jspx_page_context);
            _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_if_0.setTest("#st.first");
            final int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
            // Same three-way start-result handling as the iterator. Here the body runs once
            // because IfTag does not ask for a repeat.
            if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_if_0.doInitBody();
                }
                do {
                    out.write("\n" +
                            "\t\t\t\t\t\t\t\t\t\t\t\t");
                    // The if and elseif helpers must run in this order, because the elseif decides
                    // whether to run from the outcome of the if just before it.
                    if (_jspx_meth_s_if_1(_jspx_th_s_if_0, _jspx_page_context))
                        return true;
                    out.write("\n" +
                            "\t\t\t\t\t\t\t\t\t\t\t\t");
                    if (_jspx_meth_s_elseif_0(_jspx_th_s_if_0, _jspx_page_context))
                        return true;
                    out.write("\n" +
                            "\t\t\t\t\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the navigation onclick when the first element's serialNumber equals 1000. Its handler
    // is a second handler taken from the same pool as the enclosing _jspx_meth_s_if_0 handler,
    // which is still checked out.
    @SuppressWarnings({"unchecked"})
    private boolean _jspx_meth_s_if_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        final IfTag _jspx_th_s_if_1 = (IfTag) _jspx_tagPool_s_if_test
                .get(IfTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_if_1.setPageContext(_jspx_page_context);
            _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);

            _jspx_th_s_if_1.setTest("#oMenuBean.serialNumber==1000");
            final int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
            if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_if_1.doInitBody();
                }
                do {
                    out.write("\n" +
                            "\t\t\t\t\t\t\t  \t\t\t\t\t");
                    // The onclick calls LegoTag.activeMenuEvent, then navigation with the
                    // element's serialNumber, then mutexOtherMenus. For serialNumber 1000 the call
                    // reads navigation(this,'1000').
                    out.write("onclick=\"LegoTag.activeMenuEvent(this,event);navigation(this,'");
                    if (_jspx_meth_s_property_2(_jspx_th_s_if_1, _jspx_page_context))
                        return true;
                    out.write("');mutexOtherMenus();\"\n" +
                            "\t\t\t\t\t\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_s_if_1.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the serialNumber as the quoted argument of navigation inside the onclick written by
    // _jspx_meth_s_if_1.
    private boolean _jspx_meth_s_property_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_2.setPageContext(_jspx_page_context);
            _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);

            _jspx_th_s_property_2.setValue("#oMenuBean.serialNumber");
            _jspx_th_s_property_2.doStartTag();
            if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Runs only when the preceding if at the same level did not pass, and then tests whether
    // serialNumber equals 2000. When it does, it writes an onclick that calls navigateMenuItem
    // with the element's originalSerialNumber and actionUrl, then mutexOtherMenus. A first element
    // with any other serialNumber gets no onclick at all.
    @SuppressWarnings({"unchecked"})
    private boolean _jspx_meth_s_elseif_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        final ElseIfTag _jspx_th_s_elseif_0 = (ElseIfTag) _jspx_tagPool_s_elseif_test
                .get(ElseIfTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
            _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);

            _jspx_th_s_elseif_0.setTest("#oMenuBean.serialNumber==2000");
            final int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
            if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_elseif_0.doInitBody();
                }
                do {
                    out.write("\n" +
                            "\t\t\t\t\t\t\t\t\t\t\t\t");
                    // The two property helpers below fill the two quoted arguments in order,
                    // giving navigateMenuItem(this,'originalSerialNumber','actionUrl') with the
                    // element's actual values.
                    out.write("onclick=\"navigateMenuItem(this,'");
                    if (_jspx_meth_s_property_3(_jspx_th_s_elseif_0, _jspx_page_context))
                        return true;
                    out.write("','");
                    if (_jspx_meth_s_property_4(_jspx_th_s_elseif_0, _jspx_page_context))
                        return true;
                    out.write("');mutexOtherMenus();\"\n" +
                            "\t\t\t\t\t\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_s_elseif_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes originalSerialNumber as the first argument of navigateMenuItem. This is the only
    // place the page uses that property.
    private boolean _jspx_meth_s_property_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_3.setPageContext(_jspx_page_context);
            _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);

            _jspx_th_s_property_3.setValue("#oMenuBean.originalSerialNumber");
            _jspx_th_s_property_3.doStartTag();
            if (_jspx_th_s_property_3.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes actionUrl as the second argument of navigateMenuItem. The same property is written
    // again by _jspx_meth_s_property_11 into each entry's hidden input.
    private boolean _jspx_meth_s_property_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_4 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_4.setPageContext(_jspx_page_context);
            _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);

            _jspx_th_s_property_4.setValue("#oMenuBean.actionUrl");
            _jspx_th_s_property_4.doStartTag();
            if (_jspx_th_s_property_4.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the iterator status index into the entry's index attribute. The status index counts
    // from zero, so the first entry gets index='0'.
    private boolean _jspx_meth_s_property_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_5 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_5.setPageContext(_jspx_page_context);
            _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_property_5.setValue("#st.index");
            _jspx_th_s_property_5.doStartTag();
            if (_jspx_th_s_property_5.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes serialNumber after the menuName prefix, forming ids such as menuName1000. Entries
    // with equal serial numbers would therefore share an id.
    private boolean _jspx_meth_s_property_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_6 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_6.setPageContext(_jspx_page_context);
            _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_property_6.setValue("#oMenuBean.serialNumber");
            _jspx_th_s_property_6.doStartTag();
            if (_jspx_th_s_property_6.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes serialNumber after the topmenu prefix to form the anchor's id attribute.
    private boolean _jspx_meth_s_property_7(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_7 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_7.setPageContext(_jspx_page_context);
            _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_property_7.setValue("#oMenuBean.serialNumber");
            _jspx_th_s_property_7.doStartTag();
            if (_jspx_th_s_property_7.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_7);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the element's menuName as the visible text inside the anchor's span.
    private boolean _jspx_meth_s_property_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_8 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_8.setPageContext(_jspx_page_context);
            _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_property_8.setValue("#oMenuBean.menuName");
            _jspx_th_s_property_8.doStartTag();
            if (_jspx_th_s_property_8.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_8);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the status index as the part of the hidden input's value before the slash.
    private boolean _jspx_meth_s_property_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_9 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_9.setPageContext(_jspx_page_context);
            _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_property_9.setValue("#st.index");
            _jspx_th_s_property_9.doStartTag();
            if (_jspx_th_s_property_9.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_9);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes serialNumber as the part after the slash. With the index helper before it, the value
    // reads 2/3000 for an element with serialNumber 3000 at position 2.
    private boolean _jspx_meth_s_property_10(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_10 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_10.setPageContext(_jspx_page_context);
            _jspx_th_s_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_property_10.setValue("#oMenuBean.serialNumber");
            _jspx_th_s_property_10.doStartTag();
            if (_jspx_th_s_property_10.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_10);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes actionUrl into the hidden input's url attribute, so each entry's address is kept in
    // the markup whether or not it has an onclick.
    private boolean _jspx_meth_s_property_11(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_11 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_11.setPageContext(_jspx_page_context);
            _jspx_th_s_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_property_11.setValue("#oMenuBean.actionUrl");
            _jspx_th_s_property_11.doStartTag();
            if (_jspx_th_s_property_11.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_11);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes serialNumber after topmenuHidden to form the hidden input's id.
    private boolean _jspx_meth_s_property_12(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_12 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_12.setPageContext(_jspx_page_context);
            _jspx_th_s_property_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_property_12.setValue("#oMenuBean.serialNumber");
            _jspx_th_s_property_12.doStartTag();
            if (_jspx_th_s_property_12.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_12);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_12, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes serialNumber after topmenuHidden to form the hidden input's name, which is the same
    // text as its id.
    private boolean _jspx_meth_s_property_13(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_13 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_13.setPageContext(_jspx_page_context);
            _jspx_th_s_property_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);

            _jspx_th_s_property_13.setValue("#oMenuBean.serialNumber");
            _jspx_th_s_property_13.doStartTag();
            if (_jspx_th_s_property_13.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_13);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_13, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Evaluates isAuthority('lego.event.voice.modify') through the tag. Only when it is true does
    // it write the voice toggle link and a hidden download link whose title comes from a nested
    // property helper. Otherwise the toolbar goes straight on to the alarm summary.
    @SuppressWarnings({"unchecked"})
    private boolean _jspx_meth_s_if_2(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        final IfTag _jspx_th_s_if_2 = (IfTag) _jspx_tagPool_s_if_test
                .get(IfTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_if_2.setPageContext(_jspx_page_context);
            _jspx_th_s_if_2.setParent(null);

            _jspx_th_s_if_2.setTest("isAuthority('lego.event.voice.modify')");
            final int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
            if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_if_2.doInitBody();
                }
                do {
                    out.write("\n" +
                            "\t\t\t\t\t\t<div class=\"lego-top-glide\">\n" +
                            "\t\t\t\t\t\t\t<span> <b> <font> <a href=\"javascript:sleep();\"\n" +
                            "\t\t\t\t\t\t\t\t\t\tid=\"voice\" class=\"lego-sound\"></a> <a style=\"display: none\"\n" +
                            "\t\t\t\t\t\t\t\t\t\thref=\"javascript:downloadInterpose();\" id=\"flshId\"\n" +
                            "\t\t\t\t\t\t\t\t\t\ttitle=\"");
                    if (_jspx_meth_s_property_14(_jspx_th_s_if_2, _jspx_page_context))
                        return true;
                    out.write("\"\n" +
                            "\t\t\t\t\t\t\t\t\t\tclass=\"lego-flash-download\"></a>\n" +
                            "\t\t\t\t\t\t\t\t</font>\n" +
                            "\t\t\t\t\t\t\t</b></span>\n" +
                            "\t\t\t\t\t\t</div>\n" +
                            "\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_s_if_2.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.com.downloadflash message, looked up through a getText expression, as
    // the title of the download link. Its parent is the authority if tag, so it runs only when
    // that check passed.
    private boolean _jspx_meth_s_property_14(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final PropertyTag _jspx_th_s_property_14 = (PropertyTag) _jspx_tagPool_s_property_value
                .get(PropertyTag.class);
        boolean _jspx_reused = false;
        try {

            _jspx_th_s_property_14.setPageContext(_jspx_page_context);
            _jspx_th_s_property_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);


            _jspx_th_s_property_14.setValue("%{getText('lego.lab.com.downloadflash')}");
            _jspx_th_s_property_14.doStartTag();
            if (_jspx_th_s_property_14.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_14);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_14, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.fault message as the label in front of the four alarm count links.
    private boolean _jspx_meth_s_text_20(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_text_20.setPageContext(_jspx_page_context);
            _jspx_th_s_text_20.setParent(null);

            _jspx_th_s_text_20.setName("lego.lab.fault");
            _jspx_th_s_text_20.doStartTag();
            if (_jspx_th_s_text_20.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_20);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.fault.alarmLevel.critical message as the title of the criticalCount
    // link, whose href calls linkAlarmDetail(4).
    private boolean _jspx_meth_s_text_21(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_text_21.setPageContext(_jspx_page_context);
            _jspx_th_s_text_21.setParent(null);

            _jspx_th_s_text_21.setName("lego.lab.fault.alarmLevel.critical");
            _jspx_th_s_text_21.doStartTag();
            if (_jspx_th_s_text_21.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_21);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.fault.alarmLevel.major message as the title of the majorCount link,
    // whose href calls linkAlarmDetail(3).
    private boolean _jspx_meth_s_text_22(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_text_22.setPageContext(_jspx_page_context);
            _jspx_th_s_text_22.setParent(null);

            _jspx_th_s_text_22.setName("lego.lab.fault.alarmLevel.major");
            _jspx_th_s_text_22.doStartTag();
            if (_jspx_th_s_text_22.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_22);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.fault.alarmLevel.minor message as the title of the link with id
    // warnCount, whose href calls linkAlarmDetail(2).
    private boolean _jspx_meth_s_text_23(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_text_23.setPageContext(_jspx_page_context);
            _jspx_th_s_text_23.setParent(null);

            _jspx_th_s_text_23.setName("lego.lab.fault.alarmLevel.minor");
            _jspx_th_s_text_23.doStartTag();
            if (_jspx_th_s_text_23.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_23);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.fault.alarmLevel.warning message as the title of the link with id
    // infoCount, whose href calls linkAlarmDetail(1).
    private boolean _jspx_meth_s_text_24(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_text_24.setPageContext(_jspx_page_context);
            _jspx_th_s_text_24.setParent(null);

            _jspx_th_s_text_24.setName("lego.lab.fault.alarmLevel.warning");
            _jspx_th_s_text_24.doStartTag();
            if (_jspx_th_s_text_24.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_24);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the password-edit link only when 0==user.getPasswordModel() evaluates true. The tag
    // resolves user from the Struts value stack, not from the local u read from the session in
    // _jspService, so the two need not be the same object.
    @SuppressWarnings({"unchecked"})
    private boolean _jspx_meth_s_if_3(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test
                .get(org.apache.struts2.views.jsp.IfTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_if_3.setPageContext(_jspx_page_context);
            _jspx_th_s_if_3.setParent(null);
            _jspx_th_s_if_3.setTest("0==user.getPasswordModel()");
            final int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
            if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_if_3.doInitBody();
                }
                do {
                    out.write("\n" +
                            "\t\t\t\t\t\t\t\t<a href=\"#\" onclick=\"preModifyPassword()\" id=\"modifypassword\"\n" +
                            "\t\t\t\t\t\t\t\t\tclass=\"lego-password-edit\"\n" +
                            "\t\t\t\t\t\t\t\t\ttitle=\"");
                    if (_jspx_meth_s_property_15(_jspx_th_s_if_3, _jspx_page_context))
                        return true;
                    out.write("\"></a>\n" +
                            "\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_s_if_3.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.com.editpassword message as the title of the password-edit link. Its
    // parent is the if tag that guards the link.
    private boolean _jspx_meth_s_property_15(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();

        final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_15 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_property_15.setPageContext(_jspx_page_context);
            _jspx_th_s_property_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);

            _jspx_th_s_property_15.setValue("%{getText('lego.lab.com.editpassword')}");
            _jspx_th_s_property_15.doStartTag();
            if (_jspx_th_s_property_15.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_15);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_15, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.com.loginout message as the logout link's title. This link is written on
    // every request.
    private boolean _jspx_meth_s_property_16(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_16 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_property_16.setPageContext(_jspx_page_context);
            _jspx_th_s_property_16.setParent(null);

            _jspx_th_s_property_16.setValue("%{getText('lego.lab.com.loginout')}");
            _jspx_th_s_property_16.doStartTag();
            if (_jspx_th_s_property_16.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_16);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_16, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.com.help message as the title of the top help link.
    private boolean _jspx_meth_s_property_17(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_17 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_property_17.setPageContext(_jspx_page_context);
            _jspx_th_s_property_17.setParent(null);

            _jspx_th_s_property_17.setValue("%{getText('lego.lab.com.help')}");
            _jspx_th_s_property_17.doStartTag();
            if (_jspx_th_s_property_17.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_17);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_17, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.com.about message as the title of the link that calls showAbout, so the
    // link and the popup title share one key.
    private boolean _jspx_meth_s_property_18(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_18 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_property_18.setPageContext(_jspx_page_context);
            _jspx_th_s_property_18.setParent(null);

            _jspx_th_s_property_18.setValue("%{getText('lego.lab.com.about')}");
            _jspx_th_s_property_18.doStartTag();
            if (_jspx_th_s_property_18.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_18);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_18, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego.lab.com.help message again, as the title of the help link beside the content
    // frame.
    private boolean _jspx_meth_s_property_19(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_19 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_property_19.setPageContext(_jspx_page_context);
            _jspx_th_s_property_19.setParent(null);

            _jspx_th_s_property_19.setValue("%{getText('lego.lab.com.help')}");
            _jspx_th_s_property_19.doStartTag();
            if (_jspx_th_s_property_19.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_19);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_property_19, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Evaluates isAuthority('lego.evtMgr.curtAlarm.scan'). Only when it is true does it write the
    // hidden voice switch and the per-level hidden, switch and unconfirmed-count inputs, with each
    // count starting at value 0. Without the authority the alarmStatisticHidden div stays empty.
    @SuppressWarnings({"unchecked"})
    private boolean _jspx_meth_s_if_4(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        final org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_4 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test
                .get(org.apache.struts2.views.jsp.IfTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_s_if_4.setPageContext(_jspx_page_context);
            _jspx_th_s_if_4.setParent(null);
            _jspx_th_s_if_4.setTest("isAuthority('lego.evtMgr.curtAlarm.scan')");
            final int _jspx_eval_s_if_4 = _jspx_th_s_if_4.doStartTag();
            if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_if_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_if_4.doInitBody();
                }
                do {
                    out.write("\n" +
                            "\t\t\t\t<div>\n" +
                            "\t\t\t\t\t<input type=\"hidden\" id=\"voiceSwitch\"> <input type=\"hidden\"\n" +
                            "\t\t\t\t\t\tid=\"criticalHidden\" /><input type=\"hidden\" id=\"criticalSwitch\" /><input\n" +
                            "\t\t\t\t\t\ttype=\"hidden\" id=\"criticalUnconfirmCount\" value=\"0\" /> <input\n" +
                            "\t\t\t\t\t\ttype=\"hidden\" id=\"majorHidden\" /><input type=\"hidden\"\n" +
                            "\t\t\t\t\t\tid=\"majorSwitch\" /><input type=\"hidden\" id=\"majorUnconfirmCount\"\n" +
                            "\t\t\t\t\t\tvalue=\"0\" /> <input type=\"hidden\" id=\"warnHidden\" /><input\n" +
                            "\t\t\t\t\t\ttype=\"hidden\" id=\"warnSwitch\" /><input type=\"hidden\"\n" +
                            "\t\t\t\t\t\tid=\"warnUnconfirmCount\" value=\"0\" /> <input type=\"hidden\"\n" +
                            "\t\t\t\t\t\tid=\"infoHidden\" /><input type=\"hidden\" id=\"infoSwitch\" /><input\n" +
                            "\t\t\t\t\t\ttype=\"hidden\" id=\"infoUnconfirmCount\" value=\"0\" />\n" +
                            "\t\t\t\t</div>\n" +
                            "\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_if_4.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_s_if_4.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_4);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_if_4, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }

    // Writes the lego form named and identified as listFaultForm, with method post, target funcFrm
    // and action /cbb/fault/listFault.do. Its body holds a single hidden severity input. The
    // target is the name given to the main content iframe earlier, and the form uses the same body
    // handling as the Struts body tags above.
    private boolean _jspx_meth_lego_form_0(final PageContext _jspx_page_context)
            throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        final FormTag _jspx_th_lego_form_0 = (FormTag) _jspx_tagPool_lego_form_target_name_method_id_action
                .get(FormTag.class);
        boolean _jspx_reused = false;
        try {


            _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_form_0.setParent(null);

            _jspx_th_lego_form_0.setName("listFaultForm");
            _jspx_th_lego_form_0.setId("listFaultForm");
            _jspx_th_lego_form_0.setMethod("post");
            _jspx_th_lego_form_0.setTarget("funcFrm");
            _jspx_th_lego_form_0.setAction("/cbb/fault/listFault.do");
            final int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
            if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_lego_form_0.doInitBody();
                }
                // The body is written once. A repeat would need doAfterBody to answer
                // EVAL_BODY_AGAIN, and each repeat would write another severity input.
                do {
                    out.write("\n" +
                            "\t\t<input type=\"hidden\" id=\"severity\" name=\"severity\" />\n" +
                            "\t");
                    int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_form_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_form_target_name_method_id_action.reuse(_jspx_th_lego_form_0);
            _jspx_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(),
                    _jspx_reused);
        }
    }
}
