/*
 * Serves a dialog page for adding an IP address and prefix length to a zone blacklist, together
 * with the browser script that checks the input and submits it. _jspService writes the head. It
 * then writes a script block of message variables, each filled by a Struts text tag, followed by
 * the validation and Ajax submit functions. Last comes a window tag whose body holds the form, the
 * hidden fields, the IP and mask inputs and the OK and Cancel buttons. Each tag handler is
 * borrowed from a per-kind TagHandlerPool that _jspInit creates and _jspDestroy releases. A helper
 * returns true when its tag ends with SKIP_PAGE, and each caller then returns at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.blackwhiltelist;

import javax.servlet.ServletException;

/**
 * HttpJspBase calls _jspInit once before any request, _jspService once per request and _jspDestroy
 * at shutdown. That lifecycle is what makes the pools built in _jspInit available to every tag
 * helper.
 */
public final class addZoneBlackList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by all instances of this page. It supplies and later reclaims each
   * request's PageContext, and it gives the application context that _jsp_getExpressionFactory
   * reads.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Static, so every instance of this page class shares it. It is handed out unchanged by
   * getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Pool for the single head tag. Each pool lends handlers of one tag class through get and takes
   * them back through reuse, so handlers are recycled across requests.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_head_nobody;
  /**
   * Shared by all sixteen Struts text helpers, numbered 0 through 15. A handler goes back to this
   * pool before the next text helper borrows one, so the same instance may serve several of them
   * in turn.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_struts_text_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_struts_hidden_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_ipv6;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_number;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_area_button;
  /**
   * Shared by both buttons, OK and Cancel, which run one after the other inside the button area.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tag_button;

  /**
   * Volatile because _jsp_getExpressionFactory reads it without a lock first. Without volatile,
   * another thread could see a reference whose object is not yet fully published.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Same lazy, double-checked pattern as the expression factory. It is read in the finally block
   * of every tag helper when the handler is released.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Part of JspSourceDependent. It returns the static map as is, with no copy.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Escapes the five characters that matter in HTML text and quoted attributes, so a value cannot
   * close the surrounding attribute or open a tag. Null yields an empty string. For example, x"<y
   * becomes x&#34;&lt;y, 4 chars in and 11 out. The builder is sized to the input and grows as
   * entities are added. Ampersand is handled like any other character, so already-escaped input is
   * escaped a second time.
   */
  private static java.lang.String escapeHtml(java.lang.String s) {
    if (s == null) {
      return "";
    }
    java.lang.StringBuilder sb = new java.lang.StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&#34;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Builds the EL expression factory on first use only. The unlocked null check keeps later calls
   * lock-free. The second check inside the lock stops two racing threads from both assigning, so
   * only the first one's factory is kept.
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
   * Lazily fetches the InstanceManager for this servlet config with the same double-checked
   * locking. Each helper passes it to JspRuntimeLibrary.releaseTag, which needs it to dispose of
   * handlers that were not handed back to their pool.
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
   * Must run before the first _jspService call, because every tag helper calls get on one of these
   * pools and would fail on a null field. All eight pools take the same servlet config.
   */
  public void _jspInit() {
    _jspx_tagPool_tag_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_struts_text_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_struts_hidden_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_ipv6 = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_number = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_area_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tag_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler of all eight kinds. After this, the pools must not serve
   * requests again until _jspInit runs once more.
   */
  public void _jspDestroy() {
    _jspx_tagPool_tag_head_nobody.release();
    _jspx_tagPool_struts_text_nobody.release();
    _jspx_tagPool_tag_window.release();
    _jspx_tagPool_struts_hidden_nobody.release();
    _jspx_tagPool_tag_ipv6.release();
    _jspx_tagPool_tag_number.release();
    _jspx_tagPool_tag_area_button.release();
    _jspx_tagPool_tag_button.release();
  }

  /**
   * Renders the whole page in document order: head tag, script block with localized messages, then
   * the window tag and its form. Any helper that reports SKIP_PAGE ends rendering right away, and
   * the finally block still returns the page context to the factory.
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
      // Set before the PageContext is created, so the writer it supplies encodes the page as
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, join the HTTP session, use an 8192-character buffer
      // and turn on autoflush. Output therefore stays buffered, and it can still be cleared if an
      // exception occurs before the buffer first fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the page-level writer apart from out, so the catch block flushes or clears this
      // writer rather than a nested body writer.
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Opens the html and head elements. The head tag helper then writes its own markup straight
      // after the tab characters.
      out.write("<html>\n\t<head>\n\t\t");
      // A true result means the head tag asked to skip the rest of the page. The method returns
      // without closing html, and the finally block still releases the page context.
      if (_jspx_meth_tag_head_0(_jspx_page_context))
        return;
      // Loads legotag-action.js, which supplies the LegoTag object the script uses, and opens the
      // variable block. Each text helper writes its resolved message between the single quotes
      // written before and after its call. TIP_INFO becomes the title of every alert below.
      out.write("\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"/struts/ext/resources/js/legotag-action.js\"></script>\n\t\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_struts_text_0(_jspx_page_context))
        return;
      // IPADDRESS_ERROR, filled by struts_text_1, is the global that validateIpInfo shows when the
      // address is empty or neither IPv4 nor IPv6.
      out.write("';\n\t\tvar IPADDRESS_ERROR='");
      if (_jspx_meth_struts_text_1(_jspx_page_context))
        return;
      // IP_MASK_ERROR, filled by struts_text_2, is shown by validateIpInfo for a dotted mask and
      // for a prefix outside the range allowed for the address family.
      out.write("';\n\t\tvar IP_MASK_ERROR='");
      if (_jspx_meth_struts_text_2(_jspx_page_context))
        return;
      // FORM_IS_NULL through MAX_NUMBER_OF_BLACK_LISTS are not used by client-side validation. The
      // Ajax success handler picks one of them by matching the server's exact reply text.
      out.write("';\n\n\t\tvar FORM_IS_NULL='");
      if (_jspx_meth_struts_text_3(_jspx_page_context))
        return;
      // Matched against the reply "blacklist ip address is null".
      out.write("';\n\t\tvar BLACK_LIST_IPADDRESS_IS_NULL='");
      if (_jspx_meth_struts_text_4(_jspx_page_context))
        return;
      // Matched against the reply "blacklist ip format is incorrect".
      out.write("';\n\t\tvar BLACKLIST_IP_FORMAT_IS_INCORRECT='");
      if (_jspx_meth_struts_text_5(_jspx_page_context))
        return;
      // Matched against the reply "blacklist mask format is incorrect".
      out.write("';\n\t\tvar BLACKLIST_MASK_FORMAT_IS_INCORRECT ='");
      if (_jspx_meth_struts_text_6(_jspx_page_context))
        return;
      // Matched against the reply "zone black list is exist".
      out.write("';\n\t\tvar BLACK_LIST_IPADDRESS_IS_EXIST='");
      if (_jspx_meth_struts_text_7(_jspx_page_context))
        return;
      // Matched against the reply "zone white list is exist", so a server-side clash with the
      // white list gets its own message.
      out.write("';\n\t\tvar WHITE_LIST_IPADDRESS_IS_EXIST='");
      if (_jspx_meth_struts_text_8(_jspx_page_context))
        return;
      // Matched against the reply "max number of black lists".
      out.write("';\n\t\tvar MAX_NUMBER_OF_BLACK_LISTS='");
      if (_jspx_meth_struts_text_9(_jspx_page_context))
        return;
      // Starts addZoneBlackList, the OK button's handler. It declares a function-local
      // IPADDRESS_ERROR from struts_text_10, which resolves the same resource key as the global.
      out.write("';\n\t\tfunction addZoneBlackList() {\n\t\t\tvar IPADDRESS_ERROR='");
      if (_jspx_meth_struts_text_10(_jspx_page_context))
        return;
      // Reads the elements with ids ipAddress and mask, the ids given to the ipv6 and number field
      // tags. It runs validateIpInfo first and returns on failure, so the wait message, whose text
      // comes from struts_text_11, appears only once validation has passed.
      out.write("';\n\t\t\tvar ipAddress = document.getElementById(\"ipAddress\").value;\n\t\t\tvar blackMask = document.getElementById(\"mask\").value;\n\t\t\tvar isValidIpInfoPass = validateIpInfo(ipAddress, blackMask);\n\t\t\tif (!isValidIpInfoPass) {\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tLegoTag.Msg.wait('");
      if (_jspx_meth_struts_text_11(_jspx_page_context))
        return;
      // Posts the form with id addZoneBlackListForm to saveZoneBlackList.do under
      // WEB_ROOT_ABS_PATH, allowing 1200000 ms, which is 20 minutes. A reply of exactly "success"
      // hides the wait box if it is visible and closes the dialog. Each other known reply shows
      // its localized alert.
      out.write("');\n\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/saveZoneBlackList.do\";\n\t\t\tvar form = document.getElementById(\"addZoneBlackListForm\");\n\t\t    LegoTag.Ajax.request({\n\t\t            timeout:1200000,\n\t\t\t\t\turl :  addUrl,\n\t\t\t\t\tform : form,\n\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t    if (action.responseText == \"success\") {\n\t\t\t\t\t    \n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    }\n\t\t\t\t\t\t  LegoTag.getSelfWindow().close();\n\t\t\t\t\t    }\n\t\t\t\t\t    else if(action.responseText == \"form is null\"){\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,FORM_IS_NULL);\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(action.responseText == \"blacklist ip address is null\"){\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,BLACK_LIST_IPADDRESS_IS_NULL);\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(action.responseText == \"blacklist ip format is incorrect\"){\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,BLACKLIST_IP_FORMAT_IS_INCORRECT);\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(action.responseText == \"blacklist mask format is incorrect\"){\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,BLACKLIST_MASK_FORMAT_IS_INCORRECT);\n\t\t\t\t\t\t}\n");
      out.write("\t\t\t\t\t\telse if(action.responseText == \"zone black list is exist\"){\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,BLACK_LIST_IPADDRESS_IS_EXIST);\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(action.responseText == \"zone white list is exist\"){\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,WHITE_LIST_IPADDRESS_IS_EXIST);\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(action.responseText == \"max number of black lists\"){\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,MAX_NUMBER_OF_BLACK_LISTS);\n\t\t\t\t\t\t}\n\t\t\t\t\t    else {\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    } \n\t\t\t\t\t        LegoTag.Msg.failed(action.responseText);\n\t\t\t\t\t    }\n\t\t\t\t\t}, \n\t\t\t\t\tcallback:function () {\n\t\t                if (arguments[2].responseText.indexOf(\"!--exceptionpage,showexception--\") >= 0){\n\t\t           \t}\n\t            } \n\t\t    });\n\t\t}\n\n\t\tfunction validateIpInfo(blacklistIp, blackMask)\n\t\t{\n\t\t\tif (blackMask.indexOf(\".\")!=-1)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO,IP_MASK_ERROR);\n\t\t\t\treturn false;\n\t\t\t}\n\t\t\tif (''==blacklistIp)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IPADDRESS_ERROR);\n\t\t\t\treturn false;\n");
      out.write("\t\t\t}\n\t\t\tif (LegoTag.checkIpv4(blacklistIp))\n\t\t\t{\n\t\t\t\tif (blackMask < 8 || blackMask > 32)\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,IP_MASK_ERROR);\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t}\n\t\t\telse if (LegoTag.checkIpv6(blacklistIp))\n\t\t\t{\n\t\t\t\tif (blackMask < 8 || blackMask > 128)\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,IP_MASK_ERROR);\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IPADDRESS_ERROR);\n\t\t\t\treturn false;\n\t\t\t}\n\t\t\treturn true;\n\t\t}\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      // Passes the request on because the window body reads a session attribute from it. A true
      // result again stops the page before the closing tags.
      if (_jspx_meth_tag_window_0(_jspx_page_context, request))
        return;
      // Reached only when no tag asked to skip the page, so only complete pages receive closing
      // body and html tags.
      out.write("\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a normal stop signal from a tag, so it is swallowed and produces no
      // error page.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, headers and part of the body are already sent and
            // cannot be undone, so whatever is buffered is flushed. Otherwise the buffer is
            // cleared so an error page starts from empty output.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // If the page context was created, it routes the throwable to page error handling. If
        // getPageContext itself failed, the throwable is wrapped in a ServletException and thrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after SKIP_PAGE, so the page context and its
      // writers go back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the bodiless head tag at top level, with no parent. The pattern is shared by every
   * bodiless helper: borrow from the pool, set context and parent, run doStartTag and doEndTag,
   * then return the handler to the pool. On SKIP_PAGE it returns true before reuse.
   */
  private boolean _jspx_meth_tag_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_tag_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_tag_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Becomes true only after the handler is back in its pool. releaseTag reads it to decide
    // whether to dispose of the handler, which covers the SKIP_PAGE return and any exception.
    boolean _jspx_th_tag_head_0_reused = false;
    try {
      _jspx_th_tag_head_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_head_0.setParent(null);
      // The start result is not inspected, because this tag is used without a body and has nothing
      // to evaluate between start and end.
      int _jspx_eval_tag_head_0 = _jspx_th_tag_head_0.doStartTag();
      // SKIP_PAGE is the only end result that matters. Any other value lets the handler be
      // recycled and rendering continue.
      if (_jspx_th_tag_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_tag_head_nobody.reuse(_jspx_th_tag_head_0);
      _jspx_th_tag_head_0_reused = true;
    } finally {
      // Runs even after an early return or exception. With the flag still false, the handler is
      // released through the InstanceManager instead of being left half-used in the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_head_0, _jsp_getInstanceManager(), _jspx_th_tag_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the TIP_INFO message. All text helpers take a fresh handler from the shared text pool
   * and set only the key before rendering.
   */
  private boolean _jspx_meth_struts_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_0_reused = false;
    try {
      _jspx_th_struts_text_0.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_0.setParent(null);
      // Key looked up by the Struts TextTag. Its resolved text becomes the title of every alert
      // the script shows.
      _jspx_th_struts_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_struts_text_0 = _jspx_th_struts_text_0.doStartTag();
      if (_jspx_th_struts_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_0);
      _jspx_th_struts_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_0, _jsp_getInstanceManager(), _jspx_th_struts_text_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_1_reused = false;
    try {
      _jspx_th_struts_text_1.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_1.setParent(null);
      // Resolves the text for the global IPADDRESS_ERROR.
      _jspx_th_struts_text_1.setName("atic.user.ip.number.invalid");
      int _jspx_eval_struts_text_1 = _jspx_th_struts_text_1.doStartTag();
      if (_jspx_th_struts_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_1);
      _jspx_th_struts_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_1, _jsp_getInstanceManager(), _jspx_th_struts_text_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_2_reused = false;
    try {
      _jspx_th_struts_text_2.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_2.setParent(null);
      // Resolves the text for IP_MASK_ERROR, which covers both the dotted-mask check and the
      // prefix range checks.
      _jspx_th_struts_text_2.setName("atic.user.sub.wildmask.not.valid");
      int _jspx_eval_struts_text_2 = _jspx_th_struts_text_2.doStartTag();
      if (_jspx_th_struts_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_2);
      _jspx_th_struts_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_2, _jsp_getInstanceManager(), _jspx_th_struts_text_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_3_reused = false;
    try {
      _jspx_th_struts_text_3.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_3.setParent(null);
      // Resolves the text for FORM_IS_NULL, shown for the reply "form is null".
      _jspx_th_struts_text_3.setName("com.hs.vsm.secservice.ddos.policy.form.is.null");
      int _jspx_eval_struts_text_3 = _jspx_th_struts_text_3.doStartTag();
      if (_jspx_th_struts_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_3);
      _jspx_th_struts_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_3, _jsp_getInstanceManager(), _jspx_th_struts_text_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_4_reused = false;
    try {
      _jspx_th_struts_text_4.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_4.setParent(null);
      // Resolves the text for BLACK_LIST_IPADDRESS_IS_NULL.
      _jspx_th_struts_text_4.setName("com.hs.vsm.secservice.ddos.policy.blacklist.ip.address.is.null");
      int _jspx_eval_struts_text_4 = _jspx_th_struts_text_4.doStartTag();
      if (_jspx_th_struts_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_4);
      _jspx_th_struts_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_4, _jsp_getInstanceManager(), _jspx_th_struts_text_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_5_reused = false;
    try {
      _jspx_th_struts_text_5.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_5.setParent(null);
      // Resolves the text for BLACKLIST_IP_FORMAT_IS_INCORRECT.
      _jspx_th_struts_text_5.setName("com.hs.vsm.secservice.ddos.policy.blacklist.ip.incorrect.oplog.add.jsp");
      int _jspx_eval_struts_text_5 = _jspx_th_struts_text_5.doStartTag();
      if (_jspx_th_struts_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_5);
      _jspx_th_struts_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_5, _jsp_getInstanceManager(), _jspx_th_struts_text_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_6_reused = false;
    try {
      _jspx_th_struts_text_6.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_6.setParent(null);
      // Resolves the text for BLACKLIST_MASK_FORMAT_IS_INCORRECT.
      _jspx_th_struts_text_6.setName("com.hs.vsm.secservice.ddos.policy.blacklist.ip.mask.incorrect.oplog.add.jsp");
      int _jspx_eval_struts_text_6 = _jspx_th_struts_text_6.doStartTag();
      if (_jspx_th_struts_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_6);
      _jspx_th_struts_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_6, _jsp_getInstanceManager(), _jspx_th_struts_text_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_7_reused = false;
    try {
      _jspx_th_struts_text_7.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_7.setParent(null);
      // Resolves the text for BLACK_LIST_IPADDRESS_IS_EXIST.
      _jspx_th_struts_text_7.setName("com.hs.vsm.secservice.ddos.policy.blacklist.ip.address.is.exist.jsp");
      int _jspx_eval_struts_text_7 = _jspx_th_struts_text_7.doStartTag();
      if (_jspx_th_struts_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_7);
      _jspx_th_struts_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_7, _jsp_getInstanceManager(), _jspx_th_struts_text_7_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_8_reused = false;
    try {
      _jspx_th_struts_text_8.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_8.setParent(null);
      // Resolves the text for WHITE_LIST_IPADDRESS_IS_EXIST.
      _jspx_th_struts_text_8.setName("com.hs.vsm.secservice.ddos.policy.whitelist.ip.address.is.exist.jsp");
      int _jspx_eval_struts_text_8 = _jspx_th_struts_text_8.doStartTag();
      if (_jspx_th_struts_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_8);
      _jspx_th_struts_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_8, _jsp_getInstanceManager(), _jspx_th_struts_text_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_9_reused = false;
    try {
      _jspx_th_struts_text_9.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_9.setParent(null);
      // Resolves the text for MAX_NUMBER_OF_BLACK_LISTS.
      _jspx_th_struts_text_9.setName("com.hs.vsm.secservice.ddos.policy.blacklist.max.number");
      int _jspx_eval_struts_text_9 = _jspx_th_struts_text_9.doStartTag();
      if (_jspx_th_struts_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_9);
      _jspx_th_struts_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_9, _jsp_getInstanceManager(), _jspx_th_struts_text_9_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_10_reused = false;
    try {
      _jspx_th_struts_text_10.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_10.setParent(null);
      // Same key as struts_text_1, written into the local IPADDRESS_ERROR inside addZoneBlackList.
      _jspx_th_struts_text_10.setName("atic.user.ip.number.invalid");
      int _jspx_eval_struts_text_10 = _jspx_th_struts_text_10.doStartTag();
      if (_jspx_th_struts_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_10);
      _jspx_th_struts_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_10, _jsp_getInstanceManager(), _jspx_th_struts_text_10_reused);
    }
    return false;
  }

  private boolean _jspx_meth_struts_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_11_reused = false;
    try {
      _jspx_th_struts_text_11.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_11.setParent(null);
      // Text passed to LegoTag.Msg.wait while the Ajax request is pending.
      _jspx_th_struts_text_11.setName("com.hs.vsm.secservice.ddos.policy.blacklist.isAddOperIng");
      int _jspx_eval_struts_text_11 = _jspx_th_struts_text_11.doStartTag();
      if (_jspx_th_struts_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_11);
      _jspx_th_struts_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_11, _jsp_getInstanceManager(), _jspx_th_struts_text_11_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body, which contains the form, hidden fields, inputs and
   * buttons. The request parameter is used only to reach the session for the cfNameHF value. Child
   * helpers get this handler as their parent tag.
   */
  private boolean _jspx_meth_tag_window_0(javax.servlet.jsp.PageContext _jspx_page_context, javax.servlet.http.HttpServletRequest request)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_tag_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_tag_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_tag_window_0_reused = false;
    try {
      _jspx_th_tag_window_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_window_0.setParent(null);
      int _jspx_eval_tag_window_0 = _jspx_th_tag_window_0.doStartTag();
      // SKIP_BODY leaves the body out. EVAL_BODY_INCLUDE writes it straight to the current writer.
      // Any other result, such as EVAL_BODY_BUFFERED, makes the body render into a BodyContent
      // that the tag gets to process.
      if (_jspx_eval_tag_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tag_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody changes what the page context returns from getOut. The child helpers call
          // getOut themselves, so their output lands in this buffered body as well.
          out = _jspx_page_context.pushBody();
          _jspx_th_tag_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tag_window_0.doInitBody();
        }
        // The body is written at least once. It repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          // The form's submit handler only validates. The OK button sends the data through
          // addZoneBlackList, which passes this form element by its id to the Ajax request.
          out.write("\n\t\t\t<form method=\"post\" autocomplete=\"off\" name=\"addZoneBlackListForm\" id=\"addZoneBlackListForm\" \n\t\t\t\tonsubmit=\"return LegoTag.validationForm(this,true);\" class=\"lego-form-focus\" focusel=\"ipAddressAndMask\">\n\t\t\t\t<input type=\"hidden\" name=\"cfNameHF\" value=\"");
          // request.getSession creates a session if none exists. String.valueOf turns a missing
          // attribute into the text "null", and escapeHtml then keeps quotes and brackets from
          // breaking out of the value attribute. For example, a"b is written as a&#34;b.
          out.print(escapeHtml(java.lang.String.valueOf(request.getSession().getAttribute("CFNMAE_S"))));
          out.write("\" />\n\t\t\t\t<input type=\"hidden\" name=\"zoneBlackWhitePageId\" value=\"");
          // Resolves ${zoneBlackWhitePageId} through the page context's scopes as a String.
          // escapeHtml then makes it safe to place inside the double-quoted attribute, and a null
          // result becomes an empty value.
          out.write(escapeHtml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${zoneBlackWhitePageId}", java.lang.String.class, (javax.servlet.jsp.PageContext) _jspx_page_context, null)));
          out.write("\" />\n\t\t\t\t");
          // A true result means a child asked to skip the page. It is passed up to _jspService,
          // which stops rendering.
          if (_jspx_meth_struts_hidden_0(_jspx_th_tag_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t<table width=\"100%\" height=\"80px\" class=\"tag-form-table\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t    <td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          // The label for the address row is written in two parts: the field name from
          // struts_text_12, then the text from struts_text_13.
          if (_jspx_meth_struts_text_12(_jspx_th_tag_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_struts_text_13(_jspx_th_tag_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\n\t\t\t\t\t\t");
          // The address input. It is IPv6-capable and required, and its id, ipAddress, is what
          // addZoneBlackList reads.
          if (_jspx_meth_tag_ipv6_0(_jspx_th_tag_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr id=\"singleMask\">\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          // The label for the mask row is written in two parts: struts_text_14 and then
          // struts_text_15.
          if (_jspx_meth_struts_text_14(_jspx_th_tag_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_struts_text_15(_jspx_th_tag_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          // The mask input, whose id, mask, is what addZoneBlackList reads.
          if (_jspx_meth_tag_number_0(_jspx_th_tag_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</form>\n\t\t\t");
          // Written after the form closes, so the buttons sit outside the form element and act
          // only through their onclick scripts.
          if (_jspx_meth_tag_area_button_0(_jspx_th_tag_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // Lets the window tag decide whether its body should be rendered again.
          int evalDoAfterBody = _jspx_th_tag_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Undoes pushBody only if it happened, restoring the writer that was current before the
        // body started.
        if (_jspx_eval_tag_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Checked after the body is complete. SKIP_PAGE from the window tag ends the page just as it
      // does for the bodiless tags.
      if (_jspx_th_tag_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_tag_window.reuse(_jspx_th_tag_window_0);
      _jspx_th_tag_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_window_0, _jsp_getInstanceManager(), _jspx_th_tag_window_0_reused);
    }
    return false;
  }

  /**
   * Renders a Struts hidden field named zoneId with the same id. Its value comes from the Struts
   * tag, not from this page.
   */
  private boolean _jspx_meth_struts_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_struts_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_struts_hidden_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_struts_hidden_0_reused = false;
    try {
      _jspx_th_struts_hidden_0.setPageContext(_jspx_page_context);
      // The window tag is set as the parent so nested Struts tags can find their enclosing tag.
      _jspx_th_struts_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_window_0);
      _jspx_th_struts_hidden_0.setName("zoneId");
      _jspx_th_struts_hidden_0.setId("zoneId");
      int _jspx_eval_struts_hidden_0 = _jspx_th_struts_hidden_0.doStartTag();
      if (_jspx_th_struts_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_hidden_nobody.reuse(_jspx_th_struts_hidden_0);
      _jspx_th_struts_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_hidden_0, _jsp_getInstanceManager(), _jspx_th_struts_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the first part of the address row label inside the window body.
   */
  private boolean _jspx_meth_struts_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_12_reused = false;
    try {
      _jspx_th_struts_text_12.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_window_0);
      // Resource key for the label shown in front of the address input.
      _jspx_th_struts_text_12.setName("com.hs.vsm.secservice.ddos.policy.blackandwhite.ip");
      int _jspx_eval_struts_text_12 = _jspx_th_struts_text_12.doStartTag();
      if (_jspx_th_struts_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_12);
      _jspx_th_struts_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_12, _jsp_getInstanceManager(), _jspx_th_struts_text_12_reused);
    }
    return false;
  }

  /**
   * Writes the part of the address label that follows struts_text_12.
   */
  private boolean _jspx_meth_struts_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_13_reused = false;
    try {
      _jspx_th_struts_text_13.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_window_0);
      _jspx_th_struts_text_13.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_struts_text_13 = _jspx_th_struts_text_13.doStartTag();
      if (_jspx_th_struts_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_13);
      _jspx_th_struts_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_13, _jsp_getInstanceManager(), _jspx_th_struts_text_13_reused);
    }
    return false;
  }

  /**
   * Configures the address input. Its id feeds the script, and its name,
   * addZoneBlackListForm.ipAddress, is the request parameter the submitted form carries.
   */
  private boolean _jspx_meth_tag_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_tag_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_tag_ipv6.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_tag_ipv6_0_reused = false;
    try {
      _jspx_th_tag_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_window_0);
      _jspx_th_tag_ipv6_0.setId("ipAddress");
      _jspx_th_tag_ipv6_0.setName("addZoneBlackListForm.ipAddress");
      _jspx_th_tag_ipv6_0.setWidth("200px");
      // An OGNL %{getText(...)} expression rather than literal text, so the Lego tag resolves the
      // message key itself.
      _jspx_th_tag_ipv6_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      // Passed as the string "true", as each attribute of these tags is set from text.
      _jspx_th_tag_ipv6_0.setRequired("true");
      int _jspx_eval_tag_ipv6_0 = _jspx_th_tag_ipv6_0.doStartTag();
      if (_jspx_th_tag_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_tag_ipv6.reuse(_jspx_th_tag_ipv6_0);
      _jspx_th_tag_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_ipv6_0, _jsp_getInstanceManager(), _jspx_th_tag_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Writes the first part of the mask row label.
   */
  private boolean _jspx_meth_struts_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_14_reused = false;
    try {
      _jspx_th_struts_text_14.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_window_0);
      _jspx_th_struts_text_14.setName("atic.user.sub.mask");
      int _jspx_eval_struts_text_14 = _jspx_th_struts_text_14.doStartTag();
      if (_jspx_th_struts_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_14);
      _jspx_th_struts_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_14, _jsp_getInstanceManager(), _jspx_th_struts_text_14_reused);
    }
    return false;
  }

  /**
   * Writes the part of the mask label that follows struts_text_14.
   */
  private boolean _jspx_meth_struts_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_struts_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_struts_text_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_struts_text_15_reused = false;
    try {
      _jspx_th_struts_text_15.setPageContext(_jspx_page_context);
      _jspx_th_struts_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_window_0);
      _jspx_th_struts_text_15.setName("atic.public.punctuation.colon");
      int _jspx_eval_struts_text_15 = _jspx_th_struts_text_15.doStartTag();
      if (_jspx_th_struts_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_struts_text_nobody.reuse(_jspx_th_struts_text_15);
      _jspx_th_struts_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_struts_text_15, _jsp_getInstanceManager(), _jspx_th_struts_text_15_reused);
    }
    return false;
  }

  /**
   * Configures the prefix-length field. Its id, mask, feeds the script, and its name,
   * addZoneBlackListForm.mask, is the submitted parameter.
   */
  private boolean _jspx_meth_tag_number_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_tag_number_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_tag_number.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_tag_number_0_reused = false;
    try {
      _jspx_th_tag_number_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_number_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_window_0);
      _jspx_th_tag_number_0.setId("mask");
      _jspx_th_tag_number_0.setName("addZoneBlackListForm.mask");
      // Three digits are enough for the largest allowed prefix, 128.
      _jspx_th_tag_number_0.setMaxlength("3");
      _jspx_th_tag_number_0.setRequired("true");
      // The field allows 8 to 128 whatever the address family. The tighter IPv4 upper bound of 32
      // is applied only by validateIpInfo.
      _jspx_th_tag_number_0.setMinValue("8");
      _jspx_th_tag_number_0.setMaxValue("128");
      _jspx_th_tag_number_0.setWidth("200px");
      int _jspx_eval_tag_number_0 = _jspx_th_tag_number_0.doStartTag();
      if (_jspx_th_tag_number_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_tag_number.reuse(_jspx_th_tag_number_0);
      _jspx_th_tag_number_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_number_0, _jsp_getInstanceManager(), _jspx_th_tag_number_0_reused);
    }
    return false;
  }

  /**
   * Renders the button area inside the window body, with the same body handling as the window tag.
   * Its two buttons take this handler as their parent.
   */
  private boolean _jspx_meth_tag_area_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_tag_area_button_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_tag_area_button.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_tag_area_button_0_reused = false;
    try {
      _jspx_th_tag_area_button_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_area_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_window_0);
      int _jspx_eval_tag_area_button_0 = _jspx_th_tag_area_button_0.doStartTag();
      if (_jspx_eval_tag_area_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tag_area_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // After this pushBody, the button helpers write into the button area's BodyContent,
          // which sits inside the window's buffered body.
          out = _jspx_page_context.pushBody();
          _jspx_th_tag_area_button_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tag_area_button_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          // OK button. A true result still passes up through the window helper to _jspService.
          if (_jspx_meth_tag_button_0(_jspx_th_tag_area_button_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_tag_button_1(_jspx_th_tag_area_button_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          // Repeats the button body only on EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_tag_area_button_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tag_area_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the window body's writer so the remaining window output goes to the right
          // place.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tag_area_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_tag_area_button.reuse(_jspx_th_tag_area_button_0);
      _jspx_th_tag_area_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_area_button_0, _jsp_getInstanceManager(), _jspx_th_tag_area_button_0_reused);
    }
    return false;
  }

  /**
   * The OK button. Clicking it runs the client-side validation and then the Ajax save through
   * addZoneBlackList.
   */
  private boolean _jspx_meth_tag_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_area_button_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_tag_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_tag_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_tag_button_0_reused = false;
    try {
      _jspx_th_tag_button_0.setPageContext(_jspx_page_context);
      _jspx_th_tag_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_area_button_0);
      // Label resolved from an OGNL getText expression.
      _jspx_th_tag_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.ok')}");
      // Calls the script function written in the head; the form is never submitted natively.
      _jspx_th_tag_button_0.setOnclick("javascript:addZoneBlackList()");
      _jspx_th_tag_button_0.setId("btn_add_zone_blacklist");
      int _jspx_eval_tag_button_0 = _jspx_th_tag_button_0.doStartTag();
      if (_jspx_th_tag_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_tag_button.reuse(_jspx_th_tag_button_0);
      _jspx_th_tag_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_button_0, _jsp_getInstanceManager(), _jspx_th_tag_button_0_reused);
    }
    return false;
  }

  /**
   * The Cancel button. It closes the dialog through LegoTag.getSelfWindow without sending any
   * request, so nothing is saved.
   */
  private boolean _jspx_meth_tag_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tag_area_button_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_tag_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_tag_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_tag_button_1_reused = false;
    try {
      _jspx_th_tag_button_1.setPageContext(_jspx_page_context);
      _jspx_th_tag_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tag_area_button_0);
      _jspx_th_tag_button_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.cancel')}");
      // Uses the same close call that the success branch makes after a successful save.
      _jspx_th_tag_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_tag_button_1.setId("btn_add_zone_blacklist_cancel");
      int _jspx_eval_tag_button_1 = _jspx_th_tag_button_1.doStartTag();
      if (_jspx_th_tag_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_tag_button.reuse(_jspx_th_tag_button_1);
      _jspx_th_tag_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tag_button_1, _jsp_getInstanceManager(), _jspx_th_tag_button_1_reused);
    }
    return false;
  }
}
