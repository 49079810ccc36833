/*
 * Renders a popup page that shows a checkbox grid of users (user name and description) with save
 * and cancel buttons, and embeds the script that copies the chosen names back to the page that
 * opened the popup. _jspService writes the static HTML and calls _jspx_meth_header_0,
 * _jspx_meth_url_0 and _jspx_meth_window_0 in document order; each tag method calls the methods of
 * its nested tags in the same way, down to the properties and buttons. Every tag method returns
 * true when its tag's doEndTag asks to skip the rest of the page, and each caller then returns at
 * once, so the signal travels up to _jspService. Tag handlers come from per-attribute-set pools
 * that _jspInit creates and _jspDestroy releases, so init must run before any request.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.syslog;

import javax.servlet.ServletException;

public final class usrselect_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by all instances; it hands out and takes back the PageContext for each
   * request and supplies the application context used for the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Lists the included header page this page depends on, each keyed by path with a long value, so
   * the container can check that file when deciding whether this page is out of date.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Each pool serves one tag with one attribute set; a handler taken with get is given back with
   * reuse only after doEndTag completes normally.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_header;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_name_value_title_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_head_title;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button_value_onclick_id;

  /**
   * Both fields are volatile so the double-checked locking in their getters publishes a fully
   * built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, so callers see the single entry put in the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Built lazily on first use: the unlocked null check avoids taking the lock on later calls, and
   * the second check inside the lock stops two threads that both saw null from creating it twice.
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
   * Same double-checked lazy set-up as the expression factory; every tag method passes this
   * manager to releaseTag in its finally block.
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
   * Creates one pool per tag and attribute-set combination from the servlet config; the tag
   * methods dereference these fields, so a request served before this runs would fail with a
   * NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_header = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_name_value_title_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_head_title = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, one call per pool.
   */
  public void _jspDestroy() {
    _jspx_tagPool_header.release();
    _jspx_tagPool_url.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_panel.release();
    _jspx_tagPool_grid.release();
    _jspx_tagPool_column_name_value_title_head.release();
    _jspx_tagPool_property_value.release();
    _jspx_tagPool_column_head_title.release();
    _jspx_tagPool_buttonArea.release();
    _jspx_tagPool_button_value_onclick_id.release();
  }

  /**
   * Writes the whole page for one request; output goes through the page context's buffered writer
   * so that a failure before the buffer is committed can still be cleared and handed to the page's
   * error handling.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before the page context, and so the writer, is
      // obtained, so the UTF-8 encoding applies to everything written.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session for this page, an 8192-character buffer and
      // auto-flush on; the writer taken from it becomes both out and _jspx_out.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // A true result means a tag ended the page with SKIP_PAGE, so nothing more is written; the
      // finally block still releases the page context.
      if (_jspx_meth_header_0(_jspx_page_context))
        return;
      out.write("\n\t\t<script type=\"text/javascript\" src=\"");
      // Writes the context-aware URL of the page script inside the src attribute that the
      // surrounding writes open and close.
      if (_jspx_meth_url_0(_jspx_page_context))
        return;
      // The embedded saveOrUpdate collects userName from each selected row of the adminGrid grid,
      // joins them with semicolons and trims the trailing one; with rows a and b it builds "a;b;"
      // and stores "a;b" in selUsers of funcFrm, and with no rows usrs stays empty, the trim is
      // skipped and the field is set to an empty string. Both functions then close the popup
      // window.
      out.write("\"></script>\n\t\t<script type=\"text/javascript\">\n\t\tfunction saveOrUpdate()\n\t\t{\n\t\t\tvar record = LegoTag.getGridSelectedData(\"adminGrid\");\n\t\t\tvar usrNames = new Array();\n\t\t\tfor (var i = 0; i < record.length; i++) \n\t\t\t{\n\t\t\t\tusrNames.push(record[i].userName);\n\t\t\t}\n\t\t\tvar usrs=\"\";\n\t\t\tfor (var i = 0; i < usrNames.length; i++) {\n\t\t\t\tusrs += usrNames[i] + \";\";\n\t\t\t}\n\t\t\tif (usrs) {\n\t\t\t\tusrs = usrs.substring(0,usrs.length-1);\n\t\t\t}\n\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"selUsers\").value =  usrs;\n\t\t\tLegoTag.getSelfWindow().close();\n\t\t}\n\t\tfunction notSave()\n\t\t{\n\t\t\tLegoTag.getSelfWindow().close();\n\t\t}\n\t\t</script>\n\t</head>\n\t<body>\n\t");
      // The window tag renders the body of the page: the grid panel followed by the button area.
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      out.write("\n</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException means the page was deliberately cut short, so it is neither logged nor
      // rethrown; any other throwable goes to error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If part of the response has already been committed the buffer can only be flushed;
        // otherwise the partial page is discarded so the error output starts clean. IOException
        // here is ignored so it cannot hide the original throwable.
        if (out != null && out.getBufferSize() != 0) {
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        }
        // With a page context the throwable goes to its handlePageException; if the context was
        // never obtained it is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns and exceptions, so the page context goes back
      // to the factory once per request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the lego:head tag, which has no attributes or body; returns true only when its
   * doEndTag returns SKIP_PAGE.
   */
  private boolean _jspx_meth_header_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_header_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_header.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_header_0_reused = false;
    try {
      _jspx_th_header_0.setPageContext(_jspx_page_context);
      _jspx_th_header_0.setParent(null);
      int _jspx_eval_header_0 = _jspx_th_header_0.doStartTag();
      if (_jspx_th_header_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_header.reuse(_jspx_th_header_0);
      _jspx_th_header_0_reused = true;
    } finally {
      // The reused flag tells releaseTag whether the handler was already returned to the pool;
      // when doEndTag skipped the page or an exception was thrown it is still false and the
      // handler is released instead.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_header_0, _jsp_getInstanceManager(), _jspx_th_header_0_reused);
    }
    return false;
  }

  /**
   * Renders a Struts URL tag that writes the address of the page script into the src attribute
   * opened by _jspService.
   */
  private boolean _jspx_meth_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_0_reused = false;
    try {
      _jspx_th_url_0.setPageContext(_jspx_page_context);
      _jspx_th_url_0.setParent(null);
      // The value is a context-relative path, and includeParams "none" keeps the current request's
      // parameters out of the produced URL.
      _jspx_th_url_0.setValue("/resources/libs/lego/page.js");
      _jspx_th_url_0.setIncludeParams("none");
      int _jspx_eval_url_0 = _jspx_th_url_0.doStartTag();
      if (_jspx_th_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_url.reuse(_jspx_th_url_0);
      _jspx_th_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_0, _jsp_getInstanceManager(), _jspx_th_url_0_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body, which holds the padded div with the grid panel and then
   * the button area; a true result from either child is passed straight up.
   */
  private boolean _jspx_meth_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_window_0_reused = false;
    try {
      _jspx_th_window_0.setPageContext(_jspx_page_context);
      _jspx_th_window_0.setParent(null);
      int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
      // SKIP_BODY leaves the body out entirely, EVAL_BODY_INCLUDE writes it straight to the
      // current writer, and any other result is treated as a buffered body.
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // For a buffered body out is switched to a BodyContent pushed onto the page context, so
          // the tag can read or rewrite what its body writes.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_window_0);
        }
        // The body is written once and then again each time doAfterBody returns EVAL_BODY_AGAIN;
        // any other result ends the loop.
        do {
          out.write("\n\t<div style=\"padding:20px;\">\n\t\t");
          if (_jspx_meth_panel_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t</div>\n\t\t");
          if (_jspx_meth_buttonArea_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pops the BodyContent pushed for the buffered case, restoring the enclosing writer
          // before doEndTag runs.
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_window.reuse(_jspx_th_window_0);
      _jspx_th_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_window_0, _jsp_getInstanceManager(), _jspx_th_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the panel tag, nested under the window through setParent, with the grid as its only
   * body content; body handling follows the same start, repeat and pop pattern as the window.
   */
  private boolean _jspx_meth_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_panel_0_reused = false;
    try {
      _jspx_th_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      int _jspx_eval_panel_0 = _jspx_th_panel_0.doStartTag();
      if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_panel_0);
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_grid_0(_jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_panel.reuse(_jspx_th_panel_0);
      _jspx_th_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_panel_0, _jsp_getInstanceManager(), _jspx_th_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the grid with id adminGrid, the id the embedded saveOrUpdate script passes to
   * LegoTag.getGridSelectedData, and its two column tags as body; the body may be written several
   * times if doAfterBody asks for it again.
   */
  private boolean _jspx_meth_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_0_reused = false;
    try {
      _jspx_th_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_panel_0);
      _jspx_th_grid_0.setId("adminGrid");
      // Rows come from the listAdmin value, each row gets a checkbox, and st names the iteration
      // status used by the selection expression below.
      _jspx_th_grid_0.setCheckbox("checkbox");
      _jspx_th_grid_0.setList("listAdmin");
      _jspx_th_grid_0.setStatus("st");
      // A row starts checked when its index, wrapped in commas, occurs in listRoleSel; if
      // listRoleSel were ",0,2," rows 0 and 2 would match, row 1 would not, and the commas keep
      // index 1 from matching inside ",11,".
      _jspx_th_grid_0.setSelected("listRoleSel.indexOf(','+#st.index+',')>=0");
      int _jspx_eval_grid_0 = _jspx_th_grid_0.doStartTag();
      if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_grid_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_column_0(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_column_2(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_grid.reuse(_jspx_th_grid_0);
      _jspx_th_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_0, _jsp_getInstanceManager(), _jspx_th_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders the user-name column: its head text is looked up by key, its name is userName, the
   * field the embedded saveOrUpdate script reads from each selected row, and its body prints the
   * row's userName through a Struts property tag.
   */
  private boolean _jspx_meth_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_value_title_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_0_reused = false;
    try {
      _jspx_th_column_0.setPageContext(_jspx_page_context);
      _jspx_th_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      // The %{...} values are expressions evaluated by the tag, so value and title take the
      // current row's userName and head takes localized text.
      _jspx_th_column_0.setName("userName");
      _jspx_th_column_0.setValue("%{userName}");
      _jspx_th_column_0.setTitle("%{userName}");
      _jspx_th_column_0.setHead("%{getText('lego.lab.usr.username')}");
      int _jspx_eval_column_0 = _jspx_th_column_0.doStartTag();
      if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_0);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_property_0(_jspx_th_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_column_name_value_title_head.reuse(_jspx_th_column_0);
      _jspx_th_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_0, _jsp_getInstanceManager(), _jspx_th_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the current row's userName through the Struts property tag inside the first column; the
   * handler comes from the same pool as the description column's property tag.
   */
  private boolean _jspx_meth_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_0_reused = false;
    try {
      _jspx_th_property_0.setPageContext(_jspx_page_context);
      _jspx_th_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_0);
      _jspx_th_property_0.setValue("userName");
      int _jspx_eval_property_0 = _jspx_th_property_0.doStartTag();
      if (_jspx_th_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value.reuse(_jspx_th_property_0);
      _jspx_th_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_0, _jsp_getInstanceManager(), _jspx_th_property_0_reused);
    }
    return false;
  }

  /**
   * Renders the description column, taken from a pool distinct from the first column's because it
   * sets only head and title; its body prints the row's description.
   */
  private boolean _jspx_meth_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_head_title.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_2_reused = false;
    try {
      _jspx_th_column_2.setPageContext(_jspx_page_context);
      _jspx_th_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      // Head text is looked up by key, while the title expression takes each row's description.
      _jspx_th_column_2.setHead("%{getText('lego.lab.com.description')}");
      _jspx_th_column_2.setTitle("%{description}");
      int _jspx_eval_column_2 = _jspx_th_column_2.doStartTag();
      if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_2);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_property_1(_jspx_th_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_column_head_title.reuse(_jspx_th_column_2);
      _jspx_th_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_2, _jsp_getInstanceManager(), _jspx_th_column_2_reused);
    }
    return false;
  }

  /**
   * Prints the current row's description through the Struts property tag inside the description
   * column, using the same pool as _jspx_meth_property_0 because both set only value.
   */
  private boolean _jspx_meth_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_1_reused = false;
    try {
      _jspx_th_property_1.setPageContext(_jspx_page_context);
      _jspx_th_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_2);
      _jspx_th_property_1.setValue("description");
      int _jspx_eval_property_1 = _jspx_th_property_1.doStartTag();
      if (_jspx_th_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value.reuse(_jspx_th_property_1);
      _jspx_th_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_1, _jsp_getInstanceManager(), _jspx_th_property_1_reused);
    }
    return false;
  }

  /**
   * Renders the button area under the window with the save and cancel buttons as its body, in that
   * order, using the same buffered-body handling as the other container tags.
   */
  private boolean _jspx_meth_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_buttonArea_0_reused = false;
    try {
      _jspx_th_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      int _jspx_eval_buttonArea_0 = _jspx_th_buttonArea_0.doStartTag();
      if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_buttonArea_0);
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_button_0(_jspx_th_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_button_1(_jspx_th_buttonArea_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_buttonArea.reuse(_jspx_th_buttonArea_0);
      _jspx_th_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the save button, id win-sel-users, with a localized label; clicking it runs the
   * embedded saveOrUpdate function.
   */
  private boolean _jspx_meth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_0_reused = false;
    try {
      _jspx_th_button_0.setPageContext(_jspx_page_context);
      _jspx_th_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonArea_0);
      _jspx_th_button_0.setValue("%{getText('lego.lab.com.save')}");
      // The onclick text must match the function name declared in the embedded script, or the
      // click does nothing.
      _jspx_th_button_0.setOnclick("saveOrUpdate()");
      _jspx_th_button_0.setId("win-sel-users");
      int _jspx_eval_button_0 = _jspx_th_button_0.doStartTag();
      if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button_value_onclick_id.reuse(_jspx_th_button_0);
      _jspx_th_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), _jspx_th_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button, id cancel, with a localized label; it shares its pool with the save
   * button because both set id, value and onclick.
   */
  private boolean _jspx_meth_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_1_reused = false;
    try {
      _jspx_th_button_1.setPageContext(_jspx_page_context);
      _jspx_th_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonArea_0);
      _jspx_th_button_1.setId("cancel");
      _jspx_th_button_1.setValue("%{getText('lego.lab.com.cancel')}");
      // Calls notSave from the embedded script, which closes the popup and leaves selUsers
      // unchanged.
      _jspx_th_button_1.setOnclick("notSave()");
      int _jspx_eval_button_1 = _jspx_th_button_1.doStartTag();
      if (_jspx_th_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button_value_onclick_id.reuse(_jspx_th_button_1);
      _jspx_th_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_1, _jsp_getInstanceManager(), _jspx_th_button_1_reused);
    }
    return false;
  }
}
