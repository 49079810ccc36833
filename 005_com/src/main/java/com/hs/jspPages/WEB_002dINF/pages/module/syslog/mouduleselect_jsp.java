/*
 * Renders an HTML popup that lists modules in a checkbox grid, with a save button and a cancel
 * button, inside a window and panel layout. _jspService writes the static markup and calls one
 * private method per custom tag in document order. Each tag method takes a handler from a pool,
 * sets its page context, parent and attributes, runs its start, body and end steps, and then
 * returns it to the pool. A method returns true only when a tag's doEndTag yields SKIP_PAGE; every
 * caller then returns at once, so the rest of the page is not written. In the browser, the
 * embedded script joins the selected rows into semicolon lists, copies them into fields of another
 * frame, and closes the window.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.syslog;

import javax.servlet.ServletException;

public final class mouduleselect_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all requests; _jspService uses it to get and release each request's PageContext, and
   * the expression factory is looked up through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included file to a timestamp, so the container can tell when the page
   * must be rebuilt because the included header changed.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The single entry is the header included at the top of the page; its value is the recorded
    // modification time of that file.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Each field holds a pool of reusable handlers for one tag with one set of attributes. The two
   * s:property tags share a pool because both set only value, and the two buttons share a pool
   * because both set id, value and onclick. The three columns set different attributes, so each
   * column has its own pool. A pool created in _jspInit must also be released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swebhead;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_grid;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_column_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_column_name_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_column_title_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_button;

  /**
   * Built lazily by _jsp_getExpressionFactory. The volatile modifier lets the unlocked first check
   * see a fully built object that another thread published.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built lazily by _jsp_getInstanceManager. Every releaseTag call in the tag methods reads it
   * through that getter.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself, so any change made by a caller would affect the whole class.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Uses double-checked locking. The unlocked test avoids synchronizing once the factory exists,
   * and the second test inside the lock stops two threads that both saw null from doing the lookup
   * twice.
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
   * Uses the same double-checked locking as the expression factory. The instance manager is what
   * releaseTag uses to clean up handlers that are not going back to a pool.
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
   * Runs before any request is served and creates all eleven pools. The tag methods assume these
   * fields are non-null.
   */
  public void _jspInit() {
    _jspx_tagPool_swebhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_grid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_column_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_column_title_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, which frees the handlers still held in them.
   */
  public void _jspDestroy() {
    _jspx_tagPool_swebhead.release();
    _jspx_tagPool_s_url.release();
    _jspx_tagPool_tag_window.release();
    _jspx_tagPool_tag_panel.release();
    _jspx_tagPool_tag_grid.release();
    _jspx_tagPool_tag_column_title_name_head.release();
    _jspx_tagPool_s_property.release();
    _jspx_tagPool_tag_column_name_hidden.release();
    _jspx_tagPool_tag_column_title_head.release();
    _jspx_tagPool_tag_buttonarea.release();
    _jspx_tagPool_tag_button.release();
  }

  /**
   * Writes the page for one request: the head include, the script tag and inline script, then the
   * window tag tree. If a tag skips the page, it returns early, and the closing body and html tags
   * are not written.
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
      // The content type is set before the PageContext and writer are created, so the writer
      // encodes the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Passes no error page URL and false for the session flag, so no session is created and
      // session stays null. Output goes through an 8192-character buffer that flushes itself when
      // full.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // The header tag writes the common head content. If it returns true, the request ends here
      // with the head element still open.
      if (_jspx_meth_swebhead_0(_jspx_page_context))
        return;
      out.write("\n\t\t<script type=\"text/javascript\" src=\"");
      // Whatever the URL tag prints becomes the value of the src attribute that opens just before
      // it, so the script path is resolved by the tag.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // saveOrUpdate reads the checked rows of bundleGrid. For rows whose name is log and user,
      // with resKey A and B, modules becomes lego.dic.module.log;lego.dic.module.user and
      // shmodules becomes A;B after the trailing semicolon is cut. If no row is checked, both stay
      // empty strings and are not trimmed. The frame funcFrm must contain elements selModules and
      // shselModules. notSave closes the window without writing anything.
      out.write("\"></script>\n\t\t<script type=\"text/javascript\">\n\t\tfunction saveOrUpdate()\n\t\t{\n\t\t\tvar record = LegoTag.getGridSelectedData(\"bundleGrid\");\n\t\t\tvar modules=\"\";\n\t\t\tvar shmodules=\"\";\n\t\t\tfor (var i = 0; i < record.length; i++) \n\t\t\t{\n\t\t\t\tmodules += \"lego.dic.module.\"+record[i].name + \";\";\n\t\t\t\tshmodules+=record[i].resKey +\";\";\n\t\t\t}\n\t\t\tif (modules) {\n\t\t\t\tmodules = modules.substring(0,modules.length-1);\n\t\t\t\tshmodules=shmodules.substring(0,shmodules.length-1);\n\t\t\t}\n\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"selModules\").value =  modules;\n\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"shselModules\").value =  shmodules;\n\t\t\tLegoTag.getSelfWindow().close();\n\t\t}\n\t\tfunction notSave()\n\t\t{\n\t\t\tLegoTag.getSelfWindow().close();\n\t\t}\n\t\t</script>\n\t</head>\n\t<body>\n\t");
      // The window tag and its nested panel, grid and buttons make up the whole body of the page.
      if (_jspx_meth_tag_window_0(_jspx_page_context))
        return;
      out.write("\n</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is a request to stop the page normally, so it passes with no error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If part of the response has already been sent, the buffer is flushed so the client gets
        // a consistent prefix. Otherwise the partial page is discarded, so error output starts
        // from empty. An IOException during this step is ignored so the original throwable is
        // still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The PageContext routes the throwable to the page's error handling. If the failure
        // happened before the context existed, the throwable is wrapped in a ServletException for
        // the container instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, on early return and on error, so the PageContext is always
      // handed back to the factory, even when it is still null.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag, which has no attributes and no body, so only its start and end steps are
   * called. Returns true when doEndTag asks to skip the page.
   */
  private boolean _jspx_meth_swebhead_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_swebhead_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_swebhead.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false if doEndTag returns SKIP_PAGE or anything throws. releaseTag then cleans up the
    // handler itself instead of treating it as returned to the pool.
    boolean _jspx_th_swebhead_0_reused = false;
    try {
      _jspx_th_swebhead_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag with no enclosing tag handler.
      _jspx_th_swebhead_0.setParent(null);
      int _jspx_eval_swebhead_0 = _jspx_th_swebhead_0.doStartTag();
      if (_jspx_th_swebhead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swebhead.reuse(_jspx_th_swebhead_0);
      _jspx_th_swebhead_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swebhead_0, _jsp_getInstanceManager(), _jspx_th_swebhead_0_reused);
    }
    return false;
  }

  /**
   * Prints the URL for the page script, which _jspService places inside the src attribute of a
   * script element.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      // The value is a path from the web application root. Setting includeParams to none keeps the
      // current request's parameters out of the URL.
      _jspx_th_s_url_0.setValue("/resources/libs/lego/page.js");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Runs the window tag around the panel and the button area. If doStartTag returns SKIP_BODY, the
   * children are not rendered. EVAL_BODY_INCLUDE writes them straight to the current writer. Any
   * other result buffers them into a BodyContent that the tag can process. The body runs again for
   * as long as doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_tag_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_tag_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_tag_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_tag_window_0_reused = false;
    try {
      _jspx_th_tag_window_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_window_0.setParent(null);
      int _jspx_eval_tag_window_0 = _jspx_th_tag_window_0.doStartTag();
      if (_jspx_eval_tag_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tag_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // The local out is redirected to the pushed BodyContent, so the body text and the nested
          // tags, which fetch the writer from the page context, all write into the tag's buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_tag_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tag_window_0.doInitBody();
        }
        do {
          out.write("\n\t\t");
          if (_jspx_meth_tag_panel_0(_jspx_th_tag_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_tag_buttonarea_0(_jspx_th_tag_window_0, _jspx_page_context))
            return true;
          out.write("\n\t");
          int evalDoAfterBody = _jspx_th_tag_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The test mirrors the pushBody condition, so the writer stack is popped only when it was
        // pushed, restoring the outer writer for the text that follows.
        if (_jspx_eval_tag_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tag_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tag_window.reuse(_jspx_th_tag_window_0);
      _jspx_th_tag_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_window_0, _jsp_getInstanceManager(), _jspx_th_tag_window_0_reused);
    }
    return false;
  }

  /**
   * Runs the panel tag inside the window. It wraps the grid in a div with 20px of padding and uses
   * the same body protocol as the window.
   */
  private boolean _jspx_meth_tag_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_tag_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_tag_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_tag_panel_0_reused = false;
    try {
      _jspx_th_tag_panel_0.setPageContext(_jspx_page_context);
      // The window handler is passed as the parent, so the panel can find its enclosing tag.
      _jspx_th_tag_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_window_0);
      int _jspx_eval_tag_panel_0 = _jspx_th_tag_panel_0.doStartTag();
      if (_jspx_eval_tag_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tag_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_tag_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tag_panel_0.doInitBody();
        }
        do {
          out.write("\n\t\t<div style=\"padding: 20px\">\n\t\t");
          if (_jspx_meth_tag_grid_0(_jspx_th_tag_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t</div>\n\t\t");
          int evalDoAfterBody = _jspx_th_tag_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tag_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tag_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tag_panel.reuse(_jspx_th_tag_panel_0);
      _jspx_th_tag_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_panel_0, _jsp_getInstanceManager(), _jspx_th_tag_panel_0_reused);
    }
    return false;
  }

  /**
   * Runs the grid tag that lists the selectable modules. Its body holds three columns, and its id
   * matches the name that saveOrUpdate passes to getGridSelectedData.
   */
  private boolean _jspx_meth_tag_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_tag_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_tag_grid.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_tag_grid_0_reused = false;
    try {
      _jspx_th_tag_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_panel_0);
      _jspx_th_tag_grid_0.setId("bundleGrid");
      // Gives the grid checkboxes, and the script reads the checked rows when the user saves.
      _jspx_th_tag_grid_0.setCheckbox("checkbox");
      // listBundle is the name of the collection the grid renders as rows. The status name st
      // exposes the iteration status that the selected expression reads.
      _jspx_th_tag_grid_0.setList("listBundle");
      _jspx_th_tag_grid_0.setStatus("st");
      // As written, this is true when listRoleSel contains the row index wrapped in commas. With
      // listRoleSel set to ,0,2, rows 0 and 2 start checked and row 1 does not. The surrounding
      // commas keep index 1 from matching inside ,12,.
      _jspx_th_tag_grid_0.setSelected("listRoleSel.indexOf(','+#st.index+',')>=0");
      int _jspx_eval_tag_grid_0 = _jspx_th_tag_grid_0.doStartTag();
      if (_jspx_eval_tag_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tag_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_tag_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tag_grid_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          // Column order is resKey, then the hidden name column, then description. The column
          // names resKey and name are the fields saveOrUpdate reads from each selected record.
          if (_jspx_meth_tag_column_0(_jspx_th_tag_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t \t");
          if (_jspx_meth_tag_column_2(_jspx_th_tag_grid_0, _jspx_page_context))
            return true;
          out.write(" \n\t\t\t");
          if (_jspx_meth_tag_column_3(_jspx_th_tag_grid_0, _jspx_page_context))
            return true;
          out.write("\t\t\n\t\t");
          int evalDoAfterBody = _jspx_th_tag_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tag_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tag_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tag_grid.reuse(_jspx_th_tag_grid_0);
      _jspx_th_tag_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_grid_0, _jsp_getInstanceManager(), _jspx_th_tag_grid_0_reused);
    }
    return false;
  }

  /**
   * Defines the resKey column. Its header text comes from a resource key, its title and value come
   * from the row's resKey, and its body prints the same value through s:property.
   */
  private boolean _jspx_meth_tag_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tag_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tag_column_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tag_column_0_reused = false;
    try {
      _jspx_th_tag_column_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_grid_0);
      // The column is named resKey so selected rows carry the field that saveOrUpdate joins into
      // shmodules.
      _jspx_th_tag_column_0.setName("resKey");
      _jspx_th_tag_column_0.setValue("%{resKey}");
      _jspx_th_tag_column_0.setTitle("%{resKey}");
      // The %{} wrapper makes the attribute an expression, so getText resolves the header label
      // from the named resource key.
      _jspx_th_tag_column_0.setHead("%{getText('lego.lab.log.oprationtype')}");
      int _jspx_eval_tag_column_0 = _jspx_th_tag_column_0.doStartTag();
      if (_jspx_eval_tag_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tag_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_tag_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tag_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_tag_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_tag_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tag_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tag_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tag_column_title_name_head.reuse(_jspx_th_tag_column_0);
      _jspx_th_tag_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_column_0, _jsp_getInstanceManager(), _jspx_th_tag_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the current row's resKey inside the first column. It has no body, so only its start and
   * end steps run.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_column_0);
      // The value is an expression evaluated for the row being rendered, not literal text.
      _jspx_th_s_property_0.setValue("resKey");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Defines a hidden column named name. It has no visible content, and its body is only
   * whitespace, but it keeps each row's name in the data that saveOrUpdate turns into
   * lego.dic.module entries.
   */
  private boolean _jspx_meth_tag_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tag_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tag_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tag_column_2_reused = false;
    try {
      _jspx_th_tag_column_2.setPageContext(_jspx_page_context);
      _jspx_th_tag_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_grid_0);
      _jspx_th_tag_column_2.setName("name");
      _jspx_th_tag_column_2.setHidden("true");
      int _jspx_eval_tag_column_2 = _jspx_th_tag_column_2.doStartTag();
      if (_jspx_eval_tag_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tag_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_tag_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tag_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_tag_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tag_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tag_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tag_column_name_hidden.reuse(_jspx_th_tag_column_2);
      _jspx_th_tag_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_column_2, _jsp_getInstanceManager(), _jspx_th_tag_column_2_reused);
    }
    return false;
  }

  /**
   * Defines the description column. Its header comes from a resource key, its title is the row's
   * description, and its body prints the description through s:property.
   */
  private boolean _jspx_meth_tag_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tag_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tag_column_title_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tag_column_3_reused = false;
    try {
      _jspx_th_tag_column_3.setPageContext(_jspx_page_context);
      _jspx_th_tag_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_grid_0);
      _jspx_th_tag_column_3.setHead("%{getText('lego.lab.com.description')}");
      _jspx_th_tag_column_3.setTitle("%{description}");
      int _jspx_eval_tag_column_3 = _jspx_th_tag_column_3.doStartTag();
      if (_jspx_eval_tag_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tag_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_tag_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tag_column_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_tag_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_tag_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tag_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tag_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tag_column_title_head.reuse(_jspx_th_tag_column_3);
      _jspx_th_tag_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_column_3, _jsp_getInstanceManager(), _jspx_th_tag_column_3_reused);
    }
    return false;
  }

  /**
   * Prints the current row's description inside the description column, taking its handler from
   * the same pool as the resKey property tag.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_column_3);
      _jspx_th_s_property_1.setValue("description");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Runs the button area inside the window, holding the save button first and the cancel button
   * second. It uses the same body protocol as the other container tags.
   */
  private boolean _jspx_meth_tag_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_tag_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_tag_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_tag_buttonarea_0_reused = false;
    try {
      _jspx_th_tag_buttonarea_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_window_0);
      int _jspx_eval_tag_buttonarea_0 = _jspx_th_tag_buttonarea_0.doStartTag();
      if (_jspx_eval_tag_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tag_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_tag_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tag_buttonarea_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_tag_button_0(_jspx_th_tag_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_tag_button_1(_jspx_th_tag_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_tag_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tag_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tag_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tag_buttonarea.reuse(_jspx_th_tag_buttonarea_0);
      _jspx_th_tag_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_tag_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * Renders the save button. Its click handler calls saveOrUpdate from the head script, which
   * writes the joined selections into funcFrm and closes the window.
   */
  private boolean _jspx_meth_tag_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_tag_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_tag_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_tag_button_0_reused = false;
    try {
      _jspx_th_tag_button_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_buttonarea_0);
      // The %{getText(...)} form makes the button label a localized string looked up from the
      // resource key.
      _jspx_th_tag_button_0.setValue("%{getText('lego.lab.com.save')}");
      _jspx_th_tag_button_0.setOnclick("saveOrUpdate()");
      _jspx_th_tag_button_0.setId("win-sel-module");
      int _jspx_eval_tag_button_0 = _jspx_th_tag_button_0.doStartTag();
      if (_jspx_th_tag_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tag_button.reuse(_jspx_th_tag_button_0);
      _jspx_th_tag_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_button_0, _jsp_getInstanceManager(), _jspx_th_tag_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button, whose click handler calls notSave to close the window without
   * changing the fields in funcFrm.
   */
  private boolean _jspx_meth_tag_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_tag_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_tag_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_tag_button_1_reused = false;
    try {
      _jspx_th_tag_button_1.setPageContext(_jspx_page_context);
      _jspx_th_tag_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_buttonarea_0);
      _jspx_th_tag_button_1.setId("cancel");
      _jspx_th_tag_button_1.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_tag_button_1.setOnclick("notSave()");
      int _jspx_eval_tag_button_1 = _jspx_th_tag_button_1.doStartTag();
      if (_jspx_th_tag_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tag_button.reuse(_jspx_th_tag_button_1);
      _jspx_th_tag_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_button_1, _jsp_getInstanceManager(), _jspx_th_tag_button_1_reused);
    }
    return false;
  }
}
