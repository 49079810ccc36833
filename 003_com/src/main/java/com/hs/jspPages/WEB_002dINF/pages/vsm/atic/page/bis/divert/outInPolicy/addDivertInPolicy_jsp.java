/*
 * Renders the dialog that adds one outbound divert policy for a zone. The page head holds
 * localized messages as JavaScript variables, along with client functions for the port lists, the
 * action-dependent fields and a check-then-create AJAX submission; the body holds a window
 * containing the input form and the confirm and cancel buttons. _jspService writes the static
 * markup in order and calls one private helper per tag. Every helper borrows a handler from a tag
 * pool field, configures it, runs its start and end calls, and returns true only when the page
 * must stop, so each caller returns at once. _jspInit creates the pools and _jspDestroy releases
 * them, while the expression factory and instance manager are built lazily under double-checked
 * locking.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.divert.outInPolicy;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * HttpJspBase routes every request to _jspService and calls _jspInit and _jspDestroy at the start
 * and end of the servlet's life. JspSourceDependent lets the container ask getDependants which
 * included files this page depends on. One instance serves concurrent requests, so per-request
 * state lives in locals; only the pools and the two lazy fields are shared between threads.
 */
public final class addDivertInPolicy_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * A single factory is shared by every instance. It hands out and reclaims the page context in
   * _jspService and supplies the application context from which the expression factory is
   * obtained.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included file path to the modification time recorded for it. The
   * container compares that time with the file's current one to decide whether the page must be
   * reloaded. The static block fills it once, and getDependants returns it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The capacity of 1 matches the single entry put below; a HashMap grows if more entries were
    // ever added, so the capacity is not a limit.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
  }

  /**
   * There is one pool per distinct combination of tag and attribute set. The suffix after the tag
   * name lists the attributes that are set, and "nobody" marks tags used without a body. Because
   * every handler taken from a pool gets the same attributes set again, a reused handler never
   * keeps a stale value; this is why the URL tag has two pools, one for value with includeParams
   * and one for value alone. All pools stay null until _jspInit runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_form_name_id_focus;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_combBox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_ipv6;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_textField;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_grid_list_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_column_value_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_column_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_numberField;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_ipField;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_button;

  /**
   * Both lazy fields are volatile so that the double-checked locking in their getters works. A
   * thread that reads a non-null value also sees the fully built object, not a partly constructed
   * one.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, so a caller that modified it would change what every
   * later call sees.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory on first request from the application's JSP context. The
   * unsynchronized null check keeps later calls lock-free. The second check inside the lock stops
   * two threads that both saw null from each creating and storing a factory.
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
   * Uses the same lazy pattern for the instance manager. Every helper's finally block passes it to
   * releaseTag, which uses it to dispose of handlers that were not returned to their pool, so the
   * first tag that finishes triggers its creation.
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
   * Creates each tag pool from the servlet config; the container calls this through HttpJspBase
   * before any request reaches _jspService. The helpers call get on these fields without a null
   * check, so a pool missing here would fail at the first use of its tag.
   */
  public void _jspInit() {
    _jspx_tagPool_l_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_form_name_id_focus = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_combBox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_ipv6 = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_textField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_grid_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_column_value_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_column_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_numberField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_ipField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers each pool holds when the servlet goes out of service. It has to mirror
   * _jspInit: a pool created there but not released here keeps its handlers alive.
   */
  public void _jspDestroy() {
    _jspx_tagPool_l_head_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_url_includeParams_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_l_window.release();
    _jspx_tagPool_l_form_name_id_focus.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_l_combBox.release();
    _jspx_tagPool_l_ipv6.release();
    _jspx_tagPool_l_textField.release();
    _jspx_tagPool_l_grid_list_id.release();
    _jspx_tagPool_l_column_value_name_head.release();
    _jspx_tagPool_l_column_head.release();
    _jspx_tagPool_l_numberField.release();
    _jspx_tagPool_l_ipField.release();
    _jspx_tagPool_l_buttonArea.release();
    _jspx_tagPool_l_button.release();
  }

  /**
   * Writes the whole page for any request that reaches it. Control runs from top to bottom,
   * writing static text between helper calls; any helper that returns true causes an immediate
   * return, leaving the rest of the page unwritten. Errors go to the page context's handler, and
   * the page context is released on every path.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

javax.servlet.jsp.PageContext pageContext = null;
javax.servlet.jsp.JspWriter out = null;
final java.lang.Object _jspx_page = this;
// Keeps the top-level page writer so the catch block can reach the real response buffer through a
// variable that is set only after the writer exists.
javax.servlet.jsp.JspWriter _jspx_out = null;
try {
// The content type is set before the page context is created, so the writer it opens encodes the
// response as UTF-8, the encoding of the localized messages placed in the script.
response.setContentType("text/html;charset=UTF-8");
// The arguments ask for no error page URL and no session, so none is created for this page. They
// also set an 8192-byte output buffer with autoflush on, so a full buffer is flushed rather than
// raising an overflow. Until 8192 bytes have gone out, an exception can still discard the partial
// page.
pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
final javax.servlet.ServletContext application = pageContext.getServletContext();
final javax.servlet.ServletConfig config = pageContext.getServletConfig();
out = pageContext.getOut();
_jspx_out = out;

out.write("\n\n\n");
// The head tag's markup comes first inside head, ahead of the inline script that declares the
// message variables.
out.write("\n<html>\n\t<head>\n\t\t");
if (_jspx_meth_l_head_0(pageContext)) {
return;
}
// From here on, each write opens a JavaScript variable, the next helper writes its value, and the
// following write closes the quote. Messages go into single-quoted strings, and URLs and
// properties into double-quoted ones. These top-level variables become globals shared by every
// script on the page.
out.write("\n\t\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
if (_jspx_meth_s_text_0(pageContext)) {
return;
}
out.write("';\n\t\tvar START_RESULT = '");
if (_jspx_meth_s_text_1(pageContext)) {
return;
}
out.write("';\n\t\tvar START_SUCESS = '");
if (_jspx_meth_s_text_2(pageContext)) {
return;
}
out.write("';\n\t\tvar STARTING = '");
if (_jspx_meth_s_text_3(pageContext)) {
return;
}
out.write("';\n\t\tvar CREATEING = '");
if (_jspx_meth_s_text_4(pageContext)) {
return;
}
// BATCH_URL gets the batch operation address. PAGE_SIZE and zone_id come from the value stack, and
// the script appends them to the request URLs it builds later.
out.write("';  \n\t\tvar BATCH_URL = \"");
if (_jspx_meth_s_url_0(pageContext)) {
return;
}
out.write("\";\n\t\tvar PAGE_SIZE = \"");
if (_jspx_meth_s_property_0(pageContext)) {
return;
}
out.write("\";\n\t\tvar SPLIT_MASK_LENGTH_NOTNULL = '");
if (_jspx_meth_s_text_5(pageContext)) {
return;
}
out.write("';\n\t\tvar CHOOSE_ZONE = '");
if (_jspx_meth_s_text_6(pageContext)) {
return;
}
out.write("';\n\t\tvar SPLIT_IP_SETUP = '");
if (_jspx_meth_s_text_7(pageContext)) {
return;
}
out.write("';\n\t\tvar SPLITLENGTH_WIDE = '");
if (_jspx_meth_s_text_8(pageContext)) {
return;
}
out.write("';\n\t\tvar IP_BLANK = '");
if (_jspx_meth_s_text_9(pageContext)) {
return;
}
out.write("';\n\t\tvar MASK_NOT_SPLIT ='");
if (_jspx_meth_s_text_10(pageContext)) {
return;
}
out.write("';\n\t\tvar IP_OVERRUN_LIMIT ='");
if (_jspx_meth_s_text_11(pageContext)) {
return;
}
out.write("';\n\t\tvar IP_FIRST_WRONG = '");
if (_jspx_meth_s_text_12(pageContext)) {
return;
}
out.write("';\n\t\tvar MASK_WRONG = '");
if (_jspx_meth_s_text_13(pageContext)) {
return;
}
out.write("';\n\t\tvar NO_ZONE = '");
if (_jspx_meth_s_text_14(pageContext)) {
return;
}
out.write("';\n\t\tvar NO_NE = '");
if (_jspx_meth_s_text_15(pageContext)) {
return;
}
out.write("';\n\t\tvar IP_NOT_ZONE ='");
if (_jspx_meth_s_text_16(pageContext)) {
return;
}
out.write("';\n\t\tvar IP_OTHER_ZONE ='");
if (_jspx_meth_s_text_17(pageContext)) {
return;
}
out.write("';\n\t\tvar MAX_LIST = '");
if (_jspx_meth_s_text_18(pageContext)) {
return;
}
// zone_id is the zone the dialog works on; the existence check, the add request and the list
// refresh all send it as zoneId.
out.write("';\n\t\tvar zone_id = \"");
if (_jspx_meth_s_property_1(pageContext)) {
return;
}
out.write("\";\n\t\tvar SRC_IP_ERROR = '");
if (_jspx_meth_s_text_19(pageContext)) {
return;
}
out.write("';\n\t\tvar DES_IP_ERROR = '");
if (_jspx_meth_s_text_20(pageContext)) {
return;
}
// toAddDivertTactics first requires a device chosen in the add_divert_deviceId combo, otherwise it
// alerts NO_NE. It then branches on the divertType radio value. With 1, the selected zoneIpList
// rows go to batchAddDivertTactics. With 2 and the first splitIp box checked, the selected ipList
// rows go there the same way. With 2 and the box unchecked, it falls back to the single add below,
// and any other value does nothing. An empty selection in either grid alerts IP_BLANK. The confirm
// button on this page calls addDivertTactics directly.
out.write("';\n\t\t\n\t\tfunction toAddDivertTactics()\n\t\t{\n\t\t   var deviceId = LegoTag.getCombValue(\"add_divert_deviceId\");\n\t\t   if(\"\"==deviceId)\n\t\t   {\n\t\t    LegoTag.Msg.alert(TIP_INFO, NO_NE);\n\t\t    return;\t\n\t\t   }\n\t\t   if(LegoTag.getRdiCheckedValue(\"divertType\").value==1)\n\t\t\t{\n\t\t\t\tif(LegoTag.getGridSelectedData(\"zoneIpList\").length>0)\n\t\t\t\t{\n\t\t\t\t\tvar listType = \"zoneIpList\";\n\t\t\t\t\tbatchAddDivertTactics(listType);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_BLANK);\n\t\t\t\treturn;\t\n\t\t\t\t}\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tif(LegoTag.getRdiCheckedValue(\"divertType\").value==2)\n\t\t\t\t{\n\t\t\t\t\tif(LegoTag.getCheckedOfIndex(\"splitIp\",0))\n\t\t\t\t\t{\n\t\t\t\t\t\tif(LegoTag.getGridSelectedData(\"ipList\").length>0)\n\t\t\t\t\t\t{\n\t\t\t\t\t\tvar listType = \"ipList\";\n\t\t\t\t\t\tbatchAddDivertTactics(listType);\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse\n\t\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_BLANK);\n\t\t\t\t\t\treturn;\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\taddDivertTactics();\n\t\t\t\t\t}\t\n\t\t\t\t}\n\t\t\t}\n\t\t}\n\t\t\n\t\tfunction addDivertTactics() {\n\t\t\tvar form = document.getElementById(\"outboundDivertTacticsForm\");\n");
// addDivertTactics runs its checks in order. First comes LegoTag form validation, where a truthy
// result means an error was already reported and the function stops. Next are IPv4 checks on the
// source and destination fields, then a GET to isIpExistedInPolicy with the source IP and zone.
// Only a reply of exactly "success" continues; any other reply text becomes the alert message. On
// success, both grids are flattened into plain arrays of their port values; for example, rows
// {port:"80~90"} and {port:"100~200"} give ["80~90","100~200"].
out.write("            var validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\t\tif (validInfo) {\n\t\t\t    return false;\n\t\t\t}\n\t\t\tif (!LegoTag.isIpv4('devIpSource' ,false)) {\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, SRC_IP_ERROR);\n\t\t\t\treturn false;\n\t\t\t}\n\t\t\tif (!LegoTag.isIpv4('devIp' ,false)) {\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, DES_IP_ERROR);\n\t\t\t\treturn false;\n\t\t\t}\n\t\t\tvar sourceIp = document.getElementById(\"devIpSource\").value;\n\t\t\tvar isExistedUrl =\tWEB_ROOT_ABS_PATH + \"/atic/business/isIpExistedInPolicy.do?sourceIp=\"+sourceIp+\"&zoneId=\"+zone_id;\n\t\t\tvar info=\"\";\n\t\t\tLegoTag.Ajax.request({\n\t\t\t\turl :  isExistedUrl,\n\t\t\t    method : 'GET',\n\t\t\t\tsuccess : function(action) {\n\t\t\t\t\tinfo = action.responseText;\n\t\t\t\t\tif(\"success\"==info)\n\t\t\t\t\t{\n\t\t\t\t       var addUrl=    WEB_ROOT_ABS_PATH + \"/atic/business/addOutboundDivert.do?showDivertType=policy\"+\"&zoneId=\"+zone_id;\n\t\t\t           var sourcePortList = LegoTag.getGridAllData(\"sourcePortTableId\");\n\t\t\t           var desPortList = LegoTag.getGridAllData(\"PortTableId\");\n\t\t\t           var sourcePort = new Array();\n");
// The add request posts the form fields plus both port arrays as extra parameters, after the wait
// box opens with CREATEING. Its timeout of 1200000 ms allows up to 20 minutes. A "success" reply
// hides the wait box, points frame 1 of the window registered as viewDivert at the list URL for
// the same page size and zone, and closes this dialog.
out.write("\t\t\t           var desPort = new Array();\n\t\t\t           for (var i = 0; i<sourcePortList.length; i++) {\n\t\t\t               sourcePort[i]= sourcePortList[i].port;\n\t\t\t           }\n\t\t\t           for (var i = 0; i<desPortList.length; i++) {\n\t\t\t               desPort[i]= desPortList[i].port;\n\t\t\t           }\n\t\t\t           LegoTag.Msg.wait(CREATEING);\n\t\t\t           LegoTag.Ajax.request({\n\t\t\t                  timeout:1200000,\n\t\t\t                 url :  addUrl,\n\t\t\t                 form : form,\n\t\t\t                 params : { \n\t\t\t                     sourcePortList : sourcePort, \n\t\t\t                     desPortList  :  desPort\n\t\t\t                 },\n\t\t\t                 success : function(result)\n\t\t\t                 {\n\t\t\t                   var info = result.responseText;\n\t\t\t                   if (info == \"success\") {\n\t\t\t                       if (LegoTag.Msg.isVisible())\n\t\t\t                       {\n\t\t\t                           LegoTag.Msg.hide();\n\t\t\t                       }\n\t\t\t                       var outUrl = WEB_ROOT_ABS_PATH + \"/atic/business/listOutboundDivert.do?showDivertType=policy&pageSize=\" + PAGE_SIZE+\"&zoneId=\"+zone_id;\n");
// A "repeat" reply keeps the dialog open, hides the wait box and alerts the duplicate message, so
// the user can change the input and try again. INFO and repeartStr are local to this callback.
out.write("\t\t\t           \t    \tLegoTag.getWindowForExtId('viewDivert').frames[1].location= outUrl;\t\t\n\t\t\t           \t\t\tLegoTag.getSelfWindow().close();\n\t\t\t                   }\n\t\t\t                   else if(info == \"repeat\"){\n\t\t\t                \t   var INFO = '");
if (_jspx_meth_s_text_21(pageContext)) {
return;
}
out.write("';\n\t\t\t                \t   var repeartStr = '");
if (_jspx_meth_s_text_22(pageContext)) {
return;
}
// Any other reply text takes the same refresh-and-close path as success, without showing the text.
// The callback runs after the request whatever its outcome. When the response body of its third
// argument contains the exception-page marker, it closes the dialog.
out.write("';\n\t\t\t                \t   if (LegoTag.Msg.isVisible())\n\t\t\t                       {\n\t\t\t                           LegoTag.Msg.hide();\n\t\t\t                       }\n\t\t\t                \t   LegoTag.Msg.alert(INFO, repeartStr);\n\t\t\t                   }\n\t\t\t                   else{ \n\t\t\t                           if (LegoTag.Msg.isVisible())\n\t\t\t                           {\n\t\t\t                               LegoTag.Msg.hide();\n\t\t\t                           }\n\t\t\t                           var outUrl = WEB_ROOT_ABS_PATH + \"/atic/business/listOutboundDivert.do?showDivertType=policy&pageSize=\" + PAGE_SIZE+\"&zoneId=\"+zone_id;\n\t\t\t               \t    \t   LegoTag.getWindowForExtId('viewDivert').frames[1].location= outUrl;\t\t\n\t\t\t               \t\t\t   LegoTag.getSelfWindow().close();\n\t\t\t                      }   \n\t\t\t               }, callback:function () {\n\t\t\t                   if (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0)\n\t\t\t                   {\n\t\t\t                       LegoTag.getSelfWindow().close();\n");
// The onLoad handler saves the markup of the threshold and next-hop cells and then empties them,
// so neither required field is in the form until selectOutboundAction puts one back.
// selectOutboundAction reads the action combo: value 2 shows the threshold label and cell, value 3
// shows the next-hop pair, and any other value hides both and empties their cells.
out.write("\t\t\t                   }\n\t\t\t               }\n\t\t\t           });\n\t\t\t\t\t} else{\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, info);\n\t\t\t\t\t\treturn false;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t});\n       }\n\t\tvar IdThresholdNumber=\"\";\n\t\tvar IdRedirectionNexthop=\"\";\n\t\tLegoTag.onLoad = function()\n        {\n\t\t\tIdThresholdNumber=document.getElementById(\"IdThresholdNumber\").innerHTML;\n\t\t\tIdRedirectionNexthop=document.getElementById(\"IdRedirectionNexthop\").innerHTML;\n            document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\n            document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\n        }\n\t\tfunction selectOutboundAction()\n        {\n            var filterAction = LegoTag.getCombValue(\"actionCmbId\");\n            if (filterAction == 2 )\n            {\n                document.getElementById(\"IdThreshold\").style.display = \"\";\n                document.getElementById(\"IdThresholdNumber\").style.display = \"\";\n\t\t\t\tdocument.getElementById(\"IdRedirection\").style.display = \"none\";\n                document.getElementById(\"IdRedirectionNexthop\").style.display = \"none\";\n");
// Both cells are emptied before the saved markup is written back, so only one copy of the field
// exists. The required flags are swapped so validation demands only the visible field. Because the
// field is rebuilt from markup saved at load, a value typed before switching away is not kept.
out.write("                document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\n                document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\n                document.getElementById(\"IdThresholdNumber\").innerHTML=IdThresholdNumber;\n                LegoTag.setRequired(\"IdThresholdNumber\",true);\n                LegoTag.setRequired(\"IdRedirectionNexthop\",false);\n            }\n            else if (filterAction == 3 )\n            {\n\t\t\t\tdocument.getElementById(\"IdThreshold\").style.display = \"none\";\n                document.getElementById(\"IdThresholdNumber\").style.display = \"none\";\n                document.getElementById(\"IdRedirection\").style.display = \"\";\n                document.getElementById(\"IdRedirectionNexthop\").style.display = \"\";\n                document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\n                document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\n                document.getElementById(\"IdRedirectionNexthop\").innerHTML=IdRedirectionNexthop;\n                LegoTag.setRequired(\"IdRedirectionNexthop\",true);\n");
// addPort(flag) first chooses its messages and grid by flag: 1 means the source port field and
// sourcePortTableId, and any other value means the destination field and PortTableId. The message
// values written below are the ones for that branch.
out.write("                LegoTag.setRequired(\"IdThresholdNumber\",false);\n            }\n            else\n            {\n\t\t\t\tdocument.getElementById(\"IdThreshold\").style.display = \"none\";\n                document.getElementById(\"IdThresholdNumber\").style.display = \"none\";\n\t\t\t\tdocument.getElementById(\"IdRedirection\").style.display = \"none\";\n                document.getElementById(\"IdRedirectionNexthop\").style.display = \"none\";\n                document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\n                document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\n            }\n        }\n\t\tfunction addPort(flag)\n\t\t{\n\t\t\tif (1==flag)\n\t\t\t{\n\t\t\t\tvar SAME_WRONG = '");
if (_jspx_meth_s_text_23(pageContext)) {
return;
}
out.write("';\n\t\t\t\tvar PORT_NOT_NULL = '");
if (_jspx_meth_s_text_24(pageContext)) {
return;
}
// portListLimit is fixed at 5, so the null and empty test never changes it, and the comparison 1
// != 5 selects the first PORT_COUNT variant. Both variants are still written into the page, and
// the browser's branch decides which assignment runs.
out.write("';\n\t\t\t\tvar portListLimit = 5;\n\t\t\t\tif (null==portListLimit || \"\" == portListLimit){\n\t\t\t\t\tportListLimit=5;\n\t\t\t\t}\n\t\t\t\tif (1 != portListLimit){\n\t\t\t\t\tvar PORT_COUNT = '");
if (_jspx_meth_s_text_25(pageContext)) {
return;
}
out.write("';\n\t\t\t\t}else{\n\t\t\t\t\tvar PORT_COUNT = '");
if (_jspx_meth_s_text_26(pageContext)) {
return;
}
out.write("';\n\t\t\t\t}\n\t\t\t\tvar wrong_format = '");
if (_jspx_meth_s_text_27(pageContext)) {
return;
}
out.write("';\n\t\t\t\tvar wrong_info = '");
if (_jspx_meth_s_text_28(pageContext)) {
return;
}
out.write("';\n\t\t\t\tvar PortTableId = \"sourcePortTableId\";\n\t\t\t} \n\t\t\telse\n\t\t\t{\n\t\t\t\tvar SAME_WRONG = '");
if (_jspx_meth_s_text_29(pageContext)) {
return;
}
out.write("';\n\t\t\t\tvar PORT_NOT_NULL = '");
if (_jspx_meth_s_text_30(pageContext)) {
return;
}
// The destination branch repeats the source branch, with its own message keys and the PortTableId
// grid.
out.write("';\n\t\t\t\tvar portListLimit = 5;\n\t\t\t\tif (null==portListLimit || \"\" == portListLimit){\n\t\t\t\t\tportListLimit=5;\n\t\t\t\t}\n\t\t\t\tif (1 != portListLimit){\n\t\t\t\t\tvar PORT_COUNT = '");
if (_jspx_meth_s_text_31(pageContext)) {
return;
}
out.write("';\n\t\t\t\t}else{\n\t\t\t\t\tvar PORT_COUNT = '");
if (_jspx_meth_s_text_32(pageContext)) {
return;
}
out.write("';\n\t\t\t\t}\n\t\t\t\tvar wrong_format = '");
if (_jspx_meth_s_text_33(pageContext)) {
return;
}
out.write("';\n\t\t\t\tvar wrong_info = '");
if (_jspx_meth_s_text_34(pageContext)) {
return;
}
// INFO titles the empty-port and format alerts for either flag.
out.write("';\n\t\t\t\tvar PortTableId = \"PortTableId\";\n\t\t\t}\n\t\t\tvar INFO = '");
if (_jspx_meth_s_text_35(pageContext)) {
return;
}
// obj and portFieldId refer to the same element, picked by flag. An empty field alerts
// PORT_NOT_NULL. Otherwise validatePort must return exactly true; it returns an error string for
// bad input, a string compared with != true counts as unequal, and so wrong_format is shown.
out.write("';\n\t\t\tvar obj;\n\t\t\tif(1==flag){\n\t\t\t\tvar portFieldId = document.getElementById(\"sourcePortFieldId\");\n\t\t\t\tobj = document.getElementById(\"sourcePortFieldId\");\n\t\t\t}else{\n\t\t\t\tvar portFieldId = document.getElementById(\"portFieldId\");\n\t\t\t\tobj = document.getElementById(\"portFieldId\");\n\t\t\t}\n\t\t\tvar portValue = portFieldId.value;\n\t\t\t\n\t\t\tif (portValue == \"\")\n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(INFO, PORT_NOT_NULL);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tif(validatePort(obj,flag) != true){\n\t\t\t\tLegoTag.Msg.alert(INFO, wrong_format);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\t/* var result = LegoTag.getValidResult(portFieldId);\n\t\t\tif (result) \n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(INFO, result);\n\t\t\t\treturn;\n\t\t\t} */\n\t\t\tvar recordblacklist = LegoTag.getGridAllData(PortTableId);\n\t\t\tvar TIP_INFO = '");
if (_jspx_meth_s_text_36(pageContext)) {
return;
}
// The count check refuses a new row once the grid holds portListLimit rows. With 4 rows, 4 > 4 is
// false and a fifth row is added; with 5 rows, 5 > 4 is true and PORT_COUNT is shown. TIP_INFO
// here is a local that shadows the page-level one inside addPort.
out.write("';\n\t\t\t\n\t\t\t\n\t\t\tif(recordblacklist.length > portListLimit-1)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, PORT_COUNT);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tvar picUrl = '");
if (_jspx_meth_s_url_1(pageContext)) {
return;
}
out.write("';\n\t\t\tvar Url = '");
if (_jspx_meth_s_text_37(pageContext)) {
return;
}
// Each new row stores the port in a field named port, which is what addDivertTactics and
// deletePort read back. It also gets a delete link that calls deletePort with the port text and
// the same flag, and the input is cleared afterwards for the next entry. deletePort walks the rows
// until it meets the first whose port equals the given text, removes that row by index and stops.
// If no row matches, the loop ends at the first missing row and nothing is removed.
out.write("';\n\t\t\tif (1==flag){\n\t\t\t\tvar port = document.getElementById(\"sourcePortFieldId\").value;\n\t\t\t}else{\n\t\t\t\tvar port = document.getElementById(\"portFieldId\").value;\n\t\t\t}\n\t\t\t\n\t\t\tvar deleteUrl=\"<a href='javascript:deletePort(\\\"\" + port + \"\\\",\"+flag+\")'>\"+\"<img\tsrc= \"+picUrl+ \" title=\"+Url+ \"> </a>\";\n\t\t\t\n\t\t\tvar rows=[{ \n\t\t\tname:\"port\",\n\t\t\tvalue:port,\n\t\t\tbody:\"<div>\"+port+\"</div>\"\n\t\t\t},{\n\t\t\t\tbody:\"<div>\"+deleteUrl+\"</div>\"\n\t\t\t}];\n\t\t\tLegoTag.addGridItem(PortTableId,rows);\n\t\t\t\n\t\t\tif (1==flag){\n\t\t\t\tdocument.getElementById(\"sourcePortFieldId\").value = \"\";\n\t\t\t}else{\n\t\t\t\tdocument.getElementById(\"portFieldId\").value = \"\";\n\t\t\t}\n\t\t\t\n\t\t}\n\t\tfunction deletePort(port,flag) \n\t\t{\n\t\t\tif (1==flag){\n\t\t\t\tvar PortTableId = \"sourcePortTableId\";\n\t\t\t}else{\n\t\t\t\tvar PortTableId = \"PortTableId\";\n\t\t\t}\n\t\t\tvar rowCount = 0;\n\t\t\tvar record = LegoTag.getGridAllData(PortTableId);\n\t\t\tfor (rowCount; record[rowCount]; rowCount++) {\n\t\t\t\t\tif (port == record[rowCount].port) {\n\t\t\t\t\t\tLegoTag.delGridItemForIndex(PortTableId, rowCount);\n\t\t\t\t\t\treturn;\n\t\t\t\t\t} \n\t\t\t\t}\n");
// The external divert list script is loaded next, still inside head and after the inline script.
out.write("\t\t}\n\t\t</script>\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"");
if (_jspx_meth_s_url_2(pageContext)) {
return;
}
// The window tag wraps the whole visible body: the form first, then the button area.
out.write("\"> </script>\n\t\t\n\t</head>\n\t<body>\n\t\t");
if (_jspx_meth_l_window_0(pageContext)) {
return;
}
// validatePort sits in a second script after the body. It is called only from addPort and from the
// port fields' validators, which run on user input after parsing. It picks its error text by flag
// 1 or by the source field's id, so a validator call that passes the element still gets the right
// message.
out.write("\n\t</body>\n\t<script type=\"text/javascript\">\n\tfunction validatePort(obj,flag)\n\t{\n\t\tvar errorInfo;\n\t\tif (1==flag || \"sourcePortFieldId\"==obj.id) {\n\t\t\terrorInfo=\"");
if (_jspx_meth_s_text_58(pageContext)) {
return;
}
out.write("\";\n\t\t} else {\n\t\t\terrorInfo=\"");
if (_jspx_meth_s_text_59(pageContext)) {
return;
}
// Accepted input is either empty, treated as valid, or exactly two parts split on "~". Each part
// is converted to a number from 1 to 65535, and the end must not be below the start: "80~90"
// passes, "90~80" fails, and "80" fails for lacking "~". A part that converts to 0, such as "0~5",
// fails the != "" test, because 0 == "" in JavaScript.
out.write("\";\n\t\t}\n\t    var port = obj.value;\n\t    if(port == \"\"){\n\t    \treturn true;\n\t    }\n\t    if(port.indexOf(\"~\") == -1){\n\t    \treturn errorInfo;\n\t    }\n\t    var portArray = port.split(\"~\");\n\t    if(portArray.length != 2){\n\t    \treturn errorInfo;\n\t    }\n\t    var startPort = portArray[0] - 0;\n\t    var endPort = portArray[1] - 0;\n\t    if(startPort != \"\" && endPort != \"\"){\n\t    \tif(!(startPort > 0 && startPort < 65536 && endPort > 0 && endPort < 65536) || endPort < startPort){\n\t    \t\treturn errorInfo;\n\t    \t}\n\t    \treturn true;\n\t    }\n\t    else{\n\t    \treturn errorInfo;\n\t    }\n\t}\n</script>\n</html>\n");
} catch (java.lang.Throwable t) {
// SkipPageException is the signal that a tag ended the page on purpose, so it is passed over
// without error handling; any other Throwable is reported.
if (!(t instanceof javax.servlet.jsp.SkipPageException)){
out = _jspx_out;
// This only applies when a buffer is in use. If part of the page has already reached the client,
// the headers can no longer change, so the rest is flushed. Otherwise the buffered partial page is
// discarded so the error output starts clean. An IOException during this step is ignored so it
// does not replace the original error.
if (out != null && out.getBufferSize() != 0)
try {
if (response.isCommitted()) {
out.flush();
} else {
out.clearBuffer();
}
} catch (java.io.IOException e) {}
// The page context forwards the error to the container's error handling. If getPageContext itself
// failed, there is no context, and the error is wrapped in a ServletException instead.
if (pageContext != null) pageContext.handlePageException(t);
else throw new ServletException(t);
}
} finally {
// Runs on every path, including the early returns made after a helper asks to skip the rest of the
// page, so the context goes back to the factory.
_jspxFactory.releasePageContext(pageContext);
}
}

/**
 * Writes the head tag, which has no attributes and no parent. Like every helper below, it returns
 * true only when doEndTag answers SKIP_PAGE; the caller then returns at once, so nothing after
 * this tag is written.
 */
private boolean _jspx_meth_l_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
// The handler comes from the pool rather than being created new. It must end up either back in the
// pool or disposed of, and the reuse call and the finally block arrange that between them.
final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_l_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_l_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
boolean _jspx_th_l_head_0_reused = false;
try {
_jspx_th_l_head_0.setPageContext(_jspx_page_context);
_jspx_th_l_head_0.setParent(null);
// The start result is stored but not branched on, since this tag is used without a body.
int _jspx_eval_l_head_0 = _jspx_th_l_head_0.doStartTag();
// A SKIP_PAGE answer returns before the reuse call, leaving the flag false, so the finally block
// disposes of the handler instead of pooling it.
if (_jspx_th_l_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
// Pooling happens only after a normal end, and the flag then tells releaseTag that the handler is
// back in the pool and must not also be released. If doStartTag or doEndTag throws, the flag stays
// false and the handler is discarded.
_jspx_tagPool_l_head_nobody.reuse(_jspx_th_l_head_0);
_jspx_th_l_head_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_head_0, _jsp_getInstanceManager(), _jspx_th_l_head_0_reused);
}
return false;
}

/**
 * Writes TIP_INFO, the title that most alerts in the script pass as their first argument. If the
 * key has no message, the Struts text tag prints the key itself.
 */
private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_0_reused = false;
try {
_jspx_th_s_text_0.setPageContext(_jspx_page_context);
_jspx_th_s_text_0.setParent(null);
_jspx_th_s_text_0.setName("atic.public.window.title.info");
int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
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
 * Writes START_RESULT. It draws from the same text pool as every message helper, since all of them
 * set only name.
 */
private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_1_reused = false;
try {
_jspx_th_s_text_1.setPageContext(_jspx_page_context);
_jspx_th_s_text_1.setParent(null);
_jspx_th_s_text_1.setName("atic.bis.divert.start.result");
int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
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
 * Writes START_SUCESS, the message under the tactics start-success key; it differs from the
 * helpers around it only in that key.
 */
private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_2_reused = false;
try {
_jspx_th_s_text_2.setPageContext(_jspx_page_context);
_jspx_th_s_text_2.setParent(null);
_jspx_th_s_text_2.setName("atic.bis.divert.tactics.start.success");
int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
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
 * Writes STARTING. Being a top-level var, it is visible to the external script loaded later in
 * head as well as to the inline functions.
 */
private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_3_reused = false;
try {
_jspx_th_s_text_3.setPageContext(_jspx_page_context);
_jspx_th_s_text_3.setParent(null);
_jspx_th_s_text_3.setName("atic.bis.divert.starting");
int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
_jspx_th_s_text_3_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
}
return false;
}

/**
 * Writes CREATEING, the text of the wait box that opens just before the add request is sent. The
 * box is hidden when the reply arrives, whether it is success, repeat or any other text.
 */
private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_4_reused = false;
try {
_jspx_th_s_text_4.setPageContext(_jspx_page_context);
_jspx_th_s_text_4.setParent(null);
_jspx_th_s_text_4.setName("atic.bis.divert.creating");
int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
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
 * Writes BATCH_URL, the context-relative batch operation address. includeParams none keeps the
 * current request's parameters out of the URL, so its value does not depend on how the dialog was
 * opened.
 */
private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
boolean _jspx_th_s_url_0_reused = false;
try {
_jspx_th_s_url_0.setPageContext(_jspx_page_context);
_jspx_th_s_url_0.setParent(null);
_jspx_th_s_url_0.setValue("/atic/business/batchDivertOper.do");
_jspx_th_s_url_0.setIncludeParams("none");
int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_url_includeParams_nobody.reuse(_jspx_th_s_url_0);
_jspx_th_s_url_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
}
return false;
}

/**
 * Writes PAGE_SIZE. The OGNL expression prefers a pageSize request attribute and falls back to the
 * pageSize property on the value stack. The value is appended to the list URL so the refreshed
 * list keeps its page size.
 */
private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
boolean _jspx_th_s_property_0_reused = false;
try {
_jspx_th_s_property_0.setPageContext(_jspx_page_context);
_jspx_th_s_property_0.setParent(null);
_jspx_th_s_property_0.setValue("%{#request.pageSize == null ? pageSize : #request.pageSize}");
int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
_jspx_th_s_property_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
}
return false;
}

/**
 * Writes SPLIT_MASK_LENGTH_NOTNULL, the message under the split mask-length not-null key, as a
 * page-level global.
 */
private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_5_reused = false;
try {
_jspx_th_s_text_5.setPageContext(_jspx_page_context);
_jspx_th_s_text_5.setParent(null);
_jspx_th_s_text_5.setName("atic.bis.divert.split.mask.length.not.null");
int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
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
 * Writes CHOOSE_ZONE, the message under the choose-zone key.
 */
private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_6_reused = false;
try {
_jspx_th_s_text_6.setPageContext(_jspx_page_context);
_jspx_th_s_text_6.setParent(null);
_jspx_th_s_text_6.setName("atic.bis.divert.choose.zone");
int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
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
 * Writes SPLIT_IP_SETUP, the message under the split-setup key.
 */
private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_7_reused = false;
try {
_jspx_th_s_text_7.setPageContext(_jspx_page_context);
_jspx_th_s_text_7.setParent(null);
_jspx_th_s_text_7.setName("atic.bis.divert.split.setup");
int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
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
 * Writes SPLITLENGTH_WIDE from the key spelled "maks" as it stands in the resource name.
 */
private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_8_reused = false;
try {
_jspx_th_s_text_8.setPageContext(_jspx_page_context);
_jspx_th_s_text_8.setParent(null);
_jspx_th_s_text_8.setName("atic.bis.divert.split.maks.length.wide");
int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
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
 * Writes IP_BLANK, which toAddDivertTactics alerts when the zoneIpList or ipList grid has no
 * selected row.
 */
private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_9_reused = false;
try {
_jspx_th_s_text_9.setPageContext(_jspx_page_context);
_jspx_th_s_text_9.setParent(null);
_jspx_th_s_text_9.setName("atic.bis.divert.tactics.ip.blank.ip");
int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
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
 * Writes MASK_NOT_SPLIT, the message under the mask no-split key.
 */
private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_10_reused = false;
try {
_jspx_th_s_text_10.setPageContext(_jspx_page_context);
_jspx_th_s_text_10.setParent(null);
_jspx_th_s_text_10.setName("atic.bis.divert.tactics.mask.no.split");
int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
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
 * Writes IP_OVERRUN_LIMIT, the message under the IP overrun-limit key.
 */
private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_11_reused = false;
try {
_jspx_th_s_text_11.setPageContext(_jspx_page_context);
_jspx_th_s_text_11.setParent(null);
_jspx_th_s_text_11.setName("atic.bis.divert.tactics.ip.overrun.limit");
int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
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
 * Writes IP_FIRST_WRONG from a key in the user IP message group rather than the divert group.
 */
private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_12_reused = false;
try {
_jspx_th_s_text_12.setPageContext(_jspx_page_context);
_jspx_th_s_text_12.setParent(null);
_jspx_th_s_text_12.setName("atic.user.sub.ip.first.invalid");
int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
_jspx_th_s_text_12_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
}
return false;
}

/**
 * Writes MASK_WRONG, the message under the invalid mask-number key.
 */
private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_13_reused = false;
try {
_jspx_th_s_text_13.setPageContext(_jspx_page_context);
_jspx_th_s_text_13.setParent(null);
_jspx_th_s_text_13.setName("atic.bis.divert.mask.number.invalid");
int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
_jspx_th_s_text_13_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
}
return false;
}

/**
 * Writes NO_ZONE, the message under the no-zone-selected key.
 */
private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_14_reused = false;
try {
_jspx_th_s_text_14.setPageContext(_jspx_page_context);
_jspx_th_s_text_14.setParent(null);
_jspx_th_s_text_14.setName("atic.bis.divert.noZoneSelected");
int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
_jspx_th_s_text_14_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
}
return false;
}

/**
 * Writes NO_NE, which toAddDivertTactics alerts when the device combo value is the empty string.
 */
private boolean _jspx_meth_s_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_15_reused = false;
try {
_jspx_th_s_text_15.setPageContext(_jspx_page_context);
_jspx_th_s_text_15.setParent(null);
_jspx_th_s_text_15.setName("atic.bis.divert.noDevice");
int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
_jspx_th_s_text_15_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
}
return false;
}

/**
 * Writes IP_NOT_ZONE, the message under the IP-not-in-zone key.
 */
private boolean _jspx_meth_s_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_16_reused = false;
try {
_jspx_th_s_text_16.setPageContext(_jspx_page_context);
_jspx_th_s_text_16.setParent(null);
_jspx_th_s_text_16.setName("atic.bis.divert.ip.not.belong.zone");
int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
_jspx_th_s_text_16_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
}
return false;
}

/**
 * Writes IP_OTHER_ZONE, the message under the IP-in-another-zone key.
 */
private boolean _jspx_meth_s_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_17_reused = false;
try {
_jspx_th_s_text_17.setPageContext(_jspx_page_context);
_jspx_th_s_text_17.setParent(null);
_jspx_th_s_text_17.setName("atic.bis.divert.ip.belong.other");
int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
_jspx_th_s_text_17_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
}
return false;
}

/**
 * Writes MAX_LIST, the message under the policy divert maximum-number key.
 */
private boolean _jspx_meth_s_text_18(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_18_reused = false;
try {
_jspx_th_s_text_18.setPageContext(_jspx_page_context);
_jspx_th_s_text_18.setParent(null);
_jspx_th_s_text_18.setName("com.hs.vsm.secservice.ddos.policy.divert.max.num");
int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_18);
_jspx_th_s_text_18_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
}
return false;
}

/**
 * Writes zone_id from the zoneId property on the value stack. The script sends it with the
 * existence check, the add request and the list refresh, so all three act on the zone the dialog
 * was opened for.
 */
private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
boolean _jspx_th_s_property_1_reused = false;
try {
_jspx_th_s_property_1.setPageContext(_jspx_page_context);
_jspx_th_s_property_1.setParent(null);
_jspx_th_s_property_1.setValue("zoneId");
int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
_jspx_th_s_property_1_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
}
return false;
}

/**
 * Writes SRC_IP_ERROR, which addDivertTactics alerts when LegoTag.isIpv4 rejects the devIpSource
 * field.
 */
private boolean _jspx_meth_s_text_19(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_19_reused = false;
try {
_jspx_th_s_text_19.setPageContext(_jspx_page_context);
_jspx_th_s_text_19.setParent(null);
_jspx_th_s_text_19.setName("atic.bis.divert.tactics.outbound.source.ip.error");
int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_19);
_jspx_th_s_text_19_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
}
return false;
}

/**
 * Writes DES_IP_ERROR, which addDivertTactics alerts when LegoTag.isIpv4 rejects the devIp field.
 */
private boolean _jspx_meth_s_text_20(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_20_reused = false;
try {
_jspx_th_s_text_20.setPageContext(_jspx_page_context);
_jspx_th_s_text_20.setParent(null);
_jspx_th_s_text_20.setName("atic.bis.divert.tactics.outbound.destination.ip.error");
int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_20);
_jspx_th_s_text_20_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
}
return false;
}

/**
 * Writes INFO inside the "repeat" branch of the add request's success callback. There it is a
 * local of that callback, separate from addPort's INFO, even though the same key is used.
 */
private boolean _jspx_meth_s_text_21(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_21_reused = false;
try {
_jspx_th_s_text_21.setPageContext(_jspx_page_context);
_jspx_th_s_text_21.setParent(null);
_jspx_th_s_text_21.setName("com.hs.vsm.secservice.ddos.policy.info");
int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_21);
_jspx_th_s_text_21_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
}
return false;
}

/**
 * Writes repeartStr, the duplicate message alerted after the wait box is hidden when the add
 * request answers "repeat".
 */
private boolean _jspx_meth_s_text_22(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_22_reused = false;
try {
_jspx_th_s_text_22.setPageContext(_jspx_page_context);
_jspx_th_s_text_22.setParent(null);
_jspx_th_s_text_22.setName("atic.bis.divert.outbound.repeat");
int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_22);
_jspx_th_s_text_22_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
}
return false;
}

/**
 * Writes SAME_WRONG for the source branch of addPort, which runs when flag is 1.
 */
private boolean _jspx_meth_s_text_23(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_23_reused = false;
try {
_jspx_th_s_text_23.setPageContext(_jspx_page_context);
_jspx_th_s_text_23.setParent(null);
_jspx_th_s_text_23.setName("atic.bis.divert.sourceport.list.same.wrong");
int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_23);
_jspx_th_s_text_23_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
}
return false;
}

/**
 * Writes PORT_NOT_NULL for the source branch; addPort alerts it when the source port field is
 * empty as the add image is clicked.
 */
private boolean _jspx_meth_s_text_24(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_24_reused = false;
try {
_jspx_th_s_text_24.setPageContext(_jspx_page_context);
_jspx_th_s_text_24.setParent(null);
_jspx_th_s_text_24.setName("atic.bis.divert.sourceport.blank.wrong");
int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_24);
_jspx_th_s_text_24_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
}
return false;
}

/**
 * Writes the first source PORT_COUNT variant. addPort uses this one, because portListLimit is 5
 * and not 1.
 */
private boolean _jspx_meth_s_text_25(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_25_reused = false;
try {
_jspx_th_s_text_25.setPageContext(_jspx_page_context);
_jspx_th_s_text_25.setParent(null);
_jspx_th_s_text_25.setName("atic.bis.divert.sourceport.count.wrong");
int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_25);
_jspx_th_s_text_25_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
}
return false;
}

/**
 * Writes the second source PORT_COUNT variant, into the branch taken only when portListLimit
 * equals 1.
 */
private boolean _jspx_meth_s_text_26(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_26_reused = false;
try {
_jspx_th_s_text_26.setPageContext(_jspx_page_context);
_jspx_th_s_text_26.setParent(null);
_jspx_th_s_text_26.setName("atic.bis.divert.sourceport.count.error");
int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_26);
_jspx_th_s_text_26_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
}
return false;
}

/**
 * Writes wrong_format for source ports, shown when validatePort does not return true. validatePort
 * itself reads the same key through s_text_58.
 */
private boolean _jspx_meth_s_text_27(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_27_reused = false;
try {
_jspx_th_s_text_27.setPageContext(_jspx_page_context);
_jspx_th_s_text_27.setParent(null);
_jspx_th_s_text_27.setName("atic.bis.divert.sourceport.wrong.format");
int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_27);
_jspx_th_s_text_27_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
}
return false;
}

/**
 * Writes wrong_info for the source branch of addPort.
 */
private boolean _jspx_meth_s_text_28(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_28_reused = false;
try {
_jspx_th_s_text_28.setPageContext(_jspx_page_context);
_jspx_th_s_text_28.setParent(null);
_jspx_th_s_text_28.setName("atic.bis.divert.sourceport.wrong");
int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
if (_jspx_th_s_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_28);
_jspx_th_s_text_28_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28, _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
}
return false;
}

/**
 * Writes SAME_WRONG for the destination branch of addPort, which runs for any flag other than 1.
 */
private boolean _jspx_meth_s_text_29(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_29 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_29_reused = false;
try {
_jspx_th_s_text_29.setPageContext(_jspx_page_context);
_jspx_th_s_text_29.setParent(null);
_jspx_th_s_text_29.setName("atic.bis.divert.destinationport.list.same.wrong");
int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
if (_jspx_th_s_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_29);
_jspx_th_s_text_29_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29, _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
}
return false;
}

/**
 * Writes PORT_NOT_NULL for destination ports; it is alerted when portFieldId is empty as its add
 * image is clicked.
 */
private boolean _jspx_meth_s_text_30(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_30 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_30_reused = false;
try {
_jspx_th_s_text_30.setPageContext(_jspx_page_context);
_jspx_th_s_text_30.setParent(null);
_jspx_th_s_text_30.setName("atic.bis.divert.destinationport.blank.wrong");
int _jspx_eval_s_text_30 = _jspx_th_s_text_30.doStartTag();
if (_jspx_th_s_text_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_30);
_jspx_th_s_text_30_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_30, _jsp_getInstanceManager(), _jspx_th_s_text_30_reused);
}
return false;
}

/**
 * Writes the first destination PORT_COUNT variant, the one chosen because 1 != 5.
 */
private boolean _jspx_meth_s_text_31(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_31 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_31_reused = false;
try {
_jspx_th_s_text_31.setPageContext(_jspx_page_context);
_jspx_th_s_text_31.setParent(null);
_jspx_th_s_text_31.setName("atic.bis.divert.destinationport.count.wrong");
int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
if (_jspx_th_s_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_31);
_jspx_th_s_text_31_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31, _jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
}
return false;
}

/**
 * Writes the second destination PORT_COUNT variant, which is assigned only if portListLimit were
 * 1.
 */
private boolean _jspx_meth_s_text_32(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_32 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_32_reused = false;
try {
_jspx_th_s_text_32.setPageContext(_jspx_page_context);
_jspx_th_s_text_32.setParent(null);
_jspx_th_s_text_32.setName("atic.bis.divert.destinationport.count.error");
int _jspx_eval_s_text_32 = _jspx_th_s_text_32.doStartTag();
if (_jspx_th_s_text_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_32);
_jspx_th_s_text_32_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_32, _jsp_getInstanceManager(), _jspx_th_s_text_32_reused);
}
return false;
}

/**
 * Writes wrong_format for destination ports. s_text_59 later reads the same key for validatePort's
 * own text.
 */
private boolean _jspx_meth_s_text_33(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_33 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_33_reused = false;
try {
_jspx_th_s_text_33.setPageContext(_jspx_page_context);
_jspx_th_s_text_33.setParent(null);
_jspx_th_s_text_33.setName("atic.bis.divert.destinationport.wrong.format");
int _jspx_eval_s_text_33 = _jspx_th_s_text_33.doStartTag();
if (_jspx_th_s_text_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_33);
_jspx_th_s_text_33_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_33, _jsp_getInstanceManager(), _jspx_th_s_text_33_reused);
}
return false;
}

/**
 * Writes wrong_info for the destination branch of addPort.
 */
private boolean _jspx_meth_s_text_34(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_34 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_34_reused = false;
try {
_jspx_th_s_text_34.setPageContext(_jspx_page_context);
_jspx_th_s_text_34.setParent(null);
_jspx_th_s_text_34.setName("atic.bis.divert.destinationport.wrong");
int _jspx_eval_s_text_34 = _jspx_th_s_text_34.doStartTag();
if (_jspx_th_s_text_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_34);
_jspx_th_s_text_34_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_34, _jsp_getInstanceManager(), _jspx_th_s_text_34_reused);
}
return false;
}

/**
 * Writes addPort's INFO title, shared by both branches and used for the empty-field and format
 * alerts.
 */
private boolean _jspx_meth_s_text_35(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_35 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_35_reused = false;
try {
_jspx_th_s_text_35.setPageContext(_jspx_page_context);
_jspx_th_s_text_35.setParent(null);
_jspx_th_s_text_35.setName("com.hs.vsm.secservice.ddos.policy.info");
int _jspx_eval_s_text_35 = _jspx_th_s_text_35.doStartTag();
if (_jspx_th_s_text_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_35);
_jspx_th_s_text_35_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_35, _jsp_getInstanceManager(), _jspx_th_s_text_35_reused);
}
return false;
}

/**
 * Writes addPort's local TIP_INFO, which titles the count alert and, inside that function, hides
 * the page-level variable of the same name.
 */
private boolean _jspx_meth_s_text_36(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_36 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_36_reused = false;
try {
_jspx_th_s_text_36.setPageContext(_jspx_page_context);
_jspx_th_s_text_36.setParent(null);
_jspx_th_s_text_36.setName("com.hs.vsm.secservice.ddos.policy.info");
int _jspx_eval_s_text_36 = _jspx_th_s_text_36.doStartTag();
if (_jspx_th_s_text_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_36);
_jspx_th_s_text_36_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_36, _jsp_getInstanceManager(), _jspx_th_s_text_36_reused);
}
return false;
}

/**
 * Writes picUrl, the delete icon placed in rows that addPort adds, so that new rows match those
 * drawn by the grid's operate column.
 */
private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
boolean _jspx_th_s_url_1_reused = false;
try {
_jspx_th_s_url_1.setPageContext(_jspx_page_context);
_jspx_th_s_url_1.setParent(null);
_jspx_th_s_url_1.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
_jspx_th_s_url_1.setIncludeParams("none");
int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_url_includeParams_nobody.reuse(_jspx_th_s_url_1);
_jspx_th_s_url_1_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
}
return false;
}

/**
 * Writes Url, the title text on the delete icon of rows added in the browser.
 */
private boolean _jspx_meth_s_text_37(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_37 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_37_reused = false;
try {
_jspx_th_s_text_37.setPageContext(_jspx_page_context);
_jspx_th_s_text_37.setParent(null);
_jspx_th_s_text_37.setName("atic.bis.divert.delete");
int _jspx_eval_s_text_37 = _jspx_th_s_text_37.doStartTag();
if (_jspx_th_s_text_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_37);
_jspx_th_s_text_37_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_37, _jsp_getInstanceManager(), _jspx_th_s_text_37_reused);
}
return false;
}

/**
 * Writes the src of the external divert list script. This URL tag sets only value, so it draws
 * from the pool kept for that attribute set rather than from the includeParams pool.
 */
private boolean _jspx_meth_s_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
boolean _jspx_th_s_url_2_reused = false;
try {
_jspx_th_s_url_2.setPageContext(_jspx_page_context);
_jspx_th_s_url_2.setParent(null);
_jspx_th_s_url_2.setValue("/vsm/atic/resource/libs/bis/divert/outTactics/addDivertTacticsList.js");
int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_2);
_jspx_th_s_url_2_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
}
return false;
}

/**
 * Renders the window tag around the body. Its body holds the form and the button area, written by
 * two nested helpers that receive this handler as their parent.
 */
private boolean _jspx_meth_l_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.WindowTag _jspx_th_l_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_l_window.get(com.hs.lego.ui.tag.WindowTag.class);
boolean _jspx_th_l_window_0_reused = false;
try {
_jspx_th_l_window_0.setPageContext(_jspx_page_context);
_jspx_th_l_window_0.setParent(null);
int _jspx_eval_l_window_0 = _jspx_th_l_window_0.doStartTag();
// SKIP_BODY leaves the body out entirely and goes straight to doEndTag.
if (_jspx_eval_l_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
// Any start result other than EVAL_BODY_INCLUDE asks for buffered body content. pushBody swaps out
// for a BodyContent writer that the tag reads later, and doInitBody runs before the first pass.
// With EVAL_BODY_INCLUDE, the body goes straight to the enclosing writer.
if (_jspx_eval_l_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_window_0.doInitBody();
}
// The body is written at least once and repeated whenever doAfterBody returns EVAL_BODY_AGAIN. A
// nested helper that returns true ends the whole page from inside the loop, and the finally block
// still releases this handler.
do {
out.write("\n\t\t\t");
if (_jspx_meth_l_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_window_0, _jspx_page_context))
return true;
out.write("\n\t\t\t");
if (_jspx_meth_l_buttonArea_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_window_0, _jspx_page_context))
return true;
out.write("\n\t\t");
int evalDoAfterBody = _jspx_th_l_window_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
// popBody pairs with the earlier pushBody so that out points again at the enclosing writer.
// Without it, everything written after the window would go into this tag's buffer.
if (_jspx_eval_l_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
// The window's end runs after its body, so a SKIP_PAGE here stops the page before the closing body
// and the second script are written.
if (_jspx_th_l_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_window.reuse(_jspx_th_l_window_0);
_jspx_th_l_window_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_window_0, _jsp_getInstanceManager(), _jspx_th_l_window_0_reused);
}
return false;
}

/**
 * Renders the form. Its name and id are outboundDivertTacticsForm, the id that addDivertTactics
 * looks up to validate and submit, and initial focus goes to add_divert_deviceId. Its body writes
 * the hidden token, then a table with rows for protocol, source IP and port, the source grid,
 * destination IP and port, the destination grid, and the action with its threshold and next-hop
 * cells. The body loop follows the window's pattern.
 */
private boolean _jspx_meth_l_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.FormTag _jspx_th_l_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_l_form_name_id_focus.get(com.hs.lego.ui.tag.FormTag.class);
boolean _jspx_th_l_form_0_reused = false;
try {
_jspx_th_l_form_0.setPageContext(_jspx_page_context);
_jspx_th_l_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_window_0);
_jspx_th_l_form_0.setName("outboundDivertTacticsForm");
_jspx_th_l_form_0.setId("outboundDivertTacticsForm");
_jspx_th_l_form_0.setFocus("add_divert_deviceId");
int _jspx_eval_l_form_0 = _jspx_th_l_form_0.doStartTag();
if (_jspx_eval_l_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_form_0.doInitBody();
}
do {
out.write("\n\t\t\t\t");
if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
// The layout uses nested tables, and each row pairs a label cell with a component cell.
out.write("\n\t\t\t\t<table  class=\"tag-form-table\" width=\"100%\" >\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t<table>\n\t\t\t\t\t\t\t\t<tr>\n                                    <th width=\"15%\"  class=\"t-f-label\">\n                                        ");
if (_jspx_meth_s_text_38((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n                                        ");
if (_jspx_meth_s_text_39((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n                                    </th>\n                                    <td class=\"t-f-comp\" width=\"40%\">\n\t                                    ");
if (_jspx_meth_l_combBox_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\t\n                                    </td>\n                                </tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_40((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_41((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_l_ipv6_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_42((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_43((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n                                         ");
if (_jspx_meth_l_textField_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
// The hint "(1-65535)" follows the field. The add image's click calls addPort(1), so flag 1
// throughout the script means the source port field and grid.
out.write("(1-65535)\n\t\t\t\t\t\t\t\t\t\t\t<img style=\"margin-left:10px\" id=\"portListAddButton\" title=\"");
if (_jspx_meth_s_text_44((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\"\n\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
if (_jspx_meth_s_url_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\" onclick=\"addPort(1)\"/>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td  colspan=\"2\" class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td colspan=\"2\" style='");
// The portListDisplay property is written into the style attribute of the cell holding the grid,
// so its value is CSS that applies to the grid's container.
if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("' valign=\"top\">\n\t\t\t\t\t\t\t\t\t\t<div style=\"width: 280px;padding-left: 20px;\">\n\t\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_l_grid_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_46((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_47((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_l_ipv6_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_48((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_49((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n                                         ");
if (_jspx_meth_l_textField_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("(1-65535)\n\t\t\t\t\t\t\t\t\t\t\t<img style=\"margin-left:10px\" id=\"portListAddButton\" title=\"");
if (_jspx_meth_s_text_50((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\"\n\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
if (_jspx_meth_s_url_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
// The destination add image calls addPort(2), which binds it to portFieldId and the PortTableId
// grid.
out.write("\" onclick=\"addPort(2)\"/>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td  colspan=\"2\" class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td colspan=\"2\" style='");
if (_jspx_meth_s_property_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("' valign=\"top\">\n\t\t\t\t\t\t\t\t\t\t<div style=\"width: 280px;padding-left: 20px;\">\n\t\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_l_grid_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr height=\"35\" >\n                                    <td width=\"15%\"  class=\"t-f-label\" id =outboundAction>\n                                        ");
// The action row carries the action combo, then four cells that start hidden and that
// selectOutboundAction shows in label-field pairs.
if (_jspx_meth_s_text_52((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n                                        ");
if (_jspx_meth_s_text_53((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n                                    </td>\n                                    <td class=\"t-f-comp\" id =>\n                                        ");
if (_jspx_meth_l_combBox_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
// IdThreshold and IdThresholdNumber pair up for action 2, and IdRedirection and
// IdRedirectionNexthop for action 3. The ids must stay in step with the script's getElementById
// calls.
out.write("\n                                    </td>\n                                    <td class=\"t-f-label\" id =\"IdThreshold\" style=\"display:none\">\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_54((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("(Mbps)\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_55((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\"  id=\"IdThresholdNumber\" style=\"display:none\">\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_l_numberField_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
// "(1-1000)" repeats the number field's minimum and maximum values.
out.write("(1-1000)\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\" id =\"IdRedirection\" style=\"display:none\">\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_56((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_text_57((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\"  id=\"IdRedirectionNexthop\" style=\"display:none\">\n\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_l_ipField_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_form_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t</td>\n                                </tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t");
// The form's body loop ends here.
int evalDoAfterBody = _jspx_th_l_form_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_form_name_id_focus.reuse(_jspx_th_l_form_0);
_jspx_th_l_form_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_form_0, _jsp_getInstanceManager(), _jspx_th_l_form_0_reused);
}
return false;
}

/**
 * Writes a hidden submitToken field with id divertSubmitToken inside the form, so it is posted
 * with the add request's form fields. With no value attribute set, the Struts hidden tag takes its
 * value from the property of the same name.
 */
private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
boolean _jspx_th_s_hidden_0_reused = false;
try {
_jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
_jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_hidden_0.setName("submitToken");
_jspx_th_s_hidden_0.setId("divertSubmitToken");
int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
_jspx_th_s_hidden_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
}
return false;
}

/**
 * Writes the protocol label. Its parent is the form handler, because the tag sits inside the
 * form's body.
 */
private boolean _jspx_meth_s_text_38(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_38 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_38_reused = false;
try {
_jspx_th_s_text_38.setPageContext(_jspx_page_context);
_jspx_th_s_text_38.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_38.setName("com.hs.vsm.secservice.ddos.blacklist.protocol");
int _jspx_eval_s_text_38 = _jspx_th_s_text_38.doStartTag();
if (_jspx_th_s_text_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_38);
_jspx_th_s_text_38_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_38, _jsp_getInstanceManager(), _jspx_th_s_text_38_reused);
}
return false;
}

/**
 * Writes the colon after the protocol label, from the policy colon key.
 */
private boolean _jspx_meth_s_text_39(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_39 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_39_reused = false;
try {
_jspx_th_s_text_39.setPageContext(_jspx_page_context);
_jspx_th_s_text_39.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_39.setName("com.hs.vsm.secservice.ddos.policy.colon");
int _jspx_eval_s_text_39 = _jspx_th_s_text_39.doStartTag();
if (_jspx_th_s_text_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_39);
_jspx_th_s_text_39_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_39, _jsp_getInstanceManager(), _jspx_th_s_text_39_reused);
}
return false;
}

/**
 * Renders the read-only, required protocol combo combProtocol, with options from
 * outBoundProtocalList. displayField is value and valueField is label, so each entry's value is
 * shown and its label is submitted under outboundDivertTacticsForm.protocol. The initial text and
 * value come from combProtocolLabel and comProtoclValue, and an empty oncmbselect attaches no
 * handler. The body loop writes only whitespace.
 */
private boolean _jspx_meth_l_combBox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_l_combBox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_l_combBox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
boolean _jspx_th_l_combBox_0_reused = false;
try {
_jspx_th_l_combBox_0.setPageContext(_jspx_page_context);
_jspx_th_l_combBox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_l_combBox_0.setId("combProtocol");
_jspx_th_l_combBox_0.setSimpleData("outBoundProtocalList");
_jspx_th_l_combBox_0.setRequired("true");
_jspx_th_l_combBox_0.setReadonly("true");
_jspx_th_l_combBox_0.setDisplayField("value");
_jspx_th_l_combBox_0.setValueField("label");
_jspx_th_l_combBox_0.setCombName("outboundDivertTacticsForm.protocol");
_jspx_th_l_combBox_0.setName("combProtocolLabel");
_jspx_th_l_combBox_0.setValue("%{combProtocolLabel}");
_jspx_th_l_combBox_0.setCombValue("%{comProtoclValue}");
_jspx_th_l_combBox_0.setOncmbselect("");
int _jspx_eval_l_combBox_0 = _jspx_th_l_combBox_0.doStartTag();
if (_jspx_eval_l_combBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_combBox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_combBox_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_combBox_0.doInitBody();
}
do {
out.write("\n                                         ");
int evalDoAfterBody = _jspx_th_l_combBox_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_combBox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_combBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_combBox.reuse(_jspx_th_l_combBox_0);
_jspx_th_l_combBox_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_combBox_0, _jsp_getInstanceManager(), _jspx_th_l_combBox_0_reused);
}
return false;
}

/**
 * Writes the source IP label.
 */
private boolean _jspx_meth_s_text_40(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_40 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_40_reused = false;
try {
_jspx_th_s_text_40.setPageContext(_jspx_page_context);
_jspx_th_s_text_40.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_40.setName("atic.bis.divert.outbound.source.ip");
int _jspx_eval_s_text_40 = _jspx_th_s_text_40.doStartTag();
if (_jspx_th_s_text_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_40);
_jspx_th_s_text_40_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_40, _jsp_getInstanceManager(), _jspx_th_s_text_40_reused);
}
return false;
}

/**
 * Writes the colon after the source IP label, from the shared punctuation key.
 */
private boolean _jspx_meth_s_text_41(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_41 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_41_reused = false;
try {
_jspx_th_s_text_41.setPageContext(_jspx_page_context);
_jspx_th_s_text_41.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_41.setName("atic.public.punctuation.colon");
int _jspx_eval_s_text_41 = _jspx_th_s_text_41.doStartTag();
if (_jspx_th_s_text_41.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_41);
_jspx_th_s_text_41_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_41, _jsp_getInstanceManager(), _jspx_th_s_text_41_reused);
}
return false;
}

/**
 * Renders the required source IP field devIpSource, bound to outboundDivertTacticsForm.sourceIp
 * and starting empty. Its blank, range and pattern messages for IPv4 and IPv6 are looked up
 * through getText. Before submitting, the script separately requires IPv4 through LegoTag.isIpv4.
 */
private boolean _jspx_meth_l_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.Ipv6Tag _jspx_th_l_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_l_ipv6.get(com.hs.lego.ui.tag.Ipv6Tag.class);
boolean _jspx_th_l_ipv6_0_reused = false;
try {
_jspx_th_l_ipv6_0.setPageContext(_jspx_page_context);
_jspx_th_l_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_l_ipv6_0.setId("devIpSource");
_jspx_th_l_ipv6_0.setName("outboundDivertTacticsForm.sourceIp");
_jspx_th_l_ipv6_0.setRequired("true");
_jspx_th_l_ipv6_0.setNumErrText("%{getText('lego.lab.discovery.ver.ipError')}");
_jspx_th_l_ipv6_0.setBlankText("%{getText('vsm.secne.ddos.add.device.ip.notnull')}");
_jspx_th_l_ipv6_0.setRegexV4Text("%{getText('atic.user.ip.number.invalid')}");
_jspx_th_l_ipv6_0.setRegexV6Text("%{getText('atic.user.ip.number.invalid')}");
_jspx_th_l_ipv6_0.setValue("");
int _jspx_eval_l_ipv6_0 = _jspx_th_l_ipv6_0.doStartTag();
if (_jspx_eval_l_ipv6_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_ipv6_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_ipv6_0.doInitBody();
}
do {
out.write("\n\t\t\t                            ");
int evalDoAfterBody = _jspx_th_l_ipv6_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_ipv6.reuse(_jspx_th_l_ipv6_0);
_jspx_th_l_ipv6_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_ipv6_0, _jsp_getInstanceManager(), _jspx_th_l_ipv6_0_reused);
}
return false;
}

/**
 * Writes the source port label.
 */
private boolean _jspx_meth_s_text_42(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_42 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_42_reused = false;
try {
_jspx_th_s_text_42.setPageContext(_jspx_page_context);
_jspx_th_s_text_42.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_42.setName("atic.bis.divert.outbound.source.port");
int _jspx_eval_s_text_42 = _jspx_th_s_text_42.doStartTag();
if (_jspx_th_s_text_42.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_42);
_jspx_th_s_text_42_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_42, _jsp_getInstanceManager(), _jspx_th_s_text_42_reused);
}
return false;
}

/**
 * Writes the colon after the source port label.
 */
private boolean _jspx_meth_s_text_43(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_43 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_43_reused = false;
try {
_jspx_th_s_text_43.setPageContext(_jspx_page_context);
_jspx_th_s_text_43.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_43.setName("atic.public.punctuation.colon");
int _jspx_eval_s_text_43 = _jspx_th_s_text_43.doStartTag();
if (_jspx_th_s_text_43.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_43);
_jspx_th_s_text_43_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_43, _jsp_getInstanceManager(), _jspx_th_s_text_43_reused);
}
return false;
}

/**
 * Renders the source port entry field. maxlength 11 fits exactly the longest accepted range, since
 * "65535~65535" is 5+1+5 characters. The field is not required, and its validator calls
 * validatePort(this,1). The sourcePortList sent with the add request is built from the grid rows,
 * not from this field.
 */
private boolean _jspx_meth_l_textField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.TextFieldTag _jspx_th_l_textField_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_l_textField.get(com.hs.lego.ui.tag.TextFieldTag.class);
boolean _jspx_th_l_textField_0_reused = false;
try {
_jspx_th_l_textField_0.setPageContext(_jspx_page_context);
_jspx_th_l_textField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_l_textField_0.setId("sourcePortFieldId");
_jspx_th_l_textField_0.setName("sourcePortFieldId");
_jspx_th_l_textField_0.setMaxlength("11");
_jspx_th_l_textField_0.setValidator("validatePort(this,1)");
_jspx_th_l_textField_0.setRequired("false");
_jspx_th_l_textField_0.setRegexText("%{getText('atic.bis.divert.sourceport.wrong.format')}");
_jspx_th_l_textField_0.setBlankText("%{getText('atic.bis.divert.sourceport.blank.wrong')}");
_jspx_th_l_textField_0.setReadonly("false");
_jspx_th_l_textField_0.setDisabled("false");
int _jspx_eval_l_textField_0 = _jspx_th_l_textField_0.doStartTag();
if (_jspx_th_l_textField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_l_textField.reuse(_jspx_th_l_textField_0);
_jspx_th_l_textField_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_textField_0, _jsp_getInstanceManager(), _jspx_th_l_textField_0_reused);
}
return false;
}

/**
 * Writes the tooltip of the source add image.
 */
private boolean _jspx_meth_s_text_44(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_44 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_44_reused = false;
try {
_jspx_th_s_text_44.setPageContext(_jspx_page_context);
_jspx_th_s_text_44.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_44.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.add");
int _jspx_eval_s_text_44 = _jspx_th_s_text_44.doStartTag();
if (_jspx_th_s_text_44.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_44);
_jspx_th_s_text_44_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_44, _jsp_getInstanceManager(), _jspx_th_s_text_44_reused);
}
return false;
}

/**
 * Writes the source add image's src, with request parameters excluded.
 */
private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
boolean _jspx_th_s_url_3_reused = false;
try {
_jspx_th_s_url_3.setPageContext(_jspx_page_context);
_jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_url_3.setValue("/vsm/policy/resource/skins/images/create.gif");
_jspx_th_s_url_3.setIncludeParams("none");
int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_url_includeParams_nobody.reuse(_jspx_th_s_url_3);
_jspx_th_s_url_3_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
}
return false;
}

/**
 * Writes portListDisplay into the source grid cell's style attribute.
 */
private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
boolean _jspx_th_s_property_2_reused = false;
try {
_jspx_th_s_property_2.setPageContext(_jspx_page_context);
_jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_property_2.setValue("portListDisplay");
int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
_jspx_th_s_property_2_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
}
return false;
}

/**
 * Renders the source port grid sourcePortTableId, filled from the sourcePortList property when the
 * page opens. addPort and deletePort change its rows in the browser afterwards, and
 * addDivertTactics reads them all back when submitting.
 */
private boolean _jspx_meth_l_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.tags.tag.GridTag _jspx_th_l_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_l_grid_list_id.get(com.hs.lego.tags.tag.GridTag.class);
boolean _jspx_th_l_grid_0_reused = false;
try {
_jspx_th_l_grid_0.setPageContext(_jspx_page_context);
_jspx_th_l_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_l_grid_0.setId("sourcePortTableId");
_jspx_th_l_grid_0.setList("sourcePortList");
int _jspx_eval_l_grid_0 = _jspx_th_l_grid_0.doStartTag();
if (_jspx_eval_l_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_grid_0.doInitBody();
}
do {
out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_l_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_grid_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_l_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_grid_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
int evalDoAfterBody = _jspx_th_l_grid_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_grid_list_id.reuse(_jspx_th_l_grid_0);
_jspx_th_l_grid_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_grid_0, _jsp_getInstanceManager(), _jspx_th_l_grid_0_reused);
}
return false;
}

/**
 * This is the port column. Its name "port" is the key LegoTag.getGridAllData exposes on each row,
 * which addDivertTactics and deletePort read. Its value %{port} is evaluated for each list entry,
 * and its header is the source port text.
 */
private boolean _jspx_meth_l_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.tags.tag.ColumnTag _jspx_th_l_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_column_value_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
boolean _jspx_th_l_column_0_reused = false;
try {
_jspx_th_l_column_0.setPageContext(_jspx_page_context);
_jspx_th_l_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
_jspx_th_l_column_0.setName("port");
_jspx_th_l_column_0.setValue("%{port}");
_jspx_th_l_column_0.setHead("%{getText('atic.bis.divert.outbound.source.port')}");
int _jspx_eval_l_column_0 = _jspx_th_l_column_0.doStartTag();
if (_jspx_eval_l_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_column_0.doInitBody();
}
do {
out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_column_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
int evalDoAfterBody = _jspx_th_l_column_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_column_value_name_head.reuse(_jspx_th_l_column_0);
_jspx_th_l_column_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_column_0, _jsp_getInstanceManager(), _jspx_th_l_column_0_reused);
}
return false;
}

/**
 * Writes the port column's body from the sourcePortTableId property on the value stack.
 */
private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_l_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
boolean _jspx_th_s_property_3_reused = false;
try {
_jspx_th_s_property_3.setPageContext(_jspx_page_context);
_jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_0);
_jspx_th_s_property_3.setValue("sourcePortTableId");
int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
_jspx_th_s_property_3_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
}
return false;
}

/**
 * This is the operate column. Its body is a delete link that calls deletePort with flag 1, so
 * deletion works on the source grid.
 */
private boolean _jspx_meth_l_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.tags.tag.ColumnTag _jspx_th_l_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_column_head.get(com.hs.lego.tags.tag.ColumnTag.class);
boolean _jspx_th_l_column_1_reused = false;
try {
_jspx_th_l_column_1.setPageContext(_jspx_page_context);
_jspx_th_l_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
_jspx_th_l_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.operate')}");
int _jspx_eval_l_column_1 = _jspx_th_l_column_1.doStartTag();
if (_jspx_eval_l_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_column_1.doInitBody();
}
do {
out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:deletePort('");
if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_column_1, _jspx_page_context))
return true;
out.write("',1)\"><img\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ttitle='");
if (_jspx_meth_s_text_45((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_column_1, _jspx_page_context))
return true;
out.write("'\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
if (_jspx_meth_s_url_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_column_1, _jspx_page_context))
return true;
out.write(" \" />\n\t\t\t\t\t\t\t\t\t\t\t\t\t</a>&nbsp;");
int evalDoAfterBody = _jspx_th_l_column_1.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_column_head.reuse(_jspx_th_l_column_1);
_jspx_th_l_column_1_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_column_1, _jsp_getInstanceManager(), _jspx_th_l_column_1_reused);
}
return false;
}

/**
 * Writes deletePort's first argument, taken from the sourcePortTableId property and placed between
 * single quotes in the href.
 */
private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_l_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
boolean _jspx_th_s_property_4_reused = false;
try {
_jspx_th_s_property_4.setPageContext(_jspx_page_context);
_jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_1);
_jspx_th_s_property_4.setValue("sourcePortTableId");
int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
_jspx_th_s_property_4_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
}
return false;
}

/**
 * Writes the delete link's title for source rows.
 */
private boolean _jspx_meth_s_text_45(javax.servlet.jsp.tagext.JspTag _jspx_th_l_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_45 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_45_reused = false;
try {
_jspx_th_s_text_45.setPageContext(_jspx_page_context);
_jspx_th_s_text_45.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_1);
_jspx_th_s_text_45.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
int _jspx_eval_s_text_45 = _jspx_th_s_text_45.doStartTag();
if (_jspx_th_s_text_45.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_45);
_jspx_th_s_text_45_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_45, _jsp_getInstanceManager(), _jspx_th_s_text_45_reused);
}
return false;
}

/**
 * Writes the delete icon's src for source rows, the same image that picUrl gives to rows added in
 * the browser.
 */
private boolean _jspx_meth_s_url_4(javax.servlet.jsp.tagext.JspTag _jspx_th_l_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
boolean _jspx_th_s_url_4_reused = false;
try {
_jspx_th_s_url_4.setPageContext(_jspx_page_context);
_jspx_th_s_url_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_1);
_jspx_th_s_url_4.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
_jspx_th_s_url_4.setIncludeParams("none");
int _jspx_eval_s_url_4 = _jspx_th_s_url_4.doStartTag();
if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_url_includeParams_nobody.reuse(_jspx_th_s_url_4);
_jspx_th_s_url_4_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
}
return false;
}

/**
 * Writes the destination IP label.
 */
private boolean _jspx_meth_s_text_46(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_46 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_46_reused = false;
try {
_jspx_th_s_text_46.setPageContext(_jspx_page_context);
_jspx_th_s_text_46.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_46.setName("atic.bis.divert.outbound.destination.ip");
int _jspx_eval_s_text_46 = _jspx_th_s_text_46.doStartTag();
if (_jspx_th_s_text_46.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_46);
_jspx_th_s_text_46_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_46, _jsp_getInstanceManager(), _jspx_th_s_text_46_reused);
}
return false;
}

/**
 * Writes the colon after the destination IP label.
 */
private boolean _jspx_meth_s_text_47(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_47 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_47_reused = false;
try {
_jspx_th_s_text_47.setPageContext(_jspx_page_context);
_jspx_th_s_text_47.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_47.setName("atic.public.punctuation.colon");
int _jspx_eval_s_text_47 = _jspx_th_s_text_47.doStartTag();
if (_jspx_th_s_text_47.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_47);
_jspx_th_s_text_47_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_47, _jsp_getInstanceManager(), _jspx_th_s_text_47_reused);
}
return false;
}

/**
 * Renders the destination IP field devIp, bound to outboundDivertTacticsForm.desIp. Unlike the
 * source field it is not required, so an empty destination passes the tag's own validation.
 */
private boolean _jspx_meth_l_ipv6_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.Ipv6Tag _jspx_th_l_ipv6_1 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_l_ipv6.get(com.hs.lego.ui.tag.Ipv6Tag.class);
boolean _jspx_th_l_ipv6_1_reused = false;
try {
_jspx_th_l_ipv6_1.setPageContext(_jspx_page_context);
_jspx_th_l_ipv6_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_l_ipv6_1.setId("devIp");
_jspx_th_l_ipv6_1.setName("outboundDivertTacticsForm.desIp");
_jspx_th_l_ipv6_1.setRequired("false");
_jspx_th_l_ipv6_1.setNumErrText("%{getText('lego.lab.discovery.ver.ipError')}");
_jspx_th_l_ipv6_1.setBlankText("%{getText('vsm.secne.ddos.add.device.ip.notnull')}");
_jspx_th_l_ipv6_1.setRegexV4Text("%{getText('atic.user.ip.number.invalid')}");
_jspx_th_l_ipv6_1.setRegexV6Text("%{getText('atic.user.ip.number.invalid')}");
_jspx_th_l_ipv6_1.setValue("");
int _jspx_eval_l_ipv6_1 = _jspx_th_l_ipv6_1.doStartTag();
if (_jspx_eval_l_ipv6_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_ipv6_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_ipv6_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_ipv6_1.doInitBody();
}
do {
out.write("\n\t\t\t                            ");
int evalDoAfterBody = _jspx_th_l_ipv6_1.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_ipv6_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_ipv6_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_ipv6.reuse(_jspx_th_l_ipv6_1);
_jspx_th_l_ipv6_1_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_ipv6_1, _jsp_getInstanceManager(), _jspx_th_l_ipv6_1_reused);
}
return false;
}

/**
 * Writes the destination port label.
 */
private boolean _jspx_meth_s_text_48(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_48 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_48_reused = false;
try {
_jspx_th_s_text_48.setPageContext(_jspx_page_context);
_jspx_th_s_text_48.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_48.setName("atic.bis.divert.outbound.destination.port");
int _jspx_eval_s_text_48 = _jspx_th_s_text_48.doStartTag();
if (_jspx_th_s_text_48.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_48);
_jspx_th_s_text_48_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_48, _jsp_getInstanceManager(), _jspx_th_s_text_48_reused);
}
return false;
}

/**
 * Writes the colon after the destination port label.
 */
private boolean _jspx_meth_s_text_49(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_49 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_49_reused = false;
try {
_jspx_th_s_text_49.setPageContext(_jspx_page_context);
_jspx_th_s_text_49.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_49.setName("atic.public.punctuation.colon");
int _jspx_eval_s_text_49 = _jspx_th_s_text_49.doStartTag();
if (_jspx_th_s_text_49.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_49);
_jspx_th_s_text_49_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_49, _jsp_getInstanceManager(), _jspx_th_s_text_49_reused);
}
return false;
}

/**
 * Renders the destination port entry field. It uses the same 11-character limit for "65535~65535",
 * and its validator calls validatePort(this,2) so destination messages are used. The grid rows,
 * not this field, make up desPortList.
 */
private boolean _jspx_meth_l_textField_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.TextFieldTag _jspx_th_l_textField_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_l_textField.get(com.hs.lego.ui.tag.TextFieldTag.class);
boolean _jspx_th_l_textField_1_reused = false;
try {
_jspx_th_l_textField_1.setPageContext(_jspx_page_context);
_jspx_th_l_textField_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_l_textField_1.setId("portFieldId");
_jspx_th_l_textField_1.setName("portFieldId");
_jspx_th_l_textField_1.setMaxlength("11");
_jspx_th_l_textField_1.setValidator("validatePort(this,2)");
_jspx_th_l_textField_1.setRequired("false");
_jspx_th_l_textField_1.setRegexText("%{getText('atic.bis.divert.destinationport.wrong.format')}");
_jspx_th_l_textField_1.setBlankText("%{getText('atic.bis.divert.destinationport.blank.wrong')}");
_jspx_th_l_textField_1.setReadonly("false");
_jspx_th_l_textField_1.setDisabled("false");
int _jspx_eval_l_textField_1 = _jspx_th_l_textField_1.doStartTag();
if (_jspx_th_l_textField_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_l_textField.reuse(_jspx_th_l_textField_1);
_jspx_th_l_textField_1_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_textField_1, _jsp_getInstanceManager(), _jspx_th_l_textField_1_reused);
}
return false;
}

/**
 * Writes the tooltip of the destination add image.
 */
private boolean _jspx_meth_s_text_50(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_50 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_50_reused = false;
try {
_jspx_th_s_text_50.setPageContext(_jspx_page_context);
_jspx_th_s_text_50.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_50.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.add");
int _jspx_eval_s_text_50 = _jspx_th_s_text_50.doStartTag();
if (_jspx_th_s_text_50.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_50);
_jspx_th_s_text_50_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_50, _jsp_getInstanceManager(), _jspx_th_s_text_50_reused);
}
return false;
}

/**
 * Writes the destination add image's src.
 */
private boolean _jspx_meth_s_url_5(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
boolean _jspx_th_s_url_5_reused = false;
try {
_jspx_th_s_url_5.setPageContext(_jspx_page_context);
_jspx_th_s_url_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_url_5.setValue("/vsm/policy/resource/skins/images/create.gif");
_jspx_th_s_url_5.setIncludeParams("none");
int _jspx_eval_s_url_5 = _jspx_th_s_url_5.doStartTag();
if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_url_includeParams_nobody.reuse(_jspx_th_s_url_5);
_jspx_th_s_url_5_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
}
return false;
}

/**
 * Writes portListDisplay into the destination grid cell's style attribute, so both grids share one
 * display setting.
 */
private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
boolean _jspx_th_s_property_5_reused = false;
try {
_jspx_th_s_property_5.setPageContext(_jspx_page_context);
_jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_property_5.setValue("portListDisplay");
int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
_jspx_th_s_property_5_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
}
return false;
}

/**
 * Renders the destination port grid PortTableId, filled from desPortList. The id matches the one
 * addPort and deletePort choose for any flag other than 1.
 */
private boolean _jspx_meth_l_grid_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.tags.tag.GridTag _jspx_th_l_grid_1 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_l_grid_list_id.get(com.hs.lego.tags.tag.GridTag.class);
boolean _jspx_th_l_grid_1_reused = false;
try {
_jspx_th_l_grid_1.setPageContext(_jspx_page_context);
_jspx_th_l_grid_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_l_grid_1.setId("PortTableId");
_jspx_th_l_grid_1.setList("desPortList");
int _jspx_eval_l_grid_1 = _jspx_th_l_grid_1.doStartTag();
if (_jspx_eval_l_grid_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_grid_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_grid_1.doInitBody();
}
do {
out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_l_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_grid_1, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_l_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_grid_1, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
int evalDoAfterBody = _jspx_th_l_grid_1.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_grid_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_grid_list_id.reuse(_jspx_th_l_grid_1);
_jspx_th_l_grid_1_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_grid_1, _jsp_getInstanceManager(), _jspx_th_l_grid_1_reused);
}
return false;
}

/**
 * This is the destination port column. Its name "port" matches the key the script reads from each
 * row, and its header is the destination port text.
 */
private boolean _jspx_meth_l_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_l_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.tags.tag.ColumnTag _jspx_th_l_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_column_value_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
boolean _jspx_th_l_column_2_reused = false;
try {
_jspx_th_l_column_2.setPageContext(_jspx_page_context);
_jspx_th_l_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_1);
_jspx_th_l_column_2.setName("port");
_jspx_th_l_column_2.setValue("%{port}");
_jspx_th_l_column_2.setHead("%{getText('atic.bis.divert.outbound.destination.port')}");
int _jspx_eval_l_column_2 = _jspx_th_l_column_2.doStartTag();
if (_jspx_eval_l_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_column_2.doInitBody();
}
do {
out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
if (_jspx_meth_s_property_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_column_2, _jspx_page_context))
return true;
out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
int evalDoAfterBody = _jspx_th_l_column_2.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_column_value_name_head.reuse(_jspx_th_l_column_2);
_jspx_th_l_column_2_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_column_2, _jsp_getInstanceManager(), _jspx_th_l_column_2_reused);
}
return false;
}

/**
 * Writes the destination port column's body from the PortTableId property.
 */
private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_l_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
boolean _jspx_th_s_property_6_reused = false;
try {
_jspx_th_s_property_6.setPageContext(_jspx_page_context);
_jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_2);
_jspx_th_s_property_6.setValue("PortTableId");
int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
_jspx_th_s_property_6_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
}
return false;
}

/**
 * This is the destination operate column. Its delete link calls deletePort with flag 2, which
 * selects PortTableId.
 */
private boolean _jspx_meth_l_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_l_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.tags.tag.ColumnTag _jspx_th_l_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_column_head.get(com.hs.lego.tags.tag.ColumnTag.class);
boolean _jspx_th_l_column_3_reused = false;
try {
_jspx_th_l_column_3.setPageContext(_jspx_page_context);
_jspx_th_l_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_1);
_jspx_th_l_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.operate')}");
int _jspx_eval_l_column_3 = _jspx_th_l_column_3.doStartTag();
if (_jspx_eval_l_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_column_3.doInitBody();
}
do {
out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:deletePort('");
if (_jspx_meth_s_property_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_column_3, _jspx_page_context))
return true;
out.write("',2)\"><img\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ttitle='");
if (_jspx_meth_s_text_51((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_column_3, _jspx_page_context))
return true;
out.write("'\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
if (_jspx_meth_s_url_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_column_3, _jspx_page_context))
return true;
out.write(" \" />\n\t\t\t\t\t\t\t\t\t\t\t\t\t</a>&nbsp;");
int evalDoAfterBody = _jspx_th_l_column_3.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_column_head.reuse(_jspx_th_l_column_3);
_jspx_th_l_column_3_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_column_3, _jsp_getInstanceManager(), _jspx_th_l_column_3_reused);
}
return false;
}

/**
 * Writes deletePort's first argument for destination rows, from the PortTableId property.
 */
private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_l_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
boolean _jspx_th_s_property_7_reused = false;
try {
_jspx_th_s_property_7.setPageContext(_jspx_page_context);
_jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_3);
_jspx_th_s_property_7.setValue("PortTableId");
int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
_jspx_th_s_property_7_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
}
return false;
}

/**
 * Writes the delete link's title for destination rows.
 */
private boolean _jspx_meth_s_text_51(javax.servlet.jsp.tagext.JspTag _jspx_th_l_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_51 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_51_reused = false;
try {
_jspx_th_s_text_51.setPageContext(_jspx_page_context);
_jspx_th_s_text_51.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_3);
_jspx_th_s_text_51.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
int _jspx_eval_s_text_51 = _jspx_th_s_text_51.doStartTag();
if (_jspx_th_s_text_51.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_51);
_jspx_th_s_text_51_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_51, _jsp_getInstanceManager(), _jspx_th_s_text_51_reused);
}
return false;
}

/**
 * Writes the delete icon's src for destination rows.
 */
private boolean _jspx_meth_s_url_6(javax.servlet.jsp.tagext.JspTag _jspx_th_l_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_6 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
boolean _jspx_th_s_url_6_reused = false;
try {
_jspx_th_s_url_6.setPageContext(_jspx_page_context);
_jspx_th_s_url_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_3);
_jspx_th_s_url_6.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
_jspx_th_s_url_6.setIncludeParams("none");
int _jspx_eval_s_url_6 = _jspx_th_s_url_6.doStartTag();
if (_jspx_th_s_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_url_includeParams_nobody.reuse(_jspx_th_s_url_6);
_jspx_th_s_url_6_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_6, _jsp_getInstanceManager(), _jspx_th_s_url_6_reused);
}
return false;
}

/**
 * Writes the action label.
 */
private boolean _jspx_meth_s_text_52(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_52 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_52_reused = false;
try {
_jspx_th_s_text_52.setPageContext(_jspx_page_context);
_jspx_th_s_text_52.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_52.setName("atic.bis.divert.outbound.action");
int _jspx_eval_s_text_52 = _jspx_th_s_text_52.doStartTag();
if (_jspx_th_s_text_52.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_52);
_jspx_th_s_text_52_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_52, _jsp_getInstanceManager(), _jspx_th_s_text_52_reused);
}
return false;
}

/**
 * Writes the colon after the action label.
 */
private boolean _jspx_meth_s_text_53(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_53 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_53_reused = false;
try {
_jspx_th_s_text_53.setPageContext(_jspx_page_context);
_jspx_th_s_text_53.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_53.setName("com.hs.vsm.secservice.ddos.policy.colon");
int _jspx_eval_s_text_53 = _jspx_th_s_text_53.doStartTag();
if (_jspx_th_s_text_53.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_53);
_jspx_th_s_text_53_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_53, _jsp_getInstanceManager(), _jspx_th_s_text_53_reused);
}
return false;
}

/**
 * Renders the read-only, required action combo actionCmbId, with options from outboundActionList,
 * submitted under outboundDivertTacticsForm.action. oncmbselect calls selectOutboundAction, so
 * choosing 2 or 3 reveals the threshold or next-hop field and any other value hides both.
 */
private boolean _jspx_meth_l_combBox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_l_combBox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_l_combBox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
boolean _jspx_th_l_combBox_1_reused = false;
try {
_jspx_th_l_combBox_1.setPageContext(_jspx_page_context);
_jspx_th_l_combBox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_l_combBox_1.setId("actionCmbId");
_jspx_th_l_combBox_1.setSimpleData("outboundActionList");
_jspx_th_l_combBox_1.setRequired("true");
_jspx_th_l_combBox_1.setReadonly("true");
_jspx_th_l_combBox_1.setDisplayField("value");
_jspx_th_l_combBox_1.setValueField("label");
_jspx_th_l_combBox_1.setCombName("outboundDivertTacticsForm.action");
_jspx_th_l_combBox_1.setName("outboundActionLabel");
_jspx_th_l_combBox_1.setValue("%{outboundActionLabel}");
_jspx_th_l_combBox_1.setCombValue("%{outboundActionValue}");
_jspx_th_l_combBox_1.setOncmbselect("selectOutboundAction()");
int _jspx_eval_l_combBox_1 = _jspx_th_l_combBox_1.doStartTag();
if (_jspx_eval_l_combBox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_combBox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_combBox_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_combBox_1.doInitBody();
}
do {
out.write("\n                                         ");
int evalDoAfterBody = _jspx_th_l_combBox_1.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_combBox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_combBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_combBox.reuse(_jspx_th_l_combBox_1);
_jspx_th_l_combBox_1_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_combBox_1, _jsp_getInstanceManager(), _jspx_th_l_combBox_1_reused);
}
return false;
}

/**
 * Writes the threshold label; the page adds "(Mbps)" after it.
 */
private boolean _jspx_meth_s_text_54(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_54 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_54_reused = false;
try {
_jspx_th_s_text_54.setPageContext(_jspx_page_context);
_jspx_th_s_text_54.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_54.setName("atic.bis.divert.outbound.action.limit.threshold");
int _jspx_eval_s_text_54 = _jspx_th_s_text_54.doStartTag();
if (_jspx_th_s_text_54.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_54);
_jspx_th_s_text_54_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_54, _jsp_getInstanceManager(), _jspx_th_s_text_54_reused);
}
return false;
}

/**
 * Writes the colon after the threshold label.
 */
private boolean _jspx_meth_s_text_55(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_55 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_55_reused = false;
try {
_jspx_th_s_text_55.setPageContext(_jspx_page_context);
_jspx_th_s_text_55.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_55.setName("atic.public.punctuation.colon");
int _jspx_eval_s_text_55 = _jspx_th_s_text_55.doStartTag();
if (_jspx_th_s_text_55.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_55);
_jspx_th_s_text_55_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_55, _jsp_getInstanceManager(), _jspx_th_s_text_55_reused);
}
return false;
}

/**
 * Renders the threshold field, bound to outboundDivertTacticsForm.threshold with id threshold. It
 * is required, positive, and limited to 1 to 1000, with maxlength 4 because 1000 has four digits.
 * Its cell is emptied at load, so the requirement applies only after action 2 restores the field.
 */
private boolean _jspx_meth_l_numberField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.NumberFieldTag _jspx_th_l_numberField_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_l_numberField.get(com.hs.lego.ui.tag.NumberFieldTag.class);
boolean _jspx_th_l_numberField_0_reused = false;
try {
_jspx_th_l_numberField_0.setPageContext(_jspx_page_context);
_jspx_th_l_numberField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_l_numberField_0.setName("outboundDivertTacticsForm.threshold");
_jspx_th_l_numberField_0.setValue("");
_jspx_th_l_numberField_0.setMaxlength("4");
_jspx_th_l_numberField_0.setBlankText("%{getText('lego.ver.com.required')}");
_jspx_th_l_numberField_0.setId("threshold");
_jspx_th_l_numberField_0.setRequired("true");
_jspx_th_l_numberField_0.setMinValue("1");
_jspx_th_l_numberField_0.setMaxValue("1000");
_jspx_th_l_numberField_0.setPositive("true");
_jspx_th_l_numberField_0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.outbound.filterAction.limit.threshold.error')}");
int _jspx_eval_l_numberField_0 = _jspx_th_l_numberField_0.doStartTag();
if (_jspx_th_l_numberField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_l_numberField.reuse(_jspx_th_l_numberField_0);
_jspx_th_l_numberField_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_numberField_0, _jsp_getInstanceManager(), _jspx_th_l_numberField_0_reused);
}
return false;
}

/**
 * Writes the next-hop label.
 */
private boolean _jspx_meth_s_text_56(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_56 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_56_reused = false;
try {
_jspx_th_s_text_56.setPageContext(_jspx_page_context);
_jspx_th_s_text_56.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_56.setName("atic.bis.divert.outbound.nexthop");
int _jspx_eval_s_text_56 = _jspx_th_s_text_56.doStartTag();
if (_jspx_th_s_text_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_56);
_jspx_th_s_text_56_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_56, _jsp_getInstanceManager(), _jspx_th_s_text_56_reused);
}
return false;
}

/**
 * Writes the colon after the next-hop label.
 */
private boolean _jspx_meth_s_text_57(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_57 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_57_reused = false;
try {
_jspx_th_s_text_57.setPageContext(_jspx_page_context);
_jspx_th_s_text_57.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_s_text_57.setName("atic.public.punctuation.colon");
int _jspx_eval_s_text_57 = _jspx_th_s_text_57.doStartTag();
if (_jspx_th_s_text_57.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_57);
_jspx_th_s_text_57_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_57, _jsp_getInstanceManager(), _jspx_th_s_text_57_reused);
}
return false;
}

/**
 * Renders the required next-hop IP field nextHopIp, bound to outboundDivertTacticsForm.nextHop.
 * Like the threshold, it exists in the form only after action 3 restores its cell.
 */
private boolean _jspx_meth_l_ipField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.IpFieldTag _jspx_th_l_ipField_0 = (com.hs.lego.ui.tag.IpFieldTag) _jspx_tagPool_l_ipField.get(com.hs.lego.ui.tag.IpFieldTag.class);
boolean _jspx_th_l_ipField_0_reused = false;
try {
_jspx_th_l_ipField_0.setPageContext(_jspx_page_context);
_jspx_th_l_ipField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
_jspx_th_l_ipField_0.setId("nextHopIp");
_jspx_th_l_ipField_0.setName("outboundDivertTacticsForm.nextHop");
_jspx_th_l_ipField_0.setRequired("true");
_jspx_th_l_ipField_0.setNumErrText("%{getText('lego.lab.discovery.ver.ipError')}");
_jspx_th_l_ipField_0.setBlankText("%{getText('vsm.secne.ddos.add.device.ip.notnull')}");
_jspx_th_l_ipField_0.setValue("");
int _jspx_eval_l_ipField_0 = _jspx_th_l_ipField_0.doStartTag();
if (_jspx_eval_l_ipField_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_ipField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_ipField_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_ipField_0.doInitBody();
}
do {
out.write("\n\t\t\t                            ");
int evalDoAfterBody = _jspx_th_l_ipField_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_ipField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_ipField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_ipField.reuse(_jspx_th_l_ipField_0);
_jspx_th_l_ipField_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_ipField_0, _jsp_getInstanceManager(), _jspx_th_l_ipField_0_reused);
}
return false;
}

/**
 * Renders the button area inside the window; its parameter _jspx_window_0 is the window handler,
 * which becomes this tag's parent. Its body writes the confirm button, then the cancel button.
 */
private boolean _jspx_meth_l_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_l_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_l_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
boolean _jspx_th_l_buttonArea_0_reused = false;
try {
_jspx_th_l_buttonArea_0.setPageContext(_jspx_page_context);
_jspx_th_l_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_window_0);
int _jspx_eval_l_buttonArea_0 = _jspx_th_l_buttonArea_0.doStartTag();
if (_jspx_eval_l_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_l_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_l_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
_jspx_th_l_buttonArea_0.doInitBody();
}
do {
out.write("\n\t\t\t\t");
if (_jspx_meth_l_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_buttonArea_0, _jspx_page_context))
return true;
out.write("\n\t\t\t\t");
if (_jspx_meth_l_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_l_buttonArea_0, _jspx_page_context))
return true;
out.write("\n\t\t\t");
int evalDoAfterBody = _jspx_th_l_buttonArea_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_l_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_l_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
return true;
_jspx_tagPool_l_buttonArea.reuse(_jspx_th_l_buttonArea_0);
_jspx_th_l_buttonArea_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_l_buttonArea_0_reused);
}
return false;
}

/**
 * The confirm button calls addDivertTactics(), which starts the validate, check and add sequence.
 */
private boolean _jspx_meth_l_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.ButtonTag _jspx_th_l_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_l_button.get(com.hs.lego.ui.tag.ButtonTag.class);
boolean _jspx_th_l_button_0_reused = false;
try {
_jspx_th_l_button_0.setPageContext(_jspx_page_context);
_jspx_th_l_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_buttonArea_0);
_jspx_th_l_button_0.setId("btn_addDivertTactics_confirm");
_jspx_th_l_button_0.setValue("%{getText('atic.public.button.confirm')}");
_jspx_th_l_button_0.setOnclick("addDivertTactics()");
int _jspx_eval_l_button_0 = _jspx_th_l_button_0.doStartTag();
if (_jspx_th_l_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_l_button.reuse(_jspx_th_l_button_0);
_jspx_th_l_button_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_button_0, _jsp_getInstanceManager(), _jspx_th_l_button_0_reused);
}
return false;
}

/**
 * The cancel button closes the dialog through LegoTag.getSelfWindow().close() without sending
 * anything.
 */
private boolean _jspx_meth_l_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final com.hs.lego.ui.tag.ButtonTag _jspx_th_l_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_l_button.get(com.hs.lego.ui.tag.ButtonTag.class);
boolean _jspx_th_l_button_1_reused = false;
try {
_jspx_th_l_button_1.setPageContext(_jspx_page_context);
_jspx_th_l_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_buttonArea_0);
_jspx_th_l_button_1.setId("btn_addDivertTactics_close");
_jspx_th_l_button_1.setValue("%{getText('atic.public.button.cancel')}");
_jspx_th_l_button_1.setOnclick("LegoTag.getSelfWindow().close();");
int _jspx_eval_l_button_1 = _jspx_th_l_button_1.doStartTag();
if (_jspx_th_l_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_l_button.reuse(_jspx_th_l_button_1);
_jspx_th_l_button_1_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_button_1, _jsp_getInstanceManager(), _jspx_th_l_button_1_reused);
}
return false;
}

/**
 * Writes validatePort's source port error text. The tag sits in the script after the body, outside
 * the window, so its parent is null.
 */
private boolean _jspx_meth_s_text_58(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_58 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_58_reused = false;
try {
_jspx_th_s_text_58.setPageContext(_jspx_page_context);
_jspx_th_s_text_58.setParent(null);
_jspx_th_s_text_58.setName("atic.bis.divert.sourceport.wrong.format");
int _jspx_eval_s_text_58 = _jspx_th_s_text_58.doStartTag();
if (_jspx_th_s_text_58.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_58);
_jspx_th_s_text_58_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_58, _jsp_getInstanceManager(), _jspx_th_s_text_58_reused);
}
return false;
}

/**
 * Writes validatePort's destination port error text, which is returned for any flag other than 1
 * unless the element is the source field.
 */
private boolean _jspx_meth_s_text_59(javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_59 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
boolean _jspx_th_s_text_59_reused = false;
try {
_jspx_th_s_text_59.setPageContext(_jspx_page_context);
_jspx_th_s_text_59.setParent(null);
_jspx_th_s_text_59.setName("atic.bis.divert.destinationport.wrong.format");
int _jspx_eval_s_text_59 = _jspx_th_s_text_59.doStartTag();
if (_jspx_th_s_text_59.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
_jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_59);
_jspx_th_s_text_59_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_59, _jsp_getInstanceManager(), _jspx_th_s_text_59_reused);
}
return false;
}
}
