/*
 * Renders a portal page for each request. The page holds a head with script and stylesheet links,
 * a block of JavaScript variables filled with localized messages and request values, a JavaScript
 * array that describes the page's panels, and a hidden input that records the refresh state.
 * _jspService writes the fixed markup in order and hands each dynamic spot to a private helper.
 * Each helper borrows a tag handler from a pool, runs it, and returns true when the handler asks
 * to end the page. _jspInit creates the pools, _jspDestroy releases them, and every helper works
 * on the page context that _jspService passes down.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.homepage;

import javax.servlet.ServletException;

/**
 * One instance serves every request, possibly at the same time, so all per-request state lives in
 * locals and the page context. The fields hold only the handler pools and two lazily built helpers
 * that are shared across requests.
 */
public final class mainPortal_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that supplies and reclaims the page context for each request and gives access
   * to the application-wide context that the expression factory comes from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool holds reusable handlers for one tag with one fixed set of attributes. A helper takes
   * a handler with get and hands it back with reuse only after the handler finishes normally.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  /**
   * Used only by _jspx_meth_s_text_2, the one text tag that sets a name but no escape flags, so it
   * cannot share handlers with the text tags that do.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  /**
   * Shared by the other seven text tags, which all set name, escapeHtml and escapeXml.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_iterator_value_status;
  /**
   * Shared by the top-level refresh-state test and the comma test nested in the iterator. Each
   * call to get hands out its own handler, so the nested use does not disturb the outer one.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;

  /**
   * Both fields are volatile so the double-checked locking in the two getters below publishes a
   * fully built object to threads that skip the lock.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Built on first use. The outer null check avoids the lock on later calls, and the inner check
   * stops two threads that both saw null from building it twice.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Reaches the expression factory through the application-wide JSP context of this
          // servlet's ServletContext, so every request shares one factory.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Built on first use, like the expression factory. Every helper's finally block calls this
   * getter, so the first tag release of the first request creates it.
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
   * Must run before any request is served. Every helper calls get on these fields, and a pool that
   * is still null would throw a NullPointerException in the first helper.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_iterator_value_status = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Lets each pool release the handlers it still holds. After this runs, the pools must not serve
   * further requests.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.release();
    _jspx_tagPool_s_iterator_value_status.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_else.release();
  }

  /**
   * Writes the page top to bottom. Between fixed text chunks it calls one helper per dynamic spot,
   * in page order, so the order of the calls is the order of the output.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;

    try {
      // The content type and charset are set before the page context hands out its writer, so the
      // writer encodes with UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is required, output is buffered in 8192 characters, and the
      // buffer flushes itself when full.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                      null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was asked for a session, this gives the current session or one
      // newly created for the request.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps a second reference to the top-level writer so the catch block can still reach it
      // after an exception.
      _jspx_out = out;

      out.write("\n\n\n<html>\n\t<head>\n\t\t");
      // A true result means a tag's doEndTag returned SKIP_PAGE. The method returns at once and
      // leaves the rest of the page unwritten, and the finally block still releases the page
      // context. Every helper call below follows the same rule.
      if (_jspx_meth_lego_head_0(pageContext))
        return;
      // The six URL helpers fill the src or href attributes in this sequence. Browsers run the
      // script tags in the order written, so the sequence is also the load order.
      out.write("\n\t\t<script type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_0(pageContext))
        return;
      out.write("\"></script>\n    <script type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_1(pageContext))
        return;
      out.write("\"></script>\n    <script type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_2(pageContext))
        return;
      out.write("\"></script>\n    <link rel=\"stylesheet\" type=\"text/css\" href=\"");
      if (_jspx_meth_s_url_3(pageContext))
        return;
      out.write("\" ></link>\n    <link rel=\"stylesheet\" type=\"text/css\" href=\"");
      if (_jspx_meth_s_url_4(pageContext))
        return;
      out.write("\" ></link>\n    <script type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_5(pageContext))
        return;
      // The property value goes between single quotes, so the JavaScript variable always holds a
      // string.
      out.write("\"></script>\n\t\n\t<script type=\"text/javascript\">\n\tvar refreshButtonState = '");
      if (_jspx_meth_s_property_0(pageContext))
        return;
      // getBrowser tests Chrome before Safari because a Chrome user-agent string also contains
      // "Safari". Anything matched by none of the four tests is reported as "IE". For example, a
      // Firefox agent gives "FF".
      out.write("';\n\tfunction getBrowser() {\n\t    var userAgent = navigator.userAgent; // 取得浏览器的userAgent字符串\n\t    var isOpera = userAgent.indexOf(\"Opera\") > -1;\n\t    if (isOpera) {\n\t        return \"Opera\"\n\t    }\n\t    ; \n\t    if (userAgent.indexOf(\"Firefox\") > -1) {\n\t        return \"FF\";\n\t    } \n\t    if (userAgent.indexOf(\"Chrome\") > -1) {\n\t        return \"Chrome\";\n\t    }\n\t    if (userAgent.indexOf(\"Safari\") > -1) {\n\t        return \"Safari\";\n\t    } \n\t    return \"IE\";\n\t}\n\t\tvar saveLayoutText='");
      // Each localized message lands between single quotes and becomes a JavaScript string
      // literal.
      if (_jspx_meth_s_text_0(pageContext))
        return;
      out.write("';\n\t\tvar selectCompText='");
      if (_jspx_meth_s_text_1(pageContext))
        return;
      // The auto-refresh label is padded with non-breaking-space entities: four when getBrowser
      // returns "FF", seven for every other result. With a Chrome agent, for example, autoRefresh
      // is seven entities followed by the message text.
      out.write("';\n\t\tvar space = \"\";\n\t\tif(getBrowser() == \"FF\")\n\t\t{\n\t\t  space = \"&nbsp;&nbsp;&nbsp;&nbsp;\";\n\t\t}\n\t\telse\n\t\t{\n\t\t  space = \"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\";\n\t\t}\n\t\t\n\t\tvar autoRefresh= space + '");
      // Unlike its neighbours, this text tag sets no escape flags and so runs with the tag's
      // default escaping.
      if (_jspx_meth_s_text_2(pageContext))
        return;
      out.write("';\n\t\t\n\t\tvar hintTitle='");
      if (_jspx_meth_s_text_3(pageContext))
        return;
      out.write("';\n\t\tvar deleteMsg='");
      if (_jspx_meth_s_text_4(pageContext))
        return;
      out.write("';\n\t\tvar MSG_INFO = '");
      if (_jspx_meth_s_text_5(pageContext))
        return;
      out.write("';\n\t\tvar MSG_SUC = '");
      if (_jspx_meth_s_text_6(pageContext))
        return;
      out.write("';\n\t\tvar MSG_ONREFRESH = '");
      if (_jspx_meth_s_text_7(pageContext))
        return;
      // popListWin reads the hidden refreshButton input, which the if/else pair writes at the end
      // of the body, when the function is called rather than at load time. It passes that value as
      // the refreshButtonState query parameter and opens a 700 by 465 frame window titled with
      // selectCompText.
      out.write("';\n\n\t\tfunction popListWin()\n\t\t{\n\t\t\tvar refreshButtonState2 = document.getElementById(\"refreshButton\").value;\n\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/homepage/listHomePageConfig.do?refreshButtonState=\"+refreshButtonState2, \"listHomePageFrame\", \"title=\"+selectCompText+\",height=465, width=700\", false);\n\t\t}\n\t\t\n\t\tvar mainPortalArray=[");
      // The iterator writes comma-separated object literals between these brackets. When the list
      // yields no elements, the page gets mainPortalArray=[].
      if (_jspx_meth_s_iterator_0(pageContext))
        return;
      out.write("];\n\t</script>\n\t</head>\n\t<body>\n\t");
      // The if and the else must stay next to each other in this order, because the else tag
      // renders only when the preceding if did not. Exactly one hidden refreshButton input is
      // written.
      if (_jspx_meth_s_if_0(pageContext))
        return;
      // A newline and a tab written as single characters, the same whitespace that sits between
      // the two tags in the page.
      out.write('\n');
      out.write('\t');
      if (_jspx_meth_s_else_0(pageContext))
        return;
      out.write("\n\t\n\t</body>\n</html>");
    } catch (final Throwable t) {
      // SkipPageException means a tag chose to end the page, so it is not treated as an error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means the writer is unbuffered and there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, its headers have already been sent, so the rest of
            // the buffer is flushed. Otherwise the partial page is discarded so the error handling
            // can start from an empty buffer.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) { }
        // The page context stays null only if getPageContext itself failed. In that case the
        // throwable is wrapped in a ServletException.
        if (pageContext != null) pageContext.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the page context goes
      // back to the factory.
      _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Writes the output of the lego:head tag with extend set to "all". Like every helper here, it
   * returns true only when the tag's doEndTag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_lego_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler finishes normally. The finally block reads it to decide
    // whether the handler goes back to the pool or is discarded.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag that is not nested inside another tag on the page.
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.setExtend("all");
      // The page gives this tag no body, so the start result decides nothing and only doEndTag's
      // answer matters.
      final int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returns the handler to the pool for a later request. It is reached only when doEndTag did
      // not ask to skip the page.
      _jspx_tagPool_lego_head_extend.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // Runs after a normal finish, after a SKIP_PAGE return and after an exception. When the flag
      // is still false, the handler is released instead of being kept in the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      // A path that starts with a slash, which the Struts URL tag turns into the URL written into
      // the first script src.
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/Portal.js");
      final int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      // Same contract as every helper here: SKIP_PAGE from doEndTag becomes a true result, and the
      // pool gets the handler back only on the normal path.
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      // Second script in the load order, written right after the first URL.
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/libs/homepage/PortalColumn.js");
      final int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      // Third script, still ahead of the page-specific script loaded last.
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/libs/homepage/Portlet.js");
      final int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent(null);
      // Written into the first stylesheet href, between the third and the last script.
      _jspx_th_s_url_3.setValue("/vsm/atic/resource/skins/styles/portal.css");
      final int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent(null);
      // Second stylesheet. This path sits under a different top-level directory from the other
      // five.
      _jspx_th_s_url_4.setValue("/neglobal/resource/skins/styles/tbar.css");
      final int _jspx_eval_s_url_4 = _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_5(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_5_reused = false;
    try {
      _jspx_th_s_url_5.setPageContext(_jspx_page_context);
      _jspx_th_s_url_5.setParent(null);
      // Loaded last among the linked scripts, after the three scripts and two stylesheets above
      // it.
      _jspx_th_s_url_5.setValue("/vsm/atic/resource/libs/homepage/mainPortal.js");
      final int _jspx_eval_s_url_5 = _jspx_th_s_url_5.doStartTag();
      if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_5);
      _jspx_th_s_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // Looks up refreshButtonState on the Struts value stack and writes it into the JavaScript
      // string opened just before this call in _jspService.
      _jspx_th_s_property_0.setValue("refreshButtonState");
      final int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The name is a message key that Struts resolves to localized text. The text is written into
      // a single-quoted JavaScript string.
      _jspx_th_s_text_0.setName("atic.homepage.common.saveLayOut");
      // HTML escaping is turned off and XML escaping is turned on. All seven text tags that use
      // this pool carry this same pair of flags.
      _jspx_th_s_text_0.setEscapeHtml(false);
      _jspx_th_s_text_0.setEscapeXml(true);
      final int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      // Supplies selectCompText, which popListWin also uses as the title of the frame window it
      // opens.
      _jspx_th_s_text_1.setName("atic.homepage.common.customize");
      _jspx_th_s_text_1.setEscapeHtml(false);
      _jspx_th_s_text_1.setEscapeXml(true);
      final int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      // Its text follows the browser-dependent padding in the autoRefresh JavaScript variable.
      _jspx_th_s_text_2.setName("atic.homepage.common.autoRefresh");
      final int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      // Fills hintTitle, and deleteMsg is filled by the next helper.
      _jspx_th_s_text_3.setName("lego.err.info");
      _jspx_th_s_text_3.setEscapeHtml(false);
      _jspx_th_s_text_3.setEscapeXml(true);
      final int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      // Fills deleteMsg, written between hintTitle and MSG_INFO in the output.
      _jspx_th_s_text_4.setName("lego.custom.portal.confirmDel");
      _jspx_th_s_text_4.setEscapeHtml(false);
      _jspx_th_s_text_4.setEscapeXml(true);
      final int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_5(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      // Fills MSG_INFO in the script block.
      _jspx_th_s_text_5.setName("lego.lab.com.info");
      _jspx_th_s_text_5.setEscapeHtml(false);
      _jspx_th_s_text_5.setEscapeXml(true);
      final int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_6(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      // Fills MSG_SUC, the second-to-last message variable.
      _jspx_th_s_text_6.setName("lego.ver.custom.saveLayout");
      _jspx_th_s_text_6.setEscapeHtml(false);
      _jspx_th_s_text_6.setEscapeXml(true);
      final int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_7(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      // Fills MSG_ONREFRESH, the last message variable written before popListWin.
      _jspx_th_s_text_7.setName("atic.homepage.common.isOpenAutoRefresh");
      _jspx_th_s_text_7.setEscapeHtml(false);
      _jspx_th_s_text_7.setEscapeXml(true);
      final int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_escapeHtml_escapeXml_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes one object literal per element of listHomePagePortal. The fields are read from each
   * element in turn, and a comma goes before every element except the first. For two elements the
   * output reads {title: 'A', ...},{title: 'B', ...}.
   */
  private boolean _jspx_meth_s_iterator_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:iterator
    final org.apache.struts2.views.jsp.IteratorTag _jspx_th_s_iterator_0 = (org.apache.struts2.views.jsp.IteratorTag) _jspx_tagPool_s_iterator_value_status.get(org.apache.struts2.views.jsp.IteratorTag.class);
    boolean _jspx_th_s_iterator_0_reused = false;
    try {
      _jspx_th_s_iterator_0.setPageContext(_jspx_page_context);
      _jspx_th_s_iterator_0.setParent(null);
      // Resolved on the Struts value stack. While the body runs, the current element sits on top
      // of the stack, so the bare names in the nested property tags read that element's fields.
      _jspx_th_s_iterator_0.setValue("listHomePagePortal");
      // Exposes the iteration status as #st, which the nested comma test reads.
      _jspx_th_s_iterator_0.setStatus("st");
      final int _jspx_eval_s_iterator_0 = _jspx_th_s_iterator_0.doStartTag();
      // A SKIP_BODY result, for example when the list yields nothing, skips the loop and writes
      // nothing between the brackets.
      if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // When the tag asks for a buffered body, out is switched to a body buffer. The nested
          // helpers call getOut each time, so they write into the same buffer.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_iterator_0);
        }
        // One pass per element. The loop stops when doAfterBody no longer returns EVAL_BODY_AGAIN.
        do {
          // Each nested helper gets the iterator handler as its parent and the same page context.
          // A true result propagates the skip-page request up to _jspService.
          if (_jspx_meth_s_if_1(_jspx_th_s_iterator_0, _jspx_page_context))
            return true;
          out.write("{\n\t\t\t\ttitle: '");
          if (_jspx_meth_s_property_1(_jspx_th_s_iterator_0, _jspx_page_context))
            return true;
          // The title and flag values are written inside single quotes, so JavaScript receives
          // them as strings.
          out.write("',\n\t\t\t\tisAbnormalConditionMonitoring: '");
          if (_jspx_meth_s_property_2(_jspx_th_s_iterator_0, _jspx_page_context))
            return true;
          out.write("',\n\t\t\t\tportalId:'");
          if (_jspx_meth_s_property_3(_jspx_th_s_iterator_0, _jspx_page_context))
            return true;
          out.write("',\n\t\t\t\turl:'");
          if (_jspx_meth_s_property_4(_jspx_th_s_iterator_0, _jspx_page_context))
            return true;
          // x, y and collapsed are written without quotes, so JavaScript reads them as bare
          // literals.
          out.write("',\n\t\t\t\tx:");
          if (_jspx_meth_s_property_5(_jspx_th_s_iterator_0, _jspx_page_context))
            return true;
          out.write(",\n\t\t\t\ty:");
          if (_jspx_meth_s_property_6(_jspx_th_s_iterator_0, _jspx_page_context))
            return true;
          out.write(",\n\t\t\t\tcollapsed:");
          if (_jspx_meth_s_property_7(_jspx_th_s_iterator_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t}");
          // Advances the iterator and reports whether another element is left to render.
          int evalDoAfterBody = _jspx_th_s_iterator_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pairs with startBufferedBody. Without popBody, everything written after the loop would
        // go into the body buffer instead of the enclosing writer.
        if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // Handed back to the pool only after a normal end, like every other handler.
      if (_jspx_th_s_iterator_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_iterator_value_status.reuse(_jspx_th_s_iterator_0);
      _jspx_th_s_iterator_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_iterator_0, _jsp_getInstanceManager(), _jspx_th_s_iterator_0_reused);
    }
    return false;
  }

  /**
   * Writes a single comma when the current element is not the first. On the first pass nothing is
   * written, so the array never starts with a comma.
   */
  private boolean _jspx_meth_s_if_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    final org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      // The iterator is set as the parent so the tag sits inside the iteration whose status #st
      // describes.
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      // comma before every array entry except the first
      _jspx_th_s_if_1.setTest("!#st.first");
      final int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      // SKIP_BODY means the test failed, which is the first element, and no comma is written.
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        }
        do {
          // The whole body is this one character. doAfterBody normally ends the loop after one
          // pass.
          out.write(',');
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer if a buffered body was pushed above, so the object literal
        // that follows is not written into the if tag's buffer.
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Writes the current element's title into the title field of its object literal.
   */
  private boolean _jspx_meth_s_property_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      // Resolved against the element on top of the value stack, the one the enclosing iterator
      // pushed for this pass.
      _jspx_th_s_property_1.setValue("title");
      final int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      // Writes the element's isAbnormalConditionMonitoring value under a JavaScript key of the
      // same name.
      _jspx_th_s_property_2.setValue("isAbnormalConditionMonitoring");
      final int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      // The JavaScript key is portalId but the value comes from the element's id property.
      // Renaming either side breaks the link between them.
      _jspx_th_s_property_3.setValue("id");
      final int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      // The element's url goes into the url field as a quoted string.
      _jspx_th_s_property_4.setValue("url");
      final int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      // Horizontal position, written as a bare literal after the x: key.
      _jspx_th_s_property_5.setValue("x");
      final int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      // Vertical position, written the same way after the y: key.
      _jspx_th_s_property_6.setValue("y");
      final int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_7(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      // Last field of the object literal, written right before its closing brace.
      _jspx_th_s_property_7.setValue("collapsed");
      final int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Writes a hidden refreshButton input with value 1 when refreshButtonState equals 1. When it
   * does not, nothing is written here and the following else writes the input instead.
   */
  private boolean _jspx_meth_s_if_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    final org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent(null);
      // The test is evaluated against the value stack, the same place _jspx_meth_s_property_0
      // reads refreshButtonState from, so the hidden input and the JavaScript variable reflect the
      // same value.
      _jspx_th_s_if_0.setTest("refreshButtonState==1");
      final int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          // popListWin reads this value when it opens the list window.
          out.write("\n\t\t<input id=\"refreshButton\" type=\"hidden\" value=\"1\"/>\n\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer if the body was buffered, so the else tag's output and the
        // closing markup go to the page writer.
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden refreshButton input with value 0 when the if test just before it failed.
   * _jspService must call it right after _jspx_meth_s_if_0.
   */
  private boolean _jspx_meth_s_else_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    final org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      // The parent is null even though the tag depends on the if before it. The link is the if's
      // stored result, not tag nesting.
      _jspx_th_s_else_0.setParent(null);
      final int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      // SKIP_BODY here means the preceding if already wrote its input, so a second input with the
      // same id is not written.
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
        }
        do {
          // Same input id as the if branch, so popListWin finds one element whichever branch ran.
          out.write("\n\t\t<input id=\"refreshButton\" type=\"hidden\" value=\"0\"/>\n\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // A SKIP_PAGE here ends the page before the closing body and html tags are written.
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }
}
