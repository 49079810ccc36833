/*
 * Servlet that writes the packet-capture page: an HTML head from a custom head tag, an inline
 * script, and a panel holding a two-tab panel whose tabs each wrap an iframe. _jspService sets up
 * the page context and calls one helper per tag in nesting order. Each helper takes a handler from
 * its pool, sets its attributes, and runs the start, body and end steps. It returns true if the
 * tag asked to skip the rest of the page, which makes every caller return at once. _jspInit
 * creates the four pools these helpers draw from and _jspDestroy releases them, so _jspInit must
 * have run before the first request.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;

import javax.servlet.ServletException;

public final class packetTab_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included page to a timestamp; the container reads it through
   * getDependants to tell whether this page is out of date relative to header.jsp.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * One pool per tag type and attribute set. A handler goes back to its pool only after a normal
   * finish; see the reused flags in the helpers.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_headTag_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_panel_title_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tabPanel_title_onActiveTab_id_bodyStyle_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tabItem_headerText_nobody;

  /**
   * Both are created lazily. volatile together with the double null check below makes a thread
   * that sees a non-null reference also see the finished object, and the lock keeps two threads
   * from creating it twice.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory from the servlet context on the first call, then returns the
   * same instance every time.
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
   * Supplies the instance manager that every tag helper passes to releaseTag; it is created once
   * per servlet instance.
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
   * Runs once before any request. Every tag helper calls get on these pools, so a helper would
   * throw a NullPointerException if this had not run.
   */
  public void _jspInit() {
    _jspx_tagPool_hs_headTag_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_panel_title_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tabPanel_title_onActiveTab_id_bodyStyle_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tabItem_headerText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Hands back the pooled handlers when the servlet is taken out of service; no request may use
   * the pools after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_hs_headTag_extend_nobody.release();
    _jspx_tagPool_panel_title_id_nobody.release();
    _jspx_tagPool_tabPanel_title_onActiveTab_id_bodyStyle_nobody.release();
    _jspx_tagPool_tabItem_headerText_nobody.release();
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
      // Set first, before any output is written, so the response carries UTF-8 as its charset.
      response.setContentType("text/html;charset=UTF-8");
      // Asks for a context with a session, an 8192-byte output buffer that flushes automatically
      // when full, and no error page URL (the null).
      pageContext = _jspxFactory.getPageContext(this, request, response,
    			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n\n<html>\n\t<head>\n\t\t");
      // A true result means the head tag ended with SKIP_PAGE, so nothing more is written for this
      // request.
      if (_jspx_meth_hs_headTag_0(_jspx_page_context))
        return;
      // changeTab stores the chosen index in top.bis_packet_index, then loads the frame at that
      // index: 0 sends the left frame to the task list URL, 1 sends the right frame to the file
      // list URL. onLoad reads the same variable back, falling back to 0, so the last chosen tab
      // is reopened when the page reloads.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\n\t \n\t function changeTab(index) {\n\t    \ttop.bis_packet_index = index;\n\t        var frameArray = [\"left\", \"right\"];\n\t        var urlArray = [\"/atic/business/listPacketTask.do\", \"/atic/business/listPacketFile.do\"];\n\t        window.frames[frameArray[index]].location.href = WEB_ROOT_ABS_PATH + urlArray[index];\n\t }\n\t \n\t LegoTag.onLoad = function(){\n\t  var index = 0;\n\t  if(top.bis_packet_index!=null)\n\t  {\n\t  \tindex = top.bis_packet_index;\n\t  }\n      LegoTag.activeTabIndx(\"packetTab\", index);\n\t}\n\n\t \n\t \n\t</script>\n\n\t<body>\n\t");
      if (_jspx_meth_panel_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException only signals that the page stopped early, so it is swallowed; any other
      // throwable is reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If part of the page has already gone to the client, the rest of the buffer is flushed;
        // otherwise the buffer is cleared so a half-written page is not sent ahead of the error
        // output. An IOException here is ignored so the original throwable is still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Before a page context exists, the error is wrapped in a ServletException and rethrown to
        // the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context
      // always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend set to "all". The tag has no body, so only the start and end
   * steps run. Returns true when the end step gives SKIP_PAGE.
   */
  private boolean _jspx_meth_hs_headTag_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:head
    final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_hs_headTag_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_hs_headTag_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Becomes true only after the handler is handed back to the pool. releaseTag reads it to clean
    // up a handler that never got there because of an exception or SKIP_PAGE.
    boolean _jspx_th_hs_headTag_0_reused = false;
    try {
      _jspx_th_hs_headTag_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_headTag_0.setParent(null);
      _jspx_th_hs_headTag_0.setExtend("all");
      int _jspx_eval_hs_headTag_0 = _jspx_th_hs_headTag_0.doStartTag();
      if (_jspx_th_hs_headTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hs_headTag_extend_nobody.reuse(_jspx_th_hs_headTag_0);
      _jspx_th_hs_headTag_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_headTag_0, _jsp_getInstanceManager(), _jspx_th_hs_headTag_0_reused);
    }
    return false;
  }

  /**
   * Renders panel p1, with the tab panel inside its body. The other helpers that have a body
   * follow the same body-handling steps.
   */
  private boolean _jspx_meth_panel_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:panel
    final com.hs.lego.ui.tag.PanelTag _jspx_th_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_panel_title_id_nobody.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_panel_0_reused = false;
    try {
      _jspx_th_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_panel_0.setParent(null);
      _jspx_th_panel_0.setId("p1");
      _jspx_th_panel_0.setTitle("%{getText('atic.bis.pcapCapture')}");
      int _jspx_eval_panel_0 = _jspx_th_panel_0.doStartTag();
      // SKIP_BODY leaves the body out. EVAL_BODY_INCLUDE writes it straight to the current writer.
      // Any other value buffers it in a BodyContent handed to the tag.
      if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_panel_0.doInitBody();
        }
        // Writes the body once, then writes it again for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t");
          // Passes SKIP_PAGE up from the nested tab panel; the finally block still releases this
          // handler.
          if (_jspx_meth_tabPanel_0(_jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the outer writer. It pairs with the pushBody above; without it, later output
        // would go into this tag's buffer.
        if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_panel_title_id_nobody.reuse(_jspx_th_panel_0);
      _jspx_th_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_panel_0, _jsp_getInstanceManager(), _jspx_th_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders tab panel packetTab inside the panel, with onActiveTab naming the changeTab script
   * function. Its two tab items are written in order, so the task tab is index 0 and the file tab
   * index 1, matching the arrays in that script.
   */
  private boolean _jspx_meth_tabPanel_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:tabpanel
    final com.hs.lego.ui.tag.TabPanelTag _jspx_th_tabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_tabPanel_title_onActiveTab_id_bodyStyle_nobody.get(com.hs.lego.ui.tag.TabPanelTag.class);
    boolean _jspx_th_tabPanel_0_reused = false;
    try {
      _jspx_th_tabPanel_0.setPageContext(_jspx_page_context);
      // The parent link lets the tab panel reach its enclosing panel tag.
      _jspx_th_tabPanel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_panel_0);
      _jspx_th_tabPanel_0.setId("packetTab");
      _jspx_th_tabPanel_0.setBodyStyle("border-width:0");
      _jspx_th_tabPanel_0.setTitle("%{getText('atic.pcap.tab.packet.task')}");
      _jspx_th_tabPanel_0.setOnActiveTab("changeTab()");
      int _jspx_eval_tabPanel_0 = _jspx_th_tabPanel_0.doStartTag();
      if (_jspx_eval_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_tabPanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tabPanel_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_tabItem_0(_jspx_th_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_tabItem_1(_jspx_th_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_tabPanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_tabPanel_title_onActiveTab_id_bodyStyle_nobody.reuse(_jspx_th_tabPanel_0);
      _jspx_th_tabPanel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tabPanel_0, _jsp_getInstanceManager(), _jspx_th_tabPanel_0_reused);
    }
    return false;
  }

  /**
   * First tab: its iframe named left has src listPacketTask.do, so it loads with the page. Both
   * tab items draw from one pool because they share a tag type and attribute set.
   */
  private boolean _jspx_meth_tabItem_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_tabPanel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:tabitem
    final com.hs.lego.ui.tag.TabItemTag _jspx_th_tabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_tabItem_headerText_nobody.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_tabItem_0_reused = false;
    try {
      _jspx_th_tabItem_0.setPageContext(_jspx_page_context);
      _jspx_th_tabItem_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tabPanel_0);
      _jspx_th_tabItem_0.setHeaderText("%{getText('atic.pcap.tab.packet.task')}");
      int _jspx_eval_tabItem_0 = _jspx_th_tabItem_0.doStartTag();
      if (_jspx_eval_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_tabItem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tabItem_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t<iframe src=\"listPacketTask.do\" width=\"100%\" frameborder=\"0\" id=\"left\" name=\"left\" scrolling=\"no\"></iframe>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_tabItem_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_tabItem_headerText_nobody.reuse(_jspx_th_tabItem_0);
      _jspx_th_tabItem_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tabItem_0, _jsp_getInstanceManager(), _jspx_th_tabItem_0_reused);
    }
    return false;
  }

  /**
   * Second tab: its iframe named right has no src, so it stays empty until changeTab(1) points it
   * at listPacketFile.do.
   */
  private boolean _jspx_meth_tabItem_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_tabPanel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:tabitem
    final com.hs.lego.ui.tag.TabItemTag _jspx_th_tabItem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_tabItem_headerText_nobody.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_tabItem_1_reused = false;
    try {
      _jspx_th_tabItem_1.setPageContext(_jspx_page_context);
      _jspx_th_tabItem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tabPanel_0);
      _jspx_th_tabItem_1.setHeaderText("%{getText('atic.pcap.tab.packet.file')}");
      int _jspx_eval_tabItem_1 = _jspx_th_tabItem_1.doStartTag();
      if (_jspx_eval_tabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_tabItem_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tabItem_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t<iframe  width=\"100%\" frameborder=\"0\" id=\"right\" name=\"right\"  scrolling=\"no\"></iframe>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_tabItem_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_tabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_tabItem_headerText_nobody.reuse(_jspx_th_tabItem_1);
      _jspx_th_tabItem_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tabItem_1, _jsp_getInstanceManager(), _jspx_th_tabItem_1_reused);
    }
    return false;
  }
}
