/*
 * Renders an HTML page that embeds a Flash panel and passes it three request attributes through
 * inline JavaScript functions. _jspService reads frontXml, backXml and errMessage from the request
 * and writes them into script string literals. It then calls three helper methods that each run
 * one pooled tag: a lego:head tag, and two s:url tags that resolve the same .swf path for the
 * object and embed elements. The tag pools are created in _jspInit and released in _jspDestroy, so
 * the page must be initialised before it serves requests. Rendering stops at once if any helper
 * returns true.
 */
package com.hs.jspPages.WEB_002dINF.pages.secne.panel;

import javax.servlet.ServletException;

public final class LegoPanel_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by every instance; it supplies the page context for each request and the application
   * context used to build the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Files this page depends on, keyed by path with a stored long value; filled once in the static
   * block and returned as is by getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Pool of lego:head tag handlers; null until _jspInit runs, and released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  /**
   * Pool shared by both s:url tags, since they set the same attributes (value and includeParams).
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;

  /**
   * Volatile so that the double-checked locking in the two getters below hands a fully built
   * object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  static {
    // Capacity 1 matches the single entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Built lazily on first call; the second null check inside the lock stops two threads that both
   * saw null from creating it twice.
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

  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
  }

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
      response.setContentType("text/html; charset=UTF-8");
      // Buffers output at 8192 characters with auto-flush and joins the session; the page context
      // must be released in finally whatever happens.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");

	// All three attributes must be set before this page runs; a missing one makes toString throw
	// NullPointerException, which the catch block passes to the page error handling.
	String frontXml = request.getAttribute("frontXml").toString();
	String backXml = request.getAttribute("backXml").toString();
	String errMessage = request.getAttribute("errMessage").toString();

      out.write("\n\t\t<title>LegoDevPannel</title>\n\t\t");
      // A true result means the tag asked to skip the rest of the page, so nothing after it is
      // written.
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\t\tfunction showPage()\n\t\t\t{\n\t\t\t\tvar errMessage = \"");
      // Printed as is between double quotes; showPage alerts and returns for FlexError and
      // FrameError, shows a generic alert for any other non-empty value, and does nothing for an
      // empty one.
      out.print(errMessage);
      out.write("\";\n\t\t\t\tif (errMessage === 'FlexError')\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.alert(\"提示\", \"Flex文件格式错误\");\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\telse if (errMessage === 'FrameError')\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.alert(\"提示\", \"Frame未找到\");\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\telse if (errMessage !== '')\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.alert(\"提示\", \"未定义错误，请查看系统日志\");\n\t\t\t\t}\n\t\t\t}\n\t\t\tfunction getLocalLang()\n\t\t\t{\n\t\t\t\treturn \"zh_CN\";\n\t\t\t}\n\t\t\tfunction getFrontPannelData()\n\t\t\t{ \n\t\t\t\tvar data = \"");
      // frontXml and backXml are exposed to scripts only through the getFrontPannelData and
      // getBackPannelData functions.
      out.print(frontXml);
      out.write("\";         \n\t\t\t\treturn data;\n\t\t\t} \n\t\t\tfunction getBackPannelData()\n\t\t\t{\t           \n\t\t\t\tvar data = \"");
      out.print(backXml);
      out.write("\";\n\t\t\t\treturn data;   \n\t\t\t}\n\t\t\tfunction test()\n\t\t\t{\n\t\t\t\tvar form = document.getElementById(\"testFrm\");\n\t\t\t\tform.action = WEB_ROOT_ABS_PATH + \"/topo/getTopView.do\"\n\t\t\t\tform.submit();\n\t\t\t}\n\t\t</script>\n\t</head>\n\t<body>\n\t\t<object classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\"\n\t\t\twidth=\"100%\" height=\"100%\" id=\"LegoDevPannel\">\n\t\t\t<param name=\"wmode\" value=\"transparent\" />\n\t\t\t<param name=\"movie\"\n\t\t\t\tvalue=\"");
      // Both the object movie param and the embed src need the URL, so the same path is resolved
      // twice by two separate tag runs.
      if (_jspx_meth_s_005furl_005f0(_jspx_page_context))
        return;
      out.write("\" />\n\t\t\t<param name=\"allowFullScreen\" value=\"true\" />\n\t\t\t<embed\n\t\t\t\tsrc=\"");
      if (_jspx_meth_s_005furl_005f1(_jspx_page_context))
        return;
      out.write("\"\n\t\t\t\twidth=\"100%\" height=\"100%\" allowFullScreen=\"true\" wmode=\"transparent\" />\n\t\t</object>\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException only ends the page early, so it is swallowed without clearing output or
      // reporting an error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If part of the response has already gone out it can't be taken back, so the rest is
        // flushed; otherwise the buffer is cleared so the error output starts empty. An
        // IOException here is ignored so that the original error is still reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With no page context (getPageContext failed), the error is wrapped in a ServletException
        // instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on success, early return and error alike, and returns the page context to the
      // factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs one pooled handler through setPageContext, doStartTag and doEndTag, and returns true only
   * when doEndTag gives SKIP_PAGE. The handler goes back to the pool only after a normal end. The
   * reused flag tells releaseTag in finally whether it must still release the handler, as after an
   * exception or a SKIP_PAGE return.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try {
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
      // A top-level tag, so there is no enclosing parent tag.
      _jspx_th_lego_005fhead_005f0.setParent(null);
      int _jspx_eval_lego_005fhead_005f0 = _jspx_th_lego_005fhead_005f0.doStartTag();
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      _jspx_th_lego_005fhead_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }

  /**
   * Same pooled-tag steps as the head helper, for s:url with value set to the .swf path and
   * includeParams none, which keeps the current request parameters out of the built URL.
   */
  private boolean _jspx_meth_s_005furl_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f0_reused = false;
    try {
      _jspx_th_s_005furl_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f0.setParent(null);
      _jspx_th_s_005furl_005f0.setValue("/secne/panel/LegoDevPannel.swf");
      _jspx_th_s_005furl_005f0.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f0 = _jspx_th_s_005furl_005f0.doStartTag();
      if (_jspx_th_s_005furl_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f0);
      _jspx_th_s_005furl_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f0_reused);
    }
    return false;
  }

  /**
   * Same as the previous s:url helper but with its own handler taken from the shared pool; its
   * output becomes the embed src.
   */
  private boolean _jspx_meth_s_005furl_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f1 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f1_reused = false;
    try {
      _jspx_th_s_005furl_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f1.setParent(null);
      _jspx_th_s_005furl_005f1.setValue("/secne/panel/LegoDevPannel.swf");
      _jspx_th_s_005furl_005f1.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f1 = _jspx_th_s_005furl_005f1.doStartTag();
      if (_jspx_th_s_005furl_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f1);
      _jspx_th_s_005furl_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f1, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f1_reused);
    }
    return false;
  }
}
