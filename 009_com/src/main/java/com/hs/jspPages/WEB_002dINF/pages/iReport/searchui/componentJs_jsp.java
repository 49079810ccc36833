/*
 * Writes an HTML fragment of script elements for a search UI page. It first emits an inline script
 * that declares an empty Component object and a cfNameHF variable filled from the session
 * attribute CFNMAE_S. It then picks one of two script lists: the s:if body emits three script tags
 * and the s:else body emits twenty-five, each src produced by its own Struts s:url helper.
 * _jspService must call the if helper before the else helper, because the else tag decides from
 * the outcome the if tag recorded. Tag handlers come from three pools built in _jspInit and
 * released in _jspDestroy, and a helper returning true ends the page early.
 */
package com.hs.jspPages.WEB_002dINF.pages.iReport.searchui;

import javax.servlet.ServletException;

/**
 * Servlet subclass of HttpJspBase, whose service method hands each request to _jspService; the
 * servlet init and destroy hooks reach _jspInit and _jspDestroy.
 */
public final class componentJs_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static, so every instance of this servlet shares one factory; it hands out and takes back page
   * contexts and supplies the application context used for the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Map reported to the container through getDependants as part of the JspSourceDependent
   * contract.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Pool of Struts IfTag handlers, borrowed and returned only by _jspx_meth_s_if_0.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * One pool shared by all twenty-eight s:url helpers; sharing works because every one of them
   * sets the same two attributes, value and includeParams, before use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  /**
   * Pool of Struts ElseTag handlers, borrowed and returned only by _jspx_meth_s_else_0.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;

  /**
   * Volatile so that the double-checked locking in _jsp_getExpressionFactory publishes a fully
   * built object to other threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same double-checked locking in _jsp_getInstanceManager; every tag helper's
   * finally block reads it through that getter.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared map as is; callers get the same reference, not a copy made here.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory on first use from the servlet context's JSP application
   * context, then returns the cached value on every later call.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // First check runs without a lock, so once the field is set most calls return at once without
    // synchronizing.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // Second check inside the lock stops a thread that waited on the monitor from replacing a
        // factory another thread already stored.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily gets the instance manager for this servlet's config; releaseTag uses it to destroy
   * handlers that were not given back to their pool.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    // Unlocked fast path; only the first callers fall through to the synchronized block.
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        // Rechecked under the lock so only one instance manager is ever stored in the field.
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates the three tag pools from the servlet config; it must run before any request, since
   * every helper calls get on a pool and a null pool would throw.
   */
  public void _jspInit() {
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held in each pool when the servlet is taken out of service;
   * requests after this would find released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_s_else.release();
  }

  /**
   * Handles one request: sets up the page context and writer, writes the inline script, then runs
   * the if and else helpers in that order, and returns early if either reports SKIP_PAGE.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // Declared outside the try and set to null so the catch block can test whether a writer was
    // ever obtained.
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Keeps the page-level writer; the catch block restores out from it because a helper may have
    // left out pointing at a pushed body.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Stays null if getPageContext fails, which the catch block checks before calling
    // handlePageException.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and writer exist so the UTF-8 charset applies to all output
      // that follows.
      response.setContentType("text/html; charset=UTF-8");
      // No error page URL, a session is required, an 8192-character buffer is used and autoflush
      // is on, so a full buffer is flushed rather than raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Non-null here because the page context was asked for a session.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Opens the inline script and leaves the cfNameHF string literal open; the next line
      // supplies its contents and the line after closes the quote.
      out.write("\n\n<script type=\"text/javascript\">\nvar Component ={};\nvar cfNameHF= \"");
      // request.getSession() returns the current session or creates one; if CFNMAE_S is not set,
      // print writes the text null, so cfNameHF becomes the string "null".
      out.print( request.getSession().getAttribute("CFNMAE_S"));
      out.write("\";\n</script>\n");
      // True means some tag asked to skip the rest of the page; returning here still runs the
      // finally block that releases the page context.
      if (_jspx_meth_s_if_0(_jspx_page_context))
        return;
      out.write('\n');
      // Must follow the if helper: the else tag reads the result the preceding if tag stored, and
      // without it the choice between the two lists would not hold.
      if (_jspx_meth_s_else_0(_jspx_page_context))
        return;
      // Trailing blank lines after the else block; reached only when neither helper stopped the
      // page.
      out.write("\n\n\n\n\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is swallowed on purpose: it only signals that output should stop, not
      // that anything failed.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means unbuffered output, where there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0) {
          try {
            // Once the response is committed the headers are gone, so the best that can be done is
            // flushing what is buffered; otherwise the partial output is discarded so an error
            // page can start fresh.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        }
        // With a page context the throwable goes through handlePageException; if getPageContext
        // itself failed, it is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context
      // always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the s:if tag and, when its body is evaluated, writes three script elements whose src
   * values come from _jspx_meth_s_url_0 to _jspx_meth_s_url_2; returns true only if a nested URL
   * helper or this tag's doEndTag reports SKIP_PAGE.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    // Stays false until the handler is returned to its pool, so the finally block knows whether to
    // destroy it instead.
    boolean _jspx_th_s_if_0_reused = false;
    try {
      // The page context must be set before doStartTag, since the tag writes through it and
      // evaluates its test against it.
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      // No parent because this tag sits at the top level of the page, not inside another tag.
      _jspx_th_s_if_0.setParent(null);
      // OGNL test that holds when the application-scope value _IREPORT_DEBUG_ compares equal to
      // the string 'false'; any other value, or none, leads to the else branch.
      _jspx_th_s_if_0.setTest( "#application._IREPORT_DEBUG_ == 'false'");
      // Evaluates the test; SKIP_BODY when it is false, in which case no script element from this
      // branch is written.
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // When the tag asks for a buffered body rather than EVAL_BODY_INCLUDE, output is
        // redirected into a BodyContent so the tag can handle the body text itself in doEndTag.
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          // From here out points at the pushed body, so the writes below and the nested URL
          // helpers, which call getOut, all write into it.
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }

        // Writes the body once and repeats only while doAfterBody returns EVAL_BODY_AGAIN.
        do {
          // Each write ends with an open src quote; the URL helper fills in the path and the next
          // write closes the quote and the element.
          out.write("\n\t<script type=\"text/javascript\" src=\"");
          // The if tag is passed as the parent of the URL tag; a true result propagates SKIP_PAGE
          // straight up to _jspService.
          if (_jspx_meth_s_url_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n");
          // Gives the tag a chance to run the body again; any other result ends the loop.
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a body was pushed above, so the writer stack is left as it was found and
        // out again points at the page writer.
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Finishes the tag; SKIP_PAGE skips the pool return below, so the finally block releases the
      // handler as not reused.
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returns the handler for later requests only after a normal end, and the flag is set right
      // after so the handler is not also destroyed.
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      // Runs on every path: a reused handler is left to its pool, any other one is cleaned up
      // through the instance manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    // False tells _jspService to keep rendering and go on to the else helper.
    return false;
  }

  /**
   * Writes the first src value of the if branch, a URL built from
   * /iReport/scripts/searchui/ConditionMgr-min.js, into the current writer, which is the if tag's
   * body content when one was pushed.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    // Guards against destroying a handler that has already gone back to the shared URL pool.
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      // The JspTag argument is the enclosing if tag; casting it to Tag lets the URL tag find its
      // parent.
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      // Starts with a slash, so Struts resolves it against the web application's context path
      // rather than the current request path.
      _jspx_th_s_url_0.setValue("/iReport/scripts/searchui/ConditionMgr-min.js");
      // none keeps the current request's query parameters out of the generated URL, so the src is
      // the same for every request.
      _jspx_th_s_url_0.setIncludeParams("none");
      // The return value is not used because the tag has no body here; the URL is produced when
      // the tag ends.
      _jspx_th_s_url_0.doStartTag();
      // SKIP_PAGE makes the helper return true at once, leaving pool handling to the finally
      // block.
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Back into the pool shared by all URL helpers, where the next helper in the sequence
      // borrows it.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      // A handler that was not reused, for example after an exception, is cleaned up here instead
      // of being pooled.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the second src value of the if branch, a URL for
   * /iReport/scripts/grid/grid-base-min.js, placed between the quotes opened after the first
   * script element.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      // Same parent as the other URLs in this branch: the if tag passed in by _jspx_meth_s_if_0.
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      // Context-relative path; only the file name differs from the other URLs this helper family
      // produces.
      _jspx_th_s_url_1.setValue("/iReport/scripts/grid/grid-base-min.js");
      _jspx_th_s_url_1.setIncludeParams("none");
      // Writes nothing useful on start; the URL text reaches the writer when the tag ends.
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Pool return happens only on the normal path, after the SKIP_PAGE check.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      // Either leaves the handler pooled or has the instance manager release it, decided by the
      // flag set just above.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    // False lets the if body continue with the third script element.
    return false;
  }

  /**
   * Writes the third and last src value of the if branch, for
   * /iReport/scripts/searchui/component/component-min.js; after it the if body closes the element
   * and ends.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      // Parented to the if tag, matching its siblings in this branch.
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      // Last of the three paths; each of the three if-branch paths ends in -min.js.
      _jspx_th_s_url_2.setValue("/iReport/scripts/searchui/component/component-min.js");
      _jspx_th_s_url_2.setIncludeParams("none");
      // No body follows, so the start-tag result is not needed.
      _jspx_th_s_url_2.doStartTag();
      // True here stops the if body before the closing quote is written, and _jspService then
      // returns.
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Handler goes back to the shared URL pool for the else branch's helpers or the next
      // request.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      // Cleanup runs whether or not the URL was written.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Runs the s:else tag and, when its body is evaluated, writes twenty-five script elements whose
   * src values come from _jspx_meth_s_url_3 to _jspx_meth_s_url_27; it returns true only when one
   * of them or the tag's doEndTag reports SKIP_PAGE.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    // False until the handler is given back to the else pool, so the finally block can destroy it
    // on an abnormal exit.
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      // Null parent: the else tag is a sibling of the if tag at page level, not nested in it.
      _jspx_th_s_else_0.setParent(null);
      // Decides from the result the preceding s:if recorded; when that test was true this returns
      // SKIP_BODY and none of the twenty-five elements is written.
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Same buffering rule as the if helper: anything but EVAL_BODY_INCLUDE means the body goes
        // into a pushed BodyContent.
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          // All writes and nested URL helpers below now target the body content until it is
          // popped.
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }

        // Body runs once unless doAfterBody asks for another pass.
        do {
          // Script elements without async or defer run in document order, so this sequence from
          // ConditionMgr.js to SelectShow.js is the order in which the files execute.
          out.write("\n\t<script type=\"text/javascript\" src=\"");
          // Each URL helper gets the else tag as parent and returns true only on SKIP_PAGE, which
          // ends the body and the page.
          if (_jspx_meth_s_url_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          // The fifth element; from here to the end of the list the paths lie under
          // searchui/component or grid, as fixed in each helper.
          if (_jspx_meth_s_url_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          // Stopping here would leave the src quote open, since the closing write for this element
          // would never run.
          if (_jspx_meth_s_url_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_17((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_18((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          // Writing continues in the same buffered body; nothing reaches the page writer until the
          // body is popped and the tag ends.
          if (_jspx_meth_s_url_19((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_20((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_21((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_22((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_23((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_24((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          // Any of these helpers failing with an exception skips the rest of the body and goes
          // through the finally block below.
          if (_jspx_meth_s_url_25((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_26((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\"></script>\n\t<script type=\"text/javascript\" src=\"");
          if (_jspx_meth_s_url_27((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          // Closes the twenty-fifth element; the if branch's list, by contrast, stops after three.
          out.write("\"></script>\n");
          // Gives the tag the option of running the whole list again; any result but
          // EVAL_BODY_AGAIN ends the loop.
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only if a body was pushed, restoring the page writer for the rest of _jspService.
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE result makes _jspService return after the else block and skips the pool
      // return.
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Normal completion only: the handler goes back to the else pool.
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      // Every exit path ends here, handing the handler to the instance manager unless it was
      // pooled.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    // False lets _jspService write its trailing blank lines.
    return false;
  }

  /**
   * Writes the first src of the else branch, for /iReport/scripts/searchui/ConditionMgr.js, the
   * same base name as the if branch's first path but without -min.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      // Parent is the else tag passed down from _jspx_meth_s_else_0.
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_url_3.setValue("/iReport/scripts/searchui/ConditionMgr.js");
      // No request parameters are carried into this URL.
      _jspx_th_s_url_3.setIncludeParams("none");
      _jspx_th_s_url_3.doStartTag();
      // True stops the else body before any other script element is written.
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Second else-branch src, /iReport/scripts/grid/grid-base.js, the counterpart of the if branch's
   * grid-base-min.js.
   */
  private boolean _jspx_meth_s_url_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Only path under grid in this branch; every other else path is under searchui.
      _jspx_th_s_url_4.setValue("/iReport/scripts/grid/grid-base.js");
      _jspx_th_s_url_4.setIncludeParams("none");
      _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Reused only when doEndTag returned normally.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Third else-branch src, the CheckboxGroup.js file under searchui/component.
   */
  private boolean _jspx_meth_s_url_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_5_reused = false;
    try {
      _jspx_th_s_url_5.setPageContext(_jspx_page_context);
      _jspx_th_s_url_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Context-relative, so the context path is prepended by Struts when the URL is built.
      _jspx_th_s_url_5.setValue("/iReport/scripts/searchui/component/CheckboxGroup.js");
      _jspx_th_s_url_5.setIncludeParams("none");
      _jspx_th_s_url_5.doStartTag();
      if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        // Propagates SKIP_PAGE up through the else helper to _jspService.
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_5);
      _jspx_th_s_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
    }
    return false;
  }

  /**
   * Fourth else-branch src, for Combobox.js.
   */
  private boolean _jspx_meth_s_url_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_6 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_6_reused = false;
    try {
      _jspx_th_s_url_6.setPageContext(_jspx_page_context);
      _jspx_th_s_url_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_url_6.setValue("/iReport/scripts/searchui/component/Combobox.js");
      _jspx_th_s_url_6.setIncludeParams("none");
      // The URL tag has no body, so its start result is ignored.
      _jspx_th_s_url_6.doStartTag();
      if (_jspx_th_s_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_6);
      _jspx_th_s_url_6_reused = true;
    } finally {
      // Cleanup of the borrowed URL handler regardless of outcome.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_6, _jsp_getInstanceManager(), _jspx_th_s_url_6_reused);
    }
    return false;
  }

  /**
   * Fifth else-branch src, for ComboDate.js.
   */
  private boolean _jspx_meth_s_url_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_7 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_7_reused = false;
    try {
      _jspx_th_s_url_7.setPageContext(_jspx_page_context);
      _jspx_th_s_url_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element five of twenty-five in the else list.
      _jspx_th_s_url_7.setValue("/iReport/scripts/searchui/component/ComboDate.js");
      _jspx_th_s_url_7.setIncludeParams("none");
      _jspx_th_s_url_7.doStartTag();
      if (_jspx_th_s_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Goes back to the pool shared by all twenty-eight URL helpers.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_7);
      _jspx_th_s_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_7, _jsp_getInstanceManager(), _jspx_th_s_url_7_reused);
    }
    return false;
  }

  /**
   * Sixth else-branch src, for DateRange.js.
   */
  private boolean _jspx_meth_s_url_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_8 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_8_reused = false;
    try {
      _jspx_th_s_url_8.setPageContext(_jspx_page_context);
      _jspx_th_s_url_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_url_8.setValue("/iReport/scripts/searchui/component/DateRange.js");
      // Query parameters of the current request are left out.
      _jspx_th_s_url_8.setIncludeParams("none");
      _jspx_th_s_url_8.doStartTag();
      if (_jspx_th_s_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_8);
      _jspx_th_s_url_8_reused = true;
    } finally {
      // Runs even when the method returned true above.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_8, _jsp_getInstanceManager(), _jspx_th_s_url_8_reused);
    }
    return false;
  }

  /**
   * Seventh else-branch src, for Hidden.js.
   */
  private boolean _jspx_meth_s_url_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_9 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_9_reused = false;
    try {
      _jspx_th_s_url_9.setPageContext(_jspx_page_context);
      _jspx_th_s_url_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Path fixed here; changing the list means changing both this value and the call in the else
      // body.
      _jspx_th_s_url_9.setValue("/iReport/scripts/searchui/component/Hidden.js");
      _jspx_th_s_url_9.setIncludeParams("none");
      _jspx_th_s_url_9.doStartTag();
      // On SKIP_PAGE the pool return below is skipped and the handler is released as not reused.
      if (_jspx_th_s_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_9);
      _jspx_th_s_url_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_9, _jsp_getInstanceManager(), _jspx_th_s_url_9_reused);
    }
    return false;
  }

  /**
   * Eighth else-branch src, for IPAddress.js.
   */
  private boolean _jspx_meth_s_url_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_10 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_10_reused = false;
    try {
      _jspx_th_s_url_10.setPageContext(_jspx_page_context);
      _jspx_th_s_url_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Context-relative path under searchui/component.
      _jspx_th_s_url_10.setValue("/iReport/scripts/searchui/component/IPAddress.js");
      _jspx_th_s_url_10.setIncludeParams("none");
      _jspx_th_s_url_10.doStartTag();
      if (_jspx_th_s_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Set back into the shared pool, then flagged so finally does not destroy it.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_10);
      _jspx_th_s_url_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_10, _jsp_getInstanceManager(), _jspx_th_s_url_10_reused);
    }
    return false;
  }

  /**
   * Ninth else-branch src, for IPAddressLego.js.
   */
  private boolean _jspx_meth_s_url_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_11 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_11_reused = false;
    try {
      _jspx_th_s_url_11.setPageContext(_jspx_page_context);
      _jspx_th_s_url_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element nine; written right after the IPAddress.js element.
      _jspx_th_s_url_11.setValue("/iReport/scripts/searchui/component/IPAddressLego.js");
      _jspx_th_s_url_11.setIncludeParams("none");
      _jspx_th_s_url_11.doStartTag();
      if (_jspx_th_s_url_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_11);
      _jspx_th_s_url_11_reused = true;
    } finally {
      // Handler is released, or left pooled, after every call.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_11, _jsp_getInstanceManager(), _jspx_th_s_url_11_reused);
    }
    return false;
  }

  /**
   * Tenth else-branch src, for IPv6AddressLego.js.
   */
  private boolean _jspx_meth_s_url_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_12 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_12_reused = false;
    try {
      _jspx_th_s_url_12.setPageContext(_jspx_page_context);
      _jspx_th_s_url_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element ten of the else list.
      _jspx_th_s_url_12.setValue("/iReport/scripts/searchui/component/IPv6AddressLego.js");
      _jspx_th_s_url_12.setIncludeParams("none");
      _jspx_th_s_url_12.doStartTag();
      // True here ends the whole page after the open src quote.
      if (_jspx_th_s_url_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_12);
      _jspx_th_s_url_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_12, _jsp_getInstanceManager(), _jspx_th_s_url_12_reused);
    }
    return false;
  }

  /**
   * Eleventh else-branch src, for IPAddressMask.js.
   */
  private boolean _jspx_meth_s_url_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_13 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_13_reused = false;
    try {
      _jspx_th_s_url_13.setPageContext(_jspx_page_context);
      _jspx_th_s_url_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element eleven, the last of the IP address group of paths in this list.
      _jspx_th_s_url_13.setValue("/iReport/scripts/searchui/component/IPAddressMask.js");
      _jspx_th_s_url_13.setIncludeParams("none");
      _jspx_th_s_url_13.doStartTag();
      if (_jspx_th_s_url_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Only reached on a normal end of the tag.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_13);
      _jspx_th_s_url_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_13, _jsp_getInstanceManager(), _jspx_th_s_url_13_reused);
    }
    return false;
  }

  /**
   * Twelfth else-branch src, for NatureDate.js.
   */
  private boolean _jspx_meth_s_url_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_14 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_14_reused = false;
    try {
      _jspx_th_s_url_14.setPageContext(_jspx_page_context);
      _jspx_th_s_url_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element twelve of the else list.
      _jspx_th_s_url_14.setValue("/iReport/scripts/searchui/component/NatureDate.js");
      _jspx_th_s_url_14.setIncludeParams("none");
      _jspx_th_s_url_14.doStartTag();
      if (_jspx_th_s_url_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_14);
      _jspx_th_s_url_14_reused = true;
    } finally {
      // Releases or keeps the handler based on the reused flag.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_14, _jsp_getInstanceManager(), _jspx_th_s_url_14_reused);
    }
    return false;
  }

  /**
   * Thirteenth else-branch src, for RadioGroup.js.
   */
  private boolean _jspx_meth_s_url_15(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_15 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_15_reused = false;
    try {
      _jspx_th_s_url_15.setPageContext(_jspx_page_context);
      _jspx_th_s_url_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element thirteen of the else list.
      _jspx_th_s_url_15.setValue("/iReport/scripts/searchui/component/RadioGroup.js");
      _jspx_th_s_url_15.setIncludeParams("none");
      _jspx_th_s_url_15.doStartTag();
      if (_jspx_th_s_url_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Normal path: handler back to the shared URL pool.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_15);
      _jspx_th_s_url_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_15, _jsp_getInstanceManager(), _jspx_th_s_url_15_reused);
    }
    return false;
  }

  /**
   * Fourteenth else-branch src, for Select.js.
   */
  private boolean _jspx_meth_s_url_16(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_16 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_16_reused = false;
    try {
      _jspx_th_s_url_16.setPageContext(_jspx_page_context);
      _jspx_th_s_url_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element fourteen; SelectList.js and SelectShow.js come later in the list.
      _jspx_th_s_url_16.setValue("/iReport/scripts/searchui/component/Select.js");
      _jspx_th_s_url_16.setIncludeParams("none");
      _jspx_th_s_url_16.doStartTag();
      // SKIP_PAGE exits before the pool return.
      if (_jspx_th_s_url_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_16);
      _jspx_th_s_url_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_16, _jsp_getInstanceManager(), _jspx_th_s_url_16_reused);
    }
    return false;
  }

  /**
   * Fifteenth else-branch src, for SimpleDate.js.
   */
  private boolean _jspx_meth_s_url_17(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_17 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_17_reused = false;
    try {
      _jspx_th_s_url_17.setPageContext(_jspx_page_context);
      _jspx_th_s_url_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element fifteen of the else list.
      _jspx_th_s_url_17.setValue("/iReport/scripts/searchui/component/SimpleDate.js");
      _jspx_th_s_url_17.setIncludeParams("none");
      _jspx_th_s_url_17.doStartTag();
      if (_jspx_th_s_url_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_17);
      _jspx_th_s_url_17_reused = true;
    } finally {
      // Cleanup on every exit from the try block.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_17, _jsp_getInstanceManager(), _jspx_th_s_url_17_reused);
    }
    return false;
  }

  /**
   * Sixteenth else-branch src, for TextArea.js.
   */
  private boolean _jspx_meth_s_url_18(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_18 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_18_reused = false;
    try {
      _jspx_th_s_url_18.setPageContext(_jspx_page_context);
      _jspx_th_s_url_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element sixteen of the else list.
      _jspx_th_s_url_18.setValue("/iReport/scripts/searchui/component/TextArea.js");
      _jspx_th_s_url_18.setIncludeParams("none");
      _jspx_th_s_url_18.doStartTag();
      if (_jspx_th_s_url_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Pool return only after a normal end.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_18);
      _jspx_th_s_url_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_18, _jsp_getInstanceManager(), _jspx_th_s_url_18_reused);
    }
    return false;
  }

  /**
   * Seventeenth else-branch src, for TextField.js.
   */
  private boolean _jspx_meth_s_url_19(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_19 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_19_reused = false;
    try {
      _jspx_th_s_url_19.setPageContext(_jspx_page_context);
      _jspx_th_s_url_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element seventeen of the else list.
      _jspx_th_s_url_19.setValue("/iReport/scripts/searchui/component/TextField.js");
      _jspx_th_s_url_19.setIncludeParams("none");
      _jspx_th_s_url_19.doStartTag();
      if (_jspx_th_s_url_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_19);
      _jspx_th_s_url_19_reused = true;
    } finally {
      // Releases the handler unless it was returned to the pool above.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_19, _jsp_getInstanceManager(), _jspx_th_s_url_19_reused);
    }
    return false;
  }

  /**
   * Eighteenth else-branch src, for Tree.js.
   */
  private boolean _jspx_meth_s_url_20(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_20 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_20_reused = false;
    try {
      _jspx_th_s_url_20.setPageContext(_jspx_page_context);
      _jspx_th_s_url_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element eighteen; WinTree.js follows five elements later.
      _jspx_th_s_url_20.setValue("/iReport/scripts/searchui/component/Tree.js");
      _jspx_th_s_url_20.setIncludeParams("none");
      _jspx_th_s_url_20.doStartTag();
      // True cuts the else body short and stops the page.
      if (_jspx_th_s_url_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_20);
      _jspx_th_s_url_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_20, _jsp_getInstanceManager(), _jspx_th_s_url_20_reused);
    }
    return false;
  }

  /**
   * Nineteenth else-branch src, for Trigger.js.
   */
  private boolean _jspx_meth_s_url_21(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_21 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_21_reused = false;
    try {
      _jspx_th_s_url_21.setPageContext(_jspx_page_context);
      _jspx_th_s_url_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element nineteen of the else list.
      _jspx_th_s_url_21.setValue("/iReport/scripts/searchui/component/Trigger.js");
      _jspx_th_s_url_21.setIncludeParams("none");
      _jspx_th_s_url_21.doStartTag();
      if (_jspx_th_s_url_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Back into the shared pool for the next URL helper.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_21);
      _jspx_th_s_url_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_21, _jsp_getInstanceManager(), _jspx_th_s_url_21_reused);
    }
    return false;
  }

  /**
   * Twentieth else-branch src, for WinGrid.js.
   */
  private boolean _jspx_meth_s_url_22(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_22 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_22_reused = false;
    try {
      _jspx_th_s_url_22.setPageContext(_jspx_page_context);
      _jspx_th_s_url_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element twenty of the else list.
      _jspx_th_s_url_22.setValue("/iReport/scripts/searchui/component/WinGrid.js");
      _jspx_th_s_url_22.setIncludeParams("none");
      _jspx_th_s_url_22.doStartTag();
      if (_jspx_th_s_url_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_22);
      _jspx_th_s_url_22_reused = true;
    } finally {
      // Handler released or kept according to the flag.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_22, _jsp_getInstanceManager(), _jspx_th_s_url_22_reused);
    }
    return false;
  }

  /**
   * Twenty-first else-branch src, for WinTree.js.
   */
  private boolean _jspx_meth_s_url_23(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_23 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_23_reused = false;
    try {
      _jspx_th_s_url_23.setPageContext(_jspx_page_context);
      _jspx_th_s_url_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element twenty-one of the else list.
      _jspx_th_s_url_23.setValue("/iReport/scripts/searchui/component/WinTree.js");
      _jspx_th_s_url_23.setIncludeParams("none");
      _jspx_th_s_url_23.doStartTag();
      if (_jspx_th_s_url_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Normal path only.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_23);
      _jspx_th_s_url_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_23, _jsp_getInstanceManager(), _jspx_th_s_url_23_reused);
    }
    return false;
  }

  /**
   * Twenty-second else-branch src, for ComboButton.js.
   */
  private boolean _jspx_meth_s_url_24(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_24 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_24_reused = false;
    try {
      _jspx_th_s_url_24.setPageContext(_jspx_page_context);
      _jspx_th_s_url_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element twenty-two of the else list.
      _jspx_th_s_url_24.setValue("/iReport/scripts/searchui/component/ComboButton.js");
      _jspx_th_s_url_24.setIncludeParams("none");
      _jspx_th_s_url_24.doStartTag();
      if (_jspx_th_s_url_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_24);
      _jspx_th_s_url_24_reused = true;
    } finally {
      // Always runs, returning or destroying the handler.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_24, _jsp_getInstanceManager(), _jspx_th_s_url_24_reused);
    }
    return false;
  }

  /**
   * Twenty-third else-branch src, for SelectList.js.
   */
  private boolean _jspx_meth_s_url_25(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_25 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_25_reused = false;
    try {
      _jspx_th_s_url_25.setPageContext(_jspx_page_context);
      _jspx_th_s_url_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element twenty-three of the else list.
      _jspx_th_s_url_25.setValue("/iReport/scripts/searchui/component/SelectList.js");
      _jspx_th_s_url_25.setIncludeParams("none");
      _jspx_th_s_url_25.doStartTag();
      // SKIP_PAGE here stops the page before the last two elements.
      if (_jspx_th_s_url_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_25);
      _jspx_th_s_url_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_25, _jsp_getInstanceManager(), _jspx_th_s_url_25_reused);
    }
    return false;
  }

  /**
   * Twenty-fourth else-branch src, for TimeCombina.js.
   */
  private boolean _jspx_meth_s_url_26(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_26 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_26_reused = false;
    try {
      _jspx_th_s_url_26.setPageContext(_jspx_page_context);
      _jspx_th_s_url_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element twenty-four of the else list.
      _jspx_th_s_url_26.setValue("/iReport/scripts/searchui/component/TimeCombina.js");
      _jspx_th_s_url_26.setIncludeParams("none");
      _jspx_th_s_url_26.doStartTag();
      if (_jspx_th_s_url_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Handler returned to the shared pool.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_26);
      _jspx_th_s_url_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_26, _jsp_getInstanceManager(), _jspx_th_s_url_26_reused);
    }
    return false;
  }

  /**
   * Last else-branch src, for SelectShow.js; after it the else body writes the final closing tag
   * and checks doAfterBody.
   */
  private boolean _jspx_meth_s_url_27(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_27 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_27_reused = false;
    try {
      _jspx_th_s_url_27.setPageContext(_jspx_page_context);
      _jspx_th_s_url_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // Element twenty-five, the last script the else branch loads.
      _jspx_th_s_url_27.setValue("/iReport/scripts/searchui/component/SelectShow.js");
      _jspx_th_s_url_27.setIncludeParams("none");
      _jspx_th_s_url_27.doStartTag();
      // True here skips the closing of this element and the rest of the page.
      if (_jspx_th_s_url_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Returned for reuse by the next request's URL helpers.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_27);
      _jspx_th_s_url_27_reused = true;
    } finally {
      // Final cleanup for the last URL handler of the else branch.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_27, _jsp_getInstanceManager(), _jspx_th_s_url_27_reused);
    }
    // False lets the else body close the element and finish normally.
    return false;
  }
}
