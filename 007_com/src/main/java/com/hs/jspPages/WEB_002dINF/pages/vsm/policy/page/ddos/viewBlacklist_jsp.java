/*
 * Renders an HTML page that lists blacklist entries in a grid inside a titled panel, using JSP tag
 * handlers taken from per-tag pools. _jspService writes the static markup and calls a chain of
 * private render methods, one per tag, nested the same way the tags nest: head, then panel, then
 * grid, then five columns, then the property, if and else tags inside them. Each render method
 * returns true when a tag asks to skip the rest of the page, and every caller passes that straight
 * up so _jspService stops writing. _jspInit must create the pools before any request is served,
 * and _jspDestroy releases them.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;

/**
 * Servlet for the page, run by the servlet container through HttpJspBase, which calls _jspInit
 * once, _jspService per request and _jspDestroy at shutdown; the tag pools are instance fields, so
 * concurrent requests share them and rely on TagHandlerPool to hand out handlers.
 */
public final class viewBlacklist_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared across all instances and used both to obtain and release the per-request PageContext
   * and to reach the application's JSP context for the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Static map returned by getDependants; nothing in this class writes to it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool caches handlers for one tag used with one exact set of attributes, so a handler
   * taken from a pool always gets the same setters called and no attribute from an earlier use is
   * left unset.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_sweb_head_all;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_panel_title_refresh;
  /**
   * Holds grid handlers configured with width, onselect, list, id and checkbox, the set used by
   * _jspx_meth_hs_grid_0.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_grid_width_onselect_list_id_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_column_hidden_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_column_title_name_head_sort;
  /**
   * Shared by four of the five property tags, each of which sets only value, so one pool serves
   * all of them.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * Shared by the mask, protocol and port columns, which all set name, title and head; the source
   * IP column also sets sortField and so draws from the separate pool on the line above.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_column_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Kept apart from the value-only pool because this property tag also sets default, making its
   * attribute set different.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_default;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;

  /**
   * Volatile so the double-checked lazy initialisation below publishes a fully built object to
   * other request threads without taking the lock on every read.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static dependants map exactly as stored, without copying it.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily fetches the EL expression factory from the application's JSP context; the null check is
   * repeated inside the lock so two threads racing past the first check still assign it only once.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if( _el_expressionfactory == null ) {
      synchronized (this) {
        if( _el_expressionfactory == null ) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the InstanceManager used by releaseTag to dispose of tag handlers that are not
   * returned to a pool, with the same double-checked locking as the expression factory.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if( _jsp_instancemanager == null ) {
      synchronized (this) {
        if( _jsp_instancemanager == null ) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates one pool per tag and attribute combination from the servlet config; this must happen
   * before _jspService runs, since every render method calls get on these fields.
   */
  public void _jspInit() {
    _jspx_tagPool_hs_sweb_head_all = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_panel_title_refresh = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_grid_width_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_column_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_column_title_name_head_sort = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_column_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_default = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit so the pooled handlers are discarded when the servlet
   * is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_hs_sweb_head_all.release();
    _jspx_tagPool_hs_panel_title_refresh.release();
    _jspx_tagPool_hs_grid_width_onselect_list_id_checkbox.release();
    _jspx_tagPool_hs_column_hidden_name.release();
    _jspx_tagPool_hs_column_title_name_head_sort.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_hs_column_title_name_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_property_value_default.release();
    _jspx_tagPool_s_else.release();
  }

  /**
   * Handles one request: sets the UTF-8 HTML content type, builds the page context, writes the
   * page shell and delegates the head and body to the two top-level tag methods, returning early
   * if either reports a skip-page request.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are the servlet, the request and response, no error page URL, a session
      // required, an 8192-character buffer and auto-flush on, so output is buffered until it fills
      // or the page ends.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The session is fetched because the page context was created with a session required; it is
      // kept only as a local here.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static markup is written directly; the head tag's output lands between the opening head
      // element and the inline script block.
      out.write("\n\n\n\n<html>\n\t<head>\n\t\t");
      // A true result means a tag's doEndTag returned SKIP_PAGE, so the remaining markup and the
      // panel are not written.
      if (_jspx_meth_hs_sweb_head_0(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t<script type=\"text/javascript\">\n\t\t\t\t\t\n\t\t\t\t\t</script>\n\t\t\t</head>\n\t\t<body>\n\t\t\t\t");
      // The panel method renders the whole body content, including the grid and its columns,
      // through its own nested calls.
      if (_jspx_meth_hs_panel_1(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\n\t\t</body>\n\t</html>\n\t\t\n\t\t\n\n\n\n\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal signal to stop a page and is swallowed without error
      // handling; any other Throwable goes through the cleanup below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer has nothing to discard, so the buffer logic runs only when output is
        // buffered.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the buffered part can no longer be withdrawn, so it
            // is flushed; otherwise it is cleared so an error page does not follow half-written
            // markup.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context routes the exception to the page's error handling; without a page
        // context, which happens only if getPageContext itself failed, it is wrapped in a
        // ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns and exceptions, so the page context is always
      // given back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend set to "all"; its body is only whitespace, so what it writes
   * comes from the tag itself. Returns true only when doEndTag asks to skip the page.
   */
  private boolean _jspx_meth_hs_sweb_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  swebHead
    final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_hs_sweb_head_0 =
              (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_hs_sweb_head_all.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler has gone back to the pool, so the finally block knows whether
    // to dispose of it instead.
    boolean _jspx_th_hs_sweb_head_0_reused = false;
    try {
      _jspx_th_hs_sweb_head_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_sweb_head_0.setParent(null);
      _jspx_th_hs_sweb_head_0.setExtend("all");
      int _jspx_eval_hs_sweb_head_0 = _jspx_th_hs_sweb_head_0.doStartTag();
      // SKIP_BODY omits the body; EVAL_BODY_INCLUDE writes it straight to the current writer; any
      // other result, such as EVAL_BODY_BUFFERED, sends it to a buffer the tag can read.
      if (_jspx_eval_hs_sweb_head_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_sweb_head_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pushes a BodyContent onto the page context and makes it the writer, so the body text
          // goes into the tag's buffer rather than the response.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_sweb_head_0);
        }
        // The body is written at least once and repeated for as long as doAfterBody returns
        // EVAL_BODY_AGAIN, which lets an iteration tag emit its body several times.
        do {
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_sweb_head_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_sweb_head_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the enclosing writer pushed over by startBufferedBody; skipping this would
          // leave all later page output in the tag's buffer.
          out = _jspx_page_context.popBody();
        }
      }

      // Returns before reuse, so the reused flag stays false and the finally block disposes of the
      // handler instead of pooling it.
      if (_jspx_th_hs_sweb_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Hands the handler back to its pool only after a normal end tag, so a handler is never
      // pooled while a tag is still running.
      _jspx_tagPool_hs_sweb_head_all.reuse(_jspx_th_hs_sweb_head_0);
      _jspx_th_hs_sweb_head_0_reused = true;
    } finally {
      // Always runs; when the handler was not pooled, because of an exception or a SKIP_PAGE
      // return, it is released through the instance manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_sweb_head_0, _jsp_getInstanceManager(), _jspx_th_hs_sweb_head_0_reused);
    }
    return false;
  }

  /**
   * Renders the panel with a localised title and refresh set to "false", and renders the grid
   * inside its body; a skip-page result from the grid or from the panel's own end tag is returned
   * as true.
   */
  private boolean _jspx_meth_hs_panel_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  panel
    final com.hs.lego.ui.tag.PanelTag _jspx_th_hs_panel_1 =
              (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_hs_panel_title_refresh.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_hs_panel_1_reused = false;
    try {
      _jspx_th_hs_panel_1.setPageContext(_jspx_page_context);
      _jspx_th_hs_panel_1.setParent(null);
      // An OGNL expression in Struts 2 %{...} syntax that calls getText with a message key; the
      // panel tag receives the string and decides how to evaluate it.
      _jspx_th_hs_panel_1.setTitle("%{getText('com.hs.vsm.secservice.ddos.blacklist.showBlackList')}");
      _jspx_th_hs_panel_1.setRefresh("false");
      int _jspx_eval_hs_panel_1 = _jspx_th_hs_panel_1.doStartTag();
      if (_jspx_eval_hs_panel_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_panel_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_panel_1);
        }
        do {
          out.write("\n\t\t\t\t\t");
          // The grid method reads the writer from the page context, so if the panel buffered its
          // body the grid's output goes into that buffer. An early return here skips popBody, but
          // the page stops writing in that case.
          if (_jspx_meth_hs_grid_0(_jspx_th_hs_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_panel_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_panel_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }

      if (_jspx_th_hs_panel_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hs_panel_title_refresh.reuse(_jspx_th_hs_panel_1);
      _jspx_th_hs_panel_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_panel_1, _jsp_getInstanceManager(), _jspx_th_hs_panel_1_reused);
    }
    return false;
  }

  /**
   * Renders the grid tag under the panel, bound to the list named zoneBlacklistList with onselect
   * handler selectBlackList(), and renders five column tags in its body.
   */
  private boolean _jspx_meth_hs_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  grid
    final com.hs.lego.tags.tag.GridTag _jspx_th_hs_grid_0 =
              (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_hs_grid_width_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_hs_grid_0_reused = false;
    try {
      _jspx_th_hs_grid_0.setPageContext(_jspx_page_context);
      // The panel is set as the parent so the grid can find its enclosing tag through getParent or
      // findAncestorWithClass.
      _jspx_th_hs_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_panel_1);
      _jspx_th_hs_grid_0.setId("IPblacklistGrid");
      _jspx_th_hs_grid_0.setCheckbox("");
      _jspx_th_hs_grid_0.setOnselect("selectBlackList()");
      // Passes the name of the collection as a string; the grid tag resolves it, so renaming the
      // list property on the action also means changing this value.
      _jspx_th_hs_grid_0.setList("zoneBlacklistList");
      _jspx_th_hs_grid_0.setWidth("100%");
      int _jspx_eval_hs_grid_0 = _jspx_th_hs_grid_0.doStartTag();
      if (_jspx_eval_hs_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_grid_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          // Columns are processed in this fixed order, hidden id, source IP, mask, protocol, then
          // port, each with the grid as parent; a true result from any column stops the rest.
          if (_jspx_meth_hs_column_0(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_hs_column_1(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_hs_column_2(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_hs_column_3(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_hs_column_4(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }

      if (_jspx_th_hs_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hs_grid_width_onselect_list_id_checkbox.reuse(_jspx_th_hs_grid_0);
      _jspx_th_hs_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_grid_0, _jsp_getInstanceManager(), _jspx_th_hs_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders a hidden column named id with no body, so only the start and end tag calls are made.
   */
  private boolean _jspx_meth_hs_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_0 =
              (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_hidden_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_0_reused = false;
    try {
      _jspx_th_hs_column_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_0.setName("id");
      _jspx_th_hs_column_0.setHidden("true");
      // The start result is not checked because the tag has no body to evaluate; only the end tag
      // can stop the page.
      _jspx_th_hs_column_0.doStartTag();
      if (_jspx_th_hs_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hs_column_hidden_name.reuse(_jspx_th_hs_column_0);
      _jspx_th_hs_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_0, _jsp_getInstanceManager(), _jspx_th_hs_column_0_reused);
    }
    return false;
  }

  /**
   * Renders the source IP column with a localised header, a title expression and sortField
   * srcLongIP, and writes the row's srcIP through a property tag in its body.
   */
  private boolean _jspx_meth_hs_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_1 =
              (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_title_name_head_sort.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_1_reused = false;
    try {
      _jspx_th_hs_column_1.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_1.setName("srcIP");
      // Names a different field for sorting than the one displayed, srcLongIP against srcIP; the
      // grid tag decides how the two are used.
      _jspx_th_hs_column_1.setSortField("srcLongIP");
      _jspx_th_hs_column_1.setTitle("%{srcIP}");
      _jspx_th_hs_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.sourceip')}");
      int _jspx_eval_hs_column_1 = _jspx_th_hs_column_1.doStartTag();
      if (_jspx_eval_hs_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_column_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // The property tag's output goes to whichever writer is current, which is this column's
          // buffer when the column asked for buffered body content.
          if (_jspx_meth_s_property_0(_jspx_th_hs_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }

      if (_jspx_th_hs_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hs_column_title_name_head_sort.reuse(_jspx_th_hs_column_1);
      _jspx_th_hs_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_1, _jsp_getInstanceManager(), _jspx_th_hs_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the srcIP value from the Struts value stack through PropertyTag, with the column tag as
   * parent; it has no body, so only start and end are called.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 =
              (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_1);
      // Evaluated against the value stack at render time, so it resolves against whatever object
      // the enclosing grid has placed on the stack.
      _jspx_th_s_property_0.setValue("srcIP");
      _jspx_th_s_property_0.doStartTag();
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
   * Renders the mask column with a localised header and the mask title expression, and writes mask
   * through a nested property tag.
   */
  private boolean _jspx_meth_hs_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_2 =
              (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_2_reused = false;
    try {
      _jspx_th_hs_column_2.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_2.setName("mask");
      // Pairs with the name "mask" above and the property value below; all three refer to the same
      // field, so renaming the field means changing all three.
      _jspx_th_hs_column_2.setTitle("%{mask}");
      _jspx_th_hs_column_2.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.sourceipmask')}");
      int _jspx_eval_hs_column_2 = _jspx_th_hs_column_2.doStartTag();
      if (_jspx_eval_hs_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_column_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_hs_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }

      if (_jspx_th_hs_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hs_column_title_name_head.reuse(_jspx_th_hs_column_2);
      _jspx_th_hs_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_2, _jsp_getInstanceManager(), _jspx_th_hs_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the mask value from the value stack, drawing from the shared value-only property pool.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 =
              (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_2);
      _jspx_th_s_property_1.setValue("mask");
      _jspx_th_s_property_1.doStartTag();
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
   * Renders the protocol column with a localised header and writes protocol through a nested
   * property tag, following the same pattern as the mask column.
   */
  private boolean _jspx_meth_hs_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_3 =
              (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_3_reused = false;
    try {
      _jspx_th_hs_column_3.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_3.setName("protocol");
      _jspx_th_hs_column_3.setTitle("%{protocol}");
      _jspx_th_hs_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.protocoltype')}");
      int _jspx_eval_hs_column_3 = _jspx_th_hs_column_3.doStartTag();
      if (_jspx_eval_hs_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_column_3);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_hs_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }

      if (_jspx_th_hs_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hs_column_title_name_head.reuse(_jspx_th_hs_column_3);
      _jspx_th_hs_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_3, _jsp_getInstanceManager(), _jspx_th_hs_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the protocol value from the value stack, again from the shared value-only property
   * pool.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 =
              (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_3);
      _jspx_th_s_property_2.setValue("protocol");
      _jspx_th_s_property_2.doStartTag();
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
   * Renders the destination port column, whose body picks what to print by whether port is null,
   * using an if tag followed by an else tag.
   */
  private boolean _jspx_meth_hs_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_4 =
              (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_4_reused = false;
    try {
      _jspx_th_hs_column_4.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_4.setName("port");
      // When port is null the expression yields an empty string rather than null; for example port
      // 80 yields 80 and a missing port yields ''.
      _jspx_th_hs_column_4.setTitle("%{port == null ? '' : port}");
      _jspx_th_hs_column_4.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.destinationport')}");
      int _jspx_eval_hs_column_4 = _jspx_th_hs_column_4.doStartTag();
      if (_jspx_eval_hs_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_column_4);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // The else tag must come right after the if tag under the same parent, because Struts 2
          // ElseTag acts on the result the preceding IfTag recorded; swapping these calls would
          // break the choice.
          if (_jspx_meth_s_if_0(_jspx_th_hs_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_hs_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }

      if (_jspx_th_hs_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hs_column_title_name_head.reuse(_jspx_th_hs_column_4);
      _jspx_th_hs_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_4, _jsp_getInstanceManager(), _jspx_th_hs_column_4_reused);
    }
    return false;
  }

  /**
   * Renders a Struts 2 if tag that tests "port == null"; when the test holds, its body writes the
   * property tag with a default, and its result is recorded for the else tag that follows.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    final org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 =
              (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_4);
      // An OGNL test against the value stack; when it is false the tag returns SKIP_BODY, so the
      // nested property tag is not rendered at all.
      _jspx_th_s_if_0.setTest("port == null");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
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
   * Writes the null-port placeholder through a property tag that has both value and default set,
   * which is why it comes from the value-and-default pool.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 =
              (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_default.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_3.setValue("");
      // PropertyTag writes the default text when its value expression resolves to null, so "--" is
      // the fallback shown for a row with no port.
      _jspx_th_s_property_3.setDefault("--");
      _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_default.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Renders the Struts 2 else tag whose body writes the port value; it has no test of its own and
   * relies on the outcome recorded by the if tag rendered just before it.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    final org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 =
              (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_4);
      // Returns SKIP_BODY when the preceding if test was true, so for a given row exactly one of
      // the two branches is written.
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }

      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Writes the port value from the value stack inside the else branch, used only when port is not
   * null.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 =
              (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Shares the field name with the column's name and its null test, so all of them must change
      // together.
      _jspx_th_s_property_4.setValue("port");
      _jspx_th_s_property_4.doStartTag();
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
}
