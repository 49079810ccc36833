/*
 * Renders an HTML dialog for manually deploying a finger entry, together with the client script
 * that submits it. _jspService writes the static markup in order and, at each tag position, calls
 * a private helper that takes a handler from one of the TagHandlerPool fields, configures it, runs
 * doStartTag and doEndTag, and returns it to the pool; a true result from any helper means
 * SKIP_PAGE and stops rendering at once. The message lookups in the head fill JavaScript variables
 * that addManualFinger later uses to interpret the server's plain-text reply. The window helper
 * renders the form body and nests the text, input, hidden and button helpers under it as child
 * tags. _jspInit must create the pools before any request is served, and _jspDestroy releases
 * them.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packetFile;

import javax.servlet.ServletException;

/**
 * A single servlet instance serves every request, so per-request state lives only in locals of
 * _jspService and the helpers. The instance fields hold only the pools and the two lazily created
 * runtime objects, which all requests share.
 */
public final class addSelectFinger_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances; it supplies the page context for each request in _jspService, takes
   * it back in the finally block, and gives access to the application context that the expression
   * factory comes from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Nothing in this class assigns this map, so getDependants returns null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool caches handlers for one tag with one exact set of attributes, which is why two
   * ButtonTag pools exist: one for buttons with an id and one for buttons without. Every pool is
   * created in _jspInit and released in _jspDestroy, so a new pool must be added to both.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_text_name_nobody;
  /**
   * Serves only the read-only content text area in _jspx_meth_sweb_textarea_0.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_textarea_readonly_rows_name_id_cols_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  /**
   * All four hidden fields (content, offset, zoneId, deviceIp) share this one pool because they
   * set the same attribute pair, name and id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_hidden_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_buttonArea;
  /**
   * Used for the deploy button, which sets an id; the close button sets no id and so takes its
   * handler from the pool declared next.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_button_value_onclick_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_button_value_onclick_nobody;

  /**
   * Declared volatile so that double-checked locking in _jsp_getExpressionFactory publishes a
   * fully built factory: a thread that sees a non-null value also sees the finished object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Created lazily in _jsp_getInstanceManager. Every helper's finally block passes it to
   * releaseTag, so the first tag rendered on the first request triggers its creation.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map unchanged, which stays null because nothing here fills it.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking: the unsynchronized null test keeps later calls lock-free, and the
   * second test inside the lock stops two threads that both saw null from each building a factory.
   * The result is cached for the life of this instance.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the application's JSP context, so it is the one shared by the
          // whole web application, not one built for this page.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory. The manager is built from this
   * servlet's config and then reused for every tag release on every request.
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
   * Creates one pool per tag and attribute combination from the servlet config. It must run before
   * _jspService, because each helper calls get on its pool and a null pool would throw.
   */
  public void _jspInit() {
    _jspx_tagPool_sweb_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_textarea_readonly_rows_name_id_cols_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_button_value_onclick_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool built in _jspInit, in the same order. After this the pool fields still
   * point at released pools, so no request may be served afterwards.
   */
  public void _jspDestroy() {
    _jspx_tagPool_sweb_head_extend.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_sweb_window.release();
    _jspx_tagPool_sweb_text_name_nobody.release();
    _jspx_tagPool_sweb_textarea_readonly_rows_name_id_cols_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_sweb_hidden_name_id_nobody.release();
    _jspx_tagPool_sweb_buttonArea.release();
    _jspx_tagPool_sweb_button_value_onclick_id_nobody.release();
    _jspx_tagPool_sweb_button_value_onclick_nobody.release();
  }

  /**
   * Each request writes the head, the message variables and script, the style block and then the
   * window body, in that order. Each helper returning true means a tag asked to skip the page, so
   * the method returns with nothing more written and leaves the rest to the finally block.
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
      // The content type is set before the page context and writer exist, so the UTF-8 charset
      // applies to everything written after it.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for a session, an 8192-character output buffer and autoflush, so output
      // is sent in chunks once the buffer fills instead of raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The session is obtained here, yet the cfNameHF value further down is read through
      // request.getSession() instead of this variable.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // The writer is kept in _jspx_out so the catch block can still reach the page's own writer,
      // even if out has been changed by then.
      _jspx_out = out;

      // Loads the shared head resources first; the script below calls LegoTag functions and
      // WEB_ROOT_ABS_PATH, which it expects the head tag to have provided.
      out.write("\n\n\n\n<html>\n\t<head>\n     ");
      if (_jspx_meth_sweb_head_0(_jspx_page_context))
        return;
      // Each message lookup is written between single quotes to form a JavaScript string literal.
      // The text is not escaped here, so a message containing a quote would end the literal early.
      out.write("\n     <script type=\"text/javascript\">\n     \tvar TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n     \t\n     \tvar deploy_atic_zone_finger_ok = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n     \tvar deploy_atic_dns_domain_ok = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n\t\tvar get_zone_not_exist = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n\t\tvar get_device_not_exist = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\n\t    var device_not_support = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n\t    var device_not_support_domain = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\n\t    var fingername_exist = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\n\t    var fingername_error = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      // The batch URL is resolved on the server when the page renders and stored in batchUrl; it
      // is used only when the server answers with failure.
      out.write("';\n\t    \n\t\tfunction addManualFinger() {\n\t\t\tvar batchUrl = \"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // The name check runs in the browser before any request: it must start with one letter
      // followed by word characters. "abc_1" passes, while "1abc" and "a-b" fail and show
      // fingername_error. Because the test rejects an empty value, the extra 'null' comparison
      // catches only the literal text null. content is read by id "content", which belongs to the
      // hidden field, not the text area whose id is contentdata.
      out.write("\";\n\t\t\t\n\t\t\tvar fingerName = document.getElementById(\"fingerName\").value;\n\t\t\tvar regex = new RegExp(/^[a-zA-Z]{1}\\w*$/im);\n\t\t\tif ('null'==fingerName || !regex.test(fingerName))\n\t\t\t{\n\t\t\t\tLegoTag.Msg.failed(fingername_error);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\t\n\t\t\tvar content = document.getElementById(\"content\").value;\n\t\t\tvar offset = document.getElementById(\"offset\").value;\n\t\t\tvar zoneId = document.getElementById(\"zoneId\").value;\n\t\t\tvar deviceIp = document.getElementById(\"deviceIp\").value;\n\t\t\tvar date = new Date();\n\t\t\tvar cfNameHF= \"");
      // Writes the session attribute's value straight into a quoted JavaScript string. If the
      // attribute is missing, print(Object) writes the four letters null, so the script sends
      // cfNameHF as the string "null".
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      // The wait indicator is shown before the POST and hidden again in both the success and
      // failure callbacks. The server's answer is a plain word, compared exactly against each
      // expected reply, and each reply chooses which preloaded message goes in the alert.
      out.write("\";\n\t\t\tLegoTag.Msg.wait();\n\t\t\tLegoTag.Ajax.request({\n\t\t\t\turl : WEB_ROOT_ABS_PATH + '/atic/business/addManualFinger.do',\n\t\t\t\tmethod : 'post',\n\t\t\t\tparams : {\n\t\t\t\t\t\t\tfingerName : fingerName,\n\t\t\t\t\t\t\tcontent : content,\n\t\t\t\t\t\t\toffset : offset,\n\t\t\t\t\t\t\tzoneId : zoneId,\n\t\t\t\t\t\t\tdeviceIp : deviceIp,\n\t\t\t\t\t\t\tcfNameHF : cfNameHF\n\t\t\t\t\t\t},\n\t\t\t\tsuccess : function(action) {\n\t\t\t\t\tif(LegoTag.Msg.isVisible()) {\n\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t \t}\n\t\t\t\t\tif(action.responseText == \"addFingerSuccess\") {\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,deploy_atic_zone_finger_ok);\n\t\t\t\t\t}else if (action.responseText == \"addDomainSuccess\") {\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,deploy_atic_dns_domain_ok);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t}else if (action.responseText == \"UserNotExist\") {\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,get_zone_not_exist);\n\t\t\t\t\t}else if(action.responseText == \"DeviceNotExist\") {\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,get_device_not_exist);\n\t\t\t\t\t}else if(action.responseText == \"DeviceNotSupport\") {\n\t\t\t\t        LegoTag.Msg.alert(TIP_INFO ,device_not_support);\n");
      // A "failure" reply reopens the batch URL in a frame window called deployFinger, 500 high
      // and 650 wide, titled with TIP_INFO. A "success" reply, or any word not listed, shows
      // nothing. The failure callback only hides the wait indicator and gives the user no message.
      out.write("\t\t\t\t    }else if(action.responseText == \"DeviceNotSupportDomain\") {\n\t\t\t\t        LegoTag.Msg.alert(TIP_INFO ,device_not_support_domain);\n\t\t\t\t    }else if (action.responseText == \"FingerNameExist\"){\n\t\t\t\t     \tLegoTag.Msg.alert(TIP_INFO ,fingername_exist);\n\t\t\t\t    }else if (action.responseText == \"failure\") {\n\t\t\t\t\t \tLegoTag.frameWindow(batchUrl,\"deployFinger\", \"title = \"+TIP_INFO+\", height=500, width=650\", false);\n\t\t\t\t    }else if (action.responseText == \"success\"){\n\t\t\t\t    \t\n\t\t\t\t    }\n\t\t\t\t},\n\t\t\t\tfailure : function(action) {\n\t\t\t\t\tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t});\n\t\t}\n\t </script>\n\t <style>\n\t\t\t#emailContainer {margin-top:10px;}\n\t\t\t#emailContainer th{height: 28px;padding-left:20px;padding-right: 8px;}\n\t </style>\n\t</head>\n\t<body>\n\t");
      // The window body holds the form fields that the script reads by id, so it is written after
      // the script but before the closing body tag.
      if (_jspx_meth_sweb_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException means a tag chose to stop the page, so it is passed over silently; any
      // other Throwable is handled as a page error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // With a buffer in use, output the client has already received is flushed, while output
        // not yet sent is discarded so the error handler starts from an empty buffer. IOExceptions
        // from this step are ignored so the original error is not hidden.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context is null only if getPageContext failed; then there is no error-page
        // handling, and the failure is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns and errors, so the page context and its writer
      // go back to the factory once per request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend set to "all". Like every helper below, it returns true only
   * when doEndTag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_sweb_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // A pooled handler may carry values from an earlier use, so every attribute the tag needs is
    // set again on each call before doStartTag.
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_sweb_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_sweb_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler is back in the pool. If doEndTag returns SKIP_PAGE or an
    // exception is thrown, the finally block receives false and the handler is released rather
    // than left in the pool.
    boolean _jspx_th_sweb_head_0_reused = false;
    try {
      _jspx_th_sweb_head_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_head_0.setParent(null);
      _jspx_th_sweb_head_0.setExtend("all");
      int _jspx_eval_sweb_head_0 = _jspx_th_sweb_head_0.doStartTag();
      // Only doEndTag's result is acted on; the doStartTag result is stored but unused, since this
      // tag has no body to evaluate.
      if (_jspx_th_sweb_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_head_extend.reuse(_jspx_th_sweb_head_0);
      _jspx_th_sweb_head_0_reused = true;
    } finally {
      // releaseTag gets the reused flag so a handler already returned to the pool is not released
      // a second time, while one that never reached the pool is released through the instance
      // manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_head_0, _jsp_getInstanceManager(), _jspx_th_sweb_head_0_reused);
    }
    return false;
  }

  /**
   * Looks up the window title text that becomes TIP_INFO, the title of every alert and of the
   * frame window that opens on a failure reply.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The key names a localized message; the TextTag writes the text for the current locale at
      // this point in the script.
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Supplies deploy_atic_zone_finger_ok, the alert text for an addFingerSuccess reply.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.bis.pcap.finger.deploy.ok");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Supplies deploy_atic_dns_domain_ok, shown when the server replies addDomainSuccess.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.bis.pcap.domain.deploy.ok");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Supplies get_zone_not_exist, which the script shows for a UserNotExist reply.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.bis.packet.file.zone.not.exist");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Supplies get_device_not_exist, shown for a DeviceNotExist reply.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.err.570502");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Supplies device_not_support, shown when the reply is DeviceNotSupport.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.bis.packet.file.finger.device.not.support");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Supplies device_not_support_domain, shown when the reply is DeviceNotSupportDomain.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.bis.packet.file.domain.device.not.support");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Supplies fingername_exist, shown when the server reports the name is already taken with
   * FingerNameExist.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.tip.manualadd.fingerPrint.fingername.exist");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Supplies fingername_error, the client-side message for a name that fails the regex. The same
   * key is the regexText of the fingerName text field, so both checks show the same wording.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.filter.name.regex");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the URL for /batchOper.do into the script as batchUrl. Nothing here sets a parent, so
   * the URL tag sits at the top level of the page.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/batchOper.do");
      // "none" keeps the current request's parameters out of the URL, so batchUrl is the same
      // whatever query string opened this page.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Renders the window and its form body. Unlike the single tags, it runs the full body life cycle
   * so the window tag can wrap or buffer what its children write.
   */
  private boolean _jspx_meth_sweb_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // out is not final here because pushBody and popBody replace it while the body is buffered.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.WindowTag _jspx_th_sweb_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_sweb_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_sweb_window_0_reused = false;
    try {
      _jspx_th_sweb_window_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_window_0.setParent(null);
      int _jspx_eval_sweb_window_0 = _jspx_th_sweb_window_0.doStartTag();
      // SKIP_BODY leaves the whole form unwritten. EVAL_BODY_INCLUDE writes the body straight to
      // the current writer. Any other value buffers the body into a BodyContent that the tag can
      // process before it is output.
      if (_jspx_eval_sweb_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody sends all following writes, including those of the child helpers that look up
          // the writer again, into the tag's BodyContent until popBody.
          out = _jspx_page_context.pushBody();
          _jspx_th_sweb_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_sweb_window_0.doInitBody();
        }
        // The body is written at least once and repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN; any other value ends the loop.
        do {
          out.write("\n\t\t<table id=\"emailContainer\">\n\t\t\t<tr>\n\t\t\t\t<th>\n\t\t\t\t\t");
          // Each child helper gets this window handler as its parent so the nested tags can find
          // the enclosing window.
          if (_jspx_meth_s_text_9(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_text_10(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</th>\n\t\t\t\t<td>\n\t\t\t         ");
          if (_jspx_meth_sweb_text_0(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write(" \n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<tr>\n\t\t\t\t<th>\n\t\t\t\t\t");
          if (_jspx_meth_s_text_11(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_text_12(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          // The protocol cell is fixed text, IP, and no field carries it, so the script sends no
          // protocol value.
          out.write("\n\t\t\t\t</th>\n\t\t\t\t<td id=\"protocol\">\n\t\t\t\t\tIP\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<tr>\n\t\t\t\t<th>\n\t\t\t\t\t");
          if (_jspx_meth_s_text_13(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_text_14(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</th>\n\t\t\t\t<td>\n\t\t\t\t\t");
          if (_jspx_meth_sweb_textarea_0(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<tr>\n\t\t\t\t<th>\n\t\t\t\t\t");
          if (_jspx_meth_s_text_15(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_text_16(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</th>\n\t\t\t\t<td>\n\t\t\t\t\t");
          // Shows the offset value from the value stack as plain text; the hidden offset field
          // below carries the value the script actually submits.
          if (_jspx_meth_s_property_0(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t    </table>\n\t    ");
          // These four hidden fields give the ids content, offset, zoneId and deviceIp, which
          // addManualFinger reads with getElementById. Renaming any id breaks the submit.
          if (_jspx_meth_sweb_hidden_0(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t    ");
          if (_jspx_meth_sweb_hidden_1(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t    ");
          if (_jspx_meth_sweb_hidden_2(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_sweb_hidden_3(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t    ");
          if (_jspx_meth_sweb_buttonArea_0(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n\t");
          // Asked after each full pass of the body; EVAL_BODY_AGAIN would write the whole form a
          // second time.
          int evalDoAfterBody = _jspx_th_sweb_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody runs only on the path that called pushBody, so the writer stack is restored
        // exactly once.
        if (_jspx_eval_sweb_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Checked after the body and the popBody, so the window has seen its complete content before
      // it can ask to skip the rest of the page.
      if (_jspx_th_sweb_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_window.reuse(_jspx_th_sweb_window_0);
      _jspx_th_sweb_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_window_0, _jsp_getInstanceManager(), _jspx_th_sweb_window_0_reused);
    }
    return false;
  }

  /**
   * Label text for the name row; the colon after it comes from a separate key so the punctuation
   * can be localized on its own.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_s_text_9.setName("atic.bis.pcap.manualadd.finger.name");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_s_text_10.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Renders the fingerName input that addManualFinger reads by id; the name and id must stay equal
   * to "fingerName" for that lookup to work.
   */
  private boolean _jspx_meth_sweb_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_sweb_text_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_sweb_text_name_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_sweb_text_0_reused = false;
    try {
      _jspx_th_sweb_text_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_sweb_text_0.setName("fingerName");
      _jspx_th_sweb_text_0.setId("fingerName");
      _jspx_th_sweb_text_0.setWidth("235");
      // The blank and regex messages are OGNL expressions that getText resolves when the tag
      // renders, not literal text.
      _jspx_th_sweb_text_0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.filter.name.blank')}");
      // With a limit of 63, a 64-character name cannot be typed, so only names of 1 to 63
      // characters reach the regex check.
      _jspx_th_sweb_text_0.setMaxlength("63");
      // The Java escape \\w becomes \w, giving the same pattern the script tests: one leading
      // letter, then letters, digits or underscores. For example "Finger1" matches and "_x" does
      // not.
      _jspx_th_sweb_text_0.setRegex("/^[a-zA-Z]{1}\\w*$/im");
      _jspx_th_sweb_text_0.setRegexText("%{getText('com.hs.vsm.secservice.ddos.filter.name.regex')}");
      // Marks the field as required for the tag's own validation; the script repeats the check on
      // its own before sending.
      _jspx_th_sweb_text_0.setRequired("true");
      int _jspx_eval_sweb_text_0 = _jspx_th_sweb_text_0.doStartTag();
      if (_jspx_th_sweb_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_nobody.reuse(_jspx_th_sweb_text_0);
      _jspx_th_sweb_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_0, _jsp_getInstanceManager(), _jspx_th_sweb_text_0_reused);
    }
    return false;
  }

  /**
   * Label for the protocol row, whose value cell always shows the fixed text IP.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_s_text_11.setName("atic.bis.pcap.manualadd.finger.protocol");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_s_text_12.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Label for the content row, which shows the read-only text area.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_s_text_13.setName("atic.bis.pcap.manualadd.finger.content");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_s_text_14.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Shows the content to the user without allowing edits. Its id is contentdata, so the script's
   * lookup of "content" finds the hidden field rather than this area.
   */
  private boolean _jspx_meth_sweb_textarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.TextAreaTag _jspx_th_sweb_textarea_0 = (com.hs.lego.ui.tag.TextAreaTag) _jspx_tagPool_sweb_textarea_readonly_rows_name_id_cols_nobody.get(com.hs.lego.ui.tag.TextAreaTag.class);
    boolean _jspx_th_sweb_textarea_0_reused = false;
    try {
      _jspx_th_sweb_textarea_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_textarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      // The width of 100% stretches the area across its cell, while rows 2 and cols 36 give its
      // base size.
      _jspx_th_sweb_textarea_0.setWidth("100%");
      _jspx_th_sweb_textarea_0.setId("contentdata");
      _jspx_th_sweb_textarea_0.setRows("2");
      _jspx_th_sweb_textarea_0.setCols("36");
      // Shares the name "content" with the hidden field, but the script reads values by id, so
      // only the hidden field's value is sent.
      _jspx_th_sweb_textarea_0.setName("content");
      _jspx_th_sweb_textarea_0.setReadonly("true");
      int _jspx_eval_sweb_textarea_0 = _jspx_th_sweb_textarea_0.doStartTag();
      if (_jspx_th_sweb_textarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_textarea_readonly_rows_name_id_cols_nobody.reuse(_jspx_th_sweb_textarea_0);
      _jspx_th_sweb_textarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_textarea_0, _jsp_getInstanceManager(), _jspx_th_sweb_textarea_0_reused);
    }
    return false;
  }

  /**
   * Label for the offset row, which shows the offset property as plain text.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_s_text_15.setName("atic.bis.pcap.manualadd.finger.offset");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_s_text_16.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Prints the offset property from the value stack into the table cell; an absent property prints
   * nothing.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_s_property_0.setValue("offset");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Hidden content field; the script sends its value as the content parameter. Nothing on this
   * page changes it, so it sends whatever value the tag rendered.
   */
  private boolean _jspx_meth_sweb_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_sweb_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_sweb_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_sweb_hidden_0_reused = false;
    try {
      _jspx_th_sweb_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_sweb_hidden_0.setName("content");
      _jspx_th_sweb_hidden_0.setId("content");
      int _jspx_eval_sweb_hidden_0 = _jspx_th_sweb_hidden_0.doStartTag();
      if (_jspx_th_sweb_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_hidden_name_id_nobody.reuse(_jspx_th_sweb_hidden_0);
      _jspx_th_sweb_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_hidden_0, _jsp_getInstanceManager(), _jspx_th_sweb_hidden_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_sweb_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_sweb_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_sweb_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_sweb_hidden_1_reused = false;
    try {
      _jspx_th_sweb_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      // Hidden offset field; its value is sent as the offset parameter of the POST.
      _jspx_th_sweb_hidden_1.setName("offset");
      _jspx_th_sweb_hidden_1.setId("offset");
      int _jspx_eval_sweb_hidden_1 = _jspx_th_sweb_hidden_1.doStartTag();
      if (_jspx_th_sweb_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_hidden_name_id_nobody.reuse(_jspx_th_sweb_hidden_1);
      _jspx_th_sweb_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_hidden_1, _jsp_getInstanceManager(), _jspx_th_sweb_hidden_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_sweb_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_sweb_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_sweb_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_sweb_hidden_2_reused = false;
    try {
      _jspx_th_sweb_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      // Hidden zoneId field, sent as zoneId; a server reply of UserNotExist is shown with the
      // zone-not-found message.
      _jspx_th_sweb_hidden_2.setName("zoneId");
      _jspx_th_sweb_hidden_2.setId("zoneId");
      int _jspx_eval_sweb_hidden_2 = _jspx_th_sweb_hidden_2.doStartTag();
      if (_jspx_th_sweb_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_hidden_name_id_nobody.reuse(_jspx_th_sweb_hidden_2);
      _jspx_th_sweb_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_hidden_2, _jsp_getInstanceManager(), _jspx_th_sweb_hidden_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_sweb_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_sweb_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_sweb_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_sweb_hidden_3_reused = false;
    try {
      _jspx_th_sweb_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_sweb_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      // Hidden deviceIp field, sent as deviceIp; the device-related replies (DeviceNotExist,
      // DeviceNotSupport, DeviceNotSupportDomain) refer to the device this value names.
      _jspx_th_sweb_hidden_3.setName("deviceIp");
      _jspx_th_sweb_hidden_3.setId("deviceIp");
      int _jspx_eval_sweb_hidden_3 = _jspx_th_sweb_hidden_3.doStartTag();
      if (_jspx_th_sweb_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_hidden_name_id_nobody.reuse(_jspx_th_sweb_hidden_3);
      _jspx_th_sweb_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_hidden_3, _jsp_getInstanceManager(), _jspx_th_sweb_hidden_3_reused);
    }
    return false;
  }

  /**
   * Renders the button row with the same body life cycle as the window: skip, include directly, or
   * buffer through pushBody, then loop on doAfterBody.
   */
  private boolean _jspx_meth_sweb_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_sweb_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_sweb_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_sweb_buttonArea_0_reused = false;
    try {
      _jspx_th_sweb_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      int _jspx_eval_sweb_buttonArea_0 = _jspx_th_sweb_buttonArea_0.doStartTag();
      // When the button area returns SKIP_BODY, neither button is written, and the dialog has no
      // way to submit or close itself.
      if (_jspx_eval_sweb_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sweb_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_sweb_buttonArea_0.doInitBody();
        }
        do {
          out.write("\n\t    \t");
          if (_jspx_meth_sweb_button_0(_jspx_th_sweb_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_sweb_button_1(_jspx_th_sweb_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t    ");
          // Any result other than EVAL_BODY_AGAIN ends the loop, so both buttons are normally
          // written once.
          int evalDoAfterBody = _jspx_th_sweb_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sweb_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_buttonArea.reuse(_jspx_th_sweb_buttonArea_0);
      _jspx_th_sweb_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_sweb_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the deploy button. Its id deployFinger matches the window name the failure branch
   * passes to frameWindow.
   */
  private boolean _jspx_meth_sweb_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonTag _jspx_th_sweb_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_sweb_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_sweb_button_0_reused = false;
    try {
      _jspx_th_sweb_button_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_buttonArea_0);
      _jspx_th_sweb_button_0.setId("deployFinger");
      _jspx_th_sweb_button_0.setValue("%{getText('atic.bis.pcap.finger.deployFinger')}");
      // Clicking calls addManualFinger, which checks the name and then posts every field to
      // addManualFinger.do.
      _jspx_th_sweb_button_0.setOnclick("addManualFinger()");
      int _jspx_eval_sweb_button_0 = _jspx_th_sweb_button_0.doStartTag();
      if (_jspx_th_sweb_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_button_value_onclick_id_nobody.reuse(_jspx_th_sweb_button_0);
      _jspx_th_sweb_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_button_0, _jsp_getInstanceManager(), _jspx_th_sweb_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the close button. It has no id, which is why it takes its handler from the pool
   * without the id attribute.
   */
  private boolean _jspx_meth_sweb_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonTag _jspx_th_sweb_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_sweb_button_value_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_sweb_button_1_reused = false;
    try {
      _jspx_th_sweb_button_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_buttonArea_0);
      _jspx_th_sweb_button_1.setValue("%{getText('atic.public.button.close')}");
      // Closes the window that hosts this page through LegoTag, without sending anything to the
      // server.
      _jspx_th_sweb_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_sweb_button_1 = _jspx_th_sweb_button_1.doStartTag();
      if (_jspx_th_sweb_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_button_value_onclick_nobody.reuse(_jspx_th_sweb_button_1);
      _jspx_th_sweb_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_button_1, _jsp_getInstanceManager(), _jspx_th_sweb_button_1_reused);
    }
    return false;
  }
}
