/*
 * Serves the dialog for adding one IP entry to a zone. It writes an HTML head whose inline script
 * holds localized messages and the client-side add logic, then a body with a window that wraps the
 * entry form and a confirm/cancel button area. _jspService writes the fixed markup in order and
 * calls one private helper per custom tag. Each helper borrows a handler from a pool field, sets
 * its attributes and runs it, returning true when the tag asks to stop the page, which makes every
 * caller return straight away. The pools exist between _jspInit and _jspDestroy and are shared by
 * all requests on this instance.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.zone;

import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

/**
 * One instance serves every request, so request data stays in locals; the only shared state is the
 * tag pools and the two lazily created container helpers below.
 */
public final class addZoneIp_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Obtained once per class. It creates and releases the page context for each request and gives
   * access to the application context from which the expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Lists the included header page with a modification stamp. getDependants returns this map so
   * the container can tell when the include has changed and the page must be rebuilt.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // A capacity of one matches the single included page put into the map.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780078000L));
  }

  /**
   * Each pool holds reusable handlers for one tag name with one set of attributes. The same
   * handler class used with different attribute sets draws from different pools, as the two radio
   * groups and the three IP fields do.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lw_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lf_form;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lr_groupBox;
  /**
   * Used only by the maskType radio group, which adds onclick and onkeydown handlers to the
   * attributes the ipType group sets.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lr_groupBox_onkeydown_onclick;
  /**
   * Supplies the Ipv6Tag handler for the zoneIp field, which sets no disabled attribute and so
   * cannot share the range fields' pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lf6_field;
  /**
   * Supplies the NumberFieldTag handler for the zoneMask field.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lf_numberField_require_name_maxlength_id;
  /**
   * Shared by the startIp and endIp fields, which both set disabled and a blank-field message.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lf6_field_require_id_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lb_area;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lb_button;

  /**
   * Volatile so the double-checked locking in the getter publishes a fully built factory to other
   * request threads. Without it, a thread could see a non-null reference before the object is
   * ready.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Follows the same lazy, volatile pattern as the expression factory. releaseTag uses this
   * manager to dispose of handlers that are not returned to their pool.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the expression factory, building it on first use. The outer null test avoids locking
   * on every call, and the inner test under the lock stops two threads that both saw null from
   * each building one.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Read from the application context of this servlet's ServletContext, so the page uses
          // the application-wide factory rather than one of its own.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Returns the instance manager with the same check-lock-check pattern. Every tag helper calls it
   * in its finally block, so it is built by the first tag release at the latest.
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
   * Runs once before any request. Every pool must be created here, because the tag helpers call
   * get and reuse on them without null checks.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lw_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lf_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lr_groupBox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lr_groupBox_onkeydown_onclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lf6_field = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lf_numberField_require_name_maxlength_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lf6_field_require_id_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lb_area = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lb_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by every pool when the servlet is taken out of service. No request
   * may run after this, since the pools are not recreated.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_lw_window.release();
    _jspx_tagPool_lf_form.release();
    _jspx_tagPool_lr_groupBox.release();
    _jspx_tagPool_lr_groupBox_onkeydown_onclick.release();
    _jspx_tagPool_lf6_field.release();
    _jspx_tagPool_lf_numberField_require_name_maxlength_id.release();
    _jspx_tagPool_lf6_field_require_id_disabled.release();
    _jspx_tagPool_lb_area.release();
    _jspx_tagPool_lb_button.release();
  }

  /**
   * Builds the whole response. Static text is written directly and each custom tag is delegated to
   * a helper. A true result from any helper means the tag returned SKIP_PAGE, so the method
   * returns at once, and the finally block still releases the page context.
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
    // Starts as null so the catch block can tell whether the page context was ever created and
    // choose how to report a failure.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and its writer are obtained, so the output is encoded as UTF-8
      // and the browser is told the same.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean: no error page URL, a session is required, an 8192-character output
      // buffer, and auto-flush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because a session was requested above, this is the current session, created if there was
      // none.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the page-level writer so the error path can restore out to it before flushing or
      // clearing the buffer, whatever a tag did to the writer.
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n\n<html>\n\t<head>\n\t\t");
      // The head tag writes the common page head. The rest of the head follows only if that tag
      // did not end the page.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // The inline script is written from here. Each message text is placed between the quotes of
      // a script string literal exactly as the text tag outputs it.
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n\t    var IP_FIRST_BYTE_INVLID_INFO = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n\t    var NET_MASK_INVALID_INFO = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n\t    var IP_HAS_EXIST_IN_LIST = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("' ;\n\t    var IP_HAS_EXIST_IN_SYSTEM = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\n\t    var IP_NUM_PER_ZONE = '");
      // Printed from a Java constant at request time, so the script sees the server-side per-zone
      // limit as a string.
      out.print( ZoneConstants.IP_NUM_PER_ZONE);
      out.write("';\n\t    var EXCEED_MAX_IP_NUM = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n\t    var LIST_EXIST = '");
      // Unlike the variables above, this writes the message key itself rather than its translated
      // text; the same holds for SYSTEM_EXIST below.
      out.print( "atic.user.sub.ip.list.exist" );
      out.write("';\n\t    var SYSTEM_EXIST = '");
      out.print( "atic.user.sub.ip.system.exist" );
      out.write("';\n\t    var OPTYPE_ZONEIP = \"");
      // Evaluates opZoneIpType against the page, request, session and application scopes in turn
      // and coerces the result to a String. A missing attribute therefore yields an empty string
      // inside the double quotes.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${opZoneIpType}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      // isCouldAddIp is the script's re-entry guard. addZoneIp clears it on entry and sets it back
      // on every exit path, so a second click while a run is in progress does nothing.
      out.write("\";\n\t\tvar isCouldAddIp = true;\n\t\t\n\t\tvar IP_TYPE_REGULAR = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IP_TYPE_EXCLUDE = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IPSHOWSTYLE_SINGLE_IP = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IPSHOWSTYLE_SINGLE_MASK = '");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IPSHOWSTYLE_SCROP_STARTIP = '");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IPSHOWSTYLE_SCROP_ENDIP = '");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IP_REGULAR_EXIST = '");
      // Alerted by isIpExist when the new range overlaps a grid row whose ipType is "0".
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IP_EXCLUDE_EXIST = '");
      // Alerted by isIpExist when the overlapping row has any ipType other than "0".
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IP_STARTIPOVERENDIP = '");
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IS_OPERING = '");
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      out.write("';\n\t\t\n\t\tvar IS_MASK_INVALID_IPV4 = '");
      // Alerted by validateIpInfo in mask mode (maskType "0") when zoneIp is IPv4 and the mask is
      // below 8 or above 32. The mask arrives as field text, and comparing it with a number
      // converts it: "33" becomes 33, fails the upper bound and stops the add, while "24" passes.
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IS_MASK_INVALID_IPV6 = '");
      // The mask-mode counterpart for an IPv6 zoneIp, where the accepted range is 8 to 128. "64"
      // passes and "7" is rejected.
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IS_IP_TYPE_ERROR = '");
      // Alerted in range mode unless startIp and endIp are both IPv4 or both IPv6, so a mixed pair
      // such as an IPv4 start with an IPv6 end is refused before any ordering check.
      if (_jspx_meth_s_text_18(_jspx_page_context))
        return;
      // addZoneIp runs its checks in a fixed order. Form-level validation comes first
      // (validFormResult returns null on success, so a truthy result means failure), then
      // validateIpInfo, then isIpExist against the rows already in the zone grid. Only then does
      // it send the Ajax save to saveZoneIp.do with the form's fields. Each failing step restores
      // isCouldAddIp before returning. On "success", the search forms in both frames of the
      // zoneInfo window are resubmitted to reload those frames, and this dialog closes.
      out.write("';\n\t\t\n\t\tfunction addZoneIp() \n\t\t{\n\t\t\tif (isCouldAddIp) \n\t\t\t{\n\t\t\t\tisCouldAddIp = false;\n\t\t\t\tvar form = document.getElementById(\"zoneIpAddressForm\");\n\t\t\t\tvar isValidFormPass = LegoTag.validFormResult(form, true, true, TIP_INFO); //校验通过返回null；校验不通过则返回错误详细信息。\n\t\t\t\tif (isValidFormPass) \n\t\t\t\t{\n\t\t\t\t\tisCouldAddIp = true;\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\tvar zoneIp = document.getElementById(\"zoneIp\").value; \n\t\t\t\tvar zoneMask = document.getElementById(\"zoneMask\").value;  \n\t\t\t\tvar startIp = document.getElementById(\"startIp\").value;   \n\t\t\t\tvar endIp = document.getElementById(\"endIp\").value;  \n\t\t\t\tvar maskType = LegoTag.getRdiCheckedValue(\"maskType\").value; \n\t\t\t\tvar ipType = LegoTag.getRdiCheckedValue(\"ipType\").value;\n\t\t\t\tvar showIps = \"\";\n\t\t\t\tvar ipTypeShow = \"\";\n\t\t\t\tvar isValidIpInfoPass = validateIpInfo(zoneIp, zoneMask, startIp, endIp, ipType, maskType);\n\t\t\t\tif (!isValidIpInfoPass)\n\t\t\t\t{\n\t\t\t\t\tisCouldAddIp = true;\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\tif (isIpExist(zoneIp, zoneMask, startIp, endIp, ipType, maskType))\n\t\t\t\t{\n\t\t\t\t\tisCouldAddIp = true;\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\t\n\t\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/saveZoneIp.do\";\n\t\t\t\tvar form = document.getElementById(\"zoneIpAddressForm\");\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\turl : addUrl, \n\t\t\t\t\tform : form, \n\t\t\t\t\tsuccess : function (action) {\n\t\t\t\t\t\tif (action.responseText == \"success\") {\n\t\t\t\t\t\t\tLegoTag.getWindowForExtId(\"zoneInfo\").frames[0].document.getElementById(\"searchForm\").submit();\n\t\t\t\t\t\t\tLegoTag.getWindowForExtId(\"zoneInfo\").frames[1].document.getElementById(\"searchForm\").submit();\n\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(action.responseText == 'error')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_19(_jspx_page_context))
        return;
      // The text for an 'error' response, and for each response handled after it, is written
      // between double quotes in the script, while the head messages above sit between single
      // quotes.
      out.write("\");\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(action.responseText == 'rangeError')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_20(_jspx_page_context))
        return;
      // A response text other than the listed values leaves the dialog open without a message,
      // because no final else branch is written.
      out.write("\");\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(action.responseText == 'rangeLarge')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_21(_jspx_page_context))
        return;
      // The 'same' response reuses the message key of IP_HAS_EXIST_IN_LIST, resolved again here so
      // the text lands in the double-quoted call.
      out.write("\");\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(action.responseText == 'same')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_22(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(action.responseText == 'mustWithInRange')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_23(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t});\n\t\t\t\tisCouldAddIp = true;\n\t\t\t}\n\t\t}\n\t\t\n\t\tfunction validateIpInfo(zoneIp, zoneMask, startIp, endIp, ipType, maskType)\n\t\t{\n\t\t\tif (maskType == \"0\")\n\t\t\t{\n\t\t\t\tif (LegoTag.checkIpv4(zoneIp))\n\t\t\t\t{\n\t\t\t\t\tif (zoneMask < 8 || zoneMask > 32)\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IS_MASK_INVALID_IPV4);\n\t\t\t\t\t\treturn false;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\telse if (LegoTag.checkIpv6(zoneIp))\n\t\t\t\t{\n\t\t\t\t\tif (zoneMask < 8 || zoneMask > 128)\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IS_MASK_INVALID_IPV6);\n\t\t\t\t\t\treturn false;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t\telse \n\t\t\t{\n\t\t\t\tif (!((LegoTag.checkIpv4(startIp) && LegoTag.checkIpv4(endIp)) || (LegoTag.checkIpv6(startIp) && LegoTag.checkIpv6(endIp))))\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IS_IP_TYPE_ERROR);\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t\tif (LegoTag.compareTo(startIp, endIp) == 1)\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_STARTIPOVERENDIP);\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t}\n\t\t\treturn true;\n\t\t}\n\t\t\n\t\tfunction isIpExist(zoneIp, zoneMask, startIp, endIp, ipType, maskType)\n\t\t{\n\t\t\tif (maskType == \"0\")\n\t\t\t{\n\t\t\t\tvar subnetRange = LegoTag.getSubnetRange(zoneIp, zoneMask)\n\t\t\t\tstartIp = subnetRange[0];\n\t\t\t\tendIp = subnetRange[1];\n\t\t\t}\n\t\t\tvar ipGridData = LegoTag.getWindowForExtId(\"zoneInfo\").frames[0].LegoTag.getGridAllData(\"zoneListIpFormList\");\n\t\t\tfor (var i = 0; ipGridData[i]; i++) \n\t\t\t{\n\t\t\t\tvar gridStartIp = ipGridData[i].startIp;\n\t\t\t\tvar gridEndIp = ipGridData[i].endIp;\n\t\t\t\tif (LegoTag.checkIpv4(startIp) && LegoTag.checkIpv4(gridStartIp) || LegoTag.checkIpv6(startIp) && LegoTag.checkIpv6(gridStartIp))\n\t\t\t\t{\n\t\t\t\t\tif (ipGridData[i].ipType == ipType)\n\t\t\t\t\t{\n\t\t\t\t\t\tif ((LegoTag.compareTo(endIp, gridStartIp) >= 0) && (LegoTag.compareTo(gridEndIp, startIp) >= 0))\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tif (ipType == \"0\")\n\t\t\t\t\t\t\t{\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_REGULAR_EXIST);\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_EXCLUDE_EXIST);\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\treturn true;\n\t\t\t\t\t\t}\n\t\t\t\t\t} \n\t\t\t\t}\n\t\t\t}\n\t\t\treturn false;\n\t\t}\n\t\t\n\t\tfunction setDiscoverMethod()\n\t\t{\n\t\t\tvar value  = LegoTag.getRdiCheckedValue(\"maskType\").value;\n\t\t\tif(value ==\"0\")\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"singleIp\").style.display=  \"\" ;                       \n\t\t\t\tdocument.getElementById(\"singleMask\").style.display=  \"\" ;   \n\t\t\t\tdocument.getElementById(\"maskTip\").style.display=  \"\" ;   \n\t\t\t\tdocument.getElementById(\"scorpStartIp\").style.display=  \"none\" ;  \n\t\t\t\tdocument.getElementById(\"scorpEndIp\").style.display=  \"none\" ;  \n\t\t\t\tLegoTag.setIpDisabled(\"zoneIp\",false);\n\t\t\t\tLegoTag.setDisabled(\"zoneMask\",false);           \n\t\t\t\tLegoTag.setIpDisabled(\"startIp\",true); \n\t\t\t\tLegoTag.setIpDisabled(\"endIp\",true);         \n\t\t\t}\n\t\t\tif(value ==\"1\")\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"singleIp\").style.display=  \"none\" ;                       \n\t\t\t\tdocument.getElementById(\"singleMask\").style.display=  \"none\" ;   \n\t\t\t\tdocument.getElementById(\"maskTip\").style.display=  \"none\" ;   \n\t\t\t\tdocument.getElementById(\"scorpStartIp\").style.display=  \"\" ;  \n\t\t\t\tdocument.getElementById(\"scorpEndIp\").style.display=  \"\" ;  \n\t\t\t\tLegoTag.setIpDisabled(\"zoneIp\",true);\n\t\t\t\tLegoTag.setDisabled(\"zoneMask\",true);           \n\t\t\t\tLegoTag.setIpDisabled(\"startIp\",false); \n\t\t\t\tLegoTag.setIpDisabled(\"endIp\",false);     \n\t\t\t} \n\t\t}\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      // The body holds a single window tag whose helper writes the form and the button area.
      if (_jspx_meth_lw_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is swallowed and only the
      // finally block runs.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output went straight to the client, so there is nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the headers are sent and the buffer cannot be
            // dropped, so what remains is flushed. Otherwise the partial page is discarded so the
            // error handling starts from an empty buffer.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context handles the error. The direct ServletException only applies when the
        // failure happened before the page context was created.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context and
      // its writer go back to the factory for each request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the common head tag, using the pattern every tag helper shares: borrow a handler from
   * its pool, give it the page context and parent, set attributes, run doStartTag and doEndTag,
   * and return true when doEndTag asks to skip the page. The handler goes back to its pool only
   * after a normal end; otherwise the finally block disposes of it.
   */
  private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag. The nested helpers pass the enclosing handler
      // instead.
      _jspx_th_s_head_0.setParent(null);
      // The start result is not used, since this tag is written without a body.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // On SKIP_PAGE the method returns true before reuse, leaving the reused flag false, so
      // releaseTag disposes of the handler instead of pooling it.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler returns to the pool for later requests, and the flag set next tells releaseTag
      // not to dispose of it.
      _jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // Always called. The reused flag decides between keeping the handler pooled and releasing it
      // through the instance manager, which also covers exceptions thrown by the tag.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for the key set below, used as TIP_INFO: the title of every alert the script
   * raises and of the form-level validation.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The Struts text tag looks this key up in the current resource bundles and writes the
      // message, falling back to the key itself when none is found.
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Fills IP_FIRST_BYTE_INVLID_INFO in the script. Like the helpers that follow, it differs from
   * the one above only in the key it sets.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.user.sub.ip.first.invalid");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Fills NET_MASK_INVALID_INFO in the head script.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.user.sub.mask.not.valid");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Fills IP_HAS_EXIST_IN_LIST. The same key is resolved again later for the 'same' response.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.user.sub.ip.list.exist");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Fills IP_HAS_EXIST_IN_SYSTEM in the head script.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.user.sub.ip.system.exist");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Fills EXCEED_MAX_IP_NUM, written right after the per-zone limit constant.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.user.sub.ip.exceed.max.num");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Fills IP_TYPE_REGULAR in the head script.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.user.ip.ipTypeRegular");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Fills IP_TYPE_EXCLUDE in the head script.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.user.ip.ipTypeExclude");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Fills IPSHOWSTYLE_SINGLE_IP. The same key also labels the zoneIp row of the form.
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.user.sub.ip");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Fills IPSHOWSTYLE_SINGLE_MASK, whose key also labels the zoneMask row.
   */
  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.user.sub.mask");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Fills IPSHOWSTYLE_SCROP_STARTIP, sharing its key with the start address label in the form.
   */
  private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.user.ip.startIp");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Fills IPSHOWSTYLE_SCROP_ENDIP, sharing its key with the end address label in the form.
   */
  private boolean _jspx_meth_s_text_11(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("atic.user.ip.endIp");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Fills IP_REGULAR_EXIST, the overlap alert that isIpExist raises for rows of ipType "0".
   */
  private boolean _jspx_meth_s_text_12(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("atic.user.ip.egularExist");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Fills IP_EXCLUDE_EXIST, the overlap alert for rows of any other ipType.
   */
  private boolean _jspx_meth_s_text_13(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("atic.user.ip.excludeExist");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Fills IP_STARTIPOVERENDIP, raised by the range-mode ordering check.
   */
  private boolean _jspx_meth_s_text_14(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("atic.user.ip.startIpOverEndIp");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Fills IS_OPERING in the head script.
   */
  private boolean _jspx_meth_s_text_15(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("atic.user.isOperIng");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Fills IS_MASK_INVALID_IPV4, raised when an IPv4 mask is outside 8 to 32.
   */
  private boolean _jspx_meth_s_text_16(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      _jspx_th_s_text_16.setName("atic.user.mask.number.invalid.ipv4");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Fills IS_MASK_INVALID_IPV6, raised when an IPv6 mask is outside 8 to 128.
   */
  private boolean _jspx_meth_s_text_17(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      _jspx_th_s_text_17.setName("atic.user.mask.number.invalid.ipv6");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Fills IS_IP_TYPE_ERROR, raised when the range ends differ in address family.
   */
  private boolean _jspx_meth_s_text_18(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent(null);
      _jspx_th_s_text_18.setName("atic.user.ip.startIpEndIpTypeError");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Text for the 'error' response. Like the next four, it is inserted inside a double-quoted
   * argument of LegoTag.Msg.failed within the Ajax success handler.
   */
  private boolean _jspx_meth_s_text_19(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent(null);
      _jspx_th_s_text_19.setName("atic.bis.cloudclean.error.parameter");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Text for the 'rangeError' response.
   */
  private boolean _jspx_meth_s_text_20(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent(null);
      _jspx_th_s_text_20.setName("lego.err.572021");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Text for the 'rangeLarge' response.
   */
  private boolean _jspx_meth_s_text_21(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent(null);
      _jspx_th_s_text_21.setName("atic.user.ip.mask.is.too.large");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  /**
   * Text for the 'same' response, using the same key as IP_HAS_EXIST_IN_LIST.
   */
  private boolean _jspx_meth_s_text_22(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent(null);
      _jspx_th_s_text_22.setName("atic.user.sub.ip.list.exist");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * Text for the 'mustWithInRange' response, the last branch the success handler checks.
   */
  private boolean _jspx_meth_s_text_23(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent(null);
      _jspx_th_s_text_23.setName("atic.user.ip.MustWithInRange");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Renders the window that wraps the form and the button area. The window tag may include its
   * body directly, buffer it or skip it. The body is written inside a loop that repeats while
   * doAfterBody asks for another pass, and a nested helper returning true is passed straight up so
   * _jspService stops the page.
   */
  private boolean _jspx_meth_lw_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lw_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lw_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lw_window_0_reused = false;
    try {
      _jspx_th_lw_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lw_window_0.setParent(null);
      int _jspx_eval_lw_window_0 = _jspx_th_lw_window_0.doStartTag();
      // SKIP_BODY leaves out the form and the buttons entirely, but the window's end tag still
      // runs.
      if (_jspx_eval_lw_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lw_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // For a buffered body, out is switched to a new body content pushed on the page context,
          // so the nested output is captured by the window tag instead of going to the response.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lw_window_0);
        }
        do {
          out.write("\n\t\t\t");
          // The nested helpers read the current writer from the page context, so they write into
          // the buffered body when one was pushed.
          if (_jspx_meth_lf_form_0((JspTag) _jspx_th_lw_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lb_area_0((JspTag) _jspx_th_lw_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // Any result other than EVAL_BODY_AGAIN ends the loop after this pass.
          int evalDoAfterBody = _jspx_th_lw_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the body pushed above and restores the enclosing writer. The test mirrors the one
        // that pushed it, so pushes and pops stay balanced.
        if (_jspx_eval_lw_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // As with the leaf tags, SKIP_PAGE here skips pooling, and releaseTag disposes of the window
      // handler.
      if (_jspx_th_lw_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lw_window.reuse(_jspx_th_lw_window_0);
      _jspx_th_lw_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lw_window_0, _jsp_getInstanceManager(), _jspx_th_lw_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the zoneIpAddressForm form inside the window and, in its body, the table of label and
   * field rows, with the same include, buffer or skip handling as the window. Its children receive
   * this form handler as their parent.
   */
  private boolean _jspx_meth_lf_form_0(JspTag _jspx_th_lw_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lf_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lf_form.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lf_form_0_reused = false;
    try {
      _jspx_th_lf_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lf_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lw_window_0);
      // The script finds the form by this id, both for validation and as the source of the fields
      // sent with the Ajax save, so the id must match the script.
      _jspx_th_lf_form_0.setId("zoneIpAddressForm");
      _jspx_th_lf_form_0.setName("zoneIpAddressForm");
      // No action is set, because addZoneIp sends the save to an explicit URL rather than through
      // a normal form submit.
      _jspx_th_lf_form_0.setAction("");
      // Initial focus goes to the single-address field, which is the field shown for the default
      // mask type.
      _jspx_th_lf_form_0.setFocus("zoneIp");
      // Pressing Enter in the form runs the same add routine as the confirm button.
      _jspx_th_lf_form_0.setOnEnter("addZoneIp(true)");
      int _jspx_eval_lf_form_0 = _jspx_th_lf_form_0.doStartTag();
      if (_jspx_eval_lf_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lf_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lf_form_0);
        }
        do {
          // The first row holds the ipType label and radio group. Label cells are fixed at 115px,
          // and every row repeats that width.
          out.write("\n\t\t\t\t<table class=\"tag-form-table\" width=\"100%\" height=\"100\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_24((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_25((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lr_groupBox_0((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_26((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_27((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lr_groupBox_1((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          // The row ids singleIp, singleMask, maskTip, scorpStartIp and scorpEndIp are what
          // setDiscoverMethod shows and hides, so renaming one here requires the same change in
          // the script.
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr id=\"singleIp\">\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_28((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_29((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lf_f4_0((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr id=\"singleMask\">\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_30((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_31((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lf_f5_0((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr id=\"maskTip\">\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_32((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          // The two range rows start hidden, matching the default mask type "0", for which only
          // the address, mask and hint rows are shown.
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr id=\"scorpStartIp\" style=\"display: none\">\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_33((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_34((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lf_f6_0((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr id=\"scorpEndIp\" style=\"display: none\">\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_35((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_36((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lf_f7_0((JspTag) _jspx_th_lf_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          // As in the window, only EVAL_BODY_AGAIN writes the table a second time.
          int evalDoAfterBody = _jspx_th_lf_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lf_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lf_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lf_form.reuse(_jspx_th_lf_form_0);
      _jspx_th_lf_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lf_form_0, _jsp_getInstanceManager(), _jspx_th_lf_form_0_reused);
    }
    return false;
  }

  /**
   * Label text for the ipType row. The colon comes from a separate localized text, so its
   * punctuation can differ per language.
   */
  private boolean _jspx_meth_s_text_24(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_24.setName("atic.user.ip.ipType");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the ipType label.
   */
  private boolean _jspx_meth_s_text_25(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_25.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  /**
   * Radio group for ipType, posted as zoneListIpForm.ipType. The options come from ipTypeList,
   * with each entry's key as the value and its label as the text, and "0" is preselected.
   * isIpExist compares this value with each grid row's ipType and alerts the regular message for
   * "0" and the exclude message otherwise.
   */
  private boolean _jspx_meth_lr_groupBox_0(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_lr_groupBox_0 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_lr_groupBox.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_lr_groupBox_0_reused = false;
    try {
      _jspx_th_lr_groupBox_0.setPageContext(_jspx_page_context);
      _jspx_th_lr_groupBox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_lr_groupBox_0.setId("ipType");
      _jspx_th_lr_groupBox_0.setName("zoneListIpForm.ipType");
      _jspx_th_lr_groupBox_0.setValue("0");
      _jspx_th_lr_groupBox_0.setList("ipTypeList");
      _jspx_th_lr_groupBox_0.setListKey("key");
      _jspx_th_lr_groupBox_0.setListValue("label");
      _jspx_th_lr_groupBox_0.setTableLayout("true");
      int _jspx_eval_lr_groupBox_0 = _jspx_th_lr_groupBox_0.doStartTag();
      if (_jspx_th_lr_groupBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lr_groupBox.reuse(_jspx_th_lr_groupBox_0);
      _jspx_th_lr_groupBox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lr_groupBox_0, _jsp_getInstanceManager(), _jspx_th_lr_groupBox_0_reused);
    }
    return false;
  }

  /**
   * Label for the row that chooses between mask mode and range mode.
   */
  private boolean _jspx_meth_s_text_26(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_26.setName("atic.user.ip.ipCreateMode");
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the mode label.
   */
  private boolean _jspx_meth_s_text_27(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_27.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }
    return false;
  }

  /**
   * Radio group for maskType, posted as zoneListIpForm.maskType and drawn from the pool for radio
   * groups with onclick and onkeydown. Value "0" selects a single address plus mask length, and
   * "1" selects a start/end range. Both validateIpInfo and isIpExist branch on this value.
   */
  private boolean _jspx_meth_lr_groupBox_1(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_lr_groupBox_1 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_lr_groupBox_onkeydown_onclick.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_lr_groupBox_1_reused = false;
    try {
      _jspx_th_lr_groupBox_1.setPageContext(_jspx_page_context);
      _jspx_th_lr_groupBox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_lr_groupBox_1.setId("maskType");
      _jspx_th_lr_groupBox_1.setName("zoneListIpForm.maskType");
      // setDiscoverMethod reads the checked maskType. For "0" it shows the address, mask and hint
      // rows, hides the range rows, enables zoneIp and zoneMask and disables startIp and endIp;
      // for "1" it does the reverse. Any other value changes nothing.
      _jspx_th_lr_groupBox_1.setOnkeydown("setDiscoverMethod();");
      _jspx_th_lr_groupBox_1.setOnclick("setDiscoverMethod();");
      // Preselects "0", which matches the initial visibility and disabled state of the fields
      // below.
      _jspx_th_lr_groupBox_1.setValue("0");
      _jspx_th_lr_groupBox_1.setList("maskTypeList");
      _jspx_th_lr_groupBox_1.setListKey("key");
      _jspx_th_lr_groupBox_1.setListValue("label");
      _jspx_th_lr_groupBox_1.setTableLayout("true");
      int _jspx_eval_lr_groupBox_1 = _jspx_th_lr_groupBox_1.doStartTag();
      if (_jspx_th_lr_groupBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lr_groupBox_onkeydown_onclick.reuse(_jspx_th_lr_groupBox_1);
      _jspx_th_lr_groupBox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lr_groupBox_1, _jsp_getInstanceManager(), _jspx_th_lr_groupBox_1_reused);
    }
    return false;
  }

  /**
   * Label for the single-address row.
   */
  private boolean _jspx_meth_s_text_28(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_28_reused = false;
    try {
      _jspx_th_s_text_28.setPageContext(_jspx_page_context);
      _jspx_th_s_text_28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_28.setName("atic.user.sub.ip");
      int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
      if (_jspx_th_s_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_28);
      _jspx_th_s_text_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28, _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the single-address label.
   */
  private boolean _jspx_meth_s_text_29(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_29 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_29_reused = false;
    try {
      _jspx_th_s_text_29.setPageContext(_jspx_page_context);
      _jspx_th_s_text_29.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_29.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
      if (_jspx_th_s_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_29);
      _jspx_th_s_text_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29, _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
    }
    return false;
  }

  /**
   * Address field for mask mode, with id zoneIp, posted as zoneListIpForm.zoneIp. It is required,
   * takes an IPv4 or IPv6 address and starts enabled. maskRequired is "false", and the mask length
   * is entered in the separate zoneMask field.
   */
  private boolean _jspx_meth_lf_f4_0(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lf_f4_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lf6_field.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lf_f4_0_reused = false;
    try {
      _jspx_th_lf_f4_0.setPageContext(_jspx_page_context);
      _jspx_th_lf_f4_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_lf_f4_0.setId("zoneIp");
      _jspx_th_lf_f4_0.setName("zoneListIpForm.zoneIp");
      _jspx_th_lf_f4_0.setRequired("true");
      _jspx_th_lf_f4_0.setMaskRequired("false");
      // The same invalid-number message is used for bad IPv4 input, bad IPv6 input and the number
      // error.
      _jspx_th_lf_f4_0.setRegexV4Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lf_f4_0.setRegexV6Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lf_f4_0.setNumErrText("%{getText('atic.user.ip.number.invalid')}");
      int _jspx_eval_lf_f4_0 = _jspx_th_lf_f4_0.doStartTag();
      if (_jspx_th_lf_f4_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lf6_field.reuse(_jspx_th_lf_f4_0);
      _jspx_th_lf_f4_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lf_f4_0, _jsp_getInstanceManager(), _jspx_th_lf_f4_0_reused);
    }
    return false;
  }

  /**
   * Label for the mask length row.
   */
  private boolean _jspx_meth_s_text_30(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_30 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_30_reused = false;
    try {
      _jspx_th_s_text_30.setPageContext(_jspx_page_context);
      _jspx_th_s_text_30.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_30.setName("atic.user.sub.mask");
      int _jspx_eval_s_text_30 = _jspx_th_s_text_30.doStartTag();
      if (_jspx_th_s_text_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_30);
      _jspx_th_s_text_30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_30, _jsp_getInstanceManager(), _jspx_th_s_text_30_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the mask label.
   */
  private boolean _jspx_meth_s_text_31(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_31 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_31_reused = false;
    try {
      _jspx_th_s_text_31.setPageContext(_jspx_page_context);
      _jspx_th_s_text_31.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_31.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
      if (_jspx_th_s_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_31);
      _jspx_th_s_text_31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31, _jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
    }
    return false;
  }

  /**
   * Mask length field, with id zoneMask, posted as zoneListIpForm.intMask, so the script and the
   * form bean know it by different names. It is required and accepts at most three characters.
   */
  private boolean _jspx_meth_lf_f5_0(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lf_f5_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lf_numberField_require_name_maxlength_id.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lf_f5_0_reused = false;
    try {
      _jspx_th_lf_f5_0.setPageContext(_jspx_page_context);
      _jspx_th_lf_f5_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_lf_f5_0.setId("zoneMask");
      _jspx_th_lf_f5_0.setName("zoneListIpForm.intMask");
      _jspx_th_lf_f5_0.setMaxlength("3");
      _jspx_th_lf_f5_0.setRequired("true");
      _jspx_th_lf_f5_0.setMinValue("8");
      _jspx_th_lf_f5_0.setMaxValue("128");
      _jspx_th_lf_f5_0.setNumErrText("%{getText('atic.user.sub.wildmask.not.valid')}");
      int _jspx_eval_lf_f5_0 = _jspx_th_lf_f5_0.doStartTag();
      if (_jspx_th_lf_f5_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lf_numberField_require_name_maxlength_id.reuse(_jspx_th_lf_f5_0);
      _jspx_th_lf_f5_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lf_f5_0, _jsp_getInstanceManager(), _jspx_th_lf_f5_0_reused);
    }
    return false;
  }

  /**
   * Hint text shown in the maskTip row under the mask field. It is hidden together with the mask
   * row in range mode.
   */
  private boolean _jspx_meth_s_text_32(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_32 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_32_reused = false;
    try {
      _jspx_th_s_text_32.setPageContext(_jspx_page_context);
      _jspx_th_s_text_32.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_32.setName("atic.mask.help.name");
      int _jspx_eval_s_text_32 = _jspx_th_s_text_32.doStartTag();
      if (_jspx_th_s_text_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_32);
      _jspx_th_s_text_32_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_32, _jsp_getInstanceManager(), _jspx_th_s_text_32_reused);
    }
    return false;
  }

  /**
   * Label for the range start row.
   */
  private boolean _jspx_meth_s_text_33(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_33 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_33_reused = false;
    try {
      _jspx_th_s_text_33.setPageContext(_jspx_page_context);
      _jspx_th_s_text_33.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_33.setName("atic.user.ip.startIp");
      int _jspx_eval_s_text_33 = _jspx_th_s_text_33.doStartTag();
      if (_jspx_th_s_text_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_33);
      _jspx_th_s_text_33_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_33, _jsp_getInstanceManager(), _jspx_th_s_text_33_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the range start label.
   */
  private boolean _jspx_meth_s_text_34(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_34 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_34_reused = false;
    try {
      _jspx_th_s_text_34.setPageContext(_jspx_page_context);
      _jspx_th_s_text_34.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_34.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_34 = _jspx_th_s_text_34.doStartTag();
      if (_jspx_th_s_text_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_34);
      _jspx_th_s_text_34_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_34, _jsp_getInstanceManager(), _jspx_th_s_text_34_reused);
    }
    return false;
  }

  /**
   * Range start field, with id startIp, posted as zoneListIpForm.startIp. It starts disabled
   * because the default mode is mask mode, and setDiscoverMethod enables it for maskType "1".
   * Apart from the id and name, it is configured exactly like endIp.
   */
  private boolean _jspx_meth_lf_f6_0(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lf_f6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lf6_field_require_id_disabled.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lf_f6_0_reused = false;
    try {
      _jspx_th_lf_f6_0.setPageContext(_jspx_page_context);
      _jspx_th_lf_f6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_lf_f6_0.setId("startIp");
      _jspx_th_lf_f6_0.setName("zoneListIpForm.startIp");
      // The disabled attribute, together with the blank-field text, is what places this field and
      // endIp in their own pool.
      _jspx_th_lf_f6_0.setDisabled("true");
      _jspx_th_lf_f6_0.setRequired("true");
      _jspx_th_lf_f6_0.setMaskRequired("false");
      _jspx_th_lf_f6_0.setBlankText("%{getText('atic.user.sub.ip.required')}");
      _jspx_th_lf_f6_0.setRegexV4Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lf_f6_0.setRegexV6Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lf_f6_0.setNumErrText("%{getText('atic.user.ip.number.invalid')}");
      int _jspx_eval_lf_f6_0 = _jspx_th_lf_f6_0.doStartTag();
      if (_jspx_th_lf_f6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lf6_field_require_id_disabled.reuse(_jspx_th_lf_f6_0);
      _jspx_th_lf_f6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lf_f6_0, _jsp_getInstanceManager(), _jspx_th_lf_f6_0_reused);
    }
    return false;
  }

  /**
   * Label for the range end row.
   */
  private boolean _jspx_meth_s_text_35(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_35 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_35_reused = false;
    try {
      _jspx_th_s_text_35.setPageContext(_jspx_page_context);
      _jspx_th_s_text_35.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_35.setName("atic.user.ip.endIp");
      int _jspx_eval_s_text_35 = _jspx_th_s_text_35.doStartTag();
      if (_jspx_th_s_text_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_35);
      _jspx_th_s_text_35_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_35, _jsp_getInstanceManager(), _jspx_th_s_text_35_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the range end label.
   */
  private boolean _jspx_meth_s_text_36(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_36 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_36_reused = false;
    try {
      _jspx_th_s_text_36.setPageContext(_jspx_page_context);
      _jspx_th_s_text_36.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_s_text_36.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_36 = _jspx_th_s_text_36.doStartTag();
      if (_jspx_th_s_text_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_36);
      _jspx_th_s_text_36_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_36, _jsp_getInstanceManager(), _jspx_th_s_text_36_reused);
    }
    return false;
  }

  /**
   * Range end field, with the same settings as startIp and drawn from the same pool.
   * validateIpInfo requires it to be in the same address family as startIp, and rejects the pair
   * when compareTo reports the start as greater.
   */
  private boolean _jspx_meth_lf_f7_0(JspTag _jspx_th_lf_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lf_f7_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lf6_field_require_id_disabled.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lf_f7_0_reused = false;
    try {
      _jspx_th_lf_f7_0.setPageContext(_jspx_page_context);
      _jspx_th_lf_f7_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lf_form_0);
      _jspx_th_lf_f7_0.setId("endIp");
      _jspx_th_lf_f7_0.setName("zoneListIpForm.endIp");
      _jspx_th_lf_f7_0.setDisabled("true");
      _jspx_th_lf_f7_0.setRequired("true");
      _jspx_th_lf_f7_0.setMaskRequired("false");
      _jspx_th_lf_f7_0.setBlankText("%{getText('atic.user.sub.ip.required')}");
      _jspx_th_lf_f7_0.setRegexV4Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lf_f7_0.setRegexV6Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lf_f7_0.setNumErrText("%{getText('atic.user.ip.number.invalid')}");
      int _jspx_eval_lf_f7_0 = _jspx_th_lf_f7_0.doStartTag();
      if (_jspx_th_lf_f7_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lf6_field_require_id_disabled.reuse(_jspx_th_lf_f7_0);
      _jspx_th_lf_f7_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lf_f7_0, _jsp_getInstanceManager(), _jspx_th_lf_f7_0_reused);
    }
    return false;
  }

  /**
   * Renders the button area under the form inside the window, with the same include, buffer or
   * skip handling as the window. Its two buttons get this area handler as their parent.
   */
  private boolean _jspx_meth_lb_area_0(JspTag _jspx_th_lw_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lb_area_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lb_area.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lb_area_0_reused = false;
    try {
      _jspx_th_lb_area_0.setPageContext(_jspx_page_context);
      _jspx_th_lb_area_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lw_window_0);
      int _jspx_eval_lb_area_0 = _jspx_th_lb_area_0.doStartTag();
      // SKIP_BODY here drops both buttons, leaving Enter in the form as the only way to start the
      // add.
      if (_jspx_eval_lb_area_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lb_area_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lb_area_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lb_button_0((JspTag) _jspx_th_lb_area_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lb_button_1((JspTag) _jspx_th_lb_area_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lb_area_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the window's writer after a buffered button body, mirroring the push above.
        if (_jspx_eval_lb_area_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lb_area_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lb_area.reuse(_jspx_th_lb_area_0);
      _jspx_th_lb_area_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lb_area_0, _jsp_getInstanceManager(), _jspx_th_lb_area_0_reused);
    }
    return false;
  }

  /**
   * Confirm button. Clicking it runs addZoneIp, the only path from this dialog to the save request
   * apart from pressing Enter in the form.
   */
  private boolean _jspx_meth_lb_button_0(JspTag _jspx_th_lb_area_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lb_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lb_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lb_button_0_reused = false;
    try {
      _jspx_th_lb_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lb_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lb_area_0);
      _jspx_th_lb_button_0.setId("btn_add_zoneIp_confirm");
      _jspx_th_lb_button_0.setValue("%{getText('atic.public.button.confirm')}");
      _jspx_th_lb_button_0.setOnclick("addZoneIp()");
      int _jspx_eval_lb_button_0 = _jspx_th_lb_button_0.doStartTag();
      if (_jspx_th_lb_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lb_button.reuse(_jspx_th_lb_button_0);
      _jspx_th_lb_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lb_button_0, _jsp_getInstanceManager(), _jspx_th_lb_button_0_reused);
    }
    return false;
  }

  /**
   * Cancel button. It closes the dialog window on the client without sending any request, so
   * nothing typed is saved and the zone lists are not reloaded.
   */
  private boolean _jspx_meth_lb_button_1(JspTag _jspx_th_lb_area_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lb_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lb_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lb_button_1_reused = false;
    try {
      _jspx_th_lb_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lb_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lb_area_0);
      _jspx_th_lb_button_1.setId("btn_add_zoneIp_close");
      _jspx_th_lb_button_1.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_lb_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_lb_button_1 = _jspx_th_lb_button_1.doStartTag();
      if (_jspx_th_lb_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lb_button.reuse(_jspx_th_lb_button_1);
      _jspx_th_lb_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lb_button_1, _jsp_getInstanceManager(), _jspx_th_lb_button_1_reused);
    }
    return false;
  }
}
