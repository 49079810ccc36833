/*
 * Renders the SIP defence part of a zone-template policy editing form as HTML plus client-side
 * script. _jspService writes a script block of toggle, validation and grid-editing functions, then
 * three sections (block, limit, defend). Each section's markup comes from private helpers that
 * borrow a tag handler from a pool, configure it and return true when the tag asks to skip the
 * rest of the page. The pools are built in _jspInit and released in _jspDestroy, so those calls
 * must bracket every request. A closing script runs the top-level toggles so panel visibility
 * matches the rendered checkbox states.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.defendpolicys;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * The HTTP JSP base class routes servlet requests to _jspService and lifecycle calls to _jspInit
 * and _jspDestroy. Implementing JspSourceDependent lets the container ask for this page's
 * dependencies through getDependants.
 */
public final class editSipDefence_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by every instance and request. _jspService uses it to obtain and release a
   * PageContext per request, and _jsp_getExpressionFactory uses it to reach the application's EL
   * expression factory from the servlet context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Nothing in this class assigns this map, so getDependants returns whatever the static default
   * is, which is null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool holds reusable handlers for one tag with one exact set of attributes, and the suffix
   * names those attributes. A label with a body therefore draws from label_value_id_body, not
   * label_value_id. Helpers take a handler with get, give it back with reuse after a normal end,
   * and _jspDestroy empties every pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_set_var_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_fieldset;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_panel_bodyClass;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_label_value_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name;
  /**
   * Both numberField pools hand out NumberFieldTag; only the per-source-IP rate input, the one
   * field that sets a width, draws from numberField_width, the others from this pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_numberField;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_radioGroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_label_value_id_body;
  /**
   * Only the inner source-IP panel, which sets just an id, uses this pool; the limit and defence
   * panels also set a body class and so use panel_bodyClass.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_panel_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_ipv6;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_value_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_numberField_width;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_grid;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_name_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_width_name_head;

  /**
   * Both fields are created lazily on first use and then shared by all request threads. volatile
   * lets a thread that takes the unlocked fast path see a fully assigned reference rather than a
   * partly published one.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static dependency map, which nothing here fills in.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked lazy lookup. The unlocked null test keeps the common path free of locking; the
   * second test inside the lock stops two racing threads from both assigning. The lookup goes
   * through getServletConfig, so servlet initialisation must already have run when this is first
   * called.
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
   * Same double-checked pattern as the expression factory. Every helper below calls this in its
   * finally block, so the instance manager is normally created during the first rendered tag of
   * the first request.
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
   * Must run before the first request. Every helper calls get on one of these pools, and a pool
   * left null would throw a NullPointerException at that point. One pool is created per tag and
   * attribute combination, all from the same servlet config.
   */
  public void _jspInit() {
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_set_var_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_fieldset = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_panel_bodyClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_label_value_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_numberField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_radioGroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_label_value_id_body = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_panel_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_ipv6 = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_value_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_numberField_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_grid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_width_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit, in the same order. Calling this without a prior
   * _jspInit would dereference null fields, and no request may reach _jspService afterwards
   * because the helpers would be borrowing from released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_set_var_value.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_fieldset.release();
    _jspx_tagPool_s_checkbox.release();
    _jspx_tagPool_s_panel_bodyClass.release();
    _jspx_tagPool_s_label_value_id.release();
    _jspx_tagPool_s_hidden_name.release();
    _jspx_tagPool_s_numberField.release();
    _jspx_tagPool_s_param_value_name.release();
    _jspx_tagPool_s_radioGroup.release();
    _jspx_tagPool_s_label_value_id_body.release();
    _jspx_tagPool_s_panel_id.release();
    _jspx_tagPool_s_ipv6.release();
    _jspx_tagPool_s_hidden_value_id.release();
    _jspx_tagPool_s_numberField_width.release();
    _jspx_tagPool_s_button.release();
    _jspx_tagPool_s_grid.release();
    _jspx_tagPool_s_column_name_hidden.release();
    _jspx_tagPool_s_column_name_head.release();
    _jspx_tagPool_s_column_width_name_head.release();
  }

  /**
   * Writes the whole fragment for one request. Output goes through the PageContext's writer in
   * strict document order. Each helper call writes its tag's markup in place and returns true if
   * the tag ended with SKIP_PAGE; rendering then stops with a plain return, and the finally block
   * still releases the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Keeps the top-level writer. Body tags swap in buffered writers while their bodies run, and
    // the catch block needs the original writer to decide whether to flush or clear.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context exists so the UTF-8 charset is fixed before any writer is
      // obtained from the response.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, session participation on, an 8192-character buffer and
      // auto-flush on. With auto-flush, output beyond the buffer size is sent as it fills, which
      // is why the catch block checks whether the response is already committed.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

// From here to the closing script tag, output is emitted in one fixed order. The script functions
// come before the markup but only look up elements by id when called, so they work once the markup
// below exists.
out.write("\n");
out.write("\n");
out.write("\n");
out.write("<script type=\"text/javascript\">\n");
// Id lists for the alert-rate and limit-rate rows: input, label, unit, colon and range label.
// turnonSipLimit passes sipLimitRate to LegoTag.setDisableds so the whole limit row is enabled or
// disabled at once; the ids match the label and number-field ids rendered in the limit panel.
out.write("var sipAlertRate = ['sipAlertRate','sipAlertRateLabel','sipAlertRateUnit','sipAlertRateColon','sipAlertRateParaRange'];\n");
out.write("var sipLimitRate = ['sipLimitRate','sipLimitRateLabel','sipLimitRateUnit','sipLimitRateColon','sipLimitRateParaRange'];\n");
// Each message variable gets its text from a Struts text tag written directly between the quotes
// at render time. addSrcIpLimitRow and turnonSipSrcDetect later use these values in their alerts.
// If a helper returns true here, output stops inside the literal.
out.write("var srcIp_num_wrong = \"");
if (_jspx_meth_s_text_0(_jspx_page_context))
return;
out.write("\";\n");
out.write("var sourceIp=\"");
if (_jspx_meth_s_text_1(_jspx_page_context))
return;
out.write("\";\n");
// valueisalready is appended after the IP in addSrcIpLimitRow's duplicate-IP alert.
out.write("var valueisalready=\"");
if (_jspx_meth_s_text_2(_jspx_page_context))
return;
out.write("\";\n");
out.write("\n");
// MESSAGE_INFO is the first argument of every LegoTag.Msg.alert call in the script.
out.write("var MESSAGE_INFO=\"");
if (_jspx_meth_s_text_3(_jspx_page_context))
return;
out.write("\";\n");
// Shown by addSrcIpLimitRow when the IP field or the rate field is empty, respectively.
out.write("var IP_NOT_NULL_SIP =\"");
if (_jspx_meth_s_text_4(_jspx_page_context))
return;
out.write("\";\n");
out.write("var RATE_NOT_NULL_SIP =\"");
if (_jspx_meth_s_text_5(_jspx_page_context))
return;
out.write("\";\n");
out.write("\n");
// Ids of the other-limit mode radio group, its labels, and the other-limit alert-rate input with
// its labels. sipSrcOtherLimitEnable disables or enables all of them from one checkbox.
out.write("var sipSrcOtherLimitIds=['sipSrcOtherModeListLabel','sipSrcOtherModeListColon','sipSrcOtherLimitMode','sipSrcOtherAlertRateLabel','sipSrcOtherAlertRateUnit','sipSrcOtherAlertRateColon','sipSrcOtherAlertRate','sipSrcOtherAlertRateParaRange'];\n");
// Ids of the source-detection alert-rate row, toggled by turnonSipSrcDetect. It names the same
// elements as sipAlertRate, in a different order.
out.write("var sipSrcDetectIds=['sipAlertRateLabel','sipAlertRateUnit','sipAlertRateColon','sipAlertRate','sipAlertRateParaRange'];\n");
out.write("\t\t\n");
// Escapes HTML- and script-significant characters before values go into grid markup. The ampersand
// is replaced first, so the ampersands of entities added by later steps are not escaped again:
// 'a<b' becomes 'a&lt;b', not 'a&amp;lt;b'. An empty string skips every replacement and is
// returned unchanged.
out.write("function htmlEncode(text) \n");
out.write("{\n");
out.write("\tif (text != \"\")\n");
out.write("    {\n");
out.write("        text = text.replace(/&/g, \"&amp;\");\n");
out.write("        text = text.replace(/</g, \"&lt;\");\n");
out.write("        text = text.replace(/>/g, \"&gt;\");\n");
out.write("        text = text.replace(/\\\"/g, \"&quot;\");\n");
out.write("        text = text.replace(/\\'/g, \"&#39;\");\n");
out.write("\t\ttext = text.replace(/\\(/g, \"&#x28;\");\n");
out.write("\t\ttext = text.replace(/\\)/g, \"&#x29;\");\n");
out.write("\t\ttext = text.replace(/\\\\/g, \"&#x5c;\");\n");
out.write("\t\ttext = text.replace(/\\//g, \"&#x2f;\");\n");
out.write("\t}\n");
out.write("\treturn text;\n");
out.write("}\n");
// Handles the SIP block checkbox. When it is ticked, both the defence and limit panels are hidden
// and their enable checkboxes cleared, so blocking excludes the other two features. When it is
// unticked nothing changes; those panels stay hidden until their own checkboxes are ticked again.
out.write("function turnonSIPCut()\n");
out.write("{\n");
out.write("\tvar sipDefenceEnable = ['sipDefenceEnable'];\n");
out.write("\tvar sipLimitEnable = ['sipLimitEnable'];\n");
out.write("\tvar sipDefencePanel = document.getElementById(\"sipDefencePanel\");\n");
out.write("\tvar sipLimitPanel = document.getElementById(\"sipLimitPanel\");\n");
out.write("\tvar checked = LegoTag.getChecked('sipBlock');\n");
out.write("\tif(checked) \n");
out.write("\t{\n");
out.write("\t\tsipDefencePanel.style.display=\"none\";\n");
out.write("\t\tsipLimitPanel.style.display=\"none\";\n");
out.write("\t\tLegoTag.setCheck('sipDefenceEnable',false);\n");
out.write("\t\tLegoTag.setCheck('sipLimitEnable',false);\n");
out.write("\t}\n");
out.write("}\n");
out.write("\t\t\n");
// Handles the defence checkbox. Ticking it shows the panel and clears SIP block; unticking hides
// the panel and clears all three sub-feature checkboxes. Either way the three sub-handlers run
// afterwards, so each sub-feature's field enablement follows the checkbox values just set.
out.write("function turnonSIPDefence()\n");
out.write("{\n");
out.write("\tvar checked = LegoTag.getChecked('sipDefenceEnable');\n");
out.write("\tvar sipDefencePanel = document.getElementById(\"sipDefencePanel\");\n");
out.write("\tif(checked) \n");
out.write("\t{\n");
out.write("\t\tsipDefencePanel.style.display=\"block\";\n");
out.write("\t\tLegoTag.setCheck('sipBlock',false);\n");
out.write("\t}\n");
out.write("\telse \n");
out.write("\t{\n");
out.write("\t\tsipDefencePanel.style.display=\"none\";\n");
out.write("\t\tLegoTag.setCheck('sipSrcDetectEnable',false);\n");
out.write("\t\tLegoTag.setCheck('sipSrcIpLimitEnable',false);\n");
out.write("\t\tLegoTag.setCheck('sipSrcOtherLimitEnable',false);\n");
out.write("\t} \n");
out.write("\t\n");
// If defence is being ticked while source detection is off and other-limit is on in mode '0', this
// first call alerts and re-ticks source detection before the other two handlers run.
out.write("\tturnonSipSrcDetect();\n");
out.write("\tsipSrcIpLimitEnable();\n");
out.write("\tsipSrcOtherLimitEnable();\n");
out.write("}\n");
out.write("\t\t\n");
// Handles the limit checkbox: ticking shows the limit panel, clears SIP block and enables every id
// in sipLimitRate; unticking disables those ids first and then hides the panel.
out.write("function turnonSipLimit()\n");
out.write("{\n");
out.write("\tvar checked = LegoTag.getChecked('sipLimitEnable');\n");
out.write("\tvar sipLimitPanel = document.getElementById(\"sipLimitPanel\");\n");
out.write(" if(checked) \n");
out.write(" {\n");
out.write("\tsipLimitPanel.style.display=\"block\";\n");
out.write("\tLegoTag.setCheck('sipBlock',false);\n");
out.write("\tLegoTag.setDisableds(sipLimitRate, false);\n");
out.write(" } \n");
out.write(" else \n");
out.write("\t{\n");
out.write("\t\tLegoTag.setDisableds(sipLimitRate,true);\n");
out.write("\t\tsipLimitPanel.style.display=\"none\";\n");
out.write("\t} \n");
out.write("}\n");
// Enables the source-detection rate row only while its checkbox is ticked. Unticking it is refused
// when other-limit is on with mode '0': the user is alerted, the box is ticked again and the
// function calls itself. The second call takes the ticked branch, so the recursion ends after one
// level.
out.write("function turnonSipSrcDetect()\n");
out.write("{\n");
out.write("  var checked = LegoTag.getChecked(\"sipSrcDetectEnable\");\n");
out.write("  LegoTag.setDisableds(sipSrcDetectIds,!checked);\n");
out.write("  if(!checked)\n");
out.write("  {\n");
out.write("    var mode = LegoTag.getRdiCheckedValue(\"sipSrcOtherLimitMode\").value;\n");
// This var reuses the name checked. JavaScript var is function-scoped, so it overwrites the outer
// value, which is not read again after this point.
out.write("    var checked = LegoTag.getChecked(\"sipSrcOtherLimitEnable\");\n");
out.write("\tif (checked && '0' == mode)\n");
out.write("\t{\n");
// The alert text is written into a single-quoted literal by a Struts text tag at render time.
out.write("\t    var iswrong='");
if (_jspx_meth_s_text_6(_jspx_page_context))
return;
out.write("';\n");
out.write("\t    LegoTag.Msg.alert(MESSAGE_INFO,iswrong);\n");
out.write("\t    LegoTag.setCheck('sipSrcDetectEnable',true);\n");
out.write("\t    turnonSipSrcDetect()\n");
out.write("\t}\n");
out.write("  }\n");
out.write("}\t\n");
// Keeps the per-source-IP panel's display and disabled state in step with its checkbox: shown and
// enabled when ticked, hidden and disabled when not.
out.write("function sipSrcIpLimitEnable()\n");
out.write("{\n");
out.write("    if (!LegoTag.getChecked(\"sipSrcIpLimitEnable\"))\n");
out.write("    {\n");
out.write("\t\tdocument.getElementById(\"sipSrcIpLimitPanel\").style.display=\"none\";\n");
out.write("\t\tLegoTag.setDisabled(\"sipSrcIpLimitPanel\",true);\n");
out.write("\t}\n");
out.write("\telse\n");
out.write("\t{\n");
out.write("\t\tdocument.getElementById(\"sipSrcIpLimitPanel\").style.display=\"block\";\n");
out.write("\t\tLegoTag.setDisabled(\"sipSrcIpLimitPanel\",false);\n");
out.write("\t}\n");
out.write("}\t\n");
out.write("\n");
out.write("\n");
// Adds one source-IP and rate row to the named grid after a chain of checks. Each failing check
// alerts and returns: IP present, IP valid, rate present, rate valid, IP not already listed, whole
// panel valid, row limit not reached. For any grid id other than sipSrcIpLimitGrid the function
// only reads that grid's data and does nothing else.
out.write("function addSrcIpLimitRow(Grid)\n");
out.write("{\n");
// Read once up front; both the duplicate check and the row-limit check below work on this
// snapshot, which is taken before the new row is added.
out.write("  var GridList = LegoTag.getGridAllData(Grid);\n");
out.write("  if( Grid==\"sipSrcIpLimitGrid\" )\n");
out.write("  {\n");
out.write("\t\tvar ipObj = document.getElementById(\"sipSrcIp\");\n");
out.write("\t\tvar ipObjValue = ipObj.value;\n");
// Emptiness is tested before format, so a blank field gets the specific IP_NOT_NULL_SIP message
// instead of the generic format error from getValidResult.
out.write("\t\tif (ipObjValue == \"\")\n");
out.write("\t\t{\n");
out.write("\t\t    LegoTag.Msg.alert(MESSAGE_INFO, IP_NOT_NULL_SIP);\n");
out.write("\t\t    return;\n");
out.write("\t\t}\n");
out.write("\t\t\n");
// A truthy result is taken to be an error message and shown as it is; a falsy result means the
// field passed its checks.
out.write("\t\tvar ipValidResult = LegoTag.getValidResult(ipObj);\n");
out.write("\t\tif (ipValidResult)\n");
out.write("\t\t{\n");
out.write("\t\t    LegoTag.Msg.alert(MESSAGE_INFO, ipValidResult);\n");
out.write("\t\t    return;\n");
out.write("\t\t}\n");
out.write("\t\t\n");
out.write("\t\tvar rateObj = document.getElementById(\"sipSrcIpLimitRate\");\n");
out.write("\t\tvar rateObjValue = rateObj.value;\n");
// Same empty-then-valid order for the rate: a blank rate gets RATE_NOT_NULL_SIP, a filled but
// invalid one gets the validator's own text.
out.write("\t\tif (rateObjValue == \"\")\n");
out.write("\t\t{\n");
out.write("\t\t    LegoTag.Msg.alert(MESSAGE_INFO, RATE_NOT_NULL_SIP);\n");
out.write("\t\t    return;\n");
out.write("\t\t}\n");
out.write("\t\tvar rateValidResult = LegoTag.getValidResult(rateObj);\n");
out.write("\t\tif (rateValidResult)\n");
out.write("\t\t{\n");
out.write("\t\t    LegoTag.Msg.alert(MESSAGE_INFO, rateValidResult);\n");
out.write("\t\t    return;\n");
out.write("\t\t}\n");
out.write("\t    \n");
// The IP is read through LegoTag.getIpValue rather than the element's value and HTML-encoded
// before comparison, so the duplicate test compares this encoded form with each row's sourceIp
// field.
out.write("        var sourceIp = htmlEncode(LegoTag.getIpValue(\"sipSrcIp\"));\n");
out.write("\t    var alertRate= document.getElementById(\"sipSrcIpLimitRate\").value;\n");
// sipSrcIpNum is the hidden field rendered from the srcipRespNum parameter's default; it serves as
// the maximum number of rows.
out.write("\t    var srcipReqNum= document.getElementById(\"sipSrcIpNum\").value;\n");
out.write("        msg = sourceIp+\"\uff1a\" +sourceIp + \" \"+valueisalready;\n");
// The duplicate check looks at the IP only: a second row for an IP that is already listed is
// refused even with a different rate.
out.write("\t    for (i=0;i<GridList.length;i++)\n");
out.write("\t    {\n");
out.write("\t\t\tif ( sourceIp == GridList[i].sourceIp){\n");
out.write("\t\t\t\tLegoTag.Msg.alert(MESSAGE_INFO,msg);\n");
out.write("\t\t\t\treturn;\n");
out.write("\t\t\t}\n");
out.write("\t\t}\n");
out.write("\t\tvar sipSrcIpLimitPanel = document.getElementById(\"sipSrcIpLimitPanel\");\n");
// Validates every field inside the panel. LegoTag.validFormResult receives the panel, two true
// flags and MESSAGE_INFO, and any truthy result stops the add without a further alert from this
// function.
out.write("\t\tvar validInfo = LegoTag.validFormResult(sipSrcIpLimitPanel, true, true, MESSAGE_INFO);\n");
out.write("\t\tif (validInfo) \n");
out.write("\t\t{\n");
out.write("\t\t\t    return;\n");
out.write("\t\t}\n");
out.write("\t\n");
out.write("\t    var operator=\"\";\n");
out.write("\t    \n");
// srcipReqNum is a string; subtracting 1 turns it into a number. With a limit of '10', adds are
// accepted while the grid holds 0 to 9 rows and refused at 10, so this function never takes the
// grid past the limit. An empty value gives -1, so every add is refused.
out.write("\t    if (GridList.length > srcipReqNum - 1){\n");
out.write("        \tLegoTag.Msg.alert(MESSAGE_INFO, srcIp_num_wrong );\n");
out.write("        \treturn;\n");
out.write("        }\n");
// Both values are encoded before being placed in the row's display bodies and in the delete link's
// arguments.
out.write("\t    sourceIp = htmlEncode(sourceIp);\n");
out.write("\t    alertRate = htmlEncode(alertRate);\n");
out.write("\t    \n");
// The delete icon URL is rendered server-side by a Struts url tag with includeParams none, so no
// request parameters are appended to it.
out.write("\t    var picUrl = \"");
if (_jspx_meth_s_url_0(_jspx_page_context))
return;
out.write("\";\n");
out.write("\t\tvar Delete = \"");
if (_jspx_meth_s_text_7(_jspx_page_context))
return;
out.write("\" ;\n");
// The link calls delSelSipSrcIpItem with the encoded IP and rate as double-quoted string
// arguments; the icon's title is the localized delete text.
out.write("\t\tvar deleteUrl=\"<a href='javascript:delSelSipSrcIpItem(\" +\"\\\"\"+ sourceIp+ \"\\\"\" + \",\" + \"\\\"\" +alertRate+ \"\\\"\" + \")'>\"+\"<img\tsrc= \"+picUrl+ \" title=\"+Delete+\"> </a>\";\n");
out.write("\t    \n");
// One entry per grid column, in the order of the grid tag's four columns: a hidden id left empty
// for new rows, the IP, the rate, and an operation cell whose body is the delete link.
out.write("\t\tvar rows=[{\n");
out.write("\t\t\tname:\"id\",\n");
out.write("\t\t\thidden:true\n");
out.write("\t\t},{\n");
out.write("\t\t\tname:\"sourceIp\",\n");
out.write("\t\t\tvalue: sourceIp,\n");
out.write("\t\t\tbody:\"<div>\"+sourceIp+\"</div>\"\n");
out.write("\t\t},{\n");
out.write("\t\t\tname:\"alertRate\",\n");
out.write("\t\t\tvalue:alertRate,\n");
out.write("\t\t\tbody:\"<div>\"+alertRate+\"</div>\"\n");
out.write("\t\t},{\n");
out.write("\t\t\tvalue:operator,\n");
out.write("\t\t\tbody: deleteUrl\n");
out.write("\t\t}];\n");
out.write("\t\t\n");
// Only after every check has passed is the row appended, so a refused add leaves the grid
// unchanged.
out.write("\t\tLegoTag.addGridItem(Grid,rows);\t\n");
out.write("\t\t\n");
// Clears both inputs after a successful add so the next entry starts empty; on any refusal above
// they keep their values for correction.
out.write("\t\tLegoTag.setIpValue(\"sipSrcIp\",\"\");\n");
out.write("\t\tdocument.getElementById(\"sipSrcIpLimitRate\").value = \"\";\n");
out.write("\t}\n");
out.write("}\n");
// Removes the first row of sipSrcIpLimitGrid whose IP equals sourceIp and whose rate equals
// alertRate as base-10 integers, so '0100' matches a stored '100'. The loop runs while list[i] is
// truthy, so it stops at the end of the list; when nothing matches, nothing is removed.
out.write("function delSelSipSrcIpItem( sourceIp , alertRate  )\n");
out.write("{\n");
out.write("\tvar list = LegoTag.getGridAllData(\"sipSrcIpLimitGrid\");\n");
out.write("\t\t\n");
out.write("\tfor (var i = 0; list[i]; i++) {\n");
out.write("\t if (sourceIp == list[i].sourceIp \n");
out.write("\t    \t&&  parseInt(alertRate,10) == parseInt(list[i].alertRate,10) ) {\t    \t\n");
// Returns straight after deleting, so the loop's index is never used against the shortened list.
out.write("\t        LegoTag.delGridItemForIndex(\"sipSrcIpLimitGrid\", i);\n");
out.write("\t          \n");
out.write("\t        return;\n");
out.write("\t    } \n");
out.write("\t}\n");
out.write("}\n");
out.write("\n");
// Enables the other-limit fields only while its checkbox is ticked. When ticked it also applies
// the selected mode through turnOnLimitMode, which may force source detection on.
out.write("function sipSrcOtherLimitEnable()\n");
out.write("{\n");
out.write("  var checked = LegoTag.getChecked(\"sipSrcOtherLimitEnable\");\n");
out.write("  LegoTag.setDisableds(sipSrcOtherLimitIds,!checked);\n");
out.write("  if(checked)\n");
out.write("  {\n");
out.write("   turnOnLimitMode();\n");
out.write("  }\n");
out.write("}\n");
out.write("\n");
out.write("function getSipSrcIpLimitArray()\n");
out.write("{\n");
out.write(" \tvar record = LegoTag.getGridAllData(\"sipSrcIpLimitGrid\");\n");
out.write("    var result=new Array(record.length);\n");
out.write("\tif (record<1){\n");
out.write("\t\treturn null;\n");
out.write("\t}\n");
out.write("\tfor (var i=0;i<record.length;i++){\n");
out.write("\t\tresult[i]=record[i].sourceIp+\";\"+record[i].alertRate;\n");
out.write("\t}\t\n");
out.write("\treturn result;   \n");
out.write("}\n");
out.write("\n");
// Mode '0' of the other-limit radio group needs source detection, so choosing it ticks that
// checkbox and re-runs turnonSipSrcDetect to enable its rate row. Any other mode leaves detection
// as it is.
out.write("function turnOnLimitMode()\n");
out.write("{\n");
out.write("   var mode = LegoTag.getRdiCheckedValue(\"sipSrcOtherLimitMode\").value;\n");
out.write("\tif ('0' == mode)\n");
out.write("\t{\n");
out.write("\t    LegoTag.setCheck('sipSrcDetectEnable',true);\n");
out.write("\t    turnonSipSrcDetect()\n");
out.write("\t}\n");
out.write("}\n");
out.write("</script>\n");
// Fixed-height scrolling container around all three sections; it is closed after the defend
// section.
out.write("<div style='height:426px;overflow-y:auto;'>\n");
out.write("");
// Each section uses the same pattern. An s:if sets a style variable to 'display:none' when the
// corresponding display flag is false, and an s:property then writes that variable into the
// section div's style. The if must be rendered before the property, or the property would read the
// variable before it is set.
if (_jspx_meth_s_if_0(_jspx_page_context))
return;
out.write("\n");
out.write("<div id=\"sipBlockPanelId\" style=\"");
if (_jspx_meth_s_property_0(_jspx_page_context))
return;
out.write("\">\n");
out.write("\t");
// The block fieldset holds only the SIP block checkbox.
if (_jspx_meth_s_fieldset_0(_jspx_page_context))
return;
out.write("\n");
out.write("</div>\n");
out.write("");
// Limit section, driven the same way by sipLimitDisplay and strSipLimitEnable.
if (_jspx_meth_s_if_1(_jspx_page_context))
return;
out.write("\n");
out.write("<div id=\"sipLimitPanelId\" style=\"");
if (_jspx_meth_s_property_1(_jspx_page_context))
return;
out.write("\">\n");
out.write("\t");
if (_jspx_meth_s_fieldset_1(_jspx_page_context))
return;
out.write("\n");
out.write("</div>\n");
out.write("");
// Defend section, driven by sipDefendDisplay and strSipDefendEnable; unlike the other two, this
// div has no id.
if (_jspx_meth_s_if_3(_jspx_page_context))
return;
out.write("\n");
out.write("<div style=\"");
if (_jspx_meth_s_property_2(_jspx_page_context))
return;
out.write("\">\n");
out.write("");
if (_jspx_meth_s_fieldset_2(_jspx_page_context))
return;
out.write("\n");
out.write("</div>\n");
out.write("</div>\n");
// Runs after all markup is written, so the elements the functions look up exist. The calls bring
// panel visibility and field enablement in line with the rendered checkbox values. turnonSIPCut
// goes first, so a ticked block checkbox clears defence and limit before their handlers run, and
// those handlers then hide their panels.
out.write("<script type=\"text/javascript\">\n");
out.write("\tturnonSIPCut();\n");
out.write("\tturnonSIPDefence();\n");
out.write("\tturnonSipLimit();\n");
out.write("</script>\n");
} catch (java.lang.Throwable t) {
// A SkipPageException means a tag deliberately ended the page, so it is swallowed; any other
// throwable is reported.
if (!(t instanceof javax.servlet.jsp.SkipPageException)){
out = _jspx_out;
// If part of the response has already been sent, the rest of the buffer is flushed because it can
// no longer be withdrawn; otherwise the partial page is cleared so an error page can replace it.
// An IOException here is ignored so that the original throwable is the one reported.
if (out != null && out.getBufferSize() != 0)
try {
if (response.isCommitted()) {
out.flush();
} else {
out.clearBuffer();
}
} catch (java.io.IOException e) {}
// With a page context, the error goes to its handlePageException; if the failure came before the
// context existed, it is wrapped in a ServletException instead.
if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
else throw new ServletException(t);
}
} finally {
// Runs on every exit, including the early returns when a helper reports SKIP_PAGE, and also when
// the page context was never obtained and is still null.
_jspxFactory.releasePageContext(_jspx_page_context);
}
}

  /**
   * Writes the localized row-limit error into the srcIp_num_wrong literal. Returns true only when
   * the tag's end asks to skip the rest of the page. Like every helper below, it borrows a handler
   * from a pool, sets page context, parent and attributes, runs start and end, and gives the
   * handler back.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    // Stays false if doEndTag throws or returns SKIP_PAGE. releaseTag in the finally block then
    // disposes of the handler instead of it being reused, so a handler in an unknown state does
    // not go back to the pool.
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      // No parent: this tag sits directly in the page's script text, not inside another custom
      // tag.
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.srcIP.num.wrong");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      // SKIP_PAGE makes every caller up the chain return at once, so nothing after this point of
      // the page is written.
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
        _jspx_th_s_text_0_reused = true;
      }
    } finally {
      // Called on every path. When the flag is true the handler is already back in the pool;
      // otherwise the instance manager obtained here is used to dispose of it.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized source-IP label into the sourceIp script variable; same borrow, end and
   * release steps as the row-limit message helper.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIp");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
        _jspx_th_s_text_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the 'already exists' text that addSrcIpLimitRow appends to its duplicate-IP alert.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.valueisalready");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
        _jspx_th_s_text_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the message-box title used as the first argument of every alert in the script.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
        _jspx_th_s_text_3_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the empty-IP message that addSrcIpLimitRow shows when the source-IP field is blank.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIp.noblank");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
        _jspx_th_s_text_4_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the empty-rate message that addSrcIpLimitRow shows when the rate field is blank.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIpRate.noblank");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
        _jspx_th_s_text_5_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the alert text turnonSipSrcDetect uses when source detection is switched off while
   * other-limit mode '0' is active; the text lands inside a single-quoted literal in that
   * function.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipdetect.auto");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
        _jspx_th_s_text_6_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the delete-icon URL for rows added by addSrcIpLimitRow. The grid's operation column
   * renders the same path for stored rows, so both kinds of row show the same icon.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      // 'none' keeps the current request's parameters off the image URL.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
        _jspx_th_s_url_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized delete text used as the title of the icon in script-added rows.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
        _jspx_th_s_text_7_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Evaluates !sipCutDisplay and runs its body only when the test holds. The body sets
   * strSipCutEnable to 'display:none', which then hides the block section's div.
   */
  private boolean _jspx_meth_s_if_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent(null);
      _jspx_th_s_if_0.setTest("!sipCutDisplay");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      // SKIP_BODY means the test was false: the body, and so the set tag, does not run, and
      // strSipCutEnable is not set here.
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // A result other than EVAL_BODY_INCLUDE asks for buffered body content, so output is
        // redirected into a BodyContent until popBody. With EVAL_BODY_INCLUDE the body writes
        // straight to the current writer.
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        // The body is written again only while doAfterBody returns EVAL_BODY_AGAIN; any other
        // result ends the loop after one pass.
        do {
          out.write("\n");
          out.write("\t");
          if (_jspx_meth_s_set_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer. Without it, later output would keep going into this tag's
        // buffer.
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
        _jspx_th_s_if_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Nested in the if tag, whose handler is passed in as parent. Stores the OGNL string literal
   * 'display:none' under strSipCutEnable for the block div's style.
   */
  private boolean _jspx_meth_s_set_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_0 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_0_reused = false;
    try {
      _jspx_th_s_set_0.setPageContext(_jspx_page_context);
      _jspx_th_s_set_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_set_0.setVar("strSipCutEnable");
      // The inner single quotes make this an OGNL string literal rather than a property lookup.
      _jspx_th_s_set_0.setValue("'display:none'");
      int _jspx_eval_s_set_0 = _jspx_th_s_set_0.doStartTag();
      if (_jspx_th_s_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_0);
        _jspx_th_s_set_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_0, _jsp_getInstanceManager(), _jspx_th_s_set_0_reused);
    }
    return false;
  }

  /**
   * Writes strSipCutEnable into the block div's style. It holds 'display:none' only when the
   * !sipCutDisplay test passed earlier in this same request.
   */
  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("strSipCutEnable");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
        _jspx_th_s_property_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Wraps the SIP block checkbox in a fieldset. The body is buffered or included according to
   * doStartTag's result, as with every body tag here.
   */
  private boolean _jspx_meth_s_fieldset_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_s_fieldset_0 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_s_fieldset.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_s_fieldset_0_reused = false;
    try {
      _jspx_th_s_fieldset_0.setPageContext(_jspx_page_context);
      _jspx_th_s_fieldset_0.setParent(null);
      int _jspx_eval_s_fieldset_0 = _jspx_th_s_fieldset_0.doStartTag();
      if (_jspx_eval_s_fieldset_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_fieldset_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_fieldset_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_fieldset_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t");
          if (_jspx_meth_s_checkbox_0(_jspx_th_s_fieldset_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_s_fieldset_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_fieldset_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_fieldset_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_fieldset.reuse(_jspx_th_s_fieldset_0);
        _jspx_th_s_fieldset_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_fieldset_0, _jsp_getInstanceManager(), _jspx_th_s_fieldset_0_reused);
    }
    return false;
  }

  /**
   * Renders the sipBlock checkbox bound to sipDefendPolicyForm.sipBlock. Both click and keydown
   * call turnonSIPCut, so toggling with the keyboard hides the other panels just as a mouse click
   * does.
   */
  private boolean _jspx_meth_s_checkbox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_s_checkbox_0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_s_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_s_checkbox_0_reused = false;
    try {
      _jspx_th_s_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_s_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_fieldset_0);
      _jspx_th_s_checkbox_0.setName("zoneTemplateForm.sipDefendPolicyForm.sipBlock");
      _jspx_th_s_checkbox_0.setId("sipBlock");
      _jspx_th_s_checkbox_0.setOnkeydown("turnonSIPCut()");
      // %{...} is evaluated as OGNL, so the label is the localized text for the key, not the key
      // string itself.
      _jspx_th_s_checkbox_0.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipblock')}");
      _jspx_th_s_checkbox_0.setOnclick("turnonSIPCut()");
      int _jspx_eval_s_checkbox_0 = _jspx_th_s_checkbox_0.doStartTag();
      if (_jspx_th_s_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_checkbox.reuse(_jspx_th_s_checkbox_0);
        _jspx_th_s_checkbox_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_checkbox_0, _jsp_getInstanceManager(), _jspx_th_s_checkbox_0_reused);
    }
    return false;
  }

  /**
   * Limit-section counterpart of the block test: when sipLimitDisplay is false, its body sets
   * strSipLimitEnable to 'display:none'.
   */
  private boolean _jspx_meth_s_if_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent(null);
      _jspx_th_s_if_1.setTest("!sipLimitDisplay");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t");
          if (_jspx_meth_s_set_1(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\n");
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
      } else {
        _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
        _jspx_th_s_if_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Stores 'display:none' under strSipLimitEnable for the limit section's div.
   */
  private boolean _jspx_meth_s_set_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_1 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_1_reused = false;
    try {
      _jspx_th_s_set_1.setPageContext(_jspx_page_context);
      _jspx_th_s_set_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_set_1.setVar("strSipLimitEnable");
      _jspx_th_s_set_1.setValue("'display:none'");
      int _jspx_eval_s_set_1 = _jspx_th_s_set_1.doStartTag();
      if (_jspx_th_s_set_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_1);
        _jspx_th_s_set_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_1, _jsp_getInstanceManager(), _jspx_th_s_set_1_reused);
    }
    return false;
  }

  /**
   * Writes strSipLimitEnable into the limit div's style; it carries 'display:none' only when the
   * preceding !sipLimitDisplay test passed.
   */
  private boolean _jspx_meth_s_property_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("strSipLimitEnable");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
        _jspx_th_s_property_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Fieldset for the limit section: the limit checkbox first, then the sipLimitPanel panel that
   * turnonSipLimit shows and hides.
   */
  private boolean _jspx_meth_s_fieldset_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_s_fieldset_1 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_s_fieldset.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_s_fieldset_1_reused = false;
    try {
      _jspx_th_s_fieldset_1.setPageContext(_jspx_page_context);
      _jspx_th_s_fieldset_1.setParent(null);
      int _jspx_eval_s_fieldset_1 = _jspx_th_s_fieldset_1.doStartTag();
      if (_jspx_eval_s_fieldset_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_fieldset_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_fieldset_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_fieldset_1.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t");
          if (_jspx_meth_s_checkbox_1(_jspx_th_s_fieldset_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t");
          if (_jspx_meth_s_panel_0(_jspx_th_s_fieldset_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_s_fieldset_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_fieldset_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_fieldset_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_fieldset.reuse(_jspx_th_s_fieldset_1);
        _jspx_th_s_fieldset_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_fieldset_1, _jsp_getInstanceManager(), _jspx_th_s_fieldset_1_reused);
    }
    return false;
  }

  /**
   * Renders the sipLimitEnable checkbox bound to limitEnable. Click and keydown both call
   * turnonSipLimit, which toggles sipLimitPanel and the limit-rate row.
   */
  private boolean _jspx_meth_s_checkbox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_fieldset_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_s_checkbox_1 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_s_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_s_checkbox_1_reused = false;
    try {
      _jspx_th_s_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_s_checkbox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_fieldset_1);
      _jspx_th_s_checkbox_1.setName("zoneTemplateForm.sipDefendPolicyForm.limitEnable");
      _jspx_th_s_checkbox_1.setId("sipLimitEnable");
      _jspx_th_s_checkbox_1.setOnkeydown("turnonSipLimit()");
      _jspx_th_s_checkbox_1.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.siplimit')}");
      _jspx_th_s_checkbox_1.setOnclick("turnonSipLimit()");
      int _jspx_eval_s_checkbox_1 = _jspx_th_s_checkbox_1.doStartTag();
      if (_jspx_th_s_checkbox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_checkbox.reuse(_jspx_th_s_checkbox_1);
        _jspx_th_s_checkbox_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_checkbox_1, _jsp_getInstanceManager(), _jspx_th_s_checkbox_1_reused);
    }
    return false;
  }

  /**
   * Panel sipLimitPanel with a one-row table: label, unit, colon and two hidden ids in the first
   * cell, the limit-rate input and optional range label in the second. The set tag must be written
   * first, because every later tag in this panel reads #parasDiffBean.
   */
  private boolean _jspx_meth_s_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_fieldset_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_s_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_s_panel_bodyClass.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_s_panel_0_reused = false;
    try {
      _jspx_th_s_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_s_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_fieldset_1);
      _jspx_th_s_panel_0.setId("sipLimitPanel");
      _jspx_th_s_panel_0.setBodyClass("panelCss");
      int _jspx_eval_s_panel_0 = _jspx_th_s_panel_0.doStartTag();
      if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_panel_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t<table class=\"tag-form-table\">\n");
          out.write("\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"25%\">\n");
          out.write("\t\t\t\t\t\t");
          // Loads the parameter bean for sipLimitRate before any tag in this panel reads
          // #parasDiffBean.
          if (_jspx_meth_s_set_2(_jspx_th_s_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_label_0(_jspx_th_s_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_label_1(_jspx_th_s_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_label_2(_jspx_th_s_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          // The two hidden inputs carry the policy form's id and serviceId with the rest of the
          // form.
          if (_jspx_meth_s_hidden_0(_jspx_th_s_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_s_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t<td class=\"t-f-comp\">\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_numberField_0(_jspx_th_s_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_if_2(_jspx_th_s_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t</tr>\n");
          out.write("\t\t\t</table>\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_s_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the panel's buffered writer so the following markup goes back to the fieldset's
        // writer.
        if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_panel_bodyClass.reuse(_jspx_th_s_panel_0);
        _jspx_th_s_panel_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_panel_0, _jsp_getInstanceManager(), _jspx_th_s_panel_0_reused);
    }
    return false;
  }

  /**
   * Stores hasParasDiff('sipLimitRate') as parasDiffBean; the unit label, the input's min, max,
   * maxlength and default, and the range label all read it. The same variable is overwritten later
   * for sipAlertRate and sipSrcIpLimitRate, so each row's tags must follow their own set tag.
   */
  private boolean _jspx_meth_s_set_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_2 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_2_reused = false;
    try {
      _jspx_th_s_set_2.setPageContext(_jspx_page_context);
      _jspx_th_s_set_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      _jspx_th_s_set_2.setVar("parasDiffBean");
      _jspx_th_s_set_2.setValue("%{hasParasDiff('sipLimitRate')}");
      int _jspx_eval_s_set_2 = _jspx_th_s_set_2.doStartTag();
      if (_jspx_th_s_set_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_2);
        _jspx_th_s_set_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_2, _jsp_getInstanceManager(), _jspx_th_s_set_2_reused);
    }
    return false;
  }

  /**
   * Label for the limit-rate row. Its id is in the sipLimitRate script array, so turnonSipLimit
   * disables it together with the input.
   */
  private boolean _jspx_meth_s_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_0_reused = false;
    try {
      _jspx_th_s_label_0.setPageContext(_jspx_page_context);
      _jspx_th_s_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      _jspx_th_s_label_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.siplimitRate')}");
      _jspx_th_s_label_0.setId("sipLimitRateLabel");
      int _jspx_eval_s_label_0 = _jspx_th_s_label_0.doStartTag();
      if (_jspx_th_s_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_0);
        _jspx_th_s_label_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_0, _jsp_getInstanceManager(), _jspx_th_s_label_0_reused);
    }
    return false;
  }

  /**
   * Shows the bean's unit in parentheses; a paraUnit of pps gives '(pps)'.
   */
  private boolean _jspx_meth_s_label_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_1 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_1_reused = false;
    try {
      _jspx_th_s_label_1.setPageContext(_jspx_page_context);
      _jspx_th_s_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      _jspx_th_s_label_1.setValue("%{'('+#parasDiffBean.paraUnit+')'}");
      _jspx_th_s_label_1.setId("sipLimitRateUnit");
      int _jspx_eval_s_label_1 = _jspx_th_s_label_1.doStartTag();
      if (_jspx_th_s_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_1);
        _jspx_th_s_label_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_1, _jsp_getInstanceManager(), _jspx_th_s_label_1_reused);
    }
    return false;
  }

  /**
   * Localized colon after the label, with its own id so it is disabled along with the rest of the
   * row.
   */
  private boolean _jspx_meth_s_label_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_2 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_2_reused = false;
    try {
      _jspx_th_s_label_2.setPageContext(_jspx_page_context);
      _jspx_th_s_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      _jspx_th_s_label_2.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_s_label_2.setId("sipLimitRateColon");
      int _jspx_eval_s_label_2 = _jspx_th_s_label_2.doStartTag();
      if (_jspx_th_s_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_2);
        _jspx_th_s_label_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_2, _jsp_getInstanceManager(), _jspx_th_s_label_2_reused);
    }
    return false;
  }

  /**
   * Hidden input for the SIP defend policy form's id; with only a name set, its value comes from
   * the value stack under that name.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      _jspx_th_s_hidden_0.setName("zoneTemplateForm.sipDefendPolicyForm.id");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_0);
        _jspx_th_s_hidden_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Hidden input for the form's serviceId, filled the same way from the value stack.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      _jspx_th_s_hidden_1.setName("zoneTemplateForm.sipDefendPolicyForm.serviceId");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_1);
        _jspx_th_s_hidden_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Required limit-rate input. Minimum and maximum come from parasDiffBean, and maxlength is
   * whatever getLength returns for that maximum. The initial value is supplied by the nested param
   * tag, with localized messages for a wrong or blank number.
   */
  private boolean _jspx_meth_s_numberField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_s_numberField_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_s_numberField.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_s_numberField_0_reused = false;
    try {
      _jspx_th_s_numberField_0.setPageContext(_jspx_page_context);
      _jspx_th_s_numberField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      _jspx_th_s_numberField_0.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_s_numberField_0.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_s_numberField_0.setId("sipLimitRate");
      _jspx_th_s_numberField_0.setName("zoneTemplateForm.sipDefendPolicyForm.limitRate");
      _jspx_th_s_numberField_0.setRequired("true");
      _jspx_th_s_numberField_0.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      _jspx_th_s_numberField_0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.siplimitRate.wrong')}");
      _jspx_th_s_numberField_0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.siplimitRate.blank.wrong')}");
      int _jspx_eval_s_numberField_0 = _jspx_th_s_numberField_0.doStartTag();
      if (_jspx_eval_s_numberField_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_numberField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_numberField_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_numberField_0.doInitBody();
        }
        // The body only runs the param tag, which reaches this enclosing field through its parent
        // link.
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_param_0(_jspx_th_s_numberField_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_numberField_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_numberField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_numberField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_numberField.reuse(_jspx_th_s_numberField_0);
        _jspx_th_s_numberField_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_numberField_0, _jsp_getInstanceManager(), _jspx_th_s_numberField_0_reused);
    }
    return false;
  }

  /**
   * Supplies the field's value: the stored limitRate, or parasDiffBean.paraDefault when the form
   * object or that field is null. With no saved policy the default shows; with a saved limitRate
   * of 300 the field shows 300.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_numberField_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_value_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_numberField_0);
      _jspx_th_s_param_0.setName("value");
      _jspx_th_s_param_0.setValue("%{zoneTemplateForm.sipDefendPolicyForm==null || zoneTemplateForm.sipDefendPolicyForm.limitRate==null ? #parasDiffBean.paraDefault : zoneTemplateForm.sipDefendPolicyForm.limitRate}");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_param_value_name.reuse(_jspx_th_s_param_0);
        _jspx_th_s_param_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Adds the range label only when the bean has a paraRange, so parameters without a range show no
   * range text.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      _jspx_th_s_if_2.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_label_3(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
        _jspx_th_s_if_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Shows the range in parentheses; a paraRange of 1-1000 gives '(1-1000)'.
   */
  private boolean _jspx_meth_s_label_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_3 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_3_reused = false;
    try {
      _jspx_th_s_label_3.setPageContext(_jspx_page_context);
      _jspx_th_s_label_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_label_3.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_s_label_3.setId("sipLimitRateParaRange");
      int _jspx_eval_s_label_3 = _jspx_th_s_label_3.doStartTag();
      if (_jspx_th_s_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_3);
        _jspx_th_s_label_3_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_3, _jsp_getInstanceManager(), _jspx_th_s_label_3_reused);
    }
    return false;
  }

  /**
   * Defend-section counterpart: when sipDefendDisplay is false, its body sets strSipDefendEnable
   * to 'display:none'.
   */
  private boolean _jspx_meth_s_if_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent(null);
      _jspx_th_s_if_3.setTest("!sipDefendDisplay");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t");
          if (_jspx_meth_s_set_3(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\n");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
        _jspx_th_s_if_3_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * Stores 'display:none' under strSipDefendEnable for the defend section's div.
   */
  private boolean _jspx_meth_s_set_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_3 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_3_reused = false;
    try {
      _jspx_th_s_set_3.setPageContext(_jspx_page_context);
      _jspx_th_s_set_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_set_3.setVar("strSipDefendEnable");
      _jspx_th_s_set_3.setValue("'display:none'");
      int _jspx_eval_s_set_3 = _jspx_th_s_set_3.doStartTag();
      if (_jspx_th_s_set_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_3);
        _jspx_th_s_set_3_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_3, _jsp_getInstanceManager(), _jspx_th_s_set_3_reused);
    }
    return false;
  }

  /**
   * Writes strSipDefendEnable into the defend div's style.
   */
  private boolean _jspx_meth_s_property_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);
      _jspx_th_s_property_2.setValue("strSipDefendEnable");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
        _jspx_th_s_property_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Fieldset for the defend section: the sipDefenceEnable checkbox and the sipDefencePanel panel
   * that turnonSIPDefence shows and hides.
   */
  private boolean _jspx_meth_s_fieldset_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_s_fieldset_2 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_s_fieldset.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_s_fieldset_2_reused = false;
    try {
      _jspx_th_s_fieldset_2.setPageContext(_jspx_page_context);
      _jspx_th_s_fieldset_2.setParent(null);
      int _jspx_eval_s_fieldset_2 = _jspx_th_s_fieldset_2.doStartTag();
      if (_jspx_eval_s_fieldset_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_fieldset_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_fieldset_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_fieldset_2.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t");
          if (_jspx_meth_s_checkbox_2(_jspx_th_s_fieldset_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t");
          if (_jspx_meth_s_panel_1(_jspx_th_s_fieldset_2, _jspx_page_context))
            return true;
          out.write("\n");
          int evalDoAfterBody = _jspx_th_s_fieldset_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_fieldset_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_fieldset_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_fieldset.reuse(_jspx_th_s_fieldset_2);
        _jspx_th_s_fieldset_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_fieldset_2, _jsp_getInstanceManager(), _jspx_th_s_fieldset_2_reused);
    }
    return false;
  }

  /**
   * Renders the sipDefenceEnable checkbox bound to sipDefendEnable; click and keydown both call
   * turnonSIPDefence.
   */
  private boolean _jspx_meth_s_checkbox_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_fieldset_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_s_checkbox_2 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_s_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_s_checkbox_2_reused = false;
    try {
      _jspx_th_s_checkbox_2.setPageContext(_jspx_page_context);
      _jspx_th_s_checkbox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_fieldset_2);
      _jspx_th_s_checkbox_2.setName("zoneTemplateForm.sipDefendPolicyForm.sipDefendEnable");
      _jspx_th_s_checkbox_2.setId("sipDefenceEnable");
      _jspx_th_s_checkbox_2.setOnkeydown("turnonSIPDefence()");
      _jspx_th_s_checkbox_2.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend')}");
      _jspx_th_s_checkbox_2.setOnclick("turnonSIPDefence()");
      int _jspx_eval_s_checkbox_2 = _jspx_th_s_checkbox_2.doStartTag();
      if (_jspx_th_s_checkbox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_checkbox.reuse(_jspx_th_s_checkbox_2);
        _jspx_th_s_checkbox_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_checkbox_2, _jsp_getInstanceManager(), _jspx_th_s_checkbox_2_reused);
    }
    return false;
  }

  /**
   * Panel holding the defence sub-features, in render order: source-detection checkbox and rate
   * row, an if that may hide the other-limit table, the other-limit checkbox, a hidden mode row,
   * its rate row, then a div with the per-source-IP fieldset. parasDiffBean is reset before each
   * rate row, first for sipAlertRate then for sipSrcIpLimitRate, so moving a set tag would give a
   * row the other row's limits.
   */
  private boolean _jspx_meth_s_panel_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_fieldset_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_s_panel_1 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_s_panel_bodyClass.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_s_panel_1_reused = false;
    try {
      _jspx_th_s_panel_1.setPageContext(_jspx_page_context);
      _jspx_th_s_panel_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_fieldset_2);
      _jspx_th_s_panel_1.setId("sipDefencePanel");
      _jspx_th_s_panel_1.setBodyClass("panelCss");
      int _jspx_eval_s_panel_1 = _jspx_th_s_panel_1.doStartTag();
      if (_jspx_eval_s_panel_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_panel_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_panel_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_panel_1.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t<table id=\"sipSrcDetectTable\" class=\"tag-form-table\">\n");
          out.write("\t\t\t<tr>\n");
          out.write("\t\t\t    <td class=\"t-f-comp\" >\n");
          out.write("\t\t\t\t  ");
          if (_jspx_meth_s_checkbox_3(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t    </td>\n");
          out.write("\t\t\t</tr>\n");
          out.write("\t\t\t<tr>\n");
          out.write("\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"25%\">\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_set_4(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_label_4(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_label_5(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_label_6(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</td>\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\">\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_numberField_1(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_if_4(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</td>\n");
          out.write("\t\t\t</tr>\n");
          out.write("\t\t\t</table>\n");
          out.write("\t\t\t\n");
          out.write("\t\t\t");
          // This test must run before the table's style is written, since it is what may set
          // strSipSrcIpLimitEnable.
          if (_jspx_meth_s_if_5(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t  <table id=\"sipSrcIpLimitTable\" style=\"");
          if (_jspx_meth_s_property_3(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\">\n");
          out.write("\t\t    <tr>\n");
          out.write("\t\t\t\t<td align=\"left\" class=\"t-f-lable\" colspan=\"2\">\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_checkbox_4(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</td>\n");
          out.write("\t\t\t </tr>\n");
          // The mode row is written with display:none, so the radio group is in the page for the
          // script to read but is not shown.
          out.write("\t\t\t <tr style=\"display:none\">\n");
          out.write("\t\t\t\t<td class=\"thirdTdCss t-f-label\" >\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_label_8(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_label_9(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</td>\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\">\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_radioGroup_0(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</td>\n");
          out.write("\t\t\t </tr>\n");
          out.write("\t\t\t <tr >\n");
          out.write("\t\t\t\t<td class=\"thirdTdCss t-f-label\">\n");
          out.write("\t\t\t\t    ");
          if (_jspx_meth_s_set_6(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_label_10(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_label_11(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_label_12(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</td>\n");
          out.write("\t\t\t\t<td align=\"left\" class=\"t-f-comp\">\n");
          out.write("\t\t\t\t&nbsp;&nbsp;\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_numberField_2(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_if_6(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</td>\n");
          out.write("\t\t\t </tr>\n");
          out.write("\t\t  </table>\n");
          // The style is strSipSrcIpLimitEnable followed by ';display:none', so this div starts
          // hidden whatever the variable holds.
          out.write("\t\t    <div style=\"");
          if (_jspx_meth_s_property_4(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write(";display:none\">\n");
          out.write("\t\t     ");
          if (_jspx_meth_s_fieldset_3(_jspx_th_s_panel_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t  </div>\n");
          out.write("\t\t   \n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_s_panel_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_panel_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_panel_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_panel_bodyClass.reuse(_jspx_th_s_panel_1);
        _jspx_th_s_panel_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_panel_1, _jsp_getInstanceManager(), _jspx_th_s_panel_1_reused);
    }
    return false;
  }

  /**
   * Source-detection checkbox bound to sipSrcDetectEnable; click and keydown call
   * turnonSipSrcDetect.
   */
  private boolean _jspx_meth_s_checkbox_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_s_checkbox_3 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_s_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_s_checkbox_3_reused = false;
    try {
      _jspx_th_s_checkbox_3.setPageContext(_jspx_page_context);
      _jspx_th_s_checkbox_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_checkbox_3.setName("zoneTemplateForm.sipDefendPolicyForm.sipSrcDetectEnable");
      _jspx_th_s_checkbox_3.setId("sipSrcDetectEnable");
      _jspx_th_s_checkbox_3.setOnkeydown("turnonSipSrcDetect()");
      _jspx_th_s_checkbox_3.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.srcDetect')}");
      _jspx_th_s_checkbox_3.setOnclick("turnonSipSrcDetect()");
      int _jspx_eval_s_checkbox_3 = _jspx_th_s_checkbox_3.doStartTag();
      if (_jspx_th_s_checkbox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_checkbox.reuse(_jspx_th_s_checkbox_3);
        _jspx_th_s_checkbox_3_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_checkbox_3, _jsp_getInstanceManager(), _jspx_th_s_checkbox_3_reused);
    }
    return false;
  }

  /**
   * Reloads parasDiffBean for sipAlertRate, replacing the limit-rate bean from the limit section,
   * before the alert-rate labels and input read it.
   */
  private boolean _jspx_meth_s_set_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_4 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_4_reused = false;
    try {
      _jspx_th_s_set_4.setPageContext(_jspx_page_context);
      _jspx_th_s_set_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_set_4.setVar("parasDiffBean");
      _jspx_th_s_set_4.setValue("%{hasParasDiff('sipAlertRate')}");
      int _jspx_eval_s_set_4 = _jspx_th_s_set_4.doStartTag();
      if (_jspx_th_s_set_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_4);
        _jspx_th_s_set_4_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_4, _jsp_getInstanceManager(), _jspx_th_s_set_4_reused);
    }
    return false;
  }

  /**
   * Label for the alert-rate row; its id is in both the sipAlertRate and sipSrcDetectIds script
   * arrays.
   */
  private boolean _jspx_meth_s_label_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_4 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_4_reused = false;
    try {
      _jspx_th_s_label_4.setPageContext(_jspx_page_context);
      _jspx_th_s_label_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_label_4.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipalertrate')}");
      _jspx_th_s_label_4.setId("sipAlertRateLabel");
      int _jspx_eval_s_label_4 = _jspx_th_s_label_4.doStartTag();
      if (_jspx_th_s_label_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_4);
        _jspx_th_s_label_4_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_4, _jsp_getInstanceManager(), _jspx_th_s_label_4_reused);
    }
    return false;
  }

  /**
   * Alert-rate unit from the sipAlertRate bean, in parentheses.
   */
  private boolean _jspx_meth_s_label_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_5 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_5_reused = false;
    try {
      _jspx_th_s_label_5.setPageContext(_jspx_page_context);
      _jspx_th_s_label_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_label_5.setValue("%{'('+#parasDiffBean.paraUnit+')'}");
      _jspx_th_s_label_5.setId("sipAlertRateUnit");
      int _jspx_eval_s_label_5 = _jspx_th_s_label_5.doStartTag();
      if (_jspx_th_s_label_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_5);
        _jspx_th_s_label_5_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_5, _jsp_getInstanceManager(), _jspx_th_s_label_5_reused);
    }
    return false;
  }

  /**
   * Colon after the alert-rate label, disabled together with the row.
   */
  private boolean _jspx_meth_s_label_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_6 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_6_reused = false;
    try {
      _jspx_th_s_label_6.setPageContext(_jspx_page_context);
      _jspx_th_s_label_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_label_6.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_s_label_6.setId("sipAlertRateColon");
      int _jspx_eval_s_label_6 = _jspx_th_s_label_6.doStartTag();
      if (_jspx_th_s_label_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_6);
        _jspx_th_s_label_6_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_6, _jsp_getInstanceManager(), _jspx_th_s_label_6_reused);
    }
    return false;
  }

  /**
   * Required alert-rate input bound to sipAlertRate, limited by the sipAlertRate bean's minimum
   * and maximum, with localized messages for a wrong or blank number.
   */
  private boolean _jspx_meth_s_numberField_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_s_numberField_1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_s_numberField.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_s_numberField_1_reused = false;
    try {
      _jspx_th_s_numberField_1.setPageContext(_jspx_page_context);
      _jspx_th_s_numberField_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_numberField_1.setName("zoneTemplateForm.sipDefendPolicyForm.sipAlertRate");
      _jspx_th_s_numberField_1.setRequired("true");
      _jspx_th_s_numberField_1.setId("sipAlertRate");
      _jspx_th_s_numberField_1.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_s_numberField_1.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_s_numberField_1.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipalertrate.wrong')}");
      _jspx_th_s_numberField_1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipalertrate.blank.wrong')}");
      _jspx_th_s_numberField_1.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      int _jspx_eval_s_numberField_1 = _jspx_th_s_numberField_1.doStartTag();
      if (_jspx_eval_s_numberField_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_numberField_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_numberField_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_numberField_1.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_param_1(_jspx_th_s_numberField_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_numberField_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_numberField_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_numberField_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_numberField.reuse(_jspx_th_s_numberField_1);
        _jspx_th_s_numberField_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_numberField_1, _jsp_getInstanceManager(), _jspx_th_s_numberField_1_reused);
    }
    return false;
  }

  /**
   * Initial alert rate: the stored sipAlertRate, or the bean's paraDefault when the form or that
   * field is null.
   */
  private boolean _jspx_meth_s_param_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_numberField_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_1 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_value_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_1_reused = false;
    try {
      _jspx_th_s_param_1.setPageContext(_jspx_page_context);
      _jspx_th_s_param_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_numberField_1);
      _jspx_th_s_param_1.setName("value");
      _jspx_th_s_param_1.setValue("%{zoneTemplateForm.sipDefendPolicyForm==null || zoneTemplateForm.sipDefendPolicyForm.sipAlertRate==null ? #parasDiffBean.paraDefault : zoneTemplateForm.sipDefendPolicyForm.sipAlertRate}");
      int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
      if (_jspx_th_s_param_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_param_value_name.reuse(_jspx_th_s_param_1);
        _jspx_th_s_param_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_1, _jsp_getInstanceManager(), _jspx_th_s_param_1_reused);
    }
    return false;
  }

  /**
   * Range label for the alert rate, written only when the sipAlertRate bean has a paraRange.
   */
  private boolean _jspx_meth_s_if_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_4 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_4_reused = false;
    try {
      _jspx_th_s_if_4.setPageContext(_jspx_page_context);
      _jspx_th_s_if_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_if_4.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_4 = _jspx_th_s_if_4.doStartTag();
      if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_4.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_label_7(_jspx_th_s_if_4, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_if_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_4);
        _jspx_th_s_if_4_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_4, _jsp_getInstanceManager(), _jspx_th_s_if_4_reused);
    }
    return false;
  }

  /**
   * Writes the range in parentheses with id sipAlertRateParaRange, which is listed in
   * sipSrcDetectIds so it is disabled together with the row.
   */
  private boolean _jspx_meth_s_label_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_7 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_7_reused = false;
    try {
      _jspx_th_s_label_7.setPageContext(_jspx_page_context);
      _jspx_th_s_label_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_4);
      _jspx_th_s_label_7.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_s_label_7.setId("sipAlertRateParaRange");
      int _jspx_eval_s_label_7 = _jspx_th_s_label_7.doStartTag();
      if (_jspx_th_s_label_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_7);
        _jspx_th_s_label_7_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_7, _jsp_getInstanceManager(), _jspx_th_s_label_7_reused);
    }
    return false;
  }

  /**
   * Tests isEnable('sipSrcIpLimitEnable'). When it returns true, the body sets
   * strSipSrcIpLimitEnable to 'display:none', which both the other-limit table and the following
   * div write into their styles.
   */
  private boolean _jspx_meth_s_if_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_5 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_5_reused = false;
    try {
      _jspx_th_s_if_5.setPageContext(_jspx_page_context);
      _jspx_th_s_if_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_if_5.setTest("%{isEnable('sipSrcIpLimitEnable')}");
      int _jspx_eval_s_if_5 = _jspx_th_s_if_5.doStartTag();
      if (_jspx_eval_s_if_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_5.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_set_5(_jspx_th_s_if_5, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_5);
        _jspx_th_s_if_5_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_5, _jsp_getInstanceManager(), _jspx_th_s_if_5_reused);
    }
    return false;
  }

  /**
   * Stores 'display:none' under strSipSrcIpLimitEnable for the two style properties that follow.
   */
  private boolean _jspx_meth_s_set_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_5 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_5_reused = false;
    try {
      _jspx_th_s_set_5.setPageContext(_jspx_page_context);
      _jspx_th_s_set_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_5);
      _jspx_th_s_set_5.setVar("strSipSrcIpLimitEnable");
      _jspx_th_s_set_5.setValue("'display:none'");
      int _jspx_eval_s_set_5 = _jspx_th_s_set_5.doStartTag();
      if (_jspx_th_s_set_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_5);
        _jspx_th_s_set_5_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_5, _jsp_getInstanceManager(), _jspx_th_s_set_5_reused);
    }
    return false;
  }

  /**
   * Writes strSipSrcIpLimitEnable into the sipSrcIpLimitTable style, hiding the other-limit table
   * when the isEnable test passed.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_property_3.setValue("strSipSrcIpLimitEnable");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
        _jspx_th_s_property_3_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Other-limit checkbox bound to sipSrcOtherLimitEnable; click and keydown call the script
   * function of the same name, which toggles the sipSrcOtherLimitIds fields.
   */
  private boolean _jspx_meth_s_checkbox_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_s_checkbox_4 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_s_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_s_checkbox_4_reused = false;
    try {
      _jspx_th_s_checkbox_4.setPageContext(_jspx_page_context);
      _jspx_th_s_checkbox_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_checkbox_4.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.srcOtherLimit')}");
      _jspx_th_s_checkbox_4.setOnclick("sipSrcOtherLimitEnable()");
      _jspx_th_s_checkbox_4.setId("sipSrcOtherLimitEnable");
      _jspx_th_s_checkbox_4.setName("zoneTemplateForm.sipDefendPolicyForm.sipSrcOtherLimitEnable");
      _jspx_th_s_checkbox_4.setOnkeydown("sipSrcOtherLimitEnable()");
      int _jspx_eval_s_checkbox_4 = _jspx_th_s_checkbox_4.doStartTag();
      if (_jspx_th_s_checkbox_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_checkbox.reuse(_jspx_th_s_checkbox_4);
        _jspx_th_s_checkbox_4_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_checkbox_4, _jsp_getInstanceManager(), _jspx_th_s_checkbox_4_reused);
    }
    return false;
  }

  /**
   * Mode label with id sipSrcOtherModeListLabel, one of the ids the other-limit toggle disables.
   */
  private boolean _jspx_meth_s_label_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_8 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_8_reused = false;
    try {
      _jspx_th_s_label_8.setPageContext(_jspx_page_context);
      _jspx_th_s_label_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_label_8.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.defendmode')}");
      _jspx_th_s_label_8.setId("sipSrcOtherModeListLabel");
      int _jspx_eval_s_label_8 = _jspx_th_s_label_8.doStartTag();
      if (_jspx_th_s_label_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_8);
        _jspx_th_s_label_8_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_8, _jsp_getInstanceManager(), _jspx_th_s_label_8_reused);
    }
    return false;
  }

  /**
   * Colon after the mode label, also listed in sipSrcOtherLimitIds.
   */
  private boolean _jspx_meth_s_label_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_9 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_9_reused = false;
    try {
      _jspx_th_s_label_9.setPageContext(_jspx_page_context);
      _jspx_th_s_label_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_label_9.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_s_label_9.setId("sipSrcOtherModeListColon");
      int _jspx_eval_s_label_9 = _jspx_th_s_label_9.doStartTag();
      if (_jspx_th_s_label_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_9);
        _jspx_th_s_label_9_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_9, _jsp_getInstanceManager(), _jspx_th_s_label_9_reused);
    }
    return false;
  }

  /**
   * Radio group sipSrcOtherLimitMode built from sipSrcOtherLimitModeList, with each entry's key as
   * value and label as text. turnonSipSrcDetect and turnOnLimitMode read the checked value and
   * treat '0' as the mode that needs source detection.
   */
  private boolean _jspx_meth_s_radioGroup_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_s_radioGroup_0 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_s_radioGroup.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_s_radioGroup_0_reused = false;
    try {
      _jspx_th_s_radioGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_s_radioGroup_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_radioGroup_0.setName("zoneTemplateForm.sipDefendPolicyForm.sipSrcOtherLimitMode");
      _jspx_th_s_radioGroup_0.setId("sipSrcOtherLimitMode");
      _jspx_th_s_radioGroup_0.setListValue("label");
      _jspx_th_s_radioGroup_0.setList("sipSrcOtherLimitModeList");
      _jspx_th_s_radioGroup_0.setListKey("key");
      _jspx_th_s_radioGroup_0.setTableLayout("true");
      _jspx_th_s_radioGroup_0.setOnclick("turnOnLimitMode()");
      _jspx_th_s_radioGroup_0.setOnkeydown("turnOnLimitMode()");
      // Selected value: 1 when there is no form, 1 when other-limit is disabled, otherwise the
      // stored mode. A saved policy with other-limit off therefore always renders with mode 1
      // selected.
      _jspx_th_s_radioGroup_0.setValue("%{zoneTemplateForm.sipDefendPolicyForm == null ? 1 : (zoneTemplateForm.sipDefendPolicyForm.sipSrcOtherLimitEnable ? zoneTemplateForm.sipDefendPolicyForm.sipSrcOtherLimitMode : 1)}");
      int _jspx_eval_s_radioGroup_0 = _jspx_th_s_radioGroup_0.doStartTag();
      if (_jspx_eval_s_radioGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_radioGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_radioGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_radioGroup_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_radioGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_radioGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_radioGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_radioGroup.reuse(_jspx_th_s_radioGroup_0);
        _jspx_th_s_radioGroup_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_radioGroup_0, _jsp_getInstanceManager(), _jspx_th_s_radioGroup_0_reused);
    }
    return false;
  }

  /**
   * Reloads parasDiffBean for sipSrcIpLimitRate before the other-limit rate labels and input; this
   * is the last set in the panel, so it stays in effect to the end.
   */
  private boolean _jspx_meth_s_set_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_6 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_6_reused = false;
    try {
      _jspx_th_s_set_6.setPageContext(_jspx_page_context);
      _jspx_th_s_set_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_set_6.setVar("parasDiffBean");
      _jspx_th_s_set_6.setValue("%{hasParasDiff('sipSrcIpLimitRate')}");
      int _jspx_eval_s_set_6 = _jspx_th_s_set_6.doStartTag();
      if (_jspx_th_s_set_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_6);
        _jspx_th_s_set_6_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_6, _jsp_getInstanceManager(), _jspx_th_s_set_6_reused);
    }
    return false;
  }

  /**
   * Label for the other-limit rate row, id sipSrcOtherAlertRateLabel, listed in
   * sipSrcOtherLimitIds.
   */
  private boolean _jspx_meth_s_label_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_10 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_10_reused = false;
    try {
      _jspx_th_s_label_10.setPageContext(_jspx_page_context);
      _jspx_th_s_label_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_label_10.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.srcIpLimitRate')}");
      _jspx_th_s_label_10.setId("sipSrcOtherAlertRateLabel");
      int _jspx_eval_s_label_10 = _jspx_th_s_label_10.doStartTag();
      if (_jspx_th_s_label_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_10);
        _jspx_th_s_label_10_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_10, _jsp_getInstanceManager(), _jspx_th_s_label_10_reused);
    }
    return false;
  }

  /**
   * Unlike the other unit labels, this one passes paraUnit through getText, so the unit is looked
   * up as a message key before being wrapped in parentheses.
   */
  private boolean _jspx_meth_s_label_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_11 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_11_reused = false;
    try {
      _jspx_th_s_label_11.setPageContext(_jspx_page_context);
      _jspx_th_s_label_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_label_11.setValue("%{'('+getText(#parasDiffBean.paraUnit)+')'}");
      _jspx_th_s_label_11.setId("sipSrcOtherAlertRateUnit");
      int _jspx_eval_s_label_11 = _jspx_th_s_label_11.doStartTag();
      if (_jspx_th_s_label_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_11);
        _jspx_th_s_label_11_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_11, _jsp_getInstanceManager(), _jspx_th_s_label_11_reused);
    }
    return false;
  }

  /**
   * Colon for the other-limit rate row, disabled together with it.
   */
  private boolean _jspx_meth_s_label_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_12 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_12_reused = false;
    try {
      _jspx_th_s_label_12.setPageContext(_jspx_page_context);
      _jspx_th_s_label_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_label_12.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_s_label_12.setId("sipSrcOtherAlertRateColon");
      int _jspx_eval_s_label_12 = _jspx_th_s_label_12.doStartTag();
      if (_jspx_th_s_label_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id.reuse(_jspx_th_s_label_12);
        _jspx_th_s_label_12_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_12, _jsp_getInstanceManager(), _jspx_th_s_label_12_reused);
    }
    return false;
  }

  /**
   * Required other-limit rate input bound to sipSrcOtherAlertRate, bounded by the
   * sipSrcIpLimitRate bean's minimum and maximum.
   */
  private boolean _jspx_meth_s_numberField_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_s_numberField_2 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_s_numberField.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_s_numberField_2_reused = false;
    try {
      _jspx_th_s_numberField_2.setPageContext(_jspx_page_context);
      _jspx_th_s_numberField_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_numberField_2.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_s_numberField_2.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_s_numberField_2.setId("sipSrcOtherAlertRate");
      _jspx_th_s_numberField_2.setRequired("true");
      _jspx_th_s_numberField_2.setName("zoneTemplateForm.sipDefendPolicyForm.sipSrcOtherAlertRate");
      _jspx_th_s_numberField_2.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      _jspx_th_s_numberField_2.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipSrcOtherAlertRate.wrong')}");
      _jspx_th_s_numberField_2.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipSrcOtherAlertRate.noblank')}");
      int _jspx_eval_s_numberField_2 = _jspx_th_s_numberField_2.doStartTag();
      if (_jspx_eval_s_numberField_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_numberField_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_numberField_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_numberField_2.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_param_2(_jspx_th_s_numberField_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_numberField_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_numberField_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_numberField_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_numberField.reuse(_jspx_th_s_numberField_2);
        _jspx_th_s_numberField_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_numberField_2, _jsp_getInstanceManager(), _jspx_th_s_numberField_2_reused);
    }
    return false;
  }

  /**
   * Initial value: the stored sipSrcOtherAlertRate, or the bean's paraDefault when the form or
   * that field is null.
   */
  private boolean _jspx_meth_s_param_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_numberField_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_2 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_value_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_2_reused = false;
    try {
      _jspx_th_s_param_2.setPageContext(_jspx_page_context);
      _jspx_th_s_param_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_numberField_2);
      _jspx_th_s_param_2.setName("value");
      _jspx_th_s_param_2.setValue("%{zoneTemplateForm.sipDefendPolicyForm==null || zoneTemplateForm.sipDefendPolicyForm.sipSrcOtherAlertRate==null ? #parasDiffBean.paraDefault : zoneTemplateForm.sipDefendPolicyForm.sipSrcOtherAlertRate}");
      int _jspx_eval_s_param_2 = _jspx_th_s_param_2.doStartTag();
      if (_jspx_th_s_param_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_param_value_name.reuse(_jspx_th_s_param_2);
        _jspx_th_s_param_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_2, _jsp_getInstanceManager(), _jspx_th_s_param_2_reused);
    }
    return false;
  }

  /**
   * Range label for the other-limit rate, written only when the bean has a paraRange.
   */
  private boolean _jspx_meth_s_if_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_6 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_6_reused = false;
    try {
      _jspx_th_s_if_6.setPageContext(_jspx_page_context);
      _jspx_th_s_if_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_if_6.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_6 = _jspx_th_s_if_6.doStartTag();
      if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_6.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t  ");
          if (_jspx_meth_s_label_13(_jspx_th_s_if_6, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_6);
        _jspx_th_s_if_6_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_6, _jsp_getInstanceManager(), _jspx_th_s_if_6_reused);
    }
    return false;
  }

  /**
   * Drawn from the pool for labels with a body, since this label encloses whitespace; the body is
   * buffered or included according to doStartTag.
   */
  private boolean _jspx_meth_s_label_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_label_13 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value_id_body.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_label_13_reused = false;
    try {
      _jspx_th_s_label_13.setPageContext(_jspx_page_context);
      _jspx_th_s_label_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_6);
      _jspx_th_s_label_13.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_s_label_13.setId("sipSrcOtherAlertRateParaRange");
      int _jspx_eval_s_label_13 = _jspx_th_s_label_13.doStartTag();
      if (_jspx_eval_s_label_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_label_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_label_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_label_13.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t  ");
          int evalDoAfterBody = _jspx_th_s_label_13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_label_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_label_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_label_value_id_body.reuse(_jspx_th_s_label_13);
        _jspx_th_s_label_13_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_label_13, _jsp_getInstanceManager(), _jspx_th_s_label_13_reused);
    }
    return false;
  }

  /**
   * Writes strSipSrcIpLimitEnable at the start of the wrapping div's style; the fixed
   * ';display:none' written after it keeps that div hidden either way.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      _jspx_th_s_property_4.setValue("strSipSrcIpLimitEnable");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
        _jspx_th_s_property_4_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Fieldset for per-source-IP limits: the sipSrcIpLimitEnable checkbox and the sipSrcIpLimitPanel
   * panel it shows and hides.
   */
  private boolean _jspx_meth_s_fieldset_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_s_fieldset_3 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_s_fieldset.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_s_fieldset_3_reused = false;
    try {
      _jspx_th_s_fieldset_3.setPageContext(_jspx_page_context);
      _jspx_th_s_fieldset_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_1);
      int _jspx_eval_s_fieldset_3 = _jspx_th_s_fieldset_3.doStartTag();
      if (_jspx_eval_s_fieldset_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_fieldset_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_fieldset_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_fieldset_3.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_s_checkbox_5(_jspx_th_s_fieldset_3, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t  ");
          if (_jspx_meth_s_panel_2(_jspx_th_s_fieldset_3, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t ");
          int evalDoAfterBody = _jspx_th_s_fieldset_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_fieldset_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_fieldset_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_fieldset.reuse(_jspx_th_s_fieldset_3);
        _jspx_th_s_fieldset_3_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_fieldset_3, _jsp_getInstanceManager(), _jspx_th_s_fieldset_3_reused);
    }
    return false;
  }

  /**
   * Checkbox bound to sipSrcIpLimitEnable; click and keydown call the script function of the same
   * name, which shows and enables the panel while ticked.
   */
  private boolean _jspx_meth_s_checkbox_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_fieldset_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_s_checkbox_5 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_s_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_s_checkbox_5_reused = false;
    try {
      _jspx_th_s_checkbox_5.setPageContext(_jspx_page_context);
      _jspx_th_s_checkbox_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_fieldset_3);
      _jspx_th_s_checkbox_5.setName("zoneTemplateForm.sipDefendPolicyForm.sipSrcIpLimitEnable");
      _jspx_th_s_checkbox_5.setId("sipSrcIpLimitEnable");
      _jspx_th_s_checkbox_5.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIpLimit')}");
      _jspx_th_s_checkbox_5.setOnclick("sipSrcIpLimitEnable()");
      _jspx_th_s_checkbox_5.setOnkeydown("sipSrcIpLimitEnable()");
      int _jspx_eval_s_checkbox_5 = _jspx_th_s_checkbox_5.doStartTag();
      if (_jspx_th_s_checkbox_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_checkbox.reuse(_jspx_th_s_checkbox_5);
        _jspx_th_s_checkbox_5_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_checkbox_5, _jsp_getInstanceManager(), _jspx_th_s_checkbox_5_reused);
    }
    return false;
  }

  /**
   * Panel sipSrcIpLimitPanel: an entry row with the IP input, a hidden row-limit field and the
   * rate input, an add button, then the grid of entries. addSrcIpLimitRow validates this whole
   * panel through LegoTag.validFormResult before adding a row.
   */
  private boolean _jspx_meth_s_panel_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_fieldset_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_s_panel_2 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_s_panel_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_s_panel_2_reused = false;
    try {
      _jspx_th_s_panel_2.setPageContext(_jspx_page_context);
      _jspx_th_s_panel_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_fieldset_3);
      _jspx_th_s_panel_2.setId("sipSrcIpLimitPanel");
      int _jspx_eval_s_panel_2 = _jspx_th_s_panel_2.doStartTag();
      if (_jspx_eval_s_panel_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_panel_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_panel_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_panel_2.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t<table width=\"100%\" class=\"tag-form-table\">\n");
          out.write("\t\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t\t<td align=\"left\" nowrap=\"nowrap\" class=\"t-f-comp\"\n");
          out.write("\t\t\t\t\t\t\t\tStyle=\"padding: 5px 5px 5px 10px\">\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_8(_jspx_th_s_panel_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_9(_jspx_th_s_panel_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t<td align=\"left\" class=\"t-f-comp\">\n");
          out.write("\t\t\t\t\t\t\t\t ");
          if (_jspx_meth_s_ipv6_0(_jspx_th_s_panel_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t ");
          if (_jspx_meth_s_hidden_2(_jspx_th_s_panel_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t<td align=\"right\" nowrap=\"nowrap\" class=\"t-f-comp\">\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_10(_jspx_th_s_panel_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_11(_jspx_th_s_panel_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_12(_jspx_th_s_panel_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\n");
          out.write("\t\t\t\t\t\t\t<td align=\"left\" nowrap=\"nowrap\" class=\"t-f-comp\">\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_numberField_3(_jspx_th_s_panel_2, _jspx_page_context))
            return true;
          out.write("\n");
          // Fixed range text; it matches the minimum 1 and maximum 1200000 set on the rate input.
          out.write("\t\t\t\t\t\t\t\t(1-1200000)\n");
          out.write("\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t\t<td align=\"right\" class=\"t-f-comp\" colspan=\"4\">\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_button_0(_jspx_th_s_panel_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t\t\n");
          out.write("\t\t\t\t\t</table>\t\t\t\t\t\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_grid_0(_jspx_th_s_panel_2, _jspx_page_context))
            return true;
          out.write("\t\t\t\t\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_panel_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_panel_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_panel_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_panel_id.reuse(_jspx_th_s_panel_2);
        _jspx_th_s_panel_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_panel_2, _jsp_getInstanceManager(), _jspx_th_s_panel_2_reused);
    }
    return false;
  }

  /**
   * IP label for the entry row; the same key labels the sourceIp script variable and the grid's IP
   * column header.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_2);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIp");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
        _jspx_th_s_text_8_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Colon after the IP label.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_2);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
        _jspx_th_s_text_9_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Address input sipSrcIp, not required at form level. addSrcIpLimitRow enforces non-empty itself
   * and then asks LegoTag.getValidResult for the format check.
   */
  private boolean _jspx_meth_s_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_s_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_s_ipv6.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_s_ipv6_0_reused = false;
    try {
      _jspx_th_s_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_s_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_2);
      _jspx_th_s_ipv6_0.setId("sipSrcIp");
      _jspx_th_s_ipv6_0.setName("sipSrcIp");
      _jspx_th_s_ipv6_0.setRequired("false");
      _jspx_th_s_ipv6_0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIp.wrong')}");
      _jspx_th_s_ipv6_0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIp.noblank')}");
      int _jspx_eval_s_ipv6_0 = _jspx_th_s_ipv6_0.doStartTag();
      if (_jspx_th_s_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_ipv6.reuse(_jspx_th_s_ipv6_0);
        _jspx_th_s_ipv6_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_ipv6_0, _jsp_getInstanceManager(), _jspx_th_s_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Hidden field sipSrcIpNum holding the srcipRespNum parameter's paraDefault; addSrcIpLimitRow
   * reads it as the maximum number of rows.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_value_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_2);
      _jspx_th_s_hidden_2.setId("sipSrcIpNum");
      _jspx_th_s_hidden_2.setValue("%{hasParasDiff('srcipRespNum').paraDefault}");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_hidden_value_id.reuse(_jspx_th_s_hidden_2);
        _jspx_th_s_hidden_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Rate label for the entry row.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_2);
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIpRate");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
        _jspx_th_s_text_10_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Unit written after the rate label; the name given to the text tag is the literal '(pps)'
   * rather than a dotted resource key.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_2);
      _jspx_th_s_text_11.setName("(pps)");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
        _jspx_th_s_text_11_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Colon after the rate label.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_2);
      _jspx_th_s_text_12.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
        _jspx_th_s_text_12_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Rate input for a new entry, 1 to 1200000 with maxlength 7, the digit count of 1200000. It is
   * not required, so an empty field passes form validation; addSrcIpLimitRow checks emptiness
   * itself before adding.
   */
  private boolean _jspx_meth_s_numberField_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_s_numberField_3 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_s_numberField_width.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_s_numberField_3_reused = false;
    try {
      _jspx_th_s_numberField_3.setPageContext(_jspx_page_context);
      _jspx_th_s_numberField_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_2);
      _jspx_th_s_numberField_3.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIpRate.wrong')}");
      _jspx_th_s_numberField_3.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIpRate.noblank')}");
      _jspx_th_s_numberField_3.setName("sipSrcIpLimitRate");
      _jspx_th_s_numberField_3.setId("sipSrcIpLimitRate");
      _jspx_th_s_numberField_3.setWidth("100");
      _jspx_th_s_numberField_3.setRequired("false");
      _jspx_th_s_numberField_3.setMinValue("1");
      _jspx_th_s_numberField_3.setMaxValue("1200000");
      _jspx_th_s_numberField_3.setMaxlength("7");
      int _jspx_eval_s_numberField_3 = _jspx_th_s_numberField_3.doStartTag();
      if (_jspx_th_s_numberField_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_numberField_width.reuse(_jspx_th_s_numberField_3);
        _jspx_th_s_numberField_3_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_numberField_3, _jsp_getInstanceManager(), _jspx_th_s_numberField_3_reused);
    }
    return false;
  }

  /**
   * Add button: calls addSrcIpLimitRow with the grid id, the only id for which that function adds
   * a row.
   */
  private boolean _jspx_meth_s_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_s_button_0_reused = false;
    try {
      _jspx_th_s_button_0.setPageContext(_jspx_page_context);
      _jspx_th_s_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_2);
      _jspx_th_s_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.add')}");
      _jspx_th_s_button_0.setOnclick("addSrcIpLimitRow('sipSrcIpLimitGrid')");
      int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
      if (_jspx_th_s_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_button.reuse(_jspx_th_s_button_0);
        _jspx_th_s_button_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_0, _jsp_getInstanceManager(), _jspx_th_s_button_0_reused);
    }
    return false;
  }

  /**
   * Grid sipSrcIpLimitGrid listing sipDefendPolicyForm.sipSrcLimitForms, one row per stored entry.
   * Its four columns match the four-entry row arrays addSrcIpLimitRow builds, and the script reads
   * rows back by the column names sourceIp and alertRate.
   */
  private boolean _jspx_meth_s_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_s_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_s_grid.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_s_grid_0_reused = false;
    try {
      _jspx_th_s_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_s_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_2);
      _jspx_th_s_grid_0.setId("sipSrcIpLimitGrid");
      _jspx_th_s_grid_0.setList("zoneTemplateForm.sipDefendPolicyForm.sipSrcLimitForms");
      int _jspx_eval_s_grid_0 = _jspx_th_s_grid_0.doStartTag();
      if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_grid_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_column_0(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_column_1(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_column_2(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_column_3(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_grid.reuse(_jspx_th_s_grid_0);
        _jspx_th_s_grid_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_grid_0, _jsp_getInstanceManager(), _jspx_th_s_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden id column, written from each entry's id; rows added in the browser leave it empty.
   */
  private boolean _jspx_meth_s_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_0_reused = false;
    try {
      _jspx_th_s_column_0.setPageContext(_jspx_page_context);
      _jspx_th_s_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_0.setName("id");
      _jspx_th_s_column_0.setHidden("true");
      int _jspx_eval_s_column_0 = _jspx_th_s_column_0.doStartTag();
      if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_column_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_s_column_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_0);
        _jspx_th_s_column_0_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_0, _jsp_getInstanceManager(), _jspx_th_s_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the current entry's id into the hidden cell.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_0);
      _jspx_th_s_property_5.setValue("id");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
        _jspx_th_s_property_5_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * IP column, headed with the same text as the IP label; its name sourceIp is the field the add
   * and delete functions compare against.
   */
  private boolean _jspx_meth_s_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_1_reused = false;
    try {
      _jspx_th_s_column_1.setPageContext(_jspx_page_context);
      _jspx_th_s_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_1.setName("sourceIp");
      _jspx_th_s_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIp')}");
      int _jspx_eval_s_column_1 = _jspx_th_s_column_1.doStartTag();
      if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_column_1.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_6(_jspx_th_s_column_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_column_name_head.reuse(_jspx_th_s_column_1);
        _jspx_th_s_column_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_1, _jsp_getInstanceManager(), _jspx_th_s_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the current entry's sourceIp into the IP cell.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_1);
      _jspx_th_s_property_6.setValue("sourceIp");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
        _jspx_th_s_property_6_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Rate column; delSelSipSrcIpItem compares its alertRate values as base-10 integers.
   */
  private boolean _jspx_meth_s_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_2_reused = false;
    try {
      _jspx_th_s_column_2.setPageContext(_jspx_page_context);
      _jspx_th_s_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_2.setName("alertRate");
      _jspx_th_s_column_2.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.sipdefend.sipSrcIpRate')}");
      int _jspx_eval_s_column_2 = _jspx_th_s_column_2.doStartTag();
      if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_column_2.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_7(_jspx_th_s_column_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_column_name_head.reuse(_jspx_th_s_column_2);
        _jspx_th_s_column_2_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_2, _jsp_getInstanceManager(), _jspx_th_s_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the current entry's alertRate into the rate cell.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_2);
      _jspx_th_s_property_7.setValue("alertRate");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_7);
        _jspx_th_s_property_7_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Operation column, 10% wide: a delete link that calls delSelSipSrcIpItem with the row's IP and
   * rate in single quotes, wrapped around the delete icon.
   */
  private boolean _jspx_meth_s_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_3_reused = false;
    try {
      _jspx_th_s_column_3.setPageContext(_jspx_page_context);
      _jspx_th_s_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_3.setWidth("10%");
      _jspx_th_s_column_3.setName("th");
      _jspx_th_s_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.operate')}");
      int _jspx_eval_s_column_3 = _jspx_th_s_column_3.doStartTag();
      if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_column_3.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t<a\n");
          out.write("\t\t\t\t\t\t\t\thref=\"javascript:delSelSipSrcIpItem('");
          if (_jspx_meth_s_property_8(_jspx_th_s_column_3, _jspx_page_context))
            return true;
          out.write("','");
          if (_jspx_meth_s_property_9(_jspx_th_s_column_3, _jspx_page_context))
            return true;
          out.write("')\">\n");
          out.write("\t\t\t\t\t\t\t\t<img title='");
          if (_jspx_meth_s_text_13(_jspx_th_s_column_3, _jspx_page_context))
            return true;
          out.write("'\n");
          out.write("\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_1(_jspx_th_s_column_3, _jspx_page_context))
            return true;
          out.write(" \" />\n");
          out.write("\t\t\t\t\t\t\t</a>\n");
          out.write("\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_column_width_name_head.reuse(_jspx_th_s_column_3);
        _jspx_th_s_column_3_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_3, _jsp_getInstanceManager(), _jspx_th_s_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the row's sourceIp as the first delete argument.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_3);
      _jspx_th_s_property_8.setValue("sourceIp");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_8);
        _jspx_th_s_property_8_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Writes the row's alertRate as the second delete argument.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_3);
      _jspx_th_s_property_9.setValue("alertRate");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_9);
        _jspx_th_s_property_9_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Localized delete text used as the icon's title.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_3);
      _jspx_th_s_text_13.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
        _jspx_th_s_text_13_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Delete icon URL with the same path and includeParams setting as the one in the script, so
   * stored and newly added rows show the same icon.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_3);
      _jspx_th_s_url_1.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      } else {
        _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
        _jspx_th_s_url_1_reused = true;
      }
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }
}
