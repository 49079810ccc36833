/*
 * Renders an HTML page in which a titled panel holds a tab panel of list views, each tab holding
 * an iframe. _jspService writes the static markup and calls one helper per custom tag, and the
 * helpers nest as panel, then tab panel, then tab items. Each helper borrows a tag handler from a
 * pool created in _jspInit, runs the tag lifecycle and returns true when the tag asks to skip the
 * rest of the page, which makes every caller up the chain return at once. Two inbound tabs are
 * always rendered, and two outbound tabs are added only when three request attributes all equal
 * "true". Inline JavaScript loads each iframe's list URL by tab index and remembers the last
 * chosen index on the top window.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.divert;

import javax.servlet.ServletException;

public final class divertTacticsAndLogListPanel_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps the one included header path to a long stamp; getDependants hands this shared, static map
   * to the runtime.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
  }

  /**
   * One handler pool per distinct combination of tag and attribute set, so the four tab items all
   * draw from the single tabItem pool declared below.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_webHead_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_panel_title_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tabpanel_title_onActiveTab_id_activeTab;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tabItem_headerText;

  /**
   * Volatile so the double-checked lazy initialisation in the two getters below publishes a fully
   * built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Built on first use under a lock on this servlet; the second null check stops two threads that
   * both passed the first check from creating it twice.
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
   * Same lazy double-checked pattern as the expression factory; releaseTag in every tag helper
   * calls this, so it is built by the first request that finishes a tag.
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
   * Must run before any request, because every tag helper calls get on these pools and a null pool
   * would fail there.
   */
  public void _jspInit() {
    _jspx_tagPool_s_webHead_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_panel_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tabpanel_title_onActiveTab_id_activeTab = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tabItem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Hands back the pooled handlers held by each of the four pools when the servlet is taken out of
   * service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_webHead_nobody.release();
    _jspx_tagPool_panel_title_id.release();
    _jspx_tagPool_tabpanel_title_onActiveTab_id_activeTab.release();
    _jspx_tagPool_tabItem_headerText.release();
  }

  /**
   * Writes the page head, the script block and the panel in that order, stopping early if a tag
   * helper reports that the rest of the page must be skipped.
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
      response.setContentType("text/html;charset=UTF-8");
      // No session is requested, so session stays null; output goes through an 8192-character
      // buffer that flushes itself when full.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // A true result means the head tag asked to skip the page, so nothing after it, including
      // the closing tags, is written.
      if (_jspx_meth_s_webHead_0(_jspx_page_context))
        return;
      // changeTab(index) saves the index on the top window and points the matching frame at the
      // matching URL; both arrays are read by the same index, so entry 2 of each, for example,
      // pairs outboundTacticsFrame with listOutboundDivert.do. On load the saved index, or 0 when
      // none is saved, is made the active tab of divertPanel.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\n\t\tfunction changeTab(index) {\n\t\t\ttop.bis_divert_index = index;\n\t\t    var frameArray = [\"tacticsFrame\", \"tacticsLogFrame\",\"outboundTacticsFrame\",\"outboundTacticsLogFrame\"];\n\t\t    var urlArray = [\"/atic/business/listDivertTactics.do\", \"/atic/business/listDivertTacticsLog.do\",\"/atic/business/listOutboundDivert.do\",\"/atic/business/listOutboundDivertLog.do\"];\n\t\t    window.frames[frameArray[index]].location.href = WEB_ROOT_ABS_PATH + urlArray[index];\n\t\t}\n\t    \n\t  LegoTag.onLoad = function(){\n\t\t  \n\t\t  var index = 0;\n\t\t  if(top.bis_divert_index!=null)\n\t\t  {\n\t\t  \tindex = top.bis_divert_index;\n\t\t  }\n\t      LegoTag.activeTabIndx(\"divertPanel\", index);\n\t }\n\t</script>\n\t<body>\n\t");
      if (_jspx_meth_panel_panel_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is swallowed here so the request ends quietly; every other throwable
      // goes on to error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If bytes already reached the client they are flushed, as they cannot be taken back;
        // otherwise the buffer is cleared so the error output does not follow half a page.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context the error is passed to the page's error handling; if getPageContext
        // itself failed, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a SKIP_PAGE, so the page context
      // always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the bodiless head tag inside the page head; returns true only when its doEndTag
   * returns SKIP_PAGE.
   */
  private boolean _jspx_meth_s_webHead_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_webHead_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_webHead_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false unless the tag finishes normally, which tells releaseTag whether the handler
    // went back to the pool or must be released on its own.
    boolean _jspx_th_s_webHead_0_reused = false;
    try {
      _jspx_th_s_webHead_0.setPageContext(_jspx_page_context);
      _jspx_th_s_webHead_0.setParent(null);
      // The result of doStartTag is ignored, since this tag is used without a body.
      _jspx_th_s_webHead_0.doStartTag();
      if (_jspx_th_s_webHead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Reached only when the page continues; on SKIP_PAGE or an exception the handler is not put
      // back in the pool.
      _jspx_tagPool_s_webHead_nobody.reuse(_jspx_th_s_webHead_0);
      _jspx_th_s_webHead_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_webHead_0, _jsp_getInstanceManager(), _jspx_th_s_webHead_0_reused);
    }
    return false;
  }

  /**
   * Renders panel p1 and, inside its body, the tab panel; a true result from the nested helper is
   * passed straight up so the whole page stops.
   */
  private boolean _jspx_meth_panel_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_panel_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_panel_title_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_panel_panel_0_reused = false;
    try {
      _jspx_th_panel_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_panel_panel_0.setParent(null);
      _jspx_th_panel_panel_0.setId("p1");
      // The title is passed as this literal expression text; turning it into display text is left
      // to the tag.
      _jspx_th_panel_panel_0.setTitle("%{getText('atic.bis.trafficDivert')}");
      int _jspx_eval_panel_panel_0 = _jspx_th_panel_panel_0.doStartTag();
      // SKIP_BODY leaves the body out; EVAL_BODY_INCLUDE writes it straight to the current writer;
      // any other value makes the body go into a buffer pushed onto the page context.
      if (_jspx_eval_panel_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_panel_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_panel_panel_0);
        }
        // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN and the loop
        // stops on any other value, so a tag returning SKIP_BODY there gets one pass.
        do {
          out.write("\n\t\t");
          if (_jspx_meth_tabpanel_tabpanel_0(_jspx_th_panel_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t");
          int evalDoAfterBody = _jspx_th_panel_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffered body pushed above so later output goes back to the enclosing writer;
        // this must match the earlier push exactly or output would land in the wrong writer.
        if (_jspx_eval_panel_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_panel_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_panel_title_id.reuse(_jspx_th_panel_panel_0);
      _jspx_th_panel_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_panel_panel_0, _jsp_getInstanceManager(), _jspx_th_panel_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders tab panel divertPanel with the two inbound tabs and, when enabled, the two outbound
   * tabs; the order of tab items here gives the tab indexes that the script's frame and URL arrays
   * rely on.
   */
  private boolean _jspx_meth_tabpanel_tabpanel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_panel_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabpanel
    com.hs.lego.ui.tag.TabPanelTag _jspx_th_tabpanel_tabpanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_tabpanel_title_onActiveTab_id_activeTab.get(com.hs.lego.ui.tag.TabPanelTag.class);
    boolean _jspx_th_tabpanel_tabpanel_0_reused = false;
    try {
      _jspx_th_tabpanel_tabpanel_0.setPageContext(_jspx_page_context);
      _jspx_th_tabpanel_tabpanel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_panel_panel_0);
      _jspx_th_tabpanel_tabpanel_0.setTitle("%{getText('atic.user.tab.title.add')}");
      _jspx_th_tabpanel_tabpanel_0.setId("divertPanel");
      // Tab 0 is the start tab; the page's onLoad script can then switch to the index saved by
      // changeTab.
      _jspx_th_tabpanel_tabpanel_0.setActiveTab(0);
      // The handler text calls changeTab with no argument, so any index that reaches the function
      // depends on how the tag runs this text.
      _jspx_th_tabpanel_tabpanel_0.setOnActiveTab("changeTab()");
      int _jspx_eval_tabpanel_tabpanel_0 = _jspx_th_tabpanel_tabpanel_0.doStartTag();
      if (_jspx_eval_tabpanel_tabpanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tabpanel_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tabpanel_tabpanel_0);
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_tabItem_tabItem_0(_jspx_th_tabpanel_tabpanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_tabItem_tabItem_1(_jspx_th_tabpanel_tabpanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          // Evaluation stops at the first attribute that is not "true", so later attributes are
          // read only when the earlier ones match; equals is called on each value that is read, so
          // each of those must be present on the request. When any fails, only tabs 0 and 1 exist.
          if (pageContext.getRequest().getAttribute("supportOutbound").equals("true") && pageContext.getRequest().getAttribute("supportOutboundDivert").equals("true") && pageContext.getRequest().getAttribute("supportFlowSpec").equals("true")) {
            out.write("\n\t\t\t\t");
            // Tabs 2 and 3 are written together or not at all, keeping their indexes at 2 and 3 to
            // match the script's arrays.
            if (_jspx_meth_tabItem_tabItem_2(_jspx_th_tabpanel_tabpanel_0, _jspx_page_context))
              return true;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_tabItem_tabItem_3(_jspx_th_tabpanel_tabpanel_0, _jspx_page_context))
              return true;
            out.write("\n\t\t\t");
          }
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_tabpanel_tabpanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tabpanel_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tabpanel_tabpanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tabpanel_title_onActiveTab_id_activeTab.reuse(_jspx_th_tabpanel_tabpanel_0);
      _jspx_th_tabpanel_tabpanel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tabpanel_tabpanel_0, _jsp_getInstanceManager(), _jspx_th_tabpanel_tabpanel_0_reused);
    }
    return false;
  }

  /**
   * Inbound list tab, index 0; its header text joins the inbound prefix expression with the list
   * expression.
   */
  private boolean _jspx_meth_tabItem_tabItem_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tabpanel_tabpanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_tabItem_tabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_tabItem_tabItem_0_reused = false;
    try {
      _jspx_th_tabItem_tabItem_0.setPageContext(_jspx_page_context);
      _jspx_th_tabItem_tabItem_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tabpanel_tabpanel_0);
      _jspx_th_tabItem_tabItem_0.setHeaderText("%{getText('atic.bis.inbound.upper')}%{getText('atic.bis.divert.tactics.list')}");
      int _jspx_eval_tabItem_tabItem_0 = _jspx_th_tabItem_tabItem_0.doStartTag();
      if (_jspx_eval_tabItem_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tabItem_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tabItem_tabItem_0);
        }
        do {
          // Only this frame has a src, so the inbound list loads with the page, while the other
          // frames stay empty until changeTab points them at a URL.
          out.write("\n\t\t\t\t<iframe name=\"tacticsFrame\" id=\"tacticsFrame\" src=\"listDivertTactics.do\" width=\"100%\" scrolling=\"no\" frameborder=\"0\">\n\t\t\t\t</iframe>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_tabItem_tabItem_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tabItem_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tabItem_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tabItem_headerText.reuse(_jspx_th_tabItem_tabItem_0);
      _jspx_th_tabItem_tabItem_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tabItem_tabItem_0, _jsp_getInstanceManager(), _jspx_th_tabItem_tabItem_0_reused);
    }
    return false;
  }

  /**
   * Inbound log tab, index 1, sharing the tabItem pool with the other three tab helpers; its frame
   * is filled by changeTab(1).
   */
  private boolean _jspx_meth_tabItem_tabItem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tabpanel_tabpanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_tabItem_tabItem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_tabItem_tabItem_1_reused = false;
    try {
      _jspx_th_tabItem_tabItem_1.setPageContext(_jspx_page_context);
      _jspx_th_tabItem_tabItem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tabpanel_tabpanel_0);
      _jspx_th_tabItem_tabItem_1.setHeaderText("%{getText('atic.bis.inbound.upper')}%{getText('atic.bis.divert.tactics.log.list')}");
      int _jspx_eval_tabItem_tabItem_1 = _jspx_th_tabItem_tabItem_1.doStartTag();
      if (_jspx_eval_tabItem_tabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tabItem_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tabItem_tabItem_1);
        }
        do {
          // Unlike the other three frames this one also sets a full height.
          out.write("\n\t\t\t\t<iframe name=\"tacticsLogFrame\" id=\"tacticsLogFrame\" width=\"100%\" height=\"100%\" scrolling=\"no\" frameborder=\"0\"></iframe>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_tabItem_tabItem_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tabItem_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tabItem_tabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tabItem_headerText.reuse(_jspx_th_tabItem_tabItem_1);
      _jspx_th_tabItem_tabItem_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tabItem_tabItem_1, _jsp_getInstanceManager(), _jspx_th_tabItem_tabItem_1_reused);
    }
    return false;
  }

  /**
   * Outbound list tab, index 2, rendered only when the three support attributes match; its header
   * joins the outbound prefix with the list expression.
   */
  private boolean _jspx_meth_tabItem_tabItem_2(javax.servlet.jsp.tagext.JspTag _jspx_th_tabpanel_tabpanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_tabItem_tabItem_2 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_tabItem_tabItem_2_reused = false;
    try {
      _jspx_th_tabItem_tabItem_2.setPageContext(_jspx_page_context);
      _jspx_th_tabItem_tabItem_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tabpanel_tabpanel_0);
      _jspx_th_tabItem_tabItem_2.setHeaderText("%{getText('atic.bis.outbound.upper')}%{getText('atic.bis.divert.tactics.list')}");
      int _jspx_eval_tabItem_tabItem_2 = _jspx_th_tabItem_tabItem_2.doStartTag();
      if (_jspx_eval_tabItem_tabItem_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tabItem_tabItem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tabItem_tabItem_2);
        }
        do {
          // The frame name must equal entry 2 of the script's frameArray, since changeTab finds
          // the frame by that name.
          out.write("\n\t\t\t\t\t<iframe name=\"outboundTacticsFrame\" id=\"outboundTacticsFrame\" width=\"100%\" scrolling=\"no\" frameborder=\"0\"></iframe>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_tabItem_tabItem_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tabItem_tabItem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tabItem_tabItem_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tabItem_headerText.reuse(_jspx_th_tabItem_tabItem_2);
      _jspx_th_tabItem_tabItem_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tabItem_tabItem_2, _jsp_getInstanceManager(), _jspx_th_tabItem_tabItem_2_reused);
    }
    return false;
  }

  /**
   * Outbound log tab, index 3, the last entry of both script arrays; like the other helpers it
   * returns true only when its tag asks to skip the page.
   */
  private boolean _jspx_meth_tabItem_tabItem_3(javax.servlet.jsp.tagext.JspTag _jspx_th_tabpanel_tabpanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_tabItem_tabItem_3 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_tabItem_tabItem_3_reused = false;
    try {
      _jspx_th_tabItem_tabItem_3.setPageContext(_jspx_page_context);
      _jspx_th_tabItem_tabItem_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tabpanel_tabpanel_0);
      _jspx_th_tabItem_tabItem_3.setHeaderText("%{getText('atic.bis.outbound.upper')}%{getText('atic.bis.divert.tactics.log.list')}");
      int _jspx_eval_tabItem_tabItem_3 = _jspx_th_tabItem_tabItem_3.doStartTag();
      if (_jspx_eval_tabItem_tabItem_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tabItem_tabItem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tabItem_tabItem_3);
        }
        do {
          // The frame name must equal entry 3 of frameArray so that changeTab(3) loads
          // listOutboundDivertLog.do into it.
          out.write("\n\t\t\t\t\t<iframe name=\"outboundTacticsLogFrame\" id=\"outboundTacticsLogFrame\" width=\"100%\" scrolling=\"no\" frameborder=\"0\"></iframe>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_tabItem_tabItem_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tabItem_tabItem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_tabItem_tabItem_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tabItem_headerText.reuse(_jspx_th_tabItem_tabItem_3);
      _jspx_th_tabItem_tabItem_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tabItem_tabItem_3, _jsp_getInstanceManager(), _jspx_th_tabItem_tabItem_3_reused);
    }
    return false;
  }
}
