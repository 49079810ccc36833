/*
 * Renders a read-only HTML detail window for one custom location: three labeled fields bound to
 * locationName, description and ipString, plus a close button. _jspService sets up the page
 * context and response writer, writes the html skeleton, then calls the head helper and the window
 * helper. The window helper calls one helper per label, field and the button area in document
 * order, and the button area calls the button helper. Each helper takes a tag handler from one of
 * the pools built in _jspInit, sets its page context, parent and attributes, and runs its start
 * and end callbacks. A helper returns true when the end callback asks to skip the page, and every
 * caller passes that upward so the request stops writing. The pools live for the servlet's
 * lifetime and are freed in _jspDestroy, while the expression factory and instance manager are
 * created lazily on first use.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.bis.locationCustom;

import javax.servlet.ServletException;

/**
 * Servlet class for the page; the container calls _jspInit once, _jspService per request (possibly
 * on many threads at once), and _jspDestroy once at shutdown, so per-request data stays in locals
 * and only pools and lazy singletons live in fields.
 */
public final class viewLocationCustom_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by every instance; it hands out and takes back the PageContext used for
   * each request.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Files this page depends on, keyed by path with a recorded long per file; the container can use
   * it to tell when the included header changed and the page must be rebuilt.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The only dependency is the common header include; if more includes are added, the initial
    // capacity of 1 still works because HashMap grows as needed.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780078000L));
  }

  /**
   * One handler pool per tag kind and attribute set; a pool is shared across concurrent requests,
   * which is why handlers are borrowed with get and handed back with reuse rather than kept in
   * fields.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_window;
  /**
   * Shared by all six label helpers, since every s:text use here sets the same single attribute,
   * name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text;
  /**
   * Shared by both text field helpers; the textarea uses its own pool because it sets a different
   * attribute set (height and regex).
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_field_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_field_textarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button_button;

  /**
   * Both lazy fields are volatile so the double-checked locking below publishes a fully built
   * object to other threads; without volatile a thread could see a non-null but half-initialised
   * reference.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the live map, not a copy, so callers read the same static instance the static block
   * filled.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking: the unsynchronized check keeps the common path lock-free, and the
   * second check inside the lock stops two threads that both saw null from creating two factories.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig, so it must not run before the servlet has been initialised by
          // the container.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy pattern as the expression factory; every helper's finally block calls this, so the
   * first tag released on any thread triggers creation.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The instance manager is what releaseTag uses to dispose of tag handlers that are not
          // put back into a pool.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must run before any request: every helper dereferences these pool fields, so a request served
   * before init would fail with a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_field_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_field_textarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool's cached handlers; after this the fields still point to the released pools,
   * so no request may be served once destroy has run.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_text.release();
    _jspx_tagPool_field_text.release();
    _jspx_tagPool_field_textarea.release();
    _jspx_tagPool_button_buttonarea.release();
    _jspx_tagPool_button_button.release();
  }

  /**
   * Per-request entry point; the locals application, config, session and page mirror the standard
   * implicit page objects even when the page body does not read them.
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
      // Set before the page context is created so the writer and any committed headers use UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is joined or created, an 8192-character buffer,
      // and auto-flush on, so output over 8192 characters is sent early and commits the response.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // Copied into a variable visible in catch and finally, because pageContext is a final local
      // that the compiler cannot treat as assigned there if getPageContext throws.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Kept separately from out because helpers may swap the writer with pushBody; the catch
      // block restores this outer writer before clearing or flushing it.
      _jspx_out = out;

      // Template text outside the html element, such as the newlines left by page directives, is
      // written out as-is.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // A true result means a tag asked to skip the rest of the page; returning here leaves the
      // closing head and body markup unwritten, and finally still releases the page context.
      if (_jspx_meth_head_0(_jspx_page_context))
        return;
      out.write("\n\t</head>\n\t<body>\n\t\t");
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      // Reached only when neither helper asked to skip the page, so the closing tags appear only
      // on a full render.
      out.write("\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal way to stop a page early, so it is swallowed with no error
      // handling; any other throwable goes to the error path below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means output went straight to the client and there is nothing to
        // discard.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, buffered output can no longer be withdrawn, so it is
            // flushed; otherwise it is cleared so an error page starts with an empty body.
            // IOExceptions here are ignored so the original throwable is still reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context the throwable goes to the page's error handling; if getPageContext
        // itself failed there is no context, so it is wrapped in a ServletException for the
        // container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including early returns and exceptions, so each request's context
      // goes back to the factory exactly once.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the head section through the head tag; it has no body, so only the start and end
   * callbacks run, and true is returned when the end callback returns SKIP_PAGE.
   */
  private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false unless the handler is returned to the pool; the finally block reads it to decide
    // how to dispose of the handler.
    boolean _jspx_th_head_0_reused = false;
    try {
      _jspx_th_head_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag that is not nested inside another custom tag.
      _jspx_th_head_0.setParent(null);
      int _jspx_eval_head_0 = _jspx_th_head_0.doStartTag();
      // The start result is ignored because the tag has no body; only the end result decides
      // whether rendering continues.
      if (_jspx_th_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooling comes only after a normal end; on a skip or an exception the flag stays false.
      _jspx_tagPool_head.reuse(_jspx_th_head_0);
      _jspx_th_head_0_reused = true;
    } finally {
      // When the flag is false, the handler is not returned to the pool and is instead released
      // through the instance manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_head_0, _jsp_getInstanceManager(), _jspx_th_head_0_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its whole body: a three-row table of labels and read-only fields
   * followed by the button area. It returns true as soon as any nested helper or the window's own
   * end callback asks to skip the page.
   */
  private boolean _jspx_meth_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_window_0_reused = false;
    try {
      _jspx_th_window_0.setPageContext(_jspx_page_context);
      _jspx_th_window_0.setParent(null);
      int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
      // SKIP_BODY leaves the table out entirely and goes straight to doEndTag.
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For any start result other than EVAL_BODY_INCLUDE, the body is buffered: pushBody swaps
        // out for a BodyContent that the tag can read or discard, and doInitBody runs once before
        // the first pass.
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_window_0.doInitBody();
        }
        // The body may be written several times: after each pass doAfterBody decides, and only
        // EVAL_BODY_AGAIN repeats it. For example, a tag returning EVAL_BODY_AGAIN once and then
        // SKIP_BODY gets the table twice.
        do {
          out.write("\n\t\t\t\t<table width=\"100%\" height=\"80px\" class=\"tag-form-table\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\" width=\"15%\">\n\t\t\t\t\t\t\t");
          // Each nested helper gets the window handler as parent so nested tags can find their
          // enclosing tag, and the shared out local is the buffered writer when a body was pushed.
          if (_jspx_meth_text_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_1(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_field_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_2(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_3(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_field_1(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_4(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_5(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_field_2(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          if (_jspx_meth_button_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // Asked after every pass, including the first, so a tag that returns SKIP_BODY here gets
          // exactly one copy of the body.
          int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer replaced by pushBody; it must mirror the earlier check so the writer
        // stack stays balanced.
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // End tag is reached whether or not the body ran; SKIP_PAGE from it also cuts off the
      // closing html written by _jspService.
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
   * Writes the label text for the name row by looking up a message key; like the other label
   * helpers it is a body-less tag whose parent is the window tag.
   */
  private boolean _jspx_meth_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_0_reused = false;
    try {
      _jspx_th_text_0.setPageContext(_jspx_page_context);
      _jspx_th_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      // A resource key, not display text; the shown words depend on the bundle and locale in
      // effect for the request.
      _jspx_th_text_0.setName("atic.bis.locationCustom.name");
      int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
      if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_0);
      _jspx_th_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(), _jspx_th_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the colon that follows the name label, kept as its own message key so punctuation can
   * differ by locale.
   */
  private boolean _jspx_meth_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_1_reused = false;
    try {
      _jspx_th_text_1.setPageContext(_jspx_page_context);
      _jspx_th_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_text_1.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
      if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_1);
      _jspx_th_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), _jspx_th_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the read-only location name input; this helper never writes to the page writer itself,
   * so it does not fetch out.
   */
  private boolean _jspx_meth_field_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_field_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_field_text.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_field_0_reused = false;
    try {
      _jspx_th_field_0.setPageContext(_jspx_page_context);
      _jspx_th_field_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_field_0.setId("locationName");
      // Attribute values are passed as strings, including booleans, so the tag receives "true" and
      // "false" as text and interprets them itself.
      _jspx_th_field_0.setReadonly("true");
      // The %{...} text is passed unchanged, so how the value is looked up is left to the tag's
      // own expression handling.
      _jspx_th_field_0.setValue("%{locationName}");
      _jspx_th_field_0.setRequired("false");
      _jspx_th_field_0.setName("locationName");
      // The same 410px width is used on all three fields so the input column lines up.
      _jspx_th_field_0.setWidth("410px");
      int _jspx_eval_field_0 = _jspx_th_field_0.doStartTag();
      if (_jspx_th_field_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_field_text.reuse(_jspx_th_field_0);
      _jspx_th_field_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_field_0, _jsp_getInstanceManager(), _jspx_th_field_0_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the description row from its message key.
   */
  private boolean _jspx_meth_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_2_reused = false;
    try {
      _jspx_th_text_2.setPageContext(_jspx_page_context);
      _jspx_th_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_text_2.setName("atic.bis.locationCustom.desc");
      int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
      if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_2);
      _jspx_th_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), _jspx_th_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the description label; it sets the same key as the other two colon
   * helpers, but each use has its own handler borrowed from the pool.
   */
  private boolean _jspx_meth_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_3_reused = false;
    try {
      _jspx_th_text_3.setPageContext(_jspx_page_context);
      _jspx_th_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_text_3.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
      if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_3);
      _jspx_th_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), _jspx_th_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the read-only description input, set up like the name field but bound to description.
   */
  private boolean _jspx_meth_field_1(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_field_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_field_text.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_field_1_reused = false;
    try {
      _jspx_th_field_1.setPageContext(_jspx_page_context);
      _jspx_th_field_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_field_1.setId("description");
      _jspx_th_field_1.setReadonly("true");
      _jspx_th_field_1.setValue("%{description}");
      _jspx_th_field_1.setRequired("false");
      _jspx_th_field_1.setName("description");
      _jspx_th_field_1.setWidth("410px");
      int _jspx_eval_field_1 = _jspx_th_field_1.doStartTag();
      if (_jspx_th_field_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_field_text.reuse(_jspx_th_field_1);
      _jspx_th_field_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_field_1, _jsp_getInstanceManager(), _jspx_th_field_1_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the address row from its message key.
   */
  private boolean _jspx_meth_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_4_reused = false;
    try {
      _jspx_th_text_4.setPageContext(_jspx_page_context);
      _jspx_th_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_text_4.setName("atic.bis.locationCustom.ipAddress");
      int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
      if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_4);
      _jspx_th_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), _jspx_th_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the address label.
   */
  private boolean _jspx_meth_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_5_reused = false;
    try {
      _jspx_th_text_5.setPageContext(_jspx_page_context);
      _jspx_th_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_text_5.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_5 = _jspx_th_text_5.doStartTag();
      if (_jspx_th_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_5);
      _jspx_th_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(), _jspx_th_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the read-only multi-line area for ipString, taken from the textarea pool; 220px height
   * makes it the tallest row of the table.
   */
  private boolean _jspx_meth_field_2(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    //  lego:textarea
    com.hs.lego.ui.tag.TextAreaTag _jspx_th_field_2 = (com.hs.lego.ui.tag.TextAreaTag) _jspx_tagPool_field_textarea.get(com.hs.lego.ui.tag.TextAreaTag.class);
    boolean _jspx_th_field_2_reused = false;
    try {
      _jspx_th_field_2.setPageContext(_jspx_page_context);
      _jspx_th_field_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_field_2.setId("ipString");
      _jspx_th_field_2.setReadonly("true");
      _jspx_th_field_2.setRegex("");
      _jspx_th_field_2.setValue("%{ipString}");
      _jspx_th_field_2.setHeight("220px");
      _jspx_th_field_2.setName("ipString");
      _jspx_th_field_2.setWidth("410px");
      int _jspx_eval_field_2 = _jspx_th_field_2.doStartTag();
      if (_jspx_th_field_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_field_textarea.reuse(_jspx_th_field_2);
      _jspx_th_field_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_field_2, _jsp_getInstanceManager(), _jspx_th_field_2_reused);
    }
    return false;
  }

  /**
   * Renders the button area tag, which can have a body, and inside it the close button; the
   * body-handling steps mirror the window helper, with push and pop of the writer when the start
   * result asks for buffering.
   */
  private boolean _jspx_meth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_button_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_button_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_button_0_reused = false;
    try {
      _jspx_th_button_0.setPageContext(_jspx_page_context);
      _jspx_th_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      int _jspx_eval_button_0 = _jspx_th_button_0.doStartTag();
      // When the area tag skips its body, no button is written, but doEndTag still runs.
      if (_jspx_eval_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_button_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_button_0.doInitBody();
        }
        // Each pass writes the close button once; doAfterBody decides whether to repeat.
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_button_1(_jspx_th_button_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_button_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a body was pushed, keeping the writer stack matched to the earlier
        // pushBody.
        if (_jspx_eval_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button_buttonarea.reuse(_jspx_th_button_0);
      _jspx_th_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), _jspx_th_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the close button as a child of the button area handler, not of the window, so the area
   * tag is its direct parent.
   */
  private boolean _jspx_meth_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_button_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_1_reused = false;
    try {
      _jspx_th_button_1.setPageContext(_jspx_page_context);
      _jspx_th_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_button_0);
      _jspx_th_button_1.setId("btn_add_locCustom_cancel");
      // The label is given as the text of a getText call on a shared close-button key, left for
      // the tag to evaluate, so the caption follows the request's locale.
      _jspx_th_button_1.setValue("%{getText('atic.public.button.close')}");
      // Client-side script run on click; it closes the window that holds this page, so the button
      // only works when the page is opened inside such a window.
      _jspx_th_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_button_1 = _jspx_th_button_1.doStartTag();
      if (_jspx_th_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button_button.reuse(_jspx_th_button_1);
      _jspx_th_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_1, _jsp_getInstanceManager(), _jspx_th_button_1_reused);
    }
    return false;
  }
}
