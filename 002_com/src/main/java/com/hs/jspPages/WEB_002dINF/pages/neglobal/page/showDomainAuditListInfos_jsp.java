/*
 * Renders an HTML page that lists the domain whitelist entries for one device. The page has a
 * toolbar with add, delete, delete-all, import, export and export-all buttons, a domain search
 * box, a checkbox grid and a pager. _jspService writes static markup and embedded JavaScript in
 * document order. At each dynamic spot it calls a private helper that takes a tag handler from a
 * pool, sets its parent and attributes, runs doStartTag and doEndTag, and then either returns the
 * handler to the pool or releases it. Every helper returns true when a tag's doEndTag answers
 * SKIP_PAGE, and its caller then returns at once, so nothing further is written. The pools are
 * created in _jspInit and released in _jspDestroy, and the expression factory and instance manager
 * are built lazily on first use.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;

/**
 * A servlet whose request entry point is _jspService. The container calls _jspInit before serving
 * requests and _jspDestroy afterwards. The nineteen pool fields are set only in _jspInit, and
 * every render helper reads one of them, so a request served before initialisation would fail on
 * its first tag.
 */
public final class showDomainAuditListInfos_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory is shared by all instances of this class. It hands out the per-request page
   * context in _jspService and takes it back in the finally block, and it also supplies the
   * application context that holds the EL expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each file this page depends on to a recorded modification time. getDependants returns it
   * so the container can tell whether that included header has changed. The map is filled once in
   * the static block and is not changed afterwards.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The initial capacity of 1 matches the single entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603719050000L));
  }

  /**
   * Each pool keeps reusable tag handler instances for one group of helpers, and each helper takes
   * its handler from one fixed pool. For example, the text helpers for keys 3 to 17 all share
   * _jspx_tagPool_s_text_name_nobody, so a pooled TextTag may be reused for any of those message
   * lookups within or across requests.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ssweb_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_panel_title_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_toolbar_width_id_border;
  /**
   * Button helpers 0, 3 and 5 take handlers from this pool, and helpers 1, 2 and 4 take them from
   * the next pool. All three helpers on the next pool call setDisabled, while none on this pool
   * do, so a handler from either pool is only reused with the same kinds of attributes set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_form_width_name_method_id_onEnter_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_textfield_width_name_maxlength_maxlengthText_regex_regexText_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_button_width_value_onclick_iconCls_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
  /**
   * Feeds only the grid helper. The column helpers are split across the three column pools that
   * follow: columns 0 and 1 use the hidden pool, column 2 the sortField pool, and column 3 the
   * plain pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_grid_width_selectMode_struts2Exe_query_id_checkboxOffset_list;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_column_width_title_head_name_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_column_width_title_head_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_column_width_title_head_name_sortField;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ss_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ss_url_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ext_page_width_pageSize_total_struts2Exe_state_start_method_id_list_border;
  /**
   * The field is volatile so the double-checked initialisation in _jsp_getExpressionFactory
   * publishes a fully built factory to other request threads. Without it, a thread could see a
   * non-null reference before the object was fully constructed.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Lazily set by _jsp_getInstanceManager. Every helper's finally block passes it to releaseTag,
   * so the first helper to finish on any request triggers its creation.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared map itself rather than a copy, so a caller could change the map that later
   * callers see.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Uses double-checked locking on this instance. The first null check avoids taking the lock once
   * the factory exists, and the second check inside the lock stops two threads that both saw null
   * from each building a factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's ServletContext,
          // so every page in the same web application gets its expressions from the same place.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazy initialisation with the same double-checked pattern as _jsp_getExpressionFactory. The
   * instance manager is looked up from the servlet config on first use and is then cached for all
   * requests.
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
   * Creates one pool for each pool field, nineteen in all. Every render helper calls get on one of
   * these pools, so this method must run before the first request. Calling it again would replace
   * the pools without releasing the old ones.
   */
  public void _jspInit() {
    _jspx_tagPool_ssweb_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_panel_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_toolbar_width_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_form_width_name_method_id_onEnter_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_textfield_width_name_maxlength_maxlengthText_regex_regexText_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_button_width_value_onclick_iconCls_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_grid_width_selectMode_struts2Exe_query_id_checkboxOffset_list = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_column_width_title_head_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_column_width_title_head_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_column_width_title_head_name_sortField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ss_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ss_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ext_page_width_pageSize_total_struts2Exe_state_start_method_id_list_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each of the nineteen pools created in _jspInit, in the same order. After this the
   * pools must not be used again, so no request should still be rendering when the container calls
   * this method.
   */
  public void _jspDestroy() {
    _jspx_tagPool_ssweb_head.release();
    _jspx_tagPool_s_url_includeParams.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_ext_panel_title_id.release();
    _jspx_tagPool_ext_toolbar_width_id_border.release();
    _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler.release();
    _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler_disabled.release();
    _jspx_tagPool_ext_form_width_name_method_id_onEnter_action.release();
    _jspx_tagPool_ext_textfield_width_name_maxlength_maxlengthText_regex_regexText_id.release();
    _jspx_tagPool_ext_button_width_value_onclick_iconCls_id.release();
    _jspx_tagPool_s_hidden_name_id.release();
    _jspx_tagPool_ext_grid_width_selectMode_struts2Exe_query_id_checkboxOffset_list.release();
    _jspx_tagPool_ext_column_width_title_head_name_hidden.release();
    _jspx_tagPool_ext_column_width_title_head_name.release();
    _jspx_tagPool_ext_column_width_title_head_name_sortField.release();
    _jspx_tagPool_ss_if_test.release();
    _jspx_tagPool_ss_url_value.release();
    _jspx_tagPool_ext_page_width_pageSize_total_struts2Exe_state_start_method_id_list_border.release();
  }

  /**
   * Renders the whole page for one request. It sets the content type, obtains a page context, and
   * writes the head section, the inline script constants and functions, and the panel body. Any
   * helper that returns true ends the output early. Errors are routed through the page context's
   * exception handling, and the page context is released in every case.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // These locals follow the standard implicit-object names. Only pageContext, out and
    // _jspx_page_context are read later in this method; application, config and page are assigned
    // but not otherwise used here.
    final javax.servlet.jsp.PageContext pageContext;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // A second reference to the top-level writer. The catch block restores out from it before
    // flushing or clearing, so error handling always works on the page's own buffer.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and UTF-8 charset must be set before the page context creates its writer.
      // Otherwise the response writer could be obtained with the default encoding and the message
      // texts written below could be mis-encoded.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for no error page URL, no session from the page context, an 8192-byte
      // buffer, and automatic flushing when the buffer fills. Even so, the script parts call
      // request.getSession() directly, and that call creates a session if none exists.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      // Kept in a variable declared outside the try block so that the catch and finally blocks can
      // reach it. It is still null if getPageContext throws.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


      // These three single newlines are the template whitespace that comes before the DOCTYPE
      // line.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n\t<head>\n\t\t");
      // Every helper call follows this pattern: a true result means the tag's doEndTag returned
      // SKIP_PAGE, so the method returns without writing the remaining markup. The finally block
      // still releases the page context.
      if (_jspx_meth_ssweb_head_0(_jspx_page_context))
        return;
      out.write("\n\t\n\t<script\n\t\t\tsrc=\"");
      // Writes the URL of the script file for the script tag's src attribute. Its helper sets
      // includeParams to none, so the current request's parameters are not added to that URL.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\n\t\t\t\n\t\t<script type=\"text/javascript\">\n\t\t\n\t\t    var DOMAIN_ADD = '");
      // From here to the start of the body, each text helper writes a localized message into a
      // single-quoted JavaScript string literal. These variables are then read by the confirm,
      // wait and window-title calls in the functions defined below.
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("'; \n\t\t    \n\t\t    var CONFIRM = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\n\t\t    var DOMAIN_CONFIRM_DEL = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n\t\t    var DOMAIN_CONFIRM_DELALL = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar PAGE_START = \"");
      // Evaluates the EL expression against the session attribute start and coerces the result to
      // String. When the attribute is absent, EL coerces null to an empty string, so PAGE_START
      // becomes "" rather than the text null.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${sessionScope.start}", java.lang.String.class, _jspx_page_context, null));
      out.write("\";\n\t\t\tvar PAGE_SIZE = \"");
      // Prefers the session attribute pageSize. If it is empty or absent, the unqualified name
      // pageSize is resolved by searching the page, request, session and application scopes in
      // turn. For example, with no pageSize in the session and a request attribute of 20,
      // PAGE_SIZE is written as "20".
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, _jspx_page_context, null));
      out.write("\";\t\n\t\t    \n\t\t    var DOMAIN_DEL_RESULT = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\n\t\t    var DOMAIN_IMPORT = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar DOMAIN_EXPORT = '");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar IS_IMPORTING = '");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      // domainBtnShow enables the delete and export buttons only while the grid has at least one
      // selected row. !grid.length is true for zero rows, which disables both buttons. The grid's
      // onselect attribute calls this function, so the two buttons follow the selection.
      out.write("';\n\t\t\t\n\t\t\tfunction domainBtnShow(){\n\t\t\t\tvar grid = LegoTag.getGridSelectedData(\"domainWhiteListGrid\");\n\t\t\t\tLegoTag.setDisableds(['domainWhitelist_btnDel'],!grid.length);\n\t\t\t\tLegoTag.setDisableds(['domainWhitelist_btnExport'],!grid.length);\n\t\t\t}\n\t\t\t\n\t\t\tfunction domainSimpleQuery(){\n\t\t\t\tvar IPADDRESS_ERROR='");
      // The text written here becomes IPADDRESS_ERROR, a variable local to domainSimpleQuery. It
      // is shown when the typed domain fails checkDomainWhite.
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      // domainSimpleQuery lowercases the typed domain before checking it, and it skips the check
      // when the box is empty, so an empty query is always submitted. Before submitting the
      // toolbar form, it fills the form's cfNameHF field from the session value if that field is
      // blank.
      out.write("';\n\t\t\t\tvar domainWhite = document.getElementById(\"domainWhite\").value;\n\t\t\t\tvar isValidPass = checkDomainWhite(domainWhite.toLowerCase());\n\t\t\t\tif (\"\" != domainWhite && !isValidPass) {\n\t\t\t\t\tLegoTag.Msg.failed(IPADDRESS_ERROR);\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\tvar queryForm = document.getElementById(\"simpleDomainSearchForm\");\n\t\t\t\tvar cfNameHF = queryForm.cfNameHF;\n\t\t\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t\t\t{\n\t\t\t\t\tdocument.getElementById(\"simpleDomainSearchForm\").cfNameHF.value = \"");
      // Prints the session attribute CFNMAE_S straight into a double-quoted JavaScript string.
      // When the attribute is absent, print(Object) writes the four letters null.
      out.print( request.getSession().getAttribute("CFNMAE_S"));
      // checkDomainWhite rejects inputs longer than 63 characters. It then requires 1 to 63
      // characters drawn from lowercase letters, digits, hyphen and dot. For example,
      // "mail.example-1.com" passes, and "a_b.com" fails on the underscore. addWhiteDomainList
      // clears the hidden domain filter and opens the add dialog, and it refreshes the list when
      // the dialog closes.
      out.write("\";\n\t\t\t\t}\n\t\t\t    queryForm.submit();\n\t\t\t}\n\t\t\t\n\t\t\tfunction checkDomainWhite(domainWhite) {\n\t\t\t\tif (domainWhite.length > 63) {\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t\tvar regex = /^[-a-z0-9\\.]{1,63}$/;\n\t\t\t\tif (!regex.test(domainWhite)) {\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t\treturn true;\n\t\t\t}\n\t\t\t\n\t\t\tfunction addWhiteDomainList() {\n\t\t\t   Ext.getDom('pagewhitelistDomain').value = '';//\u6e05\u7a7a\u641c\u7d22\u6846\n\t\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/neglobalconf/business/addWhiteDomainList.do?deviceId=\"+");
      // Writes the deviceId property with no surrounding quotes. The value is therefore
      // concatenated into the add-dialog URL as a bare JavaScript expression, unlike the export
      // function further down, which quotes it.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // domainRefresh resubmits the hidden list form after filling cfNameHF from the session value
      // if it is blank. It reads the device id from the hidden domainPageDeviceId field and
      // appends it to the list action. batchDelDomainWhitelist starts here and resolves its target
      // rows through getDomainRecord.
      out.write(", \"addWhiteDomainList\", \"title=\"+ DOMAIN_ADD +\",height=300,width=550\", false, function(){domainRefresh();} );\n\t\t\t}\n\t\t\t\n\t\t    function domainRefresh(){\n  \t\t\t    var refForm = document.getElementById('domainSearchFrm');\n  \t\t\t\tvar cfNameHF = refForm.cfNameHF;\n\t  \t\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t  \t\t\t{\n\t  \t\t\t\tdocument.getElementById(\"domainSearchFrm\").cfNameHF.value = \"");
      // The same session value as in domainSimpleQuery. It is printed again because domainRefresh
      // fills the cfNameHF field of a different form.
      out.print( request.getSession().getAttribute("CFNMAE_S"));
      // After the user confirms, the delete function collects parallel arrays of dwid and
      // domainWhite values from the chosen rows and posts them. A response of "success" hides the
      // wait box and refreshes the list. A response of "failure" hides it and opens a result
      // window. Any other response text leaves the wait box showing.
      out.write("\";\n\t  \t\t\t}\n  \t\t\t    var deviceId = document.getElementById('domainPageDeviceId').value;\n  \t\t\t    refForm.action = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showWhiteDomainList.do?deviceId=\" +deviceId;\n  \t\t\t    refForm.submit();\n  \t\t    }\n  \t\t    \n\t       function batchDelDomainWhitelist(dwid,deviceId) {\n\t\t\t     var record = getDomainRecord(dwid);\n\t\t\t     LegoTag.Msg.confirm(CONFIRM, DOMAIN_CONFIRM_DEL, function(btn) {\n\t\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\t\tvar dwids = new Array();\n\t\t\t\t\t\tvar domainWhites = new Array();\n\t\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\n\t\t\t\t\t\t\tdwids.push(record[i].dwid);\n\t\t\t\t\t\t\tdomainWhites.push(record[i].domainWhite);\n\t\t\t\t\t\t}\n\t\t\t\t\t\tLegoTag.Msg.wait('");
      // The message written here is shown in the wait box while the delete request runs. The
      // delete-all function uses the same key for its wait text.
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      // getDomainRecord returns the selected rows when dwid is falsy, such as an empty string.
      // Otherwise it scans all grid rows and returns a one-element array holding the first row
      // whose dwid matches with loose equality, so "42" matches 42. If no row matches, it returns
      // undefined.
      out.write("');\n\t\t\t\t\t\tExt.Ajax.request({\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/neglobalconf/business/deleteWhiteDomainList.do?deviceId=' + deviceId,\n\t\t\t\t\t\t\tmethod : 'post',\n\t\t\t\t\t\t\tparams : {\n\t\t\t\t\t\t\t\tdwids : dwids,\n\t\t\t\t\t\t\t\tdomainWhites : domainWhites\n\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\t\t\t     var info = response.responseText;\n\t\t\t\t\t\t\t     if (info == \"success\") {\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t\t\t     }\n\t\t\t\t\t\t\t     \tdomainRefresh();\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t\t\t     }\n\t\t\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"delNotifyRuleResult\", \"title = \" + DOMAIN_DEL_RESULT  + \", height=500, width=650\", false);\n\t\t\t\t\t\t\t     }\n\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\tfailure : function() {\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t});\n\t\t\t\t\t}\n\t          });\n\t       \n          }\n          \n          function getDomainRecord(dwid) {\n             if (!dwid) {\n                 return LegoTag.getGridSelectedData(\"domainWhiteListGrid\");\n");
      // batchDelAllDomainWhitelist posts no parameters; only the device id in the URL identifies
      // what to delete. On "failure" it just hides the wait box without showing any result, and on
      // "success" it refreshes like the single delete.
      out.write("             }\n             var allData = LegoTag.getGridAllData(\"domainWhiteListGrid\");\n             for (var i = 0; allData[i]; i++) {\n                if (allData[i].dwid == dwid) {\n                    return new Array(allData[i]);\n                }\n             }\n         }\n\t       function batchDelAllDomainWhitelist(deviceId) {\n\t\t\t     LegoTag.Msg.confirm(CONFIRM, DOMAIN_CONFIRM_DELALL, function(btn) {\n\t\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\t\tLegoTag.Msg.wait('");
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      // importDomainWhiteList opens the import dialog for the given device id and refreshes the
      // list when the dialog closes. The escaped text in the comment above it is left as written.
      out.write("');\n\t\t\t\t\t\tExt.Ajax.request({\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/neglobalconf/business/deleteAllDomainWhiteList.do?deviceId='+deviceId,\n\t\t\t\t\t\t\tmethod : 'post',\n\t\t\t\t\t\t\tparams : {\n\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\t\t\t     var info = response.responseText;\n\t\t\t\t\t\t\t     if (info == \"success\") {\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t\t\t     }\n\t\t\t\t\t\t\t     \tdomainRefresh();\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t\t\t     }\n\t\t\t\t\t\t\t     }\n\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\tfailure : function() {\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t});\n\t\t\t\t\t}\n\t          });\n\t       \n          } \n         // \u5bfc\u5165\n         function importDomainWhiteList(deviceId) \n\t\t\t{\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showImportWhiteDomainList.do?deviceId=\"+deviceId, \"importDomainWhiteList\", \"title=\" + DOMAIN_IMPORT + \",height=266,width=700\", false, function(){domainRefresh();} );\n");
      // exportDomainWhiteList joins the selected rows' dwid values, ending each with a comma. For
      // example, rows 3 and 7 give "3,7,". The request is synchronous with a 2400000 ms timeout,
      // and its response text is used as the file name for the download URL that the browser is
      // sent to.
      out.write("\t\t\t}\n\t\t\t\n\t\t// \u5bfc\u51fa \n\t\tfunction exportDomainWhiteList() \n\t\t\t{\n\t\t\t\tLegoTag.Msg.wait();\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"domainWhiteListGrid\");\n\t\t\t\tvar ids = \"\";\n\t\t\t\tfor(var i=0,len=record.length;i<len;i++)\n\t\t\t\t{\n\t\t\t\t\tids= ids + record[i].dwid + \",\"\n\t\t\t\t}\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/exportWhiteDomainList.do?deviceId=\"+'");
      // The deviceId property is written inside single quotes here, so the export URL gets it as a
      // string literal.
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      // exportAllDomainWhiteList sends only the device id, with no domainIds, and allows a
      // 24000000 ms timeout. A response of exactly "731046" shows the IS_IMPORTING message under
      // the TIP_INFO title and stops. Any other response text is treated as a file name and
      // downloaded.
      out.write("'+\"&domainIds=\"+ids;\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\turl :showUrl,\n\t\t\t\t\tsync:true,\n\t\t\t\t\ttimeout:2400000,\n\t\t\t\t\tsuccess : function(response, options){\n\t\t\t\t\t\tvar info = response.responseText;\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downloadNameFile.do?downFileName=\"+info;\t\n\t\t\t\t\t\tdocument.location = exportUrl;\n\t\t\t\t\t\tsetTimeout(LegoTag.Msg.hide(),5000);\n\t\t\t  \t\t}\n\t\t\t\t});\n\t\t\t}\n\t\t\t\n\t\t\t// \u5bfc\u51fa\u5168\u90e8 \n\t\t\tfunction exportAllDomainWhiteList()\n\t\t\t{\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/exportWhiteDomainList.do?deviceId=\"+");
      // Unlike the selected-rows export, this deviceId is written without quotes, so it is
      // appended to the URL as a bare expression.
      if (_jspx_meth_s_property_2(_jspx_page_context))
        return;
      // Closes the script and head and opens the body. Everything visible on the page is then
      // produced by the single panel helper call that follows.
      out.write(";\t\t\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\turl :showUrl,\n\t\t\t\t\tsync:true,\n\t\t\t\t\ttimeout:24000000,\n\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\t\tvar info = response.responseText;\n\t\t\t\t\t\tif(info == \"731046\")\n\t\t\t\t\t\t{\n\t\t\t\t\t\t  LegoTag.Msg.alert(TIP_INFO, IS_IMPORTING);\n\t\t\t\t\t\t  return;\n\t\t\t\t\t\t}\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downloadNameFile.do?downFileName=\"+info;\t\n\t\t\t\t\t\tdocument.location = exportUrl;\n\t\t\t\t\t\tsetTimeout(LegoTag.Msg.hide(),5000);\n\t\t\t \t\t}\n\t\t\t\t});\n\t\t\t}\n          \n\t\t</script>\n\t</head>\n\t<body style=\"overflow-y:auto\">\n\t\t");
      // The panel helper writes the toolbar, the hidden list form, the grid and the pager. If any
      // nested tag returns SKIP_PAGE, the true result travels up through every level, and the
      // closing body and html tags are not written.
      if (_jspx_meth_ext_panel_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is swallowed, so a deliberate early stop ends the page quietly. Every
      // other throwable goes on to buffer cleanup and exception handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Restores the top-level writer, since the writer in use when the error was thrown is not
        // kept here.
        out = _jspx_out;
        // With a non-empty buffer, a response that is already committed gets its buffered output
        // flushed. An uncommitted one has its partial page discarded so the error output starts on
        // a clean buffer. An IOException during this step is ignored so the original throwable is
        // still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Passes the throwable to the page context's own exception handling. If getPageContext
        // itself failed and no page context exists, the throwable is wrapped in a ServletException
        // instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE. That way the page
      // context taken in the try block is handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the page head content through SwebHeadTag. It is a top-level tag, so its parent is
   * null, and it sets no attributes besides the page context.
   */
  private boolean _jspx_meth_ssweb_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_ssweb_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_ssweb_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_ssweb_head_0_reused = false;
    try {
      _jspx_th_ssweb_head_0.setPageContext(_jspx_page_context);
      _jspx_th_ssweb_head_0.setParent(null);
      // The start result is not used because this tag has no body to evaluate.
      int _jspx_eval_ssweb_head_0 = _jspx_th_ssweb_head_0.doStartTag();
      // SKIP_PAGE from doEndTag makes the method return true at once, without reusing the handler.
      // The finally block then releases the handler instead of returning it to the pool.
      if (_jspx_th_ssweb_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end tag, and the flag set next tells
      // the finally block not to release it a second time.
      _jspx_tagPool_ssweb_head.reuse(_jspx_th_ssweb_head_0);
      _jspx_th_ssweb_head_0_reused = true;
      return false;
    } finally {
      // When the reused flag is still false, because of SKIP_PAGE or an exception, releaseTag
      // releases the handler and disposes of it through the instance manager rather than pooling
      // it.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ssweb_head_0, _jsp_getInstanceManager(), _jspx_th_ssweb_head_0_reused);
    }
  }

  /**
   * Builds the URL for the script file in the head. includeParams is set to none so the current
   * request's query parameters are not appended to it.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/jquery.min.js");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
  }

  /**
   * Looks up a message by key and writes it as the value of DOMAIN_ADD, which the add dialog uses
   * as its window title.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.neglobal.domainaudit.add");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
  }

  /**
   * Writes the text that becomes CONFIRM, the title passed to both confirm dialogs before a single
   * delete or a delete-all.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.public.window.title.confirm");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
  }

  /**
   * Writes the text that becomes DOMAIN_CONFIRM_DEL, the question shown before deleting the
   * selected rows or a row from its link.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.confirm");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
  }

  /**
   * Writes the text that becomes DOMAIN_CONFIRM_DELALL, the question shown only by
   * batchDelAllDomainWhitelist.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.confirm.deleteall");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
  }

  /**
   * Writes the text that becomes DOMAIN_DEL_RESULT, the window title used when a single delete
   * request answers "failure".
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.del.result");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
  }

  /**
   * Writes the text that becomes DOMAIN_IMPORT, the title of the import dialog opened by
   * importDomainWhiteList.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
  }

  /**
   * Writes the text that becomes DOMAIN_EXPORT. None of the script functions shown here read that
   * variable.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.title.export");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
  }

  /**
   * Writes the text that becomes TIP_INFO, the alert title used when export-all receives the
   * "731046" response.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
  }

  /**
   * Writes the text that becomes IS_IMPORTING. Its key ends in the same digits that
   * exportAllDomainWhiteList compares against the response text.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("lego.err.731046");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
  }

  /**
   * Writes the invalid-domain message into IPADDRESS_ERROR inside domainSimpleQuery. The textfield
   * helper uses the same key for its regexText, so both checks report with one message.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("atic.bis.divert.domain.invalid");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
  }

  /**
   * Writes the deviceId property into the add-dialog URL in addWhiteDomainList, with no quotes
   * around it.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("deviceId");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
  }

  /**
   * Writes the wait-box text for batchDelDomainWhitelist. Its key is the same as the one in
   * _jspx_meth_s_text_14.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.isDelOperIng");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
  }

  /**
   * Writes the wait-box text for batchDelAllDomainWhitelist, using the same key as the
   * single-delete wait text.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.isDelOperIng");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
  }

  /**
   * Writes deviceId between single quotes in exportDomainWhiteList, so the value is a string
   * literal when the URL is built.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("deviceId");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
  }

  /**
   * Writes deviceId unquoted into exportAllDomainWhiteList's URL expression, matching how the add
   * dialog writes it.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);
      _jspx_th_s_property_2.setValue("deviceId");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
  }

  /**
   * Renders the panel with id p1, whose title comes from a getText expression. Its body contains
   * the toolbar, the hidden list form named domainSearchFrm, the grid and the pager, in that
   * order. Every body tag below follows the same start, body loop and end protocol.
   */
  private boolean _jspx_meth_ext_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_ext_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_ext_panel_title_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_ext_panel_0_reused = false;
    try {
      _jspx_th_ext_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_ext_panel_0.setParent(null);
      _jspx_th_ext_panel_0.setId("p1");
      _jspx_th_ext_panel_0.setTitle("%{getText('com.hs.vsm.secservice.neglobal.domainaudit.whilelist')}");
      int _jspx_eval_ext_panel_0 = _jspx_th_ext_panel_0.doStartTag();
      // SKIP_BODY skips the body entirely. EVAL_BODY_INCLUDE writes the body straight to the
      // current writer. Any other start result, such as buffered evaluation, goes through the
      // pushBody path so the tag receives its body content.
      if (_jspx_eval_ext_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ext_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody swaps in a nested buffer, and the local out now points at it. Everything the
          // body writes is captured for the tag until popBody restores the enclosing writer.
          out = _jspx_page_context.pushBody();
          _jspx_th_ext_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ext_panel_0.doInitBody();
        }
        // The body is written once and then repeated only while doAfterBody returns
        // EVAL_BODY_AGAIN. A tag that returns SKIP_BODY there gives exactly one pass.
        do {
          out.write("\n\t\t");
          if (_jspx_meth_ext_toolbar_0(_jspx_th_ext_panel_0, _jspx_page_context))
            return true;
          // The list form posts to the list action under the request's context path, and it is
          // validated on submit. domainRefresh later replaces this action with one that carries
          // the device id.
          out.write("\n\t\t<div id=\"gridFrm\">\n\t\t\t<div class=\"x-grid-wrap\">\n\t\t\t<form method=\"post\" autocomplete=\"off\" name=\"domainSearchFrm\" id=\"domainSearchFrm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/neglobalconf/business/showWhiteDomainList.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
          // Puts the session value CFNMAE_S into the hidden cfNameHF field. An absent attribute is
          // written as the text null, which is not empty, so the script's blank checks then leave
          // the field as it is.
          out.print( ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getSession().getAttribute("CFNMAE_S"));
          out.write("\">\n\t\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_ext_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_ext_panel_0, _jspx_page_context))
            return true;
          // The hidden placeholder div names domainSearchFrm through its forform attribute. It is
          // written inside the form so it stays grouped with the two hidden fields above.
          out.write("\n\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"domainSearchFrm\" appendwinbtn=\"true\"></div>\n\t\t\t</form>\n\t\t\t");
          if (_jspx_meth_ext_grid_0(_jspx_th_ext_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_ext_page_0(_jspx_th_ext_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t</div>\n\t\t</div>\n\t\t");
          // Because the body is plain markup plus child tags, it is written once unless the panel
          // tag asks to evaluate it again.
          int evalDoAfterBody = _jspx_th_ext_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Only the buffered path pushed a writer, so only that path pops it. This returns out to
        // the page writer before doEndTag runs.
        if (_jspx_eval_ext_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ext_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_panel_title_id.reuse(_jspx_th_ext_panel_0);
      _jspx_th_ext_panel_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_panel_0, _jsp_getInstanceManager(), _jspx_th_ext_panel_0_reused);
    }
  }

  /**
   * Renders toolbar tb1 inside the panel, with border turned off. The six action buttons go in a
   * left div, and the quick search form is floated right. Each child receives this toolbar as its
   * parent.
   */
  private boolean _jspx_meth_ext_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_ext_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_ext_toolbar_width_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_ext_toolbar_0_reused = false;
    try {
      _jspx_th_ext_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_ext_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_panel_0);
      _jspx_th_ext_toolbar_0.setId("tb1");
      _jspx_th_ext_toolbar_0.setBorder("false");
      int _jspx_eval_ext_toolbar_0 = _jspx_th_ext_toolbar_0.doStartTag();
      if (_jspx_eval_ext_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ext_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ext_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ext_toolbar_0.doInitBody();
        }
        do {
          // Child buttons are written in this fixed order: add, delete, delete all, import, export
          // and export all. The ids they set are the ones the script uses, for example in
          // domainBtnShow.
          out.write("\n\t\t  <div>\n\t\t\t");
          if (_jspx_meth_ext_button_0(_jspx_th_ext_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_ext_button_1(_jspx_th_ext_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t   ");
          if (_jspx_meth_ext_button_2(_jspx_th_ext_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_ext_button_3(_jspx_th_ext_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_ext_button_4(_jspx_th_ext_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_ext_button_5(_jspx_th_ext_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t</div>\n\t\t \t<div style=\"float:right;\">\n\t\t\t");
          // The quick search form sits in its own float-right div, so pressing Enter in it runs
          // domainSimpleQuery, separate from the hidden list form in the panel body.
          if (_jspx_meth_ext_form_1(_jspx_th_ext_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t    </div>\n\t    ");
          int evalDoAfterBody = _jspx_th_ext_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ext_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ext_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_toolbar_width_id_border.reuse(_jspx_th_ext_toolbar_0);
      _jspx_th_ext_toolbar_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_toolbar_0, _jsp_getInstanceManager(), _jspx_th_ext_toolbar_0_reused);
    }
  }

  /**
   * The add button calls addWhiteDomainList on click. Its needAuth value is the same authority key
   * that the grid's edit column tests through isAuthority, so both follow the same permission.
   */
  private boolean _jspx_meth_ext_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ext_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ext_button_0_reused = false;
    try {
      _jspx_th_ext_button_0.setPageContext(_jspx_page_context);
      _jspx_th_ext_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_toolbar_0);
      _jspx_th_ext_button_0.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_ext_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.create')}");
      _jspx_th_ext_button_0.setOnclick("addWhiteDomainList()");
      _jspx_th_ext_button_0.setId("domainWhitelist_btnAdd");
      _jspx_th_ext_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_ext_button_0 = _jspx_th_ext_button_0.doStartTag();
      if (_jspx_th_ext_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler.reuse(_jspx_th_ext_button_0);
      _jspx_th_ext_button_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_button_0, _jsp_getInstanceManager(), _jspx_th_ext_button_0_reused);
    }
  }

  /**
   * The delete button starts disabled and is enabled by domainBtnShow once grid rows are selected.
   * Its onclick passes %{dwid} and %{deviceId} expressions, and getDomainRecord falls back to the
   * selected rows when the first value is empty.
   */
  private boolean _jspx_meth_ext_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ext_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ext_button_1_reused = false;
    try {
      _jspx_th_ext_button_1.setPageContext(_jspx_page_context);
      _jspx_th_ext_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_toolbar_0);
      _jspx_th_ext_button_1.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_ext_button_1.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.delete')}");
      _jspx_th_ext_button_1.setOnclick("batchDelDomainWhitelist('%{dwid}','%{deviceId}')");
      _jspx_th_ext_button_1.setId("domainWhitelist_btnDel");
      _jspx_th_ext_button_1.setIconCls("x-tbar-del");
      _jspx_th_ext_button_1.setDisabled("true");
      int _jspx_eval_ext_button_1 = _jspx_th_ext_button_1.doStartTag();
      if (_jspx_th_ext_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler_disabled.reuse(_jspx_th_ext_button_1);
      _jspx_th_ext_button_1_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_button_1, _jsp_getInstanceManager(), _jspx_th_ext_button_1_reused);
    }
  }

  /**
   * The delete-all button is set explicitly enabled, since it needs no selection. Its onclick
   * sends only the device id to batchDelAllDomainWhitelist.
   */
  private boolean _jspx_meth_ext_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ext_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ext_button_2_reused = false;
    try {
      _jspx_th_ext_button_2.setPageContext(_jspx_page_context);
      _jspx_th_ext_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_toolbar_0);
      _jspx_th_ext_button_2.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_ext_button_2.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.delete.all')}");
      _jspx_th_ext_button_2.setOnclick("batchDelAllDomainWhitelist('%{deviceId}')");
      _jspx_th_ext_button_2.setId("domainWhitelist_btnDelAll");
      _jspx_th_ext_button_2.setIconCls("x-tbar-del");
      _jspx_th_ext_button_2.setDisabled("false");
      int _jspx_eval_ext_button_2 = _jspx_th_ext_button_2.doStartTag();
      if (_jspx_th_ext_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler_disabled.reuse(_jspx_th_ext_button_2);
      _jspx_th_ext_button_2_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_button_2, _jsp_getInstanceManager(), _jspx_th_ext_button_2_reused);
    }
  }

  /**
   * The import button is enabled from the start and passes the device id into
   * importDomainWhiteList, which opens the import dialog.
   */
  private boolean _jspx_meth_ext_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ext_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ext_button_3_reused = false;
    try {
      _jspx_th_ext_button_3.setPageContext(_jspx_page_context);
      _jspx_th_ext_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_toolbar_0);
      _jspx_th_ext_button_3.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_ext_button_3.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.import')}");
      _jspx_th_ext_button_3.setOnclick("importDomainWhiteList('%{deviceId}')");
      _jspx_th_ext_button_3.setId("domainWhitelist_btnImport");
      _jspx_th_ext_button_3.setIconCls("x-tbar-import");
      int _jspx_eval_ext_button_3 = _jspx_th_ext_button_3.doStartTag();
      if (_jspx_th_ext_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler.reuse(_jspx_th_ext_button_3);
      _jspx_th_ext_button_3_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_button_3, _jsp_getInstanceManager(), _jspx_th_ext_button_3_reused);
    }
  }

  /**
   * The export button starts disabled and is switched on by domainBtnShow together with the delete
   * button whenever at least one row is selected.
   */
  private boolean _jspx_meth_ext_button_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ext_button_4 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ext_button_4_reused = false;
    try {
      _jspx_th_ext_button_4.setPageContext(_jspx_page_context);
      _jspx_th_ext_button_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_toolbar_0);
      _jspx_th_ext_button_4.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_ext_button_4.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.export')}");
      _jspx_th_ext_button_4.setOnclick("exportDomainWhiteList('%{deviceId}')");
      _jspx_th_ext_button_4.setId("domainWhitelist_btnExport");
      _jspx_th_ext_button_4.setIconCls("x-tbar-export");
      _jspx_th_ext_button_4.setDisabled("true");
      int _jspx_eval_ext_button_4 = _jspx_th_ext_button_4.doStartTag();
      if (_jspx_th_ext_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler_disabled.reuse(_jspx_th_ext_button_4);
      _jspx_th_ext_button_4_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_button_4, _jsp_getInstanceManager(), _jspx_th_ext_button_4_reused);
    }
  }

  /**
   * The export-all button needs no selection, so it sets no disabled state. Its function reads the
   * device id from the value written into the script.
   */
  private boolean _jspx_meth_ext_button_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ext_button_5 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ext_button_5_reused = false;
    try {
      _jspx_th_ext_button_5.setPageContext(_jspx_page_context);
      _jspx_th_ext_button_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_toolbar_0);
      _jspx_th_ext_button_5.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_ext_button_5.setValue("%{getText('atic.public.button.export.all')}");
      _jspx_th_ext_button_5.setOnclick("exportAllDomainWhiteList()");
      _jspx_th_ext_button_5.setId("domainWhitelist_btnAllExport");
      _jspx_th_ext_button_5.setIconCls("x-tbar-export");
      int _jspx_eval_ext_button_5 = _jspx_th_ext_button_5.doStartTag();
      if (_jspx_th_ext_button_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_button_width_value_needAuth_iconCls_id_handler.reuse(_jspx_th_ext_button_5);
      _jspx_th_ext_button_5_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_button_5, _jsp_getInstanceManager(), _jspx_th_ext_button_5_reused);
    }
  }

  /**
   * Renders the quick search form simpleDomainSearchForm, which posts to the list action with the
   * device id in its URL. The onEnter attribute runs domainSimpleQuery, the same check the query
   * button runs, so Enter and the button both validate before submitting.
   */
  private boolean _jspx_meth_ext_form_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ext_form_1 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ext_form_width_name_method_id_onEnter_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_ext_form_1_reused = false;
    try {
      _jspx_th_ext_form_1.setPageContext(_jspx_page_context);
      _jspx_th_ext_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_toolbar_0);
      _jspx_th_ext_form_1.setMethod("post");
      _jspx_th_ext_form_1.setId("simpleDomainSearchForm");
      _jspx_th_ext_form_1.setOnEnter("domainSimpleQuery()");
      _jspx_th_ext_form_1.setAction("/neglobalconf/business/showWhiteDomainList.do?deviceId=%{deviceId}");
      int _jspx_eval_ext_form_1 = _jspx_th_ext_form_1.doStartTag();
      if (_jspx_eval_ext_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ext_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ext_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ext_form_1.doInitBody();
        }
        do {
          // The body is a one-row table: the label text and a colon, then the domain textfield,
          // then the query button.
          out.write("\n\t\t\t\t<table class=\"tag-form-table\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_15(_jspx_th_ext_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_16(_jspx_th_ext_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ext_textfield_0(_jspx_th_ext_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ext_button_6(_jspx_th_ext_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ext_form_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ext_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ext_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_form_width_name_method_id_onEnter_action.reuse(_jspx_th_ext_form_1);
      _jspx_th_ext_form_1_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_form_1, _jsp_getInstanceManager(), _jspx_th_ext_form_1_reused);
    }
  }

  /**
   * Writes the field label for the search box. It is the first of two texts written back to back
   * in the label cell.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_form_1);
      _jspx_th_s_text_15.setName("com.hs.vsm.secservice.neglobal.domain");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
  }

  /**
   * Writes the colon text directly after the label, in the same table cell.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_form_1);
      _jspx_th_s_text_16.setName("com.hs.vsm.secservice.neglobal.colon");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
  }

  /**
   * The search box domainWhite uses the same limits as checkDomainWhite in the script: at most 63
   * characters and the pattern of lowercase letters, digits, hyphen and dot. With both in place,
   * the tag's checks and the script's checks accept the same input.
   */
  private boolean _jspx_meth_ext_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_ext_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ext_textfield_width_name_maxlength_maxlengthText_regex_regexText_id.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_ext_textfield_0_reused = false;
    try {
      _jspx_th_ext_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_ext_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_form_1);
      _jspx_th_ext_textfield_0.setId("domainWhite");
      _jspx_th_ext_textfield_0.setName("domainWhite");
      _jspx_th_ext_textfield_0.setWidth("100px;");
      _jspx_th_ext_textfield_0.setMaxlength("63");
      _jspx_th_ext_textfield_0.setMaxLengthText("%{getText('com.hs.vsm.secservice.neglobal.domain.maxLength.error')}");
      // The regex is passed as a slash-delimited literal, with the backslash doubled for Java, so
      // the tag receives the same pattern text that appears in the script.
      _jspx_th_ext_textfield_0.setRegex("/^[-a-z0-9\\.]{1,63}$/");
      _jspx_th_ext_textfield_0.setRegexText("%{getText('atic.bis.divert.domain.invalid')}");
      int _jspx_eval_ext_textfield_0 = _jspx_th_ext_textfield_0.doStartTag();
      if (_jspx_th_ext_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_textfield_width_name_maxlength_maxlengthText_regex_regexText_id.reuse(_jspx_th_ext_textfield_0);
      _jspx_th_ext_textfield_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_textfield_0, _jsp_getInstanceManager(), _jspx_th_ext_textfield_0_reused);
    }
  }

  /**
   * The query button runs domainSimpleQuery on click. Unlike the six toolbar action buttons, it
   * sets no needAuth value.
   */
  private boolean _jspx_meth_ext_button_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ext_button_6 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ext_button_width_value_onclick_iconCls_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ext_button_6_reused = false;
    try {
      _jspx_th_ext_button_6.setPageContext(_jspx_page_context);
      _jspx_th_ext_button_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_form_1);
      _jspx_th_ext_button_6.setValue("%{getText('com.hs.vsm.secservice.neglobal.query')}");
      _jspx_th_ext_button_6.setId("domainWhitelist_btnQuery");
      _jspx_th_ext_button_6.setIconCls("x-tbar-search");
      _jspx_th_ext_button_6.setOnclick("domainSimpleQuery()");
      int _jspx_eval_ext_button_6 = _jspx_th_ext_button_6.doStartTag();
      if (_jspx_th_ext_button_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_button_width_value_onclick_iconCls_id.reuse(_jspx_th_ext_button_6);
      _jspx_th_ext_button_6_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_button_6, _jsp_getInstanceManager(), _jspx_th_ext_button_6_reused);
    }
  }

  /**
   * Hidden field pagewhitelistDomain, named domainWhite, inside the list form. Because the pager
   * posts that form, paging resends the current domain filter, and addWhiteDomainList clears this
   * field first so the list shown after adding is not filtered.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_panel_0);
      _jspx_th_s_hidden_0.setId("pagewhitelistDomain");
      _jspx_th_s_hidden_0.setName("domainWhite");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
  }

  /**
   * Hidden field domainPageDeviceId, named deviceId. domainRefresh reads its value to build the
   * list action URL, so the refresh depends on this field being in the page.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_panel_0);
      _jspx_th_s_hidden_1.setId("domainPageDeviceId");
      _jspx_th_s_hidden_1.setName("deviceId");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
  }

  /**
   * Renders grid domainWhiteListGrid from the gloDomainWhiteListFormList list, with checkbox
   * selection. The script functions find the grid by this id, and onselect runs domainBtnShow to
   * switch the delete and export buttons.
   */
  private boolean _jspx_meth_ext_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_ext_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_ext_grid_width_selectMode_struts2Exe_query_id_checkboxOffset_list.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_ext_grid_0_reused = false;
    try {
      _jspx_th_ext_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_ext_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_panel_0);
      _jspx_th_ext_grid_0.setId("domainWhiteListGrid");
      _jspx_th_ext_grid_0.setList("gloDomainWhiteListFormList");
      _jspx_th_ext_grid_0.setWidth("100%");
      _jspx_th_ext_grid_0.setOnselect("domainBtnShow()");
      _jspx_th_ext_grid_0.setCheckbox("checkbox");
      int _jspx_eval_ext_grid_0 = _jspx_th_ext_grid_0.doStartTag();
      if (_jspx_eval_ext_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ext_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ext_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ext_grid_0.doInitBody();
        }
        // The grid body declares four columns in order: hidden dwid, hidden deviceId, the domain
        // and the operation column.
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ext_column_0(_jspx_th_ext_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ext_column_1(_jspx_th_ext_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ext_column_2(_jspx_th_ext_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ext_column_3(_jspx_th_ext_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ext_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ext_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ext_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_grid_width_selectMode_struts2Exe_query_id_checkboxOffset_list.reuse(_jspx_th_ext_grid_0);
      _jspx_th_ext_grid_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_grid_0, _jsp_getInstanceManager(), _jspx_th_ext_grid_0_reused);
    }
  }

  /**
   * Hidden column dwid. The script reads record[i].dwid from the grid data when it deletes, looks
   * up a row, or builds the export id list, so this column's name must stay dwid.
   */
  private boolean _jspx_meth_ext_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ext_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ext_column_width_title_head_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ext_column_0_reused = false;
    try {
      _jspx_th_ext_column_0.setPageContext(_jspx_page_context);
      _jspx_th_ext_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_grid_0);
      _jspx_th_ext_column_0.setName("dwid");
      _jspx_th_ext_column_0.setHidden("true");
      int _jspx_eval_ext_column_0 = _jspx_th_ext_column_0.doStartTag();
      if (_jspx_eval_ext_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ext_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ext_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ext_column_0.doInitBody();
        }
        do {
          // Each column body writes one property through a nested helper, and the column tag's
          // body handling decides how that text becomes cell content.
          out.write(" \n\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_ext_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ext_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ext_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ext_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_column_width_title_head_name_hidden.reuse(_jspx_th_ext_column_0);
      _jspx_th_ext_column_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_column_0, _jsp_getInstanceManager(), _jspx_th_ext_column_0_reused);
    }
  }

  /**
   * Writes the row's dwid value as the body of the hidden dwid column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_column_0);
      _jspx_th_s_property_3.setValue("dwid");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
  }

  /**
   * Hidden column deviceId, which keeps each row's device id in the grid data next to its dwid.
   */
  private boolean _jspx_meth_ext_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ext_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ext_column_width_title_head_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ext_column_1_reused = false;
    try {
      _jspx_th_ext_column_1.setPageContext(_jspx_page_context);
      _jspx_th_ext_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_grid_0);
      _jspx_th_ext_column_1.setName("deviceId");
      _jspx_th_ext_column_1.setHidden("true");
      int _jspx_eval_ext_column_1 = _jspx_th_ext_column_1.doStartTag();
      if (_jspx_eval_ext_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ext_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ext_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ext_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_ext_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ext_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ext_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ext_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_column_width_title_head_name_hidden.reuse(_jspx_th_ext_column_1);
      _jspx_th_ext_column_1_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_column_1, _jsp_getInstanceManager(), _jspx_th_ext_column_1_reused);
    }
  }

  /**
   * Writes the row's deviceId value as the body of the hidden deviceId column.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_column_1);
      _jspx_th_s_property_4.setValue("deviceId");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
  }

  /**
   * The visible domain column takes 75 percent of the width and is sortable on domainWhite. Its
   * title expression repeats the value, and batchDelDomainWhitelist reads record[i].domainWhite
   * from this column for the delete request.
   */
  private boolean _jspx_meth_ext_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ext_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ext_column_width_title_head_name_sortField.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ext_column_2_reused = false;
    try {
      _jspx_th_ext_column_2.setPageContext(_jspx_page_context);
      _jspx_th_ext_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_grid_0);
      _jspx_th_ext_column_2.setName("domainWhite");
      _jspx_th_ext_column_2.setWidth("75%");
      _jspx_th_ext_column_2.setTitle("%{domainWhite}");
      _jspx_th_ext_column_2.setHead("%{getText('com.hs.vsm.secservice.neglobal.domainaudit.domain.whitelist')}");
      _jspx_th_ext_column_2.setSortField("domainWhite");
      int _jspx_eval_ext_column_2 = _jspx_th_ext_column_2.doStartTag();
      if (_jspx_eval_ext_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ext_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ext_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ext_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_ext_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ext_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ext_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ext_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_column_width_title_head_name_sortField.reuse(_jspx_th_ext_column_2);
      _jspx_th_ext_column_2_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_column_2, _jsp_getInstanceManager(), _jspx_th_ext_column_2_reused);
    }
  }

  /**
   * Writes the row's domainWhite value as the cell body.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_column_2);
      _jspx_th_s_property_5.setValue("domainWhite");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
  }

  /**
   * Operation column edit, 20 percent wide. Its body is only the conditional delete link, so the
   * cell is empty when the permission test fails.
   */
  private boolean _jspx_meth_ext_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ext_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ext_column_width_title_head_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ext_column_3_reused = false;
    try {
      _jspx_th_ext_column_3.setPageContext(_jspx_page_context);
      _jspx_th_ext_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_grid_0);
      _jspx_th_ext_column_3.setName("edit");
      _jspx_th_ext_column_3.setWidth("20%");
      _jspx_th_ext_column_3.setHead("%{getText('com.hs.vsm.secservice.neglobal.operate')}");
      int _jspx_eval_ext_column_3 = _jspx_th_ext_column_3.doStartTag();
      if (_jspx_eval_ext_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ext_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ext_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ext_column_3.doInitBody();
        }
        do {
          out.write("\t\t\t\t\t\n\t\t\t\t\t");
          if (_jspx_meth_ss_if_0(_jspx_th_ext_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ext_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ext_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ext_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_column_width_title_head_name.reuse(_jspx_th_ext_column_3);
      _jspx_th_ext_column_3_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_column_3, _jsp_getInstanceManager(), _jspx_th_ext_column_3_reused);
    }
  }

  /**
   * Writes the per-row delete link only when isAuthority succeeds for the same key that the
   * toolbar buttons use as needAuth. Clicking it passes the row's own dwid, so getDomainRecord
   * returns just that row rather than the current selection.
   */
  private boolean _jspx_meth_ss_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_ss_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_ss_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_ss_if_0_reused = false;
    try {
      _jspx_th_ss_if_0.setPageContext(_jspx_page_context);
      _jspx_th_ss_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_column_3);
      _jspx_th_ss_if_0.setTest("isAuthority('atic.bis.globalPolicy.domainwhitelistConfig')");
      int _jspx_eval_ss_if_0 = _jspx_th_ss_if_0.doStartTag();
      if (_jspx_eval_ss_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ss_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ss_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ss_if_0.doInitBody();
        }
        do {
          // The written onclick becomes, for example, batchDelDomainWhitelist('42','7') for a row
          // with dwid 42 and deviceId 7.
          out.write("\n\t\t\t\t\t\t<a href=\"#\" onclick=\"batchDelDomainWhitelist('");
          if (_jspx_meth_s_property_6(_jspx_th_ss_if_0, _jspx_page_context))
            return true;
          // The quote, comma and quote written here close the first argument and open the second,
          // giving two single-quoted string arguments.
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_7(_jspx_th_ss_if_0, _jspx_page_context))
            return true;
          // The link's title text comes next, followed by an img element whose src is the delete
          // icon URL.
          out.write("')\"\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_17(_jspx_th_ss_if_0, _jspx_page_context))
            return true;
          out.write("\"><img\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_ss_url_0(_jspx_th_ss_if_0, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t</a>\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ss_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ss_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ss_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ss_if_test.reuse(_jspx_th_ss_if_0);
      _jspx_th_ss_if_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_if_0, _jsp_getInstanceManager(), _jspx_th_ss_if_0_reused);
    }
  }

  /**
   * Writes the row's dwid as the first argument of the delete call.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_if_0);
      _jspx_th_s_property_6.setValue("dwid");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
  }

  /**
   * Writes the row's deviceId as the second argument, which becomes part of the delete URL.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_if_0);
      _jspx_th_s_property_7.setValue("deviceId");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
  }

  /**
   * Writes the delete tooltip text into the link's double-quoted title attribute.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_if_0);
      _jspx_th_s_text_17.setName("com.hs.vsm.secservice.neglobal.button.delete");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
  }

  /**
   * Writes the URL of the delete icon image. It takes its handler from a pool separate from the
   * head script URL, and it sets no includeParams value.
   */
  private boolean _jspx_meth_ss_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_ss_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_ss_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_ss_url_0_reused = false;
    try {
      _jspx_th_ss_url_0.setPageContext(_jspx_page_context);
      _jspx_th_ss_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_if_0);
      _jspx_th_ss_url_0.setValue("/resources/skins/default/images/button/delete.gif");
      int _jspx_eval_ss_url_0 = _jspx_th_ss_url_0.doStartTag();
      if (_jspx_th_ss_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ss_url_value.reuse(_jspx_th_ss_url_0);
      _jspx_th_ss_url_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_url_0, _jsp_getInstanceManager(), _jspx_th_ss_url_0_reused);
    }
  }

  /**
   * Renders pager gloDomainListPage over the same list the grid uses. Its start, pageSize and
   * total name the properties to read, and postForm makes it submit domainSearchFrm, so the hidden
   * filter, device id and cfNameHF go along with each page change.
   */
  private boolean _jspx_meth_ext_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ext_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_ext_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_ext_page_width_pageSize_total_struts2Exe_state_start_method_id_list_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_ext_page_0_reused = false;
    try {
      _jspx_th_ext_page_0.setPageContext(_jspx_page_context);
      _jspx_th_ext_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ext_panel_0);
      _jspx_th_ext_page_0.setList("gloDomainWhiteListFormList");
      _jspx_th_ext_page_0.setId("gloDomainListPage");
      _jspx_th_ext_page_0.setMethod("post");
      _jspx_th_ext_page_0.setStart("start");
      _jspx_th_ext_page_0.setPageSize("pageSize");
      _jspx_th_ext_page_0.setTotal("total");
      _jspx_th_ext_page_0.setBorder("false");
      _jspx_th_ext_page_0.setPostForm("domainSearchFrm");
      int _jspx_eval_ext_page_0 = _jspx_th_ext_page_0.doStartTag();
      if (_jspx_eval_ext_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ext_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ext_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ext_page_0.doInitBody();
        }
        // The pager body holds only whitespace, so each pass writes nothing visible. Any further
        // repeats depend solely on what doAfterBody returns.
        do {
          out.write("\n\t\t\t\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ext_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ext_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Once the pager ends normally, the panel body closes its divs and control returns up
      // through the panel to _jspService, which writes the closing body and html tags.
      if (_jspx_th_ext_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ext_page_width_pageSize_total_struts2Exe_state_start_method_id_list_border.reuse(_jspx_th_ext_page_0);
      _jspx_th_ext_page_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ext_page_0, _jsp_getInstanceManager(), _jspx_th_ext_page_0_reused);
    }
  }
}
