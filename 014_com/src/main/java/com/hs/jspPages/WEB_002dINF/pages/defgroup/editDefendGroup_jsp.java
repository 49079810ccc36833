/*
 * Renders the defend-group edit dialog as an HTML page. The head holds localized message strings
 * and client-side functions, and the body is a window with a form (group name, detect mode,
 * remark), a device grid panel and confirm/cancel buttons. _jspService writes the static markup in
 * order and calls one private helper per tag, and the helpers nest the same way the tags do. Each
 * helper borrows a handler from a pool set up in _jspInit and released in _jspDestroy. Every
 * helper returns true when its tag asks to skip the rest of the page, and each caller then returns
 * at once, so that flag climbs back to _jspService and output stops there.
 */
package com.hs.jspPages.WEB_002dINF.pages.defgroup;

import javax.servlet.ServletException;

/**
 * Runs as a servlet. The container calls _jspInit once before the first request, _jspService for
 * each request and _jspDestroy once at shutdown. The tag pool fields below therefore live for the
 * whole life of the instance and are shared by every request it serves.
 */
public final class editDefendGroup_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included file's path to a stored modification time. getDependants hands this map to
   * the container, which can compare those times with the files on disk to decide whether the page
   * must be rebuilt.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);

  static {
    // Records the shared header page as the one dependency; a change to that file's timestamp is
    // what the container looks for.
    _jspx_dependants.put("/pages/common/header.jsp", 1603523941000L);
  }

  /**
   * There is one pool per combination of tag class and attribute set used on the page. A handler
   * only ever goes back to the pool it came from, and every use of a given pool calls the same
   * setters. Values left on a pooled handler by an earlier use are therefore always overwritten
   * before its next doStartTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_head_all;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_hidden_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_hidden_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_textfield_maxlength_required_name_regexText_id_regex_blankText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_radio_onkeydown_name_listValue_list_id_onclick_cssClass;
  /**
   * The if, else and elseif pools are shared by the detect-mode branch in the form and by the
   * ddosType and status chains in the grid columns. Each borrow gets a fresh test value before
   * use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_set_var_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_else;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_textarea_width_name_maxlength_height_regexText_id_regex;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_panel_title_refresh_bodyStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_toolbar_id_border;
  /**
   * Kept apart from the next pool because its only user also sets disabled to true. Keeping those
   * handlers out of the plain button pool means the add button never receives a handler that still
   * carries that value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_button_value_onclick_id_iconCls_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_button_value_onclick_id_iconCls;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_grid_onselect_id_list_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_column_hiddenValue_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_column_width_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_column_width_value_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_elseIf_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_column_value_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ww_button_value_onclick;

  /**
   * Both fields are created lazily on first use rather than in _jspInit. volatile lets the
   * double-checked locking in the getters below publish a fully built object to other request
   * threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Gives the container the include map above. The map is static, so every instance reports the
   * same dependencies.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked lazy creation. The first unsynchronized read avoids locking once the factory is
   * set, and the re-check inside the lock stops two threads that both saw null from creating it
   * twice. The factory comes from the JSP application context tied to this servlet's
   * ServletContext, so it needs the servlet config, which exists once init has run.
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
   * Same lazy pattern for the instance manager. Every tag helper passes this getter's result to
   * releaseTag, so it is first fetched when the first tag in the first request finishes.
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
   * Creates every tag pool from this servlet's config. It must run before _jspService, because
   * each helper calls get on its pool and a pool that was never created would make that call throw
   * a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_ww_head_all = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_textfield_maxlength_required_name_regexText_id_regex_blankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_radio_onkeydown_name_listValue_list_id_onclick_cssClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_set_var_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_textarea_width_name_maxlength_height_regexText_id_regex = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_panel_title_refresh_bodyStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_toolbar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_button_value_onclick_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_button_value_onclick_id_iconCls_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_grid_onselect_id_list_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_column_hiddenValue_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_column_width_value_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_elseIf_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_column_value_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ww_button_value_onclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit so the handlers still held in them get their release
   * call. No request should reach _jspService after this, because the helpers would then borrow
   * from released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_ww_head_all.release();
    _jspx_tagPool_ww_text_name.release();
    _jspx_tagPool_ww_property_value.release();
    _jspx_tagPool_ww_window.release();
    _jspx_tagPool_ww_hidden_name_id.release();
    _jspx_tagPool_ww_hidden_name.release();
    _jspx_tagPool_ww_textfield_maxlength_required_name_regexText_id_regex_blankText.release();
    _jspx_tagPool_ww_radio_onkeydown_name_listValue_list_id_onclick_cssClass.release();
    _jspx_tagPool_c_if_test.release();
    _jspx_tagPool_s_set_var_value.release();
    _jspx_tagPool_c_else.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_ww_textarea_width_name_maxlength_height_regexText_id_regex.release();
    _jspx_tagPool_ww_panel_title_refresh_bodyStyle.release();
    _jspx_tagPool_ww_toolbar_id_border.release();
    _jspx_tagPool_ww_button_value_onclick_id_iconCls.release();
    _jspx_tagPool_ww_button_value_onclick_id_iconCls_disabled.release();
    _jspx_tagPool_ww_grid_onselect_id_list_checkbox.release();
    _jspx_tagPool_ww_column_hiddenValue_name.release();
    _jspx_tagPool_ww_column_width_title_name_head.release();
    _jspx_tagPool_ww_column_width_value_name_head.release();
    _jspx_tagPool_c_elseIf_test.release();
    _jspx_tagPool_ww_column_value_title_name_head.release();
    _jspx_tagPool_ww_buttonarea.release();
    _jspx_tagPool_ww_button_value_onclick.release();
  }

  /**
   * Writes the whole page for one request. It sets up the page context and writer, emits the head
   * with the script block, then emits the body through the window tag, and always hands the page
   * context back in finally. Each helper call is followed by a return when it reports true, which
   * is how a tag's SKIP_PAGE ends output early.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // out and _jspx_page_context start as null so the catch block can tell whether setup got far
    // enough to have a writer or a page context to use.
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created so that the writer it supplies encodes output as
      // UTF-8. The localized strings and the character ranges in the field patterns below can hold
      // non-ASCII text.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are no error page, a session is wanted, an 8192-byte output buffer and autoflush
      // on. The buffer is what lets the catch block discard a partial page, as long as fewer than
      // 8192 bytes have been flushed and the response is not yet committed.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // A second reference to the page writer. The catch block restores out from it before
      // deciding whether to flush or clear.
      _jspx_out = out;


      // Leading newlines written ahead of the html element; they reach the browser as blank lines
      // before the markup.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // The head tag, with extend set to all, writes its content first, ahead of the script block
      // whose functions call LegoTag. A true result means a tag asked to stop the page, so nothing
      // after it is written.
      if (_jspx_meth_ww_head_0(_jspx_page_context))
        return;
      // TIP_INFO is filled from a localized message and reused below as the title for the
      // validation and resubmit alerts. The message text is placed between single quotes in the
      // script.
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_ww_text_0(_jspx_page_context))
        return;
      out.write("';\n\t\tvar SELECT_FIREWALL = '");
      // SELECT_FIREWALL gets the device fieldset text and later becomes the title of the selection
      // window opened by addFirewallList.
      if (_jspx_meth_ww_text_1(_jspx_page_context))
        return;
      out.write("';\t\t\n\t\tfunction addDefendGroup() {\n\t\t\tLegoTag.Msg.wait('");
      // addDefendGroup shows a wait box whose text comes from this helper, before it validates or
      // sends anything.
      if (_jspx_meth_ww_text_2(_jspx_page_context))
        return;
      // Submit flow in the browser: validFormResult checks the form, and a truthy result stops the
      // submit. Otherwise the moId of each row in rightGrid1 is collected into deviceIds and
      // posted with the form fields as defendGroupForm.devices. The loop stops at the first
      // missing row, so an empty grid posts an empty list. The timeout of 1200000 ms is 20
      // minutes. A response of exactly success hides the wait box, reloads the list page in the
      // parent frame and closes this window.
      out.write("');\n\t\t\tvar addUrl=\tWEB_ROOT_ABS_PATH + \"/atic/business/addDefendGroup.do\";\n\t\t\tvar form = document.getElementById(\"addDefendGroupForm\");\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\t\tif (validInfo) {\n\t\t\t    return;\n\t\t\t}\n\t\t\tvar record = LegoTag.getGridAllData(\"rightGrid1\");\n\t\t\tvar deviceIds = [];\n\t\t\tfor (var i = 0; record[i]; i++) {\n\t\t\t    deviceIds.push(record[i].moId);\n\t\t\t}\n\t\t    LegoTag.Ajax.request({\n\t\t    \t\ttimeout:1200000,\n\t\t\t\t\turl :  addUrl,\n\t\t\t\t\tparams : {\n\t\t\t\t\t\t\"defendGroupForm.devices\" : deviceIds\n\t\t\t\t\t\t},\n\t\t\t\t\tform : form,\n\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t    if (action.responseText == \"success\") {\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    }\n\t\t\t\t\t        parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listDefendGroup.do?pageSize=\"+\"");
      // Prints the pageSize value into the list page URL used by the success callback, so the
      // reloaded list is asked for the same page size value this page holds. A null value prints
      // nothing, which leaves pageSize empty in the URL.
      if (_jspx_meth_ww_property_0(_jspx_page_context))
        return;
      out.write("\";\t\t\t\t\t\n\t\t\t\t\t\t    LegoTag.getSelfWindow().close();\n\t\t\t\t\t    }\n\t\t\t\t\t    else if(action.responseText == \"isReSubmit\") \n\t\t\t\t\t    {\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    } \n\t\t\t\t\t       \tLegoTag.Msg.alert(TIP_INFO,\"");
      // A response of isReSubmit hides the wait box and shows the message from this helper under
      // TIP_INFO. Any other response only hides the wait box and leaves this window open with its
      // data.
      if (_jspx_meth_ww_text_3(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\t\t    } \n\t\t\t\t\t    else {\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    } \n\t\t\t\t\t    }\n\t\t\t\t\t}\n\t\t    });\n\t\t}\n\t\t\n\t\tfunction addFirewallList() {\t\t\t\n\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showAddFirewallList.do?editType=edit\", \"addFirewallList\", \"title=\"+SELECT_FIREWALL+\",height=500,width=660\", false);\n\t\t}\n\t\t\n\t\twindow.addRow=function(rows)\n        {        \n        \tfor(var i=0;rows[i];i++)\n        \t{\n        \t\tLegoTag.addGridItem('rightGrid1',rows[i]);\n        \t}       \t\n        }\n        \n        function btnShow(){\n\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"rightGrid1\").length;\n\t\t\tif(gridSelLen >= 1)\n\t\t\t{\n\t\t\t    LegoTag.setDisableds(['firewall_btnDel'],false);\n\t\t\t}\t\t\t\t\n\t\t\telse\n\t\t\t{\n\t\t\t    LegoTag.setDisableds(['firewall_btnDel'],true);\n\t\t\t}\t\t\t\n\t\t}\n\t\t\n\t\tfunction delFirewallList() {\n\t\t    var CONFIRM = '");
      // Script up to this point also defines three functions. addFirewallList opens
      // showAddFirewallList.do with editType=edit in a 660 wide, 500 high frame window.
      // window.addRow appends each passed row to rightGrid1 and is set on window so another frame
      // holding this window can call it. btnShow enables firewall_btnDel when at least one row is
      // selected and disables it at zero. CONFIRM, filled here, titles the delete confirmation.
      if (_jspx_meth_ww_text_4(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL = '");
      // CONFIRM_DEL is the question shown in the delete confirmation dialog.
      if (_jspx_meth_ww_text_5(_jspx_page_context))
        return;
      // delFirewallList collects the moId of each selected row into removeIds and posts them to
      // removeFromFirewallList.do with editType=edit, but only after the user answers yes. Rows
      // leave the grid only after the server answers success, which keeps the grid and the
      // server-side list in step. The delete button is then disabled again, as btnShow does for an
      // empty selection. Any other response text is shown as a failure message. closeWondow, which
      // starts here, posts to clearFirewallList.do.
      out.write("';\n\t\t    var oSrcDevices = LegoTag.getGridSelectedData(\"rightGrid1\");\n\t\t    var removeIds = [];\n\t        for(var i=0;oSrcDevices[i];i++)\n\t\t    {\n\t\t    \tremoveIds[i] = oSrcDevices[i].moId;\t    \t\n\t\t    }\n            LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n\t\t\t\tif (btn == 'yes') {\t\t\t\t\t\n\t\t\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/atic/business/removeFromFirewallList.do?editType=edit\";\n\t\t    \t\tLegoTag.Ajax.request({\n\t\t\t\t\t\turl :  addUrl,\n\t\t\t\t\t\tparams : {removeIds : removeIds},\n\t\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t\t\tif (action.responseText == \"success\") {\t\t\t\t\t\t\t\t\t\t\t\t    \n\t\t\t\t\t\t\t\tLegoTag.delGridSelect(\"rightGrid1\");\n\t\t\t\t\t\t\t\tLegoTag.setDisableds(['firewall_btnDel'],true);\n\t\t\t\t\t\t\t}else\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tLegoTag.Msg.failed(action.responseText);\n\t\t\t\t\t\t\t}\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t\t\t\t\t\t\t\t    \n\t\t\t\t\t\t}\t\t\t\t\n\t\t    \t\t});\t\t\t\t\t\t\t\n\t\t\t\t}\n\t        });\t               \t    \n        }\n        \n        function closeWondow(){\n\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/atic/business/clearFirewallList.do\";\n    \t\tLegoTag.Ajax.request({\n\t\t\t\turl :  addUrl,\n");
      // closeWondow closes the window only from its success callback, so the window stays open
      // until the clear request answers. changeDetectMode reads the radio group through the global
      // add_detect_mode, the id given to the radio tag. A checked value of 0 hides balancedTd and
      // shows redundancyTd, and any other value does the opposite, the same rule the server
      // applies on first render. onEnter returns false so Enter in a field never submits the form.
      out.write("\t\t\t\tsuccess : function(action) {\t\n\t\t\t\t\tLegoTag.getSelfWindow().close();\t\t\t\t\t\t\t\t\t    \n\t\t\t\t}\t\t\t\t\n    \t\t});\t\t\t\n\t\t}\n\t\t\n\t\tfunction changeDetectMode()\n\t\t{\n\t\t\tvar detect = LegoTag.getRdiCheckedValue(add_detect_mode);\n\t\t\tif (detect.value == 0)\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"balancedTd\").style.display = \"none\";\n\t\t\t\tdocument.getElementById(\"redundancyTd\").style.display = \"\";\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"balancedTd\").style.display = \"\";\n\t\t\t\tdocument.getElementById(\"redundancyTd\").style.display = \"none\";\n\t\t\t}\n\t\t}\n\t\tfunction onEnter()\n        {\n            return false;\n        }\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      // Everything in the body comes from the window tag, whose helper renders the form, the
      // device panel and the buttons in that order.
      if (_jspx_meth_ww_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal way for a tag to stop the page, so it is swallowed and
      // nothing more is written. Any other throwable is reported below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero would mean nothing is held back, so there would be nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed its status and headers can no longer change, so the
            // buffered rest is flushed. Otherwise the partial page is discarded so the error
            // handling can write a fresh response. An IOException here is ignored so that the
            // original throwable is the one reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException passes the throwable to the page's error handling. The
        // ServletException fallback covers failures before a page context existed, for example
        // when getPageContext itself threw.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a helper asks to skip the page, so
      // the page context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag and shows the steps every simple helper below follows. It borrows a
   * handler from the pool for this attribute set, gives it the page context and its parent (null
   * at top level), and sets the attributes. It then runs doStartTag and doEndTag and reports true
   * if doEndTag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_ww_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_ww_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_ww_head_all.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Records whether the handler went back to the pool. The finally block relies on it to choose
    // between leaving the handler alone and disposing of it.
    boolean _jspx_th_ww_head_0_reused = false;
    try {
      // The page context and parent must be set before any attribute setter or doStartTag, as the
      // tag lifecycle requires.
      _jspx_th_ww_head_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_head_0.setParent(null);
      // extend is set to all; what that pulls into the head is decided by SwebHeadTag.
      _jspx_th_ww_head_0.setExtend("all");
      int _jspx_eval_ww_head_0 = _jspx_th_ww_head_0.doStartTag();
      // On SKIP_PAGE the handler is not returned to the pool and the method reports true. finally
      // still runs and disposes of the handler, because the reused flag is still false.
      if (_jspx_th_ww_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler is returned to the pool only on this normal path, after doEndTag has finished.
      // A handler left in an unknown state by an exception therefore never goes back for reuse.
      _jspx_tagPool_ww_head_all.reuse(_jspx_th_ww_head_0);
      _jspx_th_ww_head_0_reused = true;
    } finally {
      // releaseTag leaves a pooled handler alone. A handler that was not pooled, because of
      // SKIP_PAGE or an exception, is released and handed to the instance manager for destruction.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_head_0, _jsp_getInstanceManager(), _jspx_th_ww_head_0_reused);
    }
    return false;
  }

  /**
   * Prints the localized message for the given key at the current position, which here is inside
   * the TIP_INFO literal. Top-level helpers pass a null parent because the tag is not nested in
   * another tag.
   */
  private boolean _jspx_meth_ww_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_0_reused = false;
    try {
      _jspx_th_ww_text_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_0.setParent(null);
      _jspx_th_ww_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_ww_text_0 = _jspx_th_ww_text_0.doStartTag();
      if (_jspx_th_ww_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_0);
      _jspx_th_ww_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_0, _jsp_getInstanceManager(), _jspx_th_ww_text_0_reused);
    }
    return false;
  }

  /**
   * Prints the device fieldset message into SELECT_FIREWALL. The panel title further down
   * evaluates the same key through getText.
   */
  private boolean _jspx_meth_ww_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_1_reused = false;
    try {
      _jspx_th_ww_text_1.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_1.setParent(null);
      _jspx_th_ww_text_1.setName("atic.bis.defend.group.fieldset.device");
      int _jspx_eval_ww_text_1 = _jspx_th_ww_text_1.doStartTag();
      if (_jspx_th_ww_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_1);
      _jspx_th_ww_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_1, _jsp_getInstanceManager(), _jspx_th_ww_text_1_reused);
    }
    return false;
  }

  /**
   * Prints the wait message shown while the add request runs.
   */
  private boolean _jspx_meth_ww_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_2_reused = false;
    try {
      _jspx_th_ww_text_2.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_2.setParent(null);
      _jspx_th_ww_text_2.setName("atic.bis.defend.group.isOperIng");
      int _jspx_eval_ww_text_2 = _jspx_th_ww_text_2.doStartTag();
      if (_jspx_th_ww_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_2);
      _jspx_th_ww_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_2, _jsp_getInstanceManager(), _jspx_th_ww_text_2_reused);
    }
    return false;
  }

  /**
   * Reads pageSize from the value stack into the success callback's reload URL. PropertyTag
   * escapes HTML by default and prints nothing for a null value.
   */
  private boolean _jspx_meth_ww_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ww_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ww_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ww_property_0_reused = false;
    try {
      _jspx_th_ww_property_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_property_0.setParent(null);
      _jspx_th_ww_property_0.setValue("pageSize");
      int _jspx_eval_ww_property_0 = _jspx_th_ww_property_0.doStartTag();
      if (_jspx_th_ww_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_property_value.reuse(_jspx_th_ww_property_0);
      _jspx_th_ww_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_property_0, _jsp_getInstanceManager(), _jspx_th_ww_property_0_reused);
    }
    return false;
  }

  /**
   * Prints the message shown when the server answers isReSubmit.
   */
  private boolean _jspx_meth_ww_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_3_reused = false;
    try {
      _jspx_th_ww_text_3.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_3.setParent(null);
      _jspx_th_ww_text_3.setName("atic.bis.defend.group.isReSubmit");
      int _jspx_eval_ww_text_3 = _jspx_th_ww_text_3.doStartTag();
      if (_jspx_th_ww_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_3);
      _jspx_th_ww_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_3, _jsp_getInstanceManager(), _jspx_th_ww_text_3_reused);
    }
    return false;
  }

  /**
   * Prints the title of the delete confirmation dialog.
   */
  private boolean _jspx_meth_ww_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_4_reused = false;
    try {
      _jspx_th_ww_text_4.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_4.setParent(null);
      _jspx_th_ww_text_4.setName("atic.public.window.title.confirm");
      int _jspx_eval_ww_text_4 = _jspx_th_ww_text_4.doStartTag();
      if (_jspx_th_ww_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_4);
      _jspx_th_ww_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_4, _jsp_getInstanceManager(), _jspx_th_ww_text_4_reused);
    }
    return false;
  }

  /**
   * Prints the body text of the delete confirmation dialog.
   */
  private boolean _jspx_meth_ww_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_5_reused = false;
    try {
      _jspx_th_ww_text_5.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_5.setParent(null);
      _jspx_th_ww_text_5.setName("atic.public.window.content.del.confirm");
      int _jspx_eval_ww_text_5 = _jspx_th_ww_text_5.doStartTag();
      if (_jspx_th_ww_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_5);
      _jspx_th_ww_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_5, _jsp_getInstanceManager(), _jspx_th_ww_text_5_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body, the part of the page the user works with. Unlike the
   * simple helpers it handles a body. doStartTag decides whether the body runs and whether output
   * goes straight to the page or into a buffer the tag reads, and doAfterBody decides whether the
   * body repeats. Each child helper receives this handler as its parent, so nested tags can find
   * the window.
   */
  private boolean _jspx_meth_ww_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_ww_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_ww_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_ww_window_0_reused = false;
    try {
      _jspx_th_ww_window_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_window_0.setParent(null);
      int _jspx_eval_ww_window_0 = _jspx_th_ww_window_0.doStartTag();
      // SKIP_BODY leaves out the form, panel and buttons entirely and goes straight to doEndTag.
      if (_jspx_eval_ww_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE buffers the body. startBufferedBody pushes a
        // body content, and from then on out writes into it so the tag can process the text before
        // it reaches the page.
        if (_jspx_eval_ww_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ww_window_0);
        }
        // The do-while runs the body at least once. It repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          // onsubmit returns onEnter(), which is false, so a native submit never happens. The data
          // is sent only by addDefendGroup through Ajax. focus names edit_devgroup_name, the id
          // given to the group name field below.
          out.write("\n\t\t\t<form name=\"addDefendGroupForm\" id=\"addDefendGroupForm\" focus=\"edit_devgroup_name\" onsubmit=\"return onEnter();\">\n\t\t\t\t");
          // The hidden token field is written inside the form, so it is posted with the other
          // fields when addDefendGroup passes the form to the Ajax request.
          if (_jspx_meth_ww_hidden_0(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t<table width=\"100%\" height=\"150px\" class=\"tag-form-table\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_6(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_7(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          // Two hidden fields carry the group id and the upstream group id. Being inside the form,
          // they are sent back with the edited fields.
          if (_jspx_meth_ww_hidden_1(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_hidden_2(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          // The group name input sits in the first row. Its label and colon come from the two text
          // helpers before it.
          if (_jspx_meth_ww_textfield_0(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_8(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_9(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          // The detect mode radio group sits in the second row. Its selection drives which image
          // cell is shown.
          if (_jspx_meth_ww_radio_0(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr height=\"100\">\n\t\t\t\t\t\t");
          // The if/else pair sets only one of the names balanced or redundancy to display:none,
          // and the two cells below read those names for their style. The Struts else tag acts on
          // the result of the if just before it, so the two calls must stay adjacent and in this
          // order.
          if (_jspx_meth_c_if_0(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_c_else_0(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          // Worked case: with detectModeValue 0 the if branch sets balanced, so this cell gets
          // display:none and the redundancy cell, with an empty style, stays visible. With 1 the
          // else branch hides the redundancy cell instead. changeDetectMode applies the same rule
          // later in the browser.
          out.write("\n\t\t\t\t\t\t<td colspan=\"2\" id=\"balancedTd\" style=\"");
          if (_jspx_meth_ww_property_1(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\">\n\t\t\t\t\t\t\t<img style=\"margin-left:145px\" src=\"");
          if (_jspx_meth_s_url_0(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td colspan=\"2\" id=\"redundancyTd\" style=\"");
          if (_jspx_meth_ww_property_2(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\">\n\t\t\t\t\t\t\t<img style=\"margin-left:145px\" src=\"");
          if (_jspx_meth_s_url_1(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr >\n\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_10(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_11(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          // The remark textarea fills the last row. Its label comes from the two text helpers
          // before it.
          if (_jspx_meth_ww_textarea_0(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</form>\n\t\t\t");
          // The device panel is written after the form closes, so the grid is not part of the
          // form's fields. addDefendGroup therefore sends the grid's device ids separately as
          // defendGroupForm.devices.
          if (_jspx_meth_ww_panel_0(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          // The confirm and cancel buttons close the window body.
          if (_jspx_meth_ww_buttonarea_0(_jspx_th_ww_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // Asks the tag whether to run the body again; only EVAL_BODY_AGAIN repeats it.
          int evalDoAfterBody = _jspx_th_ww_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the outer writer after a buffered body. Without popBody, everything written
        // after the window would still go into the window's body buffer.
        if (_jspx_eval_ww_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs whether or not the body was evaluated. SKIP_PAGE here stops the page after
      // the window's own closing output.
      if (_jspx_th_ww_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_window.reuse(_jspx_th_ww_window_0);
      _jspx_th_ww_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_window_0, _jsp_getInstanceManager(), _jspx_th_ww_window_0_reused);
    }
    return false;
  }

  /**
   * Hidden field named submitToken with id defendGroupSubmitToken. The Struts hidden tag takes its
   * value from the value stack property of the same name, so the token travels with the form.
   */
  private boolean _jspx_meth_ww_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_ww_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_ww_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_ww_hidden_0_reused = false;
    try {
      _jspx_th_ww_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_hidden_0.setName("submitToken");
      _jspx_th_ww_hidden_0.setId("defendGroupSubmitToken");
      int _jspx_eval_ww_hidden_0 = _jspx_th_ww_hidden_0.doStartTag();
      if (_jspx_th_ww_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_hidden_name_id.reuse(_jspx_th_ww_hidden_0);
      _jspx_th_ww_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_hidden_0, _jsp_getInstanceManager(), _jspx_th_ww_hidden_0_reused);
    }
    return false;
  }

  /**
   * Label for the group name row. The colon after it is a separate localized key printed by the
   * next helper.
   */
  private boolean _jspx_meth_ww_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_6_reused = false;
    try {
      _jspx_th_ww_text_6.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_text_6.setName("atic.bis.defend.group.name");
      int _jspx_eval_ww_text_6 = _jspx_th_ww_text_6.doStartTag();
      if (_jspx_th_ww_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_6);
      _jspx_th_ww_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_6, _jsp_getInstanceManager(), _jspx_th_ww_text_6_reused);
    }
    return false;
  }

  /**
   * The same colon key is printed again after the detect mode and remark labels. Each time a
   * handler is borrowed again from the shared text pool and given a fresh name.
   */
  private boolean _jspx_meth_ww_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_7_reused = false;
    try {
      _jspx_th_ww_text_7.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_text_7.setName("atic.public.punctuation.colon");
      int _jspx_eval_ww_text_7 = _jspx_th_ww_text_7.doStartTag();
      if (_jspx_th_ww_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_7);
      _jspx_th_ww_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_7, _jsp_getInstanceManager(), _jspx_th_ww_text_7_reused);
    }
    return false;
  }

  /**
   * Field defendGroupForm.id, whose value the tag reads from the same property path. The submit
   * therefore carries the id of the group being edited.
   */
  private boolean _jspx_meth_ww_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_ww_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_ww_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_ww_hidden_1_reused = false;
    try {
      _jspx_th_ww_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_ww_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_hidden_1.setName("defendGroupForm.id");
      int _jspx_eval_ww_hidden_1 = _jspx_th_ww_hidden_1.doStartTag();
      if (_jspx_th_ww_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_hidden_name.reuse(_jspx_th_ww_hidden_1);
      _jspx_th_ww_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_hidden_1, _jsp_getInstanceManager(), _jspx_th_ww_hidden_1_reused);
    }
    return false;
  }

  /**
   * Field defendGroupForm.upstreamGroupId, whose value is read and posted back the same way as the
   * group id.
   */
  private boolean _jspx_meth_ww_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_ww_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_ww_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_ww_hidden_2_reused = false;
    try {
      _jspx_th_ww_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_ww_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_hidden_2.setName("defendGroupForm.upstreamGroupId");
      int _jspx_eval_ww_hidden_2 = _jspx_th_ww_hidden_2.doStartTag();
      if (_jspx_th_ww_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_hidden_name.reuse(_jspx_th_ww_hidden_2);
      _jspx_th_ww_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_hidden_2, _jsp_getInstanceManager(), _jspx_th_ww_hidden_2_reused);
    }
    return false;
  }

  /**
   * Group name input with client-side rules. maxlength 64 caps the length, required makes an empty
   * value fail with the blankText message, and a value that fails the regex shows the regexText
   * message. The id is the one the form's focus attribute names.
   */
  private boolean _jspx_meth_ww_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_ww_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ww_textfield_maxlength_required_name_regexText_id_regex_blankText.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_ww_textfield_0_reused = false;
    try {
      _jspx_th_ww_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_textfield_0.setId("edit_devgroup_name");
      _jspx_th_ww_textfield_0.setMaxlength("64");
      _jspx_th_ww_textfield_0.setRequired("true");
      _jspx_th_ww_textfield_0.setName("defendGroupForm.groupName");
      // The leading lookahead rejects a value that is exactly null, in any letter case because of
      // the i flag. After that every character must be in the class: CJK ideographs in the given
      // range, word characters, hyphen, * ? ! = + @ and the pipe character. Examples: NULL fails,
      // group-1 passes, and nulls passes because null is not the whole value. An empty value
      // matches the pattern, leaving required to catch it.
      _jspx_th_ww_textfield_0.setRegex("/^(?!null$)[\\u4E00-\\u9FA5|\\w|\\-|*|?|!|=|+|@]*$/i");
      // %{...} makes the tag evaluate getText on the value stack, so both failure messages are
      // localized when the page renders.
      _jspx_th_ww_textfield_0.setRegexText("%{getText('atic.bis.defend.group.name.regex.text.white')}");
      _jspx_th_ww_textfield_0.setBlankText("%{getText('atic.bis.defend.group.name.required')}");
      int _jspx_eval_ww_textfield_0 = _jspx_th_ww_textfield_0.doStartTag();
      if (_jspx_th_ww_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_textfield_maxlength_required_name_regexText_id_regex_blankText.reuse(_jspx_th_ww_textfield_0);
      _jspx_th_ww_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_textfield_0, _jsp_getInstanceManager(), _jspx_th_ww_textfield_0_reused);
    }
    return false;
  }

  /**
   * Label for the detect mode row.
   */
  private boolean _jspx_meth_ww_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_8_reused = false;
    try {
      _jspx_th_ww_text_8.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_text_8.setName("atic.bis.defend.group.detect.mode");
      int _jspx_eval_ww_text_8 = _jspx_th_ww_text_8.doStartTag();
      if (_jspx_th_ww_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_8);
      _jspx_th_ww_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_8, _jsp_getInstanceManager(), _jspx_th_ww_text_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_ww_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_9_reused = false;
    try {
      _jspx_th_ww_text_9.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_text_9.setName("atic.public.punctuation.colon");
      int _jspx_eval_ww_text_9 = _jspx_th_ww_text_9.doStartTag();
      if (_jspx_th_ww_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_9);
      _jspx_th_ww_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_9, _jsp_getInstanceManager(), _jspx_th_ww_text_9_reused);
    }
    return false;
  }

  /**
   * Detect mode radio group. list names detectModeCombData on the value stack, and each entry
   * supplies key for the option value and label for its text. value preselects the option equal to
   * detectModeValue, the same value the if test below uses, so the checked radio and the visible
   * image agree on first render.
   */
  private boolean _jspx_meth_ww_radio_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_ww_radio_0 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_ww_radio_onkeydown_name_listValue_list_id_onclick_cssClass.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_ww_radio_0_reused = false;
    try {
      _jspx_th_ww_radio_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_radio_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_radio_0.setName("defendGroupForm.detectMode");
      _jspx_th_ww_radio_0.setValue("%{detectModeValue}");
      _jspx_th_ww_radio_0.setId("add_detect_mode");
      _jspx_th_ww_radio_0.setListValue("label");
      _jspx_th_ww_radio_0.setListKey("key");
      _jspx_th_ww_radio_0.setList("detectModeCombData");
      // onclick and onkeydown both call changeDetectMode, so choosing a mode with the mouse or the
      // keyboard both swap the image cells.
      _jspx_th_ww_radio_0.setOnclick("changeDetectMode()");
      _jspx_th_ww_radio_0.setOnkeydown("changeDetectMode()");
      int _jspx_eval_ww_radio_0 = _jspx_th_ww_radio_0.doStartTag();
      if (_jspx_th_ww_radio_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_radio_onkeydown_name_listValue_list_id_onclick_cssClass.reuse(_jspx_th_ww_radio_0);
      _jspx_th_ww_radio_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_radio_0, _jsp_getInstanceManager(), _jspx_th_ww_radio_0_reused);
    }
    return false;
  }

  /**
   * Evaluates the test as OGNL against the value stack and renders the body only when it is true.
   * The result is what the else tag that follows acts on.
   */
  private boolean _jspx_meth_c_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_c_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_c_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_c_if_0_reused = false;
    try {
      _jspx_th_c_if_0.setPageContext(_jspx_page_context);
      _jspx_th_c_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      // detectModeValue 0 gives true. 1, or any other value, gives false and leaves the work to
      // the else tag.
      _jspx_th_c_if_0.setTest("detectModeValue == 0");
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_if_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_set_0(_jspx_th_c_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
      _jspx_th_c_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_if_0, _jsp_getInstanceManager(), _jspx_th_c_if_0_reused);
    }
    return false;
  }

  /**
   * Stores the text display:none under the name balanced, which hides the balanced image cell.
   */
  private boolean _jspx_meth_s_set_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_0 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_0_reused = false;
    try {
      _jspx_th_s_set_0.setPageContext(_jspx_page_context);
      _jspx_th_s_set_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_0);
      _jspx_th_s_set_0.setVar("balanced");
      // The single quotes make OGNL read a string literal instead of evaluating display:none as an
      // expression.
      _jspx_th_s_set_0.setValue("'display:none'");
      int _jspx_eval_s_set_0 = _jspx_th_s_set_0.doStartTag();
      if (_jspx_th_s_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_0);
      _jspx_th_s_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_0, _jsp_getInstanceManager(), _jspx_th_s_set_0_reused);
    }
    return false;
  }

  /**
   * Renders its body only when the preceding if was false, that is, when detectModeValue is not 0.
   */
  private boolean _jspx_meth_c_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_c_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_c_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_c_else_0_reused = false;
    try {
      _jspx_th_c_else_0.setPageContext(_jspx_page_context);
      _jspx_th_c_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      int _jspx_eval_c_else_0 = _jspx_th_c_else_0.doStartTag();
      if (_jspx_eval_c_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_else_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_else_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_set_1(_jspx_th_c_else_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_else_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_else.reuse(_jspx_th_c_else_0);
      _jspx_th_c_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_else_0, _jsp_getInstanceManager(), _jspx_th_c_else_0_reused);
    }
    return false;
  }

  /**
   * Stores display:none under the name redundancy, which hides the redundancy image cell.
   */
  private boolean _jspx_meth_s_set_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_1 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_1_reused = false;
    try {
      _jspx_th_s_set_1.setPageContext(_jspx_page_context);
      _jspx_th_s_set_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_else_0);
      _jspx_th_s_set_1.setVar("redundancy");
      _jspx_th_s_set_1.setValue("'display:none'");
      int _jspx_eval_s_set_1 = _jspx_th_s_set_1.doStartTag();
      if (_jspx_th_s_set_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_1);
      _jspx_th_s_set_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_1, _jsp_getInstanceManager(), _jspx_th_s_set_1_reused);
    }
    return false;
  }

  /**
   * Prints balanced into the style attribute of balancedTd. The branch above sets only one of the
   * two names, and a name with no value prints nothing, which gives an empty style.
   */
  private boolean _jspx_meth_ww_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ww_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ww_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ww_property_1_reused = false;
    try {
      _jspx_th_ww_property_1.setPageContext(_jspx_page_context);
      _jspx_th_ww_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_property_1.setValue("balanced");
      int _jspx_eval_ww_property_1 = _jspx_th_ww_property_1.doStartTag();
      if (_jspx_th_ww_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_property_value.reuse(_jspx_th_ww_property_1);
      _jspx_th_ww_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_property_1, _jsp_getInstanceManager(), _jspx_th_ww_property_1_reused);
    }
    return false;
  }

  /**
   * Builds the src of the balanced image from a fixed path. includeParams none keeps the current
   * request's parameters off the URL, so the image address does not change with how the page was
   * called.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/skins/images/balanced.png");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Prints redundancy into the style attribute of redundancyTd, the counterpart of the balanced
   * cell.
   */
  private boolean _jspx_meth_ww_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ww_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ww_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ww_property_2_reused = false;
    try {
      _jspx_th_ww_property_2.setPageContext(_jspx_page_context);
      _jspx_th_ww_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_property_2.setValue("redundancy");
      int _jspx_eval_ww_property_2 = _jspx_th_ww_property_2.doStartTag();
      if (_jspx_th_ww_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_property_value.reuse(_jspx_th_ww_property_2);
      _jspx_th_ww_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_property_2, _jsp_getInstanceManager(), _jspx_th_ww_property_2_reused);
    }
    return false;
  }

  /**
   * Builds the src of the redundancy image, also without request parameters.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/redundancy.png");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Label for the remark row, which is aligned to the top because the textarea is taller than a
   * line.
   */
  private boolean _jspx_meth_ww_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_10_reused = false;
    try {
      _jspx_th_ww_text_10.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_text_10.setName("atic.bis.defend.group.remark");
      int _jspx_eval_ww_text_10 = _jspx_th_ww_text_10.doStartTag();
      if (_jspx_th_ww_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_10);
      _jspx_th_ww_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_10, _jsp_getInstanceManager(), _jspx_th_ww_text_10_reused);
    }
    return false;
  }

  private boolean _jspx_meth_ww_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_11_reused = false;
    try {
      _jspx_th_ww_text_11.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_text_11.setName("atic.public.punctuation.colon");
      int _jspx_eval_ww_text_11 = _jspx_th_ww_text_11.doStartTag();
      if (_jspx_th_ww_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_11);
      _jspx_th_ww_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_11, _jsp_getInstanceManager(), _jspx_th_ww_text_11_reused);
    }
    return false;
  }

  /**
   * Remark input, 521 by 50 pixels and at most 255 characters. A value that fails the regex shows
   * the lineBreaks message.
   */
  private boolean _jspx_meth_ww_textarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textarea
    com.hs.lego.ui.tag.TextAreaTag _jspx_th_ww_textarea_0 = (com.hs.lego.ui.tag.TextAreaTag) _jspx_tagPool_ww_textarea_width_name_maxlength_height_regexText_id_regex.get(com.hs.lego.ui.tag.TextAreaTag.class);
    boolean _jspx_th_ww_textarea_0_reused = false;
    try {
      _jspx_th_ww_textarea_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_textarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_textarea_0.setId("edit_devgroup_remark");
      _jspx_th_ww_textarea_0.setMaxlength("255");
      // Four lookaheads reject null standing as a whitespace-separated word: the whole value null
      // with optional leading blanks, a value ending in blanks then null, one starting with null
      // and a blank, and null between blanks anywhere. After that only the listed characters may
      // appear: CJK ideographs and punctuation, word characters, whitespace, line breaks and the
      // ASCII symbols in the class. Examples: a null b fails, nullable passes, and an empty remark
      // passes.
      _jspx_th_ww_textarea_0.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…\\w\\s!@#$%^*_+\\-=\\[\\]{};\\\\:\\|,.\\/?\\r\\n]*$/ig");
      _jspx_th_ww_textarea_0.setRegexText("%{getText('atic.common.description.lineBreaks.regexText')}");
      _jspx_th_ww_textarea_0.setWidth("521px");
      _jspx_th_ww_textarea_0.setHeight("50px");
      _jspx_th_ww_textarea_0.setName("defendGroupForm.remark");
      int _jspx_eval_ww_textarea_0 = _jspx_th_ww_textarea_0.doStartTag();
      if (_jspx_th_ww_textarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_textarea_width_name_maxlength_height_regexText_id_regex.reuse(_jspx_th_ww_textarea_0);
      _jspx_th_ww_textarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_textarea_0, _jsp_getInstanceManager(), _jspx_th_ww_textarea_0_reused);
    }
    return false;
  }

  /**
   * Panel holding the device toolbar and grid, with refresh off. Its title reuses the fieldset
   * message key also printed into SELECT_FIREWALL. Body handling follows the same
   * buffered-or-included pattern as the window helper, with the panel as the parent of its
   * children.
   */
  private boolean _jspx_meth_ww_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_ww_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_ww_panel_title_refresh_bodyStyle.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_ww_panel_0_reused = false;
    try {
      _jspx_th_ww_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      _jspx_th_ww_panel_0.setRefresh("false");
      _jspx_th_ww_panel_0.setBodyStyle("padding：20px;");
      _jspx_th_ww_panel_0.setTitle("%{getText('atic.bis.defend.group.fieldset.device')}");
      int _jspx_eval_ww_panel_0 = _jspx_th_ww_panel_0.doStartTag();
      if (_jspx_eval_ww_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ww_panel_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ww_panel_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ww_toolbar_0(_jspx_th_ww_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ww_grid_0(_jspx_th_ww_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ww_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ww_panel_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ww_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_panel_title_refresh_bodyStyle.reuse(_jspx_th_ww_panel_0);
      _jspx_th_ww_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_panel_0, _jsp_getInstanceManager(), _jspx_th_ww_panel_0_reused);
    }
    return false;
  }

  /**
   * Toolbar tb1, without a border, laid out as a one-row table: add button, separator, delete
   * button. Both buttons get the toolbar handler as their parent.
   */
  private boolean _jspx_meth_ww_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_ww_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_ww_toolbar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_ww_toolbar_0_reused = false;
    try {
      _jspx_th_ww_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_panel_0);
      _jspx_th_ww_toolbar_0.setId("tb1");
      _jspx_th_ww_toolbar_0.setBorder("false");
      int _jspx_eval_ww_toolbar_0 = _jspx_th_ww_toolbar_0.doStartTag();
      if (_jspx_eval_ww_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ww_toolbar_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ww_toolbar_0);
        }
        do {
          out.write("\n\t\t\t\t\t<table>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_button_0(_jspx_th_ww_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t<span class=\"ytb-sep\"></span>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_button_1(_jspx_th_ww_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ww_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ww_toolbar_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ww_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_toolbar_id_border.reuse(_jspx_th_ww_toolbar_0);
      _jspx_th_ww_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_toolbar_0, _jsp_getInstanceManager(), _jspx_th_ww_toolbar_0_reused);
    }
    return false;
  }

  /**
   * The add button calls addFirewallList to open the device selection window. It is always
   * enabled, unlike the delete button.
   */
  private boolean _jspx_meth_ww_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ww_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ww_button_value_onclick_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ww_button_0_reused = false;
    try {
      _jspx_th_ww_button_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_toolbar_0);
      _jspx_th_ww_button_0.setValue("%{getText('atic.public.button.increase')}");
      _jspx_th_ww_button_0.setOnclick("addFirewallList()");
      _jspx_th_ww_button_0.setId("firewall_btn");
      _jspx_th_ww_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_ww_button_0 = _jspx_th_ww_button_0.doStartTag();
      if (_jspx_th_ww_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_button_value_onclick_id_iconCls.reuse(_jspx_th_ww_button_0);
      _jspx_th_ww_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_button_0, _jsp_getInstanceManager(), _jspx_th_ww_button_0_reused);
    }
    return false;
  }

  /**
   * The delete button firewall_btnDel starts disabled because no grid row is selected on load.
   * btnShow and delFirewallList later switch it through setDisableds using this id.
   */
  private boolean _jspx_meth_ww_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ww_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ww_button_value_onclick_id_iconCls_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ww_button_1_reused = false;
    try {
      _jspx_th_ww_button_1.setPageContext(_jspx_page_context);
      _jspx_th_ww_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_toolbar_0);
      _jspx_th_ww_button_1.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_ww_button_1.setOnclick("delFirewallList()");
      _jspx_th_ww_button_1.setId("firewall_btnDel");
      _jspx_th_ww_button_1.setIconCls("x-tbar-del");
      _jspx_th_ww_button_1.setDisabled("true");
      int _jspx_eval_ww_button_1 = _jspx_th_ww_button_1.doStartTag();
      if (_jspx_th_ww_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_button_value_onclick_id_iconCls_disabled.reuse(_jspx_th_ww_button_1);
      _jspx_th_ww_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_button_1, _jsp_getInstanceManager(), _jspx_th_ww_button_1_reused);
    }
    return false;
  }

  /**
   * Device grid rightGrid1, with rows from firewallListBelongMe on the value stack and a checkbox
   * per row. Every script function uses this id: addDefendGroup reads all rows, delFirewallList
   * the selected ones, and addRow appends rows. onselect runs btnShow to keep the delete button in
   * step with the selection. The body declares the columns in display order.
   */
  private boolean _jspx_meth_ww_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_ww_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_ww_grid_onselect_id_list_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_ww_grid_0_reused = false;
    try {
      _jspx_th_ww_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_panel_0);
      _jspx_th_ww_grid_0.setId("rightGrid1");
      _jspx_th_ww_grid_0.setCheckbox("checkbox");
      _jspx_th_ww_grid_0.setList("firewallListBelongMe");
      _jspx_th_ww_grid_0.setOnselect("btnShow()");
      int _jspx_eval_ww_grid_0 = _jspx_th_ww_grid_0.doStartTag();
      if (_jspx_eval_ww_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ww_grid_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ww_grid_0);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_ww_column_0(_jspx_th_ww_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_ww_column_1(_jspx_th_ww_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_ww_column_2(_jspx_th_ww_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_ww_column_3(_jspx_th_ww_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_ww_column_4(_jspx_th_ww_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ww_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ww_grid_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ww_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_grid_onselect_id_list_checkbox.reuse(_jspx_th_ww_grid_0);
      _jspx_th_ww_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_grid_0, _jsp_getInstanceManager(), _jspx_th_ww_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden moId column. The scripts read moId from each row object, so this column is what carries
   * the device id into the add and remove requests even though it is never shown.
   */
  private boolean _jspx_meth_ww_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ww_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ww_column_hiddenValue_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ww_column_0_reused = false;
    try {
      _jspx_th_ww_column_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_grid_0);
      _jspx_th_ww_column_0.setName("moId");
      _jspx_th_ww_column_0.setHidden("true");
      int _jspx_eval_ww_column_0 = _jspx_th_ww_column_0.doStartTag();
      if (_jspx_eval_ww_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ww_column_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ww_column_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_ww_property_3(_jspx_th_ww_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ww_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ww_column_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ww_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_column_hiddenValue_name.reuse(_jspx_th_ww_column_0);
      _jspx_th_ww_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_column_0, _jsp_getInstanceManager(), _jspx_th_ww_column_0_reused);
    }
    return false;
  }

  /**
   * Prints moId as the column's cell content; the name is resolved against the value stack while
   * the grid renders.
   */
  private boolean _jspx_meth_ww_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ww_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ww_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ww_property_3_reused = false;
    try {
      _jspx_th_ww_property_3.setPageContext(_jspx_page_context);
      _jspx_th_ww_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_0);
      _jspx_th_ww_property_3.setValue("moId");
      int _jspx_eval_ww_property_3 = _jspx_th_ww_property_3.doStartTag();
      if (_jspx_th_ww_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_property_value.reuse(_jspx_th_ww_property_3);
      _jspx_th_ww_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_property_3, _jsp_getInstanceManager(), _jspx_th_ww_property_3_reused);
    }
    return false;
  }

  /**
   * Device name column, 25% wide. title evaluates to the name as well, and head is the localized
   * column header.
   */
  private boolean _jspx_meth_ww_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ww_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ww_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ww_column_1_reused = false;
    try {
      _jspx_th_ww_column_1.setPageContext(_jspx_page_context);
      _jspx_th_ww_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_grid_0);
      _jspx_th_ww_column_1.setName("name");
      _jspx_th_ww_column_1.setWidth("25%");
      _jspx_th_ww_column_1.setTitle("%{name}");
      _jspx_th_ww_column_1.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.name')}");
      int _jspx_eval_ww_column_1 = _jspx_th_ww_column_1.doStartTag();
      if (_jspx_eval_ww_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ww_column_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ww_column_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_ww_property_4(_jspx_th_ww_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ww_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ww_column_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ww_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_column_width_title_name_head.reuse(_jspx_th_ww_column_1);
      _jspx_th_ww_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_column_1, _jsp_getInstanceManager(), _jspx_th_ww_column_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_ww_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ww_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ww_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ww_property_4_reused = false;
    try {
      _jspx_th_ww_property_4.setPageContext(_jspx_page_context);
      _jspx_th_ww_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_1);
      _jspx_th_ww_property_4.setValue("name");
      int _jspx_eval_ww_property_4 = _jspx_th_ww_property_4.doStartTag();
      if (_jspx_th_ww_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_property_value.reuse(_jspx_th_ww_property_4);
      _jspx_th_ww_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_property_4, _jsp_getInstanceManager(), _jspx_th_ww_property_4_reused);
    }
    return false;
  }

  /**
   * Device type column, 20% wide. value is a nested OGNL conditional: ddosType 0 picks the clean
   * text, 1 detect, 2 detect-and-clean, anything else unknown. Example: ddosType 2 fails the first
   * two tests and takes the detect.and.clean key, while 7 falls through all three. The body chain
   * below prints the same texts with if, elseif and else tags.
   */
  private boolean _jspx_meth_ww_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ww_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ww_column_width_value_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ww_column_2_reused = false;
    try {
      _jspx_th_ww_column_2.setPageContext(_jspx_page_context);
      _jspx_th_ww_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_grid_0);
      _jspx_th_ww_column_2.setName("ddosType");
      _jspx_th_ww_column_2.setWidth("20%");
      _jspx_th_ww_column_2.setValue("%{ddosType==0?getText('atic.bis.datastat.flowcompare.device.type.clean'):\n\t\t\t\t\t\t(ddosType==1?getText('atic.bis.datastat.flowcompare.device.type.detect'):\n\t\t\t\t\t\t(ddosType==2?getText('atic.bis.datastat.flowcompare.device.type.detect.and.clean'):\n\t\t\t\t\t\tgetText('atic.bis.defend.group.add.devicelist.device.unknown')))}");
      _jspx_th_ww_column_2.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.ddos.type')}");
      int _jspx_eval_ww_column_2 = _jspx_th_ww_column_2.doStartTag();
      if (_jspx_eval_ww_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ww_column_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ww_column_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          // The if, the two elseif tags and the else form one chain. Each later tag runs only when
          // every earlier one failed, so these calls must keep this order.
          if (_jspx_meth_c_if_1(_jspx_th_ww_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_c_elseIf_0(_jspx_th_ww_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_c_elseIf_1(_jspx_th_ww_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_c_else_1(_jspx_th_ww_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ww_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ww_column_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ww_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_column_width_value_name_head.reuse(_jspx_th_ww_column_2);
      _jspx_th_ww_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_column_2, _jsp_getInstanceManager(), _jspx_th_ww_column_2_reused);
    }
    return false;
  }

  /**
   * First link of the type chain: ddosType 0 prints the clean type text.
   */
  private boolean _jspx_meth_c_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_c_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_c_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_c_if_1_reused = false;
    try {
      _jspx_th_c_if_1.setPageContext(_jspx_page_context);
      _jspx_th_c_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_2);
      _jspx_th_c_if_1.setTest("ddosType==0");
      int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
      if (_jspx_eval_c_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_if_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_if_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_12(_jspx_th_c_if_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_if_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
      _jspx_th_c_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_if_1, _jsp_getInstanceManager(), _jspx_th_c_if_1_reused);
    }
    return false;
  }

  /**
   * Prints the clean type text inside the if body.
   */
  private boolean _jspx_meth_ww_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_12_reused = false;
    try {
      _jspx_th_ww_text_12.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_1);
      _jspx_th_ww_text_12.setName("atic.bis.datastat.flowcompare.device.type.clean");
      int _jspx_eval_ww_text_12 = _jspx_th_ww_text_12.doStartTag();
      if (_jspx_th_ww_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_12);
      _jspx_th_ww_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_12, _jsp_getInstanceManager(), _jspx_th_ww_text_12_reused);
    }
    return false;
  }

  /**
   * Reached only when ddosType is not 0; it tests for 1 and prints the detect text.
   */
  private boolean _jspx_meth_c_elseIf_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_c_elseIf_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_c_elseIf_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_c_elseIf_0_reused = false;
    try {
      _jspx_th_c_elseIf_0.setPageContext(_jspx_page_context);
      _jspx_th_c_elseIf_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_2);
      _jspx_th_c_elseIf_0.setTest("ddosType==1");
      int _jspx_eval_c_elseIf_0 = _jspx_th_c_elseIf_0.doStartTag();
      if (_jspx_eval_c_elseIf_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_elseIf_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_elseIf_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_13(_jspx_th_c_elseIf_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_elseIf_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_elseIf_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_elseIf_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_elseIf_test.reuse(_jspx_th_c_elseIf_0);
      _jspx_th_c_elseIf_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_elseIf_0, _jsp_getInstanceManager(), _jspx_th_c_elseIf_0_reused);
    }
    return false;
  }

  /**
   * Prints the detect type text.
   */
  private boolean _jspx_meth_ww_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_c_elseIf_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_13_reused = false;
    try {
      _jspx_th_ww_text_13.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_elseIf_0);
      _jspx_th_ww_text_13.setName("atic.bis.datastat.flowcompare.device.type.detect");
      int _jspx_eval_ww_text_13 = _jspx_th_ww_text_13.doStartTag();
      if (_jspx_th_ww_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_13);
      _jspx_th_ww_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_13, _jsp_getInstanceManager(), _jspx_th_ww_text_13_reused);
    }
    return false;
  }

  /**
   * Reached only when ddosType is neither 0 nor 1; it tests for 2.
   */
  private boolean _jspx_meth_c_elseIf_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_c_elseIf_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_c_elseIf_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_c_elseIf_1_reused = false;
    try {
      _jspx_th_c_elseIf_1.setPageContext(_jspx_page_context);
      _jspx_th_c_elseIf_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_2);
      _jspx_th_c_elseIf_1.setTest("ddosType==2");
      int _jspx_eval_c_elseIf_1 = _jspx_th_c_elseIf_1.doStartTag();
      if (_jspx_eval_c_elseIf_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_elseIf_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_elseIf_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_14(_jspx_th_c_elseIf_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_elseIf_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_elseIf_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_elseIf_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_elseIf_test.reuse(_jspx_th_c_elseIf_1);
      _jspx_th_c_elseIf_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_elseIf_1, _jsp_getInstanceManager(), _jspx_th_c_elseIf_1_reused);
    }
    return false;
  }

  /**
   * Prints the detect-and-clean type text.
   */
  private boolean _jspx_meth_ww_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_c_elseIf_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_14_reused = false;
    try {
      _jspx_th_ww_text_14.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_elseIf_1);
      _jspx_th_ww_text_14.setName("atic.bis.datastat.flowcompare.device.type.detect.and.clean");
      int _jspx_eval_ww_text_14 = _jspx_th_ww_text_14.doStartTag();
      if (_jspx_th_ww_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_14);
      _jspx_th_ww_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_14, _jsp_getInstanceManager(), _jspx_th_ww_text_14_reused);
    }
    return false;
  }

  /**
   * Runs when none of the tests for 0, 1 or 2 matched, and prints the unknown text.
   */
  private boolean _jspx_meth_c_else_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_c_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_c_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_c_else_1_reused = false;
    try {
      _jspx_th_c_else_1.setPageContext(_jspx_page_context);
      _jspx_th_c_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_2);
      int _jspx_eval_c_else_1 = _jspx_th_c_else_1.doStartTag();
      if (_jspx_eval_c_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_else_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_else_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_15(_jspx_th_c_else_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_else_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_else_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_else.reuse(_jspx_th_c_else_1);
      _jspx_th_c_else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_else_1, _jsp_getInstanceManager(), _jspx_th_c_else_1_reused);
    }
    return false;
  }

  /**
   * Prints the unknown device text; the status column's fallback uses the same key.
   */
  private boolean _jspx_meth_ww_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_c_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_15_reused = false;
    try {
      _jspx_th_ww_text_15.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_else_1);
      _jspx_th_ww_text_15.setName("atic.bis.defend.group.add.devicelist.device.unknown");
      int _jspx_eval_ww_text_15 = _jspx_th_ww_text_15.doStartTag();
      if (_jspx_th_ww_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_15);
      _jspx_th_ww_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_15, _jsp_getInstanceManager(), _jspx_th_ww_text_15_reused);
    }
    return false;
  }

  /**
   * IP address column, 25% wide, whose title repeats the address.
   */
  private boolean _jspx_meth_ww_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ww_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ww_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ww_column_3_reused = false;
    try {
      _jspx_th_ww_column_3.setPageContext(_jspx_page_context);
      _jspx_th_ww_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_grid_0);
      _jspx_th_ww_column_3.setName("ipAddress");
      _jspx_th_ww_column_3.setWidth("25%");
      _jspx_th_ww_column_3.setTitle("%{ipAddress}");
      _jspx_th_ww_column_3.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.ip')}");
      int _jspx_eval_ww_column_3 = _jspx_th_ww_column_3.doStartTag();
      if (_jspx_eval_ww_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ww_column_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ww_column_3);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_ww_property_5(_jspx_th_ww_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ww_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ww_column_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ww_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_column_width_title_name_head.reuse(_jspx_th_ww_column_3);
      _jspx_th_ww_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_column_3, _jsp_getInstanceManager(), _jspx_th_ww_column_3_reused);
    }
    return false;
  }

  /**
   * Prints ipAddress as the cell content.
   */
  private boolean _jspx_meth_ww_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ww_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ww_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ww_property_5_reused = false;
    try {
      _jspx_th_ww_property_5.setPageContext(_jspx_page_context);
      _jspx_th_ww_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_3);
      _jspx_th_ww_property_5.setValue("ipAddress");
      int _jspx_eval_ww_property_5 = _jspx_th_ww_property_5.doStartTag();
      if (_jspx_th_ww_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_property_value.reuse(_jspx_th_ww_property_5);
      _jspx_th_ww_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_property_5, _jsp_getInstanceManager(), _jspx_th_ww_property_5_reused);
    }
    return false;
  }

  /**
   * Status column. value holds the raw status, and title maps it to text: 0 and 1 give online, -1
   * offline, -2 unsupported, anything else unknown. Example: status -1 fails the 0 test, matches
   * -1 and takes the offline key. The body shows an icon or text through the chain below.
   */
  private boolean _jspx_meth_ww_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ww_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ww_column_value_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ww_column_4_reused = false;
    try {
      _jspx_th_ww_column_4.setPageContext(_jspx_page_context);
      _jspx_th_ww_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_grid_0);
      _jspx_th_ww_column_4.setName("status");
      _jspx_th_ww_column_4.setValue("%{status}");
      _jspx_th_ww_column_4.setTitle("%{status==0 ? getText('atic.bis.defend.group.add.devicelist.device.online') : (status==-1 ? getText('atic.bis.defend.group.add.devicelist.device.offline') : (status==1? getText('atic.bis.defend.group.add.devicelist.device.online'):(status==-2? getText('atic.bis.defend.group.add.devicelist.device.unsupported'):getText('atic.bis.defend.group.add.devicelist.device.unknown'))))}");
      _jspx_th_ww_column_4.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.deviceStatus')}");
      int _jspx_eval_ww_column_4 = _jspx_th_ww_column_4.doStartTag();
      if (_jspx_eval_ww_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ww_column_4 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ww_column_4);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          // Chain order: status 0 shows the online icon and status -1 the offline icon. Next comes
          // a test on deviceState, not status, that shows the normal icon, then status -2 shows
          // the unsupported text, and anything else the unknown text. Traced for status 1: the
          // first two tests fail and the fourth fails too. The cell shows normal.gif when
          // deviceState is 1 and the unknown text otherwise.
          if (_jspx_meth_c_if_2(_jspx_th_ww_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_c_elseIf_2(_jspx_th_ww_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_c_elseIf_3(_jspx_th_ww_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_c_elseIf_4(_jspx_th_ww_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_c_else_2(_jspx_th_ww_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ww_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ww_column_4 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ww_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_column_value_title_name_head.reuse(_jspx_th_ww_column_4);
      _jspx_th_ww_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_column_4, _jsp_getInstanceManager(), _jspx_th_ww_column_4_reused);
    }
    return false;
  }

  /**
   * First link of the status chain: status 0 shows the online image.
   */
  private boolean _jspx_meth_c_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_c_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_c_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_c_if_2_reused = false;
    try {
      _jspx_th_c_if_2.setPageContext(_jspx_page_context);
      _jspx_th_c_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_4);
      _jspx_th_c_if_2.setTest("status==0");
      int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
      if (_jspx_eval_c_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_if_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_if_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t<img\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_2(_jspx_th_c_if_2, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_if_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_2);
      _jspx_th_c_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_if_2, _jsp_getInstanceManager(), _jspx_th_c_if_2_reused);
    }
    return false;
  }

  /**
   * Builds the online image path without request parameters.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_2);
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/online.gif");
      _jspx_th_s_url_2.setIncludeParams("none");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Reached only when status is not 0; status -1 shows the offline image.
   */
  private boolean _jspx_meth_c_elseIf_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_c_elseIf_2 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_c_elseIf_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_c_elseIf_2_reused = false;
    try {
      _jspx_th_c_elseIf_2.setPageContext(_jspx_page_context);
      _jspx_th_c_elseIf_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_4);
      _jspx_th_c_elseIf_2.setTest("status==-1");
      int _jspx_eval_c_elseIf_2 = _jspx_th_c_elseIf_2.doStartTag();
      if (_jspx_eval_c_elseIf_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_elseIf_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_elseIf_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t<img\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_3(_jspx_th_c_elseIf_2, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_elseIf_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_elseIf_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_elseIf_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_elseIf_test.reuse(_jspx_th_c_elseIf_2);
      _jspx_th_c_elseIf_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_elseIf_2, _jsp_getInstanceManager(), _jspx_th_c_elseIf_2_reused);
    }
    return false;
  }

  /**
   * Builds the offline image path without request parameters.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_c_elseIf_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_elseIf_2);
      _jspx_th_s_url_3.setValue("/vsm/atic/resource/skins/images/offline.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Tests deviceState, a different property from the other links, and is reached only when status
   * is neither 0 nor -1.
   */
  private boolean _jspx_meth_c_elseIf_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_c_elseIf_3 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_c_elseIf_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_c_elseIf_3_reused = false;
    try {
      _jspx_th_c_elseIf_3.setPageContext(_jspx_page_context);
      _jspx_th_c_elseIf_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_4);
      _jspx_th_c_elseIf_3.setTest("deviceState==1");
      int _jspx_eval_c_elseIf_3 = _jspx_th_c_elseIf_3.doStartTag();
      if (_jspx_eval_c_elseIf_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_elseIf_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_elseIf_3);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t<img src=\"");
          if (_jspx_meth_s_url_4(_jspx_th_c_elseIf_3, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_elseIf_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_elseIf_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_elseIf_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_elseIf_test.reuse(_jspx_th_c_elseIf_3);
      _jspx_th_c_elseIf_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_elseIf_3, _jsp_getInstanceManager(), _jspx_th_c_elseIf_3_reused);
    }
    return false;
  }

  /**
   * Builds the normal image path without request parameters.
   */
  private boolean _jspx_meth_s_url_4(javax.servlet.jsp.tagext.JspTag _jspx_th_c_elseIf_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_elseIf_3);
      _jspx_th_s_url_4.setValue("/vsm/atic/resource/skins/images/normal.gif");
      _jspx_th_s_url_4.setIncludeParams("none");
      int _jspx_eval_s_url_4 = _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Reached when the three earlier tests failed; status -2 prints the unsupported text.
   */
  private boolean _jspx_meth_c_elseIf_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_c_elseIf_4 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_c_elseIf_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_c_elseIf_4_reused = false;
    try {
      _jspx_th_c_elseIf_4.setPageContext(_jspx_page_context);
      _jspx_th_c_elseIf_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_4);
      _jspx_th_c_elseIf_4.setTest("status==-2");
      int _jspx_eval_c_elseIf_4 = _jspx_th_c_elseIf_4.doStartTag();
      if (_jspx_eval_c_elseIf_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_elseIf_4 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_elseIf_4);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_16(_jspx_th_c_elseIf_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_elseIf_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_elseIf_4 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_elseIf_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_elseIf_test.reuse(_jspx_th_c_elseIf_4);
      _jspx_th_c_elseIf_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_elseIf_4, _jsp_getInstanceManager(), _jspx_th_c_elseIf_4_reused);
    }
    return false;
  }

  /**
   * Prints the unsupported device text.
   */
  private boolean _jspx_meth_ww_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_c_elseIf_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_16_reused = false;
    try {
      _jspx_th_ww_text_16.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_elseIf_4);
      _jspx_th_ww_text_16.setName("atic.bis.defend.group.add.devicelist.device.unsupported");
      int _jspx_eval_ww_text_16 = _jspx_th_ww_text_16.doStartTag();
      if (_jspx_th_ww_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_16);
      _jspx_th_ww_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_16, _jsp_getInstanceManager(), _jspx_th_ww_text_16_reused);
    }
    return false;
  }

  /**
   * Runs when no earlier test in the status chain matched, and prints the unknown text.
   */
  private boolean _jspx_meth_c_else_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_c_else_2 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_c_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_c_else_2_reused = false;
    try {
      _jspx_th_c_else_2.setPageContext(_jspx_page_context);
      _jspx_th_c_else_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_column_4);
      int _jspx_eval_c_else_2 = _jspx_th_c_else_2.doStartTag();
      if (_jspx_eval_c_else_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_else_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_else_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ww_text_17(_jspx_th_c_else_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_else_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_else_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_else_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_else.reuse(_jspx_th_c_else_2);
      _jspx_th_c_else_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_else_2, _jsp_getInstanceManager(), _jspx_th_c_else_2_reused);
    }
    return false;
  }

  /**
   * Prints the unknown device text, the same key the type column falls back to.
   */
  private boolean _jspx_meth_ww_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_c_else_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_ww_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_ww_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_ww_text_17_reused = false;
    try {
      _jspx_th_ww_text_17.setPageContext(_jspx_page_context);
      _jspx_th_ww_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_else_2);
      _jspx_th_ww_text_17.setName("atic.bis.defend.group.add.devicelist.device.unknown");
      int _jspx_eval_ww_text_17 = _jspx_th_ww_text_17.doStartTag();
      if (_jspx_th_ww_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_text_name.reuse(_jspx_th_ww_text_17);
      _jspx_th_ww_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_text_17, _jsp_getInstanceManager(), _jspx_th_ww_text_17_reused);
    }
    return false;
  }

  /**
   * Button area under the panel holding the confirm and cancel buttons, again using the
   * buffered-or-included body pattern.
   */
  private boolean _jspx_meth_ww_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_ww_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_ww_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_ww_buttonarea_0_reused = false;
    try {
      _jspx_th_ww_buttonarea_0.setPageContext(_jspx_page_context);
      _jspx_th_ww_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_window_0);
      int _jspx_eval_ww_buttonarea_0 = _jspx_th_ww_buttonarea_0.doStartTag();
      if (_jspx_eval_ww_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ww_buttonarea_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ww_buttonarea_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ww_button_2(_jspx_th_ww_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ww_button_3(_jspx_th_ww_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ww_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ww_buttonarea_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ww_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_buttonarea.reuse(_jspx_th_ww_buttonarea_0);
      _jspx_th_ww_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_ww_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * The confirm button calls addDefendGroup, which validates and posts through Ajax. return false
   * suppresses any default action of the click.
   */
  private boolean _jspx_meth_ww_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ww_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ww_button_value_onclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ww_button_2_reused = false;
    try {
      _jspx_th_ww_button_2.setPageContext(_jspx_page_context);
      _jspx_th_ww_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_buttonarea_0);
      _jspx_th_ww_button_2.setValue("%{getText('atic.public.button.confirm')}");
      _jspx_th_ww_button_2.setOnclick("addDefendGroup();return false;");
      int _jspx_eval_ww_button_2 = _jspx_th_ww_button_2.doStartTag();
      if (_jspx_th_ww_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_button_value_onclick.reuse(_jspx_th_ww_button_2);
      _jspx_th_ww_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_button_2, _jsp_getInstanceManager(), _jspx_th_ww_button_2_reused);
    }
    return false;
  }

  /**
   * The cancel button calls closeWondow, which posts to clearFirewallList.do and closes the window
   * only when that request succeeds. return false suppresses the default click action.
   */
  private boolean _jspx_meth_ww_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ww_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ww_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ww_button_value_onclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ww_button_3_reused = false;
    try {
      _jspx_th_ww_button_3.setPageContext(_jspx_page_context);
      _jspx_th_ww_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ww_buttonarea_0);
      _jspx_th_ww_button_3.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_ww_button_3.setOnclick("closeWondow();return false;");
      int _jspx_eval_ww_button_3 = _jspx_th_ww_button_3.doStartTag();
      if (_jspx_th_ww_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ww_button_value_onclick.reuse(_jspx_th_ww_button_3);
      _jspx_th_ww_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ww_button_3, _jsp_getInstanceManager(), _jspx_th_ww_button_3_reused);
    }
    return false;
  }
}
