/*
 * Renders the syslog linkage log view as an HTML page: a script block of client functions, a panel
 * holding a toolbar with two export buttons and a one-field quick search, a hidden advanced search
 * form, a plain search form of hidden fields, a paged checkbox grid of log entries and a pager.
 * _jspService writes fixed markup and calls one private method per custom tag in document order,
 * and nested tag methods are called from inside their parent's body loop with the parent handler
 * passed down. Each tag method borrows a handler from a pool created in _jspInit, sets page
 * context, parent and attributes, runs it, and returns true when the tag asks to skip the rest of
 * the page, which makes every caller return at once. The pools stay shared across requests until
 * _jspDestroy releases them.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.system;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.DateFieldTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.Ipv6Tag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.ToolBarTag;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ParamTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * Servlet class for the page; the container calls _jspInit once, _jspService per request and
 * _jspDestroy on unload, so the pool fields below must be set in _jspInit before any request
 * reaches _jspService.
 */
public final class viewSyslogLinkage_jsp extends HttpJspBase implements JspSourceDependent {

  /**
   * Shared factory used to obtain and release the PageContext for every request and to reach the
   * application context that supplies the expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each statically included page path to a recorded long value; it is filled once in the
   * static block and handed to the container through getDependants, so the container can tell
   * whether the include has changed.
   */
  private static Map<String,Long> _jspx_dependants;

  static {
    // Capacity 1 because exactly one include is recorded below; adding another include would only
    // grow the map, not break it.
    _jspx_dependants = new HashMap<String,Long>(1);
    // The header include is the only dependency listed, so changes to other pages do not show up
    // through this map.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Returns the shared static map itself rather than a copy, so a caller that modified it would
   * change it for every instance of this page.
   */
  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool per distinct combination of tag and attribute set; handlers go back only into the
   * pool they came from, so two tags share a pool only when they set exactly the same attributes,
   * as the two forms, the two date fields and all the s:text tags do here.
   */
  private TagHandlerPool _jspx_tagPool_swebhead_extend_nobody;
  private TagHandlerPool _jspx_tagPool_s_text_name;
  private TagHandlerPool _jspx_tagPool_panel_title_refreshUrl_id;
  private TagHandlerPool _jspx_tagPool_toolbar;
  private TagHandlerPool _jspx_tagPool_button_value_onclick_needAuth_id_iconCls_disabled_nobody;
  /**
   * Kept apart from the pool above because that one also sets disabled; the export-selected button
   * uses that one and the export-all button uses this one.
   */
  private TagHandlerPool _jspx_tagPool_button_value_onclick_needAuth_id_iconCls_nobody;
  private TagHandlerPool _jspx_tagPool_form_onEnter_id_action;
  private TagHandlerPool _jspx_tagPool_lego_textfield_value_regexText_regex_name_maxlength_nobody;
  private TagHandlerPool _jspx_tagPool_button_onclick_id_iconCls;
  private TagHandlerPool _jspx_tagPool_s_param_name;
  private TagHandlerPool _jspx_tagPool_button_value_onclick_id_iconCls_nobody;
  private TagHandlerPool _jspx_tagPool_lego_datefield_value_validator_name_id_hasTime_dateFormat;
  private TagHandlerPool _jspx_tagPool_lego_ipv6_numErrText_name_id_blankText_nobody;
  private TagHandlerPool _jspx_tagPool_button_onclick_id;
  private TagHandlerPool _jspx_tagPool_s_hidden_name_nobody;
  /**
   * Pool for the single grid tag; its handler is reused across requests once returned, so every
   * attribute must be set again on each use, which the grid method does.
   */
  private TagHandlerPool _jspx_tagPool_lego_grid_width_status_selected_onselect_list_id_checkbox;
  private TagHandlerPool _jspx_tagPool_lego_col_name_hidden_nobody;
  /**
   * Shared by the time and device IP columns, which both set width, title, sortField, name and
   * head; the detail column omits width and sortField and so has its own pool.
   */
  private TagHandlerPool _jspx_tagPool_lego_col_width_title_sortField_name_head;
  private TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private TagHandlerPool _jspx_tagPool_lego_col_title_name_head;
  /**
   * Pool for the pager tag, whose attribute set is the longest on the page; only one pager
   * instance exists so this pool never holds more than the handler in use per request.
   */
  private TagHandlerPool _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border;

  /**
   * Both fields start null and are filled lazily; volatile makes a value written inside the
   * synchronized block visible to threads that read it outside the lock in the fast path.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Double-checked lazy initialisation: the unsynchronized null test avoids locking once the
   * factory is set, and the second test inside the lock stops two threads that both saw null from
   * each looking it up.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // Re-checked under the lock because another thread may have set the field between the
        // first test and acquiring the monitor.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory; every tag method's finally block calls
   * this, so the first tag rendered after startup triggers the lookup if nothing earlier did.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates every tag handler pool from the servlet config; must complete before the first request
   * because the tag methods dereference these fields without null checks.
   */
  public void _jspInit() {
    _jspx_tagPool_swebhead_extend_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_panel_title_refreshUrl_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_toolbar = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_needAuth_id_iconCls_disabled_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_needAuth_id_iconCls_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form_onEnter_id_action = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_value_regexText_regex_name_maxlength_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_onclick_id_iconCls = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_id_iconCls_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_datefield_value_validator_name_id_hasTime_dateFormat = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipv6_numErrText_name_id_blankText_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_onclick_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_width_status_selected_onselect_list_id_checkbox = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_col_name_hidden_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_col_width_title_sortField_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_col_title_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, letting pooled handlers be cleaned up; after this
   * runs the page must not serve requests, since the pools are no longer usable.
   */
  public void _jspDestroy() {
    _jspx_tagPool_swebhead_extend_nobody.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_panel_title_refreshUrl_id.release();
    _jspx_tagPool_toolbar.release();
    _jspx_tagPool_button_value_onclick_needAuth_id_iconCls_disabled_nobody.release();
    _jspx_tagPool_button_value_onclick_needAuth_id_iconCls_nobody.release();
    _jspx_tagPool_form_onEnter_id_action.release();
    _jspx_tagPool_lego_textfield_value_regexText_regex_name_maxlength_nobody.release();
    _jspx_tagPool_button_onclick_id_iconCls.release();
    _jspx_tagPool_s_param_name.release();
    _jspx_tagPool_button_value_onclick_id_iconCls_nobody.release();
    _jspx_tagPool_lego_datefield_value_validator_name_id_hasTime_dateFormat.release();
    _jspx_tagPool_lego_ipv6_numErrText_name_id_blankText_nobody.release();
    _jspx_tagPool_button_onclick_id.release();
    _jspx_tagPool_s_hidden_name_nobody.release();
    _jspx_tagPool_lego_grid_width_status_selected_onselect_list_id_checkbox.release();
    _jspx_tagPool_lego_col_name_hidden_nobody.release();
    _jspx_tagPool_lego_col_width_title_sortField_name_head.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_col_title_name_head.release();
    _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border.release();
  }

  /**
   * Handles one request: sets the content type, obtains a PageContext, writes the page top to
   * bottom, and returns early whenever a tag method reports SKIP_PAGE; any other throwable is
   * routed to the page's error handling and the PageContext is always released in finally.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {

    final PageContext pageContext;
    final ServletContext application;
    final ServletConfig config;
    // out is declared outside the try so the catch block can reach the writer; _jspx_out keeps the
    // original writer in case out was replaced while a tag body was being buffered.
    JspWriter out = null;
    final Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the writer is obtained so the UTF-8 charset applies to the text written by the
      // tags and literals below.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments give no error page URL, no session scope for the page context, an 8192-character
      // buffer and autoflush; the session is instead reached directly through request.getSession
      // where the script needs it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Saved so the catch block can restore the top-level writer, because a body tag that threw
      // may have left out pointing at a pushed body buffer.
      _jspx_out = out;

      // The leading newlines are whitespace left by directives at the top of the page and carry no
      // markup.
      out.write("\n\n\n\n");
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // Writes the page head resources; a true result means the tag asked to skip the page, so
      // rendering stops without writing the closing markup.
      if (_jspx_meth_swebhead_0(_jspx_page_context))
        return;
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\n\tvar CONFIRM = '");
      // Each of these message lookups writes translated text straight into a JavaScript string
      // literal, so the client variables CONFIRM, TOOMUCH, TIME_INVAIL, IP_FIRST_WRONG and
      // TWODATE_ERR hold server-localised strings.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n\tvar TOOMUCH = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n    var TIME_INVAIL = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n\tvar IP_FIRST_WRONG = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n\tvar TWODATE_ERR=\"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("\";\n\tfunction simpleQuery()\n\t{\n\t\tvar INFO = '");
      // INFO is assigned inside simpleQuery, so this lookup runs during rendering but its text is
      // only used when the client calls that function.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // simpleQuery fills the quick search form's cfNameHF field from the session value printed at
      // render time when it is empty, then validates the form through LegoTag.validFormResult and
      // submits only when that returns a falsy result.
      out.write("';\n\t\tvar form = document.getElementById(\"searchSyslogLinkageLog\");\n\t\tvar cfNameHF = form.cfNameHF;\n\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t{\n\t\t\tdocument.getElementById(\"searchSyslogLinkageLog\").cfNameHF.value = \"");
      // request.getSession() creates a session if none exists, and an absent attribute prints as
      // the text null, which then becomes the fallback field value.
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      // preAdvanceQuery toggles the advanced search table and resizes the grid wrapper; when
      // opening with a measured grid height of 200 the wrapper becomes 450 (200 + 250), and any
      // height under 150 sets a fixed 380, then the toolbar button icon class is swapped to the up
      // variant.
      out.write("\";\n\t\t}\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\n\t\tif (validInfo) \n\t\t{\n\t   \t\t return;\n\t\t}\n\t\tform.submit();\n\t}\n\t\n\tfunction preAdvanceQuery()\n\t{\t\t\t\n\t\tvar advanceSearch=document.getElementById(\"advanceTable\");\n\t\tvar gridform = document.getElementById(\"syslogGridFrm\");\n\t\tvar isAdvanceSearch=document.getElementById(\"viewAdvanceSearch\");\n\t\tif(advanceSearch.style.display==\"none\") \n\t\t{\n\t\t\tadvanceSearch.style.display=\"block\";\n\t\t\tgridform.style.display=\"none\";\n\t\t\tgridform.style.display=\"block\";\n\t\t\tvar gridHeight = Ext.get('syslogGrid').getHeight();\n\t\t    if(gridHeight<150)\n\t\t    {\n\t          document.getElementById(\"syslogGridFrm\").style.height = 380;\n\t    \t}\n\t    \telse\n\t    \t{\n    \t \t  document.getElementById(\"syslogGridFrm\").style.height = gridHeight+250;\n\t    \t}\n\t\t\tExt.select(\"#btnSwith button\").addClass(\"x-tbar-adSearchUp\").removeClass(\"x-tbar-adSearch\");\n\t\t} \n\t\telse \n\t\t{\n\t\t\tadvanceSearch.style.display=\"none\";\t\n\t\t\tgridform.style.display=\"none\";\n\t\t\tgridform.style.display=\"block\";\n\t\t\tvar gridHeight = Ext.get('syslogGrid').getHeight();\n");
      // On closing the wrapper height becomes grid height plus 70, for example 270 for a 200 grid,
      // or 380 under 150. advanceQuery compares start and end as plain strings, which orders
      // correctly because both fields use the fixed-width yyyy-MM-dd HH:mm:ss format; a start
      // later than the end shows TWODATE_ERR and stops.
      out.write("\t\t    if(gridHeight<150)\n\t        {\n        \t  document.getElementById(\"syslogGridFrm\").style.height = 380;\n\t    \t}\n\t    \telse\n\t    \t{\n    \t \t document.getElementById(\"syslogGridFrm\").style.height = gridHeight+70;\n\t    \t}\n\t\t\tExt.select(\"#btnSwith button\").addClass(\"x-tbar-adSearch\").removeClass(\"x-tbar-adSearchUp\");\n\t\t} \n\t\twindow.focus();\n\t}\n\t\n\tfunction advanceQuery()\n\t{\n\t\tvar dataFrom=document.getElementById(\"startTime\").value;\n\t\tvar dataTo=document.getElementById(\"endTime\").value;\n\t\tif(dataFrom!='' && dataTo!='')\n\t\t{\n\t\t\tif(dataFrom>dataTo)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.failed(TWODATE_ERR);\n\t\t\t\treturn;\n\t\t\t}\n\t\t}\n\t\tvar INFO = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // Same empty-field fallback as simpleQuery, but applied to the advanced form's cfNameHF
      // field using the same session value.
      out.write("';\n\t\tvar form = document.getElementById(\"advanceSearchSyslogLinkage\");\n\t\tvar cfNameHF = form.cfNameHF;\n\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t{\n\t\t\tdocument.getElementById(\"advanceSearchSyslogLinkage\").cfNameHF.value = \"");
      // Printed a second time for the advanced form; both prints read the session attribute at
      // render time, so a later change to the session is not seen until the page is rendered
      // again.
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      // vStartDate and vEndDate delegate to commonValidate: blank input passes, input that parses
      // with the field's format and re-formats to the identical text passes, anything else returns
      // TIME_INVAIL. exportSelLog joins selected row ids with a trailing comma, so rows 3 and 7
      // give idStr "3,7,".
      out.write("\";\n\t\t}\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\n\t\tif (validInfo) \n\t\t{\n\t\t\treturn;\n\t\t}\n\t\tform.submit();\n\t}\n  function vStartDate()\n  {\n\tvar elDateTime=document.getElementById(\"startTime\");\n\treturn commonValidate(elDateTime);\n  }\n\tfunction vEndDate()\n\t{\n\t  var elDateTime=document.getElementById(\"endTime\");\n\t  return commonValidate(elDateTime);\n\t}\n\tfunction commonValidate(elDateTime)\n\t{\n\t\tvar dateVal = elDateTime.value;\n\t \tif(dateVal.trim().length<=0){\n\t\treturn true;\n\t\t}\n\t  \tvar dateFormat = LegoTag.getDateFormat(Ext.get(elDateTime));\n\t    var retDate = Date.parseDate(dateVal, dateFormat);\n\t    if(retDate && retDate.format(dateFormat)!=dateVal)\n\t  \t\t{\n\t   \t\treturn TIME_INVAIL;\n\t  \t\t}\n\t    \n\t    if(retDate)\n\t    {\n\t    \treturn true;\n\t    }\n\t    return TIME_INVAIL;\n\t}\t\n\tfunction exportSelLog() \n\t{\n\t\tLegoTag.Msg.wait();\n\t\tvar record = LegoTag.getGridSelectedData(\"syslogGrid\");\n\t\tvar idStr = \"\";\n\t\tfor(var i=0,len=record.length;i<len;i++)\n\t\t{\n\t\t\tidStr= idStr + record[i].id + \",\"\n\t\t}\n\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/atic/system/exportSysLinkLog.do?\" + \"idStr=\"+idStr;;\n");
      // The export request's response text is used as the file name for the download URL.
      // exportAllLog first posts the search form to the size check; a response of exactly "TOO
      // MUCH" asks for confirmation and only a yes answer exports, any other response exports
      // directly.
      out.write("\t\tLegoTag.Ajax.request({\n\t\t\turl :showUrl,\n\t\t\tsync:true,\n\t\t\ttimeout:2400000,\n\t\t\tsuccess : function(response, options){\n\t\t\t\tvar info = response.responseText;\n\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/atic/system/downSysLinkLog.do?exprotType=select&downFileName=\"+info;\t\n\t\t\t\tdocument.location = exportUrl;\n\t\t\t\tLegoTag.Msg.hide();\t\n\t  \t\t}\n\t\t});\n\t}\n\tfunction exportAllLog()\n\t{\n\t\tLegoTag.Msg.wait();\n\t\tvar checkUrl= WEB_ROOT_ABS_PATH + \"/atic/system/exportSysTooMuch.do\";\t\n\t\tvar searchForm = document.getElementById(\"searchForm\");\n\t\t\n\t\tLegoTag.Ajax.request({\n\t\t\turl :checkUrl,\n\t\t\tform :searchForm,\n\t\t\tsync:true,\n\t\t\ttimeout:1200000,\n\t\t\tsuccess : function(response, options) {\n\t\t\t\tvar info = response.responseText;\n\t\t\t\tif(info==\"TOO MUCH\")\n\t\t\t\t{ \n\t\t\t\t\tLegoTag.Msg.confirm(CONFIRM, TOOMUCH, function (btn) \n\t\t\t\t\t{\n\t\t\t\t\t\tif (btn == \"yes\") \n\t\t\t\t\t\t{\n\t\t\t\t\t\t  exportData();\n\t\t\t\t\t\t}\n\t\t\t\t\t});\n\t\t\t\t }\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t  exportData();\n\t\t\t\t}\n\t \t\t}\n\t\t});\n\t}\t\n\tfunction exportData()\n\t{\n\t   LegoTag.Msg.wait();\n\t   var showUrl= WEB_ROOT_ABS_PATH + \"/atic/system/exportSysLinkLog.do\";\t\n");
      // exportData posts the hidden-field search form, so the export covers the criteria of the
      // last rendered search rather than unsubmitted field contents, and then navigates to the
      // download URL built from the returned name.
      out.write("\t   var searchForm = document.getElementById(\"searchForm\");\n\t   LegoTag.Ajax.request({\n\t\t\turl :showUrl,\n\t\t\tform :searchForm,\n\t\t\tsync:true,\n\t\t\ttimeout:24000000,\n\t\t\tsuccess : function(response, options) {\n\t\t\t\tvar info = response.responseText;\n\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/atic/system/downSysLinkLog.do?exprotType=all&downFileName=\"+info;\t\n\t\t\t\tdocument.location = exportUrl;\n\t\t\t\tLegoTag.Msg.hide();\n\t \t\t}\n\t\t});\n\t}\n\t\n    function viewSyslogDetail(id)\n\t{\n\t\tvar SYSLOG_DETAIL = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      // viewSyslogDetail opens a framed window for one entry id. btnShow enables the
      // export-selected button only when at least one grid row is selected, because !grid.length
      // is true for zero rows.
      out.write("';\n\t    LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/system/viewSyslogDetail.do?idStr=\" + id, \"viewSyslogDetail\", \"title=\"+SYSLOG_DETAIL+\",height=350,width=500\", false);\n\t}\n  function btnShow() \n  {\n\tvar grid = LegoTag.getGridSelectedData(\"syslogGrid\");\n\tLegoTag.setDisabled(\"exportLogBtn\", !grid.length);\n  }\t\n</script>\n\t<body style=\"overflow-y: scorll\">\n\t\t");
      // The panel method renders all visible body content, including the toolbar, both forms, the
      // grid and the pager.
      if (_jspx_meth_panel_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (Throwable t) {
      // SkipPageException is used to stop page output on purpose, so it is swallowed here instead
      // of being reported as an error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing can be cleared or flushed meaningfully, so both steps
        // are skipped.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, buffered output cannot be discarded, so it is
            // flushed; otherwise the partial page is cleared so an error page can replace it.
            if (response.isCommitted()) {
              out.flush();
            } else {
              // An IOException while flushing or clearing is ignored so that the original
              // throwable still reaches the page exception handling.
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // Without a page context the failure happened before setup finished, so it is wrapped in a
        // ServletException and rethrown to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, so the page context
      // is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend set to all; returns true only when its end tag asks to skip
   * the page.
   */
  private boolean _jspx_meth_swebhead_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_swebhead_0 = (SwebHeadTag) _jspx_tagPool_swebhead_extend_nobody.get(SwebHeadTag.class);
    boolean _jspx_th_swebhead_0_reused = false;
    try {
      _jspx_th_swebhead_0.setPageContext(_jspx_page_context);
      _jspx_th_swebhead_0.setParent(null);
      _jspx_th_swebhead_0.setExtend("all");
      // The start result is not acted on because this tag is declared without a body, so there is
      // nothing to evaluate between start and end.
      int _jspx_eval_swebhead_0 = _jspx_th_swebhead_0.doStartTag();
      // SKIP_PAGE exits before the handler is returned to the pool, so the reused flag stays false
      // and the finally block disposes of the handler instead.
      if (_jspx_th_swebhead_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to its pool only after a normal end; the flag then tells releaseTag
      // not to dispose of it.
      _jspx_tagPool_swebhead_extend_nobody.reuse(_jspx_th_swebhead_0);
      _jspx_th_swebhead_0_reused = true;
    } finally {
      // releaseTag receives the reused flag so a handler that was not returned to the pool, after
      // an exception or SKIP_PAGE, is released through the instance manager instead.
      JspRuntimeLibrary.releaseTag(_jspx_th_swebhead_0, _jsp_getInstanceManager(), _jspx_th_swebhead_0_reused);
    }
    return false;
  }

  /**
   * Writes the localised text for the confirm window title into the CONFIRM script variable.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.public.window.title.confirm");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localised warning used when the export check reports too many rows, into TOOMUCH.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.system.sysloglinkage.export.toomuch");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the localised invalid time message into TIME_INVAIL, which commonValidate returns for
   * unparseable or non-round-tripping dates.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.report.system.time.invail");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the localised message for an invalid first IP part into IP_FIRST_WRONG.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_3 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.user.sub.ip.first.invalid");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the localised two-date ordering error into TWODATE_ERR; unlike the other variables it
   * lands inside a double-quoted literal.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_4 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.err.twodate");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the localised info title into INFO inside simpleQuery, used as the message title when
   * validation fails.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_5 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Uses the same key as the previous lookup, so simpleQuery and advanceQuery show the same INFO
   * text; changing one key does not change the other.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_6 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the localised detail title into SYSLOG_DETAIL, which viewSyslogDetail passes as the
   * window title.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_7 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.system.devsyslog.detail");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Renders the outer panel with id viewPanelId; its body holds the toolbar, the advanced form,
   * the hidden-field search form, the grid and the pager, each rendered by a nested method with
   * this panel handler as parent.
   */
  private boolean _jspx_meth_panel_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    PanelTag _jspx_th_panel_0 = (PanelTag) _jspx_tagPool_panel_title_refreshUrl_id.get(PanelTag.class);
    boolean _jspx_th_panel_0_reused = false;
    try {
      _jspx_th_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_panel_0.setParent(null);
      _jspx_th_panel_0.setId("viewPanelId");
      // The title and refresh URL are passed as tag attribute strings; the %{...} form is an
      // expression evaluated by the tag, so the title text comes from the message key.
      _jspx_th_panel_0.setTitle("%{getText('atic.system.sysloglinkage.panle.title')}");
      _jspx_th_panel_0.setRefreshUrl("/atic/system/viewSyslogLinkage.do");
      int _jspx_eval_panel_0 = _jspx_th_panel_0.doStartTag();
      // SKIP_BODY from the start tag leaves the whole panel body unrendered, but the end tag still
      // runs below.
      if (_jspx_eval_panel_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_panel_0 != BodyTag.EVAL_BODY_INCLUDE) {
          // Any start result other than include means the tag wants its body buffered, so output
          // is redirected into a pushed body content until the pop below.
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_panel_0);
        }
        // The body is written at least once and repeated only while doAfterBody asks for
        // EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          // Child tag methods read out from the page context, so they write into the same pushed
          // buffer as this method's literal text.
          if (_jspx_meth_toolbar_0(_jspx_th_panel_0, _jspx_page_context))
            return true;
          // The advanced search block starts hidden with display none; preAdvanceQuery toggles it
          // on the client.
          out.write("\n\t\t\t<div id=\"advanceTable\" style=\"display: none; heigh: 150px; width: 100%\">\n\t\t\t<tr>\n\t\t\t\t<td colspan=\"6\">\n\t\t\t\t\t<div class=\"x-hr\"></div>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<table id=\"advanceSearch\" class=\"tag-form-table\" width=\"100%\" >\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
          if (_jspx_meth_form_1(_jspx_th_panel_0, _jspx_page_context))
            return true;
          // The search form is plain HTML built with the request context path; it holds no visible
          // fields, only the criteria carried as hidden inputs, and the pager and export functions
          // post it by its id searchForm.
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div>\n\t\t <div id=\"syslogGridFrm\" class=\"x-grid-wrap\">\n\t\t \t<form method=\"post\" autocomplete=\"off\" name=\"\" id=\"searchForm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/atic/system/viewSyslogLinkage.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
          // The cfNameHF hidden value comes from the same session attribute the script functions
          // use as their fallback.
          out.print( ((HttpServletRequest) _jspx_page_context.getRequest()).getSession().getAttribute("CFNMAE_S") );
          out.write("\">\n\t\t\t\t");
          // Each hidden field writes one search criterion from the current request back into
          // searchForm so paging and export repeat the last search.
          if (_jspx_meth_s_hidden_0(_jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_3(_jspx_th_panel_0, _jspx_page_context))
            return true;
          // This marker div names searchForm through its forform attribute, tying extra
          // client-side form content to that form.
          out.write("\n\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchForm\" appendwinbtn=\"true\"></div>\n\t\t\t</form>\n\t\t\t\n\t\t\t");
          // The grid sits inside syslogGridFrm, the wrapper whose height preAdvanceQuery adjusts.
          if (_jspx_meth_lego_grid_0(_jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\n\t\t\t");
          // The pager follows the grid so it renders below the rows and posts searchForm when the
          // page changes.
          if (_jspx_meth_lego_page_0(_jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\n\t\t</div>\n\t\t");
          // Called after each pass of the body; any result other than EVAL_BODY_AGAIN ends the
          // loop.
          int evalDoAfterBody = _jspx_th_panel_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer pushed for a buffered body; skipped for an included body because
        // nothing was pushed.
        if (_jspx_eval_panel_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The end tag runs even when the body was skipped, and SKIP_PAGE here also stops the rest of
      // the page.
      if (_jspx_th_panel_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_panel_title_refreshUrl_id.reuse(_jspx_th_panel_0);
      _jspx_th_panel_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_panel_0, _jsp_getInstanceManager(), _jspx_th_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar inside the panel: two export buttons in one div and the quick search form
   * floated right in a table cell.
   */
  private boolean _jspx_meth_toolbar_0(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    ToolBarTag _jspx_th_toolbar_0 = (ToolBarTag) _jspx_tagPool_toolbar.get(ToolBarTag.class);
    boolean _jspx_th_toolbar_0_reused = false;
    try {
      _jspx_th_toolbar_0.setPageContext(_jspx_page_context);
      // The parent is cast to Tag because the panel handler is passed as the general JspTag type.
      _jspx_th_toolbar_0.setParent((Tag) _jspx_th_panel_0);
      int _jspx_eval_toolbar_0 = _jspx_th_toolbar_0.doStartTag();
      if (_jspx_eval_toolbar_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_toolbar_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_toolbar_0);
        }
        do {
          out.write("\n\t\t\t\t\t<div>\n\t\t\t\t\t\t\t");
          // The export-selected button is rendered first, then export-all, so their order in the
          // toolbar follows this call order.
          if (_jspx_meth_button_0(_jspx_th_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_button_1(_jspx_th_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</div>\n\t\t\t\t\t<div style=\"float:right;\">\n\t\t\t\t\t\t<table width=\"100%\"  class=\"tag-form-table\" >\n\t\t\t\t\t\t<td width=\"100%\" align=\"right\">\n\t\t\t\t\t\t\t");
          // The quick search form is a child of the toolbar, not of the panel, so it renders
          // inside the toolbar's body.
          if (_jspx_meth_form_0(_jspx_th_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</div>\n\t\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_toolbar_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_toolbar_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_toolbar_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_toolbar.reuse(_jspx_th_toolbar_0);
      _jspx_th_toolbar_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_toolbar_0, _jsp_getInstanceManager(), _jspx_th_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Renders the export-selected button: needAuth names a permission key, the click runs
   * exportSelLog, and it starts disabled until btnShow enables it on row selection.
   */
  private boolean _jspx_meth_button_0(JspTag _jspx_th_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_button_0 = (ButtonTag) _jspx_tagPool_button_value_onclick_needAuth_id_iconCls_disabled_nobody.get(ButtonTag.class);
    boolean _jspx_th_button_0_reused = false;
    try {
      _jspx_th_button_0.setPageContext(_jspx_page_context);
      _jspx_th_button_0.setParent((Tag) _jspx_th_toolbar_0);
      _jspx_th_button_0.setNeedAuth("atic.sys.log.sysloglinkagelog.export");
      _jspx_th_button_0.setValue("%{getText('atic.public.button.export')}");
      _jspx_th_button_0.setOnclick("exportSelLog()");
      // The id exportLogBtn is the one btnShow looks up with LegoTag.setDisabled, so renaming it
      // requires changing the script too.
      _jspx_th_button_0.setId("exportLogBtn");
      _jspx_th_button_0.setIconCls("x-tbar-export");
      // Passed as the string "true"; the tag receives all attributes as strings.
      _jspx_th_button_0.setDisabled("true");
      int _jspx_eval_button_0 = _jspx_th_button_0.doStartTag();
      if (_jspx_th_button_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_value_onclick_needAuth_id_iconCls_disabled_nobody.reuse(_jspx_th_button_0);
      _jspx_th_button_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), _jspx_th_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the export-all button with the same permission key as export-selected but no disabled
   * attribute, so it is usable without any selection.
   */
  private boolean _jspx_meth_button_1(JspTag _jspx_th_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_button_1 = (ButtonTag) _jspx_tagPool_button_value_onclick_needAuth_id_iconCls_nobody.get(ButtonTag.class);
    boolean _jspx_th_button_1_reused = false;
    try {
      _jspx_th_button_1.setPageContext(_jspx_page_context);
      _jspx_th_button_1.setParent((Tag) _jspx_th_toolbar_0);
      _jspx_th_button_1.setNeedAuth("atic.sys.log.sysloglinkagelog.export");
      _jspx_th_button_1.setValue("%{getText('atic.public.button.export.all')}");
      // exportAllLog runs the size check first and only then calls exportData.
      _jspx_th_button_1.setOnclick("exportAllLog()");
      _jspx_th_button_1.setId("exportAllLogBtn");
      _jspx_th_button_1.setIconCls("x-tbar-export");
      int _jspx_eval_button_1 = _jspx_th_button_1.doStartTag();
      if (_jspx_th_button_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_value_onclick_needAuth_id_iconCls_nobody.reuse(_jspx_th_button_1);
      _jspx_th_button_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_button_1, _jsp_getInstanceManager(), _jspx_th_button_1_reused);
    }
    return false;
  }

  /**
   * Renders the quick search form searchSyslogLinkageLog; pressing Enter in it runs simpleQuery,
   * which validates and submits to the view action.
   */
  private boolean _jspx_meth_form_0(JspTag _jspx_th_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_form_0 = (FormTag) _jspx_tagPool_form_onEnter_id_action.get(FormTag.class);
    boolean _jspx_th_form_0_reused = false;
    try {
      _jspx_th_form_0.setPageContext(_jspx_page_context);
      _jspx_th_form_0.setParent((Tag) _jspx_th_toolbar_0);
      _jspx_th_form_0.setId("searchSyslogLinkageLog");
      _jspx_th_form_0.setOnEnter("simpleQuery()");
      // The pageSize value in the action is an expression evaluated by the form tag, so the
      // current page size is kept when the quick search is submitted.
      _jspx_th_form_0.setAction("/atic/system/viewSyslogLinkage.do?pageSize=%{pageSize}");
      int _jspx_eval_form_0 = _jspx_th_form_0.doStartTag();
      if (_jspx_eval_form_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_form_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_form_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t<table class=\"tag-form-table\" >\n\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t    <td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t");
          // The label is two lookups, the detail caption followed by a localised colon, rendered
          // in one cell.
          if (_jspx_meth_s_text_8(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_9(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t<td  class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t");
          // The only input of the quick search is the detail text field.
          if (_jspx_meth_lego_textfield_0(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_button_2(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t");
          // The advanced query button sits beside the search button inside the same form.
          if (_jspx_meth_button_3(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_form_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_form_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_form_onEnter_id_action.reuse(_jspx_th_form_0);
      _jspx_th_form_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_form_0, _jsp_getInstanceManager(), _jspx_th_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the detail caption for the quick search label, parented to the quick search form.
   */
  private boolean _jspx_meth_s_text_8(JspTag _jspx_th_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_8 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((Tag) _jspx_th_form_0);
      _jspx_th_s_text_8.setName("atic.system.devsyslog.detail");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the localised colon after the detail caption; the same key is reused after every
   * advanced form label.
   */
  private boolean _jspx_meth_s_text_9(JspTag _jspx_th_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_9 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((Tag) _jspx_th_form_0);
      _jspx_th_s_text_9.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Renders the quick search detail field bound to nfaAnomalyEntity.detail, limited to 31
   * characters and checked on the client by the regex below with the localised error text.
   */
  private boolean _jspx_meth_lego_textfield_0(JspTag _jspx_th_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_0 = (TextFieldTag) _jspx_tagPool_lego_textfield_value_regexText_regex_name_maxlength_nobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((Tag) _jspx_th_form_0);
      _jspx_th_lego_textfield_0.setName("nfaAnomalyEntity.detail");
      _jspx_th_lego_textfield_0.setValue("%{nfaAnomalyEntity.detail}");
      _jspx_th_lego_textfield_0.setMaxlength("31");
      // The pattern, case-insensitive, rejects a value that is only optional whitespace followed
      // by null, and otherwise allows only word characters and the listed punctuation; an empty
      // value matches because of the final star.
      _jspx_th_lego_textfield_0.setRegex("/^(?!\\s*null$)[\\w!@#$%^*+\\-=\\|}{\\]\\[:;?/.,]*$/i");
      _jspx_th_lego_textfield_0.setRegexText("%{getText('atic.system.devsyslog.error.prompt.white2')}");
      int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_th_lego_textfield_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_value_regexText_regex_name_maxlength_nobody.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * Renders the quick search button; unlike the other buttons its label is not set as an attribute
   * but supplied through a nested param.
   */
  private boolean _jspx_meth_button_2(JspTag _jspx_th_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_button_2 = (ButtonTag) _jspx_tagPool_button_onclick_id_iconCls.get(ButtonTag.class);
    boolean _jspx_th_button_2_reused = false;
    try {
      _jspx_th_button_2.setPageContext(_jspx_page_context);
      _jspx_th_button_2.setParent((Tag) _jspx_th_form_0);
      _jspx_th_button_2.setId("btn_simpleQuery_viewSyslogLinkage");
      _jspx_th_button_2.setOnclick("simpleQuery()");
      _jspx_th_button_2.setIconCls("x-tbar-search");
      int _jspx_eval_button_2 = _jspx_th_button_2.doStartTag();
      // This button has a body, so its start result decides whether the nested param runs at all.
      if (_jspx_eval_button_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_button_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_button_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          // The nested param passes the localised query label to the button under the name value.
          if (_jspx_meth_s_param_0(_jspx_th_button_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_button_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_button_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_button_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_onclick_id_iconCls.reuse(_jspx_th_button_2);
      _jspx_th_button_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_button_2, _jsp_getInstanceManager(), _jspx_th_button_2_reused);
    }
    return false;
  }

  /**
   * Renders an s:param named value whose content is the body text, here the localised query label,
   * parented to the quick search button.
   */
  private boolean _jspx_meth_s_param_0(JspTag _jspx_th_button_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_0 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((Tag) _jspx_th_button_2);
      _jspx_th_s_param_0.setName("value");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_eval_s_param_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_param_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          // The body is a single message lookup, so the param value is that text with surrounding
          // whitespace.
          if (_jspx_meth_s_text_10(_jspx_th_s_param_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_param_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Writes the localised query label into the param body for the quick search button.
   */
  private boolean _jspx_meth_s_text_10(JspTag _jspx_th_s_param_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_10 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((Tag) _jspx_th_s_param_0);
      _jspx_th_s_text_10.setName("atic.public.button.query");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Renders the advanced query toggle button advBtn with the down icon class; clicking it runs
   * preAdvanceQuery to show or hide the advanced block.
   */
  private boolean _jspx_meth_button_3(JspTag _jspx_th_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_button_3 = (ButtonTag) _jspx_tagPool_button_value_onclick_id_iconCls_nobody.get(ButtonTag.class);
    boolean _jspx_th_button_3_reused = false;
    try {
      _jspx_th_button_3.setPageContext(_jspx_page_context);
      _jspx_th_button_3.setParent((Tag) _jspx_th_form_0);
      _jspx_th_button_3.setValue("%{getText('atic.public.button.adv.query')}");
      _jspx_th_button_3.setOnclick("preAdvanceQuery()");
      _jspx_th_button_3.setId("advBtn");
      // preAdvanceQuery swaps this class with x-tbar-adSearchUp on the client, so the starting
      // class must match the hidden state of the advanced block.
      _jspx_th_button_3.setIconCls("x-tbar-adSearch");
      int _jspx_eval_button_3 = _jspx_th_button_3.doStartTag();
      if (_jspx_th_button_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_button_3);
      _jspx_th_button_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_button_3, _jsp_getInstanceManager(), _jspx_th_button_3_reused);
    }
    return false;
  }

  /**
   * Renders the advanced search form advanceSearchSyslogLinkage with start time, end time, device
   * IP and detail fields and a query button; Enter in the form runs advanceQuery.
   */
  private boolean _jspx_meth_form_1(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_form_1 = (FormTag) _jspx_tagPool_form_onEnter_id_action.get(FormTag.class);
    boolean _jspx_th_form_1_reused = false;
    try {
      _jspx_th_form_1.setPageContext(_jspx_page_context);
      _jspx_th_form_1.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_form_1.setId("advanceSearchSyslogLinkage");
      _jspx_th_form_1.setOnEnter("advanceQuery()");
      // Same action as the quick search, so both forms submit to the same view action and differ
      // only in which fields they send.
      _jspx_th_form_1.setAction("/atic/system/viewSyslogLinkage.do?pageSize=%{pageSize}");
      int _jspx_eval_form_1 = _jspx_th_form_1.doStartTag();
      if (_jspx_eval_form_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_form_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_form_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t<table width=\"100%\" >\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t<table class=\"tag-form-table\" >\n\t\t\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_11(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_12(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          // Start and end date fields sit in separate cells, each preceded by its label and colon.
          if (_jspx_meth_lego_datefield_0(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_13(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_14(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_datefield_1(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_15(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_16(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          // The device IP field uses the ipv6 tag, with its own localised messages for bad numbers
          // and blank input.
          if (_jspx_meth_lego_ipv6_0(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_17(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_18(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t<td  class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          // The advanced form repeats the detail field with the same name and rules as the quick
          // search field.
          if (_jspx_meth_lego_textfield_1(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td align=\"right\" colspan=\"3\"\n\t\t\t\t\t\t\t\t\t\tstyle=\"padding-bottom: 8px; padding-right: 20px; vertical-align: bottom;\">\n\t\t\t\t\t\t\t\t\t\t");
          // The query button is placed in a separate right-aligned row below the fields.
          if (_jspx_meth_button_4(_jspx_th_form_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_form_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_form_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_form_onEnter_id_action.reuse(_jspx_th_form_1);
      _jspx_th_form_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_form_1, _jsp_getInstanceManager(), _jspx_th_form_1_reused);
    }
    return false;
  }

  /**
   * Writes the start time caption for the first advanced form label.
   */
  private boolean _jspx_meth_s_text_11(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_11 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((Tag) _jspx_th_form_1);
      _jspx_th_s_text_11.setName("atic.system.devsyslog.startLogTime");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the start time caption.
   */
  private boolean _jspx_meth_s_text_12(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_12 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((Tag) _jspx_th_form_1);
      _jspx_th_s_text_12.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Renders the start time date field; its id startTime is what advanceQuery and vStartDate read,
   * and its value is filled from startTime of the current request.
   */
  private boolean _jspx_meth_lego_datefield_0(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    DateFieldTag _jspx_th_lego_datefield_0 = (DateFieldTag) _jspx_tagPool_lego_datefield_value_validator_name_id_hasTime_dateFormat.get(DateFieldTag.class);
    boolean _jspx_th_lego_datefield_0_reused = false;
    try {
      _jspx_th_lego_datefield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_datefield_0.setParent((Tag) _jspx_th_form_1);
      _jspx_th_lego_datefield_0.setId("startTime");
      // The validator is given by function name, so vStartDate must exist in the page script under
      // exactly that name.
      _jspx_th_lego_datefield_0.setValidator("vStartDate");
      _jspx_th_lego_datefield_0.setName("startTime");
      _jspx_th_lego_datefield_0.setValue("%{startTime}");
      // This format gives fixed-width text, which is what lets advanceQuery compare start and end
      // as strings and commonValidate require an exact round trip.
      _jspx_th_lego_datefield_0.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_lego_datefield_0.setHasTime("true");
      int _jspx_eval_lego_datefield_0 = _jspx_th_lego_datefield_0.doStartTag();
      if (_jspx_eval_lego_datefield_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_datefield_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_datefield_0);
        }
        // The body is whitespace only, so the loop exists solely to honour the tag's body
        // protocol.
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_datefield_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_datefield_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_datefield_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_datefield_value_validator_name_id_hasTime_dateFormat.reuse(_jspx_th_lego_datefield_0);
      _jspx_th_lego_datefield_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_datefield_0, _jsp_getInstanceManager(), _jspx_th_lego_datefield_0_reused);
    }
    return false;
  }

  /**
   * Writes the end time caption for the second advanced form label.
   */
  private boolean _jspx_meth_s_text_13(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_13 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((Tag) _jspx_th_form_1);
      _jspx_th_s_text_13.setName("atic.system.devsyslog.endLogTime");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the end time caption.
   */
  private boolean _jspx_meth_s_text_14(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_14 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((Tag) _jspx_th_form_1);
      _jspx_th_s_text_14.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Renders the end time date field; it mirrors the start field with id endTime and the vEndDate
   * validator and shares its pool.
   */
  private boolean _jspx_meth_lego_datefield_1(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    DateFieldTag _jspx_th_lego_datefield_1 = (DateFieldTag) _jspx_tagPool_lego_datefield_value_validator_name_id_hasTime_dateFormat.get(DateFieldTag.class);
    boolean _jspx_th_lego_datefield_1_reused = false;
    try {
      _jspx_th_lego_datefield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_datefield_1.setParent((Tag) _jspx_th_form_1);
      _jspx_th_lego_datefield_1.setId("endTime");
      _jspx_th_lego_datefield_1.setValidator("vEndDate");
      _jspx_th_lego_datefield_1.setName("endTime");
      _jspx_th_lego_datefield_1.setValue("%{endTime}");
      _jspx_th_lego_datefield_1.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_lego_datefield_1.setHasTime("true");
      int _jspx_eval_lego_datefield_1 = _jspx_th_lego_datefield_1.doStartTag();
      if (_jspx_eval_lego_datefield_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_datefield_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_datefield_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_datefield_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_datefield_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_datefield_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_datefield_value_validator_name_id_hasTime_dateFormat.reuse(_jspx_th_lego_datefield_1);
      _jspx_th_lego_datefield_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_datefield_1, _jsp_getInstanceManager(), _jspx_th_lego_datefield_1_reused);
    }
    return false;
  }

  /**
   * Writes the device IP caption for the third advanced form label.
   */
  private boolean _jspx_meth_s_text_15(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_15 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((Tag) _jspx_th_form_1);
      _jspx_th_s_text_15.setName("atic.system.devsyslog.devIp");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the device IP caption.
   */
  private boolean _jspx_meth_s_text_16(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_16 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((Tag) _jspx_th_form_1);
      _jspx_th_s_text_16.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Renders the device IP input devIp bound to nfaAnomalyEntity.devIp, with localised error texts
   * for an invalid number and a blank value.
   */
  private boolean _jspx_meth_lego_ipv6_0(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    Ipv6Tag _jspx_th_lego_ipv6_0 = (Ipv6Tag) _jspx_tagPool_lego_ipv6_numErrText_name_id_blankText_nobody.get(Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_0_reused = false;
    try {
      _jspx_th_lego_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_0.setParent((Tag) _jspx_th_form_1);
      _jspx_th_lego_ipv6_0.setId("devIp");
      _jspx_th_lego_ipv6_0.setName("nfaAnomalyEntity.devIp");
      // Both texts are expressions resolved by the tag, so the shown messages follow the message
      // keys rather than literal text.
      _jspx_th_lego_ipv6_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_lego_ipv6_0.setBlankText("%{getText('atic.bis.divert.ip.required')}");
      int _jspx_eval_lego_ipv6_0 = _jspx_th_lego_ipv6_0.doStartTag();
      if (_jspx_th_lego_ipv6_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipv6_numErrText_name_id_blankText_nobody.reuse(_jspx_th_lego_ipv6_0);
      _jspx_th_lego_ipv6_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_0, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Writes the detail caption for the fourth advanced form label.
   */
  private boolean _jspx_meth_s_text_17(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_17 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((Tag) _jspx_th_form_1);
      _jspx_th_s_text_17.setName("atic.system.devsyslog.detail");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the detail caption.
   */
  private boolean _jspx_meth_s_text_18(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_18 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((Tag) _jspx_th_form_1);
      _jspx_th_s_text_18.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Renders the advanced form detail field; it repeats the quick search field's name, 31 character
   * limit and regex, so a change to one set of rules does not reach the other.
   */
  private boolean _jspx_meth_lego_textfield_1(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_1 = (TextFieldTag) _jspx_tagPool_lego_textfield_value_regexText_regex_name_maxlength_nobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_1_reused = false;
    try {
      _jspx_th_lego_textfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_1.setParent((Tag) _jspx_th_form_1);
      _jspx_th_lego_textfield_1.setName("nfaAnomalyEntity.detail");
      _jspx_th_lego_textfield_1.setValue("%{nfaAnomalyEntity.detail}");
      _jspx_th_lego_textfield_1.setMaxlength("31");
      _jspx_th_lego_textfield_1.setRegex("/^(?!\\s*null$)[\\w!@#$%^*+\\-=\\|}{\\]\\[:;?/.,]*$/i");
      _jspx_th_lego_textfield_1.setRegexText("%{getText('atic.system.devsyslog.error.prompt.white2')}");
      int _jspx_eval_lego_textfield_1 = _jspx_th_lego_textfield_1.doStartTag();
      if (_jspx_th_lego_textfield_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_value_regexText_regex_name_maxlength_nobody.reuse(_jspx_th_lego_textfield_1);
      _jspx_th_lego_textfield_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_1, _jsp_getInstanceManager(), _jspx_th_lego_textfield_1_reused);
    }
    return false;
  }

  /**
   * Renders the advanced query button, whose click runs advanceQuery to check date order, fill
   * cfNameHF and submit the advanced form.
   */
  private boolean _jspx_meth_button_4(JspTag _jspx_th_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_button_4 = (ButtonTag) _jspx_tagPool_button_onclick_id.get(ButtonTag.class);
    boolean _jspx_th_button_4_reused = false;
    try {
      _jspx_th_button_4.setPageContext(_jspx_page_context);
      _jspx_th_button_4.setParent((Tag) _jspx_th_form_1);
      _jspx_th_button_4.setId("btn_seniorQuery_viewSyslogLinkage");
      _jspx_th_button_4.setOnclick("advanceQuery()");
      int _jspx_eval_button_4 = _jspx_th_button_4.doStartTag();
      if (_jspx_eval_button_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_button_4 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_button_4);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          // As with the quick search button, the label arrives through a nested param named value.
          if (_jspx_meth_s_param_1(_jspx_th_button_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_button_4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_button_4 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_button_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_onclick_id.reuse(_jspx_th_button_4);
      _jspx_th_button_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_button_4, _jsp_getInstanceManager(), _jspx_th_button_4_reused);
    }
    return false;
  }

  /**
   * Renders the param that carries the localised query label for the advanced query button.
   */
  private boolean _jspx_meth_s_param_1(JspTag _jspx_th_button_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_1 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    boolean _jspx_th_s_param_1_reused = false;
    try {
      _jspx_th_s_param_1.setPageContext(_jspx_page_context);
      _jspx_th_s_param_1.setParent((Tag) _jspx_th_button_4);
      _jspx_th_s_param_1.setName("value");
      int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
      if (_jspx_eval_s_param_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_param_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_19(_jspx_th_s_param_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_param_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_param_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_1);
      _jspx_th_s_param_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_param_1, _jsp_getInstanceManager(), _jspx_th_s_param_1_reused);
    }
    return false;
  }

  /**
   * Writes the localised query label into the advanced button's param body.
   */
  private boolean _jspx_meth_s_text_19(JspTag _jspx_th_s_param_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_19 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((Tag) _jspx_th_s_param_1);
      _jspx_th_s_text_19.setName("atic.public.button.query");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Writes a hidden startTime input into searchForm so the start time of the current search is
   * posted again by paging and export.
   */
  private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_s_hidden_0.setName("startTime");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden endTime input so the end time of the current search is carried into
   * searchForm.
   */
  private boolean _jspx_meth_s_hidden_1(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_1 = (HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_s_hidden_1.setName("endTime");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Writes a hidden nfaAnomalyEntity.devIp input so the device IP filter is carried into
   * searchForm.
   */
  private boolean _jspx_meth_s_hidden_2(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_2 = (HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_s_hidden_2.setName("nfaAnomalyEntity.devIp");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Writes a hidden nfaAnomalyEntity.detail input so the detail filter from either search form is
   * carried into searchForm.
   */
  private boolean _jspx_meth_s_hidden_3(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_3 = (HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_s_hidden_3.setName("nfaAnomalyEntity.detail");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Renders the syslogGrid grid over the syslogLinkage list with a checkbox column and four
   * columns: hidden id, time, device IP and detail.
   */
  private boolean _jspx_meth_lego_grid_0(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    GridTag _jspx_th_lego_grid_0 = (GridTag) _jspx_tagPool_lego_grid_width_status_selected_onselect_list_id_checkbox.get(GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_lego_grid_0.setId("syslogGrid");
      // The list name must match the one given to the pager so both work on the same result set.
      _jspx_th_lego_grid_0.setList("syslogLinkage");
      _jspx_th_lego_grid_0.setWidth("100%");
      _jspx_th_lego_grid_0.setStatus("st");
      // Selecting rows runs btnShow, which enables the export-selected button once at least one
      // row is checked.
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      _jspx_th_lego_grid_0.setOnselect("btnShow()");
      // Set to an empty string, so no row starts selected and the export-selected button keeps its
      // initial disabled state.
      _jspx_th_lego_grid_0.setSelected("");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_col_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_col_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_col_2(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_col_3(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_width_status_selected_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden id column; exportSelLog reads record[i].id from the selected rows, so this
   * column supplies the ids sent for export.
   */
  private boolean _jspx_meth_lego_col_0(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_col_0 = (ColumnTag) _jspx_tagPool_lego_col_name_hidden_nobody.get(ColumnTag.class);
    boolean _jspx_th_lego_col_0_reused = false;
    try {
      _jspx_th_lego_col_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_0.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_col_0.setName("id");
      _jspx_th_lego_col_0.setHidden("true");
      int _jspx_eval_lego_col_0 = _jspx_th_lego_col_0.doStartTag();
      if (_jspx_th_lego_col_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_col_name_hidden_nobody.reuse(_jspx_th_lego_col_0);
      _jspx_th_lego_col_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_0, _jsp_getInstanceManager(), _jspx_th_lego_col_0_reused);
    }
    return false;
  }

  /**
   * Renders the time column, showing aticTimeString while sorting on aticTime, and taking its
   * header from the log time message key.
   */
  private boolean _jspx_meth_lego_col_1(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_col_1 = (ColumnTag) _jspx_tagPool_lego_col_width_title_sortField_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_col_1_reused = false;
    try {
      _jspx_th_lego_col_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_1.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_col_1.setName("aticTimeString");
      _jspx_th_lego_col_1.setWidth("11%");
      // Sorting uses aticTime while the displayed field is aticTimeString, so the sort order
      // follows the stored time and not the formatted text.
      _jspx_th_lego_col_1.setSortField("aticTime");
      // The tooltip is blank when the row's time text is the placeholder "--", and the time text
      // otherwise.
      _jspx_th_lego_col_1.setTitle("%{aticTimeString=='--'?'':aticTimeString}");
      _jspx_th_lego_col_1.setHead("%{getText(\"atic.system.devsyslog.logTime\")}");
      int _jspx_eval_lego_col_1 = _jspx_th_lego_col_1.doStartTag();
      if (_jspx_eval_lego_col_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_col_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_col_1);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_lego_col_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_col_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_col_width_title_sortField_name_head.reuse(_jspx_th_lego_col_1);
      _jspx_th_lego_col_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_1, _jsp_getInstanceManager(), _jspx_th_lego_col_1_reused);
    }
    return false;
  }

  /**
   * Writes the row's aticTimeString as the cell content of the time column.
   */
  private boolean _jspx_meth_s_property_0(JspTag _jspx_th_lego_col_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((Tag) _jspx_th_lego_col_1);
      _jspx_th_s_property_0.setValue("aticTimeString");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Renders the device IP column with devIp as name, sort field and tooltip, 10 percent wide.
   */
  private boolean _jspx_meth_lego_col_2(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_col_2 = (ColumnTag) _jspx_tagPool_lego_col_width_title_sortField_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_col_2_reused = false;
    try {
      _jspx_th_lego_col_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_2.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_col_2.setName("devIp");
      _jspx_th_lego_col_2.setSortField("devIp");
      _jspx_th_lego_col_2.setHead("%{getText('atic.system.devsyslog.devIp')}");
      _jspx_th_lego_col_2.setWidth("10%");
      _jspx_th_lego_col_2.setTitle("%{devIp}");
      int _jspx_eval_lego_col_2 = _jspx_th_lego_col_2.doStartTag();
      if (_jspx_eval_lego_col_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_col_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_col_2);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_lego_col_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_col_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_col_width_title_sortField_name_head.reuse(_jspx_th_lego_col_2);
      _jspx_th_lego_col_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_2, _jsp_getInstanceManager(), _jspx_th_lego_col_2_reused);
    }
    return false;
  }

  /**
   * Writes the row's devIp as the cell content of the device IP column.
   */
  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_lego_col_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((Tag) _jspx_th_lego_col_2);
      _jspx_th_s_property_1.setValue("devIp");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Renders the detail column, with no width or sort field, whose cell is a link that opens the
   * entry's detail window.
   */
  private boolean _jspx_meth_lego_col_3(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_col_3 = (ColumnTag) _jspx_tagPool_lego_col_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_col_3_reused = false;
    try {
      _jspx_th_lego_col_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_3.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_col_3.setName("detail");
      _jspx_th_lego_col_3.setTitle("%{detail}");
      _jspx_th_lego_col_3.setHead("%{getText(\"atic.system.devsyslog.detail\")}");
      int _jspx_eval_lego_col_3 = _jspx_th_lego_col_3.doStartTag();
      if (_jspx_eval_lego_col_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_col_3 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_col_3);
        }
        do {
          // The link calls viewSyslogDetail with the row id inside single quotes, so the detail
          // window is opened for that row's id.
          out.write("\n\t\t\t\t    <a href=\"javascript:viewSyslogDetail('");
          if (_jspx_meth_s_property_2(_jspx_th_lego_col_3, _jspx_page_context))
            return true;
          out.write("')\"> \n\t\t\t\t        ");
          if (_jspx_meth_s_property_3(_jspx_th_lego_col_3, _jspx_page_context))
            return true;
          out.write(" </a>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_col_3 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_col_title_name_head.reuse(_jspx_th_lego_col_3);
      _jspx_th_lego_col_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_3, _jsp_getInstanceManager(), _jspx_th_lego_col_3_reused);
    }
    return false;
  }

  /**
   * Writes the row id into the link's script argument.
   */
  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_lego_col_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((Tag) _jspx_th_lego_col_3);
      _jspx_th_s_property_2.setValue("id");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Writes the row's detail text as the visible link text.
   */
  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_lego_col_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((Tag) _jspx_th_lego_col_3);
      _jspx_th_s_property_3.setValue("%{detail}");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Renders the pager for the syslogLinkage list; start, pageSize and total name the values it
   * reads, and changing pages posts searchForm by the post method.
   */
  private boolean _jspx_meth_lego_page_0(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    PageTag _jspx_th_lego_page_0 = (PageTag) _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border.get(PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_lego_page_0.setId("page");
      _jspx_th_lego_page_0.setBorder("false");
      _jspx_th_lego_page_0.setList("syslogLinkage");
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setMethod("post");
      // Posting searchForm is what re-applies the hidden criteria, so paging keeps the current
      // filters.
      _jspx_th_lego_page_0.setPostForm("searchForm");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_eval_lego_page_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_page_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_page_0);
        }
        // The body is whitespace only; the loop follows the tag's body protocol without adding
        // content.
        do {
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_page_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_page_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }
}
