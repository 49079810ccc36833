/*
 * Renders an HTML page that lists tasks in a paged, sortable grid, with a small search form and
 * toolbar buttons that open framed dialog windows. The container calls _jspInit once to build one
 * tag-handler pool per tag and attribute combination, then _jspService for each request, and
 * _jspDestroy at shutdown to release the pools. _jspService writes the page head and inline script
 * itself, then hands off to a tree of private _jspx_meth_* methods, one per tag, each of which
 * borrows a handler from its pool, sets attributes, runs the start, body and end cycle and gives
 * the handler back. Each of these methods returns true only when a handler asks to skip the rest
 * of the page, and that flag is passed up the call chain so _jspService stops writing at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.unicom;

import javax.servlet.ServletException;

/**
 * Servlet behind the task list page. HttpJspBase routes servlet init, service and destroy to
 * _jspInit, _jspService and _jspDestroy, so the pools below are ready before the first request and
 * are released after the last one.
 */
public final class taskList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that creates and releases the PageContext of each request and gives access to
   * the application context from which the expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * File paths mapped to modification times, as the JspSourceDependent contract defines. Within
   * this class the field is only read, by getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool field hands out handlers of one tag class that are used with one fixed set of
   * attributes, and a handler goes back to the pool it came from. A single pool may serve several
   * tags on the page when they share tag class and attribute names.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_head_extend;
  /**
   * Serves all thirteen s:text tags on the page, _jspx_meth_s_text_0 through _jspx_meth_s_text_12,
   * because every one of them sets only the name attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_panel_title_refreshUrl_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_toolbar_border_id;
  /**
   * Feeds ButtonTag handlers for the configuration button in the toolbar, the only button here
   * that sets needAuth; the query button in the search form uses a separate pool because its
   * attribute set differs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_authbutton_value_onclick_needAuth_iconCls_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_form_onEnter_method_id_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_textfield_width_regexText_regex_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_ipfield_width_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_button_value_onclick_iconCls_id;
  /**
   * Feeds the single grid tag; its attribute set (id, list, checkbox, sortForm, onselect) is
   * unique on the page.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_grid_value_sortForm_onselect_id_checkbox_list;
  /**
   * Shared by the three hidden fields pageSize, start and total placed inside the grid.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_column_value_name_head_hidden;
  /**
   * Shared by the taskId, protectIps and protectDetail columns, which all set name, title, value,
   * width and head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_column_value_width_title_name_head;
  /**
   * Shared by all seven s:property tags, _jspx_meth_s_property_0 through _jspx_meth_s_property_6.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * Shared by the nextHop and status columns, the two columns that set sortField.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_column_value_width_title_sortField_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Shared by the three s:elseif tags of the status column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_column_value_title_head_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_column_value_width_head_name;
  /**
   * Feeds the paging bar under the grid, whose list, start, pageSize and total names match the
   * grid and hidden fields.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swh_page_postForm_total_pageSize_start_list_border_id;

  /**
   * Both fields are filled lazily on first use; volatile makes the double-checked locking in the
   * two getters publish a fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static dependency map as it is held, without copying it.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily obtains the EL expression factory of the web application. The outer null check avoids
   * locking on every call; the inner check under the lock stops two threads that both saw null
   * from each fetching it, and the volatile field ensures the value written under the lock is seen
   * by later unlocked reads.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Reaches the factory through the servlet context, so this must not run before the
          // servlet has its ServletConfig, which is set during init.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the instance manager using the same double-checked pattern as the expression
   * factory. Every helper method passes it to JspRuntimeLibrary.releaseTag, which uses it to
   * dispose of a handler that was not handed back to its pool.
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
   * Builds every pool once, before any request is served. The helper methods call get on these
   * fields without null checks, so adding a tag with a new attribute set means adding both a field
   * and a line here; a missing line would fail with a NullPointerException on the first request
   * that reaches that tag.
   */
  public void _jspInit() {
    _jspx_tagPool_swh_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_panel_title_refreshUrl_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_toolbar_border_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_authbutton_value_onclick_needAuth_iconCls_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_form_onEnter_method_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_textfield_width_regexText_regex_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_ipfield_width_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_button_value_onclick_iconCls_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_grid_value_sortForm_onselect_id_checkbox_list = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_column_value_name_head_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_column_value_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_column_value_width_title_sortField_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_column_value_title_head_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_column_value_width_head_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swh_page_postForm_total_pageSize_start_list_border_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each of the twenty-two pools when the servlet is taken out of service, letting the
   * pooled handlers free what they hold. It pairs one for one with _jspInit, so a pool added there
   * should be released here too.
   */
  public void _jspDestroy() {
    _jspx_tagPool_swh_head_extend.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_swh_panel_title_refreshUrl_id.release();
    _jspx_tagPool_swh_toolbar_border_id.release();
    _jspx_tagPool_swh_authbutton_value_onclick_needAuth_iconCls_id.release();
    _jspx_tagPool_swh_form_onEnter_method_id_action.release();
    _jspx_tagPool_swh_textfield_width_regexText_regex_name_id.release();
    _jspx_tagPool_swh_ipfield_width_name_id.release();
    _jspx_tagPool_swh_button_value_onclick_iconCls_id.release();
    _jspx_tagPool_swh_grid_value_sortForm_onselect_id_checkbox_list.release();
    _jspx_tagPool_s_hidden_name.release();
    _jspx_tagPool_swh_column_value_name_head_hidden.release();
    _jspx_tagPool_swh_column_value_width_title_name_head.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_swh_column_value_width_title_sortField_name_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_swh_column_value_title_head_name.release();
    _jspx_tagPool_swh_column_value_width_head_name.release();
    _jspx_tagPool_swh_page_postForm_total_pageSize_start_list_border_id.release();
  }

  /**
   * Writes the whole page for one request. It sets up the page context and writer, writes the head
   * with its script block, then calls the panel method, which in turn renders the toolbar, the
   * hidden search form, the grid and the paging bar. A true result from any helper means a handler
   * requested SKIP_PAGE, so the method returns at once and only the finally block runs.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and UTF-8 charset must be set before the page context obtains the
      // response writer; the servlet API only applies the charset to a writer fetched after it is
      // set.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is required, output is buffered in 8192 characters and
      // flushed automatically when full. The buffer is what lets the catch block below discard a
      // partial page that has not yet been sent.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      final javax.servlet.ServletContext application = pageContext.getServletContext();
      final javax.servlet.ServletConfig config = pageContext.getServletConfig();
      final javax.servlet.http.HttpSession session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps a second reference to the top-level writer for the catch block; out may still be
      // null there if getPageContext itself failed.
      _jspx_out = out;
      out.write("\n\n\n\n");
      java.lang.String path = request.getContextPath();
      java.lang.String basePath = request.getScheme()+"://"+request.getServerName()+":"+request.getServerPort()+path+"/";
      out.write("\n<html>\n<head>\n");
      // The head tag writes whatever it renders with extend set to all; the return on true stops
      // the page if that tag requested SKIP_PAGE.
      if (_jspx_meth_swh_head_0(_jspx_page_context))
        return;
      // The stylesheet link is prefixed with the context path, so the href stays correct whatever
      // path the application is deployed under.
      out.write("\n<link rel=\"stylesheet\" type=\"text/css\"\n\thref=\"");
      out.print(request.getContextPath());
      out.write("/vsm/atic/resource/skins/styles/backuptbar.css\">\n<script type=\"text/javascript\">\n\tvar TIP_INFO = '");
      // The message text written here becomes the body of the TIP_INFO string literal in the
      // script, later passed to the form validator as its tip text.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n\tvar OPERATE_TITLE = '");
      // The message written here becomes OPERATE_TITLE, the window title used by
      // showTaskOperateList.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // simpleQuery fills the hidden cfNameHF input of searchForm when it is empty, validates
      // simpleSearchForm through validFormResult, stops if that call returns a truthy value, and
      // otherwise submits simpleSearchForm.
      out.write("';\n\n\tfunction check() {\n\t\treturn true;\n\t}\n\n\tfunction simpleQuery() {\n\t\tvar cfNameHF = document.getElementById(\"cfNameHF\");\n\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t{\n\t\t\tdocument.getElementById(\"cfNameHF\").value = \"");
      // The session attribute is written into the script as it stands at render time, not when
      // simpleQuery runs. JspWriter.print of a missing attribute writes the four characters null,
      // so in that case the script would set the field to that text.
      out.print( request.getSession().getAttribute("CFNMAE_S"));
      out.write("\";\n\t\t}\n\t\tvar form = document.getElementById(\"simpleSearchForm\");\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\tif (validInfo) {\n\t\t\treturn;\n\t\t}\n\t\tdocument.getElementById(\"simpleSearchForm\").submit();\n\t}\n\n\tfunction btnShow() {\n\t\tvar record = LegoTag.getGridSelectedData(\"configure\");\n\t\tvar bStop = 0;\n\t\tvar bStart = 0;\n\t\tfor (var i = 0; record[i]; i++) {\n\t\t\tif (record[i].divertStatus == 1) {\n\t\t\t\t++bStart;\n\t\t\t} else {\n\t\t\t\t++bStop;\n\t\t\t}\n\t\t}\n\n\t}\n\tfunction showTaskOperateList(taskId) {\n\t\tvar editUrl = '");
      // The URL tag writes the action path that showTaskOperateList uses as the start of editUrl.
      // With includeParams set to none no query string is added, which is why the script can
      // append a question mark followed by taskId; for a taskId of 42 the window opens on that
      // path plus ?taskId=42.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // The task detail window opens 1000 wide and 600 high under the name editNexthopIp, titled
      // with OPERATE_TITLE.
      out.write("?taskId='\n\t\t\t\t+ taskId;\n\t\tLegoTag\n\t\t\t\t.frameWindow(\n\t\t\t\t\t\teditUrl,\n\t\t\t\t\t\t\"editNexthopIp\",\n\t\t\t\t\t\t\"title=\"+OPERATE_TITLE+\",height=600,width=1000\",\n\t\t\t\t\t\tfalse);\n\t}\n\n\tvar CONFIG_UNICOM = \"");
      // The message written here becomes CONFIG_UNICOM, the title of the configuration window
      // opened by queryConfig.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // queryConfig opens a 610 by 430 window whose URL starts with the global WEB_ROOT_ABS_PATH,
      // so that variable must be defined in the page before the function is called.
      out.write("\";\n\tfunction queryConfig()\n\t{\n\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/soc/config/queryUnicomConfig.do\", \"unicomConfig\",\"title=\" + CONFIG_UNICOM + \",height=430,width=610\",false, null,true);\n\t}\n</script>\n</head>\n\n<body>\n\t");
      // The panel method renders all visible body content, so nothing after this call except the
      // closing tags is written.
      if (_jspx_meth_swh_panel_0(_jspx_page_context))
        return;
      out.write("\n\t\n</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is how a tag ends the page on purpose, so it is neither reported nor
      // allowed to clear the output.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // If part of the page has already been sent, clearing is no longer possible and the
            // buffered remainder is flushed; otherwise the buffer is discarded so the error output
            // does not follow a half-written page. An IOException during either step is ignored so
            // that the original throwable is the one reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException forwards to the error handling of the page context; when the page
        // context was never created, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the page context and
      // its writers are returned to the factory for each request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag of the page. Like every helper here, it borrows a handler from its pool,
   * sets page context, parent and attributes, runs doStartTag and doEndTag, and hands the handler
   * back only after a normal end. It returns true when doEndTag asks to skip the rest of the page.
   * The tag has no body, so the result of doStartTag is not examined.
   */
  private boolean _jspx_meth_swh_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_swh_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_swh_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler has been handed back to the pool; the finally block reads it
    // to decide whether releaseTag must release and dispose of the handler instead.
    boolean _jspx_th_swh_head_0_reused = false;
    try {
      _jspx_th_swh_head_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag, not nested inside another tag handler.
      _jspx_th_swh_head_0.setParent(null);
      _jspx_th_swh_head_0.setExtend("all");
      int _jspx_eval_swh_head_0 = _jspx_th_swh_head_0.doStartTag();
      // On SKIP_PAGE the method returns before reuse, so the handler is not returned to the pool
      // and the finally block disposes of it.
      if (_jspx_th_swh_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler goes back to the pool before the flag is set; if reuse threw, the flag would
      // still be false and releaseTag would clean the handler up instead of leaving it half
      // pooled.
      _jspx_tagPool_swh_head_extend.reuse(_jspx_th_swh_head_0);
      _jspx_th_swh_head_0_reused = true;
    } finally {
      // Runs on every path out of the try, including exceptions from doStartTag or doEndTag.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_head_0, _jsp_getInstanceManager(), _jspx_th_swh_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the message used as TIP_INFO in the script block. The text tag renders the message for
   * its name attribute at the current locale into the current writer, which here is the top-level
   * page writer.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the message used as OPERATE_TITLE. The same key also supplies the tooltip of the detail
   * link in the operate column, so the window title and the link tooltip share one text.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      // The same message key is read again by _jspx_meth_s_text_12 and by the expression in
      // _jspx_meth_s_property_6.
      _jspx_th_s_text_1.setName("atic.bis.unicom.task.detail");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the task operation list action into the script. It is rendered once per
   * page, not per grid row; each row supplies its own task id through the onclick of its detail
   * link.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/atic/business/queryOperateTaskList.do");
      // With none, the current request parameters are not copied into the URL, so paging and
      // search values of this page do not leak into the detail window's address.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the title text for the configuration window. The same message key is used as the label
   * and needAuth value of the toolbar button that calls queryConfig.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.Certificate.Management.unicom.soc.config");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Renders the panel that frames the toolbar, the hidden search form, the grid and the paging
   * bar. As a body tag it follows the full body cycle: depending on doStartTag the body is
   * skipped, written straight through, or buffered for the tag, and after each pass doAfterBody
   * decides whether to render the body again.
   */
  private boolean _jspx_meth_swh_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_swh_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_swh_panel_title_refreshUrl_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_swh_panel_0_reused = false;
    try {
      _jspx_th_swh_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_swh_panel_0.setParent(null);
      _jspx_th_swh_panel_0.setId("taskList");
      // The title is an OGNL expression in %{...}, evaluated against the value stack, so the panel
      // heading is a localised message rather than fixed text.
      _jspx_th_swh_panel_0.setTitle("%{getText('atic.bis.unicom.task.panle.title')}");
      // The refresh URL names the same action that both search forms post to, so a refresh of the
      // panel and a search request reach the same handler.
      _jspx_th_swh_panel_0.setRefreshUrl("/atic/business/queryTaskList.do");
      int _jspx_eval_swh_panel_0 = _jspx_th_swh_panel_0.doStartTag();
      // SKIP_BODY leaves out the whole body. EVAL_BODY_INCLUDE writes the body straight into the
      // enclosing writer. Any other value, meaning EVAL_BODY_BUFFERED, makes the body go into a
      // BodyContent the tag can read and rewrite before it writes anything itself.
      if (_jspx_eval_swh_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody makes the page context hand out the new BodyContent from getOut, so child
          // helper methods, which each fetch their writer from the page context, write into this
          // same buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_panel_0.doInitBody();
        }
        // One pass writes the body once; the loop repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN, which lets an iterating tag render its body several times.
        do {
          out.write("\n\t\t");
          // A true result from a child means SKIP_PAGE somewhere below, so the panel stops too and
          // passes the flag up to _jspService.
          if (_jspx_meth_swh_toolbar_0(_jspx_th_swh_panel_0, _jspx_page_context))
            return true;
          // searchForm is written as plain HTML with an absolute action built from the context
          // path. The grid uses it as its sortForm and the paging bar as its postForm, so sorting
          // and paging resubmit through this form; its onsubmit runs the client validator before
          // posting.
          out.write("\n\t\t\n\t\t<form method=\"post\" autocomplete=\"off\" name=\"searchForm\" id=\"searchForm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/atic/business/queryTaskList.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
          // The hidden cfNameHF value comes from the same session attribute as the script default;
          // when the attribute is missing, JspWriter.print writes the text null into the value.
          out.print( ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getSession().getAttribute("CFNMAE_S"));
          out.write("\">\n\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"refreshForm\" appendwinbtn=\"true\"></div>\n\t\t</form>\n\t\t");
          out.write("\n\t\t");
          if (_jspx_meth_swh_grid_0(_jspx_th_swh_panel_0, _jspx_page_context))
            return true;
          out.write("\n\n\t\t");
          if (_jspx_meth_swh_page_0(_jspx_th_swh_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t");
          int evalDoAfterBody = _jspx_th_swh_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The buffered body must be popped before doEndTag so that the page context's writer is
        // the enclosing one again when the tag writes its final output.
        if (_jspx_eval_swh_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // doEndTag runs whether or not the body was evaluated, so the panel can still write its
      // closing markup after SKIP_BODY.
      if (_jspx_th_swh_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_panel_title_refreshUrl_id.reuse(_jspx_th_swh_panel_0);
      _jspx_th_swh_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_panel_0, _jsp_getInstanceManager(), _jspx_th_swh_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar inside the panel: a left-hand div with the configuration button and a
   * right-floated div with the quick search form. Its parent is the panel handler passed in, which
   * lets the toolbar find its enclosing panel through getParent.
   */
  private boolean _jspx_meth_swh_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_swh_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_swh_toolbar_border_id.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_swh_toolbar_0_reused = false;
    try {
      _jspx_th_swh_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_swh_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_panel_0);
      _jspx_th_swh_toolbar_0.setId("tb1");
      // Border is passed as the string false; tag attributes here are all strings, and the handler
      // interprets them.
      _jspx_th_swh_toolbar_0.setBorder("false");
      int _jspx_eval_swh_toolbar_0 = _jspx_th_swh_toolbar_0.doStartTag();
      if (_jspx_eval_swh_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_toolbar_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t<div>\n\t\t\t\t");
          if (_jspx_meth_swh_button_0(_jspx_th_swh_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t</div>\n\t\t\t<div style=\"float: right\">\n\t\t\t\t");
          if (_jspx_meth_swh_form_0(_jspx_th_swh_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t</div>\n\t\t");
          int evalDoAfterBody = _jspx_th_swh_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_toolbar_border_id.reuse(_jspx_th_swh_toolbar_0);
      _jspx_th_swh_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_toolbar_0, _jsp_getInstanceManager(), _jspx_th_swh_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Renders the configuration button. It is a ButtonTag taken from the pool whose field name says
   * authbutton, and it is the only button that sets needAuth, using the same message key as its
   * label.
   */
  private boolean _jspx_meth_swh_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_swh_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_swh_authbutton_value_onclick_needAuth_iconCls_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_swh_button_0_reused = false;
    try {
      _jspx_th_swh_button_0.setPageContext(_jspx_page_context);
      _jspx_th_swh_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_toolbar_0);
      _jspx_th_swh_button_0.setNeedAuth("atic.Certificate.Management.unicom.soc.config");
      _jspx_th_swh_button_0.setValue("%{getText('atic.Certificate.Management.unicom.soc.config')}");
      // The onclick value is written as script text; queryConfig is defined in the head script, so
      // that block must stay in the page for the button to work.
      _jspx_th_swh_button_0.setOnclick("queryConfig()");
      _jspx_th_swh_button_0.setId("cert_btncreate");
      _jspx_th_swh_button_0.setIconCls("x-tbar-setting");
      int _jspx_eval_swh_button_0 = _jspx_th_swh_button_0.doStartTag();
      if (_jspx_th_swh_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_authbutton_value_onclick_needAuth_iconCls_id.reuse(_jspx_th_swh_button_0);
      _jspx_th_swh_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_button_0, _jsp_getInstanceManager(), _jspx_th_swh_button_0_reused);
    }
    return false;
  }

  /**
   * Renders simpleSearchForm, the quick search in the toolbar. It posts to the same action as
   * searchForm, and onEnter routes the Enter key to simpleQuery, so Enter and the query button
   * take the same validate-then-submit path. The body is a one-row table of two label and field
   * pairs followed by the query button.
   */
  private boolean _jspx_meth_swh_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_swh_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_swh_form_onEnter_method_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_swh_form_0_reused = false;
    try {
      _jspx_th_swh_form_0.setPageContext(_jspx_page_context);
      _jspx_th_swh_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_toolbar_0);
      _jspx_th_swh_form_0.setMethod("post");
      _jspx_th_swh_form_0.setId("simpleSearchForm");
      _jspx_th_swh_form_0.setOnEnter("simpleQuery()");
      _jspx_th_swh_form_0.setAction("/atic/business/queryTaskList.do");
      int _jspx_eval_swh_form_0 = _jspx_th_swh_form_0.doStartTag();
      if (_jspx_eval_swh_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_form_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t<table class=\"tag-form-table\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td class=\"t-f-label\">");
          if (_jspx_meth_s_text_3(_jspx_th_swh_form_0, _jspx_page_context))
            return true;
          // A single space separates the field label from the colon text in the same cell.
          out.write(' ');
          if (_jspx_meth_s_text_4(_jspx_th_swh_form_0, _jspx_page_context))
            return true;
          out.write("</td>\n\t\t\t\t\t\t\t<td>");
          if (_jspx_meth_swh_textfield_0(_jspx_th_swh_form_0, _jspx_page_context))
            return true;
          out.write("</td>\n\t\t\t\t\t\t\t<td class=\"t-f-label\">");
          if (_jspx_meth_s_text_5(_jspx_th_swh_form_0, _jspx_page_context))
            return true;
          out.write(' ');
          if (_jspx_meth_s_text_6(_jspx_th_swh_form_0, _jspx_page_context))
            return true;
          out.write("</td>\n\t\t\t\t\t\t\t<td>");
          if (_jspx_meth_swh_ipfield_0(_jspx_th_swh_form_0, _jspx_page_context))
            return true;
          out.write("</td>\n\t\t\t\t\t\t\t<td>");
          if (_jspx_meth_swh_button_1(_jspx_th_swh_form_0, _jspx_page_context))
            return true;
          out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swh_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_form_onEnter_method_id_action.reuse(_jspx_th_swh_form_0);
      _jspx_th_swh_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_form_0, _jsp_getInstanceManager(), _jspx_th_swh_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the label of the task id field; its parent is the form handler, so the text lands
   * inside the form body.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_form_0);
      _jspx_th_s_text_3.setName("atic.bis.unicom.task.taskId");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the task id label. A separate handler is drawn from the shared text
   * pool for each occurrence; _jspx_meth_s_text_6 writes the same key after the second label.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_form_0);
      _jspx_th_s_text_4.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Renders the task id input, 100 wide, with id and name searchTaskId, and gives it a client-side
   * pattern and message.
   */
  private boolean _jspx_meth_swh_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_swh_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_swh_textfield_width_regexText_regex_name_id.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_swh_textfield_0_reused = false;
    try {
      _jspx_th_swh_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_swh_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_form_0);
      _jspx_th_swh_textfield_0.setId("searchTaskId");
      _jspx_th_swh_textfield_0.setName("searchTaskId");
      _jspx_th_swh_textfield_0.setWidth("100");
      _jspx_th_swh_textfield_0.setRegex("/^(?!null$)[a-zA-Z_0-9\\u4e00-\\u9fa5]{1}[\\w\\-\\u4e00-\\u9fa5\\.]*$/i");
      // The text shown when the pattern fails is itself an OGNL getText expression, so it is
      // looked up at render time.
      _jspx_th_swh_textfield_0.setRegexText("%{getText('lego.lab.discovery.ver.checkManuDevName')}");
      int _jspx_eval_swh_textfield_0 = _jspx_th_swh_textfield_0.doStartTag();
      if (_jspx_th_swh_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_textfield_width_regexText_regex_name_id.reuse(_jspx_th_swh_textfield_0);
      _jspx_th_swh_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_textfield_0, _jsp_getInstanceManager(), _jspx_th_swh_textfield_0_reused);
    }
    return false;
  }

  /**
   * Writes the label of the second search field, the IP input.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_form_0);
      _jspx_th_s_text_5.setName("atic.bis.unicom.operate.cleanEq");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the IP label, using the same key as _jspx_meth_s_text_4.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_form_0);
      _jspx_th_s_text_6.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Renders the IP input, 200 wide, with id and name searchCleanEqIp; unlike the task id field it
   * sets no pattern of its own here.
   */
  private boolean _jspx_meth_swh_ipfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipfield
    com.hs.lego.ui.tag.IpFieldTag _jspx_th_swh_ipfield_0 = (com.hs.lego.ui.tag.IpFieldTag) _jspx_tagPool_swh_ipfield_width_name_id.get(com.hs.lego.ui.tag.IpFieldTag.class);
    boolean _jspx_th_swh_ipfield_0_reused = false;
    try {
      _jspx_th_swh_ipfield_0.setPageContext(_jspx_page_context);
      _jspx_th_swh_ipfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_form_0);
      _jspx_th_swh_ipfield_0.setId("searchCleanEqIp");
      _jspx_th_swh_ipfield_0.setName("searchCleanEqIp");
      _jspx_th_swh_ipfield_0.setWidth("200");
      int _jspx_eval_swh_ipfield_0 = _jspx_th_swh_ipfield_0.doStartTag();
      if (_jspx_th_swh_ipfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_ipfield_width_name_id.reuse(_jspx_th_swh_ipfield_0);
      _jspx_th_swh_ipfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_ipfield_0, _jsp_getInstanceManager(), _jspx_th_swh_ipfield_0_reused);
    }
    return false;
  }

  /**
   * Renders the query button of the quick search. Its onclick calls simpleQuery, the same function
   * bound to Enter on the form, so both paths share validation and submission.
   */
  private boolean _jspx_meth_swh_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_swh_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_swh_button_value_onclick_iconCls_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_swh_button_1_reused = false;
    try {
      _jspx_th_swh_button_1.setPageContext(_jspx_page_context);
      _jspx_th_swh_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_form_0);
      _jspx_th_swh_button_1.setValue("%{getText('atic.public.button.query')}");
      _jspx_th_swh_button_1.setId("blackhole_btnquery");
      _jspx_th_swh_button_1.setIconCls("x-tbar-search");
      _jspx_th_swh_button_1.setOnclick("simpleQuery()");
      int _jspx_eval_swh_button_1 = _jspx_th_swh_button_1.doStartTag();
      if (_jspx_th_swh_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_button_value_onclick_iconCls_id.reuse(_jspx_th_swh_button_1);
      _jspx_th_swh_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_button_1, _jsp_getInstanceManager(), _jspx_th_swh_button_1_reused);
    }
    return false;
  }

  /**
   * Renders the task grid. list names the value-stack collection whose rows fill the grid,
   * checkbox adds a selection column, sortForm names searchForm so a sort request resubmits it,
   * and onselect calls btnShow whenever the selection changes. The paging bar names the same list,
   * so both read one collection.
   */
  private boolean _jspx_meth_swh_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_swh_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_swh_grid_value_sortForm_onselect_id_checkbox_list.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_swh_grid_0_reused = false;
    try {
      _jspx_th_swh_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_swh_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_panel_0);
      _jspx_th_swh_grid_0.setId("configure");
      _jspx_th_swh_grid_0.setList("list");
      _jspx_th_swh_grid_0.setCheckbox("checkbox");
      _jspx_th_swh_grid_0.setSortForm("searchForm");
      _jspx_th_swh_grid_0.setOnselect("btnShow()");
      int _jspx_eval_swh_grid_0 = _jspx_th_swh_grid_0.doStartTag();
      if (_jspx_eval_swh_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_grid_0.doInitBody();
        }
        do {
          // The body writes three hidden fields and then the eight column tags; the order of these
          // calls is the order the grid receives its columns in.
          out.write("\n\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_swh_column_0(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_swh_column_1(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_swh_column_2(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_swh_column_3(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_swh_column_4(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_swh_column_5(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_swh_column_6(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_swh_column_7(_jspx_th_swh_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_swh_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_grid_value_sortForm_onselect_id_checkbox_list.reuse(_jspx_th_swh_grid_0);
      _jspx_th_swh_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_grid_0, _jsp_getInstanceManager(), _jspx_th_swh_grid_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input named pageSize; with only a name set, the Struts hidden tag takes its
   * value from the value-stack property of that name. The name matches the pageSize given to the
   * paging bar.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_s_hidden_0.setName("pageSize");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden start field, read from the value stack like pageSize and named as the paging
   * bar's start.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_s_hidden_1.setName("start");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Writes the hidden total field, matching the paging bar's total, so the current paging state is
   * carried in the page with the grid.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_s_hidden_2.setName("total");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Defines the hidden id column. Its value %{id} is read from each row, and the body holds only
   * whitespace, so nothing visible is rendered for it.
   */
  private boolean _jspx_meth_swh_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swh_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swh_column_value_name_head_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swh_column_0_reused = false;
    try {
      _jspx_th_swh_column_0.setPageContext(_jspx_page_context);
      _jspx_th_swh_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_swh_column_0.setName("id");
      _jspx_th_swh_column_0.setHidden("true");
      _jspx_th_swh_column_0.setHead("%{getText(\"atic.bis.unicom.task.id\")}");
      _jspx_th_swh_column_0.setValue("%{id}");
      int _jspx_eval_swh_column_0 = _jspx_th_swh_column_0.doStartTag();
      if (_jspx_eval_swh_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_swh_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_column_value_name_head_hidden.reuse(_jspx_th_swh_column_0);
      _jspx_th_swh_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_column_0, _jsp_getInstanceManager(), _jspx_th_swh_column_0_reused);
    }
    return false;
  }

  /**
   * Defines the task id column at 8 percent width. Both tooltip and value are %{taskId}, and the
   * body writes the same property through s:property.
   */
  private boolean _jspx_meth_swh_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swh_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swh_column_value_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swh_column_1_reused = false;
    try {
      _jspx_th_swh_column_1.setPageContext(_jspx_page_context);
      _jspx_th_swh_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_swh_column_1.setName("taskId");
      _jspx_th_swh_column_1.setTitle("%{taskId}");
      _jspx_th_swh_column_1.setValue("%{taskId}");
      _jspx_th_swh_column_1.setWidth("8%");
      _jspx_th_swh_column_1.setHead("%{getText(\"atic.bis.unicom.task.taskId\")}");
      int _jspx_eval_swh_column_1 = _jspx_th_swh_column_1.doStartTag();
      if (_jspx_eval_swh_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          // The property tag's parent is this column handler, so it is evaluated within the column
          // body for the row the grid is rendering.
          if (_jspx_meth_s_property_0(_jspx_th_swh_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_swh_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_column_value_width_title_name_head.reuse(_jspx_th_swh_column_1);
      _jspx_th_swh_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_column_1, _jsp_getInstanceManager(), _jspx_th_swh_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the taskId of the current row into the cell. The Struts property tag escapes HTML in
   * its output by default, so markup in a task id shows as text.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_1);
      _jspx_th_s_property_0.setValue("taskId");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Defines the protected IP column at 16 percent width, with tooltip, value and body all taken
   * from protectIps.
   */
  private boolean _jspx_meth_swh_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swh_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swh_column_value_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swh_column_2_reused = false;
    try {
      _jspx_th_swh_column_2.setPageContext(_jspx_page_context);
      _jspx_th_swh_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_swh_column_2.setName("protectIps");
      _jspx_th_swh_column_2.setValue("%{protectIps}");
      _jspx_th_swh_column_2.setWidth("16%");
      _jspx_th_swh_column_2.setTitle("%{protectIps}");
      _jspx_th_swh_column_2.setHead("%{getText(\"atic.bis.unicom.task.protectIps\")}");
      int _jspx_eval_swh_column_2 = _jspx_th_swh_column_2.doStartTag();
      if (_jspx_eval_swh_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_swh_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_swh_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_column_value_width_title_name_head.reuse(_jspx_th_swh_column_2);
      _jspx_th_swh_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_column_2, _jsp_getInstanceManager(), _jspx_th_swh_column_2_reused);
    }
    return false;
  }

  /**
   * Writes protectIps of the current row as the cell text.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_2);
      _jspx_th_s_property_1.setValue("protectIps");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Defines the protection detail column, the widest at 34 percent. With the 8 percent columns and
   * the 16 percent one, the widths set here add up to 82 percent; the create time column sets
   * none.
   */
  private boolean _jspx_meth_swh_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swh_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swh_column_value_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swh_column_3_reused = false;
    try {
      _jspx_th_swh_column_3.setPageContext(_jspx_page_context);
      _jspx_th_swh_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_swh_column_3.setName("protectDetail");
      _jspx_th_swh_column_3.setValue("%{protectDetail}");
      _jspx_th_swh_column_3.setWidth("34%");
      _jspx_th_swh_column_3.setTitle("%{protectDetail}");
      _jspx_th_swh_column_3.setHead("%{getText(\"atic.bis.unicom.task.protectDetail\")}");
      int _jspx_eval_swh_column_3 = _jspx_th_swh_column_3.doStartTag();
      if (_jspx_eval_swh_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_column_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_swh_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_swh_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_column_value_width_title_name_head.reuse(_jspx_th_swh_column_3);
      _jspx_th_swh_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_column_3, _jsp_getInstanceManager(), _jspx_th_swh_column_3_reused);
    }
    return false;
  }

  /**
   * Writes protectDetail of the current row as the cell text.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_3);
      _jspx_th_s_property_2.setValue("protectDetail");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Defines the next hop column at 8 percent width. sortField nextHop makes it sortable; a sort
   * request travels through searchForm, the grid's sortForm.
   */
  private boolean _jspx_meth_swh_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swh_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swh_column_value_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swh_column_4_reused = false;
    try {
      _jspx_th_swh_column_4.setPageContext(_jspx_page_context);
      _jspx_th_swh_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_swh_column_4.setName("nextHop");
      _jspx_th_swh_column_4.setTitle("%{nextHop}");
      _jspx_th_swh_column_4.setSortField("nextHop");
      _jspx_th_swh_column_4.setValue("%{nextHop}");
      _jspx_th_swh_column_4.setWidth("8%");
      _jspx_th_swh_column_4.setHead("%{getText(\"atic.bis.unicom.task.nexthop\")}");
      int _jspx_eval_swh_column_4 = _jspx_th_swh_column_4.doStartTag();
      if (_jspx_eval_swh_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_column_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_swh_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_swh_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_column_value_width_title_sortField_name_head.reuse(_jspx_th_swh_column_4);
      _jspx_th_swh_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_column_4, _jsp_getInstanceManager(), _jspx_th_swh_column_4_reused);
    }
    return false;
  }

  /**
   * Writes nextHop of the current row as the cell text.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_4);
      _jspx_th_s_property_3.setValue("nextHop");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Defines the status column, sortable on status, at 8 percent width. The cell holds the raw
   * status, while both the tooltip and the body map it to text with the same rule: 0, 1, 2 and 3
   * each have a message, and any other value falls to the fourth.
   */
  private boolean _jspx_meth_swh_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swh_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swh_column_value_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swh_column_5_reused = false;
    try {
      _jspx_th_swh_column_5.setPageContext(_jspx_page_context);
      _jspx_th_swh_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_swh_column_5.setName("status");
      _jspx_th_swh_column_5.setSortField("status");
      // The nested conditional is evaluated per row. For status 2 the first two tests fail and the
      // third picks the status.two message; for status 7 or -1 all four fail and the final getText
      // supplies status.four.
      _jspx_th_swh_column_5.setTitle("%{status==0?getText('atic.bis.unicom.task.status.zero'):status==1?getText('atic.bis.unicom.task.status.one'):status==2?getText('atic.bis.unicom.task.status.two'):status==3?getText('atic.bis.unicom.task.status.three'):getText('atic.bis.unicom.task.status.four')}");
      _jspx_th_swh_column_5.setValue("%{status}");
      _jspx_th_swh_column_5.setWidth("8%");
      _jspx_th_swh_column_5.setHead("%{getText(\"atic.bis.unicom.task.status\")}");
      int _jspx_eval_swh_column_5 = _jspx_th_swh_column_5.doStartTag();
      if (_jspx_eval_swh_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_column_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          // The if, the elseif tags and the else run in this order as siblings; each elseif and
          // the else depend on the outcome of the tags before them, so reordering or separating
          // them would change which text is shown.
          if (_jspx_meth_s_if_0(_jspx_th_swh_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_elseif_0(_jspx_th_swh_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_elseif_1(_jspx_th_swh_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_elseif_2(_jspx_th_swh_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_swh_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_swh_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_column_value_width_title_sortField_name_head.reuse(_jspx_th_swh_column_5);
      _jspx_th_swh_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_column_5, _jsp_getInstanceManager(), _jspx_th_swh_column_5_reused);
    }
    return false;
  }

  /**
   * Renders the first branch of the status text. Its body, the status.zero message, is written
   * only when the test status==0 is true for the current row.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_5);
      _jspx_th_s_if_0.setTest("status==0");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      // When the test is false, doStartTag returns SKIP_BODY and nothing from the body is written,
      // but doEndTag still runs so the outcome is recorded for the elseif tags that follow.
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_text_7(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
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
   * Writes the text for status 0 inside the if branch.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_7.setName("atic.bis.unicom.task.status.zero");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Second branch of the status text: the body is rendered only when no earlier branch matched and
   * status==1 holds.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_5);
      _jspx_th_s_elseif_0.setTest("status==1");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_text_8(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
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
   * Writes the text for status 1 inside the first elseif branch.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_8.setName("atic.bis.unicom.task.status.one");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Third branch: rendered only when no earlier branch matched and status==2 holds.
   */
  private boolean _jspx_meth_s_elseif_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_5);
      _jspx_th_s_elseif_1.setTest("status==2");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_text_9(_jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
      _jspx_th_s_elseif_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_1, _jsp_getInstanceManager(), _jspx_th_s_elseif_1_reused);
    }
    return false;
  }

  /**
   * Writes the text for status 2 inside the second elseif branch.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_text_9.setName("atic.bis.unicom.task.status.two");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Fourth branch: rendered only when no earlier branch matched and status==3 holds.
   */
  private boolean _jspx_meth_s_elseif_2(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_2 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_2_reused = false;
    try {
      _jspx_th_s_elseif_2.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_5);
      _jspx_th_s_elseif_2.setTest("status==3");
      int _jspx_eval_s_elseif_2 = _jspx_th_s_elseif_2.doStartTag();
      if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_text_10(_jspx_th_s_elseif_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_2);
      _jspx_th_s_elseif_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_2, _jsp_getInstanceManager(), _jspx_th_s_elseif_2_reused);
    }
    return false;
  }

  /**
   * Writes the text for status 3 inside the third elseif branch.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_s_text_10.setName("atic.bis.unicom.task.status.three");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Fallback branch with no test of its own: its body is rendered only when none of the if and
   * elseif tests before it matched, which covers any status other than 0 to 3, null included.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_5);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_text_11(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Writes the fallback status text inside the else branch.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_text_11.setName("atic.bis.unicom.task.status.four");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Defines the create time column from showCreateTime. It sets no width and no sortField, so it
   * is the one visible column left to the grid's own sizing and it cannot be sorted.
   */
  private boolean _jspx_meth_swh_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swh_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swh_column_value_title_head_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swh_column_6_reused = false;
    try {
      _jspx_th_swh_column_6.setPageContext(_jspx_page_context);
      _jspx_th_swh_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_swh_column_6.setName("showCreateTime");
      _jspx_th_swh_column_6.setTitle("%{showCreateTime}");
      _jspx_th_swh_column_6.setValue("%{showCreateTime}");
      _jspx_th_swh_column_6.setHead("%{getText(\"atic.bis.unicom.task.createTime\")}");
      int _jspx_eval_swh_column_6 = _jspx_th_swh_column_6.doStartTag();
      if (_jspx_eval_swh_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_column_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_swh_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_swh_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_column_value_title_head_name.reuse(_jspx_th_swh_column_6);
      _jspx_th_swh_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_column_6, _jsp_getInstanceManager(), _jspx_th_swh_column_6_reused);
    }
    return false;
  }

  /**
   * Writes showCreateTime of the current row as the cell text.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_6);
      _jspx_th_s_property_4.setValue("showCreateTime");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Defines the operate column at 8 percent width with no value of its own. Its body writes a link
   * per row that opens the task detail window for that row's task id.
   */
  private boolean _jspx_meth_swh_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swh_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swh_column_value_width_head_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swh_column_7_reused = false;
    try {
      _jspx_th_swh_column_7.setPageContext(_jspx_page_context);
      _jspx_th_swh_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_grid_0);
      _jspx_th_swh_column_7.setName("operate");
      _jspx_th_swh_column_7.setWidth("8%");
      _jspx_th_swh_column_7.setHead("%{getText('atic.bis.unicom.operate.panle.title')}");
      int _jspx_eval_swh_column_7 = _jspx_th_swh_column_7.doStartTag();
      if (_jspx_eval_swh_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_column_7.doInitBody();
        }
        do {
          // The link uses href # so the click runs only the onclick script. The task id is written
          // inside a single-quoted argument; for a row with taskId T1 the result is
          // onclick="showTaskOperateList('T1')", which opens the operation list URL followed by
          // ?taskId=T1.
          out.write("\n\t\t\t\t<a href=\"#\"\n\t\t\t\t\tonclick=\"showTaskOperateList('");
          if (_jspx_meth_s_property_5(_jspx_th_swh_column_7, _jspx_page_context))
            return true;
          out.write("')\"\n\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_12(_jspx_th_swh_column_7, _jspx_page_context))
            return true;
          // After the tooltip attribute a single space is written, followed by the link label from
          // _jspx_meth_s_property_6.
          out.write("\"> ");
          if (_jspx_meth_s_property_6(_jspx_th_swh_column_7, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</a>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_swh_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swh_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_column_value_width_head_name.reuse(_jspx_th_swh_column_7);
      _jspx_th_swh_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_column_7, _jsp_getInstanceManager(), _jspx_th_swh_column_7_reused);
    }
    return false;
  }

  /**
   * Writes the current row's taskId as the argument of showTaskOperateList in the link's onclick.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_7);
      _jspx_th_s_property_5.setValue("taskId");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Writes the tooltip of the detail link, the same message used as the detail window title.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_7);
      _jspx_th_s_text_12.setName("atic.bis.unicom.task.detail");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Writes the visible label of the detail link. The value is a %{getText(...)} expression, so
   * s:property outputs the message text rather than a row field, and every row shows the same
   * label.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_column_7);
      _jspx_th_s_property_6.setValue("%{getText('atic.bis.unicom.task.detail')}");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Renders the paging bar under the grid. list, start, pageSize and total name the same
   * value-stack entries as the grid and its hidden fields, and postForm searchForm with method
   * post means that changing page resubmits searchForm, together with its hidden cfNameHF value,
   * to the task list action.
   */
  private boolean _jspx_meth_swh_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swh_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_swh_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_swh_page_postForm_total_pageSize_start_list_border_id.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_swh_page_0_reused = false;
    try {
      _jspx_th_swh_page_0.setPageContext(_jspx_page_context);
      _jspx_th_swh_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swh_panel_0);
      _jspx_th_swh_page_0.setId("page");
      _jspx_th_swh_page_0.setBorder("false");
      _jspx_th_swh_page_0.setList("list");
      _jspx_th_swh_page_0.setStart("start");
      _jspx_th_swh_page_0.setPageSize("pageSize");
      _jspx_th_swh_page_0.setTotal("total");
      _jspx_th_swh_page_0.setMethod("post");
      _jspx_th_swh_page_0.setPostForm("searchForm");
      int _jspx_eval_swh_page_0 = _jspx_th_swh_page_0.doStartTag();
      if (_jspx_eval_swh_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swh_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swh_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swh_page_0.doInitBody();
        }
        do {
          // The body holds only whitespace; the bar gets everything it shows from its attributes.
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_swh_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swh_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // As with every tag here, a SKIP_PAGE result returns before reuse, so the handler is
      // disposed of and the true flag travels up through the panel to _jspService.
      if (_jspx_th_swh_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swh_page_postForm_total_pageSize_start_list_border_id.reuse(_jspx_th_swh_page_0);
      _jspx_th_swh_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swh_page_0, _jsp_getInstanceManager(), _jspx_th_swh_page_0_reused);
    }
    return false;
  }
}
