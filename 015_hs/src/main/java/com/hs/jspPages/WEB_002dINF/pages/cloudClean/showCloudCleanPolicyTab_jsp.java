/*
 * Renders an HTML page with a panel that holds a tab panel of two tabs, each containing an iframe:
 * one for the cloud-clean list and one for defense configuration. _jspService writes the static
 * markup and calls one helper per custom tag in document order: head, script URL, then panel. The
 * panel helper calls the tab-panel helper, which calls the two tab-item helpers. Each helper
 * borrows a handler from its pool, sets attributes and runs the start, body and end steps; it
 * returns true when the tag ends with SKIP_PAGE, and every caller up the chain then returns at
 * once. The inline script stores the chosen tab index on the top window so that a reload reopens
 * the same tab.
 */
package com.hs.jspPages.WEB_002dINF.pages.cloudClean;

import javax.servlet.ServletException;

/**
 * 云清理配置showCloudCleanPolicyTab
 */
public final class showCloudCleanPolicyTab_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that hands out and releases the per-request page context and supplies the
   * application context used for the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
      javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * One pool per tag class: each helper borrows a handler with get and hands it back with reuse
   * only after a normal end; both tab items draw from the single tab-item pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_tabPanel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_tabItem;

  /**
   * These fields are volatile so that the double-checked locking in the two getters below is
   * correct; without it, another thread could see a partly built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Fetches the expression factory lazily on first use; the second null check inside the lock
   * stops two racing threads from both assigning it.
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
   * Uses the same lazy pattern; every helper passes this manager to releaseTag, so it is first
   * created when the first tag is released.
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
   * Must run before any request, because every helper calls get on these pools and a null pool
   * would throw.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_tabPanel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_tabItem = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all five pools; no helper may run after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head.release();
    _jspx_tagPool_s_url.release();
    _jspx_tagPool_c_panel.release();
    _jspx_tagPool_c_tabPanel.release();
    _jspx_tagPool_c_tabItem.release();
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
      // The content type is set before the page context is obtained, so the writer it creates
      // encodes in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The page context is created with a session, an 8192-character buffer and autoflush; all
      // output below goes through its writer.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n");


        String basePath = request.getContextPath();
        String fullPath = request.getScheme() + "://" +
                request.getServerName() + ":" + request.getServerPort() + basePath  + "/";

      out.write("\n<html>\n\t<head>\n\t\t");
      // A true result means the head tag ended with SKIP_PAGE, so nothing more of the page is
      // written; the finally block still releases the page context.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      out.write("\n\t\t<script language=\"javascript\" type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // changeTab saves the index on the top window, then points the frame named at that index (0
      // is cloudCleanList, 1 is highdefense) at the path with the same index, prefixed by
      // WEB_ROOT_ABS_PATH. The onLoad handler reactivates the saved index, or 0 if none was saved.
      // Both arrays must keep the same order as the tab items.
      out.write("\"></script>\n\t\t<script type=\"text/javascript\">\n\t\t\tfunction changeTab(index) {\n\t\t\t\ttop.cloudCleanListPanel_index = index;\n\t\t\t\tvar frameArray = [\"cloudCleanList\", \"highdefense\"];\n\t\t\t\tvar urlArray = [\"/atic/business/viewCloudClean.do\", \"/vsm/policy/high/defense/domain/queryDefensePage.do\"];\n\t\t\t\twindow.frames[frameArray[index]].location.href = WEB_ROOT_ABS_PATH + urlArray[index];\n\t\t\t}\n\n\t\t\tLegoTag.onLoad = function(){\n\n\t\t\t\tvar index = 0;\n\t\t\t\tif(top.cloudCleanListPanel_index!=null)\n\t\t\t\t{\n\t\t\t\t\tindex = top.cloudCleanListPanel_index;\n\t\t\t\t}\n\t\t\t\tLegoTag.activeTabIndx(\"showCloudCleanTab\", index);\n\t\t\t}\n\t\t</script>\n\t</head>\n\n\t<body>\n\t\t");
      if (_jspx_meth_c_panel_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException ends the page quietly. Any other error flushes the buffer if the
      // response is already committed and discards it otherwise, then is passed on for error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // If no page context was obtained, nothing can handle the page error, so the error is
        // wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including skip and error, so the page context goes back to the
      // factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend set to "all"; it calls only doStartTag and doEndTag, so no
   * body is processed.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // The reused flag tells releaseTag whether the handler has already gone back to the pool; if
    // an exception or SKIP_PAGE comes first, it stays false and releaseTag disposes of the handler
    // instead.
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      _jspx_th_s_head_0.setExtend("all");
      _jspx_th_s_head_0.doStartTag();
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the URL for the jQuery script file into the src attribute that _jspService has already
   * opened.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/resources/libs/jquery.min.js");
      _jspx_th_s_url_0.doStartTag();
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
   * Renders the outer panel with its id and a title given as a getText expression, and writes the
   * tab panel as its body.
   */
  private boolean _jspx_meth_c_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_c_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_c_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_c_panel_0_reused = false;
    try {
      _jspx_th_c_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_c_panel_0.setParent(null);
      _jspx_th_c_panel_0.setId("cloudCleanListPanel");
      _jspx_th_c_panel_0.setTitle("%{getText('atic.bis.cloudClean')}");
      int _jspx_eval_c_panel_0 = _jspx_th_c_panel_0.doStartTag();
      // SKIP_BODY skips the body entirely. EVAL_BODY_INCLUDE writes the body straight to out. Any
      // other value pushes a buffered body writer for the tag, which is popped after the loop so
      // that out again points to the enclosing writer.
      if (_jspx_eval_c_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_panel_0);
        }
        do {
          out.write("\n\t\t\t");
          // A true result from the nested helper is passed straight up. Because the handler then
          // skips reuse, the finally block releases it instead.
          if (_jspx_meth_c_tabPanel_0(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
        } while (_jspx_th_c_panel_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_c_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_panel.reuse(_jspx_th_c_panel_0);
      _jspx_th_c_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_panel_0, _jsp_getInstanceManager(), _jspx_th_c_panel_0_reused);
    }
    return false;
  }

  /**
   * The parent is set to the panel handler so the tab panel is nested inside it. Tab 0 is active
   * at first render, and the onLoad script may then switch to a saved tab.
   */
  private boolean _jspx_meth_c_tabPanel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabpanel
    com.hs.lego.ui.tag.TabPanelTag _jspx_th_c_tabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_c_tabPanel.get(com.hs.lego.ui.tag.TabPanelTag.class);
    boolean _jspx_th_c_tabPanel_0_reused = false;
    try {
      _jspx_th_c_tabPanel_0.setPageContext(_jspx_page_context);
      _jspx_th_c_tabPanel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_c_tabPanel_0.setId("showCloudCleanTab");
      _jspx_th_c_tabPanel_0.setBodyStyle("border-width:0");
      _jspx_th_c_tabPanel_0.setScrollTab("true");
      _jspx_th_c_tabPanel_0.setTitle("");
      _jspx_th_c_tabPanel_0.setActiveTab(0);
      _jspx_th_c_tabPanel_0.setOnActiveTab("changeTab()");
      int _jspx_eval_c_tabPanel_0 = _jspx_th_c_tabPanel_0.doStartTag();
      if (_jspx_eval_c_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_tabPanel_0);
        }
        // The loop repeats the body for as long as doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t\t");
          // The order of these two calls gives the tabs indices 0 and 1, which the script's frame
          // and path arrays rely on.
          if (_jspx_meth_c_tabItem_0(_jspx_th_c_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_c_tabItem_1(_jspx_th_c_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
        } while (_jspx_th_c_tabPanel_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_c_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_tabPanel.reuse(_jspx_th_c_tabPanel_0);
      _jspx_th_c_tabPanel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_tabPanel_0, _jsp_getInstanceManager(), _jspx_th_c_tabPanel_0_reused);
    }
    return false;
  }

  /**
   * Renders the first tab. Its iframe has a relative src, so the list loads at once without
   * waiting for a tab switch.
   */
  private boolean _jspx_meth_c_tabItem_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_c_tabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_c_tabItem.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_c_tabItem_0_reused = false;
    try {
      _jspx_th_c_tabItem_0.setPageContext(_jspx_page_context);
      // The parent is the tab-panel handler, so this item belongs to that tab panel.
      _jspx_th_c_tabItem_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_tabPanel_0);
      _jspx_th_c_tabItem_0.setHeaderText("%{getText('atic.bis.cloud.clean.panle.title')}");
      int _jspx_eval_c_tabItem_0 = _jspx_th_c_tabItem_0.doStartTag();
      if (_jspx_eval_c_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_tabItem_0);
        }
        do {
          out.write("\n\t\t\t\t\t<iframe id=\"cloudCleanList\" src=\"viewCloudClean.do\"\n\t\t\t\t\t\twidth=\"100%\" height=\"100%\" name=\"cloudCleanList\" frameborder=\"0\"></iframe>\n\t\t\t\t");
        } while (_jspx_th_c_tabItem_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_c_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_tabItem.reuse(_jspx_th_c_tabItem_0);
      _jspx_th_c_tabItem_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_tabItem_0, _jsp_getInstanceManager(), _jspx_th_c_tabItem_0_reused);
    }
    return false;
  }

  /**
   * Renders the second tab. Its iframe has no src, so it stays empty until changeTab is called
   * with index 1 and sets its location.
   */
  private boolean _jspx_meth_c_tabItem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_c_tabItem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_c_tabItem.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_c_tabItem_1_reused = false;
    try {
      _jspx_th_c_tabItem_1.setPageContext(_jspx_page_context);
      _jspx_th_c_tabItem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_tabPanel_0);
      // The header text is a getText expression, resolved from a message key in the same way as
      // the first tab and the panel title.
      _jspx_th_c_tabItem_1.setHeaderText("%{getText('atic.bis.online.offline.Defense.config.title')}");
      int _jspx_eval_c_tabItem_1 = _jspx_th_c_tabItem_1.doStartTag();
      if (_jspx_eval_c_tabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_tabItem_1);
        }
        do {
          out.write("\n\t\t\t\t\t<iframe id=\"highdefense\" width=\"100%\"  height=\"100%\" name=\"highdefense\" frameborder=\"0\"></iframe>\n\t\t\t\t");
        } while (_jspx_th_c_tabItem_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_c_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE result returns true before reuse, so the caller chain unwinds and the finally
      // block releases this handler.
      if (_jspx_th_c_tabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returns the handler to the shared tab-item pool, the same pool that the first tab item
      // borrowed from.
      _jspx_tagPool_c_tabItem.reuse(_jspx_th_c_tabItem_1);
      _jspx_th_c_tabItem_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_tabItem_1, _jsp_getInstanceManager(), _jspx_th_c_tabItem_1_reused);
    }
    return false;
  }
}
