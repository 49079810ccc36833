/*
 * Renders an HTML page for editing the routes of one network element, with a two-tab panel in
 * which each tab holds an iframe. _jspService writes the static markup in order and calls one
 * helper per custom tag: the lego head tag, a Struts property tag that writes the request's neIDs
 * value into the script, and the tab panel, which in turn calls the two tab-item helpers. Each
 * helper borrows its handler from a per-tag pool set up in _jspInit and returns true when the tag
 * asks to skip the rest of the page. The embedded script loads the SNMP frame when the page loads,
 * and loads the flow frame when its tab is chosen.
 */
package com.hs.jspPages.WEB_002dINF.pages.secne;

import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TabItemTag;
import com.hs.lego.ui.tag.TabPanelTag;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.tomcat.InstanceManager;

/**
 * The container calls _jspInit once, then _jspService for each request, then _jspDestroy; the
 * pools and lazily built factories are instance fields shared by all concurrent requests.
 */
public final class SecNeEditRoute_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static Map<String,Long> _jspx_dependants;

  static {
    // Sized for its single entry; getDependants hands out this same map, not a copy.
    _jspx_dependants = new HashMap<String,Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * One pool per custom tag type; both tab items draw from the tabitem pool, and each item returns
   * its handler before the next one takes one.
   */
  private TagHandlerPool _jspx_tagPool_lego_head;
  private TagHandlerPool _jspx_tagPool_s_property;
  private TagHandlerPool _jspx_tagPool_lego_tabpanel;
  private TagHandlerPool _jspx_tagPool_lego_tabitem;

  /**
   * Volatile so that the double-checked locking below publishes a fully built object to other
   * threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  public ExpressionFactory _jsp_getExpressionFactory() {
    // The outer check skips the lock once the value is set, and the inner check stops two threads
    // that both saw null from each building one.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must run before any request, because every tag helper reads from these pools without a null
   * check.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabpanel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabitem = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Drops the handlers held by each pool once the servlet is being taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head.release();
    _jspx_tagPool_s_property.release();
    _jspx_tagPool_lego_tabpanel.release();
    _jspx_tagPool_lego_tabitem.release();
  }

  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {

    final PageContext pageContext;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context is obtained, so the writer it creates encodes in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for a session, an 8192-byte output buffer and automatic flushing when
      // that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // When a helper reports SKIP_PAGE, the method returns at once and the rest of the markup is
      // never written; the finally block still releases the page context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Whatever the property tag writes lands between these single quotes and becomes the
      // JavaScript string neId.
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\t\tvar neId = '");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar snmpUrl=\"");
      // The context path prefix lets the URLs resolve wherever the application is mounted; with
      // context "/app" the browser builds "/app/secne/NEProtocol/editSnmpRouter.do?moid=" followed
      // by neId.
      out.print(request.getContextPath());
      out.write("/secne/NEProtocol/editSnmpRouter.do?moid=\"+neId;\n\t\t\tvar flowUrl=\"");
      out.print(request.getContextPath());
      // onLoad fills only the SNMP frame. For tab 1, changTab sets the flow frame's src only when
      // it does not already contain flowUrl, and otherwise calls setFlowFocus inside that frame,
      // so the frame loads at most once.
      out.write("/secne/NEProtocol/editFlowRouter.do?moid=\"+neId;\n\t\t\t\n\t\t\tLegoTag.onLoad = function()\n\t\t\t{\t\n\t\t\t\tdocument.getElementById(\"neSnmpFrame\").src = snmpUrl;\n\t\t\t}\n\t\t\t\n\t\t\tfunction changTab(index)\n\t\t\t{\n\t\t\t\tif(index==0)\n\t\t\t\t{\n\t\t\t\t\tif(document.getElementById(\"neSnmpFrame\").src.indexOf(snmpUrl)==-1)\n\t\t\t\t\t{\n\t\t\t\t\t\tdocument.getElementById(\"neSnmpFrame\").src = telUrl;\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.getWindow(\"neSnmpFrame\",window).setSnmpFocus();\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\telse if(index==1)\n\t\t\t\t{\n\t\t\t\t\tif(document.getElementById(\"flowFrame\").src.indexOf(flowUrl)==-1)\n\t\t\t\t\t{\n\t\t\t\t\t\tdocument.getElementById(\"flowFrame\").src = flowUrl;\n\t\t\t\t\t\t\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.getWindow(\"flowFrame\",window).setFlowFocus();\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\tfunction setBathManageFocus()\n\t\t\t{\n\t\t\t\ttry\n\t\t\t\t{\n\t\t\t\t\tLegoTag.getWindow(\"neSnmpFrame\",window).setSnmpFocus();\n\t\t\t\t}\n\t\t\t\tcatch(e)\n\t\t\t\t{\n\t\t\t\t\tLegoTag.getWindow(\"flowFrame\",window).setFlowFocus();\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t</script>\n\t</head>\t\n\t<body>\n\t<table width=\"100%\" height=\"100%\">\n\t\t\t<tr height=\"300px\">\n");
      out.write("\t\t\t\t<td>\n\t\t\t\t\t");
      if (_jspx_meth_lego_tabpanel_0(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t</td>\n\t\t\t<tr>\n\t\t</table>\n\t</body>\n</html>");
    } catch (Throwable t) {
      // SkipPageException marks a deliberate stop and is swallowed. For other errors the buffered
      // output is flushed if the response is already committed, or cleared if not, so the error
      // page starts from an empty buffer.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // An IOException from flushing or clearing is ignored above so that the original throwable
        // is the one reported here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Returns true only when doEndTag yields SKIP_PAGE. The handler goes back to the pool only on
   * normal completion; on that path the reused flag is set, and when the flag stays false
   * releaseTag disposes of the handler instead of keeping it.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego_head.get(SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property.get(PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // An OGNL expression reading the request attribute neIDs; the tag writes its value to the
      // page's current writer.
      _jspx_th_s_property_0.setValue("#request.neIDs");
      _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_tabpanel_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabpanel
    TabPanelTag _jspx_th_lego_tabpanel_0 = (TabPanelTag) _jspx_tagPool_lego_tabpanel.get(TabPanelTag.class);
    boolean _jspx_th_lego_tabpanel_0_reused = false;
    try {
      _jspx_th_lego_tabpanel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabpanel_0.setParent(null);
      // Tab 0 (SNMP) is shown first, and onActiveTab names the script function changTab, which
      // receives the index of the tab being activated.
      _jspx_th_lego_tabpanel_0.setId("tabpanel");
      _jspx_th_lego_tabpanel_0.setActiveTab(0);
      _jspx_th_lego_tabpanel_0.setOnActiveTab("changTab");
      int _jspx_eval_lego_tabpanel_0 = _jspx_th_lego_tabpanel_0.doStartTag();
      if (_jspx_eval_lego_tabpanel_0 != Tag.SKIP_BODY) {
        // For EVAL_BODY_BUFFERED the body is written into a pushed BodyContent that the tag can
        // process; the same condition at the end of the block pops it and restores the outer
        // writer, so the push and pop stay paired.
        if (_jspx_eval_lego_tabpanel_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabpanel_0);
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t\t\t\t");
          // Each item gets the panel handler as its parent, and a true result passes the skip-page
          // request up to _jspService.
          if (_jspx_meth_lego_tabitem_0(_jspx_th_lego_tabpanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_tabitem_1(_jspx_th_lego_tabpanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabpanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabpanel_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tabpanel_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_tabpanel.reuse(_jspx_th_lego_tabpanel_0);
      _jspx_th_lego_tabpanel_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabpanel_0, _jsp_getInstanceManager(), _jspx_th_lego_tabpanel_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_tabitem_0(JspTag _jspx_th_lego_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_lego_tabitem_0 = (TabItemTag) _jspx_tagPool_lego_tabitem.get(TabItemTag.class);
    boolean _jspx_th_lego_tabitem_0_reused = false;
    try {
      _jspx_th_lego_tabitem_0.setPageContext(_jspx_page_context);
      // The cast is needed because setParent accepts a Tag while the panel arrives as a JspTag.
      _jspx_th_lego_tabitem_0.setParent((Tag) _jspx_th_lego_tabpanel_0);
      _jspx_th_lego_tabitem_0.setHeaderText("SNMP");
      int _jspx_eval_lego_tabitem_0 = _jspx_th_lego_tabitem_0.doStartTag();
      if (_jspx_eval_lego_tabitem_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabitem_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabitem_0);
        }
        do {
          // The src attribute is left empty here; the LegoTag.onLoad script sets it to snmpUrl.
          out.write("\n\t\t\t\t\t\t    <iframe name=\"neSnmpFrame\" id=\"neSnmpFrame\" scrolling=\"no\" width=\"100%\" height=\"350px\" src=\"\" frameborder=\"0\">\n\t\t\t\t\t\t\t</iframe>\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabitem_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabitem_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tabitem_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_tabitem.reuse(_jspx_th_lego_tabitem_0);
      _jspx_th_lego_tabitem_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabitem_0, _jsp_getInstanceManager(), _jspx_th_lego_tabitem_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_tabitem_1(JspTag _jspx_th_lego_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_lego_tabitem_1 = (TabItemTag) _jspx_tagPool_lego_tabitem.get(TabItemTag.class);
    boolean _jspx_th_lego_tabitem_1_reused = false;
    try {
      _jspx_th_lego_tabitem_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabitem_1.setParent((Tag) _jspx_th_lego_tabpanel_0);
      // The %{getText(...)} text is passed to TabItemTag as a plain string, so any lookup of that
      // resource key happens inside the tag, not in this method.
      _jspx_th_lego_tabitem_1.setHeaderText("%{getText('vsm.secne.ddos.device.flow.parameter')}");
      int _jspx_eval_lego_tabitem_1 = _jspx_th_lego_tabitem_1.doStartTag();
      if (_jspx_eval_lego_tabitem_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabitem_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabitem_1);
        }
        do {
          // This frame stays empty until changTab(1) sets its src to flowUrl.
          out.write("\n\t\t\t\t\t\t\t<iframe name=\"flowFrame\" id=\"flowFrame\" scrolling=\"no\" src=\"\" width=\"100%\" height=\"357px\" frameborder=\"0\">\n\t\t\t\t\t\t\t</iframe>\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabitem_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabitem_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tabitem_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_tabitem.reuse(_jspx_th_lego_tabitem_1);
      _jspx_th_lego_tabitem_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabitem_1, _jsp_getInstanceManager(), _jspx_th_lego_tabitem_1_reused);
    }
    return false;
  }
}
