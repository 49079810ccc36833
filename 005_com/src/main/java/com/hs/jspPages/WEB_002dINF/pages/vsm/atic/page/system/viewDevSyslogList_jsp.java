package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.system;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * HttpJspBase routes the servlet init, service and destroy calls to _jspInit, _jspService and
 * _jspDestroy. JspSourceDependent adds getDependants, through which the container learns which
 * included files this page was built from and when each was last changed.
 */
public final class viewDevSyslogList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * The default JSP factory hands out a PageContext for each request and takes it back when the
   * request ends. It is held statically because every instance and every request use the same
   * factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included file path to the last-modified time recorded for it, in milliseconds. It
   * holds one entry because header.jsp is the only dependant. The map is filled once in the static
   * block and is not changed afterwards, so the request threads that read it through getDependants
   * need no locking.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The initial capacity of 1 matches the single put that follows.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * There is one pool per distinct pairing of tag and attribute set, and the attribute names are
   * part of each field name. A handler taken from a pool only ever receives the same setter calls,
   * so when it is reused every attribute it carries is overwritten. This is why the five
   * lego:button uses sit in five different pools: each of them sets a different combination of
   * value, onclick, id, needAuth, iconCls and disabled.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend;
  /**
   * Shared by all thirty s:text uses on the page, because each of them sets only the name
   * attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_id_title_refreshUrl;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolbar;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_needAuth_iconCls_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_needAuth_iconCls;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_onEnter_id_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipv6_id_name_numErrText_blankText;
  /**
   * Shared by all five text fields: command in both forms, task, user and vrf. Each one sets
   * exactly name, value, maxlength, regex and regexText.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_onclick_id_iconCls;
  /**
   * Shared by the two s:param tags that sit inside the simple and the advanced query buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls;
  /**
   * Shared by the start and end time pickers, which set the same six attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_datefield_name_id_value_validator_hasTime_dateFormat;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_onclick_id;
  /**
   * Shared by the eight s:hidden fields of searchForm, each of which sets only name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_width_status_selected_onselect_list_id_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden;
  /**
   * Used by the log time, device IP, terminal IP, user and command columns, which all set width,
   * title, sortField, name and head. The device time and detail columns leave out sortField or
   * width, so they draw from the two pools below.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_sortField_name_head;
  /**
   * Shared by the eight s:property tags that write the cell values and the detail link.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_border_id_pageSize_postForm_total_list_method_start;

  /**
   * Declared volatile so that the double-checked locking in _jsp_getExpressionFactory makes a
   * fully built factory visible to other request threads. It stays null until the first call.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Declared volatile for the same double-checked locking in _jsp_getInstanceManager. Every
   * releaseTag call in the tag methods reads it through that getter, so the first tag released on
   * any request creates it.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself rather than a copy. The container reads it to compare the
   * recorded header.jsp time against the file on disk.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The first null check without the lock keeps the common path cheap. The second check inside the
   * lock stops two threads that both saw null from each building a factory. The factory comes from
   * the application-wide JspApplicationContext, so every page instance in the web application gets
   * the same one.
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
   * Uses the same double-checked pattern as _jsp_getExpressionFactory. The manager is looked up
   * from this servlet's config, and releaseTag uses it to dispose of handlers that are not handed
   * back to a pool.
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
   * Runs once before any request is served, so every pool field is non-null by the time
   * _jspService or a tag method calls get on it. All twenty-two pools read their settings, such as
   * pool size, from the same servlet config.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_id_title_refreshUrl = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_needAuth_iconCls_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_needAuth_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_onEnter_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipv6_id_name_numErrText_blankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_onclick_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_datefield_name_id_value_validator_hasTime_dateFormat = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_width_status_selected_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_sortField_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_page_border_id_pageSize_postForm_total_list_method_start = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each of the twenty-two pools created in _jspInit, which lets every pool release the
   * handlers it still holds. The fields are not reset afterwards, so no request may run after this
   * call.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_lego_panel_id_title_refreshUrl.release();
    _jspx_tagPool_lego_toolbar.release();
    _jspx_tagPool_lego_button_value_onclick_id_needAuth_iconCls_disabled.release();
    _jspx_tagPool_lego_button_value_onclick_id_needAuth_iconCls.release();
    _jspx_tagPool_lego_form_onEnter_id_action.release();
    _jspx_tagPool_lego_ipv6_id_name_numErrText_blankText.release();
    _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.release();
    _jspx_tagPool_lego_button_onclick_id_iconCls.release();
    _jspx_tagPool_s_param_name.release();
    _jspx_tagPool_lego_button_value_onclick_id_iconCls.release();
    _jspx_tagPool_lego_datefield_name_id_value_validator_hasTime_dateFormat.release();
    _jspx_tagPool_lego_button_onclick_id.release();
    _jspx_tagPool_s_hidden_name.release();
    _jspx_tagPool_lego_grid_width_status_selected_onselect_list_id_checkbox.release();
    _jspx_tagPool_lego_column_name_hidden.release();
    _jspx_tagPool_lego_column_width_title_sortField_name_head.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_lego_column_width_title_name_head.release();
    _jspx_tagPool_lego_column_title_name_head.release();
    _jspx_tagPool_lego_page_border_id_pageSize_postForm_total_list_method_start.release();
  }

  /**
   * Writes the page top to bottom: the head tag, the script block with localized strings placed
   * inside JavaScript literals, and then the panel that holds the whole body. Whenever a tag
   * method returns true, the page was asked to stop; the method returns at once and skips the
   * remaining markup, and the finally block still hands the page context back.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
	PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // _jspx_out keeps the writer obtained from the page context, so the catch block can reach the
    // response writer even if out has been rebound.
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context is created, because setting it afterwards
      // would not change the charset of the writer the context obtains. UTF-8 therefore applies to
      // every character written below.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, no session created on the page context's behalf, an
      // 8192-character output buffer, and autoflush on. With autoflush, a page larger than the
      // buffer is flushed to the client in pieces instead of failing. Until that first flush the
      // response stays uncommitted, which is what the catch block checks before it discards
      // partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n");
      out.write('\n');
      out.write('\n');
      // The html and head elements are opened here; lego:head renders the head content between
      // them.
      out.write("\n<html>\n\t<head>\n\t\t");
      // Every tag method returns true only when its tag, or a tag nested inside it, ended the page
      // with SKIP_PAGE. Returning here leaves the rest of the document unwritten, and the finally
      // block still releases the page context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The script opens with page-wide message variables. Each s:text call writes a localized
      // message between the quote characters, so the JavaScript variable holds that text once the
      // browser parses the page. CONFIRM is the title that exportAllLog uses for its confirmation
      // dialog.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\n\tvar CONFIRM = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // TOOMUCH is the body of the confirmation that exportAllLog shows when the server answers
      // with the literal text TOO MUCH.
      out.write("';\n\tvar TOOMUCH = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // TIME_INVAIL is the string that commonValidate returns as its failure message for either
      // date field.
      out.write("';\n    var TIME_INVAIL = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // IP_FIRST_WRONG receives the localized text for the key set in _jspx_meth_s_text_3.
      out.write("';\n\tvar IP_FIRST_WRONG = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // TWODATE_ERR is shown by advanceQuery when the start time sorts after the end time. Unlike
      // its neighbours, this literal is wrapped in double quotes.
      out.write("';\n\tvar TWODATE_ERR=\"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // simpleQuery submits the toolbar form searchDevSyslogForm. If that form's cfNameHF field is
      // blank, it is set to the CFNMAE_S session value. That value is written into the script when
      // the page renders, not read when the user clicks. LegoTag.validFormResult receives the form
      // and the INFO message text; the code treats a truthy result as a failed validation and
      // stops before submitting.
      out.write("\";\n\t\n\tfunction simpleQuery()\n\t{\n\t\tvar INFO = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n\t\tvar form = document.getElementById(\"searchDevSyslogForm\");\n\t\tvar cfNameHF = form.cfNameHF;\n\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t{\n\t\t\tdocument.getElementById(\"searchDevSyslogForm\").cfNameHF.value = \"");
      // request.getSession() creates a session if none exists, even though the page context was
      // built without one. A missing attribute prints as the four letters null inside the script
      // string.
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      // preAdvanceQuery toggles the advanceTable block. When opening it, the block is shown, the
      // grid frame is sized to grid height plus 250, and the toggle button class changes to the up
      // icon. When closing, the block is hidden and the frame gets grid height plus 70. In both
      // cases a grid shorter than 150 px gives a fixed 380. For example, a 300 px grid gives 550
      // on opening and 370 on closing, and a 120 px grid gives 380 either way. The frame is hidden
      // and shown again before the grid height is read.
      out.write("\";\n\t\t}\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\n\t\tif (validInfo) \n\t\t{\n\t   \t\t return;\n\t\t}\n\t\tform.submit();\n\t}\n\t\n\tfunction preAdvanceQuery()\n\t{\t\t\t\n\t\tvar advanceSearch=document.getElementById(\"advanceTable\");\n\t\tvar gridform = document.getElementById(\"syslogGridFrm\");\n\t\tvar isAdvanceSearch=document.getElementById(\"viewAdvanceSearch\");\n\t\tif(advanceSearch.style.display==\"none\") \n\t\t{\n\t\t\tadvanceSearch.style.display=\"block\";\n\t\t\tgridform.style.display=\"none\";\n\t\t\tgridform.style.display=\"block\";\n\t\t\tvar gridHeight = Ext.get('syslogGrid').getHeight();\n\t\t    if(gridHeight<150)\n\t\t    {\n\t          document.getElementById(\"syslogGridFrm\").style.height = 380;\n\t    \t}\n\t    \telse\n\t    \t{\n    \t \t  document.getElementById(\"syslogGridFrm\").style.height = gridHeight+250;\n\t    \t}\n\t\t\tExt.select(\"#btnSwith button\").addClass(\"x-tbar-adSearchUp\").removeClass(\"x-tbar-adSearch\");\n\t\t} \n\t\telse \n\t\t{\n\t\t\tadvanceSearch.style.display=\"none\";\t\n\t\t\tgridform.style.display=\"none\";\n\t\t\tgridform.style.display=\"block\";\n\t\t\tvar gridHeight = Ext.get('syslogGrid').getHeight();\n");
      // advanceQuery first rejects a start later than the end by comparing the raw field texts.
      // Both pickers use the fixed-width format yyyy-MM-dd HH:mm:ss, so string order matches time
      // order. For example, a start ending 10:00:00 and an end ending 09:59:59 on the same day
      // compare start > end and raise TWODATE_ERR. The check is skipped when either field is
      // empty, so a range open at one end is accepted.
      out.write("\t\t    if(gridHeight<150)\n\t        {\n        \t  document.getElementById(\"syslogGridFrm\").style.height = 380;\n\t    \t}\n\t    \telse\n\t    \t{\n    \t \t document.getElementById(\"syslogGridFrm\").style.height = gridHeight+70;\n\t    \t}\n\t\t\tExt.select(\"#btnSwith button\").addClass(\"x-tbar-adSearch\").removeClass(\"x-tbar-adSearchUp\");\n\t\t} \n\t\twindow.focus();\n\t}\n\t\n\tfunction advanceQuery()\n\t{\n\t\tvar dataFrom=document.getElementById(\"startTime\").value;\n\t\tvar dataTo=document.getElementById(\"endTime\").value;\n\t\tif(dataFrom!='' && dataTo!='')\n\t\t{\n\t\t\tif(dataFrom>dataTo)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.failed(TWODATE_ERR);\n\t\t\t\treturn;\n\t\t\t}\n\t\t}\n\t\tvar INFO = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // The rest of advanceQuery repeats simpleQuery's steps on advanceSearchDevSyslogForm: it
      // fills a blank cfNameHF from the same session value, validates with its own INFO text, and
      // submits only if validation returns a falsy result.
      out.write("';\n\t\tvar form = document.getElementById(\"advanceSearchDevSyslogForm\");\n\t\tvar cfNameHF = form.cfNameHF;\n\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t{\n\t\t\tdocument.getElementById(\"advanceSearchDevSyslogForm\").cfNameHF.value = \"");
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      // vStartDate and vEndDate are the validator names given to the two date pickers. They return
      // true for a valid value or a message string for an invalid one. commonValidate treats a
      // blank or all-space value as valid, so both dates are optional. Otherwise it parses with
      // the picker's own format and formats the result again. A text that fails to parse is
      // rejected, and so is one the parser accepts but normalises, because its reformatted text no
      // longer equals the input.
      out.write("\";\n\t\t}\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\n\t\tif (validInfo) \n\t\t{\n\t\t\treturn;\n\t\t}\n\t\tform.submit();\n\t}\n  function vStartDate()\n  {\n\tvar elDateTime=document.getElementById(\"startTime\");\n\treturn commonValidate(elDateTime);\n  }\n\tfunction vEndDate()\n\t{\n\t  var elDateTime=document.getElementById(\"endTime\");\n\t  return commonValidate(elDateTime);\n\t}\n\tfunction commonValidate(elDateTime)\n\t{\n\t\tvar dateVal = elDateTime.value;\n\t \tif(dateVal.trim().length<=0){\n\t\treturn true;\n\t\t}\n\t  \tvar dateFormat = LegoTag.getDateFormat(Ext.get(elDateTime));\n\t    var retDate = Date.parseDate(dateVal, dateFormat);\n\t    if(retDate && retDate.format(dateFormat)!=dateVal)\n\t  \t\t{\n\t   \t\treturn TIME_INVAIL;\n\t  \t\t}\n\t    \n\t    if(retDate)\n\t    {\n\t    \treturn true;\n\t    }\n\t    return TIME_INVAIL;\n\t}\t\n\tfunction exportSelLog() \n\t{\n\t\tLegoTag.Msg.wait();\n\t\tvar record = LegoTag.getGridSelectedData(\"syslogGrid\");\n\t\tvar idStr = \"\";\n\t\tfor(var i=0,len=record.length;i<len;i++)\n\t\t{\n\t\t\tidStr= idStr + record[i].id + \",\"\n\t\t}\n\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/atic/system/exportSelDevLog.do?\" + \"idStr=\"+idStr;;\n");
      // exportSelLog joins the ids of the selected rows, each followed by a comma; ids 7 and 9
      // give idStr=7,9,. It asks exportSelDevLog.do synchronously, with a 2,400,000 ms timeout, to
      // build the file. The response text is taken as the file name, and navigating to
      // downloadDevLog.do with exprotType=select fetches it. exportAllLog first posts searchForm
      // to exportTooMuch.do with a 1,200,000 ms timeout. The exact answer TOO MUCH leads to a
      // confirmation, where only the yes button goes on to exportData; any other answer calls
      // exportData directly.
      out.write("\t\tLegoTag.Ajax.request({\n\t\t\turl :showUrl,\n\t\t\tsync:true,\n\t\t\ttimeout:2400000,\n\t\t\tsuccess : function(response, options){\n\t\t\t\tvar info = response.responseText;\n\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/atic/system/downloadDevLog.do?exprotType=select&downFileName=\"+info;\t\n\t\t\t\tdocument.location = exportUrl;\n\t\t\t\tLegoTag.Msg.hide();\t\n\t  \t\t}\n\t\t});\n\t}\n\tfunction exportAllLog()\n\t{\n\t\tLegoTag.Msg.wait();\n\t\tvar checkUrl= WEB_ROOT_ABS_PATH + \"/atic/system/exportTooMuch.do\";\t\n\t\tvar searchForm = document.getElementById(\"searchForm\");\n\t\t\n\t\tLegoTag.Ajax.request({\n\t\t\turl :checkUrl,\n\t\t\tform :searchForm,\n\t\t\tsync:true,\n\t\t\ttimeout:1200000,\n\t\t\tsuccess : function(response, options) {\n\t\t\t\tvar info = response.responseText;\n\t\t\t\tif(info==\"TOO MUCH\")\n\t\t\t\t{ \n\t\t\t\t\tLegoTag.Msg.confirm(CONFIRM, TOOMUCH, function (btn) \n\t\t\t\t\t{\n\t\t\t\t\t\tif (btn == \"yes\") \n\t\t\t\t\t\t{\n\t\t\t\t\t\t  exportData();\n\t\t\t\t\t\t}\n\t\t\t\t\t});\n\t\t\t\t }\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t  exportData();\n\t\t\t\t}\n\t \t\t}\n\t\t});\n\t}\t\n\tfunction exportData()\n\t{\n\t   LegoTag.Msg.wait();\n\t   var showUrl= WEB_ROOT_ABS_PATH + \"/atic/system/exportSelDevLog.do\";\t\n");
      // exportData posts searchForm, whose hidden fields hold the criteria of the list on screen,
      // to exportSelDevLog.do without an idStr. It uses a 24,000,000 ms timeout and then downloads
      // the returned file name with exprotType=all. btnShow runs on every grid selection:
      // !grid.length is true only for an empty selection, so the export button, which renders
      // disabled, becomes usable once at least one row is ticked and is disabled again when none
      // is.
      out.write("\t   var searchForm = document.getElementById(\"searchForm\");\n\t   LegoTag.Ajax.request({\n\t\t\turl :showUrl,\n\t\t\tform :searchForm,\n\t\t\tsync:true,\n\t\t\ttimeout:24000000,\n\t\t\tsuccess : function(response, options) {\n\t\t\t\tvar info = response.responseText;\n\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/atic/system/downloadDevLog.do?exprotType=all&downFileName=\"+info;\t\n\t\t\t\tdocument.location = exportUrl;\n\t\t\t\tLegoTag.Msg.hide();\n\t \t\t}\n\t\t});\n\t}\n  function btnShow() \n  {\n\tvar grid = LegoTag.getGridSelectedData(\"syslogGrid\");\n\tLegoTag.setDisabled(\"exportLogBtn\", !grid.length);\n  }\t\n  function viewDevSysDetail(id)\n  {\n\t\tvar SYSLOG_DETAIL = '");
      // SYSLOG_DETAIL is declared inside viewDevSysDetail, so the localized window title is
      // written into that function's body rather than as a page-wide variable.
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      // viewDevSysDetail opens a 500 by 350 frame window named viewDevSysDetail on
      // viewDevSysDetail.do for the single id it is given. The link in the grid's detail column
      // calls it with that row's id.
      out.write("';\n\t    LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/system/viewDevSysDetail.do?idStr=\" + id, \"viewDevSysDetail\", \"title=\"+SYSLOG_DETAIL+\",height=350,width=500\", false);\n  }\n</script>\n\t<body style=\"overflow-y: scorll\">\n\t\t");
      // The panel renders the whole visible body, including the toolbar, both forms, the grid and
      // the pager. Its helper returns true if any of those tags ended the page.
      if (_jspx_meth_lego_panel_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>\n\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is a deliberate early stop and is swallowed. For any other throwable,
      // buffered output is flushed if the response is already committed, since sent bytes cannot
      // be taken back, and cleared otherwise, so an error response does not follow half a page. An
      // IOException during this cleanup is ignored, so the original throwable is still the one
      // that gets handled.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With no error page passed to getPageContext, handlePageException rethrows the problem to
        // the container. The ServletException branch covers a failure that happened before the
        // page context existed.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a SKIP_PAGE, so the pooled page
      // context and its writer go back to the factory each time.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * This is the pattern every tag method below follows. It borrows a handler from its pool, sets
   * the page context and parent (null at the top level) and its attributes, and runs the start and
   * end calls. The handler goes back to the pool with reuse, and the flag is set, only when
   * doEndTag completes without SKIP_PAGE. On SKIP_PAGE or an exception the flag stays false, and
   * releaseTag in finally releases the handler instead of keeping it pooled.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      // extend="all" is the only attribute this head tag receives.
      _jspx_th_lego_head_0.setExtend("all");
      // The start result is stored but not checked, because this tag has no body here; only
      // doEndTag decides whether the page continues. The same holds for every body-less tag below.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_head_extend.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized confirm-window title into CONFIRM. The output goes to whichever writer
   * the page context currently holds, which at this top level is the response writer, since no
   * body has been pushed.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.public.window.title.confirm");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Supplies the TOOMUCH text under the export.toomuch key.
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
      _jspx_th_s_text_1.setName("atic.system.devsyslog.export.toomuch");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Supplies the TIME_INVAIL text that both date validators return on failure.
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
      _jspx_th_s_text_2.setName("atic.report.system.time.invail");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Supplies the IP_FIRST_WRONG text.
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
      _jspx_th_s_text_3.setName("atic.user.sub.ip.first.invalid");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Supplies TWODATE_ERR from a key under the lego.err prefix rather than the atic one used by its
   * neighbours.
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
      _jspx_th_s_text_4.setName("lego.err.twodate");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Supplies INFO for simpleQuery.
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
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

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
      // Same key as _jspx_meth_s_text_5, so the simple and advanced searches pass the same message
      // text to validFormResult.
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Supplies the detail window title that viewDevSysDetail uses.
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
      _jspx_th_s_text_7.setName("atic.system.devsyslog.detail");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * The panel is the one tag whose body holds the rest of the page. If doStartTag returns
   * something other than SKIP_BODY or EVAL_BODY_INCLUDE, out is rebound to a pushed BodyContent.
   * Every child then writes into that buffer, because each child fetches its writer from the page
   * context. popBody restores the outer writer after the loop. The body is written again for as
   * long as doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_lego_panel_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    // The request is fetched from the page context because the body prints a session attribute and
    // this method receives no request parameter.
    HttpServletRequest request = (HttpServletRequest) _jspx_page_context.getRequest();
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_id_title_refreshUrl.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);
      _jspx_th_lego_panel_0.setId("viewPanelId");
      // The title is an expression that getText resolves from the panel title key. refreshUrl
      // names the list action itself.
      _jspx_th_lego_panel_0.setTitle("%{getText('atic.system.devsyslog.panle.title')}");
      _jspx_th_lego_panel_0.setRefreshUrl("/atic/system/viewDevSyslog.do");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_panel_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          // The toolbar is the panel's first child, so the export buttons and the simple search
          // sit above everything else.
          if (_jspx_meth_lego_toolbar_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          // advanceTable starts hidden with display: none, and only preAdvanceQuery shows it. It
          // wraps the advanced form.
          out.write("\n\t\t\t<div id=\"advanceTable\" style=\"display: none; heigh: 150px; width: 100%\">\n\t\t\t<tr>\n\t\t\t\t<td colspan=\"6\">\n\t\t\t\t\t<div class=\"x-hr\"></div>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<table id=\"advanceSearch\" class=\"tag-form-table\" width=\"100%\" >\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_form_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          // searchForm is a plain HTML form, not a lego form. Its action is built from the request
          // context path. It is the form that the pager, exportAllLog and exportData all post. Its
          // onsubmit runs LegoTag.validationForm and submits only if that returns true.
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div>\n\t\t <div id=\"syslogGridFrm\" class=\"x-grid-wrap\">\n\t\t \t<form method=\"post\" autocomplete=\"off\" name=\"\" id=\"searchForm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/atic/system/viewDevSyslog.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
          // cfNameHF here gets the same CFNMAE_S session value that the two query functions fall
          // back to.
          out.print( request.getSession().getAttribute("CFNMAE_S") );
          out.write("\">\n\t\t\t\t");
          // The eight s:hidden fields carry start time, end time, device IP, terminal IP, task,
          // user, VRF and command. Each takes its value from the value-stack property of the same
          // name. Because searchForm posts them, changing page or exporting all keeps the filter
          // that produced the current list. Their names match the fields of the two search forms,
          // so the server reads them the same way.
          if (_jspx_meth_s_hidden_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_4(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_5(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_6(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_7(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchForm\" appendwinbtn=\"true\"></div>\n\t\t\t</form>\n\t\t\t");
          // The grid and the pager sit inside the syslogGridFrm div, whose height preAdvanceQuery
          // adjusts.
          if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\n\t\t\t");
          if (_jspx_meth_lego_page_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\n\t\t</div>\n\t\t");
          // The panel's doAfterBody decides whether the body is written again. Anything but
          // EVAL_BODY_AGAIN ends the loop.
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The body is popped only when one was pushed, that is when the start result was not
        // EVAL_BODY_INCLUDE. This keeps the page context's writer stack balanced for the tags that
        // follow.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel_id_title_refreshUrl.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * The toolbar places the two export buttons on the left and the simple search form on the right.
   * This toolbar is set as the parent of each of them. The body follows the same push, loop and
   * pop sequence as the panel.
   */
  private boolean _jspx_meth_lego_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_toolbar_0_reused = false;
    try {
      _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
      if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_toolbar_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t<div>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</div>\n\t\t\t\t\t<div style=\"float:right;\">\n\t\t\t\t\t\t<table width=\"100%\"  class=\"tag-form-table\" >\n\t\t\t\t\t\t");
          out.write("\n\t\t\t\t\t\t<td width=\"100%\" align=\"right\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_form_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</div>\n\t\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_toolbar.reuse(_jspx_th_lego_toolbar_0);
      _jspx_th_lego_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
    }
    return false;
  }

  /**
   * This is the export-selected button. It is rendered disabled, and btnShow enables it once grid
   * rows are selected. needAuth names a permission key, and the export-all button uses the same
   * key.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_needAuth_iconCls_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.export')}");
      _jspx_th_lego_button_0.setOnclick("exportSelLog()");
      _jspx_th_lego_button_0.setId("exportLogBtn");
      _jspx_th_lego_button_0.setNeedAuth("atic.sys.log.devsyslog.exportExcel");
      _jspx_th_lego_button_0.setIconCls("x-tbar-export");
      // The disabled attribute is passed as the string true; the enabled state is then managed on
      // the client by btnShow through the id exportLogBtn.
      _jspx_th_lego_button_0.setDisabled("true");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_needAuth_iconCls_disabled.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * This is the export-all button. It has no disabled attribute, because exportAllLog works from
   * searchForm's criteria rather than from a grid selection.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_needAuth_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.export.all')}");
      _jspx_th_lego_button_1.setOnclick("exportAllLog()");
      _jspx_th_lego_button_1.setId("exportAllLogBtn");
      _jspx_th_lego_button_1.setNeedAuth("atic.sys.log.devsyslog.exportExcel");
      _jspx_th_lego_button_1.setIconCls("x-tbar-export");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_needAuth_iconCls.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * This is the simple search form searchDevSyslogForm. Pressing Enter runs simpleQuery, the same
   * function as its search button, so both paths fill cfNameHF and validate before submitting.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_onEnter_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_form_0.setId("searchDevSyslogForm");
      _jspx_th_lego_form_0.setOnEnter("simpleQuery()");
      // %{pageSize} is an expression on the current value stack, placed in the action URL so that
      // the page size in use comes back with the query.
      _jspx_th_lego_form_0.setAction("/atic/system/viewDevSyslog.do?pageSize=%{pageSize}");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t<table class=\"tag-form-table\" >\n\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t");
          // Each label cell writes a field caption followed by a separate colon text, so the
          // punctuation comes from its own message key.
          if (_jspx_meth_s_text_8(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_9(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_ipv6_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t    <td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_10(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_11(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t<td  class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_textfield_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_3(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_4(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_onEnter_id_action.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the device IP caption; its parent is the simple form.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_8.setName("atic.system.devsyslog.devIp");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the device IP caption.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_9.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * This is the device IP filter, posted as devSendSysLogForm.devIp. numErrText and blankText are
   * getText expressions that supply the field's two error messages.
   */
  private boolean _jspx_meth_lego_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6_id_name_numErrText_blankText.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_0_reused = false;
    try {
      _jspx_th_lego_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipv6_0.setId("devIp");
      _jspx_th_lego_ipv6_0.setName("devSendSysLogForm.devIp");
      _jspx_th_lego_ipv6_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_lego_ipv6_0.setBlankText("%{getText('atic.bis.divert.ip.required')}");
      int _jspx_eval_lego_ipv6_0 = _jspx_th_lego_ipv6_0.doStartTag();
      if (_jspx_th_lego_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipv6_id_name_numErrText_blankText.reuse(_jspx_th_lego_ipv6_0);
      _jspx_th_lego_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_0, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Writes the command caption.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_10.setName("atic.system.devsyslog.command");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the command caption.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_11.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * This is the command filter in the toolbar form. It posts as devSendSysLogForm.command and is
   * pre-filled from the property of the same name on the value stack.
   */
  private boolean _jspx_meth_lego_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_textfield_0.setName("devSendSysLogForm.command");
      _jspx_th_lego_textfield_0.setValue("%{devSendSysLogForm.command}");
      _jspx_th_lego_textfield_0.setMaxlength("31");
      // The pattern is case-insensitive. Its lookahead rejects a value that is only the word null,
      // with optional leading spaces, such as " NULL". Otherwise it allows any number of letters,
      // digits, underscores, spaces and the listed punctuation, so an empty value passes. For
      // example, "show run" passes, while "a&b" fails because & is not in the set. The
      // 31-character limit is applied separately by maxlength.
      _jspx_th_lego_textfield_0.setRegex("/^(?!\\s*null$)[\\w!@#$%^*+\\-=}{\\]\\[:;?/., ]*$/i");
      _jspx_th_lego_textfield_0.setRegexText("%{getText('atic.system.devsyslog.error.prompt.white')}");
      int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * This is the search button. It has no value attribute; its body holds an s:param named value,
   * whose own body is the localized query text. Its body goes through the same push, loop and pop
   * sequence as the other body tags.
   */
  private boolean _jspx_meth_lego_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_onclick_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_3_reused = false;
    try {
      _jspx_th_lego_button_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_button_3.setId("btn_simpleQuery_viewDevSyslogList");
      _jspx_th_lego_button_3.setOnclick("simpleQuery()");
      _jspx_th_lego_button_3.setIconCls("x-tbar-search");
      int _jspx_eval_lego_button_3 = _jspx_th_lego_button_3.doStartTag();
      if (_jspx_eval_lego_button_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_button_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_button_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_button_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_param_0(_jspx_th_lego_button_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_button_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_button_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_onclick_id_iconCls.reuse(_jspx_th_lego_button_3);
      _jspx_th_lego_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_3, _jsp_getInstanceManager(), _jspx_th_lego_button_3_reused);
    }
    return false;
  }

  /**
   * The param's body holds a single s:text. When doStartTag asks for a buffered body, that text
   * lands in the param's BodyContent rather than in the page.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_button_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_button_3);
      _jspx_th_s_param_0.setName("value");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_param_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_param_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_12(_jspx_th_s_param_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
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
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Writes the query button text into the enclosing param body.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_param_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_0);
      _jspx_th_s_text_12.setName("atic.public.button.query");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * This is the advanced search toggle. Its onclick is preAdvanceQuery, and its iconCls
   * x-tbar-adSearch is one of the two classes that function swaps.
   */
  private boolean _jspx_meth_lego_button_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_4 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_4_reused = false;
    try {
      _jspx_th_lego_button_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_button_4.setValue("%{getText('atic.public.button.adv.query')}");
      _jspx_th_lego_button_4.setOnclick("preAdvanceQuery()");
      _jspx_th_lego_button_4.setId("advBtn");
      _jspx_th_lego_button_4.setIconCls("x-tbar-adSearch");
      int _jspx_eval_lego_button_4 = _jspx_th_lego_button_4.doStartTag();
      if (_jspx_th_lego_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls.reuse(_jspx_th_lego_button_4);
      _jspx_th_lego_button_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_4, _jsp_getInstanceManager(), _jspx_th_lego_button_4_reused);
    }
    return false;
  }

  /**
   * This is the advanced form advanceSearchDevSyslogForm. Pressing Enter runs advanceQuery, so the
   * date-order check applies. It posts to the same action with the same pageSize expression as the
   * simple form. It borrows from the same pool as the simple form, since both set id, onEnter and
   * action.
   */
  private boolean _jspx_meth_lego_form_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_1 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_onEnter_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_1_reused = false;
    try {
      _jspx_th_lego_form_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_form_1.setId("advanceSearchDevSyslogForm");
      _jspx_th_lego_form_1.setOnEnter("advanceQuery()");
      _jspx_th_lego_form_1.setAction("/atic/system/viewDevSyslog.do?pageSize=%{pageSize}");
      int _jspx_eval_lego_form_1 = _jspx_th_lego_form_1.doStartTag();
      if (_jspx_eval_lego_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t<table width=\"100%\" >\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t<table class=\"tag-form-table\" >\n\t\t\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_13(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_14(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_datefield_0(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_15(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_16(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_datefield_1(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_17(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_18(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_ipv6_1(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_19(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_20(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_ipv6_2(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          // The second row's task and VRF cells carry display: none. Their inputs are hidden from
          // view but still belong to the form, so their values are submitted along with the
          // visible fields.
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_21(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_22(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td  class=\"t-f-comp\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_textfield_1(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_23(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_24(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td  class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_textfield_2(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_25(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_26(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td  class=\"t-f-comp\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_textfield_3(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_27(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_28(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td  class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_textfield_4(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          // The query button sits in its own right-aligned row below the field table.
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td align=\"right\" colspan=\"3\"\n\t\t\t\t\t\t\t\t\t\tstyle=\"padding-bottom: 8px; padding-right: 20px; vertical-align: bottom;\">\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_5(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_onEnter_id_action.reuse(_jspx_th_lego_form_1);
      _jspx_th_lego_form_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_1, _jsp_getInstanceManager(), _jspx_th_lego_form_1_reused);
    }
    return false;
  }

  /**
   * Writes the start time caption; its parent is the advanced form.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_13.setName("atic.system.devsyslog.startLogTime");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_14.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * This is the start time picker. Its validator attribute names the script function vStartDate,
   * and it is pre-filled from the startTime value-stack property.
   */
  private boolean _jspx_meth_lego_datefield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_lego_datefield_0 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_lego_datefield_name_id_value_validator_hasTime_dateFormat.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_lego_datefield_0_reused = false;
    try {
      _jspx_th_lego_datefield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_datefield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_datefield_0.setId("startTime");
      _jspx_th_lego_datefield_0.setValidator("vStartDate");
      _jspx_th_lego_datefield_0.setName("startTime");
      _jspx_th_lego_datefield_0.setValue("%{startTime}");
      // advanceQuery compares the start and end texts as plain strings. That comparison orders
      // them correctly only while both pickers use this zero-padded, fixed-width format.
      _jspx_th_lego_datefield_0.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_lego_datefield_0.setHasTime("true");
      int _jspx_eval_lego_datefield_0 = _jspx_th_lego_datefield_0.doStartTag();
      if (_jspx_eval_lego_datefield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_datefield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_datefield_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_datefield_0.doInitBody();
        }
        // The body holds only whitespace, but the loop still follows the body protocol in case the
        // tag asks for it.
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_datefield_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_datefield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_datefield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_datefield_name_id_value_validator_hasTime_dateFormat.reuse(_jspx_th_lego_datefield_0);
      _jspx_th_lego_datefield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_datefield_0, _jsp_getInstanceManager(), _jspx_th_lego_datefield_0_reused);
    }
    return false;
  }

  /**
   * Writes the end time caption.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_15.setName("atic.system.devsyslog.endLogTime");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_16.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * This is the end time picker. It mirrors the start picker, using vEndDate and the endTime
   * property, with the same format that the string comparison depends on.
   */
  private boolean _jspx_meth_lego_datefield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_lego_datefield_1 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_lego_datefield_name_id_value_validator_hasTime_dateFormat.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_lego_datefield_1_reused = false;
    try {
      _jspx_th_lego_datefield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_datefield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_datefield_1.setId("endTime");
      _jspx_th_lego_datefield_1.setValidator("vEndDate");
      _jspx_th_lego_datefield_1.setName("endTime");
      _jspx_th_lego_datefield_1.setValue("%{endTime}");
      _jspx_th_lego_datefield_1.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_lego_datefield_1.setHasTime("true");
      int _jspx_eval_lego_datefield_1 = _jspx_th_lego_datefield_1.doStartTag();
      if (_jspx_eval_lego_datefield_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_datefield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_datefield_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_datefield_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_datefield_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_datefield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_datefield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_datefield_name_id_value_validator_hasTime_dateFormat.reuse(_jspx_th_lego_datefield_1);
      _jspx_th_lego_datefield_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_datefield_1, _jsp_getInstanceManager(), _jspx_th_lego_datefield_1_reused);
    }
    return false;
  }

  /**
   * Writes the device IP caption for the advanced form.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_17.setName("atic.system.devsyslog.devIp");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_18.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * This is the advanced form's device IP filter. It posts under the same name,
   * devSendSysLogForm.devIp, as the toolbar field, with the same error texts.
   */
  private boolean _jspx_meth_lego_ipv6_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_1 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6_id_name_numErrText_blankText.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_1_reused = false;
    try {
      _jspx_th_lego_ipv6_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_ipv6_1.setId("devIp");
      _jspx_th_lego_ipv6_1.setName("devSendSysLogForm.devIp");
      _jspx_th_lego_ipv6_1.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_lego_ipv6_1.setBlankText("%{getText('atic.bis.divert.ip.required')}");
      int _jspx_eval_lego_ipv6_1 = _jspx_th_lego_ipv6_1.doStartTag();
      if (_jspx_th_lego_ipv6_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipv6_id_name_numErrText_blankText.reuse(_jspx_th_lego_ipv6_1);
      _jspx_th_lego_ipv6_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_1, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_1_reused);
    }
    return false;
  }

  /**
   * Writes the terminal IP caption.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_19.setName("atic.system.devsyslog.terminalIp");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_20.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * This is the terminal IP filter, posted as devSendSysLogForm.terminalIp. It has the same error
   * texts as the device IP fields.
   */
  private boolean _jspx_meth_lego_ipv6_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_2 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6_id_name_numErrText_blankText.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_2_reused = false;
    try {
      _jspx_th_lego_ipv6_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_ipv6_2.setId("terminalIp");
      _jspx_th_lego_ipv6_2.setName("devSendSysLogForm.terminalIp");
      _jspx_th_lego_ipv6_2.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_lego_ipv6_2.setBlankText("%{getText('atic.bis.divert.ip.required')}");
      int _jspx_eval_lego_ipv6_2 = _jspx_th_lego_ipv6_2.doStartTag();
      if (_jspx_th_lego_ipv6_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipv6_id_name_numErrText_blankText.reuse(_jspx_th_lego_ipv6_2);
      _jspx_th_lego_ipv6_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_2, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_2_reused);
    }
    return false;
  }

  /**
   * Writes the task caption inside a cell hidden with display: none.
   */
  private boolean _jspx_meth_s_text_21(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_21.setName("atic.system.devsyslog.task");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_22(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_22.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * This is the task field. It is kept out of view by its display: none cell but still posted as
   * devSendSysLogForm.task.
   */
  private boolean _jspx_meth_lego_textfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_1_reused = false;
    try {
      _jspx_th_lego_textfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_textfield_1.setName("devSendSysLogForm.task");
      _jspx_th_lego_textfield_1.setValue("%{devSendSysLogForm.task}");
      _jspx_th_lego_textfield_1.setMaxlength("31");
      // Only digits, or nothing, are accepted. For example, "42" passes, while "4a" and "-1" fail.
      _jspx_th_lego_textfield_1.setRegex("/^[0-9]*$/");
      _jspx_th_lego_textfield_1.setRegexText("%{getText('atic.system.devsyslog.error.prompt.white4')}");
      int _jspx_eval_lego_textfield_1 = _jspx_th_lego_textfield_1.doStartTag();
      if (_jspx_th_lego_textfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.reuse(_jspx_th_lego_textfield_1);
      _jspx_th_lego_textfield_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_1, _jsp_getInstanceManager(), _jspx_th_lego_textfield_1_reused);
    }
    return false;
  }

  /**
   * Writes the user caption.
   */
  private boolean _jspx_meth_s_text_23(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_23.setName("atic.system.devsyslog.user");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_24(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_24.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * This is the user filter, posted as devSendSysLogForm.user.
   */
  private boolean _jspx_meth_lego_textfield_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_2 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_2_reused = false;
    try {
      _jspx_th_lego_textfield_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_textfield_2.setName("devSendSysLogForm.user");
      _jspx_th_lego_textfield_2.setValue("%{devSendSysLogForm.user}");
      _jspx_th_lego_textfield_2.setMaxlength("31");
      // The pattern works like the command pattern but leaves out the question mark and the space.
      // So "admin1" passes, while "a b" fails, and so does null alone in any case.
      _jspx_th_lego_textfield_2.setRegex("/^(?!\\s*null$)[\\w!@#$%^*+\\-=}{\\]\\[:;/.,]*$/i");
      _jspx_th_lego_textfield_2.setRegexText("%{getText('atic.system.devsyslog.error.prompt.white1')}");
      int _jspx_eval_lego_textfield_2 = _jspx_th_lego_textfield_2.doStartTag();
      if (_jspx_th_lego_textfield_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.reuse(_jspx_th_lego_textfield_2);
      _jspx_th_lego_textfield_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_2, _jsp_getInstanceManager(), _jspx_th_lego_textfield_2_reused);
    }
    return false;
  }

  /**
   * Writes the VRF caption inside a cell hidden with display: none.
   */
  private boolean _jspx_meth_s_text_25(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_25.setName("atic.system.devsyslog.vrf");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_26(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_26.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }
    return false;
  }

  /**
   * This is the VRF field. It is hidden from view like task but still posted as
   * devSendSysLogForm.vrf.
   */
  private boolean _jspx_meth_lego_textfield_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_3 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_3_reused = false;
    try {
      _jspx_th_lego_textfield_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_textfield_3.setName("devSendSysLogForm.vrf");
      _jspx_th_lego_textfield_3.setValue("%{devSendSysLogForm.vrf}");
      _jspx_th_lego_textfield_3.setMaxlength("31");
      // Only letters and digits are allowed, and the word null on its own is rejected. For
      // example, "vpn1" passes, while "vpn_1" fails on the underscore.
      _jspx_th_lego_textfield_3.setRegex("/^(?!\\s*null$)[a-zA-Z0-9]*$/i");
      _jspx_th_lego_textfield_3.setRegexText("%{getText('atic.system.devsyslog.error.prompt.white3')}");
      int _jspx_eval_lego_textfield_3 = _jspx_th_lego_textfield_3.doStartTag();
      if (_jspx_th_lego_textfield_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.reuse(_jspx_th_lego_textfield_3);
      _jspx_th_lego_textfield_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_3, _jsp_getInstanceManager(), _jspx_th_lego_textfield_3_reused);
    }
    return false;
  }

  /**
   * Writes the command caption for the advanced form.
   */
  private boolean _jspx_meth_s_text_27(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_27.setName("atic.system.devsyslog.command");
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_28(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_28_reused = false;
    try {
      _jspx_th_s_text_28.setPageContext(_jspx_page_context);
      _jspx_th_s_text_28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_28.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
      if (_jspx_th_s_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_28);
      _jspx_th_s_text_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28, _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
    }
    return false;
  }

  /**
   * This is the advanced form's command field. Its name, pattern and length limit match the
   * toolbar's command field, so both forms filter command text the same way.
   */
  private boolean _jspx_meth_lego_textfield_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_4 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_4_reused = false;
    try {
      _jspx_th_lego_textfield_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_textfield_4.setName("devSendSysLogForm.command");
      _jspx_th_lego_textfield_4.setValue("%{devSendSysLogForm.command}");
      _jspx_th_lego_textfield_4.setMaxlength("31");
      _jspx_th_lego_textfield_4.setRegex("/^(?!\\s*null$)[\\w!@#$%^*+\\-=}{\\]\\[:;?/., ]*$/i");
      _jspx_th_lego_textfield_4.setRegexText("%{getText('atic.system.devsyslog.error.prompt.white')}");
      int _jspx_eval_lego_textfield_4 = _jspx_th_lego_textfield_4.doStartTag();
      if (_jspx_th_lego_textfield_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_regexText_regex_name_maxlength_value.reuse(_jspx_th_lego_textfield_4);
      _jspx_th_lego_textfield_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_4, _jsp_getInstanceManager(), _jspx_th_lego_textfield_4_reused);
    }
    return false;
  }

  /**
   * This is the advanced query button. Like the simple search button, it gets its label from a
   * nested s:param named value, and it calls advanceQuery.
   */
  private boolean _jspx_meth_lego_button_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_5 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_5_reused = false;
    try {
      _jspx_th_lego_button_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_button_5.setId("btn_seniorQuery_viewDevSyslogList");
      _jspx_th_lego_button_5.setOnclick("advanceQuery()");
      int _jspx_eval_lego_button_5 = _jspx_th_lego_button_5.doStartTag();
      if (_jspx_eval_lego_button_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_button_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_button_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_button_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_param_1(_jspx_th_lego_button_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_button_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_button_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_button_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_onclick_id.reuse(_jspx_th_lego_button_5);
      _jspx_th_lego_button_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_5, _jsp_getInstanceManager(), _jspx_th_lego_button_5_reused);
    }
    return false;
  }

  /**
   * This param's body holds the query text for the advanced button, the same key as in
   * _jspx_meth_s_text_12.
   */
  private boolean _jspx_meth_s_param_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_button_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_1 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_1_reused = false;
    try {
      _jspx_th_s_param_1.setPageContext(_jspx_page_context);
      _jspx_th_s_param_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_button_5);
      _jspx_th_s_param_1.setName("value");
      int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
      if (_jspx_eval_s_param_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_param_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_param_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_29(_jspx_th_s_param_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_param_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_param_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_1);
      _jspx_th_s_param_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_1, _jsp_getInstanceManager(), _jspx_th_s_param_1_reused);
    }
    return false;
  }

  /**
   * Writes the query button text into the enclosing param body.
   */
  private boolean _jspx_meth_s_text_29(javax.servlet.jsp.tagext.JspTag _jspx_th_s_param_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_29 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_29_reused = false;
    try {
      _jspx_th_s_text_29.setPageContext(_jspx_page_context);
      _jspx_th_s_text_29.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_1);
      _jspx_th_s_text_29.setName("atic.public.button.query");
      int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
      if (_jspx_th_s_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_29);
      _jspx_th_s_text_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29, _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
    }
    return false;
  }

  /**
   * This hidden field carries startTime for searchForm. Its parent is the panel, because the form
   * that contains it is plain HTML rather than a tag.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_0.setName("startTime");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * This hidden field carries endTime.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_1.setName("endTime");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * This hidden field carries the device IP criterion.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_2.setName("devSendSysLogForm.devIp");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * This hidden field carries the terminal IP criterion.
   */
  private boolean _jspx_meth_s_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_3.setName("devSendSysLogForm.terminalIp");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * This hidden field carries the task criterion.
   */
  private boolean _jspx_meth_s_hidden_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_4 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_4_reused = false;
    try {
      _jspx_th_s_hidden_4.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_4.setName("devSendSysLogForm.task");
      int _jspx_eval_s_hidden_4 = _jspx_th_s_hidden_4.doStartTag();
      if (_jspx_th_s_hidden_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_4);
      _jspx_th_s_hidden_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_4, _jsp_getInstanceManager(), _jspx_th_s_hidden_4_reused);
    }
    return false;
  }

  /**
   * This hidden field carries the user criterion.
   */
  private boolean _jspx_meth_s_hidden_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_5 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_5_reused = false;
    try {
      _jspx_th_s_hidden_5.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_5.setName("devSendSysLogForm.user");
      int _jspx_eval_s_hidden_5 = _jspx_th_s_hidden_5.doStartTag();
      if (_jspx_th_s_hidden_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_5);
      _jspx_th_s_hidden_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_5, _jsp_getInstanceManager(), _jspx_th_s_hidden_5_reused);
    }
    return false;
  }

  /**
   * This hidden field carries the VRF criterion.
   */
  private boolean _jspx_meth_s_hidden_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_6 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_6_reused = false;
    try {
      _jspx_th_s_hidden_6.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_6.setName("devSendSysLogForm.vrf");
      int _jspx_eval_s_hidden_6 = _jspx_th_s_hidden_6.doStartTag();
      if (_jspx_th_s_hidden_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_6);
      _jspx_th_s_hidden_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_6, _jsp_getInstanceManager(), _jspx_th_s_hidden_6_reused);
    }
    return false;
  }

  /**
   * This hidden field carries the command criterion. It is the last of the eight.
   */
  private boolean _jspx_meth_s_hidden_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_7 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_7_reused = false;
    try {
      _jspx_th_s_hidden_7.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_7.setName("devSendSysLogForm.command");
      int _jspx_eval_s_hidden_7 = _jspx_th_s_hidden_7.doStartTag();
      if (_jspx_th_s_hidden_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_7);
      _jspx_th_s_hidden_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_7, _jsp_getInstanceManager(), _jspx_th_s_hidden_7_reused);
    }
    return false;
  }

  /**
   * The grid syslogGrid renders one row per element of the devSyslogList property. checkbox adds
   * the selection column that exportSelLog and btnShow read through LegoTag.getGridSelectedData.
   * onselect runs btnShow, which keeps the export button state in step with the selection.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_status_selected_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_grid_0.setId("syslogGrid");
      _jspx_th_lego_grid_0.setList("devSyslogList");
      _jspx_th_lego_grid_0.setWidth("100%");
      _jspx_th_lego_grid_0.setStatus("st");
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      _jspx_th_lego_grid_0.setOnselect("btnShow()");
      _jspx_th_lego_grid_0.setSelected("");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          // The eight column tags are written in display order: the hidden id, log time, device
          // time, device IP, terminal IP, user, command and detail.
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_6(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_7(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_width_status_selected_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * The id column is hidden from view. Its value is the field that exportSelLog reads as
   * record[i].id and that the detail link passes to viewDevSysDetail.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("id");
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * This is the log time column. It displays aticTimeString but sorts on aticTime, so ordering
   * follows the underlying time rather than the text. The title expression turns the placeholder
   * -- into an empty tooltip: a row showing -- has no tooltip, while any other value is its own
   * tooltip.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("aticTimeString");
      _jspx_th_lego_column_1.setWidth("11%");
      _jspx_th_lego_column_1.setSortField("aticTime");
      _jspx_th_lego_column_1.setTitle("%{aticTimeString=='--'?'':aticTimeString}");
      _jspx_th_lego_column_1.setHead("%{getText(\"atic.system.devsyslog.logTime\")}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the log time text as the cell content.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_0.setValue("aticTimeString");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * This is the device time column. Unlike its neighbours it sets no sortField. Its tooltip uses
   * the same -- to empty rule as the log time column.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("logTimeString");
      _jspx_th_lego_column_2.setWidth("11%");
      _jspx_th_lego_column_2.setTitle("%{logTimeString=='--'?'':logTimeString}");
      _jspx_th_lego_column_2.setHead("%{getText(\"atic.system.devsyslog.devTime\")}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the device time text as the cell content.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_1.setValue("logTimeString");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * This is the device IP column. It sorts on devIp, and its tooltip is the value itself.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setName("devIp");
      _jspx_th_lego_column_3.setSortField("devIp");
      _jspx_th_lego_column_3.setHead("%{getText('atic.system.devsyslog.devIp')}");
      _jspx_th_lego_column_3.setWidth("10%");
      _jspx_th_lego_column_3.setTitle("%{devIp}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the device IP as the cell content.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_2.setValue("devIp");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * This is the terminal IP column, set up like the device IP column.
   */
  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setName("terminalIp");
      _jspx_th_lego_column_4.setSortField("terminalIp");
      _jspx_th_lego_column_4.setHead("%{getText('atic.system.devsyslog.terminalIp')}");
      _jspx_th_lego_column_4.setWidth("10%");
      _jspx_th_lego_column_4.setTitle("%{terminalIp}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Writes the terminal IP as the cell content.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_property_3.setValue("terminalIp");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * This is the user column, the narrowest at 6%, and it sorts on user.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setName("user");
      _jspx_th_lego_column_5.setWidth("6%");
      _jspx_th_lego_column_5.setSortField("user");
      _jspx_th_lego_column_5.setTitle("%{user}");
      _jspx_th_lego_column_5.setHead("%{getText(\"atic.system.devsyslog.user\")}");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the user name as the cell content.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_property_4.setValue("user");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * This is the command column, the widest fixed one at 18%, and it sorts on command.
   */
  private boolean _jspx_meth_lego_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_6.setName("command");
      _jspx_th_lego_column_6.setWidth("18%");
      _jspx_th_lego_column_6.setSortField("command");
      _jspx_th_lego_column_6.setTitle("%{command}");
      _jspx_th_lego_column_6.setHead("%{getText(\"atic.system.devsyslog.command\")}");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Writes the command text as the cell content.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_property_5.setValue("command");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * This is the detail column. It sets no width or sortField, so it draws from its own pool. Its
   * cell is a link that opens the detail window for that row.
   */
  private boolean _jspx_meth_lego_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_7.setName("detail");
      _jspx_th_lego_column_7.setTitle("%{detail}");
      _jspx_th_lego_column_7.setHead("%{getText(\"atic.system.devsyslog.detail\")}");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_7.doInitBody();
        }
        do {
          // The row id is written inside the quoted argument of viewDevSysDetail, and the detail
          // text follows as the link label.
          out.write("\n\t\t\t\t    <a href=\"javascript:viewDevSysDetail('");
          if (_jspx_meth_s_property_6(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("')\"> \n\t\t\t\t        ");
          if (_jspx_meth_s_property_7(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write(" </a>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_name_head.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Writes the row id into the link's script argument.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_property_6.setValue("id");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Writes the detail text as the link label. The %{detail} form resolves the same property as the
   * tooltip.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_property_7.setValue("%{detail}");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * The pager reads the start, pageSize and total value-stack properties to draw its controls over
   * devSyslogList. With method post and postForm searchForm, it sends the paging request through
   * that form, so the hidden criteria fields go along with each page change.
   */
  private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page_border_id_pageSize_postForm_total_list_method_start.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_page_0.setId("page");
      _jspx_th_lego_page_0.setBorder("false");
      _jspx_th_lego_page_0.setList("devSyslogList");
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setMethod("post");
      _jspx_th_lego_page_0.setPostForm("searchForm");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_page_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_page_border_id_pageSize_postForm_total_list_method_start.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }
}
