/*
 * Renders the report download list page as HTML: a panel holding a toolbar with a bulk delete
 * button and a search form, a second form that posts back to the list action, a grid of report
 * rows with download and delete links per row, and a pager, followed by a script block that drives
 * selection, searching and deletion in the browser. _jspService writes the fixed markup and hands
 * each custom tag to a private helper. Each helper takes a handler from its pool, configures it,
 * runs its start, body and end steps, and returns true only when a tag ends with SKIP_PAGE, which
 * makes every caller up the chain return at once. The tag pools are created in _jspInit and
 * released in _jspDestroy, so _jspInit must complete before any request and _jspDestroy comes
 * after the last one. Two static helpers escape the same session value before it is placed into an
 * HTML attribute and into a JavaScript string.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.report;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * A servlet for one page: HttpJspBase routes the servlet lifecycle into _jspInit, _jspService and
 * _jspDestroy, and JspSourceDependent lets the container ask, through getDependants, which other
 * pages this one includes. One instance serves concurrent requests, so per-request state lives in
 * locals and in the page context, while the fields hold only the shared tag pools and the two
 * lazily built runtime helpers.
 */
public final class reportDownLoad_jsp extends HttpJspBase implements
        JspSourceDependent {

    /**
     * One factory for the whole class: _jspService asks it for a page context on each request and
     * hands that context back to it in its finally block.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
            .getDefaultFactory();

    /**
     * Maps each page this one includes to a recorded stamp; getDependants hands the map to the
     * container so it can tell when an included page has changed.
     */
    private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

    /**
     * Each pool holds reusable handler instances for one tag used with one exact set of
     * attributes, which the field name spells out. A helper takes a handler with get and gives it
     * back with reuse only after a normal end. Every pool is null until _jspInit runs, so
     * _jspService must not be entered before it.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_title_id;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolbar_id_border;
    /**
     * This pool and the query button's pool both serve ButtonTag, but they stay apart because the
     * delete button also sets needAuth and disabled, so handlers set up with different attribute
     * sets never mix.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_onEnter_name_id_action;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_width_sortForm_onselect_list_id_checkbox;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
    /**
     * Columns that set a title take handlers from this pool; the operations column sets no title
     * and so uses the next pool instead.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_name_head;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border;
    /**
     * Set on first use by _jsp_getExpressionFactory; volatile so that a thread which sees a
     * non-null value also sees a fully built object under double-checked locking.
     */
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    /**
     * Filled lazily by _jsp_getInstanceManager with the same locking; every tag release in this
     * class goes through it.
     */
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    static {
        // Sized for its single entry.
        _jspx_dependants = new java.util.HashMap<java.lang.String, java.lang.Long>(
                1);
        // The header page is the only recorded dependency.
        _jspx_dependants
                .put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
    }

    /**
     * Returns the shared static map itself rather than a copy, so callers see the one entry the
     * static block put in.
     */
    public java.util.Map<java.lang.String, java.lang.Long> getDependants() {
        return _jspx_dependants;
    }

    /**
     * Encodes a value for use inside a quoted HTML attribute. It replaces the five characters that
     * could end a single- or double-quoted attribute or start markup. For example, a"b<c becomes
     * a&quot;b&lt;c. A null value goes through String.valueOf and comes out as the four letters
     * null, not as an empty string.
     */
    private static String escapeHtmlAttr(Object value) {
        String s = String.valueOf(value);
        // Sized to the input, which is exact when nothing needs escaping; each escape adds three
        // to five characters and the builder grows as needed.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // This is a single pass with no decoding, so text that is already encoded gets encoded
            // again. For example, &amp; becomes &amp;amp;. Callers must pass the raw value.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The apostrophe gets a numeric reference because HTML4 defines no named entity
                // for it, so single-quoted attributes are covered as well as double-quoted ones.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escapeJsString(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The set covers every character that could end the literal, begin an escape sequence,
            // break a line, or close the script element: a value holding </script> cannot end the
            // block because both its < and its / are escaped.
            if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<'
                    || c == '>' || c == '&' || c == '/' || c == '\u2028'
                    || c == '\u2029') {
                // String.format pads to four digits, so a tab, code 9, becomes backslash-u-0009
                // and an ampersand, code 0x26, becomes backslash-u-0026.
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Looks up the EL expression factory from the servlet context the first time it is asked for
     * and caches it; the outer null check lets later calls skip the lock entirely.
     */
    public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
        if (_el_expressionfactory == null) {
            // Locking on this and checking again inside the lock means two threads arriving
            // together build the factory only once.
            synchronized (this) {
                if (_el_expressionfactory == null) {
                    _el_expressionfactory = _jspxFactory
                            .getJspApplicationContext(this.getServletConfig()
                                    .getServletContext())
                            .getExpressionFactory();
                }
            }
        }
        return _el_expressionfactory;
    }

    /**
     * Same lazy pattern as the expression factory, for the instance manager that releaseTag uses
     * to dispose of tag handlers that were not returned to a pool.
     */
    public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
        if (_jsp_instancemanager == null) {
            synchronized (this) {
                if (_jsp_instancemanager == null) {
                    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory
                            .getInstanceManager(getServletConfig());
                }
            }
        }
        return _jsp_instancemanager;
    }

    /**
     * Creates one pool for each tag and attribute combination from the servlet config. It must
     * complete before the first request, because every helper calls get on these fields without
     * checking for null.
     */
    public void _jspInit() {
        _jspx_tagPool_lego_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_panel_title_id = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_toolbar_id_border = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_form_onEnter_name_id_action = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_button_value_onclick_id_iconCls = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_s_hidden_name_nobody = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_grid_width_sortForm_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_column_width_name_head = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(this.getServletConfig());
    }

    /**
     * Releases each pool created in _jspInit, in the same order, so the handlers they hold are let
     * go when the servlet is taken out of service.
     */
    public void _jspDestroy() {
        _jspx_tagPool_lego_head_extend_nobody.release();
        _jspx_tagPool_lego_panel_title_id.release();
        _jspx_tagPool_lego_toolbar_id_border.release();
        _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody
                .release();
        _jspx_tagPool_lego_form_onEnter_name_id_action.release();
        _jspx_tagPool_s_text_name_nobody.release();
        _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength.release();
        _jspx_tagPool_lego_button_value_onclick_id_iconCls.release();
        _jspx_tagPool_s_hidden_name_nobody.release();
        _jspx_tagPool_lego_grid_width_sortForm_onselect_list_id_checkbox.release();
        _jspx_tagPool_lego_column_name_hidden.release();
        _jspx_tagPool_s_property_value_nobody.release();
        _jspx_tagPool_lego_column_width_title_name_head.release();
        _jspx_tagPool_lego_column_width_name_head.release();
        _jspx_tagPool_s_if_test.release();
        _jspx_tagPool_s_url_value_includeParams_nobody.release();
        _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border
                .release();
    }

    /**
     * Writes the whole page for one request. Fixed markup goes out directly; each custom tag goes
     * to a helper, and a true result from any helper means some tag ended with SKIP_PAGE, so the
     * method returns at once and leaves the rest of the page unwritten. Any other failure is
     * routed to the page context's error handling, and the page context goes back to the factory
     * on every exit.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {

        final javax.servlet.jsp.PageContext pageContext;
        final javax.servlet.ServletContext application;
        final javax.servlet.ServletConfig config;
        // out may be swapped for a body buffer while a tag body runs; _jspx_out keeps the
        // page-level writer so the error path can get back to it.
        javax.servlet.jsp.JspWriter out = null;
        final java.lang.Object page = this;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;

        try {
            // Set before the page context is created so that the writer it hands out already
            // encodes in UTF-8.
            response.setContentType("text/html;charset=UTF-8");
            // Arguments: no error page URL, no session required by the page context, an
            // 8192-character buffer, and autoflush on, so a full buffer is written out rather than
            // raising an overflow error.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, false, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write('\n');
            out.write('\n');
            out.write('\n');
            out.write("\n<html>\n\t<head>\n\t\t");
            // The head tag has no body; if it ends with SKIP_PAGE, nothing after it is written,
            // not even the closing head element.
            if (_jspx_meth_lego_head_0(_jspx_page_context))
                return;
            out.write("\n\t</head>\n\t<body>\n\t\t\t");
            // The panel is handled inline rather than in a helper; its handler comes from the pool
            // matched to its id and title attributes.
            com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_title_id
                    .get(com.hs.lego.ui.tag.PanelTag.class);
            // Stays false until the handler has gone back to the pool, so the finally block knows
            // whether this method still owns the handler and must release it.
            boolean _jspx_th_lego_panel_0_reused = false;
            try {
                _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
                // Top-level tag, so it has no parent; the nested helpers below receive this
                // handler as their parent.
                _jspx_th_lego_panel_0.setParent(null);
                _jspx_th_lego_panel_0.setId("p1");
                // Passed as literal text including the %{...} wrapper; nothing in this class
                // evaluates it.
                _jspx_th_lego_panel_0
                        .setTitle("%{getText('atic.report.task.downLoad.list')}");
                int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
                // SKIP_BODY leaves the panel body out entirely. Any result other than
                // EVAL_BODY_INCLUDE means the tag wants its body buffered, so out is pointed at a
                // new body content until popBody.
                if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_panel_0);
                    }
                    // Writes the body once per pass; it repeats only while doAfterBody returns
                    // EVAL_BODY_AGAIN.
                    do {
                        out.write("\n\t\t\t");
                        // The toolbar helper renders the delete button and the search form; a true
                        // result ends the request here, leaving the finally below to release the
                        // panel handler.
                        if (_jspx_meth_lego_toolbar_0(_jspx_th_lego_panel_0,
                                _jspx_page_context))
                            return;
                        // The form action joins the request's context path to the list action: a
                        // context path of /app gives /app/atic/report/reportDownload.do, and the
                        // root context gives /atic/report/reportDownload.do. Its onsubmit runs
                        // LegoTag.validationForm, and a false result cancels the submission.
                        out.write("\n\t\t\t<form method=\"post\" autocomplete=\"off\" name=\"searchFrm\" id=\"searchFrm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/atic/report/reportDownload.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
                        // The session attribute is placed inside a double-quoted attribute value,
                        // so it passes through escapeHtmlAttr first. getSession() with no argument
                        // creates a session when the request has none.
                        out.print(escapeHtmlAttr(request.getSession().getAttribute(
                                "CFNMAE_S")));
                        out.write("\">\n\t\t\t\t");
                        // Adds a hidden queryContent field inside searchFrm, the form the pager
                        // posts, so page changes post a queryContent field together with cfNameHF.
                        if (_jspx_meth_s_hidden_0(_jspx_th_lego_panel_0,
                                _jspx_page_context))
                            return;
                        out.write("\n\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchFrm\" appendwinbtn=\"true\"></div>\n\t\t\t</form>\n\t\t\t");
                        // The grid and then the pager are written after the form, both as children
                        // of the panel and both reading the list named tempResults.
                        if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0,
                                _jspx_page_context))
                            return;
                        out.write("\n\t\t\t");
                        if (_jspx_meth_lego_page_0(_jspx_th_lego_panel_0,
                                _jspx_page_context))
                            return;
                        out.write("\n\t\t\t\n\t\t");
                        // The panel decides whether its body is written again.
                        int evalDoAfterBody = _jspx_th_lego_panel_0
                                .doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    // Pairs with startBufferedBody above: popBody restores the enclosing writer so
                    // later writes reach the page again.
                    if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                // SKIP_PAGE from the panel ends the request without the script block; the reuse
                // step is skipped, so the finally releases the handler instead of pooling it.
                if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                // Only a handler that finished normally goes back to the pool, and the flag then
                // tells releaseTag not to dispose of it.
                _jspx_tagPool_lego_panel_title_id.reuse(_jspx_th_lego_panel_0);
                _jspx_th_lego_panel_0_reused = true;
            } finally {
                // Runs on every exit, including early returns and exceptions, so the panel handler
                // is released unless it was just pooled.
                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                        _jspx_th_lego_panel_0, _jsp_getInstanceManager(),
                        _jspx_th_lego_panel_0_reused);
            }
            // The script block follows the closing body element. Each helper called from here
            // writes one message, found by the text key it names, into the single-quoted string
            // literal that opens just before the call.
            out.write("\n\t</body>\n\t<script type=\"text/javascript\">\n\tvar TIP_INFO = '");
            // TIP_INFO serves as the title of alerts and as the message title passed to form
            // validation in the functions below.
            if (_jspx_meth_s_text_4(_jspx_page_context))
                return;
            out.write("';\n    var DEL = '");
            if (_jspx_meth_s_text_5(_jspx_page_context))
                return;
            out.write("';\n    var CONFIRM = '");
            // CONFIRM and CONFIRM_DEL are the title and the question of the confirmation dialog
            // that both delete paths show.
            if (_jspx_meth_s_text_6(_jspx_page_context))
                return;
            out.write("';\n    var CONFIRM_DEL = '");
            if (_jspx_meth_s_text_7(_jspx_page_context))
                return;
            out.write("';\n    var NO_REPORT_SELECT = '");
            // NO_REPORT_SELECT is the alert text when the bulk delete runs with no row selected.
            if (_jspx_meth_s_text_8(_jspx_page_context))
                return;
            // Defines btnShow and queryReportTaskResult. btnShow enables btnDel only when at least
            // one row is selected and none has status "1": two selected rows with statuses "0" and
            // "1" keep it disabled, and so does an empty selection, since !0 is true.
            // queryReportTaskResult takes the element with id queryForm, writes the session value
            // into its cfNameHF field when that field is empty, and submits unless
            // LegoTag.validFormResult returns a truthy result, which stops the query.
            out.write("';\n   \n\tfunction btnShow(){\n\t\tvar canDel = true;\n\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"tempResultsGrid\");\n\t\tfor (var i = 0; i < gridSelLen.length; i++) {\n\t\t    if (gridSelLen[i].status == \"1\") {\n\t\t        canDel = false;\n\t\t        break;\n\t\t    }\n\t\t}\n\t\tvar multiBtns = ['btnDel'];\n\t\tLegoTag.setDisableds(multiBtns,!canDel || !gridSelLen.length);\n\t}\n\tfunction queryReportTaskResult()\n\t{\n\t\tvar form = document.getElementById(\"queryForm\");\n\t\tvar cfNameHF = form.cfNameHF;\n\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t{\n\t\t\tdocument.getElementById(\"queryForm\").cfNameHF.value = \"");
            out.print(escapeJsString(request.getSession().getAttribute(
                    "CFNMAE_S")));
            // Defines showReport, which navigates to showReport.do with the row's id as logId, and
            // begins deleteAllRow. deleteAllRow alerts NO_REPORT_SELECT on an empty selection and
            // otherwise asks for confirmation; on yes it shows a wait box, collects pkId from
            // every selected row, and posts them as the logId array to deleteResultAllRow.do. A
            // successful reply goes to onDeleteRow; a failed request hides the wait box and alerts
            // error.
            out.write("\";\n\t\t}\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\tif (validInfo) \n\t\t{\n\t   \t\t return;\n\t\t}\n\t\tform.submit();\n\t}\n\tfunction showReport(PKID)\n    {\n      \tlocation = WEB_ROOT_ABS_PATH+\"/atic/report/showReport.do?logId=\"+ PKID;\n    }\n\tfunction deleteAllRow()\n\t{\n\t\tvar record = LegoTag.getGridSelectedData(\"tempResultsGrid\");\n\t\t\n\t\tif( record.length == 0 )\n\t\t{\n\t\t\tLegoTag.MessageBox.alert(TIP_INFO,NO_REPORT_SELECT);\n\t\t\treturn;\n\t\t}\n\t\tLegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n\t\t\tif (btn == 'yes') \n\t\t\t{\n\t\t\t\tLegoTag.Msg.wait();\n\t\t\t\tvar deleteIds = new Array();\n\t\t\t\tfor (var i = 0; i < record.length; i++) {\n\t\t\t\t\tdeleteIds.push(record[i].pkId);\t\n\t\t\t\t\t\n\t\t\t\t}\t\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH+'/atic/report/deleteResultAllRow.do',\n\t\t\t\t\tmethod : 'post',\n\t\t\t\t\tparams : {\n\t\t\t\t\t\tlogId : deleteIds\n\t\t\t\t\t},\n\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\t\tonDeleteRow(response.responseText);\n\t\t\t\t\t},\n\t\t\t\t\tfailure : function() {\n\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO,\"error\");\n");
            // Closes deleteAllRow, then defines deleteRow, which posts a one-element logId array
            // for a single row after the same confirmation, and onDeleteRow. onDeleteRow splits
            // the reply on commas and reads it in groups of four, testing the third field of each
            // group against false. For the reply 7,a,false,busy,8,b,true,ok the loop visits
            // indexes 2 and 6; only the first group reports a failure, built from fields 0, 1 and
            // 3. A field must hold no comma, or every later group shifts.
            out.write("\t\t\t\t\t}\n\t\t\t\t});\n\t\t\t}\n\t\t})\n\t}\n\tfunction deleteRow(logId)\n\t{\n\t\tLegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n\t\t\tif (btn == 'yes') \n\t\t\t{\n\t\t\t\tvar deleteIds = new Array();\n\t\t\t\tdeleteIds.push(logId);\t\n\t\t\t\t\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH+'/atic/report/deleteResultAllRow.do',\n\t\t\t\t\tmethod : 'post',\n\t\t\t\t\tparams : {\n\t\t\t\t\t\tlogId : deleteIds\n\t\t\t\t\t},\n\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\t\tonDeleteRow(response.responseText);\n\t\t\t\t\t},\n\t\t\t\t\tfailure : function() {\n\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO,\"error\");\n\t\t\t\t\t}\n\t\t\t\t});\n\t\t\t}\n\t\t})\n\t}\n\tfunction onDeleteRow(responseText)\n\t{\n\t\ttry\n\t\t{\n\t\t\tvar result=responseText;\n\t\t\tresultSplit=result.split(\",\");\n\t\t\tvar tempAlert;\n\t\t\tvar sign=0;\n\t\t\tfor(var i=2;i<resultSplit.length;i=i+4)\n\t\t\t{\n\t\t\t\tif(resultSplit[i]==\"false\")\n\t\t\t\t{\n\t\t\t\t\tsign++;\n\t\t\t\t\tif (sign==1)\n\t\t\t\t\t{\n\t\t\t\t\t\ttempAlert=\"");
            // The texts written from here on land inside double-quoted JavaScript string literals
            // in onDeleteRow, between fixed pieces that join them to the split reply fields.
            if (_jspx_meth_s_text_9(_jspx_page_context))
                return;
            out.write(" \"+\"");
            if (_jspx_meth_s_text_10(_jspx_page_context))
                return;
            // Field i-2 of the reply, the first of its group, follows the report id label and an
            // equals sign.
            out.write("=\"+resultSplit[i-2]+\" ");
            if (_jspx_meth_s_text_11(_jspx_page_context))
                return;
            // Field i-1 follows the plugin name label and an equals sign.
            out.write("=\"+resultSplit[i-1]+\" ");
            if (_jspx_meth_s_text_12(_jspx_page_context))
                return;
            // Field i+1, the last of the group, follows the fail.reason text, and a newline escape
            // ends the line; the first failure starts tempAlert, and later failures are appended
            // below.
            out.write("\"+resultSplit[i+1]+\"\\n\";\n\t\t\t\t\t}\n\t\t\t\t\telse \n\t\t\t\t\t    tempAlert=tempAlert+\"");
            if (_jspx_meth_s_text_13(_jspx_page_context))
                return;
            out.write(" \"+\"");
            if (_jspx_meth_s_text_14(_jspx_page_context))
                return;
            out.write("=\"+resultSplit[i-2]+\" ");
            if (_jspx_meth_s_text_15(_jspx_page_context))
                return;
            out.write("\"+resultSplit[i-1]+\" ");
            if (_jspx_meth_s_text_16(_jspx_page_context))
                return;
            // After the loop the wait box is hidden, a single alert lists every failure when sign
            // is nonzero, and the list page is reloaded; only an exception thrown inside the try
            // skips the reload, and then the wait box is just hidden.
            out.write("\"+resultSplit[i+1]+\"\\n\";\n\t\t\t\t}\n\t\t\t}\n\t\t\tLegoTag.Msg.hide();\n\t\t\tif(sign)\n\t\t\t{\n\t\t\t\tLegoTag.MessageBox.alert(tempAlert);\n\t\t\t}\n\t\t\twindow.location = WEB_ROOT_ABS_PATH + \"/atic/report/reportDownload.do\";\n\t\t}catch (e) \n\t\t{\n\t\t\tLegoTag.Msg.hide();\n\t\t}\n\t}\n</script>\n</html>");
        } catch (java.lang.Throwable t) {
            // SkipPageException only carries a tag's request to stop the page, so it is swallowed;
            // every other throwable is reported.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
                // Restores the page writer, since out may still point at a body buffer pushed by a
                // tag that failed mid-body.
                out = _jspx_out;
                // A zero buffer size means output went straight to the client, leaving nothing to
                // flush or clear.
                if (out != null && out.getBufferSize() != 0)
                    try {
                        // If the response is already committed, what was written so far is
                        // flushed; otherwise the partial page is discarded so an error page can
                        // take its place.
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (java.io.IOException e) {
                    }
                // Without a page context the failure cannot be handed to page error handling, so
                // it is wrapped in a ServletException for the container.
                if (_jspx_page_context != null)
                    _jspx_page_context.handlePageException(t);
                else
                    throw new ServletException(t);
            }
        } finally {
            // Runs after every outcome, including the early returns above, so the page context
            // always goes back to the factory.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Renders the bodiless lego:head tag with extend set to all. Like every helper here it returns
     * true only when the tag's doEndTag answers SKIP_PAGE, telling the caller to stop writing;
     * false means carry on. The handler is pooled after a normal end and released in the finally
     * on any other exit.
     */
    private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:head
        com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend_nobody
                .get(com.hs.lego.ui.tag.SwebHeadTag.class);
        boolean _jspx_th_lego_head_0_reused = false;
        try {
            _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_head_0.setParent(null);
            _jspx_th_lego_head_0.setExtend("all");
            // The start result is not checked because the tag has no body to run.
            int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
            // The helper reports SKIP_PAGE upward instead of acting on it, and by returning early
            // it leaves the handler unpooled.
            if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            // Returning the handler to the pool lets a later request reuse it with the same
            // attribute set.
            _jspx_tagPool_lego_head_extend_nobody.reuse(_jspx_th_lego_head_0);
            _jspx_th_lego_head_0_reused = true;
        } finally {
            // With reused false, releaseTag calls the handler's release and lets the instance
            // manager dispose of it; with true it leaves the pooled handler alone.
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_head_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_head_0_reused);
        }
        return false;
    }

    /**
     * Renders the toolbar inside the panel, with the delete button in a plain div and the query
     * form in a div floated right. A true result from either child is passed straight up, and the
     * return from inside the loop skips reuse, so the finally releases the toolbar handler.
     */
    private boolean _jspx_meth_lego_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:toolbar
        com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolbar_id_border
                .get(com.hs.lego.ui.tag.ToolBarTag.class);
        boolean _jspx_th_lego_toolbar_0_reused = false;
        try {
            _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
            // The panel handler arrives typed as JspTag and is cast to Tag, since the classic tag
            // interface links parent and child through Tag.
            _jspx_th_lego_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
            _jspx_th_lego_toolbar_0.setId("tb1");
            _jspx_th_lego_toolbar_0.setBorder("false");
            int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
            if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                // When the toolbar asks for a buffered body, out is pointed at new body content,
                // so the button and form markup are captured by the toolbar instead of being
                // written to the page directly.
                if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_toolbar_0);
                }
                do {
                    out.write("\n\t\t\t\t <div>\n\t\t\t\t \t");
                    if (_jspx_meth_lego_button_0(_jspx_th_lego_toolbar_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t </div>\n\t\t\t\t <div style=\"float:right;\">\n\t\t\t\t \t");
                    if (_jspx_meth_lego_form_0(_jspx_th_lego_toolbar_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t </div>\n\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_toolbar_0
                            .doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    // Restores the outer writer once the body loop has finished.
                    out = _jspx_page_context.popBody();
                }
            }
            // Checked after the body so that a SKIP_PAGE from the toolbar itself also stops the
            // page.
            if (_jspx_th_lego_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_toolbar_id_border.reuse(_jspx_th_lego_toolbar_0);
            _jspx_th_lego_toolbar_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_toolbar_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_toolbar_0_reused);
        }
        return false;
    }

    /**
     * Renders the bulk delete button. It starts disabled, btnShow in the page script enables it
     * through its id, and a click runs deleteAllRow.
     */
    private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody
                .get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_lego_button_0_reused = false;
        try {
            _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
            // The permission key given as needAuth is the same key the per-row delete link checks
            // with isAuthority.
            _jspx_th_lego_button_0.setNeedAuth("atic.report.ddos.downloadReport.delete");
            _jspx_th_lego_button_0
                    .setValue("%{getText('atic.public.button.del')}");
            _jspx_th_lego_button_0.setOnclick("deleteAllRow()");
            // btnShow names this id in its multiBtns list, so renaming it here without changing
            // the script breaks the enable logic.
            _jspx_th_lego_button_0.setId("btnDel");
            _jspx_th_lego_button_0.setIconCls("x-tbar-del");
            // Disabled from the start; it is enabled only after a selection passes the checks in
            // btnShow.
            _jspx_th_lego_button_0.setDisabled("true");
            int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
            if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody.reuse(_jspx_th_lego_button_0);
            _jspx_th_lego_button_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_button_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_button_0_reused);
        }
        return false;
    }

    /**
     * Renders the search form in the toolbar's right half: a label, the queryContent field and a
     * query button laid out in one table row. Pressing Enter in the form and clicking the button
     * both call queryReportTaskResult.
     */
    private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:form
        com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_onEnter_name_id_action
                .get(com.hs.lego.ui.tag.FormTag.class);
        boolean _jspx_th_lego_form_0_reused = false;
        try {
            _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
            // queryReportTaskResult looks this id up with getElementById, so the id and the script
            // must change together.
            _jspx_th_lego_form_0.setId("queryForm");
            _jspx_th_lego_form_0.setOnEnter("queryReportTaskResult()");
            _jspx_th_lego_form_0.setName("queryForm");
            // Passed without the context path that _jspService prepends to the action of
            // searchFrm.
            _jspx_th_lego_form_0.setAction("/atic/report/reportDownload.do");
            int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
            if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_form_0);
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t\t<table style=\"text-align: right\">\n\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t");
                    // The label and the colon after it come from two separate message keys,
                    // written one after the other.
                    if (_jspx_meth_s_text_0(_jspx_th_lego_form_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
                    if (_jspx_meth_s_text_1(_jspx_th_lego_form_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t<td align=\"right\">\n\t\t\t\t\t\t\t\t\t\t\t");
                    if (_jspx_meth_lego_textfield_0(_jspx_th_lego_form_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t");
                    if (_jspx_meth_lego_button_1(_jspx_th_lego_form_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_form_0
                            .doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_form_onEnter_name_id_action.reuse(_jspx_th_lego_form_0);
            _jspx_th_lego_form_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_form_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_form_0_reused);
        }
        return false;
    }

    /**
     * Writes the text for key atic.report.task.downLoad.reportName as the search field's label;
     * the same key heads the report name column in the grid.
     */
    private boolean _jspx_meth_s_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_0_reused = false;
        try {
            _jspx_th_s_text_0.setPageContext(_jspx_page_context);
            _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
            _jspx_th_s_text_0
                    .setName("atic.report.task.downLoad.reportName");
            int _jspx_eval_s_text_0 = _jspx_th_s_text_0
                    .doStartTag();
            if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
            _jspx_th_s_text_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_0, _jsp_getInstanceManager(),
                    _jspx_th_s_text_0_reused);
        }
        return false;
    }

    /**
     * Writes the text for key atic.public.punctuation.colon right after the label.
     */
    private boolean _jspx_meth_s_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_1_reused = false;
        try {
            _jspx_th_s_text_1.setPageContext(_jspx_page_context);
            _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
            _jspx_th_s_text_1.setName("atic.public.punctuation.colon");
            int _jspx_eval_s_text_1 = _jspx_th_s_text_1
                    .doStartTag();
            if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
            _jspx_th_s_text_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_1, _jsp_getInstanceManager(),
                    _jspx_th_s_text_1_reused);
        }
        return false;
    }

    /**
     * Renders the queryContent input of the search form. Its name matches the hidden queryContent
     * field written into searchFrm.
     */
    private boolean _jspx_meth_lego_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:textfield
        com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength
                .get(com.hs.lego.ui.tag.TextFieldTag.class);
        boolean _jspx_th_lego_textfield_0_reused = false;
        try {
            _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
            _jspx_th_lego_textfield_0.setName("queryContent");
            // At most 32 characters, passed as a string like every tag attribute here.
            _jspx_th_lego_textfield_0.setMaxlength("32");
            // The pattern accepts one or more of: CJK ideographs from 4e00 to 9fa5, ASCII letters
            // and digits, @, _, . and -. The lookahead rejects input that is exactly null, and the
            // i flag extends that to NULL or Null; m lets ^ and $ match at line breaks. For
            // example report_01 and a.b@c pass, while null, a b with its space, and an empty
            // string fail. The doubled backslashes in the Java literal reach the page as single
            // ones.
            _jspx_th_lego_textfield_0.setRegex("/^(?!null$)[\\u4e00-\\u9fa5a-zA-Z0-9@_\\.\\-]{1,}$/im");
            // Names, through getText, the message key for text that goes with a failed pattern
            // match.
            _jspx_th_lego_textfield_0
                    .setRegexText("%{getText('com.report.task.report.name.regex')}");
            int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0
                    .doStartTag();
            // The body is only whitespace, but the tag may still ask for it, so the usual body
            // steps run.
            if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_textfield_0);
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_textfield_0
                            .doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength.reuse(_jspx_th_lego_textfield_0);
            _jspx_th_lego_textfield_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_textfield_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_textfield_0_reused);
        }
        return false;
    }

    /**
     * Renders the query button inside the search form; its onclick runs the same function as the
     * form's Enter handler, so both paths validate and submit identically.
     */
    private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls
                .get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_lego_button_1_reused = false;
        try {
            _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
            _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
            _jspx_th_lego_button_1
                    .setValue("%{getText('atic.public.button.query')}");
            _jspx_th_lego_button_1.setId("packet_btnQuery");
            _jspx_th_lego_button_1.setIconCls("x-tbar-search");
            _jspx_th_lego_button_1.setOnclick("queryReportTaskResult()");
            int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1
                    .doStartTag();
            if (_jspx_eval_lego_button_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_button_1);
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_button_1
                            .doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_button_value_onclick_id_iconCls.reuse(_jspx_th_lego_button_1);
            _jspx_th_lego_button_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_button_1, _jsp_getInstanceManager(),
                    _jspx_th_lego_button_1_reused);
        }
        return false;
    }

    /**
     * Renders a hidden field named queryContent. The call sits inside the markup of searchFrm, so
     * the field becomes part of that form.
     */
    private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:hidden
        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody
                .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        boolean _jspx_th_s_hidden_0_reused = false;
        try {
            _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
            // Its parent is the panel rather than a form tag, because searchFrm is plain markup
            // written by _jspService.
            _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
            _jspx_th_s_hidden_0.setName("queryContent");
            int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0
                    .doStartTag();
            if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_0);
            _jspx_th_s_hidden_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_hidden_0, _jsp_getInstanceManager(),
                    _jspx_th_s_hidden_0_reused);
        }
        return false;
    }

    /**
     * Renders the report grid bound to the tempResults list, with a checkbox on each row; each
     * selection change calls btnShow. The five columns are written in the order the helpers run:
     * hidden id, report name, task name, end time, and operations.
     */
    private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:grid
        com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_sortForm_onselect_list_id_checkbox
                .get(com.hs.lego.tags.tag.GridTag.class);
        boolean _jspx_th_lego_grid_0_reused = false;
        try {
            _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
            // The script finds this grid by the id tempResultsGrid in both btnShow and
            // deleteAllRow.
            _jspx_th_lego_grid_0.setId("tempResultsGrid");
            _jspx_th_lego_grid_0.setList("tempResults");
            _jspx_th_lego_grid_0.setOnselect("btnShow()");
            _jspx_th_lego_grid_0.setWidth("100%");
            // Turns on the row checkboxes that the bulk delete and the button toggling depend on.
            _jspx_th_lego_grid_0.setCheckbox("checkbox");
            _jspx_th_lego_grid_0.setSortForm("advanceSearchForm");
            int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
            if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_0);
                }
                do {
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_grid_width_sortForm_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
            _jspx_th_lego_grid_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_grid_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_grid_0_reused);
        }
        return false;
    }

    /**
     * Hidden column carrying each row's pkId; the delete script reads pkId from the selected rows,
     * and the operations column passes the same value to showReport and deleteRow.
     */
    private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_lego_column_0_reused = false;
        try {
            _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
            _jspx_th_lego_column_0.setName("pkId");
            _jspx_th_lego_column_0.setHidden("true");
            int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
            if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_0);
                }
                do {
                    out.write("\n\t\t\t\t\t");
                    if (_jspx_meth_s_property_0(_jspx_th_lego_column_0,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
            _jspx_th_lego_column_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_column_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_column_0_reused);
        }
        return false;
    }

    /**
     * Writes the current row's pkId as the hidden column's cell content.
     */
    private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_0_reused = false;
        try {
            _jspx_th_s_property_0.setPageContext(_jspx_page_context);
            _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
            _jspx_th_s_property_0.setValue("pkId");
            int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
            if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
            _jspx_th_s_property_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_property_0, _jsp_getInstanceManager(),
                    _jspx_th_s_property_0_reused);
        }
        return false;
    }

    /**
     * Report name column at 40% of the grid width; the widths of the four visible columns add up
     * to 40 + 35 + 15 + 10 = 100%.
     */
    private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_lego_column_1_reused = false;
        try {
            _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
            _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
            _jspx_th_lego_column_1.setName("reportName");
            _jspx_th_lego_column_1.setWidth("40%");
            // title gets an expression for the row's own reportName, the same property the cell
            // body prints.
            _jspx_th_lego_column_1.setTitle("%{reportName}");
            _jspx_th_lego_column_1
                    .setHead("%{getText('atic.report.task.downLoad.reportName')}");
            int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
            if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_1);
                }
                do {
                    out.write("\n\t\t\t\t\t");
                    if (_jspx_meth_s_property_1(_jspx_th_lego_column_1,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_1);
            _jspx_th_lego_column_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_column_1, _jsp_getInstanceManager(),
                    _jspx_th_lego_column_1_reused);
        }
        return false;
    }

    /**
     * Prints the row's reportName as the cell text.
     */
    private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_1_reused = false;
        try {
            _jspx_th_s_property_1.setPageContext(_jspx_page_context);
            _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
            _jspx_th_s_property_1.setValue("reportName");
            int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
            if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
            _jspx_th_s_property_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_property_1, _jsp_getInstanceManager(),
                    _jspx_th_s_property_1_reused);
        }
        return false;
    }

    /**
     * Task name column at 35%, headed by the text for the relatedTask message key.
     */
    private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_lego_column_2_reused = false;
        try {
            _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
            _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
            _jspx_th_lego_column_2.setName("taskName");
            _jspx_th_lego_column_2.setWidth("35%");
            _jspx_th_lego_column_2.setTitle("%{taskName}");
            _jspx_th_lego_column_2
                    .setHead("%{getText('atic.report.task.downLoad.relatedTask')}");
            int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
            if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_2);
                }
                do {
                    out.write("\n\t\t\t\t\t");
                    if (_jspx_meth_s_property_2(_jspx_th_lego_column_2,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_2);
            _jspx_th_lego_column_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_column_2, _jsp_getInstanceManager(),
                    _jspx_th_lego_column_2_reused);
        }
        return false;
    }

    /**
     * Prints taskName for the current row.
     */
    private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_2_reused = false;
        try {
            _jspx_th_s_property_2.setPageContext(_jspx_page_context);
            _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
            _jspx_th_s_property_2.setValue("taskName");
            int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
            if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
            _jspx_th_s_property_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_property_2, _jsp_getInstanceManager(),
                    _jspx_th_s_property_2_reused);
        }
        return false;
    }

    /**
     * Column for endTime at 15%; its header uses the key atic.report.task.downLoad.createTime.
     */
    private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_lego_column_3_reused = false;
        try {
            _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
            _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
            _jspx_th_lego_column_3.setName("endTime");
            _jspx_th_lego_column_3.setWidth("15%");
            _jspx_th_lego_column_3.setTitle("%{endTime}");
            _jspx_th_lego_column_3
                    .setHead("%{getText('atic.report.task.downLoad.createTime')}");
            int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
            if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_3);
                }
                do {
                    out.write("\n\t\t\t\t\t");
                    if (_jspx_meth_s_property_3(_jspx_th_lego_column_3,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_3);
            _jspx_th_lego_column_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_column_3, _jsp_getInstanceManager(),
                    _jspx_th_lego_column_3_reused);
        }
        return false;
    }

    /**
     * Prints endTime for the current row.
     */
    private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_3_reused = false;
        try {
            _jspx_th_s_property_3.setPageContext(_jspx_page_context);
            _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
            _jspx_th_s_property_3.setValue("endTime");
            int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
            if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
            _jspx_th_s_property_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_property_3, _jsp_getInstanceManager(),
                    _jspx_th_s_property_3_reused);
        }
        return false;
    }

    /**
     * Operations column at 10%, named state but printing no state value itself. Its cell holds up
     * to two links, each written only when the user holds the matching permission, so a user with
     * neither permission gets an empty cell. Having no title attribute, it draws handlers from its
     * own pool.
     */
    private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head
                .get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_lego_column_4_reused = false;
        try {
            _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
            _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
            _jspx_th_lego_column_4.setName("state");
            _jspx_th_lego_column_4.setWidth("10%");
            _jspx_th_lego_column_4
                    .setHead("%{getText('atic.public.header.operate')}");
            int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
            if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_4);
                }
                do {
                    out.write("\n\t\t\t\t\t");
                    if (_jspx_meth_s_if_0(_jspx_th_lego_column_4,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t");
                    if (_jspx_meth_s_if_1(_jspx_th_lego_column_4,
                            _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_column_width_name_head.reuse(_jspx_th_lego_column_4);
            _jspx_th_lego_column_4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_column_4, _jsp_getInstanceManager(),
                    _jspx_th_lego_column_4_reused);
        }
        return false;
    }

    /**
     * Writes the download link for the row when isAuthority grants
     * atic.report.ddos.downloadReport.download; a false test gives SKIP_BODY and nothing is
     * written.
     */
    private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:if
        org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test
                .get(org.apache.struts2.views.jsp.IfTag.class);
        boolean _jspx_th_s_if_0_reused = false;
        try {
            _jspx_th_s_if_0.setPageContext(_jspx_page_context);
            _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
            _jspx_th_s_if_0
                    .setTest("isAuthority('atic.report.ddos.downloadReport.download')");
            int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
            // A true test yields a body result; any result other than EVAL_BODY_INCLUDE routes the
            // link markup through a pushed body buffer.
            if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
                }
                do {
                    // pkId is written between single quotes inside a javascript: URL, so
                    // showReport receives it as a string.
                    out.write("\n\t\t\t\t\t\t<a href=\"javascript:showReport('");
                    if (_jspx_meth_s_property_4(_jspx_th_s_if_0,
                            _jspx_page_context))
                        return true;
                    out.write("')\" \n\t\t\t\t\t\t\t\t\ttitle=\"");
                    // The link title comes from the key atic.report.task.show.
                    if (_jspx_meth_s_text_2(_jspx_th_s_if_0,
                            _jspx_page_context))
                        return true;
                    out.write("\"><img\n\t\t\t\t\t\t\t\t\tsrc=\"");
                    // The image source comes from the URL helper, which builds the icon path.
                    if (_jspx_meth_s_url_0(_jspx_th_s_if_0,
                            _jspx_page_context))
                        return true;
                    out.write("\" />\n\t\t\t\t\t\t</a>&nbsp;\n\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
            _jspx_th_s_if_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_if_0, _jsp_getInstanceManager(),
                    _jspx_th_s_if_0_reused);
        }
        return false;
    }

    /**
     * Writes pkId as the argument of the showReport call.
     */
    private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_4_reused = false;
        try {
            _jspx_th_s_property_4.setPageContext(_jspx_page_context);
            _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
            _jspx_th_s_property_4.setValue("pkId");
            int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
            if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
            _jspx_th_s_property_4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_property_4, _jsp_getInstanceManager(),
                    _jspx_th_s_property_4_reused);
        }
        return false;
    }

    /**
     * Writes the show text into the link's title attribute.
     */
    private boolean _jspx_meth_s_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_2_reused = false;
        try {
            _jspx_th_s_text_2.setPageContext(_jspx_page_context);
            _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
            _jspx_th_s_text_2.setName("atic.report.task.show");
            int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
            if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
            _jspx_th_s_text_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_2, _jsp_getInstanceManager(),
                    _jspx_th_s_text_2_reused);
        }
        return false;
    }

    /**
     * Builds the download icon URL; includeParams none keeps the current request's parameters off
     * it.
     */
    private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody
                .get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_0_reused = false;
        try {
            _jspx_th_s_url_0.setPageContext(_jspx_page_context);
            _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
            _jspx_th_s_url_0
                    .setValue("/vsm/atic/resource/skins/images/download.gif");
            _jspx_th_s_url_0.setIncludeParams("none");
            int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
            if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
            _jspx_th_s_url_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_url_0, _jsp_getInstanceManager(),
                    _jspx_th_s_url_0_reused);
        }
        return false;
    }

    /**
     * Writes the per-row delete link when isAuthority grants
     * atic.report.ddos.downloadReport.delete, the same key the toolbar delete button uses for
     * needAuth.
     */
    private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:if
        org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test
                .get(org.apache.struts2.views.jsp.IfTag.class);
        boolean _jspx_th_s_if_1_reused = false;
        try {
            _jspx_th_s_if_1.setPageContext(_jspx_page_context);
            _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
            _jspx_th_s_if_1
                    .setTest("isAuthority('atic.report.ddos.downloadReport.delete')");
            int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
            if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
                }
                do {
                    // The onclick passes this row's pkId to deleteRow, which deletes that single
                    // report after confirmation.
                    out.write("\n\t\t\t\t\t\t<a href=\"#\" onclick=\"deleteRow('");
                    if (_jspx_meth_s_property_5(_jspx_th_s_if_1,
                            _jspx_page_context))
                        return true;
                    out.write("')\"\n\t\t\t\t\t\t\ttitle=\"");
                    if (_jspx_meth_s_text_3(_jspx_th_s_if_1,
                            _jspx_page_context))
                        return true;
                    out.write("\"><img\n\t\t\t\t\t\t\t\tsrc=\"");
                    if (_jspx_meth_s_url_1(_jspx_th_s_if_1,
                            _jspx_page_context))
                        return true;
                    out.write("\" />\n\t\t\t\t\t\t</a>\n\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
            _jspx_th_s_if_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_if_1, _jsp_getInstanceManager(),
                    _jspx_th_s_if_1_reused);
        }
        return false;
    }

    /**
     * Writes pkId as the argument of deleteRow.
     */
    private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
                .get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_5_reused = false;
        try {
            _jspx_th_s_property_5.setPageContext(_jspx_page_context);
            _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
            _jspx_th_s_property_5.setValue("pkId");
            int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
            if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
            _jspx_th_s_property_5_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_property_5, _jsp_getInstanceManager(),
                    _jspx_th_s_property_5_reused);
        }
        return false;
    }

    /**
     * Uses the delete button's label key atic.public.button.del again as the link title.
     */
    private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_3_reused = false;
        try {
            _jspx_th_s_text_3.setPageContext(_jspx_page_context);
            _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
            _jspx_th_s_text_3.setName("atic.public.button.del");
            int _jspx_eval_s_text_3 = _jspx_th_s_text_3
                    .doStartTag();
            if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
            _jspx_th_s_text_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_3, _jsp_getInstanceManager(),
                    _jspx_th_s_text_3_reused);
        }
        return false;
    }

    /**
     * Builds the delete icon URL without the current request's parameters.
     */
    private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody
                .get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_1_reused = false;
        try {
            _jspx_th_s_url_1.setPageContext(_jspx_page_context);
            _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
            _jspx_th_s_url_1
                    .setValue("/vsm/atic/resource/skins/images/delete-image.gif");
            _jspx_th_s_url_1.setIncludeParams("none");
            int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
            if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
            _jspx_th_s_url_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_url_1, _jsp_getInstanceManager(),
                    _jspx_th_s_url_1_reused);
        }
        return false;
    }

    /**
     * Renders the pager for the same tempResults list as the grid. Page changes post searchFrm,
     * which carries cfNameHF and queryContent; start, pageSize and total are passed as names for
     * the tag to page by. The body is only whitespace.
     */
    private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:page
        com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border
                .get(com.hs.lego.ui.tag.PageTag.class);
        boolean _jspx_th_lego_page_0_reused = false;
        try {
            _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
            _jspx_th_lego_page_0.setList("tempResults");
            _jspx_th_lego_page_0.setId("tempResultsPage");
            _jspx_th_lego_page_0.setPostForm("searchFrm");
            _jspx_th_lego_page_0.setMethod("post");
            _jspx_th_lego_page_0.setStart("start");
            _jspx_th_lego_page_0.setPageSize("pageSize");
            _jspx_th_lego_page_0.setTotal("total");
            _jspx_th_lego_page_0.setBorder("false");
            int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
            if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_page_0);
                }
                do {
                    out.write("\n\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_page_0
                            .doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border.reuse(_jspx_th_lego_page_0);
            _jspx_th_lego_page_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_lego_page_0, _jsp_getInstanceManager(),
                    _jspx_th_lego_page_0_reused);
        }
        return false;
    }

    /**
     * Writes the TIP_INFO text from key atic.public.window.title.info. Its parent is null because
     * it sits in the script block, outside every tag.
     */
    private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_4_reused = false;
        try {
            _jspx_th_s_text_4.setPageContext(_jspx_page_context);
            _jspx_th_s_text_4.setParent(null);
            _jspx_th_s_text_4.setName("atic.public.window.title.info");
            int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
            if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
            _jspx_th_s_text_4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_4, _jsp_getInstanceManager(),
                    _jspx_th_s_text_4_reused);
        }
        return false;
    }

    /**
     * Writes the value of DEL from key atic.public.button.del.
     */
    private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_5_reused = false;
        try {
            _jspx_th_s_text_5.setPageContext(_jspx_page_context);
            _jspx_th_s_text_5.setParent(null);
            _jspx_th_s_text_5.setName("atic.public.button.del");
            int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
            if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
            _jspx_th_s_text_5_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_5, _jsp_getInstanceManager(),
                    _jspx_th_s_text_5_reused);
        }
        return false;
    }

    /**
     * Writes CONFIRM, the title of the confirmation dialog.
     */
    private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_6_reused = false;
        try {
            _jspx_th_s_text_6.setPageContext(_jspx_page_context);
            _jspx_th_s_text_6.setParent(null);
            _jspx_th_s_text_6.setName("atic.public.window.title.confirm");
            int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
            if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
            _jspx_th_s_text_6_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_6, _jsp_getInstanceManager(),
                    _jspx_th_s_text_6_reused);
        }
        return false;
    }

    /**
     * Writes CONFIRM_DEL, the question both delete paths ask before posting.
     */
    private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_7_reused = false;
        try {
            _jspx_th_s_text_7.setPageContext(_jspx_page_context);
            _jspx_th_s_text_7.setParent(null);
            _jspx_th_s_text_7
                    .setName("atic.report.task.window.generatedreport.del.confirm");
            int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
            if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
            _jspx_th_s_text_7_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_7, _jsp_getInstanceManager(),
                    _jspx_th_s_text_7_reused);
        }
        return false;
    }

    /**
     * Writes NO_REPORT_SELECT, shown when deleteAllRow finds no selected row.
     */
    private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_8_reused = false;
        try {
            _jspx_th_s_text_8.setPageContext(_jspx_page_context);
            _jspx_th_s_text_8.setParent(null);
            _jspx_th_s_text_8
                    .setName("atic.report.task.downLoad.noReportSelected");
            int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
            if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
            _jspx_th_s_text_8_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_8, _jsp_getInstanceManager(),
                    _jspx_th_s_text_8_reused);
        }
        return false;
    }

    /**
     * Writes the deleteFailed text that opens the first failure line in onDeleteRow.
     */
    private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_9_reused = false;
        try {
            _jspx_th_s_text_9.setPageContext(_jspx_page_context);
            _jspx_th_s_text_9.setParent(null);
            _jspx_th_s_text_9.setName("reportPlug.deleteFailed");
            int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
            if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
            _jspx_th_s_text_9_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_9, _jsp_getInstanceManager(),
                    _jspx_th_s_text_9_reused);
        }
        return false;
    }

    /**
     * Writes the reportId label placed before field i-2 of the first failure.
     */
    private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_10_reused = false;
        try {
            _jspx_th_s_text_10.setPageContext(_jspx_page_context);
            _jspx_th_s_text_10.setParent(null);
            _jspx_th_s_text_10.setName("reportPlug.reportId");
            int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
            if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
            _jspx_th_s_text_10_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_10, _jsp_getInstanceManager(),
                    _jspx_th_s_text_10_reused);
        }
        return false;
    }

    /**
     * Writes the reportPlugName label placed before field i-1 of the first failure.
     */
    private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_11_reused = false;
        try {
            _jspx_th_s_text_11.setPageContext(_jspx_page_context);
            _jspx_th_s_text_11.setParent(null);
            _jspx_th_s_text_11.setName("reportPlug.reportPlugName");
            int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
            if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
            _jspx_th_s_text_11_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_11, _jsp_getInstanceManager(),
                    _jspx_th_s_text_11_reused);
        }
        return false;
    }

    /**
     * Writes the fail.reason label placed before field i+1 of the first failure.
     */
    private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_12_reused = false;
        try {
            _jspx_th_s_text_12.setPageContext(_jspx_page_context);
            _jspx_th_s_text_12.setParent(null);
            _jspx_th_s_text_12.setName("fail.reason");
            int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
            if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
            _jspx_th_s_text_12_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_12, _jsp_getInstanceManager(),
                    _jspx_th_s_text_12_reused);
        }
        return false;
    }

    /**
     * Same deleteFailed key as for the first failure; this copy opens each further failure line
     * appended to tempAlert.
     */
    private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_13_reused = false;
        try {
            _jspx_th_s_text_13.setPageContext(_jspx_page_context);
            _jspx_th_s_text_13.setParent(null);
            _jspx_th_s_text_13.setName("reportPlug.deleteFailed");
            int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
            if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
            _jspx_th_s_text_13_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_13, _jsp_getInstanceManager(),
                    _jspx_th_s_text_13_reused);
        }
        return false;
    }

    /**
     * The reportId label for the further failure lines.
     */
    private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_14_reused = false;
        try {
            _jspx_th_s_text_14.setPageContext(_jspx_page_context);
            _jspx_th_s_text_14.setParent(null);
            _jspx_th_s_text_14.setName("reportPlug.reportId");
            int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
            if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
            _jspx_th_s_text_14_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_14, _jsp_getInstanceManager(),
                    _jspx_th_s_text_14_reused);
        }
        return false;
    }

    /**
     * The reportPlugName label for the further failure lines.
     */
    private boolean _jspx_meth_s_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_15_reused = false;
        try {
            _jspx_th_s_text_15.setPageContext(_jspx_page_context);
            _jspx_th_s_text_15.setParent(null);
            _jspx_th_s_text_15.setName("reportPlug.reportPlugName");
            int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
            if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
            _jspx_th_s_text_15_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_15, _jsp_getInstanceManager(),
                    _jspx_th_s_text_15_reused);
        }
        return false;
    }

    /**
     * The fail.reason label before the last field of each further failure line.
     */
    private boolean _jspx_meth_s_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody
                .get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_16_reused = false;
        try {
            _jspx_th_s_text_16.setPageContext(_jspx_page_context);
            _jspx_th_s_text_16.setParent(null);
            _jspx_th_s_text_16.setName("fail.reason");
            int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
            if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
            _jspx_th_s_text_16_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(
                    _jspx_th_s_text_16, _jsp_getInstanceManager(),
                    _jspx_th_s_text_16_reused);
        }
        return false;
    }
}
