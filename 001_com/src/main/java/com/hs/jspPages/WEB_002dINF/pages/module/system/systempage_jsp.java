/*
 * Renders one HTML page: a head built by a LegoHead tag, five script and stylesheet references
 * whose addresses come from Struts URL tags, and an inline script that defines myTitle and a
 * six-entry portalArray of title and url pairs from Struts text and URL tags, then an empty body.
 * _jspService writes the fixed markup in order and calls one private method per tag where its
 * output belongs. Each method borrows a handler from one of three pools, which _jspInit creates
 * and _jspDestroy releases, and returns true only to stop the page.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.system;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

@SuppressWarnings( { })
public final class systempage_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  // One factory shared by all instances; _jspService uses it to obtain and release the page
  // context for each request, and _jsp_getExpressionFactory uses it to reach the application's JSP
  // context.
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  // Nothing in this class assigns this field, so getDependants returns null.
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  // Both lazily built fields are volatile because the getters below use double-checked locking;
  // without volatile a thread could see the reference before the object behind it is fully
  // published.
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  // Builds the expression factory on first call and caches it; the second null check inside the
  // lock stops two threads that both passed the first check from each creating one.
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig to be non-null, so this is only usable after the servlet has
          // been initialised.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  // Same double-checked pattern as the expression factory; every tag method calls this in its
  // finally block, so the first tag run in the first request triggers the lookup.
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

  // One pool per tag class and attribute combination: LegoHead with extend, s:url with value,
  // s:text with name. They are shared across all requests on this instance, and each tag method
  // takes a handler from its pool and returns it after use.
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fLegoHead_0026_005fextend_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody;

  // Must run before any request is served, since every tag method dereferences one of these pools
  // without a null check.
  public void _jspInit() {
    _005fjspx_005ftagPool_005fLegoHead_0026_005fextend_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  // Releases the handlers held by all three pools; after this no tag method can be used again on
  // this instance.
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fLegoHead_0026_005fextend_005fnobody.release();
    _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.release();
  }

  // Writes the page for one request, stopping early if any tag method reports SKIP_PAGE; all
  // failures are routed through the page context's exception handling rather than escaping
  // directly.
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Copies of the writer and page context declared outside the try, so the catch and finally
    // blocks can still reach them if setup fails partway.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and its writer are obtained, so the UTF-8 charset is in place
      // before any character is written.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, session required, an 8192-character buffer and auto-flush enabled:
      // output collects in the buffer and is flushed automatically whenever it fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was requested with session support, this returns the request's
      // session, creating one if needed.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n");
      out.write("<html>\n");
      out.write("\t<head>\n");
      out.write("\t\t");
      // Every tag call follows this shape: a true result means the tag returned SKIP_PAGE, so the
      // method returns without writing the rest of the markup; the finally block still releases
      // the page context.
      if (_jspx_meth_LegoHead_0(_jspx_page_context))
        return;
      out.write("\n\n");
      // The five resource tags run in the order sUrl_0 to sUrl_4, and each one's output lands
      // between the quotes of an src or href attribute, so this is the order in which the browser
      // meets the three scripts, the stylesheet and the final script.
      out.write("    <script type=\"text/javascript\" src=\"");
      if (_jspx_meth_sUrl_0(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("    <script type=\"text/javascript\" src=\"");
      if (_jspx_meth_sUrl_1(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("    <script type=\"text/javascript\" src=\"");
      if (_jspx_meth_sUrl_2(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("    <link rel=\"stylesheet\" type=\"text/css\" href=\"");
      if (_jspx_meth_sUrl_3(_jspx_page_context))
        return;
      out.write("\" ></link>\n");
      out.write("    <script type=\"text/javascript\" src=\"");
      if (_jspx_meth_sUrl_4(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\t\n");
      out.write("\t<script type=\"text/javascript\">\n");
      // Text written by sText_0 is placed directly between double quotes to form a JavaScript
      // string literal.
      out.write("\t\tvar myTitle = \"");
      if (_jspx_meth_sText_0(_jspx_page_context))
        return;
      out.write("\";\n");
      // Six object literals follow, each pairing a title from sText_1 to sText_6 with a url from
      // sUrl_5 to sUrl_10; the title goes in single quotes, and all six urls use the same value.
      out.write("\t\tvar portalArray=[{\n");
      out.write("\t\t\t\ttitle: '");
      if (_jspx_meth_sText_1(_jspx_page_context))
        return;
      out.write("',\n");
      out.write("\t\t\t\turl:'");
      if (_jspx_meth_sUrl_5(_jspx_page_context))
        return;
      out.write("'\n");
      out.write("\t\t\t},{\n");
      out.write("\t\t\t\ttitle: '");
      if (_jspx_meth_sText_2(_jspx_page_context))
        return;
      out.write("',\n");
      out.write("\t\t\t\turl:'");
      if (_jspx_meth_sUrl_6(_jspx_page_context))
        return;
      out.write("'\n");
      out.write("\t\t\t},{\n");
      out.write("\t\t\t\ttitle: '");
      if (_jspx_meth_sText_3(_jspx_page_context))
        return;
      out.write("',\n");
      out.write("\t\t\t\turl:'");
      if (_jspx_meth_sUrl_7(_jspx_page_context))
        return;
      out.write("'\n");
      out.write("\t\t\t},{\n");
      out.write("\t\t\t\ttitle: '");
      if (_jspx_meth_sText_4(_jspx_page_context))
        return;
      out.write("',\n");
      out.write("\t\t\t\turl:'");
      if (_jspx_meth_sUrl_8(_jspx_page_context))
        return;
      out.write("'\n");
      out.write("\t\t\t},{\n");
      out.write("\t\t\t\ttitle: '");
      if (_jspx_meth_sText_5(_jspx_page_context))
        return;
      out.write("',\n");
      out.write("\t\t\t\turl:'");
      if (_jspx_meth_sUrl_9(_jspx_page_context))
        return;
      out.write("'\n");
      out.write("\t\t\t},{\n");
      out.write("\t\t\t\ttitle: '");
      if (_jspx_meth_sText_6(_jspx_page_context))
        return;
      out.write("',\n");
      out.write("\t\t\t\turl:'");
      if (_jspx_meth_sUrl_10(_jspx_page_context))
        return;
      out.write("'\n");
      // Closes the last object and the array; the comma separators between entries are part of the
      // fixed text, so adding or removing an entry means editing both the markup and the tag
      // calls.
      out.write("\t\t\t}];\n");
      out.write("\t</script>\n");
      out.write("\t\n");
      out.write("</head>\n");
      // The body is written empty; all content on the page comes from the head section.
      out.write("\t<body>\n");
      out.write("\t\t\n");
      out.write("\t</body>\n");
      out.write("</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal way for a tag to abort a page, so it is swallowed here
      // without clearing output or reporting an error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means the writer is unbuffered and there is nothing to clear or
        // flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the headers and part of the body have already gone
            // out, so the buffer can only be flushed; otherwise the partial page is discarded so
            // the error handling starts from an empty buffer.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context forwards t to the container's error handling; if the failure came
        // before a page context existed, t is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context is
      // always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Runs the LegoHead tag with extend set to "all" and writes its output inside the head element.
  // The handler comes from the LegoHead pool; the method returns true only when doEndTag returns
  // SKIP_PAGE, otherwise false. Every tag method below follows this same sequence, differing only
  // in tag class, pool and attribute value.
  private boolean _jspx_meth_LegoHead_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  LegoHead
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_LegoHead_0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005fLegoHead_0026_005fextend_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler is handed back to the pool, so the finally block knows whether
    // it still owns the handler.
    boolean _jspx_Reused_LegoHead_0 = false;
    try {
      _jspx_th_LegoHead_0.setPageContext(_jspx_page_context);
      // A null parent marks the tag as top level, not nested inside another tag.
      _jspx_th_LegoHead_0.setParent(null);
      _jspx_th_LegoHead_0.setExtend("all");
      // The start result is not used because the tag has no body; all output happens across
      // doStartTag and doEndTag.
      int _jspx_eval_LegoHead_0 = _jspx_th_LegoHead_0.doStartTag();
      // On SKIP_PAGE the method returns before reuse, so the flag is still false when the finally
      // block runs.
      if (_jspx_th_LegoHead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Only reached after a normal end; returning the handler here lets a later request take it
      // from the pool.
      _005fjspx_005ftagPool_005fLegoHead_0026_005fextend_005fnobody.reuse(_jspx_th_LegoHead_0);
      _jspx_Reused_LegoHead_0 = true;
    } finally {
      // Called with the reuse flag: true means the pool already owns the handler; false, after an
      // exception or SKIP_PAGE, means releaseTag must dispose of it through the instance manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_LegoHead_0, _jsp_getInstanceManager(), _jspx_Reused_LegoHead_0);
    }
    return false;
  }

  // Writes the URL for /resources/libs/lego/Portal.js into the src of the first script element,
  // using a URLTag from the s:url pool.
  private boolean _jspx_meth_sUrl_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_0 = false;
    try {
      _jspx_th_sUrl_0.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_0.setParent(null);
      // The value is a path inside the web application; URLTag turns it into the address written
      // to the page.
      _jspx_th_sUrl_0.setValue("/resources/libs/lego/Portal.js");
      int _jspx_eval_sUrl_0 = _jspx_th_sUrl_0.doStartTag();
      // As with LegoHead, true tells _jspService to stop writing the page immediately.
      if (_jspx_th_sUrl_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_0);
      _jspx_Reused_sUrl_0 = true;
    } finally {
      // The same handler class serves all eleven s:url calls, so a handler left unreleased here
      // would affect later ones.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_0, _jsp_getInstanceManager(), _jspx_Reused_sUrl_0);
    }
    return false;
  }

  // Writes the URL for /resources/libs/lego/PortalColumn.js into the src of the second script
  // element, following the same pool sequence as sUrl_0.
  private boolean _jspx_meth_sUrl_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_1 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_1 = false;
    try {
      _jspx_th_sUrl_1.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_1.setParent(null);
      _jspx_th_sUrl_1.setValue("/resources/libs/lego/PortalColumn.js");
      int _jspx_eval_sUrl_1 = _jspx_th_sUrl_1.doStartTag();
      if (_jspx_th_sUrl_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_1);
      _jspx_Reused_sUrl_1 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_1, _jsp_getInstanceManager(), _jspx_Reused_sUrl_1);
    }
    return false;
  }

  // Writes the URL for /resources/libs/lego/Portlet.js into the src of the third script element,
  // following the same pool sequence as sUrl_0.
  private boolean _jspx_meth_sUrl_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_2 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_2 = false;
    try {
      _jspx_th_sUrl_2.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_2.setParent(null);
      _jspx_th_sUrl_2.setValue("/resources/libs/lego/Portlet.js");
      int _jspx_eval_sUrl_2 = _jspx_th_sUrl_2.doStartTag();
      if (_jspx_th_sUrl_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_2);
      _jspx_Reused_sUrl_2 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_2, _jsp_getInstanceManager(), _jspx_Reused_sUrl_2);
    }
    return false;
  }

  // Writes the URL for /resources/skins/default/styles/portal.css into the href of the link
  // element, the only stylesheet on the page.
  private boolean _jspx_meth_sUrl_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_3 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_3 = false;
    try {
      _jspx_th_sUrl_3.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_3.setParent(null);
      _jspx_th_sUrl_3.setValue("/resources/skins/default/styles/portal.css");
      int _jspx_eval_sUrl_3 = _jspx_th_sUrl_3.doStartTag();
      if (_jspx_th_sUrl_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_3);
      _jspx_Reused_sUrl_3 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_3, _jsp_getInstanceManager(), _jspx_Reused_sUrl_3);
    }
    return false;
  }

  // Writes the URL for /resources/libs/lego/moduleFirst.js into the src of the fifth and last
  // external script element.
  private boolean _jspx_meth_sUrl_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_4 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_4 = false;
    try {
      _jspx_th_sUrl_4.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_4.setParent(null);
      _jspx_th_sUrl_4.setValue("/resources/libs/lego/moduleFirst.js");
      int _jspx_eval_sUrl_4 = _jspx_th_sUrl_4.doStartTag();
      if (_jspx_th_sUrl_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_4);
      _jspx_Reused_sUrl_4 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_4, _jsp_getInstanceManager(), _jspx_Reused_sUrl_4);
    }
    return false;
  }

  // Writes the text that TextTag resolves for the name "List Portal"; the result becomes the value
  // of the myTitle variable in the inline script.
  private boolean _jspx_meth_sText_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_sText_0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_Reused_sText_0 = false;
    try {
      _jspx_th_sText_0.setPageContext(_jspx_page_context);
      _jspx_th_sText_0.setParent(null);
      // The name is passed as written, including the space; any change to it must match whatever
      // text source TextTag consults.
      _jspx_th_sText_0.setName("List Portal");
      int _jspx_eval_sText_0 = _jspx_th_sText_0.doStartTag();
      if (_jspx_th_sText_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.reuse(_jspx_th_sText_0);
      _jspx_Reused_sText_0 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sText_0, _jsp_getInstanceManager(), _jspx_Reused_sText_0);
    }
    return false;
  }

  // Writes the text resolved for the name "test1" as the title of the first portalArray entry,
  // using a TextTag from the s:text pool.
  private boolean _jspx_meth_sText_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_sText_1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_Reused_sText_1 = false;
    try {
      _jspx_th_sText_1.setPageContext(_jspx_page_context);
      _jspx_th_sText_1.setParent(null);
      _jspx_th_sText_1.setName("test1");
      int _jspx_eval_sText_1 = _jspx_th_sText_1.doStartTag();
      if (_jspx_th_sText_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.reuse(_jspx_th_sText_1);
      _jspx_Reused_sText_1 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sText_1, _jsp_getInstanceManager(), _jspx_Reused_sText_1);
    }
    return false;
  }

  // Writes the URL for /pages/firstpage.jsp as the url of the first portalArray entry.
  private boolean _jspx_meth_sUrl_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_5 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_5 = false;
    try {
      _jspx_th_sUrl_5.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_5.setParent(null);
      _jspx_th_sUrl_5.setValue("/pages/firstpage.jsp");
      int _jspx_eval_sUrl_5 = _jspx_th_sUrl_5.doStartTag();
      if (_jspx_th_sUrl_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_5);
      _jspx_Reused_sUrl_5 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_5, _jsp_getInstanceManager(), _jspx_Reused_sUrl_5);
    }
    return false;
  }

  // Writes the text resolved for the name "test2" as the title of the second portalArray entry.
  private boolean _jspx_meth_sText_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_sText_2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_Reused_sText_2 = false;
    try {
      _jspx_th_sText_2.setPageContext(_jspx_page_context);
      _jspx_th_sText_2.setParent(null);
      _jspx_th_sText_2.setName("test2");
      int _jspx_eval_sText_2 = _jspx_th_sText_2.doStartTag();
      if (_jspx_th_sText_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.reuse(_jspx_th_sText_2);
      _jspx_Reused_sText_2 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sText_2, _jsp_getInstanceManager(), _jspx_Reused_sText_2);
    }
    return false;
  }

  // Writes the URL for /pages/firstpage.jsp as the url of the second entry; it has the same value
  // as sUrl_5.
  private boolean _jspx_meth_sUrl_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_6 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_6 = false;
    try {
      _jspx_th_sUrl_6.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_6.setParent(null);
      _jspx_th_sUrl_6.setValue("/pages/firstpage.jsp");
      int _jspx_eval_sUrl_6 = _jspx_th_sUrl_6.doStartTag();
      if (_jspx_th_sUrl_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_6);
      _jspx_Reused_sUrl_6 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_6, _jsp_getInstanceManager(), _jspx_Reused_sUrl_6);
    }
    return false;
  }

  // Writes the text resolved for the name "test3" as the title of the third portalArray entry.
  private boolean _jspx_meth_sText_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_sText_3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_Reused_sText_3 = false;
    try {
      _jspx_th_sText_3.setPageContext(_jspx_page_context);
      _jspx_th_sText_3.setParent(null);
      _jspx_th_sText_3.setName("test3");
      int _jspx_eval_sText_3 = _jspx_th_sText_3.doStartTag();
      if (_jspx_th_sText_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.reuse(_jspx_th_sText_3);
      _jspx_Reused_sText_3 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sText_3, _jsp_getInstanceManager(), _jspx_Reused_sText_3);
    }
    return false;
  }

  // Writes the URL for /pages/firstpage.jsp as the url of the third entry.
  private boolean _jspx_meth_sUrl_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_7 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_7 = false;
    try {
      _jspx_th_sUrl_7.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_7.setParent(null);
      _jspx_th_sUrl_7.setValue("/pages/firstpage.jsp");
      int _jspx_eval_sUrl_7 = _jspx_th_sUrl_7.doStartTag();
      if (_jspx_th_sUrl_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_7);
      _jspx_Reused_sUrl_7 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_7, _jsp_getInstanceManager(), _jspx_Reused_sUrl_7);
    }
    return false;
  }

  // Writes the text resolved for the name "test4" as the title of the fourth portalArray entry.
  private boolean _jspx_meth_sText_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_sText_4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_Reused_sText_4 = false;
    try {
      _jspx_th_sText_4.setPageContext(_jspx_page_context);
      _jspx_th_sText_4.setParent(null);
      _jspx_th_sText_4.setName("test4");
      int _jspx_eval_sText_4 = _jspx_th_sText_4.doStartTag();
      if (_jspx_th_sText_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.reuse(_jspx_th_sText_4);
      _jspx_Reused_sText_4 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sText_4, _jsp_getInstanceManager(), _jspx_Reused_sText_4);
    }
    return false;
  }

  // Writes the URL for /pages/firstpage.jsp as the url of the fourth entry.
  private boolean _jspx_meth_sUrl_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_8 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_8 = false;
    try {
      _jspx_th_sUrl_8.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_8.setParent(null);
      _jspx_th_sUrl_8.setValue("/pages/firstpage.jsp");
      int _jspx_eval_sUrl_8 = _jspx_th_sUrl_8.doStartTag();
      if (_jspx_th_sUrl_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_8);
      _jspx_Reused_sUrl_8 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_8, _jsp_getInstanceManager(), _jspx_Reused_sUrl_8);
    }
    return false;
  }

  // Writes the text resolved for the name "test5" as the title of the fifth portalArray entry.
  private boolean _jspx_meth_sText_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_sText_5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_Reused_sText_5 = false;
    try {
      _jspx_th_sText_5.setPageContext(_jspx_page_context);
      _jspx_th_sText_5.setParent(null);
      _jspx_th_sText_5.setName("test5");
      int _jspx_eval_sText_5 = _jspx_th_sText_5.doStartTag();
      if (_jspx_th_sText_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.reuse(_jspx_th_sText_5);
      _jspx_Reused_sText_5 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sText_5, _jsp_getInstanceManager(), _jspx_Reused_sText_5);
    }
    return false;
  }

  // Writes the URL for /pages/firstpage.jsp as the url of the fifth entry.
  private boolean _jspx_meth_sUrl_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_9 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_9 = false;
    try {
      _jspx_th_sUrl_9.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_9.setParent(null);
      _jspx_th_sUrl_9.setValue("/pages/firstpage.jsp");
      int _jspx_eval_sUrl_9 = _jspx_th_sUrl_9.doStartTag();
      if (_jspx_th_sUrl_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_9);
      _jspx_Reused_sUrl_9 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_9, _jsp_getInstanceManager(), _jspx_Reused_sUrl_9);
    }
    return false;
  }

  // Writes the text resolved for the name "test6" as the title of the sixth and last portalArray
  // entry.
  private boolean _jspx_meth_sText_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_sText_6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_Reused_sText_6 = false;
    try {
      _jspx_th_sText_6.setPageContext(_jspx_page_context);
      _jspx_th_sText_6.setParent(null);
      _jspx_th_sText_6.setName("test6");
      int _jspx_eval_sText_6 = _jspx_th_sText_6.doStartTag();
      if (_jspx_th_sText_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsText_0026_005fname_005fnobody.reuse(_jspx_th_sText_6);
      _jspx_Reused_sText_6 = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sText_6, _jsp_getInstanceManager(), _jspx_Reused_sText_6);
    }
    return false;
  }

  // Writes the URL for /pages/firstpage.jsp as the url of the sixth entry, the last tag call
  // before _jspService closes the array and the page.
  private boolean _jspx_meth_sUrl_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_sUrl_10 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_Reused_sUrl_10 = false;
    try {
      _jspx_th_sUrl_10.setPageContext(_jspx_page_context);
      _jspx_th_sUrl_10.setParent(null);
      _jspx_th_sUrl_10.setValue("/pages/firstpage.jsp");
      int _jspx_eval_sUrl_10 = _jspx_th_sUrl_10.doStartTag();
      if (_jspx_th_sUrl_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fsUrl_0026_005fvalue_005fnobody.reuse(_jspx_th_sUrl_10);
      _jspx_Reused_sUrl_10 = true;
    } finally {
      // After this last release every handler borrowed during the request has either gone back to
      // its pool or been disposed of.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sUrl_10, _jsp_getInstanceManager(), _jspx_Reused_sUrl_10);
    }
    return false;
  }
}
