/*
 * Renders the destination-zone DDoS defend section of a zone template form as HTML plus inline
 * JavaScript, running under the Jasper JSP runtime with Struts and lego tag handlers. _jspService
 * writes a first script that defines five toggle functions, then a lego:panel whose body emits
 * three hidden fields, five enable checkboxes and the numeric or radio inputs each one governs,
 * then a second script that runs every toggle once and, when viewPage renders as true, also
 * disables the checkboxes. Each tag is driven by a private helper that borrows a handler from a
 * pool filled in _jspInit, configures it, runs its lifecycle and hands it back. A true return from
 * any helper means a tag asked to skip the rest of the page; it is passed up through the callers
 * until _jspService stops writing. _jspInit must therefore run before the first request, and
 * _jspDestroy releases the pools afterwards.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.defendpolicys;

import javax.servlet.ServletException;

/**
 * Servlet for one page: all per-request state lives in locals of _jspService and the helpers, so
 * the only instance state is the tag handler pools and the two lazily created runtime services,
 * which are shared by every concurrent request.
 */
public final class editDestinationZoneDefend_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by all instances; _jspService asks it for a PageContext at the start of
   * each request and gives that context back in its finally block.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Pool for s:property handlers that set only the value attribute; all seven viewPage lookups
   * (the six in the first and second scripts and the one that gates the checkbox disabling) borrow
   * from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * Pool for the single lego:panel handler, configured with an id only.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_id;
  /**
   * Pool for s:hidden handlers that set only a name; the id and serviceId hidden fields borrow
   * from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name;
  /**
   * Separate pool for s:hidden handlers that set both name and value; only the serviceDeviceId
   * field uses it, so a handler configured with a value is never handed to a name-only use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_value_name;
  /**
   * Pool shared by the five lego:checkbox handlers, one per protection type.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_checkbox;
  /**
   * Pool shared by all seventeen lego:label handlers: the caption, colon and range text that sit
   * around each numeric or radio input.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_label;
  /**
   * Pool shared by the five lego:numberfield handlers; each one carries its own min, max and
   * maxlength, which are reset on every borrow.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_numberfield;
  /**
   * Pool for the s:param handlers nested inside the number fields, each supplying the field's
   * initial value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_radiogroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;

  /**
   * Volatile so that the double-checked lazy creation in _jsp_getExpressionFactory publishes a
   * fully built factory to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same double-checked creation in _jsp_getInstanceManager; every helper reads
   * it in its finally block.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the EL expression factory of this web application, creating it on first use; the outer
   * null test avoids locking once it is set, and the inner test under the lock stops two racing
   * threads from both creating it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Looks the factory up through the application's JspApplicationContext, so it needs
          // getServletConfig to be available, that is, the servlet must already be initialised.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Returns the container's InstanceManager, created once with the same double-checked pattern;
   * releaseTag uses it to dispose of handlers that are not returned to a pool.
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
   * Creates every tag handler pool from the servlet config; each helper calls get on these fields,
   * so a request served before this method runs would fail with a NullPointerException on the
   * first tag.
   */
  public void _jspInit() {
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_label = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_numberfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_radiogroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit, letting the pooled handlers free their resources;
   * after this the page must not serve further requests.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_lego_panel_id.release();
    _jspx_tagPool_s_hidden_name.release();
    _jspx_tagPool_s_hidden_value_name.release();
    _jspx_tagPool_lego_checkbox.release();
    _jspx_tagPool_lego_label.release();
    _jspx_tagPool_lego_numberfield.release();
    _jspx_tagPool_s_param.release();
    _jspx_tagPool_lego_radiogroup.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_s_url.release();
  }

  /**
   * Writes the whole page for one request in document order: first script, panel with its form
   * fields, then the closing script; any helper that returns true ends output at once, and the
   * finally block always gives back the page context.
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
      // Sets the MIME type and UTF-8 charset before the page context and writer are created, so
      // the writer encodes the localized labels as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Asks for a page context with no error page URL, a session (needsSession true), an
      // 8192-character buffer and auto-flush; the session, writer and application objects below
      // are all read from it.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps a second reference to the top-level writer so the catch block can reach the real
      // response writer even if a body tag had pushed a nested one.
      _jspx_out = out;


    // Starts the first script; synfloodOnOff disables the SYN-flood label, colon, rate field and
    // range when the checkbox is clear or the page is in view mode. The viewPage value is written
    // between two quotes, so for example a checked box with viewPage rendered as false yields
    // !true || ('false' == 'true'), which is false, and the group stays enabled.
    out.write("\n\n\n\n<script type=\"text/javascript\">\n\tfunction synfloodOnOff()\n\t{\n\t\tvar checked = LegoTag.getChecked('synfloodDestzoneEnable');\n\t\tLegoTag.setDisableds(['synfloodDestzoneLable','synfloodDestzoneColon','synfloodDestzoneAlertRate','synfloodDestzoneRange'], !checked || ('");
    // Writes the current viewPage value into the script; a true result means the tag asked to skip
    // the page, so the method returns and the finally block still releases the page context.
    if (_jspx_meth_s_property_0(_jspx_page_context))
      return;
    // The ACK-flood fields are split into two top-level arrays, the alert-rate group and the
    // defend-mode group with the radio buttons, both driven by the same ackFloodDestzoneEnable
    // checkbox, so viewPage is written once for each call.
    out.write("' == 'true'));\n\t}\n\tvar ackModeGroup=['destAckfloodModeLabel','destAckfloodModeColon','destAckFloodMode'];\n\tvar ackAlertGroup=['ackFloodDestzoneAlertRateLabel','ackFloodDestzoneAlertRateColon','ackFloodDestzoneAlertRate','ackFloodDestzoneAlertRateRange'];\n\tfunction turnonAckFloodDestzoneEnable()\n\t{\n\t\tvar checked = LegoTag.getChecked('ackFloodDestzoneEnable');\n\t\tLegoTag.setDisableds(ackAlertGroup, !checked || ('");
    if (_jspx_meth_s_property_1(_jspx_page_context))
      return;
    // Second condition for the same ACK toggle, applied to the defend-mode group; it needs its own
    // viewPage value because the script text is emitted as one fixed string per gap.
    out.write("' == 'true'));\n\t\tLegoTag.setDisableds(ackModeGroup, !checked || ('");
    if (_jspx_meth_s_property_2(_jspx_page_context))
      return;
    // Defines the TCP-Ratio toggle, which disables the ratio label, colon, field and range under
    // the same rule of unchecked or view mode.
    out.write("' == 'true'));\n\t}\n\t\n\tfunction turnonTcpRatioDestzoneEnable()\n\t{\n\t\tvar checked = LegoTag.getChecked('tcpRatioDestzoneEnable');\n\t\tLegoTag.setDisableds(['tcpRatioDestzoneLabel','tcpRatioDestzoneColon','tcpRatioDestzone','tcpRatioDestzoneRange'], !checked || ('");
    if (_jspx_meth_s_property_3(_jspx_page_context))
      return;
    // Defines the DNS request flood toggle; its group uses the alertRateDestzone ids, which must
    // match the ids given to labels 11 to 13 and number field 3.
    out.write("' == 'true'));\n\t}\n\t\n\tfunction turnonDnsFloodDestzoneEnable()\n\t{\n\t\tvar checked = LegoTag.getChecked('dnsFloodDestzoneEnable');\n\t\tLegoTag.setDisableds(['alertRateDestzoneLabel','alertRateDestzoneColon','alertRateDestzone','alertRateDestzoneRange'], !checked || ('");
    if (_jspx_meth_s_property_4(_jspx_page_context))
      return;
    // Defines the reply flood toggle over the replyFloodDestzone ids used by labels 14 to 16 and
    // number field 4, then closes the first script.
    out.write("' == 'true'));\n\t}\n\t\n\tfunction turnonReplyFloodDestzoneEnable()\n\t{\n\t\tvar checked = LegoTag.getChecked('replyFloodDestzoneEnable');\n\t\tLegoTag.setDisableds(['replyFloodDestzoneAlertRateLabel','replyFloodDestzoneAlertRateColon','replyFloodDestzoneAlertRate','replyFloodDestzoneAlertRateRange'], !checked || ('");
    if (_jspx_meth_s_property_5(_jspx_page_context))
      return;
    out.write("' == 'true'));\n\t}\n</script>\n\t");
    // Emits the panel and its whole form table; this has to come before the second script because
    // that script looks the checkboxes and fields up by id.
    if (_jspx_meth_lego_panel_0(_jspx_page_context))
      return;
    // Second script runs each toggle once so that the initial enabled state matches the checkbox
    // values rendered by the server, rather than waiting for a click.
    out.write("\n<script type=\"text/javascript\">\n\tsynfloodOnOff();\n\tturnonAckFloodDestzoneEnable();\n\tturnonTcpRatioDestzoneEnable();\n\tturnonDnsFloodDestzoneEnable();\n\tturnonReplyFloodDestzoneEnable();\n\tif ('");
    // Writes viewPage once more; only when it renders exactly as true does the script below
    // disable the checkboxes themselves, leaving the whole section read-only.
    if (_jspx_meth_s_property_6(_jspx_page_context))
      return;
    // In view mode every enable checkbox is disabled in addition to the groups the toggles already
    // disabled, so a user cannot turn a protection on or off.
    out.write("' == 'true')\n\t{\n\t\tLegoTag.setDisableds(['synfloodDestzoneEnable'],true);\n\t\tLegoTag.setDisableds(['ackFloodDestzoneEnable'],true);\n\t\tLegoTag.setDisableds(['tcpRatioDestzoneEnable'],true);\n\t\tLegoTag.setDisableds(['dnsFloodDestzoneEnable'],true);\n\t\tLegoTag.setDisableds(['replyFloodDestzoneEnable'],true);\n\t}\n</script>");
  } catch (java.lang.Throwable t) {
    // A SkipPageException is the normal way for a tag to stop the page, so it is swallowed here;
    // any other Throwable is reported.
    if (!(t instanceof javax.servlet.jsp.SkipPageException)){
      out = _jspx_out;
      // A buffer size of zero means output went straight to the client and there is nothing to
      // flush or clear.
      if (out != null && out.getBufferSize() != 0)
        try {
          // Once the response is committed the headers are already sent, so the partial output can
          // only be flushed; otherwise the buffer is cleared so the error page starts from an
          // empty body.
          if (response.isCommitted()) {
            out.flush();
          } else {
            out.clearBuffer();
          }
        } catch (java.io.IOException e) {}
      // Hands the failure to the page context, which forwards to an error page or rethrows; if the
      // context was never created the Throwable is wrapped in a ServletException instead.
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      else throw new ServletException(t);
    }
  } finally {
    // Always returns the page context to the factory, including after an early return on SKIP_PAGE
    // and after an exception.
    _jspxFactory.releasePageContext(_jspx_page_context);
  }
  }

  /**
   * Writes the viewPage property into the first script's synfloodOnOff condition; the handler has
   * no parent tag because it sits outside the panel. Returns true only when doEndTag asks to skip
   * the rest of the page.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    // Stays false unless the handler reaches the reuse call, so releaseTag in the finally block
    // knows whether the handler went back to the pool or must be disposed of.
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // The value is a property expression evaluated against the Struts value stack, not literal
      // text.
      _jspx_th_s_property_0.setValue("viewPage");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      // SKIP_PAGE from doEndTag is returned before the handler is put back, leaving the reused
      // flag false.
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Only a normal end puts the handler back in the pool; marking it reused right after stops
      // releaseTag from disposing of a handler that another request may now borrow.
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      // Runs on every path, including exceptions thrown by the tag, so a handler never stays
      // borrowed.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes viewPage into the alert-rate condition of turnonAckFloodDestzoneEnable; same lifecycle
   * and return rule as the first property helper.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("viewPage");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Writes viewPage into the defend-mode condition of turnonAckFloodDestzoneEnable, the second of
   * the two ACK groups.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);
      _jspx_th_s_property_2.setValue("viewPage");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Writes viewPage into the condition of turnonTcpRatioDestzoneEnable.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent(null);
      _jspx_th_s_property_3.setValue("viewPage");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Writes viewPage into the condition of turnonDnsFloodDestzoneEnable.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent(null);
      _jspx_th_s_property_4.setValue("viewPage");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Writes viewPage into the condition of turnonReplyFloodDestzoneEnable, the last gap in the
   * first script.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent(null);
      _jspx_th_s_property_5.setValue("viewPage");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Renders the destinationZoneDefend panel and its form table; each child helper gets this panel
   * as its parent tag, and a true result from any child is returned straight away so the whole
   * page stops.
   */
  private boolean _jspx_meth_lego_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);
      // The panel id is the only attribute set, which is why the handler comes from the id-only
      // pool.
      _jspx_th_lego_panel_0.setId("destinationZoneDefend");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      // SKIP_BODY from doStartTag omits the table entirely while still running doEndTag below.
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE means the panel wants its body buffered: the
        // writer is swapped for a BodyContent that the tag reads, and doInitBody runs before the
        // first pass.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_panel_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN; one pass
        // is the usual case.
        do {
          out.write("\n\t\t<div style=\"padding-left:15px;\">\n\t\t\t<table class=\"tag-form-table\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          // First row holds the three hidden identifiers and the SYN-flood enable checkbox; a true
          // return abandons the panel without popping the body, leaving clean-up to the page
          // context release.
          if (_jspx_meth_s_hidden_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_checkbox_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          // Label cell gets the caption and colon, whose ids synfloodOnOff disables together with
          // the field.
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"thirdTdCss t-f-label\">\n\t\t\t\t\t    ");
          if (_jspx_meth_lego_label_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t    ");
          if (_jspx_meth_lego_label_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          // Next cell pairs the SYN-flood rate field with its range text; the two must show the
          // same bounds.
          if (_jspx_meth_lego_numberfield_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          // ACK-flood row: the checkbox, then one row for the defend-mode radio group and one for
          // its alert rate.
          if (_jspx_meth_lego_checkbox_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr >\n\t\t\t\t\t<td class=\"thirdTdCss t-f-label\" >\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_4(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          // The radio group, its caption and colon form the ackModeGroup array in the first
          // script.
          if (_jspx_meth_lego_radiogroup_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t<img style=\"margin-left:10px\" title=\"");
          // The s:text output becomes the image's title attribute, giving the defend-mode help
          // text on hover.
          if (_jspx_meth_s_text_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\"\n\t\t\t\t\t\t\tsrc=\"");
          // The s:url output fills the image src, so the path is resolved against the web
          // application context.
          if (_jspx_meth_s_url_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"thirdTdCss t-f-label\" >\n\t\t\t\t\t\t");
          // Row for the ACK alert rate; its label, colon, field and range ids make up
          // ackAlertGroup.
          if (_jspx_meth_lego_label_5(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_6(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_7(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          // TCP-Ratio row with its checkbox, followed by the ratio row.
          if (_jspx_meth_lego_checkbox_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"thirdTdCss t-f-label\" >\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_8(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_9(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_10(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          // DNS request flood row with its checkbox, followed by its alert-rate row.
          if (_jspx_meth_lego_checkbox_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"thirdTdCss t-f-label\" >\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_11(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_12(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_13(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          // Reply flood row with its checkbox, followed by its alert-rate row, the last in the
          // table.
          if (_jspx_meth_lego_checkbox_4(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"thirdTdCss t-f-label\" >\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_14(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_15(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_4(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_16(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div>\n\t\t");
          // Asks the panel whether to repeat the body; any answer other than EVAL_BODY_AGAIN ends
          // the loop.
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the writer only when it was pushed above, keeping the writer stack
        // balanced for the second script written after this method returns.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The panel's doEndTag is where a buffering panel would write its collected body; SKIP_PAGE
      // here also stops the whole page.
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel_id.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden field bound to the form's destinationZoneDefendForm.id, so the record id goes
   * back with the submitted form.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_0.setName("zoneTemplateForm.destinationZoneDefendForm.id");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden field named serviceDeviceId whose value is taken from
   * zoneTemplateForm.deviceId, so the submitted name differs from the property it is filled from.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_value_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_1.setName("serviceDeviceId");
      // The %{...} wrapper makes the value an expression evaluated on the value stack rather than
      // literal text.
      _jspx_th_s_hidden_1.setValue("%{zoneTemplateForm.deviceId}");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_value_name.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Writes a hidden field bound to destinationZoneDefendForm.serviceId.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_2.setName("zoneTemplateForm.destinationZoneDefendForm.serviceId");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Renders the SYN-flood enable checkbox bound to synfloodDestzoneEnable; its id is the one
   * synfloodOnOff reads with LegoTag.getChecked.
   */
  private boolean _jspx_meth_lego_checkbox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_0_reused = false;
    try {
      _jspx_th_lego_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_checkbox_0.setName("zoneTemplateForm.destinationZoneDefendForm.synfloodDestzoneEnable");
      _jspx_th_lego_checkbox_0.setId("synfloodDestzoneEnable");
      // Both keydown and click call the toggle, so keyboard use updates the dependent fields as
      // well as mouse clicks.
      _jspx_th_lego_checkbox_0.setOnkeydown("synfloodOnOff()");
      // The label is an expression that looks up a localized message by key.
      _jspx_th_lego_checkbox_0.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.synflood')}");
      _jspx_th_lego_checkbox_0.setOnclick("synfloodOnOff()");
      int _jspx_eval_lego_checkbox_0 = _jspx_th_lego_checkbox_0.doStartTag();
      // The checkbox body is only whitespace, but the full body protocol is still followed because
      // the handler may buffer it.
      if (_jspx_eval_lego_checkbox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_checkbox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_checkbox_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_checkbox_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_checkbox_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_checkbox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_0);
      _jspx_th_lego_checkbox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_0, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_0_reused);
    }
    return false;
  }

  /**
   * Renders the SYN-flood rate caption: the localized alert-rate text with (pps) appended by the
   * expression.
   */
  private boolean _jspx_meth_lego_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_0_reused = false;
    try {
      _jspx_th_lego_label_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.synfloodalertrate')+'(pps)'}");
      // This id, spelled as it stands, is the one listed in synfloodOnOff; changing either side
      // alone would leave the caption enabled.
      _jspx_th_lego_label_0.setId("synfloodDestzoneLable");
      int _jspx_eval_lego_label_0 = _jspx_th_lego_label_0.doStartTag();
      if (_jspx_th_lego_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_0);
      _jspx_th_lego_label_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_0, _jsp_getInstanceManager(), _jspx_th_lego_label_0_reused);
    }
    return false;
  }

  /**
   * Renders the colon after the SYN-flood caption; its id is in the same disable group.
   */
  private boolean _jspx_meth_lego_label_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_1 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_1_reused = false;
    try {
      _jspx_th_lego_label_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_1.setId("synfloodDestzoneColon");
      int _jspx_eval_lego_label_1 = _jspx_th_lego_label_1.doStartTag();
      if (_jspx_th_lego_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_1);
      _jspx_th_lego_label_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_1, _jsp_getInstanceManager(), _jspx_th_lego_label_1_reused);
    }
    return false;
  }

  /**
   * Renders the SYN-flood alert-rate field bound to synfloodDestzoneAlertRate and required, with
   * its starting value supplied by the nested s:param.
   */
  private boolean _jspx_meth_lego_numberfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_0_reused = false;
    try {
      _jspx_th_lego_numberfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_numberfield_0.setName("zoneTemplateForm.destinationZoneDefendForm.synfloodDestzoneAlertRate");
      _jspx_th_lego_numberfield_0.setId("synfloodDestzoneAlertRate");
      // Accepted range is 1 to 1200000; a maxlength of 7 is exactly the digit count of 1200000, so
      // raising the maximum past 9999999 would also need a longer maxlength.
      _jspx_th_lego_numberfield_0.setMinValue("1");
      _jspx_th_lego_numberfield_0.setMaxlength("7");
      _jspx_th_lego_numberfield_0.setMaxValue("1200000");
      _jspx_th_lego_numberfield_0.setRequired("true");
      // Separate localized messages for a value outside the number rules and for an empty field.
      _jspx_th_lego_numberfield_0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.synfloodalertrate.wrong')}");
      _jspx_th_lego_numberfield_0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.synfloodalertrate.blank.wrong')}");
      int _jspx_eval_lego_numberfield_0 = _jspx_th_lego_numberfield_0.doStartTag();
      if (_jspx_eval_lego_numberfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_numberfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_numberfield_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_numberfield_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // The nested param receives this number field as its parent so the value reaches the
          // field rather than the panel.
          if (_jspx_meth_s_param_0(_jspx_th_lego_numberfield_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_numberfield_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_numberfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberfield.reuse(_jspx_th_lego_numberfield_0);
      _jspx_th_lego_numberfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_0, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_0_reused);
    }
    return false;
  }

  /**
   * Supplies the number field's value parameter, passing this field as the parent tag.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_numberfield_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_numberfield_0);
      _jspx_th_s_param_0.setName("value");
      // Falls back to 10000 when the form or its SYN-flood rate is null, otherwise shows the
      // stored rate; for example a new template with no destinationZoneDefendForm starts at 10000.
      _jspx_th_s_param_0.setValue("%{(zoneTemplateForm.destinationZoneDefendForm==null || zoneTemplateForm.destinationZoneDefendForm.synfloodDestzoneAlertRate==null) ? 10000 : zoneTemplateForm.destinationZoneDefendForm.synfloodDestzoneAlertRate}");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Renders the range hint (1-1200000), which must be kept equal to the min and max of number
   * field 0 by hand.
   */
  private boolean _jspx_meth_lego_label_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_2 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_2_reused = false;
    try {
      _jspx_th_lego_label_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_2.setValue("(1-1200000)");
      _jspx_th_lego_label_2.setId("synfloodDestzoneRange");
      int _jspx_eval_lego_label_2 = _jspx_th_lego_label_2.doStartTag();
      if (_jspx_th_lego_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_2);
      _jspx_th_lego_label_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_2, _jsp_getInstanceManager(), _jspx_th_lego_label_2_reused);
    }
    return false;
  }

  /**
   * Renders the ACK-flood enable checkbox bound to ackFloodDestzoneEnable; one click toggles both
   * the alert-rate group and the defend-mode group.
   */
  private boolean _jspx_meth_lego_checkbox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_1 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_1_reused = false;
    try {
      _jspx_th_lego_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_checkbox_1.setName("zoneTemplateForm.destinationZoneDefendForm.ackFloodDestzoneEnable");
      _jspx_th_lego_checkbox_1.setId("ackFloodDestzoneEnable");
      _jspx_th_lego_checkbox_1.setOnkeydown("turnonAckFloodDestzoneEnable()");
      _jspx_th_lego_checkbox_1.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.ackflood')}");
      _jspx_th_lego_checkbox_1.setOnclick("turnonAckFloodDestzoneEnable()");
      int _jspx_eval_lego_checkbox_1 = _jspx_th_lego_checkbox_1.doStartTag();
      if (_jspx_eval_lego_checkbox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_checkbox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_checkbox_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_checkbox_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_checkbox_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_checkbox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_1);
      _jspx_th_lego_checkbox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_1, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_1_reused);
    }
    return false;
  }

  /**
   * Renders the caption of the ACK defend-mode radio group, first id in ackModeGroup.
   */
  private boolean _jspx_meth_lego_label_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_3 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_3_reused = false;
    try {
      _jspx_th_lego_label_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_3.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.ackflooddefendmode')}");
      _jspx_th_lego_label_3.setId("destAckfloodModeLabel");
      int _jspx_eval_lego_label_3 = _jspx_th_lego_label_3.doStartTag();
      if (_jspx_th_lego_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_3);
      _jspx_th_lego_label_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_3, _jsp_getInstanceManager(), _jspx_th_lego_label_3_reused);
    }
    return false;
  }

  /**
   * Renders the colon after the defend-mode caption, second id in ackModeGroup.
   */
  private boolean _jspx_meth_lego_label_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_4 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_4_reused = false;
    try {
      _jspx_th_lego_label_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_4.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_4.setId("destAckfloodModeColon");
      int _jspx_eval_lego_label_4 = _jspx_th_lego_label_4.doStartTag();
      if (_jspx_th_lego_label_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_4);
      _jspx_th_lego_label_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_4, _jsp_getInstanceManager(), _jspx_th_lego_label_4_reused);
    }
    return false;
  }

  /**
   * Renders the defend-mode radio buttons from ackFloodDefendModeList, using each item's key as
   * the submitted value and its label as the text; the selected button comes from
   * destAckFloodMode, while the submitted name binds the form property.
   */
  private boolean _jspx_meth_lego_radiogroup_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_lego_radiogroup_0 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_lego_radiogroup.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_lego_radiogroup_0_reused = false;
    try {
      _jspx_th_lego_radiogroup_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_radiogroup_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_radiogroup_0.setId("destAckFloodMode");
      _jspx_th_lego_radiogroup_0.setListValue("label");
      _jspx_th_lego_radiogroup_0.setList("ackFloodDefendModeList");
      _jspx_th_lego_radiogroup_0.setListKey("key");
      _jspx_th_lego_radiogroup_0.setName("zoneTemplateForm.destinationZoneDefendForm.destAckFloodMode");
      _jspx_th_lego_radiogroup_0.setValue("%{destAckFloodMode}");
      int _jspx_eval_lego_radiogroup_0 = _jspx_th_lego_radiogroup_0.doStartTag();
      if (_jspx_th_lego_radiogroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_radiogroup.reuse(_jspx_th_lego_radiogroup_0);
      _jspx_th_lego_radiogroup_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_radiogroup_0, _jsp_getInstanceManager(), _jspx_th_lego_radiogroup_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.ackflood.mode.help");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_url_0.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Renders the ACK alert-rate caption; it reuses the SYN-flood alert-rate message key with (pps)
   * appended, so both rows show the same caption text.
   */
  private boolean _jspx_meth_lego_label_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_5 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_5_reused = false;
    try {
      _jspx_th_lego_label_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_5.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.synfloodalertrate')+'(pps)'}");
      _jspx_th_lego_label_5.setId("ackFloodDestzoneAlertRateLabel");
      int _jspx_eval_lego_label_5 = _jspx_th_lego_label_5.doStartTag();
      if (_jspx_th_lego_label_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_5);
      _jspx_th_lego_label_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_5, _jsp_getInstanceManager(), _jspx_th_lego_label_5_reused);
    }
    return false;
  }

  /**
   * Renders the colon for the ACK alert-rate row, listed in ackAlertGroup.
   */
  private boolean _jspx_meth_lego_label_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_6 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_6_reused = false;
    try {
      _jspx_th_lego_label_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_6.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_6.setId("ackFloodDestzoneAlertRateColon");
      int _jspx_eval_lego_label_6 = _jspx_th_lego_label_6.doStartTag();
      if (_jspx_th_lego_label_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_6);
      _jspx_th_lego_label_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_6, _jsp_getInstanceManager(), _jspx_th_lego_label_6_reused);
    }
    return false;
  }

  /**
   * Renders the ACK alert-rate field bound to ackFloodDestzoneAlertRate, with a ceiling ten times
   * that of the other rate fields.
   */
  private boolean _jspx_meth_lego_numberfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_1_reused = false;
    try {
      _jspx_th_lego_numberfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_numberfield_1.setName("zoneTemplateForm.destinationZoneDefendForm.ackFloodDestzoneAlertRate");
      _jspx_th_lego_numberfield_1.setId("ackFloodDestzoneAlertRate");
      // Range 1 to 12000000; maxlength 8 matches the eight digits of 12000000.
      _jspx_th_lego_numberfield_1.setMinValue("1");
      _jspx_th_lego_numberfield_1.setMaxlength("8");
      _jspx_th_lego_numberfield_1.setMaxValue("12000000");
      _jspx_th_lego_numberfield_1.setRequired("true");
      _jspx_th_lego_numberfield_1.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.ackfloodalertrate.wrong')}");
      _jspx_th_lego_numberfield_1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.ackfloodalertrate.blank.wrong')}");
      int _jspx_eval_lego_numberfield_1 = _jspx_th_lego_numberfield_1.doStartTag();
      if (_jspx_eval_lego_numberfield_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_numberfield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_numberfield_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_numberfield_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // Nested param supplies the initial ACK rate to this field.
          if (_jspx_meth_s_param_1(_jspx_th_lego_numberfield_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_numberfield_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_numberfield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberfield.reuse(_jspx_th_lego_numberfield_1);
      _jspx_th_lego_numberfield_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_1, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_1_reused);
    }
    return false;
  }

  /**
   * Supplies the ACK field's value parameter with a null fallback.
   */
  private boolean _jspx_meth_s_param_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_numberfield_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_1 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_1_reused = false;
    try {
      _jspx_th_s_param_1.setPageContext(_jspx_page_context);
      _jspx_th_s_param_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_numberfield_1);
      _jspx_th_s_param_1.setName("value");
      // Falls back to 10000 when the form or its ACK rate is null, the same default as the
      // SYN-flood field.
      _jspx_th_s_param_1.setValue("%{(zoneTemplateForm.destinationZoneDefendForm==null || zoneTemplateForm.destinationZoneDefendForm.ackFloodDestzoneAlertRate==null) ? 10000 : zoneTemplateForm.destinationZoneDefendForm.ackFloodDestzoneAlertRate}");
      int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
      if (_jspx_th_s_param_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_1);
      _jspx_th_s_param_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_1, _jsp_getInstanceManager(), _jspx_th_s_param_1_reused);
    }
    return false;
  }

  /**
   * Renders the range hint (1-12000000), matching the bounds of number field 1.
   */
  private boolean _jspx_meth_lego_label_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_7 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_7_reused = false;
    try {
      _jspx_th_lego_label_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_7.setValue("(1-12000000)");
      _jspx_th_lego_label_7.setId("ackFloodDestzoneAlertRateRange");
      int _jspx_eval_lego_label_7 = _jspx_th_lego_label_7.doStartTag();
      if (_jspx_th_lego_label_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_7);
      _jspx_th_lego_label_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_7, _jsp_getInstanceManager(), _jspx_th_lego_label_7_reused);
    }
    return false;
  }

  /**
   * Renders the TCP-Ratio enable checkbox bound to tcpRatioDestzoneEnable; its label is fixed text
   * rather than a message lookup.
   */
  private boolean _jspx_meth_lego_checkbox_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_2 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_2_reused = false;
    try {
      _jspx_th_lego_checkbox_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_checkbox_2.setName("zoneTemplateForm.destinationZoneDefendForm.tcpRatioDestzoneEnable");
      _jspx_th_lego_checkbox_2.setId("tcpRatioDestzoneEnable");
      _jspx_th_lego_checkbox_2.setOnkeydown("turnonTcpRatioDestzoneEnable()");
      _jspx_th_lego_checkbox_2.setLabel("TCP-Ratio");
      _jspx_th_lego_checkbox_2.setOnclick("turnonTcpRatioDestzoneEnable()");
      int _jspx_eval_lego_checkbox_2 = _jspx_th_lego_checkbox_2.doStartTag();
      if (_jspx_eval_lego_checkbox_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_checkbox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_checkbox_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_checkbox_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_checkbox_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_checkbox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_2);
      _jspx_th_lego_checkbox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_2, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_2_reused);
    }
    return false;
  }

  /**
   * Renders the TCP-Ratio caption from a localized key, with no unit appended.
   */
  private boolean _jspx_meth_lego_label_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_8 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_8_reused = false;
    try {
      _jspx_th_lego_label_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_8.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.destinationzone.tcpratiodestzone.rroportion')}");
      _jspx_th_lego_label_8.setId("tcpRatioDestzoneLabel");
      int _jspx_eval_lego_label_8 = _jspx_th_lego_label_8.doStartTag();
      if (_jspx_th_lego_label_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_8);
      _jspx_th_lego_label_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_8, _jsp_getInstanceManager(), _jspx_th_lego_label_8_reused);
    }
    return false;
  }

  /**
   * Renders the colon for the TCP-Ratio row, listed in the TCP-Ratio disable group.
   */
  private boolean _jspx_meth_lego_label_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_9 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_9_reused = false;
    try {
      _jspx_th_lego_label_9.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_9.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_9.setId("tcpRatioDestzoneColon");
      int _jspx_eval_lego_label_9 = _jspx_th_lego_label_9.doStartTag();
      if (_jspx_th_lego_label_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_9);
      _jspx_th_lego_label_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_9, _jsp_getInstanceManager(), _jspx_th_lego_label_9_reused);
    }
    return false;
  }

  /**
   * Renders the ratio field bound to tcpRatioDestzone.
   */
  private boolean _jspx_meth_lego_numberfield_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_2 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_2_reused = false;
    try {
      _jspx_th_lego_numberfield_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_numberfield_2.setName("zoneTemplateForm.destinationZoneDefendForm.tcpRatioDestzone");
      _jspx_th_lego_numberfield_2.setId("tcpRatioDestzone");
      // Range 1 to 100 with a maxlength of 3, the digit count of 100.
      _jspx_th_lego_numberfield_2.setMinValue("1");
      _jspx_th_lego_numberfield_2.setMaxlength("3");
      _jspx_th_lego_numberfield_2.setMaxValue("100");
      _jspx_th_lego_numberfield_2.setRequired("true");
      _jspx_th_lego_numberfield_2.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratiodestzone.wrong')}");
      _jspx_th_lego_numberfield_2.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratiodestzone.blank.wrong')}");
      int _jspx_eval_lego_numberfield_2 = _jspx_th_lego_numberfield_2.doStartTag();
      if (_jspx_eval_lego_numberfield_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_numberfield_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_numberfield_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_numberfield_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // Nested param supplies the initial ratio.
          if (_jspx_meth_s_param_2(_jspx_th_lego_numberfield_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_numberfield_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_numberfield_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberfield.reuse(_jspx_th_lego_numberfield_2);
      _jspx_th_lego_numberfield_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_2, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_2_reused);
    }
    return false;
  }

  /**
   * Supplies the ratio field's value parameter with a null fallback.
   */
  private boolean _jspx_meth_s_param_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_numberfield_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_2 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_2_reused = false;
    try {
      _jspx_th_s_param_2.setPageContext(_jspx_page_context);
      _jspx_th_s_param_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_numberfield_2);
      _jspx_th_s_param_2.setName("value");
      // Falls back to 20 when the form or its ratio is null; for example an empty form shows 20,
      // inside the 1 to 100 range.
      _jspx_th_s_param_2.setValue("%{(zoneTemplateForm.destinationZoneDefendForm==null || zoneTemplateForm.destinationZoneDefendForm.tcpRatioDestzone==null) ? 20 : zoneTemplateForm.destinationZoneDefendForm.tcpRatioDestzone}");
      int _jspx_eval_s_param_2 = _jspx_th_s_param_2.doStartTag();
      if (_jspx_th_s_param_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_2);
      _jspx_th_s_param_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_2, _jsp_getInstanceManager(), _jspx_th_s_param_2_reused);
    }
    return false;
  }

  /**
   * Renders the range hint (1-100), matching number field 2.
   */
  private boolean _jspx_meth_lego_label_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_10 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_10_reused = false;
    try {
      _jspx_th_lego_label_10.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_10.setValue("(1-100)");
      _jspx_th_lego_label_10.setId("tcpRatioDestzoneRange");
      int _jspx_eval_lego_label_10 = _jspx_th_lego_label_10.doStartTag();
      if (_jspx_th_lego_label_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_10);
      _jspx_th_lego_label_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_10, _jsp_getInstanceManager(), _jspx_th_lego_label_10_reused);
    }
    return false;
  }

  /**
   * Renders the DNS request flood enable checkbox bound to dnsFloodDestzoneEnable.
   */
  private boolean _jspx_meth_lego_checkbox_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_3 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_3_reused = false;
    try {
      _jspx_th_lego_checkbox_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_checkbox_3.setName("zoneTemplateForm.destinationZoneDefendForm.dnsFloodDestzoneEnable");
      _jspx_th_lego_checkbox_3.setId("dnsFloodDestzoneEnable");
      _jspx_th_lego_checkbox_3.setOnkeydown("turnonDnsFloodDestzoneEnable()");
      _jspx_th_lego_checkbox_3.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.dnsRequestFlood')}");
      _jspx_th_lego_checkbox_3.setOnclick("turnonDnsFloodDestzoneEnable()");
      int _jspx_eval_lego_checkbox_3 = _jspx_th_lego_checkbox_3.doStartTag();
      if (_jspx_eval_lego_checkbox_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_checkbox_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_checkbox_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_checkbox_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_checkbox_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_checkbox_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_3);
      _jspx_th_lego_checkbox_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_3, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_3_reused);
    }
    return false;
  }

  /**
   * Renders the DNS alert-rate caption, again reusing the SYN-flood alert-rate key with (pps).
   */
  private boolean _jspx_meth_lego_label_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_11 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_11_reused = false;
    try {
      _jspx_th_lego_label_11.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_11.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.synfloodalertrate')+'(pps)'}");
      _jspx_th_lego_label_11.setId("alertRateDestzoneLabel");
      int _jspx_eval_lego_label_11 = _jspx_th_lego_label_11.doStartTag();
      if (_jspx_th_lego_label_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_11);
      _jspx_th_lego_label_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_11, _jsp_getInstanceManager(), _jspx_th_lego_label_11_reused);
    }
    return false;
  }

  /**
   * Renders the colon for the DNS alert-rate row.
   */
  private boolean _jspx_meth_lego_label_12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_12 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_12_reused = false;
    try {
      _jspx_th_lego_label_12.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_12.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_12.setId("alertRateDestzoneColon");
      int _jspx_eval_lego_label_12 = _jspx_th_lego_label_12.doStartTag();
      if (_jspx_th_lego_label_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_12);
      _jspx_th_lego_label_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_12, _jsp_getInstanceManager(), _jspx_th_lego_label_12_reused);
    }
    return false;
  }

  /**
   * Renders the DNS alert-rate field bound to alertRateDestzone, with the same 1 to 1200000 range
   * and 7-digit maxlength as the SYN-flood field.
   */
  private boolean _jspx_meth_lego_numberfield_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_3 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_3_reused = false;
    try {
      _jspx_th_lego_numberfield_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_numberfield_3.setName("zoneTemplateForm.destinationZoneDefendForm.alertRateDestzone");
      _jspx_th_lego_numberfield_3.setId("alertRateDestzone");
      _jspx_th_lego_numberfield_3.setMinValue("1");
      _jspx_th_lego_numberfield_3.setMaxlength("7");
      _jspx_th_lego_numberfield_3.setMaxValue("1200000");
      _jspx_th_lego_numberfield_3.setRequired("true");
      // Uses the requestFloodAlertRate message keys, whose blank message key ends in noblank
      // rather than blank.wrong.
      _jspx_th_lego_numberfield_3.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.requestFloodAlertRate.wrong')}");
      _jspx_th_lego_numberfield_3.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.requestFloodAlertRate.noblank')}");
      int _jspx_eval_lego_numberfield_3 = _jspx_th_lego_numberfield_3.doStartTag();
      if (_jspx_eval_lego_numberfield_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_numberfield_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_numberfield_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_numberfield_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // Nested param supplies the initial DNS rate.
          if (_jspx_meth_s_param_3(_jspx_th_lego_numberfield_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_numberfield_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_numberfield_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberfield.reuse(_jspx_th_lego_numberfield_3);
      _jspx_th_lego_numberfield_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_3, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_3_reused);
    }
    return false;
  }

  /**
   * Supplies the DNS field's value parameter with a null fallback.
   */
  private boolean _jspx_meth_s_param_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_numberfield_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_3 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_3_reused = false;
    try {
      _jspx_th_s_param_3.setPageContext(_jspx_page_context);
      _jspx_th_s_param_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_numberfield_3);
      _jspx_th_s_param_3.setName("value");
      // Falls back to 20000 when the form or alertRateDestzone is null, twice the SYN and ACK
      // default.
      _jspx_th_s_param_3.setValue("%{(zoneTemplateForm.destinationZoneDefendForm==null || zoneTemplateForm.destinationZoneDefendForm.alertRateDestzone==null) ? 20000 : zoneTemplateForm.destinationZoneDefendForm.alertRateDestzone}");
      int _jspx_eval_s_param_3 = _jspx_th_s_param_3.doStartTag();
      if (_jspx_th_s_param_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_3);
      _jspx_th_s_param_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_3, _jsp_getInstanceManager(), _jspx_th_s_param_3_reused);
    }
    return false;
  }

  /**
   * Renders the range hint (1-1200000) for the DNS field.
   */
  private boolean _jspx_meth_lego_label_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_13 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_13_reused = false;
    try {
      _jspx_th_lego_label_13.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_13.setValue("(1-1200000)");
      _jspx_th_lego_label_13.setId("alertRateDestzoneRange");
      int _jspx_eval_lego_label_13 = _jspx_th_lego_label_13.doStartTag();
      if (_jspx_th_lego_label_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_13);
      _jspx_th_lego_label_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_13, _jsp_getInstanceManager(), _jspx_th_lego_label_13_reused);
    }
    return false;
  }

  /**
   * Renders the reply flood enable checkbox bound to replyFloodDestzoneEnable, the last of the
   * five checkboxes disabled in view mode.
   */
  private boolean _jspx_meth_lego_checkbox_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_4 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_4_reused = false;
    try {
      _jspx_th_lego_checkbox_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_checkbox_4.setName("zoneTemplateForm.destinationZoneDefendForm.replyFloodDestzoneEnable");
      _jspx_th_lego_checkbox_4.setId("replyFloodDestzoneEnable");
      _jspx_th_lego_checkbox_4.setOnkeydown("turnonReplyFloodDestzoneEnable()");
      _jspx_th_lego_checkbox_4.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.replyFloodEnable')}");
      _jspx_th_lego_checkbox_4.setOnclick("turnonReplyFloodDestzoneEnable()");
      int _jspx_eval_lego_checkbox_4 = _jspx_th_lego_checkbox_4.doStartTag();
      if (_jspx_eval_lego_checkbox_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_checkbox_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_checkbox_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_checkbox_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_checkbox_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_checkbox_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_4);
      _jspx_th_lego_checkbox_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_4, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_4_reused);
    }
    return false;
  }

  /**
   * Renders the reply flood alert-rate caption with the shared alert-rate text and (pps).
   */
  private boolean _jspx_meth_lego_label_14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_14 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_14_reused = false;
    try {
      _jspx_th_lego_label_14.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_14.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.synfloodalertrate')+'(pps)'}");
      _jspx_th_lego_label_14.setId("replyFloodDestzoneAlertRateLabel");
      int _jspx_eval_lego_label_14 = _jspx_th_lego_label_14.doStartTag();
      if (_jspx_th_lego_label_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_14);
      _jspx_th_lego_label_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_14, _jsp_getInstanceManager(), _jspx_th_lego_label_14_reused);
    }
    return false;
  }

  /**
   * Renders the colon for the reply flood row.
   */
  private boolean _jspx_meth_lego_label_15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_15 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_15_reused = false;
    try {
      _jspx_th_lego_label_15.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_15.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_15.setId("replyFloodDestzoneAlertRateColon");
      int _jspx_eval_lego_label_15 = _jspx_th_lego_label_15.doStartTag();
      if (_jspx_th_lego_label_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_15);
      _jspx_th_lego_label_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_15, _jsp_getInstanceManager(), _jspx_th_lego_label_15_reused);
    }
    return false;
  }

  /**
   * Renders the reply flood alert-rate field bound to replyFloodDestzoneAlertRate, range 1 to
   * 1200000 with a 7-digit maxlength.
   */
  private boolean _jspx_meth_lego_numberfield_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_4 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_4_reused = false;
    try {
      _jspx_th_lego_numberfield_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_numberfield_4.setName("zoneTemplateForm.destinationZoneDefendForm.replyFloodDestzoneAlertRate");
      _jspx_th_lego_numberfield_4.setId("replyFloodDestzoneAlertRate");
      _jspx_th_lego_numberfield_4.setMinValue("1");
      _jspx_th_lego_numberfield_4.setMaxlength("7");
      _jspx_th_lego_numberfield_4.setMaxValue("1200000");
      _jspx_th_lego_numberfield_4.setRequired("true");
      _jspx_th_lego_numberfield_4.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.replyFloodAlertRate.wrong')}");
      _jspx_th_lego_numberfield_4.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.replyFloodAlertRate.noblank')}");
      int _jspx_eval_lego_numberfield_4 = _jspx_th_lego_numberfield_4.doStartTag();
      if (_jspx_eval_lego_numberfield_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_numberfield_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_numberfield_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_numberfield_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // Nested param supplies the initial reply flood rate.
          if (_jspx_meth_s_param_4(_jspx_th_lego_numberfield_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_numberfield_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_numberfield_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberfield.reuse(_jspx_th_lego_numberfield_4);
      _jspx_th_lego_numberfield_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_4, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_4_reused);
    }
    return false;
  }

  /**
   * Supplies the reply flood field's value parameter with a null fallback.
   */
  private boolean _jspx_meth_s_param_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_numberfield_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_4 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_4_reused = false;
    try {
      _jspx_th_s_param_4.setPageContext(_jspx_page_context);
      _jspx_th_s_param_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_numberfield_4);
      _jspx_th_s_param_4.setName("value");
      // Falls back to 20000 when the form or replyFloodDestzoneAlertRate is null.
      _jspx_th_s_param_4.setValue("%{(zoneTemplateForm.destinationZoneDefendForm==null || zoneTemplateForm.destinationZoneDefendForm.replyFloodDestzoneAlertRate==null) ? 20000 : zoneTemplateForm.destinationZoneDefendForm.replyFloodDestzoneAlertRate}");
      int _jspx_eval_s_param_4 = _jspx_th_s_param_4.doStartTag();
      if (_jspx_th_s_param_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_4);
      _jspx_th_s_param_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_4, _jsp_getInstanceManager(), _jspx_th_s_param_4_reused);
    }
    return false;
  }

  /**
   * Renders the range hint (1-1200000) for the reply flood field, the last element in the table.
   */
  private boolean _jspx_meth_lego_label_16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_16 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_16_reused = false;
    try {
      _jspx_th_lego_label_16.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_16.setValue("(1-1200000)");
      _jspx_th_lego_label_16.setId("replyFloodDestzoneAlertRateRange");
      int _jspx_eval_lego_label_16 = _jspx_th_lego_label_16.doStartTag();
      if (_jspx_th_lego_label_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_16);
      _jspx_th_lego_label_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_16, _jsp_getInstanceManager(), _jspx_th_lego_label_16_reused);
    }
    return false;
  }

  /**
   * Writes viewPage into the if test of the second script, which decides whether the five
   * checkboxes are disabled; like the other property helpers it has no parent tag.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent(null);
      _jspx_th_s_property_6.setValue("viewPage");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }
}
