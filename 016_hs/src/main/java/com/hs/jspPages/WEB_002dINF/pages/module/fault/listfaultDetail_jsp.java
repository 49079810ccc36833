/*
 * Renders an HTML page containing one window with a sortable grid of fault detail rows, a pager
 * and a close button. It does this by driving custom and Struts tag handlers through the standard
 * JSP tag lifecycle. _jspService writes the page skeleton and calls the head and window methods.
 * The window method calls the grid, pager and button-area methods, and each of those calls its own
 * child-tag methods, so the call tree mirrors the tag nesting. Every tag method returns true when
 * a handler asks to skip the rest of the page, and each caller returns at once on true, so output
 * stops there. Handlers are borrowed from TagHandlerPool fields that _jspInit creates and
 * _jspDestroy releases.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.fault;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * One servlet instance serves concurrent requests. The only state shared between requests is the
 * static dependants map, the handler pools and the two lazily set factory fields. Everything else
 * lives in locals and in the per-request PageContext.
 */
public final class listfaultDetail_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory used on each request to obtain and later release the PageContext, and to reach
   * the application context when the expression factory is first needed.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included resource path to a modification timestamp in milliseconds. getDependants
   * returns this map to the container, which uses it to decide whether the page must be rebuilt
   * after the included header changes.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Initial capacity 1 matches the single entry added on the next line; adding more includes
    // only means more put calls.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
  }

  /**
   * One pool per combination of tag class and attribute set. A handler taken from a pool may keep
   * values set on an earlier use, so every handler drawn from the same pool is given the same
   * attribute names before use. For example, column_1, column_3 and column_5 all set title,
   * sortField and head. column_0 needs a pool of its own because it also sets name, value, width
   * and align.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_list_id_checkbox;
  /**
   * Used only by the alarm-level column, which is the one column that sets all seven of these
   * attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_width_value_title_sortField_name_head_align;
  /**
   * Shared by the three s:if handlers. The s:elseif pool below serves both elseif handlers, and
   * the s:else pool serves all three else handlers.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Shared by the four s:url handlers. Each one sets the same value and includeParams before use,
   * so reuse cannot carry over a different path.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  /**
   * Shared by the three s:text handlers. Each sets name, escapeHtml and escapeXml every time, so
   * pooled state is always overwritten.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_title_sortField_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  /**
   * Serves the three right-aligned time columns (create, confirm and clear time). Each sets head,
   * align, sortField and title.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_title_sortField_head_align;
  /**
   * Shared by the three s:date handlers, each of which sets a different name but the same format
   * pattern.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_date_name_format_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_page_total_start_pageSize_list_border_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button_value_onclick_id_nobody;

  /**
   * Declared volatile so the double-checked lazy initialisation below publishes a fully built
   * object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the live static map rather than a copy, so any caller that changes it changes it for
   * every instance of this page.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking. The unsynchronised null test keeps the common path free of locking.
   * The second test inside the lock stops two threads that both saw null from each fetching the
   * factory. Without volatile on the field, the outer test could observe a partly constructed
   * object.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's ServletContext,
          // so it is shared by all pages of the same web application.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory. Every tag method's finally block calls
   * this, so the first requests may briefly contend on this instance's monitor until the field is
   * set.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The instance manager is what releaseTag uses to dispose of handlers that are not
          // returned to a pool.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates every pool from the servlet config. It must run before any call to _jspService,
   * because each tag method calls get on a pool field and would fail with a NullPointerException
   * on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_width_value_title_sortField_name_head_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_title_sortField_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_title_sortField_head_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_date_name_format_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_page_total_start_pageSize_list_border_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool along with any handlers it still holds. No request may still be running
   * afterwards, since tag methods would then borrow from released pools. Calling this before
   * _jspInit would throw on the first null pool.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head_nobody.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_grid_list_id_checkbox.release();
    _jspx_tagPool_column_width_value_title_sortField_name_head_align.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.release();
    _jspx_tagPool_column_title_sortField_head.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_column_title_sortField_head_align.release();
    _jspx_tagPool_s_date_name_format_nobody.release();
    _jspx_tagPool_page_total_start_pageSize_list_border_nobody.release();
    _jspx_tagPool_buttonArea.release();
    _jspx_tagPool_button_value_onclick_id_nobody.release();
  }

  /**
   * Handles one request. It sets a UTF-8 HTML content type, opens a PageContext, writes the html,
   * head and body skeleton, and delegates the head and window parts to the tag methods. It then
   * releases the PageContext whether rendering succeeded, stopped early or failed.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    // Stays null for the whole request: the PageContext below is obtained with needsSession false,
    // so this page neither creates nor looks up an HttpSession.
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // _jspx_out and _jspx_page_context are declared outside the try so the catch and finally
    // blocks can read them. They are still null if getPageContext fails before they are assigned.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the PageContext is created so the writer obtained from it encodes with UTF-8.
      // Setting it after output starts would have no effect on the encoding.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are: no error page URL, no session, an 8192-character buffer, and autoflush on.
      // With autoflush on, a full buffer is flushed to the client instead of causing an overflow
      // error.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      // The leading newlines reproduce the whitespace between directives at the top of the page
      // template. They are harmless in HTML but are part of the exact output.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n<head>\n");
      // A true result means the head tag asked to skip the page. The method then returns without
      // writing the closing head, body and html tags, and the finally block still releases the
      // PageContext.
      if (_jspx_meth_head_0(_jspx_page_context))
        return;
      out.write("\n</head>\n\n<body>\n");
      // Same rule for the window tag, which carries all visible content. A skip anywhere inside
      // the grid, pager or button area bubbles up to here as true.
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      out.write("\n</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal way a tag ends the page early, so it is swallowed here
      // instead of being reported as an error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing is held back, so there is nothing to flush or clear.
        // Otherwise, if part of the response has already been sent, the rest of the buffer is
        // flushed so the client gets what was written; if nothing was sent, the buffer is cleared
        // so an error page can replace the partial HTML.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a PageContext, the error goes to handlePageException, which applies the page's
        // error handling. If getPageContext itself failed there is no context, so the Throwable is
        // wrapped in a ServletException and rethrown to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including early returns after a skipped page, so the PageContext
      // is always handed back to the factory that issued it.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag, which has no body in this page. The result of doStartTag is therefore
   * ignored and only doEndTag decides whether the page continues. Returns true to tell the caller
   * to stop the page.
   */
  private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // These locals are provided for the tag body. The bodyless head tag never writes through them.
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // This flag stays false until the handler has finished normally. The finally block then
    // returns the handler to the pool only when the flag is true. If an exception or an early
    // return leaves it false, the handler is released through the instance manager instead, so a
    // handler in an unknown state is never pooled.
    boolean _jspx_th_head_0_reused = false;
    try {
      // Page context and parent must be set before doStartTag, as the tag lifecycle requires. The
      // head tag is top level, so its parent is null.
      _jspx_th_head_0.setPageContext(_jspx_page_context);
      _jspx_th_head_0.setParent(null);
      _jspx_th_head_0.doStartTag();
      if (_jspx_th_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after doEndTag returned normally without asking to
      // skip the page.
      _jspx_tagPool_head_nobody.reuse(_jspx_th_head_0);
      _jspx_th_head_0_reused = true;
    } finally {
      // Runs on every path. With reused false, releaseTag calls the handler's release and disposes
      // of it through the instance manager rather than leaving it in the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_head_0, _jsp_getInstanceManager(), _jspx_th_head_0_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body, which holds the grid, the pager and the button area in
   * that order. Each child's result is checked, so a skip in any one of them stops the rest.
   */
  private boolean _jspx_meth_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  window
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_window_0_reused = false;
    try {
      _jspx_th_window_0.setPageContext(_jspx_page_context);
      _jspx_th_window_0.setParent(null);
      // doStartTag picks one of three paths. SKIP_BODY omits the body. EVAL_BODY_INCLUDE writes
      // the body straight to the current writer. Any other value, meaning EVAL_BODY_BUFFERED,
      // makes startBufferedBody push a BodyContent that captures the body, so the tag can process
      // it before it reaches the page.
      int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // out is reassigned so the body text and child tags below write into the pushed
          // BodyContent. The child methods read the current writer from the page context, so they
          // follow this change too.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_window_0);
        }
        // Renders the body once, then repeats it as long as doAfterBody returns EVAL_BODY_AGAIN.
        // This is how a tag can emit its body several times.
        do {
          out.write('\n');
          out.write('\t');
          // Returning true here skips doAfterBody, doEndTag and pooling. The reused flag stays
          // false, so the finally block releases this handler rather than pooling it.
          if (_jspx_meth_grid_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          if (_jspx_meth_page_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\n');
          out.write('\t');
          if (_jspx_meth_buttonArea_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The pushed BodyContent must be popped before doEndTag so that out and the page context
        // writer go back to the enclosing writer. Without this, all later page output would land
        // in this tag's buffer.
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from doEndTag ends the page. Any other result, normally EVAL_PAGE, lets the
      // caller go on writing the closing body and html tags.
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
   * Renders the grid with id faultDetailGrid over the list named faultDetailList, with the
   * checkbox column off. Its body holds seven columns in a fixed order: alarm level, brief, create
   * time, confirm status, confirm time, clear status and clear time.
   */
  private boolean _jspx_meth_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_0_reused = false;
    try {
      _jspx_th_grid_0.setPageContext(_jspx_page_context);
      // The parent link is set before doStartTag. Through getParent or findAncestorWithClass, it
      // is how a nested column handler can reach this grid handler.
      _jspx_th_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_grid_0.setId("faultDetailGrid");
      // The list is passed as a name string, not as the list object. The pager is given the same
      // name, so renaming the list means changing both places.
      _jspx_th_grid_0.setList("faultDetailList");
      // The checkbox setting is passed as the string false, not a boolean, because the attribute
      // setter takes text.
      _jspx_th_grid_0.setCheckbox("false");
      int _jspx_eval_grid_0 = _jspx_th_grid_0.doStartTag();
      // Same three-way body handling as the window tag. Whether the grid repeats its body depends
      // on what its doAfterBody returns.
      if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_grid_0);
        }
        do {
          out.write('\n');
          out.write('\t');
          // Each column method returns true only if that column asked to skip the page. When that
          // happens, the columns after it are not rendered and the grid itself is not pooled.
          if (_jspx_meth_column_0(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_column_1(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_column_2(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_column_3(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_column_4(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_column_5(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_column_6(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          // The whole seven-column body is repeated together while the grid asks for
          // EVAL_BODY_AGAIN, so the columns always appear in the same relative order.
          int evalDoAfterBody = _jspx_th_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_grid_list_id_checkbox.reuse(_jspx_th_grid_0);
      _jspx_th_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_0, _jsp_getInstanceManager(), _jspx_th_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders the alarm-level column. It is named id with value %{id} but sorts on severity, is a
   * fixed 90 wide, and is left aligned. Its body draws a severity icon chosen by an if, elseif,
   * elseif, else chain, then the localized severity label.
   */
  private boolean _jspx_meth_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_width_value_title_sortField_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_0_reused = false;
    try {
      _jspx_th_column_0.setPageContext(_jspx_page_context);
      _jspx_th_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_0.setName("id");
      _jspx_th_column_0.setValue("%{id}");
      // The title is the localized severity text. For severity 3, the OGNL expression builds the
      // key lego.lab.fault.severity.3 and getText looks it up.
      _jspx_th_column_0.setTitle("%{getText('lego.lab.fault.severity.'+severity)}");
      // The header text is the localized lego.lab.fault.alarmLevel message, evaluated once for the
      // column rather than per value.
      _jspx_th_column_0.setHead("%{getText('lego.lab.fault.alarmLevel')}");
      _jspx_th_column_0.setSortField("severity");
      _jspx_th_column_0.setAlign("left");
      _jspx_th_column_0.setWidth("90");
      int _jspx_eval_column_0 = _jspx_th_column_0.doStartTag();
      if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_0);
        }
        do {
          out.write("\n\t\t\t\t\t");
          // The four conditional tags must run in this order. The Struts s:elseif and s:else tags
          // act on the outcome of the s:if before them, so only one icon is written. Severity 4
          // gives tab-alarm-critical, 3 gives tab-alarm-major, 2 gives tab-alarm-warning, and any
          // other value, such as 1 or 0, gives tab-alarm-info.
          if (_jspx_meth_s_if_0(_jspx_th_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0(_jspx_th_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_1(_jspx_th_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_column_0, _jspx_page_context))
            return true;
          // The label sits in a span that floats left with small left and top padding, so it lines
          // up beside the icon. The property written with a leading asterisk is read only by some
          // older browsers, which get a larger top padding.
          out.write("\n\t\t\t\t\t<span\n\t\t\t\t\t\tstyle=\"display: block; float: left; padding-left: 3px; padding-top: 3px; *padding-top: 5px;\">");
          // The severity label is written after whichever icon was chosen. The label does not
          // depend on the branch: it is looked up again from the severity value.
          if (_jspx_meth_s_text_0(_jspx_th_column_0, _jspx_page_context))
            return true;
          out.write("</span>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_width_value_title_sortField_name_head_align.reuse(_jspx_th_column_0);
      _jspx_th_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_0, _jsp_getInstanceManager(), _jspx_th_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the critical icon only when the OGNL test severity==4 holds against the current value
   * stack. The icon is marked by its CSS class. The image source is the same for every severity.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_0);
      // The test is a plain OGNL expression, without %{}. Struts evaluates it as a boolean, so a
      // missing severity makes the test false and control passes to the elseif branches.
      _jspx_th_s_if_0.setTest("severity==4");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          // The src attribute is opened here and closed after s:url writes the URL. This relies on
          // s:url without a var attribute writing its result straight into the output.
          out.write("\n\t\t\t\t\t\t<img align=\"top\" class=\"tab-alarm-critical\"\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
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
   * Writes the context-relative URL of a fixed image for the critical branch. includeParams none
   * keeps the current request's parameters out of the generated URL.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      // The same path appears in all four url methods, so changing the icon image means changing
      // it in each of them.
      _jspx_th_s_url_0.setValue("/resources/skins/default/images/header/s.gif");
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
   * Runs after s_if_0 in the column body. It writes the major icon only when severity==3 and no
   * earlier branch matched, using the outcome the preceding s:if recorded.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_0);
      // For example, severity 3 fails the s:if test (3 is not 4) and passes this one, so
      // tab-alarm-major is written. Severity 4 never reaches this check because the s:if already
      // matched.
      _jspx_th_s_elseif_0.setTest("severity==3");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t<img align=\"top\" class=\"tab-alarm-major\"\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_1(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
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
   * Builds the image URL for the major branch. The value and includeParams are the same as in the
   * other three url methods.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_url_1.setValue("/resources/skins/default/images/header/s.gif");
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
   * The second elseif writes the warning icon when severity==2 and neither the severity 4 nor the
   * severity 3 branch matched.
   */
  private boolean _jspx_meth_s_elseif_1(javax.servlet.jsp.tagext.JspTag _jspx_th_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_0);
      // Severity 2 fails both earlier tests and passes this one. Severity 1 fails all three and
      // falls through to the else branch.
      _jspx_th_s_elseif_1.setTest("severity==2");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t<img align=\"top\" class=\"tab-alarm-warning\"\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_2(_jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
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
   * Builds the image URL for the warning branch. It shares the pool for s:url handlers and sets
   * the same two attributes.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_url_2.setValue("/resources/skins/default/images/header/s.gif");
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
   * Writes the info icon only when none of the severity 4, 3 or 2 branches matched, for example
   * severity 1. It has no test of its own and depends entirely on the result left by the preceding
   * branches.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_0);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t<img align=\"top\" class=\"tab-alarm-info\"\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_3(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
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
   * Builds the image URL for the info branch, parented to the else handler.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_url_3.setValue("/resources/skins/default/images/header/s.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized severity label next to the icon. The key is built at render time;
   * severity 2, for example, gives lego.lab.fault.severity.2. escapeXml true escapes the message
   * for markup, and escapeHtml is turned off, so only one escaping is applied.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_0);
      _jspx_th_s_text_0.setName("%{'lego.lab.fault.severity.'+severity}");
      _jspx_th_s_text_0.setEscapeHtml(false);
      _jspx_th_s_text_0.setEscapeXml(true);
      _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Renders the brief column. The title and the body both show briefParam, but sorting uses
   * faultDefineId, so the visible order after a sort need not follow the displayed text.
   */
  private boolean _jspx_meth_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_title_sortField_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_1_reused = false;
    try {
      _jspx_th_column_1.setPageContext(_jspx_page_context);
      _jspx_th_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      // Without the %{} wrapper, this attribute would be treated as literal text rather than
      // evaluated. The same applies to the head expression below.
      _jspx_th_column_1.setTitle("%{briefParam}");
      _jspx_th_column_1.setHead("%{getText('lego.lab.fault.saveAlarm.brief')}");
      _jspx_th_column_1.setSortField("faultDefineId");
      int _jspx_eval_column_1 = _jspx_th_column_1.doStartTag();
      if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_1);
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_column_1, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_title_sortField_head.reuse(_jspx_th_column_1);
      _jspx_th_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_1, _jsp_getInstanceManager(), _jspx_th_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the briefParam value, evaluated against the current value stack, into the brief column
   * body.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_1);
      _jspx_th_s_property_0.setValue("%{briefParam}");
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
   * Renders the creation time, right aligned and sortable by createTime. The title passes
   * createTime as the only argument to the legotag.datetime message, while the body formats the
   * same value with a fixed pattern. The two can therefore differ in layout.
   */
  private boolean _jspx_meth_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_title_sortField_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_2_reused = false;
    try {
      _jspx_th_column_2.setPageContext(_jspx_page_context);
      _jspx_th_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_2.setHead("%{getText('lego.lab.fault.saveAlarm.createTime')}");
      _jspx_th_column_2.setAlign("right");
      _jspx_th_column_2.setSortField("createTime");
      // The braces build an OGNL list holding createTime, which getText uses as the message
      // arguments.
      _jspx_th_column_2.setTitle("%{getText('legotag.datetime',{createTime})}");
      int _jspx_eval_column_2 = _jspx_th_column_2.doStartTag();
      if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_2);
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_s_date_0(_jspx_th_column_2, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_title_sortField_head_align.reuse(_jspx_th_column_2);
      _jspx_th_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_2, _jsp_getInstanceManager(), _jspx_th_column_2_reused);
    }
    return false;
  }

  /**
   * Formats createTime as a four-digit year, then month and day, then hours on the 24-hour clock,
   * minutes and seconds. Each field except the year is two digits and zero padded, separated by
   * dashes, a space and colons.
   */
  private boolean _jspx_meth_s_date_0(javax.servlet.jsp.tagext.JspTag _jspx_th_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:date
    org.apache.struts2.views.jsp.DateTag _jspx_th_s_date_0 = (org.apache.struts2.views.jsp.DateTag) _jspx_tagPool_s_date_name_format_nobody.get(org.apache.struts2.views.jsp.DateTag.class);
    boolean _jspx_th_s_date_0_reused = false;
    try {
      _jspx_th_s_date_0.setPageContext(_jspx_page_context);
      _jspx_th_s_date_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_2);
      _jspx_th_s_date_0.setName("createTime");
      _jspx_th_s_date_0.setFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_s_date_0.doStartTag();
      if (_jspx_th_s_date_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_date_name_format_nobody.reuse(_jspx_th_s_date_0);
      _jspx_th_s_date_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_date_0, _jsp_getInstanceManager(), _jspx_th_s_date_0_reused);
    }
    return false;
  }

  /**
   * Renders the confirm status as a coloured span containing the localized status text followed by
   * the confirming user. The title appends a space and confirmUser only when confirmStatus is not
   * 0. Status 1 with user u1 gives the text for lego.lab.fault.confirmStatus.1 followed by " u1",
   * while status 0 gives the status text alone.
   */
  private boolean _jspx_meth_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_title_sortField_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_3_reused = false;
    try {
      _jspx_th_column_3.setPageContext(_jspx_page_context);
      _jspx_th_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_3.setHead("%{getText('lego.dic.confirmstatus')}");
      _jspx_th_column_3.setSortField("confirmStatus");
      _jspx_th_column_3.setTitle("%{getText('lego.lab.fault.confirmStatus.'+confirmStatus)}%{confirmStatus==0?'':' '+confirmUser}");
      int _jspx_eval_column_3 = _jspx_th_column_3.doStartTag();
      if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_3);
        }
        do {
          // The colour value is assembled from two tags with nothing between them. s:if writes the
          // first colour when confirmStatus is 0, and s:else writes the second otherwise, so
          // exactly one colour ends up inside the quotes.
          out.write("\n\t\t\t<span\n\t\t\t\tstyle=\"color: ");
          if (_jspx_meth_s_if_1(_jspx_th_column_3, _jspx_page_context))
            return true;
          // Must directly follow the s:if call, because s:else decides from the result that s:if
          // recorded.
          if (_jspx_meth_s_else_1(_jspx_th_column_3, _jspx_page_context))
            return true;
          out.write("\">\n\t\t\t");
          if (_jspx_meth_s_text_1(_jspx_th_column_3, _jspx_page_context))
            return true;
          // Unlike the title, the body writes confirmUser after a single space for every status,
          // including 0. For status 0 it shows whatever confirmUser holds.
          out.write(' ');
          if (_jspx_meth_s_property_1(_jspx_th_column_3, _jspx_page_context))
            return true;
          out.write(" </span>\n\t\t");
          int evalDoAfterBody = _jspx_th_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_title_sortField_head.reuse(_jspx_th_column_3);
      _jspx_th_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_3, _jsp_getInstanceManager(), _jspx_th_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the colour for confirmStatus 0. The tag has no markup of its own, which is why it can
   * sit inside the style attribute value.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_3);
      _jspx_th_s_if_1.setTest("confirmStatus==0");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        }
        do {
          out.write("#e83917");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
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
   * Writes the colour used for every confirmStatus other than 0, for example 1 or 2.
   */
  private boolean _jspx_meth_s_else_1(javax.servlet.jsp.tagext.JspTag _jspx_th_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_3);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_1);
        }
        do {
          out.write("#008000");
          int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      _jspx_th_s_else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1, _jsp_getInstanceManager(), _jspx_th_s_else_1_reused);
    }
    return false;
  }

  /**
   * Looks up the confirm status label; status 0, for example, gives the key
   * lego.lab.fault.confirmStatus.0. It uses the same escaping settings as the severity label.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_3);
      _jspx_th_s_text_1.setName("%{'lego.lab.fault.confirmStatus.'+confirmStatus}");
      _jspx_th_s_text_1.setEscapeHtml(false);
      _jspx_th_s_text_1.setEscapeXml(true);
      _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes confirmUser after the status label. Its value comes from the value stack at render
   * time.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_3);
      _jspx_th_s_property_1.setValue("confirmUser");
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
   * Renders the confirm time, right aligned and sortable by confirmTime. It follows the same
   * title-plus-formatted-body layout as the create time column, with confirmTime as the message
   * argument.
   */
  private boolean _jspx_meth_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_title_sortField_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_4_reused = false;
    try {
      _jspx_th_column_4.setPageContext(_jspx_page_context);
      _jspx_th_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_4.setHead("%{getText('lego.lab.fault.confirmTime')}");
      _jspx_th_column_4.setAlign("right");
      _jspx_th_column_4.setSortField("confirmTime");
      _jspx_th_column_4.setTitle("%{getText('legotag.datetime',{confirmTime})}");
      int _jspx_eval_column_4 = _jspx_th_column_4.doStartTag();
      if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_4);
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_s_date_1(_jspx_th_column_4, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_title_sortField_head_align.reuse(_jspx_th_column_4);
      _jspx_th_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_4, _jsp_getInstanceManager(), _jspx_th_column_4_reused);
    }
    return false;
  }

  /**
   * Formats confirmTime with the same fixed pattern as the create time, so both columns line up.
   */
  private boolean _jspx_meth_s_date_1(javax.servlet.jsp.tagext.JspTag _jspx_th_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:date
    org.apache.struts2.views.jsp.DateTag _jspx_th_s_date_1 = (org.apache.struts2.views.jsp.DateTag) _jspx_tagPool_s_date_name_format_nobody.get(org.apache.struts2.views.jsp.DateTag.class);
    boolean _jspx_th_s_date_1_reused = false;
    try {
      _jspx_th_s_date_1.setPageContext(_jspx_page_context);
      _jspx_th_s_date_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_4);
      _jspx_th_s_date_1.setName("confirmTime");
      _jspx_th_s_date_1.setFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_s_date_1.doStartTag();
      if (_jspx_th_s_date_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_date_name_format_nobody.reuse(_jspx_th_s_date_1);
      _jspx_th_s_date_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_date_1, _jsp_getInstanceManager(), _jspx_th_s_date_1_reused);
    }
    return false;
  }

  /**
   * Renders the clear status the same way as the confirm status, using clearStatus and clearUser.
   * The title drops the user when clearStatus is 0; clearStatus 1 with user u1 gives the
   * lego.lab.fault.clearStatus.1 text followed by " u1".
   */
  private boolean _jspx_meth_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_title_sortField_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_5_reused = false;
    try {
      _jspx_th_column_5.setPageContext(_jspx_page_context);
      _jspx_th_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_5.setHead("%{getText('lego.dic.clearstatus')}");
      _jspx_th_column_5.setSortField("clearStatus");
      _jspx_th_column_5.setTitle("%{getText('lego.lab.fault.clearStatus.'+clearStatus)}%{clearStatus==0?'':' '+clearUser}");
      int _jspx_eval_column_5 = _jspx_th_column_5.doStartTag();
      if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_5);
        }
        do {
          // The colour is chosen by the s:if and s:else pair below, from clearStatus instead of
          // confirmStatus. They must run back to back with no text between them.
          out.write("\n\t\t\t<span\n\t\t\t\tstyle=\"color: ");
          if (_jspx_meth_s_if_2(_jspx_th_column_5, _jspx_page_context))
            return true;
          if (_jspx_meth_s_else_2(_jspx_th_column_5, _jspx_page_context))
            return true;
          out.write("\">\n\t\t\t");
          if (_jspx_meth_s_text_2(_jspx_th_column_5, _jspx_page_context))
            return true;
          // As in the confirm column, the body writes clearUser after a space regardless of
          // clearStatus.
          out.write(' ');
          if (_jspx_meth_s_property_2(_jspx_th_column_5, _jspx_page_context))
            return true;
          out.write(" </span>\n\t\t");
          int evalDoAfterBody = _jspx_th_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_title_sortField_head.reuse(_jspx_th_column_5);
      _jspx_th_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_5, _jsp_getInstanceManager(), _jspx_th_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the colour for clearStatus 0 into the style attribute. The value is the same as the one
   * used for confirmStatus 0.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
      _jspx_th_s_if_2.setTest("clearStatus==0");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_2);
        }
        do {
          out.write("#e83917");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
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
   * Writes the colour for any clearStatus other than 0. It relies on the s_if_2 result recorded
   * just before.
   */
  private boolean _jspx_meth_s_else_2(javax.servlet.jsp.tagext.JspTag _jspx_th_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_2 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_2_reused = false;
    try {
      _jspx_th_s_else_2.setPageContext(_jspx_page_context);
      _jspx_th_s_else_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
      int _jspx_eval_s_else_2 = _jspx_th_s_else_2.doStartTag();
      if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_2);
        }
        do {
          out.write("#008000");
          int evalDoAfterBody = _jspx_th_s_else_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_2);
      _jspx_th_s_else_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_2, _jsp_getInstanceManager(), _jspx_th_s_else_2_reused);
    }
    return false;
  }

  /**
   * Looks up the clear status label; clearStatus 1, for example, gives
   * lego.lab.fault.clearStatus.1. XML escaping is on and HTML escaping is off.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
      _jspx_th_s_text_2.setName("%{'lego.lab.fault.clearStatus.'+clearStatus}");
      _jspx_th_s_text_2.setEscapeHtml(false);
      _jspx_th_s_text_2.setEscapeXml(true);
      _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes clearUser after the clear status label.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
      _jspx_th_s_property_2.setValue("clearUser");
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
   * Renders the clear time, right aligned and sortable by clearTime. It has the same structure as
   * the other two time columns.
   */
  private boolean _jspx_meth_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_title_sortField_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_6_reused = false;
    try {
      _jspx_th_column_6.setPageContext(_jspx_page_context);
      _jspx_th_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_6.setHead("%{getText('lego.lab.fault.clearTime')}");
      _jspx_th_column_6.setAlign("right");
      _jspx_th_column_6.setSortField("clearTime");
      _jspx_th_column_6.setTitle("%{getText('legotag.datetime',{clearTime})}");
      int _jspx_eval_column_6 = _jspx_th_column_6.doStartTag();
      if (_jspx_eval_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_6);
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_s_date_2(_jspx_th_column_6, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_title_sortField_head_align.reuse(_jspx_th_column_6);
      _jspx_th_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_6, _jsp_getInstanceManager(), _jspx_th_column_6_reused);
    }
    return false;
  }

  /**
   * Formats clearTime with the same pattern as the other time columns. Changing the pattern in one
   * place leaves the three columns inconsistent unless all three are updated.
   */
  private boolean _jspx_meth_s_date_2(javax.servlet.jsp.tagext.JspTag _jspx_th_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:date
    org.apache.struts2.views.jsp.DateTag _jspx_th_s_date_2 = (org.apache.struts2.views.jsp.DateTag) _jspx_tagPool_s_date_name_format_nobody.get(org.apache.struts2.views.jsp.DateTag.class);
    boolean _jspx_th_s_date_2_reused = false;
    try {
      _jspx_th_s_date_2.setPageContext(_jspx_page_context);
      _jspx_th_s_date_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_6);
      _jspx_th_s_date_2.setName("clearTime");
      _jspx_th_s_date_2.setFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_s_date_2.doStartTag();
      if (_jspx_th_s_date_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_date_name_format_nobody.reuse(_jspx_th_s_date_2);
      _jspx_th_s_date_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_date_2, _jsp_getInstanceManager(), _jspx_th_s_date_2_reused);
    }
    return false;
  }

  /**
   * Renders the pager after the grid, inside the window body. Start, pageSize and total are passed
   * as the names start, pageSize and total. The list is passed as faultDetailList, the same name
   * the grid uses, so both refer to the same list. The border is off. The tag has no body, so only
   * the result of doEndTag matters.
   */
  private boolean _jspx_meth_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  page
    com.hs.lego.ui.tag.PageTag _jspx_th_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_page_total_start_pageSize_list_border_nobody.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_page_0_reused = false;
    try {
      _jspx_th_page_0.setPageContext(_jspx_page_context);
      _jspx_th_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_page_0.setStart("start");
      _jspx_th_page_0.setList("faultDetailList");
      _jspx_th_page_0.setPageSize("pageSize");
      _jspx_th_page_0.setTotal("total");
      // Like the grid's checkbox setting, the border flag is passed as text.
      _jspx_th_page_0.setBorder("false");
      _jspx_th_page_0.doStartTag();
      if (_jspx_th_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_page_total_start_pageSize_list_border_nobody.reuse(_jspx_th_page_0);
      _jspx_th_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_page_0, _jsp_getInstanceManager(), _jspx_th_page_0_reused);
    }
    return false;
  }

  /**
   * Renders the button area that holds the single close button. It uses the same three-way body
   * handling as the window, so its body may be buffered or written straight through.
   */
  private boolean _jspx_meth_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  buttonArea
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
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // The button is the only child. If it asks to skip the page, the area handler is
          // released instead of pooled.
          if (_jspx_meth_button_0(_jspx_th_buttonArea_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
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
   * Renders the close button with id btnRepsClose and a label from the lego.lab.com.close message.
   * The onclick string is passed through for the browser to run; it closes the window that
   * LegoTag.getSelfWindow() returns.
   */
  private boolean _jspx_meth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_0_reused = false;
    try {
      _jspx_th_button_0.setPageContext(_jspx_page_context);
      _jspx_th_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonArea_0);
      _jspx_th_button_0.setValue("%{getText('lego.lab.com.close')}");
      _jspx_th_button_0.setId("btnRepsClose");
      // The script text is a fixed string with no expression in it, so it is the same for every
      // request.
      _jspx_th_button_0.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_button_0.doStartTag();
      if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_value_onclick_id_nobody.reuse(_jspx_th_button_0);
      _jspx_th_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), _jspx_th_button_0_reused);
    }
    return false;
  }
}
