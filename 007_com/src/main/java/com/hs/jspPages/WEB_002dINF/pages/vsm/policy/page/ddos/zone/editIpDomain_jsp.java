/*
 * Renders an HTML dialog for editing one IP-to-domain entry: a form with a hidden id, a required
 * IP address field and a required domain text field, plus confirm and cancel buttons. _jspService
 * writes the static markup and an inline script in a fixed order and calls one private helper per
 * custom tag. Each helper borrows a handler from a pool keyed by tag and attribute set, configures
 * it and runs its lifecycle. A helper returns true when the tag asks to skip the rest of the page,
 * and every caller then returns at once. The script's editIpDomain() posts the form by Ajax and,
 * on success, reloads the parent list frame. The pools exist only between _jspInit and
 * _jspDestroy.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.zone;

import javax.servlet.ServletException;
import javax.servlet.jsp.PageContext;

public final class editIpDomain_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared across all instances; supplies the per-request PageContext and the application context
   * from which the EL expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included resource path to the modification time recorded for it, so the container
   * can tell when the include changed and the page must be rebuilt.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 matches the single include registered below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780078000L));
  }

  /**
   * Each pool holds reusable handlers for one tag with one exact attribute set, so handlers
   * configured with different attributes are never mixed; the s:text pool is shared by all seven
   * text lookups in this page.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_id_name_focus_onEnter;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_id_name_nobody;
  /**
   * The IP field and the domain field each have their own pool because each is the only tag using
   * that attribute combination.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipv6_id_name_maskRequired_width_required_numErrText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textfield_id_maxlength_required_regex_regexText_width_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_area;
  /**
   * Shared by the confirm and cancel buttons, which set the same three attributes (value, onclick,
   * id) to different values.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_nobody;

  /**
   * Volatile so that the double-checked lazy initialisation below publishes a fully built object
   * to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Filled lazily like the expression factory; every helper passes it to releaseTag when it hands
   * back a tag handler.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the live map, not a copy, so callers see the single include registered in the static
   * block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The first check avoids locking once the factory is set; the second check inside the lock stops
   * two threads that both saw null from each fetching it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig(), so this must not run before the servlet has been initialised
          // with its config.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory; the manager is created at most once per
   * servlet instance.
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
   * Must run before any request is served, because every tag helper calls get() on these pools and
   * would fail on a null field.
   */
  public void _jspInit() {
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_id_name_focus_onEnter = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_id_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipv6_id_name_maskRequired_width_required_numErrText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_id_maxlength_required_regex_regexText_width_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_area = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit; after this the helpers can no longer obtain handlers.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form_id_name_focus_onEnter.release();
    _jspx_tagPool_s_hidden_id_name_nobody.release();
    _jspx_tagPool_lego_ipv6_id_name_maskRequired_width_required_numErrText_nobody.release();
    _jspx_tagPool_lego_textfield_id_maxlength_required_regex_regexText_width_name_nobody.release();
    _jspx_tagPool_lego_button_area.release();
    _jspx_tagPool_lego_button_value_onclick_id_nobody.release();
  }

  /**
   * Builds the whole response in one pass. Static text and tag output go to the same writer in
   * document order, and any helper returning true stops the page at that point. The page context
   * is always released in the finally block, whether rendering completes, stops early or throws.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the writer is obtained so the UTF-8 charset applies to everything written,
      // including the localized text pulled in by the s:text tags.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL (null), a session is required (true), an 8192-character
      // output buffer, and auto-flush when that buffer fills (true).
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // The results of these three lookups are discarded; the page never uses the servlet context,
      // config or session directly.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The leading newlines reproduce blank lines at the top of the page source before the html
      // element.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // The head tag writes its own markup; a true result means it returned SKIP_PAGE, so nothing
      // more of the page is written.
      if (_jspx_meth_lego_head_nobody_0(_jspx_page_context))
        return;
      // Each JavaScript string constant is split around an s:text call so the localized message is
      // written directly between the quotes; a message containing a single quote would end the
      // string early.
      out.write("\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"/struts/ext/resources/js/legotag-action.js\"></script>\n\t\t<script type=\"text/javascript\">\n\t\t\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n\t\tvar DOMAIN_NULL = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // The wait message is shown before any validation, so it is already visible when the
      // blank-domain alert or the form validation result appears.
      out.write("';\n\t\tfunction editIpDomain() {\n\t\t\tLegoTag.Msg.wait('");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // Script flow: trimmed blank domain shows an alert and stops; LegoTag.validFormResult
      // returning a truthy value also stops. Otherwise the form is posted to editIpDomain.do with
      // a 1,200,000 ms timeout. The success handler parses the response as JSON; when result
      // equals "success" it builds a listIpDomain.do URL from the returned queryIp and
      // queryDomain. Those values are concatenated without URL encoding.
      out.write("');\n\t\t\tvar domain=document.getElementById(\"domain\").value;\n\t\t    if (domain.trim().length == 0)\n\t\t\t{\n\t\t\t  LegoTag.Msg.alert(TIP_INFO, DOMAIN_NULL);\n\t\t\t  return;\n\t\t\t}\n\t\t\tvar addUrl=\tWEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/editIpDomain.do\";\n\t\t\tvar form = document.getElementById(\"ipDomainForm\");\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\t\tif (validInfo) {\n\t\t\t    return;\n\t\t\t}\n\t\t    LegoTag.Ajax.request({\n\t\t            timeout:1200000,\n\t\t\t\t\turl :  addUrl,\n\t\t\t\t\tform : form,\n\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t\t\tvar respObj = JSON.parse(action.responseText);\n\t\t\t\t\t\t\tif (respObj) {\n\t\t\t\t\t\t\t\tif (respObj.result == \"success\") {\n\t\t\t\t\t\t\t\t\tif (LegoTag.Msg.isVisible()) {\n\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\tvar queryIp = respObj.queryIp;\n\t\t\t\t\t\t\t\t\tvar queryDomain = respObj.queryDomain;\n\t\t\t\t\t\t\t\t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH\n\t\t\t\t\t\t\t\t\t\t\t+ \"/vsm/policy/ddos/listIpDomain.do?queryIp=\"\n\t\t\t\t\t\t\t\t\t\t\t+ queryIp\n\t\t\t\t\t\t\t\t\t\t\t+ \"&queryDomain=\"\n\t\t\t\t\t\t\t\t\t\t\t+ queryDomain\n\t\t\t\t\t\t\t\t\t\t\t+ \"&pageSize=\"\n");
      // The page size is written straight into a JavaScript string literal, so whatever the
      // property tag prints becomes the pageSize query value; for example a value of 20 yields
      // "&pageSize=" + "20".
      out.write("\t\t\t\t\t\t\t\t\t\t\t+ \"");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // Any other result string is passed to LegoTag.Msg.failed; a falsy parsed response only
      // hides the wait message. The callback checks the raw response text for the marker
      // "--exceptionpage,showexception--". When it is found, the value of the ipDomainSubmitToken
      // element is replaced by its characters in reverse order; for example "ab12" becomes "21ba".
      out.write("\";\n\t\t\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t\t\t\t} else {\n\t\t\t\t\t\t\t\t\tif (LegoTag.Msg.isVisible()) {\n\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(respObj.result);\n\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t} else {\n\t\t\t\t\t\t\t\tif (LegoTag.Msg.isVisible()) {\n\t\t\t\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t},\n\t\t\t\t\t\t\tcallback : function() {\n\t\t\t\t\t\t\t\tif (arguments[2].responseText\n\t\t\t\t\t\t\t\t\t\t.indexOf(\"--exceptionpage,showexception--\") >= 0) {\n\t\t\t\t\t\t\t\t\tdocument\n\t\t\t\t\t\t\t\t\t\t\t.getElementById(\"ipDomainSubmitToken\").value = document\n\t\t\t\t\t\t\t\t\t\t\t.getElementById(\"ipDomainSubmitToken\").value\n\t\t\t\t\t\t\t\t\t\t\t.split(\"\").reverse().join(\"\");\n\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t});\n\t\t\t}\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      // The window tag produces the whole visible body, including the form and the button area
      // nested inside it.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal way for a tag to end the page, so it is swallowed here
      // without clearing output or reporting an error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer has nothing that could be flushed or discarded.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once headers are committed the buffered part can only be sent on; if not yet
            // committed, the partial page is thrown away so the error handling starts from an
            // empty body.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Falls back to wrapping the throwable in a ServletException when the failure happened
        // before the page context was obtained.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a tag returns SKIP_PAGE.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Shows the pattern used by every body-less tag helper below: borrow, configure, start, end,
   * then return the handler to the pool only if the page was not skipped.
   */
  private boolean _jspx_meth_lego_head_nobody_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_nobody_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false unless the handler goes back into the pool. releaseTag uses it to decide whether
    // it must release the handler itself through the instance manager.
    boolean _jspx_th_lego_head_nobody_0_reused = false;
    try {
      _jspx_th_lego_head_nobody_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_nobody_0.setParent(null);
      // The start result is not needed because this tag has no body to evaluate.
      int _jspx_eval_lego_head_nobody_0 = _jspx_th_lego_head_nobody_0.doStartTag();
      // Returning before reuse() leaves the reused flag false, so the finally block disposes of
      // the handler instead of pooling it.
      if (_jspx_th_lego_head_nobody_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end, so a later get() from this pool
      // can hand it out again.
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_nobody_0);
      _jspx_th_lego_head_nobody_0_reused = true;
    } finally {
      // Runs even if doStartTag or doEndTag throws, so a failed handler never leaks or returns to
      // the pool in a half-configured state.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_nobody_0, _jsp_getInstanceManager(), _jspx_th_lego_head_nobody_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the dialog's information title, which the script stores in
   * TIP_INFO and uses as the title of alerts and validation messages.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The name is a message-bundle key looked up by the Struts text tag for the request's
      // locale.
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Supplies the DOMAIN_NULL alert text, shown when the domain field is empty after trimming.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.destip.domain.null");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Supplies the text of the wait box opened at the start of editIpDomain().
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.zone.ip.domain.isEditOperIng");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Prints the page size that the success handler appends to the list URL.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // OGNL picks the request attribute pageSize when it is set, and otherwise falls back to the
      // pageSize property on the value stack; for example, with no request attribute and a stack
      // property of 10, the tag prints 10.
      _jspx_th_s_property_0.setValue("%{#request.pageSize == null ? pageSize : #request.pageSize}");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Runs the window tag as a body tag and writes the form and button area inside its body. The
   * window object is passed on as the parent of both.
   */
  private boolean _jspx_meth_lego_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      // SKIP_BODY omits the form and buttons entirely but still runs doEndTag.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For a buffered body, a BodyContent is pushed and becomes the writer for the nested
        // content, so the window tag receives that content instead of it going straight to the
        // response.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
        }
        // The body is written at least once and repeated only while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_button_area_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // Any other return value ends the loop; an iterating window tag would write the form and
          // buttons again on each pass.
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the BodyContent pushed above so the outer writer is restored before doEndTag;
        // skipping this would leave later output going into the body buffer.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE result here propagates true up to _jspService, which returns before writing
      // the closing body and html tags.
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
   * Builds the form named ipDomainForm and its two-row table: the IP label and field with a hidden
   * id, then the domain label and text field.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_id_name_focus_onEnter.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      // The window handler is the parent so the form can find its enclosing tag.
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_form_0.setId("ipDomainForm");
      _jspx_th_lego_form_0.setName("ipDomainForm");
      // Names the IP field's id, so that field is focused when the form renders.
      _jspx_th_lego_form_0.setFocus("destIp");
      // The onEnter handler calls the same editIpDomain() as the confirm button, so pressing Enter
      // goes through the same blank check and validation.
      _jspx_th_lego_form_0.setOnEnter("editIpDomain()");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      // Same body handling as the window tag: a skipped body drops the whole table, and a buffered
      // body is pushed and then popped after the loop.
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_form_0);
        }
        do {
          out.write("\n\t\t\t\t<table width=\"100%\" height=\"80px\" class=\"tag-form-table\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t    <td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          // The hidden id travels with the form, and the request parameter it sets is
          // ipDomainForm.id.
          if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\n\t\t\t\t\t\t");
          // The IP field is written after the hidden id, in the same table cell.
          if (_jspx_meth_lego_ipv6_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          // The domain text field has id "domain", which the script reads by getElementById for
          // its blank check.
          if (_jspx_meth_lego_textfield_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          // Returning EVAL_BODY_AGAIN would write the whole table again.
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_id_name_focus_onEnter.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the IP row.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_3.setName("atic.zone.ip.domain.ip");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the colon that follows the IP label; the punctuation comes from the message bundle, so
   * it can differ by locale.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The same key is used again after the domain label.
      _jspx_th_s_text_4.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input that carries the record identifier in the edit form.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_id_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_0.setId("id");
      // The id "id" and the name ipDomainForm.id differ: scripts look the element up by id, while
      // the request parameter is ipDomainForm.id.
      _jspx_th_s_hidden_0.setName("ipDomainForm.id");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_id_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders the required IP address input that the form focuses first.
   */
  private boolean _jspx_meth_lego_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6_id_name_maskRequired_width_required_numErrText_nobody.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_0_reused = false;
    try {
      _jspx_th_lego_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipv6_0.setId("destIp");
      _jspx_th_lego_ipv6_0.setName("ipDomainForm.destIp");
      // With the mask not required, the field takes an address without a mask part; the field must
      // not be empty because required is "true".
      _jspx_th_lego_ipv6_0.setMaskRequired("false");
      _jspx_th_lego_ipv6_0.setWidth("400px");
      _jspx_th_lego_ipv6_0.setRequired("true");
      // The error text is an OGNL expression resolved through getText, so the message comes from
      // the bundle key rather than this literal.
      _jspx_th_lego_ipv6_0.setNumErrText("%{getText('atic.user.ip.number.invalid')}");
      int _jspx_eval_lego_ipv6_0 = _jspx_th_lego_ipv6_0.doStartTag();
      if (_jspx_th_lego_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipv6_id_name_maskRequired_width_required_numErrText_nobody.reuse(_jspx_th_lego_ipv6_0);
      _jspx_th_lego_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_0, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the domain row.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_5.setName("atic.zone.ip.domain.domain");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Second use of the colon key, this time after the domain label.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_6.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Renders the domain input. Its required flag, 255-character limit and pattern are checked by
   * the form validation that editIpDomain() runs after its own blank check.
   */
  private boolean _jspx_meth_lego_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_id_maxlength_required_regex_regexText_width_name_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_textfield_0.setId("domain");
      // Limits input to 255 characters in the browser.
      _jspx_th_lego_textfield_0.setMaxlength("255");
      _jspx_th_lego_textfield_0.setRequired("true");
      // Anchored pattern with case-insensitive and global flags. Lookaheads reject "null" as the
      // whole value (leading spaces allowed), at the end after whitespace, at the start followed
      // by one whitespace character, or between whitespace. Other characters must come from the
      // class: CJK ideographs U+4E00–U+9FA5, the listed full-width punctuation, word characters,
      // whitespace and the listed ASCII symbols. For example "host.example.com" passes, "a null b"
      // fails, and "a&b" fails because & is not in the class.
      _jspx_th_lego_textfield_0.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…\\w\\s!@#$%^*_+\\-=\\[\\]{};\\\\:\\|,.\\/?]*$/ig");
      // The message shown when the pattern fails is resolved from the bundle through getText.
      _jspx_th_lego_textfield_0.setRegexText("%{getText('atic.common.description.regexText')}");
      _jspx_th_lego_textfield_0.setWidth("400px");
      _jspx_th_lego_textfield_0.setName("ipDomainForm.domain");
      int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_id_maxlength_required_regex_regexText_width_name_nobody.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * Wraps the two buttons; body handling follows the same rules as the window and form tags, and
   * the area handler is the parent of both buttons.
   */
  private boolean _jspx_meth_lego_button_area_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_button_area_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_button_area.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_button_area_0_reused = false;
    try {
      _jspx_th_lego_button_area_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_area_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_button_area_0 = _jspx_th_lego_button_area_0.doStartTag();
      // A skipped body drops both buttons; a buffered one is pushed before the loop and popped
      // after it.
      if (_jspx_eval_lego_button_area_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_button_area_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_button_area_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_button_area_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_button_area_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_button_area_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_button_area_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_button_area_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_area.reuse(_jspx_th_lego_button_area_0);
      _jspx_th_lego_button_area_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_area_0, _jsp_getInstanceManager(), _jspx_th_lego_button_area_0_reused);
    }
    return false;
  }

  /**
   * Renders the confirm button, which runs editIpDomain() on click.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_button_area_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_button_area_0);
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.confirm')}");
      // Calls the same function as the form's onEnter handler, so clicking and pressing Enter take
      // identical paths.
      _jspx_th_lego_button_0.setOnclick("editIpDomain()");
      _jspx_th_lego_button_0.setId("btn_add_ipdomain");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button. It reuses the same pool as the confirm button, and a handler freed
   * by the first button can serve this one.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_button_area_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_button_area_0);
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.cancel')}");
      // Closes the dialog window without sending anything to the server.
      _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_lego_button_1.setId("btn_add_ipdomain_cancel");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }
}
