/*
 * Serves an HTML page that lists a configuration's condition rows in a grid and offers a create
 * button that checks with the server before opening a popup. _jspService writes the markup in
 * order and, at each tag position, calls a private helper that takes a handler from a per-tag
 * pool, sets its attributes and runs it. A helper returns true when its handler ends with
 * SKIP_PAGE, and every caller then returns at once. The pools exist only between _jspInit and
 * _jspDestroy. Helpers inside the grid pass their enclosing handler down as parent, so nested
 * column, if and else handlers see the current row and branch state.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.bis.libraryFile;

import javax.servlet.ServletException;

/**
 * Servlet built on Jasper's HttpJspBase, which routes each request to _jspService and calls
 * _jspInit and _jspDestroy around the servlet's life. One instance serves concurrent requests, so
 * per-request state stays in locals. The fields hold the factory, the dependants map, the handler
 * pools and two lazily built helpers, and all of these are shared across requests.
 */
public final class missFaultDefenseConfig_jsp extends org.apache.jasper.runtime.HttpJspBase
        implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Shared JSP factory. It hands out and takes back the page context for each request, and it
     * supplies the application context from which the expression factory is read.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * Returned as it is by getDependants.
     */
    private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

    /**
     * One handler pool per tag use. Each pool is created in _jspInit and released in _jspDestroy,
     * and a helper borrows a handler with get and gives it back with reuse. The text, property,
     * hidden, s_if, s_else and column_title pools are each shared by several helpers that set the
     * same attributes, so a reused handler only ever sees the setters it had before.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_property;
    /**
     * Despite the tsbapp prefix, this pool holds the Struts URLTag used for the AJAX check
     * address. The _jspx_tagPool_tsbapp_hidden pool below likewise holds Struts HiddenTag
     * handlers.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tsbapp_url;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tsbapp_button;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tsbapp_textarea;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tsbapp_hidden;
    /**
     * Holds the GridTag handler for the single grid. The hidden, column, if and else handlers
     * nested in its body come from the other pools.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tsbapp_grid;
    /**
     * column_hidden, column_title and column all hold ColumnTag handlers, but they are kept apart
     * because each is used with a different attribute set. This pool's helper sets name, hidden
     * and value; the column_title helpers set width, name, title, value and head; the column
     * helper sets width, name, value and head.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tsbapp_column_hidden;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tsbapp_column_title;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tsbapp_column;

    /**
     * Built on first use by _jsp_getExpressionFactory. It is volatile so that a thread that sees
     * it non-null under the double-checked lock also sees the fully built object.
     */
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    /**
     * Built on first use by _jsp_getInstanceManager. Every helper's finally block calls that
     * getter when it releases a handler, so the first helper of the first request usually creates
     * it.
     */
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    public java.util.Map<java.lang.String, java.lang.Long> getDependants() {
        return _jspx_dependants;
    }

    /**
     * Double-checked locking: the unsynchronized test keeps later calls lock-free. The second test
     * inside the lock stops two threads that both saw null from each building a factory.
     */
    public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
        if (_el_expressionfactory == null) {
            synchronized (this) {
                if (_el_expressionfactory == null) {
                    // The factory comes from the JSP application context of this servlet's
                    // ServletContext, so getServletConfig must already return the initialised
                    // config when this runs.
                    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext())
                            .getExpressionFactory();
                }
            }
        }
        return _el_expressionfactory;
    }

    /**
     * Same double-checked pattern as the expression factory. releaseTag uses this manager to
     * release a handler that was not handed back to its pool.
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
     * Creates all thirteen pools from the servlet config. Every helper calls get on one of these
     * fields, so this must run before the first request; otherwise the first helper would fail on
     * a null pool.
     */
    public void _jspInit() {
        _jspx_tagPool_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_tsbapp_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_tsbapp_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_tsbapp_textarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_tsbapp_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_tsbapp_grid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_tsbapp_column_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_tsbapp_column_title = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_if = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_tsbapp_column = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool, letting each dispose of the handlers it still holds. The fields are not
     * cleared afterwards, so no request may run after this call.
     */
    public void _jspDestroy() {
        _jspx_tagPool_head.release();
        _jspx_tagPool_text.release();
        _jspx_tagPool_property.release();
        _jspx_tagPool_tsbapp_url.release();
        _jspx_tagPool_tsbapp_button.release();
        _jspx_tagPool_tsbapp_textarea.release();
        _jspx_tagPool_tsbapp_hidden.release();
        _jspx_tagPool_tsbapp_grid.release();
        _jspx_tagPool_tsbapp_column_hidden.release();
        _jspx_tagPool_tsbapp_column_title.release();
        _jspx_tagPool_s_if.release();
        _jspx_tagPool_s_else.release();
        _jspx_tagPool_tsbapp_column.release();
    }

    /**
     * Renders one request. Output goes through an 8192-byte buffer with auto-flush, so until the
     * first flush commits the response, an error can still discard what was written. Each helper
     * call that returns true means a tag ended the page; the method then returns without writing
     * the rest, and the finally block still hands the page context back.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {

        final javax.servlet.jsp.PageContext pageContext;
        javax.servlet.http.HttpSession session = null;
        final javax.servlet.ServletContext application;
        final javax.servlet.ServletConfig config;
        javax.servlet.jsp.JspWriter out = null;
        final java.lang.Object page = this;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;

        try {
            // Set before any writer is obtained, because the servlet API fixes the response
            // charset once getWriter has been called; setting it later would leave the UTF-8
            // markup in the default encoding.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments are: this servlet, no error page URL, session joined or created, an
            // 8192-byte buffer and auto-flush on. Because the session flag is true, the session
            // read from the page context below is a real session.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\n\n\n\n");

	String path = request.getContextPath();
	String basePath = request.getScheme() + "://" + request.getServerName() + ":"
			+ request.getServerPort() + path + "/";

            out.write("\n<html>\n\t<head>\n\t\t");
            // The head tag with extend "all" writes the head resources before the skin stylesheet
            // link. As with every helper here, a true result means SKIP_PAGE and the rest of the
            // page is dropped.
            if (_jspx_meth_head_0(_jspx_page_context))
                return;
            out.write("\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\n\t\t\thref=\"");
            // The stylesheet link is built from the context path, so it resolves whether the
            // application is deployed at the root or under a prefix.
            out.print(request.getContextPath());
            // The three s:text calls that follow fill JavaScript string constants with localized
            // messages: the popup title, the alert title and the alert text. Each message is
            // written between single quotes of a script literal.
            out.write("/vsm/atic/resource/skins/styles/backuptbar.css\">\n\t\t<script type=\"text/javascript\">\n\t\t\tvar CREATE_ITEM = '");
            if (_jspx_meth_text_0(_jspx_page_context))
                return;
            out.write("';\n\t\t\tvar TIP_INFO = '");
            if (_jspx_meth_text_1(_jspx_page_context))
                return;
            out.write("';\n\t\t\tvar TIP_ONLY_A_TYPE_CONFIG = '");
            if (_jspx_meth_text_2(_jspx_page_context))
                return;
            // choseMode gets the action's mode property as text. createLogic sends it as the mode
            // parameter and also copies it into the popup URL.
            out.write("';\n\t\t\tvar choseMode = '");
            if (_jspx_meth_property_0(_jspx_page_context))
                return;
            // url_0 writes the check address between the double quotes of the url variable, so
            // createLogic always posts to that one action.
            out.write("';\n\t\t\tfunction createLogic()\n\t\t\t{\n\t\t\t\tvar url = \"");
            if (_jspx_meth_url_0(_jspx_page_context))
                return;
            // Client flow: createLogic posts mode to the check URL with a 300000 ms (five-minute)
            // timeout. A response text of exactly "false" opens the item popup. Any other text,
            // including "true" or an empty body, shows the TIP_ONLY_A_TYPE_CONFIG alert instead.
            // On failure the visible message box is only hidden. Every branch hides a visible
            // LegoTag message box first, so a loading box does not stay over the popup or the
            // alert.
            out.write("\";\n\t\t\t\tLegoTag.Ajax.request({\n                    url : url,\n                    timeout : 300000,\n                    params : {\n                    \tmode : choseMode\n                    },\n                    success : function(action) {\n                        var result = action.responseText;\n                        if(result == \"false\") {\n        \t\t\t    \tif(LegoTag.Msg.isVisible()) {\n        \t\t\t\t\t\tLegoTag.Msg.hide();\n        \t\t\t\t \t}\n        \t\t\t    \tvar itemLogicRelationResultSave = '");
            if (_jspx_meth_property_1(_jspx_page_context))
                return;
            // Popup URL example: with choseMode "0" and itemLogicRelationResultSave "x", the
            // window opens WEB_ROOT_ABS_PATH +
            // "/atic/business/configMissFaultDefenseItem.do?mode=0&itemLogicRelationResultSave=x",
            // 1250 wide and 700 high, titled with CREATE_ITEM. WEB_ROOT_ABS_PATH is not declared
            // in this script, so it has to be a global defined elsewhere on the page by the time
            // the button is clicked.
            out.write("'\n                   \t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/configMissFaultDefenseItem.do?mode=\" + choseMode + \"&itemLogicRelationResultSave=\" + itemLogicRelationResultSave, \"cteateInfoItem\", \"title=\" + CREATE_ITEM + \",height=700, width=1250\", false);\n        \t\t\t    }\n                        else\n                       \t{\n                        \tif(LegoTag.Msg.isVisible()) {\n        \t\t\t\t\t\tLegoTag.Msg.hide();\n        \t\t\t\t \t}\n        \t\t\t    \tLegoTag.Msg.alert(TIP_INFO, TIP_ONLY_A_TYPE_CONFIG);\n                       \t}\n                    },\n                    failure : function(action) {\n                        if(LegoTag.Msg.isVisible()){\n\t\t                    LegoTag.Msg.hide();\n\t                    }\n                    }\n                });\n\t\t\t}\n\t\t</script>\n\t</head>\n\n\t<body style=\"overflow-y: auto\" >\n\t\t\t<table border=\"0\" class=\"tag-form-table\" width=\"\" height=\"\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t");
            // The create button sits in its own table above the scrolling container, so it stays
            // in view when the grid scrolls.
            if (_jspx_meth_tsbapp_button_0(_jspx_page_context))
                return;
            // The 580px container with vertical scrolling holds the relation text, the hidden
            // copy, the search form and the grid, in that order.
            out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t<div style='height:580px;overflow-y:auto;'>\n\t\t\t\n\t\t    ");
            out.write(" \n\t\t    <table width=\"100%\" class=\"tag-form-table\" style=\"padding:0px; margin: 0 \">\n\t\t\t<tr>\n\t\t\t\t<td class=\"t-f-label\" valign=\"top\">\n\t\t\t\t\t");
            // The label cell is built from two message keys: the relation label text, then a
            // localized colon.
            if (_jspx_meth_text_3(_jspx_page_context))
                return;
            out.write("\n\t\t\t\t\t");
            if (_jspx_meth_text_4(_jspx_page_context))
                return;
            out.write("\n\t\t\t\t</td>\n\t\t\t\t<td>\n\t\t\t\t\t");
            // Writes the read-only relation textarea beside the label.
            if (_jspx_meth_tsbapp_textarea_0(_jspx_page_context))
                return;
            out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t   </table>\n\t\t   \n\t\t   ");
// A table with display:none repeats itemLogicRelationResultSave inside a cell with the fixed id
// missFaultConfigItemResultOrigin. The value is therefore in the DOM, reachable by that id, while
// staying off screen.
out.write("\n\t\t\t<table width=\"100%\" class=\"tag-form-table\" style=\"padding:0px; margin: 0;display:none\">\n\t\t\t<tr>\n\t\t\t\t<td id=\"missFaultConfigItemResultOrigin\" >\n\t\t\t\t\t");
            if (_jspx_meth_property_2(_jspx_page_context))
                return;
            // The form posts to pagingDefenseKey.do under the current context path and submits
            // through LegoTag.validationForm. Its id searchForm is the name the grid's sortForm
            // attribute refers to, so renaming one requires renaming the other.
            out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t    </table>\n\t\t    \n\t\t    <form method=\"post\" autocomplete=\"off\" name=\"\" id=\"searchForm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/atic/business/pagingDefenseKey.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t\t<input type=\"hidden\" name=\"cfNameHF\" value=\"");
            // Writes the session attribute CFNMAE_S into cfNameHF. JspWriter.print(Object) uses
            // String.valueOf, so an absent attribute becomes the text "null" rather than an empty
            // value.
            out.print((java.lang.Object) request.getSession().getAttribute("CFNMAE_S"));
            out.write("\" />\n\t\t\t\t");
            // The hidden field named mode lives inside searchForm, so a submission of the form
            // carries the same mode the script uses.
            if (_jspx_meth_hidden_0(_jspx_page_context))
                return;
            out.write("\n\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchForm\" appendwinbtn=\"true\"></div>\n\t\t\t</form>\n\t\t    <table width=\"95%\" class=\"tag-form-table\" style=\"padding:0px; margin: 0 auto\">\n\t\t    <tr>\n\t\t    <td>\n\t\t        ");
            // The grid comes last inside the scrolling container; its closing markup is written
            // only if the grid helper returns false.
            if (_jspx_meth_tsbapp_grid_0(_jspx_page_context))
                return;
            out.write("\n            </td>\n            </tr>\n            </table>\n            \n\t\t\t\n\t\t</div>\n\t</body>\n</html>\n");
        } catch (java.lang.Throwable t) {
            // SkipPageException means a tag deliberately stopped the page, so it is swallowed
            // without output or error; any other throwable is reported.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    try {
                        // If part of the page already reached the client, the remaining buffer is
                        // flushed because it can no longer be withdrawn. Otherwise the buffer is
                        // cleared so the error output is not mixed with half-rendered markup. An
                        // IOException in this step is ignored so that the original throwable is
                        // still reported.
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (java.io.IOException e) {}
                // A null page context means getPageContext itself failed, so the throwable is
                // wrapped in a ServletException for the container; otherwise the page context
                // handles it.
                if (_jspx_page_context != null)
                    _jspx_page_context.handlePageException(t);
                else
                    throw new ServletException(t);
            }
        } finally {
            // Runs on every exit path, including the early returns after SKIP_PAGE, so each page
            // context taken from the factory is handed back.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Runs the lego head tag. Like every helper below, it follows one order: get from the pool,
     * set page context and parent, doStartTag, doEndTag, then reuse. doStartTag's result is not
     * inspected because this tag has no body here; only doEndTag decides whether the page goes on.
     */
    private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:head
        com.hs.lego.ui.tag.SwebHeadTag _jspx_th_tsbapp_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head
                .get(com.hs.lego.ui.tag.SwebHeadTag.class);
        // Stays false until the handler is back in the pool. The finally block passes it to
        // releaseTag, which releases a handler that was not reused, after SKIP_PAGE or an
        // exception, instead of leaving it in the pool half used.
        boolean _jspx_th_tsbapp_005fhead_005f0_reused = false;
        try {
            _jspx_th_tsbapp_005fhead_005f0.setPageContext(_jspx_page_context);
            // A null parent marks a top-level tag. Only helpers called from inside another tag's
            // body receive and set a parent.
            _jspx_th_tsbapp_005fhead_005f0.setParent(null);
            _jspx_th_tsbapp_005fhead_005f0.setExtend("all");
            int _jspx_eval_tsbapp_005fhead_005f0 = _jspx_th_tsbapp_005fhead_005f0.doStartTag();
            // On SKIP_PAGE the method returns true before reuse, so the reused flag stays false
            // and the finally block releases the handler.
            if (_jspx_th_tsbapp_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_head.reuse(_jspx_th_tsbapp_005fhead_005f0);
            _jspx_th_tsbapp_005fhead_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tsbapp_005fhead_005f0,
                    _jsp_getInstanceManager(), _jspx_th_tsbapp_005fhead_005f0_reused);
        }
        return false;
    }

    /**
     * Writes the message for key atic.bis.missFaultDefense.config.add into CREATE_ITEM. The button
     * label evaluates the same key through getText, so the button and the popup title show the
     * same text.
     */
    private boolean _jspx_meth_text_0(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_text_0_reused = false;
        try {
            _jspx_th_text_0.setPageContext(_jspx_page_context);
            _jspx_th_text_0.setParent(null);
            // A plain key, not a %{} expression, so every request looks up the same message.
            _jspx_th_text_0.setName("atic.bis.missFaultDefense.config.add");
            int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
            if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_text.reuse(_jspx_th_text_0);
            _jspx_th_text_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(),
                    _jspx_th_text_0_reused);
        }
        return false;
    }

    /**
     * Writes the message for atic.public.window.title.info as TIP_INFO, the title of the alert
     * shown when the check response is not "false".
     */
    private boolean _jspx_meth_text_1(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_text_1_reused = false;
        try {
            _jspx_th_text_1.setPageContext(_jspx_page_context);
            _jspx_th_text_1.setParent(null);
            _jspx_th_text_1.setName("atic.public.window.title.info");
            int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
            if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_text.reuse(_jspx_th_text_1);
            _jspx_th_text_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(),
                    _jspx_th_text_1_reused);
        }
        return false;
    }

    /**
     * Writes the message for atic.bis.missFaultDefense.other.type.exited as
     * TIP_ONLY_A_TYPE_CONFIG, the body of that alert.
     */
    private boolean _jspx_meth_text_2(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_text_2_reused = false;
        try {
            _jspx_th_text_2.setPageContext(_jspx_page_context);
            _jspx_th_text_2.setParent(null);
            _jspx_th_text_2.setName("atic.bis.missFaultDefense.other.type.exited");
            int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
            if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_text.reuse(_jspx_th_text_2);
            _jspx_th_text_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(),
                    _jspx_th_text_2_reused);
        }
        return false;
    }

    /**
     * Writes the value-stack property mode into choseMode. With a null mode and no default,
     * s:property writes nothing, so the script's mode becomes an empty string and the AJAX call
     * sends it empty.
     */
    private boolean _jspx_meth_property_0(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_property_0_reused = false;
        try {
            _jspx_th_property_0.setPageContext(_jspx_page_context);
            _jspx_th_property_0.setParent(null);
            _jspx_th_property_0.setValue("mode");
            int _jspx_eval_property_0 = _jspx_th_property_0.doStartTag();
            if (_jspx_th_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_property.reuse(_jspx_th_property_0);
            _jspx_th_property_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_0, _jsp_getInstanceManager(),
                    _jspx_th_property_0_reused);
        }
        return false;
    }

    /**
     * Builds the check address /atic/business/checkDefenseKeyHasData.do. Because the value starts
     * with a slash, URLTag prefixes the context path. With includeParams none, the current
     * request's query parameters are left out, so only the mode in the AJAX params reaches the
     * check.
     */
    private boolean _jspx_meth_url_0(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_tsbapp_url.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_url_0_reused = false;
        try {
            _jspx_th_url_0.setPageContext(_jspx_page_context);
            _jspx_th_url_0.setParent(null);
            _jspx_th_url_0.setIncludeParams("none");
            _jspx_th_url_0.setValue("/atic/business/checkDefenseKeyHasData.do");
            int _jspx_eval_url_0 = _jspx_th_url_0.doStartTag();
            if (_jspx_th_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_url.reuse(_jspx_th_url_0);
            _jspx_th_url_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_0, _jsp_getInstanceManager(),
                    _jspx_th_url_0_reused);
        }
        return false;
    }

    /**
     * Writes itemLogicRelationResultSave into the script variable that the success branch appends
     * to the popup URL.
     */
    private boolean _jspx_meth_property_1(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_property_1_reused = false;
        try {
            _jspx_th_property_1.setPageContext(_jspx_page_context);
            _jspx_th_property_1.setParent(null);
            _jspx_th_property_1.setValue("itemLogicRelationResultSave");
            int _jspx_eval_property_1 = _jspx_th_property_1.doStartTag();
            if (_jspx_th_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_property.reuse(_jspx_th_property_1);
            _jspx_th_property_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_1, _jsp_getInstanceManager(),
                    _jspx_th_property_1_reused);
        }
        return false;
    }

    /**
     * Renders the create button. needAuth names the permission key
     * atic.bis.missFaultDefense.create, the label is a %{} expression evaluated against the value
     * stack, and clicking calls createLogic from the head script. The id defense_btncreate gives
     * page scripts a fixed handle, and iconCls picks the add icon class.
     */
    private boolean _jspx_meth_tsbapp_button_0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_tsbapp_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_tsbapp_button
                .get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_tsbapp_005fbutton_005f0_reused = false;
        try {
            _jspx_th_tsbapp_005fbutton_005f0.setPageContext(_jspx_page_context);
            _jspx_th_tsbapp_005fbutton_005f0.setParent(null);
            _jspx_th_tsbapp_005fbutton_005f0.setNeedAuth("atic.bis.missFaultDefense.create");
            // The label reuses the key of CREATE_ITEM, so changing one key without the other makes
            // the button and the popup title disagree.
            _jspx_th_tsbapp_005fbutton_005f0.setValue("%{getText('atic.bis.missFaultDefense.config.add')}");
            _jspx_th_tsbapp_005fbutton_005f0.setOnclick("createLogic()");
            _jspx_th_tsbapp_005fbutton_005f0.setId("defense_btncreate");
            _jspx_th_tsbapp_005fbutton_005f0.setIconCls("x-tbar-add");
            int _jspx_eval_tsbapp_005fbutton_005f0 = _jspx_th_tsbapp_005fbutton_005f0.doStartTag();
            if (_jspx_th_tsbapp_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_button.reuse(_jspx_th_tsbapp_005fbutton_005f0);
            _jspx_th_tsbapp_005fbutton_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tsbapp_005fbutton_005f0,
                    _jsp_getInstanceManager(), _jspx_th_tsbapp_005fbutton_005f0_reused);
        }
        return false;
    }

    /**
     * Writes the label text for key atic.bis.missFaultDefense.config.logic.item.relative in the
     * top-aligned label cell.
     */
    private boolean _jspx_meth_text_3(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_text_3_reused = false;
        try {
            _jspx_th_text_3.setPageContext(_jspx_page_context);
            _jspx_th_text_3.setParent(null);
            _jspx_th_text_3.setName("atic.bis.missFaultDefense.config.logic.item.relative");
            int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
            if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_text.reuse(_jspx_th_text_3);
            _jspx_th_text_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(),
                    _jspx_th_text_3_reused);
        }
        return false;
    }

    /**
     * Writes the localized colon after the label, which keeps punctuation in the message bundle
     * rather than in the markup.
     */
    private boolean _jspx_meth_text_4(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_text_4_reused = false;
        try {
            _jspx_th_text_4.setPageContext(_jspx_page_context);
            _jspx_th_text_4.setParent(null);
            _jspx_th_text_4.setName("atic.public.punctuation.colon");
            int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
            if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_text.reuse(_jspx_th_text_4);
            _jspx_th_text_4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(),
                    _jspx_th_text_4_reused);
        }
        return false;
    }

    /**
     * Renders a read-only textarea named itemLogicRelationResult, 450px by 60px with maxlength
     * 255. It is written before searchForm opens, so submitting that form does not send it.
     */
    private boolean _jspx_meth_tsbapp_textarea_0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:textarea
        com.hs.lego.ui.tag.TextAreaTag _jspx_th_tsbapp_005ftextarea_005f0 = (com.hs.lego.ui.tag.TextAreaTag) _jspx_tagPool_tsbapp_textarea
                .get(com.hs.lego.ui.tag.TextAreaTag.class);
        boolean _jspx_th_tsbapp_005ftextarea_005f0_reused = false;
        try {
            _jspx_th_tsbapp_005ftextarea_005f0.setPageContext(_jspx_page_context);
            _jspx_th_tsbapp_005ftextarea_005f0.setParent(null);
            _jspx_th_tsbapp_005ftextarea_005f0.setId("");
            _jspx_th_tsbapp_005ftextarea_005f0.setMaxlength("255");
            _jspx_th_tsbapp_005ftextarea_005f0.setReadonly("true");
            _jspx_th_tsbapp_005ftextarea_005f0.setHeight("60px");
            _jspx_th_tsbapp_005ftextarea_005f0.setWidth("450px");
            _jspx_th_tsbapp_005ftextarea_005f0.setName("itemLogicRelationResult");
            int _jspx_eval_tsbapp_005ftextarea_005f0 = _jspx_th_tsbapp_005ftextarea_005f0.doStartTag();
            if (_jspx_th_tsbapp_005ftextarea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_textarea.reuse(_jspx_th_tsbapp_005ftextarea_005f0);
            _jspx_th_tsbapp_005ftextarea_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tsbapp_005ftextarea_005f0,
                    _jsp_getInstanceManager(), _jspx_th_tsbapp_005ftextarea_005f0_reused);
        }
        return false;
    }

    /**
     * Writes itemLogicRelationResultSave a second time, into the hidden cell. It reads the same
     * property as the script variable, so the two copies agree within one response.
     */
    private boolean _jspx_meth_property_2(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_property_2_reused = false;
        try {
            _jspx_th_property_2.setPageContext(_jspx_page_context);
            _jspx_th_property_2.setParent(null);
            _jspx_th_property_2.setValue("itemLogicRelationResultSave");
            int _jspx_eval_property_2 = _jspx_th_property_2.doStartTag();
            if (_jspx_th_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_property.reuse(_jspx_th_property_2);
            _jspx_th_property_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_2, _jsp_getInstanceManager(),
                    _jspx_th_property_2_reused);
        }
        return false;
    }

    /**
     * Renders the hidden mode input of searchForm. Struts fills a hidden field's value from the
     * value stack by its name, so it shows the same mode as choseMode.
     */
    private boolean _jspx_meth_hidden_0(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:hidden
        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_tsbapp_hidden
                .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        boolean _jspx_th_hidden_0_reused = false;
        try {
            _jspx_th_hidden_0.setPageContext(_jspx_page_context);
            _jspx_th_hidden_0.setParent(null);
            _jspx_th_hidden_0.setName("mode");
            int _jspx_eval_hidden_0 = _jspx_th_hidden_0.doStartTag();
            if (_jspx_th_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_hidden.reuse(_jspx_th_hidden_0);
            _jspx_th_hidden_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hidden_0, _jsp_getInstanceManager(),
                    _jspx_th_hidden_0_reused);
        }
        return false;
    }

    /**
     * Renders the grid over the list streamMonitorRuleConditionForms. It exposes the iteration
     * status as st, which the relation column's first-row test reads, and ties sorting to
     * searchForm. The body writes three hidden fields and then six columns, five of them visible.
     */
    private boolean _jspx_meth_tsbapp_grid_0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:grid
        com.hs.lego.tags.tag.GridTag _jspx_th_tsbapp_005fgrid_005f0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_tsbapp_grid
                .get(com.hs.lego.tags.tag.GridTag.class);
        boolean _jspx_th_tsbapp_005fgrid_005f0_reused = false;
        try {
            _jspx_th_tsbapp_005fgrid_005f0.setPageContext(_jspx_page_context);
            _jspx_th_tsbapp_005fgrid_005f0.setParent(null);
            _jspx_th_tsbapp_005fgrid_005f0.setId("configure");
            // The list is named here and evaluated by the grid tag; each nested %{...} expression
            // such as %{groupId} then reads a property of the current element.
            _jspx_th_tsbapp_005fgrid_005f0.setList("streamMonitorRuleConditionForms");
            // The status name st must match the #st in the relation column's s:if test; renaming
            // one without the other breaks the first-row check.
            _jspx_th_tsbapp_005fgrid_005f0.setStatus("st");
            _jspx_th_tsbapp_005fgrid_005f0.setSortForm("searchForm");
            int _jspx_eval_tsbapp_005fgrid_005f0 = _jspx_th_tsbapp_005fgrid_005f0.doStartTag();
            // SKIP_BODY skips the whole body, and EVAL_BODY_INCLUDE writes straight to the current
            // writer. Any other start result buffers: pushBody gives a BodyContent that the tag
            // reads, and popBody after the loop restores the outer writer so later markup is not
            // captured.
            if (_jspx_eval_tsbapp_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_tsbapp_005fgrid_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_tsbapp_005fgrid_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_tsbapp_005fgrid_005f0.doInitBody();
                }
                // The call order fixes the order of fields and columns: the hidden pageSize, start
                // and total first, then hidden conditionId, group, relation, item, comparison and
                // value.
                do {
                    out.write("\n\t\t\t\t");
                    // Each nested helper receives the grid handler so it can set it as parent. A
                    // true result ends the page straight away, skipping popBody and doEndTag.
                    if (_jspx_meth_hidden_1(_jspx_th_tsbapp_005fgrid_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_hidden_2(_jspx_th_tsbapp_005fgrid_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_hidden_3(_jspx_th_tsbapp_005fgrid_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_column_hidden_0(_jspx_th_tsbapp_005fgrid_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_column_title_0(_jspx_th_tsbapp_005fgrid_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_column_title_1(_jspx_th_tsbapp_005fgrid_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_column_title_2(_jspx_th_tsbapp_005fgrid_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_column_0(_jspx_th_tsbapp_005fgrid_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_column_title_3(_jspx_th_tsbapp_005fgrid_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\n\t\t\t");
                    // EVAL_BODY_AGAIN runs the body once more into the same buffered writer; any
                    // other result ends the loop.
                    int evalDoAfterBody = _jspx_th_tsbapp_005fgrid_005f0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_tsbapp_005fgrid_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            // doEndTag runs only after the outer writer is restored, so whatever it writes goes to
            // the page rather than into the body buffer.
            if (_jspx_th_tsbapp_005fgrid_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_grid.reuse(_jspx_th_tsbapp_005fgrid_005f0);
            _jspx_th_tsbapp_005fgrid_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tsbapp_005fgrid_005f0,
                    _jsp_getInstanceManager(), _jspx_th_tsbapp_005fgrid_005f0_reused);
        }
        return false;
    }

    /**
     * Renders the hidden pageSize field inside the grid body, parented to the grid; together with
     * start and total it carries paging state in the grid markup.
     */
    private boolean _jspx_meth_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fgrid_005f0,
                                        javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:hidden
        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_tsbapp_hidden
                .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        boolean _jspx_th_hidden_1_reused = false;
        try {
            _jspx_th_hidden_1.setPageContext(_jspx_page_context);
            _jspx_th_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fgrid_005f0);
            _jspx_th_hidden_1.setName("pageSize");
            int _jspx_eval_hidden_1 = _jspx_th_hidden_1.doStartTag();
            if (_jspx_th_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_hidden.reuse(_jspx_th_hidden_1);
            _jspx_th_hidden_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hidden_1, _jsp_getInstanceManager(),
                    _jspx_th_hidden_1_reused);
        }
        return false;
    }

    /**
     * Renders the hidden start field, in the same pool and with the same grid parent as pageSize.
     */
    private boolean _jspx_meth_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fgrid_005f0,
                                        javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:hidden
        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_tsbapp_hidden
                .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        boolean _jspx_th_hidden_2_reused = false;
        try {
            _jspx_th_hidden_2.setPageContext(_jspx_page_context);
            _jspx_th_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fgrid_005f0);
            _jspx_th_hidden_2.setName("start");
            int _jspx_eval_hidden_2 = _jspx_th_hidden_2.doStartTag();
            if (_jspx_th_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_hidden.reuse(_jspx_th_hidden_2);
            _jspx_th_hidden_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hidden_2, _jsp_getInstanceManager(),
                    _jspx_th_hidden_2_reused);
        }
        return false;
    }

    /**
     * Renders the hidden total field, the last of the three hidden paging fields before the
     * columns.
     */
    private boolean _jspx_meth_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fgrid_005f0,
                                        javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:hidden
        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_tsbapp_hidden
                .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        boolean _jspx_th_hidden_3_reused = false;
        try {
            _jspx_th_hidden_3.setPageContext(_jspx_page_context);
            _jspx_th_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fgrid_005f0);
            _jspx_th_hidden_3.setName("total");
            int _jspx_eval_hidden_3 = _jspx_th_hidden_3.doStartTag();
            if (_jspx_th_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_hidden.reuse(_jspx_th_hidden_3);
            _jspx_th_hidden_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hidden_3, _jsp_getInstanceManager(),
                    _jspx_th_hidden_3_reused);
        }
        return false;
    }

    /**
     * Renders a hidden column whose value is each row's conditionId. Its body is only whitespace,
     * so the loop writes just a newline and tabs before doAfterBody decides whether to repeat.
     */
    private boolean _jspx_meth_column_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fgrid_005f0,
                                               javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_tsbapp_005fcolumn_005fhidden_005f0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tsbapp_column_hidden
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_tsbapp_005fcolumn_005fhidden_005f0_reused = false;
        try {
            _jspx_th_tsbapp_005fcolumn_005fhidden_005f0.setPageContext(_jspx_page_context);
            _jspx_th_tsbapp_005fcolumn_005fhidden_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fgrid_005f0);
            _jspx_th_tsbapp_005fcolumn_005fhidden_005f0.setName("conditionId");
            _jspx_th_tsbapp_005fcolumn_005fhidden_005f0.setHidden("true");
            // The %{} value is evaluated per row, so each row carries its own conditionId even
            // though the column is not shown.
            _jspx_th_tsbapp_005fcolumn_005fhidden_005f0.setValue("%{conditionId}");
            int _jspx_eval_tsbapp_005fcolumn_005fhidden_005f0 = _jspx_th_tsbapp_005fcolumn_005fhidden_005f0.doStartTag();
            if (_jspx_eval_tsbapp_005fcolumn_005fhidden_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_tsbapp_005fcolumn_005fhidden_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_tsbapp_005fcolumn_005fhidden_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_tsbapp_005fcolumn_005fhidden_005f0.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_tsbapp_005fcolumn_005fhidden_005f0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_tsbapp_005fcolumn_005fhidden_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_tsbapp_005fcolumn_005fhidden_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_column_hidden.reuse(_jspx_th_tsbapp_005fcolumn_005fhidden_005f0);
            _jspx_th_tsbapp_005fcolumn_005fhidden_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tsbapp_005fcolumn_005fhidden_005f0,
                    _jsp_getInstanceManager(), _jspx_th_tsbapp_005fcolumn_005fhidden_005f0_reused);
        }
        return false;
    }

    /**
     * Renders the group column, 14% wide, with groupId as both tooltip title and value. The header
     * comes from key atic.bis.missFaultDefense.config.logic.group, and the body prints groupId
     * through s:property.
     */
    private boolean _jspx_meth_column_title_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fgrid_005f0,
                                              javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tsbapp_column_title
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_tsbapp_005fcolumn_005ftitle_005f0_reused = false;
        try {
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.setPageContext(_jspx_page_context);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fgrid_005f0);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.setWidth("14%");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.setName("groupId");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.setTitle("%{groupId}");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.setValue("%{groupId}");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.setHead("%{getText(\"atic.bis.missFaultDefense.config.logic.group\")}");
            int _jspx_eval_tsbapp_005fcolumn_005ftitle_005f0 = _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.doStartTag();
            if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t   ");
                    if (_jspx_meth_property_3(_jspx_th_tsbapp_005fcolumn_005ftitle_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_tsbapp_005fcolumn_005ftitle_005f0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_tsbapp_005fcolumn_005ftitle_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_column_title.reuse(_jspx_th_tsbapp_005fcolumn_005ftitle_005f0);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tsbapp_005fcolumn_005ftitle_005f0,
                    _jsp_getInstanceManager(), _jspx_th_tsbapp_005fcolumn_005ftitle_005f0_reused);
        }
        return false;
    }

    /**
     * Writes the row's groupId as the cell text. Its parent is the column handler, not the grid,
     * so the property resolves while that column is rendering.
     */
    private boolean _jspx_meth_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f0,
                                          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_property_3_reused = false;
        try {
            _jspx_th_property_3.setPageContext(_jspx_page_context);
            _jspx_th_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fcolumn_005ftitle_005f0);
            _jspx_th_property_3.setValue("groupId");
            int _jspx_eval_property_3 = _jspx_th_property_3.doStartTag();
            if (_jspx_th_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_property.reuse(_jspx_th_property_3);
            _jspx_th_property_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_3, _jsp_getInstanceManager(),
                    _jspx_th_property_3_reused);
        }
        return false;
    }

    /**
     * Renders the relation column, 18% wide. Its body holds an s:if/s:else pair: the first row
     * (st.index 0) gets a blank cell, and later rows print logicOperator. Example: rows whose
     * logicOperator values are A, B and C show blank, B and C.
     */
    private boolean _jspx_meth_column_title_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fgrid_005f0,
                                              javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tsbapp_column_title
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_tsbapp_005fcolumn_005ftitle_005f1_reused = false;
        try {
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.setPageContext(_jspx_page_context);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fgrid_005f0);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.setWidth("18%");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.setName("logicOperator");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.setTitle("%{logicOperator}");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.setValue("%{logicOperator}");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.setHead("%{getText(\"atic.bis.missFaultDefense.config.relative\")}");
            int _jspx_eval_tsbapp_005fcolumn_005ftitle_005f1 = _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.doStartTag();
            if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t   ");
                    // The if must run before the else. A Struts s:else reads the answer stored by
                    // the s:if just before it under the same parent and shows its body only when
                    // that test was false.
                    if (_jspx_meth_s_if_0(_jspx_th_tsbapp_005fcolumn_005ftitle_005f1, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t   ");
                    if (_jspx_meth_s_else_0(_jspx_th_tsbapp_005fcolumn_005ftitle_005f1, _jspx_page_context))
                        return true;
                    out.write(" \n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_tsbapp_005fcolumn_005ftitle_005f1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_tsbapp_005fcolumn_005ftitle_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_column_title.reuse(_jspx_th_tsbapp_005fcolumn_005ftitle_005f1);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tsbapp_005fcolumn_005ftitle_005f1,
                    _jsp_getInstanceManager(), _jspx_th_tsbapp_005fcolumn_005ftitle_005f1_reused);
        }
        return false;
    }

    /**
     * The test #st.index==0 reads the grid's status object by its st name, and index counts from
     * 0. The true branch's body is whitespace only, so the first row prints nothing visible.
     */
    private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f1,
                                      javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:if
        org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
        boolean _jspx_th_s_if_0_reused = false;
        try {
            _jspx_th_s_if_0.setPageContext(_jspx_page_context);
            _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fcolumn_005ftitle_005f1);
            _jspx_th_s_if_0.setTest("#st.index==0");
            int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
            if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_if_0.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t   ");
                    int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_if.reuse(_jspx_th_s_if_0);
            _jspx_th_s_if_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(),
                    _jspx_th_s_if_0_reused);
        }
        return false;
    }

    /**
     * Renders the else branch of the first-row test, which runs for every row from index 1 on and
     * prints that row's logicOperator.
     */
    private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f1,
                                        javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:else
        org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else
                .get(org.apache.struts2.views.jsp.ElseTag.class);
        boolean _jspx_th_s_else_0_reused = false;
        try {
            _jspx_th_s_else_0.setPageContext(_jspx_page_context);
            _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fcolumn_005ftitle_005f1);
            int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
            if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_else_0.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t   ");
                    if (_jspx_meth_property_4(_jspx_th_s_else_0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t   ");
                    int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
            _jspx_th_s_else_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(),
                    _jspx_th_s_else_0_reused);
        }
        return false;
    }

    /**
     * Writes logicOperator for the current row. It is parented to the s:else handler because it
     * sits inside that branch's body.
     */
    private boolean _jspx_meth_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0,
                                          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_property_4_reused = false;
        try {
            _jspx_th_property_4.setPageContext(_jspx_page_context);
            _jspx_th_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
            _jspx_th_property_4.setValue("logicOperator");
            int _jspx_eval_property_4 = _jspx_th_property_4.doStartTag();
            if (_jspx_th_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_property.reuse(_jspx_th_property_4);
            _jspx_th_property_4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_4, _jsp_getInstanceManager(),
                    _jspx_th_property_4_reused);
        }
        return false;
    }

    /**
     * Renders the item column, 35% wide. Both the title expression and the body choose a message
     * key by mode: mode 0 uses prefix atic.bis.missFaultDefense.miss., and any other mode uses
     * atic.bis.missFaultDefense.fault., followed by measureName. Example: mode 0 and measureName
     * m1 give atic.bis.missFaultDefense.miss.m1; mode 1 gives atic.bis.missFaultDefense.fault.m1.
     */
    private boolean _jspx_meth_column_title_2(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fgrid_005f0,
                                              javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tsbapp_column_title
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_tsbapp_005fcolumn_005ftitle_005f2_reused = false;
        try {
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.setPageContext(_jspx_page_context);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fgrid_005f0);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.setWidth("35%");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.setName("measureName");
            // The title is computed with a ternary over the same two prefixes as the body's
            // if/else, so the tooltip and the cell text name the same message. Changing one prefix
            // means changing both places.
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.setTitle("%{0==mode?getText('atic.bis.missFaultDefense.miss.'+measureName):getText('atic.bis.missFaultDefense.fault.'+measureName)}");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.setValue("%{measureName}");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.setHead("%{getText(\"atic.bis.missFaultDefense.config.item\")}");
            int _jspx_eval_tsbapp_005fcolumn_005ftitle_005f2 = _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.doStartTag();
            if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t\t");
                    if (_jspx_meth_s_if_1(_jspx_th_tsbapp_005fcolumn_005ftitle_005f2, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t");
                    if (_jspx_meth_s_else_1(_jspx_th_tsbapp_005fcolumn_005ftitle_005f2, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_tsbapp_005fcolumn_005ftitle_005f2.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_tsbapp_005fcolumn_005ftitle_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_column_title.reuse(_jspx_th_tsbapp_005fcolumn_005ftitle_005f2);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tsbapp_005fcolumn_005ftitle_005f2,
                    _jsp_getInstanceManager(), _jspx_th_tsbapp_005fcolumn_005ftitle_005f2_reused);
        }
        return false;
    }

    /**
     * Runs the mode==0 branch of the item column and writes the miss-prefixed message.
     */
    private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f2,
                                      javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:if
        org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
        boolean _jspx_th_s_if_1_reused = false;
        try {
            _jspx_th_s_if_1.setPageContext(_jspx_page_context);
            _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fcolumn_005ftitle_005f2);
            // Compares the action's mode with 0 through OGNL, the same comparison the title makes
            // with 0==mode, so both choose the same branch for any given mode.
            _jspx_th_s_if_1.setTest("mode==0");
            int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
            if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_if_1.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t");
                    if (_jspx_meth_text_5(_jspx_th_s_if_1, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_if.reuse(_jspx_th_s_if_1);
            _jspx_th_s_if_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(),
                    _jspx_th_s_if_1_reused);
        }
        return false;
    }

    /**
     * Writes the message whose key is built per row. The %{} name is evaluated against the current
     * element before lookup, so each row gets its own key.
     */
    private boolean _jspx_meth_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_text_5_reused = false;
        try {
            _jspx_th_text_5.setPageContext(_jspx_page_context);
            _jspx_th_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
            _jspx_th_text_5.setName("%{'atic.bis.missFaultDefense.miss.'+measureName}");
            int _jspx_eval_text_5 = _jspx_th_text_5.doStartTag();
            if (_jspx_th_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_text.reuse(_jspx_th_text_5);
            _jspx_th_text_5_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(),
                    _jspx_th_text_5_reused);
        }
        return false;
    }

    /**
     * Renders the else branch of the mode test, taken when mode is not 0, which writes the
     * fault-prefixed message.
     */
    private boolean _jspx_meth_s_else_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f2,
                                        javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:else
        org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else
                .get(org.apache.struts2.views.jsp.ElseTag.class);
        boolean _jspx_th_s_else_1_reused = false;
        try {
            _jspx_th_s_else_1.setPageContext(_jspx_page_context);
            _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fcolumn_005ftitle_005f2);
            int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
            if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_else_1.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t");
                    if (_jspx_meth_text_6(_jspx_th_s_else_1, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
            _jspx_th_s_else_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1, _jsp_getInstanceManager(),
                    _jspx_th_s_else_1_reused);
        }
        return false;
    }

    /**
     * Writes the message for the fault prefix plus measureName. For measureName m1 the key is
     * atic.bis.missFaultDefense.fault.m1.
     */
    private boolean _jspx_meth_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_text_6_reused = false;
        try {
            _jspx_th_text_6.setPageContext(_jspx_page_context);
            _jspx_th_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
            _jspx_th_text_6.setName("%{'atic.bis.missFaultDefense.fault.'+measureName}");
            int _jspx_eval_text_6 = _jspx_th_text_6.doStartTag();
            if (_jspx_th_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_text.reuse(_jspx_th_text_6);
            _jspx_th_text_6_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_6, _jsp_getInstanceManager(),
                    _jspx_th_text_6_reused);
        }
        return false;
    }

    /**
     * Renders the comparison column, 14% wide. The value attribute is operator, but the cell body
     * shows operatorString, or "--" when measureName is one of the nine names listed in the s:if
     * test.
     */
    private boolean _jspx_meth_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fgrid_005f0,
                                        javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_tsbapp_005fcolumn_005f0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tsbapp_column
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_tsbapp_005fcolumn_005f0_reused = false;
        try {
            _jspx_th_tsbapp_005fcolumn_005f0.setPageContext(_jspx_page_context);
            _jspx_th_tsbapp_005fcolumn_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fgrid_005f0);
            _jspx_th_tsbapp_005fcolumn_005f0.setWidth("14%");
            _jspx_th_tsbapp_005fcolumn_005f0.setName("operator");
            _jspx_th_tsbapp_005fcolumn_005f0.setValue("%{operator}");
            _jspx_th_tsbapp_005fcolumn_005f0.setHead("%{getText(\"atic.bis.missFaultDefense.config.compare.char\")}");
            int _jspx_eval_tsbapp_005fcolumn_005f0 = _jspx_th_tsbapp_005fcolumn_005f0.doStartTag();
            if (_jspx_eval_tsbapp_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_tsbapp_005fcolumn_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_tsbapp_005fcolumn_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_tsbapp_005fcolumn_005f0.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t");
                    if (_jspx_meth_s_if_2(_jspx_th_tsbapp_005fcolumn_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t");
                    if (_jspx_meth_s_else_2(_jspx_th_tsbapp_005fcolumn_005f0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_tsbapp_005fcolumn_005f0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_tsbapp_005fcolumn_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_tsbapp_005fcolumn_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_column.reuse(_jspx_th_tsbapp_005fcolumn_005f0);
            _jspx_th_tsbapp_005fcolumn_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tsbapp_005fcolumn_005f0,
                    _jsp_getInstanceManager(), _jspx_th_tsbapp_005fcolumn_005f0_reused);
        }
        return false;
    }

    /**
     * Writes "--" in place of the comparison when measureName matches one of the listed names.
     */
    private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fcolumn_005f0,
                                      javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:if
        org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
        boolean _jspx_th_s_if_2_reused = false;
        try {
            _jspx_th_s_if_2.setPageContext(_jspx_page_context);
            _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fcolumn_005f0);
            // The test checks nine fixed names, five attackTypeSet_ and four blackTypeSet_
            // entries. The value column repeats the same list, and the two must change together,
            // or a row would show "--" in one column and a real entry in the other.
            _jspx_th_s_if_2.setTest("measureName=='attackTypeSet_11' || measureName=='attackTypeSet_45' || measureName=='attackTypeSet_27' || measureName=='attackTypeSet_10' || measureName=='attackTypeSet_19' || measureName=='blackTypeSet_15' || measureName=='blackTypeSet_23' || measureName=='blackTypeSet_24' || measureName=='blackTypeSet_5'");
            int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
            if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_if_2.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t\t--\n\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_if.reuse(_jspx_th_s_if_2);
            _jspx_th_s_if_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(),
                    _jspx_th_s_if_2_reused);
        }
        return false;
    }

    /**
     * Renders the else branch for every other measureName, which prints operatorString.
     */
    private boolean _jspx_meth_s_else_2(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fcolumn_005f0,
                                        javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:else
        org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_2 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else
                .get(org.apache.struts2.views.jsp.ElseTag.class);
        boolean _jspx_th_s_else_2_reused = false;
        try {
            _jspx_th_s_else_2.setPageContext(_jspx_page_context);
            _jspx_th_s_else_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fcolumn_005f0);
            int _jspx_eval_s_else_2 = _jspx_th_s_else_2.doStartTag();
            if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_else_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_else_2.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t\t");
                    if (_jspx_meth_property_5(_jspx_th_s_else_2, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_else_2.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_s_else_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_else.reuse(_jspx_th_s_else_2);
            _jspx_th_s_else_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_2, _jsp_getInstanceManager(),
                    _jspx_th_s_else_2_reused);
        }
        return false;
    }

    /**
     * Writes operatorString, a different property from the column's value attribute operator.
     */
    private boolean _jspx_meth_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_2,
                                          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_property_5_reused = false;
        try {
            _jspx_th_property_5.setPageContext(_jspx_page_context);
            _jspx_th_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_2);
            _jspx_th_property_5.setValue("operatorString");
            int _jspx_eval_property_5 = _jspx_th_property_5.doStartTag();
            if (_jspx_th_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_property.reuse(_jspx_th_property_5);
            _jspx_th_property_5_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_5, _jsp_getInstanceManager(),
                    _jspx_th_property_5_reused);
        }
        return false;
    }

    /**
     * Renders the value column, 17% wide. For the listed names it shows "--"; otherwise it shows
     * targetValue followed by a percent sign, so targetValue 30 renders as 30%. The tooltip title
     * is always the plain targetValue.
     */
    private boolean _jspx_meth_column_title_3(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fgrid_005f0,
                                              javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tsbapp_column_title
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_tsbapp_005fcolumn_005ftitle_005f3_reused = false;
        try {
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.setPageContext(_jspx_page_context);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fgrid_005f0);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.setWidth("17%");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.setName("targetValue");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.setTitle("%{targetValue}");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.setValue("%{targetValue}");
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.setHead("%{getText(\"atic.bis.missFaultDefense.config.variety\")}");
            int _jspx_eval_tsbapp_005fcolumn_005ftitle_005f3 = _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.doStartTag();
            if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t");
                    if (_jspx_meth_s_if_3(_jspx_th_tsbapp_005fcolumn_005ftitle_005f3, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t");
                    if (_jspx_meth_s_else_3(_jspx_th_tsbapp_005fcolumn_005ftitle_005f3, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_tsbapp_005fcolumn_005ftitle_005f3.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_tsbapp_005fcolumn_005ftitle_005f3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_tsbapp_005fcolumn_005ftitle_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_tsbapp_column_title.reuse(_jspx_th_tsbapp_005fcolumn_005ftitle_005f3);
            _jspx_th_tsbapp_005fcolumn_005ftitle_005f3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tsbapp_005fcolumn_005ftitle_005f3,
                    _jsp_getInstanceManager(), _jspx_th_tsbapp_005fcolumn_005ftitle_005f3_reused);
        }
        return false;
    }

    /**
     * Writes "--" for the listed names, so those rows show no percentage.
     */
    private boolean _jspx_meth_s_if_3(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f3,
                                      javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:if
        org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
        boolean _jspx_th_s_if_3_reused = false;
        try {
            _jspx_th_s_if_3.setPageContext(_jspx_page_context);
            _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fcolumn_005ftitle_005f3);
            // This is the same nine-name list as the comparison column's test, kept identical so
            // both columns switch to "--" for the same rows.
            _jspx_th_s_if_3.setTest("measureName=='attackTypeSet_11' || measureName=='attackTypeSet_45' || measureName=='attackTypeSet_27' || measureName=='attackTypeSet_10' || measureName=='attackTypeSet_19' || measureName=='blackTypeSet_15' || measureName=='blackTypeSet_23' || measureName=='blackTypeSet_24' || measureName=='blackTypeSet_5'");
            int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
            if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_if_3.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t\t--\n\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_if.reuse(_jspx_th_s_if_3);
            _jspx_th_s_if_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(),
                    _jspx_th_s_if_3_reused);
        }
        return false;
    }

    /**
     * Renders the else branch, which writes targetValue and a literal percent sign.
     */
    private boolean _jspx_meth_s_else_3(javax.servlet.jsp.tagext.JspTag _jspx_th_tsbapp_005fcolumn_005ftitle_005f3,
                                        javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:else
        org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_3 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else
                .get(org.apache.struts2.views.jsp.ElseTag.class);
        boolean _jspx_th_s_else_3_reused = false;
        try {
            _jspx_th_s_else_3.setPageContext(_jspx_page_context);
            _jspx_th_s_else_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tsbapp_005fcolumn_005ftitle_005f3);
            int _jspx_eval_s_else_3 = _jspx_th_s_else_3.doStartTag();
            if (_jspx_eval_s_else_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_else_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_s_else_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_s_else_3.doInitBody();
                }
                do {
                    out.write("\n\t\t\t\t\t\t");
                    if (_jspx_meth_property_6(_jspx_th_s_else_3, _jspx_page_context))
                        return true;
                    // The percent sign is literal text after the property, so it follows whatever
                    // targetValue prints; an empty or null targetValue leaves a lone "%".
                    out.write("%\n\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_else_3.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_else_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_s_else_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_else.reuse(_jspx_th_s_else_3);
            _jspx_th_s_else_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_3, _jsp_getInstanceManager(),
                    _jspx_th_s_else_3_reused);
        }
        return false;
    }

    /**
     * Writes targetValue for the current row inside the else branch, directly before the literal
     * percent sign.
     */
    private boolean _jspx_meth_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_3,
                                          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_property_6_reused = false;
        try {
            _jspx_th_property_6.setPageContext(_jspx_page_context);
            _jspx_th_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_3);
            _jspx_th_property_6.setValue("targetValue");
            int _jspx_eval_property_6 = _jspx_th_property_6.doStartTag();
            if (_jspx_th_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_property.reuse(_jspx_th_property_6);
            _jspx_th_property_6_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_6, _jsp_getInstanceManager(),
                    _jspx_th_property_6_reused);
        }
        return false;
    }
}
