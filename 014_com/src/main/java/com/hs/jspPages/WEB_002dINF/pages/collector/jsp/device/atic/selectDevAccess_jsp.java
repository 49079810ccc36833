/*
 * Renders an HTML dialog in which a user filters devices by name and IP address, ticks rows in a
 * paged grid and posts the chosen devices for the current colId. _jspService writes the page head
 * and an inline script block, then hands the body to nested helper methods for the window, panel,
 * form, grid, columns, page bar and button area. Each helper takes a tag handler from a pool set
 * up in _jspInit, configures it, runs its start and end steps, and returns true only when a tag
 * asks to skip the rest of the page. That boolean is passed back up through every caller, so a
 * stop deep inside a grid column ends the whole response. The pools, the lazily built expression
 * factory and the instance manager are shared by all requests this instance serves.
 */
package com.hs.jspPages.WEB_002dINF.pages.collector.jsp.device.atic;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.LabelTag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.WindowTag;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.el.ExpressionFactory;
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
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * Page servlet whose request handling is _jspService; the container calls _jspInit once before any
 * request and _jspDestroy once after the last, so the pool fields below are only valid between
 * those two calls. getDependants lets the container see which other resource this page's output
 * depends on.
 */
public final class selectDevAccess_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Process-wide factory used to obtain and release the PageContext for each request and to reach
   * the JSP application context when the expression factory is first needed.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Maps each resource this page depends on to the modification stamp recorded for it; the
   * container compares the stamp with the resource's current one to decide whether the page is
   * stale. It is filled once in the static block and only read afterwards.
   */
  private static Map<String, Long> _jspx_dependants;

  /**
   * One pool per distinct combination of tag class and attribute set. A handler is only handed
   * back to the pool it came from, so two usages of the same tag class with different attribute
   * names, or with and without a body, need separate pools. Adding a new tag usage with a new
   * attribute combination needs a new field here, a line in _jspInit and a line in _jspDestroy.
   */
  private TagHandlerPool _jspx_tagPool_head_extend_nobody;
  private TagHandlerPool _jspx_tagPool_url_value_includeParams_nobody;
  private TagHandlerPool _jspx_tagPool_text_name_nobody;
  private TagHandlerPool _jspx_tagPool_property_value_nobody;
  private TagHandlerPool _jspx_tagPool_window;
  private TagHandlerPool _jspx_tagPool_panel;
  private TagHandlerPool _jspx_tagPool_form_onEnter_name_method_id_action;
  /**
   * Both TextFieldTag pools carry the same attribute names; this one serves the name field, which
   * has no body, while the next one serves the IP field, whose body holds only whitespace, so the
   * two cannot share handlers.
   */
  private TagHandlerPool _jspx_tagPool_textField_value_regex_text_regex_name_maxlength_id_nobody;
  private TagHandlerPool _jspx_tagPool_textField_value_regex_text_regex_name_maxlength_id;
  private TagHandlerPool _jspx_tagPool_button_value_onclick_id_nobody;
  private TagHandlerPool _jspx_tagPool_hidden_name_nobody;
  /**
   * Serves the single device grid; its name lists every attribute the grid usage sets, so adding
   * an attribute to the grid means a different pool.
   */
  private TagHandlerPool _jspx_tagPool_grid_width_sortForm_onselect_list_id_checkbox;
  private TagHandlerPool _jspx_tagPool_column_value_name_hidden_nobody;
  private TagHandlerPool _jspx_tagPool_column_value_title_sortField_name_head;
  private TagHandlerPool _jspx_tagPool_column_value_title_name_head;
  private TagHandlerPool _jspx_tagPool_if_test;
  private TagHandlerPool _jspx_tagPool_elseIf_test;
  private TagHandlerPool _jspx_tagPool_else;
  private TagHandlerPool _jspx_tagPool_column_value_sortField_name_head;
  private TagHandlerPool _jspx_tagPool_label_value_title_nobody;
  private TagHandlerPool _jspx_tagPool_page_total_start_postForm_pageSize_method_list_border_nobody;
  /**
   * The two ButtonTag pools split on the disabled attribute: the confirm button sets it and the
   * query and cancel buttons do not.
   */
  private TagHandlerPool _jspx_tagPool_button_area;
  private TagHandlerPool _jspx_tagPool_button_value_onclick_id_disabled_nobody;

  /**
   * Both fields are built lazily on first use and may be read by many request threads at once;
   * volatile makes a value written under the lock visible to threads that read it outside the lock
   * in the double-checked getters below.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  static {
    // Sized for the single entry it holds. The path is the script whose text is written inline in
    // _jspService to check the session on load.
    _jspx_dependants = new HashMap<String, Long>(1);
    _jspx_dependants.put("/collector/js/checkTimeOut.js", Long.valueOf(1603523941000L));
  }

  /**
   * Returns the shared map itself rather than a copy, so callers see the same entries set in the
   * static block.
   */
  public Map<String, Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking: the first null test avoids taking the lock on every call, the second
   * stops two threads that both saw null from each building a factory. It needs the servlet
   * config, so it must not be called before the servlet has been initialised.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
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
   * Same double-checked pattern as the expression factory. Every helper's finally block calls
   * this, so the manager is created on the first request that releases a tag handler.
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
   * Creates every tag pool from the servlet config. Each field must be set here before the first
   * request, because the helpers call get and reuse on these pools without null checks.
   */
  public void _jspInit() {
    _jspx_tagPool_head_extend_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_url_value_includeParams_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_property_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_panel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form_onEnter_name_method_id_action = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_textField_value_regex_text_regex_name_maxlength_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_textField_value_regex_text_regex_name_maxlength_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hidden_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_width_sortForm_onselect_list_id_checkbox = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_value_name_hidden_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_value_title_sortField_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_value_title_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_elseIf_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_else = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_value_sortField_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_label_value_title_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_page_total_start_postForm_pageSize_method_list_border_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_area = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_id_disabled_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit; the list must stay in step with _jspInit, otherwise a
   * pool is left holding its handlers after the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head_extend_nobody.release();
    _jspx_tagPool_url_value_includeParams_nobody.release();
    _jspx_tagPool_text_name_nobody.release();
    _jspx_tagPool_property_value_nobody.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_panel.release();
    _jspx_tagPool_form_onEnter_name_method_id_action.release();
    _jspx_tagPool_textField_value_regex_text_regex_name_maxlength_id_nobody.release();
    _jspx_tagPool_textField_value_regex_text_regex_name_maxlength_id.release();
    _jspx_tagPool_button_value_onclick_id_nobody.release();
    _jspx_tagPool_hidden_name_nobody.release();
    _jspx_tagPool_grid_width_sortForm_onselect_list_id_checkbox.release();
    _jspx_tagPool_column_value_name_hidden_nobody.release();
    _jspx_tagPool_column_value_title_sortField_name_head.release();
    _jspx_tagPool_column_value_title_name_head.release();
    _jspx_tagPool_if_test.release();
    _jspx_tagPool_elseIf_test.release();
    _jspx_tagPool_else.release();
    _jspx_tagPool_column_value_sortField_name_head.release();
    _jspx_tagPool_label_value_title_nobody.release();
    _jspx_tagPool_page_total_start_postForm_pageSize_method_list_border_nobody.release();
    _jspx_tagPool_button_area.release();
    _jspx_tagPool_button_value_onclick_id_disabled_nobody.release();
  }

  /**
   * Produces the whole response for one request. Static markup and script are written in document
   * order, and each tag-driven fragment is delegated to a helper; if any helper returns true the
   * method returns at once, leaving the rest of the page unwritten. Every Throwable is caught so
   * the buffer can be tidied and the error routed through the page context.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
      throws IOException, ServletException {

    final PageContext pageContext;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context and writer are obtained, so the writer is created for UTF-8
      // and the header is in place before any output is buffered.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments in order: this servlet, the request and response, no error page URL, a session
      // is required, an 8192-character output buffer, and automatic flushing when that buffer
      // fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      null, true, 8192, true);
      // Kept in a second variable declared outside the try so the catch and finally blocks can
      // reach the page context even though the final local above may not be assigned if
      // getPageContext throws.
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      // Results are discarded; because a session was required above, the page context has already
      // joined or created one, and the inline scripts below read a session attribute from it.
      pageContext.getSession();
      out = pageContext.getOut();
      // Saved separately because the helpers may swap the current writer for a body buffer; the
      // catch block restores this original writer before flushing or clearing.
      _jspx_out = out;

      out.write("\n\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n<html>\n  <head>\n");
		out.write("\t");
      // The head tag gets the attribute extend set to all and writes inside the head element; a
      // true result means it asked to skip the page, so nothing more is written.
      if (_jspx_meth_head_005fextend_005f0(_jspx_page_context))
        return;
      out.write("\n\t");
      out.write("\n\t\t\t");
      out.write("\n\t<script\n\t\t\tsrc=\"");
      // The returned URL fills the src attribute of the script element, so the jQuery library
      // loads before any later script that calls jQuery.ajax.
      if (_jspx_meth_url_005fvalue_005fincludeParams_005f0(_jspx_page_context))
        return;
      out.write("\"></script>\n  </head>\n  ");
      out.write("\n  <script type=\"text/javascript\">\n  \t\n  \t");
      out.write("\nvar cfNameHF = \"");
      // The session attribute CFNMAE_S is printed straight into a JavaScript string literal; when
      // the attribute is absent, print writes the text null, so the script receives the
      // four-letter string rather than an empty value.
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      // While the page is still being parsed, a synchronous POST sends cfNameHF to the time-out
      // check action. If the JSON reply has success equal to true, either as a boolean or as the
      // string, and data equal to 1, the top-level window is sent to the admin login page; any
      // other reply leaves the page as it is. Because async is false, the rest of the script waits
      // for this reply.
      out.write("\";\njQuery.ajax({\n\turl : WEB_ROOT_ABS_PATH+'/common/CheckTimeOut!checkTimeOut.do',\n\ttype : 'POST',\n\tasync  : false,\n\tdataType : 'json',\n\tdata : {\n\t\tcfNameHF : cfNameHF\n\t},\n\tsuccess : function(response) {\n\t\t\n\t\tif(response['success'] == true || response['success'] == 'true')\n\t\t{\n\t\t\tif(response['data'] == 1)\n\t\t\t{\n\t\t\t\twindow.top.location = WEB_ROOT_ABS_PATH + '/cbb/admin/login.do';\t\n\t\t\t}\t\t\n\t\t}\n\t}\n});\n\n\nfunction checkTimeOut(freshRequest){\n\n\t\tif(freshRequest == 'undefined'){\n\t\t\tfreshRequest = false;\n\t\t}\n\t\t\n\t\tvar retObj ;\n\t\t\t\n\t\treturn retObj;\n}\n");
      out.write("\n  \t\n\tvar VIEW_ZONE = '");
      // VIEW_ZONE holds the localised text for the key atic.public.window.title.view; it is later
      // passed as the title of the result window opened when adding devices fails.
      if (_jspx_meth_text_005fname_005fnobody_005f0(_jspx_page_context))
        return;
      out.write("';\n\tfunction validateDevName(devName){\n\t\tvar reg_devName = new RegExp(/^(?!null$)[a-zA-Z_0-9\\u4e00-\\u9fa5]{1}[\\w\\-\\u4e00-\\u9fa5\\.]*$/i);\n\t\tif(!reg_devName.test(devName)){\n\t\t\treturn false;\n\t\t}\n\t\treturn true;\n\t}\n\t\n  \tfunction addDevAccess()\n  \t{\n  \t\tLegoTag.setDisableds(['add_select_device'],true);\n  \t\t\n  \t\tvar devIds = LegoTag.getGridSelectedData('filterDevAccesList');\n  \t\t\n  \t\tvar param;\n  \t\tvar selDelIds  = new Array();\n  \t\tfor(var v=0; v<devIds.length; v++)\n  \t\t{\n  \t\t\tif(!validateDevName(devIds[v]['systemName'])){\n  \t\t\t\treturn false;\n  \t\t\t}\n  \t\t\tparam = new Object({\n  \t\t\t\t'modId' : devIds[v]['moId'],\n  \t\t\t\t'name'  : devIds[v]['systemName']\n  \t\t\t});\n  \t\t\t\n  \t\t\tselDelIds.push(param);\n  \t\t}\n  \t\t\n  \t\t\n\t  \tLegoTag.Msg.wait(\"");
      // The localised text for common.collector.add.isOperIng is written into the wait message
      // shown while the add request is running.
      if (_jspx_meth_text_005fname_005fnobody_005f1(_jspx_page_context))
        return;
      // The add request runs with a timeout of 1000000 milliseconds, roughly sixteen minutes, and
      // sends the colId together with the selected devices serialised as a JSON array of modId and
      // name pairs.
      out.write("\");\t\n  \t\tLegoTag.Ajax.request({\n\t\t\turl : WEB_ROOT_ABS_PATH+'/common/addDeviceAccessSysDeviceAccess.do',\n\t\t\tmethod : 'POST',\n\t\t\ttimeout : 1000000,\n\t\t\tparams : {\n\t\t\t\tcolId : '");
      // The value-stack property colId is rendered into a quoted JavaScript string, so the colId
      // posted with the add request is the one known when the page was rendered, not one read from
      // the form later.
      if (_jspx_meth_property_005fvalue_005fnobody_005f0(_jspx_page_context))
        return;
      // The reply body is compared as plain text: success hides the wait message and closes this
      // dialog window. Failure is handled below; any other reply text falls through both branches
      // and only the callback runs.
      out.write("',\n\t\t\t\tdevList : JSON.stringify(selDelIds)\n\t\t\t},\n\t\t\tsuccess : function(response) {\n\t\t\t\t var info = response.responseText;\n\t\t\t\t\n\t\t\t     if (info == \"success\") {\n\t\t\t         if(LegoTag.Msg.isVisible()){\n\t\t\t\t\t     LegoTag.Msg.hide();\n\t\t\t\t     }\n\t\t\t\t     LegoTag.getSelfWindow().close();\n\t\t\t     } \n\t\t\t     else \n\t\t\t     {\n\t\t\t\t     if (info == \"failure\") {\n\t\t\t\t     \t if(LegoTag.Msg.isVisible()){\n\t\t\t\t\t         LegoTag.Msg.hide();\n\t\t\t\t         }\n\t\t\t\t     \t\n\t\t\t\t         var batchUrl = \"");
      // URL of the batch operation result page, built without carrying over the current request
      // parameters, and used only in the failure branch of the add request.
      if (_jspx_meth_url_005fvalue_005fincludeParams_005f1(_jspx_page_context))
        return;
      // On a failure reply, a framed window of height 500 and width 650 shows the batch result
      // under the VIEW_ZONE title, and closing it reruns queryDev so the grid reflects what was
      // added. The callback re-enables the confirm button after the request ends, undoing the
      // disable at the start of addDevAccess.
      out.write("\";\n\t\t\t\t         LegoTag.frameWindow(batchUrl,\"addDevAccessResult\", \"title = \"+VIEW_ZONE+\", height=500, width=650\", false, function()\n\t\t\t\t         {\n\t\t\t\t         \tqueryDev();\n\t\t\t\t         });\n\t\t\t\t     }\n\t\t\t     }\n\t\t\t},\n\t\t\tcallback : function() {\n\t\t\t\tLegoTag.setDisableds(['add_select_device'],false);\n\t\t\t},\n\t\t\tfailure : function() \n\t\t\t{\n\t\t\t\tif(LegoTag.Msg.isVisible()){\n\t\t\t        LegoTag.Msg.hide();\n\t\t        }\n\t\t        LegoTag.Msg.failed(\"");
      // The localised text for common.collector.add.probe.timeout is what the user sees when the
      // add request itself fails, for example after the long timeout above.
      if (_jspx_meth_text_005fname_005fnobody_005f2(_jspx_page_context))
        return;
      out.write("\");\n      \t\t}\n\t\t});\n  \t}\n  \t\n  \tfunction selectAccessDev()\n  \t{\n  \t\tvar record = LegoTag.getGridSelectedData(\"filterDevAccesList\");\n  \t\t\n  \t\tif(record.length >= 1)\n  \t\t{\n  \t\t\tLegoTag.setDisableds(['add_select_device'],false);\t\n  \t\t}\t\n  \t\telse\n  \t\t{\n  \t\t\tLegoTag.setDisableds(['add_select_device'],true);\n  \t\t}\n  \t}\n  \t\n  \tfunction refresh()\n  \t{\n  \t\tvar parentWindow = window.parent.document.getElementById('access_device_Frame').contentWindow;\n  \t\t\n  \t\tif(parentWindow != 'undefined')\n  \t\t{\n  \t\t\tparentWindow.refresh();\n  \t\t}\t\t\n  \t}\n  \t\n\tfunction isTrue(v)\n\t{\n\t\treturn v === true || v === \"true\";\n\t}\n\t\n  \tfunction queryDev()\n  \t{\n\n        var ipAddress = document.getElementById(\"ipAddressId\").value;\n        var rBoundIP = /^(?:(?:[1-9]?[0-9]|1[0-9]{2}|2(?:[0-4][0-9]|5[0-5]))\\.){0,3}(?:[1-9]?[0-9]|1[0-9]{2}|2(?:[0-4][0-9]|5[0-5])){0,1}$/;\n        \n        if (ipAddress != '' && !rBoundIP.test(ipAddress)) {\n\t\t\tvar IP_ERROR_TEXT = '");
      // The text for atic.user.ip.number.invalid is reused here so the script message matches the
      // message configured on the IP text field itself.
      if (_jspx_meth_text_005fname_005fnobody_005f3(_jspx_page_context))
        return;
      out.write("';\n\t\t\tLegoTag.Msg.failed(IP_ERROR_TEXT);\n\t\t\treturn false;\n        }\n        \n\n  \t\tvar TIP_INFO = '");
      // TIP_INFO carries the text for atic.public.window.title.info into the form validation call
      // that follows.
      if (_jspx_meth_text_005fname_005fnobody_005f4(_jspx_page_context))
        return;
      // A truthy result from LegoTag.validFormResult stops the query, so submission happens only
      // when that call returns a falsy value; the form submitted is the tag-rendered query form,
      // not the separate paging form. init copies the session value into the form's cfNameHF field
      // when that field is empty.
      out.write("';\n  \t\tvar queryForm = document.getElementById(\"unAccessDeviceList\");\n\t\tvar validInfo = LegoTag.validFormResult(queryForm, true, true, TIP_INFO);\n\t\tif (validInfo) {\n\t\t\treturn;\n\t\t}\n\t\tqueryForm.submit();\t\n\t}\n  \t\n  \tfunction init()\n  \t{\n  \t\tvar queryForm = document.getElementById(\"unAccessDeviceList\");\n  \t\tvar cfNameHF = queryForm.cfNameHF;\n  \t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n  \t\t{\n  \t\t\tqueryForm.cfNameHF.value = \"");
      // Same session attribute as in the time-out script, printed again so init can fill the query
      // form field when it arrives blank.
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      out.write("\";\n  \t\t}\n  \t\t\n  \t\tif('");
      // The ipAddress property is rendered twice into a JavaScript comparison. Since the string of
      // three dots is itself non-empty, the combined test is true whenever the rendered property
      // is non-empty, and false only when it renders as an empty string.
      if (_jspx_meth_property_005fvalue_005fnobody_005f1(_jspx_page_context))
        return;
      out.write("' == '...' || '");
      if (_jspx_meth_property_005fvalue_005fnobody_005f2(_jspx_page_context))
        return;
      out.write("' != '')\n\t\t{\n\t\t\tLegoTag.setIpValue('ipAddressId', '");
      // Third rendering of ipAddress, passed to LegoTag.setIpValue so the IP control shows the
      // address that was last queried.
      if (_jspx_meth_property_005fvalue_005fnobody_005f3(_jspx_page_context))
        return;
      // init is bound to the body's load event, so it runs after the form rendered by the window
      // helper exists in the document.
      out.write("'); \t\n\t\t}\n  \t}\n  \t\n  \tfunction initBody(){}\n  </script>\n  <body onload=\"init()\">\n  \t");
      // The window helper renders everything inside the body: the panel with the filter form,
      // paging form, grid and page bar, then the button area.
      if (_jspx_meth_window_005f0(request, _jspx_page_context))
        return;
      out.write("\n  </body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException is a normal request to stop and is swallowed here; any other Throwable
      // is treated as a page error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output is unbuffered, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If some output has already reached the client it can no longer be withdrawn, so the
            // rest is flushed; otherwise the partial page is cleared so the error response is not
            // mixed with half a page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // The page context routes the error to the container's error handling; if getPageContext
        // itself failed there is no context, so the error is wrapped and rethrown instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns when a helper asks to skip the page, so the
      // per-request page context is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Helper pattern used by every tag method below: take a handler from its pool, give it the page
   * context and parent, set its attributes, run doStartTag and doEndTag, and return true only when
   * doEndTag returns SKIP_PAGE. This one has no parent, being placed directly in the head element.
   */
  private boolean _jspx_meth_head_005fextend_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // The pool either returns an idle handler or creates a new instance of the given class; the
    // cast is sound because each pool only ever holds handlers of the class it was first asked
    // for.
    SwebHeadTag _jspx_th_head_005fextend_005f0 = (SwebHeadTag) _jspx_tagPool_head_extend_nobody.get(SwebHeadTag.class);
    boolean _jspx_th_head_005fextend_005f0_reused = false;
    try {
      _jspx_th_head_005fextend_005f0.setPageContext(_jspx_page_context);
      _jspx_th_head_005fextend_005f0.setParent(null);
      _jspx_th_head_005fextend_005f0.setExtend("all");
      // The start result is unused because this tag has no body; only doEndTag decides whether the
      // page continues.
      int _jspx_eval_head_005fextend_005f0 = _jspx_th_head_005fextend_005f0.doStartTag();
      if (_jspx_th_head_005fextend_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // Reached only when the page continues. The handler goes back to the pool, and the flag
      // tells releaseTag in the finally block that it was returned and must not be disposed of.
      _jspx_tagPool_head_extend_nobody.reuse(_jspx_th_head_005fextend_005f0);
      _jspx_th_head_005fextend_005f0_reused = true;
    } finally {
      // When the flag is still false, because doEndTag asked to skip the page or an exception was
      // thrown, releaseTag disposes of the handler through the instance manager instead of leaving
      // it for reuse.
      JspRuntimeLibrary.releaseTag(_jspx_th_head_005fextend_005f0, _jsp_getInstanceManager(), _jspx_th_head_005fextend_005f0_reused);
    }
    return false;
  }

  /**
   * Builds the context-relative URL of the jQuery script. The value is a fixed path and
   * includeParams is none, so no parameters of the current request are appended to it.
   */
  private boolean _jspx_meth_url_005fvalue_005fincludeParams_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    URLTag _jspx_th_url_005fvalue_005fincludeParams_005f0 = (URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_url_005fvalue_005fincludeParams_005f0_reused = false;
    try {
      _jspx_th_url_005fvalue_005fincludeParams_005f0.setPageContext(_jspx_page_context);
      _jspx_th_url_005fvalue_005fincludeParams_005f0.setParent(null);
      _jspx_th_url_005fvalue_005fincludeParams_005f0.setValue("/vsm/atic/resource/libs/homepage/jquery.min.js");
      _jspx_th_url_005fvalue_005fincludeParams_005f0.setIncludeParams("none");
      int _jspx_eval_url_005fvalue_005fincludeParams_005f0 = _jspx_th_url_005fvalue_005fincludeParams_005f0.doStartTag();
      if (_jspx_th_url_005fvalue_005fincludeParams_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_005fvalue_005fincludeParams_005f0);
      _jspx_th_url_005fvalue_005fincludeParams_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_005fvalue_005fincludeParams_005f0, _jsp_getInstanceManager(), _jspx_th_url_005fvalue_005fincludeParams_005f0_reused);
    }
    return false;
  }

  /**
   * Each text helper writes the localised message for one key. Handlers with this attribute set
   * all share one pool, so the same pool serves text tags nested at different depths of the page.
   */
  private boolean _jspx_meth_text_005fname_005fnobody_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f0 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f0_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f0.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f0.setParent(null);
      _jspx_th_text_005fname_005fnobody_005f0.setName("atic.public.window.title.view");
      int _jspx_eval_text_005fname_005fnobody_005f0 = _jspx_th_text_005fname_005fnobody_005f0.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f0);
      _jspx_th_text_005fname_005fnobody_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f0, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f1 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f1_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f1.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f1.setParent(null);
      // Key whose text is shown in the wait message while devices are being added.
      _jspx_th_text_005fname_005fnobody_005f1.setName("common.collector.add.isOperIng");
      int _jspx_eval_text_005fname_005fnobody_005f1 = _jspx_th_text_005fname_005fnobody_005f1.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f1);
      _jspx_th_text_005fname_005fnobody_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f1, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the value-stack property colId inside a quoted JavaScript string; the add request sends
   * whatever text appears here.
   */
  private boolean _jspx_meth_property_005fvalue_005fnobody_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    PropertyTag _jspx_th_property_005fvalue_005fnobody_005f0 = (PropertyTag) _jspx_tagPool_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_property_005fvalue_005fnobody_005f0_reused = false;
    try {
      _jspx_th_property_005fvalue_005fnobody_005f0.setPageContext(_jspx_page_context);
      _jspx_th_property_005fvalue_005fnobody_005f0.setParent(null);
      _jspx_th_property_005fvalue_005fnobody_005f0.setValue("colId");
      int _jspx_eval_property_005fvalue_005fnobody_005f0 = _jspx_th_property_005fvalue_005fnobody_005f0.doStartTag();
      if (_jspx_th_property_005fvalue_005fnobody_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_005fvalue_005fnobody_005f0);
      _jspx_th_property_005fvalue_005fnobody_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_005fvalue_005fnobody_005f0, _jsp_getInstanceManager(), _jspx_th_property_005fvalue_005fnobody_005f0_reused);
    }
    return false;
  }

  /**
   * Same URL pattern as the script source, here for the batch result page opened when adding
   * devices reports failure.
   */
  private boolean _jspx_meth_url_005fvalue_005fincludeParams_005f1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    URLTag _jspx_th_url_005fvalue_005fincludeParams_005f1 = (URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_url_005fvalue_005fincludeParams_005f1_reused = false;
    try {
      _jspx_th_url_005fvalue_005fincludeParams_005f1.setPageContext(_jspx_page_context);
      _jspx_th_url_005fvalue_005fincludeParams_005f1.setParent(null);
      _jspx_th_url_005fvalue_005fincludeParams_005f1.setValue("/batchOper.do");
      _jspx_th_url_005fvalue_005fincludeParams_005f1.setIncludeParams("none");
      int _jspx_eval_url_005fvalue_005fincludeParams_005f1 = _jspx_th_url_005fvalue_005fincludeParams_005f1.doStartTag();
      if (_jspx_th_url_005fvalue_005fincludeParams_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_005fvalue_005fincludeParams_005f1);
      _jspx_th_url_005fvalue_005fincludeParams_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_005fvalue_005fincludeParams_005f1, _jsp_getInstanceManager(), _jspx_th_url_005fvalue_005fincludeParams_005f1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f2 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f2_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f2.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f2.setParent(null);
      // Key for the message shown when the add request itself fails.
      _jspx_th_text_005fname_005fnobody_005f2.setName("common.collector.add.probe.timeout");
      int _jspx_eval_text_005fname_005fnobody_005f2 = _jspx_th_text_005fname_005fnobody_005f2.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f2);
      _jspx_th_text_005fname_005fnobody_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f2, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f3 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f3_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f3.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f3.setParent(null);
      // Key for the invalid-IP message used by queryDev; the IP text field uses the same key for
      // its own validation message.
      _jspx_th_text_005fname_005fnobody_005f3.setName("atic.user.ip.number.invalid");
      int _jspx_eval_text_005fname_005fnobody_005f3 = _jspx_th_text_005fname_005fnobody_005f3.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f3);
      _jspx_th_text_005fname_005fnobody_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f3, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f4 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f4_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f4.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f4.setParent(null);
      // Key for the tip text passed to form validation in queryDev.
      _jspx_th_text_005fname_005fnobody_005f4.setName("atic.public.window.title.info");
      int _jspx_eval_text_005fname_005fnobody_005f4 = _jspx_th_text_005fname_005fnobody_005f4.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f4);
      _jspx_th_text_005fname_005fnobody_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f4, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f4_reused);
    }
    return false;
  }

  /**
   * The next three helpers each render ipAddress. The first two feed the comparison in init and
   * the third the value given to setIpValue; all three are separate handlers that happen to come
   * from the same pool.
   */
  private boolean _jspx_meth_property_005fvalue_005fnobody_005f1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    PropertyTag _jspx_th_property_005fvalue_005fnobody_005f1 = (PropertyTag) _jspx_tagPool_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_property_005fvalue_005fnobody_005f1_reused = false;
    try {
      _jspx_th_property_005fvalue_005fnobody_005f1.setPageContext(_jspx_page_context);
      _jspx_th_property_005fvalue_005fnobody_005f1.setParent(null);
      _jspx_th_property_005fvalue_005fnobody_005f1.setValue("ipAddress");
      int _jspx_eval_property_005fvalue_005fnobody_005f1 = _jspx_th_property_005fvalue_005fnobody_005f1.doStartTag();
      if (_jspx_th_property_005fvalue_005fnobody_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_005fvalue_005fnobody_005f1);
      _jspx_th_property_005fvalue_005fnobody_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_005fvalue_005fnobody_005f1, _jsp_getInstanceManager(), _jspx_th_property_005fvalue_005fnobody_005f1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_property_005fvalue_005fnobody_005f2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    PropertyTag _jspx_th_property_005fvalue_005fnobody_005f2 = (PropertyTag) _jspx_tagPool_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_property_005fvalue_005fnobody_005f2_reused = false;
    try {
      _jspx_th_property_005fvalue_005fnobody_005f2.setPageContext(_jspx_page_context);
      _jspx_th_property_005fvalue_005fnobody_005f2.setParent(null);
      _jspx_th_property_005fvalue_005fnobody_005f2.setValue("ipAddress");
      int _jspx_eval_property_005fvalue_005fnobody_005f2 = _jspx_th_property_005fvalue_005fnobody_005f2.doStartTag();
      if (_jspx_th_property_005fvalue_005fnobody_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_005fvalue_005fnobody_005f2);
      _jspx_th_property_005fvalue_005fnobody_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_005fvalue_005fnobody_005f2, _jsp_getInstanceManager(), _jspx_th_property_005fvalue_005fnobody_005f2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_property_005fvalue_005fnobody_005f3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    PropertyTag _jspx_th_property_005fvalue_005fnobody_005f3 = (PropertyTag) _jspx_tagPool_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_property_005fvalue_005fnobody_005f3_reused = false;
    try {
      _jspx_th_property_005fvalue_005fnobody_005f3.setPageContext(_jspx_page_context);
      _jspx_th_property_005fvalue_005fnobody_005f3.setParent(null);
      _jspx_th_property_005fvalue_005fnobody_005f3.setValue("ipAddress");
      int _jspx_eval_property_005fvalue_005fnobody_005f3 = _jspx_th_property_005fvalue_005fnobody_005f3.doStartTag();
      if (_jspx_th_property_005fvalue_005fnobody_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_005fvalue_005fnobody_005f3);
      _jspx_th_property_005fvalue_005fnobody_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_005fvalue_005fnobody_005f3, _jsp_getInstanceManager(), _jspx_th_property_005fvalue_005fnobody_005f3_reused);
    }
    return false;
  }

  /**
   * Outermost body tag of the page. Its start result picks one of three paths: SKIP_BODY omits the
   * panel and buttons, EVAL_BODY_INCLUDE writes them straight to the current writer, and any other
   * result routes them into a buffer the tag receives. The helper keeps the request parameter
   * because the panel below prints a session attribute from it.
   */
  private boolean _jspx_meth_window_005f0(HttpServletRequest request, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    WindowTag _jspx_th_window_005f0 = (WindowTag) _jspx_tagPool_window.get(WindowTag.class);
    boolean _jspx_th_window_005f0_reused = false;
    try {
      _jspx_th_window_005f0.setPageContext(_jspx_page_context);
      _jspx_th_window_005f0.setParent(null);
      int _jspx_eval_window_005f0 = _jspx_th_window_005f0.doStartTag();
      if (_jspx_eval_window_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_window_005f0 != Tag.EVAL_BODY_INCLUDE) {
          // A buffered body pushes a new writer onto the page context; the local out is switched
          // to it so the body text written below is captured by this tag rather than going to the
          // response directly.
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_window_005f0);
        }
        do {
          out.write("\n  \t\t");
          if (_jspx_meth_panel_005f0(_jspx_th_window_005f0, request, _jspx_page_context))
            return true;
          out.write("\n  \t\t\n  \t\t");
          if (_jspx_meth_button_005farea_005f0(_jspx_th_window_005f0, _jspx_page_context))
            return true;
          out.write("\n  \t");
          // The body is written again while doAfterBody returns EVAL_BODY_AGAIN; with any other
          // value it is written exactly once.
          int evalDoAfterBody = _jspx_th_window_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffer pushed above so later output goes back to the enclosing writer. Only the
        // buffered path pushed one, which is why the same test guards the pop.
        if (_jspx_eval_window_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_window_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_window.reuse(_jspx_th_window_005f0);
      _jspx_th_window_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_window_005f0, _jsp_getInstanceManager(), _jspx_th_window_005f0_reused);
    }
    return false;
  }

  /**
   * Renders, in order, the query form, a plain paging form, the grid and the page bar. The paging
   * form must come before the page bar that posts it, and both the grid and the page bar read the
   * same filterDevAccesList list.
   */
  private boolean _jspx_meth_panel_005f0(JspTag _jspx_th_window_005f0, HttpServletRequest request, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    PanelTag _jspx_th_panel_005f0 = (PanelTag) _jspx_tagPool_panel.get(PanelTag.class);
    boolean _jspx_th_panel_005f0_reused = false;
    try {
      _jspx_th_panel_005f0.setPageContext(_jspx_page_context);
      _jspx_th_panel_005f0.setParent((Tag) _jspx_th_window_005f0);
      int _jspx_eval_panel_005f0 = _jspx_th_panel_005f0.doStartTag();
      if (_jspx_eval_panel_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_panel_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_panel_005f0);
        }
        do {
          out.write("\n  \t\t\t");
          if (_jspx_meth_form_005f0(_jspx_th_panel_005f0, _jspx_page_context))
            return true;
          // A hand-written form named pageForm, separate from the query form. It carries the
          // session value in cfNameHF plus hidden copies of devName and ipAddress, so a page
          // change posts the filter that produced the current list.
          out.write("\n\t\t\t\n\t\t\t<form id=\"pageForm\" method=\"post\">\n\t\t\t \t<input type=\"hidden\" name=\"cfNameHF\" id=\"cfNameHF\" value=\"");
          // Same session attribute as in the scripts; here it becomes the value attribute of the
          // hidden cfNameHF input, and an absent attribute is printed as the text null.
          out.print( request.getSession().getAttribute("CFNMAE_S") );
          out.write("\" />\n\t\t\t\t");
          if (_jspx_meth_hidden_005f0(_jspx_th_panel_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_hidden_005f1(_jspx_th_panel_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t</form>\n\t\t\t");
          if (_jspx_meth_grid_005f0(_jspx_th_panel_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\n\t\t\t");
          if (_jspx_meth_page_005f0(_jspx_th_panel_005f0, _jspx_page_context))
            return true;
          out.write("\t\n\t\t\t\n  \t\t");
          int evalDoAfterBody = _jspx_th_panel_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_panel_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_panel_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_panel.reuse(_jspx_th_panel_005f0);
      _jspx_th_panel_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_panel_005f0, _jsp_getInstanceManager(), _jspx_th_panel_005f0_reused);
    }
    return false;
  }

  /**
   * The query form, with the id unAccessDeviceList, is the one queryDev and init look up by id,
   * and the one the grid names as its sort form; changing the id breaks all three.
   */
  private boolean _jspx_meth_form_005f0(JspTag _jspx_th_panel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    FormTag _jspx_th_form_005f0 = (FormTag) _jspx_tagPool_form_onEnter_name_method_id_action.get(FormTag.class);
    boolean _jspx_th_form_005f0_reused = false;
    try {
      _jspx_th_form_005f0.setPageContext(_jspx_page_context);
      _jspx_th_form_005f0.setParent((Tag) _jspx_th_panel_005f0);
      _jspx_th_form_005f0.setId("unAccessDeviceList");
      _jspx_th_form_005f0.setName("thisForm");
      _jspx_th_form_005f0.setOnEnter("queryDev()");
      // colId is evaluated on the value stack and appended to the action, so each query stays
      // bound to the colId the page was opened with.
      _jspx_th_form_005f0.setAction("/common/queryByKeySysDeviceAccess.do?colId=%{colId}");
      _jspx_th_form_005f0.setMethod("post");
      int _jspx_eval_form_005f0 = _jspx_th_form_005f0.doStartTag();
      if (_jspx_eval_form_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_form_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_form_005f0);
        }
        do {
          // Fixed table layout: a label cell, then the name field, a spacer, a label cell, the IP
          // field, a wider spacer and the query button. The spacer widths are literal markup and
          // do not depend on the data.
          out.write("\n\t\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td height=\"10px;\"> </td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td width=\"10px;\"> </td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005fname_005fnobody_005f5(_jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005fname_005fnobody_005f6(_jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_textField_005f0(_jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td width=\"60px;\"> </td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005fname_005fnobody_005f7(_jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005fname_005fnobody_005f8(_jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_textField_005f1(_jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td\twidth=\"100px;\"> </td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_button_005f0(_jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td height=\"10px;\"> </td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_form_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_form_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_form_onEnter_name_method_id_action.reuse(_jspx_th_form_005f0);
      _jspx_th_form_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_form_005f0, _jsp_getInstanceManager(), _jspx_th_form_005f0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f5(JspTag _jspx_th_form_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f5 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f5_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f5.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f5.setParent((Tag) _jspx_th_form_005f0);
      // Label text for the name filter; the colon after it comes from its own key so the
      // punctuation can be localised separately.
      _jspx_th_text_005fname_005fnobody_005f5.setName("common.collector.access.systemName");
      int _jspx_eval_text_005fname_005fnobody_005f5 = _jspx_th_text_005fname_005fnobody_005f5.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f5);
      _jspx_th_text_005fname_005fnobody_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f5, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f6(JspTag _jspx_th_form_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f6 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f6_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f6.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f6.setParent((Tag) _jspx_th_form_005f0);
      _jspx_th_text_005fname_005fnobody_005f6.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_005fname_005fnobody_005f6 = _jspx_th_text_005fname_005fnobody_005f6.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f6);
      _jspx_th_text_005fname_005fnobody_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f6, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f6_reused);
    }
    return false;
  }

  /**
   * Name filter field bound to devName, with the element id systemNameId. Its value is prefilled
   * from the value stack so a query result page shows the filter that produced it.
   */
  private boolean _jspx_meth_textField_005f0(JspTag _jspx_th_form_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextFieldTag _jspx_th_textField_005f0 = (TextFieldTag) _jspx_tagPool_textField_value_regex_text_regex_name_maxlength_id_nobody.get(TextFieldTag.class);
    boolean _jspx_th_textField_005f0_reused = false;
    try {
      _jspx_th_textField_005f0.setPageContext(_jspx_page_context);
      _jspx_th_textField_005f0.setParent((Tag) _jspx_th_form_005f0);
      _jspx_th_textField_005f0.setName("devName");
      _jspx_th_textField_005f0.setId("systemNameId");
      _jspx_th_textField_005f0.setValue("%{devName}");
      // Limits the name filter to 32 characters on the client.
      _jspx_th_textField_005f0.setMaxlength("32");
      // Same pattern as validateDevName in the script, with the m flag added; it gates what the
      // field accepts, while the script check gates each selected row's name before adding.
      _jspx_th_textField_005f0.setRegex("/^(?!null$)[a-zA-Z_0-9\\u4e00-\\u9fa5]{1}[\\w\\-\\u4e00-\\u9fa5\\.]*$/im");
      _jspx_th_textField_005f0.setRegexText("%{getText('lego.lab.discovery.ver.checkManuDevName')}");
      int _jspx_eval_textField_005f0 = _jspx_th_textField_005f0.doStartTag();
      if (_jspx_th_textField_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_textField_value_regex_text_regex_name_maxlength_id_nobody.reuse(_jspx_th_textField_005f0);
      _jspx_th_textField_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_textField_005f0, _jsp_getInstanceManager(), _jspx_th_textField_005f0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f7(JspTag _jspx_th_form_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f7 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f7_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f7.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f7.setParent((Tag) _jspx_th_form_005f0);
      // Label text for the IP filter, again followed by a separately localised colon.
      _jspx_th_text_005fname_005fnobody_005f7.setName("common.collector.access.ipAddress");
      int _jspx_eval_text_005fname_005fnobody_005f7 = _jspx_th_text_005fname_005fnobody_005f7.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f7);
      _jspx_th_text_005fname_005fnobody_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f7, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f7_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f8(JspTag _jspx_th_form_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f8 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f8_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f8.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f8.setParent((Tag) _jspx_th_form_005f0);
      _jspx_th_text_005fname_005fnobody_005f8.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_005fname_005fnobody_005f8 = _jspx_th_text_005fname_005fnobody_005f8.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f8);
      _jspx_th_text_005fname_005fnobody_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f8, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f8_reused);
    }
    return false;
  }

  /**
   * IP filter field. Its id ipAddressId is what queryDev and init use to read and set the address.
   */
  private boolean _jspx_meth_textField_005f1(JspTag _jspx_th_form_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextFieldTag _jspx_th_textField_005f1 = (TextFieldTag) _jspx_tagPool_textField_value_regex_text_regex_name_maxlength_id.get(TextFieldTag.class);
    boolean _jspx_th_textField_005f1_reused = false;
    try {
      _jspx_th_textField_005f1.setPageContext(_jspx_page_context);
      _jspx_th_textField_005f1.setParent((Tag) _jspx_th_form_005f0);
      _jspx_th_textField_005f1.setId("ipAddressId");
      _jspx_th_textField_005f1.setName("ipAddress");
      _jspx_th_textField_005f1.setMaxlength("15");
      _jspx_th_textField_005f1.setValue("%{ipAddress}");
      // Same pattern as in queryDev: up to three octets each followed by a dot, then an optional
      // final octet, each from 0 to 255 without a leading zero. An empty value matches because
      // every part is optional.
      _jspx_th_textField_005f1.setRegex("/^(?:(?:[1-9]?[0-9]|1[0-9]{2}|2(?:[0-4][0-9]|5[0-5]))\\.){0,3}(?:[1-9]?[0-9]|1[0-9]{2}|2(?:[0-4][0-9]|5[0-5])){0,1}$/");
      _jspx_th_textField_005f1.setRegexText("%{getText('atic.user.ip.number.invalid')}");
      int _jspx_eval_textField_005f1 = _jspx_th_textField_005f1.doStartTag();
      // This field has a body made only of whitespace, which is why it uses the pool with a body
      // and runs the body loop rather than the shorter no-body path.
      if (_jspx_eval_textField_005f1 != Tag.SKIP_BODY) {
        if (_jspx_eval_textField_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_textField_005f1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_textField_005f1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_textField_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_textField_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_textField_value_regex_text_regex_name_maxlength_id.reuse(_jspx_th_textField_005f1);
      _jspx_th_textField_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_textField_005f1, _jsp_getInstanceManager(), _jspx_th_textField_005f1_reused);
    }
    return false;
  }

  /**
   * Query button: clicking it runs queryDev, the same function the form runs on Enter, so both
   * routes apply the same IP check and form validation.
   */
  private boolean _jspx_meth_button_005f0(JspTag _jspx_th_form_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ButtonTag _jspx_th_button_005f0 = (ButtonTag) _jspx_tagPool_button_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_button_005f0_reused = false;
    try {
      _jspx_th_button_005f0.setPageContext(_jspx_page_context);
      _jspx_th_button_005f0.setParent((Tag) _jspx_th_form_005f0);
      _jspx_th_button_005f0.setId("queryDev");
      _jspx_th_button_005f0.setOnclick("queryDev()");
      _jspx_th_button_005f0.setValue("%{getText('common.collector.query')}");
      int _jspx_eval_button_005f0 = _jspx_th_button_005f0.doStartTag();
      if (_jspx_th_button_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_value_onclick_id_nobody.reuse(_jspx_th_button_005f0);
      _jspx_th_button_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_button_005f0, _jsp_getInstanceManager(), _jspx_th_button_005f0_reused);
    }
    return false;
  }

  /**
   * Hidden devName input in the paging form; with only a name given, the value comes from the
   * value-stack property of that name, so paging keeps the name filter.
   */
  private boolean _jspx_meth_hidden_005f0(JspTag _jspx_th_panel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_hidden_005f0 = (HiddenTag) _jspx_tagPool_hidden_name_nobody.get(HiddenTag.class);
    boolean _jspx_th_hidden_005f0_reused = false;
    try {
      _jspx_th_hidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_hidden_005f0.setParent((Tag) _jspx_th_panel_005f0);
      _jspx_th_hidden_005f0.setName("devName");
      int _jspx_eval_hidden_005f0 = _jspx_th_hidden_005f0.doStartTag();
      if (_jspx_th_hidden_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hidden_name_nobody.reuse(_jspx_th_hidden_005f0);
      _jspx_th_hidden_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_hidden_005f0, _jsp_getInstanceManager(), _jspx_th_hidden_005f0_reused);
    }
    return false;
  }

  /**
   * Hidden ipAddress input in the paging form, carrying the IP filter through page changes the
   * same way.
   */
  private boolean _jspx_meth_hidden_005f1(JspTag _jspx_th_panel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_hidden_005f1 = (HiddenTag) _jspx_tagPool_hidden_name_nobody.get(HiddenTag.class);
    boolean _jspx_th_hidden_005f1_reused = false;
    try {
      _jspx_th_hidden_005f1.setPageContext(_jspx_page_context);
      _jspx_th_hidden_005f1.setParent((Tag) _jspx_th_panel_005f0);
      _jspx_th_hidden_005f1.setName("ipAddress");
      int _jspx_eval_hidden_005f1 = _jspx_th_hidden_005f1.doStartTag();
      if (_jspx_th_hidden_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hidden_name_nobody.reuse(_jspx_th_hidden_005f1);
      _jspx_th_hidden_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_hidden_005f1, _jsp_getInstanceManager(), _jspx_th_hidden_005f1_reused);
    }
    return false;
  }

  /**
   * Device grid fed by the list filterDevAccesList. Its id is the one addDevAccess and
   * selectAccessDev pass to LegoTag.getGridSelectedData, so the id and the column names below form
   * a contract with the script.
   */
  private boolean _jspx_meth_grid_005f0(JspTag _jspx_th_panel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    GridTag _jspx_th_grid_005f0 = (GridTag) _jspx_tagPool_grid_width_sortForm_onselect_list_id_checkbox.get(GridTag.class);
    boolean _jspx_th_grid_005f0_reused = false;
    try {
      _jspx_th_grid_005f0.setPageContext(_jspx_page_context);
      _jspx_th_grid_005f0.setParent((Tag) _jspx_th_panel_005f0);
      _jspx_th_grid_005f0.setId("filterDevAccesList");
      // Sorting a column goes through the query form unAccessDeviceList, so a sort keeps the
      // current name and IP filter.
      _jspx_th_grid_005f0.setSortForm("unAccessDeviceList");
      _jspx_th_grid_005f0.setList("filterDevAccesList");
      _jspx_th_grid_005f0.setWidth("100%");
      // Adds a selection checkbox to each row; the onselect handler below reacts to changes in
      // that selection.
      _jspx_th_grid_005f0.setCheckbox("checkbox");
      _jspx_th_grid_005f0.setOnselect("selectAccessDev()");
      int _jspx_eval_grid_005f0 = _jspx_th_grid_005f0.doStartTag();
      if (_jspx_eval_grid_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_grid_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_grid_005f0);
        }
        do {
          out.write("\n\t\t\t\t");
          // Columns are written in order: the hidden moId, then systemName, ddosType, ipaddress
          // and status.
          if (_jspx_meth_column_005f0(_jspx_th_grid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_column_005f1(_jspx_th_grid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_column_005f2(_jspx_th_grid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_column_005f3(_jspx_th_grid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_column_005f4(_jspx_th_grid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\n\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_grid_width_sortForm_onselect_list_id_checkbox.reuse(_jspx_th_grid_005f0);
      _jspx_th_grid_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_grid_005f0, _jsp_getInstanceManager(), _jspx_th_grid_005f0_reused);
    }
    return false;
  }

  /**
   * Hidden column holding each row's moId; addDevAccess reads it by the name moId and posts it as
   * modId, so renaming this column breaks adding devices.
   */
  private boolean _jspx_meth_column_005f0(JspTag _jspx_th_grid_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ColumnTag _jspx_th_column_005f0 = (ColumnTag) _jspx_tagPool_column_value_name_hidden_nobody.get(ColumnTag.class);
    boolean _jspx_th_column_005f0_reused = false;
    try {
      _jspx_th_column_005f0.setPageContext(_jspx_page_context);
      _jspx_th_column_005f0.setParent((Tag) _jspx_th_grid_005f0);
      _jspx_th_column_005f0.setName("moId");
      _jspx_th_column_005f0.setHidden("true");
      _jspx_th_column_005f0.setValue("%{moId}");
      int _jspx_eval_column_005f0 = _jspx_th_column_005f0.doStartTag();
      if (_jspx_th_column_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_value_name_hidden_nobody.reuse(_jspx_th_column_005f0);
      _jspx_th_column_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_column_005f0, _jsp_getInstanceManager(), _jspx_th_column_005f0_reused);
    }
    return false;
  }

  /**
   * Sortable name column named systemName; addDevAccess reads this name from selected rows, and
   * the header comes from the same key as the name filter label.
   */
  private boolean _jspx_meth_column_005f1(JspTag _jspx_th_grid_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ColumnTag _jspx_th_column_005f1 = (ColumnTag) _jspx_tagPool_column_value_title_sortField_name_head.get(ColumnTag.class);
    boolean _jspx_th_column_005f1_reused = false;
    try {
      _jspx_th_column_005f1.setPageContext(_jspx_page_context);
      _jspx_th_column_005f1.setParent((Tag) _jspx_th_grid_005f0);
      _jspx_th_column_005f1.setSortField("systemName");
      _jspx_th_column_005f1.setName("systemName");
      _jspx_th_column_005f1.setValue("%{systemName}");
      _jspx_th_column_005f1.setHead("%{getText('common.collector.access.systemName')}");
      _jspx_th_column_005f1.setTitle("%{systemName}");
      int _jspx_eval_column_005f1 = _jspx_th_column_005f1.doStartTag();
      if (_jspx_eval_column_005f1 != Tag.SKIP_BODY) {
        if (_jspx_eval_column_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_005f1);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_property_005fvalue_005fnobody_005f4(_jspx_th_column_005f1, _jspx_page_context))
            return true;
          out.write(" \n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_005f1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_value_title_sortField_name_head.reuse(_jspx_th_column_005f1);
      _jspx_th_column_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_column_005f1, _jsp_getInstanceManager(), _jspx_th_column_005f1_reused);
    }
    return false;
  }

  /**
   * The column body prints systemName through a property tag, and the title attribute repeats the
   * same value, so the cell text and its hover text always match.
   */
  private boolean _jspx_meth_property_005fvalue_005fnobody_005f4(JspTag _jspx_th_column_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    PropertyTag _jspx_th_property_005fvalue_005fnobody_005f4 = (PropertyTag) _jspx_tagPool_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_property_005fvalue_005fnobody_005f4_reused = false;
    try {
      _jspx_th_property_005fvalue_005fnobody_005f4.setPageContext(_jspx_page_context);
      _jspx_th_property_005fvalue_005fnobody_005f4.setParent((Tag) _jspx_th_column_005f1);
      _jspx_th_property_005fvalue_005fnobody_005f4.setValue("systemName");
      int _jspx_eval_property_005fvalue_005fnobody_005f4 = _jspx_th_property_005fvalue_005fnobody_005f4.doStartTag();
      if (_jspx_th_property_005fvalue_005fnobody_005f4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_005fvalue_005fnobody_005f4);
      _jspx_th_property_005fvalue_005fnobody_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_005fvalue_005fnobody_005f4, _jsp_getInstanceManager(), _jspx_th_property_005fvalue_005fnobody_005f4_reused);
    }
    return false;
  }

  /**
   * Shows the ddosType code as localised text. The title attribute works it out in one expression,
   * and the body works it out again through the if, else-if and else tags.
   */
  private boolean _jspx_meth_column_005f2(JspTag _jspx_th_grid_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ColumnTag _jspx_th_column_005f2 = (ColumnTag) _jspx_tagPool_column_value_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_column_005f2_reused = false;
    try {
      _jspx_th_column_005f2.setPageContext(_jspx_page_context);
      _jspx_th_column_005f2.setParent((Tag) _jspx_th_grid_005f0);
      _jspx_th_column_005f2.setName("ddosType");
      // Nested choice on the code: 0 gives the text for the clean key, 1 the detect key, 2 the
      // detect-and-clean key, and anything else the unknown key. For example, a ddosType of 5
      // fails all three tests and gets the unknown text.
      _jspx_th_column_005f2.setTitle("%{ddosType==0?getText('atic.bis.datastat.flowcompare.device.type.clean'):\n\t\t\t\t\t(ddosType==1?getText('atic.bis.datastat.flowcompare.device.type.detect'):\n\t\t\t\t\t(ddosType==2?getText('atic.bis.datastat.flowcompare.device.type.detect.and.clean'):\n\t\t\t\t\tgetText('atic.bis.defend.group.add.devicelist.device.unknown')))}");
      _jspx_th_column_005f2.setValue("%{ddosType}");
      _jspx_th_column_005f2.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.ddos.type')}");
      int _jspx_eval_column_005f2 = _jspx_th_column_005f2.doStartTag();
      if (_jspx_eval_column_005f2 != Tag.SKIP_BODY) {
        if (_jspx_eval_column_005f2 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_005f2);
        }
        do {
          out.write("\n\t\t\t\t\t");
          // The four tags form one chain in which each later branch runs only when every earlier
          // test was false, so they must stay in this order and directly inside the same column.
          if (_jspx_meth_if_005f0(_jspx_th_column_005f2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_elseIf_005f0(_jspx_th_column_005f2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_elseIf_005f1(_jspx_th_column_005f2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_else_005f0(_jspx_th_column_005f2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_005f2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_005f2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_value_title_name_head.reuse(_jspx_th_column_005f2);
      _jspx_th_column_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_column_005f2, _jsp_getInstanceManager(), _jspx_th_column_005f2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_if_005f0(JspTag _jspx_th_column_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    IfTag _jspx_th_if_005f0 = (IfTag) _jspx_tagPool_if_test.get(IfTag.class);
    boolean _jspx_th_if_005f0_reused = false;
    try {
      _jspx_th_if_005f0.setPageContext(_jspx_page_context);
      _jspx_th_if_005f0.setParent((Tag) _jspx_th_column_005f2);
      // First branch, taken for ddosType equal to 0.
      _jspx_th_if_005f0.setTest("ddosType==0");
      int _jspx_eval_if_005f0 = _jspx_th_if_005f0.doStartTag();
      if (_jspx_eval_if_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_if_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_if_005f0);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_text_005fname_005fnobody_005f9(_jspx_th_if_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_if_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_if_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_if_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_if_test.reuse(_jspx_th_if_005f0);
      _jspx_th_if_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_if_005f0, _jsp_getInstanceManager(), _jspx_th_if_005f0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f9(JspTag _jspx_th_if_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f9 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f9_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f9.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f9.setParent((Tag) _jspx_th_if_005f0);
      // Text written in the cell when the first branch is taken.
      _jspx_th_text_005fname_005fnobody_005f9.setName("atic.bis.datastat.flowcompare.device.type.clean");
      int _jspx_eval_text_005fname_005fnobody_005f9 = _jspx_th_text_005fname_005fnobody_005f9.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f9);
      _jspx_th_text_005fname_005fnobody_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f9, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f9_reused);
    }
    return false;
  }

  private boolean _jspx_meth_elseIf_005f0(JspTag _jspx_th_column_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ElseIfTag _jspx_th_elseIf_005f0 = (ElseIfTag) _jspx_tagPool_elseIf_test.get(ElseIfTag.class);
    boolean _jspx_th_elseIf_005f0_reused = false;
    try {
      _jspx_th_elseIf_005f0.setPageContext(_jspx_page_context);
      _jspx_th_elseIf_005f0.setParent((Tag) _jspx_th_column_005f2);
      // Second branch, taken for ddosType equal to 1 once the first test has failed.
      _jspx_th_elseIf_005f0.setTest("ddosType==1");
      int _jspx_eval_elseIf_005f0 = _jspx_th_elseIf_005f0.doStartTag();
      if (_jspx_eval_elseIf_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_elseIf_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_elseIf_005f0);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_text_005fname_005fnobody_005f10(_jspx_th_elseIf_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_elseIf_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_elseIf_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_elseIf_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_elseIf_test.reuse(_jspx_th_elseIf_005f0);
      _jspx_th_elseIf_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_elseIf_005f0, _jsp_getInstanceManager(), _jspx_th_elseIf_005f0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f10(JspTag _jspx_th_elseIf_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f10 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f10_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f10.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f10.setParent((Tag) _jspx_th_elseIf_005f0);
      _jspx_th_text_005fname_005fnobody_005f10.setName("atic.bis.datastat.flowcompare.device.type.detect");
      int _jspx_eval_text_005fname_005fnobody_005f10 = _jspx_th_text_005fname_005fnobody_005f10.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f10);
      _jspx_th_text_005fname_005fnobody_005f10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f10, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f10_reused);
    }
    return false;
  }

  private boolean _jspx_meth_elseIf_005f1(JspTag _jspx_th_column_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ElseIfTag _jspx_th_elseIf_005f1 = (ElseIfTag) _jspx_tagPool_elseIf_test.get(ElseIfTag.class);
    boolean _jspx_th_elseIf_005f1_reused = false;
    try {
      _jspx_th_elseIf_005f1.setPageContext(_jspx_page_context);
      _jspx_th_elseIf_005f1.setParent((Tag) _jspx_th_column_005f2);
      // Third branch, taken for ddosType equal to 2.
      _jspx_th_elseIf_005f1.setTest("ddosType==2");
      int _jspx_eval_elseIf_005f1 = _jspx_th_elseIf_005f1.doStartTag();
      if (_jspx_eval_elseIf_005f1 != Tag.SKIP_BODY) {
        if (_jspx_eval_elseIf_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_elseIf_005f1);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_text_005fname_005fnobody_005f11(_jspx_th_elseIf_005f1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_elseIf_005f1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_elseIf_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_elseIf_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_elseIf_test.reuse(_jspx_th_elseIf_005f1);
      _jspx_th_elseIf_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_elseIf_005f1, _jsp_getInstanceManager(), _jspx_th_elseIf_005f1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f11(JspTag _jspx_th_elseIf_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f11 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f11_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f11.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f11.setParent((Tag) _jspx_th_elseIf_005f1);
      _jspx_th_text_005fname_005fnobody_005f11.setName("atic.bis.datastat.flowcompare.device.type.detect.and.clean");
      int _jspx_eval_text_005fname_005fnobody_005f11 = _jspx_th_text_005fname_005fnobody_005f11.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f11);
      _jspx_th_text_005fname_005fnobody_005f11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f11, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f11_reused);
    }
    return false;
  }

  /**
   * Final branch with no test; it runs only when none of the three tests above held, and writes
   * the unknown text.
   */
  private boolean _jspx_meth_else_005f0(JspTag _jspx_th_column_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ElseTag _jspx_th_else_005f0 = (ElseTag) _jspx_tagPool_else.get(ElseTag.class);
    boolean _jspx_th_else_005f0_reused = false;
    try {
      _jspx_th_else_005f0.setPageContext(_jspx_page_context);
      _jspx_th_else_005f0.setParent((Tag) _jspx_th_column_005f2);
      int _jspx_eval_else_005f0 = _jspx_th_else_005f0.doStartTag();
      if (_jspx_eval_else_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_else_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_else_005f0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005fname_005fnobody_005f12(_jspx_th_else_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_else_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_else_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_else_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_else.reuse(_jspx_th_else_005f0);
      _jspx_th_else_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_else_005f0, _jsp_getInstanceManager(), _jspx_th_else_005f0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f12(JspTag _jspx_th_else_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f12 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f12_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f12.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f12.setParent((Tag) _jspx_th_else_005f0);
      _jspx_th_text_005fname_005fnobody_005f12.setName("atic.bis.defend.group.add.devicelist.device.unknown");
      int _jspx_eval_text_005fname_005fnobody_005f12 = _jspx_th_text_005fname_005fnobody_005f12.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f12);
      _jspx_th_text_005fname_005fnobody_005f12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f12, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f12_reused);
    }
    return false;
  }

  /**
   * IP column bound to ipaddress in lower case, which is the row property name; the filter field
   * and the hidden input use ipAddress instead, and the two spellings are not interchangeable.
   */
  private boolean _jspx_meth_column_005f3(JspTag _jspx_th_grid_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ColumnTag _jspx_th_column_005f3 = (ColumnTag) _jspx_tagPool_column_value_title_sortField_name_head.get(ColumnTag.class);
    boolean _jspx_th_column_005f3_reused = false;
    try {
      _jspx_th_column_005f3.setPageContext(_jspx_page_context);
      _jspx_th_column_005f3.setParent((Tag) _jspx_th_grid_005f0);
      _jspx_th_column_005f3.setSortField("ipaddress");
      _jspx_th_column_005f3.setName("ipaddress");
      _jspx_th_column_005f3.setValue("%{ipaddress}");
      _jspx_th_column_005f3.setHead("%{getText('common.collector.access.ipAddress')}");
      _jspx_th_column_005f3.setTitle("%{ipaddress}");
      int _jspx_eval_column_005f3 = _jspx_th_column_005f3.doStartTag();
      if (_jspx_eval_column_005f3 != Tag.SKIP_BODY) {
        if (_jspx_eval_column_005f3 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_005f3);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_property_005fvalue_005fnobody_005f5(_jspx_th_column_005f3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_005f3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_005f3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_value_title_sortField_name_head.reuse(_jspx_th_column_005f3);
      _jspx_th_column_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_column_005f3, _jsp_getInstanceManager(), _jspx_th_column_005f3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_property_005fvalue_005fnobody_005f5(JspTag _jspx_th_column_005f3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    PropertyTag _jspx_th_property_005fvalue_005fnobody_005f5 = (PropertyTag) _jspx_tagPool_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_property_005fvalue_005fnobody_005f5_reused = false;
    try {
      _jspx_th_property_005fvalue_005fnobody_005f5.setPageContext(_jspx_page_context);
      _jspx_th_property_005fvalue_005fnobody_005f5.setParent((Tag) _jspx_th_column_005f3);
      _jspx_th_property_005fvalue_005fnobody_005f5.setValue("ipaddress");
      int _jspx_eval_property_005fvalue_005fnobody_005f5 = _jspx_th_property_005fvalue_005fnobody_005f5.doStartTag();
      if (_jspx_th_property_005fvalue_005fnobody_005f5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_005fvalue_005fnobody_005f5);
      _jspx_th_property_005fvalue_005fnobody_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_005fvalue_005fnobody_005f5, _jsp_getInstanceManager(), _jspx_th_property_005fvalue_005fnobody_005f5_reused);
    }
    return false;
  }

  /**
   * Status column: the body picks one of four renderings from the status code, and the order of
   * the chain below decides which one wins.
   */
  private boolean _jspx_meth_column_005f4(JspTag _jspx_th_grid_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ColumnTag _jspx_th_column_005f4 = (ColumnTag) _jspx_tagPool_column_value_sortField_name_head.get(ColumnTag.class);
    boolean _jspx_th_column_005f4_reused = false;
    try {
      _jspx_th_column_005f4.setPageContext(_jspx_page_context);
      _jspx_th_column_005f4.setParent((Tag) _jspx_th_grid_005f0);
      _jspx_th_column_005f4.setSortField("status");
      _jspx_th_column_005f4.setName("status");
      _jspx_th_column_005f4.setValue("%{status}");
      _jspx_th_column_005f4.setHead("%{getText('common.collector.access.status')}");
      int _jspx_eval_column_005f4 = _jspx_th_column_005f4.doStartTag();
      if (_jspx_eval_column_005f4 != Tag.SKIP_BODY) {
        if (_jspx_eval_column_005f4 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_005f4);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_if_005f1(_jspx_th_column_005f4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_elseIf_005f2(_jspx_th_column_005f4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_elseIf_005f3(_jspx_th_column_005f4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_else_005f1(_jspx_th_column_005f4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_005f4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_005f4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_005f4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_value_sortField_name_head.reuse(_jspx_th_column_005f4);
      _jspx_th_column_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_column_005f4, _jsp_getInstanceManager(), _jspx_th_column_005f4_reused);
    }
    return false;
  }

  /**
   * Status 0 shows an image whose hover text is the online message; the URL and the text are
   * written between literal img markup.
   */
  private boolean _jspx_meth_if_005f1(JspTag _jspx_th_column_005f4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    IfTag _jspx_th_if_005f1 = (IfTag) _jspx_tagPool_if_test.get(IfTag.class);
    boolean _jspx_th_if_005f1_reused = false;
    try {
      _jspx_th_if_005f1.setPageContext(_jspx_page_context);
      _jspx_th_if_005f1.setParent((Tag) _jspx_th_column_005f4);
      _jspx_th_if_005f1.setTest("status == 0");
      int _jspx_eval_if_005f1 = _jspx_th_if_005f1.doStartTag();
      if (_jspx_eval_if_005f1 != Tag.SKIP_BODY) {
        if (_jspx_eval_if_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_if_005f1);
        }
        do {
          out.write("\n\t\t\t\t\t\t<img src=\"");
          if (_jspx_meth_url_005fvalue_005fincludeParams_005f2(_jspx_th_if_005f1, _jspx_page_context))
            return true;
          out.write("\"\n\t\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_text_005fname_005fnobody_005f13(_jspx_th_if_005f1, _jspx_page_context))
            return true;
          out.write("\">\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_if_005f1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_if_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_if_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_if_test.reuse(_jspx_th_if_005f1);
      _jspx_th_if_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_if_005f1, _jsp_getInstanceManager(), _jspx_th_if_005f1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_url_005fvalue_005fincludeParams_005f2(JspTag _jspx_th_if_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    URLTag _jspx_th_url_005fvalue_005fincludeParams_005f2 = (URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_url_005fvalue_005fincludeParams_005f2_reused = false;
    try {
      _jspx_th_url_005fvalue_005fincludeParams_005f2.setPageContext(_jspx_page_context);
      _jspx_th_url_005fvalue_005fincludeParams_005f2.setParent((Tag) _jspx_th_if_005f1);
      // Image path built with no request parameters, the same way as the other URLs on the page.
      _jspx_th_url_005fvalue_005fincludeParams_005f2.setValue("/collector/images/device/online.gif");
      _jspx_th_url_005fvalue_005fincludeParams_005f2.setIncludeParams("none");
      int _jspx_eval_url_005fvalue_005fincludeParams_005f2 = _jspx_th_url_005fvalue_005fincludeParams_005f2.doStartTag();
      if (_jspx_th_url_005fvalue_005fincludeParams_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_005fvalue_005fincludeParams_005f2);
      _jspx_th_url_005fvalue_005fincludeParams_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_005fvalue_005fincludeParams_005f2, _jsp_getInstanceManager(), _jspx_th_url_005fvalue_005fincludeParams_005f2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f13(JspTag _jspx_th_if_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f13 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f13_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f13.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f13.setParent((Tag) _jspx_th_if_005f1);
      _jspx_th_text_005fname_005fnobody_005f13.setName("common.collector.online");
      int _jspx_eval_text_005fname_005fnobody_005f13 = _jspx_th_text_005fname_005fnobody_005f13.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f13);
      _jspx_th_text_005fname_005fnobody_005f13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f13, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f13_reused);
    }
    return false;
  }

  private boolean _jspx_meth_elseIf_005f2(JspTag _jspx_th_column_005f4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ElseIfTag _jspx_th_elseIf_005f2 = (ElseIfTag) _jspx_tagPool_elseIf_test.get(ElseIfTag.class);
    boolean _jspx_th_elseIf_005f2_reused = false;
    try {
      _jspx_th_elseIf_005f2.setPageContext(_jspx_page_context);
      _jspx_th_elseIf_005f2.setParent((Tag) _jspx_th_column_005f4);
      // Status -1 shows the offline image with the offline message as its hover text.
      _jspx_th_elseIf_005f2.setTest("status == -1");
      int _jspx_eval_elseIf_005f2 = _jspx_th_elseIf_005f2.doStartTag();
      if (_jspx_eval_elseIf_005f2 != Tag.SKIP_BODY) {
        if (_jspx_eval_elseIf_005f2 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_elseIf_005f2);
        }
        do {
          out.write("\n\t\t\t\t\t\t<img src=\"");
          if (_jspx_meth_url_005fvalue_005fincludeParams_005f3(_jspx_th_elseIf_005f2, _jspx_page_context))
            return true;
          out.write("\"\n\t\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_text_005fname_005fnobody_005f14(_jspx_th_elseIf_005f2, _jspx_page_context))
            return true;
          out.write("\" />\t\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_elseIf_005f2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_elseIf_005f2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_elseIf_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_elseIf_test.reuse(_jspx_th_elseIf_005f2);
      _jspx_th_elseIf_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_elseIf_005f2, _jsp_getInstanceManager(), _jspx_th_elseIf_005f2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_url_005fvalue_005fincludeParams_005f3(JspTag _jspx_th_elseIf_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    URLTag _jspx_th_url_005fvalue_005fincludeParams_005f3 = (URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_url_005fvalue_005fincludeParams_005f3_reused = false;
    try {
      _jspx_th_url_005fvalue_005fincludeParams_005f3.setPageContext(_jspx_page_context);
      _jspx_th_url_005fvalue_005fincludeParams_005f3.setParent((Tag) _jspx_th_elseIf_005f2);
      // Offline image path, built the same way as the online one.
      _jspx_th_url_005fvalue_005fincludeParams_005f3.setValue("/collector/images/device/offline.gif");
      _jspx_th_url_005fvalue_005fincludeParams_005f3.setIncludeParams("none");
      int _jspx_eval_url_005fvalue_005fincludeParams_005f3 = _jspx_th_url_005fvalue_005fincludeParams_005f3.doStartTag();
      if (_jspx_th_url_005fvalue_005fincludeParams_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_005fvalue_005fincludeParams_005f3);
      _jspx_th_url_005fvalue_005fincludeParams_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_005fvalue_005fincludeParams_005f3, _jsp_getInstanceManager(), _jspx_th_url_005fvalue_005fincludeParams_005f3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_005fname_005fnobody_005f14(JspTag _jspx_th_elseIf_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_005fname_005fnobody_005f14 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_text_005fname_005fnobody_005f14_reused = false;
    try {
      _jspx_th_text_005fname_005fnobody_005f14.setPageContext(_jspx_page_context);
      _jspx_th_text_005fname_005fnobody_005f14.setParent((Tag) _jspx_th_elseIf_005f2);
      _jspx_th_text_005fname_005fnobody_005f14.setName("common.collector.offline");
      int _jspx_eval_text_005fname_005fnobody_005f14 = _jspx_th_text_005fname_005fnobody_005f14.doStartTag();
      if (_jspx_th_text_005fname_005fnobody_005f14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_005fname_005fnobody_005f14);
      _jspx_th_text_005fname_005fnobody_005f14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005fname_005fnobody_005f14, _jsp_getInstanceManager(), _jspx_th_text_005fname_005fnobody_005f14_reused);
    }
    return false;
  }

  private boolean _jspx_meth_elseIf_005f3(JspTag _jspx_th_column_005f4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ElseIfTag _jspx_th_elseIf_005f3 = (ElseIfTag) _jspx_tagPool_elseIf_test.get(ElseIfTag.class);
    boolean _jspx_th_elseIf_005f3_reused = false;
    try {
      _jspx_th_elseIf_005f3.setPageContext(_jspx_page_context);
      _jspx_th_elseIf_005f3.setParent((Tag) _jspx_th_column_005f4);
      // Status -2 shows a label instead of an image.
      _jspx_th_elseIf_005f3.setTest("status==-2");
      int _jspx_eval_elseIf_005f3 = _jspx_th_elseIf_005f3.doStartTag();
      if (_jspx_eval_elseIf_005f3 != Tag.SKIP_BODY) {
        if (_jspx_eval_elseIf_005f3 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_elseIf_005f3);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_label_005f0(_jspx_th_elseIf_005f3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_elseIf_005f3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_elseIf_005f3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_elseIf_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_elseIf_test.reuse(_jspx_th_elseIf_005f3);
      _jspx_th_elseIf_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_elseIf_005f3, _jsp_getInstanceManager(), _jspx_th_elseIf_005f3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_label_005f0(JspTag _jspx_th_elseIf_005f3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    LabelTag _jspx_th_label_005f0 = (LabelTag) _jspx_tagPool_label_value_title_nobody.get(LabelTag.class);
    boolean _jspx_th_label_005f0_reused = false;
    try {
      _jspx_th_label_005f0.setPageContext(_jspx_page_context);
      _jspx_th_label_005f0.setParent((Tag) _jspx_th_elseIf_005f3);
      // Title and value use the same key, so the label's text and its hover text always read the
      // same.
      _jspx_th_label_005f0.setTitle("%{getText('common.collector.access.status.unsupported')}");
      _jspx_th_label_005f0.setValue("%{getText('common.collector.access.status.unsupported')}");
      int _jspx_eval_label_005f0 = _jspx_th_label_005f0.doStartTag();
      if (_jspx_th_label_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_label_value_title_nobody.reuse(_jspx_th_label_005f0);
      _jspx_th_label_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_label_005f0, _jsp_getInstanceManager(), _jspx_th_label_005f0_reused);
    }
    return false;
  }

  /**
   * Any status other than 0, -1 and -2 falls through to this branch; for example, a status of 3
   * ends up here with the unknown label.
   */
  private boolean _jspx_meth_else_005f1(JspTag _jspx_th_column_005f4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ElseTag _jspx_th_else_005f1 = (ElseTag) _jspx_tagPool_else.get(ElseTag.class);
    boolean _jspx_th_else_005f1_reused = false;
    try {
      _jspx_th_else_005f1.setPageContext(_jspx_page_context);
      _jspx_th_else_005f1.setParent((Tag) _jspx_th_column_005f4);
      int _jspx_eval_else_005f1 = _jspx_th_else_005f1.doStartTag();
      if (_jspx_eval_else_005f1 != Tag.SKIP_BODY) {
        if (_jspx_eval_else_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_else_005f1);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_label_005f1(_jspx_th_else_005f1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_else_005f1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_else_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_else_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_else.reuse(_jspx_th_else_005f1);
      _jspx_th_else_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_else_005f1, _jsp_getInstanceManager(), _jspx_th_else_005f1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_label_005f1(JspTag _jspx_th_else_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    LabelTag _jspx_th_label_005f1 = (LabelTag) _jspx_tagPool_label_value_title_nobody.get(LabelTag.class);
    boolean _jspx_th_label_005f1_reused = false;
    try {
      _jspx_th_label_005f1.setPageContext(_jspx_page_context);
      _jspx_th_label_005f1.setParent((Tag) _jspx_th_else_005f1);
      // Same pairing of title and value as the unsupported label, here with the unknown-status
      // key.
      _jspx_th_label_005f1.setTitle("%{getText('common.collector.access.status.unknown')}");
      _jspx_th_label_005f1.setValue("%{getText('common.collector.access.status.unknown')}");
      int _jspx_eval_label_005f1 = _jspx_th_label_005f1.doStartTag();
      if (_jspx_th_label_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_label_value_title_nobody.reuse(_jspx_th_label_005f1);
      _jspx_th_label_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_label_005f1, _jsp_getInstanceManager(), _jspx_th_label_005f1_reused);
    }
    return false;
  }

  /**
   * Page bar for the same list as the grid. It reads the start, pageSize and total values by the
   * names given and posts pageForm, not the query form, when the user changes page.
   */
  private boolean _jspx_meth_page_005f0(JspTag _jspx_th_panel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    PageTag _jspx_th_page_005f0 = (PageTag) _jspx_tagPool_page_total_start_postForm_pageSize_method_list_border_nobody.get(PageTag.class);
    boolean _jspx_th_page_005f0_reused = false;
    try {
      _jspx_th_page_005f0.setPageContext(_jspx_page_context);
      _jspx_th_page_005f0.setParent((Tag) _jspx_th_panel_005f0);
      _jspx_th_page_005f0.setBorder("false");
      _jspx_th_page_005f0.setStart("start");
      _jspx_th_page_005f0.setPostForm("pageForm");
      _jspx_th_page_005f0.setMethod("post");
      _jspx_th_page_005f0.setList("filterDevAccesList");
      _jspx_th_page_005f0.setPageSize("pageSize");
      _jspx_th_page_005f0.setTotal("total");
      int _jspx_eval_page_005f0 = _jspx_th_page_005f0.doStartTag();
      if (_jspx_th_page_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_page_total_start_postForm_pageSize_method_list_border_nobody.reuse(_jspx_th_page_005f0);
      _jspx_th_page_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_page_005f0, _jsp_getInstanceManager(), _jspx_th_page_005f0_reused);
    }
    return false;
  }

  /**
   * Holds the confirm and cancel buttons below the panel; placing it after the panel in the window
   * body puts the buttons beneath the grid.
   */
  private boolean _jspx_meth_button_005farea_005f0(JspTag _jspx_th_window_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ButtonAreaTag _jspx_th_button_005farea_005f0 = (ButtonAreaTag) _jspx_tagPool_button_area.get(ButtonAreaTag.class);
    boolean _jspx_th_button_005farea_005f0_reused = false;
    try {
      _jspx_th_button_005farea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_button_005farea_005f0.setParent((Tag) _jspx_th_window_005f0);
      int _jspx_eval_button_005farea_005f0 = _jspx_th_button_005farea_005f0.doStartTag();
      if (_jspx_eval_button_005farea_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_button_005farea_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_button_005farea_005f0);
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_button_005f1(_jspx_th_button_005farea_005f0, _jspx_page_context))
            return true;
          out.write("\t\n\t\t\t");
          if (_jspx_meth_button_005f2(_jspx_th_button_005farea_005f0, _jspx_page_context))
            return true;
          out.write("\t\n  \t\t");
          int evalDoAfterBody = _jspx_th_button_005farea_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_button_005farea_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_button_005farea_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_area.reuse(_jspx_th_button_005farea_005f0);
      _jspx_th_button_005farea_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_button_005farea_005f0, _jsp_getInstanceManager(), _jspx_th_button_005farea_005f0_reused);
    }
    return false;
  }

  /**
   * Confirm button, disabled when rendered; selectAccessDev enables it once a row is ticked, and
   * addDevAccess disables it again while its request runs.
   */
  private boolean _jspx_meth_button_005f1(JspTag _jspx_th_button_005farea_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ButtonTag _jspx_th_button_005f1 = (ButtonTag) _jspx_tagPool_button_value_onclick_id_disabled_nobody.get(ButtonTag.class);
    boolean _jspx_th_button_005f1_reused = false;
    try {
      _jspx_th_button_005f1.setPageContext(_jspx_page_context);
      _jspx_th_button_005f1.setParent((Tag) _jspx_th_button_005farea_005f0);
      _jspx_th_button_005f1.setId("add_select_device");
      _jspx_th_button_005f1.setValue("%{getText('common.collector.comfirm')}");
      _jspx_th_button_005f1.setOnclick("addDevAccess()");
      _jspx_th_button_005f1.setDisabled("true");
      int _jspx_eval_button_005f1 = _jspx_th_button_005f1.doStartTag();
      if (_jspx_th_button_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_value_onclick_id_disabled_nobody.reuse(_jspx_th_button_005f1);
      _jspx_th_button_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_button_005f1, _jsp_getInstanceManager(), _jspx_th_button_005f1_reused);
    }
    return false;
  }

  /**
   * Cancel button; it closes the dialog through LegoTag without sending anything and is never
   * disabled, so the user can always leave.
   */
  private boolean _jspx_meth_button_005f2(JspTag _jspx_th_button_005farea_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ButtonTag _jspx_th_button_005f2 = (ButtonTag) _jspx_tagPool_button_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_button_005f2_reused = false;
    try {
      _jspx_th_button_005f2.setPageContext(_jspx_page_context);
      _jspx_th_button_005f2.setParent((Tag) _jspx_th_button_005farea_005f0);
      _jspx_th_button_005f2.setId("close_select_device");
      _jspx_th_button_005f2.setValue("%{getText('common.collector.cancel')}");
      _jspx_th_button_005f2.setOnclick("LegoTag.getSelfWindow().close()");
      int _jspx_eval_button_005f2 = _jspx_th_button_005f2.doStartTag();
      if (_jspx_th_button_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_value_onclick_id_nobody.reuse(_jspx_th_button_005f2);
      _jspx_th_button_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_button_005f2, _jsp_getInstanceManager(), _jspx_th_button_005f2_reused);
    }
    return false;
  }
}
