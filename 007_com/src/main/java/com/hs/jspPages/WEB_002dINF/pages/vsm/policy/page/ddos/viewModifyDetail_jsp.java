/*
 * Renders an HTML page holding a read-only table of change details and a single close button,
 * built from custom tag handlers. _jspService writes the fixed HTML and hands each tag to a
 * private method. Each such method takes a handler from its pool, sets page context, parent and
 * attributes, runs the start, body and end cycle, and returns true when the tag asks to skip the
 * rest of the page. Every caller passes that true straight up, so output stops at once. The tag
 * pools are built in _jspInit and released in _jspDestroy. The expression factory and instance
 * manager are created lazily, once per servlet instance.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;

public final class viewModifyDetail_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * One pool per tag and attribute set: head, window, grid, columns, property, button and button
   * area each get their own, and a handler taken from a pool is only ever returned to that same
   * pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tags_grid;
  /**
   * ColumnTag handlers come from two pools: this one for the two columns that set name, title and
   * head, and _jspx_tagPool_tags_column_width for the column that also sets width.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tags_column;
  /**
   * Shared by all three property tags; since each one returns its handler after doEndTag, one
   * pooled handler can serve them one after another within a request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tags_column_width;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_button;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_area;

  /**
   * Both lazy fields are volatile so that a thread passing the unlocked null check sees a fully
   * built object, not a partly published one.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Looks up the application's EL expression factory from the servlet context on the first call
   * and returns the cached one afterwards.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The outer check skips the lock once the field is set; the inner check stops two threads that
    // both saw null from each doing the lookup and assigning.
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
   * Same double-checked pattern as the expression factory; every tag method's finally block calls
   * this, so the first tag released in the first request creates the manager.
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
   * Builds the eight handler pools from the servlet config; this must run before any request,
   * because every tag method calls get on these fields and a null pool would throw.
   */
  public void _jspInit() {
    _jspx_tagPool_ui_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tags_grid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tags_column = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tags_column_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_area = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers each pool holds; after this the pools must not be handed out again.
   */
  public void _jspDestroy() {
    _jspx_tagPool_ui_head.release();
    _jspx_tagPool_ui_window.release();
    _jspx_tagPool_tags_grid.release();
    _jspx_tagPool_tags_column.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_tags_column_width.release();
    _jspx_tagPool_ui_button.release();
    _jspx_tagPool_ui_area.release();
  }

  /**
   * Writes the page in document order: head markup, then the window with its grid and buttons,
   * then the closing tags. If either tag method returns true the method returns at once, so no
   * closing body or html is written.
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
      // Set before the page context and writer exist, so the UTF-8 charset applies to the writer
      // obtained below.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are no error page URL, a session is needed, an 8192-byte buffer and auto-flush
      // on; the page context owns the writer and session used for the rest of the request.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Kept apart from out so the catch block always reaches the page's base writer.
      _jspx_out = out;

      out.write("\n\n\n<html>\n\t<head>\n\t\t");
      if (_jspx_meth_ui_head_0(_jspx_page_context))
        return;
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\n\t\t</script>\n\t<body>\n\t\t");
      if (_jspx_meth_ui_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException marks a deliberate stop rather than an error, so it is neither reported
      // nor does it touch the buffer.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Only a writer with a buffer is handled: if headers already went out, what is buffered is
        // flushed since it can no longer be discarded; otherwise the buffer is cleared so error
        // output starts from an empty page.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context the throwable goes to its page-exception handling; if getPageContext
        // itself failed there is none, so the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE and the exception path.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The head tag takes no attributes and has no body, so only doStartTag and doEndTag are called
   * and the start result is not used.
   */
  private boolean _jspx_meth_ui_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_ui_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_ui_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Turns true only after reuse has put the handler back in its pool; on SKIP_PAGE or an
    // exception it stays false, and releaseTag in the finally block is told the handler was not
    // reused.
    boolean _jspx_th_ui_head_0_reused = false;
    try {
      _jspx_th_ui_head_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_head_0.setParent(null);
      int _jspx_eval_ui_head_0 = _jspx_th_ui_head_0.doStartTag();
      // Returns before reuse, so a handler that ended the page is not put back in the pool.
      if (_jspx_th_ui_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_head.reuse(_jspx_th_ui_head_0);
      _jspx_th_ui_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_head_0, _jsp_getInstanceManager(), _jspx_th_ui_head_0_reused);
    }
    return false;
  }

  /**
   * Runs the window tag, whose body holds the grid and the button area; returns true if any nested
   * tag or the window itself asks to skip the page.
   */
  private boolean _jspx_meth_ui_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.WindowTag _jspx_th_ui_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_ui_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_ui_window_0_reused = false;
    try {
      _jspx_th_ui_window_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_window_0.setParent(null);
      int _jspx_eval_ui_window_0 = _jspx_th_ui_window_0.doStartTag();
      // SKIP_BODY skips the body entirely; EVAL_BODY_INCLUDE writes the body straight to the
      // current writer; any other start result pushes a BodyContent so the tag receives the body
      // output in a buffer.
      if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_window_0.doInitBody();
        }
        // The body is written once and repeated only while doAfterBody returns EVAL_BODY_AGAIN;
        // each pass writes the grid and the button area again.
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_tags_grid_0(_jspx_th_ui_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_ui_area_0(_jspx_th_ui_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_ui_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops under the same condition that pushed, so the writer stack stays balanced; if the
        // two conditions differed, later output would land in the wrong buffer.
        if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ui_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_window.reuse(_jspx_th_ui_window_0);
      _jspx_th_ui_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_window_0, _jsp_getInstanceManager(), _jspx_th_ui_window_0_reused);
    }
    return false;
  }

  /**
   * Runs the grid tag as a child of the window. The list attribute is passed as the plain string
   * "zoneModifyDetailFormList", and how it is resolved is up to GridTag; the body carries three
   * column tags.
   */
  private boolean _jspx_meth_tags_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.GridTag _jspx_th_tags_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_tags_grid.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_tags_grid_0_reused = false;
    try {
      _jspx_th_tags_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_tags_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_window_0);
      _jspx_th_tags_grid_0.setId("");
      _jspx_th_tags_grid_0.setList("zoneModifyDetailFormList");
      int _jspx_eval_tags_grid_0 = _jspx_th_tags_grid_0.doStartTag();
      if (_jspx_eval_tags_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_tags_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_grid_0.doInitBody();
        }
        // Within each pass the columns are written in a fixed order: device name, device IP, then
        // the detail column.
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_tags_column_0(_jspx_th_tags_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_tags_column_1(_jspx_th_tags_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_tags_column_width_0(_jspx_th_tags_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_tags_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tags_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_tags_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_grid.reuse(_jspx_th_tags_grid_0);
      _jspx_th_tags_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_grid_0, _jsp_getInstanceManager(), _jspx_th_tags_grid_0_reused);
    }
    return false;
  }

  /**
   * First column: name and title refer to deviceName, and the heading is a getText lookup on a
   * literal, quoted key. The %{...} strings are passed as text and the tag decides when to
   * evaluate them.
   */
  private boolean _jspx_meth_tags_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tags_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tags_column.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tags_column_0_reused = false;
    try {
      _jspx_th_tags_column_0.setPageContext(_jspx_page_context);
      _jspx_th_tags_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_grid_0);
      _jspx_th_tags_column_0.setName("deviceName");
      _jspx_th_tags_column_0.setTitle("%{deviceName}");
      _jspx_th_tags_column_0.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.servicegroup.firewall.name\")}");
      int _jspx_eval_tags_column_0 = _jspx_th_tags_column_0.doStartTag();
      if (_jspx_eval_tags_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_tags_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_column_0.doInitBody();
        }
        // The body holds only one property tag, so each pass writes that tag's output between two
        // whitespace runs.
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_tags_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_tags_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tags_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_tags_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_column.reuse(_jspx_th_tags_column_0);
      _jspx_th_tags_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_column_0, _jsp_getInstanceManager(), _jspx_th_tags_column_0_reused);
    }
    return false;
  }

  /**
   * A Struts property tag whose value "deviceName" is resolved against the value stack and
   * printed; its parent is the first column, so it runs within that column's body.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_0);
      _jspx_th_s_property_0.setValue("deviceName");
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
   * Second column, built the same way as the first but bound to deviceIp, with its own heading
   * key.
   */
  private boolean _jspx_meth_tags_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tags_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tags_column.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tags_column_1_reused = false;
    try {
      _jspx_th_tags_column_1.setPageContext(_jspx_page_context);
      _jspx_th_tags_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_grid_0);
      _jspx_th_tags_column_1.setName("deviceIp");
      _jspx_th_tags_column_1.setTitle("%{deviceIp}");
      _jspx_th_tags_column_1.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.servicegroup.ipaddress\")}");
      int _jspx_eval_tags_column_1 = _jspx_th_tags_column_1.doStartTag();
      if (_jspx_eval_tags_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_tags_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_tags_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_tags_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tags_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_tags_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_column.reuse(_jspx_th_tags_column_1);
      _jspx_th_tags_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_column_1, _jsp_getInstanceManager(), _jspx_th_tags_column_1_reused);
    }
    return false;
  }

  /**
   * Prints deviceIp from the value stack inside the second column's body.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_1);
      _jspx_th_s_property_1.setValue("deviceIp");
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
   * Detail column, taken from the width pool because it also sets width "550", passed as a string.
   * Title and body use getText(modifyDetail) with no quotes, so the value of modifyDetail is used
   * as the message key. If modifyDetail held "x.y", for example, the cell shows the text for key
   * x.y, whereas head uses a fixed quoted key.
   */
  private boolean _jspx_meth_tags_column_width_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tags_column_width_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tags_column_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tags_column_width_0_reused = false;
    try {
      _jspx_th_tags_column_width_0.setPageContext(_jspx_page_context);
      _jspx_th_tags_column_width_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_grid_0);
      _jspx_th_tags_column_width_0.setName("modifyDetail");
      _jspx_th_tags_column_width_0.setTitle("%{getText(modifyDetail)}");
      _jspx_th_tags_column_width_0.setWidth("550");
      _jspx_th_tags_column_width_0.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.modify.detail.info\")}");
      int _jspx_eval_tags_column_width_0 = _jspx_th_tags_column_width_0.doStartTag();
      if (_jspx_eval_tags_column_width_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_column_width_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_tags_column_width_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_column_width_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_tags_column_width_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_tags_column_width_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tags_column_width_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_tags_column_width_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_column_width.reuse(_jspx_th_tags_column_width_0);
      _jspx_th_tags_column_width_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_column_width_0, _jsp_getInstanceManager(), _jspx_th_tags_column_width_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_width_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_width_0);
      // Same unquoted form as the column title, so the printed text is the message looked up with
      // the value of modifyDetail as its key, not the raw field value.
      _jspx_th_s_property_2.setValue("%{getText(modifyDetail)}");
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
   * Runs the button area as a second child of the window, after the grid; its body holds the
   * single button.
   */
  private boolean _jspx_meth_ui_area_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_ui_area_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_ui_area.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_ui_area_0_reused = false;
    try {
      _jspx_th_ui_area_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_area_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_window_0);
      int _jspx_eval_ui_area_0 = _jspx_th_ui_area_0.doStartTag();
      if (_jspx_eval_ui_area_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_area_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_area_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_area_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ui_button_0(_jspx_th_ui_area_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_area_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_area_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ui_area_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_area.reuse(_jspx_th_ui_area_0);
      _jspx_th_ui_area_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_area_0, _jsp_getInstanceManager(), _jspx_th_ui_area_0_reused);
    }
    return false;
  }

  /**
   * Close button with id "btnCancel"; its label comes from a getText lookup on a literal key in
   * single quotes, and the onclick string is script passed through to the page as is.
   */
  private boolean _jspx_meth_ui_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_area_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_0_reused = false;
    try {
      _jspx_th_ui_button_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_area_0);
      _jspx_th_ui_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.close')}");
      _jspx_th_ui_button_0.setId("btnCancel");
      _jspx_th_ui_button_0.setOnclick("LegoTag.getSelfWindow().close();");
      // The button has no body, so as with the head tag the start result is not used and only the
      // end result matters.
      int _jspx_eval_ui_button_0 = _jspx_th_ui_button_0.doStartTag();
      if (_jspx_th_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_button.reuse(_jspx_th_ui_button_0);
      _jspx_th_ui_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_0, _jsp_getInstanceManager(), _jspx_th_ui_button_0_reused);
    }
    return false;
  }
}
