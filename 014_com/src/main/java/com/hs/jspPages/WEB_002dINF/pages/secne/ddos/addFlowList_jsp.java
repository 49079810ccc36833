/*
 * Renders an HTML dialog that lists flows in a checkbox grid and lets the user pass the checked
 * rows to another window. `_jspInit` builds one handler pool per tag kind, and `_jspService`
 * writes the head, an inline script and a body. The body is a window tag that nests panel, form,
 * grid and columns, followed by a button area. Each nested element has its own private helper,
 * which borrows a handler from a pool, sets it up, runs it, and then pools or releases it. A
 * helper returns true when a tag's doEndTag asks to skip the rest of the page, and every caller
 * passes that true straight up so output stops. `_jspInit` must run before any request and
 * `_jspDestroy` after the last one, because both work on the same pool fields.
 */
package com.hs.jspPages.WEB_002dINF.pages.secne.ddos;

import javax.servlet.ServletException;

/**
 * The servlet that answers requests for this page. Its instance fields (the pools and the two
 * lazily built factories) are shared by every concurrent request on the instance. Per-request
 * state lives only in locals and the PageContext, so new per-request values belong there rather
 * than in fields.
 */
public final class addFlowList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory is shared by every instance. `_jspService` uses it to open and release the
   * PageContext, and `_jspService`'s helpers reach the application-wide expression factory through
   * it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Being private, this map can be assigned only in this class, and no line here assigns it. It
   * therefore holds the default null, and getDependants returns that.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool serves one pairing of tag class and attribute set, and several helpers share a pool.
   * The text_name pool serves four text tags, the property_value pool six property tags, the
   * column_name_head pool five headed columns, and the button pool two buttons. All pools stay
   * null until `_jspInit` runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swebHead_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_form_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_width_selected_list_id_checkbox;
  /**
   * This pool and the next both hold ColumnTag handlers. This one serves the hidden isSelect
   * column, which has no body. The next serves the hidden moId column, which wraps a property tag,
   * so the two kinds of column use are kept in separate pools.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_name_hidden_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_name_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_elseIf_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button_value_onclick_nobody;

  /**
   * Both fields are volatile so that the double-checked locking below publishes a fully built
   * object. A thread that skips the lock then never sees a partly set reference.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the dependants map unchanged. As noted at the field, it is null in this class.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates the expression factory on first use and returns the same object on later calls. The
   * first check avoids locking once the field is set. The second check, made under the instance
   * lock, stops two threads that both saw null from each building one.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig to be non-null, so this works only after the servlet has been
          // initialised by the container.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Creates the instance manager lazily with the same double-checked pattern. Every helper's
   * finally block calls this, so the first tag release on an instance triggers the creation.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The manager comes from the servlet config. releaseTag uses it to dispose of handlers
          // that were not returned to a pool.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Builds every pool from the servlet config. This must happen before `_jspService` runs, because
   * each helper calls get on its pool field and a null field would throw a NullPointerException at
   * the first tag.
   */
  public void _jspInit() {
    _jspx_tagPool_swebHead_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_width_selected_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_name_hidden_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_elseIf_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool when the servlet is taken out of service. No request
   * may use the pools after this, since their contents are gone.
   */
  public void _jspDestroy() {
    _jspx_tagPool_swebHead_nobody.release();
    _jspx_tagPool_text_name_nobody.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_panel.release();
    _jspx_tagPool_form_name.release();
    _jspx_tagPool_grid_width_selected_list_id_checkbox.release();
    _jspx_tagPool_column_name_hidden_nobody.release();
    _jspx_tagPool_column_name_hidden.release();
    _jspx_tagPool_property_value_nobody.release();
    _jspx_tagPool_column_name_head.release();
    _jspx_tagPool_if_test.release();
    _jspx_tagPool_elseIf_test.release();
    _jspx_tagPool_buttonArea.release();
    _jspx_tagPool_button_value_onclick_nobody.release();
  }

  /**
   * Writes the whole page for one request: head, script, then body, in that order. If any helper
   * reports that the rest of the page should be skipped, it returns at once, and the finally block
   * still releases the PageContext. Failures other than a skip request go to the page's error
   * handling.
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
      // The content type is set before the PageContext is created. The writer fetched from it then
      // encodes as UTF-8, and setting the type after the writer exists would not change its
      // charset.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean: no error page URL, a session is needed, an 8192-character buffer, and
      // auto-flush on. Up to 8192 characters stay uncommitted. That is what lets the catch block
      // below still clear the output of a page that fails early.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the PageContext was asked for a session, this returns one for the request. The
      // session is not read anywhere else in this method.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The leading blank lines and the html and head tags are written before any tag runs. They
      // are in the buffer even if the first tag skips the page.
      out.write("\n\n\n");
      out.write("<html>\n");
      out.write("\t<head>\n");
      out.write("\t\t");
      // The same check follows every tag call: a true result means a tag's doEndTag returned
      // SKIP_PAGE. Returning here leaves the html, head and body tags unclosed in the output, and
      // the finally block still runs.
      if (_jspx_meth_swebHead_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t</head>\n");
      out.write("\t<script type=\"text/javascript\">\n");
      // The text tag's output is written between the double quotes of a JavaScript string literal.
      // The variable therefore holds the message for the key set in `_jspx_meth_text_name_0` as
      // the page was rendered.
      out.write("\t\tvar info = \"");
      if (_jspx_meth_text_name_0(_jspx_page_context))
        return;
      out.write("\";\n");
      // The same pattern as above, filled by `_jspx_meth_text_name_1`. Both strings are fixed into
      // the script once per request, not looked up again in the browser.
      out.write("\t\tvar MESSAGE_INFO = \"");
      if (_jspx_meth_text_name_1(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\tfunction selectFlow()\n");
      out.write("\t\t{\n");
      // selectFlow finds the opener by the ext id "ddosDevice" and reads the checked rows of the
      // grid whose id is "flowListGrid". That id must stay equal to the one set in
      // `_jspx_meth_grid_0`, or the selection lookup finds no grid.
      out.write("\t\t\tvar parentWindow = LegoTag.getWindowForExtId(\"ddosDevice\");\n");
      out.write("\t\t\tvar rowData = LegoTag.getGridSelectedData(\"flowListGrid\");\n");
      out.write("//\t\t\tif(null != rowData && '' != rowData) {\n");
      out.write("//\t\t\t\tif(rowData.length > 50) {\n");
      out.write("//\t\t\t\t\tLegoTag.Msg.alert(info, MESSAGE_INFO);\n");
      out.write("//\t\t\t\t\treturn;\n");
      out.write("//\t\t\t\t}\n");
      out.write("//\t\t\t}\n");
      // The rows are handed to the other window's addFlowRowData before this dialog closes itself.
      // Reversing the two lines would close the dialog before the data is passed on.
      out.write("\t\t\tparentWindow.addFlowRowData(rowData);\n");
      out.write("\t\t\tLegoTag.getSelfWindow().close();\n");
      out.write("\t\t}\n");
      out.write("\t</script>\n");
      out.write("\t<body>\n");
      out.write("\t\t");
      // Everything visible in the body comes from the window tag and the tags nested inside it.
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t</body>\n");
      out.write("</html>\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is treated as a deliberate stop and swallowed. Any other throwable
      // resets the buffered output and is then reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output is written straight through, so there is nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If headers and part of the body have already gone out, the rest is flushed, since it
            // can no longer be withdrawn. Otherwise the buffer is cleared so error handling starts
            // on an empty response. An IOException from either call is ignored so the original
            // throwable t is what gets reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // When the PageContext exists, the error goes to handlePageException, which uses the
        // page's error handling. If getPageContext itself failed, the throwable is wrapped in a
        // ServletException and thrown to the container instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit: normal end, early return after a skip, or exception. The PageContext
      // and its writer are therefore always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the page head block through the swebHead tag with its extend attribute set to "all".
   * The tag has no body, so the result of doStartTag is not checked. The method returns true only
   * when doEndTag returns SKIP_PAGE.
   */
  private boolean _jspx_meth_swebHead_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_swebHead_0 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_swebHead_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_swebHead_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_swebHead_0_reused = false;
    try {
      _jspx_th_swebHead_0.setPageContext(_jspx_page_context);
      _jspx_th_swebHead_0.setParent(null);
      _jspx_th_swebHead_0.setExtend("all");
      int _jspx_eval_swebHead_0 = _jspx_th_swebHead_0.doStartTag();
      // Returning here skips the reuse call, so the reused flag stays false. The finally block
      // then releases and disposes of this handler rather than putting it back in the pool.
      if (_jspx_th_swebHead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to its pool only after a normal finish. The flag is set straight
      // after, so the finally block knows not to release it a second time.
      _jspx_tagPool_swebHead_nobody.reuse(_jspx_th_swebHead_0);
      _jspx_th_swebHead_0_reused = true;
    } finally {
      // releaseTag receives the flag. True leaves the pooled handler alone; false releases it and
      // disposes of it through the instance manager. This also covers exceptions thrown by the
      // tag.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swebHead_0, _jsp_getInstanceManager(), _jspx_th_swebHead_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for key "secne.detall.group.list.message.info" into the info string of the
   * page script. It uses the shared text_name pool and has no body.
   */
  private boolean _jspx_meth_text_name_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_text_name_0 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_name_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_name_0_reused = false;
    try {
      _jspx_th_text_name_0.setPageContext(_jspx_page_context);
      _jspx_th_text_name_0.setParent(null);
      _jspx_th_text_name_0.setName("secne.detall.group.list.message.info");
      int _jspx_eval_text_name_0 = _jspx_th_text_name_0.doStartTag();
      if (_jspx_th_text_name_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_name_0);
      _jspx_th_text_name_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_name_0, _jsp_getInstanceManager(), _jspx_th_text_name_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for key "vsm.secne.ddos.device.flow.alert" into the MESSAGE_INFO string. It
   * shares its pool with `_jspx_meth_text_name_0`, so it may receive the very handler that method
   * just returned. Every attribute the tag needs must therefore be set again here, as the setName
   * call does.
   */
  private boolean _jspx_meth_text_name_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_text_name_1 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_name_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_name_1_reused = false;
    try {
      _jspx_th_text_name_1.setPageContext(_jspx_page_context);
      _jspx_th_text_name_1.setParent(null);
      _jspx_th_text_name_1.setName("vsm.secne.ddos.device.flow.alert");
      int _jspx_eval_text_name_1 = _jspx_th_text_name_1.doStartTag();
      if (_jspx_th_text_name_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_name_1);
      _jspx_th_text_name_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_name_1, _jsp_getInstanceManager(), _jspx_th_text_name_1_reused);
    }
    return false;
  }

  /**
   * Renders the window that holds the whole body: first the panel with the grid, then the button
   * area. The body is evaluated under the standard tag protocol, and a true result from either
   * child is passed up at once.
   */
  private boolean _jspx_meth_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_window_0 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_window_0_reused = false;
    try {
      _jspx_th_window_0.setPageContext(_jspx_page_context);
      _jspx_th_window_0.setParent(null);
      int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
      // SKIP_BODY leaves the body out. EVAL_BODY_INCLUDE writes the body straight to the current
      // writer. Any other value pushes a BodyContent through startBufferedBody, and the body's
      // output collects there for the tag to use.
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_window_0);
        }
        // Child helpers call getOut on the PageContext, so once a buffer is pushed they write into
        // it as well, not just the text written here.
        out = out_inner;
        // The body runs at least once and again each time doAfterBody returns EVAL_BODY_AGAIN. For
        // example, a tag that answers EVAL_BODY_AGAIN twice and then SKIP_BODY makes the panel and
        // buttons appear three times.
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_panel_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_buttonArea_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the enclosing writer only when a BodyContent was pushed. This test must
        // match the one above, or the writer stack falls out of step for the rest of the page.
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // doEndTag runs after the body is finished. A buffering tag can write its collected content
      // at this point.
      if (_jspx_th_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_window.reuse(_jspx_th_window_0);
      _jspx_th_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_window_0, _jsp_getInstanceManager(), _jspx_th_window_0_reused);
    }
    return false;
  }

  /**
   * Renders a panel inside the window, wrapping the form in a div with 6px of top padding. The
   * window handler is passed in so it can be set as this tag's parent.
   */
  private boolean _jspx_meth_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_panel_0 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.PanelTag _jspx_th_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_panel_0_reused = false;
    try {
      _jspx_th_panel_0.setPageContext(_jspx_page_context);
      // The parent link is how a nested tag can reach the tag that encloses it. Each helper
      // receives its enclosing handler as a parameter for this reason.
      _jspx_th_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      int _jspx_eval_panel_0 = _jspx_th_panel_0.doStartTag();
      if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_panel_0);
        }
        out = out_inner;
        do {
          // The div is written inside the panel's body. If the panel buffers its body, the div
          // ends up wherever the panel places that content.
          out.write("\n\t\t\t\t<div style=\"padding-top: 6px;\">\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_form_0(_jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</div>\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_panel.reuse(_jspx_th_panel_0);
      _jspx_th_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_panel_0, _jsp_getInstanceManager(), _jspx_th_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the form tag inside the panel. The form's only child element is the flow grid, and its
   * name attribute is set to the empty string.
   */
  private boolean _jspx_meth_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_form_0 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.FormTag _jspx_th_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_form_name.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_form_0_reused = false;
    try {
      _jspx_th_form_0.setPageContext(_jspx_page_context);
      _jspx_th_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_panel_0);
      _jspx_th_form_0.setName("");
      int _jspx_eval_form_0 = _jspx_th_form_0.doStartTag();
      if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_form_0);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t\t");
          // A true result from the grid helper means the page is being skipped. Returning here
          // leaves the form's pushed writer, if any, on the stack.
          if (_jspx_meth_grid_0(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_form_name.reuse(_jspx_th_form_0);
      _jspx_th_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_form_0, _jsp_getInstanceManager(), _jspx_th_form_0_reused);
    }
    return false;
  }

  /**
   * Renders the flow grid. Its id is "flowListGrid", the same id the script reads the selection
   * from. Its list attribute is "flowFormList", it has a checkbox column, and it is 600px wide.
   * Its body declares eight columns.
   */
  private boolean _jspx_meth_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_grid_0 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_width_selected_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_0_reused = false;
    try {
      _jspx_th_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_grid_0.setId("flowListGrid");
      _jspx_th_grid_0.setList("flowFormList");
      _jspx_th_grid_0.setWidth("600px");
      _jspx_th_grid_0.setCheckbox("checkbox");
      // The selected attribute is an expression that refers to isSelect, the same name given to
      // the first hidden column. The trailing space is part of the string passed to the tag.
      _jspx_th_grid_0.setSelected("#flowListGrid.isSelect in {true} ");
      int _jspx_eval_grid_0 = _jspx_th_grid_0.doStartTag();
      if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_grid_0);
        }
        out = out_inner;
        do {
          // The column helpers run in this fixed order: hidden isSelect, hidden moId, then name,
          // source IP, destination port, sample mode, age time and sample ratio. Any output each
          // column writes follows that order.
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_hiddenSelectColumn(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_hiddenMoIdColumn(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_nameColumn(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_flowSrcIpColumn(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_flowDstPortColumn(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_sampleModeColumn(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_ageTimeColumn(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_sampleRatioColumn(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_grid_width_selected_list_id_checkbox.reuse(_jspx_th_grid_0);
      _jspx_th_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_0, _jsp_getInstanceManager(), _jspx_th_grid_0_reused);
    }
    return false;
  }

  /**
   * Declares the hidden isSelect column. It has no body, so doStartTag's result is ignored and
   * only doEndTag is checked. It draws from the pool reserved for body-less hidden columns.
   */
  private boolean _jspx_meth_hiddenSelectColumn(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_hiddenSelectColumn = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_hiddenSelectColumn = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hiddenSelectColumn_reused = false;
    try {
      _jspx_th_hiddenSelectColumn.setPageContext(_jspx_page_context);
      _jspx_th_hiddenSelectColumn.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_hiddenSelectColumn.setName("isSelect");
      _jspx_th_hiddenSelectColumn.setHidden("true");
      int _jspx_eval_hiddenSelectColumn = _jspx_th_hiddenSelectColumn.doStartTag();
      if (_jspx_th_hiddenSelectColumn.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_name_hidden_nobody.reuse(_jspx_th_hiddenSelectColumn);
      _jspx_th_hiddenSelectColumn_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hiddenSelectColumn, _jsp_getInstanceManager(), _jspx_th_hiddenSelectColumn_reused);
    }
    return false;
  }

  /**
   * Declares the hidden moId column. Its body holds a property tag that writes each row's moId, so
   * it uses the hidden-column pool for columns with a body.
   */
  private boolean _jspx_meth_hiddenMoIdColumn(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_hiddenMoIdColumn = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_hiddenMoIdColumn = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hiddenMoIdColumn_reused = false;
    try {
      _jspx_th_hiddenMoIdColumn.setPageContext(_jspx_page_context);
      _jspx_th_hiddenMoIdColumn.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_hiddenMoIdColumn.setName("moId");
      _jspx_th_hiddenMoIdColumn.setHidden("true");
      int _jspx_eval_hiddenMoIdColumn = _jspx_th_hiddenMoIdColumn.doStartTag();
      // Same body protocol as the window helper: skip, include directly, or buffer into a pushed
      // BodyContent that popBody removes afterwards.
      if (_jspx_eval_hiddenMoIdColumn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_hiddenMoIdColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hiddenMoIdColumn);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_moIdProperty(_jspx_th_hiddenMoIdColumn, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hiddenMoIdColumn.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hiddenMoIdColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_hiddenMoIdColumn.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_name_hidden.reuse(_jspx_th_hiddenMoIdColumn);
      _jspx_th_hiddenMoIdColumn_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hiddenMoIdColumn, _jsp_getInstanceManager(), _jspx_th_hiddenMoIdColumn_reused);
    }
    return false;
  }

  /**
   * Writes the value of the expression "moId" through the Struts property tag, evaluated against
   * the current value stack. The property helpers share one pool, so each must set its own value.
   */
  private boolean _jspx_meth_moIdProperty(javax.servlet.jsp.tagext.JspTag _jspx_th_hiddenMoIdColumn, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_moIdProperty = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_moIdProperty = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_moIdProperty_reused = false;
    try {
      _jspx_th_moIdProperty.setPageContext(_jspx_page_context);
      _jspx_th_moIdProperty.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hiddenMoIdColumn);
      _jspx_th_moIdProperty.setValue("moId");
      int _jspx_eval_moIdProperty = _jspx_th_moIdProperty.doStartTag();
      if (_jspx_th_moIdProperty.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_moIdProperty);
      _jspx_th_moIdProperty_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_moIdProperty, _jsp_getInstanceManager(), _jspx_th_moIdProperty_reused);
    }
    return false;
  }

  /**
   * Declares the visible name column. Its header is the localised text for
   * 'vsm.secne.ddos.device.name', obtained through the getText expression. Its body writes the
   * row's name property.
   */
  private boolean _jspx_meth_nameColumn(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_nameColumn = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_nameColumn = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_nameColumn_reused = false;
    try {
      _jspx_th_nameColumn.setPageContext(_jspx_page_context);
      _jspx_th_nameColumn.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_nameColumn.setName("name");
      _jspx_th_nameColumn.setHead("%{getText('vsm.secne.ddos.device.name')}");
      int _jspx_eval_nameColumn = _jspx_th_nameColumn.doStartTag();
      if (_jspx_eval_nameColumn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_nameColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_nameColumn);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_nameProperty(_jspx_th_nameColumn, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_nameColumn.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_nameColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_nameColumn.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_name_head.reuse(_jspx_th_nameColumn);
      _jspx_th_nameColumn_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_nameColumn, _jsp_getInstanceManager(), _jspx_th_nameColumn_reused);
    }
    return false;
  }

  /**
   * Writes the value of "name" for the row being rendered, using the shared property pool with its
   * parent set to the name column.
   */
  private boolean _jspx_meth_nameProperty(javax.servlet.jsp.tagext.JspTag _jspx_th_nameColumn, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_nameProperty = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_nameProperty = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_nameProperty_reused = false;
    try {
      _jspx_th_nameProperty.setPageContext(_jspx_page_context);
      _jspx_th_nameProperty.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_nameColumn);
      _jspx_th_nameProperty.setValue("name");
      int _jspx_eval_nameProperty = _jspx_th_nameProperty.doStartTag();
      if (_jspx_th_nameProperty.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_nameProperty);
      _jspx_th_nameProperty_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_nameProperty, _jsp_getInstanceManager(), _jspx_th_nameProperty_reused);
    }
    return false;
  }

  /**
   * Declares the source IP column. Its header text comes from key
   * 'vsm.secne.ddos.device.flowSrcIp', and its body writes the flowSrcIp property.
   */
  private boolean _jspx_meth_flowSrcIpColumn(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_flowSrcIpColumn = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_flowSrcIpColumn = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_flowSrcIpColumn_reused = false;
    try {
      _jspx_th_flowSrcIpColumn.setPageContext(_jspx_page_context);
      _jspx_th_flowSrcIpColumn.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_flowSrcIpColumn.setName("flowSrcIp");
      _jspx_th_flowSrcIpColumn.setHead("%{getText('vsm.secne.ddos.device.flowSrcIp')}");
      int _jspx_eval_flowSrcIpColumn = _jspx_th_flowSrcIpColumn.doStartTag();
      if (_jspx_eval_flowSrcIpColumn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_flowSrcIpColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_flowSrcIpColumn);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_flowSrcIpProperty(_jspx_th_flowSrcIpColumn, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_flowSrcIpColumn.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_flowSrcIpColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_flowSrcIpColumn.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_name_head.reuse(_jspx_th_flowSrcIpColumn);
      _jspx_th_flowSrcIpColumn_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_flowSrcIpColumn, _jsp_getInstanceManager(), _jspx_th_flowSrcIpColumn_reused);
    }
    return false;
  }

  /**
   * Writes the flowSrcIp value through a property tag whose parent is the source IP column.
   */
  private boolean _jspx_meth_flowSrcIpProperty(javax.servlet.jsp.tagext.JspTag _jspx_th_flowSrcIpColumn, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_flowSrcIpProperty = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_flowSrcIpProperty = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_flowSrcIpProperty_reused = false;
    try {
      _jspx_th_flowSrcIpProperty.setPageContext(_jspx_page_context);
      _jspx_th_flowSrcIpProperty.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_flowSrcIpColumn);
      _jspx_th_flowSrcIpProperty.setValue("flowSrcIp");
      int _jspx_eval_flowSrcIpProperty = _jspx_th_flowSrcIpProperty.doStartTag();
      if (_jspx_th_flowSrcIpProperty.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_flowSrcIpProperty);
      _jspx_th_flowSrcIpProperty_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_flowSrcIpProperty, _jsp_getInstanceManager(), _jspx_th_flowSrcIpProperty_reused);
    }
    return false;
  }

  /**
   * Declares the destination port column. Its header text comes from key
   * 'vsm.secne.ddos.device.flowDstPort', and its body writes the flowDstPort property.
   */
  private boolean _jspx_meth_flowDstPortColumn(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_flowDstPortColumn = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_flowDstPortColumn = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_flowDstPortColumn_reused = false;
    try {
      _jspx_th_flowDstPortColumn.setPageContext(_jspx_page_context);
      _jspx_th_flowDstPortColumn.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_flowDstPortColumn.setName("flowDstPort");
      _jspx_th_flowDstPortColumn.setHead("%{getText('vsm.secne.ddos.device.flowDstPort')}");
      int _jspx_eval_flowDstPortColumn = _jspx_th_flowDstPortColumn.doStartTag();
      if (_jspx_eval_flowDstPortColumn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_flowDstPortColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_flowDstPortColumn);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_flowDstPortProperty(_jspx_th_flowDstPortColumn, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_flowDstPortColumn.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_flowDstPortColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_flowDstPortColumn.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_name_head.reuse(_jspx_th_flowDstPortColumn);
      _jspx_th_flowDstPortColumn_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_flowDstPortColumn, _jsp_getInstanceManager(), _jspx_th_flowDstPortColumn_reused);
    }
    return false;
  }

  /**
   * Writes the flowDstPort value through a property tag whose parent is the destination port
   * column.
   */
  private boolean _jspx_meth_flowDstPortProperty(javax.servlet.jsp.tagext.JspTag _jspx_th_flowDstPortColumn, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_flowDstPortProperty = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_flowDstPortProperty = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_flowDstPortProperty_reused = false;
    try {
      _jspx_th_flowDstPortProperty.setPageContext(_jspx_page_context);
      _jspx_th_flowDstPortProperty.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_flowDstPortColumn);
      _jspx_th_flowDstPortProperty.setValue("flowDstPort");
      int _jspx_eval_flowDstPortProperty = _jspx_th_flowDstPortProperty.doStartTag();
      if (_jspx_th_flowDstPortProperty.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_flowDstPortProperty);
      _jspx_th_flowDstPortProperty_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_flowDstPortProperty, _jsp_getInstanceManager(), _jspx_th_flowDstPortProperty_reused);
    }
    return false;
  }

  /**
   * Declares the sample mode column. Instead of printing sampleMode as it is, the body maps it to
   * localised text with an if and an else-if. The if must run before the else-if inside the same
   * body, because the else-if depends on the if's outcome.
   */
  private boolean _jspx_meth_sampleModeColumn(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_sampleModeColumn = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_sampleModeColumn = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_sampleModeColumn_reused = false;
    try {
      _jspx_th_sampleModeColumn.setPageContext(_jspx_page_context);
      _jspx_th_sampleModeColumn.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_sampleModeColumn.setName("sampleMode");
      _jspx_th_sampleModeColumn.setHead("%{getText('vsm.secne.ddos.device.sampleMode')}");
      int _jspx_eval_sampleModeColumn = _jspx_th_sampleModeColumn.doStartTag();
      if (_jspx_eval_sampleModeColumn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_sampleModeColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sampleModeColumn);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // Order matters here. For sampleMode 0 the if writes the automatic text and the else-if
          // writes nothing. For 1 the if fails and the else-if writes the manual text. For any
          // other value, say 2, neither writes anything and the cell holds only whitespace.
          if (_jspx_meth_sampleModeIf(_jspx_th_sampleModeColumn, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_sampleModeElseIf(_jspx_th_sampleModeColumn, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sampleModeColumn.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sampleModeColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_sampleModeColumn.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_name_head.reuse(_jspx_th_sampleModeColumn);
      _jspx_th_sampleModeColumn_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sampleModeColumn, _jsp_getInstanceManager(), _jspx_th_sampleModeColumn_reused);
    }
    return false;
  }

  /**
   * The Struts if tag evaluates "sampleMode==0". Its body, the automatic-mode text, is evaluated
   * only when the test is true, and doStartTag returns SKIP_BODY otherwise.
   */
  private boolean _jspx_meth_sampleModeIf(javax.servlet.jsp.tagext.JspTag _jspx_th_sampleModeColumn, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_sampleModeIf = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.IfTag _jspx_th_sampleModeIf = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_sampleModeIf_reused = false;
    try {
      _jspx_th_sampleModeIf.setPageContext(_jspx_page_context);
      _jspx_th_sampleModeIf.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sampleModeColumn);
      _jspx_th_sampleModeIf.setTest("sampleMode==0");
      int _jspx_eval_sampleModeIf = _jspx_th_sampleModeIf.doStartTag();
      if (_jspx_eval_sampleModeIf != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_sampleModeIf != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sampleModeIf);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_automaticText(_jspx_th_sampleModeIf, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sampleModeIf.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sampleModeIf != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_sampleModeIf.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_if_test.reuse(_jspx_th_sampleModeIf);
      _jspx_th_sampleModeIf_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sampleModeIf, _jsp_getInstanceManager(), _jspx_th_sampleModeIf_reused);
    }
    return false;
  }

  /**
   * Writes the localised text for key "vsm.secne.ddos.device.flow.automatic" inside the if body.
   * It borrows from the same text pool as the script messages.
   */
  private boolean _jspx_meth_automaticText(javax.servlet.jsp.tagext.JspTag _jspx_th_sampleModeIf, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_automaticText = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_automaticText = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_automaticText_reused = false;
    try {
      _jspx_th_automaticText.setPageContext(_jspx_page_context);
      _jspx_th_automaticText.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sampleModeIf);
      _jspx_th_automaticText.setName("vsm.secne.ddos.device.flow.automatic");
      int _jspx_eval_automaticText = _jspx_th_automaticText.doStartTag();
      if (_jspx_th_automaticText.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_automaticText);
      _jspx_th_automaticText_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_automaticText, _jsp_getInstanceManager(), _jspx_th_automaticText_reused);
    }
    return false;
  }

  /**
   * The Struts else-if tag tests "sampleMode==1" only when the preceding if tag in this column
   * failed. Moving it before the if, or putting another tag type between them, changes which text
   * appears.
   */
  private boolean _jspx_meth_sampleModeElseIf(javax.servlet.jsp.tagext.JspTag _jspx_th_sampleModeColumn, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_sampleModeElseIf = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_sampleModeElseIf = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_elseIf_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_sampleModeElseIf_reused = false;
    try {
      _jspx_th_sampleModeElseIf.setPageContext(_jspx_page_context);
      _jspx_th_sampleModeElseIf.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sampleModeColumn);
      _jspx_th_sampleModeElseIf.setTest("sampleMode==1");
      int _jspx_eval_sampleModeElseIf = _jspx_th_sampleModeElseIf.doStartTag();
      if (_jspx_eval_sampleModeElseIf != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_sampleModeElseIf != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sampleModeElseIf);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_manualText(_jspx_th_sampleModeElseIf, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sampleModeElseIf.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sampleModeElseIf != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_sampleModeElseIf.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_elseIf_test.reuse(_jspx_th_sampleModeElseIf);
      _jspx_th_sampleModeElseIf_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sampleModeElseIf, _jsp_getInstanceManager(), _jspx_th_sampleModeElseIf_reused);
    }
    return false;
  }

  /**
   * Writes the localised text for key "vsm.secne.ddos.device.flow.manual" inside the else-if body.
   */
  private boolean _jspx_meth_manualText(javax.servlet.jsp.tagext.JspTag _jspx_th_sampleModeElseIf, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_manualText = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_manualText = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_manualText_reused = false;
    try {
      _jspx_th_manualText.setPageContext(_jspx_page_context);
      _jspx_th_manualText.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sampleModeElseIf);
      _jspx_th_manualText.setName("vsm.secne.ddos.device.flow.manual");
      int _jspx_eval_manualText = _jspx_th_manualText.doStartTag();
      if (_jspx_th_manualText.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name_nobody.reuse(_jspx_th_manualText);
      _jspx_th_manualText_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_manualText, _jsp_getInstanceManager(), _jspx_th_manualText_reused);
    }
    return false;
  }

  /**
   * Declares the age time column. Its header text comes from key
   * 'vsm.secne.ddos.device.flow.ageTime', and its body writes the ageTime property as it stands,
   * with no mapping.
   */
  private boolean _jspx_meth_ageTimeColumn(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_ageTimeColumn = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ageTimeColumn = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ageTimeColumn_reused = false;
    try {
      _jspx_th_ageTimeColumn.setPageContext(_jspx_page_context);
      _jspx_th_ageTimeColumn.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_ageTimeColumn.setName("ageTime");
      _jspx_th_ageTimeColumn.setHead("%{getText('vsm.secne.ddos.device.flow.ageTime')}");
      int _jspx_eval_ageTimeColumn = _jspx_th_ageTimeColumn.doStartTag();
      if (_jspx_eval_ageTimeColumn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_ageTimeColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ageTimeColumn);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ageTimeProperty(_jspx_th_ageTimeColumn, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ageTimeColumn.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ageTimeColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ageTimeColumn.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_name_head.reuse(_jspx_th_ageTimeColumn);
      _jspx_th_ageTimeColumn_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ageTimeColumn, _jsp_getInstanceManager(), _jspx_th_ageTimeColumn_reused);
    }
    return false;
  }

  /**
   * Writes the ageTime value through a property tag whose parent is the age time column.
   */
  private boolean _jspx_meth_ageTimeProperty(javax.servlet.jsp.tagext.JspTag _jspx_th_ageTimeColumn, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_ageTimeProperty = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ageTimeProperty = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ageTimeProperty_reused = false;
    try {
      _jspx_th_ageTimeProperty.setPageContext(_jspx_page_context);
      _jspx_th_ageTimeProperty.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ageTimeColumn);
      _jspx_th_ageTimeProperty.setValue("ageTime");
      int _jspx_eval_ageTimeProperty = _jspx_th_ageTimeProperty.doStartTag();
      if (_jspx_th_ageTimeProperty.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_ageTimeProperty);
      _jspx_th_ageTimeProperty_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ageTimeProperty, _jsp_getInstanceManager(), _jspx_th_ageTimeProperty_reused);
    }
    return false;
  }

  /**
   * Declares the sample ratio column, the last column. Its header text comes from key
   * 'vsm.secne.ddos.device.sampleRatio', and its body writes the sampleRatio property.
   */
  private boolean _jspx_meth_sampleRatioColumn(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_sampleRatioColumn = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_sampleRatioColumn = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_sampleRatioColumn_reused = false;
    try {
      _jspx_th_sampleRatioColumn.setPageContext(_jspx_page_context);
      _jspx_th_sampleRatioColumn.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_sampleRatioColumn.setName("sampleRatio");
      _jspx_th_sampleRatioColumn.setHead("%{getText('vsm.secne.ddos.device.sampleRatio')}");
      int _jspx_eval_sampleRatioColumn = _jspx_th_sampleRatioColumn.doStartTag();
      if (_jspx_eval_sampleRatioColumn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_sampleRatioColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sampleRatioColumn);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_sampleRatioProperty(_jspx_th_sampleRatioColumn, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sampleRatioColumn.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sampleRatioColumn != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_sampleRatioColumn.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_name_head.reuse(_jspx_th_sampleRatioColumn);
      _jspx_th_sampleRatioColumn_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sampleRatioColumn, _jsp_getInstanceManager(), _jspx_th_sampleRatioColumn_reused);
    }
    return false;
  }

  /**
   * Writes the sampleRatio value through a property tag whose parent is the sample ratio column.
   */
  private boolean _jspx_meth_sampleRatioProperty(javax.servlet.jsp.tagext.JspTag _jspx_th_sampleRatioColumn, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_sampleRatioProperty = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_sampleRatioProperty = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_sampleRatioProperty_reused = false;
    try {
      _jspx_th_sampleRatioProperty.setPageContext(_jspx_page_context);
      _jspx_th_sampleRatioProperty.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sampleRatioColumn);
      _jspx_th_sampleRatioProperty.setValue("sampleRatio");
      int _jspx_eval_sampleRatioProperty = _jspx_th_sampleRatioProperty.doStartTag();
      if (_jspx_th_sampleRatioProperty.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_sampleRatioProperty);
      _jspx_th_sampleRatioProperty_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sampleRatioProperty, _jsp_getInstanceManager(), _jspx_th_sampleRatioProperty_reused);
    }
    return false;
  }

  /**
   * Renders the button area inside the window after the panel, with the OK button first and the
   * cancel button second. It uses the same body protocol as the other container tags.
   */
  private boolean _jspx_meth_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_buttonArea_0 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_buttonArea_0_reused = false;
    try {
      _jspx_th_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      int _jspx_eval_buttonArea_0 = _jspx_th_buttonArea_0.doStartTag();
      if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_inner = out;
        if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_inner = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_buttonArea_0);
        }
        out = out_inner;
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_okButton(_jspx_th_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_cancelButton(_jspx_th_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_buttonArea.reuse(_jspx_th_buttonArea_0);
      _jspx_th_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Declares the OK button. Its label is the text for 'com.hs.vsm.secservice.ddos.policy.ok', and
   * its click handler is "selectFlow();". That string must match the function name defined in the
   * page script, or clicking does nothing useful.
   */
  private boolean _jspx_meth_okButton(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_okButton = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonTag _jspx_th_okButton = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_value_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_okButton_reused = false;
    try {
      _jspx_th_okButton.setPageContext(_jspx_page_context);
      _jspx_th_okButton.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonArea_0);
      _jspx_th_okButton.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.ok')}");
      _jspx_th_okButton.setOnclick("selectFlow();");
      int _jspx_eval_okButton = _jspx_th_okButton.doStartTag();
      if (_jspx_th_okButton.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_value_onclick_nobody.reuse(_jspx_th_okButton);
      _jspx_th_okButton_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_okButton, _jsp_getInstanceManager(), _jspx_th_okButton_reused);
    }
    return false;
  }

  /**
   * Declares the cancel button. Its label is the text for
   * 'com.hs.vsm.secservice.ddos.policy.cancel', and its click handler only closes this window.
   * Unlike OK, it never calls addFlowRowData, so the other window receives no rows.
   */
  private boolean _jspx_meth_cancelButton(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_in_cancelButton = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonTag _jspx_th_cancelButton = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_value_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_cancelButton_reused = false;
    try {
      _jspx_th_cancelButton.setPageContext(_jspx_page_context);
      _jspx_th_cancelButton.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonArea_0);
      _jspx_th_cancelButton.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.cancel')}");
      _jspx_th_cancelButton.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_cancelButton = _jspx_th_cancelButton.doStartTag();
      if (_jspx_th_cancelButton.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Both buttons share one pool, so this handler may be the one just returned by
      // `_jspx_meth_okButton`. That is why value and onclick are both set again here instead of
      // relying on what the pooled handler already held.
      _jspx_tagPool_button_value_onclick_nobody.reuse(_jspx_th_cancelButton);
      _jspx_th_cancelButton_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_cancelButton, _jsp_getInstanceManager(), _jspx_th_cancelButton_reused);
    }
    return false;
  }
}
