/*
 * Serves a read-only window that shows the keystoreDetail value in a text area, with a close
 * button, as an HttpJspBase page servlet. _jspService sets up the page context, writes the html
 * skeleton and calls the head and window tag methods. The window method calls the form method,
 * which calls the text area method, and the button area method, which calls the button method.
 * Each tag method borrows a handler from its pool, made in _jspInit, and runs the tag's start,
 * body and end cycle. It returns true when the tag asks to skip the rest of the page, which makes
 * each caller up the chain return at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.system.syslog;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextAreaTag;
import com.hs.lego.ui.tag.WindowTag;

import javax.servlet.ServletException;

/**
 * 显示密钥库详情的只读窗口
 */
public final class keystoreDetail_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances. It hands out and releases the PageContext for each request and
   * supplies the JSP application context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each page this one includes to a stored Long. getDependants exposes the map to the
   * servlet container.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for its single entry, the common header page.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Holds one pool per custom tag, so handler instances are reused across requests rather than
   * created for each use. _jspInit fills the pools and _jspDestroy releases them.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button;

  /**
   * Both are built lazily on first use. volatile lets the double-checked locking in the getters
   * publish a fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The unlocked read skips locking once the factory is set. The second check inside the lock
   * stops two threads from both creating it.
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
   * Uses the same lazy pattern. Each tag method passes the result to releaseTag when it disposes
   * of its handler.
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
   * Must run before any request, because the tag methods use these pools without null checks.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool. If _jspInit never ran, the first release call throws
   * NullPointerException.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form.release();
    _jspx_tagPool_lego_textArea.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button.release();
  }

  /**
   * Handles each request. It builds the page context and writes static markup around the head and
   * window tags. It stops early if either tag method returns true.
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
      // No error page is set, a session is requested, and output uses an 8192-character buffer
      // that flushes on its own when full. The buffer lets the error path discard output that has
      // not yet been committed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n<head>\n");
      // A true result means the head tag asked for SKIP_PAGE, so nothing more is written. The
      // finally block still releases the page context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      out.write("\n<script>\n\t\n</script>\n</head>\n<body>\n\t");
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write("\n</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException marks a normal early stop, so it is swallowed. Any other Throwable is
      // reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // If the response is already committed, the buffered output is flushed. Otherwise it
            // is cleared so error handling starts from empty output. Failures here are ignored.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Wraps the Throwable in a ServletException only when no page context was created, for
        // example when getPageContext itself threw.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Reached on every path, including early returns from the tag methods.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Handles the body-less head tag, so only start and end are called. Returns true if doEndTag
   * asks to skip the page, which makes _jspService return.
   */
  private boolean _jspx_meth_lego_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    final SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      final int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // The doStartTag result goes unused, because this tag has no body.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end. On SKIP_PAGE or an exception,
      // reused stays false and releaseTag in the finally block disposes of the handler instead.
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Renders the window tag. Its body holds the form and then the button area, in that order.
   */
  private boolean _jspx_meth_lego_window_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    WindowTag _jspx_th_lego_window_0 = (WindowTag) _jspx_tagPool_lego_window.get(WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      final int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      // SKIP_BODY leaves out the body entirely. Any result other than EVAL_BODY_INCLUDE means the
      // tag wants its body buffered, so output goes into a pushed body until popBody.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
        }
        // Writes the body once, and again each time doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t");
          // A SKIP_PAGE from a nested tag passes straight up to the caller. The finally block
          // still releases this handler.
          if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t");
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a body was pushed, which restores the enclosing writer to out.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE from the window's end tag also stops the whole page.
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the form named showKeystoreDetailForm, with the same id, inside the window. Its body
   * is a one-cell table that holds the text area.
   */
  private boolean _jspx_meth_lego_form_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    final FormTag _jspx_th_lego_form_0 = (FormTag) _jspx_tagPool_lego_form.get(FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      // Sets the enclosing window handler as parent, so the form sits inside the window in the tag
      // tree.
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_form_0.setName("showKeystoreDetailForm");
      _jspx_th_lego_form_0.setId("showKeystoreDetailForm");
      final int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_form_0);
        }
        do {
          // The row height and cell width are 100%, so the cell fills the table around the text
          // area.
          out.write("\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" class=\"tag-form-table\">\n\t\t\t\t<tr height=\"100%\">\n\t\t\t\t\t<td width=\"100%\">");
          if (_jspx_meth_lego_textArea_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE from the form's end tag returns true through the window method to _jspService.
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Renders a body-less text area bound to the keystoreDetail expression. It is read-only and
   * sized 790 by 520.
   */
  private boolean _jspx_meth_lego_textArea_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textArea
    final TextAreaTag _jspx_th_lego_textArea_0 = (TextAreaTag) _jspx_tagPool_lego_textArea.get(TextAreaTag.class);
    boolean _jspx_th_lego_textArea_0_reused = false;
    try {
      _jspx_th_lego_textArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The %{...} string goes to the tag unchanged, and the tag itself resolves keystoreDetail.
      _jspx_th_lego_textArea_0.setValue("%{keystoreDetail}");
      _jspx_th_lego_textArea_0.setReadonly("true");
      _jspx_th_lego_textArea_0.setWidth("790");
      _jspx_th_lego_textArea_0.setHeight("520");
      final int _jspx_eval_lego_textArea_0 = _jspx_th_lego_textArea_0.doStartTag();
      if (_jspx_th_lego_textArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Follows the same pool rule as the other tags: the handler is returned only after a normal
      // end.
      _jspx_tagPool_lego_textArea.reuse(_jspx_th_lego_textArea_0);
      _jspx_th_lego_textArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textArea_0, _jsp_getInstanceManager(), _jspx_th_lego_textArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the container for the single close button, using the same buffered-body loop as the
   * window.
   */
  private boolean _jspx_meth_lego_buttonArea_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    final ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      final int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_buttonArea_0);
        }
        do {
          out.write("\n\t\t\t");
          // A true result means the button asked for SKIP_PAGE, so the button area returns without
          // running doAfterBody or its end tag.
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the close button. Its label comes from the atic.public.button.close text key, and a
   * click closes the current window through LegoTag.getSelfWindow().
   */
  private boolean _jspx_meth_lego_button_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final ButtonTag _jspx_th_lego_button_0 = (ButtonTag) _jspx_tagPool_lego_button.get(ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.close')}");
      _jspx_th_lego_button_0.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_lego_button_0.setId("btnKeystoreDetailClose");
      final int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      // The button has no body, so its start result is not checked. Only the end tag can stop the
      // page.
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }
}
