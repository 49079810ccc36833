/*
 * Renders an HTML page that shows a paged grid of attack-log detail rows and a single close
 * button. _jspService writes the static page shell, then calls the head tag method and then the
 * window tag method. The window holds a full-width panel with the grid and its pager, followed by
 * a button area with the close button. Each tag method borrows a handler from a per-servlet pool
 * built in _jspInit, sets its parent and attributes, and runs the start, body and end calls. A
 * true return means a tag asked to skip the rest of the page, and each caller passes that straight
 * up. The pools are shared across requests, so _jspInit must run before the first request and
 * _jspDestroy runs after the last.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packetFile;

import javax.servlet.ServletException;

/**
 * The servlet is one instance shared by all requests. Per-request state lives only in locals and
 * the PageContext. Instance fields hold only the lazily created factories and the tag handler
 * pools.
 */
public final class pcap2AttackLog_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * A static factory shared by every instance. _jspService uses it to get and release the
   * PageContext, and _jsp_getExpressionFactory uses it to reach the application-wide JSP context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * This map is returned as-is by getDependants and is never changed after the static block fills
   * it. The container reads it to learn which other resources this page relies on.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The initial capacity of 1 matches the single entry added on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // Maps the included header page path to a Long value. This class only stores the value and
    // hands it back; it never reads it.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Declared volatile so the double-checked locking in _jsp_getExpressionFactory is correct.
   * Without it, another thread could see a non-null reference before the object behind it is fully
   * visible.
   */
  private volatile javax.el.ExpressionFactory _jsp_el_expressionfactory;
  /**
   * Also volatile, for the same double-checked pattern in _jsp_getInstanceManager. Every
   * releaseTag call in the tag methods goes through that getter, so this field is read on each tag
   * use.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;
  /**
   * Each pool caches handlers for one tag class used with one exact attribute set, so a borrowed
   * handler only ever has the same setters called on it. This pool serves the head tag, which has
   * an extend attribute and no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_h_head_extend_nobody;
  /**
   * Serves the window tag, which has no attributes but has a body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_h_window;
  /**
   * Serves the panel tag, whose only attribute is cssStyle.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_h_panel_cssStyle;
  /**
   * Serves the grid tag, which is set up with id and list.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_g_grid_list_id;
  /**
   * Shared by the eight visible columns, 0 through 7, which all set name, width, title and head.
   * Each column method returns its handler here when it finishes, so a later column can get the
   * same handler back.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_g_column_width_title_name_head;
  /**
   * Shared by the twelve property methods 0 through 11. Each sets only value and has no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  /**
   * Serves columns 8 through 11, which set name, hidden and head but no width or title, and which
   * still have a body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_g_column_name_hidden_head;
  /**
   * Serves columns 12 through 18, which set only name and hidden and have no body at all.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_g_column_name_hidden_nobody;
  /**
   * Serves the single pager tag, which sets seven attributes: list, id, method, start, pageSize,
   * total and border.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_g_page_total_start_pageSize_method_list_id_border;
  /**
   * Serves the button area tag, which has no attributes but has a body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_h_buttonarea;
  /**
   * Serves the close button, which sets value, onclick and id and has no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_h_button_value_onclick_id_nobody;

  /**
   * The returned map is the static one, so every caller gets the same shared instance.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the expression factory on first use and returns the cached one after that.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first check runs without the lock, so once the factory is set, later calls never block.
    if (_jsp_el_expressionfactory == null) {
      synchronized (this) {
        // The second check runs inside the lock. Two threads that both saw null on the first check
        // therefore create the factory only once.
        if (_jsp_el_expressionfactory == null) {
          // Gets the factory through the application-wide JSP context for this servlet's
          // ServletContext, so all pages in the same web application share it.
          _jsp_el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _jsp_el_expressionfactory;
  }

  /**
   * Same lazy pattern as the expression factory. The instance manager is handed to every
   * releaseTag call, which uses it to dispose of handlers that are not returned to their pool.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // Gets the manager from this servlet's config, so getServletConfig must already return a
          // value here, which is true once the servlet has been initialised.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates all eleven pools. This must run before any request, because every tag method calls get
   * on these fields and a null pool would throw.
   */
  public void _jspInit() {
    // Every pool is built from the same servlet config, which lets the pool read its settings from
    // the servlet's init parameters.
    _jspx_tagPool_h_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_h_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_h_panel_cssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_g_grid_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_g_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_g_column_name_hidden_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_g_column_name_hidden_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_g_page_total_start_pageSize_method_list_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_h_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_h_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every handler still held in each pool. It is the counterpart of _jspInit and covers
   * the same eleven fields, so a new pool added there needs a matching release here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_h_head_extend_nobody.release();
    _jspx_tagPool_h_window.release();
    _jspx_tagPool_h_panel_cssStyle.release();
    _jspx_tagPool_g_grid_list_id.release();
    _jspx_tagPool_g_column_width_title_name_head.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_g_column_name_hidden_head.release();
    _jspx_tagPool_g_column_name_hidden_nobody.release();
    _jspx_tagPool_g_page_total_start_pageSize_method_list_id_border.release();
    _jspx_tagPool_h_buttonarea.release();
    _jspx_tagPool_h_button_value_onclick_id_nobody.release();
  }

  /**
   * Handles one request by writing the page shell and running the two top-level tags in order. A
   * true return from either tag method ends the method at once, leaving the closing body and html
   * tags unwritten.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before the PageContext and its writer are created, so
      // the writer encodes the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, a session is needed, an 8192-character output
      // buffer, and auto-flush on. With auto-flush, output beyond 8192 characters is sent to the
      // client in chunks and cannot be cleared later.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      // The PageContext is copied into a variable declared outside the try block so that the catch
      // and finally blocks can reach it.
      _jspx_page_context = pageContext;
      final javax.servlet.ServletContext application = pageContext.getServletContext();
      final javax.servlet.ServletConfig config = pageContext.getServletConfig();
      final javax.servlet.http.HttpSession session = pageContext.getSession();
      final javax.servlet.jsp.JspWriter out = pageContext.getOut();
      // The writer is likewise copied outside the try block so the catch block can clear or flush
      // it.
      _jspx_out = out;

      // These four bare newlines come from directive lines at the top of the page source, so they
      // appear before the html tag in the response.
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("<html>\n");
      out.write("\t<head>\n");
      out.write("\t\t");
      // The head tag's output lands inside the head element. If it asks to skip the page, nothing
      // more is written, not even the closing head tag.
      if (_jspx_meth_h_head_0(_jspx_page_context))
        return;
      out.write("\n");
      // An empty script element is written as fixed text. No page-specific script is added here.
      out.write("\t\t<script type=\"text/javascript\">\n");
      out.write("\t\t\t\n");
      out.write("\t\t</script>\n");
      out.write("\t</head>\n");
      out.write("\t<body>\n");
      out.write("\t\t");
      // Everything visible on the page comes from this call: the window and, nested inside it, the
      // panel, the grid, the pager and the button area.
      if (_jspx_meth_h_window_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t</body>\t\n");
      out.write("</html>\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is a tag's normal way to stop the page, so it is swallowed without
      // clearing output or reporting an error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        javax.servlet.jsp.JspWriter out = _jspx_out;
        // A buffer size of zero means the output is unbuffered and nothing is held back to clear
        // or flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the headers and some body bytes have already gone
            // out and cannot be taken back, so the rest of the buffer is flushed. Otherwise the
            // partial HTML is discarded so any error output starts on a clean response.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // If the PageContext was never created, for example because getPageContext itself threw,
        // the cause is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, on the early returns after a skipped page, and after an
      // exception. The page context therefore goes back to the factory on every path.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag, which has no body. It returns true only when the tag's end call asks to
   * skip the rest of the page.
   */
  private boolean _jspx_meth_h_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_h_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_h_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // This stays false unless the handler completes normally and goes back to the pool. The
    // finally block uses it to decide how to release the handler.
    boolean _jspx_th_h_head_0_reused = false;
    try {
      _jspx_th_h_head_0.setPageContext(_jspx_page_context);
      // The parent is null because the head tag sits at the top level of the page, not inside
      // another tag.
      _jspx_th_h_head_0.setParent(null);
      // Sets the extend attribute to the literal "all". What that value selects is decided inside
      // SwebHeadTag.
      _jspx_th_h_head_0.setExtend("all");
      // The start call's return value is ignored because this tag has no body to evaluate.
      _jspx_th_h_head_0.doStartTag();
      // On SKIP_PAGE the method returns before reuse, so the reused flag is still false when the
      // finally block runs.
      if (_jspx_th_h_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after its end call has finished. Setting the flag
      // after reuse keeps the finally block from handling the same handler twice.
      _jspx_tagPool_h_head_extend_nobody.reuse(_jspx_th_h_head_0);
      _jspx_th_h_head_0_reused = true;
    } finally {
      // Runs on every exit. With reused false, releaseTag does not count the handler as returned
      // to the pool and releases it through the instance manager instead.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_h_head_0, _jsp_getInstanceManager(), _jspx_th_h_head_0_reused);
    }
    return false;
  }

  /**
   * Runs the window tag and its body, which holds the panel and then the button area. It returns
   * true as soon as any nested tag, or the window's own end call, asks to skip the page.
   */
  private boolean _jspx_meth_h_window_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    final com.hs.lego.ui.tag.WindowTag _jspx_th_h_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_h_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_h_window_0_reused = false;
    try {
      _jspx_th_h_window_0.setPageContext(_jspx_page_context);
      // The window is a top-level tag, like the head, so it has no parent. The panel and the
      // button area are later given this handler as their parent.
      _jspx_th_h_window_0.setParent(null);
      // The start call's result decides what happens next. SKIP_BODY skips the body,
      // EVAL_BODY_INCLUDE writes the body straight to the page, and any other value buffers the
      // body for the tag.
      final int _jspx_eval_h_window_0 = _jspx_th_h_window_0.doStartTag();
      if (_jspx_eval_h_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Starts as the page writer. It is replaced below only when the tag asks for a buffered
        // body.
        javax.servlet.jsp.JspWriter out_window_0 = out;
        if (_jspx_eval_h_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pushes a body-content buffer onto the page context. Child methods then get it from
          // getOut, so their output goes into the same buffer as the whitespace written here.
          out_window_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_h_window_0);
        }
        // The loop runs the body once and repeats it for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out_window_0.write('\n');
          out_window_0.write('\t');
          out_window_0.write('\t');
          // The panel is a child of the window. A true return exits here, skipping popBody and the
          // window's end call.
          if (_jspx_meth_h_panel_0(_jspx_th_h_window_0, _jspx_page_context))
            return true;
          out_window_0.write('\n');
          out_window_0.write('\t');
          out_window_0.write('\t');
          // The button area runs after the panel in each pass, so the close button is placed after
          // the grid and the pager in the output.
          if (_jspx_meth_h_buttonarea_0(_jspx_th_h_window_0, _jspx_page_context))
            return true;
          out_window_0.write('\n');
          out_window_0.write('\t');
          out_window_0.write('\t');
          // The tag decides whether to repeat the body. Any value other than EVAL_BODY_AGAIN ends
          // the loop.
          final int evalDoAfterBody = _jspx_th_h_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffer pushed at the start. This must mirror the push condition exactly, or the
        // page context's writer stack would be left unbalanced for the rest of the page.
        if (_jspx_eval_h_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_window_0 = _jspx_page_context.popBody();
        }
      }
      // The end call runs after the body, whichever of the three paths the start call chose.
      if (_jspx_th_h_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_h_window.reuse(_jspx_th_h_window_0);
      _jspx_th_h_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_h_window_0, _jsp_getInstanceManager(), _jspx_th_h_window_0_reused);
    }
    return false;
  }

  /**
   * Runs the panel tag inside the window. Its body writes the grid and then the pager, and it
   * returns true if any of these asks to skip the page.
   */
  private boolean _jspx_meth_h_panel_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_h_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    final com.hs.lego.ui.tag.PanelTag _jspx_th_h_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_h_panel_cssStyle.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_h_panel_0_reused = false;
    try {
      _jspx_th_h_panel_0.setPageContext(_jspx_page_context);
      // Setting the window as parent lets the panel find its enclosing tag through the standard
      // tag API.
      _jspx_th_h_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_h_window_0);
      // Sets the panel's CSS style to full width. The eight visible grid columns inside it add up
      // to 99 percent of the width.
      _jspx_th_h_panel_0.setCssStyle("width:100%;");
      final int _jspx_eval_h_panel_0 = _jspx_th_h_panel_0.doStartTag();
      if (_jspx_eval_h_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_panel_0 = out;
        if (_jspx_eval_h_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Same buffering rule as the window. Grid and pager output go into the panel's buffer
          // when the panel asks for a buffered body.
          out_panel_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_h_panel_0);
        }
        do {
          out_panel_0.write("\n");
          out_panel_0.write("\t\t\t");
          // The grid is written first, so the pager comes after it in the output.
          if (_jspx_meth_g_grid_0(_jspx_th_h_panel_0, _jspx_page_context))
            return true;
          out_panel_0.write("\t\t\n");
          out_panel_0.write("\t\t\t");
          // The pager reads the same list name as the grid, so it pages the same rows.
          if (_jspx_meth_g_page_0(_jspx_th_h_panel_0, _jspx_page_context))
            return true;
          out_panel_0.write('\n');
          out_panel_0.write('\t');
          out_panel_0.write('\t');
          final int evalDoAfterBody = _jspx_th_h_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_h_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_panel_0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_h_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_h_panel_cssStyle.reuse(_jspx_th_h_panel_0);
      _jspx_th_h_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_h_panel_0, _jsp_getInstanceManager(), _jspx_th_h_panel_0_reused);
    }
    return false;
  }

  /**
   * Runs the grid tag, whose body lists nineteen columns in a fixed order. Eight visible columns
   * come first, followed by eleven hidden ones, and the method returns true if any column or the
   * grid itself asks to skip the page.
   */
  private boolean _jspx_meth_g_grid_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_h_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    final com.hs.lego.tags.tag.GridTag _jspx_th_g_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_g_grid_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_g_grid_0_reused = false;
    try {
      _jspx_th_g_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_g_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_h_panel_0);
      // The id "attackLogDetailGrid" is the grid's identifier. The pager below uses a different
      // id, "attackLogDetailPage".
      _jspx_th_g_grid_0.setId("attackLogDetailGrid");
      _jspx_th_g_grid_0.setList("attackLogDetailFormList");
      final int _jspx_eval_g_grid_0 = _jspx_th_g_grid_0.doStartTag();
      if (_jspx_eval_g_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_grid_0 = out;
        if (_jspx_eval_g_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // When the grid asks for a buffered body, the column tags' output is collected in that
          // buffer rather than written straight to the page.
          out_grid_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_grid_0);
        }
        do {
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          // The first eight column calls take their handlers from the width, title and head pool.
          // Their widths are 12, 12, 15, 15, 15, 9, 9 and 12 percent, which add up to 99.
          if (_jspx_meth_g_column_0(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_1(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_2(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_3(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_4(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\t\t\t\t\t\t\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_5(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_6(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\t\t\t\t\t\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_7(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          // Columns 8 through 11 are hidden but still have a head and a body that prints the
          // value.
          if (_jspx_meth_g_column_8(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_9(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_10(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_11(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\t\t\t\t\t\t\t\t\n");
          out_grid_0.write("\t\t\t\t");
          // Columns 12 through 18 set only a name and the hidden flag. They have no head and no
          // body.
          if (_jspx_meth_g_column_12(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_13(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_14(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_15(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_16(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_17(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\n");
          out_grid_0.write("\t\t\t\t");
          if (_jspx_meth_g_column_18(_jspx_th_g_grid_0, _jspx_page_context))
            return true;
          out_grid_0.write("\t\t\n");
          out_grid_0.write("\t\t\t");
          // If the grid returns EVAL_BODY_AGAIN, all nineteen columns are set up again, each
          // borrowing a handler from its pool once more.
          final int evalDoAfterBody = _jspx_th_g_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_grid_0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_g_grid_list_id.reuse(_jspx_th_g_grid_0);
      _jspx_th_g_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_grid_0, _jsp_getInstanceManager(), _jspx_th_g_grid_0_reused);
    }
    return false;
  }

  /**
   * Builds the first visible column, for the property zoneIp, at 12 percent width. Its body prints
   * the same property through a Struts property tag.
   */
  private boolean _jspx_meth_g_column_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_0_reused = false;
    try {
      _jspx_th_g_column_0.setPageContext(_jspx_page_context);
      // Each column's parent is the grid handler passed in, so ColumnTag can reach the grid it
      // belongs to through getParent.
      _jspx_th_g_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      // The name "zoneIp" matches the value of the nested property tag.
      _jspx_th_g_column_0.setName("zoneIp");
      _jspx_th_g_column_0.setWidth("12%");
      // The %{...} form marks the string as a Struts OGNL expression. Here the title is built from
      // the same zoneIp property the column displays.
      _jspx_th_g_column_0.setTitle("%{zoneIp}");
      // The head is the localised text for the resource key inside getText. If the key is missing
      // from the bundle, the head shows whatever getText returns for unknown keys.
      _jspx_th_g_column_0.setHead("%{getText('atic.bis.packet.file.event.IP.address')}");
      final int _jspx_eval_g_column_0 = _jspx_th_g_column_0.doStartTag();
      if (_jspx_eval_g_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_0 = out;
        if (_jspx_eval_g_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_0);
        }
        do {
          out_column_0.write("\n");
          out_column_0.write("\t\t\t\t\t");
          // The property tag is the column's only content, so the column body is the zoneIp value
          // with the whitespace around it.
          if (_jspx_meth_s_property_0(_jspx_th_g_column_0, _jspx_page_context))
            return true;
          out_column_0.write("\n");
          out_column_0.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // This closes the column's buffered body, if there is one, before the end call. The
        // column's end call then sees its finished body content.
        if (_jspx_eval_g_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // This handler goes back to the shared visible-column pool. The next column method,
      // column_1, takes from that same pool.
      _jspx_tagPool_g_column_width_title_name_head.reuse(_jspx_th_g_column_0);
      _jspx_th_g_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_0, _jsp_getInstanceManager(), _jspx_th_g_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the zoneIp property for the current value-stack context through Struts' PropertyTag.
   * Its parent is column 0's handler, and it returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_s_property_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_0);
      // The value "zoneIp" is a property expression resolved against the Struts value stack, not
      // fixed text to print.
      _jspx_th_s_property_0.setValue("zoneIp");
      // The property tag has no body, so the start call's result is not needed. The end call does
      // the evaluation and the output.
      _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // This handler goes back to the pool that all twelve property methods share. Because each
      // property method sets the same single attribute, a reused handler never keeps a stale
      // value.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Builds the second visible column, for zoneDesc, also at 12 percent. Together with column 0 it
   * takes up the first 24 percent of the width.
   */
  private boolean _jspx_meth_g_column_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_1_reused = false;
    try {
      _jspx_th_g_column_1.setPageContext(_jspx_page_context);
      _jspx_th_g_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_1.setName("zoneDesc");
      _jspx_th_g_column_1.setWidth("12%");
      _jspx_th_g_column_1.setTitle("%{zoneDesc}");
      // The head key ends in "cusName", which is not the same as the property name zoneDesc.
      // Changing the key means changing the resource bundle, not the property.
      _jspx_th_g_column_1.setHead("%{getText('atic.bis.packet.file.event.cusName')}");
      final int _jspx_eval_g_column_1 = _jspx_th_g_column_1.doStartTag();
      if (_jspx_eval_g_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_1 = out;
        if (_jspx_eval_g_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_1 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_1);
        }
        do {
          out_column_1.write("\n");
          out_column_1.write("\t\t\t\t\t");
          // The body delegates to property method 1, which prints zoneDesc, so the header key and
          // the cell value come from different names.
          if (_jspx_meth_s_property_1(_jspx_th_g_column_1, _jspx_page_context))
            return true;
          out_column_1.write("\n");
          out_column_1.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_1 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the shared visible-column pool, where column_2 takes its handler next.
      _jspx_tagPool_g_column_width_title_name_head.reuse(_jspx_th_g_column_1);
      _jspx_th_g_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_1, _jsp_getInstanceManager(), _jspx_th_g_column_1_reused);
    }
    return false;
  }

  /**
   * Prints zoneDesc into column 1's body. It follows the same protocol as property 0, with only
   * the value and the parent changed.
   */
  private boolean _jspx_meth_s_property_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_1);
      // Any property name missing from the value stack is resolved by Struts, not by this method,
      // which passes the string through unchanged.
      _jspx_th_s_property_1.setValue("zoneDesc");
      _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reuse happens only after the end call returns something other than SKIP_PAGE. A skipped
      // page therefore leaves this handler to releaseTag with reused false.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Builds the column for startTimeAlert at 15 percent, bringing the running width to 12 + 12 + 15
   * = 39 percent.
   */
  private boolean _jspx_meth_g_column_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_2_reused = false;
    try {
      _jspx_th_g_column_2.setPageContext(_jspx_page_context);
      _jspx_th_g_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_2.setName("startTimeAlert");
      _jspx_th_g_column_2.setWidth("15%");
      // The title expression repeats the column's property, so any formatting of the time value
      // comes from the property itself, not from this method.
      _jspx_th_g_column_2.setTitle("%{startTimeAlert}");
      _jspx_th_g_column_2.setHead("%{getText('atic.bis.packet.file.event.startTimeAlert')}");
      final int _jspx_eval_g_column_2 = _jspx_th_g_column_2.doStartTag();
      if (_jspx_eval_g_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_2 = out;
        if (_jspx_eval_g_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_2);
        }
        do {
          out_column_2.write("\n");
          out_column_2.write("\t\t\t\t\t");
          // The body is property method 2, which prints startTimeAlert.
          if (_jspx_meth_s_property_2(_jspx_th_g_column_2, _jspx_page_context))
            return true;
          out_column_2.write("\n");
          out_column_2.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_2 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the visible-column pool, shared with columns 0 through 7.
      _jspx_tagPool_g_column_width_title_name_head.reuse(_jspx_th_g_column_2);
      _jspx_th_g_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_2, _jsp_getInstanceManager(), _jspx_th_g_column_2_reused);
    }
    return false;
  }

  /**
   * Prints startTimeAlert as column 2's cell content, with column 2's handler as parent.
   */
  private boolean _jspx_meth_s_property_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_2, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_2);
      // The value is the property name only. No date format is given here, so the value is printed
      // as Struts renders it.
      _jspx_th_s_property_2.setValue("startTimeAlert");
      _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the shared property pool, which property_3 draws from next.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Builds the column for startTimeAttack at 15 percent. The running width is now 39 + 15 = 54
   * percent.
   */
  private boolean _jspx_meth_g_column_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_3_reused = false;
    try {
      _jspx_th_g_column_3.setPageContext(_jspx_page_context);
      _jspx_th_g_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_3.setName("startTimeAttack");
      _jspx_th_g_column_3.setWidth("15%");
      _jspx_th_g_column_3.setTitle("%{startTimeAttack}");
      // This head key differs from the previous column's only in its last part, startTimeAttack
      // instead of startTimeAlert.
      _jspx_th_g_column_3.setHead("%{getText('atic.bis.packet.file.event.startTimeAttack')}");
      final int _jspx_eval_g_column_3 = _jspx_th_g_column_3.doStartTag();
      if (_jspx_eval_g_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_3 = out;
        if (_jspx_eval_g_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_3 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_3);
        }
        do {
          out_column_3.write("\n");
          out_column_3.write("\t\t\t\t\t");
          // The body delegates to property method 3.
          if (_jspx_meth_s_property_3(_jspx_th_g_column_3, _jspx_page_context))
            return true;
          out_column_3.write("\n");
          out_column_3.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_3 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the shared visible-column pool.
      _jspx_tagPool_g_column_width_title_name_head.reuse(_jspx_th_g_column_3);
      _jspx_th_g_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_3, _jsp_getInstanceManager(), _jspx_th_g_column_3_reused);
    }
    return false;
  }

  /**
   * Prints startTimeAttack as column 3's cell content.
   */
  private boolean _jspx_meth_s_property_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_3);
      // The value is the plain property name, the same string used as this column's name.
      _jspx_th_s_property_3.setValue("startTimeAttack");
      _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the property pool.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Builds the column for endTime at 15 percent, bringing the running width to 54 + 15 = 69
   * percent. It is the last of the three 15-percent time columns.
   */
  private boolean _jspx_meth_g_column_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_4_reused = false;
    try {
      _jspx_th_g_column_4.setPageContext(_jspx_page_context);
      _jspx_th_g_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_4.setName("endTime");
      _jspx_th_g_column_4.setWidth("15%");
      _jspx_th_g_column_4.setTitle("%{endTime}");
      // This head key has no "event" segment, unlike the other column keys. Keys are looked up
      // exactly as written, so the bundle must hold this spelling.
      _jspx_th_g_column_4.setHead("%{getText('atic.bis.packet.file.end.time')}");
      final int _jspx_eval_g_column_4 = _jspx_th_g_column_4.doStartTag();
      if (_jspx_eval_g_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_4 = out;
        if (_jspx_eval_g_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_4 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_4);
        }
        do {
          out_column_4.write("\n");
          out_column_4.write("\t\t\t\t\t");
          // The body delegates to property method 4, which prints endTime.
          if (_jspx_meth_s_property_4(_jspx_th_g_column_4, _jspx_page_context))
            return true;
          out_column_4.write("\n");
          out_column_4.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_4 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the shared visible-column pool.
      _jspx_tagPool_g_column_width_title_name_head.reuse(_jspx_th_g_column_4);
      _jspx_th_g_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_4, _jsp_getInstanceManager(), _jspx_th_g_column_4_reused);
    }
    return false;
  }

  /**
   * Prints endTime as column 4's cell content.
   */
  private boolean _jspx_meth_s_property_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_4, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_4);
      // Only the property name is given, so empty or missing values are rendered however
      // PropertyTag handles them.
      _jspx_th_s_property_4.setValue("endTime");
      _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the property pool.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Builds the column for attackStatusStr at 9 percent, bringing the running width to 69 + 9 = 78
   * percent.
   */
  private boolean _jspx_meth_g_column_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_5_reused = false;
    try {
      _jspx_th_g_column_5.setPageContext(_jspx_page_context);
      _jspx_th_g_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_5.setName("attackStatusStr");
      _jspx_th_g_column_5.setWidth("9%");
      // The title uses the same property as the displayed cell value.
      _jspx_th_g_column_5.setTitle("%{attackStatusStr}");
      _jspx_th_g_column_5.setHead("%{getText('atic.bis.packet.file.event.attack.status')}");
      final int _jspx_eval_g_column_5 = _jspx_th_g_column_5.doStartTag();
      if (_jspx_eval_g_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_5 = out;
        if (_jspx_eval_g_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_5 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_5);
        }
        do {
          out_column_5.write("\n");
          out_column_5.write("\t\t\t\t\t");
          // The body delegates to property method 5.
          if (_jspx_meth_s_property_5(_jspx_th_g_column_5, _jspx_page_context))
            return true;
          out_column_5.write("\n");
          out_column_5.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_5 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the shared visible-column pool.
      _jspx_tagPool_g_column_width_title_name_head.reuse(_jspx_th_g_column_5);
      _jspx_th_g_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_5, _jsp_getInstanceManager(), _jspx_th_g_column_5_reused);
    }
    return false;
  }

  /**
   * Prints attackStatusStr as column 5's cell content.
   */
  private boolean _jspx_meth_s_property_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_5, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_5);
      // The property name passes through as given, so the text shown comes straight from the row's
      // attackStatusStr value.
      _jspx_th_s_property_5.setValue("attackStatusStr");
      _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the property pool.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Builds the column for attackTypes at 9 percent. The running width is now 78 + 9 = 87 percent.
   */
  private boolean _jspx_meth_g_column_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_6_reused = false;
    try {
      _jspx_th_g_column_6.setPageContext(_jspx_page_context);
      _jspx_th_g_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_6.setName("attackTypes");
      _jspx_th_g_column_6.setWidth("9%");
      _jspx_th_g_column_6.setTitle("%{attackTypes}");
      // The head text comes from the "attack.type" resource key, while the property is the plural
      // attackTypes.
      _jspx_th_g_column_6.setHead("%{getText('atic.bis.packet.file.event.attack.type')}");
      final int _jspx_eval_g_column_6 = _jspx_th_g_column_6.doStartTag();
      if (_jspx_eval_g_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_6 = out;
        if (_jspx_eval_g_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_6 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_6);
        }
        do {
          out_column_6.write("\n");
          out_column_6.write("\t\t\t\t\t");
          // The body delegates to property method 6.
          if (_jspx_meth_s_property_6(_jspx_th_g_column_6, _jspx_page_context))
            return true;
          out_column_6.write("\n");
          out_column_6.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_6 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the shared visible-column pool.
      _jspx_tagPool_g_column_width_title_name_head.reuse(_jspx_th_g_column_6);
      _jspx_th_g_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_6, _jsp_getInstanceManager(), _jspx_th_g_column_6_reused);
    }
    return false;
  }

  /**
   * Prints attackTypes as column 6's cell content.
   */
  private boolean _jspx_meth_s_property_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_6, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_6);
      // The value names the attackTypes property. The hidden column 15 carries a separate
      // attackTypeValue property.
      _jspx_th_s_property_6.setValue("attackTypes");
      _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the property pool.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Builds the last visible column, dropPackets, at 12 percent. The running width ends at 87 + 12
   * = 99 percent, one point short of the panel's full width.
   */
  private boolean _jspx_meth_g_column_7(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_7_reused = false;
    try {
      _jspx_th_g_column_7.setPageContext(_jspx_page_context);
      _jspx_th_g_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_7.setName("dropPackets");
      _jspx_th_g_column_7.setWidth("12%");
      _jspx_th_g_column_7.setTitle("%{dropPackets}");
      // The key ends in "attack.Packets" with a capital P. Resource keys are case-sensitive, so
      // the bundle entry must match that case.
      _jspx_th_g_column_7.setHead("%{getText('atic.bis.packet.file.event.attack.Packets')}");
      final int _jspx_eval_g_column_7 = _jspx_th_g_column_7.doStartTag();
      if (_jspx_eval_g_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_7 = out;
        if (_jspx_eval_g_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_7 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_7);
        }
        do {
          out_column_7.write("\n");
          out_column_7.write("\t\t\t\t\t");
          // The body delegates to property method 7.
          if (_jspx_meth_s_property_7(_jspx_th_g_column_7, _jspx_page_context))
            return true;
          out_column_7.write("\n");
          out_column_7.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_7 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // This is the last use of the visible-column pool in each pass over the grid body.
      _jspx_tagPool_g_column_width_title_name_head.reuse(_jspx_th_g_column_7);
      _jspx_th_g_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_7, _jsp_getInstanceManager(), _jspx_th_g_column_7_reused);
    }
    return false;
  }

  /**
   * Prints dropPackets as column 7's cell content.
   */
  private boolean _jspx_meth_s_property_7(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_7, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_7);
      // The value names dropPackets, the same string set as column 7's name.
      _jspx_th_s_property_7.setValue("dropPackets");
      _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the property pool.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Builds the hidden column for duration. It uses a different pool from the visible columns
   * because its attribute set is different: it has hidden but no width or title.
   */
  private boolean _jspx_meth_g_column_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_8_reused = false;
    try {
      _jspx_th_g_column_8.setPageContext(_jspx_page_context);
      _jspx_th_g_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_8.setName("duration");
      // The hidden flag is passed as the string "true". ColumnTag decides what hidden means for
      // rendering, and the column still has a head and a body.
      _jspx_th_g_column_8.setHidden("true");
      // A head key is still set even though the column is hidden.
      _jspx_th_g_column_8.setHead("%{getText('atic.bis.packet.file.event.duration')}");
      final int _jspx_eval_g_column_8 = _jspx_th_g_column_8.doStartTag();
      if (_jspx_eval_g_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_8 = out;
        if (_jspx_eval_g_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_8 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_8);
        }
        do {
          out_column_8.write("\n");
          out_column_8.write("\t\t\t\t\t");
          // The body still prints the value through property method 8, so the cell content is
          // written even for this hidden column.
          if (_jspx_meth_s_property_8(_jspx_th_g_column_8, _jspx_page_context))
            return true;
          out_column_8.write("\n");
          out_column_8.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_8 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Goes back to the hidden-with-head pool, which columns 9 to 11 use next.
      _jspx_tagPool_g_column_name_hidden_head.reuse(_jspx_th_g_column_8);
      _jspx_th_g_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_8, _jsp_getInstanceManager(), _jspx_th_g_column_8_reused);
    }
    return false;
  }

  /**
   * Prints duration into the hidden column 8.
   */
  private boolean _jspx_meth_s_property_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_8, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_8);
      // The value names the duration property.
      _jspx_th_s_property_8.setValue("duration");
      _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the property pool, the same one the visible columns' properties use.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Builds the hidden column for srcIp. It has a head and a body like column 8.
   */
  private boolean _jspx_meth_g_column_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_9_reused = false;
    try {
      _jspx_th_g_column_9.setPageContext(_jspx_page_context);
      _jspx_th_g_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_9.setName("srcIp");
      // As with the other hidden columns, the flag is passed as a string.
      _jspx_th_g_column_9.setHidden("true");
      _jspx_th_g_column_9.setHead("%{getText('atic.bis.packet.file.event.attack.source.ip')}");
      final int _jspx_eval_g_column_9 = _jspx_th_g_column_9.doStartTag();
      if (_jspx_eval_g_column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_9 = out;
        if (_jspx_eval_g_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_9 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_9);
        }
        do {
          out_column_9.write("\n");
          out_column_9.write("\t\t\t\t\t");
          // The body delegates to property method 9, which prints srcIp.
          if (_jspx_meth_s_property_9(_jspx_th_g_column_9, _jspx_page_context))
            return true;
          out_column_9.write("\n");
          out_column_9.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_9 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the hidden-with-head pool.
      _jspx_tagPool_g_column_name_hidden_head.reuse(_jspx_th_g_column_9);
      _jspx_th_g_column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_9, _jsp_getInstanceManager(), _jspx_th_g_column_9_reused);
    }
    return false;
  }

  /**
   * Prints srcIp as column 9's cell content.
   */
  private boolean _jspx_meth_s_property_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_9, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_9);
      // The value names the srcIp property.
      _jspx_th_s_property_9.setValue("srcIp");
      _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the property pool.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Builds the hidden column for realValue. Its head comes from the key ending in "event.current".
   */
  private boolean _jspx_meth_g_column_10(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_10 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_10_reused = false;
    try {
      _jspx_th_g_column_10.setPageContext(_jspx_page_context);
      _jspx_th_g_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_10.setName("realValue");
      _jspx_th_g_column_10.setHidden("true");
      // The head key name, "current", differs from the property name, realValue.
      _jspx_th_g_column_10.setHead("%{getText('atic.bis.packet.file.event.current')}");
      final int _jspx_eval_g_column_10 = _jspx_th_g_column_10.doStartTag();
      if (_jspx_eval_g_column_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_10 = out;
        if (_jspx_eval_g_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_10 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_10);
        }
        do {
          out_column_10.write("\n");
          out_column_10.write("\t\t\t\t\t");
          // The body delegates to property method 10.
          if (_jspx_meth_s_property_10(_jspx_th_g_column_10, _jspx_page_context))
            return true;
          out_column_10.write("\n");
          out_column_10.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_10 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the hidden-with-head pool.
      _jspx_tagPool_g_column_name_hidden_head.reuse(_jspx_th_g_column_10);
      _jspx_th_g_column_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_10, _jsp_getInstanceManager(), _jspx_th_g_column_10_reused);
    }
    return false;
  }

  /**
   * Prints realValue as column 10's cell content.
   */
  private boolean _jspx_meth_s_property_10(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_10, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_10);
      // The value names the realValue property.
      _jspx_th_s_property_10.setValue("realValue");
      _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the property pool.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_10);
      _jspx_th_s_property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
    }
    return false;
  }

  /**
   * Builds the last hidden column that has a head and a body, for limitValue. Its head key ends in
   * "event.limit".
   */
  private boolean _jspx_meth_g_column_11(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_11 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_11_reused = false;
    try {
      _jspx_th_g_column_11.setPageContext(_jspx_page_context);
      _jspx_th_g_column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_11.setName("limitValue");
      _jspx_th_g_column_11.setHidden("true");
      // After this column, no later column sets a head.
      _jspx_th_g_column_11.setHead("%{getText('atic.bis.packet.file.event.limit')}");
      final int _jspx_eval_g_column_11 = _jspx_th_g_column_11.doStartTag();
      if (_jspx_eval_g_column_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_11 = out;
        if (_jspx_eval_g_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_11 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_column_11);
        }
        do {
          out_column_11.write("\n");
          out_column_11.write("\t\t\t\t\t");
          // The body delegates to property method 11. It is the last property call in the grid.
          if (_jspx_meth_s_property_11(_jspx_th_g_column_11, _jspx_page_context))
            return true;
          out_column_11.write("\n");
          out_column_11.write("\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_g_column_11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_11 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_g_column_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // This is the last use of the hidden-with-head pool in each pass over the grid body.
      _jspx_tagPool_g_column_name_hidden_head.reuse(_jspx_th_g_column_11);
      _jspx_th_g_column_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_11, _jsp_getInstanceManager(), _jspx_th_g_column_11_reused);
    }
    return false;
  }

  /**
   * Prints limitValue as column 11's cell content. It is the twelfth and last user of the shared
   * property pool.
   */
  private boolean _jspx_meth_s_property_11(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_column_11, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_11 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_11_reused = false;
    try {
      _jspx_th_s_property_11.setPageContext(_jspx_page_context);
      _jspx_th_s_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_column_11);
      // The value names the limitValue property.
      _jspx_th_s_property_11.setValue("limitValue");
      _jspx_th_s_property_11.doStartTag();
      if (_jspx_th_s_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the property pool.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_11);
      _jspx_th_s_property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(), _jspx_th_s_property_11_reused);
    }
    return false;
  }

  /**
   * Builds a hidden column for deviceIp with only a name. With no body and no head, nothing is
   * printed for it from this page, so any cell value must come from ColumnTag itself.
   */
  private boolean _jspx_meth_g_column_12(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_12 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_12_reused = false;
    try {
      _jspx_th_g_column_12.setPageContext(_jspx_page_context);
      _jspx_th_g_column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_12.setName("deviceIp");
      _jspx_th_g_column_12.setHidden("true");
      // The start call's result is not checked, because there is no body to evaluate or buffer.
      _jspx_th_g_column_12.doStartTag();
      if (_jspx_th_g_column_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the bodiless hidden pool, which column 13 takes from next.
      _jspx_tagPool_g_column_name_hidden_nobody.reuse(_jspx_th_g_column_12);
      _jspx_th_g_column_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_12, _jsp_getInstanceManager(), _jspx_th_g_column_12_reused);
    }
    return false;
  }

  /**
   * Builds a hidden column for deviceType with no head or body, the same shape as column 12.
   */
  private boolean _jspx_meth_g_column_13(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_13 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_13_reused = false;
    try {
      _jspx_th_g_column_13.setPageContext(_jspx_page_context);
      _jspx_th_g_column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      // Only the name changes from the previous column. The hidden flag and the pool are the same.
      _jspx_th_g_column_13.setName("deviceType");
      _jspx_th_g_column_13.setHidden("true");
      _jspx_th_g_column_13.doStartTag();
      if (_jspx_th_g_column_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the bodiless hidden pool.
      _jspx_tagPool_g_column_name_hidden_nobody.reuse(_jspx_th_g_column_13);
      _jspx_th_g_column_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_13, _jsp_getInstanceManager(), _jspx_th_g_column_13_reused);
    }
    return false;
  }

  /**
   * Builds a hidden column for zoneId with no head or body.
   */
  private boolean _jspx_meth_g_column_14(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_14 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_14_reused = false;
    try {
      _jspx_th_g_column_14.setPageContext(_jspx_page_context);
      _jspx_th_g_column_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      // The name zoneId is set on a hidden column, while the visible columns 0 and 1 use zoneIp
      // and zoneDesc.
      _jspx_th_g_column_14.setName("zoneId");
      _jspx_th_g_column_14.setHidden("true");
      _jspx_th_g_column_14.doStartTag();
      if (_jspx_th_g_column_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the bodiless hidden pool.
      _jspx_tagPool_g_column_name_hidden_nobody.reuse(_jspx_th_g_column_14);
      _jspx_th_g_column_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_14, _jsp_getInstanceManager(), _jspx_th_g_column_14_reused);
    }
    return false;
  }

  /**
   * Builds a hidden column for attackTypeValue with no head or body. The visible column 6 uses the
   * separate name attackTypes.
   */
  private boolean _jspx_meth_g_column_15(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_15 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_15_reused = false;
    try {
      _jspx_th_g_column_15.setPageContext(_jspx_page_context);
      _jspx_th_g_column_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_15.setName("attackTypeValue");
      _jspx_th_g_column_15.setHidden("true");
      _jspx_th_g_column_15.doStartTag();
      if (_jspx_th_g_column_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the bodiless hidden pool.
      _jspx_tagPool_g_column_name_hidden_nobody.reuse(_jspx_th_g_column_15);
      _jspx_th_g_column_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_15, _jsp_getInstanceManager(), _jspx_th_g_column_15_reused);
    }
    return false;
  }

  /**
   * Builds a hidden column for protocol with no head or body.
   */
  private boolean _jspx_meth_g_column_16(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_16 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_16_reused = false;
    try {
      _jspx_th_g_column_16.setPageContext(_jspx_page_context);
      _jspx_th_g_column_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_16.setName("protocol");
      _jspx_th_g_column_16.setHidden("true");
      _jspx_th_g_column_16.doStartTag();
      if (_jspx_th_g_column_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the bodiless hidden pool.
      _jspx_tagPool_g_column_name_hidden_nobody.reuse(_jspx_th_g_column_16);
      _jspx_th_g_column_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_16, _jsp_getInstanceManager(), _jspx_th_g_column_16_reused);
    }
    return false;
  }

  /**
   * Builds a hidden column for port with no head or body.
   */
  private boolean _jspx_meth_g_column_17(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_17 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_17_reused = false;
    try {
      _jspx_th_g_column_17.setPageContext(_jspx_page_context);
      _jspx_th_g_column_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_17.setName("port");
      _jspx_th_g_column_17.setHidden("true");
      _jspx_th_g_column_17.doStartTag();
      if (_jspx_th_g_column_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Back to the bodiless hidden pool.
      _jspx_tagPool_g_column_name_hidden_nobody.reuse(_jspx_th_g_column_17);
      _jspx_th_g_column_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_17, _jsp_getInstanceManager(), _jspx_th_g_column_17_reused);
    }
    return false;
  }

  /**
   * Builds the last column of the grid, a hidden one for collectorIp with no head or body. After
   * it, the grid's doAfterBody decides whether to repeat.
   */
  private boolean _jspx_meth_g_column_18(final javax.servlet.jsp.tagext.JspTag _jspx_th_g_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_g_column_18 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_g_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_g_column_18_reused = false;
    try {
      _jspx_th_g_column_18.setPageContext(_jspx_page_context);
      _jspx_th_g_column_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_g_grid_0);
      _jspx_th_g_column_18.setName("collectorIp");
      _jspx_th_g_column_18.setHidden("true");
      _jspx_th_g_column_18.doStartTag();
      if (_jspx_th_g_column_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // This handler returns to the bodiless hidden pool. The next grid pass, if any, takes
      // handlers from it again for columns 12 through 18.
      _jspx_tagPool_g_column_name_hidden_nobody.reuse(_jspx_th_g_column_18);
      _jspx_th_g_column_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_column_18, _jsp_getInstanceManager(), _jspx_th_g_column_18_reused);
    }
    return false;
  }

  /**
   * Runs the pager tag inside the panel, after the grid. Its body holds only whitespace, and it
   * returns true only if its end call asks to skip the page.
   */
  private boolean _jspx_meth_g_page_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_h_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    final com.hs.lego.ui.tag.PageTag _jspx_th_g_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_g_page_total_start_pageSize_method_list_id_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_g_page_0_reused = false;
    try {
      _jspx_th_g_page_0.setPageContext(_jspx_page_context);
      // The parent is the panel, not the grid, so the pager is a sibling of the grid in the tag
      // tree.
      _jspx_th_g_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_h_panel_0);
      _jspx_th_g_page_0.setList("attackLogDetailFormList");
      _jspx_th_g_page_0.setId("attackLogDetailPage");
      // The method is the literal "get". What PageTag does with it is decided inside that class.
      _jspx_th_g_page_0.setMethod("get");
      // The start, pageSize and total attributes each receive a name string, not a number. PageTag
      // resolves those names itself.
      _jspx_th_g_page_0.setStart("start");
      _jspx_th_g_page_0.setPageSize("pageSize");
      _jspx_th_g_page_0.setTotal("total");
      // The border setting is passed as the string "false".
      _jspx_th_g_page_0.setBorder("false");
      final int _jspx_eval_g_page_0 = _jspx_th_g_page_0.doStartTag();
      if (_jspx_eval_g_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_page_0 = out;
        if (_jspx_eval_g_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_page_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_g_page_0);
        }
        do {
          out_page_0.write("\n");
          out_page_0.write("\t\t\t");
          // The body is just a newline and indentation, so only doAfterBody can make it repeat.
          final int evalDoAfterBody = _jspx_th_g_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_g_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_page_0 = _jspx_page_context.popBody();
        }
      }
      // The pager's end call can still end the page. The true return then passes through the panel
      // and the window to _jspService.
      if (_jspx_th_g_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_g_page_total_start_pageSize_method_list_id_border.reuse(_jspx_th_g_page_0);
      _jspx_th_g_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_g_page_0, _jsp_getInstanceManager(), _jspx_th_g_page_0_reused);
    }
    return false;
  }

  /**
   * Runs the button area inside the window, after the panel. Its body holds the single close
   * button.
   */
  private boolean _jspx_meth_h_buttonarea_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_h_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    final com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_h_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_h_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_h_buttonarea_0_reused = false;
    try {
      _jspx_th_h_buttonarea_0.setPageContext(_jspx_page_context);
      // The parent is the window, making the button area a sibling of the panel.
      _jspx_th_h_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_h_window_0);
      final int _jspx_eval_h_buttonarea_0 = _jspx_th_h_buttonarea_0.doStartTag();
      if (_jspx_eval_h_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_buttonarea_0 = out;
        if (_jspx_eval_h_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_buttonarea_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_h_buttonarea_0);
        }
        do {
          out_buttonarea_0.write("\n");
          out_buttonarea_0.write("\t\t\t");
          // The close button is the only child. A true return here skips popBody and the button
          // area's end call.
          if (_jspx_meth_h_button_0(_jspx_th_h_buttonarea_0, _jspx_page_context))
            return true;
          out_buttonarea_0.write('\n');
          out_buttonarea_0.write('\t');
          out_buttonarea_0.write('\t');
          final int evalDoAfterBody = _jspx_th_h_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the button area's buffer, matching the push under the same condition.
        if (_jspx_eval_h_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_buttonarea_0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_h_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_h_buttonarea.reuse(_jspx_th_h_buttonarea_0);
      _jspx_th_h_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_h_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_h_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * Runs the close button, which has no body. Its label, onclick script and id are all fixed
   * strings.
   */
  private boolean _jspx_meth_h_button_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_h_buttonarea_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_h_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_h_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_h_button_0_reused = false;
    try {
      _jspx_th_h_button_0.setPageContext(_jspx_page_context);
      _jspx_th_h_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_h_buttonarea_0);
      // The label is the localised text for the shared close-button key, resolved through getText.
      _jspx_th_h_button_0.setValue("%{getText('atic.public.button.close')}");
      // The onclick string is client-side script that closes the window the page is shown in,
      // through the LegoTag helper.
      _jspx_th_h_button_0.setOnclick("LegoTag.getSelfWindow().close();");
      // The id is a fixed string, so it is the same in every response. Any client code that looks
      // the button up depends on this exact value.
      _jspx_th_h_button_0.setId("btn_pcapAttackLog_close");
      // The start call's result is ignored because the button has no body.
      _jspx_th_h_button_0.doStartTag();
      if (_jspx_th_h_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The button handler returns to its own pool. This is the last tag handled in a normal run
      // of the page.
      _jspx_tagPool_h_button_value_onclick_id_nobody.reuse(_jspx_th_h_button_0);
      _jspx_th_h_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_h_button_0, _jsp_getInstanceManager(), _jspx_th_h_button_0_reused);
    }
    return false;
  }
}
