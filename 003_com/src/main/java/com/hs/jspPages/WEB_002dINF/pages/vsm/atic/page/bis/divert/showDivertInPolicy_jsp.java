/*
 * Renders an HTML dialog that lists divert tactics for a policy zone in tabs, with a close button
 * below. _jspService writes the page head, puts the request's zoneId value into inline script,
 * then writes a tab panel whose body holds one or two iframes, followed by a button area. Each tag
 * helper borrows a handler from a pool created in _jspInit, runs its start, body and end steps,
 * and returns true when the tag ends with SKIP_PAGE, which makes every caller return at once. The
 * script fills the first iframe on window load, and reloads a frame when a tab is picked, storing
 * the picked index in top.bis_divert_index.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.divert;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TabItemTag;
import com.hs.lego.ui.tag.TabPanelTag;

import javax.servlet.ServletException;

/**
 * Per-request state stays in local variables of _jspService and the helpers. Fields hold only the
 * tag pools and two lazily created container services, all shared across requests.
 */
public final class showDivertInPolicy_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included resource path to a timestamp. getDependants returns it so the container can
   * tell when the included header has changed.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
  }

  /**
   * One handler pool per tag and attribute set. All are filled in _jspInit and released in
   * _jspDestroy. Both tab items draw from the same headerText pool because they set the same
   * attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabItem_headerText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabPanel_title_refresh_onActiveTab_id_activeTab;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_nobody;

  /**
   * Volatile so that the double-checked locking in the two getters below publishes a fully built
   * object to other threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The first null check avoids taking the lock once the factory is set. The second check, inside
   * the lock, stops two threads that both saw null from each assigning a factory.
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
   * Uses the same double-checked pattern as the expression factory. Every helper's finally block
   * calls this through releaseTag, so the first tag released on the first request creates the
   * manager.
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
   * Must run before any request is served, because each helper calls get on these pools and would
   * fail on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabItem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabPanel_title_refresh_onActiveTab_id_activeTab = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Pairs with _jspInit, releasing every pool it created so that pooled handlers are freed when
   * the page is unloaded.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_tabItem_headerText.release();
    _jspx_tagPool_lego_tabPanel_title_refresh_onActiveTab_id_activeTab.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_id_nobody.release();
  }

  /**
   * Writes the page in document order: static markup, then head tag, zoneId value, more script,
   * and tab panel. Any helper returning true stops output, and the finally block still releases
   * the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context creates its writer, so the UTF-8 charset applies to everything
      // written.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session needed, an 8192-byte output buffer, and autoflush
      // on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // The head tag takes no body, so only its end result matters. SKIP_PAGE there ends the page
      // before any script is written.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The zoneId property value is written between the single quotes of a JavaScript string
      // literal, exactly as the property tag renders it.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\n\t\tvar zoneId = '");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // On load, the script points tacticsFrame at the inbound list URL and activates tab
      // top.bis_divert_index, or tab 0 if that is null. closeDevertInPolicy submits the basic
      // search form in funcFrm when viewAdvanceSearch reads "display:none", and otherwise submits
      // the advanced form, in both cases with an empty action. It then closes the window.
      out.write("';\n\t\tvar url = \"listDivertTactics.do?showDivertType=policy&zoneId=\"+zoneId;\n\t    window.onload = function(){\n\t\t\tdocument.getElementById(\"tacticsFrame\").src = url;\n\t\t\tvar index = 0;\n\t\t\tif(top.bis_divert_index!=null)\n\t\t\t{\n\t\t\t\tindex = top.bis_divert_index;\n\t\t\t}\n\t\t    LegoTag.activeTabIndx(\"divertPanel\", index);\n\t\t}\n\t\t\n\t\tfunction closeDevertInPolicy()\n\t\t{\n\t\t\tvar AdvanceQuery = LegoTag.getDocument(\"funcFrm\").getElementById(\"viewAdvanceSearch\").value;\n\t   \t\t\n\t\t\tif (\"display:none\" == AdvanceQuery)\n\t\t\t{\n\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").action =\"\";\n\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").submit();\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t    LegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").action =\"\";\n\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").submit();\n\t\t\t}\n\t   \t\tLegoTag.getSelfWindow().close();\n\t\t}\n\t\tvar outUrl = \"/atic/business/listOutboundDivert.do?showDivertType=policy&zoneId=\"+zoneId;\n\t\tfunction changeTab(index) \n");
      // changeTab maps index 0 to tacticsFrame and url, and index 1 to outboundTacticsFrame and
      // outUrl, prefixing WEB_ROOT_ABS_PATH. Storing the index in top lets the next onload reopen
      // the same tab.
      out.write("\t\t{\n\t\t\ttop.bis_divert_index = index;\n\t\t    var frameArray = [\"tacticsFrame\",\"outboundTacticsFrame\"];\n\t\t    var urlArray = [url, outUrl];\n\t\t    window.frames[frameArray[index]].location.href = WEB_ROOT_ABS_PATH + urlArray[index];\n\t\t}\n\t</script>\n\t<body>\t\t\t\n\t\t");
      // The request is passed through because the panel body reads feature attributes from it.
      if (_jspx_meth_lego_tabPanel_0(request, _jspx_page_context))
        return;
      out.write("\t\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag deliberately stopped the page, so it falls through with
      // nothing more done.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If part of the response has already been sent, the rest of the buffer is flushed.
        // Otherwise the buffer is discarded so error output is not mixed with a half-written page.
        // A failure here is ignored so the original throwable is the one handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With no page context, which happens when getPageContext itself failed, the throwable is
        // wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal end, on early return after SKIP_PAGE, and on error, so the page context is
      // always handed back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag. It returns true only when doEndTag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego_head.get(SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler goes back to the pool only after a normal end. The flag tells releaseTag in
      // the finally block whether this happened, so a handler left over after SKIP_PAGE or an
      // exception is released instead of pooled.
      _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the value of the zoneId expression, read by the Struts property tag, into the current
   * output.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("zoneId");
      _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Renders the tab panel and then, outside it, the button area. The id divertPanel is the name
   * the script passes to LegoTag.activeTabIndx, and the title joins two message texts.
   */
  private boolean _jspx_meth_lego_tabPanel_0(javax.servlet.http.HttpServletRequest request, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabpanel
    TabPanelTag _jspx_th_lego_tabPanel_0 = (TabPanelTag) _jspx_tagPool_lego_tabPanel_title_refresh_onActiveTab_id_activeTab.get(TabPanelTag.class);
    boolean _jspx_th_lego_tabPanel_0_reused = false;
    try {
      _jspx_th_lego_tabPanel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabPanel_0.setParent(null);
      _jspx_th_lego_tabPanel_0.setTitle("%{getText('atic.bis.inbound.upper')}%{getText('atic.user.tab.title.add')}");
      _jspx_th_lego_tabPanel_0.setId("divertPanel");
      _jspx_th_lego_tabPanel_0.setActiveTab(0);
      _jspx_th_lego_tabPanel_0.setOnActiveTab("changeTab()");
      _jspx_th_lego_tabPanel_0.setRefresh("true");
      // SKIP_BODY skips the body. EVAL_BODY_INCLUDE writes the body straight to the current
      // writer. Any other value pushes a buffered body writer for the tag, and that writer is
      // popped after the loop.
      int _jspx_eval_lego_tabPanel_0 = _jspx_th_lego_tabPanel_0.doStartTag();
      if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabPanel_0);
        }
        // The body is written once, and again each time doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          // A true result from a nested tag returns at once, skipping this panel's doEndTag and
          // reuse, so finally releases it unpooled.
          if (_jspx_meth_lego_tabItem_0(_jspx_th_lego_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          // The outbound tab is written only when all three request attributes equal "true". For
          // example, if supportFlowSpec is "false", only the inbound tab and tacticsFrame are
          // rendered.
          if (request.getAttribute("supportOutbound").equals("true") && request.getAttribute("supportOutboundDivert").equals("true") && request.getAttribute("supportFlowSpec").equals("true")) {
            out.write("\n\t\t\t\t");
            if (_jspx_meth_lego_tabItem_1(_jspx_th_lego_tabPanel_0, _jspx_page_context))
              return true;
            out.write("\n\t\t\t");
          }
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_lego_tabPanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabPanel_title_refresh_onActiveTab_id_activeTab.reuse(_jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabPanel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabPanel_0, _jsp_getInstanceManager(), _jspx_th_lego_tabPanel_0_reused);
    }
    // Writes to the writer that is current once the panel's body writer has been popped, so the
    // button area follows the panel in the page.
    out.write('\n');
    out.write('\t');
    out.write('\t');
    if (_jspx_meth_lego_buttonArea_0(_jspx_page_context))
      return true;
    return false;
  }

  /**
   * Renders the inbound tab. Its iframe is written with an empty src, which the window.onload
   * script later fills with the inbound list URL.
   */
  private boolean _jspx_meth_lego_tabItem_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_lego_tabItem_0 = (TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(TabItemTag.class);
    boolean _jspx_th_lego_tabItem_0_reused = false;
    try {
      _jspx_th_lego_tabItem_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_0.setHeaderText("%{getText('atic.bis.inbound.upper')}%{getText('atic.bis.divert.tactics.list')}");
      int _jspx_eval_lego_tabItem_0 = _jspx_th_lego_tabItem_0.doStartTag();
      if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_0);
        }
        do {
          out.write("\n\t\t\t\t<iframe id=\"tacticsFrame\" name=\"tacticsFrame\" src=\"\" width=\"100%\"\n\t\t\t\t\theight=\"475px\" scrolling=\"auto\" frameborder=\"0\">\n\t\t\t\t</iframe>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_0);
      _jspx_th_lego_tabItem_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_0, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_0_reused);
    }
    return false;
  }

  /**
   * Renders the outbound tab. Its iframe has no src and loads only when changeTab is called with
   * index 1.
   */
  private boolean _jspx_meth_lego_tabItem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_lego_tabItem_1 = (TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(TabItemTag.class);
    boolean _jspx_th_lego_tabItem_1_reused = false;
    try {
      _jspx_th_lego_tabItem_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_1.setHeaderText("%{getText('atic.bis.outbound.upper')}%{getText('atic.bis.divert.tactics.list')}");
      int _jspx_eval_lego_tabItem_1 = _jspx_th_lego_tabItem_1.doStartTag();
      if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_1);
        }
        do {
          out.write("\n\t\t\t\t\t<iframe id=\"outboundTacticsFrame\" name=\"outboundTacticsFrame\" width=\"100%\"\n\t\t\t\t\t\theight=\"475px\" scrolling=\"auto\" frameborder=\"0\">\n\t\t\t\t\t</iframe>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_tabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_1);
      _jspx_th_lego_tabItem_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_1, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_1_reused);
    }
    return false;
  }

  /**
   * Renders the button area holding the single close button, following the same start, body and
   * end steps as the tab panel.
   */
  private boolean _jspx_meth_lego_buttonArea_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent(null);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_buttonArea_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the close button. Its label comes from a message key, and its onclick calls
   * closeDevertInPolicy in the page script, which resubmits the opener's search form before
   * closing the window.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_0 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.close')}");
      _jspx_th_lego_button_0.setOnclick("closeDevertInPolicy()");
      _jspx_th_lego_button_0.setId("btn_policy_divert_cancel");
      _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }
}
