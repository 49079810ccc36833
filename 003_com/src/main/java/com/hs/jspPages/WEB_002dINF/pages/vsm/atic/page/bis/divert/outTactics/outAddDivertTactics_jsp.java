/*
 * Renders the pop-up window for adding one outbound divert rule, together with the browser script
 * that checks and submits it. _jspService writes static HTML and JavaScript in order and, at each
 * custom tag, calls one private helper. Each helper borrows a handler from its TagHandlerPool,
 * sets its attributes and runs doStartTag and doEndTag. It returns true when the tag asks to skip
 * the rest of the page, and every caller then returns at once. Helpers for nested tags receive the
 * enclosing handler as parent, so the window holds the form and the button area, and the form
 * holds every field and both port grids. _jspInit must create the pools before any request, and
 * _jspDestroy releases them.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.divert.outTactics;

import javax.servlet.ServletException;

public final class outAddDivertTactics_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that hands out the per-request PageContext in _jspService and takes it back in
   * the finally block. It also supplies the JSP application context from which the expression
   * factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included file to the modification stamp recorded for it. The field is
   * static, so every instance of the page shares one map.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for its single entry, the common header include.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The Long is the stamp recorded for header.jsp. The container compares it with the file's
    // current stamp to tell whether this page is out of date.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
  }

  /**
   * Returns the shared static map itself, not a copy, so a caller that changed it would change
   * what every instance of the page reports.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * One handler pool per tag type and attribute set. The field suffix lists the attributes set,
   * and nobody marks a tag used without a body. This pool holds the single page-head tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  /**
   * Shared by every Struts TextTag helper on the page, both those that fill script literals and
   * those that write form labels, because all of them set only the name attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text_name_nobody;
  /**
   * URLTag handlers that set both value and includeParams. They serve BATCH_URL, the delete icon
   * for script-added rows, the two add icons and the two grid delete icons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  /**
   * PropertyTag handlers for PAGE_SIZE, the two portListDisplay style values and the four property
   * writes inside the grid columns.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  /**
   * URLTag handlers that set only value. They are kept apart from the includeParams pool because
   * the attribute sets differ; only the external script source uses this pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  /**
   * Holds the window tag that wraps the form and the button area.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  /**
   * Form tag with both name and id set. The id outboundDivertTacticsForm is what addDivertTactics
   * looks up with document.getElementById.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_name_id;
  /**
   * Hidden input tag used once, for the submit token inside the form.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  /**
   * Combo boxes for the protocol and for the outbound action.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox;
  /**
   * The two address-with-mask inputs, one for the source and one for the destination.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipv6;
  /**
   * The two port-range text inputs that addPort reads.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textfield;
  /**
   * The two port grids, each configured by list and id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_list_id;
  /**
   * Port value columns, which set value, name and head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_value_name_head;
  /**
   * Operation columns, which set only head and carry a delete link in their body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_head;
  /**
   * The threshold number field that selectOutboundAction shows for action 2.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_numberfield;
  /**
   * The next-hop address field that selectOutboundAction shows for action 3.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipfield;
  /**
   * The button area under the form.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  /**
   * The confirm and cancel buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button;

  /**
   * Built lazily on first use. It is volatile so that a thread seeing a non-null value also sees a
   * fully built object under the double-checked lock in _jsp_getExpressionFactory.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built lazily like the expression factory. Every helper passes it to releaseTag, so the first
   * tag handled on the first request triggers its creation.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the EL expression factory, built once from the servlet context's JSP application
   * context and then reused for the life of this instance.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The unsynchronized read answers the common case after the first call without taking the
    // lock.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // Re-checked inside the lock because another thread may have built the factory while this
        // one waited. Without the second check, two factories could be created and one of them
        // lost.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Returns the instance manager that releaseTag uses to dispose of tag handlers that did not go
   * back to their pool. It uses the same double-checked pattern as the expression factory.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        // Second check under the lock, for the same reason as in _jsp_getExpressionFactory.
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates every pool from the servlet config. It must run before _jspService, because each
   * helper calls get on its pool field and a null field would throw a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipv6 = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_value_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_numberfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held in every pool when the page is taken out of service. It mirrors
   * _jspInit and must name the same set of pools, or handlers in an omitted pool are never
   * released.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_text_name_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form_name_id.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_lego_combobox.release();
    _jspx_tagPool_lego_ipv6.release();
    _jspx_tagPool_lego_textfield.release();
    _jspx_tagPool_lego_grid_list_id.release();
    _jspx_tagPool_lego_column_value_name_head.release();
    _jspx_tagPool_lego_column_head.release();
    _jspx_tagPool_lego_numberfield.release();
    _jspx_tagPool_lego_ipfield.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button.release();
  }

  /**
   * Writes the whole response. The out.write calls and helper calls run in the order of the page
   * text, so moving a call moves its output. A helper returning true means a tag stopped the page;
   * the method then returns, and the finally block still releases the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created so that the writer it provides encodes in UTF-8.
      // All localized message text in the page passes through that writer.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean: no error-page URL, no session (false), an 8192-byte buffer, and
      // auto-flush on. Output is held in the buffer until it fills or the request ends, which lets
      // the catch block discard a partial page.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      final javax.servlet.ServletContext application = pageContext.getServletContext();
      final javax.servlet.ServletConfig config = pageContext.getServletConfig();
      // All literal text and tag output below goes through this writer. Body tags may swap the
      // page context's writer for a while, but this local stays the top-level one.
      out = pageContext.getOut();
      // Copied so the catch block can reach the writer even if a later statement throws before out
      // is used again.
      _jspx_out = out;


      // Three newline characters left by page lines that produce no other output.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Opens the document. The head tag output written next comes before any script, so the
      // script can rely on whatever that header provides.
      out.write("\n<html>\n\t<head>\n\t\t");
      // Every helper call follows this shape: write text, call the helper, and return at once if
      // it reports a skipped page, so that no later text is written.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Begins the head script. Each var below is a JavaScript string literal whose content is the
      // localized message written by the following helper. The text is fixed when the page is
      // rendered, not when the script runs.
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_text_text_0(_jspx_page_context))
        return;
      out.write("';\n\t\tvar START_RESULT = '");
      if (_jspx_meth_text_text_1(_jspx_page_context))
        return;
      out.write("';\n\t\tvar START_SUCESS = '");
      if (_jspx_meth_text_text_2(_jspx_page_context))
        return;
      out.write("';\n\t\tvar STARTING = '");
      if (_jspx_meth_text_text_3(_jspx_page_context))
        return;
      out.write("';\n\t\tvar CREATEING = '");
      if (_jspx_meth_text_text_4(_jspx_page_context))
        return;
      out.write("';  \n\t\tvar BATCH_URL = \"");
      // BATCH_URL is double-quoted and is filled by the URL tag with the context-relative address
      // of batchOutDivertOper.do.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\";\n\t\tvar PAGE_SIZE = \"");
      // PAGE_SIZE receives the page size chosen by the property expression. refreshDivertListData
      // reuses it when it reloads the divert list.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("\";\n\t\tvar SPLIT_MASK_LENGTH_NOTNULL = '");
      // The next run of literals holds the zone, split and mask messages, each written by its own
      // text helper in the same write-then-fill pattern.
      if (_jspx_meth_text_text_5(_jspx_page_context))
        return;
      out.write("';\n\t\tvar CHOOSE_ZONE = '");
      if (_jspx_meth_text_text_6(_jspx_page_context))
        return;
      out.write("';\n\t\tvar SPLIT_IP_SETUP = '");
      if (_jspx_meth_text_text_7(_jspx_page_context))
        return;
      out.write("';\n\t\tvar SPLITLENGTH_WIDE = '");
      if (_jspx_meth_text_text_8(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IP_BLANK = '");
      // IP_BLANK is the alert toAddDivertTactics shows when the grid it checks has no selected
      // rows.
      if (_jspx_meth_text_text_9(_jspx_page_context))
        return;
      out.write("';\n\t\tvar MASK_NOT_SPLIT ='");
      if (_jspx_meth_text_text_10(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IP_OVERRUN_LIMIT ='");
      if (_jspx_meth_text_text_11(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IP_FIRST_WRONG = '");
      if (_jspx_meth_text_text_12(_jspx_page_context))
        return;
      out.write("';\n\t\tvar MASK_WRONG = '");
      if (_jspx_meth_text_text_13(_jspx_page_context))
        return;
      out.write("';\n\t\tvar NO_ZONE = '");
      if (_jspx_meth_text_text_14(_jspx_page_context))
        return;
      out.write("';\n\t\tvar NO_NE = '");
      if (_jspx_meth_text_text_15(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IP_NOT_ZONE ='");
      if (_jspx_meth_text_text_16(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IP_OTHER_ZONE ='");
      if (_jspx_meth_text_text_17(_jspx_page_context))
        return;
      out.write("';\n\t\tvar MAX_LIST = '");
      // MAX_LIST holds the message for the divert maximum.
      if (_jspx_meth_text_text_18(_jspx_page_context))
        return;
      out.write("';\n\t\tvar SRC_IP_ERROR = '");
      // The four literals SRC_IP_ERROR through DES_MASK_ERROR are the alerts addDivertTactics
      // raises, in that order, when its address and mask checks fail.
      if (_jspx_meth_text_text_19(_jspx_page_context))
        return;
      out.write("';\n\t\tvar DES_IP_ERROR = '");
      if (_jspx_meth_text_text_20(_jspx_page_context))
        return;
      out.write("';\n\t\tvar SRC_MASK_ERROR = '");
      if (_jspx_meth_text_text_21(_jspx_page_context))
        return;
      out.write("';\n\t\tvar DES_MASK_ERROR = '");
      if (_jspx_meth_text_text_22(_jspx_page_context))
        return;
      // Starts the main script functions. toAddDivertTactics routes on the divertType radio value.
      // Value 1 hands the selected zoneIpList rows to batchAddDivertTactics. Value 2 with the
      // first splitIp box checked hands over the selected ipList rows. Value 2 with the box
      // unchecked falls through to addDivertTactics. An empty selection alerts IP_BLANK.
      // addDivertTactics builds the target from WEB_ROOT_ABS_PATH and addOutboundDivert.do, then
      // runs LegoTag.validFormResult on the whole form; a truthy result stops it.
      out.write("';\n\t\t\n\t\tfunction toAddDivertTactics()\n\t\t{\n\t\t   if(LegoTag.getRdiCheckedValue(\"divertType\").value==1)\n\t\t\t{\n\t\t\t\tif(LegoTag.getGridSelectedData(\"zoneIpList\").length>0)\n\t\t\t\t{\n\t\t\t\t\tvar listType = \"zoneIpList\";\n\t\t\t\t\tbatchAddDivertTactics(listType);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_BLANK);\n\t\t\t\treturn;\t\n\t\t\t\t}\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tif(LegoTag.getRdiCheckedValue(\"divertType\").value==2)\n\t\t\t\t{\n\t\t\t\t\tif(LegoTag.getCheckedOfIndex(\"splitIp\",0))\n\t\t\t\t\t{\n\t\t\t\t\t\tif(LegoTag.getGridSelectedData(\"ipList\").length>0)\n\t\t\t\t\t\t{\n\t\t\t\t\t\tvar listType = \"ipList\";\n\t\t\t\t\t\tbatchAddDivertTactics(listType);\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse\n\t\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_BLANK);\n\t\t\t\t\t\treturn;\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\taddDivertTactics();\n\t\t\t\t\t}\t\n\t\t\t\t}\n\t\t\t}\n\t\t}\n\t\t\n\t\tfunction addDivertTactics() {\n           var addUrl=    WEB_ROOT_ABS_PATH + \"/atic/business/addOutboundDivert.do\";\n           var form = document.getElementById(\"outboundDivertTacticsForm\");\n           var validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n");
      out.write("\t\t\tif (validInfo) {\n\t\t\t    return;\n\t\t\t}\n\t\t\tif (!LegoTag.isIpv4('devIpSource' ,true)) {\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, SRC_IP_ERROR);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tif (!LegoTag.isIpv4('devIp' ,true)) {\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, DES_IP_ERROR);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tif (!checkMask('devIpSource')) {\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, SRC_MASK_ERROR);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tif (!checkMask('devIp')) {\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, DES_MASK_ERROR);\n\t\t\t\treturn;\n\t\t\t}\n           var sourcePortList = LegoTag.getGridAllData(\"sourcePortTableId\");\n           var desPortList = LegoTag.getGridAllData(\"PortTableId\");\n           var sourcePort = new Array();\n           var desPort = new Array();\n           for (var i = 0; i<sourcePortList.length; i++) {\n               sourcePort[i]= sourcePortList[i].port;\n           }\n           for (var i = 0; i<desPortList.length; i++) {\n               desPort[i]= desPortList[i].port;\n           }\n           LegoTag.Msg.wait(CREATEING);\n           LegoTag.Ajax.request({\n                  timeout:1200000,\n");
      // The Ajax request sends the form together with the two port arrays as sourcePortList and
      // desPortList. A response text of exactly "success" hides the wait box, reloads the list and
      // closes this window. A response of "repeat" leaves the window open and shows an alert built
      // from the two literals that follow.
      out.write("                 url :  addUrl,\n                 form : form,\n                 params : { \n                     sourcePortList : sourcePort, \n                     desPortList  :  desPort\n                 },\n                 success : function(result)\n                 {\n                   var info = result.responseText;\n                   if (info == \"success\") {\n                       if (LegoTag.Msg.isVisible())\n                       {\n                           LegoTag.Msg.hide();\n                       }\n                       refreshDivertListData();\n                       LegoTag.getSelfWindow().close();\n                   }\n                   else if(info == \"repeat\"){\n                \t   var INFO = '");
      // Fills INFO inside the repeat branch. The text is set at render time, so this branch always
      // shows the same title whatever request produced the answer.
      if (_jspx_meth_text_text_23(_jspx_page_context))
        return;
      out.write("';\n                \t   var repeartStr = '");
      // repeartStr holds the repeat message. The wait box is hidden before the alert so the alert
      // is not covered.
      if (_jspx_meth_text_text_24(_jspx_page_context))
        return;
      out.write("';\n                \t   if (LegoTag.Msg.isVisible())\n                       {\n                           LegoTag.Msg.hide();\n                       }\n                \t   LegoTag.Msg.alert(INFO, repeartStr);\n                   }\n\t\t\t\t   else if(info == \"size\"){\n\t\t\t\t\t   var INFO = '");
      // The "size" answer is handled like "repeat": it hides the wait box and alerts, leaving the
      // window open so the user can change the rule.
      if (_jspx_meth_text_text_25(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t\t   var repeartStr = '");
      // repeartStr for the size branch. Because of var hoisting it is the same function-level
      // variable as in the repeat branch, and only one of the branches runs.
      if (_jspx_meth_text_text_26(_jspx_page_context))
        return;
      // Any other response text is handled like "success": the wait box is hidden, the list is
      // reloaded and the window is closed. The callback gets the raw response as its third
      // argument and closes the window when that body contains the exception-page marker.
      // checkMask returns true for an empty field so that an optional address passes; otherwise it
      // takes the text after '/' and parses it as an integer.
      out.write("';\n\t\t\t\t\t   if (LegoTag.Msg.isVisible())\n\t\t\t\t\t   {\n\t\t\t\t\t\t   LegoTag.Msg.hide();\n\t\t\t\t\t   }\n\t\t\t\t\t   LegoTag.Msg.alert(INFO, repeartStr);\n\t\t\t\t   }\n                   else{ \n                           if (LegoTag.Msg.isVisible())\n                           {\n                               LegoTag.Msg.hide();\n                           }\n                           refreshDivertListData();\n                           LegoTag.getSelfWindow().close();\n                      }   \n               }, callback:function () {\n                   if (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0)\n                   {\n                       LegoTag.getSelfWindow().close();\n                   }\n               }\n           });\n       }\n\n       function checkMask(docId) {\n\t\t   var ipMask = Ext.get(docId).getValue();\n\t       if ( ipMask == null || ipMask === \"\") {\n\t       \t   return true;\n\t\t   }\n\t\t   var idx = ipMask.indexOf(\"/\");\n\t\t   var mask = ipMask.substring(idx + 1);\n\t\t   var intMask = parseInt(mask);\n");
      out.write("\t\t   return intMask >= 8 && intMask <= 32;\n\t   }\n\t\tfunction refreshDivertListData()\n\t\t{\n\t\t\ttry \n\t    \t{\n\t\t\t\tLegoTag.getWindowForExtId('viewDivert').frames[2].location=  WEB_ROOT_ABS_PATH + \"/atic/business/listOutboundDivert.do?pageSize=\" + PAGE_SIZE;\n\t    \t}\n\t    \tcatch (e) \n\t    \t{ \n\t    \t\tparent.funcFrm.frames[2].location = WEB_ROOT_ABS_PATH + \"/atic/business/listOutboundDivert.do?pageSize=\" + PAGE_SIZE;\n\t\t\t} \n\t\t}\n\t\tvar IdThresholdNumber=\"\";\n\t\tvar IdRedirectionNexthop=\"\";\n\t\tLegoTag.onLoad = function()\n        {\n\t\t\tIdThresholdNumber=document.getElementById(\"IdThresholdNumber\").innerHTML;\n\t\t\tIdRedirectionNexthop=document.getElementById(\"IdRedirectionNexthop\").innerHTML;\n            document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\n            document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\n        }\n\t\tfunction selectOutboundAction()\n        {\n            var filterAction = LegoTag.getCombValue(\"actionCmbId\");\n            if (filterAction == 2 )\n            {\n                document.getElementById(\"IdThreshold\").style.display = \"\";\n");
      // Action 2 shows the threshold label and input cells and hides the redirection cells. It
      // empties both input cells before restoring the saved threshold markup, so only one restored
      // input exists at a time. It then marks the threshold required and the next hop not
      // required.
      out.write("                document.getElementById(\"IdThresholdNumber\").style.display = \"\";\n\t\t\t\tdocument.getElementById(\"IdRedirection\").style.display = \"none\";\n                document.getElementById(\"IdRedirectionNexthop\").style.display = \"none\";\n                document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\n                document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\n                document.getElementById(\"IdThresholdNumber\").innerHTML=IdThresholdNumber;\n                LegoTag.setRequired(\"IdThresholdNumber\",true);\n                LegoTag.setRequired(\"IdRedirectionNexthop\",false);\n            }\n            else if (filterAction == 3 )\n            {\n\t\t\t\tdocument.getElementById(\"IdThreshold\").style.display = \"none\";\n                document.getElementById(\"IdThresholdNumber\").style.display = \"none\";\n                document.getElementById(\"IdRedirection\").style.display = \"\";\n                document.getElementById(\"IdRedirectionNexthop\").style.display = \"\";\n                document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\n");
      // Action 3 mirrors action 2 for the next-hop cell. Any other action hides and empties both
      // cells. addPort(flag) serves both grids: flag 1 selects the source-port messages and
      // sourcePortTableId, and any other value selects the destination messages and PortTableId.
      out.write("                document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\n                document.getElementById(\"IdRedirectionNexthop\").innerHTML=IdRedirectionNexthop;\n                LegoTag.setRequired(\"IdRedirectionNexthop\",true);\n                LegoTag.setRequired(\"IdThresholdNumber\",false);\n            }\n            else\n            {\n\t\t\t\tdocument.getElementById(\"IdThreshold\").style.display = \"none\";\n                document.getElementById(\"IdThresholdNumber\").style.display = \"none\";\n\t\t\t\tdocument.getElementById(\"IdRedirection\").style.display = \"none\";\n                document.getElementById(\"IdRedirectionNexthop\").style.display = \"none\";\n                document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\n                document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\n            }\n        }\n\t\tfunction addPort(flag)\n\t\t{\n\t\t\tif (1==flag)\n\t\t\t{\n\t\t\t\tvar SAME_WRONG = '");
      // SAME_WRONG for the flag 1 branch of addPort.
      if (_jspx_meth_text_text_27(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tvar PORT_NOT_NULL = '");
      // PORT_NOT_NULL for flag 1, alerted when sourcePortFieldId is empty.
      if (_jspx_meth_text_text_28(_jspx_page_context))
        return;
      // The limit is set to 5 rows per grid. Because it is 5 and not 1, the branch below chooses
      // the count.wrong text in the browser; the other text is still written to the page but is
      // not picked.
      out.write("';\n\t\t\t\tvar portListLimit = 5;\n\t\t\t\tif (null==portListLimit || \"\" == portListLimit){\n\t\t\t\t\tportListLimit=5;\n\t\t\t\t}\n\t\t\t\tif (1 != portListLimit){\n\t\t\t\t\tvar PORT_COUNT = '");
      // PORT_COUNT for flag 1 when the limit is not 1. This is the text shown when a sixth source
      // port is added.
      if (_jspx_meth_text_text_29(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t}else{\n\t\t\t\t\tvar PORT_COUNT = '");
      // The alternate PORT_COUNT for flag 1. The server writes it regardless, because the choice
      // between the two texts is made in the browser.
      if (_jspx_meth_text_text_30(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t}\n\t\t\t\tvar wrong_format = '");
      // wrong_format for flag 1, alerted when validatePort rejects the source-port text.
      if (_jspx_meth_text_text_31(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tvar wrong_info = '");
      // wrong_info for flag 1.
      if (_jspx_meth_text_text_32(_jspx_page_context))
        return;
      // Closes the source branch by naming sourcePortTableId. The else branch repeats the same
      // variable set with destination keys and the PortTableId grid.
      out.write("';\n\t\t\t\tvar PortTableId = \"sourcePortTableId\";\n\t\t\t} \n\t\t\telse\n\t\t\t{\n\t\t\t\tvar SAME_WRONG = '");
      // SAME_WRONG for the destination branch.
      if (_jspx_meth_text_text_33(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tvar PORT_NOT_NULL = '");
      // PORT_NOT_NULL for the destination branch, alerted when portFieldId is empty.
      if (_jspx_meth_text_text_34(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tvar portListLimit = 5;\n\t\t\t\tif (null==portListLimit || \"\" == portListLimit){\n\t\t\t\t\tportListLimit=5;\n\t\t\t\t}\n\t\t\t\tif (1 != portListLimit){\n\t\t\t\t\tvar PORT_COUNT = '");
      // PORT_COUNT for destination ports when the limit is not 1.
      if (_jspx_meth_text_text_35(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t}else{\n\t\t\t\t\tvar PORT_COUNT = '");
      // The alternate destination PORT_COUNT, used only when the limit equals 1.
      if (_jspx_meth_text_text_36(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t}\n\t\t\t\tvar wrong_format = '");
      // wrong_format for destination ports.
      if (_jspx_meth_text_text_37(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tvar wrong_info = '");
      // wrong_info for destination ports.
      if (_jspx_meth_text_text_38(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tvar PortTableId = \"PortTableId\";\n\t\t\t}\n\t\t\tvar INFO = '");
      // INFO is the first argument to addPort's empty-field and bad-format alerts for both grids.
      if (_jspx_meth_text_text_39(_jspx_page_context))
        return;
      // portFieldId and obj both point to the same input, chosen by flag. An empty value alerts
      // PORT_NOT_NULL. Otherwise validatePort must return exactly true; any error string it
      // returns is not equal to true, so wrong_format is alerted. The grid's current rows are then
      // read to enforce the limit.
      out.write("';\n\t\t\tvar obj;\n\t\t\tif(1==flag){\n\t\t\t\tvar portFieldId = document.getElementById(\"sourcePortFieldId\");\n\t\t\t\tobj = document.getElementById(\"sourcePortFieldId\");\n\t\t\t}else{\n\t\t\t\tvar portFieldId = document.getElementById(\"portFieldId\");\n\t\t\t\tobj = document.getElementById(\"portFieldId\");\n\t\t\t}\n\t\t\tvar portValue = portFieldId.value;\n\t\t\t\n\t\t\tif (portValue == \"\")\n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(INFO, PORT_NOT_NULL);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tif(validatePort(obj,flag) != true){\n\t\t\t\tLegoTag.Msg.alert(INFO, wrong_format);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\t/* var result = LegoTag.getValidResult(portFieldId);\n\t\t\tif (result) \n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(INFO, result);\n\t\t\t\treturn;\n\t\t\t} */\n\t\t\tvar recordblacklist = LegoTag.getGridAllData(PortTableId);\n\t\t\tvar TIP_INFO = '");
      // This TIP_INFO is declared with var inside addPort, so within the function it shadows the
      // page-level TIP_INFO and titles the limit alert.
      if (_jspx_meth_text_text_40(_jspx_page_context))
        return;
      // Rejects the new port when the grid already holds portListLimit rows. With 5 rows, 5 > 4
      // blocks a sixth; with 4 rows, one more is still allowed. The delete icon URL comes next.
      out.write("';\n\t\t\t\n\t\t\t\n\t\t\tif(recordblacklist.length > portListLimit-1)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, PORT_COUNT);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tvar picUrl = '");
      // picUrl receives the delete image address used in the link of each row added in the
      // browser.
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar Url = '");
      // Url becomes the title of that delete image.
      if (_jspx_meth_text_text_41(_jspx_page_context))
        return;
      // Reads the port text again from the same input and builds a row. The first cell carries
      // name port and the raw text, so getGridAllData later returns it as .port for
      // addDivertTactics and deletePort. The second cell holds a link that calls deletePort with
      // the text and the flag, and the input is cleared after the add. deletePort walks the rows
      // from index 0 until it reaches a missing record, deletes only the first row whose port
      // equals the given text, and returns.
      out.write("';\n\t\t\tif (1==flag){\n\t\t\t\tvar port = document.getElementById(\"sourcePortFieldId\").value;\n\t\t\t}else{\n\t\t\t\tvar port = document.getElementById(\"portFieldId\").value;\n\t\t\t}\n\t\t\t\n\t\t\tvar deleteUrl=\"<a href='javascript:deletePort(\\\"\" + port + \"\\\",\"+flag+\")'>\"+\"<img\tsrc= \"+picUrl+ \" title=\"+Url+ \"> </a>\";\n\t\t\t\n\t\t\tvar rows=[{ \n\t\t\tname:\"port\",\n\t\t\tvalue:port,\n\t\t\tbody:\"<div>\"+port+\"</div>\"\n\t\t\t},{\n\t\t\t\tbody:\"<div>\"+deleteUrl+\"</div>\"\n\t\t\t}];\n\t\t\tLegoTag.addGridItem(PortTableId,rows);\n\n\t\t\tif (1==flag){\n\t\t\t\tdocument.getElementById(\"sourcePortFieldId\").value = \"\";\n\t\t\t}else{\n\t\t\t\tdocument.getElementById(\"portFieldId\").value = \"\";\n\t\t\t}\n\t\t\t\n\t\t}\n\t\tfunction deletePort(port,flag) \n\t\t{\n\t\t\tif (1==flag){\n\t\t\t\tvar PortTableId = \"sourcePortTableId\";\n\t\t\t}else{\n\t\t\t\tvar PortTableId = \"PortTableId\";\n\t\t\t}\n\t\t\tvar rowCount = 0;\n\t\t\tvar record = LegoTag.getGridAllData(PortTableId);\n\t\t\tfor (rowCount; record[rowCount]; rowCount++) {\n\t\t\t\t\tif (port == record[rowCount].port) {\n\t\t\t\t\t\tLegoTag.delGridItemForIndex(PortTableId, rowCount);\n\t\t\t\t\t\treturn;\n\t\t\t\t\t} \n\t\t\t\t}\n\t\t}\n");
      // Closes the inline script and opens a script tag whose source the URL helper fills in.
      out.write("\t\t</script>\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"");
      // The external script loads after the inline functions are defined.
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      // Ends the head and opens the body. The whole visible form comes from the window tag.
      out.write("\"> </script>\n\t\t\n\t</head>\n\t<body>\n\t\t");
      // If the window helper stops the page, nothing after it is written, including validatePort.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      // validatePort is placed after the body. errorInfo takes the source message when flag is 1
      // or when the input id is sourcePortFieldId, and the destination message otherwise.
      out.write("\n\t</body>\n\t<script type=\"text/javascript\">\n\tfunction validatePort(obj,flag)\n\t{\n\t\tvar errorInfo;\n\t\tif (1==flag || \"sourcePortFieldId\"==obj.id) {\n\t\t\terrorInfo=\"");
      // Fills the source-side errorInfo, which is double-quoted, unlike the head literals.
      if (_jspx_meth_text_text_62(_jspx_page_context))
        return;
      out.write("\";\n\t\t} else {\n\t\t\terrorInfo=\"");
      // Fills the destination-side errorInfo.
      if (_jspx_meth_text_text_63(_jspx_page_context))
        return;
      // An empty value returns true, so the optional box passes. The value must contain '~' and
      // split into exactly two parts, and subtracting 0 turns each part into a number. A part of
      // zero equals '' under loose comparison, so '0~10' returns errorInfo. Both ends must lie in
      // 1..65535 with end ≥ start: '80~443' returns true, '443~80' returns errorInfo, and '80'
      // alone returns errorInfo because it has no '~'.
      out.write("\";\n\t\t}\n\t    var port = obj.value;\n\t    if(port == \"\"){\n\t    \treturn true;\n\t    }\n\t    if(port.indexOf(\"~\") == -1){\n\t    \treturn errorInfo;\n\t    }\n\t    var portArray = port.split(\"~\");\n\t    if(portArray.length != 2){\n\t    \treturn errorInfo;\n\t    }\n\t    var startPort = portArray[0] - 0;\n\t    var endPort = portArray[1] - 0;\n\t    if(startPort != \"\" && endPort != \"\"){\n\t    \tif(!(startPort > 0 && startPort < 65536 && endPort > 0 && endPort < 65536) || endPort < startPort){\n\t    \t\treturn errorInfo;\n\t    \t}\n\t    \treturn true;\n\t    }\n\t    else{\n\t    \treturn errorInfo;\n\t    }\n\t}\n</script>\n</html>");
    } catch (final java.lang.Throwable t) {
      // SkipPageException means a tag stopped the page on purpose, so it is neither reported nor
      // re-thrown.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Only a buffered writer can still be flushed or cleared. A zero buffer size means the
        // output has already gone out unbuffered.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, headers are sent and the buffer cannot be discarded,
            // so what is there is flushed. Otherwise the partial HTML is cleared so that any error
            // output starts clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {}
        // Hands the failure to the page context, which was created without an error-page URL. If
        // the page context was never created, the failure is wrapped in a ServletException
        // instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a helper reports a skipped page, so
      // the page context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the page head markup through the SwebHeadTag. Like every helper here, it borrows a
   * handler from the matching pool, sets the page context and parent, and calls doStartTag and
   * then doEndTag. It returns true only when doEndTag asks to skip the rest of the page, and false
   * otherwise so that _jspService keeps writing.
   */
  private boolean _jspx_meth_lego_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // The cast holds because the pool is asked for exactly this class. The handler may be one left
    // over from an earlier request.
    final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler is back in the pool. The finally block reads it to choose
    // between keeping and disposing of the handler.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // Null parent, because the tag sits directly in the page and not inside another custom tag.
      _jspx_th_lego_head_0.setParent(null);
      final int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // This tag has no body, so the start result is not used; only the end result decides whether
      // the page stops.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Reached only on a normal end. The handler goes back to the pool for the next use of the
      // same tag.
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // Runs on every exit path. When reused is still false, after an exception or a skipped page,
      // releaseTag disposes of the handler through the instance manager instead of keeping it in
      // the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    // False tells _jspService to keep writing.
    return false;
  }

  /**
   * Writes the message for its key into the TIP_INFO literal. TIP_INFO is the first argument of
   * the alerts in toAddDivertTactics and addDivertTactics; addPort declares its own TIP_INFO.
   */
  private boolean _jspx_meth_text_text_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_0_reused = false;
    try {
      _jspx_th_text_text_0.setPageContext(_jspx_page_context);
      _jspx_th_text_text_0.setParent(null);
      _jspx_th_text_text_0.setName("atic.public.window.title.info");
      final int _jspx_eval_text_text_0 = _jspx_th_text_text_0.doStartTag();
      if (_jspx_th_text_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_0);
      _jspx_th_text_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_0, _jsp_getInstanceManager(), _jspx_th_text_text_0_reused);
    }
    return false;
  }

  /**
   * Fills START_RESULT with the message for its key, using the same borrow, end and release steps
   * as the head helper, with a null parent because the literal is at page level.
   */
  private boolean _jspx_meth_text_text_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_1_reused = false;
    try {
      _jspx_th_text_text_1.setPageContext(_jspx_page_context);
      _jspx_th_text_text_1.setParent(null);
      _jspx_th_text_text_1.setName("atic.bis.divert.start.result");
      final int _jspx_eval_text_text_1 = _jspx_th_text_text_1.doStartTag();
      if (_jspx_th_text_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_1);
      _jspx_th_text_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_1, _jsp_getInstanceManager(), _jspx_th_text_text_1_reused);
    }
    return false;
  }

  /**
   * Fills START_SUCESS with the message for its key.
   */
  private boolean _jspx_meth_text_text_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_2_reused = false;
    try {
      _jspx_th_text_text_2.setPageContext(_jspx_page_context);
      _jspx_th_text_text_2.setParent(null);
      _jspx_th_text_text_2.setName("atic.bis.divert.tactics.start.success");
      final int _jspx_eval_text_text_2 = _jspx_th_text_text_2.doStartTag();
      if (_jspx_th_text_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_2);
      _jspx_th_text_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_2, _jsp_getInstanceManager(), _jspx_th_text_text_2_reused);
    }
    return false;
  }

  /**
   * Fills STARTING with the message for its key.
   */
  private boolean _jspx_meth_text_text_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_3_reused = false;
    try {
      _jspx_th_text_text_3.setPageContext(_jspx_page_context);
      _jspx_th_text_text_3.setParent(null);
      _jspx_th_text_text_3.setName("atic.bis.divert.starting");
      final int _jspx_eval_text_text_3 = _jspx_th_text_text_3.doStartTag();
      if (_jspx_th_text_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_3);
      _jspx_th_text_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_3, _jsp_getInstanceManager(), _jspx_th_text_text_3_reused);
    }
    return false;
  }

  /**
   * Fills CREATEING, the text that addDivertTactics passes to LegoTag.Msg.wait while the Ajax
   * request is outstanding.
   */
  private boolean _jspx_meth_text_text_4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_4_reused = false;
    try {
      _jspx_th_text_text_4.setPageContext(_jspx_page_context);
      _jspx_th_text_text_4.setParent(null);
      _jspx_th_text_text_4.setName("atic.bis.divert.creating");
      final int _jspx_eval_text_text_4 = _jspx_th_text_text_4.doStartTag();
      if (_jspx_th_text_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_4);
      _jspx_th_text_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_4, _jsp_getInstanceManager(), _jspx_th_text_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the address for BATCH_URL. With includeParams set to none, the current request's query
   * parameters are left out, so the address is the same whatever parameters opened this window.
   */
  private boolean _jspx_meth_s_url_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      // A value starting with '/' makes the URL tag add the web application's context path in
      // front of it.
      _jspx_th_s_url_0.setValue("/atic/business/batchOutDivertOper.do");
      _jspx_th_s_url_0.setIncludeParams("none");
      final int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes PAGE_SIZE. The expression prefers a request attribute named pageSize and falls back to
   * the pageSize property on the value stack when that attribute is null; for example, a request
   * attribute of 20 wins over a stack value of 10.
   */
  private boolean _jspx_meth_s_property_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // #request reads request attributes, and the %{} wrapper forces the text to be evaluated as
      // OGNL rather than taken as a literal.
      _jspx_th_s_property_0.setValue("%{#request.pageSize == null ? pageSize : #request.pageSize}");
      final int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Fills SPLIT_MASK_LENGTH_NOTNULL with the message for its key.
   */
  private boolean _jspx_meth_text_text_5(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_5_reused = false;
    try {
      _jspx_th_text_text_5.setPageContext(_jspx_page_context);
      _jspx_th_text_text_5.setParent(null);
      _jspx_th_text_text_5.setName("atic.bis.divert.split.mask.length.not.null");
      final int _jspx_eval_text_text_5 = _jspx_th_text_text_5.doStartTag();
      if (_jspx_th_text_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_5);
      _jspx_th_text_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_5, _jsp_getInstanceManager(), _jspx_th_text_text_5_reused);
    }
    return false;
  }

  /**
   * Fills CHOOSE_ZONE with the message for its key.
   */
  private boolean _jspx_meth_text_text_6(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_6_reused = false;
    try {
      _jspx_th_text_text_6.setPageContext(_jspx_page_context);
      _jspx_th_text_text_6.setParent(null);
      _jspx_th_text_text_6.setName("atic.bis.divert.choose.zone");
      final int _jspx_eval_text_text_6 = _jspx_th_text_text_6.doStartTag();
      if (_jspx_th_text_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_6);
      _jspx_th_text_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_6, _jsp_getInstanceManager(), _jspx_th_text_text_6_reused);
    }
    return false;
  }

  /**
   * Fills SPLIT_IP_SETUP with the message for its key.
   */
  private boolean _jspx_meth_text_text_7(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_7_reused = false;
    try {
      _jspx_th_text_text_7.setPageContext(_jspx_page_context);
      _jspx_th_text_text_7.setParent(null);
      _jspx_th_text_text_7.setName("atic.bis.divert.split.setup");
      final int _jspx_eval_text_text_7 = _jspx_th_text_text_7.doStartTag();
      if (_jspx_th_text_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_7);
      _jspx_th_text_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_7, _jsp_getInstanceManager(), _jspx_th_text_text_7_reused);
    }
    return false;
  }

  /**
   * Fills SPLITLENGTH_WIDE. The key must match the bundle entry character for character, or the
   * tag cannot find the text.
   */
  private boolean _jspx_meth_text_text_8(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_8_reused = false;
    try {
      _jspx_th_text_text_8.setPageContext(_jspx_page_context);
      _jspx_th_text_text_8.setParent(null);
      _jspx_th_text_text_8.setName("atic.bis.divert.split.maks.length.wide");
      final int _jspx_eval_text_text_8 = _jspx_th_text_text_8.doStartTag();
      if (_jspx_th_text_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_8);
      _jspx_th_text_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_8, _jsp_getInstanceManager(), _jspx_th_text_text_8_reused);
    }
    return false;
  }

  /**
   * Fills IP_BLANK. toAddDivertTactics shows it both for the zone list and for the plain list when
   * nothing is selected.
   */
  private boolean _jspx_meth_text_text_9(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_9_reused = false;
    try {
      _jspx_th_text_text_9.setPageContext(_jspx_page_context);
      _jspx_th_text_text_9.setParent(null);
      _jspx_th_text_text_9.setName("atic.bis.divert.tactics.ip.blank.ip");
      final int _jspx_eval_text_text_9 = _jspx_th_text_text_9.doStartTag();
      if (_jspx_th_text_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_9);
      _jspx_th_text_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_9, _jsp_getInstanceManager(), _jspx_th_text_text_9_reused);
    }
    return false;
  }

  /**
   * Fills MASK_NOT_SPLIT with the message for its key.
   */
  private boolean _jspx_meth_text_text_10(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_10_reused = false;
    try {
      _jspx_th_text_text_10.setPageContext(_jspx_page_context);
      _jspx_th_text_text_10.setParent(null);
      _jspx_th_text_text_10.setName("atic.bis.divert.tactics.mask.no.split");
      final int _jspx_eval_text_text_10 = _jspx_th_text_text_10.doStartTag();
      if (_jspx_th_text_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_10);
      _jspx_th_text_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_10, _jsp_getInstanceManager(), _jspx_th_text_text_10_reused);
    }
    return false;
  }

  /**
   * Fills IP_OVERRUN_LIMIT with the message for its key.
   */
  private boolean _jspx_meth_text_text_11(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_11_reused = false;
    try {
      _jspx_th_text_text_11.setPageContext(_jspx_page_context);
      _jspx_th_text_text_11.setParent(null);
      _jspx_th_text_text_11.setName("atic.bis.divert.tactics.ip.overrun.limit");
      final int _jspx_eval_text_text_11 = _jspx_th_text_text_11.doStartTag();
      if (_jspx_th_text_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_11);
      _jspx_th_text_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_11, _jsp_getInstanceManager(), _jspx_th_text_text_11_reused);
    }
    return false;
  }

  /**
   * Fills IP_FIRST_WRONG. Its key lives under atic.user rather than under atic.bis.divert like
   * most of the others.
   */
  private boolean _jspx_meth_text_text_12(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_12_reused = false;
    try {
      _jspx_th_text_text_12.setPageContext(_jspx_page_context);
      _jspx_th_text_text_12.setParent(null);
      _jspx_th_text_text_12.setName("atic.user.sub.ip.first.invalid");
      final int _jspx_eval_text_text_12 = _jspx_th_text_text_12.doStartTag();
      if (_jspx_th_text_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_12);
      _jspx_th_text_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_12, _jsp_getInstanceManager(), _jspx_th_text_text_12_reused);
    }
    return false;
  }

  /**
   * Fills MASK_WRONG with the message for its key.
   */
  private boolean _jspx_meth_text_text_13(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_13_reused = false;
    try {
      _jspx_th_text_text_13.setPageContext(_jspx_page_context);
      _jspx_th_text_text_13.setParent(null);
      _jspx_th_text_text_13.setName("atic.bis.divert.mask.number.invalid");
      final int _jspx_eval_text_text_13 = _jspx_th_text_text_13.doStartTag();
      if (_jspx_th_text_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_13);
      _jspx_th_text_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_13, _jsp_getInstanceManager(), _jspx_th_text_text_13_reused);
    }
    return false;
  }

  /**
   * Fills NO_ZONE with the message for its key.
   */
  private boolean _jspx_meth_text_text_14(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_14_reused = false;
    try {
      _jspx_th_text_text_14.setPageContext(_jspx_page_context);
      _jspx_th_text_text_14.setParent(null);
      _jspx_th_text_text_14.setName("atic.bis.divert.noZoneSelected");
      final int _jspx_eval_text_text_14 = _jspx_th_text_text_14.doStartTag();
      if (_jspx_th_text_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_14);
      _jspx_th_text_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_14, _jsp_getInstanceManager(), _jspx_th_text_text_14_reused);
    }
    return false;
  }

  /**
   * Fills NO_NE with the message for its key.
   */
  private boolean _jspx_meth_text_text_15(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_15_reused = false;
    try {
      _jspx_th_text_text_15.setPageContext(_jspx_page_context);
      _jspx_th_text_text_15.setParent(null);
      _jspx_th_text_text_15.setName("atic.bis.divert.noDevice");
      final int _jspx_eval_text_text_15 = _jspx_th_text_text_15.doStartTag();
      if (_jspx_th_text_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_15);
      _jspx_th_text_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_15, _jsp_getInstanceManager(), _jspx_th_text_text_15_reused);
    }
    return false;
  }

  /**
   * Fills IP_NOT_ZONE with the message for its key.
   */
  private boolean _jspx_meth_text_text_16(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_16_reused = false;
    try {
      _jspx_th_text_text_16.setPageContext(_jspx_page_context);
      _jspx_th_text_text_16.setParent(null);
      _jspx_th_text_text_16.setName("atic.bis.divert.ip.not.belong.zone");
      final int _jspx_eval_text_text_16 = _jspx_th_text_text_16.doStartTag();
      if (_jspx_th_text_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_16);
      _jspx_th_text_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_16, _jsp_getInstanceManager(), _jspx_th_text_text_16_reused);
    }
    return false;
  }

  /**
   * Fills IP_OTHER_ZONE with the message for its key.
   */
  private boolean _jspx_meth_text_text_17(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_17_reused = false;
    try {
      _jspx_th_text_text_17.setPageContext(_jspx_page_context);
      _jspx_th_text_text_17.setParent(null);
      _jspx_th_text_text_17.setName("atic.bis.divert.ip.belong.other");
      final int _jspx_eval_text_text_17 = _jspx_th_text_text_17.doStartTag();
      if (_jspx_th_text_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_17);
      _jspx_th_text_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_17, _jsp_getInstanceManager(), _jspx_th_text_text_17_reused);
    }
    return false;
  }

  /**
   * Fills MAX_LIST. Its key sits under the policy branch of the bundle rather than under atic.
   */
  private boolean _jspx_meth_text_text_18(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_18_reused = false;
    try {
      _jspx_th_text_text_18.setPageContext(_jspx_page_context);
      _jspx_th_text_text_18.setParent(null);
      _jspx_th_text_text_18.setName("com.hs.vsm.secservice.ddos.policy.divert.max.num");
      final int _jspx_eval_text_text_18 = _jspx_th_text_text_18.doStartTag();
      if (_jspx_th_text_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_18);
      _jspx_th_text_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_18, _jsp_getInstanceManager(), _jspx_th_text_text_18_reused);
    }
    return false;
  }

  /**
   * Fills SRC_IP_ERROR, shown by addDivertTactics when LegoTag.isIpv4 rejects devIpSource. It is
   * the first of the four checks, so it is the only one reached when the source is bad.
   */
  private boolean _jspx_meth_text_text_19(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_19_reused = false;
    try {
      _jspx_th_text_text_19.setPageContext(_jspx_page_context);
      _jspx_th_text_text_19.setParent(null);
      _jspx_th_text_text_19.setName("atic.bis.divert.tactics.outbound.source.ip.error");
      final int _jspx_eval_text_text_19 = _jspx_th_text_text_19.doStartTag();
      if (_jspx_th_text_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_19);
      _jspx_th_text_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_19, _jsp_getInstanceManager(), _jspx_th_text_text_19_reused);
    }
    return false;
  }

  /**
   * Fills DES_IP_ERROR, shown when devIp fails isIpv4. It is reached only after the source address
   * has passed.
   */
  private boolean _jspx_meth_text_text_20(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_20_reused = false;
    try {
      _jspx_th_text_text_20.setPageContext(_jspx_page_context);
      _jspx_th_text_text_20.setParent(null);
      _jspx_th_text_text_20.setName("atic.bis.divert.tactics.outbound.destination.ip.error");
      final int _jspx_eval_text_text_20 = _jspx_th_text_text_20.doStartTag();
      if (_jspx_th_text_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_20);
      _jspx_th_text_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_20, _jsp_getInstanceManager(), _jspx_th_text_text_20_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_text_21(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_21_reused = false;
    try {
      _jspx_th_text_text_21.setPageContext(_jspx_page_context);
      _jspx_th_text_text_21.setParent(null);
      _jspx_th_text_text_21.setName("atic.bis.divert.tactics.outbound.source.mask.error");
      final int _jspx_eval_text_text_21 = _jspx_th_text_text_21.doStartTag();
      if (_jspx_th_text_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_21);
      _jspx_th_text_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_21, _jsp_getInstanceManager(), _jspx_th_text_text_21_reused);
    }
    return false;
  }

  /**
   * Fills DES_MASK_ERROR, which uses the same rule for devIp. An empty destination passes
   * checkMask, so it never raises this alert.
   */
  private boolean _jspx_meth_text_text_22(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_22_reused = false;
    try {
      _jspx_th_text_text_22.setPageContext(_jspx_page_context);
      _jspx_th_text_text_22.setParent(null);
      _jspx_th_text_text_22.setName("atic.bis.divert.tactics.outbound.destination.mask.error");
      final int _jspx_eval_text_text_22 = _jspx_th_text_text_22.doStartTag();
      if (_jspx_th_text_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_22);
      _jspx_th_text_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_22, _jsp_getInstanceManager(), _jspx_th_text_text_22_reused);
    }
    return false;
  }

  /**
   * Fills INFO in the repeat branch of the Ajax success handler, with a null parent like every
   * head-script helper.
   */
  private boolean _jspx_meth_text_text_23(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_23_reused = false;
    try {
      _jspx_th_text_text_23.setPageContext(_jspx_page_context);
      _jspx_th_text_text_23.setParent(null);
      // Same key as text_text_25, 39 and 40, so one bundle entry supplies all of these titles.
      _jspx_th_text_text_23.setName("com.hs.vsm.secservice.ddos.policy.info");
      final int _jspx_eval_text_text_23 = _jspx_th_text_text_23.doStartTag();
      if (_jspx_th_text_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_23);
      _jspx_th_text_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_23, _jsp_getInstanceManager(), _jspx_th_text_text_23_reused);
    }
    return false;
  }

  /**
   * Fills repeartStr for the repeat branch, shown when the server answers exactly "repeat".
   */
  private boolean _jspx_meth_text_text_24(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_24_reused = false;
    try {
      _jspx_th_text_text_24.setPageContext(_jspx_page_context);
      _jspx_th_text_text_24.setParent(null);
      _jspx_th_text_text_24.setName("atic.bis.divert.outbound.repeat");
      final int _jspx_eval_text_text_24 = _jspx_th_text_text_24.doStartTag();
      if (_jspx_th_text_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_24);
      _jspx_th_text_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_24, _jsp_getInstanceManager(), _jspx_th_text_text_24_reused);
    }
    return false;
  }

  /**
   * INFO for the size branch. It repeats the repeat branch's key, and it is written again because
   * each branch has its own var line in the script.
   */
  private boolean _jspx_meth_text_text_25(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_25_reused = false;
    try {
      _jspx_th_text_text_25.setPageContext(_jspx_page_context);
      _jspx_th_text_text_25.setParent(null);
      _jspx_th_text_text_25.setName("com.hs.vsm.secservice.ddos.policy.info");
      final int _jspx_eval_text_text_25 = _jspx_th_text_text_25.doStartTag();
      if (_jspx_th_text_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_25);
      _jspx_th_text_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_25, _jsp_getInstanceManager(), _jspx_th_text_text_25_reused);
    }
    return false;
  }

  /**
   * Fills repeartStr for the size branch, shown when the server answers exactly "size".
   */
  private boolean _jspx_meth_text_text_26(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_26_reused = false;
    try {
      _jspx_th_text_text_26.setPageContext(_jspx_page_context);
      _jspx_th_text_text_26.setParent(null);
      _jspx_th_text_text_26.setName("atic.bis.divert.outbound.size");
      final int _jspx_eval_text_text_26 = _jspx_th_text_text_26.doStartTag();
      if (_jspx_th_text_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_26);
      _jspx_th_text_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_26, _jsp_getInstanceManager(), _jspx_th_text_text_26_reused);
    }
    return false;
  }

  /**
   * Fills SAME_WRONG for the flag 1 branch of addPort.
   */
  private boolean _jspx_meth_text_text_27(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_27_reused = false;
    try {
      _jspx_th_text_text_27.setPageContext(_jspx_page_context);
      _jspx_th_text_text_27.setParent(null);
      _jspx_th_text_text_27.setName("atic.bis.divert.sourceport.list.same.wrong");
      final int _jspx_eval_text_text_27 = _jspx_th_text_text_27.doStartTag();
      if (_jspx_th_text_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_27);
      _jspx_th_text_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_27, _jsp_getInstanceManager(), _jspx_th_text_text_27_reused);
    }
    return false;
  }

  /**
   * Fills PORT_NOT_NULL for flag 1, alerted when sourcePortFieldId is empty.
   */
  private boolean _jspx_meth_text_text_28(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_28_reused = false;
    try {
      _jspx_th_text_text_28.setPageContext(_jspx_page_context);
      _jspx_th_text_text_28.setParent(null);
      _jspx_th_text_text_28.setName("atic.bis.divert.sourceport.blank.wrong");
      final int _jspx_eval_text_text_28 = _jspx_th_text_text_28.doStartTag();
      if (_jspx_th_text_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_28);
      _jspx_th_text_text_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_28, _jsp_getInstanceManager(), _jspx_th_text_text_28_reused);
    }
    return false;
  }

  /**
   * Fills PORT_COUNT for flag 1 when the limit is not 1. With the limit at 5, this is the text
   * shown when a sixth source port is added.
   */
  private boolean _jspx_meth_text_text_29(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_29 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_29_reused = false;
    try {
      _jspx_th_text_text_29.setPageContext(_jspx_page_context);
      _jspx_th_text_text_29.setParent(null);
      _jspx_th_text_text_29.setName("atic.bis.divert.sourceport.count.wrong");
      final int _jspx_eval_text_text_29 = _jspx_th_text_text_29.doStartTag();
      if (_jspx_th_text_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_29);
      _jspx_th_text_text_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_29, _jsp_getInstanceManager(), _jspx_th_text_text_29_reused);
    }
    return false;
  }

  /**
   * Fills the alternate PORT_COUNT for flag 1, chosen in the browser only when the limit equals 1.
   */
  private boolean _jspx_meth_text_text_30(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_30 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_30_reused = false;
    try {
      _jspx_th_text_text_30.setPageContext(_jspx_page_context);
      _jspx_th_text_text_30.setParent(null);
      _jspx_th_text_text_30.setName("atic.bis.divert.sourceport.count.error");
      final int _jspx_eval_text_text_30 = _jspx_th_text_text_30.doStartTag();
      if (_jspx_th_text_text_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_30);
      _jspx_th_text_text_30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_30, _jsp_getInstanceManager(), _jspx_th_text_text_30_reused);
    }
    return false;
  }

  /**
   * Fills wrong_format for flag 1, the alert when validatePort rejects the source-port text. The
   * same key serves as regexText of the source-port box and as the text of text_text_62.
   */
  private boolean _jspx_meth_text_text_31(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_31 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_31_reused = false;
    try {
      _jspx_th_text_text_31.setPageContext(_jspx_page_context);
      _jspx_th_text_text_31.setParent(null);
      _jspx_th_text_text_31.setName("atic.bis.divert.sourceport.wrong.format");
      final int _jspx_eval_text_text_31 = _jspx_th_text_text_31.doStartTag();
      if (_jspx_th_text_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_31);
      _jspx_th_text_text_31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_31, _jsp_getInstanceManager(), _jspx_th_text_text_31_reused);
    }
    return false;
  }

  /**
   * Fills wrong_info for flag 1.
   */
  private boolean _jspx_meth_text_text_32(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_32 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_32_reused = false;
    try {
      _jspx_th_text_text_32.setPageContext(_jspx_page_context);
      _jspx_th_text_text_32.setParent(null);
      _jspx_th_text_text_32.setName("atic.bis.divert.sourceport.wrong");
      final int _jspx_eval_text_text_32 = _jspx_th_text_text_32.doStartTag();
      if (_jspx_th_text_text_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_32);
      _jspx_th_text_text_32_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_32, _jsp_getInstanceManager(), _jspx_th_text_text_32_reused);
    }
    return false;
  }

  /**
   * Fills SAME_WRONG for the destination branch, taken for any flag other than 1.
   */
  private boolean _jspx_meth_text_text_33(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_33 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_33_reused = false;
    try {
      _jspx_th_text_text_33.setPageContext(_jspx_page_context);
      _jspx_th_text_text_33.setParent(null);
      _jspx_th_text_text_33.setName("atic.bis.divert.destinationport.list.same.wrong");
      final int _jspx_eval_text_text_33 = _jspx_th_text_text_33.doStartTag();
      if (_jspx_th_text_text_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_33);
      _jspx_th_text_text_33_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_33, _jsp_getInstanceManager(), _jspx_th_text_text_33_reused);
    }
    return false;
  }

  /**
   * Fills PORT_NOT_NULL for the destination branch, shown when portFieldId is empty.
   */
  private boolean _jspx_meth_text_text_34(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_34 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_34_reused = false;
    try {
      _jspx_th_text_text_34.setPageContext(_jspx_page_context);
      _jspx_th_text_text_34.setParent(null);
      _jspx_th_text_text_34.setName("atic.bis.divert.destinationport.blank.wrong");
      final int _jspx_eval_text_text_34 = _jspx_th_text_text_34.doStartTag();
      if (_jspx_th_text_text_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_34);
      _jspx_th_text_text_34_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_34, _jsp_getInstanceManager(), _jspx_th_text_text_34_reused);
    }
    return false;
  }

  /**
   * Fills PORT_COUNT for destination ports when the limit is not 1, the text behind the block on a
   * sixth PortTableId row.
   */
  private boolean _jspx_meth_text_text_35(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_35 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_35_reused = false;
    try {
      _jspx_th_text_text_35.setPageContext(_jspx_page_context);
      _jspx_th_text_text_35.setParent(null);
      _jspx_th_text_text_35.setName("atic.bis.divert.destinationport.count.wrong");
      final int _jspx_eval_text_text_35 = _jspx_th_text_text_35.doStartTag();
      if (_jspx_th_text_text_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_35);
      _jspx_th_text_text_35_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_35, _jsp_getInstanceManager(), _jspx_th_text_text_35_reused);
    }
    return false;
  }

  /**
   * Fills the alternate destination PORT_COUNT, used only when the limit equals 1.
   */
  private boolean _jspx_meth_text_text_36(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_36 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_36_reused = false;
    try {
      _jspx_th_text_text_36.setPageContext(_jspx_page_context);
      _jspx_th_text_text_36.setParent(null);
      _jspx_th_text_text_36.setName("atic.bis.divert.destinationport.count.error");
      final int _jspx_eval_text_text_36 = _jspx_th_text_text_36.doStartTag();
      if (_jspx_th_text_text_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_36);
      _jspx_th_text_text_36_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_36, _jsp_getInstanceManager(), _jspx_th_text_text_36_reused);
    }
    return false;
  }

  /**
   * Fills wrong_format for destination ports. The same key serves as regexText of the destination
   * box and as the text of text_text_63.
   */
  private boolean _jspx_meth_text_text_37(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_37 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_37_reused = false;
    try {
      _jspx_th_text_text_37.setPageContext(_jspx_page_context);
      _jspx_th_text_text_37.setParent(null);
      _jspx_th_text_text_37.setName("atic.bis.divert.destinationport.wrong.format");
      final int _jspx_eval_text_text_37 = _jspx_th_text_text_37.doStartTag();
      if (_jspx_th_text_text_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_37);
      _jspx_th_text_text_37_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_37, _jsp_getInstanceManager(), _jspx_th_text_text_37_reused);
    }
    return false;
  }

  /**
   * Fills wrong_info for destination ports.
   */
  private boolean _jspx_meth_text_text_38(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_38 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_38_reused = false;
    try {
      _jspx_th_text_text_38.setPageContext(_jspx_page_context);
      _jspx_th_text_text_38.setParent(null);
      _jspx_th_text_text_38.setName("atic.bis.divert.destinationport.wrong");
      final int _jspx_eval_text_text_38 = _jspx_th_text_text_38.doStartTag();
      if (_jspx_th_text_text_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_38);
      _jspx_th_text_text_38_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_38, _jsp_getInstanceManager(), _jspx_th_text_text_38_reused);
    }
    return false;
  }

  /**
   * Fills INFO inside addPort, the title of its empty-port and bad-format alerts for both grids.
   */
  private boolean _jspx_meth_text_text_39(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_39 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_39_reused = false;
    try {
      _jspx_th_text_text_39.setPageContext(_jspx_page_context);
      _jspx_th_text_text_39.setParent(null);
      _jspx_th_text_text_39.setName("com.hs.vsm.secservice.ddos.policy.info");
      final int _jspx_eval_text_text_39 = _jspx_th_text_text_39.doStartTag();
      if (_jspx_th_text_text_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_39);
      _jspx_th_text_text_39_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_39, _jsp_getInstanceManager(), _jspx_th_text_text_39_reused);
    }
    return false;
  }

  /**
   * Fills the TIP_INFO local of addPort, which titles the limit alert and shadows the page-level
   * TIP_INFO only within that function.
   */
  private boolean _jspx_meth_text_text_40(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_40 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_40_reused = false;
    try {
      _jspx_th_text_text_40.setPageContext(_jspx_page_context);
      _jspx_th_text_text_40.setParent(null);
      _jspx_th_text_text_40.setName("com.hs.vsm.secservice.ddos.policy.info");
      final int _jspx_eval_text_text_40 = _jspx_th_text_text_40.doStartTag();
      if (_jspx_th_text_text_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_40);
      _jspx_th_text_text_40_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_40, _jsp_getInstanceManager(), _jspx_th_text_text_40_reused);
    }
    return false;
  }

  /**
   * Writes picUrl, the delete image in the link of each row that addPort adds. It is the same
   * image as s_url_4 and s_url_6, so rows added in the browser look like rows rendered from the
   * server lists.
   */
  private boolean _jspx_meth_s_url_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      final int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Fills Url, the title of the delete image on rows added in the browser.
   */
  private boolean _jspx_meth_text_text_41(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_41 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_41_reused = false;
    try {
      _jspx_th_text_text_41.setPageContext(_jspx_page_context);
      _jspx_th_text_text_41.setParent(null);
      _jspx_th_text_text_41.setName("atic.bis.divert.delete");
      final int _jspx_eval_text_text_41 = _jspx_th_text_text_41.doStartTag();
      if (_jspx_th_text_text_41.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_41);
      _jspx_th_text_text_41_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_41, _jsp_getInstanceManager(), _jspx_th_text_text_41_reused);
    }
    return false;
  }

  /**
   * Writes the src of the external script tag that follows the inline script. It does not set
   * includeParams, so it draws on its own pool.
   */
  private boolean _jspx_meth_s_url_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/libs/bis/divert/outTactics/addDivertTacticsList.js");
      final int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Renders the window container whose body is the form followed by the button area. Unlike the
   * bodiless helpers, it follows the body protocol: doStartTag decides whether the body runs, and
   * whether buffered or inline, and doAfterBody decides whether it runs again. A child helper
   * returning true makes this helper return true at once.
   */
  private boolean _jspx_meth_lego_window_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // Not final, because it is replaced with a buffered body writer when the tag asks for one.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      final int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      // SKIP_BODY means the tag suppresses its content, so neither the form nor the buttons are
      // written.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE means the tag wants its body buffered.
        // startBufferedBody pushes a BodyContent so that the tag can process the markup before it
        // reaches the page.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
        }
        // A do-while loop, so the body runs at least once; it repeats only while doAfterBody
        // returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          // Writing the form before the button area fixes their order inside the window.
          if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
        } while (_jspx_th_lego_window_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        // Pops the buffered writer pushed above so later output goes to the outer writer again.
        // Inline bodies pushed nothing, so they skip the pop.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // The end result is checked even when the body was skipped, because the tag may still stop
      // the page here.
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the form and, in its body, the field table. Every child helper receives this form
   * handler as parent. The ids given to the children are the names the inline script uses, so
   * renaming a field here means changing the script as well.
   */
  private boolean _jspx_meth_lego_form_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_name_id.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      // The window handler arrives typed as JspTag and is cast to Tag for setParent.
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_form_0.setName("outboundDivertTacticsForm");
      _jspx_th_lego_form_0.setId("outboundDivertTacticsForm");
      final int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_form_0);
        }
        do {
          out.write("\n\t\t\t\t");
          // The hidden token comes first, before the table, and still inside the form, so it goes
          // along with the form data.
          if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t<table  class=\"tag-form-table\" width=\"100%\" >\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t<table>\n\t\t\t\t\t\t\t\t<tr>\n                                    <th width=\"15%\"  class=\"t-f-label\">\n                                        ");
          if (_jspx_meth_text_text_42(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n                                        ");
          if (_jspx_meth_text_text_43(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n                                    </th>\n                                    <td class=\"t-f-comp\" width=\"40%\">\n\t                                    ");
          // The protocol combo sits in the first row, beside its label.
          if (_jspx_meth_lego_combobox_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\t\n                                    </td>\n                                </tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_44(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_45(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_ipv6_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_46(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_47(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n                                         ");
          // The source-port text box. The literal hint after it shows the range 1-65535 that
          // validatePort enforces.
          if (_jspx_meth_lego_textfield_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("(1-65535)\n\t\t\t\t\t\t\t\t\t\t\t<img style=\"margin-left:10px\" id=\"portListAddButton\" title=\"");
          if (_jspx_meth_text_text_48(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\"\n\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_3(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // The add icon calls addPort(1), which reads sourcePortFieldId and appends a row to
          // sourcePortTableId.
          out.write("\" onclick=\"addPort(1)\"/>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td  colspan=\"2\" class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td colspan=\"2\" style='");
          // The portListDisplay property is written into the cell's style attribute, so its value
          // decides how the cell holding the source grid is styled.
          if (_jspx_meth_s_property_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("' valign=\"top\">\n\t\t\t\t\t\t\t\t\t\t<div style=\"width: 280px;padding-left: 20px;\">\n\t\t\t\t\t\t\t\t\t\t\t");
          // The source-port grid sits inside a fixed-width div.
          if (_jspx_meth_lego_grid_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_50(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_51(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t");
          // The destination address row mirrors the source row.
          if (_jspx_meth_lego_ipv6_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_52(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_53(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n                                         ");
          if (_jspx_meth_lego_textfield_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("(1-65535)\n\t\t\t\t\t\t\t\t\t\t\t<img style=\"margin-left:10px\" id=\"portListAddButton\" title=\"");
          if (_jspx_meth_text_text_54(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\"\n\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_5(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // This add icon calls addPort(2), so it reads portFieldId and appends a row to
          // PortTableId.
          out.write("\" onclick=\"addPort(2)\"/>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td  colspan=\"2\" class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td colspan=\"2\" style='");
          if (_jspx_meth_s_property_4(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("' valign=\"top\">\n\t\t\t\t\t\t\t\t\t\t<div style=\"width: 280px;padding-left: 20px;\">\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_grid_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr height=\"35\" >\n                                    <td width=\"15%\"  class=\"t-f-label\" id =outboundAction>\n                                        ");
          if (_jspx_meth_text_text_56(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n                                        ");
          if (_jspx_meth_text_text_57(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n                                    </td>\n                                    <td class=\"t-f-comp\" id =>\n                                        ");
          // The action combo. Each pick triggers selectOutboundAction through its oncmbselect
          // attribute.
          if (_jspx_meth_lego_combobox_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n                                    </td>\n                                    <td class=\"t-f-label\" id =\"IdThreshold\" style=\"display:none\">\n\t\t\t\t\t\t\t\t\t\t");
          // The threshold and redirection cells start hidden. selectOutboundAction shows the pair
          // that matches action 2 or 3, and onLoad has already emptied both input cells.
          if (_jspx_meth_text_text_58(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("(Mbps)\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_59(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\"  id=\"IdThresholdNumber\" style=\"display:none\">\n\t\t\t\t\t\t\t\t\t\t");
          // The threshold input. The literal after it shows the 1-1000 range also set on the tag.
          if (_jspx_meth_lego_numberfield_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("(1-1000)\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\" id =\"IdRedirection\" style=\"display:none\">\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_60(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_text_61(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\"  id=\"IdRedirectionNexthop\" style=\"display:none\">\n\t\t\t\t\t\t\t\t\t\t");
          // The next-hop input, inside IdRedirectionNexthop, whose markup onLoad saves and
          // removes.
          if (_jspx_meth_lego_ipfield_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n                                </tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t");
        } while (_jspx_th_lego_form_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_form_name_id.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden submitToken input with id divertSubmitToken. It sits inside the form element
   * that addDivertTactics passes to the Ajax request.
   */
  private boolean _jspx_meth_s_hidden_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_0.setName("submitToken");
      _jspx_th_s_hidden_0.setId("divertSubmitToken");
      final int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the protocol label text.
   */
  private boolean _jspx_meth_text_text_42(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_42 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_42_reused = false;
    try {
      _jspx_th_text_text_42.setPageContext(_jspx_page_context);
      _jspx_th_text_text_42.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_42.setName("com.hs.vsm.secservice.ddos.blacklist.protocol");
      final int _jspx_eval_text_text_42 = _jspx_th_text_text_42.doStartTag();
      if (_jspx_th_text_text_42.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_42);
      _jspx_th_text_text_42_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_42, _jsp_getInstanceManager(), _jspx_th_text_text_42_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the protocol label. The same key is used by text_text_57.
   */
  private boolean _jspx_meth_text_text_43(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_43 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_43_reused = false;
    try {
      _jspx_th_text_text_43.setPageContext(_jspx_page_context);
      _jspx_th_text_text_43.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_43.setName("com.hs.vsm.secservice.ddos.policy.colon");
      final int _jspx_eval_text_text_43 = _jspx_th_text_text_43.doStartTag();
      if (_jspx_th_text_text_43.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_43);
      _jspx_th_text_text_43_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_43, _jsp_getInstanceManager(), _jspx_th_text_text_43_reused);
    }
    return false;
  }

  /**
   * The protocol combo box. Its options come from outBoundProtocalList, and the chosen option is
   * posted as outboundDivertTacticsForm.protocol. It is required and read-only, so the user picks
   * from the list rather than typing.
   */
  private boolean _jspx_meth_lego_combobox_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_combobox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_combobox_0_reused = false;
    try {
      _jspx_th_lego_combobox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_combobox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_combobox_0.setId("combProtocol");
      _jspx_th_lego_combobox_0.setSimpleData("outBoundProtocalList");
      _jspx_th_lego_combobox_0.setRequired("true");
      _jspx_th_lego_combobox_0.setReadonly("true");
      _jspx_th_lego_combobox_0.setDisplayField("value");
      // The display field is value and the value field is label, so the list shows each option's
      // value entry and submits its label entry. Swapping them changes what the server receives.
      _jspx_th_lego_combobox_0.setValueField("label");
      _jspx_th_lego_combobox_0.setCombName("outboundDivertTacticsForm.protocol");
      _jspx_th_lego_combobox_0.setName("combProtocolLabel");
      _jspx_th_lego_combobox_0.setValue("%{combProtocolLabel}");
      _jspx_th_lego_combobox_0.setCombValue("%{comProtoclValue}");
      // An empty handler, so picking a protocol runs no script.
      _jspx_th_lego_combobox_0.setOncmbselect("");
      final int _jspx_eval_lego_combobox_0 = _jspx_th_lego_combobox_0.doStartTag();
      // The combo's body holds only whitespace, but the full body protocol still runs in case the
      // tag asks for buffering.
      if (_jspx_eval_lego_combobox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_combobox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_combobox_0);
        }
        do {
          out.write("\n                                         ");
        } while (_jspx_th_lego_combobox_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_combobox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_combobox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_combobox.reuse(_jspx_th_lego_combobox_0);
      _jspx_th_lego_combobox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_combobox_0, _jsp_getInstanceManager(), _jspx_th_lego_combobox_0_reused);
    }
    return false;
  }

  /**
   * Writes the source address label.
   */
  private boolean _jspx_meth_text_text_44(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_44 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_44_reused = false;
    try {
      _jspx_th_text_text_44.setPageContext(_jspx_page_context);
      _jspx_th_text_text_44.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_44.setName("atic.bis.divert.outbound.source.ip");
      final int _jspx_eval_text_text_44 = _jspx_th_text_text_44.doStartTag();
      if (_jspx_th_text_text_44.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_44);
      _jspx_th_text_text_44_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_44, _jsp_getInstanceManager(), _jspx_th_text_text_44_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the source address label.
   */
  private boolean _jspx_meth_text_text_45(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_45 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_45_reused = false;
    try {
      _jspx_th_text_text_45.setPageContext(_jspx_page_context);
      _jspx_th_text_text_45.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_45.setName("atic.public.punctuation.colon");
      final int _jspx_eval_text_text_45 = _jspx_th_text_text_45.doStartTag();
      if (_jspx_th_text_text_45.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_45);
      _jspx_th_text_text_45_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_45, _jsp_getInstanceManager(), _jspx_th_text_text_45_reused);
    }
    return false;
  }

  /**
   * The source address input, id devIpSource, posted as outboundDivertTacticsForm.sourceIp. It is
   * required and needs a mask. addDivertTactics runs LegoTag.isIpv4 and then checkMask on it, and
   * checkMask reads the text after '/' as the prefix length.
   */
  private boolean _jspx_meth_lego_ipv6_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_0_reused = false;
    try {
      _jspx_th_lego_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipv6_0.setId("devIpSource");
      _jspx_th_lego_ipv6_0.setName("outboundDivertTacticsForm.sourceIp");
      _jspx_th_lego_ipv6_0.setRequired("true");
      // The error texts set below are bundle keys, resolved through getText when the tag renders.
      _jspx_th_lego_ipv6_0.setMaskRequired("true");
      _jspx_th_lego_ipv6_0.setNumErrText("%{getText('lego.lab.discovery.ver.ipError')}");
      _jspx_th_lego_ipv6_0.setBlankText("%{getText('vsm.secne.ddos.add.device.ip.notnull')}");
      _jspx_th_lego_ipv6_0.setRegexV4Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lego_ipv6_0.setRegexV6Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lego_ipv6_0.setMaskErrText("%{getText('legotag.valid.ipv4maskErrText')}");
      _jspx_th_lego_ipv6_0.setValue("");
      final int _jspx_eval_lego_ipv6_0 = _jspx_th_lego_ipv6_0.doStartTag();
      if (_jspx_eval_lego_ipv6_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_ipv6_0);
        }
        do {
          out.write("\n\t\t\t                            ");
        } while (_jspx_th_lego_ipv6_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_ipv6.reuse(_jspx_th_lego_ipv6_0);
      _jspx_th_lego_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_0, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Writes the source-port label. The same key heads the port column of the source grid.
   */
  private boolean _jspx_meth_text_text_46(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_46 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_46_reused = false;
    try {
      _jspx_th_text_text_46.setPageContext(_jspx_page_context);
      _jspx_th_text_text_46.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_46.setName("atic.bis.divert.outbound.source.port");
      final int _jspx_eval_text_text_46 = _jspx_th_text_text_46.doStartTag();
      if (_jspx_th_text_text_46.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_46);
      _jspx_th_text_text_46_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_46, _jsp_getInstanceManager(), _jspx_th_text_text_46_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the source-port label.
   */
  private boolean _jspx_meth_text_text_47(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_47 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_47_reused = false;
    try {
      _jspx_th_text_text_47.setPageContext(_jspx_page_context);
      _jspx_th_text_text_47.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_47.setName("atic.public.punctuation.colon");
      final int _jspx_eval_text_text_47 = _jspx_th_text_text_47.doStartTag();
      if (_jspx_th_text_text_47.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_47);
      _jspx_th_text_text_47_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_47, _jsp_getInstanceManager(), _jspx_th_text_text_47_reused);
    }
    return false;
  }

  /**
   * The source-port text input, with id and name sourcePortFieldId. Maxlength 11 fits the longest
   * valid range, 65535~65535 (5+1+5 characters). It is not required, because ports reach the rule
   * only through the grid. Its validator calls validatePort(this,1), the same check addPort
   * applies before adding a row.
   */
  private boolean _jspx_meth_lego_textfield_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_textfield_0.setId("sourcePortFieldId");
      _jspx_th_lego_textfield_0.setName("sourcePortFieldId");
      _jspx_th_lego_textfield_0.setMaxlength("11");
      _jspx_th_lego_textfield_0.setValidator("validatePort(this,1)");
      _jspx_th_lego_textfield_0.setRequired("false");
      _jspx_th_lego_textfield_0.setRegexText("%{getText('atic.bis.divert.sourceport.wrong.format')}");
      _jspx_th_lego_textfield_0.setBlankText("%{getText('atic.bis.divert.sourceport.blank.wrong')}");
      _jspx_th_lego_textfield_0.setReadonly("false");
      _jspx_th_lego_textfield_0.setDisabled("false");
      final int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_textfield.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * Writes the title of the add icon beside the source-port box. The same key is used by
   * text_text_54.
   */
  private boolean _jspx_meth_text_text_48(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_48 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_48_reused = false;
    try {
      _jspx_th_text_text_48.setPageContext(_jspx_page_context);
      _jspx_th_text_text_48.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_48.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.add");
      final int _jspx_eval_text_text_48 = _jspx_th_text_text_48.doStartTag();
      if (_jspx_th_text_text_48.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_48);
      _jspx_th_text_text_48_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_48, _jsp_getInstanceManager(), _jspx_th_text_text_48_reused);
    }
    return false;
  }

  /**
   * Writes the add icon image address, the same path that s_url_5 writes.
   */
  private boolean _jspx_meth_s_url_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_url_3.setValue("/vsm/policy/resource/skins/images/create.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      final int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Writes portListDisplay into the style of the cell holding the source grid. s_property_4 writes
   * the same value for the destination grid, so both cells get the same style.
   */
  private boolean _jspx_meth_s_property_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_property_1.setValue("portListDisplay");
      final int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * The source-port grid, id sourcePortTableId, with its initial rows from sourcePortList. addPort
   * and deletePort edit it in the browser, and addDivertTactics posts its port column under the
   * same name, sourcePortList.
   */
  private boolean _jspx_meth_lego_grid_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_grid_0.setId("sourcePortTableId");
      _jspx_th_lego_grid_0.setList("sourcePortList");
      final int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          // The port value column comes first and the operation column second. Rows added by
          // addPort follow the same two-cell order.
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
        } while (_jspx_th_lego_grid_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_grid_list_id.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * The source port column. Name port is the data field that getGridAllData returns and that
   * addDivertTactics and deletePort read. Its head uses the same key as the source-port label.
   */
  private boolean _jspx_meth_lego_column_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_value_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("port");
      _jspx_th_lego_column_0.setValue("%{port}");
      _jspx_th_lego_column_0.setHead("%{getText('atic.bis.divert.outbound.source.port')}");
      final int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
        } while (_jspx_th_lego_column_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_value_name_head.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the value-stack property named sourcePortTableId as the cell text of rows rendered from
   * the list.
   */
  private boolean _jspx_meth_s_property_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_2.setValue("sourcePortTableId");
      final int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * The operation column for source rows. Its body writes a link that calls deletePort with flag
   * 1, plus a delete icon.
   */
  private boolean _jspx_meth_lego_column_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.operate')}");
      final int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:deletePort('");
          // The text written here becomes deletePort's first argument. deletePort removes a row
          // only when this text equals that row's port field.
          if (_jspx_meth_s_property_3(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("',1)\"><img\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ttitle='");
          if (_jspx_meth_text_text_49(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("'\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_4(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write(" \" />\n\t\t\t\t\t\t\t\t\t\t\t\t\t</a>&nbsp;");
        } while (_jspx_th_lego_column_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the property sourcePortTableId inside the quotes of the deletePort call.
   */
  private boolean _jspx_meth_s_property_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_3.setValue("sourcePortTableId");
      final int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Writes the delete icon's title. The same key is used by text_text_55.
   */
  private boolean _jspx_meth_text_text_49(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_49 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_49_reused = false;
    try {
      _jspx_th_text_text_49.setPageContext(_jspx_page_context);
      _jspx_th_text_text_49.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_text_text_49.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      final int _jspx_eval_text_text_49 = _jspx_th_text_text_49.doStartTag();
      if (_jspx_th_text_text_49.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_49);
      _jspx_th_text_text_49_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_49, _jsp_getInstanceManager(), _jspx_th_text_text_49_reused);
    }
    return false;
  }

  /**
   * Writes the delete icon image, the same file that addPort uses through s_url_1.
   */
  private boolean _jspx_meth_s_url_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_url_4.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_4.setIncludeParams("none");
      final int _jspx_eval_s_url_4 = _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Writes the destination address label.
   */
  private boolean _jspx_meth_text_text_50(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_50 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_50_reused = false;
    try {
      _jspx_th_text_text_50.setPageContext(_jspx_page_context);
      _jspx_th_text_text_50.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_50.setName("atic.bis.divert.outbound.destination.ip");
      final int _jspx_eval_text_text_50 = _jspx_th_text_text_50.doStartTag();
      if (_jspx_th_text_text_50.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_50);
      _jspx_th_text_text_50_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_50, _jsp_getInstanceManager(), _jspx_th_text_text_50_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the destination address label.
   */
  private boolean _jspx_meth_text_text_51(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_51 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_51_reused = false;
    try {
      _jspx_th_text_text_51.setPageContext(_jspx_page_context);
      _jspx_th_text_text_51.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_51.setName("atic.public.punctuation.colon");
      final int _jspx_eval_text_text_51 = _jspx_th_text_text_51.doStartTag();
      if (_jspx_th_text_text_51.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_51);
      _jspx_th_text_text_51_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_51, _jsp_getInstanceManager(), _jspx_th_text_text_51_reused);
    }
    return false;
  }

  /**
   * The destination address input, id devIp, posted as outboundDivertTacticsForm.desIp. Unlike the
   * source input it is not required, and checkMask returns true for an empty value. When it is
   * filled, its prefix must still lie in 8..32.
   */
  private boolean _jspx_meth_lego_ipv6_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_1 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_1_reused = false;
    try {
      _jspx_th_lego_ipv6_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipv6_1.setId("devIp");
      _jspx_th_lego_ipv6_1.setName("outboundDivertTacticsForm.desIp");
      _jspx_th_lego_ipv6_1.setRequired("false");
      _jspx_th_lego_ipv6_1.setMaskRequired("true");
      _jspx_th_lego_ipv6_1.setNumErrText("%{getText('lego.lab.discovery.ver.ipError')}");
      _jspx_th_lego_ipv6_1.setBlankText("%{getText('vsm.secne.ddos.add.device.ip.notnull')}");
      _jspx_th_lego_ipv6_1.setRegexV4Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lego_ipv6_1.setRegexV6Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lego_ipv6_1.setMaskErrText("%{getText('legotag.valid.ipv4maskErrText')}");
      _jspx_th_lego_ipv6_1.setValue("");
      final int _jspx_eval_lego_ipv6_1 = _jspx_th_lego_ipv6_1.doStartTag();
      if (_jspx_eval_lego_ipv6_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_ipv6_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_ipv6_1);
        }
        do {
          out.write("\n\t\t\t                            ");
        } while (_jspx_th_lego_ipv6_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_ipv6_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_ipv6_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_ipv6.reuse(_jspx_th_lego_ipv6_1);
      _jspx_th_lego_ipv6_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_1, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_1_reused);
    }
    return false;
  }

  /**
   * Writes the destination-port label. The same key heads the port column of the destination grid.
   */
  private boolean _jspx_meth_text_text_52(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_52 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_52_reused = false;
    try {
      _jspx_th_text_text_52.setPageContext(_jspx_page_context);
      _jspx_th_text_text_52.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_52.setName("atic.bis.divert.outbound.destination.port");
      final int _jspx_eval_text_text_52 = _jspx_th_text_text_52.doStartTag();
      if (_jspx_th_text_text_52.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_52);
      _jspx_th_text_text_52_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_52, _jsp_getInstanceManager(), _jspx_th_text_text_52_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the destination-port label.
   */
  private boolean _jspx_meth_text_text_53(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_53 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_53_reused = false;
    try {
      _jspx_th_text_text_53.setPageContext(_jspx_page_context);
      _jspx_th_text_text_53.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_53.setName("atic.public.punctuation.colon");
      final int _jspx_eval_text_text_53 = _jspx_th_text_text_53.doStartTag();
      if (_jspx_th_text_text_53.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_53);
      _jspx_th_text_text_53_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_53, _jsp_getInstanceManager(), _jspx_th_text_text_53_reused);
    }
    return false;
  }

  /**
   * The destination-port input, id portFieldId. It has the same 11-character limit and range rule
   * as the source box, but validatePort receives flag 2, so the destination message is used.
   */
  private boolean _jspx_meth_lego_textfield_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_1_reused = false;
    try {
      _jspx_th_lego_textfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_textfield_1.setId("portFieldId");
      _jspx_th_lego_textfield_1.setName("portFieldId");
      _jspx_th_lego_textfield_1.setMaxlength("11");
      _jspx_th_lego_textfield_1.setValidator("validatePort(this,2)");
      _jspx_th_lego_textfield_1.setRequired("false");
      _jspx_th_lego_textfield_1.setRegexText("%{getText('atic.bis.divert.destinationport.wrong.format')}");
      _jspx_th_lego_textfield_1.setBlankText("%{getText('atic.bis.divert.destinationport.blank.wrong')}");
      _jspx_th_lego_textfield_1.setReadonly("false");
      _jspx_th_lego_textfield_1.setDisabled("false");
      final int _jspx_eval_lego_textfield_1 = _jspx_th_lego_textfield_1.doStartTag();
      if (_jspx_th_lego_textfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_textfield.reuse(_jspx_th_lego_textfield_1);
      _jspx_th_lego_textfield_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_1, _jsp_getInstanceManager(), _jspx_th_lego_textfield_1_reused);
    }
    return false;
  }

  /**
   * Writes the title of the add icon beside the destination-port box.
   */
  private boolean _jspx_meth_text_text_54(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_54 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_54_reused = false;
    try {
      _jspx_th_text_text_54.setPageContext(_jspx_page_context);
      _jspx_th_text_text_54.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_54.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.add");
      final int _jspx_eval_text_text_54 = _jspx_th_text_text_54.doStartTag();
      if (_jspx_th_text_text_54.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_54);
      _jspx_th_text_text_54_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_54, _jsp_getInstanceManager(), _jspx_th_text_text_54_reused);
    }
    return false;
  }

  /**
   * Writes the add icon image for the destination box.
   */
  private boolean _jspx_meth_s_url_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_5_reused = false;
    try {
      _jspx_th_s_url_5.setPageContext(_jspx_page_context);
      _jspx_th_s_url_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_url_5.setValue("/vsm/policy/resource/skins/images/create.gif");
      _jspx_th_s_url_5.setIncludeParams("none");
      final int _jspx_eval_s_url_5 = _jspx_th_s_url_5.doStartTag();
      if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_5);
      _jspx_th_s_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
    }
    return false;
  }

  /**
   * Writes the same portListDisplay style for the cell holding the destination grid.
   */
  private boolean _jspx_meth_s_property_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_property_4.setValue("portListDisplay");
      final int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * The destination-port grid PortTableId, with its initial rows from desPortList.
   * addDivertTactics reads it by that id and posts its ports as desPortList.
   */
  private boolean _jspx_meth_lego_grid_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_1 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_1_reused = false;
    try {
      _jspx_th_lego_grid_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_grid_1.setId("PortTableId");
      _jspx_th_lego_grid_1.setList("desPortList");
      final int _jspx_eval_lego_grid_1 = _jspx_th_lego_grid_1.doStartTag();
      if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
        } while (_jspx_th_lego_grid_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_grid_list_id.reuse(_jspx_th_lego_grid_1);
      _jspx_th_lego_grid_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_1, _jsp_getInstanceManager(), _jspx_th_lego_grid_1_reused);
    }
    return false;
  }

  /**
   * The destination port column. Name port keeps the field name that deletePort and
   * addDivertTactics read, and the head uses the destination-port key.
   */
  private boolean _jspx_meth_lego_column_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_value_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_2.setName("port");
      _jspx_th_lego_column_2.setValue("%{port}");
      _jspx_th_lego_column_2.setHead("%{getText('atic.bis.divert.outbound.destination.port')}");
      final int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
        } while (_jspx_th_lego_column_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_value_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the value-stack property named PortTableId as the cell text of rows rendered from the
   * list.
   */
  private boolean _jspx_meth_s_property_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_5.setValue("PortTableId");
      final int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * The operation column for destination rows. Its link calls deletePort with flag 2, so the
   * deletion targets PortTableId.
   */
  private boolean _jspx_meth_lego_column_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.operate')}");
      final int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_3);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:deletePort('");
          if (_jspx_meth_s_property_6(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("',2)\"><img\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ttitle='");
          if (_jspx_meth_text_text_55(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("'\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_6(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write(" \" />\n\t\t\t\t\t\t\t\t\t\t\t\t\t</a>&nbsp;");
        } while (_jspx_th_lego_column_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the property PortTableId inside the quotes of the deletePort call.
   */
  private boolean _jspx_meth_s_property_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_6.setValue("PortTableId");
      final int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Writes the title of the destination-row delete icon.
   */
  private boolean _jspx_meth_text_text_55(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_55 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_55_reused = false;
    try {
      _jspx_th_text_text_55.setPageContext(_jspx_page_context);
      _jspx_th_text_text_55.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_text_text_55.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      final int _jspx_eval_text_text_55 = _jspx_th_text_text_55.doStartTag();
      if (_jspx_th_text_text_55.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_55);
      _jspx_th_text_text_55_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_55, _jsp_getInstanceManager(), _jspx_th_text_text_55_reused);
    }
    return false;
  }

  /**
   * Writes the destination-row delete icon image.
   */
  private boolean _jspx_meth_s_url_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_6 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_6_reused = false;
    try {
      _jspx_th_s_url_6.setPageContext(_jspx_page_context);
      _jspx_th_s_url_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_url_6.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_6.setIncludeParams("none");
      final int _jspx_eval_s_url_6 = _jspx_th_s_url_6.doStartTag();
      if (_jspx_th_s_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_6);
      _jspx_th_s_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_6, _jsp_getInstanceManager(), _jspx_th_s_url_6_reused);
    }
    return false;
  }

  /**
   * Writes the outbound action label.
   */
  private boolean _jspx_meth_text_text_56(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_56 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_56_reused = false;
    try {
      _jspx_th_text_text_56.setPageContext(_jspx_page_context);
      _jspx_th_text_text_56.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_56.setName("atic.bis.divert.outbound.action");
      final int _jspx_eval_text_text_56 = _jspx_th_text_text_56.doStartTag();
      if (_jspx_th_text_text_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_56);
      _jspx_th_text_text_56_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_56, _jsp_getInstanceManager(), _jspx_th_text_text_56_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the action label, using the same key as text_text_43.
   */
  private boolean _jspx_meth_text_text_57(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_57 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_57_reused = false;
    try {
      _jspx_th_text_text_57.setPageContext(_jspx_page_context);
      _jspx_th_text_text_57.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_57.setName("com.hs.vsm.secservice.ddos.policy.colon");
      final int _jspx_eval_text_text_57 = _jspx_th_text_text_57.doStartTag();
      if (_jspx_th_text_text_57.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_57);
      _jspx_th_text_text_57_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_57, _jsp_getInstanceManager(), _jspx_th_text_text_57_reused);
    }
    return false;
  }

  /**
   * The action combo, id actionCmbId, with options from outboundActionList, posted as
   * outboundDivertTacticsForm.action. selectOutboundAction reads it with LegoTag.getCombValue: 2
   * shows the threshold, 3 shows the next hop, and any other value hides both.
   */
  private boolean _jspx_meth_lego_combobox_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_combobox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_combobox_1_reused = false;
    try {
      _jspx_th_lego_combobox_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_combobox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_combobox_1.setId("actionCmbId");
      _jspx_th_lego_combobox_1.setSimpleData("outboundActionList");
      _jspx_th_lego_combobox_1.setRequired("true");
      _jspx_th_lego_combobox_1.setReadonly("true");
      _jspx_th_lego_combobox_1.setDisplayField("value");
      _jspx_th_lego_combobox_1.setValueField("label");
      _jspx_th_lego_combobox_1.setCombName("outboundDivertTacticsForm.action");
      _jspx_th_lego_combobox_1.setName("outboundActionLabel");
      _jspx_th_lego_combobox_1.setValue("%{outboundActionLabel}");
      _jspx_th_lego_combobox_1.setCombValue("%{outboundActionValue}");
      // Each pick calls selectOutboundAction. That function is the only one that restores the
      // threshold and next-hop markup emptied by onLoad.
      _jspx_th_lego_combobox_1.setOncmbselect("selectOutboundAction()");
      final int _jspx_eval_lego_combobox_1 = _jspx_th_lego_combobox_1.doStartTag();
      if (_jspx_eval_lego_combobox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_combobox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_combobox_1);
        }
        do {
          out.write("\n                                         ");
        } while (_jspx_th_lego_combobox_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_combobox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_combobox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_combobox.reuse(_jspx_th_lego_combobox_1);
      _jspx_th_lego_combobox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_combobox_1, _jsp_getInstanceManager(), _jspx_th_lego_combobox_1_reused);
    }
    return false;
  }

  /**
   * Writes the threshold label. The literal (Mbps) follows it.
   */
  private boolean _jspx_meth_text_text_58(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_58 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_58_reused = false;
    try {
      _jspx_th_text_text_58.setPageContext(_jspx_page_context);
      _jspx_th_text_text_58.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_58.setName("atic.bis.divert.outbound.action.limit.threshold");
      final int _jspx_eval_text_text_58 = _jspx_th_text_text_58.doStartTag();
      if (_jspx_th_text_text_58.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_58);
      _jspx_th_text_text_58_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_58, _jsp_getInstanceManager(), _jspx_th_text_text_58_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the threshold label.
   */
  private boolean _jspx_meth_text_text_59(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_59 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_59_reused = false;
    try {
      _jspx_th_text_text_59.setPageContext(_jspx_page_context);
      _jspx_th_text_text_59.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_59.setName("atic.public.punctuation.colon");
      final int _jspx_eval_text_text_59 = _jspx_th_text_text_59.doStartTag();
      if (_jspx_th_text_text_59.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_59);
      _jspx_th_text_text_59_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_59, _jsp_getInstanceManager(), _jspx_th_text_text_59_reused);
    }
    return false;
  }

  /**
   * The threshold input, id threshold, posted as outboundDivertTacticsForm.threshold. It is
   * positive and limited to 1..1000, with maxlength 4 because 1000 has four digits. It is
   * required, but onLoad removes its cell markup and only action 2 puts it back, so the
   * requirement applies only to that action.
   */
  private boolean _jspx_meth_lego_numberfield_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_0_reused = false;
    try {
      _jspx_th_lego_numberfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_numberfield_0.setName("outboundDivertTacticsForm.threshold");
      _jspx_th_lego_numberfield_0.setValue("");
      _jspx_th_lego_numberfield_0.setMaxlength("4");
      _jspx_th_lego_numberfield_0.setBlankText("%{getText('lego.ver.com.required')}");
      _jspx_th_lego_numberfield_0.setId("threshold");
      _jspx_th_lego_numberfield_0.setRequired("true");
      _jspx_th_lego_numberfield_0.setMinValue("1");
      _jspx_th_lego_numberfield_0.setMaxValue("1000");
      _jspx_th_lego_numberfield_0.setPositive("true");
      _jspx_th_lego_numberfield_0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.outbound.filterAction.limit.threshold.error')}");
      final int _jspx_eval_lego_numberfield_0 = _jspx_th_lego_numberfield_0.doStartTag();
      if (_jspx_th_lego_numberfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_numberfield.reuse(_jspx_th_lego_numberfield_0);
      _jspx_th_lego_numberfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_0, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_0_reused);
    }
    return false;
  }

  /**
   * Writes the next-hop label.
   */
  private boolean _jspx_meth_text_text_60(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_60 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_60_reused = false;
    try {
      _jspx_th_text_text_60.setPageContext(_jspx_page_context);
      _jspx_th_text_text_60.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_60.setName("atic.bis.divert.outbound.nexthop");
      final int _jspx_eval_text_text_60 = _jspx_th_text_text_60.doStartTag();
      if (_jspx_th_text_text_60.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_60);
      _jspx_th_text_text_60_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_60, _jsp_getInstanceManager(), _jspx_th_text_text_60_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the next-hop label.
   */
  private boolean _jspx_meth_text_text_61(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_61 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_61_reused = false;
    try {
      _jspx_th_text_text_61.setPageContext(_jspx_page_context);
      _jspx_th_text_text_61.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_text_text_61.setName("atic.public.punctuation.colon");
      final int _jspx_eval_text_text_61 = _jspx_th_text_text_61.doStartTag();
      if (_jspx_th_text_text_61.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_61);
      _jspx_th_text_text_61_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_61, _jsp_getInstanceManager(), _jspx_th_text_text_61_reused);
    }
    return false;
  }

  /**
   * The next-hop input, id nextHopIp, posted as outboundDivertTacticsForm.nextHop. It is required,
   * and like the threshold it is in the form only after action 3 restores its cell.
   */
  private boolean _jspx_meth_lego_ipfield_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.IpFieldTag _jspx_th_lego_ipfield_0 = (com.hs.lego.ui.tag.IpFieldTag) _jspx_tagPool_lego_ipfield.get(com.hs.lego.ui.tag.IpFieldTag.class);
    boolean _jspx_th_lego_ipfield_0_reused = false;
    try {
      _jspx_th_lego_ipfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipfield_0.setId("nextHopIp");
      _jspx_th_lego_ipfield_0.setName("outboundDivertTacticsForm.nextHop");
      _jspx_th_lego_ipfield_0.setRequired("true");
      _jspx_th_lego_ipfield_0.setNumErrText("%{getText('lego.lab.discovery.ver.ipError')}");
      _jspx_th_lego_ipfield_0.setBlankText("%{getText('vsm.secne.ddos.add.device.ip.notnull')}");
      _jspx_th_lego_ipfield_0.setValue("");
      final int _jspx_eval_lego_ipfield_0 = _jspx_th_lego_ipfield_0.doStartTag();
      if (_jspx_eval_lego_ipfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_ipfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_ipfield_0);
        }
        do {
          out.write("\n\t\t\t                            ");
        } while (_jspx_th_lego_ipfield_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_ipfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_ipfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_ipfield.reuse(_jspx_th_lego_ipfield_0);
      _jspx_th_lego_ipfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipfield_0, _jsp_getInstanceManager(), _jspx_th_lego_ipfield_0_reused);
    }
    return false;
  }

  /**
   * The button area, placed after the form in the window. It writes the confirm button and then
   * the cancel button.
   */
  private boolean _jspx_meth_lego_buttonArea_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      final int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_buttonArea_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
        } while (_jspx_th_lego_buttonArea_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * The confirm button. Its click calls addDivertTactics directly, not toAddDivertTactics, so the
   * script's radio-based routing is not used from this button.
   */
  private boolean _jspx_meth_lego_button_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_0.setId("btn_addDivertTactics_confirm");
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.confirm')}");
      _jspx_th_lego_button_0.setOnclick("addDivertTactics()");
      final int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * The cancel button closes the window without sending anything.
   */
  private boolean _jspx_meth_lego_button_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_1.setId("btn_addDivertTactics_close");
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      final int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Fills errorInfo in validatePort for the source port, chosen when flag is 1 or the element id
   * is sourcePortFieldId.
   */
  private boolean _jspx_meth_text_text_62(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_62 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_62_reused = false;
    try {
      _jspx_th_text_text_62.setPageContext(_jspx_page_context);
      _jspx_th_text_text_62.setParent(null);
      _jspx_th_text_text_62.setName("atic.bis.divert.sourceport.wrong.format");
      final int _jspx_eval_text_text_62 = _jspx_th_text_text_62.doStartTag();
      if (_jspx_th_text_text_62.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_62);
      _jspx_th_text_text_62_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_62, _jsp_getInstanceManager(), _jspx_th_text_text_62_reused);
    }
    return false;
  }

  /**
   * Fills errorInfo in validatePort for every other port input, which on this page means
   * portFieldId.
   */
  private boolean _jspx_meth_text_text_63(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_63 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_63_reused = false;
    try {
      _jspx_th_text_text_63.setPageContext(_jspx_page_context);
      _jspx_th_text_text_63.setParent(null);
      _jspx_th_text_text_63.setName("atic.bis.divert.destinationport.wrong.format");
      final int _jspx_eval_text_text_63 = _jspx_th_text_text_63.doStartTag();
      if (_jspx_th_text_text_63.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_text_63);
      _jspx_th_text_text_63_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_text_63, _jsp_getInstanceManager(), _jspx_th_text_text_63_reused);
    }
    return false;
  }
}
