/*
 * Renders the dialog for adding an excluded VPN entry to a DDoS zone: a form with a device combo
 * box, a hidden zone id, a VPN name field, an IP address field and a mask field, plus confirm and
 * cancel buttons. _jspService writes the page skeleton and an inline script, then calls one
 * private helper per custom tag in page order. The helpers for the window, form and button-area
 * tags call the helpers of the tags nested inside them, passing their own handler down as parent.
 * Tag handlers are borrowed from per-kind TagHandlerPool fields that _jspInit creates and
 * _jspDestroy releases, so _jspInit has to run before any request is served. Every helper returns
 * true when its tag's doEndTag, or a nested helper, asks to skip the rest of the page, and each
 * caller then returns at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.zone;

import javax.servlet.ServletException;

/**
 * Apache Tomcat jsp编译文件
 * 
 */
public final class addExcludeVpn_jsp extends org.apache.jasper.runtime.HttpJspBase
                    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances of this servlet; it hands out the page context that _jspService
   * obtains and releases for each request, and it gives access to the JSP application context from
   * which the expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each page this one depends on to a long value. It is filled once in the static block and
   * never changed afterwards in this class.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for the single dependency recorded on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // Only the shared header page is listed. The number stored with it is not read anywhere in
    // this class.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780078000L));
  }

  /**
   * Exposed through JspSourceDependent. It returns the static map itself, so every instance
   * returns the same object, and a caller that changed it would change it for all of them.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both lazily built fields are volatile so that the double-checked locking in the two getters
   * below publishes a fully constructed object to other request threads. Without volatile, a
   * thread could see a non-null reference before the object behind it was completely built.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Builds the EL expression factory on first use from the JSP application context of this
   * servlet's ServletContext. The outer null check avoids taking the lock on every call. The inner
   * check, made under synchronized(this), stops two threads that both saw null from each assigning
   * their own factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // getServletConfig has to be available here, so this getter only works once the servlet
          // has been initialised by the container.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Uses the same double-checked pattern as the expression factory. Every tag helper's finally
   * block calls this getter to pass the instance manager to releaseTag, so the first tag release
   * of the first request is what creates it.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The manager is obtained from the servlet config, so it is bound to this servlet's
          // context rather than to any single request.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * One pool per tag kind and attribute shape. The text pool is shared by all thirteen s:text
   * helpers and the button pool by both buttons. A handler is borrowed with get and goes back with
   * reuse only when its tag finished without SKIP_PAGE.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fhead_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ftext_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flg_005fwindow;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flg_005fform;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flg_005fcombox;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fhidden_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flg_005ftextfield;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flg_005fipv6;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flg_005fnumberfield;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flg_005fbuttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flg_005fbutton;

  /**
   * Creates every pool from the servlet config. It must run before _jspService, because each
   * helper calls get on its pool and a field still null at that point would throw
   * NullPointerException.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fhead_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ftext_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flg_005fwindow = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flg_005fform = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flg_005fcombox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fhidden_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flg_005ftextfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flg_005fipv6 = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flg_005fnumberfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flg_005fbuttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flg_005fbutton = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool when the servlet is taken out of service, in the same
   * order _jspInit created the pools.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005ftext_005fnobody.release();
    _005fjspx_005ftagPool_005flg_005fwindow.release();
    _005fjspx_005ftagPool_005flg_005fform.release();
    _005fjspx_005ftagPool_005flg_005fcombox.release();
    _005fjspx_005ftagPool_005fhidden_005fnobody.release();
    _005fjspx_005ftagPool_005flg_005ftextfield.release();
    _005fjspx_005ftagPool_005flg_005fipv6.release();
    _005fjspx_005ftagPool_005flg_005fnumberfield.release();
    _005fjspx_005ftagPool_005flg_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flg_005fbutton.release();
  }

  /**
   * Serves one request in a fixed order. It sets the response type, obtains a page context, writes
   * the head with its localised script strings, writes the window body, and releases the page
   * context in the finally block on every path.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Starts null so the catch block can tell whether the writer was ever obtained before the
    // failure.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and its writer are created, because the servlet API applies
      // the charset only if it is set before the response writer is obtained. Output is therefore
      // encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, require a session, use an 8192-character buffer and
      // turn autoflush on. Output is held until 8192 characters have built up and is then flushed
      // instead of overflowing.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // The final local pageContext is not definitely assigned inside catch and finally, so these
      // non-final copies carry the context and writer into those blocks.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was requested with session support, this returns the user's
      // HttpSession, creating one when needed.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Newlines that come before the html element in the response body.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n\n<html>\n\t<head>\n\t\t");
      // Each tag helper returns true when the tag asked to skip the rest of the page. The early
      // return still passes through finally, which releases the page context.
      if (_jspx_meth_head_0(_jspx_page_context))
        return;
      // The four s:text results are written between single quotes inside JavaScript assignments.
      // Each localised message therefore becomes a script variable that the validation code below
      // uses as alert title or alert text.
      out.write("\n\t\t<script type=\"text/javascript\">\n        var TIP_INFO = '");
      if (_jspx_meth_text_0(_jspx_page_context))
        return;
      out.write("';\n        var IS_MASK_INVALID_IPV4 = '");
      if (_jspx_meth_text_1(_jspx_page_context))
        return;
      out.write("';\n        var IS_MASK_INVALID_IPV6 = '");
      if (_jspx_meth_text_2(_jspx_page_context))
        return;
      out.write("';\n        var DEVICE_IS_NULL = '");
      if (_jspx_meth_text_3(_jspx_page_context))
        return;
      // Writes saveExcludeVpn. It first requires a value in the zoneDeviceComb element. It then
      // uses isCouldAddIp as a busy flag, so clicks made while the flag is false do nothing. Next
      // it runs the form-wide validation; per the inline note, a non-null result carries the
      // errors, so the flag is reset and the function stops. Finally it reads the name, address
      // and mask and passes the address and mask to validateIpInfo, resetting the flag again on
      // failure.
      out.write("';\n        var isCouldAddIp = true;\n        \n\t\tfunction saveExcludeVpn() \n\t\t{\n\t\t\tvar value = document.getElementById(\"zoneDeviceComb\").value;  \n\t\t\tif(!value){\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, DEVICE_IS_NULL);\n\t\t\t\treturn false;\n\t\t\t}\n\t\t\tif (isCouldAddIp) \n            {\n                isCouldAddIp = false;\n                var form = document.getElementById(\"excludeVpnForm\");\n                var isValidFormPass = LegoTag.validFormResult(form, true, true, TIP_INFO); //校验通过返回null；校验不通过则返回错误详细信息。\n                if (isValidFormPass) \n                {\n                    isCouldAddIp = true;\n                    return;\n                }\n                \n                var deviceVpnName = document.getElementById(\"deviceVpnName\").value;  \n                var zoneIp = document.getElementById(\"zoneIp\").value; \n                var zoneMask = document.getElementById(\"zoneMask\").value;  \n                var isValidIpInfoPass = validateIpInfo(zoneIp, zoneMask);\n                if (!isValidIpInfoPass)\n                {\n                    isCouldAddIp = true;\n");
      // Continues the script. A response body of exactly "success" makes it call simpleQuery on
      // the second frame of the window with ext id vpnInfo, so the list there reloads, and then
      // close this dialog. Any other body is shown as the alert text. validateIpInfo starts here:
      // an address accepted by checkIpv4 needs a mask from 8 to 32. The mask is a string, and the
      // relational comparison turns it into a number first.
      out.write("                    return;\n                }\n\n                LegoTag.Ajax.request({\n                    url : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/saveExcludeVpn.do\", \n                    form : form, \n                    success : function (action) {\n                    \tvar res = action.responseText;\n                        if (res == \"success\") \n                        {\n                            var excludeFrame = LegoTag.getWindowForExtId(\"vpnInfo\").frames[1];\n                            excludeFrame.simpleQuery();\n                            LegoTag.getSelfWindow().close();\n                        }\n                        else\n                        {\n                            LegoTag.Msg.alert(TIP_INFO, res);\n                        }\n                    }\n                });\n                \n                isCouldAddIp = true;\n            }\n\t\t}\n\t\t\n\t\tfunction validateIpInfo(zoneIp, zoneMask)\n\t\t{\n\t\t\tif (LegoTag.checkIpv4(zoneIp))\n\t\t\t{\n\t\t\t\tif (zoneMask < 8 || zoneMask > 32)\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IS_MASK_INVALID_IPV4);\n");
      out.write("\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t}\n\t\t\telse if (LegoTag.checkIpv6(zoneIp))\n\t\t\t{\n\t\t\t\tif (zoneMask < 8 || zoneMask > 128)\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IS_MASK_INVALID_IPV6);\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t}\n\t\t\treturn true;\n\t\t}\n\t\t\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      // The whole visible body comes from the window tag helper, which renders the form and then
      // the button area.
      if (_jspx_meth_lg_005fwindow_005f0(_jspx_page_context))
        return;
      // Reached only when no tag asked to skip the page, so the closing body and html tags are
      // left out in that case.
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is a deliberate stop and is dropped quietly. Any other Throwable goes
      // on to the page's error handling below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Uses the saved page writer, which is still null if the failure happened before getOut.
        out = _jspx_out;
        // A buffer size of 0 means nothing is held back. Otherwise, a committed response is
        // flushed because its headers are already sent. An uncommitted one has its partial HTML
        // discarded so an error page can take its place.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // When getPageContext itself failed, the context is still null and the Throwable is
        // wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns taken when a tag asks to skip the page.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the body-less lego:head tag at the top level of the head element. Its steps repeat in
   * every leaf helper: borrow a handler, set context and parent, run doStartTag and doEndTag,
   * return true on SKIP_PAGE, and otherwise give the handler back to the pool.
   */
  private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005fhead_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false if doEndTag returns SKIP_PAGE or anything throws. releaseTag in the finally
    // block then disposes of the handler through the instance manager instead of treating it as
    // pooled.
    boolean _jspx_th_head_0_reused = false;
    try {
      _jspx_th_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag that is not nested inside another custom tag.
      _jspx_th_head_0.setParent(null);
      // The start result is not checked because this tag has no body to evaluate.
      int _jspx_eval_head_0 = _jspx_th_head_0.doStartTag();
      if (_jspx_th_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reached only after a normal end. The handler goes back to the pool for the next use of
      // this tag kind, on this request or a later one.
      _005fjspx_005ftagPool_005fhead_005fnobody.reuse(_jspx_th_head_0);
      _jspx_th_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_head_0, _jsp_getInstanceManager(), _jspx_th_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for the key below into the script's TIP_INFO literal. TIP_INFO is the title of
   * every alert the inline script shows.
   */
  private boolean _jspx_meth_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_0_reused = false;
    try {
      _jspx_th_text_0.setPageContext(_jspx_page_context);
      _jspx_th_text_0.setParent(null);
      _jspx_th_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
      if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_0);
      _jspx_th_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(), _jspx_th_text_0_reused);
    }
    return false;
  }

  /**
   * Supplies IS_MASK_INVALID_IPV4, the message validateIpInfo shows when an IPv4 address comes
   * with a mask below 8 or above 32.
   */
  private boolean _jspx_meth_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_1_reused = false;
    try {
      _jspx_th_text_1.setPageContext(_jspx_page_context);
      _jspx_th_text_1.setParent(null);
      _jspx_th_text_1.setName("atic.user.mask.number.invalid.ipv4");
      int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
      if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_1);
      _jspx_th_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), _jspx_th_text_1_reused);
    }
    return false;
  }

  /**
   * Supplies IS_MASK_INVALID_IPV6, the message shown when an IPv6 address comes with a mask below
   * 8 or above 128.
   */
  private boolean _jspx_meth_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_2_reused = false;
    try {
      _jspx_th_text_2.setPageContext(_jspx_page_context);
      _jspx_th_text_2.setParent(null);
      _jspx_th_text_2.setName("atic.user.mask.number.invalid.ipv6");
      int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
      if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_2);
      _jspx_th_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), _jspx_th_text_2_reused);
    }
    return false;
  }

  /**
   * Supplies DEVICE_IS_NULL, the message saveExcludeVpn shows when the device combo box has no
   * value. It borrows from the same text pool as the other three head helpers, each one returning
   * its handler before the next borrows.
   */
  private boolean _jspx_meth_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_3_reused = false;
    try {
      _jspx_th_text_3.setPageContext(_jspx_page_context);
      _jspx_th_text_3.setParent(null);
      _jspx_th_text_3.setName("com.hs.vsm.secservice.ddos.policy.action.trafficDivert.no.device");
      int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
      if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_3);
      _jspx_th_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), _jspx_th_text_3_reused);
    }
    return false;
  }

  /**
   * Renders the lego:window body tag that wraps the whole dialog. Inside it, the form helper runs
   * first and then the button-area helper, and each sets this window handler as its parent.
   */
  private boolean _jspx_meth_lg_005fwindow_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lg_005fwindow_005f0 = (com.hs.lego.ui.tag.WindowTag) _005fjspx_005ftagPool_005flg_005fwindow.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lg_005fwindow_005f0_reused = false;
    try {
      _jspx_th_lg_005fwindow_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lg_005fwindow_005f0.setParent(null);
      int _jspx_eval_lg_005fwindow_005f0 = _jspx_th_lg_005fwindow_005f0.doStartTag();
      // SKIP_BODY leaves out the form and the buttons entirely, but doEndTag below still runs.
      if (_jspx_eval_lg_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any start result other than EVAL_BODY_INCLUDE means buffered evaluation. out is switched
        // to a BodyContent that the tag reads later, so the body text goes to the tag rather than
        // straight to the response.
        if (_jspx_eval_lg_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_005fwindow_005f0);
        }
        do {
          out.write("\n\t\t\t");
          // A true result ends the page at once, leaving the rest of the window body unwritten.
          if (_jspx_meth_lg_005fform_005f0(_jspx_th_lg_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lg_005fbuttonArea_005f0(_jspx_th_lg_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('	');
          out.write('	');
          // The body is written again only while doAfterBody returns EVAL_BODY_AGAIN. With any
          // other value it is written once.
          int evalDoAfterBody = _jspx_th_lg_005fwindow_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer pushed by startBufferedBody. It uses the same condition as
        // the push so that push and pop stay paired.
        if (_jspx_eval_lg_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A buffering tag can write its collected body here. SKIP_PAGE at this point stops the page
      // before the closing HTML.
      if (_jspx_th_lg_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flg_005fwindow.reuse(_jspx_th_lg_005fwindow_005f0);
      _jspx_th_lg_005fwindow_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lg_005fwindow_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the excludeVpnForm form tag and its table of rows: device combo box with hidden zone
   * id, VPN name, IP address, mask, and a mask help line. The ids set on the child tags are the
   * ones the inline script reads with getElementById, so renaming one side breaks saving.
   */
  private boolean _jspx_meth_lg_005fform_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lg_005fform_005f0 = (com.hs.lego.ui.tag.FormTag) _005fjspx_005ftagPool_005flg_005fform.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lg_005fform_005f0_reused = false;
    try {
      _jspx_th_lg_005fform_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lg_005fform_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fwindow_005f0);
      _jspx_th_lg_005fform_005f0.setId("excludeVpnForm");
      _jspx_th_lg_005fform_005f0.setName("excludeVpnForm");
      // The action is empty, and the script posts the form through LegoTag.Ajax.request with its
      // own URL.
      _jspx_th_lg_005fform_005f0.setAction("");
      // Names the VPN name input by its id, the same id the textfield helper sets.
      _jspx_th_lg_005fform_005f0.setFocus("deviceVpnName");
      // Pressing Enter runs saveExcludeVpn. The true argument is not read, because that function
      // declares no parameters.
      _jspx_th_lg_005fform_005f0.setOnEnter("saveExcludeVpn(true)");
      int _jspx_eval_lg_005fform_005f0 = _jspx_th_lg_005fform_005f0.doStartTag();
      if (_jspx_eval_lg_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_005fform_005f0);
        }
        do {
          // Each row pairs a label cell, built from two s:text calls for the field name and a
          // colon, with a component cell that holds the input tag.
          out.write("\n\t\t\t\t<table class=\"tag-form-table\" width=\"100%\" height=\"100\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lg_005fcombox_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n                            ");
          if (_jspx_meth_hidden_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lg_005ftextfield_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lg_005fipv6_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lg_005fnumberfield_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          // The maskTip row has an empty label cell and places the mask help text under the mask
          // input.
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr id=\"maskTip\">\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          // The form body is written again only while doAfterBody asks for EVAL_BODY_AGAIN.
          // Otherwise it is written once.
          int evalDoAfterBody = _jspx_th_lg_005fform_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flg_005fform.reuse(_jspx_th_lg_005fform_005f0);
      _jspx_th_lg_005fform_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_lg_005fform_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the label for the device row. As for every s:text inside the form, the form handler is
   * set as its parent.
   */
  private boolean _jspx_meth_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_4_reused = false;
    try {
      _jspx_th_text_4.setPageContext(_jspx_page_context);
      _jspx_th_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_text_4.setName("com.hs.vsm.secservice.ddos.policy.deviceNEname");
      int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
      if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_4);
      _jspx_th_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), _jspx_th_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the device label. The same key is used by the three other colon
   * helpers, and each borrows its own handler.
   */
  private boolean _jspx_meth_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_5_reused = false;
    try {
      _jspx_th_text_5.setPageContext(_jspx_page_context);
      _jspx_th_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_text_5.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_5 = _jspx_th_text_5.doStartTag();
      if (_jspx_th_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_5);
      _jspx_th_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(), _jspx_th_text_5_reused);
    }
    return false;
  }

  /**
   * Renders the read-only device combo box. Its element id, zoneDeviceComb, is what saveExcludeVpn
   * checks for a value. Options come from vpnZoneDeviceList, with the label field shown and the
   * value field as each entry's value, and deviceId as the comb name.
   */
  private boolean _jspx_meth_lg_005fcombox_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lg_005fcombox_005f0 = (com.hs.lego.ui.tag.ComboBoxTag) _005fjspx_005ftagPool_005flg_005fcombox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lg_005fcombox_005f0_reused = false;
    try {
      _jspx_th_lg_005fcombox_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lg_005fcombox_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_lg_005fcombox_005f0.setId("zoneDeviceComb");
      _jspx_th_lg_005fcombox_005f0.setReadonly("true");
      _jspx_th_lg_005fcombox_005f0.setSimpleData("vpnZoneDeviceList");
      _jspx_th_lg_005fcombox_005f0.setCombName("deviceId");
      _jspx_th_lg_005fcombox_005f0.setName("");
      _jspx_th_lg_005fcombox_005f0.setDisplayField("label");
      _jspx_th_lg_005fcombox_005f0.setValueField("value");
      // The %{...} values are Struts OGNL expressions evaluated against the value stack. They give
      // the preselected label and value.
      _jspx_th_lg_005fcombox_005f0.setValue("%{vpnZoneDeviceLabel}");
      _jspx_th_lg_005fcombox_005f0.setCombValue("%{vpnZoneDeviceValue}");
      _jspx_th_lg_005fcombox_005f0.setCssClass("txt");
      int _jspx_eval_lg_005fcombox_005f0 = _jspx_th_lg_005fcombox_005f0.doStartTag();
      if (_jspx_th_lg_005fcombox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flg_005fcombox.reuse(_jspx_th_lg_005fcombox_005f0);
      _jspx_th_lg_005fcombox_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_005fcombox_005f0, _jsp_getInstanceManager(), _jspx_th_lg_005fcombox_005f0_reused);
    }
    return false;
  }

  /**
   * Emits a hidden zoneId input, so the zone id travels with the form when the script posts it.
   * With no value attribute, the Struts tag takes the value for zoneId from the value stack.
   */
  private boolean _jspx_meth_hidden_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_hidden_005f0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fhidden_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_hidden_005f0_reused = false;
    try {
      _jspx_th_hidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_hidden_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_hidden_005f0.setName("zoneId");
      _jspx_th_hidden_005f0.setId("zoneId");
      int _jspx_eval_hidden_005f0 = _jspx_th_hidden_005f0.doStartTag();
      if (_jspx_th_hidden_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fhidden_005fnobody.reuse(_jspx_th_hidden_005f0);
      _jspx_th_hidden_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hidden_005f0, _jsp_getInstanceManager(), _jspx_th_hidden_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the label for the VPN name row.
   */
  private boolean _jspx_meth_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_6_reused = false;
    try {
      _jspx_th_text_6.setPageContext(_jspx_page_context);
      _jspx_th_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_text_6.setName("com.hs.vsm.secservice.ddos.vpn.name");
      int _jspx_eval_text_6 = _jspx_th_text_6.doStartTag();
      if (_jspx_th_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_6);
      _jspx_th_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_6, _jsp_getInstanceManager(), _jspx_th_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the VPN name label.
   */
  private boolean _jspx_meth_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_7_reused = false;
    try {
      _jspx_th_text_7.setPageContext(_jspx_page_context);
      _jspx_th_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_text_7.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_7 = _jspx_th_text_7.doStartTag();
      if (_jspx_th_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_7);
      _jspx_th_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_7, _jsp_getInstanceManager(), _jspx_th_text_7_reused);
    }
    return false;
  }

  /**
   * Renders the required VPN name input with id deviceVpnName, which the form focuses and the
   * script reads. It allows at most 31 characters.
   */
  private boolean _jspx_meth_lg_005ftextfield_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lg_005ftextfield_005f0 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005flg_005ftextfield.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lg_005ftextfield_005f0_reused = false;
    try {
      _jspx_th_lg_005ftextfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lg_005ftextfield_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_lg_005ftextfield_005f0.setId("deviceVpnName");
      _jspx_th_lg_005ftextfield_005f0.setName("deviceVpnName");
      _jspx_th_lg_005ftextfield_005f0.setMaxlength("31");
      // The pattern is a JavaScript literal with the i and m flags. Its leading (?!null$)
      // lookahead rules out the single word null in any letter case.
      _jspx_th_lg_005ftextfield_005f0.setRegex("/^(?!null$)[\\w|\\u4e00-\\u9fa5|\\-|!|@|#|$|^|.|+|}|{]*$/im");
      _jspx_th_lg_005ftextfield_005f0.setRequired("true");
      // The mismatch message is looked up with getText inside an OGNL expression rather than given
      // as literal text.
      _jspx_th_lg_005ftextfield_005f0.setRegexText("%{getText('atic.user.name.query.text.white1')}");
      int _jspx_eval_lg_005ftextfield_005f0 = _jspx_th_lg_005ftextfield_005f0.doStartTag();
      if (_jspx_th_lg_005ftextfield_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flg_005ftextfield.reuse(_jspx_th_lg_005ftextfield_005f0);
      _jspx_th_lg_005ftextfield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_005ftextfield_005f0, _jsp_getInstanceManager(), _jspx_th_lg_005ftextfield_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the label for the IP address row.
   */
  private boolean _jspx_meth_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_8 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_8_reused = false;
    try {
      _jspx_th_text_8.setPageContext(_jspx_page_context);
      _jspx_th_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_text_8.setName("atic.user.sub.ip");
      int _jspx_eval_text_8 = _jspx_th_text_8.doStartTag();
      if (_jspx_th_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_8);
      _jspx_th_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_8, _jsp_getInstanceManager(), _jspx_th_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the IP address label.
   */
  private boolean _jspx_meth_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_9 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_9_reused = false;
    try {
      _jspx_th_text_9.setPageContext(_jspx_page_context);
      _jspx_th_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_text_9.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_9 = _jspx_th_text_9.doStartTag();
      if (_jspx_th_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_9);
      _jspx_th_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_9, _jsp_getInstanceManager(), _jspx_th_text_9_reused);
    }
    return false;
  }

  /**
   * Renders the required zoneIp address input, which carries separate IPv4 and IPv6 error texts.
   * Mask entry inside this tag is turned off because the prefix length comes from the separate
   * zoneMask field.
   */
  private boolean _jspx_meth_lg_005fipv6_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lg_005fipv6_005f0 = (com.hs.lego.ui.tag.Ipv6Tag) _005fjspx_005ftagPool_005flg_005fipv6.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lg_005fipv6_005f0_reused = false;
    try {
      _jspx_th_lg_005fipv6_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lg_005fipv6_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_lg_005fipv6_005f0.setId("zoneIp");
      _jspx_th_lg_005fipv6_005f0.setName("zoneIp");
      _jspx_th_lg_005fipv6_005f0.setRequired("true");
      _jspx_th_lg_005fipv6_005f0.setMaskRequired("false");
      // All three error texts use the same key. The user sees one invalid-address message whether
      // the address fails the IPv4 check, the IPv6 check or the number check.
      _jspx_th_lg_005fipv6_005f0.setRegexV4Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lg_005fipv6_005f0.setRegexV6Text("%{getText('atic.user.ip.number.invalid')}");
      _jspx_th_lg_005fipv6_005f0.setNumErrText("%{getText('atic.user.ip.number.invalid')}");
      int _jspx_eval_lg_005fipv6_005f0 = _jspx_th_lg_005fipv6_005f0.doStartTag();
      if (_jspx_th_lg_005fipv6_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flg_005fipv6.reuse(_jspx_th_lg_005fipv6_005f0);
      _jspx_th_lg_005fipv6_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_005fipv6_005f0, _jsp_getInstanceManager(), _jspx_th_lg_005fipv6_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the label for the mask row.
   */
  private boolean _jspx_meth_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_10 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_10_reused = false;
    try {
      _jspx_th_text_10.setPageContext(_jspx_page_context);
      _jspx_th_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_text_10.setName("atic.user.sub.mask");
      int _jspx_eval_text_10 = _jspx_th_text_10.doStartTag();
      if (_jspx_th_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_10);
      _jspx_th_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_10, _jsp_getInstanceManager(), _jspx_th_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the mask label.
   */
  private boolean _jspx_meth_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_11 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_11_reused = false;
    try {
      _jspx_th_text_11.setPageContext(_jspx_page_context);
      _jspx_th_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_text_11.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_11 = _jspx_th_text_11.doStartTag();
      if (_jspx_th_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_11);
      _jspx_th_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_11, _jsp_getInstanceManager(), _jspx_th_text_11_reused);
    }
    return false;
  }

  /**
   * Renders the required zoneMask input with id zoneMask, which saveExcludeVpn reads and passes to
   * validateIpInfo.
   */
  private boolean _jspx_meth_lg_005fnumberfield_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lg_005fnumberfield_005f0 = (com.hs.lego.ui.tag.NumberFieldTag) _005fjspx_005ftagPool_005flg_005fnumberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lg_005fnumberfield_005f0_reused = false;
    try {
      _jspx_th_lg_005fnumberfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lg_005fnumberfield_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_lg_005fnumberfield_005f0.setId("zoneMask");
      _jspx_th_lg_005fnumberfield_005f0.setName("zoneMask");
      _jspx_th_lg_005fnumberfield_005f0.setMaxlength("3");
      _jspx_th_lg_005fnumberfield_005f0.setRequired("true");
      _jspx_th_lg_005fnumberfield_005f0.setMinValue("8");
      _jspx_th_lg_005fnumberfield_005f0.setMaxValue("128");
      int _jspx_eval_lg_005fnumberfield_005f0 = _jspx_th_lg_005fnumberfield_005f0.doStartTag();
      if (_jspx_th_lg_005fnumberfield_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flg_005fnumberfield.reuse(_jspx_th_lg_005fnumberfield_005f0);
      _jspx_th_lg_005fnumberfield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_005fnumberfield_005f0, _jsp_getInstanceManager(), _jspx_th_lg_005fnumberfield_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the mask help text in the maskTip row under the mask input.
   */
  private boolean _jspx_meth_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_12 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_12_reused = false;
    try {
      _jspx_th_text_12.setPageContext(_jspx_page_context);
      _jspx_th_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fform_005f0);
      _jspx_th_text_12.setName("atic.mask.help.name");
      int _jspx_eval_text_12 = _jspx_th_text_12.doStartTag();
      if (_jspx_th_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_005fnobody.reuse(_jspx_th_text_12);
      _jspx_th_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_12, _jsp_getInstanceManager(), _jspx_th_text_12_reused);
    }
    return false;
  }

  /**
   * Renders the button area inside the window, after the form, holding the confirm button and then
   * the cancel button. Its body handling follows the window helper: skip, include directly, or
   * buffer and pop.
   */
  private boolean _jspx_meth_lg_005fbuttonArea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lg_005fbuttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flg_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lg_005fbuttonArea_005f0_reused = false;
    try {
      _jspx_th_lg_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lg_005fbuttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fwindow_005f0);
      int _jspx_eval_lg_005fbuttonArea_005f0 = _jspx_th_lg_005fbuttonArea_005f0.doStartTag();
      if (_jspx_eval_lg_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_005fbuttonArea_005f0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lg_005fbutton_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lg_005fbutton_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          // The buttons are written again only while doAfterBody returns EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_lg_005fbuttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flg_005fbuttonArea.reuse(_jspx_th_lg_005fbuttonArea_005f0);
      _jspx_th_lg_005fbuttonArea_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lg_005fbuttonArea_005f0_reused);
    }
    return false;
  }

  /**
   * Confirm button. A click runs saveExcludeVpn(), which together with Enter in the form is how
   * this page starts the Ajax save.
   */
  private boolean _jspx_meth_lg_005fbutton_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lg_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flg_005fbutton.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lg_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lg_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lg_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fbuttonArea_005f0);
      // The caption is looked up with getText inside an OGNL expression.
      _jspx_th_lg_005fbutton_005f0.setValue("%{getText('atic.public.button.confirm')}");
      _jspx_th_lg_005fbutton_005f0.setOnclick("saveExcludeVpn()");
      int _jspx_eval_lg_005fbutton_005f0 = _jspx_th_lg_005fbutton_005f0.doStartTag();
      if (_jspx_th_lg_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flg_005fbutton.reuse(_jspx_th_lg_005fbutton_005f0);
      _jspx_th_lg_005fbutton_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lg_005fbutton_005f0_reused);
    }
    return false;
  }

  /**
   * Cancel button. It closes the dialog window through LegoTag and sends nothing to the server.
   */
  private boolean _jspx_meth_lg_005fbutton_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lg_005fbutton_005f1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flg_005fbutton.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lg_005fbutton_005f1_reused = false;
    try {
      _jspx_th_lg_005fbutton_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lg_005fbutton_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_005fbuttonArea_005f0);
      _jspx_th_lg_005fbutton_005f1.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_lg_005fbutton_005f1.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_lg_005fbutton_005f1 = _jspx_th_lg_005fbutton_005f1.doStartTag();
      if (_jspx_th_lg_005fbutton_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flg_005fbutton.reuse(_jspx_th_lg_005fbutton_005f1);
      _jspx_th_lg_005fbutton_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_lg_005fbutton_005f1_reused);
    }
    return false;
  }
}
