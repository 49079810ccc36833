/*
 * Builds an HTML dialog for editing a blackhole API configuration: provider, enable flag, default
 * policy, URL, user name, password, unblock time and certificate alias, with inline scripts that
 * save it, test it and reload its fields when the provider changes. _jspInit must run before any
 * request, because it creates the handler pools every helper draws from. _jspService then writes
 * the fixed markup and calls one private helper per custom tag in page order, nesting helpers the
 * way the tags nest. Each helper borrows a handler, sets its attributes, runs its lifecycle and
 * returns true only when the page must stop. _jspDestroy releases the pools.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.blackholeDivert;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.tagext.BodyTag;

/**
 * One servlet instance serves all requests, so per-request state lives only in locals and the page
 * context, while instance fields hold the tag pools and two lazily built helpers that every
 * request thread shares.
 */
public final class configBlackholeDivert_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Single factory for the class; _jspService gets each request's page context from it and hands
   * the context back to it in the finally block, so every obtained context is released.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Nothing in this class assigns this private static map, so getDependants returns whatever it
   * holds, which is null by default.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool keeps reusable handlers for one tag with one exact set of attributes; tags that
   * share a handler class but set different attributes, such as the two s:text forms, need
   * separate pools and cannot trade handlers.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend_nobody;
  /**
   * Shared by every s:text helper that sets name, escapeHtml and escapeXml, which is all of them
   * but one, so these handlers are recycled many times within a single request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody;
  /**
   * Only _jspx_meth_s_text_3 draws from this pool, because it alone sets just a name and leaves
   * both escape attributes at the tag's defaults.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  /**
   * Pools without the nobody suffix serve tags that wrap content, like this window around the form
   * and button area; their helpers run body loops rather than calling doEndTag straight after
   * doStartTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_name_id_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_label_value_cssStyle_nobody;
  /**
   * Three combobox pools exist because the provider, default-policy and certificate boxes each set
   * a different mix of width, blankText, itemsHeight and oncmbselect, and pooling is keyed by that
   * mix.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Shared by the unchecked and checked enable boxes; the if/elseif pair renders at most one of
   * them per request, so at most one handler is borrowed from here at a time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_checkbox_label_id_checked_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textfield_width_validator_required_regexText_regex_onkeydown_name_maxlength_id_blankText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textfield_width_required_regexText_regex_name_maxlength_id_blankText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_secopassword_required_regexText_regex_name_maxlength_id_blankText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  /**
   * Shared by the test, confirm and cancel buttons, which run one after another inside the button
   * area, so one pooled handler can serve all three in turn.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_nobody;

  /**
   * Volatile so that the double-checked lazy setup below publishes a fully built object to other
   * request threads instead of one seen half-initialised.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static dependency map unchanged; no entries are added anywhere in this class.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Reads the field without locking and, only while it is still null, locks the servlet and checks
   * again, so concurrent first requests build the factory once and later calls skip the lock
   * entirely.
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
   * Same double-checked pattern as the expression factory; every releaseTag call in the helpers'
   * finally blocks passes this manager, so the first tag release of the first request is what
   * creates it.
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
   * Runs once before any request is served; each helper's get() call dereferences one of these
   * twenty fields, so serving a request before this ran would end in a NullPointerException on the
   * first tag.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_name_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_label_value_cssStyle_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_checkbox_label_id_checked_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_width_validator_required_regexText_regex_onkeydown_name_maxlength_id_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_width_required_regexText_regex_name_maxlength_id_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_secopassword_required_regexText_regex_name_maxlength_id_blankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each of the twenty pools created in _jspInit, one call per field, so pooled handlers
   * get their release callbacks when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend_nobody.release();
    _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form_name_id_action.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_lego_label_value_cssStyle_nobody.release();
    _jspx_tagPool_lego_combobox_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_lego_checkbox_label_id_checked_nobody.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName.release();
    _jspx_tagPool_lego_textfield_width_validator_required_regexText_regex_onkeydown_name_maxlength_id_blankText_nobody.release();
    _jspx_tagPool_lego_textfield_width_required_regexText_regex_name_maxlength_id_blankText_nobody.release();
    _jspx_tagPool_lego_secopassword_required_regexText_regex_name_maxlength_id_blankText.release();
    _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText_nobody.release();
    _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_id_nobody.release();
  }

  /**
   * Renders one request in page order: head tag, four script constants, the script body with
   * localized strings and one URL spliced into it, then the window holding form and buttons. A
   * helper returning true means a tag asked to skip the rest of the page, so the method returns at
   * once; the finally block still releases the page context on that path and on every exception.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and its writer exist, so output is encoded as UTF-8, which the
      // localized messages written into the page and script rely on.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is required, an 8192-byte buffer and auto-flush: output up to
      // 8192 bytes stays in memory, so the catch block can still discard a partial page; once more
      // is written the buffer flushes and the response is committed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // The page-level writer is copied into _jspx_out so the catch block works with it even
      // though out itself may be reassigned on other paths.
      out = pageContext.getOut();
      _jspx_out = out;

      // Fixed markup is written in chunks between tag calls; the tags write into the same writer,
      // so the call order here is exactly the order of the page, and reordering calls moves
      // markup.
      out.write("\n\n\n<html>\n\t<head>\n\t\t");
      // The early return leaves the page truncated where it stopped; nothing after this point is
      // written once a tag reports SKIP_PAGE.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Opens the script block; the next four s:text calls each fill a single-quoted JavaScript
      // string literal, so the text the tag emits has to stay valid between those quotes after the
      // tag's own escaping.
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n\t\tvar SAVE_SUCCESS = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n\t\tvar CHANGE_SP_CONFIRM = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n\t\tvar CERT_LIST_SELECT_PROMPT = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // Defines the load handler, which shows the default-policy row for one of the three provider
      // codes and hides it for the other two, and configBlackholeApi, which returns early when
      // form validation reports a problem, sends enableStatus as 1 when the box is ticked and 0
      // otherwise, and posts the whole form to configBlackholeApi.do.
      out.write("';\n\t\twindow.onload=function()\n\t\t{\n\t\t\t  if(LegoTag.getCombValue(\"serviceProviderId\") == \"BJCT\")\n\t\t\t  {\n\t\t\t\t  document.getElementById(\"defaultId\").style.display = \"none\";\n\t\t\t  }\n\t\t\t  else if(LegoTag.getCombValue(\"serviceProviderId\") == \"SHCT\")\n\t\t\t  {\n\t\t\t\t  document.getElementById(\"defaultId\").style.display = \"none\";\n\t\t\t  }\n\t\t\t  else if(LegoTag.getCombValue(\"serviceProviderId\") == \"CTCC\")\n\t\t\t  {\n\t\t\t\t  document.getElementById(\"defaultId\").style.display = \"\";\n\t\t\t  }\n\t\t}\n\t\t\n\t\tfunction configBlackholeApi()\n\t\t{\n\t\t\tvar form = document.getElementById(\"configBlackholeApiForm\");\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\t\tif (validInfo) {\n\t\t\t    return;\n\t\t\t}\n\t\t\tvar defaultPolicyId = LegoTag.getCombValue(\"defaultPolicyId\");\n     \t\tvar configUrl = WEB_ROOT_ABS_PATH + \"/atic/business/configBlackholeApi.do\";\n     \t\tvar enableStatus=0;\n     \t\tif(LegoTag.getChecked('enableStatus'))\n     \t\t{\n     \t\t\tenableStatus = 1;\n     \t\t}\n\n\t\t\t/*var comb_certClassification = !Ext.getDom('comb_allCertList').value ? \"\" : LegoTag.validationForm(\"comb_allCertList\");\n");
      // Save replies are plain text: success or an empty body shows the saved message and closes
      // the dialog once acknowledged, parameterError takes its own failure branch, and any other
      // text shows the generic info message. changeApiProvider starts here by toggling the same
      // row the load handler toggles.
      out.write("\n\t\t\tif (!comb_certClassification)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.failed(CERT_LIST_SELECT_PROMPT);\n\t\t\t\treturn;\n\t\t\t}*/\n\n\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\turl :  configUrl,\n\t\t\t\t\tform : form,\n\t\t\t\t\tparams:{\n\t\t\t\t\t\tenableStatus:enableStatus\n\t\t\t\t\t\t},\n\t\t\t\t\tsuccess : function(result) {\n\t\t\t\t\t\tvar info = result.responseText;\n\t\t\t\t\t\tif(info == \"success\" || info == \"\")\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.succeed(SAVE_SUCCESS,function()\n\t\t\t\t\t\t  \t{\n\t\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t\t\t});\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(info == \"parameterError\")\n\t\t\t\t\t\t{\n\t\t\t\t\t\t    LegoTag.Msg.failed(SAVE_FAILED);\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.failed(TIP_INFO);\n\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\n\t\t\t\t\t}\n\t\t    });\n\t\t}\n\t\t\n\t\t\n\t\t  function changeApiProvider()\n\t      {\n\t\t\t  var serviceProviderId = LegoTag.getCombValue(\"serviceProviderId\");\n\t\t\t  if(serviceProviderId == \"BJCT\")\n\t\t\t  {\n\t\t\t\t  document.getElementById(\"defaultId\").style.display = \"none\";\n\t\t\t  }\n\t\t\t  else if(serviceProviderId == \"SHCT\")\n\t\t\t  {\n\t\t\t\t  document.getElementById(\"defaultId\").style.display = \"none\";\n\t\t\t  }\n");
      // The provider-change request URL comes from the s:url tag written next, so the script never
      // builds that path itself and follows whatever context path the tag resolves.
      out.write("\t\t\t  else if(serviceProviderId == \"CTCC\")\n\t\t\t  {\n\t\t\t\t  // 默认封堵范围\n\t\t\t\t  document.getElementById(\"defaultId\").style.display = \"\";\n\t\t\t  }\n\t\t\t    var changeUrl = '");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // The change reply is read as an array: index 0 equal to 1 ticks the enable box, 1 to 3 fill
      // URL, user name and password, 4 fills unblock time with 0 shown as empty, and 5 picks the
      // default policy for the provider that shows that row. Example: [1, url, user, pw, 0, '']
      // ticks the box, blanks unblock time and selects policy 1.
      out.write("';\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\turl : changeUrl,\n\t\t\t\t\tparams : {\n\t\t\t\t\t\tserviceProvider : serviceProviderId\n\t\t\t\t\t\t},\n\t\t\t\t\tsuccess : function(action,options) {\n\t\t\t\t\t\t   var info = action.responseText;\n\t\t\t\t\t\t   var obj = eval(info);\n\t\t\t\t\t\t   var enable = obj[0]==1 ? true : false;\n\t\t\t\t\t\t   LegoTag.setCheck('enableStatus',enable);\n\t\t\t\t\t\t   document.getElementById(\"url\").value = obj[1];\n\t\t\t\t\t\t   document.getElementById(\"username\").value = obj[2];\n\t\t\t\t\t\t   document.getElementById(\"password\").value = obj[3];\n\t\t\t\t\t\t   if(obj[4] == 0)\n\t\t\t\t\t\t   {\n\t\t\t\t\t\t\t  document.getElementById(\"unblockTime\").value = \"\";\n\t\t\t\t\t\t   }\n\t\t\t\t\t\t   else\n\t\t\t\t\t\t   {\n\t\t\t\t\t\t\t  document.getElementById(\"unblockTime\").value = obj[4];\n\t\t\t\t\t\t   }\n\t\t\t\t\t\t  if(serviceProviderId == \"CTCC\")\n\t\t\t\t\t\t  {\n\t\t\t\t\t\t      var defaultPolicyValue =obj[5];\n\t\t\t\t\t          if(defaultPolicyValue==\"\"||defaultPolicyValue==1)\n\t\t\t\t\t\t\t  {\n\t\t\t\t\t\t\t    LegoTag.setCombValue(\"defaultPolicyId\",\"1\",'");
      // Each of the four policy branches passes the option's label from an s:text call, so the
      // combobox shows localized text for the chosen value 1 to 4; an empty value falls into the
      // first branch with 1.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("');\n\t\t\t\t\t\t\t  }\n\t\t\t\t\t          else if(defaultPolicyValue==2)\n\t\t\t\t\t\t\t  {\n\t\t\t\t\t\t\t    LegoTag.setCombValue(\"defaultPolicyId\",\"2\",'");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("');\n\t\t\t\t\t\t\t  }\n\t\t\t\t\t\t\t  else if(defaultPolicyValue==3)\n\t\t\t\t\t\t\t  {\n\t\t\t\t\t\t\t    LegoTag.setCombValue(\"defaultPolicyId\",\"3\",'");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("');\n\t\t\t\t\t\t\t  }\n\t\t\t\t\t\t\t  else if(defaultPolicyValue==4)\n\t\t\t\t\t\t\t  {\n\t\t\t\t\t\t\t    LegoTag.setCombValue(\"defaultPolicyId\",\"4\",'");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("');\n\t\t\t\t\t\t\t  }\n\t\t\t\t\t\t  }\n\t\t\t\t\t},\n\t\t\t\t\tcallback : function() {\n\t \t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\t}\n\t\t\t\t\t});\n\t        }\n\t\t\tfunction validateUrl(obj) \n\t\t\t{\n\t\t\t\tvar sp = LegoTag.getCombValue(\"serviceProviderId\");\n\t\t\t\tif(sp==\"CTCC\")\n\t\t\t\t{\n\t\t\t\t\tvar textAreaObj = obj.value;\n\t\t\t\t\tvar reg1 = /^(https:\\/\\/)\\S+$/;\n\t\t\t\t\tif (!reg1.test(textAreaObj)) \n\t\t\t\t    {\n\t\t\t\t\t    return '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t    }\n\t\t\t\t    return true;\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tvar textAreaObj = obj.value;\n\t\t\t\t\tvar reg1 = /^(http:\\/\\/)\\S*$/;\n\t\t\t\t\tif (!reg1.test(textAreaObj)) \n\t\t\t\t    {\n\t\t\t\t\t    return '");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      // configBlackHoleConfigTest declares its own SAVE_SUCCESS and TIP_INFO, shadowing the
      // page-level variables of the same names with the test texts filled in below, so the save
      // function's messages are untouched.
      out.write("';\n\t\t\t\t    }\n\t\t\t\t    return true;\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t  function configBlackHoleConfigTest()\n\t\t  {\n\t\t       var SAVE_SUCCESS = '");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\n\t\t       var TEST_FAIL ='");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("';\n\t\t       var testUrl\t= WEB_ROOT_ABS_PATH + \"/atic/business/testBlackHoleApiConfig.do\";\n\t\t       var TIP_INFO = '");
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      // After the same form validation it shows a wait box and sends URL, user name, password,
      // provider and the alias read from the comb_allCertList element as separate parameters
      // rather than the form. The success handler hides the wait box first; a success reply shows
      // the test success text, and a failed reply or any other text shows the test failure text.
      out.write("';\n\t\t       \n\t\t\t   var serviceProvider = LegoTag.getCombValue(\"serviceProviderId\");\n\t\t       var url = document.getElementById(\"url\").value;\n\t\t\t   var userName = document.getElementById(\"username\").value;\n\t\t\t   var password = document.getElementById(\"password\").value;\n\t\t\t  \n\t\t\t    var form = document.getElementById(\"configBlackholeApiForm\");\n\t\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\t\t\tif (validInfo) {\n\t\t\t\t    return;\n\t\t\t\t}\n\t\t\t   LegoTag.Msg.wait();\n\t\t       LegoTag.Ajax.request({\n\t\t\t\t\t\turl :  testUrl,\n\t\t\t\t\t\tparams:{\n\t\t\t\t\t\t  url:url,\n\t\t\t\t\t\t  userName:userName,\n\t\t\t\t\t\t  password:password,\n\t\t\t\t\t\t  serviceProvider:serviceProvider,\n\t\t\t\t\t\t  alias:document.getElementById(\"comb_allCertList\").value\n\t\t\t\t\t\t},\n\t\t\t\t\t\tsuccess : function(result) {\n\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\t\tvar info = result.responseText;\n\t\t\t\t\t\t\tif(info == \"success\")\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tLegoTag.Msg.succeed(SAVE_SUCCESS);\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\telse if(info == \"failed\")\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tLegoTag.Msg.failed(TEST_FAIL);\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\telse\n");
      // editurl runs on each key press in the URL field and empties user name and password, so
      // after any edit of the endpoint both required credential fields have to be entered again
      // before the form validates.
      out.write("\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tLegoTag.Msg.failed(TEST_FAIL);\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t}\n\t\t\t    });\n\t\t  }\n\t\t  \n\t\t  function editurl(){\n\t\t\t \tdocument.getElementById(\"username\").value = \"\";\n\t\t\t   \tdocument.getElementById(\"password\").value = \"\";\n\t\t\t   \tLegoTag.switchSecoPwState(\"password\",false,false);\n\t\t\t   \tLegoTag.setDisabled('password_cite', true);\n\t\t\t}\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      // The whole visible body is one window tag; its helper renders the form and the button area
      // inside it and reports SKIP_PAGE upward the same way as the head helpers.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a normal way for a tag to end the page and is swallowed here; any
      // other throwable is reported after the buffer is dealt with.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // With a zero-size buffer there is nothing to reset. If output was already sent, the rest
        // is flushed; otherwise the buffered partial page is cleared, so error handling starts
        // from an empty body instead of half a form. IOExceptions during this cleanup are ignored
        // so the original failure is what gets reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Hands the failure to the page context, which was created above without an error page
        // URL; if getPageContext itself failed, there is no context and the throwable is wrapped
        // in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE and the exception path, so
      // the context taken from the factory is always given back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Emits the head tag with extend set to all. Pattern shared by every helper below: take a
   * handler from the pool for this attribute set, bind page context and parent, set attributes,
   * run doStartTag and doEndTag, and return true only when doEndTag asks for SKIP_PAGE, which
   * makes each caller up the chain return at once.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler completed normally; if doEndTag ends the page or any step
    // throws, releaseTag in the finally block discards the handler instead of leaving it in the
    // pool in an unknown state.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a tag at the top level of the page; nested helpers pass their
      // enclosing handler instead so the tag can find its container.
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.setExtend("all");
      // The start result is not consulted because this tag is used without a body; only the end
      // result can stop the page.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Handed back to the pool only after a complete run, so the next use of the same attribute
      // set, in this request or a later one, can take this handler again.
      _jspx_tagPool_lego_head_extend_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized title text that becomes TIP_INFO, the message the save function passes to
   * form validation and shows for unexpected replies. escapeXml on with escapeHtml off decides how
   * the message is encoded before it lands in the script string.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      _jspx_th_s_text_0.setEscapeHtml(false);
      _jspx_th_s_text_0.setEscapeXml(true);
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the message bound to SAVE_SUCCESS, shown by configBlackholeApi before it closes the
   * dialog after a success or empty reply.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.bis.blackhole.api.config.success");
      _jspx_th_s_text_1.setEscapeHtml(false);
      _jspx_th_s_text_1.setEscapeXml(true);
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the text bound to CHANGE_SP_CONFIRM in the script; it uses the same pool and escape
   * settings as its neighbours.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.bis.blackhole.api.change.sp.info");
      _jspx_th_s_text_2.setEscapeHtml(false);
      _jspx_th_s_text_2.setEscapeXml(true);
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * The only text tag without escape attributes, so it takes the tag's default escaping and its
   * own pool; its message becomes CERT_LIST_SELECT_PROMPT, the last of the four page-level
   * constants.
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
      _jspx_th_s_text_3.setName("atic.Certificate.Management.cert.list.select.prompt");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Emits the address of changeServiceProvider.do for changeApiProvider. With includeParams set to
   * none, the current request's parameters are not added, so the emitted address does not vary
   * with the query string this page was opened with.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/atic/business/changeServiceProvider.do");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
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
   * Label for default policy value 1, passed to setCombValue in the first branch, which also
   * catches an empty policy value from the server.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.bis.cloudclean.default.policy.all");
      _jspx_th_s_text_4.setEscapeHtml(false);
      _jspx_th_s_text_4.setEscapeXml(true);
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Label for default policy value 2; these four helpers differ only in the message key and run in
   * the same order as the script's branches for values 1 to 4.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.bis.cloudclean.default.policy.other.domestic.provider");
      _jspx_th_s_text_5.setEscapeHtml(false);
      _jspx_th_s_text_5.setEscapeXml(true);
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Label for default policy value 3, written into the third branch of the policy check in
   * changeApiProvider.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.bis.cloudclean.default.policy.other.foreign.provider");
      _jspx_th_s_text_6.setEscapeHtml(false);
      _jspx_th_s_text_6.setEscapeXml(true);
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Label for value 4, the last branch; a policy value outside 1 to 4 matches none of the
   * branches, so the combobox keeps whatever it showed before the reply.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.bis.cloudclean.default.policy.other");
      _jspx_th_s_text_7.setEscapeHtml(false);
      _jspx_th_s_text_7.setEscapeXml(true);
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Error text validateUrl returns when the https rule fails. The URL field's regexText uses the
   * same message key, so the character check and this rule show one message.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.bis.cloudclean.dev.url.validate");
      _jspx_th_s_text_8.setEscapeHtml(false);
      _jspx_th_s_text_8.setEscapeXml(true);
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Error text validateUrl returns when the http rule fails for the providers that do not show the
   * policy row.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.bis.blackhole.api.url.validate");
      _jspx_th_s_text_9.setEscapeHtml(false);
      _jspx_th_s_text_9.setEscapeXml(true);
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Success text for the connection test, bound to the function-local SAVE_SUCCESS rather than the
   * page-level one.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.bis.blackhole.api.config.test.success");
      _jspx_th_s_text_10.setEscapeHtml(false);
      _jspx_th_s_text_10.setEscapeXml(true);
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Failure text for the test, shown both for a failed reply and for any other unexpected reply,
   * since both branches use it.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("atic.bis.blackhole.api.config.test.failed");
      _jspx_th_s_text_11.setEscapeHtml(false);
      _jspx_th_s_text_11.setEscapeXml(true);
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Same message key as _jspx_meth_s_text_0, written a second time for the test function's local
   * TIP_INFO used during its form validation.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("atic.public.window.title.info");
      _jspx_th_s_text_12.setEscapeHtml(false);
      _jspx_th_s_text_12.setEscapeXml(true);
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Renders the window tag around the form and the button area. If doStartTag returns SKIP_BODY
   * nothing inside is written; EVAL_BODY_INCLUDE writes the body straight through; any other
   * result buffers the body in a pushed BodyContent that the window tag reads before doEndTag.
   */
  private boolean _jspx_meth_lego_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != BodyTag.EVAL_BODY_INCLUDE) {
          // After pushBody the page context's writer is the buffer, and the nested helpers fetch
          // their writer from the page context, so everything they write also lands in this
          // buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_window_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN; any other
        // answer ends the loop after the current pass.
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody runs only when a buffer was pushed, keeping push and pop paired so the writer is
        // restored before doEndTag.
        if (_jspx_eval_lego_window_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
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
   * Renders the form named and identified as configBlackholeApiForm, posting to
   * configBlackholeApi.do; the script functions look it up by that id to validate and submit. The
   * body puts four hidden fields first, then a table of label, colon and control rows. Body
   * handling follows the same push, loop and pop sequence as the window helper.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_name_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      // The window handler is passed in as parent so nested tags can reach the window that
      // contains the form.
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_form_0.setName("configBlackholeApiForm");
      _jspx_th_lego_form_0.setAction("/atic/business/configBlackholeApi.do");
      _jspx_th_lego_form_0.setId("configBlackholeApiForm");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          out.write("\n                ");
          // Hidden fields come first, inside the form, so they are part of what configBlackholeApi
          // submits along with the visible controls.
          if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n                ");
          if (_jspx_meth_s_hidden_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n                ");
          if (_jspx_meth_s_hidden_2(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n                ");
          if (_jspx_meth_s_hidden_3(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t<table width=\"100%\" height=\"40\" border=\"0\" class=\"tag-form-table\" style=\"margin-top: 5px\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_13(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_combobox_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write(" \n\t\t\t\t\t</tr>\n\t\t\t\t    <tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"30%\">\n\t\t\t\t\t\t\t");
          // The if and elseif helpers render the unchecked box for status 0 or null and the
          // checked box for status 1; any other status, such as 2, renders no box at all.
          if (_jspx_meth_s_if_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // The policy row starts hidden; its id defaultId is what the load handler and
          // changeApiProvider show or hide depending on the selected provider.
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr id=\"defaultId\" style=\"display:none\">\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_14(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_combobox_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write(" \n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_2(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_15(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t   ");
          if (_jspx_meth_lego_textfield_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t    <tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_3(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t    ");
          if (_jspx_meth_s_text_16(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t   ");
          if (_jspx_meth_lego_textfield_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_4(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_17(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t  <div style=\"margin-left:-2px;\">\n\t\t\t\t\t\t  ");
          if (_jspx_meth_lego_secopassword_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t  </div>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_5(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_18(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t  ");
          if (_jspx_meth_lego_numberfield_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t  ");
          if (_jspx_meth_lego_label_6(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr id=\"unblockTimeRemark\" style=\"display:none\">\n\t\t\t\t\t\t<td colspan=\"2\" class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_19(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_7(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_20(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_combobox_2(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_form_name_id_action.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Hidden serviceProviderLabel field; with no value attribute set, the Struts hidden tag takes
   * its value from the property of the same name.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_0.setName("serviceProviderLabel");
      _jspx_th_s_hidden_0.setId("serviceProviderLabel");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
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
   * Hidden serviceProviderValue field, paired with the label above; its value comes from the
   * property of the same name.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_1.setName("serviceProviderValue");
      _jspx_th_s_hidden_1.setId("serviceProviderValue");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Hidden defaultScopeLabel field for the default-policy combobox, filled the same way from the
   * same-named property.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_2.setName("defaultScopeLabel");
      _jspx_th_s_hidden_2.setId("defaultScopeLabel");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Hidden defaultScopeValue field; the label and value names of both hidden pairs match the
   * %{...} expressions the provider and policy comboboxes read their current values from.
   */
  private boolean _jspx_meth_s_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_3.setName("defaultScopeValue");
      _jspx_th_s_hidden_3.setId("defaultScopeValue");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Bold label for the provider row; the value is an expression that looks the message up through
   * getText when the tag renders.
   */
  private boolean _jspx_meth_lego_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_cssStyle_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_0_reused = false;
    try {
      _jspx_th_lego_label_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_label_0.setValue("%{getText('atic.bis.blackhole.api.sp')}");
      _jspx_th_lego_label_0.setCssStyle("font-weight: bold");
      int _jspx_eval_lego_label_0 = _jspx_th_lego_label_0.doStartTag();
      if (_jspx_th_lego_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_cssStyle_nobody.reuse(_jspx_th_lego_label_0);
      _jspx_th_lego_label_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_0, _jsp_getInstanceManager(), _jspx_th_lego_label_0_reused);
    }
    return false;
  }

  /**
   * Localized colon after the provider label; the same key is written by six more helpers, one for
   * each remaining labelled row.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_13.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_13.setEscapeHtml(false);
      _jspx_th_s_text_13.setEscapeXml(true);
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Provider selector: items come from serviceProviderList, showing each item's label field and
   * submitting its value field as configBlackholeApiForm.serviceProvider. The current label and
   * value come from serviceProviderLabel and serviceProviderValue. Selecting an item runs
   * changeApiProvider, which refills enable flag, URL, credentials, unblock time and policy from
   * the server.
   */
  private boolean _jspx_meth_lego_combobox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_combobox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_combobox_0_reused = false;
    try {
      _jspx_th_lego_combobox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_combobox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_combobox_0.setId("serviceProviderId");
      _jspx_th_lego_combobox_0.setSimpleData("serviceProviderList");
      _jspx_th_lego_combobox_0.setRequired("true");
      _jspx_th_lego_combobox_0.setReadonly("true");
      _jspx_th_lego_combobox_0.setDisplayField("label");
      _jspx_th_lego_combobox_0.setValueField("value");
      _jspx_th_lego_combobox_0.setCombName("configBlackholeApiForm.serviceProvider");
      _jspx_th_lego_combobox_0.setName("serviceProviderLabel");
      _jspx_th_lego_combobox_0.setValue("%{serviceProviderLabel}");
      _jspx_th_lego_combobox_0.setCombValue("%{serviceProviderValue}");
      _jspx_th_lego_combobox_0.setOncmbselect("changeApiProvider()");
      int _jspx_eval_lego_combobox_0 = _jspx_th_lego_combobox_0.doStartTag();
      // The combobox accepts a body, here only whitespace, so it gets the same push, loop and pop
      // handling as the window.
      if (_jspx_eval_lego_combobox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_combobox_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_combobox_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_combobox_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_combobox_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_combobox_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_combobox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_combobox_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName.reuse(_jspx_th_lego_combobox_0);
      _jspx_th_lego_combobox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_combobox_0, _jsp_getInstanceManager(), _jspx_th_lego_combobox_0_reused);
    }
    return false;
  }

  /**
   * Test is true when enableStatus is 0 or null, rendering the unchecked box. The following elseif
   * only renders when this test was false, so the two helpers must run in this order.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_if_0.setTest("configBlackholeApiForm.enableStatus==0 || configBlackholeApiForm.enableStatus ==null");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_checkbox_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Unchecked enableStatus box; configBlackholeApi reads this id to send 0 or 1, and
   * changeApiProvider sets it from index 0 of the reply.
   */
  private boolean _jspx_meth_lego_checkbox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox_label_id_checked_nobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_0_reused = false;
    try {
      _jspx_th_lego_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_lego_checkbox_0.setId("enableStatus");
      _jspx_th_lego_checkbox_0.setChecked("false");
      _jspx_th_lego_checkbox_0.setLabel("%{getText('atic.bis.blackhole.api.check')}");
      int _jspx_eval_lego_checkbox_0 = _jspx_th_lego_checkbox_0.doStartTag();
      if (_jspx_th_lego_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_checkbox_label_id_checked_nobody.reuse(_jspx_th_lego_checkbox_0);
      _jspx_th_lego_checkbox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_0, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_0_reused);
    }
    return false;
  }

  /**
   * Renders its body only when the preceding s:if was false and enableStatus equals 1, giving the
   * checked variant.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_elseif_0.setTest("configBlackholeApiForm.enableStatus==1");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_checkbox_1(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Same id as the unchecked variant, so the script's getChecked and setCheck calls find whichever
   * of the two boxes was rendered.
   */
  private boolean _jspx_meth_lego_checkbox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_1 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox_label_id_checked_nobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_1_reused = false;
    try {
      _jspx_th_lego_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_lego_checkbox_1.setId("enableStatus");
      _jspx_th_lego_checkbox_1.setChecked("true");
      _jspx_th_lego_checkbox_1.setLabel("%{getText('atic.bis.blackhole.api.check')}");
      int _jspx_eval_lego_checkbox_1 = _jspx_th_lego_checkbox_1.doStartTag();
      if (_jspx_th_lego_checkbox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_checkbox_label_id_checked_nobody.reuse(_jspx_th_lego_checkbox_1);
      _jspx_th_lego_checkbox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_1, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_1_reused);
    }
    return false;
  }

  /**
   * Bold label for the default policy row, inside the table row that starts hidden.
   */
  private boolean _jspx_meth_lego_label_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_1 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_cssStyle_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_1_reused = false;
    try {
      _jspx_th_lego_label_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_label_1.setValue("%{getText('atic.bis.cloudclean.default.policy')}");
      _jspx_th_lego_label_1.setCssStyle("font-weight: bold");
      int _jspx_eval_lego_label_1 = _jspx_th_lego_label_1.doStartTag();
      if (_jspx_th_lego_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_cssStyle_nobody.reuse(_jspx_th_lego_label_1);
      _jspx_th_lego_label_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_1, _jsp_getInstanceManager(), _jspx_th_lego_label_1_reused);
    }
    return false;
  }

  /**
   * Colon for the default policy row.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_14.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_14.setEscapeHtml(false);
      _jspx_th_s_text_14.setEscapeXml(true);
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Default policy selector fed by defaultPolicyList, submitted as
   * configBlackholeApiForm.defendScope, with its current label and value read from
   * defaultScopeLabel and defaultScopeValue. changeApiProvider sets it with values 1 to 4; the
   * empty oncmbselect means picking an item triggers no script.
   */
  private boolean _jspx_meth_lego_combobox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_combobox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_combobox_1_reused = false;
    try {
      _jspx_th_lego_combobox_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_combobox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_combobox_1.setId("defaultPolicyId");
      _jspx_th_lego_combobox_1.setSimpleData("defaultPolicyList");
      _jspx_th_lego_combobox_1.setRequired("true");
      _jspx_th_lego_combobox_1.setReadonly("true");
      _jspx_th_lego_combobox_1.setDisplayField("label");
      _jspx_th_lego_combobox_1.setValueField("value");
      _jspx_th_lego_combobox_1.setCombName("configBlackholeApiForm.defendScope");
      _jspx_th_lego_combobox_1.setName("defaultScopeLabel");
      _jspx_th_lego_combobox_1.setValue("%{defaultScopeLabel}");
      _jspx_th_lego_combobox_1.setCombValue("%{defaultScopeValue}");
      _jspx_th_lego_combobox_1.setWidth("205px");
      _jspx_th_lego_combobox_1.setOncmbselect("");
      int _jspx_eval_lego_combobox_1 = _jspx_th_lego_combobox_1.doStartTag();
      if (_jspx_eval_lego_combobox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_combobox_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_combobox_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_combobox_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_combobox_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_combobox_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_combobox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName.reuse(_jspx_th_lego_combobox_1);
      _jspx_th_lego_combobox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_combobox_1, _jsp_getInstanceManager(), _jspx_th_lego_combobox_1_reused);
    }
    return false;
  }

  /**
   * Bold label for the URL row.
   */
  private boolean _jspx_meth_lego_label_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_2 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_cssStyle_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_2_reused = false;
    try {
      _jspx_th_lego_label_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_label_2.setValue("%{getText('atic.bis.blackhole.api.url')}");
      _jspx_th_lego_label_2.setCssStyle("font-weight: bold");
      int _jspx_eval_lego_label_2 = _jspx_th_lego_label_2.doStartTag();
      if (_jspx_th_lego_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_cssStyle_nobody.reuse(_jspx_th_lego_label_2);
      _jspx_th_lego_label_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_2, _jsp_getInstanceManager(), _jspx_th_lego_label_2_reused);
    }
    return false;
  }

  /**
   * Colon for the URL row.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_15.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_15.setEscapeHtml(false);
      _jspx_th_s_text_15.setEscapeXml(true);
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_width_validator_required_regexText_regex_onkeydown_name_maxlength_id_blankText_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_textfield_0.setWidth("205px");
      _jspx_th_lego_textfield_0.setName("configBlackholeApiForm.url");
      _jspx_th_lego_textfield_0.setId("url");
      _jspx_th_lego_textfield_0.setMaxlength("255");
      _jspx_th_lego_textfield_0.setRequired("true");
      _jspx_th_lego_textfield_0.setBlankText("%{getText('atic.bis.blackhole.api.config.url.illegal')}");
      // Inside the brackets each | is a literal character rather than alternation, so a | in a URL
      // is accepted by this check.
      _jspx_th_lego_textfield_0.setRegex("/^[\\w|\\-|\\/|\\:|\\.|\\?|\\%|\\&|\\=]*$/");
      _jspx_th_lego_textfield_0.setRegexText("%{getText('atic.bis.cloudclean.dev.url.validate')}");
      _jspx_th_lego_textfield_0.setValidator("validateUrl(this)");
      // Keydown fires for any key, including arrows and Tab, so merely moving through the URL
      // field also clears user name and password.
      _jspx_th_lego_textfield_0.setOnkeydown("editurl()");
      int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_textfield_width_validator_required_regexText_regex_onkeydown_name_maxlength_id_blankText_nobody.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * Bold label for the user name row.
   */
  private boolean _jspx_meth_lego_label_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_3 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_cssStyle_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_3_reused = false;
    try {
      _jspx_th_lego_label_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_label_3.setValue("%{getText('atic.bis.blackhole.api.access')}");
      _jspx_th_lego_label_3.setCssStyle("font-weight: bold");
      int _jspx_eval_lego_label_3 = _jspx_th_lego_label_3.doStartTag();
      if (_jspx_th_lego_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_cssStyle_nobody.reuse(_jspx_th_lego_label_3);
      _jspx_th_lego_label_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_3, _jsp_getInstanceManager(), _jspx_th_lego_label_3_reused);
    }
    return false;
  }

  /**
   * Colon for the user name row.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_16.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_16.setEscapeHtml(false);
      _jspx_th_s_text_16.setEscapeXml(true);
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * User name field: required, 1 to 64 characters, each from the allowed class. Example: admin_01
   * passes; 'a b' fails on the space, and a double quote or < fails as well because neither is in
   * the class.
   */
  private boolean _jspx_meth_lego_textfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_width_required_regexText_regex_name_maxlength_id_blankText_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_1_reused = false;
    try {
      _jspx_th_lego_textfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_textfield_1.setWidth("205px");
      _jspx_th_lego_textfield_1.setName("configBlackholeApiForm.userName");
      _jspx_th_lego_textfield_1.setId("username");
      _jspx_th_lego_textfield_1.setRequired("true");
      // The class lists letters, digits, | and =-_!@#$%/;*^:,.'+}{&; the ^ is not first inside the
      // brackets, so it is a literal character too.
      _jspx_th_lego_textfield_1.setRegex("/^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|'|+|}|{|&]+$/");
      _jspx_th_lego_textfield_1.setRegexText("%{getText('vsm.secne.ddos.community.complexity.white')}");
      _jspx_th_lego_textfield_1.setBlankText("%{getText('atic.bis.blackhole.api.config.username.illegal')}");
      _jspx_th_lego_textfield_1.setMaxlength("64");
      int _jspx_eval_lego_textfield_1 = _jspx_th_lego_textfield_1.doStartTag();
      if (_jspx_th_lego_textfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_textfield_width_required_regexText_regex_name_maxlength_id_blankText_nobody.reuse(_jspx_th_lego_textfield_1);
      _jspx_th_lego_textfield_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_1, _jsp_getInstanceManager(), _jspx_th_lego_textfield_1_reused);
    }
    return false;
  }

  /**
   * Bold label for the password row.
   */
  private boolean _jspx_meth_lego_label_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_4 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_cssStyle_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_4_reused = false;
    try {
      _jspx_th_lego_label_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_label_4.setValue("%{getText('atic.bis.blackhole.api.encryption')}");
      _jspx_th_lego_label_4.setCssStyle("font-weight: bold");
      int _jspx_eval_lego_label_4 = _jspx_th_lego_label_4.doStartTag();
      if (_jspx_th_lego_label_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_cssStyle_nobody.reuse(_jspx_th_lego_label_4);
      _jspx_th_lego_label_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_4, _jsp_getInstanceManager(), _jspx_th_lego_label_4_reused);
    }
    return false;
  }

  /**
   * Colon for the password row.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_17.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_17.setEscapeHtml(false);
      _jspx_th_s_text_17.setEscapeXml(true);
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Password control with the same 64-character limit, required flag and character class as the
   * user name, so the same examples pass or fail. editurl empties it and changes its state when
   * the URL is edited. It accepts a body and so uses the push, loop and pop handling.
   */
  private boolean _jspx_meth_lego_secopassword_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:secopassword
    com.hs.lego.ui.tag.SecoPasswordTag _jspx_th_lego_secopassword_0 = (com.hs.lego.ui.tag.SecoPasswordTag) _jspx_tagPool_lego_secopassword_required_regexText_regex_name_maxlength_id_blankText.get(com.hs.lego.ui.tag.SecoPasswordTag.class);
    boolean _jspx_th_lego_secopassword_0_reused = false;
    try {
      _jspx_th_lego_secopassword_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_secopassword_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_secopassword_0.setName("configBlackholeApiForm.password");
      _jspx_th_lego_secopassword_0.setId("password");
      _jspx_th_lego_secopassword_0.setMaxlength("64");
      _jspx_th_lego_secopassword_0.setRequired("true");
      _jspx_th_lego_secopassword_0.setRegex("/^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|'|+|}|{|&]+$/");
      _jspx_th_lego_secopassword_0.setRegexText("%{getText('vsm.secne.ddos.community.complexity.white')}");
      _jspx_th_lego_secopassword_0.setBlankText("%{getText('atic.bis.blackhole.api.config.password.illegal')}");
      int _jspx_eval_lego_secopassword_0 = _jspx_th_lego_secopassword_0.doStartTag();
      if (_jspx_eval_lego_secopassword_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_secopassword_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_secopassword_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_secopassword_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t  ");
          int evalDoAfterBody = _jspx_th_lego_secopassword_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_secopassword_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_secopassword_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_secopassword_required_regexText_regex_name_maxlength_id_blankText.reuse(_jspx_th_lego_secopassword_0);
      _jspx_th_lego_secopassword_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_secopassword_0, _jsp_getInstanceManager(), _jspx_th_lego_secopassword_0_reused);
    }
    return false;
  }

  /**
   * Bold label for the unblock time row.
   */
  private boolean _jspx_meth_lego_label_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_5 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_cssStyle_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_5_reused = false;
    try {
      _jspx_th_lego_label_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_label_5.setValue("%{getText('atic.bis.cloudclean.dev.config.Scheduled')}");
      _jspx_th_lego_label_5.setCssStyle("font-weight: bold");
      int _jspx_eval_lego_label_5 = _jspx_th_lego_label_5.doStartTag();
      if (_jspx_th_lego_label_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_cssStyle_nobody.reuse(_jspx_th_lego_label_5);
      _jspx_th_lego_label_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_5, _jsp_getInstanceManager(), _jspx_th_lego_label_5_reused);
    }
    return false;
  }

  /**
   * Colon for the unblock time row.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_18.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_18.setEscapeHtml(false);
      _jspx_th_s_text_18.setEscapeXml(true);
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Unblock time: required, from 5 to 1400, at most 4 characters. Example: 4 and 1401 fail the
   * range, 1400 passes, and a fifth digit cannot be typed. A 0 from changeApiProvider shows as an
   * empty field, which the required check rejects on the next save or test.
   */
  private boolean _jspx_meth_lego_numberfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText_nobody.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_0_reused = false;
    try {
      _jspx_th_lego_numberfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_numberfield_0.setId("unblockTime");
      _jspx_th_lego_numberfield_0.setRequired("true");
      _jspx_th_lego_numberfield_0.setWidth("205px");
      _jspx_th_lego_numberfield_0.setName("configBlackholeApiForm.unblockTime");
      _jspx_th_lego_numberfield_0.setMinValue("5");
      _jspx_th_lego_numberfield_0.setMaxlength("4");
      _jspx_th_lego_numberfield_0.setMaxValue("1400");
      _jspx_th_lego_numberfield_0.setNumErrText("%{getText('atic.bis.blackhole.api.unblockTime.number.error')}");
      _jspx_th_lego_numberfield_0.setBlankText("%{getText('atic.bis.blackhole.api.config.unblockTime.required')}");
      int _jspx_eval_lego_numberfield_0 = _jspx_th_lego_numberfield_0.doStartTag();
      if (_jspx_th_lego_numberfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText_nobody.reuse(_jspx_th_lego_numberfield_0);
      _jspx_th_lego_numberfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_0, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_0_reused);
    }
    return false;
  }

  /**
   * Range hint written in the same cell, right after the number field, using the bold label style.
   */
  private boolean _jspx_meth_lego_label_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_6 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_cssStyle_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_6_reused = false;
    try {
      _jspx_th_lego_label_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_label_6.setValue("%{getText('atic.bis.blackhole.api.unblockTime.range')}");
      _jspx_th_lego_label_6.setCssStyle("font-weight: bold");
      int _jspx_eval_lego_label_6 = _jspx_th_lego_label_6.doStartTag();
      if (_jspx_th_lego_label_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_cssStyle_nobody.reuse(_jspx_th_lego_label_6);
      _jspx_th_lego_label_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_6, _jsp_getInstanceManager(), _jspx_th_lego_label_6_reused);
    }
    return false;
  }

  /**
   * Text inside the unblockTimeRemark row, which starts with display none.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_19.setName("atic.bis.blackhole.divert.timeout.remark");
      _jspx_th_s_text_19.setEscapeHtml(false);
      _jspx_th_s_text_19.setEscapeXml(true);
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Bold label for the certificate row.
   */
  private boolean _jspx_meth_lego_label_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_7 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_cssStyle_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_7_reused = false;
    try {
      _jspx_th_lego_label_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_label_7.setValue("%{getText('atic.Certificate.Management.cert.list')}");
      _jspx_th_lego_label_7.setCssStyle("font-weight: bold");
      int _jspx_eval_lego_label_7 = _jspx_th_lego_label_7.doStartTag();
      if (_jspx_th_lego_label_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_cssStyle_nobody.reuse(_jspx_th_lego_label_7);
      _jspx_th_lego_label_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_7, _jsp_getInstanceManager(), _jspx_th_lego_label_7_reused);
    }
    return false;
  }

  /**
   * Colon for the certificate row, the last of the seven colon helpers.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_20.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_20.setEscapeHtml(false);
      _jspx_th_s_text_20.setEscapeXml(true);
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Certificate selector fed by allCertList, showing and submitting each item's alias as
   * configBlackholeApiForm.certAlias. Both value and combValue start from the form's current
   * certAlias. It is required, with its own blank text when nothing is picked.
   */
  private boolean _jspx_meth_lego_combobox_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_combobox_2 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_combobox_2_reused = false;
    try {
      _jspx_th_lego_combobox_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_combobox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_combobox_2.setId("allCertList");
      _jspx_th_lego_combobox_2.setSimpleData("allCertList");
      _jspx_th_lego_combobox_2.setRequired("true");
      _jspx_th_lego_combobox_2.setReadonly("true");
      _jspx_th_lego_combobox_2.setWidth("205");
      _jspx_th_lego_combobox_2.setItemsHeight("4");
      _jspx_th_lego_combobox_2.setDisplayField("alias");
      _jspx_th_lego_combobox_2.setValueField("alias");
      _jspx_th_lego_combobox_2.setCombName("configBlackholeApiForm.certAlias");
      _jspx_th_lego_combobox_2.setCombValue("%{configBlackholeApiForm.certAlias}");
      _jspx_th_lego_combobox_2.setBlankText("%{getText('atic.Certificate.Management.cert.required')}");
      _jspx_th_lego_combobox_2.setValue("%{configBlackholeApiForm.certAlias}");
      int _jspx_eval_lego_combobox_2 = _jspx_th_lego_combobox_2.doStartTag();
      if (_jspx_eval_lego_combobox_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_combobox_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_combobox_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_combobox_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_combobox_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_combobox_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_combobox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText.reuse(_jspx_th_lego_combobox_2);
      _jspx_th_lego_combobox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_combobox_2, _jsp_getInstanceManager(), _jspx_th_lego_combobox_2_reused);
    }
    return false;
  }

  /**
   * Holds the three buttons in the order test, confirm, cancel, with the same body handling as the
   * window; its parent is the window, not the form.
   */
  private boolean _jspx_meth_lego_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_buttonArea_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_2(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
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
   * Test button; runs configBlackHoleConfigTest, and the trailing return false cancels the click's
   * default action after the request starts.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_0.setValue("%{getText('atic.bis.button.test')}");
      _jspx_th_lego_button_0.setOnclick("configBlackHoleConfigTest();return false;");
      _jspx_th_lego_button_0.setId("testButtonId");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Confirm button; runs configBlackholeApi, which closes the dialog only after a success or empty
   * reply.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.confirm')}");
      _jspx_th_lego_button_1.setOnclick("configBlackholeApi();return false;");
      _jspx_th_lego_button_1.setId("btn_configBlackholeApi_confirm");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Cancel button; closes the dialog directly without any request, so unsaved edits are dropped.
   */
  private boolean _jspx_meth_lego_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_2.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_lego_button_2.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_lego_button_2.setId("btn_configBlackholeApi_cancel");
      int _jspx_eval_lego_button_2 = _jspx_th_lego_button_2.doStartTag();
      if (_jspx_th_lego_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }
}
