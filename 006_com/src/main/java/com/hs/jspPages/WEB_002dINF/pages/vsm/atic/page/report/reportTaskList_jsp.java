/*
 * Renders the report-task list page as HTML: a head section, an inline script, and one panel. The
 * panel holds a toolbar with action buttons and a filter form, a hidden search form, a checkbox
 * grid of tasks and a paging bar. _jspService writes the markup in order and hands each custom tag
 * to a private helper. Each helper takes a handler from a pool kept per attribute set, sets the
 * handler's parent and attributes, runs its start, body and end steps, and then returns it to the
 * pool. A helper returns true when a tag's doEndTag answers SKIP_PAGE, and every caller returns at
 * once on true, so the rest of the page is dropped. The pools are built in _jspInit and released
 * in _jspDestroy, and the emitted script posts the buttons' actions back to report actions in the
 * browser.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.report;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * The container drives this servlet through the HttpJspBase contract. It calls _jspInit once
 * before the first request, _jspService once per request on any thread, and _jspDestroy on unload.
 * Request state lives only in locals of _jspService and the helpers, while the tag pools and lazy
 * factories are shared by all threads.
 */
public final class reportTaskList_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * The one JspFactory is shared by every request. It hands out and takes back the PageContext
   * and, through the application context, the EL expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Static map that JspSourceDependent exposes through getDependants. It maps each included
   * resource path to the value the container checks when it decides whether this page is out of
   * date.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The capacity of 1 fits the single include recorded below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The only recorded dependency is the shared header include, so a change to that file is
    // tracked together with this page.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * There is one pool per tag class and exact attribute combination. A pooled handler is reused
   * only where the same setters are called again, so it never carries an attribute that the next
   * use does not overwrite. Every pool is null until _jspInit runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_title_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolBar_id_border;
  /**
   * The add button sets no disabled attribute, so it gets its own pool. The delete, start and stop
   * buttons share the pool on the next line because all three set disabled.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_disabled_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_onEnter_name_id_action;
  /**
   * Both filter combo boxes set the same eleven attributes, so one pool serves the schedule combo
   * and the state combo.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combo_cssClass_cssStyle_id_combName_combValue_displayField_name_readonly_simpleData_valueField_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_text_maxlength_name_regex_regexText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_iconCls_id_onclick_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_checkbox_id_list_onselect_sortForm_width;
  /**
   * ColumnTag handlers are split over four pools: hidden+name, head+name+title+width,
   * head+name+width, and head+name+needAuth+width. Each grid column draws from the pool that
   * matches the attributes it sets.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_hidden_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_head_name_title_width;
  /**
   * The s:if and s:elseif handlers have separate pools because they are different classes, even
   * though both set only test.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_head_name_width;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_head_name_needAuth_width;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_border_id_list_method_pageSize_postForm_start_total;

  /**
   * Both factories are created lazily under double-checked locking. The fields are volatile so a
   * thread that sees a non-null value also sees a fully built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static dependency map itself, so callers share the one instance built in the
   * static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily fetches the EL ExpressionFactory of this web application. The first null check skips
   * the lock on later calls, and the second check inside the lock stops two racing threads from
   * both assigning it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JspApplicationContext of this servlet's ServletContext, so
          // every page in the same application gets the same one.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the InstanceManager with the same double-checked pattern. Every finally block
   * calls this method, so the first tag release on any thread may be the call that creates it.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The manager is looked up from this servlet's config. releaseTag uses it to destroy
          // handlers that are not put back into a pool.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates every tag pool from the servlet config. The container runs this once before
   * _jspService, and every helper relies on it because the pool fields stay null until then.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolBar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_disabled_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_onEnter_name_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combo_cssClass_cssStyle_id_combName_combValue_displayField_name_readonly_simpleData_valueField_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_text_maxlength_name_regex_regexText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_iconCls_id_onclick_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_checkbox_id_list_onselect_sortForm_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_head_name_title_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_head_name_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_head_name_needAuth_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_page_border_id_list_method_pageSize_postForm_start_total = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool when the servlet is unloaded, so the handlers they hold are freed. The
   * list matches the one in _jspInit, and a pool added there must also be released here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_lego_panel_title_id.release();
    _jspx_tagPool_lego_toolBar_id_border.release();
    _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_value.release();
    _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_disabled_value.release();
    _jspx_tagPool_lego_form_onEnter_name_id_action.release();
    _jspx_tagPool_lego_combo_cssClass_cssStyle_id_combName_combValue_displayField_name_readonly_simpleData_valueField_value.release();
    _jspx_tagPool_lego_text_maxlength_name_regex_regexText.release();
    _jspx_tagPool_lego_button_iconCls_id_onclick_value.release();
    _jspx_tagPool_s_hidden_name.release();
    _jspx_tagPool_lego_grid_checkbox_id_list_onselect_sortForm_width.release();
    _jspx_tagPool_lego_column_hidden_name.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_column_head_name_title_width.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_lego_column_head_name_width.release();
    _jspx_tagPool_lego_column_head_name_needAuth_width.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_lego_page_border_id_list_method_pageSize_postForm_start_total.release();
  }

  /**
   * Builds the whole response for one request. It writes the head and script first, then the panel
   * with its toolbar, hidden search form, grid and paging bar. A true result from any helper means
   * a tag asked to skip the page, and the method returns at once. The finally block still hands
   * the page context back to the factory.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before the page context and its writer exist, so
      // every character written later is encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error page URL and no session binding, an 8192-character buffer, and
      // auto-flush on. Output reaches the client only when the buffer fills or the page ends,
      // which lets the catch block clear it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      // _jspx_out keeps the page's top-level writer. Later, out may point at a pushed BodyContent,
      // and the catch block needs the real response writer back.
      _jspx_out = out;
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n");
      // From here until the panel tag, template text and tag output go straight to the top-level
      // writer because no body has been pushed yet.
      out.write("<html>\n\t<head>\n\t\t");
      // Writes the lego:head tag inside the head element. On true the tag asked for SKIP_PAGE, so
      // the rest of the page is dropped.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t<script type=\"text/javascript\">\n");
      // The s:text helpers below print localized messages between single quotes, which turns each
      // one into a JavaScript string constant. The functions further down use these constants as
      // dialog titles and messages.
      out.write("    var TIP_INFO = '");
      // Each s:text helper writes straight into the current writer. The quote and semicolon around
      // it come from the next out.write, and that order is what builds a valid assignment.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n    var DEL = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n    var CONFIRM = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n    var CONFIRM_DEL = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n    var ADD_TASK = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\n   \tvar TASK_RESULT = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n   \tvar EDIT_TASK = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\n   \tvar CONFIRM_CHANGE_STATE = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\n   \tvar CONFIRM_CHANGE_STATE_TORUN = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("\tvar CONFIRM_CHANGE_STATE_TOAPPEND = '");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("\tvar changeState_fail = '");
      // changeState_fail holds the text shown when a batch state change answers "error" or the
      // request itself fails.
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("\t\n");
      // simpleQuery reads queryForm.cfNameHF. If that field is empty, it fills it with the session
      // value printed next. It then runs LegoTag.validFormResult and returns early when that call
      // gives a truthy result, and otherwise submits queryForm.
      out.write("\tfunction simpleQuery(){\n\t\tvar form = document.getElementById(\"queryForm\");\n\t\tvar cfNameHF = form.cfNameHF;\n\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t{\n\t\t\tdocument.getElementById(\"queryForm\").cfNameHF.value = \"");
      // request.getSession() creates a session when none exists. JspWriter.print(Object) writes
      // String.valueOf of the attribute, so a missing CFNMAE_S attribute puts the literal text
      // null into the script.
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      out.write("\";\n\t\t}\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\tif (validInfo) \n\t\t{\n\t   \t\t return;\n\t\t}\n");
      // btnShow runs on every grid selection change. It counts the selected rows with state 1
      // (bStop) and state 0 (bStart). Delete is enabled when at least one row is selected. Start
      // is enabled only when all selected rows have state 0, and stop only when all have state 1.
      // Example: three rows with states 0, 0, 1 give bStart=2 and bStop=1, so delete is enabled
      // while start and stop stay disabled.
      out.write("\t\tdocument.getElementById(\"queryForm\").submit();\n\t}\n\t\n\tfunction btnShow(){\n\t\tvar grid = LegoTag.getGridSelectedData(\"tempTasksGrid\");\n\t\tvar bStop = 0;\n\t\tvar bStart = 0;\n\t\tfor (var i = 0; grid[i]; i++) {\n\t\t    if (grid[i].state == 1) {\n\t\t        ++bStop;\n\t\t    }\n\t\t    if (grid[i].state == 0) {\n\t\t        ++bStart;\n\t\t    }\n\t\t} \n\t\tLegoTag.setDisableds(['btnDel'],!grid.length);\n\t\tLegoTag.setDisableds([\"taskStart\"], bStart != grid.length || grid.length == 0  );\n\t\tLegoTag.setDisableds([\"taskStop\"], bStop != grid.length || grid.length == 0  );\n\t}\n");
      // addReportTask opens the add-task action in a framed window named addReportTaskFrame, 600
      // high and 650 wide. Its title comes from ADD_TASK.
      out.write("\tfunction addReportTask() {\n\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/report/addReportTaskInit.do\", \"addReportTaskFrame\", \"title=\"+ADD_TASK+\",height=600, width=650\", false);\n\t}\n");
      // delReportTask collects the taskId of every selected grid row once the warning dialog
      // returns yes. It posts them together as batchTaskId to deleteAllReportTask.do. A success
      // passes the response text to onDeleteRow, and a failure only hides the wait box.
      out.write("\tfunction delReportTask() {\n\t\tvar record = LegoTag.getGridSelectedData(\"tempTasksGrid\");\n\t\tLegoTag.Msg.warning([CONFIRM_DEL,\"\",\"\"], function(btn) {\n\t\t\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\t\tvar deleteIds = new Array();\n");
      out.write("\t\t\t\t\t\tfor ( var i = 0; i < record.length; i++) {\n\t\t\t\t\t\t\tdeleteIds.push(record[i].taskId);\n\t\t\t\t\t\t}\n\t\t\t\t\t\tLegoTag.Msg.wait();\n\t\t\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/atic/report/deleteAllReportTask.do',\n\t\t\t\t\t\t\tmethod : 'post',\n\t\t\t\t\t\t\tparams : {\n\t\t\t\t\t\t\t\tbatchTaskId : deleteIds\n\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\t\t\t\tonDeleteRow(response.responseText);\n\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\tfailure : function(action) { \n\t\t\t\t\t\t\t \tLegoTag.Msg.hide();\t\t\t\t\t\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t});\n\t\t\t\t\t}\n\t\t\t\t})\n\t}\n");
      // showLog opens the task-result action for one taskId in a 500 by 600 framed window. The
      // title is TASK_RESULT, two dashes, and the task name.
      out.write("    function showLog(taskId,taskName)\n    { \n        LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/report/showTaskResult.do?taskId=\"+taskId,\"viewTaskResult\",\"title=\"+TASK_RESULT+\"--\"+taskName+\",height=500,width=600\",false);\n    } \n");
      // editTimeTask reuses the frame name addReportTaskFrame with the edit action and the
      // EDIT_TASK title. Add and edit therefore open the same named window.
      out.write("\tfunction editTimeTask(taskId)\n    {\n        LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/report/editReportTaskInit.do?taskId=\"+taskId, \"addReportTaskFrame\", \"title=\"+EDIT_TASK+\",height=600, width=650\", false);\n    }\n");
      // deleteRow backs the per-row delete icon. Whatever the state, it asks for confirmation and,
      // on yes, posts the single taskId through operateFun to deleteReportTask.do.
      out.write("\tfunction deleteRow(taskId,state) {\n\t\tif (state == 1)\n        {\n");
      out.write("\t\t\tLegoTag.Msg.warning([CONFIRM_DEL,\"\",\"\"], function(btn) {\n                if (btn == 'yes') {\n                    operateFun(WEB_ROOT_ABS_PATH + '/atic/report/deleteReportTask.do', taskId);\n                }\n\t        });\n        }\n        else \n        {\n        \tLegoTag.Msg.warning([CONFIRM_DEL,\"\",\"\"], function(btn) {\n                   if (btn == 'yes') {\n                       operateFun(WEB_ROOT_ABS_PATH + '/atic/report/deleteReportTask.do', taskId);\n                   }\n            });\n        }\n");
      out.write("\t}\n");
      // batchChangeState takes the state from the start button ('0') or the stop button ('1'). It
      // picks the prompt and the action URL to match, and posts every selected row's id and name
      // with that state.
      out.write("\tfunction batchChangeState(state){\n");
      out.write("\t\t   var tipMsg;\n");
      out.write("\t\t   var reportUrl;\n");
      // State 0 selects the "to run" prompt and batchStartState.do. Any other value, here only '1'
      // from the stop button, selects the "to append" prompt and batchChangeTaskState.do.
      out.write("\t\t   if(state == 0)\n");
      out.write("\t\t   {\n");
      out.write("\t\t   \t\ttipMsg = CONFIRM_CHANGE_STATE_TORUN;\n");
      out.write("\t\t   \t\treportUrl = WEB_ROOT_ABS_PATH +'/atic/report/batchStartState.do'\n");
      out.write("\t\t   }\n");
      out.write("\t\t   else \n");
      out.write("\t\t   {\n");
      out.write("\t\t   \t\ttipMsg = CONFIRM_CHANGE_STATE_TOAPPEND;\n");
      out.write("\t\t   \t\treportUrl = WEB_ROOT_ABS_PATH +'/atic/report/batchChangeTaskState.do'\n");
      out.write("\t\t   }\n");
      // Nothing is sent until the confirm dialog returns yes, and the wait box appears only after
      // that.
      out.write("           LegoTag.Msg.confirm(CONFIRM, tipMsg, function(btn) {\n");
      out.write("\t\t\tif (btn == 'yes') {\n");
      out.write("\t\t\t\tLegoTag.Msg.wait();\n");
      // The selection is read inside the callback, so it reflects the grid at the moment the user
      // confirms and not when the button was clicked.
      out.write("\t\t\t\tvar record = LegoTag.getGridSelectedData(\"tempTasksGrid\");\n");
      out.write("\t\t\t\tvar startIds = new Array();\n");
      out.write("\t\t\t\tvar taskNames = new Array();\n");
      out.write("\t\t\t\tfor (var i = 0; i < record.length; i++) {\n");
      out.write("\t\t\t\t\tstartIds.push(record[i].taskId);\n");
      out.write("\t\t\t\t\ttaskNames.push(record[i].taskName);\n");
      out.write("\t\t\t\t}\n");
      // This request uses Ext.Ajax directly, not the LegoTag.Ajax wrapper that the other functions
      // use. It posts batchTaskId and batchTaskName as parallel arrays plus taskState.
      out.write("\t\t\t\tExt.Ajax.request({\n");
      out.write("\t\t\t\t\turl : reportUrl,\n");
      out.write("\t\t\t\t\tmethod : 'post',\n");
      // The timeout is 180000 milliseconds, so the browser waits up to three minutes for a batch
      // to finish before it calls failure.
      out.write("\t\t\t\t\ttimeout:180000,\n");
      out.write("\t\t\t\t\tparams : {\n");
      out.write("\t\t\t\t\t\tbatchTaskId : startIds,\n");
      out.write("\t\t\t\t\t\tbatchTaskName : taskNames,\n");
      out.write("\t\t\t\t\t\ttaskState : state\n");
      out.write("\t\t\t\t\t},\n");
      out.write("\t\t\t\t\tsuccess : function(response, options) {\n");
      out.write("\t\t\t\t\t\t LegoTag.Msg.hide();\n");
      out.write("\t\t\t\t\t     var info = response.responseText;\n");
      // The response text decides the outcome. "success" only reloads the list, "error" shows the
      // generic failure text, and any other text is shown as is. All three paths reload
      // parent.parent.funcFrm with listReportTask.do.
      out.write("\t\t\t\t\t     if (info == \"success\") \n");
      out.write("\t\t\t\t\t     {\n");
      out.write("\t\t\t\t\t         parent.parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/report/listReportTask.do\";\n");
      out.write("\t\t\t\t\t     }\n");
      out.write("\t\t\t\t\t     else if(info == \"error\")\n");
      out.write("\t\t\t\t\t     {\n");
      out.write("\t\t\t\t\t     \tLegoTag.MessageBox.alert(TIP_INFO,changeState_fail);\n");
      out.write("\t\t\t\t\t      \tparent.parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/report/listReportTask.do\";\n");
      out.write("\t\t\t\t\t     }\n");
      out.write("\t\t\t\t\t     else\n");
      out.write("\t\t\t\t\t     {\n");
      out.write("\t\t\t\t\t         LegoTag.MessageBox.alert(TIP_INFO,info);\n");
      out.write("\t\t\t\t\t      \t parent.parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/report/listReportTask.do\";\n");
      out.write("\t\t\t\t\t     }\n");
      out.write("\t\t\t\t\t},\n");
      // On a transport failure or timeout, the handler hides the wait box, shows the generic
      // failure text and reloads the list frame.
      out.write("\t\t\t\t\tfailure : function() {\n");
      out.write("\t\t\t\t\t\tLegoTag.Msg.hide();\n");
      out.write("\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO,changeState_fail);\n");
      out.write("\t\t\t\t\t\tparent.parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/report/listReportTask.do\";\n");
      out.write("\t\t\t\t\t}\n");
      out.write("\t\t\t\t});\n");
      out.write("\t\t\t}\n");
      out.write("         });\n");
      out.write("\t}\n");
      out.write("\t\n");
      // operateFun posts one value as taskId to the given URL. Only success is handled, by passing
      // the response text to onDeleteRow.
      out.write("\tfunction operateFun(paramUrl, paramValue) {\n");
      out.write("\t\tLegoTag.Ajax.request({\n");
      out.write("            url : paramUrl,\n");
      out.write("            method : 'post',\n");
      out.write("            params : {\n");
      out.write("                taskId : paramValue\n");
      out.write("            },\n");
      out.write("            success : function(response, options) {\n");
      out.write("                onDeleteRow(response.responseText);\n");
      out.write("            }\n");
      out.write("        });\n");
      out.write("\t}\n");
      // onDeleteRow hides the wait box. It shows the response text as an alert unless it is
      // exactly "success", then reloads this window with the list action, so the page is rebuilt
      // after every delete attempt that gets a response.
      out.write("\tfunction onDeleteRow(responseText)\n");
      out.write("\t{\n");
      out.write("\t\tLegoTag.Msg.hide();\n");
      out.write("\t\tresult = responseText;\n");
      out.write("\t\tif (result!=\"success\")\n");
      out.write("\t\t{\n");
      out.write("\t\t\tLegoTag.MessageBox.alert(TIP_INFO,result);\n");
      out.write("\t\t}\n");
      // The reload runs after the alert call on both paths, so the list refreshes whether or not
      // the server reported success.
      out.write("\t\twindow.location = WEB_ROOT_ABS_PATH + \"/atic/report/listReportTask.do\";\n");
      out.write("\t}\n");
      out.write("\t</script>\n");
      out.write("\t</head>\n");
      out.write("\t<body id=\"body1\">\n");
      out.write("\t\t");
      //  lego:panel
      com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_title_id.get(com.hs.lego.ui.tag.PanelTag.class);
      // The flag becomes true only after the handler goes back to its pool. The finally block
      // reads it to choose between keeping the handler pooled and releasing it.
      boolean _jspx_th_lego_panel_0_reused = false;
      try {
        _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
        // The panel is the outermost custom tag on the page, so it has no parent. Every tag inside
        // it is given the panel, or a tag nested in the panel, as parent.
        _jspx_th_lego_panel_0.setParent(null);
        _jspx_th_lego_panel_0.setId("p1");
        // The title is a Struts %{...} expression, so the lego tag gets a localized lookup of the
        // task-list title and not fixed text.
        _jspx_th_lego_panel_0.setTitle("%{getText('atic.report.task.taskList')}");
        // The start result decides the body handling: SKIP_BODY drops it, EVAL_BODY_INCLUDE writes
        // it straight through, and any other value buffers it.
        int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
        // For a buffered body, pushBody swaps out for a new BodyContent. The tag receives it
        // through setBodyContent and doInitBody before the body runs.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_lego_panel_0.doInitBody();
          }
          // The body is written once and then repeated only while doAfterBody returns
          // EVAL_BODY_AGAIN. The panel decides how many passes there are.
          do {
            out.write("\n\t\t\t");
            // The toolbar helper reads the current writer from the page context, so while the
            // panel body is buffered its output lands in the panel's BodyContent.
            if (_jspx_meth_lego_toolbar_0(_jspx_th_lego_panel_0, _jspx_page_context))
              return;
            // searchFrm posts to the list action under the request's context path. Its onsubmit
            // returns the result of LegoTag.validationForm, so a false result stops the browser
            // from submitting.
            out.write("\n\t\t\t<form method=\"post\" autocomplete=\"off\" name=\"searchFrm\" id=\"searchFrm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/atic/report/listReportTask.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
            // The same session attribute that simpleQuery uses fills cfNameHF here. A missing
            // attribute likewise prints as the text null.
            out.print( request.getSession().getAttribute("CFNMAE_S") );
            out.write("\">\n\t\t\t\t");
            //  s:hidden
            org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
            boolean _jspx_th_s_hidden_0_reused = false;
            try {
              _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
              // The hidden tag's parent is the panel because the search form is plain HTML and not
              // a custom tag.
              _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
              // The name is the only attribute set, which matches the hidden+name pool this
              // handler came from.
              _jspx_th_s_hidden_0.setName("taskScheduleForm.schedule");
              _jspx_th_s_hidden_0.doStartTag();
              // A SKIP_PAGE answer returns from _jspService before the handler goes back to the
              // pool. The finally block then releases it because the reused flag is still false.
              if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              // The handler is returned to its pool only after a normal end. From then on the
              // finally block must not destroy it, which is why the flag is set next.
              _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_0);
              _jspx_th_s_hidden_0_reused = true;
            } finally {
              // On every exit path, including exceptions, releaseTag either leaves the pooled
              // handler alone or releases it through the instance manager, depending on the flag.
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
            }
            out.write("\n\t\t\t\t");
            //  s:hidden
            org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
            boolean _jspx_th_s_hidden_1_reused = false;
            try {
              _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
              _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
              // This hidden field is named taskStateForm.state, the combName of the state combo.
              _jspx_th_s_hidden_1.setName("taskStateForm.state");
              _jspx_th_s_hidden_1.doStartTag();
              if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_1);
              _jspx_th_s_hidden_1_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
            }
            out.write("\n\t\t\t\t");
            //  s:hidden
            org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
            boolean _jspx_th_s_hidden_2_reused = false;
            try {
              _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
              _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
              // This hidden field carries queryReportTaskName, the same name the task-name text
              // field uses, so searchFrm holds a field for that filter too.
              _jspx_th_s_hidden_2.setName("queryReportTaskName");
              _jspx_th_s_hidden_2.doStartTag();
              if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_2);
              _jspx_th_s_hidden_2_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
            }
            // This hidden div names searchFrm in its forform attribute and sets appendwinbtn. It
            // is plain markup, read only by the page's client scripts.
            out.write("\n\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchFrm\" appendwinbtn=\"true\"></div>\n");
            out.write("\t\t\t</form>\n");
            out.write("\t\t\t");
            // The grid comes after the search form inside the panel body. Its helper gets the
            // panel as parent.
            if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0, _jspx_page_context))
              return;
            out.write("\n");
            out.write("\t\t\t");
            // The paging bar comes last in the panel body. It refers to the grid's list and to
            // searchFrm.
            if (_jspx_meth_lego_page_0(_jspx_th_lego_panel_0, _jspx_page_context))
              return;
            out.write("\n");
            out.write("\t\t\t\n");
            out.write("\t\t");
            // Asks the panel whether to run its body again. Any answer other than EVAL_BODY_AGAIN
            // ends the loop.
            int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // A pushed body must be popped before doEndTag so that out points back at the enclosing
          // writer. Without the pop, the closing body and html tags would be written into the
          // panel's buffer.
          if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        // After the body, the panel can still ask to skip the rest of the page. Here that would
        // drop the closing body and html tags.
        if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // Same pool handoff as for the hidden tags: the handler is returned first and the flag
        // marks it as no longer owned here.
        _jspx_tagPool_lego_panel_title_id.reuse(_jspx_th_lego_panel_0);
        _jspx_th_lego_panel_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
      }
      out.write("\n");
      out.write("\t</body>\n");
      out.write("</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag ended the page on purpose. It is swallowed and the finally
      // block still releases the page context.
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed BodyContent if the error happened inside a tag body, so
        // it is reset to the top-level writer before any flush or clear.
        out = _jspx_out;
        // A buffer size of 0 means unbuffered output, where there is nothing to clear or flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the buffered part can no longer be discarded, so it
            // is flushed. Otherwise the partial page is cleared so the error output can replace
            // it.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException forwards to the error handling of the page context. If
        // getPageContext itself failed, the Throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // The page context is always handed back to the factory, also after a return caused by
      // SKIP_PAGE or an exception.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the lego:head tag and returns true only when it asks for SKIP_PAGE. The tag has no
   * body, so it runs just doStartTag and doEndTag.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // The head tag sits outside every custom tag, so its parent is null.
      _jspx_th_lego_head_0.setParent(null);
      // extend is set to "all". What that value loads is decided inside the unshown head tag.
      _jspx_th_lego_head_0.setExtend("all");
      _jspx_th_lego_head_0.doStartTag();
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
   * Prints the localized message for the window-title info key. The script uses it as TIP_INFO,
   * the title of its alerts.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // Struts' text tag looks the key up in the resource bundles visible to the current action.
      // If the key is missing, it prints the key itself.
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      _jspx_th_s_text_0.doStartTag();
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
   * Prints the delete button label used as DEL in the script. The same key also titles the per-row
   * delete icon.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      // The parent is null because this s:text sits inside the script block and not inside a
      // custom tag.
      _jspx_th_s_text_1.setName("atic.public.button.del");
      _jspx_th_s_text_1.doStartTag();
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
   * Prints the confirm window title, used as CONFIRM in the batch state dialog.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.public.window.title.confirm");
      _jspx_th_s_text_2.doStartTag();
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
   * Prints the delete confirmation text, used as CONFIRM_DEL by both the batch delete and the
   * per-row delete.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.report.task.window.content.del.confirm");
      _jspx_th_s_text_3.doStartTag();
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
   * Prints the add-task window title, used as ADD_TASK by addReportTask.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.report.task.addTask");
      _jspx_th_s_text_4.doStartTag();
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
   * Prints the task-result title. showLog joins it with the task name as TASK_RESULT.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.report.task.taskResult");
      _jspx_th_s_text_5.doStartTag();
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

  /**
   * Prints the edit-task window title, used as EDIT_TASK by editTimeTask.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.report.task.editTask");
      _jspx_th_s_text_6.doStartTag();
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
   * Prints the text that becomes CONFIRM_CHANGE_STATE.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.report.task.confirmChangeState");
      _jspx_th_s_text_7.doStartTag();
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
   * Prints the prompt used when the start button sends state 0 (CONFIRM_CHANGE_STATE_TORUN).
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.report.task.tipChangeToRun");
      _jspx_th_s_text_8.doStartTag();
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
   * Prints the prompt used for any other state, which is the stop button's state 1
   * (CONFIRM_CHANGE_STATE_TOAPPEND).
   */
  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.report.task.tipChangeToAppend");
      _jspx_th_s_text_9.doStartTag();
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
   * Prints the failure text shown when a batch state change answers "error" or the request fails.
   */
  private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.reportTask.changeState.fail.unknow");
      _jspx_th_s_text_10.doStartTag();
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
   * Renders the toolbar inside the panel. Its body holds a left div with the four action buttons
   * and a right-floated div with the query form. A true from any child is passed up at once, so a
   * SKIP_PAGE anywhere inside ends the page.
   */
  private boolean _jspx_meth_lego_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolBar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_toolBar_0_reused = false;
    try {
      _jspx_th_lego_toolBar_0.setPageContext(_jspx_page_context);
      // The parent is the panel handler passed in, which keeps the tag tree intact for tags that
      // look up their ancestors.
      _jspx_th_lego_toolBar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_toolBar_0.setId("tb1");
      // border is passed as the string "false" because the tag's setters take strings.
      _jspx_th_lego_toolBar_0.setBorder("false");
      int _jspx_eval_lego_toolBar_0 = _jspx_th_lego_toolBar_0.doStartTag();
      if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_toolBar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_toolBar_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t <div>\n");
          out.write("\t\t\t\t \t");
          // The four buttons are written in order: add, delete, start, stop. Each helper gets the
          // toolbar as parent.
          if (_jspx_meth_lego_button_0(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          out.write('\t');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_lego_button_1(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          out.write('\t');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_lego_button_2(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          out.write('\t');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_lego_button_3(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t </div>\n");
          out.write("\t\t\t\t <div style=\"float:right;\">\n");
          out.write("\t\t\t\t\t\t\t");
          // The query form is written in the right-floated div. Its helper gets the toolbar, not
          // the panel, as parent.
          if (_jspx_meth_lego_form_0(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</div>\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolBar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_toolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_toolBar_id_border.reuse(_jspx_th_lego_toolBar_0);
      _jspx_th_lego_toolBar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolBar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolBar_0_reused);
    }
    return false;
  }

  /**
   * Renders the add button. It sets no disabled attribute, so it is the only toolbar button that
   * starts enabled, and it draws from the pool without disabled.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      // needAuth is handed the create permission key. How the button uses that key is decided
      // inside the unshown button tag.
      _jspx_th_lego_button_0.setNeedAuth("atic.report.ddos.reportTask.create");
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.add')}");
      _jspx_th_lego_button_0.setOnclick("addReportTask()");
      // The id pcap_btnAdd is not among the ids that btnShow toggles, so the selection never
      // changes this button.
      _jspx_th_lego_button_0.setId("pcap_btnAdd");
      _jspx_th_lego_button_0.setIconCls("x-tbar-add");
      _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_value.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the delete button. It starts disabled and btnShow enables it once at least one grid
   * row is checked.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_disabled_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_button_1.setNeedAuth("atic.report.ddos.reportTask.delete");
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_lego_button_1.setOnclick("delReportTask()");
      // btnShow toggles this button by the id btnDel, so renaming the id would leave the button
      // disabled for good.
      _jspx_th_lego_button_1.setId("btnDel");
      _jspx_th_lego_button_1.setIconCls("x-tbar-del");
      _jspx_th_lego_button_1.setDisabled("true");
      _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_disabled_value.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Renders the start button. It sends state '0' to batchChangeState and is enabled by btnShow
   * only while every checked row has state 0.
   */
  private boolean _jspx_meth_lego_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_disabled_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_button_2.setNeedAuth("atic.report.ddos.reportTask.enable");
      _jspx_th_lego_button_2.setValue("%{getText('atic.pcap.button.start')}");
      // The state is passed as the string '0'. The script compares it with ==, so it still takes
      // the state 0 branch.
      _jspx_th_lego_button_2.setOnclick("batchChangeState('0')");
      _jspx_th_lego_button_2.setId("taskStart");
      _jspx_th_lego_button_2.setIconCls("x-tbar-enabled");
      _jspx_th_lego_button_2.setDisabled("true");
      _jspx_th_lego_button_2.doStartTag();
      if (_jspx_th_lego_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_disabled_value.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }

  /**
   * Renders the stop button. It sends state '1' and is enabled by btnShow only while every checked
   * row has state 1.
   */
  private boolean _jspx_meth_lego_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_disabled_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_3_reused = false;
    try {
      _jspx_th_lego_button_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_button_3.setNeedAuth("atic.report.ddos.reportTask.disable");
      _jspx_th_lego_button_3.setValue("%{getText('atic.pcap.button.stop')}");
      // State '1' makes batchChangeState choose the append prompt and batchChangeTaskState.do.
      _jspx_th_lego_button_3.setOnclick("batchChangeState('1')");
      _jspx_th_lego_button_3.setId("taskStop");
      _jspx_th_lego_button_3.setIconCls("x-tbar-disabled");
      _jspx_th_lego_button_3.setDisabled("true");
      _jspx_th_lego_button_3.doStartTag();
      if (_jspx_th_lego_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_onclick_needAuth_id_iconCls_disabled_value.reuse(_jspx_th_lego_button_3);
      _jspx_th_lego_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_3, _jsp_getInstanceManager(), _jspx_th_lego_button_3_reused);
    }
    return false;
  }

  /**
   * Renders queryForm as a table with three label and field pairs (schedule combo, state combo,
   * name text field) and a query button. Any child that reports SKIP_PAGE makes this method return
   * true.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_onEnter_name_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_form_0.setId("queryForm");
      _jspx_th_lego_form_0.setName("queryForm");
      // Pressing Enter in the form runs simpleQuery, the same function as the query button, so
      // both paths fill cfNameHF and validate before submitting.
      _jspx_th_lego_form_0.setOnEnter("simpleQuery()");
      // The action has no context path here, unlike searchFrm, which adds it in the markup.
      // Turning it into a full URL is left to the form tag.
      _jspx_th_lego_form_0.setAction("/atic/report/listReportTask.do");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t<table style=\"text-align: right\">\n");
          out.write("\t\t\t\t\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          // Each label cell prints the label key and then the colon key. The colon is a separate
          // message, so each locale can supply its own punctuation.
          if (_jspx_meth_s_text_11(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_12(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td align=\"right\">\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          // The schedule combo goes in its own right-aligned cell. The state combo and the name
          // field follow the same cell pattern.
          if (_jspx_meth_lego_combo_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_13(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_14(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td align=\"right\">\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_combo_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_15(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_16(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td align=\"right\">\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_text_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_4(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t\t\t\t</table>\n");
          out.write("\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_onEnter_name_id_action.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Prints the schedule label inside queryForm. The parent is the form handler because the text
   * sits in the form's body.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_11.setName("atic.report.task.taskSchedule");
      _jspx_th_s_text_11.doStartTag();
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
   * Prints the localized colon after the schedule label.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_12.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_12.doStartTag();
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
   * Renders the read-only schedule filter combo. Its options come from taskScheduleData, its value
   * from taskSchedule, and the selected filter from taskScheduleForm.
   */
  private boolean _jspx_meth_lego_combo_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_combo_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combo_cssClass_cssStyle_id_combName_combValue_displayField_name_readonly_simpleData_valueField_value.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_combo_0_reused = false;
    try {
      _jspx_th_lego_combo_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_combo_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_combo_0.setId("taskSchedule");
      _jspx_th_lego_combo_0.setReadonly("true");
      _jspx_th_lego_combo_0.setCssStyle("width:120px");
      _jspx_th_lego_combo_0.setName("taskSchedule");
      // value and combValue are two separate expressions. value reads taskSchedule, while
      // combValue below reads the form bean.
      _jspx_th_lego_combo_0.setValue("%{taskSchedule}");
      // The combName matches the hidden field taskScheduleForm.schedule in searchFrm.
      _jspx_th_lego_combo_0.setCombName("taskScheduleForm.schedule");
      _jspx_th_lego_combo_0.setCssClass("txt");
      // valueField is set to "label" and displayField to "value". The lego tag receives these
      // property names exactly as written.
      _jspx_th_lego_combo_0.setValueField("label");
      _jspx_th_lego_combo_0.setDisplayField("value");
      // If no taskScheduleForm is on the value stack, the combo value is '-1'. Otherwise it is
      // that form's schedule. Example: null form gives '-1', and schedule 2 gives 2.
      _jspx_th_lego_combo_0.setCombValue("%{taskScheduleForm == null? '-1' : taskScheduleForm.schedule}");
      // The option list is the result of the taskScheduleData expression.
      _jspx_th_lego_combo_0.setSimpleData("%{taskScheduleData}");
      _jspx_th_lego_combo_0.doStartTag();
      if (_jspx_th_lego_combo_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_combo_cssClass_cssStyle_id_combName_combValue_displayField_name_readonly_simpleData_valueField_value.reuse(_jspx_th_lego_combo_0);
      _jspx_th_lego_combo_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_combo_0, _jsp_getInstanceManager(), _jspx_th_lego_combo_0_reused);
    }
    return false;
  }

  /**
   * Prints the state label inside queryForm.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_13.setName("atic.report.task.taskState");
      _jspx_th_s_text_13.doStartTag();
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

  /**
   * Prints the localized colon after the state label.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_14.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_14.doStartTag();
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
   * Renders the read-only state filter combo. It mirrors the schedule combo but reads taskState,
   * taskStateForm and reportStatusData, and it shares the combo pool because the attribute set is
   * the same.
   */
  private boolean _jspx_meth_lego_combo_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_combo_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combo_cssClass_cssStyle_id_combName_combValue_displayField_name_readonly_simpleData_valueField_value.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_combo_1_reused = false;
    try {
      _jspx_th_lego_combo_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_combo_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_combo_1.setId("taskState");
      _jspx_th_lego_combo_1.setReadonly("true");
      _jspx_th_lego_combo_1.setCssStyle("width:120px");
      _jspx_th_lego_combo_1.setName("taskState");
      _jspx_th_lego_combo_1.setValue("%{taskState}");
      _jspx_th_lego_combo_1.setCombName("taskStateForm.state");
      _jspx_th_lego_combo_1.setCssClass("txt");
      _jspx_th_lego_combo_1.setValueField("label");
      _jspx_th_lego_combo_1.setDisplayField("value");
      // With no taskStateForm the value is '-1'. Otherwise it is the form's state, and a state of
      // 1 gives 1.
      _jspx_th_lego_combo_1.setCombValue("%{taskStateForm == null ? '-1' : taskStateForm.state}");
      // The options come from reportStatusData, not from the grid's tempTasks list.
      _jspx_th_lego_combo_1.setSimpleData("%{reportStatusData}");
      _jspx_th_lego_combo_1.doStartTag();
      if (_jspx_th_lego_combo_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_combo_cssClass_cssStyle_id_combName_combValue_displayField_name_readonly_simpleData_valueField_value.reuse(_jspx_th_lego_combo_1);
      _jspx_th_lego_combo_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_combo_1, _jsp_getInstanceManager(), _jspx_th_lego_combo_1_reused);
    }
    return false;
  }

  /**
   * Prints the task-name label inside queryForm.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_15.setName("atic.report.task.taskName");
      _jspx_th_s_text_15.doStartTag();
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

  /**
   * Prints the localized colon after the task-name label.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_16.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_16.doStartTag();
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
   * Renders the task-name filter text field. Its body is only whitespace, so buffering it only
   * matters if the tag asks for a buffered body.
   */
  private boolean _jspx_meth_lego_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_text_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_text_maxlength_name_regex_regexText.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_text_0_reused = false;
    try {
      _jspx_th_lego_text_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_text_0.setName("queryReportTaskName");
      // The field accepts at most 32 characters, passed to the tag as a string.
      _jspx_th_lego_text_0.setMaxlength("32");
      // The pattern needs at least one character from CJK ideographs, ASCII letters, digits, @, _,
      // . and -, and rejects the whole value null in any case because of the i flag. Example:
      // report_1 passes, while NULL and "a b" fail.
      _jspx_th_lego_text_0.setRegex("/^(?!null$)[\\u4e00-\\u9fa5a-zA-Z0-9@_\\.\\-]{1,}$/im");
      // The message shown when the pattern fails is a localized lookup, not fixed text.
      _jspx_th_lego_text_0.setRegexText("%{getText('com.report.task.report.name.regex')}");
      int _jspx_eval_lego_text_0 = _jspx_th_lego_text_0.doStartTag();
      if (_jspx_eval_lego_text_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_text_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_text_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_text_0.doInitBody();
        }
        // The loop writes the whitespace body once per pass the text field asks for.
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_text_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_text_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_maxlength_name_regex_regexText.reuse(_jspx_th_lego_text_0);
      _jspx_th_lego_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_0, _jsp_getInstanceManager(), _jspx_th_lego_text_0_reused);
    }
    return false;
  }

  /**
   * Renders the query button inside queryForm. Clicking it runs simpleQuery, and it has no
   * needAuth attribute.
   */
  private boolean _jspx_meth_lego_button_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_4 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_iconCls_id_onclick_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_4_reused = false;
    try {
      _jspx_th_lego_button_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_button_4.setValue("%{getText('atic.public.button.query')}");
      _jspx_th_lego_button_4.setId("packet_btnQuery");
      _jspx_th_lego_button_4.setIconCls("x-tbar-search");
      // The button and the form's onEnter call the same function, so both paths do the same
      // cfNameHF fill, validation and submit.
      _jspx_th_lego_button_4.setOnclick("simpleQuery()");
      int _jspx_eval_lego_button_4 = _jspx_th_lego_button_4.doStartTag();
      if (_jspx_eval_lego_button_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_button_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_button_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_button_4.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_button_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_button_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_iconCls_id_onclick_value.reuse(_jspx_th_lego_button_4);
      _jspx_th_lego_button_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_4, _jsp_getInstanceManager(), _jspx_th_lego_button_4_reused);
    }
    return false;
  }

  /**
   * Renders the task grid over the tempTasks list. It has a checkbox column, and the eight column
   * tags below define its cells.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_checkbox_id_list_onselect_sortForm_width.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      // The id tempTasksGrid is what LegoTag.getGridSelectedData uses in btnShow, delReportTask
      // and batchChangeState. It must stay in step with those script calls.
      _jspx_th_lego_grid_0.setId("tempTasksGrid");
      // tempTasks is the list name that the paging tag also uses, so the grid and the pager refer
      // to the same list.
      _jspx_th_lego_grid_0.setList("tempTasks");
      // Every selection change calls btnShow, which is what enables and disables the delete, start
      // and stop buttons.
      _jspx_th_lego_grid_0.setOnselect("btnShow()");
      _jspx_th_lego_grid_0.setWidth("100%");
      // A checkbox column allows many rows to be selected, which the batch delete and batch state
      // actions depend on.
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      // sortForm names advanceSearchForm. The name is passed to the grid tag unchanged.
      _jspx_th_lego_grid_0.setSortForm("advanceSearchForm");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        // The column bodies are written in every pass. The loop repeats only when the grid's
        // doAfterBody returns EVAL_BODY_AGAIN, so the grid tag decides how many passes there are.
        do {
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_column_6(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_column_7(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_checkbox_id_list_onselect_sortForm_width.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden taskId column. The script reads record[i].taskId from selected rows for
   * batch delete and state changes, so this column must keep the name taskId.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_hidden_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("taskId");
      // hidden is "true", so the id column is not displayed but stays in each row's data.
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_hidden_name.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the current row's taskId through Struts' property tag. It is a body-less tag that
   * resolves the name on the value stack.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_0.setValue("taskId");
      _jspx_th_s_property_0.doStartTag();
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
   * Renders the task-name column at 25% width. The cell shows the name and the title expression
   * repeats it.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head_name_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("taskName");
      _jspx_th_lego_column_1.setWidth("25%");
      // The title is the same taskName expression as the cell text, so a hover shows the full
      // name.
      _jspx_th_lego_column_1.setTitle("%{taskName}");
      _jspx_th_lego_column_1.setHead("%{getText('atic.report.task.taskName')}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_head_name_title_width.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Prints the current row's taskName in the name column.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_1.setValue("taskName");
      _jspx_th_s_property_1.doStartTag();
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
   * Renders the description column at 30% width, with the description also used as its title.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head_name_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("taskDesc");
      _jspx_th_lego_column_2.setWidth("30%");
      _jspx_th_lego_column_2.setTitle("%{taskDesc}");
      _jspx_th_lego_column_2.setHead("%{getText('atic.report.task.taskDesc')}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          // The &nbsp; after the description means the cell always holds content, even when
          // taskDesc prints nothing.
          out.write("&nbsp;\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_head_name_title_width.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Prints the current row's taskDesc.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_2.setValue("taskDesc");
      _jspx_th_s_property_2.doStartTag();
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
   * Renders the schedule column. Its title maps the numeric schedule to a localized text, and its
   * body prints the same text through an if/elseif chain.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head_name_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setName("schedule");
      _jspx_th_lego_column_3.setWidth("7%");
      // The nested conditional in the title maps 1 to day, 2 to week and 3 to month, and any other
      // value to year. Example: schedule 4 gives the year text, and so does schedule 0.
      _jspx_th_lego_column_3.setTitle("%{schedule==1?getText('atic.report.task.scheduleDay'):(schedule==2?getText('atic.report.task.scheduleWeek'):(schedule==3?getText('atic.report.task.scheduleMonth'):getText('atic.report.task.scheduleYear')))}");
      _jspx_th_lego_column_3.setHead("%{getText('atic.report.task.taskSchedule')}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t");
          // The if and the three elseif tags test schedule 1 to 4 in turn. Struts runs an elseif
          // only when no earlier sibling in the chain matched, so at most one label prints.
          if (_jspx_meth_s_if_0(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_elseif_1(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_elseif_2(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_head_name_title_width.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Prints the day label when the row's schedule equals 1.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      // The test is an OGNL expression on the current row. A schedule of 1 makes the tag evaluate
      // its body.
      _jspx_th_s_if_0.setTest("schedule==1");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_text_17(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Prints the localized day label. The parent is the s:if that guards it.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_17.setName("atic.report.task.scheduleDay");
      _jspx_th_s_text_17.doStartTag();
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

  /**
   * Prints the week label when schedule equals 2 and the preceding if did not match.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_elseif_0.setTest("schedule==2");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_text_18(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Prints the localized week label.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_18.setName("atic.report.task.scheduleWeek");
      _jspx_th_s_text_18.doStartTag();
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
   * Prints the month label when schedule equals 3 and no earlier test matched.
   */
  private boolean _jspx_meth_s_elseif_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_elseif_1.setTest("schedule==3");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_1.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_text_19(_jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
      _jspx_th_s_elseif_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_1, _jsp_getInstanceManager(), _jspx_th_s_elseif_1_reused);
    }
    return false;
  }

  /**
   * Prints the localized month label.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_text_19.setName("atic.report.task.scheduleMonth");
      _jspx_th_s_text_19.doStartTag();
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

  /**
   * Prints the year label only when schedule equals 4. Values outside 1 to 4 leave the cell body
   * empty, while the title still shows the year text.
   */
  private boolean _jspx_meth_s_elseif_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_2 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_2_reused = false;
    try {
      _jspx_th_s_elseif_2.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_elseif_2.setTest("schedule==4");
      int _jspx_eval_s_elseif_2 = _jspx_th_s_elseif_2.doStartTag();
      if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_2.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_text_20(_jspx_th_s_elseif_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_2);
      _jspx_th_s_elseif_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_2, _jsp_getInstanceManager(), _jspx_th_s_elseif_2_reused);
    }
    return false;
  }

  /**
   * Prints the localized year label.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_s_text_20.setName("atic.report.task.scheduleYear");
      _jspx_th_s_text_20.doStartTag();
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
   * Renders the start-date column at 12% width. It has no title attribute, so it draws from the
   * head+name+width pool.
   */
  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head_name_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setName("startDate");
      _jspx_th_lego_column_4.setWidth("12%");
      _jspx_th_lego_column_4.setHead("%{getText('atic.report.task.taskStartTime')}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_head_name_width.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Prints the current row's startDate exactly as the property tag renders it, with no format set.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_property_3.setValue("startDate");
      _jspx_th_s_property_3.doStartTag();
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
   * Renders the state column at 9% width. Its body maps the numeric state to a localized label.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head_name_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setName("state");
      _jspx_th_lego_column_5.setWidth("9%");
      _jspx_th_lego_column_5.setHead("%{getText('atic.report.task.taskState')}");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t");
          // The chain covers states 0, 1 and 2. Any other state leaves the cell without a label.
          if (_jspx_meth_s_if_1(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_elseif_3(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_elseif_4(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_head_name_width.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Prints the append-state label when state equals 0. btnShow counts the same rows as startable.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      // State 0 is also the value btnShow counts as bStart, so rows showing this label are the
      // ones that enable the start button.
      _jspx_th_s_if_1.setTest("state==0");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_text_21(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Prints the localized append-state label.
   */
  private boolean _jspx_meth_s_text_21(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_text_21.setName("atic.report.task.appendState");
      _jspx_th_s_text_21.doStartTag();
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

  /**
   * Prints the run-state label when state equals 1, the state btnShow counts toward enabling the
   * stop button.
   */
  private boolean _jspx_meth_s_elseif_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_3 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_3_reused = false;
    try {
      _jspx_th_s_elseif_3.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_elseif_3.setTest("state==1");
      int _jspx_eval_s_elseif_3 = _jspx_th_s_elseif_3.doStartTag();
      if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_3.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_text_22(_jspx_th_s_elseif_3, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_3);
      _jspx_th_s_elseif_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_3, _jsp_getInstanceManager(), _jspx_th_s_elseif_3_reused);
    }
    return false;
  }

  /**
   * Prints the localized run-state label.
   */
  private boolean _jspx_meth_s_text_22(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_3);
      _jspx_th_s_text_22.setName("atic.report.task.runState");
      _jspx_th_s_text_22.doStartTag();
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
   * Prints the overdue-state label when state equals 2. Rows in this state enable neither start
   * nor stop in btnShow.
   */
  private boolean _jspx_meth_s_elseif_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_4 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_4_reused = false;
    try {
      _jspx_th_s_elseif_4.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_elseif_4.setTest("state==2");
      int _jspx_eval_s_elseif_4 = _jspx_th_s_elseif_4.doStartTag();
      if (_jspx_eval_s_elseif_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_4.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_s_text_23(_jspx_th_s_elseif_4, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_4);
      _jspx_th_s_elseif_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_4, _jsp_getInstanceManager(), _jspx_th_s_elseif_4_reused);
    }
    return false;
  }

  /**
   * Prints the localized overdue-state label.
   */
  private boolean _jspx_meth_s_text_23(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_4);
      _jspx_th_s_text_23.setName("atic.report.task.overdueState");
      _jspx_th_s_text_23.doStartTag();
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

  /**
   * Renders the result column: one clickable image per row that opens that task's result window
   * through showLog.
   */
  private boolean _jspx_meth_lego_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head_name_needAuth_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      // needAuth is handed the download-report scan key. How the column uses that key is decided
      // inside the unshown column tag.
      _jspx_th_lego_column_6.setNeedAuth("atic.report.ddos.downloadReport.scan");
      _jspx_th_lego_column_6.setName("view");
      _jspx_th_lego_column_6.setWidth("9%");
      _jspx_th_lego_column_6.setHead("%{getText('atic.report.task.taskResult')}");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\n");
          // The image title is the localized show-task text, printed straight into the attribute.
          out.write("\t\t\t\t\t<img title=\"");
          if (_jspx_meth_s_text_24(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\" \n");
          // The onclick call is built from two property tags with quote-comma-quote between them,
          // giving showLog('taskId','taskName').
          out.write("\t\t\t\t\t\tonclick=\"showLog('");
          if (_jspx_meth_s_property_4(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_5(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("')\" style=\"cursor:pointer\"\n");
          out.write("\t\t\t\t\t\tsrc=\"");
          // The image source comes from an s:url helper, so the path is resolved by Struts' url
          // tag.
          if (_jspx_meth_s_url_0(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_head_name_needAuth_width.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Prints the localized tooltip for the result image.
   */
  private boolean _jspx_meth_s_text_24(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_text_24.setName("atic.report.task.taskShow");
      _jspx_th_s_text_24.doStartTag();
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
   * Prints taskId as the first argument of showLog.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_property_4.setValue("taskId");
      _jspx_th_s_property_4.doStartTag();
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
   * Prints taskName as the second argument of showLog, which shows it in the window title.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_property_5.setValue("taskName");
      _jspx_th_s_property_5.doStartTag();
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
   * Builds the URL of the search icon used in the result column.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/skins/images/search.gif");
      // includeParams "none" keeps the current request's parameters out of the built image URL.
      _jspx_th_s_url_0.setIncludeParams("none");
      _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Renders the operation column. Each row can get an edit icon and a delete icon, each behind its
   * own permission check.
   */
  private boolean _jspx_meth_lego_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head_name_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_7.setName("operation");
      _jspx_th_lego_column_7.setWidth("7%");
      _jspx_th_lego_column_7.setHead("%{getText('atic.public.header.operate')}");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_7.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t");
          // The two s:if tags are separate, not an if/elseif chain, so a user who passes both
          // checks sees both icons.
          if (_jspx_meth_s_if_2(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_if_3(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_head_name_width.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Writes the edit icon only when the OGNL call isAuthority with the modify key is true.
   * isAuthority is resolved on the value stack.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      // The check runs once per row because it sits inside the column body, so the value stack
      // decides it for each row.
      _jspx_th_s_if_2.setTest("isAuthority('atic.report.ddos.reportTask.modify')");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t<img title=\"");
          if (_jspx_meth_s_text_25(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\" \n");
          // The icon calls editTimeTask with the row's taskId, which opens the edit action in the
          // shared add/edit frame.
          out.write("\t\t\t\t\t\t\tonclick=\"editTimeTask('");
          if (_jspx_meth_s_property_6(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("')\" style=\"cursor:pointer\"\n");
          out.write("\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_1(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Prints the localized modify tooltip for the edit icon.
   */
  private boolean _jspx_meth_s_text_25(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_text_25.setName("atic.public.button.modify");
      _jspx_th_s_text_25.doStartTag();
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

  /**
   * Prints taskId as the only argument of editTimeTask.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_property_6.setValue("taskId");
      _jspx_th_s_property_6.doStartTag();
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
   * Builds the URL of the leaf icon used for the edit action, with no request parameters attached.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_url_1.setValue("/resources/skins/default/images/button/leaf.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the delete icon only when isAuthority with the delete key is true, the same key the
   * toolbar delete button is given.
   */
  private boolean _jspx_meth_s_if_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      // This check uses the same permission key as the delete button's needAuth, so the per-row
      // icon and the batch button are tied to one key.
      _jspx_th_s_if_3.setTest("isAuthority('atic.report.ddos.reportTask.delete')");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t<img title=\"");
          if (_jspx_meth_s_text_26(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\"\n");
          // The onclick call is deleteRow('taskId','state'). deleteRow takes the state as its
          // second argument even though both of its branches send the same request.
          out.write("\t\t\t\t\t\t\tonclick=\"deleteRow('");
          if (_jspx_meth_s_property_7(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_8(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("')\" style=\"cursor:pointer\"\n");
          out.write("\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_2(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * Prints the localized delete tooltip, from the same key as the toolbar delete label.
   */
  private boolean _jspx_meth_s_text_26(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_text_26.setName("atic.public.button.del");
      _jspx_th_s_text_26.doStartTag();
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
   * Prints taskId as the first argument of deleteRow.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_property_7.setValue("taskId");
      _jspx_th_s_property_7.doStartTag();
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
   * Prints the row's state as the second argument of deleteRow.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_property_8.setValue("state");
      _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Builds the URL of the delete icon, with no request parameters attached.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_2.setIncludeParams("none");
      _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Renders the paging bar under the grid. It is given the list, the paging property names and the
   * form to post, and its body is only whitespace.
   */
  private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page_border_id_list_method_pageSize_postForm_start_total.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      // tempTasks is the same list name the grid uses, so the pager counts the rows the grid
      // shows.
      _jspx_th_lego_page_0.setList("tempTasks");
      _jspx_th_lego_page_0.setId("tempTasksPage");
      // searchFrm is passed as the form to post, so the hidden filter fields in searchFrm are the
      // ones available to a page change.
      _jspx_th_lego_page_0.setPostForm("searchFrm");
      _jspx_th_lego_page_0.setMethod("post");
      // start, pageSize and total are property names passed as strings, not values. The paging tag
      // resolves them itself.
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setBorder("false");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_page_0.doInitBody();
        }
        // The whitespace body is written once per pass the paging tag asks for, and then any
        // pushed body is popped before doEndTag.
        do {
          out.write("\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_page_border_id_list_method_pageSize_postForm_start_total.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }
}
