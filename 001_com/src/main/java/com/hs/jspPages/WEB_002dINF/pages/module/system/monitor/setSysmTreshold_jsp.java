/*
 * Renders an HTML dialog for editing resource usage alarm thresholds: CPU, memory and disk
 * percentages, plus a database percentage when dbSupportHold is 'true'. _jspService writes the
 * static markup and calls a chain of private helpers. Each helper drives one custom tag through
 * its start, body and end calls, using a handler borrowed from a pool that _jspInit creates and
 * _jspDestroy releases. A helper returns true when its tag ends the page, and every caller then
 * returns at once. The embedded script validates the form, posts it by Ajax to setSysmTreshold.do,
 * then reloads the parent frame and closes the window.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.system.monitor;

import javax.servlet.ServletException;

/**
 * Servlet for one page. The container calls _jspInit once, _jspService for each request and
 * _jspDestroy at shutdown; the pools set up in _jspInit must exist before any request runs.
 */
public final class setSysmTreshold_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances; it hands out a PageContext for each request, takes it back
   * afterwards, and supplies the application context used to find the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to its recorded modification value; getDependants exposes it so
   * the container can tell when the included header changes.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for its single entry, the common header page.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780079000L));
  }

  /**
   * One pool per tag class and attribute combination, so a handler taken from a pool was last
   * configured with the same set of attributes; a handler is never shared between two pools.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head;
  /**
   * Serves all ten Struts text tags on the page, both in the script block and in the form labels.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_onEnter_name_focus_action;
  /**
   * Serves all four number fields: cpuPercent, memPercent, diskPercent and the optional dbPercent.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  /**
   * Serves both the save and cancel buttons, which set the same three attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id;

  /**
   * Volatile so that the double-checked lazy setup in _jsp_getExpressionFactory publishes a fully
   * built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily resolves the expression factory. The first null check avoids locking on every call; the
   * second, inside the lock, stops two threads that both saw null from each assigning a factory.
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
   * Lazily obtains the instance manager with the same double-checked pattern. releaseTag uses it
   * to destroy handlers that are not returned to their pool.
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
   * Creates all eight pools from the servlet config. This must run before _jspService, because
   * every helper calls get on one of these fields, and a null pool would throw.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_onEnter_name_focus_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the same eight pools created in _jspInit, discarding any handlers still held for
   * reuse.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head.release();
    _jspx_tagPool_lego_text_name.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form_onEnter_name_focus_action.release();
    _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_id.release();
  }

  /**
   * Handles one request. It writes the head, the script and the window in that order, and it stops
   * early if any helper reports that the page was ended. The page context is always handed back in
   * finally.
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
      // Set before the writer is obtained, so the page is encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is needed, an 8192-character buffer and auto-flush are on;
      // the buffer is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because a session was requested above, this holds the request's session for the rest of
      // the call.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n<head>\n");
      // Renders the common head tag; a true result means the tag ended the page, so nothing more
      // is written, though finally still releases the context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The localized message written next becomes the last argument of validFormResult. In the
      // script, a truthy return from that call means the form failed validation, so saveOrUpdate
      // returns false and sends no request. Otherwise it shows a wait indicator and posts the
      // policyForm fields to setSysmTreshold.do.
      out.write("\n<script type=\"text/javascript\">\n\tfunction saveOrUpdate() {\n\t\tvar form = document.getElementById(\"policyForm\");\n\t\tvar retMessage = LegoTag.validFormResult(form, true, true, \"");
      if (_jspx_meth_lego_text_2(_jspx_page_context))
        return;
      out.write("\");\n\t\tvar editurl = WEB_ROOT_ABS_PATH + \"/core/system/setSysmTreshold.do\";\n\t\tif (retMessage) {\n\t\t\treturn false;\n\t\t}\n\t\tLegoTag.Msg.wait();\n\t\tLegoTag.Ajax.request( {\n\t\t\turl : editurl,\n\t\t\tform : form,\n\t\t\tsuccess : function(action) {\n\t\t\t\tLegoTag.Msg.succeed(\"");
      // Supplies the success text shown after the post succeeds; its callback then points the
      // parent funcFrm frame at the rule-set page and closes this window.
      if (_jspx_meth_lego_text_3(_jspx_page_context))
        return;
      out.write("\",function(){\n\t\t\t\tparent.funcFrm.location=WEB_ROOT_ABS_PATH + \"/core/system/preSysMonitorRuleSet.do\";\n\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t});\n\t\t\t}\n\t\t});\n\t}\n</script>\n</head>\n<body id=\"body1\">\n");
      // The window tag's body holds the form and the button area, so both are rendered inside it.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write("\n</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag chose to end the page, so it is not treated as an error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If headers were already sent, the buffered output is flushed because it can no longer be
        // taken back. Otherwise the buffer is cleared, so error output is not mixed with a
        // half-written page. An IOException here is ignored so the original throwable is the one
        // handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Passes the throwable to the page context's error handling; if the context was never
        // created, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, on an early return and on failure, so each request's context
      // goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag, which takes no body, so only the end-tag result matters. It returns true
   * when that result is SKIP_PAGE, and false otherwise.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // SKIP_PAGE from doEndTag means the rest of the page must not be rendered; callers see true
      // and return without writing more.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end. The reused flag then tells
      // releaseTag in finally not to destroy it. If an exception or early return comes first, the
      // flag stays false and the handler is released and destroyed instead of pooled.
      _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for key lego.lab.com.info directly into the script block. It has no
   * parent because it sits outside every custom tag.
   */
  private boolean _jspx_meth_lego_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_lego_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_text_2_reused = false;
    try {
      _jspx_th_lego_text_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_2.setParent(null);
      // The key is looked up in the action's resource bundles when the tag runs, so the text
      // follows the request locale.
      _jspx_th_lego_text_2.setName("lego.lab.com.info");
      int _jspx_eval_lego_text_2 = _jspx_th_lego_text_2.doStartTag();
      if (_jspx_th_lego_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_name.reuse(_jspx_th_lego_text_2);
      _jspx_th_lego_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_2, _jsp_getInstanceManager(), _jspx_th_lego_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the success message text, key lego.lab.msg.monitor.editthred.ok, inside the script's
   * succeed call. Like the previous helper it has no parent tag.
   */
  private boolean _jspx_meth_lego_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_lego_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_text_3_reused = false;
    try {
      _jspx_th_lego_text_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_3.setParent(null);
      _jspx_th_lego_text_3.setName("lego.lab.msg.monitor.editthred.ok");
      int _jspx_eval_lego_text_3 = _jspx_th_lego_text_3.doStartTag();
      if (_jspx_th_lego_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_name.reuse(_jspx_th_lego_text_3);
      _jspx_th_lego_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_3, _jsp_getInstanceManager(), _jspx_th_lego_text_3_reused);
    }
    return false;
  }

  /**
   * Runs the window tag and its body. doStartTag decides the path: SKIP_BODY skips the body;
   * EVAL_BODY_INCLUDE writes the body straight to the current writer; any other value buffers it.
   */
  private boolean _jspx_meth_lego_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      // When the body is buffered, pushBody swaps in a BodyContent writer and hands it to the tag,
      // and doInitBody runs before the first pass. popBody after the loop restores the enclosing
      // writer. It runs only when pushBody did, so the writer stack stays balanced.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_window_0.doInitBody();
        }
        // The body repeats while doAfterBody returns EVAL_BODY_AGAIN; any other result ends the
        // loop after one pass.
        do {
          out.write('\n');
          out.write('\t');
          // Child helpers fetch the writer through getOut on the page context, which returns the
          // pushed body writer when buffering is on. Their output therefore lands inside the
          // window's body. A true result still ends the whole page.
          if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('	');
          if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs whether or not the body was evaluated; it is where a buffered tag writes its
      // final markup.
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
   * Runs the form tag inside the window. The name policyForm is the id the script passes to
   * getElementById, and the focus target cpuPercent is the first number field's id. Pressing Enter
   * calls the same saveOrUpdate as the save button.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_onEnter_name_focus_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      // An empty action is passed to the tag; the actual submission is the Ajax post to
      // setSysmTreshold.do in saveOrUpdate.
      _jspx_th_lego_form_0.setAction("");
      _jspx_th_lego_form_0.setName("policyForm");
      _jspx_th_lego_form_0.setFocus("cpuPercent");
      _jspx_th_lego_form_0.setOnEnter("saveOrUpdate()");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          // Each table row follows one pattern: a header cell with id name_label holding the label
          // text and the shared colon text, then a cell with the number field and a literal (1-99)
          // hint.
          out.write("\n\t\t<table class=\"tag-win-table\">\n\t\t\t<tr>\n\t\t\t\t<th id=\"cpuPercent_label\">");
          if (_jspx_meth_lego_text_4(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_lego_text_5(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("</th>\n\t\t\t\t<td>");
          if (_jspx_meth_lego_numberField_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write(" (1-99)</td>\t\t\t\t\n\t\t\t</tr>\n\t\t\t<tr>\n\t\t\t\t<th id=\"memPercent_label\">");
          if (_jspx_meth_lego_text_6(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_lego_text_7(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("</th>\n\t\t\t\t<td>");
          if (_jspx_meth_lego_numberField_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write(" (1-99)</td>\n\t\t\t</tr>\n\t\t\t<tr>\n\t\t\t\t<th id=\"diskPercent_label\">");
          if (_jspx_meth_lego_text_8(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_lego_text_9(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("</th>\n\t\t\t\t<td>");
          if (_jspx_meth_lego_numberField_2(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write(" (1-99)</td>\n\t\t\t</tr>\n\t\t   ");
          // The database row is added only when the condition tag lets its body run; otherwise the
          // table ends after the disk row.
          if (_jspx_meth_s_if_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write(" \n\t\t</table>\n\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_onEnter_name_focus_action.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the CPU label text, key lego.lab.sysmonitor.cpu. The form is set as its parent so the
   * tag can find its enclosing tags.
   */
  private boolean _jspx_meth_lego_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_lego_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_text_4_reused = false;
    try {
      _jspx_th_lego_text_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_text_4.setName("lego.lab.sysmonitor.cpu");
      int _jspx_eval_lego_text_4 = _jspx_th_lego_text_4.doStartTag();
      if (_jspx_th_lego_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_name.reuse(_jspx_th_lego_text_4);
      _jspx_th_lego_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_4, _jsp_getInstanceManager(), _jspx_th_lego_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the colon text after the CPU label. The same lego.lab.com.colon key is used after every
   * label, so all four rows share one separator string.
   */
  private boolean _jspx_meth_lego_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_lego_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_text_5_reused = false;
    try {
      _jspx_th_lego_text_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_text_5.setName("lego.lab.com.colon");
      int _jspx_eval_lego_text_5 = _jspx_th_lego_text_5.doStartTag();
      if (_jspx_th_lego_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_name.reuse(_jspx_th_lego_text_5);
      _jspx_th_lego_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_5, _jsp_getInstanceManager(), _jspx_th_lego_text_5_reused);
    }
    return false;
  }

  /**
   * Renders the CPU input. Its name, cpuPercent, is the parameter the Ajax post sends, and its id
   * matches the form's focus target. All limits are passed to the tag as strings: minimum 1,
   * maximum 100, at most 2 characters, required and positive. The error text is a %{getText(...)}
   * expression, so the message comes from the lego.ver.system.treshold key.
   */
  private boolean _jspx_meth_lego_numberField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberField_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberField_0_reused = false;
    try {
      _jspx_th_lego_numberField_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_numberField_0.setName("cpuPercent");
      _jspx_th_lego_numberField_0.setId("cpuPercent");
      _jspx_th_lego_numberField_0.setPositive("true");
      _jspx_th_lego_numberField_0.setMaxlength("2");
      _jspx_th_lego_numberField_0.setMinValue("1");
      _jspx_th_lego_numberField_0.setMaxValue("100");
      _jspx_th_lego_numberField_0.setRequired("true");
      // The same error-message key is used by all four number fields, so every field reports a bad
      // value with one shared text.
      _jspx_th_lego_numberField_0.setNumErrText("%{getText('lego.ver.system.treshold')}");
      int _jspx_eval_lego_numberField_0 = _jspx_th_lego_numberField_0.doStartTag();
      if (_jspx_th_lego_numberField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText.reuse(_jspx_th_lego_numberField_0);
      _jspx_th_lego_numberField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberField_0, _jsp_getInstanceManager(), _jspx_th_lego_numberField_0_reused);
    }
    return false;
  }

  /**
   * Writes the memory label text, key lego.lab.sysmonitor.mem, inside the form.
   */
  private boolean _jspx_meth_lego_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_lego_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_text_6_reused = false;
    try {
      _jspx_th_lego_text_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_text_6.setName("lego.lab.sysmonitor.mem");
      int _jspx_eval_lego_text_6 = _jspx_th_lego_text_6.doStartTag();
      if (_jspx_th_lego_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_name.reuse(_jspx_th_lego_text_6);
      _jspx_th_lego_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_6, _jsp_getInstanceManager(), _jspx_th_lego_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the colon text after the memory label, using the shared separator key.
   */
  private boolean _jspx_meth_lego_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_lego_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_text_7_reused = false;
    try {
      _jspx_th_lego_text_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_text_7.setName("lego.lab.com.colon");
      int _jspx_eval_lego_text_7 = _jspx_th_lego_text_7.doStartTag();
      if (_jspx_th_lego_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_name.reuse(_jspx_th_lego_text_7);
      _jspx_th_lego_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_7, _jsp_getInstanceManager(), _jspx_th_lego_text_7_reused);
    }
    return false;
  }

  /**
   * Renders the memory input, memPercent, with the same limits and error key as the CPU field;
   * only the name and id differ.
   */
  private boolean _jspx_meth_lego_numberField_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberField_1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberField_1_reused = false;
    try {
      _jspx_th_lego_numberField_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberField_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_numberField_1.setName("memPercent");
      _jspx_th_lego_numberField_1.setId("memPercent");
      _jspx_th_lego_numberField_1.setPositive("true");
      _jspx_th_lego_numberField_1.setMaxlength("2");
      _jspx_th_lego_numberField_1.setMinValue("1");
      _jspx_th_lego_numberField_1.setMaxValue("100");
      _jspx_th_lego_numberField_1.setRequired("true");
      _jspx_th_lego_numberField_1.setNumErrText("%{getText('lego.ver.system.treshold')}");
      int _jspx_eval_lego_numberField_1 = _jspx_th_lego_numberField_1.doStartTag();
      if (_jspx_th_lego_numberField_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText.reuse(_jspx_th_lego_numberField_1);
      _jspx_th_lego_numberField_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberField_1, _jsp_getInstanceManager(), _jspx_th_lego_numberField_1_reused);
    }
    return false;
  }

  /**
   * Writes the disk label text, key lego.lab.sysmonitor.disk, inside the form.
   */
  private boolean _jspx_meth_lego_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_lego_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_text_8_reused = false;
    try {
      _jspx_th_lego_text_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_text_8.setName("lego.lab.sysmonitor.disk");
      int _jspx_eval_lego_text_8 = _jspx_th_lego_text_8.doStartTag();
      if (_jspx_th_lego_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_name.reuse(_jspx_th_lego_text_8);
      _jspx_th_lego_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_8, _jsp_getInstanceManager(), _jspx_th_lego_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the colon text after the disk label, using the shared separator key.
   */
  private boolean _jspx_meth_lego_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_lego_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_text_9_reused = false;
    try {
      _jspx_th_lego_text_9.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_text_9.setName("lego.lab.com.colon");
      int _jspx_eval_lego_text_9 = _jspx_th_lego_text_9.doStartTag();
      if (_jspx_th_lego_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_name.reuse(_jspx_th_lego_text_9);
      _jspx_th_lego_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_9, _jsp_getInstanceManager(), _jspx_th_lego_text_9_reused);
    }
    return false;
  }

  /**
   * Renders the disk input, diskPercent, with the same limits and error key as the other fields.
   */
  private boolean _jspx_meth_lego_numberField_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberField_2 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberField_2_reused = false;
    try {
      _jspx_th_lego_numberField_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberField_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_numberField_2.setName("diskPercent");
      _jspx_th_lego_numberField_2.setId("diskPercent");
      _jspx_th_lego_numberField_2.setPositive("true");
      _jspx_th_lego_numberField_2.setMaxlength("2");
      _jspx_th_lego_numberField_2.setMinValue("1");
      _jspx_th_lego_numberField_2.setMaxValue("100");
      _jspx_th_lego_numberField_2.setRequired("true");
      _jspx_th_lego_numberField_2.setNumErrText("%{getText('lego.ver.system.treshold')}");
      int _jspx_eval_lego_numberField_2 = _jspx_th_lego_numberField_2.doStartTag();
      if (_jspx_th_lego_numberField_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText.reuse(_jspx_th_lego_numberField_2);
      _jspx_th_lego_numberField_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberField_2, _jsp_getInstanceManager(), _jspx_th_lego_numberField_2_reused);
    }
    return false;
  }

  /**
   * Runs a Struts condition tag around the database row. If dbSupportHold evaluates to the string
   * 'true', doStartTag lets the body run and the row with dbPercent is written. For any other
   * value the body is skipped, no dbPercent field exists, and the form posts only the three other
   * percentages.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The test is a Struts expression evaluated against the request's value stack when
      // doStartTag runs, not a Java expression.
      _jspx_th_s_if_0.setTest("dbSupportHold=='true'");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          // The row's label and field helpers get the condition tag as their parent, since they
          // sit inside its body.
          out.write("\n\t\t\t<tr>\n\t\t\t\t<th id=\"dbPercent_label\">");
          if (_jspx_meth_lego_text_10(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          if (_jspx_meth_lego_text_11(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("</th>\n\t\t\t\t<td>");
          if (_jspx_meth_lego_numberField_3(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write(" (1-99)</td>\n\t\t\t</tr>\n\t\t\t ");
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
   * Writes the database label text, key lego.lab.sysmonitor.db. Its parent is the condition tag,
   * not the form.
   */
  private boolean _jspx_meth_lego_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_lego_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_text_10_reused = false;
    try {
      _jspx_th_lego_text_10.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_lego_text_10.setName("lego.lab.sysmonitor.db");
      int _jspx_eval_lego_text_10 = _jspx_th_lego_text_10.doStartTag();
      if (_jspx_th_lego_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_name.reuse(_jspx_th_lego_text_10);
      _jspx_th_lego_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_10, _jsp_getInstanceManager(), _jspx_th_lego_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the colon text after the database label, again with the condition tag as parent.
   */
  private boolean _jspx_meth_lego_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_lego_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_text_11_reused = false;
    try {
      _jspx_th_lego_text_11.setPageContext(_jspx_page_context);
      _jspx_th_lego_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_lego_text_11.setName("lego.lab.com.colon");
      int _jspx_eval_lego_text_11 = _jspx_th_lego_text_11.doStartTag();
      if (_jspx_th_lego_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_text_name.reuse(_jspx_th_lego_text_11);
      _jspx_th_lego_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_text_11, _jsp_getInstanceManager(), _jspx_th_lego_text_11_reused);
    }
    return false;
  }

  /**
   * Renders the database input, dbPercent. Its limits and error key match the other three fields;
   * only its name, id and parent differ. It is reached only when the condition above holds.
   */
  private boolean _jspx_meth_lego_numberField_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberField_3 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberField_3_reused = false;
    try {
      _jspx_th_lego_numberField_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberField_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_lego_numberField_3.setName("dbPercent");
      _jspx_th_lego_numberField_3.setId("dbPercent");
      _jspx_th_lego_numberField_3.setPositive("true");
      _jspx_th_lego_numberField_3.setMaxlength("2");
      _jspx_th_lego_numberField_3.setMinValue("1");
      _jspx_th_lego_numberField_3.setMaxValue("100");
      _jspx_th_lego_numberField_3.setRequired("true");
      _jspx_th_lego_numberField_3.setNumErrText("%{getText('lego.ver.system.treshold')}");
      int _jspx_eval_lego_numberField_3 = _jspx_th_lego_numberField_3.doStartTag();
      if (_jspx_th_lego_numberField_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberField_required_positive_name_minValue_maxlength_maxValue_id_numErrText.reuse(_jspx_th_lego_numberField_3);
      _jspx_th_lego_numberField_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberField_3, _jsp_getInstanceManager(), _jspx_th_lego_numberField_3_reused);
    }
    return false;
  }

  /**
   * Runs the button area tag inside the window, after the form. Its body holds the save and cancel
   * buttons, with the same buffering and repeat rules as the window body.
   */
  private boolean _jspx_meth_lego_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_buttonArea_0.doInitBody();
        }
        do {
          // The buttons are written in order, save first and then cancel; a true result from
          // either one ends the page.
          out.write("\n\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n	");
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
   * Renders the save button, btnConfirm. Its label comes from the lego.lab.com.save key through
   * getText. Clicking it calls saveOrUpdate, the same path as pressing Enter in the form, so
   * validation and posting happen in one place.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_0.setValue("%{getText('lego.lab.com.save')}");
      _jspx_th_lego_button_0.setId("btnConfirm");
      _jspx_th_lego_button_0.setOnclick("saveOrUpdate()");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button, btnCancel, labelled through the lego.lab.com.cancel key. Its click
   * handler only closes the dialog window, so nothing is posted and the parent frame is not
   * reloaded.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_1.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_lego_button_1.setId("btnCancel");
      _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close()");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }
}
