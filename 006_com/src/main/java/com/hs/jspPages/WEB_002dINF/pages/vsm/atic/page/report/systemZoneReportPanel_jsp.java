/*
 * Serves an HTML page with a panel holding two tabs, each containing an iframe for a report view.
 * The first tab's iframe loads systemReport.do with reportType=atic, and the second starts empty.
 * _jspService writes the static markup and calls one helper per custom tag: the head tag, then the
 * panel, whose body calls the tab panel, whose body calls the two tab items in order. Each helper
 * takes its handler from a pool built in _jspInit, runs the tag's start, body and end steps, and
 * returns true when the rest of the page must be skipped. The inline script's changeTab points the
 * chosen iframe at its URL and stores the index on the top window, and the onLoad handler
 * reactivates that tab, or tab 0 when none is stored.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.report;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class systemZoneReportPanel_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps the path of each included page to a Long value; the static block adds the single header
   * page entry, and getDependants returns the map.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * One handler pool per custom tag type; both tab items draw from the tabItem pool.
   */
  private TagHandlerPool _jspx_tagPool_shw_head_nobody;
  private TagHandlerPool _jspx_tagPool_shw_panel;
  private TagHandlerPool _jspx_tagPool_shw_tabPanel;
  private TagHandlerPool _jspx_tagPool_shw_tabItem;

  /**
   * Filled lazily by double-checked locking; volatile makes the value written inside the
   * synchronized block visible to threads that read it without the lock.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The null check is repeated inside the lock, so two threads racing on the first call create
   * only one factory.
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
   * Same lazy pattern as the expression factory; releaseTag in each helper calls this getter.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if( _jsp_instancemanager == null ) {
      synchronized (this) {
        if( _jsp_instancemanager == null ) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Each pool is built from this servlet's config, and _jspDestroy releases all four, so adding a
   * tag type means adding a line in both methods.
   */
  public void _jspInit() {
    _jspx_tagPool_shw_head_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_shw_panel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_shw_tabPanel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_shw_tabItem = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_shw_head_nobody.release();
    _jspx_tagPool_shw_panel.release();
    _jspx_tagPool_shw_tabPanel.release();
    _jspx_tagPool_shw_tabItem.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // The arguments request no error page, no session, an 8192-character buffer and autoflush.
      // The context must be released in the finally block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n"
      		+ "<html>\n"
      		+ "\t<head>\n"
      		+ "\t\t");
      // A true return means a tag asked to skip the rest of the page, so nothing more is written
      // and the finally block still runs.
      if (_jspx_meth_shw_head_0(_jspx_page_context))
        return;
      // changeTab picks the frame name and URL at the same index, prefixed by WEB_ROOT_ABS_PATH.
      // For example, index 1 loads /atic/report/zoneReport.do?reportType=atic into
      // zoneReportFrame. Storing the index on top lets onLoad reopen the same tab after a reload.
      out.write("\n"
      		+ "\t</head>\n"
      		+ "\t<script type=\"text/javascript\">\n"
      		+ "\t    function changeTab(index) {\n"
      		+ "\t    \ttop.bis_divert_index = index;\n"
      		+ "\t        var frameArray = [\"systemReportFrame\", \"zoneReportFrame\"];\n"
      		+ "\t        var urlArray = [\"/atic/report/systemReport.do?reportType=atic\", \"/atic/report/zoneReport.do?reportType=atic\"];\n"
      		+ "\t        window.frames[frameArray[index]].location.href = WEB_ROOT_ABS_PATH + urlArray[index];\n"
      		+ "\t    }\n"
      		+ "\t    \n"
      		+ "\t  LegoTag.onLoad = function(){\n"
      		+ "\t  var index = 0;\n"
      		+ "\t  if(top.bis_divert_index!=null)\n"
      		+ "\t  {\n"
      		+ "\t  \tindex = top.bis_divert_index;\n"
      		+ "\t  }\n"
      		+ "      LegoTag.activeTabIndx(\"reportPanel\", index);\n"
      		+ "\t}\n"
      		+ "\t</script>\n"
      		+ "\t<body>\n"
      		+ "\t");
      if (_jspx_meth_shw_panel_0(_jspx_page_context))
        return;
      out.write("\n"
      		+ "\t</body>\n"
      		+ "</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException ends the page quietly. For any other throwable, output already committed
      // is flushed, or the unsent buffer is cleared. The throwable then goes to the page context's
      // exception handling, or is wrapped in ServletException if the context was never created.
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
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a skip request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The head tag has no body, so only doStartTag and doEndTag are called. It returns true when
   * doEndTag asks to skip the page. The handler is put back into its pool only after a normal end,
   * and the finally block releases it with a flag saying whether it was pooled.
   */
  private boolean _jspx_meth_shw_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_shw_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_shw_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_shw_head_0_reused = false;
    try {
      _jspx_th_shw_head_0.setPageContext(_jspx_page_context);
      _jspx_th_shw_head_0.setParent(null);
      int _jspx_eval_shw_head_0 = _jspx_th_shw_head_0.doStartTag();
      if (_jspx_th_shw_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_shw_head_nobody.reuse(_jspx_th_shw_head_0);
      _jspx_th_shw_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_shw_head_0, _jsp_getInstanceManager(), _jspx_th_shw_head_0_reused);
    }
    return false;
  }

  /**
   * Sets up panel p1 with a title key expression and writes the tab panel inside its body.
   */
  private boolean _jspx_meth_shw_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_shw_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_shw_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_shw_panel_0_reused = false;
    try {
      _jspx_th_shw_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_shw_panel_0.setParent(null);
      _jspx_th_shw_panel_0.setId("p1");
      _jspx_th_shw_panel_0.setTitle("%{getText('atic.report.synthesisReport')}");
      int _jspx_eval_shw_panel_0 = _jspx_th_shw_panel_0.doStartTag();
      // SKIP_BODY leaves out the body. Any other start result except EVAL_BODY_INCLUDE sends the
      // body into buffered body content pushed on the page context, and popBody removes it after
      // the loop.
      if (_jspx_eval_shw_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_shw_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_shw_panel_0);
        }
        // The body is written once, then again for as long as doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n"
          		+ "\t\t");
          // A skip request from the nested tab panel returns at once, before reuse, so the finally
          // block releases this handler without pooling it.
          if (_jspx_meth_shw_tabPanel_0(_jspx_th_shw_panel_0, _jspx_page_context))
            return true;
          out.write("\n"
          		+ "\t");
          int evalDoAfterBody = _jspx_th_shw_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_shw_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_shw_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_shw_panel.reuse(_jspx_th_shw_panel_0);
      _jspx_th_shw_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_shw_panel_0, _jsp_getInstanceManager(), _jspx_th_shw_panel_0_reused);
    }
    return false;
  }

  /**
   * Sets up tab panel reportPanel under the panel, with tab 0 active at first and the name
   * changeTab passed to setOnActiveTab. The body writes the system report tab and then the zone
   * report tab, so indexes 0 and 1 line up with the frame and URL arrays in the page script.
   */
  private boolean _jspx_meth_shw_tabPanel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_shw_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabpanel
    com.hs.lego.ui.tag.TabPanelTag _jspx_th_shw_tabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_shw_tabPanel.get(com.hs.lego.ui.tag.TabPanelTag.class);
    boolean _jspx_th_shw_tabPanel_0_reused = false;
    try {
      _jspx_th_shw_tabPanel_0.setPageContext(_jspx_page_context);
      _jspx_th_shw_tabPanel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_shw_panel_0);
      _jspx_th_shw_tabPanel_0.setTitle("%{getText('atic.user.tab.title.add')}");
      _jspx_th_shw_tabPanel_0.setId("reportPanel");
      _jspx_th_shw_tabPanel_0.setActiveTab(0);
      _jspx_th_shw_tabPanel_0.setOnActiveTab("changeTab");
      int _jspx_eval_shw_tabPanel_0 = _jspx_th_shw_tabPanel_0.doStartTag();
      if (_jspx_eval_shw_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_shw_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // The buffered body applies only when doStartTag returns something other than
          // EVAL_BODY_INCLUDE and SKIP_BODY; the matching popBody below uses the same test.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_shw_tabPanel_0);
        }
        do {
          out.write("\n"
          		+ "\t\t\t");
          // Either tab item may ask to skip the page, and then the rest of this body and the end
          // tag are not processed.
          if (_jspx_meth_shw_tabItem_0(_jspx_th_shw_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n"
          		+ "\t\t\t");
          if (_jspx_meth_shw_tabItem_1(_jspx_th_shw_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n"
          		+ "\t\t");
          int evalDoAfterBody = _jspx_th_shw_tabPanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_shw_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_shw_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_shw_tabPanel.reuse(_jspx_th_shw_tabPanel_0);
      _jspx_th_shw_tabPanel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_shw_tabPanel_0, _jsp_getInstanceManager(), _jspx_th_shw_tabPanel_0_reused);
    }
    return false;
  }

  /**
   * First tab: a system report header key and the iframe systemReportFrame, which loads
   * systemReport.do?reportType=atic itself through its src attribute. The iframe name must match
   * frameArray[0] in changeTab.
   */
  private boolean _jspx_meth_shw_tabItem_0(javax.servlet.jsp.tagext.JspTag _jspx_th_shw_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_shw_tabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_shw_tabItem.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_shw_tabItem_0_reused = false;
    try {
      _jspx_th_shw_tabItem_0.setPageContext(_jspx_page_context);
      _jspx_th_shw_tabItem_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_shw_tabPanel_0);
      _jspx_th_shw_tabItem_0.setHeaderText("%{getText('atic.report.task.systemReport')}");
      int _jspx_eval_shw_tabItem_0 = _jspx_th_shw_tabItem_0.doStartTag();
      if (_jspx_eval_shw_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_shw_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_shw_tabItem_0);
        }
        do {
          out.write("\n"
          		+ "\t\t\t\t<iframe name=\"systemReportFrame\" id=\"systemReportFrame\" src=\"systemReport.do?reportType=atic\" height=\"480px\" width=\"100%\" scrolling=\"no\" frameborder=\"0\">\n"
          		+ "\t\t\t\t</iframe>\n"
          		+ "\t\t\t");
          int evalDoAfterBody = _jspx_th_shw_tabItem_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_shw_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The handler returns to the shared tabItem pool only on a normal end, which lets the second
      // tab item reuse it.
      if (_jspx_th_shw_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_shw_tabItem.reuse(_jspx_th_shw_tabItem_0);
      _jspx_th_shw_tabItem_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_shw_tabItem_0, _jsp_getInstanceManager(), _jspx_th_shw_tabItem_0_reused);
    }
    return false;
  }

  /**
   * Second tab: a zone report header key and the iframe zoneReportFrame, which has no src and
   * stays empty until changeTab sets its location. The name must match frameArray[1].
   */
  private boolean _jspx_meth_shw_tabItem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_shw_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_shw_tabItem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_shw_tabItem.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_shw_tabItem_1_reused = false;
    try {
      _jspx_th_shw_tabItem_1.setPageContext(_jspx_page_context);
      _jspx_th_shw_tabItem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_shw_tabPanel_0);
      _jspx_th_shw_tabItem_1.setHeaderText("%{getText('atic.report.task.zoneReport')}");
      int _jspx_eval_shw_tabItem_1 = _jspx_th_shw_tabItem_1.doStartTag();
      if (_jspx_eval_shw_tabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_shw_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_shw_tabItem_1);
        }
        do {
          out.write("\n"
          		+ "\t\t\t\t<iframe name=\"zoneReportFrame\" id=\"zoneReportFrame\" height=\"510px\" width=\"100%\" scrolling=\"no\" frameborder=\"0\"></iframe>\n"
          		+ "\t\t\t");
          int evalDoAfterBody = _jspx_th_shw_tabItem_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_shw_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Same ending as the first tab item: a skip request returns true before pooling, and the
      // finally block releases the handler either way.
      if (_jspx_th_shw_tabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_shw_tabItem.reuse(_jspx_th_shw_tabItem_1);
      _jspx_th_shw_tabItem_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_shw_tabItem_1, _jsp_getInstanceManager(), _jspx_th_shw_tabItem_1_reused);
    }
    return false;
  }
}
