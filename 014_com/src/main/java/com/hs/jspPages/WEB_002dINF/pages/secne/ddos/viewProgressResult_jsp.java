/*
 * Renders an HTML progress window that follows a multi-step device job and lets the user close it.
 * _jspService writes fixed markup, CSS and a browser script in order. Between those writes it
 * calls one private helper per Struts or UI tag to insert message text, resource URLs, hidden
 * inputs, panels and a close button. Each helper borrows a handler from a pool that _jspInit
 * creates and _jspDestroy releases, and returns true when the tag asks to skip the rest of the
 * page, so callers stop writing. In the browser, the script polls refreshProgress.do every two
 * seconds with the policyId input, splits the comma-separated reply, and updates a progress bar
 * and one status icon and detail cell per step row.
 */
package com.hs.jspPages.WEB_002dINF.pages.secne.ddos;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * A servlet for one page: HttpJspBase sends each request to _jspService and calls _jspInit and
 * _jspDestroy around the servlet's life, while JspSourceDependent exposes the included header
 * through getDependants.
 */
public final class viewProgressResult_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared by every instance; it hands out and takes back the per-request PageContext and gives
   * the application-wide JSP context used for the expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included file path to the Long recorded for it, so the container can tell whether
   * the page depends on a header that has since changed; it is filled once in the static block and
   * never modified afterwards.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 matches the single included header registered on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Each pool holds reusable handlers for one tag class used with one fixed set of attributes, so
   * a borrowed handler only ever needs the same setters called again; all pools stay null until
   * _jspInit runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swebhead_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_includeParams_value_nobody;
  /**
   * Two pools for the same text tag: this one serves the bodyless message lookups, and the next
   * one serves only the countdown message, which has a nested param body, so handlers that have
   * buffered a body are never mixed with bodyless ones.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_w_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_w_hidden_name_id_nobody;
  /**
   * Three panel pools split by attribute set: refresh plus id for the progress panel, five
   * attributes for the step table panel, and none for the countdown panel.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_w_panel_refresh_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_w_progress_value_text_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_w_panel_isSecondary_cssStyle_title_refresh_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_w_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_w_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_w_button_value_onclick_id_nobody;

  /**
   * Volatile so the double-checked lazy initialisation below publishes a fully built object;
   * without it another request thread could see the reference before the object is ready.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Looks the factory up only on first use: the unsynchronised check keeps later calls lock-free,
   * and the second check inside the lock stops two threads that raced past the first check from
   * both assigning.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory; each tag helper passes the result to
   * releaseTag when it discards a handler instead of returning it to its pool.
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
   * Creates every tag pool from the servlet configuration. It must run before the first
   * _jspService call, because each helper calls get on one of these fields and would fail while it
   * is still null.
   */
  public void _jspInit() {
    _jspx_tagPool_swebhead_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_includeParams_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_w_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_w_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_w_panel_refresh_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_w_progress_value_text_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_w_panel_isSecondary_cssStyle_title_refresh_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_w_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_w_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_w_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool when the servlet is taken out of service; no request
   * should reach the helpers after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_swebhead_extend_nobody.release();
    _jspx_tagPool_s_url_includeParams_value_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_param.release();
    _jspx_tagPool_w_window.release();
    _jspx_tagPool_w_hidden_name_id_nobody.release();
    _jspx_tagPool_w_panel_refresh_id.release();
    _jspx_tagPool_w_progress_value_text_id_nobody.release();
    _jspx_tagPool_w_panel_isSecondary_cssStyle_title_refresh_id.release();
    _jspx_tagPool_w_panel.release();
    _jspx_tagPool_w_buttonArea.release();
    _jspx_tagPool_w_button_value_onclick_id_nobody.release();
  }

  /**
   * Builds the whole page in order: head tag, CSS, script, then the window body. Any helper
   * returning true ends the method at once, and the finally block still hands the page context
   * back.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created so the writer it supplies encodes the page as
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page, a session is joined or created, an 8192-character output buffer,
      // and auto-flush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Whitespace left by the page directives and imports before the html element begins.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n<head>\n\t<title></title>\n\t");
      // The head tag's output lands inside the head element; a true result means the tag requested
      // SKIP_PAGE, so nothing after it is written.
      if (_jspx_meth_swebhead_0(_jspx_page_context))
        return;
      // The CSS sizes the progress bar to 15 px and sets its fill to a background image whose URL
      // the next helper writes between the quotes of url("...").
      out.write("\n</head>\n<style>\n\t.x-progress-inner, .x-progress-bar {\n\t\theight: 15px;\n\t}\n\t#progressNum .x-progress-bar-progress{\n\t   background: url(\"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // Message texts are written directly between double quotes to become script string
      // constants; TIP_INFO and CONFIRM_CLOSE feed the close confirmation, and SNMPDETAILL
      // replaces the SNMP detail for one device case.
      out.write("\") no-repeat center;\n\t}\n    #Telnet th{\n        color : #464646;\n    }\n    \n    .tag-win-table th\n    {\n        padding: 3px 2px 3px 10px;\n        margin: 0px;\n        font-weight: 600;\n        color: #464646;\n        white-space: nowrap;\n    }\n    \n    .tag-win-table td\n    {\n        padding: 3px 0px 3px 2px;\n        margin: 0px;\n        white-space: nowrap;\n        height: 30px;\n    }\n    .x-bar-toolbar .x-toolbar{\n        padding:0;\n    }\n    \n     .tag-win-table-new td\n    {\n        padding: 3px 0px 3px 2px;\n        margin: 0px;\n        height: 30px;\n    }\n        \n</style>\n<script type=\"text/javascript\">\n    var TIP_INFO = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\n    var CONFIRM_CLOSE = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\";\n    var SNMPDETAILL = \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // refreTime is 2 * 1000 = 2000 ms, the polling period. Each STATUS_*_GIF string wraps one
      // resource URL from the helpers below in an img tag, so status cells can be filled by
      // assigning innerHTML.
      out.write("\";\n\tvar interval;\n\tvar preProgress;\n\tvar progress;\n\tvar progressBar;\n\tvar title;\n\tvar refreTime = 2 * 1000;\n\tvar STATUS_TODO_GIF = '<img src=\"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\" />';\n\tvar STATUS_SUCCESS_GIF = '<img src=\"");
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      out.write("\" />';\n\tvar STATUS_BLOCK_GIF = '<img src=\"");
      if (_jspx_meth_s_url_3(_jspx_page_context))
        return;
      out.write("\" />';\n\tvar STATUS_FAILED_GIF = '<img src=\"");
      if (_jspx_meth_s_url_4(_jspx_page_context))
        return;
      // STATUS_TODO..STATUS_FAILED are 0..3 and must stay aligned with the four image URLs above
      // and with the numbers the server sends. On load the script hides the flow-source row, then
      // hides more rows by the deviceType input; for example deviceType 1 hides createDefaultZone,
      // deploy and snmp. Comparisons use ==, so the input's string "1" matches the number 1. A
      // type not listed keeps every row except flow-source and the zone-template row, which its
      // own inline style hides.
      out.write("\" />';\n\tvar STATUS_TODO = 0;\n\tvar STATUS_SUCCESS = 1;\n\tvar STATUS_BLOCK = 2;\n\tvar STATUS_FAILED = 3;\n\t\n\twindow.onload = function()\n\t{\n\t\tdocument.getElementById(\"tr_deploy_flow_src\").style.display=\"none\";\n\t\tvar deviceType = document.getElementById(\"deviceType\").value;\n\t\tif (deviceType == 1)\n\t\t{\n\t\t\tdocument.getElementById(\"tr_createDefaultZone\").style.display=\"none\";\n\t\t\tdocument.getElementById(\"tr_deploy\").style.display=\"none\";\n\t\t\tdocument.getElementById(\"tr_snmp\").style.display=\"none\";\n\t\t}\n\t\telse if (deviceType == 2)\n\t\t{\n\t\t\tdocument.getElementById(\"tr_synchronizeNe\").style.display=\"none\";\n\t\t\tdocument.getElementById(\"tr_createDefaultZone\").style.display=\"none\";\n\t\t\tdocument.getElementById(\"tr_deploy\").style.display=\"none\";\n\t\t\tdocument.getElementById(\"tr_snmp\").style.display=\"none\";\n\t\t}\n\t\telse if (deviceType == 3)\n\t\t{\n\t\t\tdocument.getElementById(\"tr_synchronizeNe\").style.display=\"none\";\n\t\t\tdocument.getElementById(\"tr_associateCollector\").style.display=\"none\";\n            document.getElementById(\"tr_createDefaultZone\").style.display=\"none\";\n");
      // The if/else chain continues across this write; types 4 and 5 differ only in which of
      // synchronizeNe and associateZoneTemplate they hide, and type 6 keeps the snmp row visible.
      out.write("            document.getElementById(\"tr_deploy\").style.display=\"none\";\n            document.getElementById(\"tr_snmp\").style.display=\"none\";\n\t\t}\n\t\telse if (deviceType == 4)\n\t\t{\n\t\t\tdocument.getElementById(\"tr_synchronizeNe\").style.display=\"none\";\n            document.getElementById(\"tr_createDefaultZone\").style.display=\"none\";\n            document.getElementById(\"tr_deploy\").style.display=\"none\";\n            document.getElementById(\"tr_snmp\").style.display=\"none\";\n\t\t}\n\t\telse if (deviceType == 5)\n\t\t{\n            document.getElementById(\"tr_createDefaultZone\").style.display=\"none\";\n            document.getElementById(\"tr_associateZoneTemplate\").style.display=\"none\";\n            document.getElementById(\"tr_deploy\").style.display=\"none\";\n            document.getElementById(\"tr_snmp\").style.display=\"none\";\n\t\t}\n\t\telse if (deviceType == 6)\n\t\t{\n\t\t\tdocument.getElementById(\"tr_associateCollector\").style.display=\"none\";\n            document.getElementById(\"tr_createDefaultZone\").style.display=\"none\";\n            document.getElementById(\"tr_associateZoneTemplate\").style.display=\"none\";\n");
      // Type 8 is the only branch that sets tr_deploy_flow_src back to visible, undoing the first
      // line of onload. Type 7 hides only createDefaultZone, deploy and snmp.
      out.write("            document.getElementById(\"tr_deploy\").style.display=\"none\";\n\t\t}\n\t\telse if (deviceType == 7)\n\t\t{\n\t\t\t/* document.getElementById(\"tr_synchronizeNe\").style.display=\"none\"; \n\t\t\tdocument.getElementById(\"tr_associateCollector\").style.display=\"none\";*/\n            document.getElementById(\"tr_createDefaultZone\").style.display=\"none\";\n            document.getElementById(\"tr_deploy\").style.display=\"none\";\n            document.getElementById(\"tr_snmp\").style.display=\"none\";\n\t\t}\n\t\telse if (deviceType == 8)\n\t\t{\n            document.getElementById(\"tr_deploy_flow_src\").style.display=\"\";\n\t\t\tdocument.getElementById(\"tr_createDefaultZone\").style.display=\"none\";\n\t\t\tdocument.getElementById(\"tr_deploy\").style.display=\"none\";\n\t\t\tdocument.getElementById(\"tr_snmp\").style.display=\"none\";\n\t\t}\n\t\telse if (deviceType == 9)\n\t\t{\n\t\t\tdocument.getElementById(\"tr_createDefaultZone\").style.display=\"none\";\n            \t\tdocument.getElementById(\"tr_deploy\").style.display=\"none\";\n            \t\tdocument.getElementById(\"tr_snmp\").style.display=\"none\";\n");
      // After hiding rows, onload marks six step cells as to-do, sets the bar to 0 and starts
      // polling. refreshProgress posts policyId and reads the reply by comma position: 0 is
      // percent, 1 and 2 are discover status and detail, 3 and 4 synchronizeNe, 5 and 6
      // associateCollector. For example a reply beginning "40,1,done" gives a 40% bar, the success
      // icon and the detail "done" in the discover row.
      out.write("\t\t}\n\t\t\n\t\tsetElementStatus(\"td_discoverStatus\", STATUS_TODO);\n\t\tsetElementStatus(\"td_synchronizeNeStatus\", STATUS_TODO);\n\t\tsetElementStatus(\"td_associateCollectorStatus\", STATUS_TODO);\n\t\tsetElementStatus(\"td_associateZoneTemplateStatus\", STATUS_TODO);\n\t\tsetElementStatus(\"td_snmpStatus\", STATUS_TODO);\n\t\tsetElementStatus(\"td_flowSrcStatus\", STATUS_TODO)\n\t\tsetProgressBar(0);\n\t    interval = setInterval('refreshProgress()',refreTime);\n\t}\n\t   \n\tfunction refreshProgress()\n\t{\n\t\tvar policyId = document.getElementById(\"policyId\").value;\n\t\t// \n\t\tvar saveUrl = WEB_ROOT_ABS_PATH + \"/VSM-SecNE-UI/refreshProgress.do\";\n        LegoTag.Ajax.request({\n            url : saveUrl,\n            params: \"policyId=\"+policyId,\n            success : function(action) \n            {\n            \tvar info = action.responseText;\n                var percentInt = info.split(\",\")[0];\n                \n            \tvar discoverStatus = info.split(\",\")[1];\n            \tvar discoverDetail = info.split(\",\")[2];\n            \t\n            \tvar synchronizeNeStatus = info.split(\",\")[3];\n");
      // Positions 9 and 10 hold zone-template status and detail, 13 and 14 snmp, 15 and 16 flow
      // source; the positions between them are never read. The server reply must keep this exact
      // order, because each field is found by its index after split(",").
      out.write("            \tvar synchronizeNeDetail = info.split(\",\")[4];\n            \t\n            \tvar associateCollectorStatus = info.split(\",\")[5];\n            \tvar associateCollectorDetail = info.split(\",\")[6];\n            \t\n            \t\n            \tvar associateZoneTemplateStatus = info.split(\",\")[9];\n            \tvar associateZoneTemplateDetail = info.split(\",\")[10];\n            \t\n            \t\n            \tvar snmpStatus = info.split(\",\")[13];\n            \tvar snmpDetail = info.split(\",\")[14];\n            \t\n            \tvar flowSrcStatus = info.split(\",\")[15];\n            \tvar flowSrcDetail = info.split(\",\")[16];\n            \t\n            \tsetProgressBar(percentInt);\n                \n            \tsetElementStatus(\"td_discoverStatus\", discoverStatus);\n            \tsetElementDetail(\"td_discoverDetail\", discoverDetail);\n            \t\n            \tsetElementStatus(\"td_synchronizeNeStatus\", synchronizeNeStatus);\n            \tsetElementDetail(\"td_synchronizeNeDetail\", synchronizeNeDetail);\n            \t\n            \tsetElementStatus(\"td_associateCollectorStatus\", associateCollectorStatus);\n");
      // The SNMP detail becomes the SNMPDETAILL message only when isExist is the string "false"
      // and deviceType is 6; otherwise it shows index 14. allSuccess needs all six status fields
      // to equal 1.
      out.write("            \tsetElementDetail(\"td_associateCollectorDetail\", associateCollectorDetail);\n            \t\n            \t\n            \tsetElementStatus(\"td_associateZoneTemplateStatus\", associateZoneTemplateStatus);\n            \tsetElementDetail(\"td_associateZoneTemplateDetail\", associateZoneTemplateDetail);\n            \t\n            \tsetElementStatus(\"td_flowSrcStatus\", flowSrcStatus);\n            \tsetElementDetail(\"td_flowSrcDetail\", flowSrcDetail);\n            \t\n            \tsetElementStatus(\"td_snmpStatus\", snmpStatus);\n            \tvar isExist = document.getElementById(\"isExist\").value;\n            \tvar deviceType = document.getElementById(\"deviceType\").value;\n            \tif (isExist == \"false\" && deviceType == 6)\n\t\t\t\t{\n\t\t\t\t\tsetElementDetail(\"td_snmpDetail\", SNMPDETAILL);\n\t\t\t\t}\n            \telse\n            \t{\n            \t\tsetElementDetail(\"td_snmpDetail\", snmpDetail);\n            \t}\n            \t\n            \tvar allSuccess = (discoverStatus == STATUS_SUCCESS) \n            \t   && (synchronizeNeStatus == STATUS_SUCCESS) \n");
      // Polling stops when percent equals 100; the string "100" matches through ==. countDown
      // starts at 5, and the message text below splices in the live countDown value each time
      // closeWindowAfterCountDown runs.
      out.write("            \t   && (associateCollectorStatus == STATUS_SUCCESS) \n            \t   && (associateZoneTemplateStatus == STATUS_SUCCESS) \n            \t   && (snmpStatus == STATUS_SUCCESS)\n            \t   && (flowSrcStatus == STATUS_SUCCESS);\n            \t\n            \tif (percentInt == 100)\n            \t{\n            \t\tclearInterval(interval);\n            \t\tif (allSuccess)\n            \t\t{\n            \t\t}\n            \t}\n            }\n        });\n\t}\n\t\n\tvar countDown = 5;\n\tfunction closeWindowAfterCountDown()\n\t{\n\t\tvar countDownMsg = \"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // A call shows the current count, then decrements it; the sixth call shows 0, drops the
      // count to -1, reloads the funcFrm document by assigning its own location, and closes the
      // window. setElementStatus leaves the cell unchanged for any status outside 0..3.
      // setElementDetail skips null and the literal text 'null', so an earlier detail stays on
      // screen.
      out.write("\";\n\t\tdocument.getElementById(\"td_countDown\").innerHTML = countDownMsg;\n\t\tcountDown--;\n\t\tif (countDown < 0)\n\t\t{\n\t\t\tLegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;\n            LegoTag.getSelfWindow().close();\n\t\t}\n\t}\n\t\n\tfunction setElementStatus(element, status)\n\t{\n\t\tif(status == STATUS_TODO)\n\t\t{\n\t\t    document.getElementById(element).innerHTML = STATUS_TODO_GIF;\n\t\t}\n\t\telse if (status == STATUS_SUCCESS)\n\t\t{\n\t\t    document.getElementById(element).innerHTML = STATUS_SUCCESS_GIF;\n\t\t}\n\t\telse if (status == STATUS_BLOCK)\n\t\t{\n\t\t    document.getElementById(element).innerHTML = STATUS_BLOCK_GIF;\n\t\t}\n\t\telse if (status == STATUS_FAILED)\n\t\t{\n\t\t    document.getElementById(element).innerHTML = STATUS_FAILED_GIF;\n\t\t}\n\t}\n\t\n\tfunction setElementDetail(element, detail)\n\t{\n\t\tif (detail != null && detail != 'null')\n\t\t{\n\t\t    document.getElementById(element).innerHTML = detail;\n\t\t}\n\t}\n\t\n\tfunction setProgressBar(percentInt)\n\t{\n\t\tprogressBar = document.getElementById(\"progressBar\");\n        LegoTag.setProgress(progressBar, percentInt);\n");
      // closePage reads the bar back: at exactly 100 it reloads funcFrm and closes at once; below
      // 100 it asks for confirmation with TIP_INFO and CONFIRM_CLOSE, and only a 'yes' answer
      // reloads and closes.
      out.write("\t}\n\t\n\tfunction closePage()\n    {\n\t\tprogressBar = document.getElementById(\"progressBar\");\n\t\tvar progressInt = LegoTag.getProgress(progressBar);\n\t    if (progressInt == 100)\n    \t{\n\t    \tLegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;\n            LegoTag.getSelfWindow().close();\n    \t}\n\t    else\n    \t{\n\t\t\tLegoTag.Msg.confirm(TIP_INFO, CONFIRM_CLOSE, function(btn)\n\t        {\n\t            if (btn == 'yes')\n\t            {   \n\t\t\t        LegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;\n\t\t\t        LegoTag.getSelfWindow().close();\n\t            }\n\t        });\n    \t}\n    }\n\t\n</script>\n<body>\n\t");
      // The window tag renders the body: hidden inputs read by the script, the progress panel, the
      // step table, the countdown panel and the close button.
      if (_jspx_meth_w_window_0(_jspx_page_context))
        return;
      out.write("\n</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output went straight to the client, leaving nothing to flush or
        // discard.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the headers are sent and the buffer cannot be thrown
            // away, so the rest is flushed; otherwise the partial page is cleared so an error page
            // starts clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException forwards to the error handling set up for the page or rethrows;
        // wrapping in ServletException covers a failure before the page context existed.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including early returns after SKIP_PAGE, so the factory always gets
      // the page context back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Typical bodyless tag helper: borrow from the pool, bind the page context, set parent null
   * because the tag is top-level, set attributes, then run doStartTag and doEndTag. On SKIP_PAGE
   * it returns true before reuse, so the reused flag stays false and releaseTag discards the
   * handler. Otherwise the handler goes back to the pool and the flag stops releaseTag from
   * releasing it a second time.
   */
  private boolean _jspx_meth_swebhead_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_swebhead_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_swebhead_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_swebhead_0_reused = false;
    try {
      _jspx_th_swebhead_0.setPageContext(_jspx_page_context);
      _jspx_th_swebhead_0.setParent(null);
      // extend is given "all"; what the head tag does with it is up to that tag, and its output
      // goes wherever _jspService placed this call inside head.
      _jspx_th_swebhead_0.setExtend("all");
      _jspx_th_swebhead_0.doStartTag();
      // doStartTag's result is ignored because the tag has no body; only doEndTag can stop the
      // page.
      if (_jspx_th_swebhead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swebhead_extend_nobody.reuse(_jspx_th_swebhead_0);
      _jspx_th_swebhead_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swebhead_0, _jsp_getInstanceManager(), _jspx_th_swebhead_0_reused);
    }
    return false;
  }

  /**
   * Writes the loading-image URL used as the progress bar's background fill in the CSS.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      // With includeParams "none" the URL tag adds no parameters from the current request, so the
      // resource path stays the same whatever the page was called with.
      _jspx_th_s_url_0.setIncludeParams("none");
      _jspx_th_s_url_0.setValue("/resources/skins/images/progress-loading.gif");
      _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_includeParams_value_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Looks up the message for this key through Struts text resolution and writes it, so it becomes
   * the TIP_INFO title for the close confirmation.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("vsm.secne.ddos.tip.info");
      _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Its message becomes CONFIRM_CLOSE, the question shown when the user closes before the bar
   * reaches 100.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("vsm.secne.ddos.close.confirm");
      _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Its message becomes SNMPDETAILL, shown in the SNMP detail cell only for deviceType 6 when
   * isExist is "false".
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.discover.testnull");
      _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * URL for the to-do image, STATUS_TODO (0); the four image helpers must keep this order to line
   * up with the status constants written after them.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setIncludeParams("none");
      _jspx_th_s_url_1.setValue("/resources/skins/default/images/device/todo.gif");
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_includeParams_value_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * URL for the success image, STATUS_SUCCESS (1), also the value that allSuccess tests each step
   * for.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      _jspx_th_s_url_2.setIncludeParams("none");
      _jspx_th_s_url_2.setValue("/resources/skins/default/images/device/finish.gif");
      _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_includeParams_value_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * URL for the blocked image, STATUS_BLOCK (2).
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent(null);
      _jspx_th_s_url_3.setIncludeParams("none");
      _jspx_th_s_url_3.setValue("/resources/skins/default/images/device/block.gif");
      _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_includeParams_value_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * URL for the failed image, STATUS_FAILED (3).
   */
  private boolean _jspx_meth_s_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent(null);
      _jspx_th_s_url_4.setIncludeParams("none");
      _jspx_th_s_url_4.setValue("/resources/skins/default/images/device/failed.gif");
      _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_includeParams_value_nobody.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Bodied text tag. When doStartTag returns SKIP_BODY the body is not run. EVAL_BODY_INCLUDE
   * writes the body straight to the current writer. Any other result pushes a BodyContent buffer
   * that the tag can read in doEndTag. The body loop repeats while doAfterBody returns
   * EVAL_BODY_AGAIN. A true result from the nested param is passed straight up so the page stops.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // Kept in a variable because pushBody swaps the writer, and popBody must hand the outer one
    // back before anything else is written.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("vsm.secne.ddos.add.device.close.window");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_eval_s_text_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_text_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody also becomes the page context's current writer, so nested tags write into
          // this buffer rather than into the page.
          out = _jspx_page_context.pushBody();
          _jspx_th_s_text_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_text_3.doInitBody();
        }
        do {
          // The param helper receives this tag as its parent so the param can attach its value to
          // this message.
          if (_jspx_meth_s_param_0(_jspx_th_s_text_3, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_text_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_text_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the outer writer so the message that doEndTag produces, and everything after
          // it, goes to the page.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the bodied text pool, separate from the pool of bodyless lookups.
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Param nested in the countdown message; its body text, buffered the same way as its parent's,
   * supplies the parameter value that the parent message substitutes.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_text_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      // The parent must be the enclosing text tag, because the param attaches its value to that
      // tag.
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_text_3);
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_param_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_param_0.doInitBody();
        }
        do {
          // The value is script code rather than text: for a message pattern of the form A{0}B the
          // script receives "A" + countDown + "B", so the message shows the countdown value at the
          // time the function runs instead of a fixed number.
          out.write("\" + countDown + \"");
          int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Renders the window and runs its body once per EVAL_BODY_AGAIN. The body has eight hidden
   * inputs, three panels and a button area in that order, with newline and tab writes for layout.
   * Any child that returns true makes this method return true at once, which ends _jspService.
   */
  private boolean _jspx_meth_w_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_w_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_w_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_w_window_0_reused = false;
    try {
      _jspx_th_w_window_0.setPageContext(_jspx_page_context);
      _jspx_th_w_window_0.setParent(null);
      int _jspx_eval_w_window_0 = _jspx_th_w_window_0.doStartTag();
      if (_jspx_eval_w_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_w_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_w_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_w_window_0.doInitBody();
        }
        do {
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // Renders a hidden input with id and name deviceType; with no value attribute Struts
          // fills it from the property of the same name. Both onload and refreshProgress find it
          // by id to choose rows and the SNMP detail.
          if (_jspx_meth_w_hidden_0(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // isExist input; refreshProgress compares it with the string "false", so the server
          // property must render as that exact text for the SNMP message swap.
          if (_jspx_meth_w_hidden_1(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // Hidden input named progress, filled from the property of the same name like the
          // others.
          if (_jspx_meth_w_hidden_2(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // policyId input; refreshProgress sends its value as the only request parameter on each
          // poll, so the id must stay policyId.
          if (_jspx_meth_w_hidden_3(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // Hidden inputs for ipList, discoverNum, fromDisPage and listNum follow, each taking id
          // and name from one property and filled from it.
          if (_jspx_meth_w_hidden_4(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_w_hidden_5(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_w_hidden_6(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_w_hidden_7(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // The progress panel comes before the step table, so the bar sits above the rows.
          if (_jspx_meth_w_panel_0(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_w_panel_1(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_w_panel_2(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_w_buttonArea_0(_jspx_th_w_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_w_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_w_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_w_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_window.reuse(_jspx_th_w_window_0);
      _jspx_th_w_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_window_0, _jsp_getInstanceManager(), _jspx_th_w_window_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_w_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_w_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_w_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_w_hidden_0_reused = false;
    try {
      _jspx_th_w_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_w_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      _jspx_th_w_hidden_0.setId("deviceType");
      _jspx_th_w_hidden_0.setName("deviceType");
      _jspx_th_w_hidden_0.doStartTag();
      if (_jspx_th_w_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_hidden_name_id_nobody.reuse(_jspx_th_w_hidden_0);
      _jspx_th_w_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_hidden_0, _jsp_getInstanceManager(), _jspx_th_w_hidden_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_w_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_w_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_w_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_w_hidden_1_reused = false;
    try {
      _jspx_th_w_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_w_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      _jspx_th_w_hidden_1.setId("isExist");
      _jspx_th_w_hidden_1.setName("isExist");
      _jspx_th_w_hidden_1.doStartTag();
      if (_jspx_th_w_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_hidden_name_id_nobody.reuse(_jspx_th_w_hidden_1);
      _jspx_th_w_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_hidden_1, _jsp_getInstanceManager(), _jspx_th_w_hidden_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_w_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_w_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_w_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_w_hidden_2_reused = false;
    try {
      _jspx_th_w_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_w_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      _jspx_th_w_hidden_2.setId("progress");
      _jspx_th_w_hidden_2.setName("progress");
      _jspx_th_w_hidden_2.doStartTag();
      if (_jspx_th_w_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_hidden_name_id_nobody.reuse(_jspx_th_w_hidden_2);
      _jspx_th_w_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_hidden_2, _jsp_getInstanceManager(), _jspx_th_w_hidden_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_w_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_w_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_w_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_w_hidden_3_reused = false;
    try {
      _jspx_th_w_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_w_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      _jspx_th_w_hidden_3.setId("policyId");
      _jspx_th_w_hidden_3.setName("policyId");
      _jspx_th_w_hidden_3.doStartTag();
      if (_jspx_th_w_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_hidden_name_id_nobody.reuse(_jspx_th_w_hidden_3);
      _jspx_th_w_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_hidden_3, _jsp_getInstanceManager(), _jspx_th_w_hidden_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_w_hidden_4(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_w_hidden_4 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_w_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_w_hidden_4_reused = false;
    try {
      _jspx_th_w_hidden_4.setPageContext(_jspx_page_context);
      _jspx_th_w_hidden_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      _jspx_th_w_hidden_4.setId("ipList");
      _jspx_th_w_hidden_4.setName("ipList");
      _jspx_th_w_hidden_4.doStartTag();
      if (_jspx_th_w_hidden_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_hidden_name_id_nobody.reuse(_jspx_th_w_hidden_4);
      _jspx_th_w_hidden_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_hidden_4, _jsp_getInstanceManager(), _jspx_th_w_hidden_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_w_hidden_5(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_w_hidden_5 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_w_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_w_hidden_5_reused = false;
    try {
      _jspx_th_w_hidden_5.setPageContext(_jspx_page_context);
      _jspx_th_w_hidden_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      _jspx_th_w_hidden_5.setId("discoverNum");
      _jspx_th_w_hidden_5.setName("discoverNum");
      _jspx_th_w_hidden_5.doStartTag();
      if (_jspx_th_w_hidden_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_hidden_name_id_nobody.reuse(_jspx_th_w_hidden_5);
      _jspx_th_w_hidden_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_hidden_5, _jsp_getInstanceManager(), _jspx_th_w_hidden_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_w_hidden_6(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_w_hidden_6 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_w_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_w_hidden_6_reused = false;
    try {
      _jspx_th_w_hidden_6.setPageContext(_jspx_page_context);
      _jspx_th_w_hidden_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      _jspx_th_w_hidden_6.setId("fromDisPage");
      _jspx_th_w_hidden_6.setName("fromDisPage");
      _jspx_th_w_hidden_6.doStartTag();
      if (_jspx_th_w_hidden_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_hidden_name_id_nobody.reuse(_jspx_th_w_hidden_6);
      _jspx_th_w_hidden_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_hidden_6, _jsp_getInstanceManager(), _jspx_th_w_hidden_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_w_hidden_7(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_w_hidden_7 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_w_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_w_hidden_7_reused = false;
    try {
      _jspx_th_w_hidden_7.setPageContext(_jspx_page_context);
      _jspx_th_w_hidden_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      _jspx_th_w_hidden_7.setId("listNum");
      _jspx_th_w_hidden_7.setName("listNum");
      _jspx_th_w_hidden_7.doStartTag();
      if (_jspx_th_w_hidden_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_hidden_name_id_nobody.reuse(_jspx_th_w_hidden_7);
      _jspx_th_w_hidden_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_hidden_7, _jsp_getInstanceManager(), _jspx_th_w_hidden_7_reused);
    }
    return false;
  }

  /**
   * Panel p1 with refresh "false", holding a centred table whose one cell contains the progress
   * tag.
   */
  private boolean _jspx_meth_w_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_w_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_w_panel_refresh_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_w_panel_0_reused = false;
    try {
      _jspx_th_w_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_w_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      _jspx_th_w_panel_0.setId("p1");
      _jspx_th_w_panel_0.setRefresh("false");
      int _jspx_eval_w_panel_0 = _jspx_th_w_panel_0.doStartTag();
      if (_jspx_eval_w_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_w_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_w_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_w_panel_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t<table class=\"tag-win-table\" align=\"center\" width=\"90%\" style=\"margin:15px auto;\" >\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td id=\"progressDiv\" style=\"\">\n\t\t\t\t\t\t\t");
          // The progress tag is given this panel as parent so it renders inside the panel's body.
          if (_jspx_meth_w_progress_0(_jspx_th_w_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t</table>\n\t\t");
          int evalDoAfterBody = _jspx_th_w_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_w_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_w_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_panel_refresh_id.reuse(_jspx_th_w_panel_0);
      _jspx_th_w_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_panel_0, _jsp_getInstanceManager(), _jspx_th_w_panel_0_reused);
    }
    return false;
  }

  /**
   * Progress tag with id progressBar, starting value "0" and empty text. setProgressBar and
   * closePage find it by this id through LegoTag, so renaming the id breaks both updating and the
   * close check.
   */
  private boolean _jspx_meth_w_progress_0(javax.servlet.jsp.tagext.JspTag _jspx_th_w_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:progress
    com.hs.lego.ui.tag.ProgressTag _jspx_th_w_progress_0 = (com.hs.lego.ui.tag.ProgressTag) _jspx_tagPool_w_progress_value_text_id_nobody.get(com.hs.lego.ui.tag.ProgressTag.class);
    boolean _jspx_th_w_progress_0_reused = false;
    try {
      _jspx_th_w_progress_0.setPageContext(_jspx_page_context);
      _jspx_th_w_progress_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_panel_0);
      _jspx_th_w_progress_0.setId("progressBar");
      _jspx_th_w_progress_0.setValue("0");
      _jspx_th_w_progress_0.setText("");
      _jspx_th_w_progress_0.doStartTag();
      if (_jspx_th_w_progress_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_progress_value_text_id_nobody.reuse(_jspx_th_w_progress_0);
      _jspx_th_w_progress_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_progress_0, _jsp_getInstanceManager(), _jspx_th_w_progress_0_reused);
    }
    return false;
  }

  /**
   * Secondary panel disResPanel, titled by an OGNL getText lookup. It holds one table row per
   * step: each row id tr_X has a label header, a status cell td_XStatus and a detail cell
   * td_XDetail. The script hides rows by tr_ id and fills cells by td_ id, so these ids must match
   * the names in the script.
   */
  private boolean _jspx_meth_w_panel_1(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_w_panel_1 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_w_panel_isSecondary_cssStyle_title_refresh_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_w_panel_1_reused = false;
    try {
      _jspx_th_w_panel_1.setPageContext(_jspx_page_context);
      _jspx_th_w_panel_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      _jspx_th_w_panel_1.setId("disResPanel");
      _jspx_th_w_panel_1.setRefresh("false");
      _jspx_th_w_panel_1.setIsSecondary("true");
      _jspx_th_w_panel_1.setTitle("%{getText('lego.lab.discovery.disdetail')}");
      _jspx_th_w_panel_1.setCssStyle("margin:5px");
      int _jspx_eval_w_panel_1 = _jspx_th_w_panel_1.doStartTag();
      if (_jspx_eval_w_panel_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_w_panel_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_w_panel_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_w_panel_1.doInitBody();
        }
        do {
          // Row heights are 50 px except snmp, deploy and flow source at 35 px; the fixed table
          // layout keeps the 140, 20 and 600 px columns from resizing as detail text changes.
          out.write("\n            <table class=\"tag-win-table-new\" align=\"left\" width=\"100%\" style=\"table-layout:fixed;\" border=\"0\">\n                <tr id=\"tr_discover\" height=\"50\">\n                    <th width=\"140\">");
          if (_jspx_meth_s_text_4(_jspx_th_w_panel_1, _jspx_page_context))
            return true;
          out.write("</th>\n                    <td id=\"td_discoverStatus\" width=\"20\">\n                    </td>\n                    <td id=\"td_discoverDetail\" width=\"600\">\n                    </td>\n                </tr>\n                \n                <tr id=\"tr_snmp\" height=\"35\">  \n                    <th width=\"140\">");
          if (_jspx_meth_s_text_5(_jspx_th_w_panel_1, _jspx_page_context))
            return true;
          out.write("</th>\n                    <td id=\"td_snmpStatus\" width=\"20\">\n                    </td>\n                    <td id=\"td_snmpDetail\" width=\"600\">\n                    </td>\n                </tr>\n                \n                <tr id=\"tr_synchronizeNe\" height=\"50\">\n                    <th width=\"140\">");
          if (_jspx_meth_s_text_6(_jspx_th_w_panel_1, _jspx_page_context))
            return true;
          out.write("</th>\n                    <td id=\"td_synchronizeNeStatus\" width=\"20\">\n                    </td>\n                    <td id=\"td_synchronizeNeDetail\" width=\"600\">\n                    </td>\n                </tr>\n                <tr id=\"tr_associateCollector\" height=\"50\">\n                    <th width=\"140\">");
          if (_jspx_meth_s_text_7(_jspx_th_w_panel_1, _jspx_page_context))
            return true;
          out.write("</th>\n                    <td id=\"td_associateCollectorStatus\" width=\"20\">\n                    </td>\n                    <td id=\"td_associateCollectorDetail\" width=\"600\">\n                    </td>\n                </tr>\n                <tr id=\"tr_createDefaultZone\" height=\"50\">\n                    <th width=\"140\">");
          if (_jspx_meth_s_text_8(_jspx_th_w_panel_1, _jspx_page_context))
            return true;
          // The createDefaultZone row has a 500 px detail column, and the script changes only its
          // visibility. The zone-template row starts with inline display:none, and no branch of
          // onload sets it back, so its cells are updated while the row stays hidden.
          out.write("</th>\n                    <td id=\"td_createDefaultZoneStatus\" width=\"20\">\n                    </td>\n                    <td id=\"td_createDefaultZoneDetail\" width=\"500\">\n                    </td>\n                </tr>\n                <tr id=\"tr_associateZoneTemplate\" height=\"50\" style=\"display:none\">\n                    <th width=\"140\">");
          if (_jspx_meth_s_text_9(_jspx_th_w_panel_1, _jspx_page_context))
            return true;
          out.write("</th>\n                    <td id=\"td_associateZoneTemplateStatus\" width=\"20\">\n                    </td>\n                    <td id=\"td_associateZoneTemplateDetail\" width=\"600\">\n                    </td>\n                </tr>\n                \n                <tr id=\"tr_deploy\" height=\"35\">  \n                    <th width=\"140\">");
          if (_jspx_meth_s_text_10(_jspx_th_w_panel_1, _jspx_page_context))
            return true;
          // The deploy row, like createDefaultZone, gets no status or detail from the poll; the
          // flow-source row after it is hidden in onload unless deviceType is 8.
          out.write("</th>\n                    <td id=\"td_deployStatus\" width=\"20\">\n                    </td>\n                    <td id=\"td_deployDetail\" width=\"600\">\n                    </td>\n                </tr>\n                \n                <tr id=\"tr_deploy_flow_src\" height=\"35\">  \n                    <th width=\"140\">");
          if (_jspx_meth_s_text_11(_jspx_th_w_panel_1, _jspx_page_context))
            return true;
          out.write("</th>\n                    <td id=\"td_flowSrcStatus\" width=\"20\">\n                    </td>\n                    <td id=\"td_flowSrcDetail\" width=\"600\">\n                    </td>\n                </tr>\n                \n            </table>\n\t\t");
          int evalDoAfterBody = _jspx_th_w_panel_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_w_panel_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_w_panel_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_panel_isSecondary_cssStyle_title_refresh_id.reuse(_jspx_th_w_panel_1);
      _jspx_th_w_panel_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_panel_1, _jsp_getInstanceManager(), _jspx_th_w_panel_1_reused);
    }
    return false;
  }

  /**
   * Label for the discover row; its status and detail come from reply positions 1 and 2.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_w_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_panel_1);
      _jspx_th_s_text_4.setName("vsm.secne.ddos.save.device");
      _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Label for the snmp row, filled from positions 13 and 14 or from SNMPDETAILL.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_w_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_panel_1);
      _jspx_th_s_text_5.setName("vsm.secne.ddos.device.snmp.validate");
      _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Label for the synchronizeNe row, positions 3 and 4.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_w_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_panel_1);
      _jspx_th_s_text_6.setName("vsm.secne.ddos.synchronize.device");
      _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Label for the associateCollector row, positions 5 and 6.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_w_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_panel_1);
      _jspx_th_s_text_7.setName("vsm.secne.ddos.associate.collector");
      _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Label for the createDefaultZone row, whose cells the poll does not fill.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_w_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_panel_1);
      _jspx_th_s_text_8.setName("vsm.secne.ddos.create.default.zone");
      _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Label for the zone-template row, positions 9 and 10.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_w_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_panel_1);
      _jspx_th_s_text_9.setName("vsm.secne.ddos.associate.zone.template");
      _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Label for the deploy row, whose cells the poll does not fill.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_w_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_panel_1);
      _jspx_th_s_text_10.setName("vsm.secne.ddos.deploy");
      _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Label for the flow-source row, positions 15 and 16, which is visible only for deviceType 8.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_w_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_panel_1);
      _jspx_th_s_text_11.setName("vsm.secne.ddos.deploy.flowSrc");
      _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Attribute-free panel holding the green td_countDown cell, the cell closeWindowAfterCountDown
   * overwrites with the countdown message.
   */
  private boolean _jspx_meth_w_panel_2(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_w_panel_2 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_w_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_w_panel_2_reused = false;
    try {
      _jspx_th_w_panel_2.setPageContext(_jspx_page_context);
      _jspx_th_w_panel_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      int _jspx_eval_w_panel_2 = _jspx_th_w_panel_2.doStartTag();
      if (_jspx_eval_w_panel_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_w_panel_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_w_panel_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_w_panel_2.doInitBody();
        }
        do {
          out.write("\n            <table class=\"tag-win-table\" width=\"100%\" style=\"table-layout: fixed;\">\n                <tr align=\"center\">\n                    <td id=\"td_countDown\" style=\"color:green;\"></td>\n                </tr>\n            </table>\n\t\t");
          int evalDoAfterBody = _jspx_th_w_panel_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_w_panel_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_w_panel_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_panel.reuse(_jspx_th_w_panel_2);
      _jspx_th_w_panel_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_panel_2, _jsp_getInstanceManager(), _jspx_th_w_panel_2_reused);
    }
    return false;
  }

  /**
   * Button area holding the single close button; a true result from the button helper stops the
   * page like every other child.
   */
  private boolean _jspx_meth_w_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_w_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_w_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_w_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_w_buttonArea_0_reused = false;
    try {
      _jspx_th_w_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_w_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_window_0);
      int _jspx_eval_w_buttonArea_0 = _jspx_th_w_buttonArea_0.doStartTag();
      if (_jspx_eval_w_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_w_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_w_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_w_buttonArea_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_w_button_0(_jspx_th_w_buttonArea_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_w_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_w_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_w_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_buttonArea.reuse(_jspx_th_w_buttonArea_0);
      _jspx_th_w_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_w_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Close button btnClose, labelled by a getText lookup. Its onclick runs closePage, which closes
   * at once at 100% and asks for confirmation otherwise.
   */
  private boolean _jspx_meth_w_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_w_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_w_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_w_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_w_button_0_reused = false;
    try {
      _jspx_th_w_button_0.setPageContext(_jspx_page_context);
      _jspx_th_w_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_w_buttonArea_0);
      _jspx_th_w_button_0.setId("btnClose");
      _jspx_th_w_button_0.setValue("%{getText('lego.lab.com.close')}");
      _jspx_th_w_button_0.setOnclick("closePage()");
      _jspx_th_w_button_0.doStartTag();
      if (_jspx_th_w_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_w_button_value_onclick_id_nobody.reuse(_jspx_th_w_button_0);
      _jspx_th_w_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_w_button_0, _jsp_getInstanceManager(), _jspx_th_w_button_0_reused);
    }
    return false;
  }
}
