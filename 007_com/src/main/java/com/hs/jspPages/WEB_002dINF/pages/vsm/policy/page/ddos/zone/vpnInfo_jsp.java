/*
 * Renders an HTML popup for one zone with two tabs, each holding an iframe. The first iframe loads
 * the include list (vpnType=1) and the second the exclude list (vpnType=2), both for the zoneId
 * read through a Struts property tag. A close button sits below the tabs. Each custom tag handler
 * is taken from a per-tag pool that _jspInit creates and _jspDestroy releases. The handler is
 * configured, driven through its start, body and end calls, and put back in the pool only when it
 * completes normally; in every case a finally block releases it.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.zone;

public final class vpnInfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by every instance of the page. It supplies the per-request PageContext in _jspService
   * and the application context from which the expression factory is obtained.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Resources this page depends on, keyed by path; getDependants returns this same map, so the
   * container reads whatever is put here.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for its single entry, the included common header page.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780078000L));
  }

  /**
   * Pools are keyed by tag and attribute set, so one pool can serve several tags: the tabItem pool
   * below serves both tabs, and the property pool serves both zoneId lookups.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_theme_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabPanel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabItem_headerText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_nobody;

  /**
   * Both lazily built fields are volatile so the double-checked locking in their getters publishes
   * a fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the expression factory on first call only: an unsynchronized null check keeps later
   * calls lock-free, and the second check inside the lock stops two threads that both saw null
   * from creating it twice.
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
   * Same lazy double-checked pattern as the expression factory; every releaseTag call in the
   * finally blocks below fetches the manager through here, so the first tag release triggers its
   * creation.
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
   * Must run before _jspService, since every tag block calls get on these pool fields and would
   * throw NullPointerException on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_theme_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabPanel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabItem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Returns the pooled handlers of every pool; after this the pools should not serve another
   * request.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_theme_nobody.release();
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_tabPanel.release();
    _jspx_tagPool_lego_tabItem_headerText.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_nobody.release();
  }

  /**
   * Writes the whole page into the response: header tags, an inline script, then the window with
   * its tab panel and button area. Any tag whose doEndTag returns SKIP_PAGE makes the method
   * return early, and the outer finally still releases the page context.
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
      // Set before the page context is made, so the writer it hands out encodes in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is required, an 8192-character buffer, and autoflush on, so a
      // full buffer is flushed rather than raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The session is fetched for the page's implicit objects; with the session flag true above,
      // one is created if the request has none.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      //  s:head
      org.apache.struts2.views.jsp.ui.HeadTag _jspx_th_s_head_0 = (org.apache.struts2.views.jsp.ui.HeadTag) _jspx_tagPool_s_head_theme_nobody.get(org.apache.struts2.views.jsp.ui.HeadTag.class);
      boolean _jspx_th_s_head_0_reused = false;
      try {
        _jspx_th_s_head_0.setPageContext(_jspx_page_context);
        _jspx_th_s_head_0.setParent(null);
        // Passes the simple theme to the Struts head tag.
        _jspx_th_s_head_0.setTheme("simple");
        int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
        if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_s_head_theme_nobody.reuse(_jspx_th_s_head_0);
        _jspx_th_s_head_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
      }
      out.write("\n<html>\n\t<head>\n\t\t");
      //  lego:head
      com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
      boolean _jspx_th_lego_head_0_reused = false;
      try {
        _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_head_0.setParent(null);
        int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
        if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
        _jspx_th_lego_head_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
      }
      // The script defines changeTab, which the tab panel below names as its onActiveTab callback;
      // it receives the index of the tab being activated.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\n\t\n    \n    window.onload = function() \n    {\n    }\n\t\n    function changeTab(index) \n    {\n        LegoTag.activeTabIndx(\"addZoneInfoTab\", index);\n    }\n    \n\t</script>\n\t<body>\n\t\t");
      //  lego:window
      com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
      boolean _jspx_th_lego_window_0_reused = false;
      try {
        _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_window_0.setParent(null);
        int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
        // SKIP_BODY omits the body. EVAL_BODY_INCLUDE writes the body straight to the current
        // writer. Any other result makes pushBody swap out for a BodyContent the tag receives,
        // which popBody must later undo so that following output goes to the outer writer again.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_lego_window_0.doInitBody();
          }
          // The body is written at least once and repeated for as long as doAfterBody returns
          // EVAL_BODY_AGAIN.
          do {
            out.write("\n\t\t\t");
            //  lego:tabPanel
            com.hs.lego.ui.tag.TabPanelTag _jspx_th_lego_tabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_lego_tabPanel.get(com.hs.lego.ui.tag.TabPanelTag.class);
            boolean _jspx_th_lego_tabPanel_0_reused = false;
            try {
              _jspx_th_lego_tabPanel_0.setPageContext(_jspx_page_context);
              // The parent link lets the tab panel find its enclosing window; the tabs and button
              // area use the same link to find their own containers.
              _jspx_th_lego_tabPanel_0.setParent(_jspx_th_lego_window_0);
              _jspx_th_lego_tabPanel_0.setId("vpnInfoTab");
              _jspx_th_lego_tabPanel_0.setBodyStyle("border-width:0");
              // The %{...} string is passed through unchanged; the tag handler decides how it is
              // evaluated into the panel title.
              _jspx_th_lego_tabPanel_0.setTitle("%{getText('com.hs.vsm.secservice.ddos.vpn.edit')}");
              // Index 0 opens the first tab, the include list, when the panel is shown.
              _jspx_th_lego_tabPanel_0.setActiveTab(0);
              // Names the script function changeTab by its string; renaming that function in the
              // inline script breaks the callback silently.
              _jspx_th_lego_tabPanel_0.setOnActiveTab("changeTab");
              int _jspx_eval_lego_tabPanel_0 = _jspx_th_lego_tabPanel_0.doStartTag();
              if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_lego_tabPanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_lego_tabPanel_0.doInitBody();
                }
                do {
                  out.write("\n\t\t\t\t");
                  //  lego:tabItem
                  com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
                  boolean _jspx_th_lego_tabItem_0_reused = false;
                  try {
                    _jspx_th_lego_tabItem_0.setPageContext(_jspx_page_context);
                    _jspx_th_lego_tabItem_0.setParent(_jspx_th_lego_tabPanel_0);
                    _jspx_th_lego_tabItem_0.setHeaderText("%{getText('com.hs.vsm.secservice.ddos.vpn.edit.include')}");
                    int _jspx_eval_lego_tabItem_0 = _jspx_th_lego_tabItem_0.doStartTag();
                    if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_lego_tabItem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_lego_tabItem_0.doInitBody();
                      }
                      do {
                        // The iframe URL is assembled from three writes: this literal prefix, the
                        // zoneId written by the property helper, and the suffix carrying vpnType.
                        // For zoneId 42 the result is pagingIncludeVpn.do?zoneId=42&vpnType=1.
                        out.write("\n\t\t\t\t    <iframe id=\"includeVpn\" width=\"100%\" style=\"overflow-y: auto\" frameborder=\"0\" height=\"380px\"\n                        src=\"pagingIncludeVpn.do?zoneId=");
                        // A true result means the property tag asked to skip the rest of the page.
                        // Returning here still runs every enclosing finally block, so the handlers
                        // are released.
                        if (_jspx_meth_s_property_0(_jspx_th_lego_tabItem_0, _jspx_page_context))
                          return;
                        // Closes the src attribute and the iframe; vpnType=1 is what separates
                        // this request from the exclude tab's.
                        out.write("&vpnType=1\"  >\n                    </iframe>\n\t\t\t\t");
                        int evalDoAfterBody = _jspx_th_lego_tabItem_0.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      // popBody runs only when pushBody ran, which was for every start result
                      // other than EVAL_BODY_INCLUDE; popping without a push would unbalance the
                      // writer stack.
                      if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                        out = _jspx_page_context.popBody();
                    }
                    if (_jspx_th_lego_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_0);
                    _jspx_th_lego_tabItem_0_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_0, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_0_reused);
                  }
                  out.write("\n\t\t\t\t");
                  //  lego:tabItem
                  com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
                  boolean _jspx_th_lego_tabItem_1_reused = false;
                  try {
                    _jspx_th_lego_tabItem_1.setPageContext(_jspx_page_context);
                    _jspx_th_lego_tabItem_1.setParent(_jspx_th_lego_tabPanel_0);
                    // Same structure as the first tab, except for the header text, the iframe id,
                    // the paging action and vpnType=2.
                    _jspx_th_lego_tabItem_1.setHeaderText("%{getText('com.hs.vsm.secservice.ddos.vpn.edit.exclude')}");
                    int _jspx_eval_lego_tabItem_1 = _jspx_th_lego_tabItem_1.doStartTag();
                    if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_lego_tabItem_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_lego_tabItem_1.doInitBody();
                      }
                      do {
                        // For zoneId 42 this tab loads pagingExcludeVpn.do?zoneId=42&vpnType=2.
                        out.write("\n\t\t\t\t    <iframe id=\"excludeVpn\" width=\"100%\" style=\"overflow-y: auto\" frameborder=\"0\" height=\"380px\"\n                        src=\"pagingExcludeVpn.do?zoneId=");
                        if (_jspx_meth_s_property_1(_jspx_th_lego_tabItem_1, _jspx_page_context))
                          return;
                        out.write("&vpnType=2\"  >\n                    </iframe>\n\t\t\t\t");
                        int evalDoAfterBody = _jspx_th_lego_tabItem_1.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                        out = _jspx_page_context.popBody();
                    }
                    if (_jspx_th_lego_tabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_1);
                    _jspx_th_lego_tabItem_1_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_1, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_1_reused);
                  }
                  out.write("\n\t\t\t");
                  // The panel's body ends after both tabs; a panel that asks to repeat would write
                  // both tabs again.
                  int evalDoAfterBody = _jspx_th_lego_tabPanel_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_lego_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_lego_tabPanel.reuse(_jspx_th_lego_tabPanel_0);
              _jspx_th_lego_tabPanel_0_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabPanel_0, _jsp_getInstanceManager(), _jspx_th_lego_tabPanel_0_reused);
            }
            out.write("\n\t\t\t");
            //  lego:buttonArea
            com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
            boolean _jspx_th_lego_buttonArea_0_reused = false;
            try {
              _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
              _jspx_th_lego_buttonArea_0.setParent(_jspx_th_lego_window_0);
              int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
              if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_lego_buttonArea_0.doInitBody();
                }
                do {
                  out.write("\n\t\t\t\t");
                  //  lego:button
                  com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
                  boolean _jspx_th_lego_button_0_reused = false;
                  try {
                    _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
                    _jspx_th_lego_button_0.setParent(_jspx_th_lego_buttonArea_0);
                    // The label is a %{...} text key handed to the button tag; the click runs
                    // script that closes the window holding this page.
                    _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.close')}");
                    _jspx_th_lego_button_0.setOnclick("LegoTag.getSelfWindow().close();");
                    // The button id is fixed in the markup, so any script or style that looks for
                    // it must use this exact string.
                    _jspx_th_lego_button_0.setId("btn_add_zone_cancel");
                    int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
                    if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _jspx_tagPool_lego_button_nobody.reuse(_jspx_th_lego_button_0);
                    _jspx_th_lego_button_0_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
                  }
                  out.write("\n\t\t\t");
                  int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
              _jspx_th_lego_buttonArea_0_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
            }
            // Trailing whitespace inside the window body, written before the window's doAfterBody
            // decides whether to repeat.
            out.write('\n');
            out.write('\t');
            out.write('\t');
            int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
        _jspx_th_lego_window_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
      }
      // Written only when the window finished without SKIP_PAGE; an early return leaves the html
      // and body elements unclosed.
      out.write("\n\t</body>\n</html>\n");
    } catch (final java.lang.Throwable t) {
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new javax.servlet.ServletException(t);
      }
    } finally {
      // Runs on normal completion, early return and error alike, so the per-request context is
      // always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the zoneId property into the first tab's iframe URL. Returns true only when the tag's
   * doEndTag asks to skip the page, which the caller turns into an immediate return. Errors are
   * thrown on as Throwable and reach the catch in _jspService.
   */
  private boolean _jspx_meth_s_property_0(
    final javax.servlet.jsp.tagext.JspTag _jspx_parent, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // The writer is read from the page context at call time, so it is whichever writer is current,
    // the tab's BodyContent when the tab buffered its body; the property output therefore lands
    // inside the tab, not directly in the response.
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      // zoneId is the expression the property tag resolves against the request's value stack; both
      // helpers use the same expression, so both tabs get the same zone.
      _jspx_th_s_property_0.setValue("zoneId");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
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
   * Identical to the first helper except that its parent is the second tab, so the zoneId value
   * lands in the exclude iframe's URL.
   */
  private boolean _jspx_meth_s_property_1(
    final javax.servlet.jsp.tagext.JspTag _jspx_parent, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_s_property_1.setValue("zoneId");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    // False tells the caller to carry on writing the rest of the iframe markup.
    return false;
  }
}
