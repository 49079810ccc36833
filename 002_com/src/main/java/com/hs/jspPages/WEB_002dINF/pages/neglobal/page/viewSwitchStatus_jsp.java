/*
 * Renders a UTF-8 HTML page with a window holding a four-column grid and a close button. The grid
 * is fed by the list named abnormalMsgList and shows device name, device IP, deploy state and
 * error text. _jspInit builds one tag-handler pool per tag type and attribute set. _jspService
 * writes the static markup and calls the head and window methods, and each tag method takes a
 * handler from its pool, runs the methods for its nested tags, then hands the handler back. Any
 * tag method returns true when a handler ends the page early, and every caller passes that up at
 * once so nothing more is written.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet for a single page: each request goes through _jspService, while the tag pools and lazily
 * built helpers on this instance are shared by all requests between _jspInit and _jspDestroy.
 */
public final class viewSwitchStatus_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared by all instances; supplies and takes back the per-request PageContext and the
   * application context that holds the EL expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Never assigned anywhere in this class, and it is private, so getDependants returns null.
   */
  private static java.util.Map<String,Long> _jspx_dependants;

  /**
   * Pools are split by tag type and by the exact set of attributes set on the tag. That is why the
   * column tags that set a width share one pool and the column without a width has its own. A new
   * tag use with a different attribute set would need its own pool here, in _jspInit and in
   * _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_panel_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_grid_width_list_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_width_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button_onclick_value;

  /**
   * Built on first use by _jsp_getExpressionFactory. Volatile so a thread that sees it non-null
   * outside the lock also sees it fully built.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built on first use by _jsp_getInstanceManager, and used by every tag method's finally block to
   * release or dispose of handlers.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking: the first null check skips the lock once the factory exists, and the
   * second check inside the lock stops two threads that both saw null from each building one.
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
   * Same double-checked pattern as the expression factory; it needs getServletConfig, so it only
   * works after the servlet has been initialised.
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
   * Must run before any request. Every tag method calls get on one of these pools, and a pool left
   * null here would make that call throw a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_panel_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_grid_width_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_onclick_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit; after this no request may render the page, since the
   * pools are no longer usable.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_extend.release();
    _jspx_tagPool_s_window.release();
    _jspx_tagPool_s_panel_id.release();
    _jspx_tagPool_s_grid_width_list_id.release();
    _jspx_tagPool_s_column_width_title_name_head.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_column_title_name_head.release();
    _jspx_tagPool_s_buttonarea.release();
    _jspx_tagPool_s_button_onclick_value.release();
  }

  /**
   * Sets the content type, gets a PageContext and its writer, then writes markup in document
   * order. It returns early if the head or window method reports that the page was skipped. Any
   * failure goes to the catch block, and the page context is handed back in finally on every path.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the PageContext and writer are obtained so the writer is created with UTF-8 as
      // its encoding.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, the page takes part in a session, an 8192-byte output
      // buffer, and auto-flush on, so output over 8192 bytes is flushed rather than raising an
      // overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static markup up to the head tag; the leading newlines come from lines in the page source
      // that produced no output.
      out.write("\n\n\n\n<html>\n\n\t<head>\n\t\t");
      // A true result means the head handler returned SKIP_PAGE, so nothing more is written and
      // finally still releases the context.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // The embedded script's bntSelect reads the selected rows of the grid with id
      // ipsPolicyTable, which matches the id set in _jspx_meth_s_grid_0. With 0 selected rows the
      // test 1 > 0 holds and deleteBtn is disabled; with 1 or more rows it is enabled.
      out.write("\n\t</head>\n\n\t<script type=\"text/javascript\">\n\n\tfunction bntSelect()\n\t{\n\t\tvar record = LegoTag.getGridSelectedData(\"ipsPolicyTable\");\n\t\tif (1 > record.length)\n\t\t{\n\t\t\tLegoTag.setDisabled('deleteBtn', true);\n\t\t}\n\t\telse\n\t\t{\n\t\t\tLegoTag.setDisabled('deleteBtn', false);\n\t\t}\n\t}\t\n\t\t\t\n\t</script>\n\n\t<body>\n\t\t");
      // Everything visible in the body comes from the window tag and the tags nested in it.
      if (_jspx_meth_s_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag chose to end the page, so it is swallowed and no error
      // handling runs.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // If headers and part of the body are already sent, what is buffered is flushed, since it
        // can no longer be taken back. Otherwise the buffer is cleared so an error page starts
        // from empty output. IOExceptions here are ignored so the original Throwable is the one
        // reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // If getPageContext itself failed, _jspx_page_context is still null, so the Throwable is
        // wrapped in a ServletException and thrown to the container instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on success, on early return and on error, returning the PageContext to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Emits the page head through the head tag with extend set to all. The tag has no body, so only
   * doStartTag and doEndTag run. It returns true only when doEndTag returns SKIP_PAGE. The reused
   * flag turns true only on normal completion: then releaseTag treats the handler as already back
   * in the pool, and on an early return or exception releaseTag is told it was not reused.
   */
  private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      _jspx_th_s_head_0.setExtend("all");
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Runs the window tag and, as its body, the panel and then the button area. The doStartTag
   * result picks the path. SKIP_BODY skips both nested tags. EVAL_BODY_INCLUDE writes the body
   * straight to the page writer. Any other value pushes a buffered body writer for the tag to
   * consume and pops it after the loop.
   */
  private boolean _jspx_meth_s_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_s_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_s_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_s_window_0_reused = false;
    try {
      _jspx_th_s_window_0.setPageContext(_jspx_page_context);
      _jspx_th_s_window_0.setParent(null);
      int _jspx_eval_s_window_0 = _jspx_th_s_window_0.doStartTag();
      if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // The returned writer replaces out, so the nested static text below goes into the tag's
          // buffer rather than the page.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_window_0);
        }
        do {
          out.write("\n\t\t");
          if (_jspx_meth_s_panel_0(_jspx_th_s_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_s_buttonarea_0(_jspx_th_s_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          // The body loop repeats only while doAfterBody returns EVAL_BODY_AGAIN; for example, a
          // tag that returns it once renders the panel and button area twice.
          int evalDoAfterBody = _jspx_th_s_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores out to the enclosing writer; the pop must match the earlier push or later
          // output would go into this tag's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs whether or not the body was evaluated; SKIP_PAGE there still returns true
      // after the body was written.
      if (_jspx_th_s_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_window.reuse(_jspx_th_s_window_0);
      _jspx_th_s_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_window_0, _jsp_getInstanceManager(), _jspx_th_s_window_0_reused);
    }
    return false;
  }

  /**
   * Wraps the grid in a div with margin-left 0px inside a panel whose id is viewPanelId. It uses
   * the same start, body-loop and end steps as the window method, with the window handler as
   * parent so the panel can look up its enclosing tag.
   */
  private boolean _jspx_meth_s_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_s_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_s_panel_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_s_panel_0_reused = false;
    try {
      _jspx_th_s_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_s_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
      _jspx_th_s_panel_0.setId("viewPanelId");
      int _jspx_eval_s_panel_0 = _jspx_th_s_panel_0.doStartTag();
      if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_panel_0);
        }
        do {
          out.write("\n\t\t\t<div style=\"margin-left:0px\">\n\t\t\t");
          if (_jspx_meth_s_grid_0(_jspx_th_s_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t</div>\n\t\t");
          int evalDoAfterBody = _jspx_th_s_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_panel_id.reuse(_jspx_th_s_panel_0);
      _jspx_th_s_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_panel_0, _jsp_getInstanceManager(), _jspx_th_s_panel_0_reused);
    }
    return false;
  }

  /**
   * Sets up the grid with id ipsPolicyTable, width 100% and the list name abnormalMsgList, then
   * runs four column tags in order. The order of the calls in the loop is the column order on the
   * page. A true result from any column stops the grid and is passed up to the panel.
   */
  private boolean _jspx_meth_s_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_s_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_s_grid_width_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_s_grid_0_reused = false;
    try {
      _jspx_th_s_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_s_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      _jspx_th_s_grid_0.setId("ipsPolicyTable");
      _jspx_th_s_grid_0.setList("abnormalMsgList");
      _jspx_th_s_grid_0.setWidth("100%");
      int _jspx_eval_s_grid_0 = _jspx_th_s_grid_0.doStartTag();
      if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_grid_0);
        }
        do {
          out.write("\n\t\t\t\t\n\t\t\t\t");
          if (_jspx_meth_s_column_0(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_column_1(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\n\t\t\t\t");
          if (_jspx_meth_s_column_2(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\n\t\t\t\t");
          if (_jspx_meth_s_column_3(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_grid_width_list_id.reuse(_jspx_th_s_grid_0);
      _jspx_th_s_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_grid_0, _jsp_getInstanceManager(), _jspx_th_s_grid_0_reused);
    }
    return false;
  }

  /**
   * First column, 20% wide, headed by the text for the deviceName message key. %{deviceName} in
   * the title is a Struts OGNL expression evaluated against the current row. The body prints the
   * same property through a property tag.
   */
  private boolean _jspx_meth_s_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_0_reused = false;
    try {
      _jspx_th_s_column_0.setPageContext(_jspx_page_context);
      _jspx_th_s_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_0.setWidth("20%");
      _jspx_th_s_column_0.setTitle("%{deviceName}");
      _jspx_th_s_column_0.setName("deviceName");
      _jspx_th_s_column_0.setHead("%{getText('com.hs.vsm.secservice.ui.module.appips.state.deviceName')}");
      int _jspx_eval_s_column_0 = _jspx_th_s_column_0.doStartTag();
      if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_0);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_s_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_width_title_name_head.reuse(_jspx_th_s_column_0);
      _jspx_th_s_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_0, _jsp_getInstanceManager(), _jspx_th_s_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the deviceName value through a Struts property tag nested in the first column; the
   * property tag has no body, so only its start and end run.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_0);
      _jspx_th_s_property_0.setValue("deviceName");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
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
   * Second column, 20% wide, headed by the text for the ipaddress message key, with title and body
   * both taken from deviceIP.
   */
  private boolean _jspx_meth_s_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_1_reused = false;
    try {
      _jspx_th_s_column_1.setPageContext(_jspx_page_context);
      _jspx_th_s_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_1.setWidth("20%");
      _jspx_th_s_column_1.setTitle("%{deviceIP}");
      _jspx_th_s_column_1.setName("deviceIP");
      _jspx_th_s_column_1.setHead("%{getText('com.hs.vsm.secservice.ui.module.appips.neglob.ipaddress')}");
      int _jspx_eval_s_column_1 = _jspx_th_s_column_1.doStartTag();
      if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_1);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_s_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_width_title_name_head.reuse(_jspx_th_s_column_1);
      _jspx_th_s_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_1, _jsp_getInstanceManager(), _jspx_th_s_column_1_reused);
    }
    return false;
  }

  /**
   * Prints the deviceIP value, with the second column as parent tag.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_1);
      _jspx_th_s_property_1.setValue("deviceIP");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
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
   * Third column, 20% wide, bound to deployState. Its title and body turn the state into display
   * text by appending it to a key prefix. For example, a deployState of 2 gives the key ending in
   * neglob.state.2, and getText resolves that to the message shown. The attributes are set in a
   * different order here, but the same pool is used because the set of attributes is the same.
   */
  private boolean _jspx_meth_s_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_2_reused = false;
    try {
      _jspx_th_s_column_2.setPageContext(_jspx_page_context);
      _jspx_th_s_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_2.setTitle("%{getText('com.hs.vsm.secservice.ui.module.appips.neglob.state.'+deployState)}");
      _jspx_th_s_column_2.setName("deployState");
      _jspx_th_s_column_2.setHead("%{getText('com.hs.vsm.secservice.ui.module.appips.neglob.state')}");
      _jspx_th_s_column_2.setWidth("20%");
      int _jspx_eval_s_column_2 = _jspx_th_s_column_2.doStartTag();
      if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_0(_jspx_th_s_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_width_title_name_head.reuse(_jspx_th_s_column_2);
      _jspx_th_s_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_2, _jsp_getInstanceManager(), _jspx_th_s_column_2_reused);
    }
    return false;
  }

  /**
   * The name attribute builds the same prefix-plus-deployState key as the column title, so the
   * cell body and the title show the same resolved text. The Struts text tag prints the message
   * found for that key, or the key itself when no message exists.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_2);
      _jspx_th_s_text_0.setName("%{'com.hs.vsm.secservice.ui.module.appips.neglob.state.'+deployState}");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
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
   * Fourth column, with no width set, so its handler comes from the separate pool for columns with
   * only title, name and head. It is bound by name to deployEcode, but its title and body show the
   * text for the key held in errorMsgKey, not deployEcode itself.
   */
  private boolean _jspx_meth_s_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_3_reused = false;
    try {
      _jspx_th_s_column_3.setPageContext(_jspx_page_context);
      _jspx_th_s_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_3.setTitle("%{getText(errorMsgKey)}");
      _jspx_th_s_column_3.setName("deployEcode");
      _jspx_th_s_column_3.setHead("%{getText('com.hs.vsm.secservice.ui.module.appips.neglob.ecode')}");
      int _jspx_eval_s_column_3 = _jspx_th_s_column_3.doStartTag();
      if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_3);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_s_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_title_name_head.reuse(_jspx_th_s_column_3);
      _jspx_th_s_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_3, _jsp_getInstanceManager(), _jspx_th_s_column_3_reused);
    }
    return false;
  }

  /**
   * The value is the message for the key in errorMsgKey. If errorMsgKey is null or unknown, what
   * getText returns decides what the cell prints.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_3);
      _jspx_th_s_property_2.setValue("%{getText(errorMsgKey)}");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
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
   * Runs the button area as the second child of the window, after the panel; its body holds the
   * one button, with the same start, body-loop and end steps as the other container tags.
   */
  private boolean _jspx_meth_s_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_s_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_s_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_s_buttonarea_0_reused = false;
    try {
      _jspx_th_s_buttonarea_0.setPageContext(_jspx_page_context);
      _jspx_th_s_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
      int _jspx_eval_s_buttonarea_0 = _jspx_th_s_buttonarea_0.doStartTag();
      if (_jspx_eval_s_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_buttonarea_0);
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_s_button_0(_jspx_th_s_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_s_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_buttonarea.reuse(_jspx_th_s_buttonarea_0);
      _jspx_th_s_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_s_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * Single button labelled by the close message key. Its onclick runs the script
   * LegoTag.getSelfWindow().close() in the browser and does not send a request to the server. It
   * has no body, so only its start and end run before the handler goes back to its pool.
   */
  private boolean _jspx_meth_s_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_buttonarea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_onclick_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_s_button_0_reused = false;
    try {
      _jspx_th_s_button_0.setPageContext(_jspx_page_context);
      _jspx_th_s_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_buttonarea_0);
      _jspx_th_s_button_0.setValue("%{getText('com.hs.vsm.secservice.ui.module.appips.close')}");
      _jspx_th_s_button_0.setOnclick("LegoTag.getSelfWindow().close()");
      int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
      if (_jspx_th_s_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_button_onclick_value.reuse(_jspx_th_s_button_0);
      _jspx_th_s_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_0, _jsp_getInstanceManager(), _jspx_th_s_button_0_reused);
    }
    return false;
  }
}
