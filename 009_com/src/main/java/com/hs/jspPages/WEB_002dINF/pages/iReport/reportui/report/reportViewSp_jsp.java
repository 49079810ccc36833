/*
 * Renders the report viewing page. The page has a toolbar of export buttons and a grid of the
 * report's charts, tables and text blocks, plus the browser script that handles export, paging,
 * sorting and timed refresh. _jspService reads values from the request (columnNumber, exportList,
 * refresh, elementList, maxExportCount, exportCountAlert, sessionId) and writes HTML and
 * JavaScript inside one i18n tag, so every message key resolves against the IReport bundle. Each
 * _jspx_meth_ helper renders one Struts or toolbar tag from the pools that _jspInit creates and
 * _jspDestroy releases. A helper returns true when its tag asks to skip the rest of the page, and
 * _jspService then returns at once. Table elements are passed to tableSp.jsp by include, and the
 * number of tables is written back into a hidden input for the script.
 */
package com.hs.jspPages.WEB_002dINF.pages.iReport.reportui.report;

import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IRTextField;
import com.security.ireport.model.vo.ImageLegendVo;
import com.security.ireport.model.vo.ImageObj;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.chart.LegendUtil;

import javax.servlet.ServletException;

/**
 * Servlet form of the page. The Jasper base class calls _jspInit once, _jspService once per
 * request and _jspDestroy on removal. The tag pools and lazily built fields below are therefore
 * shared by all requests that this instance serves.
 */
public final class reportViewSp_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Single JSP factory for the class. _jspService borrows a PageContext from it at the start of
     * each request and hands it back in its finally block.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory =
        javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * Nothing in the class assigns this map, so it stays null and getDependants returns null.
     */
    private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

    /**
     * Pool of I18nTag handlers that take a name attribute. One handler from it wraps the whole
     * page body, so every nested text and URL tag looks up keys in the IReport bundle.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_i18n_name;

    /**
     * Pool shared by every URLTag on the page; each of them sets value and includeParams. A helper
     * takes one handler, configures it, and gives it back after a normal end.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;

    /**
     * Pool of TextTag handlers used for every message key on the page. Its users include the
     * refresh labels inside the toolbar and the messages embedded in the export script.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;

    /**
     * Pool holding the PropertyTag that writes the sessionId value into the hidden input read by
     * the export and sort functions.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;

    /**
     * Pool for the toolbar tag; the page renders one toolbar, with id vsmexportfiletb1, around the
     * export buttons.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_toolbar_id_border;

    /**
     * Pool shared by all eight ButtonTag uses: pdf, rtf, excel, html, csv, word, print and email.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bs_button;

    /**
     * Built lazily by _jsp_getExpressionFactory. It is volatile so the double-checked lock in that
     * method publishes a fully built object to other request threads.
     */
    private volatile javax.el.ExpressionFactory _el_expressionfactory;

    /**
     * Built lazily by _jsp_getInstanceManager. Every releaseTag call uses it to dispose of tag
     * handlers that did not go back to their pool.
     */
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    public java.util.Map<java.lang.String, java.lang.Long> getDependants() {
        return _jspx_dependants;
    }

    /**
     * Returns the EL expression factory of the servlet context and looks it up only once. The null
     * check is repeated inside the lock, so two threads that both pass the first check still store
     * a single instance.
     */
    public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
        if (_el_expressionfactory == null) {
            synchronized (this) {
                if (_el_expressionfactory == null) {
                    _el_expressionfactory =
                        _jspxFactory.getJspApplicationContext(this.getServletConfig().getServletContext())
                            .getExpressionFactory();
                }
            }
        }
        return _el_expressionfactory;
    }

    /**
     * Uses the same double-checked pattern to fetch the instance manager from the servlet config
     * on first use. The first use happens in the first releaseTag call of the first request.
     */
    public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
        if (_jsp_instancemanager == null) {
            synchronized (this) {
                if (_jsp_instancemanager == null) {
                    _jsp_instancemanager =
                        org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
                }
            }
        }
        return _jsp_instancemanager;
    }

    /**
     * Creates the six tag pools once per servlet instance. They must exist before _jspService
     * runs, because the helpers call get on them without a null check.
     */
    public void _jspInit() {
        _jspx_tagPool_s_i18n_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_url_value_includeParams =
            org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_toolbar_id_border =
            org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_bs_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pooled handler when the servlet is taken out of service. It relies on
     * _jspInit having created all six pools, since it calls release on each without a null check.
     */
    public void _jspDestroy() {
        _jspx_tagPool_s_i18n_name.release();
        _jspx_tagPool_s_url_value_includeParams.release();
        _jspx_tagPool_s_text_name.release();
        _jspx_tagPool_s_property_value.release();
        _jspx_tagPool_s_toolbar_id_border.release();
        _jspx_tagPool_bs_button.release();
    }

    /**
     * Writes the whole page for one request, top to bottom. First it sets up the page context and
     * reads request values, then it renders one i18n tag whose body holds the script, the toolbar,
     * the report grid and the closing script. A helper that returns true ends the method early.
     * Any other throwable goes to the catch block, and the finally block always returns the page
     * context.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request,
                            final javax.servlet.http.HttpServletResponse response)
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
            // Set before getPageContext creates the writer, so the writer encodes the output as
            // UTF-8; a charset set after the writer exists would have no effect.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments give no error page URL, ask for a session (true), an 8192-character
            // output buffer, and automatic flushing when that buffer fills.
            pageContext =
                _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the original page writer. Buffered tag bodies replace out with a body buffer,
            // and the catch block needs the original writer to flush or clear.
            _jspx_out = out;

            // Emits the U+FEFF byte-order mark as the first character of the response, followed by
            // blank lines, before any markup.
            out.write('\uFEFF');
            out.write("\n\n\n\n\n\n\n\n\n\n");

            String headerPath = request.getContextPath();
            // Absolute base for chart image URLs, built from the scheme, '://', the server name,
            // ':', the port and the context path. The port is always written, even when it is the
            // scheme's default, and the result has no trailing slash. Image paths appended to it
            // below therefore start right after the context path.
            String allPath =
                request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort()
                    + headerPath;
            // Number of grid columns, read from the columnNumber request attribute. If the
            // attribute is missing, String.valueOf yields "null" and Integer.valueOf throws
            // NumberFormatException, which the catch block passes to the page exception handler.
            // The value must also be nonzero, because cell widths are divided by it below.
            int columnNumber =
                Integer.valueOf(String.valueOf(request.getAttribute("columnNumber")));

            out.write('\n');
            {
                // One I18nTag named IReport encloses all remaining output, so every TextTag and
                // button label below looks up its key in that bundle. Its handler comes from the
                // pool and is released in the finally block at the end of this block.
                org.apache.struts2.views.jsp.I18nTag _jspx_th_s_i18n_0 =
                    (org.apache.struts2.views.jsp.I18nTag)_jspx_tagPool_s_i18n_name.get(org.apache.struts2.views.jsp.I18nTag.class);
                // Stays false unless the handler ends normally and goes back to the pool.
                // releaseTag reads it to decide whether to dispose of the handler instead.
                boolean _jspx_th_s_i18n_0_reused = false;
                try {
                    _jspx_th_s_i18n_0.setPageContext(_jspx_page_context);
                    // Outermost tag, so it has no parent. The toolbar and every helper called in
                    // this body receive it as their parent.
                    _jspx_th_s_i18n_0.setParent(null);
                    _jspx_th_s_i18n_0.setName("IReport");
                    int _jspx_eval_s_i18n_0 = _jspx_th_s_i18n_0.doStartTag();
                    // SKIP_BODY leaves out the whole page body. EVAL_BODY_INCLUDE writes straight
                    // to the page writer. Any other result means a buffered body, so out is
                    // replaced by a body buffer that must be popped after the loop.
                    if (_jspx_eval_s_i18n_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        if (_jspx_eval_s_i18n_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
                                _jspx_th_s_i18n_0);
                        // The body runs once unless doAfterBody returns EVAL_BODY_AGAIN. In that
                        // case everything inside, including the script, toolbar and grid, is
                        // written again.
                        do {
                            out.write("\n\t<link href=\"");
                            // Each helper writes one tag's output into the current writer. It
                            // returns true only when that tag's doEndTag asks to skip the page,
                            // and the request then ends here; the enclosing finally block still
                            // releases the i18n handler.
                            if (_jspx_meth_s_url_0(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("\" type=\"text/css\" rel=\"stylesheet\"></link>\n\t<script type=\"text/javascript\" src=\"");
                            if (_jspx_meth_s_url_1(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            // Start of the page script. jsObject turns a 'key=value&key=value'
                            // string into an object with those keys: 'pageNum=2&tableId=1' gives
                            // pageNum '2' and tableId '1', and every value stays a string.
                            // drillDwon opens a URL in a new window with IREPORT_WOS_CODE=
                            // appended, using '?' when the URL has no query yet and '&' otherwise.
                            // exportFile called with two arguments goes straight to print (true)
                            // or e-mail (false) and returns. Otherwise it applies the record-count
                            // rules written next.
                            out.write("\"></script>\n\t<script type=\"text/javascript\">\n\tfunction jsObject(url)\n\t{\n\t\tvar retVal = {};\n\t\tvar params = url.split(\"&\");\n\t\tfor(var i=0;i<params.length;i++)\n\t\t{\n\t\t\tvar kv=params[i].split(\"=\");\n\t\t\tvar key=kv[0];\n\t\t\tvar value=kv[1];\n\t\t\teval(\"retVal.\"+key+\"='\"+value+\"'\");\t\n\t\t}\n\t\treturn retVal;\n\t}\n\t\n\t\n\tfunction drillDwon(urlText)\n\t{\n\t\tvar tempUrl = urlText ;\n\t\tif(tempUrl != null){\n\t\t\tif(tempUrl.indexOf('?') == -1){\n\t\t\t\ttempUrl = tempUrl + \"?IREPORT_WOS_CODE=\" ;\n\t\t\t}else{\n\t\t\t\ttempUrl = tempUrl + \"&IREPORT_WOS_CODE=\" ;\n\t\t\t}\n\t\t}\n\t    var returnValue = window.open(tempUrl);\n\t}\n\t\n\tfunction exportFile(exportType , isPrint)\n\t{\n\t\tvar sessionId = document.getElementById(\"sessionId\").value;\n\t\t\n\t\tvar recordCount = document.getElementById(\"totalRecordNum\").value;\t\t\n\t\tvar maxExportAlert = document.getElementById(\"maxExportAlert\").value;\n\t\tvar url;\n\t\tif(arguments.length == 2)\n\t    {\n\t    \tif(true == arguments[1])\n\t    \t{\n\t    \t\t\n\t    \t\texportPrintFile(exportType , sessionId) ;\n\t    \t}\n\t    \telse\n\t    \t{\n\t    \t\t\n\t    \t\tsendEmail(exportType , sessionId) ;\n");
                            // A CSV export with zero records only shows the export.error.noTable
                            // message and returns. The count comes from the hidden totalRecordNum
                            // input, which this servlet's own markup does not write, and it is
                            // compared as a string read from the input.
                            out.write("\t    \t}\n\t    \treturn ;\n\t    }\n\t\t\n\t\tif (exportType == \"csv\" && recordCount == 0)\n\t\t{\n\t\t\tLegoTag.Msg.info(\"");
                            if (_jspx_meth_s_text_8(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("\");\n\t\t\treturn;\n\t\t}\n\t\t\n\t\tif (exportType == \"csv\" && recordCount > ");
                            // The CSV threshold from IReportConfigUtil is printed into the script
                            // as a literal number at render time. A changed configuration
                            // therefore affects only pages rendered after the change.
                            out.print(IReportConfigUtil.getInstance().getCsvExportAlertCount());
                            out.write(")\n\t\t{\n\t\t\tLegoTag.Msg.confirm(\"");
                            if (_jspx_meth_s_text_9(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("\", '");
                            // The CSV confirmation dialog shows the configured CSV alert text.
                            // Only a 'yes' answer builds the export URL from the type and
                            // sessionId and starts the export through reportCommon.
                            out.print(IReportConfigUtil.getInstance().getCsvExportAlert());
                            out.write("', function(btn) {\n\t\t\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\t\t\tvar exportFileUrl = \"");
                            // Export endpoint URL, rendered by the s:url helper into a JavaScript
                            // string; the type and sessionId query parameters are appended in the
                            // browser.
                            if (_jspx_meth_s_url_21(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("\";\n\t\t\t\t\t\t    url = exportFileUrl+\"?type=\" + exportType \n\t\t\t\t\t\t\t+ \"&sessionId=\" + sessionId;\n\t\t\t\t\t\t    var cfNameHF = '");
                            // The session attribute CFNMAE_S is printed into the script as
                            // cfNameHF and passed to reportCommon.init. When the attribute is
                            // absent, the print writes the word null.
                            out.print(request.getSession().getAttribute("CFNMAE_S"));
                            out.write("';\n\t\t\t\t\t\t    reportCommon.init(url, WEB_ROOT_ABS_PATH, '");
                            // The four message keys passed to reportCommon.init, in order, are
                            // export.report.timeout, atic.public.window.title.info,
                            // atic.public.window.server.busy and export.report.fail. The other two
                            // export branches pass the same keys through their own helper calls,
                            // so a change in wording or order must be made in all three.
                            if (_jspx_meth_s_text_11(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', '");
                            if (_jspx_meth_s_text_12(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', '");
                            if (_jspx_meth_s_text_13(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', '");
                            if (_jspx_meth_s_text_14(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', cfNameHF);\n\t\t\t\t\t\t\treportCommon.exportReportCommonFunc();\n\t\t\t\t\t   }\n\t\t\t\t});\n\t\t\t\t\n\t\t\t\n\t\t}\n\t\telse if (exportType != \"csv\" && recordCount > ");
                            // Non-CSV exports whose record count exceeds the maxExportCount
                            // request attribute ask for confirmation first. The threshold is
                            // printed into the script at render time, just like the CSV threshold.
                            out.print(request.getAttribute("maxExportCount"));
                            out.write(")\n\t\t{\n\t\t\t\tLegoTag.Msg.confirm(\"");
                            if (_jspx_meth_s_text_18(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            // This dialog's message comes from the hidden maxExportAlert input
                            // written at the end of the page, and it is passed through htmlEncode
                            // before display.
                            out.write("\", htmlEncode(maxExportAlert), function(btn) {\n\t\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\t\tvar exportFileUrl = \"");
                            if (_jspx_meth_s_url_22(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("\";\n\t\t\t\t\t    url = exportFileUrl+\"?type=\" + exportType \n\t\t\t\t\t\t+ \"&sessionId=\" + sessionId;\n\t\t\t\t\t    var cfNameHF = '");
                            out.print(request.getSession().getAttribute("CFNMAE_S"));
                            out.write("';\n\t\t\t\t\t    reportCommon.init(url, WEB_ROOT_ABS_PATH, '");
                            if (_jspx_meth_s_text_20(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', '");
                            if (_jspx_meth_s_text_21(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', '");
                            if (_jspx_meth_s_text_22(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', '");
                            if (_jspx_meth_s_text_23(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', cfNameHF);\n\t\t\t\t\t\treportCommon.exportReportCommonFunc();\n\t\t\t\t\t}\n\t\t\t\t});\n\t   }\n\t   else\n\t   {\n\t\t   var exportFileUrl = \"");
                            // Exports under both thresholds skip any dialog and call
                            // reportCommon.init and exportReportCommonFunc exactly as the
                            // confirmed paths do.
                            if (_jspx_meth_s_url_23(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("\";\n\t\t   url = exportFileUrl+\"?type=\" + exportType \n\t\t\t\t+ \"&sessionId=\" + sessionId;\n\t\t   var cfNameHF = '");
                            out.print(request.getSession().getAttribute("CFNMAE_S"));
                            out.write("';\n\t\t   reportCommon.init(url, WEB_ROOT_ABS_PATH, '");
                            if (_jspx_meth_s_text_26(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', '");
                            if (_jspx_meth_s_text_27(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', '");
                            if (_jspx_meth_s_text_28(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', '");
                            if (_jspx_meth_s_text_29(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("', cfNameHF);\n\t\t   reportCommon.exportReportCommonFunc();\n\t   }\n    }\n\t\n    function exportPrintFile(exportType , sessionId)\n    {\n    \tvar exportFileUrl = \"");
                            // exportPrintFile opens the export endpoint in a new browser window.
                            // It passes type, sessionId and an empty IREPORT_WOS_CODE parameter,
                            // without the record-count checks.
                            if (_jspx_meth_s_url_29(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("\";\n    \tnewWindow = window.open(exportFileUrl+\"?type=\" + exportType + \"&sessionId=\" + sessionId + \"&IREPORT_WOS_CODE=\") ;\n    }\n    \n    function sendEmail(exportType , sessionId)\n    {\n    \tvar sendMailPageUrl = \"");
                            // sendEmail opens the mail page in a LegoTag frame window with id
                            // select_elog_device, 600 wide and 400 high. Its title is the
                            // ireport.export.to.sendEmail text written by the next helper.
                            if (_jspx_meth_s_url_30(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("\";\n    \tLegoTag.frameWindow(sendMailPageUrl+\"?type=\" + exportType + \"&sessionId=\" + sessionId + \"&IREPORT_WOS_CODE=\", 'select_elog_device',\"title='");
                            if (_jspx_meth_s_text_31(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            // isNumber accepts an optional leading '-', ',' or '+', then digits
                            // with at most one dot; an empty string also matches. isZSNumber
                            // accepts positive integers with no leading zero. goPageNum reads the
                            // target page and page size from the inputs. It caps a numeric size at
                            // 100, uses 10 for an empty size, and uses page 1 when the page is
                            // empty or null.
                            out.write("',height=400,width=600\", false) ;\n    }\n    \n    \n\tfunction IsNum(s)\n\t{\n\t    if(s!=null){\n\t        var r,re;\n\t\t\t\n\t        re = /\\d*/i; \n\t        r = s.match(re);\n\t        return (r==s)?true:false;\n\t    }\n\t    return false;\n\t}\n\n\t  function isNumber(s) \n\t\t{ \n\t\tvar patrn=/^[-,+]{0,1}[0-9]{0,}[.]{0,1}[0-9]{0,}$/; \n\t\tif(!patrn.exec(s))\n\t\treturn false; \n\t\treturn true; \n\t } \n\n     function isZSNumber(s)\n        {\n        var patrn=/^\\+?[1-9][0-9]*$/; \n\t\tif(!patrn.exec(s))\n\t\treturn false; \n\t\treturn true; \n        }\n\n    \n\tfunction goPageNum(obj,params)\n\t{\n\t    var paginator = jsObject(params);\n\t\tvar pageNum = document.getElementById(\"Pagercontrol1_txtGoPage\").value;\n\t    var pageSize = document.getElementById(\"switchPageSize\").value;\n\t\tvar totalPageNum = paginator.totalPageNum;\n\t\tvar sessionId = paginator.sessionId;\n\t\tvar totalRecordNum = paginator.totalRecordNum;\n\t\tif(isNumber(pageSize) && pageSize >100){\n\t\tpageSize=100;\n\t\t}\n\t\tif(\"\" == pageSize){\n\t\tpageSize=10;\n\t\t}\n\t\n\t    if(\"\" == pageNum || null == pageNum)\n\t    {\n\t    \tpageNum = 1;\n");
                            // Pages below 1 become 1. The page count is a ceiling division done
                            // with parseInt: 95 records at size 10 give parseInt(9.5) = 9, and
                            // since 9.5 > 9 the count becomes 10. A requested page 12 is then
                            // clamped to 10. With zero records the count is 0 and no clamp
                            // applies. Sort field and type come from the params string.
                            out.write("\t    }\n\t    if(pageNum < 1){\n\t        pageNum = 1;\n\t    }\n\t    totalPageNum=parseInt(totalRecordNum/pageSize);\n\t    if(totalRecordNum/pageSize > parseInt(totalRecordNum/pageSize)){   \n   \t\t  totalPageNum=totalPageNum + 1;\n   \t\t} \n   \t\tif(pageNum>totalPageNum && totalPageNum>0){\n\t      pageNum=totalPageNum;\n\t    }  \n\t\tvar orderField = paginator.orderField;\n\t\tvar orderType = paginator.orderType;\n\t\tvar queryReportUrl = \"");
                            if (_jspx_meth_s_url_31(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            // The query URL carries tableId, page, size, sessionId and the sort
                            // settings, and its response replaces only the content of
                            // #divQueryFrame. switchPageSize applies the same defaults: an empty
                            // size becomes 10, a numeric size over 100 becomes 100, and an empty
                            // page becomes 1.
                            out.write("\";\n\t\tvar url = queryReportUrl+\"?tableId=\"+paginator.tableId+\"&pageNum=\" + pageNum \n\t\t\t\t\t\t\t\t+ \"&pageSize=\" + pageSize\n\t\t\t\t\t\t\t\t+ \"&sessionId=\" + sessionId\n\t\t\t\t\t\t\t\t+ \"&orderField=\" + orderField\n\t\t\t\t\t\t\t\t+ \"&orderType=\" + orderType;\t\t\t\t\t\t\t\t\n\t\t$(\"#divQueryFrame\").load(url);\n    }\n    \n    function switchPageSize(obj,params)\n\t{\n\t\t\n\t    var paginator = jsObject(params);\n\t\tvar orderField = paginator.orderField;\n\t\tvar orderType = paginator.orderType;\n\t\tvar pageNum = document.getElementById(\"Pagercontrol1_txtGoPage\").value;\n\t\tvar pageSize = document.getElementById(\"switchPageSize\").value;\n\t\tvar totalPageNum = paginator.totalPageNum;\n\t\tvar totalRecordNum = paginator.totalRecordNum;\n\t\tif(\"\"==pageSize){\n\t     pageSize=10;\n\t\t}\n\t\tif(isNumber(pageSize) && pageSize >100){\n\t\t pageSize=100;\n\t\t}\n\t\tif(\"\" == pageNum){\n\t     \tpageNum = 1 ;\n\t     }\n\t\ttotalPageNum=parseInt(totalRecordNum/pageSize);\n\t    if(totalRecordNum/pageSize > parseInt(totalRecordNum/pageSize)){   \n   \t\t  totalPageNum=totalPageNum + 1;\n   \t\t} \n   \t\tif(pageNum>totalPageNum && totalPageNum>0){\n");
                            out.write("\t      pageNum=totalPageNum;\n\t    }    \n\t\t\n\t\tvar sessionId = paginator.sessionId;\n\t\tvar queryReportUrl = \"");
                            if (_jspx_meth_s_url_32(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            // noPermitInput cancels any key whose code is below 48, except Enter
                            // (13) and Backspace (8), and any key above 57. Only the digit codes
                            // 48 to 57 and those two keys reach the field. It uses returnValue
                            // when isIE finds msie in the user agent and preventDefault otherwise.
                            // pageSubmit, which follows, takes the page number as an argument.
                            out.write("\";\n\t\tvar url=queryReportUrl+\"?tableId=\"+paginator.tableId+\"&pageNum=\" + pageNum \n\t\t\t\t\t\t\t\t+ \"&pageSize=\" + pageSize\n\t\t\t\t\t\t\t\t+ \"&sessionId=\" + sessionId\n\t\t\t\t\t\t\t\t+ \"&orderField=\" + orderField\n\t\t\t\t\t\t\t\t+ \"&orderType=\" + orderType;\t\t\t\t\t\t\t\t\n\t\t$(\"#divQueryFrame\").load(url);\n\t}\n\t\n\tfunction noPermitInput(e){     \n        var evt = window.event || e ; \n\t    var k = evt.keyCode || evt.charCode;\n\t    var isSpecialKey = k == 9 || k == 13  || k == 40 || k == 27 ||\n\t\t\t(k == 16) || (k == 17) ||(k >= 18 && k <= 20) ||\n\t\t\t(k >= 33 && k <= 35) ||(k >= 36 && k <= 39) ||(k >= 44 && k <= 45);  \n        if(isIE()){\n            if(k < 48 && k!=13 && k!=8 || k > 57){  \n\t\t\t\n            evt.returnValue=false; \n            }\n        }else{\n            if(k < 48 && k!=13 && k!=8 || k > 57){   \n\t\t\t\n            evt.preventDefault(); \n            }   \n        }\n\t}   \n\tfunction isIE() {   \n     if(window.navigator.userAgent.toLowerCase().indexOf(\"msie\") >= 1)   \n        return true;   \n     else   \n        return false;   \n\t}    \n\t\n\tfunction pageSubmit(pageNum,params)\n");
                            out.write("\t{\n\t    var paginator = jsObject(params);\n\t\tvar orderField = paginator.orderField;\n\t\tvar orderType = paginator.orderType; \n\t\tvar pageSize = paginator.pageSize; \n\t\tvar sessionId = paginator.sessionId;\n\t\tvar totalPageNum = paginator.totalPageNum;\n\t\tvar queryReportUrl = \"");
                            // pageSubmit reuses pageSize, sort and sessionId from the params
                            // string and applies no clamping, so the caller must pass a valid page
                            // number.
                            if (_jspx_meth_s_url_33(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            // changeSort flips between DESC and ASC when the same column is
                            // clicked again, and a different column starts at DESC. For example,
                            // clicking price while the sort is price DESC gives price ASC. It
                            // always goes back to page 1 and, unlike the paging functions, sends
                            // no tableId. Size and session values come from the hidden pageSize
                            // and sessionId inputs.
                            out.write("\";\n\t\tvar url=queryReportUrl+\"?tableId=\"+paginator.tableId+\"&pageNum=\" + pageNum \n\t\t+ \"&pageSize=\" + pageSize\n\t\t+ \"&sessionId=\" + sessionId\n\t\t+ \"&orderField=\" + orderField\n\t\t+ \"&orderType=\" + orderType;\n\t\t\n\t\t\n\t\t$(\"#divQueryFrame\").load(url);\n\t} \n\t\n\t\n\tfunction changeSort(orderField)\n\t{\n\t\tvar oldOrderField = document.getElementById(\"orderField\").value;\n\t\tvar orderType = document.getElementById(\"orderType\").value;\n\t\tif (orderField == oldOrderField) {\n\t\t\tif (orderType == \"DESC\") {\n\t\t\t\torderType = \"ASC\";\n\t\t\t} else {\n\t\t\t\torderType = \"DESC\";\n\t\t\t}\n\t\t} else {\n\t\t\torderType = \"DESC\";\n\t\t}\t\n\t\t\n\t\tvar pageSize = document.getElementById(\"pageSize\").value;\n\t\tvar sessionId = document.getElementById(\"sessionId\").value;\n\t\tvar pageNum = 1;\n\t\tvar queryReportUrl = \"");
                            if (_jspx_meth_s_url_34(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("\";\n\t\tvar url=queryReportUrl+\"?pageNum=\" + pageNum \n\t\t\t\t\t\t\t\t+ \"&pageSize=\" + pageSize\n\t\t\t\t\t\t\t\t+ \"&sessionId=\" + sessionId\n\t\t\t\t\t\t\t\t+ \"&orderField=\" + orderField\n\t\t\t\t\t\t\t\t+ \"&orderType=\" + orderType;\t\t\t\t\t\t\t\t\n\t\t$(\"#divQueryFrame\").load(url); \t\t\t\t\t\t\t\t  \n\t} \t\n</script>\n\t<input type=\"hidden\" id=\"sessionId\" name=\"sessionId\" value=\"");
                            // Fills the hidden sessionId input. exportFile and changeSort read
                            // that value by id, so the id must stay unique on the page.
                            if (_jspx_meth_s_property_36(_jspx_th_s_i18n_0, _jspx_page_context))
                                return;
                            out.write("\" />\n\t<table id=\"export\" cellspacing=\"0\" cellpadding=\"0\" \tclass=\"vsm_background\" align=\"center\"> \n\t\t");
                            // exportList decides which export buttons appear and is read without a
                            // null check, so the attribute must be set whenever this page renders.
                            // refresh must be set too. Only the exact string "true" shows the
                            // refresh controls, so "TRUE" or "yes" hides them.
                            java.util.List exportList = (java.util.List)request.getAttribute("exportList");
                            String refresh = (String)request.getAttribute("refresh");
                            out.write("\n\t\t<tr>\n\t\t\t<td width=\"100%\" align=\"left\">\n\t\t\t\t");
                            {
                                // The toolbar tag is nested in the i18n tag and wraps the table of
                                // export buttons. It follows the same get, start, body, end and
                                // release steps as the outer tag.
                                com.hs.lego.ui.tag.ToolBarTag _jspx_th_s_toolbar_0 =
                                    (com.hs.lego.ui.tag.ToolBarTag)_jspx_tagPool_s_toolbar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
                                boolean _jspx_th_s_toolbar_0_reused = false;
                                try {
                                    _jspx_th_s_toolbar_0.setPageContext(_jspx_page_context);
                                    _jspx_th_s_toolbar_0.setParent(_jspx_th_s_i18n_0);
                                    _jspx_th_s_toolbar_0.setId("vsmexportfiletb1");
                                    _jspx_th_s_toolbar_0.setBorder("false");
                                    int _jspx_eval_s_toolbar_0 = _jspx_th_s_toolbar_0.doStartTag();
                                    // Same body handling as the outer tag. A buffered body swaps
                                    // out for a body buffer, and helpers called inside still write
                                    // into it because they take the writer from the page context.
                                    if (_jspx_eval_s_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (_jspx_eval_s_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                                            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
                                                _jspx_th_s_toolbar_0);
                                        do {
                                            out.write("\n\t\t\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"\n\t\t\t\t\t\tstyle=\"padding-left: 10px; margin-top: 5px;\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t");
                                            // Each format found in exportList adds one cell
                                            // holding its button, in the fixed order pdf, rtf,
                                            // excel, html, csv, word. The order of the list has no
                                            // effect, and names are matched case-sensitively by
                                            // contains.
                                            if (exportList.contains("pdf")) {
                                                out.write("\n\t\t\t\t\t\t    <td>\n\t\t\t\t\t\t    ");
                                                if (_jspx_meth_bs_button_0(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write("\t \n\t\t\t\t\t\t    </td>\n\t\t\t\t\t\t    ");
                                            }
                                            out.write("\n\t\t\t\t\t\t\t");
                                            if (exportList.contains("rtf")) {
                                                out.write("\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t    ");
                                                if (_jspx_meth_bs_button_1(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write("\t\t\t\t\t\t\t\t \n\t\t\t\t\t\t    </td>\t\n\t\t\t\t\t\t    ");
                                            }
                                            out.write("\n\t\t\t\t\t\t\t");
                                            if (exportList.contains("excel")) {
                                                out.write("\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t    ");
                                                if (_jspx_meth_bs_button_2(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write("\t\t\t \n\t\t\t\t\t\t    </td>\n\t\t\t\t\t\t    ");
                                            }
                                            out.write("\n\t\t\t\t\t\t\t");
                                            if (exportList.contains("html")) {
                                                out.write("\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t    ");
                                                if (_jspx_meth_bs_button_3(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write(" \t\t\t\t\n\t\t\t\t\t\t    </td>\n\t\t\t\t\t\t    ");
                                            }
                                            out.write("\n\t\t\t\t\t\t\t");
                                            if (exportList.contains("csv")) {
                                                out.write("\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t    ");
                                                if (_jspx_meth_bs_button_4(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write(" \t\t\t\t\t\t\t\t \n\t\t\t\t\t\t    </td>\n\t\t\t\t\t\t    ");
                                            }
                                            out.write("\n\t\t\t\t\t\t\t");
                                            if (exportList.contains("word")) {
                                                out.write("\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t    ");
                                                if (_jspx_meth_bs_button_5(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write("\t\t\t\t\t\t\t\t \n\t\t\t\t\t\t    </td>\t\n\t\t\t\t\t\t    ");
                                            }
                                            out.write("\n\t\t\t\t\t\t\t");
                                            // Writes the refresh label, the interval select with
                                            // values 0 to 3, and the refresh button. The select's
                                            // change handler reruns loadRefreshListener, so a new
                                            // choice goes through the timer logic again; the
                                            // button calls refreshFun at once.
                                            if (refresh.equals("true")) {
                                                out.write("\n\t\t\t\t\t\t\t");
                                                if (_jspx_meth_s_text_53(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                // Option values drive loadRefreshListener. 0 uses
                                                // the report.manual label, 1 uses
                                                // report.refresh.oneMin (60000 ms), 2 uses
                                                // report.refresh.fiveMin (300000 ms), and 3 uses
                                                // report.refresh.tenMin (600000 ms).
                                                out.write("\n\t\t\t\t\t\t\t<select id=\"reportRefreshTime\" name=\"reportRefresh\" class=\"input_select\">\n\t\t\t\t\t\t\t\t<option value='0'>\n\t\t\t\t\t\t\t\t\t");
                                                if (_jspx_meth_s_text_54(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write("\n\t\t\t\t\t\t\t\t</option>\n\t\t\t\t\t\t\t\t<option value='1'>\n\t\t\t\t\t\t\t\t\t");
                                                if (_jspx_meth_s_text_55(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write("\n\t\t\t\t\t\t\t\t</option>\n\t\t\t\t\t\t\t\t<option value='2'>\n\t\t\t\t\t\t\t\t\t");
                                                if (_jspx_meth_s_text_56(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write("\n\t\t\t\t\t\t\t\t</option>\n\t\t\t\t\t\t\t\t<option value='3'>\n\t\t\t\t\t\t\t\t\t");
                                                if (_jspx_meth_s_text_57(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write("\n\t\t\t\t\t\t\t\t</option>\n\t\t\t\t\t\t\t</select>\n\t\t\t\t\t\t\t<script type=\"text/javascript\">\n\t\t\t\t\t\t\t\t $(\"#reportRefreshTime\").bind('change',function ()\n\t\t\t\t\t\t\t\t {\n\t\t\t\t\t\t\t\t\tloadRefreshListener();\n\t\t\t\t\t\t\t\t });\n\t\t\t\t\t\t\t</script>\n\t\t\t\t\t\t\t<input id=\"Pagercontrol1_btnRefreshPage\" class=\"button_page_refresh\" type=\"button\" name=\"Pagercontrol1_btnRefreshPage\" title=\"\u5237\u65b0\"/>\n\t\t\t\t\t\t        <script type=\"text/javascript\">\n\t\t\t\t\t\t\t\t $(\"#Pagercontrol1_btnRefreshPage\").bind('click',function ()\n\t\t\t\t\t\t\t\t {\n\t\t\t\t\t\t\t\t\trefreshFun();\n\t\t\t\t\t\t\t\t });\n\t\t\t\t\t\t\t</script>\n\t\t\t\t\t\t    ");
                                            }
                                            out.write("\n\t\t\t\t\t\t\t");
                                            // The print and e-mail buttons follow the refresh
                                            // controls. They call exportFile with a second
                                            // argument, which sends them past the record-count
                                            // checks.
                                            if (exportList.contains("print")) {
                                                out.write("\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t    ");
                                                if (_jspx_meth_bs_button_6(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write("\t\t\t\t\t\t\t\t \n\t\t\t\t\t\t    </td>\t\n\t\t\t\t\t\t    ");
                                            }
                                            out.write("\n\t\t\t\t\t\t\t");
                                            if (exportList.contains("email")) {
                                                out.write("\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t    ");
                                                if (_jspx_meth_bs_button_7(_jspx_th_s_toolbar_0,
                                                    _jspx_page_context))
                                                    return;
                                                out.write("\t\t\t\t\t\t\t\t\t \n\t\t\t\t\t\t    </td>\t\n\t\t\t\t\t\t    ");
                                            }
                                            out.write("\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t");
                                            // Repeats the toolbar body only on EVAL_BODY_AGAIN;
                                            // any other value leaves the loop.
                                            int evalDoAfterBody = _jspx_th_s_toolbar_0.doAfterBody();
                                            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                break;
                                        } while (true);
                                        // A buffered body is popped so that out points back at the
                                        // i18n body's writer before the report grid is written.
                                        if (_jspx_eval_s_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                            out = _jspx_page_context.popBody();
                                        }
                                    }
                                    // SKIP_PAGE from the toolbar ends the request without writing
                                    // the report grid; the finally block below still releases the
                                    // handler.
                                    if (_jspx_th_s_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                        return;
                                    // The handler returns to the pool only after a normal end.
                                    // Setting the flag afterwards stops releaseTag from disposing
                                    // of a handler that the pool now owns.
                                    _jspx_tagPool_s_toolbar_id_border.reuse(_jspx_th_s_toolbar_0);
                                    _jspx_th_s_toolbar_0_reused = true;
                                } finally {
                                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_toolbar_0,
                                        _jsp_getInstanceManager(), _jspx_th_s_toolbar_0_reused);
                                }
                            }
                            out.write("\n\t\t\t</td>\n\t\t</tr>\n\t</table>\n\t<table id=\"element\" cellspacing=\"0\" cellpadding=\"0\" class=\"vsm_background\" align=\"center\">\n\t\t");

                            // Counts IRTable elements across all rows. The total is written into
                            // the hidden tableId input after the grid.
                            int tableCount = 0;
                            java.util.List elementList =
                                (java.util.List)request.getAttribute("elementList");
                            // When elementList is null or empty, no grid row is written. The
                            // hidden inputs after the grid are still written, with tableId 0.
                            if (elementList != null && !elementList.isEmpty()) {

                                // Opens a wrapper cell spanning every column. Because rowTemp
                                // starts at -1, the first element closes it straight away,
                                // provided that element's row is not -1.
                                out.write("\n\t\t<tr>\n\t\t\t<td colspan=\"");
                                out.print(columnNumber);
                                out.write("\">\n\t\t\t\t");

                                // Holds the row of the last element that opened a table row. Only
                                // a change from that row starts a new table row, so elements are
                                // expected in row order: rows 1, 1, 2 give two table rows, while
                                // 1, 2, 1 give three.
                                int rowTemp = -1;
                                // The list is cast without checking its entries, so each entry
                                // must be a ComponentElement or the loop throws
                                // ClassCastException.
                                for (final ComponentElement element : (java.util.List<ComponentElement>)elementList) {
                                    // an element on a new row closes the current table row and opens the next one
                                    if (element.getRow() != rowTemp) {

                                        // Closes the open cell and row, then opens a new row whose
                                        // first cell spans the element's colspan.
                                        out.write("\n\t\t\t</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td valign=\"top\" colspan=\"");
                                        out.print(element.getColspan());
                                        out.write("\"\n\t\t\t\twidth=\"");
                                        // Cell width is an integer percentage of the grid. In a
                                        // 3-column grid, colspan 1 gives 1 * 100 / 3 = 33, colspan
                                        // 2 gives 66, and a full-width element gives 100.
                                        out.print(element.getColspan() * 100 / columnNumber);
                                        out.write("%\">\n\t\t\t\t");

                                        // Each element is rendered by type. An ImageObj becomes
                                        // one or more chart images with legends, an IRTable is
                                        // passed to tableSp.jsp, and an IRTextField becomes a
                                        // styled span. An element of any other type leaves its
                                        // cell empty.
                                        if (element instanceof ImageObj) {
                                            ImageObj imageObj = (ImageObj) element;
                                            // getImagePath must return a non-null array; an empty
                                            // array produces an inner table with no rows.
                                            String[] imagePath = imageObj.getImagePath();

                                            out.write("\n\t\t\t\t<table align=\"center\" width=100% vertical-align=\"top\">\n\t\t\t\t\t");
                                            // Writes one block per image path. imagePath[index]
                                            // and getLegendList().get(index) are used together, so
                                            // the legend list needs at least as many entries as
                                            // there are paths.
                                            for (int index = 0; index < imagePath.length; index++) {
                                                // The image map name is the path with its first 14
                                                // characters removed, and the img tag refers to a
                                                // map of that name through usemap. A path shorter
                                                // than 14 characters makes substring throw
                                                // StringIndexOutOfBoundsException.
                                                String mapName = imagePath[index].substring(14);

                                                out.write("\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td align=\"center\">\n\n\t\t\t\t\t\t\t<table align=\"center\"\n\t\t\t\t\t\t\t\twidth=");
                                                // The inner table's width comes from the matching
                                                // legend entry and is printed unquoted into the
                                                // attribute.
                                                out.print(((ImageLegendVo) imageObj.getLegendList().get(index)).getWidth());
                                                out.write(">\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td align=\"center\">\n\t\t\t\t\t\t\t\t\t\t<img src=\"");
                                                // The image source is the absolute base from allPath
                                                // followed by the stored path.
                                                out.print(allPath + imagePath[index]);
                                                out.write("\" usemap=\"#");
                                                out.print(mapName);
                                                out.write("\" />\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td>\n\n\t\t\t\t\t\t\t\t\t\t<table class=\"background_legend\">\n\t\t\t\t\t\t\t\t\t\t\t");
                                                // Legends appear only when the image asks for them.
                                                // A full-width element gets the four-column legend
                                                // from LegendUtil, and anything narrower gets the
                                                // two-column one; for example, colspan 2 in a
                                                // 4-column grid uses two columns.
                                                if (imageObj.isShowLegend()) {
                                                    if (element.getColspan() == columnNumber) {

                                                        out.print(LegendUtil.getFourColLegendHtml(((ImageLegendVo) imageObj.getLegendList().get(index)).getLegendColorList()));

                                                    } else {

                                                        out.print(LegendUtil.getTwoColLegendHtml(((ImageLegendVo) imageObj.getLegendList().get(index)).getLegendColorList()));

                                                    }
                                                }

                                                out.write("\n\t\t\t\t\t\t\t\t\t\t</table>\n\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t");
                                            }

                                            out.write("\n\t\t\t\t</table>\n\t\t\t\t");
                                        } else if (element instanceof IRTable) {
                                            // Counted here and in the same-row branch below. The
                                            // count is not passed to tableSp.jsp, which receives
                                            // only the shared request and response.
                                            tableCount++;

                                            out.write("\n\n\t\t\t\t<table align=\"center\" width=100%>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"ireport_table_title\">\n\t\t\t\t\t\t\t");

                                            // The title cell is written even when the title is
                                            // null and is then left empty.
                                            if (element.getTitle() != null) {

                                                out.print(element.getTitle());

                                            }

                                            out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td align=\"left\">\n\t\t\t\t\t\t\t\t");
                                            // Includes tableSp.jsp, resolved relative to this
                                            // page, with flush true, so the page writer is flushed
                                            // before the included output. That flush commits the
                                            // response, so after the first table an exception can
                                            // no longer clear the buffer, and the catch block
                                            // flushes instead.
                                            org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response,
                                                "tableSp.jsp", out, true);
                                            out.write("\t\t\t\t\t\t\t\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t");
                                        } else if (element instanceof IRTextField) {
                                            // Text fields become a span whose font size comes from
                                            // the field, and the getTextHtml result is printed as
                                            // it is.
                                            IRTextField textField = (IRTextField)element;
                                            out.write("\n\t\t\t\t<table align=\"center\" width=100%>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t<span\n\t\t\t\t\t\t\t\tstyle=\"font-family: SansSerif; color: rgb(0, 0, 0); font-size: ");
                                            out.print(textField.getFontSize());
                                            out.write(" px;\">\n\t\t\t\t\t\t\t\t");
                                            out.print(textField.getTextHtml());
                                            out.write(" </span>\n\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t");
                                        }
                                        out.write("\n\t\t\t\t");
                                        // Only the new-row branch updates rowTemp; a same-row
                                        // element would set it to the value it already holds.
                                        rowTemp = element.getRow();
                                    } else {

                                        // Same row as the previous element: closes the current
                                        // cell and adds another cell to the same table row, using
                                        // the same colspan and width rules.
                                        out.write("\n\t\t\t</td>\n\t\t\t<td valign=\"top\" colspan=\"");
                                        out.print(element.getColspan());
                                        out.write("\"\n\t\t\t\twidth=\"");
                                        out.print(element.getColspan() * 100 / columnNumber);
                                        out.write("%\">\n\t\t\t\t");

                                        // This branch renders images, tables and text exactly as
                                        // the new-row branch does, so a change to one branch must
                                        // be copied to the other.
                                        if (element instanceof ImageObj) {
                                            ImageObj imageObj = (ImageObj) element;
                                            String[] imagePath = imageObj.getImagePath();

                                            out.write("\n\t\t\t\t<table align=\"center\" width=100% vertical-align=\"top\">\n\t\t\t\t\t");
                                            for (int index = 0; index < imagePath.length; index++) {
                                                // The map name is derived exactly as in the new-row
                                                // branch, with the same 14-character removal and the
                                                // same failure on shorter paths.
                                                String mapName = imagePath[index].substring(14);

                                                out.write("\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td align=\"center\">\n\n\t\t\t\t\t\t\t<table align=\"center\"\n\t\t\t\t\t\t\t\twidth=");
                                                out.print(((ImageLegendVo) imageObj.getLegendList().get(index)).getWidth());
                                                out.write(">\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td align=\"center\">\n\t\t\t\t\t\t\t\t\t\t<img src=\"");
                                                out.print(allPath + imagePath[index]);
                                                out.write("\"\n\t\t\t\t\t\t\t\t\t\t\tusemap=\"#");
                                                out.print(mapName);
                                                out.write("\" />\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td>\n\n\t\t\t\t\t\t\t\t\t\t<table class=\"background_legend\">\n\t\t\t\t\t\t\t\t\t\t\t");
                                                if (imageObj.isShowLegend()) {
                                                    // Same legend choice as the new-row branch: four
                                                    // columns only for an element spanning the whole
                                                    // grid.
                                                    if (element.getColspan() == columnNumber) {

                                                        out.print(LegendUtil.getFourColLegendHtml(((ImageLegendVo) imageObj.getLegendList().get(index)).getLegendColorList()));

                                                    } else {

                                                        out.print(LegendUtil.getTwoColLegendHtml(((ImageLegendVo) imageObj.getLegendList().get(index)).getLegendColorList()));

                                                    }
                                                }

                                                out.write("\n\t\t\t\t\t\t\t\t\t\t</table>\n\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t");
                                            }

                                            out.write("\n\t\t\t\t</table>\n\t\t\t\t");
                                        } else if (element instanceof IRTable) {
                                            // Same-row tables are counted too, so tableCount
                                            // covers every IRTable in the list whatever row it is
                                            // on.
                                            tableCount++;

                                            out.write("\n\t\t\t\t<table align=\"center\" width=100%>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"ireport_table_title\">\n\t\t\t\t\t\t\t");

                                            if (element.getTitle() != null) {

                                                out.print(element.getTitle());

                                            }

                                            out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td align=\"left\">\n\t\t\t\t\t\t\t");
                                            // Second include point, for tables that share a row.
                                            // Each include writes the whole tableSp.jsp output
                                            // into this cell.
                                            org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response,
                                                "tableSp.jsp", out, true);
                                            out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t");
                                        } else if (element instanceof IRTextField) {
                                            IRTextField textField = (IRTextField)element;
                                            out.write("\n\t\t\t\t<table align=\"center\" width=100%>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t<span\n\t\t\t\t\t\t\t\tstyle=\"font-family: SansSerif; color: rgb(0, 0, 0); font-size: ");
                                            out.print(textField.getFontSize());
                                            out.write(" px;\">\n\t\t\t\t\t\t\t\t");
                                            out.print(textField.getTextHtml());
                                            out.write(" </span>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t");
                                        }
                                        out.write("\n\t\t\t\t");
                                    }
                                }
                                // Closes the last open cell and row after the final element.
                                out.write("\n\t\t\t</td>\n\t\t</tr>\n\t\t");
                            }
                            out.write("\n\t\t<input type=\"hidden\" id=\"tableId\" name=\"tableId\" value=\"");
                            // Writes the table count into the hidden tableId input, which is 0
                            // when no tables were rendered.
                            out.print(tableCount);
                            out.write("\" />\n\t\t<input type=\"hidden\" id=\"maxExportAlert\" name=\"maxExportAlert\"\n\t\t\tvalue='");
                            // Alert text for large non-CSV exports, read from the exportCountAlert
                            // request attribute and written into a single-quoted attribute.
                            // exportFile reads it through the maxExportAlert id. A missing
                            // attribute prints the word null.
                            out.print((String)request.getAttribute("exportCountAlert"));
                            // Closing script. When the document is ready, initListener calls
                            // loadRefreshListener once. That function starts a one-shot timer for
                            // the chosen interval: value 1 gives 60000 ms, 2 gives 300000 ms, 3
                            // gives 600000 ms. Any other value clears the stored timer. When the
                            // select was not rendered, val() yields undefined and the clearing
                            // branch runs.
                            out.write("' />\n\t</table>\n\t<script type=\"text/javascript\">\n\t$(document).ready(function(){initListener();});\n\tfunction initListener()\n    {\n\t\t\n    \t loadRefreshListener();\n    }\n\tvar iTimeoutID=null;\n    function loadRefreshListener()\n\t {\n\t \t if ($(\"#reportRefreshTime\"))\n\t     {\t   \n\t         var refreshTime = $(\"#reportRefreshTime\").val();\n\t         if (refreshTime == \"1\")\n\t         {\n\t        \t iTimeoutID = setTimeout(\"refreshFun()\",60000);\n\t         }\n\t         else if (refreshTime == \"2\")\n\t         {\n\t        \t iTimeoutID = setTimeout(\"refreshFun()\",300000);\n\t         }\n\t         else if (refreshTime == \"3\")\n\t         {\n\t        \t iTimeoutID = setTimeout(\"refreshFun()\",600000);\n\t         }\n\t         else\n\t         {\n\t        \t if(iTimeoutID!=null)\n\t        \t{\n\t        \t\t clearTimeout(iTimeoutID);\t \n\t        \t }\n\t         \t\n\t         }\n         }\n\t }\n\tfunction refreshFun()\n\t{\n\t\tvar windowParent;\n\t\tif (null == window.opener)\n\t\t{\n\t\t\t\n\t\t\twindowParent = window;\n\t\t}\n\t\telse\n\t\t{\n\t\t\twindowParent = window.opener;\n\t\t}\n\t\tif (windowParent)\n");
                            // refreshFun calls refresh() on window.opener when the page was opened
                            // from another window, and on its own window otherwise. The chosen
                            // window is expected to define refresh.
                            out.write("\t\t{\n\t\t\twindowParent.refresh();\n\t\t}\n\t}\n\t</script>\n");
                            // Repeats the whole page body only when the i18n tag returns
                            // EVAL_BODY_AGAIN.
                            int evalDoAfterBody = _jspx_th_s_i18n_0.doAfterBody();
                            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                        } while (true);
                        // Pops the buffered body so that out is the page writer again before the
                        // end tag runs.
                        if (_jspx_eval_s_i18n_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    // SKIP_PAGE from the i18n end tag returns without further output. On the
                    // normal path the handler goes back to the pool next.
                    if (_jspx_th_s_i18n_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        return;
                    _jspx_tagPool_s_i18n_name.reuse(_jspx_th_s_i18n_0);
                    _jspx_th_s_i18n_0_reused = true;
                } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_i18n_0,
                        _jsp_getInstanceManager(), _jspx_th_s_i18n_0_reused);
                }
            }
        } catch (java.lang.Throwable t) {
            // SkipPageException is a deliberate stop and is swallowed. Any other throwable first
            // resets out to the original writer, because out may still point at a tag body buffer.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
                out = _jspx_out;
                // Committed content is flushed. Otherwise the unsent buffer is discarded, so the
                // error output starts clean. An IOException here is ignored, so the original
                // throwable is still reported.
                if (out != null && out.getBufferSize() != 0)
                    try {
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (java.io.IOException e) {}
                // The page context passes the error to the configured error handling. If the
                // context was never created, the throwable is wrapped in a ServletException and
                // rethrown instead.
                if (_jspx_page_context != null)
                    _jspx_page_context.handlePageException(t);
                else
                    throw new ServletException(t);
            }
        } finally {
            // Runs on every path, including early returns from skipped pages, and hands the page
            // context back to the factory.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Renders the URL of /iReport/styles/public.css into the link tag's href. This helper and
     * every helper below write through the page context's current writer, so their output lands in
     * whichever body buffer is active. They return true only when doEndTag reports SKIP_PAGE.
     */
    private boolean _jspx_meth_s_url_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                       final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_0_reused = false;
        try {
            _jspx_th_s_url_0.setPageContext(_jspx_page_context);
            // The parent is the i18n tag passed in, which lets this tag find its enclosing tags.
            _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_0.setValue("/iReport/styles/public.css");
            // With includeParams set to none, the current request's parameters stay out of the
            // rendered URL.
            _jspx_th_s_url_0.setIncludeParams("none");
            // The start result is not used; the URL tag has no body here, and its text is written
            // when the tag ends.
            int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
            if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            // The handler goes back to the pool only after a normal end. If doEndTag throws or
            // asks to skip the page, the flag stays false and releaseTag disposes of the handler.
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
            _jspx_th_s_url_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0,
                _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
        }
        return false;
    }

    /**
     * Renders the URL of /pages/common/report-common.js, which is loaded before the inline script
     * that calls reportCommon.
     */
    private boolean _jspx_meth_s_url_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                       final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_1_reused = false;
        try {
            _jspx_th_s_url_1.setPageContext(_jspx_page_context);
            _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_1.setValue("/pages/common/report-common.js");
            _jspx_th_s_url_1.setIncludeParams("none");
            int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
            if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
            _jspx_th_s_url_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1,
                _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
        }
        return false;
    }

    /**
     * Writes the export.error.noTable message into the alert for a CSV export with zero records;
     * the text lands inside a double-quoted JavaScript string.
     */
    private boolean _jspx_meth_s_text_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_8_reused = false;
        try {
            _jspx_th_s_text_8.setPageContext(_jspx_page_context);
            _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_8.setName("export.error.noTable");
            int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
            if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
            _jspx_th_s_text_8_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8,
                _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
        }
        return false;
    }

    /**
     * Writes the title key lego.tag.confirm.alert for the CSV confirmation dialog. s_text_18
     * writes the same key for the non-CSV dialog.
     */
    private boolean _jspx_meth_s_text_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_9_reused = false;
        try {
            _jspx_th_s_text_9.setPageContext(_jspx_page_context);
            _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_9.setName("lego.tag.confirm.alert");
            int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
            if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
            _jspx_th_s_text_9_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9,
                _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
        }
        return false;
    }

    /**
     * Renders the export endpoint /atic/ireport/exportFile.do for the confirmed CSV path.
     * s_url_22, s_url_23 and s_url_29 render the same endpoint for the other export paths and for
     * print.
     */
    private boolean _jspx_meth_s_url_21(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_21 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_21_reused = false;
        try {
            _jspx_th_s_url_21.setPageContext(_jspx_page_context);
            _jspx_th_s_url_21.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_21.setValue("/atic/ireport/exportFile.do");
            _jspx_th_s_url_21.setIncludeParams("none");
            int _jspx_eval_s_url_21 = _jspx_th_s_url_21.doStartTag();
            if (_jspx_th_s_url_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_21);
            _jspx_th_s_url_21_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_21,
                _jsp_getInstanceManager(), _jspx_th_s_url_21_reused);
        }
        return false;
    }

    /**
     * First message for reportCommon.init on the confirmed CSV path, key export.report.timeout,
     * written into a single-quoted script argument.
     */
    private boolean _jspx_meth_s_text_11(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_11_reused = false;
        try {
            _jspx_th_s_text_11.setPageContext(_jspx_page_context);
            _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_11.setName("export.report.timeout");
            int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
            if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
            _jspx_th_s_text_11_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11,
                _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
        }
        return false;
    }

    /**
     * Second reportCommon.init message on the confirmed CSV path, key
     * atic.public.window.title.info.
     */
    private boolean _jspx_meth_s_text_12(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_12_reused = false;
        try {
            _jspx_th_s_text_12.setPageContext(_jspx_page_context);
            _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_12.setName("atic.public.window.title.info");
            int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
            if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
            _jspx_th_s_text_12_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12,
                _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
        }
        return false;
    }

    /**
     * Third reportCommon.init message on the confirmed CSV path, key
     * atic.public.window.server.busy.
     */
    private boolean _jspx_meth_s_text_13(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_13_reused = false;
        try {
            _jspx_th_s_text_13.setPageContext(_jspx_page_context);
            _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_13.setName("atic.public.window.server.busy");
            int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
            if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
            _jspx_th_s_text_13_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13,
                _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
        }
        return false;
    }

    /**
     * Fourth reportCommon.init message on the confirmed CSV path, key export.report.fail; it is
     * written just before the cfNameHF argument.
     */
    private boolean _jspx_meth_s_text_14(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_14_reused = false;
        try {
            _jspx_th_s_text_14.setPageContext(_jspx_page_context);
            _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_14.setName("export.report.fail");
            int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
            if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
            _jspx_th_s_text_14_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14,
                _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
        }
        return false;
    }

    /**
     * Dialog title for non-CSV exports over maxExportCount; it uses the same key as the CSV
     * dialog's title.
     */
    private boolean _jspx_meth_s_text_18(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_18_reused = false;
        try {
            _jspx_th_s_text_18.setPageContext(_jspx_page_context);
            _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_18.setName("lego.tag.confirm.alert");
            int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
            if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
            _jspx_th_s_text_18_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18,
                _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
        }
        return false;
    }

    /**
     * Export endpoint for the confirmed non-CSV path; the browser appends type and sessionId to
     * it.
     */
    private boolean _jspx_meth_s_url_22(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_22 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_22_reused = false;
        try {
            _jspx_th_s_url_22.setPageContext(_jspx_page_context);
            _jspx_th_s_url_22.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_22.setValue("/atic/ireport/exportFile.do");
            _jspx_th_s_url_22.setIncludeParams("none");
            int _jspx_eval_s_url_22 = _jspx_th_s_url_22.doStartTag();
            if (_jspx_th_s_url_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_22);
            _jspx_th_s_url_22_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_22,
                _jsp_getInstanceManager(), _jspx_th_s_url_22_reused);
        }
        return false;
    }

    /**
     * First reportCommon.init message on the confirmed non-CSV path, key export.report.timeout.
     */
    private boolean _jspx_meth_s_text_20(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_20_reused = false;
        try {
            _jspx_th_s_text_20.setPageContext(_jspx_page_context);
            _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_20.setName("export.report.timeout");
            int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
            if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_20);
            _jspx_th_s_text_20_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20,
                _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
        }
        return false;
    }

    /**
     * Second reportCommon.init message on the confirmed non-CSV path, key
     * atic.public.window.title.info.
     */
    private boolean _jspx_meth_s_text_21(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_21_reused = false;
        try {
            _jspx_th_s_text_21.setPageContext(_jspx_page_context);
            _jspx_th_s_text_21.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_21.setName("atic.public.window.title.info");
            int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
            if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_21);
            _jspx_th_s_text_21_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21,
                _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
        }
        return false;
    }

    /**
     * Third reportCommon.init message on the confirmed non-CSV path, key
     * atic.public.window.server.busy.
     */
    private boolean _jspx_meth_s_text_22(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_22_reused = false;
        try {
            _jspx_th_s_text_22.setPageContext(_jspx_page_context);
            _jspx_th_s_text_22.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_22.setName("atic.public.window.server.busy");
            int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
            if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_22);
            _jspx_th_s_text_22_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22,
                _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
        }
        return false;
    }

    /**
     * Fourth reportCommon.init message on the confirmed non-CSV path, key export.report.fail.
     */
    private boolean _jspx_meth_s_text_23(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_23_reused = false;
        try {
            _jspx_th_s_text_23.setPageContext(_jspx_page_context);
            _jspx_th_s_text_23.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_23.setName("export.report.fail");
            int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
            if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_23);
            _jspx_th_s_text_23_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23,
                _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
        }
        return false;
    }

    /**
     * Export endpoint for exports under both thresholds, which start without any dialog.
     */
    private boolean _jspx_meth_s_url_23(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_23 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_23_reused = false;
        try {
            _jspx_th_s_url_23.setPageContext(_jspx_page_context);
            _jspx_th_s_url_23.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_23.setValue("/atic/ireport/exportFile.do");
            _jspx_th_s_url_23.setIncludeParams("none");
            int _jspx_eval_s_url_23 = _jspx_th_s_url_23.doStartTag();
            if (_jspx_th_s_url_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_23);
            _jspx_th_s_url_23_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_23,
                _jsp_getInstanceManager(), _jspx_th_s_url_23_reused);
        }
        return false;
    }

    /**
     * First reportCommon.init message on the no-dialog path, key export.report.timeout.
     */
    private boolean _jspx_meth_s_text_26(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_26_reused = false;
        try {
            _jspx_th_s_text_26.setPageContext(_jspx_page_context);
            _jspx_th_s_text_26.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_26.setName("export.report.timeout");
            int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
            if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_26);
            _jspx_th_s_text_26_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26,
                _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
        }
        return false;
    }

    /**
     * Second reportCommon.init message on the no-dialog path, key atic.public.window.title.info.
     */
    private boolean _jspx_meth_s_text_27(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_27_reused = false;
        try {
            _jspx_th_s_text_27.setPageContext(_jspx_page_context);
            _jspx_th_s_text_27.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_27.setName("atic.public.window.title.info");
            int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
            if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_27);
            _jspx_th_s_text_27_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27,
                _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
        }
        return false;
    }

    /**
     * Third reportCommon.init message on the no-dialog path, key atic.public.window.server.busy.
     */
    private boolean _jspx_meth_s_text_28(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_28 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_28_reused = false;
        try {
            _jspx_th_s_text_28.setPageContext(_jspx_page_context);
            _jspx_th_s_text_28.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_28.setName("atic.public.window.server.busy");
            int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
            if (_jspx_th_s_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_28);
            _jspx_th_s_text_28_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28,
                _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
        }
        return false;
    }

    /**
     * Fourth reportCommon.init message on the no-dialog path, key export.report.fail.
     */
    private boolean _jspx_meth_s_text_29(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_29 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_29_reused = false;
        try {
            _jspx_th_s_text_29.setPageContext(_jspx_page_context);
            _jspx_th_s_text_29.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_29.setName("export.report.fail");
            int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
            if (_jspx_th_s_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_29);
            _jspx_th_s_text_29_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29,
                _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
        }
        return false;
    }

    /**
     * Export endpoint that exportPrintFile opens in a new window, with type print and the session
     * id.
     */
    private boolean _jspx_meth_s_url_29(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_29 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_29_reused = false;
        try {
            _jspx_th_s_url_29.setPageContext(_jspx_page_context);
            _jspx_th_s_url_29.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_29.setValue("/atic/ireport/exportFile.do");
            _jspx_th_s_url_29.setIncludeParams("none");
            int _jspx_eval_s_url_29 = _jspx_th_s_url_29.doStartTag();
            if (_jspx_th_s_url_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_29);
            _jspx_th_s_url_29_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_29,
                _jsp_getInstanceManager(), _jspx_th_s_url_29_reused);
        }
        return false;
    }

    /**
     * Renders the mail page URL /atic/ireport/sendMailPage.do, which sendEmail opens in a frame
     * window.
     */
    private boolean _jspx_meth_s_url_30(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_30 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_30_reused = false;
        try {
            _jspx_th_s_url_30.setPageContext(_jspx_page_context);
            _jspx_th_s_url_30.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_30.setValue("/atic/ireport/sendMailPage.do");
            _jspx_th_s_url_30.setIncludeParams("none");
            int _jspx_eval_s_url_30 = _jspx_th_s_url_30.doStartTag();
            if (_jspx_th_s_url_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_30);
            _jspx_th_s_url_30_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_30,
                _jsp_getInstanceManager(), _jspx_th_s_url_30_reused);
        }
        return false;
    }

    /**
     * Title of the e-mail frame window, written inside a single-quoted title setting within the
     * frame options string.
     */
    private boolean _jspx_meth_s_text_31(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_31 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_31_reused = false;
        try {
            _jspx_th_s_text_31.setPageContext(_jspx_page_context);
            _jspx_th_s_text_31.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_text_31.setName("ireport.export.to.sendEmail");
            int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
            if (_jspx_th_s_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_31);
            _jspx_th_s_text_31_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31,
                _jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
        }
        return false;
    }

    /**
     * queryReport.do URL used by goPageNum to load the requested page into #divQueryFrame.
     */
    private boolean _jspx_meth_s_url_31(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_31 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_31_reused = false;
        try {
            _jspx_th_s_url_31.setPageContext(_jspx_page_context);
            _jspx_th_s_url_31.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_31.setValue("/atic/ireport/queryReport.do");
            _jspx_th_s_url_31.setIncludeParams("none");
            int _jspx_eval_s_url_31 = _jspx_th_s_url_31.doStartTag();
            if (_jspx_th_s_url_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_31);
            _jspx_th_s_url_31_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_31,
                _jsp_getInstanceManager(), _jspx_th_s_url_31_reused);
        }
        return false;
    }

    /**
     * queryReport.do URL used by switchPageSize after the page size changes.
     */
    private boolean _jspx_meth_s_url_32(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_32 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_32_reused = false;
        try {
            _jspx_th_s_url_32.setPageContext(_jspx_page_context);
            _jspx_th_s_url_32.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_32.setValue("/atic/ireport/queryReport.do");
            _jspx_th_s_url_32.setIncludeParams("none");
            int _jspx_eval_s_url_32 = _jspx_th_s_url_32.doStartTag();
            if (_jspx_th_s_url_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_32);
            _jspx_th_s_url_32_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_32,
                _jsp_getInstanceManager(), _jspx_th_s_url_32_reused);
        }
        return false;
    }

    /**
     * queryReport.do URL used by pageSubmit for direct page links.
     */
    private boolean _jspx_meth_s_url_33(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_33 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_33_reused = false;
        try {
            _jspx_th_s_url_33.setPageContext(_jspx_page_context);
            _jspx_th_s_url_33.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_33.setValue("/atic/ireport/queryReport.do");
            _jspx_th_s_url_33.setIncludeParams("none");
            int _jspx_eval_s_url_33 = _jspx_th_s_url_33.doStartTag();
            if (_jspx_th_s_url_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_33);
            _jspx_th_s_url_33_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_33,
                _jsp_getInstanceManager(), _jspx_th_s_url_33_reused);
        }
        return false;
    }

    /**
     * queryReport.do URL used by changeSort, which always requests page 1.
     */
    private boolean _jspx_meth_s_url_34(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                        final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_34 =
            (org.apache.struts2.views.jsp.URLTag)_jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_34_reused = false;
        try {
            _jspx_th_s_url_34.setPageContext(_jspx_page_context);
            _jspx_th_s_url_34.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_url_34.setValue("/atic/ireport/queryReport.do");
            _jspx_th_s_url_34.setIncludeParams("none");
            int _jspx_eval_s_url_34 = _jspx_th_s_url_34.doStartTag();
            if (_jspx_th_s_url_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_34);
            _jspx_th_s_url_34_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_34,
                _jsp_getInstanceManager(), _jspx_th_s_url_34_reused);
        }
        return false;
    }

    /**
     * Evaluates #request.sessionId, the sessionId request attribute, and writes the result into
     * the hidden sessionId input.
     */
    private boolean _jspx_meth_s_property_36(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0,
                                             final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_36 =
            (org.apache.struts2.views.jsp.PropertyTag)_jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_36_reused = false;
        try {
            _jspx_th_s_property_36.setPageContext(_jspx_page_context);
            _jspx_th_s_property_36.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_i18n_0);
            _jspx_th_s_property_36.setValue("#request.sessionId");
            int _jspx_eval_s_property_36 = _jspx_th_s_property_36.doStartTag();
            if (_jspx_th_s_property_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_36);
            _jspx_th_s_property_36_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_36,
                _jsp_getInstanceManager(), _jspx_th_s_property_36_reused);
        }
        return false;
    }

    /**
     * PDF export button inside the toolbar; its parent is the toolbar tag. It passes the
     * permission key atic.analysis.exportReport to the button tag, and its label is the OGNL
     * expression resolved in the IReport bundle.
     */
    private boolean _jspx_meth_bs_button_0(
                                           final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                           final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_bs_button_0 =
            (com.hs.lego.ui.tag.ButtonTag)_jspx_tagPool_bs_button.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_bs_button_0_reused = false;
        try {
            _jspx_th_bs_button_0.setPageContext(_jspx_page_context);
            _jspx_th_bs_button_0.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_bs_button_0.setNeedAuth("atic.analysis.exportReport");
            _jspx_th_bs_button_0.setValue("%{getText('ireport.export.to.pdf.file')}");
            _jspx_th_bs_button_0.setId("exportPdf");
            _jspx_th_bs_button_0.setIconCls("ireport-x-tbar-vsm-pdf");
            // Clicking calls exportFile with one argument, so the non-CSV record-count rules
            // apply.
            _jspx_th_bs_button_0.setOnclick("exportFile('pdf');");
            int _jspx_eval_bs_button_0 = _jspx_th_bs_button_0.doStartTag();
            if (_jspx_th_bs_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_bs_button.reuse(_jspx_th_bs_button_0);
            _jspx_th_bs_button_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_bs_button_0,
                _jsp_getInstanceManager(), _jspx_th_bs_button_0_reused);
        }
        return false;
    }

    /**
     * RTF export button, with the same permission key and the same one-argument exportFile call as
     * the PDF button.
     */
    private boolean _jspx_meth_bs_button_1(
                                           final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                           final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_bs_button_1 =
            (com.hs.lego.ui.tag.ButtonTag)_jspx_tagPool_bs_button.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_bs_button_1_reused = false;
        try {
            _jspx_th_bs_button_1.setPageContext(_jspx_page_context);
            _jspx_th_bs_button_1.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_bs_button_1.setNeedAuth("atic.analysis.exportReport");
            _jspx_th_bs_button_1.setValue("%{getText('ireport.export.to.rtf.file')}");
            _jspx_th_bs_button_1.setId("exportRtf");
            _jspx_th_bs_button_1.setIconCls("ireport-x-tbar-vsm-rtf");
            _jspx_th_bs_button_1.setOnclick("exportFile('rtf');");
            int _jspx_eval_bs_button_1 = _jspx_th_bs_button_1.doStartTag();
            if (_jspx_th_bs_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_bs_button.reuse(_jspx_th_bs_button_1);
            _jspx_th_bs_button_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_bs_button_1,
                _jsp_getInstanceManager(), _jspx_th_bs_button_1_reused);
        }
        return false;
    }

    /**
     * Excel export button, with the same permission key; its click goes through the non-CSV
     * threshold check.
     */
    private boolean _jspx_meth_bs_button_2(
                                           final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                           final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_bs_button_2 =
            (com.hs.lego.ui.tag.ButtonTag)_jspx_tagPool_bs_button.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_bs_button_2_reused = false;
        try {
            _jspx_th_bs_button_2.setPageContext(_jspx_page_context);
            _jspx_th_bs_button_2.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_bs_button_2.setNeedAuth("atic.analysis.exportReport");
            _jspx_th_bs_button_2.setValue("%{getText('ireport.export.to.excel.file')}");
            _jspx_th_bs_button_2.setId("exportExcel");
            _jspx_th_bs_button_2.setIconCls("ireport-x-tbar-vsm-excel");
            _jspx_th_bs_button_2.setOnclick("exportFile('excel');");
            int _jspx_eval_bs_button_2 = _jspx_th_bs_button_2.doStartTag();
            if (_jspx_th_bs_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_bs_button.reuse(_jspx_th_bs_button_2);
            _jspx_th_bs_button_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_bs_button_2,
                _jsp_getInstanceManager(), _jspx_th_bs_button_2_reused);
        }
        return false;
    }

    /**
     * HTML export button, with the same permission key and the same one-argument exportFile call.
     */
    private boolean _jspx_meth_bs_button_3(
                                           final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                           final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_bs_button_3 =
            (com.hs.lego.ui.tag.ButtonTag)_jspx_tagPool_bs_button.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_bs_button_3_reused = false;
        try {
            _jspx_th_bs_button_3.setPageContext(_jspx_page_context);
            _jspx_th_bs_button_3.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_bs_button_3.setNeedAuth("atic.analysis.exportReport");
            _jspx_th_bs_button_3.setValue("%{getText('ireport.export.to.html.file')}");
            _jspx_th_bs_button_3.setId("exportHtml");
            _jspx_th_bs_button_3.setIconCls("ireport-x-tbar-vsm-html");
            _jspx_th_bs_button_3.setOnclick("exportFile('html');");
            int _jspx_eval_bs_button_3 = _jspx_th_bs_button_3.doStartTag();
            if (_jspx_th_bs_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_bs_button.reuse(_jspx_th_bs_button_3);
            _jspx_th_bs_button_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_bs_button_3,
                _jsp_getInstanceManager(), _jspx_th_bs_button_3_reused);
        }
        return false;
    }

    /**
     * CSV export button. Its exportFile('csv') call is the only one that hits the zero-record
     * message and the configured CSV threshold.
     */
    private boolean _jspx_meth_bs_button_4(
                                           final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                           final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_bs_button_4 =
            (com.hs.lego.ui.tag.ButtonTag)_jspx_tagPool_bs_button.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_bs_button_4_reused = false;
        try {
            _jspx_th_bs_button_4.setPageContext(_jspx_page_context);
            _jspx_th_bs_button_4.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_bs_button_4.setNeedAuth("atic.analysis.exportReport");
            _jspx_th_bs_button_4.setValue("%{getText('ireport.export.to.csv.file')}");
            _jspx_th_bs_button_4.setId("exportCsv");
            _jspx_th_bs_button_4.setIconCls("ireport-x-tbar-vsm-csv");
            _jspx_th_bs_button_4.setOnclick("exportFile('csv');");
            int _jspx_eval_bs_button_4 = _jspx_th_bs_button_4.doStartTag();
            if (_jspx_th_bs_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_bs_button.reuse(_jspx_th_bs_button_4);
            _jspx_th_bs_button_4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_bs_button_4,
                _jsp_getInstanceManager(), _jspx_th_bs_button_4_reused);
        }
        return false;
    }

    /**
     * Word export button, with the same permission key and the non-CSV threshold check.
     */
    private boolean _jspx_meth_bs_button_5(
                                           final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                           final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_bs_button_5 =
            (com.hs.lego.ui.tag.ButtonTag)_jspx_tagPool_bs_button.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_bs_button_5_reused = false;
        try {
            _jspx_th_bs_button_5.setPageContext(_jspx_page_context);
            _jspx_th_bs_button_5.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_bs_button_5.setNeedAuth("atic.analysis.exportReport");
            _jspx_th_bs_button_5.setValue("%{getText('ireport.export.to.word.file')}");
            _jspx_th_bs_button_5.setId("exportWord");
            _jspx_th_bs_button_5.setIconCls("ireport-x-tbar-vsm-word");
            _jspx_th_bs_button_5.setOnclick("exportFile('word');");
            int _jspx_eval_bs_button_5 = _jspx_th_bs_button_5.doStartTag();
            if (_jspx_th_bs_button_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_bs_button.reuse(_jspx_th_bs_button_5);
            _jspx_th_bs_button_5_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_bs_button_5,
                _jsp_getInstanceManager(), _jspx_th_bs_button_5_reused);
        }
        return false;
    }

    /**
     * Label written before the refresh select, key report.refresh. Its parent is the toolbar tag
     * because it sits inside the toolbar body.
     */
    private boolean _jspx_meth_s_text_53(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_53 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_53_reused = false;
        try {
            _jspx_th_s_text_53.setPageContext(_jspx_page_context);
            _jspx_th_s_text_53.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_s_text_53.setName("report.refresh");
            int _jspx_eval_s_text_53 = _jspx_th_s_text_53.doStartTag();
            if (_jspx_th_s_text_53.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_53);
            _jspx_th_s_text_53_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_53,
                _jsp_getInstanceManager(), _jspx_th_s_text_53_reused);
        }
        return false;
    }

    /**
     * Label of option 0, the choice that makes loadRefreshListener clear any pending timer.
     */
    private boolean _jspx_meth_s_text_54(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_54 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_54_reused = false;
        try {
            _jspx_th_s_text_54.setPageContext(_jspx_page_context);
            _jspx_th_s_text_54.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_s_text_54.setName("report.manual");
            int _jspx_eval_s_text_54 = _jspx_th_s_text_54.doStartTag();
            if (_jspx_th_s_text_54.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_54);
            _jspx_th_s_text_54_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_54,
                _jsp_getInstanceManager(), _jspx_th_s_text_54_reused);
        }
        return false;
    }

    /**
     * Label of option 1, which loadRefreshListener turns into a 60000 ms timer.
     */
    private boolean _jspx_meth_s_text_55(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_55 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_55_reused = false;
        try {
            _jspx_th_s_text_55.setPageContext(_jspx_page_context);
            _jspx_th_s_text_55.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_s_text_55.setName("report.refresh.oneMin");
            int _jspx_eval_s_text_55 = _jspx_th_s_text_55.doStartTag();
            if (_jspx_th_s_text_55.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_55);
            _jspx_th_s_text_55_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_55,
                _jsp_getInstanceManager(), _jspx_th_s_text_55_reused);
        }
        return false;
    }

    /**
     * Label of option 2, which loadRefreshListener turns into a 300000 ms timer.
     */
    private boolean _jspx_meth_s_text_56(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_56 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_56_reused = false;
        try {
            _jspx_th_s_text_56.setPageContext(_jspx_page_context);
            _jspx_th_s_text_56.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_s_text_56.setName("report.refresh.fiveMin");
            int _jspx_eval_s_text_56 = _jspx_th_s_text_56.doStartTag();
            if (_jspx_th_s_text_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_56);
            _jspx_th_s_text_56_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_56,
                _jsp_getInstanceManager(), _jspx_th_s_text_56_reused);
        }
        return false;
    }

    /**
     * Label of option 3, which loadRefreshListener turns into a 600000 ms timer.
     */
    private boolean _jspx_meth_s_text_57(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                         final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_57 =
            (org.apache.struts2.views.jsp.TextTag)_jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_57_reused = false;
        try {
            _jspx_th_s_text_57.setPageContext(_jspx_page_context);
            _jspx_th_s_text_57.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_s_text_57.setName("report.refresh.tenMin");
            int _jspx_eval_s_text_57 = _jspx_th_s_text_57.doStartTag();
            if (_jspx_th_s_text_57.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_57);
            _jspx_th_s_text_57_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_57,
                _jsp_getInstanceManager(), _jspx_th_s_text_57_reused);
        }
        return false;
    }

    /**
     * Print button. It shares the export permission key with the file buttons and calls
     * exportFile('print', true), which skips the count checks and opens the export in a new
     * window.
     */
    private boolean _jspx_meth_bs_button_6(
                                           final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                           final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_bs_button_6 =
            (com.hs.lego.ui.tag.ButtonTag)_jspx_tagPool_bs_button.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_bs_button_6_reused = false;
        try {
            _jspx_th_bs_button_6.setPageContext(_jspx_page_context);
            _jspx_th_bs_button_6.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_bs_button_6.setNeedAuth("atic.analysis.exportReport");
            _jspx_th_bs_button_6.setValue("%{getText('ireport.export.to.print.file')}");
            _jspx_th_bs_button_6.setId("exportPrint");
            _jspx_th_bs_button_6.setIconCls("ireport-x-tbar-vsm-print");
            _jspx_th_bs_button_6.setOnclick("exportFile('print' , true);");
            int _jspx_eval_bs_button_6 = _jspx_th_bs_button_6.doStartTag();
            if (_jspx_th_bs_button_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_bs_button.reuse(_jspx_th_bs_button_6);
            _jspx_th_bs_button_6_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_bs_button_6,
                _jsp_getInstanceManager(), _jspx_th_bs_button_6_reused);
        }
        return false;
    }

    /**
     * E-mail button. It passes its own permission key, atic.analysis.sendEmail, and calls
     * exportFile('email', false), which opens the mail page instead of exporting.
     */
    private boolean _jspx_meth_bs_button_7(
                                           final javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolbar_0,
                                           final javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_bs_button_7 =
            (com.hs.lego.ui.tag.ButtonTag)_jspx_tagPool_bs_button.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_bs_button_7_reused = false;
        try {
            _jspx_th_bs_button_7.setPageContext(_jspx_page_context);
            _jspx_th_bs_button_7.setParent((javax.servlet.jsp.tagext.Tag)_jspx_th_s_toolbar_0);
            _jspx_th_bs_button_7.setNeedAuth("atic.analysis.sendEmail");
            _jspx_th_bs_button_7.setValue("%{getText('ireport.export.to.sendEmail')}");
            _jspx_th_bs_button_7.setId("sendEmail");
            _jspx_th_bs_button_7.setIconCls("ireport-x-tbar-vsm-email");
            _jspx_th_bs_button_7.setOnclick("exportFile('email' , false);");
            int _jspx_eval_bs_button_7 = _jspx_th_bs_button_7.doStartTag();
            if (_jspx_th_bs_button_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_bs_button.reuse(_jspx_th_bs_button_7);
            _jspx_th_bs_button_7_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_bs_button_7,
                _jsp_getInstanceManager(), _jspx_th_bs_button_7_reused);
        }
        return false;
    }
}
