/*
 * Renders the notification-rule list page for fault events as HTML. The head loads two scripts and
 * defines JavaScript message variables from localized text. The body holds a panel with a toolbar
 * (add, delete, enable and disable buttons, a search-type combo box, a name field and a search
 * button) above an iframe that loads the rule list. _jspService writes the markup in order and
 * hands each custom tag to a private helper: the helper takes a handler from a pool built in
 * _jspInit, sets its attributes, runs it, and returns true when the tag asks to skip the rest of
 * the page, which makes every caller return at once. Per request the page reads only the request
 * attributes para, start, pageSize and noexist and the session attribute CFNMAE_S; the pools and
 * the lazily built expression factory and instance manager are shared by every request to this
 * instance until _jspDestroy releases the pools.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.ComboBoxTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.ToolBarTag;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * 故障事件通知策略
 */
public final class notifyRule_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory is shared by all requests: _jspService uses it to obtain and release the
   * per-request PageContext, and _jsp_getExpressionFactory uses it to reach the application
   * context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to a recorded long value; it is filled once in the static block
   * and handed out unchanged by getDependants, as the JspSourceDependent interface asks.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 matches the single dependency put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The shared header page is the only included file listed, so it is the only dependency
    // reported for this page.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
  }

  /**
   * Each pool holds reusable handlers for one tag used with one fixed set of attributes. A pool is
   * created in _jspInit, drawn from and refilled by the helper methods during requests, and
   * released in _jspDestroy, so none may be used before init or after destroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _tagPool_s_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _tagPool_s_url_value_includeParams;
  /**
   * One pool serves all 41 s:text helpers. Each helper returns its handler to the pool before the
   * next helper runs, so the same instance can be handed out again for the next message key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _tagPool_s_text_name_escapeXml_escapeHtml;
  private org.apache.jasper.runtime.TagHandlerPool _tagPool_l_panel_title_id;
  private org.apache.jasper.runtime.TagHandlerPool _tagPool_l_toolbar;
  private org.apache.jasper.runtime.TagHandlerPool _tagPool_l_form_name_id;
  /**
   * Shared by the four toolbar buttons written inside the action form; their handlers receive
   * needAuth and disabled in addition to value, id, onclick and iconCls.
   */
  private org.apache.jasper.runtime.TagHandlerPool _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _tagPool_l_combobox_simpleData_id_onlySel_oncmbselect_name_cssStyle_combValue;
  private org.apache.jasper.runtime.TagHandlerPool _tagPool_l_textfield_regex_name_maxlength_id_regexText;
  /**
   * Holds ButtonTag handlers like the pool above, but these receive only value, onclick, id and
   * iconCls; the search button is the only user.
   */
  private org.apache.jasper.runtime.TagHandlerPool _tagPool_l_comp_value_onclick_id_iconCls;

  /**
   * Both start null and are set at most once on first use; volatile lets the double-checked
   * locking in the two getters below see a fully built object that another thread assigned.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself rather than a copy, so callers see the single entry put in the
   * static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazy creation with double-checked locking: the outer null test avoids taking the lock once the
   * factory exists, and the inner test inside synchronized(this) keeps two threads that both saw
   * null from building it twice. It reads the servlet config, so it only works after servlet init.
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
   * Same lazy pattern as the expression factory. Every releaseTag call in the finally blocks
   * passes this manager, so the first tag release of the first request triggers its creation.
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
   * Runs once before any request and builds every pool the helpers draw from. A tag added with a
   * new attribute set needs a new pool here and a matching release in _jspDestroy, or its helper
   * would use a null pool.
   */
  public void _jspInit() {
    _tagPool_s_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _tagPool_s_text_name_escapeXml_escapeHtml = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _tagPool_l_panel_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _tagPool_l_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _tagPool_l_form_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _tagPool_l_combobox_simpleData_id_onlySel_oncmbselect_name_cssStyle_combValue = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _tagPool_l_textfield_regex_name_maxlength_id_regexText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _tagPool_l_comp_value_onclick_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Mirrors _jspInit one for one, releasing each pool and the handlers it holds when the servlet
   * is taken out of service.
   */
  public void _jspDestroy() {
    _tagPool_s_head_extend.release();
    _tagPool_s_url_value_includeParams.release();
    _tagPool_s_text_name_escapeXml_escapeHtml.release();
    _tagPool_l_panel_title_id.release();
    _tagPool_l_toolbar.release();
    _tagPool_l_form_name_id.release();
    _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled.release();
    _tagPool_l_combobox_simpleData_id_onlySel_oncmbselect_name_cssStyle_combValue.release();
    _tagPool_l_textfield_regex_name_maxlength_id_regexText.release();
    _tagPool_l_comp_value_onclick_id_iconCls.release();
  }

  /**
   * Writes, in document order, the head with scripts and message variables, then the panel with
   * toolbar and list iframe, then the hidden search form. Each helper result is checked, so a
   * SKIP_PAGE from any tag ends the response early without writing the markup after it; the outer
   * finally still returns the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // out may be swapped for a body buffer while the panel body is written; _jspx_out keeps the
    // outermost writer so the error path can flush or clear the right buffer.
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Kept outside the try so the catch and finally blocks can reach it even if getPageContext
    // throws, in which case it stays null.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context is created, so the writer it supplies
      // encodes in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL (null), needsSession false so the session local is never
      // filled, a buffer of 8192 characters, and autoflush true so a full buffer is sent to the
      // client rather than raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");

	// All four values are read as request attributes, not parameters; a missing attribute stays
	// null and a non-String value makes the cast throw ClassCastException. para, start and
	// pageSize only feed the iframe URL, and noexist only feeds the onLoad script.
	String para = (String)request.getAttribute("para");
	String start = (String)request.getAttribute("start");
	String pageSize = (String)request.getAttribute("pageSize");
	String noexist = (String) request.getAttribute("noexist");

      out.write("\n");
      out.write("<html xmlns=\"http://www.w3.org/1999/xhtml\">\n");
      out.write("\t<head>\n");
      out.write("\t\t");
      // The head tag writes directly into out; a true result means SKIP_PAGE, so the method
      // returns before any script or body markup, while the finally below still runs.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t\t<script type=\"text/javascript\"\n");
      out.write("\t\t\tsrc=\"");
      // The URL tag writes the path for notifyrule.js with includeParams none, so no parameter of
      // this request is appended to the script URL; page.js follows in the same way.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\t\t<script type=\"text/javascript\"\n");
      out.write("\t\t\tsrc=\"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      // Each JavaScript global below is filled by one s:text helper, numbered 0 to 38 in the order
      // written. The surrounding double quotes are written here; each helper sets escapeXml true,
      // so quote characters in a message come out as XML entities instead of closing the string.
      out.write("\t\t<script type=\"text/javascript\">\n");
      out.write("\tvar MESSAGE_BOX = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";         \n");
      out.write("\tvar CONFIRM_BOX = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar MESSAGE_OPERAT_SUCCESS = \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar CONFIRM_BOX_QUESTION = \"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\";\t\n");
      out.write("\tvar CREATE_TITLE=\"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_NOTIFY_ALARM_SUCCEED = \"");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATCH_OPER_RESULT=\"");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("\";\t\t\n");
      out.write("\tvar RULE_NAME_FOR_SEARCH = \"");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("\";   \n");
      out.write("\tvar DEL_NOTIFYRULE = \"");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("\"; \n");
      out.write("\tvar DEL_NOTIFYRULE_RESULT = \"");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("\"; \n");
      out.write("\tvar DEL_NOTIFYRULE_ADVICE = \"");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("\"; \n");
      out.write("\tvar DEL_NOTIFY_INFO = \"");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_NOTIFY_INFO_RESULT = \"");
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_NOTIFY_INFO_ADVICE = \"");
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_RESOURCE = \"");
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_RESOURCE_RESULT = \"");
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_RESOURCE_ADVICE = \"");
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_ALARM_OPRATION = \"");
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_ALARM_OPRATION_RESULT =  \"");
      if (_jspx_meth_s_text_18(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_ALARM_OPRATION_ADVICE = \"");
      if (_jspx_meth_s_text_19(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_BATCH_SUCCEED = \"");
      if (_jspx_meth_s_text_20(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar CREATE_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_text_21(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_text_22(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar DEL_ALARM_SUCCEED = \"");
      if (_jspx_meth_s_text_23(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar ADD_RESOURCE_SUCCEED = \"");
      if (_jspx_meth_s_text_24(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar NOTIFY_RULE_NOT_EXIST =\"");
      if (_jspx_meth_s_text_25(_jspx_page_context))
        return;
      out.write("\";\n");
      // The blank lines only group related variables in the emitted script; the groups that follow
      // are delete confirmations, enable and disable messages, and the rule-name format text.
      out.write("\t\n");
      out.write("\t\n");
      out.write("\tvar DELTETE_MESSAGE = \"");
      if (_jspx_meth_s_text_26(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar USE_MESSAGE = \"");
      if (_jspx_meth_s_text_27(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar NO_USE_MESSAGE = \"");
      if (_jspx_meth_s_text_28(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar PATH_SET = \"");
      if (_jspx_meth_s_text_29(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\n");
      out.write("\tvar BATH_NOTIFYRULE_ENABLE = \"");
      if (_jspx_meth_s_text_30(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_NOTIFYRULE_ENABLE_RESULT = \"");
      if (_jspx_meth_s_text_31(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_NOTIFYRULE_ENABLE_ADVICE = \"");
      if (_jspx_meth_s_text_32(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_NOTIFYRULE_ENABLE_SUCCESS = \"");
      if (_jspx_meth_s_text_33(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\n");
      out.write("\tvar BATH_NOTIFYRULE_DISABLE = \"");
      if (_jspx_meth_s_text_34(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_NOTIFYRULE_DISABLE_RESULT = \"");
      if (_jspx_meth_s_text_35(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_NOTIFYRULE_DISABLE_ADVICE = \"");
      if (_jspx_meth_s_text_36(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_NOTIFYRULE_DISABLE_SUCCESS = \"");
      if (_jspx_meth_s_text_37(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\n");
      out.write("\tvar RULE_NAME_FORMATE = \"");
      if (_jspx_meth_s_text_38(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\n");
      // The load handler resets the search combo to option 1 labelled with RULE_NAME_FOR_SEARCH,
      // which carries the same message key as option 1 in the combo's own data, so the visible
      // label and the list stay consistent.
      out.write("\t\tLegoTag.onLoad = function() \n");
      out.write("\t\t{\n");
      out.write("\t\t\tLegoTag.setCombValue(\"conditionType\", 1, RULE_NAME_FOR_SEARCH);\n");
      // noexist is printed bare, not inside quotes, so the attribute's text becomes a script
      // expression. When the attribute is missing, out.print writes null and the if below is
      // skipped; an attribute value of "true" gives var noexist = true; and the not-found branch
      // runs.
      out.write("\t\t\tvar noexist = ");
      out.print(noexist);
      out.write(";\n");
      out.write("\t\t\tif(noexist != null)\n");
      out.write("\t\t\t{\n");
      // In the not-found branch the top window's navigation selects a third-level menu whose two
      // labels come from s_text_39 and s_text_40, with an empty third argument, and then the
      // NOTIFY_RULE_NOT_EXIST message is shown as a failure.
      out.write("\t\t\t\ttop.legoNavigation.selLev3Menu(\"");
      if (_jspx_meth_s_text_39(_jspx_page_context))
        return;
      // The three single characters write the quote, comma, quote that close the first label and
      // open the second, giving "label1","label2".
      out.write('"');
      out.write(',');
      out.write('"');
      if (_jspx_meth_s_text_40(_jspx_page_context))
        return;
      out.write("\",\"\");\n");
      out.write("\t\t  \t\tLegoTag.Msg.failed(NOTIFY_RULE_NOT_EXIST);\n");
      out.write("\t    \t}\n");
      out.write("\t\t}\n");
      out.write("</script>\n");
      // The style block sets spacing for an element with id notifu_div and pulls the add button,
      // which gets id btnCreate in the first authbutton helper, one pixel to the left.
      out.write("\t<style type=\"text/css\">\n");
      out.write("\t\t#notifu_div{\n");
      out.write("\t\tpadding: 0px 5px 0px 5px;\n");
      out.write("\t\tbackground-color: white;\n");
      out.write("\t\t}\n");
      out.write("\t#btnCreate{\n");
      out.write("\t\tmargin-left: -1px;\n");
      out.write("\t}\n");
      out.write("\t</style>\n");
      out.write("\t</head>\n");
      out.write("\t<body>\n");
      out.write("\t\t");
      //  lego:panel
      PanelTag _jspx_th_l_panel_0 = (PanelTag) _tagPool_l_panel_title_id.get(PanelTag.class);
      boolean _jspx_th_l_panel_0_reused = false;
      try {
        _jspx_th_l_panel_0.setPageContext(_jspx_page_context);
        // The panel is a top-level tag, so it has no parent; it is passed on as the parent of the
        // toolbar in _jspx_meth_l_toolbar_0.
        _jspx_th_l_panel_0.setParent(null);
        _jspx_th_l_panel_0.setId("g1");
        _jspx_th_l_panel_0.setTitle("%{getText('lego.lab.fault.rulelist.notify')}");
        int _jspx_eval_l_panel_0 = _jspx_th_l_panel_0.doStartTag();
        // Body handling follows the classic tag protocol: SKIP_BODY drops the body,
        // EVAL_BODY_INCLUDE writes it straight into the current out, and any other value
        // (buffered) pushes a body buffer and points out at it, which popBody after the loop
        // undoes.
        if (_jspx_eval_l_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_l_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_panel_0);
          }
          // One pass writes the toolbar and the iframe; if doAfterBody returns EVAL_BODY_AGAIN the
          // whole body is written again, toolbar helper included, and any other result ends the
          // loop.
          do {
            out.write("\n");
            out.write("\t\t\t");
            // A true result means some nested tag returned SKIP_PAGE; returning here passes that
            // up so the rest of the page is not written, while both finally blocks still release
            // the panel handler and the page context.
            if (_jspx_meth_l_toolbar_0(_jspx_th_l_panel_0, _jspx_page_context))
              return;
            out.write("\n");
            out.write("\t\t\t\n");
            // The rule list is loaded into a separate frame from a relative path, with the three
            // request values inserted through escapeAttribute, which escapes HTML characters but
            // does not percent-encode. Example: para null, start "0", pageSize "10" gives
            // queryName=null&start=0&pageSize=10.
            out.write("\t\t\t\t<iframe src=\"../../cbb/fault/getNotifyRuleList.do?queryName=");
            out.print(escapeAttribute(para));
            out.write("&start=");
            out.print(escapeAttribute(start));
            out.write("&pageSize=");
            out.print(escapeAttribute(pageSize));
            out.write("\"\n");
            out.write("\t\t\t\t\tid=\"listFrame\" name=\"listFrame\" width=\"100%\"  scrolling=\"no\"\n");
            out.write("\t\t\t\t\tframeborder=\"0\">\n");
            out.write("\t\t\t\t</iframe>\n");
            out.write("\t\t");
            // Called after each pass, after the toolbar and iframe have been written, so the tag
            // sees the complete body when it decides whether to repeat it.
            int evalDoAfterBody = _jspx_th_l_panel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Only the buffered case pushed a body, so only that case pops; without the pop the
          // hidden form and closing tags would be written into the panel's buffer instead of the
          // page.
          if (_jspx_eval_l_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // A SKIP_PAGE from the panel's end tag stops the request before the hidden form and
        // closing html tags are written.
        if (_jspx_th_l_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // The handler goes back to its pool only after a normal end, and the flag then tells
        // releaseTag in the finally that it was pooled.
        _tagPool_l_panel_title_id.reuse(_jspx_th_l_panel_0);
        _jspx_th_l_panel_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_panel_0, _jsp_getInstanceManager(), _jspx_th_l_panel_0_reused);
      }
      out.write("\n");
      // A second, separate form carries the hidden field cfNameHF. Its value comes from the
      // session attribute CFNMAE_S through escapeAttribute; request.getSession() creates a session
      // if none exists, even though the page context was requested without one, and a missing
      // attribute is written as the text null.
      out.write("\t\t<form method=\"post\" id=\"searchForm\" name=\"searchForm\" action=\"\"><input type=\"hidden\" name=\"cfNameHF\" value=\"");
      out.print(escapeAttribute(request.getSession().getAttribute("CFNMAE_S")));
      out.write("\" /></form>\n");
      out.write("\t</body>\n");
      out.write("</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal signal that a tag ended the page and is dropped silently;
      // every other throwable is reported below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Restores the outermost writer, because out can still point at the panel's body buffer if
        // the throw happened while the panel body was being written.
        out = _jspx_out;
        // A zero buffer size means output went straight to the client and there is nothing to
        // clear or flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If part of the response has already been committed to the client, the remaining
            // buffer is flushed; otherwise the partial page is discarded so the error output can
            // replace it. IOExceptions here are ignored so that the original throwable is still
            // the one reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, handlePageException takes over error handling; if getPageContext
        // itself failed, the context is null and the throwable is wrapped in a ServletException
        // instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns taken when a tag returns SKIP_PAGE, so the
      // page context is always returned to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Escapes a value written into an HTML attribute; null is written as "null" like out.print does
  private static String escapeAttribute(Object value) {
    // Each character is examined once and replaced independently. Example: Tom & "Jerry" becomes
    // Tom &amp; &quot;Jerry&quot;. Text that already holds an entity is escaped again, so &lt;
    // becomes &amp;lt;.
    String text = String.valueOf(value);
    // The initial capacity is the input length; the builder grows when replacements lengthen the
    // text, for example each & adds four characters.
    StringBuilder escaped = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Runs the head tag with extend set to "all". The tag has no body in the page, so only
   * doStartTag and doEndTag are called, and the method returns true only when doEndTag gives
   * SKIP_PAGE, which _jspService turns into an immediate return.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_s_head_0 = (SwebHeadTag) _tagPool_s_head_extend.get(SwebHeadTag.class);
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      _jspx_th_s_head_0.setExtend("all");
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // The start result is not checked because there is no body to evaluate; only the end result
      // can stop the page.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the shared pool only after a normal end; the flag set next keeps releaseTag in
      // the finally from treating it as unpooled.
      _tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the URL for notifyrule.js into the src attribute opened by _jspService; it is emitted
   * before page.js, so scripts that depend on its definitions can rely on that order in the head.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/resources/libs/lego/notifyrule.js");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Same as the previous URL helper but for page.js, using the same pool, so the first handler
   * must be returned before this one is taken for reuse.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/resources/libs/lego/page.js");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for MESSAGE_BOX into the string literal opened by _jspService. Like
   * every s:text helper, it has no parent, sets escapeHtml false and escapeXml true, and returns
   * true only when the text tag's end asks to skip the page.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("lego.ver.messagebox");
      _jspx_th_s_text_0.setEscapeHtml(false);
      _jspx_th_s_text_0.setEscapeXml(true);
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Fills CONFIRM_BOX; the text is written directly into out, between the quotes written before
   * and after the call.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("lego.ver.confirmbox");
      _jspx_th_s_text_1.setEscapeHtml(false);
      _jspx_th_s_text_1.setEscapeXml(true);
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Fills MESSAGE_OPERAT_SUCCESS with the general operation-success text from a dictionary key
   * rather than a page-specific one.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.dic.operationstatus.success");
      _jspx_th_s_text_2.setEscapeHtml(false);
      _jspx_th_s_text_2.setEscapeXml(true);
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Fills CONFIRM_BOX_QUESTION; the message key is used exactly as it appears in the resource
   * bundle.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.ver.confirmbox.quesion");
      _jspx_th_s_text_3.setEscapeHtml(false);
      _jspx_th_s_text_3.setEscapeXml(true);
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Fills CREATE_TITLE with the text for adding a notification rule, presumably used by the
   * createNotifyRule handler that the add button calls.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.lab.com.addnorule");
      _jspx_th_s_text_4.setEscapeHtml(false);
      _jspx_th_s_text_4.setEscapeXml(true);
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFY_ALARM_SUCCEED with the success text for deleting a notification alarm.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("lego.ver.delnotifyalarm.succeed");
      _jspx_th_s_text_5.setEscapeHtml(false);
      _jspx_th_s_text_5.setEscapeXml(true);
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Fills BATCH_OPER_RESULT with the heading text for batch operation results.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("lego.lab.com.batch.result");
      _jspx_th_s_text_6.setEscapeHtml(false);
      _jspx_th_s_text_6.setEscapeXml(true);
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Fills RULE_NAME_FOR_SEARCH; the same key labels option 1 of the search-type combo box, and the
   * onLoad handler passes this variable to setCombValue so the label matches the list.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("lego.lab.performance.rulename");
      _jspx_th_s_text_7.setEscapeHtml(false);
      _jspx_th_s_text_7.setEscapeXml(true);
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFYRULE. This key and the next two form one of four error, result and advice
   * groups used for delete failures; the others cover notify info, resources and alarm operations.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("lego.err.fault.delnotifyrule");
      _jspx_th_s_text_8.setEscapeHtml(false);
      _jspx_th_s_text_8.setEscapeXml(true);
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFYRULE_RESULT, the result text in the rule-deletion group.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("lego.ver.fault.delnotifyrule.result");
      _jspx_th_s_text_9.setEscapeHtml(false);
      _jspx_th_s_text_9.setEscapeXml(true);
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFYRULE_ADVICE, the advice text completing the rule-deletion group.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("lego.ver.fault.delnotifyrule.advice");
      _jspx_th_s_text_10.setEscapeHtml(false);
      _jspx_th_s_text_10.setEscapeXml(true);
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFY_INFO, the error text opening the notify-info deletion group.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("lego.err.fault.delnotifyinfo");
      _jspx_th_s_text_11.setEscapeHtml(false);
      _jspx_th_s_text_11.setEscapeXml(true);
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFY_INFO_RESULT; the key is looked up exactly as written, so its spelling must
   * match the resource bundle entry.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("lego.ver.fault.delnofityinfo.result");
      _jspx_th_s_text_12.setEscapeHtml(false);
      _jspx_th_s_text_12.setEscapeXml(true);
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFY_INFO_ADVICE, completing the notify-info deletion group.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("lego.ver.fault.delnotifyinfo.advice");
      _jspx_th_s_text_13.setEscapeHtml(false);
      _jspx_th_s_text_13.setEscapeXml(true);
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Fills DEL_RESOURCE, the error text opening the resource deletion group.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("lego.err.fault.delresource");
      _jspx_th_s_text_14.setEscapeHtml(false);
      _jspx_th_s_text_14.setEscapeXml(true);
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Fills DEL_RESOURCE_RESULT, the result text for resource deletion.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("lego.ver.fault.delresource.result");
      _jspx_th_s_text_15.setEscapeHtml(false);
      _jspx_th_s_text_15.setEscapeXml(true);
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Fills DEL_RESOURCE_ADVICE, completing the resource deletion group.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      _jspx_th_s_text_16.setName("lego.ver.fault.delresource.advice");
      _jspx_th_s_text_16.setEscapeHtml(false);
      _jspx_th_s_text_16.setEscapeXml(true);
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_OPRATION, opening the alarm-operation deletion group; the variable name is
   * written into the script as it stands.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      _jspx_th_s_text_17.setName("lego.err.fault.delalarmopration");
      _jspx_th_s_text_17.setEscapeHtml(false);
      _jspx_th_s_text_17.setEscapeXml(true);
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_OPRATION_RESULT, the result text for alarm-operation deletion.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent(null);
      _jspx_th_s_text_18.setName("lego.ver.fault.delalarmopration.result");
      _jspx_th_s_text_18.setEscapeHtml(false);
      _jspx_th_s_text_18.setEscapeXml(true);
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_OPRATION_ADVICE, completing the last of the four error, result and advice
   * groups.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent(null);
      _jspx_th_s_text_19.setName("lego.ver.fault.delalarmopration.advice");
      _jspx_th_s_text_19.setEscapeHtml(false);
      _jspx_th_s_text_19.setEscapeXml(true);
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Fills DEL_BATCH_SUCCEED with the success text for deleting rules in a batch, matching the
   * delete button's action on the selected rows of the grid.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent(null);
      _jspx_th_s_text_20.setName("lego.ver.delbatchrule.succeed");
      _jspx_th_s_text_20.setEscapeHtml(false);
      _jspx_th_s_text_20.setEscapeXml(true);
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Fills CREATE_NOTIFYINFO_SUCCEED with the success text for creating notify info.
   */
  private boolean _jspx_meth_s_text_21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent(null);
      _jspx_th_s_text_21.setName("lego.ver.createnotifyinfo.succeed");
      _jspx_th_s_text_21.setEscapeHtml(false);
      _jspx_th_s_text_21.setEscapeXml(true);
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFYINFO_SUCCEED with the success text for deleting notify info.
   */
  private boolean _jspx_meth_s_text_22(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent(null);
      _jspx_th_s_text_22.setName("lego.ver.delnotifyinfo.succeed");
      _jspx_th_s_text_22.setEscapeHtml(false);
      _jspx_th_s_text_22.setEscapeXml(true);
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_SUCCEED with the success text for deleting an alarm.
   */
  private boolean _jspx_meth_s_text_23(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent(null);
      _jspx_th_s_text_23.setName("lego.ver.delalarm.succeed");
      _jspx_th_s_text_23.setEscapeHtml(false);
      _jspx_th_s_text_23.setEscapeXml(true);
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Fills ADD_RESOURCE_SUCCEED with the success text for adding a resource.
   */
  private boolean _jspx_meth_s_text_24(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent(null);
      _jspx_th_s_text_24.setName("lego.ver.addresource.succeed");
      _jspx_th_s_text_24.setEscapeHtml(false);
      _jspx_th_s_text_24.setEscapeXml(true);
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * Fills NOTIFY_RULE_NOT_EXIST, the message the onLoad handler shows with LegoTag.Msg.failed when
   * the noexist attribute is set.
   */
  private boolean _jspx_meth_s_text_25(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent(null);
      _jspx_th_s_text_25.setName("lego.err.1547");
      _jspx_th_s_text_25.setEscapeHtml(false);
      _jspx_th_s_text_25.setEscapeXml(true);
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  /**
   * Fills DELTETE_MESSAGE; the script variable keeps the spelling written in the page, so scripts
   * must refer to it by that exact name.
   */
  private boolean _jspx_meth_s_text_26(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent(null);
      _jspx_th_s_text_26.setName("lego.lab.com.delmessage");
      _jspx_th_s_text_26.setEscapeHtml(false);
      _jspx_th_s_text_26.setEscapeXml(true);
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }
    return false;
  }

  /**
   * Fills USE_MESSAGE, the text paired with enabling rules.
   */
  private boolean _jspx_meth_s_text_27(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent(null);
      _jspx_th_s_text_27.setName("lego.lab.com.usemessage");
      _jspx_th_s_text_27.setEscapeHtml(false);
      _jspx_th_s_text_27.setEscapeXml(true);
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }
    return false;
  }

  /**
   * Fills NO_USE_MESSAGE, the text paired with disabling rules.
   */
  private boolean _jspx_meth_s_text_28(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_28 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_28_reused = false;
    try {
      _jspx_th_s_text_28.setPageContext(_jspx_page_context);
      _jspx_th_s_text_28.setParent(null);
      _jspx_th_s_text_28.setName("lego.lab.com.nousemessage");
      _jspx_th_s_text_28.setEscapeHtml(false);
      _jspx_th_s_text_28.setEscapeXml(true);
      int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
      if (_jspx_th_s_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_28);
      _jspx_th_s_text_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28, _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
    }
    return false;
  }

  /**
   * Fills PATH_SET with the notify path-setting text.
   */
  private boolean _jspx_meth_s_text_29(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_29 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_29_reused = false;
    try {
      _jspx_th_s_text_29.setPageContext(_jspx_page_context);
      _jspx_th_s_text_29.setParent(null);
      _jspx_th_s_text_29.setName("lego.lab.com.notify.pathset");
      _jspx_th_s_text_29.setEscapeHtml(false);
      _jspx_th_s_text_29.setEscapeXml(true);
      int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
      if (_jspx_th_s_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_29);
      _jspx_th_s_text_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29, _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_ENABLE. This and the next three form the enable group (message, result,
   * advice, success), which the disable group repeats with disable keys.
   */
  private boolean _jspx_meth_s_text_30(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_30 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_30_reused = false;
    try {
      _jspx_th_s_text_30.setPageContext(_jspx_page_context);
      _jspx_th_s_text_30.setParent(null);
      _jspx_th_s_text_30.setName("lego.ver.notifyrule.enable");
      _jspx_th_s_text_30.setEscapeHtml(false);
      _jspx_th_s_text_30.setEscapeXml(true);
      int _jspx_eval_s_text_30 = _jspx_th_s_text_30.doStartTag();
      if (_jspx_th_s_text_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_30);
      _jspx_th_s_text_30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_30, _jsp_getInstanceManager(), _jspx_th_s_text_30_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_ENABLE_RESULT in the enable group.
   */
  private boolean _jspx_meth_s_text_31(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_31 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_31_reused = false;
    try {
      _jspx_th_s_text_31.setPageContext(_jspx_page_context);
      _jspx_th_s_text_31.setParent(null);
      _jspx_th_s_text_31.setName("lego.ver.notifyrule.enable.result");
      _jspx_th_s_text_31.setEscapeHtml(false);
      _jspx_th_s_text_31.setEscapeXml(true);
      int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
      if (_jspx_th_s_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_31);
      _jspx_th_s_text_31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31, _jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_ENABLE_ADVICE in the enable group.
   */
  private boolean _jspx_meth_s_text_32(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_32 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_32_reused = false;
    try {
      _jspx_th_s_text_32.setPageContext(_jspx_page_context);
      _jspx_th_s_text_32.setParent(null);
      _jspx_th_s_text_32.setName("lego.ver.notifyrule.enable.advice");
      _jspx_th_s_text_32.setEscapeHtml(false);
      _jspx_th_s_text_32.setEscapeXml(true);
      int _jspx_eval_s_text_32 = _jspx_th_s_text_32.doStartTag();
      if (_jspx_th_s_text_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_32);
      _jspx_th_s_text_32_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_32, _jsp_getInstanceManager(), _jspx_th_s_text_32_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_ENABLE_SUCCESS, the last of the enable group.
   */
  private boolean _jspx_meth_s_text_33(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_33 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_33_reused = false;
    try {
      _jspx_th_s_text_33.setPageContext(_jspx_page_context);
      _jspx_th_s_text_33.setParent(null);
      _jspx_th_s_text_33.setName("lego.ver.notifyrule.enable.success");
      _jspx_th_s_text_33.setEscapeHtml(false);
      _jspx_th_s_text_33.setEscapeXml(true);
      int _jspx_eval_s_text_33 = _jspx_th_s_text_33.doStartTag();
      if (_jspx_th_s_text_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_33);
      _jspx_th_s_text_33_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_33, _jsp_getInstanceManager(), _jspx_th_s_text_33_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_DISABLE, opening the disable group that mirrors the enable group key for
   * key.
   */
  private boolean _jspx_meth_s_text_34(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_34 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_34_reused = false;
    try {
      _jspx_th_s_text_34.setPageContext(_jspx_page_context);
      _jspx_th_s_text_34.setParent(null);
      _jspx_th_s_text_34.setName("lego.ver.notifyrule.disable");
      _jspx_th_s_text_34.setEscapeHtml(false);
      _jspx_th_s_text_34.setEscapeXml(true);
      int _jspx_eval_s_text_34 = _jspx_th_s_text_34.doStartTag();
      if (_jspx_th_s_text_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_34);
      _jspx_th_s_text_34_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_34, _jsp_getInstanceManager(), _jspx_th_s_text_34_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_DISABLE_RESULT in the disable group.
   */
  private boolean _jspx_meth_s_text_35(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_35 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_35_reused = false;
    try {
      _jspx_th_s_text_35.setPageContext(_jspx_page_context);
      _jspx_th_s_text_35.setParent(null);
      _jspx_th_s_text_35.setName("lego.ver.notifyrule.disable.result");
      _jspx_th_s_text_35.setEscapeHtml(false);
      _jspx_th_s_text_35.setEscapeXml(true);
      int _jspx_eval_s_text_35 = _jspx_th_s_text_35.doStartTag();
      if (_jspx_th_s_text_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_35);
      _jspx_th_s_text_35_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_35, _jsp_getInstanceManager(), _jspx_th_s_text_35_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_DISABLE_ADVICE in the disable group.
   */
  private boolean _jspx_meth_s_text_36(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_36 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_36_reused = false;
    try {
      _jspx_th_s_text_36.setPageContext(_jspx_page_context);
      _jspx_th_s_text_36.setParent(null);
      _jspx_th_s_text_36.setName("lego.ver.notifyrule.disable.advice");
      _jspx_th_s_text_36.setEscapeHtml(false);
      _jspx_th_s_text_36.setEscapeXml(true);
      int _jspx_eval_s_text_36 = _jspx_th_s_text_36.doStartTag();
      if (_jspx_th_s_text_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_36);
      _jspx_th_s_text_36_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_36, _jsp_getInstanceManager(), _jspx_th_s_text_36_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_DISABLE_SUCCESS, the last of the disable group.
   */
  private boolean _jspx_meth_s_text_37(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_37 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_37_reused = false;
    try {
      _jspx_th_s_text_37.setPageContext(_jspx_page_context);
      _jspx_th_s_text_37.setParent(null);
      _jspx_th_s_text_37.setName("lego.ver.notifyrule.disable.success");
      _jspx_th_s_text_37.setEscapeHtml(false);
      _jspx_th_s_text_37.setEscapeXml(true);
      int _jspx_eval_s_text_37 = _jspx_th_s_text_37.doStartTag();
      if (_jspx_th_s_text_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_37);
      _jspx_th_s_text_37_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_37, _jsp_getInstanceManager(), _jspx_th_s_text_37_reused);
    }
    return false;
  }

  /**
   * Fills RULE_NAME_FORMATE; the same key is the text field's regexText, so script code and field
   * validation show the same wording for the rule-name format.
   */
  private boolean _jspx_meth_s_text_38(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_38 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_38_reused = false;
    try {
      _jspx_th_s_text_38.setPageContext(_jspx_page_context);
      _jspx_th_s_text_38.setParent(null);
      _jspx_th_s_text_38.setName("lego.ver.template.stepname");
      _jspx_th_s_text_38.setEscapeHtml(false);
      _jspx_th_s_text_38.setEscapeXml(true);
      int _jspx_eval_s_text_38 = _jspx_th_s_text_38.doStartTag();
      if (_jspx_th_s_text_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_38);
      _jspx_th_s_text_38_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_38, _jsp_getInstanceManager(), _jspx_th_s_text_38_reused);
    }
    return false;
  }

  /**
   * Writes the first menu label passed to selLev3Menu in the onLoad not-found branch; unlike the
   * helpers before it, its output sits inside a function call rather than a variable assignment.
   */
  private boolean _jspx_meth_s_text_39(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_39 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_39_reused = false;
    try {
      _jspx_th_s_text_39.setPageContext(_jspx_page_context);
      _jspx_th_s_text_39.setParent(null);
      _jspx_th_s_text_39.setName("lego.event.notify");
      _jspx_th_s_text_39.setEscapeHtml(false);
      _jspx_th_s_text_39.setEscapeXml(true);
      int _jspx_eval_s_text_39 = _jspx_th_s_text_39.doStartTag();
      if (_jspx_th_s_text_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_39);
      _jspx_th_s_text_39_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_39, _jsp_getInstanceManager(), _jspx_th_s_text_39_reused);
    }
    return false;
  }

  /**
   * Writes the second menu label passed to selLev3Menu; _jspService wrote the separator before it
   * and writes the closing quote and empty third argument after it.
   */
  private boolean _jspx_meth_s_text_40(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_40 = (org.apache.struts2.views.jsp.TextTag) _tagPool_s_text_name_escapeXml_escapeHtml.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_40_reused = false;
    try {
      _jspx_th_s_text_40.setPageContext(_jspx_page_context);
      _jspx_th_s_text_40.setParent(null);
      _jspx_th_s_text_40.setName("lego.event.notify.message");
      _jspx_th_s_text_40.setEscapeHtml(false);
      _jspx_th_s_text_40.setEscapeXml(true);
      int _jspx_eval_s_text_40 = _jspx_th_s_text_40.doStartTag();
      if (_jspx_th_s_text_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_s_text_name_escapeXml_escapeHtml.reuse(_jspx_th_s_text_40);
      _jspx_th_s_text_40_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_40, _jsp_getInstanceManager(), _jspx_th_s_text_40_reused);
    }
    return false;
  }

  /**
   * Writes the toolbar inside the panel. Its body is a two-cell table: on the left the action form
   * with four buttons, on the right the search combo, name field and search button. Pressing Enter
   * in the combo or name cell calls triggerEvent('btnQuery'), the id given to the search button in
   * _jspx_meth_l_comp_0, so that id must stay in step.
   */
  private boolean _jspx_meth_l_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    ToolBarTag _jspx_th_l_toolbar_0 = (ToolBarTag) _tagPool_l_toolbar.get(ToolBarTag.class);
    boolean _jspx_th_l_toolbar_0_reused = false;
    try {
      _jspx_th_l_toolbar_0.setPageContext(_jspx_page_context);
      // The parent arrives typed as JspTag and is cast to Tag; the only caller passes the panel
      // handler, a classic tag.
      _jspx_th_l_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_panel_0);
      int _jspx_eval_l_toolbar_0 = _jspx_th_l_toolbar_0.doStartTag();
      // The same body protocol as the panel: a buffered start pushes a body, the loop repeats
      // while doAfterBody returns EVAL_BODY_AGAIN, and the pop restores the panel's writer.
      if (_jspx_eval_l_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_toolbar_0);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t<table width=\"100%\">\n");
          out.write("\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t<td align=\"left\">\n");
          out.write("\t\t\t\t\t\t\t");
          // Child helpers receive the toolbar as parent; a true from any of them is passed
          // straight up, stopping the panel and _jspService as well, while this method's finally
          // still releases the toolbar handler.
          if (_jspx_meth_l_form_0(_jspx_th_l_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t<td align='right'>\n");
          out.write("\t\t\t\t\t\t\t<table>\n");
          out.write("\t\t\t\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t\t\t\t<td onkeydown=\"if(event.keyCode=='13'){triggerEvent('btnQuery')}\">\n");
          out.write("\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_l_combobox_0(_jspx_th_l_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t<td onkeydown=\"if(event.keyCode=='13'){triggerEvent('btnQuery')}\">\n");
          out.write("\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_l_textfield_0(_jspx_th_l_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_l_comp_0(_jspx_th_l_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<span class=\"ytb-sep\"></span>\n");
          out.write("\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t\t\t</table>\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t</table>\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_l_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE at the toolbar's end is reported to the panel body, which returns from
      // _jspService.
      if (_jspx_th_l_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_l_toolbar.reuse(_jspx_th_l_toolbar_0);
      _jspx_th_l_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_toolbar_0, _jsp_getInstanceManager(), _jspx_th_l_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Writes the form with id and name actionForm inside the toolbar. Its body lays out the four
   * permission-checked buttons in one row, with a separator after the second so add and delete
   * stand apart from enable and disable.
   */
  private boolean _jspx_meth_l_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_l_form_0 = (FormTag) _tagPool_l_form_name_id.get(FormTag.class);
    boolean _jspx_th_l_form_0_reused = false;
    try {
      _jspx_th_l_form_0.setPageContext(_jspx_page_context);
      _jspx_th_l_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_toolbar_0);
      _jspx_th_l_form_0.setId("actionForm");
      _jspx_th_l_form_0.setName("actionForm");
      int _jspx_eval_l_form_0 = _jspx_th_l_form_0.doStartTag();
      if (_jspx_eval_l_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_form_0);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t<table>\n");
          out.write("\t\t\t\t\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          // Each button helper receives the form as its parent; a true result ends the form,
          // toolbar, panel and page in turn.
          if (_jspx_meth_lm_authbutton_0(_jspx_th_l_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lm_authbutton_1(_jspx_th_l_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t<span class=\"ytb-sep\"></span>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lm_authbutton_2(_jspx_th_l_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lm_authbutton_3(_jspx_th_l_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t\t\t\t</table>\n");
          out.write("\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_l_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the toolbar's writer after a buffered form body so the search controls that
        // follow are written into the toolbar, not the form.
        if (_jspx_eval_l_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_l_form_name_id.reuse(_jspx_th_l_form_0);
      _jspx_th_l_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_form_0, _jsp_getInstanceManager(), _jspx_th_l_form_0_reused);
    }
    return false;
  }

  /**
   * The add button is the only one of the four that starts enabled (disabled "false"); clicking it
   * runs createNotifyRule(). Its needAuth key names the permission the tag checks before showing
   * it.
   */
  private boolean _jspx_meth_lm_authbutton_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lm_authbutton_0 = (ButtonTag) _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled.get(ButtonTag.class);
    boolean _jspx_th_lm_authbutton_0_reused = false;
    try {
      _jspx_th_lm_authbutton_0.setPageContext(_jspx_page_context);
      _jspx_th_lm_authbutton_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
      _jspx_th_lm_authbutton_0.setNeedAuth("lego.event.notify.add");
      _jspx_th_lm_authbutton_0.setId("btnCreate");
      _jspx_th_lm_authbutton_0.setDisabled("false");
      _jspx_th_lm_authbutton_0.setValue("%{getText('lego.lab.com.add')}");
      _jspx_th_lm_authbutton_0.setOnclick("createNotifyRule()");
      _jspx_th_lm_authbutton_0.setIconCls("x-tbar-add");
      int _jspx_eval_lm_authbutton_0 = _jspx_th_lm_authbutton_0.doStartTag();
      if (_jspx_th_lm_authbutton_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled.reuse(_jspx_th_lm_authbutton_0);
      _jspx_th_lm_authbutton_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lm_authbutton_0, _jsp_getInstanceManager(), _jspx_th_lm_authbutton_0_reused);
    }
    return false;
  }

  /**
   * The delete button starts disabled. Its click calls pathAction with the grid name, the
   * deleteRules.do action, the id field and the searchFrm form, plus 1; the enable and disable
   * buttons pass 2 and 3 with their own actions, so the last number tells the actions apart.
   */
  private boolean _jspx_meth_lm_authbutton_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lm_authbutton_1 = (ButtonTag) _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled.get(ButtonTag.class);
    boolean _jspx_th_lm_authbutton_1_reused = false;
    try {
      _jspx_th_lm_authbutton_1.setPageContext(_jspx_page_context);
      _jspx_th_lm_authbutton_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
      _jspx_th_lm_authbutton_1.setNeedAuth("lego.event.notify.delete");
      _jspx_th_lm_authbutton_1.setId("btnDelete");
      _jspx_th_lm_authbutton_1.setDisabled("true");
      _jspx_th_lm_authbutton_1.setValue("%{getText('lego.lab.com.delete')}");
      _jspx_th_lm_authbutton_1.setOnclick("pathAction('grid','deleteRules.do','id','searchFrm',1)");
      _jspx_th_lm_authbutton_1.setIconCls("x-tbar-del");
      int _jspx_eval_lm_authbutton_1 = _jspx_th_lm_authbutton_1.doStartTag();
      if (_jspx_th_lm_authbutton_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled.reuse(_jspx_th_lm_authbutton_1);
      _jspx_th_lm_authbutton_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lm_authbutton_1, _jsp_getInstanceManager(), _jspx_th_lm_authbutton_1_reused);
    }
    return false;
  }

  /**
   * The enable button starts disabled and calls pathAction with startUse.do and 2. Its needAuth
   * key is also used by the disable button.
   */
  private boolean _jspx_meth_lm_authbutton_2(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lm_authbutton_2 = (ButtonTag) _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled.get(ButtonTag.class);
    boolean _jspx_th_lm_authbutton_2_reused = false;
    try {
      _jspx_th_lm_authbutton_2.setPageContext(_jspx_page_context);
      _jspx_th_lm_authbutton_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
      _jspx_th_lm_authbutton_2.setNeedAuth("lego.event.notify.start");
      _jspx_th_lm_authbutton_2.setId("btnUse");
      _jspx_th_lm_authbutton_2.setDisabled("true");
      _jspx_th_lm_authbutton_2.setValue("%{getText('lego.lab.com.enable')}");
      _jspx_th_lm_authbutton_2.setIconCls("x-tbar-enabled");
      _jspx_th_lm_authbutton_2.setOnclick("pathAction('grid','startUse.do','id','searchFrm',2)");
      int _jspx_eval_lm_authbutton_2 = _jspx_th_lm_authbutton_2.doStartTag();
      if (_jspx_th_lm_authbutton_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled.reuse(_jspx_th_lm_authbutton_2);
      _jspx_th_lm_authbutton_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lm_authbutton_2, _jsp_getInstanceManager(), _jspx_th_lm_authbutton_2_reused);
    }
    return false;
  }

  /**
   * The disable button starts disabled and calls pathAction with stopUse.do and 3, using the same
   * needAuth value as the enable button.
   */
  private boolean _jspx_meth_lm_authbutton_3(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lm_authbutton_3 = (ButtonTag) _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled.get(ButtonTag.class);
    boolean _jspx_th_lm_authbutton_3_reused = false;
    try {
      _jspx_th_lm_authbutton_3.setPageContext(_jspx_page_context);
      _jspx_th_lm_authbutton_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_0);
      _jspx_th_lm_authbutton_3.setNeedAuth("lego.event.notify.start");
      _jspx_th_lm_authbutton_3.setId("btnNoUse");
      _jspx_th_lm_authbutton_3.setDisabled("true");
      _jspx_th_lm_authbutton_3.setValue("%{getText('lego.lab.com.disable')}");
      _jspx_th_lm_authbutton_3.setIconCls("x-tbar-disabled");
      _jspx_th_lm_authbutton_3.setOnclick("pathAction('grid','stopUse.do','id','searchFrm',3)");
      int _jspx_eval_lm_authbutton_3 = _jspx_th_lm_authbutton_3.doStartTag();
      if (_jspx_th_lm_authbutton_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_lm_authbutton_value_onclick_needAuth_iconCls_id_disabled.reuse(_jspx_th_lm_authbutton_3);
      _jspx_th_lm_authbutton_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lm_authbutton_3, _jsp_getInstanceManager(), _jspx_th_lm_authbutton_3_reused);
    }
    return false;
  }

  /**
   * Writes the read-only search-type combo box inside the toolbar. Its option value is what the
   * query script can read to decide which field the entered text searches.
   */
  private boolean _jspx_meth_l_combobox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    ComboBoxTag _jspx_th_l_combobox_0 = (ComboBoxTag) _tagPool_l_combobox_simpleData_id_onlySel_oncmbselect_name_cssStyle_combValue.get(ComboBoxTag.class);
    boolean _jspx_th_l_combobox_0_reused = false;
    try {
      _jspx_th_l_combobox_0.setPageContext(_jspx_page_context);
      _jspx_th_l_combobox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_toolbar_0);
      _jspx_th_l_combobox_0.setReadonly("true");
      _jspx_th_l_combobox_0.setId("conditionType");
      _jspx_th_l_combobox_0.setName("conditionType");
      // combValue "1" preselects the first entry of the data below, which the onLoad script sets
      // again with its label.
      _jspx_th_l_combobox_0.setCombValue("1");
      _jspx_th_l_combobox_0.setOncmbselect(" setComboHidden1");
      // The data is a literal array of two [value, label] pairs: 1 for rule name and 2 for
      // resource name, with each label given as a text expression for the tag to resolve.
      _jspx_th_l_combobox_0.setSimpleData("[[1,'%{getText('lego.lab.performance.rulename')}'],[2,'%{getText('lego.lab.performance.resource.name')}']]");
      _jspx_th_l_combobox_0.setCssStyle("align:left");
      int _jspx_eval_l_combobox_0 = _jspx_th_l_combobox_0.doStartTag();
      if (_jspx_th_l_combobox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_l_combobox_simpleData_id_onlySel_oncmbselect_name_cssStyle_combValue.reuse(_jspx_th_l_combobox_0);
      _jspx_th_l_combobox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_combobox_0, _jsp_getInstanceManager(), _jspx_th_l_combobox_0_reused);
    }
    return false;
  }

  /**
   * Writes the rule-name search field, bound to notifyRuleVO.ruleName, with a 32-character limit
   * and a pattern check whose message key matches RULE_NAME_FORMATE.
   */
  private boolean _jspx_meth_l_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_l_textfield_0 = (TextFieldTag) _tagPool_l_textfield_regex_name_maxlength_id_regexText.get(TextFieldTag.class);
    boolean _jspx_th_l_textfield_0_reused = false;
    try {
      _jspx_th_l_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_l_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_toolbar_0);
      _jspx_th_l_textfield_0.setName("notifyRuleVO.ruleName");
      _jspx_th_l_textfield_0.setId("ruleName");
      _jspx_th_l_textfield_0.setMaxlength("32");
      _jspx_th_l_textfield_0.setRegexText("%{getText('lego.ver.template.stepname')}");
      _jspx_th_l_textfield_0.setRegex("/^[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\u4e00-\\u9fa5\\w-]*$/");
      int _jspx_eval_l_textfield_0 = _jspx_th_l_textfield_0.doStartTag();
      // The field's body holds only whitespace, but the body protocol is still followed, so a
      // buffered start must be paired with the pop below.
      if (_jspx_eval_l_textfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_textfield_0);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_l_textfield_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_l_textfield_regex_name_maxlength_id_regexText.reuse(_jspx_th_l_textfield_0);
      _jspx_th_l_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_textfield_0, _jsp_getInstanceManager(), _jspx_th_l_textfield_0_reused);
    }
    return false;
  }

  /**
   * Writes the search button; clicking it runs query(), and pressing Enter in the combo or name
   * cells reaches it through its id btnQuery. It has no needAuth or disabled setting, so it is
   * written the same way for every user.
   */
  private boolean _jspx_meth_l_comp_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_l_comp_0 = (ButtonTag) _tagPool_l_comp_value_onclick_id_iconCls.get(ButtonTag.class);
    boolean _jspx_th_l_comp_0_reused = false;
    try {
      _jspx_th_l_comp_0.setPageContext(_jspx_page_context);
      _jspx_th_l_comp_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_toolbar_0);
      _jspx_th_l_comp_0.setValue("%{getText('lego.lab.com.search')}");
      _jspx_th_l_comp_0.setId("btnQuery");
      _jspx_th_l_comp_0.setOnclick("query();");
      _jspx_th_l_comp_0.setIconCls("x-tbar-search");
      int _jspx_eval_l_comp_0 = _jspx_th_l_comp_0.doStartTag();
      if (_jspx_th_l_comp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _tagPool_l_comp_value_onclick_id_iconCls.reuse(_jspx_th_l_comp_0);
      _jspx_th_l_comp_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_comp_0, _jsp_getInstanceManager(), _jspx_th_l_comp_0_reused);
    }
    return false;
  }
}
