/*
 * Renders the HTML dialog for entering a custom location: a name field, an optional description
 * and a required list of IP entries, plus confirm and cancel buttons inside a window. _jspService
 * writes the page text and hands each custom tag to a private helper, and the helpers for the
 * window, form, s:if and button-area tags call further helpers for their own children. Every
 * helper returns true when its tag ends with SKIP_PAGE, and each caller returns at once, so one
 * skip stops the whole page. Tag handlers come from pools that _jspInit must fill before any
 * request and _jspDestroy releases. The embedded script validates the form in the browser, posts
 * it by Ajax and, on success, reloads the list frame in the parent window and closes this one.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.bis.locationCustom;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextAreaTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.WindowTag;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * A single servlet instance serves concurrent requests, so all per-request state lives in locals
 * and the PageContext, while the fields hold only shared pools and lazily built helpers.
 */
public final class addLocationCustom_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Supplies the PageContext objects that _jspService obtains and releases for each request.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps the included header page to its recorded last-modified time, so the container can tell
   * when the header has changed.
   */
  private static Map<String,Long> _jspx_dependants;

  static {
    // Sized for the single dependency added below.
    _jspx_dependants = new HashMap<String,Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780078000L));
  }

  /**
   * Each pool holds reusable handlers for one tag with one exact set of attributes, so tags that
   * share an attribute set also share a pool: nine s:text tags draw from the text pool and three
   * s:property tags from the property pool.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fif_0026_005ftest;
  /**
   * The three textfield pools differ only in their attribute sets: this one adds readonly, the
   * next drops readonly, and the third has neither readonly nor blankText, so a handler is never
   * reused with a leftover attribute from a different shape.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fmaxlength_005fid_005fblankText_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fblankText_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;
  /**
   * Volatile, so the double-checked locking in the two getters below publishes a fully built
   * object to other request threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself rather than a copy, so callers see any change made to it.
   */
  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily fetches the EL expression factory from the application context; the null check is
   * repeated inside the lock so two threads that both saw null build it only once.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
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
   * Lazily fetches the instance manager with the same double-checked locking; every tag helper
   * calls this in its finally block to release handlers that were not returned to a pool.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates every tag pool from the servlet config; it must run before the first _jspService call,
   * because the helpers call get on these fields and would fail on a null pool.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fif_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fmaxlength_005fid_005fblankText_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fblankText_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool and the handlers it still holds; after this the pools must not be used
   * again.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fmaxlength_005fid_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
  }

  /**
   * Writes the page in a fixed order: header tag, inline script with messages and paging values,
   * then the window body, stopping early if any helper reports SKIP_PAGE.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext pageContext = null;
    try {
      // The content type is set before the page context and writer exist, so the UTF-8 charset is
      // in place before any text is written.
      response.setContentType("text/html;charset=UTF-8");
      // Requests a session, an 8192-character buffer and auto-flush; the null argument means no
      // error page is configured here, so failures go through handlePageException below.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the original writer, because nested body tags can replace out, and the catch block
      // needs the top-level writer to flush or clear.
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // A true result means a tag asked to skip the rest of the page, so nothing more is written
      // and the finally block still releases the page context.
      if (_jspx_meth_lego_005fhead_005f0(pageContext))
        return;
      // TIP_INFO receives a localized title text that the script uses as the heading of each alert
      // it shows.
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f0(pageContext))
        return;
      out.write("';\n\t\tvar PAGE_START = \"");
      // PAGE_START and PAGE_SIZE are written inside double quotes, so the script receives them as
      // strings, taken from the request attributes start and pageSize.
      if (_jspx_meth_s_005fproperty_005f0(pageContext))
        return;
      out.write("\";\n\t\tvar PAGE_SIZE = \"");
      if (_jspx_meth_s_005fproperty_005f1(pageContext))
        return;
      out.write("\";\n\t\tvar ALERT_INFO = '");
      // ALERT_INFO holds the localized message shown when the entered name is one of the reserved
      // words checked below.
      if (_jspx_meth_s_005ftext_005f1(pageContext))
        return;
      // addLocCustom checks the locationName and ipString fields first and stops at the first
      // invalid one; it then rejects names that upper-case to OTHERLOCATION or OTHER, so "Other"
      // is refused, and only after that shows the wait box and validates the whole form by id.
      out.write("';\n\t\t\n\t\tfunction addLocCustom() \n\t\t{\n\t\t\tvar name = document.getElementById(\"locationName\");\n            var result = LegoTag.getValidResult(name);\n            if (result)\n            {\n                LegoTag.Msg.alert(TIP_INFO, result);\n                return;\n            }\n            var ipString = document.getElementById(\"ipString\");\n            var ipStringResult = LegoTag.getValidResult(ipString);\n            if (ipStringResult)\n            {\n                LegoTag.Msg.alert(TIP_INFO, ipStringResult);\n                return;\n            }\n\t\t\tvar locatioName = document.getElementById(\"locationName\").value;\n\t\t\tif (locatioName.toUpperCase() == \"OTHERLOCATION\" || locatioName.toUpperCase() == \"OTHER\")\n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, ALERT_INFO);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tLegoTag.Msg.wait();\n\t\t\tvar addUrl=\tWEB_ROOT_ABS_PATH + \"/atic/business/addLocationCustom.do\";\n\t\t\tvar form = document.getElementById(\"addLocCustomForm\");\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\t\tif (validInfo) \n");
      // The Ajax request has a 1200000 ms timeout, which is 20 minutes; a response body of exactly
      // "success" hides the wait box and reloads the parent's funcFrm with the list URL, and any
      // other body is shown HTML-encoded in an alert.
      out.write("\t\t\t{\n\t\t\t    return;\n\t\t\t}\n\t\t    LegoTag.Ajax.request({\n\t            timeout:1200000,\n\t\t\t\turl :  addUrl,\n\t\t\t\tform : form,\n\t\t\t\tsuccess : function(action) {\n\t\t\t\t    if (action.responseText == \"success\") {\n\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t    }\n\t\t\t\t        parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLocationCustom.do?pageSize=\"+\"");
      // The page size appended to the list URL comes from the session attribute when present,
      // otherwise from the pageSize property, which is a different source from PAGE_SIZE above.
      if (_jspx_meth_s_005fproperty_005f2(pageContext))
        return;
      out.write("\";\t\t\t\t\t\n\t\t\t\t\t    LegoTag.getSelfWindow().close();\n\t\t\t\t    } \n\t\t\t\t    else {\n\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t    } \n\t\t\t\t\t    LegoTag.Msg.alert(TIP_INFO, htmlEncode(action.responseText));\n\t\t\t\t    }\n\t\t\t\t}\n\t\t    });\n\t\t}\t\t\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      // The window tag renders the form and the button area; both sit in its body, so their output
      // goes through whatever writer the window sets up.
      if (_jspx_meth_lego_005fwindow_005f0(pageContext))
        return;
      out.write("\n\t</body>\n</html>\n");
    } catch (final Throwable t) {
      // A SkipPageException is swallowed on purpose, because it only signals that output stops
      // here.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // With buffered output, already committed text is flushed since it can no longer be taken
        // back, while uncommitted text is cleared so an error page starts from an empty buffer.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final IOException e) {}
        // Hands the failure to the page context for error-page handling; without a page context
        // the exception is wrapped in a ServletException and rethrown.
        if (pageContext != null) pageContext.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns from SKIP_PAGE, so the page context and its
      // writers go back to the factory.
      _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Every simple tag helper follows the same steps: take a handler from its pool, set context and
   * parent, run start and end, return true on SKIP_PAGE, and otherwise put the handler back in the
   * pool.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    final SwebHeadTag _jspx_th_lego_005fhead_005f0 = (SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(SwebHeadTag.class);
    // Stays false until the handler is back in the pool, so the finally block knows whether it
    // must release the handler itself.
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try {
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fhead_005f0.setParent(null);
      // The start result is not used, because this tag is declared without a body.
      final int _jspx_eval_lego_005fhead_005f0 = _jspx_th_lego_005fhead_005f0.doStartTag();
      // On SKIP_PAGE the handler is not put back in the pool; reused stays false and releaseTag in
      // the finally block disposes of it instead.
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      _jspx_th_lego_005fhead_005f0_reused = true;
    } finally {
      // Runs even when doStartTag or doEndTag throws, so a handler left in an unknown state never
      // goes back into the pool.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the localized title text into the TIP_INFO string literal of the script.
   */
  private boolean _jspx_meth_s_005ftext_005f0(final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final TextTag _jspx_th_s_005ftext_005f0 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f0_reused = false;
    try {
      _jspx_th_s_005ftext_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f0.setParent(null);
      // The key is looked up in the message resources; the text is written inside single quotes in
      // the script, so a translation that contains an apostrophe would end the string early.
      _jspx_th_s_005ftext_005f0.setName("atic.public.window.title.info");
      final int _jspx_eval_s_005ftext_005f0 = _jspx_th_s_005ftext_005f0.doStartTag();
      if (_jspx_th_s_005ftext_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f0);
      _jspx_th_s_005ftext_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the start value into PAGE_START.
   */
  private boolean _jspx_meth_s_005fproperty_005f0(final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_005fproperty_005f0 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f0_reused = false;
    try {
      _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f0.setParent(null);
      // The OGNL expression reads the request attribute start; if it is missing the tag writes
      // nothing, and PAGE_START becomes an empty string.
      _jspx_th_s_005fproperty_005f0.setValue("%{#request.start}");
      final int _jspx_eval_s_005fproperty_005f0 = _jspx_th_s_005fproperty_005f0.doStartTag();
      if (_jspx_th_s_005fproperty_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f0);
      _jspx_th_s_005fproperty_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the page size into PAGE_SIZE.
   */
  private boolean _jspx_meth_s_005fproperty_005f1(final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_005fproperty_005f1 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f1_reused = false;
    try {
      _jspx_th_s_005fproperty_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f1.setParent(null);
      // Prefers the request attribute and falls back to the pageSize property, for example request
      // pageSize 20 gives "20", while with no attribute and a property of 10 it gives "10".
      _jspx_th_s_005fproperty_005f1.setValue("%{#request.pageSize == null ? pageSize : #request.pageSize}");
      final int _jspx_eval_s_005fproperty_005f1 = _jspx_th_s_005fproperty_005f1.doStartTag();
      if (_jspx_th_s_005fproperty_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f1);
      _jspx_th_s_005fproperty_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the reserved-name alert text into ALERT_INFO.
   */
  private boolean _jspx_meth_s_005ftext_005f1(final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final TextTag _jspx_th_s_005ftext_005f1 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f1_reused = false;
    try {
      _jspx_th_s_005ftext_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f1.setParent(null);
      _jspx_th_s_005ftext_005f1.setName("com.hs.vsm.secservice.ddos.location.create.alert");
      final int _jspx_eval_s_005ftext_005f1 = _jspx_th_s_005ftext_005f1.doStartTag();
      if (_jspx_th_s_005ftext_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f1);
      _jspx_th_s_005ftext_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the page size that the script appends to the list URL after a successful save.
   */
  private boolean _jspx_meth_s_005fproperty_005f2(final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_005fproperty_005f2 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f2_reused = false;
    try {
      _jspx_th_s_005fproperty_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f2.setParent(null);
      // Uses the session attribute first and then the pageSize property; a session value of 50
      // yields listLocationCustom.do?pageSize=50.
      _jspx_th_s_005fproperty_005f2.setValue("%{#sessionScope.pageSize == null? pageSize : #sessionScope.pageSize}");
      final int _jspx_eval_s_005fproperty_005f2 = _jspx_th_s_005fproperty_005f2.doStartTag();
      if (_jspx_th_s_005fproperty_005f2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f2);
      _jspx_th_s_005fproperty_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f2_reused);
    }
    return false;
  }

  /**
   * Body tags run their content in a loop: doStartTag may skip the body, include it directly, or
   * ask for a buffered body that the tag reads when it ends.
   */
  private boolean _jspx_meth_lego_005fwindow_005f0(final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    final WindowTag _jspx_th_lego_005fwindow_005f0 = (WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(WindowTag.class);
    boolean _jspx_th_lego_005fwindow_005f0_reused = false;
    try {
      _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fwindow_005f0.setParent(null);
      final int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
      // SKIP_BODY leaves out the form and buttons altogether, but doEndTag below still runs.
      if (_jspx_eval_lego_005fwindow_005f0 != Tag.SKIP_BODY) {
        // For a buffered body, the writer is swapped for a body content buffer, so the nested
        // helpers, which read the current writer from the page context, write into that buffer.
        if (_jspx_eval_lego_005fwindow_005f0 != Tag.EVAL_BODY_INCLUDE) out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fwindow_005f0);
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_005fform_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // The body repeats only while doAfterBody returns EVAL_BODY_AGAIN; any other value ends
          // the loop after one pass.
          int evalDoAfterBody = _jspx_th_lego_005fwindow_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer; it must match the earlier startBufferedBody, or later
        // output would go into the tag's buffer.
        if (_jspx_eval_lego_005fwindow_005f0 != Tag.EVAL_BODY_INCLUDE) out = pageContext.popBody();
      }
      // End processing happens after the body is finished, so the tag can wrap or emit the
      // buffered content before the page continues.
      if (_jspx_th_lego_005fwindow_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fwindow_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the form whose id the script uses for full validation and submission; its parent is
   * the window tag, which is passed in so the form handler can find its enclosing tag.
   */
  private boolean _jspx_meth_lego_005fform_005f0(final JspTag _jspx_th_lego_005fwindow_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    final FormTag _jspx_th_lego_005fform_005f0 = (FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus.get(FormTag.class);
    boolean _jspx_th_lego_005fform_005f0_reused = false;
    try {
      _jspx_th_lego_005fform_005f0.setPageContext(_jspx_page_context);
      // The JspTag parameter is cast to Tag because setParent takes a classic Tag.
      _jspx_th_lego_005fform_005f0.setParent((Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fform_005f0.setId("addLocCustomForm");
      _jspx_th_lego_005fform_005f0.setName("addLocCustomForm");
      // Focus targets the id locationName, which both conditional name fields below use, so either
      // branch receives the focus.
      _jspx_th_lego_005fform_005f0.setFocus("locationName");
      final int _jspx_eval_lego_005fform_005f0 = _jspx_th_lego_005fform_005f0.doStartTag();
      // The form body is a three-row table: name, description and IP entries, each with a label
      // and a colon text.
      if (_jspx_eval_lego_005fform_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fform_005f0 != Tag.EVAL_BODY_INCLUDE) out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fform_005f0);
        do {
          out.write("\n\t\t\t\t<table width=\"100%\" height=\"80px\" class=\"tag-form-table\">\n\t\t\t\t\t");
          // The hidden locationId is written before the rows so that it is sent with the Ajax form
          // post.
          if (_jspx_meth_s_005fhidden_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\" width=\"15%\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f3(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          // Exactly one of the two s:if blocks below renders the name field for a locationId of 0
          // or greater, read-only when positive and editable when zero.
          if (_jspx_meth_s_005fif_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fif_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f4(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f5(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005ftextfield_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f6(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f7(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005ftextarea_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f8(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          // Same repeat rule as the window: only EVAL_BODY_AGAIN renders the table a second time.
          int evalDoAfterBody = _jspx_th_lego_005fform_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the body buffer pushed for this form, leaving the window's writer as the current
        // one.
        if (_jspx_eval_lego_005fform_005f0 != Tag.EVAL_BODY_INCLUDE) out = pageContext.popBody();
      }
      if (_jspx_th_lego_005fform_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus.reuse(_jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fform_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fform_005f0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input named locationId, which carries the id of the record being edited.
   */
  private boolean _jspx_meth_s_005fhidden_005f0(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    final HiddenTag _jspx_th_s_005fhidden_005f0 = (HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.get(HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f0_reused = false;
    try {
      _jspx_th_s_005fhidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f0.setParent((Tag) _jspx_th_lego_005fform_005f0);
      // Only a name is set, so the tag takes the value from the locationId property.
      _jspx_th_s_005fhidden_005f0.setName("locationId");
      final int _jspx_eval_s_005fhidden_005f0 = _jspx_th_s_005fhidden_005f0.doStartTag();
      if (_jspx_th_s_005fhidden_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.reuse(_jspx_th_s_005fhidden_005f0);
      _jspx_th_s_005fhidden_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the name row.
   */
  private boolean _jspx_meth_s_005ftext_005f2(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final TextTag _jspx_th_s_005ftext_005f2 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f2_reused = false;
    try {
      _jspx_th_s_005ftext_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f2.setParent((Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f2.setName("atic.bis.locationCustom.name");
      final int _jspx_eval_s_005ftext_005f2 = _jspx_th_s_005ftext_005f2.doStartTag();
      if (_jspx_th_s_005ftext_005f2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f2);
      _jspx_th_s_005ftext_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the name label; the other two rows use the same key.
   */
  private boolean _jspx_meth_s_005ftext_005f3(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final TextTag _jspx_th_s_005ftext_005f3 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f3_reused = false;
    try {
      _jspx_th_s_005ftext_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f3.setParent((Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f3.setName("atic.public.punctuation.colon");
      final int _jspx_eval_s_005ftext_005f3 = _jspx_th_s_005ftext_005f3.doStartTag();
      if (_jspx_th_s_005ftext_005f3.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f3);
      _jspx_th_s_005ftext_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
    }
    return false;
  }

  /**
   * Shows the read-only name field when the location already has a positive id.
   */
  private boolean _jspx_meth_s_005fif_005f0(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    final IfTag _jspx_th_s_005fif_005f0 = (IfTag) _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.get(IfTag.class);
    boolean _jspx_th_s_005fif_005f0_reused = false;
    try {
      _jspx_th_s_005fif_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f0.setParent((Tag) _jspx_th_lego_005fform_005f0);
      // OGNL tests the locationId property, for example 7 passes and renders the field, while 0
      // fails; a negative id matches neither this test nor the next one.
      _jspx_th_s_005fif_005f0.setTest("locationId > 0");
      final int _jspx_eval_s_005fif_005f0 = _jspx_th_s_005fif_005f0.doStartTag();
      if (_jspx_eval_s_005fif_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_005fif_005f0 != Tag.EVAL_BODY_INCLUDE) out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f0);
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005ftextfield_005f0(_jspx_th_s_005fif_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005fif_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f0 != Tag.EVAL_BODY_INCLUDE) out = pageContext.popBody();
      }
      if (_jspx_th_s_005fif_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.reuse(_jspx_th_s_005fif_005f0);
      _jspx_th_s_005fif_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f0_reused);
    }
    return false;
  }

  /**
   * The name field for an existing location, with the same checks as the editable one plus
   * readonly.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f0(final JspTag _jspx_th_s_005fif_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    final TextFieldTag _jspx_th_lego_005ftextfield_005f0 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fmaxlength_005fid_005fblankText_005fnobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_005ftextfield_005f0_reused = false;
    try {
      _jspx_th_lego_005ftextfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextfield_005f0.setParent((Tag) _jspx_th_s_005fif_005f0);
      _jspx_th_lego_005ftextfield_005f0.setId("locationName");
      // Limits the name to 63 characters in the browser input.
      _jspx_th_lego_005ftextfield_005f0.setMaxlength("63");
      _jspx_th_lego_005ftextfield_005f0.setValue("%{locationName}");
      _jspx_th_lego_005ftextfield_005f0.setBlankText("%{getText('atic.bis.locationCustom.name.blank')}");
      // The pattern needs a first letter followed by word characters and, through the lookahead
      // with the i flag, refuses exactly "null" in any case: "Loc_1" passes, while "1Loc", "a-b"
      // and "NULL" fail.
      _jspx_th_lego_005ftextfield_005f0.setRegex("/^(?!null$)[a-zA-Z]{1}\\w*$/im");
      _jspx_th_lego_005ftextfield_005f0.setRegexText("%{getText('atic.bis.locationCustom.name.regex.text')}");
      _jspx_th_lego_005ftextfield_005f0.setName("locationName");
      // Read-only keeps the name of an existing location fixed, but the field is still required
      // and validated, so addLocCustom checks it in the same way.
      _jspx_th_lego_005ftextfield_005f0.setReadonly("true");
      _jspx_th_lego_005ftextfield_005f0.setRequired("true");
      _jspx_th_lego_005ftextfield_005f0.setWidth("410px");
      final int _jspx_eval_lego_005ftextfield_005f0 = _jspx_th_lego_005ftextfield_005f0.doStartTag();
      if (_jspx_th_lego_005ftextfield_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fmaxlength_005fid_005fblankText_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f0);
      _jspx_th_lego_005ftextfield_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f0_reused);
    }
    return false;
  }

  /**
   * Shows the editable name field when locationId is exactly zero.
   */
  private boolean _jspx_meth_s_005fif_005f1(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    final IfTag _jspx_th_s_005fif_005f1 = (IfTag) _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.get(IfTag.class);
    boolean _jspx_th_s_005fif_005f1_reused = false;
    try {
      _jspx_th_s_005fif_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f1.setParent((Tag) _jspx_th_lego_005fform_005f0);
      // Only the value 0 passes this test; 3 passes the earlier test instead, and -1 passes
      // neither.
      _jspx_th_s_005fif_005f1.setTest("locationId==0");
      final int _jspx_eval_s_005fif_005f1 = _jspx_th_s_005fif_005f1.doStartTag();
      if (_jspx_eval_s_005fif_005f1 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_005fif_005f1 != Tag.EVAL_BODY_INCLUDE) out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f1);
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005ftextfield_005f1(_jspx_th_s_005fif_005f1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005fif_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f1 != Tag.EVAL_BODY_INCLUDE) out = pageContext.popBody();
      }
      if (_jspx_th_s_005fif_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.reuse(_jspx_th_s_005fif_005f1);
      _jspx_th_s_005fif_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f1_reused);
    }
    return false;
  }

  /**
   * The editable name field used for a new location, posted under the name locationName.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f1(final JspTag _jspx_th_s_005fif_005f1, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    final TextFieldTag _jspx_th_lego_005ftextfield_005f1 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_005ftextfield_005f1_reused = false;
    try {
      _jspx_th_lego_005ftextfield_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextfield_005f1.setParent((Tag) _jspx_th_s_005fif_005f1);
      _jspx_th_lego_005ftextfield_005f1.setId("locationName");
      _jspx_th_lego_005ftextfield_005f1.setMaxlength("63");
      _jspx_th_lego_005ftextfield_005f1.setValue("%{locationName}");
      _jspx_th_lego_005ftextfield_005f1.setBlankText("%{getText('atic.bis.locationCustom.name.blank')}");
      _jspx_th_lego_005ftextfield_005f1.setRegex("/^(?!null$)[a-zA-Z]{1}\\w*$/im");
      _jspx_th_lego_005ftextfield_005f1.setRegexText("%{getText('atic.bis.locationCustom.name.regex.text')}");
      _jspx_th_lego_005ftextfield_005f1.setName("locationName");
      // Required with a blankText message, so an empty name fails getValidResult in addLocCustom
      // before anything is posted.
      _jspx_th_lego_005ftextfield_005f1.setRequired("true");
      _jspx_th_lego_005ftextfield_005f1.setWidth("410px");
      final int _jspx_eval_lego_005ftextfield_005f1 = _jspx_th_lego_005ftextfield_005f1.doStartTag();
      if (_jspx_th_lego_005ftextfield_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f1);
      _jspx_th_lego_005ftextfield_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the description row.
   */
  private boolean _jspx_meth_s_005ftext_005f4(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final TextTag _jspx_th_s_005ftext_005f4 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f4_reused = false;
    try {
      _jspx_th_s_005ftext_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f4.setParent((Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f4.setName("atic.bis.locationCustom.desc");
      final int _jspx_eval_s_005ftext_005f4 = _jspx_th_s_005ftext_005f4.doStartTag();
      if (_jspx_th_s_005ftext_005f4.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f4);
      _jspx_th_s_005ftext_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the description label.
   */
  private boolean _jspx_meth_s_005ftext_005f5(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final TextTag _jspx_th_s_005ftext_005f5 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f5_reused = false;
    try {
      _jspx_th_s_005ftext_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f5.setParent((Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f5.setName("atic.public.punctuation.colon");
      final int _jspx_eval_s_005ftext_005f5 = _jspx_th_s_005ftext_005f5.doStartTag();
      if (_jspx_th_s_005ftext_005f5.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f5);
      _jspx_th_s_005ftext_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f5_reused);
    }
    return false;
  }

  /**
   * Renders the optional description input; it has no blankText because an empty value is allowed.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f2(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    final TextFieldTag _jspx_th_lego_005ftextfield_005f2 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_005ftextfield_005f2_reused = false;
    try {
      _jspx_th_lego_005ftextfield_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextfield_005f2.setParent((Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005ftextfield_005f2.setId("description");
      // Allows up to 255 characters in the browser input.
      _jspx_th_lego_005ftextfield_005f2.setMaxlength("255");
      _jspx_th_lego_005ftextfield_005f2.setValue("%{description}");
      // The four lookaheads refuse "null" as a separate word: alone, at the end after whitespace,
      // at the start before whitespace, or between whitespace, so "null value" fails while
      // "nullable" passes; the characters must come from the listed CJK range and punctuation,
      // word characters, whitespace and the listed ASCII symbols.
      _jspx_th_lego_005ftextfield_005f2.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…\\w\\s!@#$%^*_+\\-=\\[\\]{};\\\\:\\|,.\\/?]*$/ig");
      _jspx_th_lego_005ftextfield_005f2.setRegexText("%{getText('atic.common.description.regexText')}");
      _jspx_th_lego_005ftextfield_005f2.setWidth("410px");
      _jspx_th_lego_005ftextfield_005f2.setName("description");
      // Not required, so an empty description passes the form validation in addLocCustom.
      _jspx_th_lego_005ftextfield_005f2.setRequired("false");
      final int _jspx_eval_lego_005ftextfield_005f2 = _jspx_th_lego_005ftextfield_005f2.doStartTag();
      if (_jspx_th_lego_005ftextfield_005f2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f2);
      _jspx_th_lego_005ftextfield_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the IP entry row.
   */
  private boolean _jspx_meth_s_005ftext_005f6(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final TextTag _jspx_th_s_005ftext_005f6 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f6_reused = false;
    try {
      _jspx_th_s_005ftext_005f6.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f6.setParent((Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f6.setName("atic.bis.locationCustom.ipAddress");
      final int _jspx_eval_s_005ftext_005f6 = _jspx_th_s_005ftext_005f6.doStartTag();
      if (_jspx_th_s_005ftext_005f6.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f6);
      _jspx_th_s_005ftext_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f6_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the IP label.
   */
  private boolean _jspx_meth_s_005ftext_005f7(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final TextTag _jspx_th_s_005ftext_005f7 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f7_reused = false;
    try {
      _jspx_th_s_005ftext_005f7.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f7.setParent((Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f7.setName("atic.public.punctuation.colon");
      final int _jspx_eval_s_005ftext_005f7 = _jspx_th_s_005ftext_005f7.doStartTag();
      if (_jspx_th_s_005ftext_005f7.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f7);
      _jspx_th_s_005ftext_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f7_reused);
    }
    return false;
  }

  /**
   * Renders the textarea of IP entries that addLocCustom checks by its id ipString.
   */
  private boolean _jspx_meth_lego_005ftextarea_005f0(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:textarea
    final TextAreaTag _jspx_th_lego_005ftextarea_005f0 = (TextAreaTag) _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fblankText_005fnobody.get(TextAreaTag.class);
    boolean _jspx_th_lego_005ftextarea_005f0_reused = false;
    try {
      _jspx_th_lego_005ftextarea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextarea_005f0.setParent((Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005ftextarea_005f0.setId("ipString");
      // Allows up to 5000 characters across all lines.
      _jspx_th_lego_005ftextarea_005f0.setMaxlength("5000");
      _jspx_th_lego_005ftextarea_005f0.setBlankText("%{getText('atic.bis.locationCustom.ipString.blank')}");
      _jspx_th_lego_005ftextarea_005f0.setRegex("/^[0-9|\\-|/|.|\\n|\\r]*$/ig");
      _jspx_th_lego_005ftextarea_005f0.setHeight("220px");
      _jspx_th_lego_005ftextarea_005f0.setWidth("410px");
      _jspx_th_lego_005ftextarea_005f0.setValue("%{ipString}");
      _jspx_th_lego_005ftextarea_005f0.setRegexText("%{getText('atic.bis.locationCustom.ipString.regex.text.white')}");
      _jspx_th_lego_005ftextarea_005f0.setName("ipString");
      // Required, so an empty list stops addLocCustom with the blankText message before
      // submission.
      _jspx_th_lego_005ftextarea_005f0.setRequired("true");
      final int _jspx_eval_lego_005ftextarea_005f0 = _jspx_th_lego_005ftextarea_005f0.doStartTag();
      if (_jspx_th_lego_005ftextarea_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fvalue_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fblankText_005fnobody.reuse(_jspx_th_lego_005ftextarea_005f0);
      _jspx_th_lego_005ftextarea_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextarea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftextarea_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the localized format hint shown beneath the IP textarea.
   */
  private boolean _jspx_meth_s_005ftext_005f8(final JspTag _jspx_th_lego_005fform_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final TextTag _jspx_th_s_005ftext_005f8 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f8_reused = false;
    try {
      _jspx_th_s_005ftext_005f8.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f8.setParent((Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f8.setName("atic.bis.location.ipFormat.desc");
      final int _jspx_eval_s_005ftext_005f8 = _jspx_th_s_005ftext_005f8.doStartTag();
      if (_jspx_th_s_005ftext_005f8.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f8);
      _jspx_th_s_005ftext_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f8_reused);
    }
    return false;
  }

  /**
   * Renders the confirm and cancel buttons inside the window, next to the form rather than inside
   * it.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(final JspTag _jspx_th_lego_005fwindow_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    final ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th_lego_005fbuttonArea_005f0_reused = false;
    try {
      _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbuttonArea_005f0.setParent((Tag) _jspx_th_lego_005fwindow_005f0);
      final int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
      if (_jspx_eval_lego_005fbuttonArea_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fbuttonArea_005f0 != Tag.EVAL_BODY_INCLUDE) out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fbuttonArea_005f0);
        do {
          out.write("\n\t\t\t\t");
          // The confirm button comes first, then the cancel button; a skip from either stops the
          // page.
          if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f1(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fbuttonArea_005f0 != Tag.EVAL_BODY_INCLUDE) out = pageContext.popBody();
      }
      if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbuttonArea_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbuttonArea_005f0_reused);
    }
    return false;
  }

  /**
   * The confirm button starts the validation and Ajax save in the page script.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(final JspTag _jspx_th_lego_005fbuttonArea_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final ButtonTag _jspx_th_lego_005fbutton_005f0 = (ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('atic.public.button.confirm')}");
      // addLocCustom must be defined by the inline script that _jspService writes in the head.
      _jspx_th_lego_005fbutton_005f0.setOnclick("addLocCustom()");
      _jspx_th_lego_005fbutton_005f0.setId("btn_add_locCustom");
      final int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
      if (_jspx_th_lego_005fbutton_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
      _jspx_th_lego_005fbutton_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }

  /**
   * The cancel button closes the dialog without sending anything.
   */
  private boolean _jspx_meth_lego_005fbutton_005f1(final JspTag _jspx_th_lego_005fbuttonArea_005f0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final ButtonTag _jspx_th_lego_005fbutton_005f1 = (ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f1_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f1.setParent((Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f1.setValue("%{getText('atic.public.button.cancel')}");
      // Closes the surrounding LegoTag window directly, without reloading the list frame.
      _jspx_th_lego_005fbutton_005f1.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_lego_005fbutton_005f1.setId("btn_add_locCustom_cancel");
      final int _jspx_eval_lego_005fbutton_005f1 = _jspx_th_lego_005fbutton_005f1.doStartTag();
      if (_jspx_th_lego_005fbutton_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      else _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f1);
      _jspx_th_lego_005fbutton_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f1_reused);
    }
    return false;
  }
}
