/*
 * Renders an HTML page that shows a device's black list and white list as two tabs, each holding
 * an iframe pointed at a list action with the request's deviceId URL-encoded into its query
 * string. _jspService reads deviceId from a request attribute, writes the head tag and a script
 * block, then calls a chain of tag-handler methods nested window → panel (hidden field, tab panel
 * → two tab items) and window → button area → close button. Each handler method returns true when
 * its tag asks to skip the rest of the page, and every caller returns at once on true, so the
 * whole render stops. Tag handler pools are created in _jspInit and released in _jspDestroy, so
 * the container must call _jspInit before any request is served.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;

/**
 * A servlet whose per-request work is _jspService; its helper methods share only the pools and
 * lazily built factories held in fields.
 */
public final class blackAndWhiteTab_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances; used both to obtain and to release the per-request page context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to a value that the container reads through getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The header include is the only entry, matching the initial capacity of 1.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603719050000L));
  }

  /**
   * One handler pool per distinct tag and attribute set; the two tab items share one pool because
   * both set only headerText.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ss_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_p_panel_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_p_tabpanel_onActiveTab_onRefresh_id_bodyStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_p_tabitem_headerText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ss_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button_value_onclick_id_nobody;

  /**
   * Volatile so the double-checked lazy initialisation below publishes a fully built object to
   * other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, not a copy.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * A null value becomes the literal text "null"; otherwise the value is form-encoded as UTF-8, so
   * "a b&c" becomes "a+b%26c", which keeps spaces and ampersands from breaking the query string or
   * the quoted script strings it is placed in.
   */
  private static java.lang.String encodeQueryValue(java.lang.String value)
          throws java.io.UnsupportedEncodingException {
    return value == null ? "null" : java.net.URLEncoder.encode(value, "UTF-8");
  }

  /**
   * Double-checked locking: the unsynchronised first test avoids locking once the factory exists,
   * and the second test inside the lock stops two threads from both building it.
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
   * Same double-checked pattern as the expression factory; every tag method calls this from its
   * finally block when it releases a handler.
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
   * Each pool is built from the servlet config; the tag methods call get on these fields, so they
   * must run after this method.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ss_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_p_panel_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_p_tabpanel_onActiveTab_onRefresh_id_bodyStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_p_tabitem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ss_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit; after this the tag methods can no longer be used.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_extend_nobody.release();
    _jspx_tagPool_ss_window.release();
    _jspx_tagPool_p_panel_id.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_p_tabpanel_onActiveTab_onRefresh_id_bodyStyle.release();
    _jspx_tagPool_p_tabitem_headerText.release();
    _jspx_tagPool_ss_buttonArea.release();
    _jspx_tagPool_s_button_value_onclick_id_nobody.release();
  }

  /**
   * Writes the page; session is never assigned because the page context is requested without a
   * session.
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
      // Arguments: no error page, no session, an 8192-character buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
 // Absent attribute gives null, which ends up as the text "null" in every list URL below.
 String deviceId = (String) request.getAttribute("deviceId"); 
      out.write("\n<html>\n\t<head>\n\t\t");
      // A true result means the head tag asked to skip the page, so nothing more is written.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // Index 0 maps to frame "left" and the black list URL, index 1 to frame "right" and the
      // white list URL; these pairs must keep the same order as the tab items and iframe names
      // written by the tab item methods.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\n\t function changeTab(index) {\n\t    \ttop.bis_packet_index = index;\n\t        var frameArray = [\"left\", \"right\"];\n\t        var urlArray = [\"/neglobalconf/business/showBlackList.do?deviceId=");
      out.print( encodeQueryValue(deviceId) );
      out.write("\", \"/neglobalconf/business/showWhiteList.do?deviceId=");
      out.print( encodeQueryValue(deviceId) );
      // On load the script re-activates the tab index saved on the top window by changeTab,
      // falling back to 0, so the chosen tab survives a reload.
      out.write("\"];\n\t        window.frames[frameArray[index]].location.href = WEB_ROOT_ABS_PATH + urlArray[index];\n\t }\n\t \n\t LegoTag.onLoad = function(){\n\t  var index = 0;\n\t  if(top.bis_packet_index!=null)\n\t  {\n\t  \tindex = top.bis_packet_index;\n\t  }\n      LegoTag.activeTabIndx(\"BlackandWhiteTab\", index);\n\t}\n\n\n\t</script>\n\n\t<body>\n\t");
      // deviceId is threaded down through window, panel and tab panel to the two tab items that
      // print it into their iframe URLs.
      if (_jspx_meth_ss_window_0(_jspx_page_context, deviceId))
        return;
      out.write("\n\t</body>\n\n</html>\n");
    } catch (java.lang.Throwable t) {
      // A skip-page exception ends the request quietly; any other throwable has its buffered
      // output discarded, or flushed if the response is already committed, before being handed to
      // the page context's error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // IOExceptions while flushing or clearing are ignored so the original throwable is still
        // reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With no page context yet, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns on skip-page, so the page context is
      // always handed back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the head tag with extend set to "all"; it has no body, so only start and end are
   * called.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      _jspx_th_s_head_0.setExtend("all");
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // Returning before reuse leaves the reused flag false, so the finally block does not put
      // this handler back into the pool.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Only a handler that completed normally is returned to its pool.
      _jspx_tagPool_s_head_extend_nobody.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // The reused flag tells the runtime whether the handler went back to the pool or must be
      // released through the instance manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden field named and identified as "deviceId" inside the panel; it takes no body.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_p_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_p_panel_0);
      _jspx_th_s_hidden_0.setName("deviceId");
      _jspx_th_s_hidden_0.setId("deviceId");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Wraps the close button; its body is the button plus surrounding whitespace.
   */
  private boolean _jspx_meth_ss_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_ss_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_ss_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_ss_buttonArea_0_reused = false;
    try {
      _jspx_th_ss_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_ss_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_window_0);
      int _jspx_eval_ss_buttonArea_0 = _jspx_th_ss_buttonArea_0.doStartTag();
      // SKIP_BODY skips the body entirely; EVAL_BODY_INCLUDE writes it straight to the current
      // writer; any other result buffers it for the tag.
      if (_jspx_eval_ss_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ss_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // The pushed body content replaces out, so everything written in the loop goes to the
          // tag's buffer instead of the response.
          out = _jspx_page_context.pushBody();
          _jspx_th_ss_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ss_buttonArea_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t");
          if (_jspx_meth_s_button_0(_jspx_th_ss_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t");
          int evalDoAfterBody = _jspx_th_ss_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer; this must mirror the pushBody above or later output would
        // go into this tag's buffer.
        if (_jspx_eval_ss_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ss_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ss_buttonArea.reuse(_jspx_th_ss_buttonArea_0);
      _jspx_th_ss_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_ss_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * The button label is passed as an expression string for the button tag to resolve.
   */
  private boolean _jspx_meth_s_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_s_button_0_reused = false;
    try {
      _jspx_th_s_button_0.setPageContext(_jspx_page_context);
      _jspx_th_s_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_buttonArea_0);
      _jspx_th_s_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.blackandwhite.closed')}");
      _jspx_th_s_button_0.setId("btnCancel");
      // Clicking points the parent's funcFrm frame at the abnormal configuration action and then
      // closes the window holding this page.
      _jspx_th_s_button_0.setOnclick("parent.funcFrm.location = WEB_ROOT_ABS_PATH + '/neglobalconf/business/abnormalConfig.do';LegoTag.getSelfWindow().close();");
      int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
      if (_jspx_th_s_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_button_value_onclick_id_nobody.reuse(_jspx_th_s_button_0);
      _jspx_th_s_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_0, _jsp_getInstanceManager(), _jspx_th_s_button_0_reused);
    }
    return false;
  }

  /**
   * Panel "p1" holds the hidden deviceId field followed by the tab panel, written in that order.
   */
  private boolean _jspx_meth_p_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_window_0, javax.servlet.jsp.PageContext _jspx_page_context, java.lang.String deviceId)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_p_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_p_panel_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_p_panel_0_reused = false;
    try {
      _jspx_th_p_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_p_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_window_0);
      _jspx_th_p_panel_0.setId("p1");
      int _jspx_eval_p_panel_0 = _jspx_th_p_panel_0.doStartTag();
      if (_jspx_eval_p_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_p_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_p_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_p_panel_0.doInitBody();
        }
        do {
          out.write("\n\t    ");
          if (_jspx_meth_s_hidden_0(_jspx_th_p_panel_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (_jspx_meth_p_tabpanel_0(_jspx_th_p_panel_0, _jspx_page_context, deviceId))
            return true;
          out.write("\n    ");
          int evalDoAfterBody = _jspx_th_p_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_p_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_p_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_p_panel_id.reuse(_jspx_th_p_panel_0);
      _jspx_th_p_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_p_panel_0, _jsp_getInstanceManager(), _jspx_th_p_panel_0_reused);
    }
    return false;
  }

  /**
   * Outermost tag of the body, with no parent; the panel comes before the button area inside it.
   */
  private boolean _jspx_meth_ss_window_0(javax.servlet.jsp.PageContext _jspx_page_context, java.lang.String deviceId)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_ss_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_ss_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_ss_window_0_reused = false;
    try {
      _jspx_th_ss_window_0.setPageContext(_jspx_page_context);
      _jspx_th_ss_window_0.setParent(null);
      int _jspx_eval_ss_window_0 = _jspx_th_ss_window_0.doStartTag();
      if (_jspx_eval_ss_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ss_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ss_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ss_window_0.doInitBody();
        }
        do {
          out.write("\n\t");
          if (_jspx_meth_p_panel_0(_jspx_th_ss_window_0, _jspx_page_context, deviceId))
            return true;
          out.write("\n    ");
          if (_jspx_meth_ss_buttonArea_0(_jspx_th_ss_window_0, _jspx_page_context))
            return true;
          out.write("\n\t");
          int evalDoAfterBody = _jspx_th_ss_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ss_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ss_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ss_window.reuse(_jspx_th_ss_window_0);
      _jspx_th_ss_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_window_0, _jsp_getInstanceManager(), _jspx_th_ss_window_0_reused);
    }
    return false;
  }

  /**
   * Tab panel "BlackandWhiteTab"; that id must match the one the onLoad script passes to
   * activeTabIndx.
   */
  private boolean _jspx_meth_p_tabpanel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_p_panel_0, javax.servlet.jsp.PageContext _jspx_page_context, java.lang.String deviceId)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabpanel
    com.hs.lego.ui.tag.TabPanelTag _jspx_th_p_tabpanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_p_tabpanel_onActiveTab_onRefresh_id_bodyStyle.get(com.hs.lego.ui.tag.TabPanelTag.class);
    boolean _jspx_th_p_tabpanel_0_reused = false;
    try {
      _jspx_th_p_tabpanel_0.setPageContext(_jspx_page_context);
      _jspx_th_p_tabpanel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_p_panel_0);
      _jspx_th_p_tabpanel_0.setId("BlackandWhiteTab");
      _jspx_th_p_tabpanel_0.setBodyStyle("border-width:0");
      _jspx_th_p_tabpanel_0.setOnActiveTab("changeTab()");
      _jspx_th_p_tabpanel_0.setOnRefresh("javascript.refreshTab()");
      int _jspx_eval_p_tabpanel_0 = _jspx_th_p_tabpanel_0.doStartTag();
      if (_jspx_eval_p_tabpanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_p_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_p_tabpanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_p_tabpanel_0.doInitBody();
        }
        do {
          out.write(" \n\t\t\t");
          // The black list item is written first so it is tab 0, matching index 0 in the script's
          // frame and URL arrays.
          if (_jspx_meth_p_tabitem_0(_jspx_th_p_tabpanel_0, _jspx_page_context, deviceId))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_p_tabitem_1(_jspx_th_p_tabpanel_0, _jspx_page_context, deviceId))
            return true;
          out.write("\n\t");
          int evalDoAfterBody = _jspx_th_p_tabpanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_p_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_p_tabpanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_p_tabpanel_onActiveTab_onRefresh_id_bodyStyle.reuse(_jspx_th_p_tabpanel_0);
      _jspx_th_p_tabpanel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_p_tabpanel_0, _jsp_getInstanceManager(), _jspx_th_p_tabpanel_0_reused);
    }
    return false;
  }

  /**
   * First tab, titled with the black list text key, holding the "left" iframe.
   */
  private boolean _jspx_meth_p_tabitem_0(javax.servlet.jsp.tagext.JspTag _jspx_th_p_tabpanel_0, javax.servlet.jsp.PageContext _jspx_page_context, java.lang.String deviceId)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_p_tabitem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_p_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_p_tabitem_0_reused = false;
    try {
      _jspx_th_p_tabitem_0.setPageContext(_jspx_page_context);
      _jspx_th_p_tabitem_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_p_tabpanel_0);
      _jspx_th_p_tabitem_0.setHeaderText("%{getText('com.hs.vsm.secservice.neglobal.blacklist')}");
      int _jspx_eval_p_tabitem_0 = _jspx_th_p_tabitem_0.doStartTag();
      if (_jspx_eval_p_tabitem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_p_tabitem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_p_tabitem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_p_tabitem_0.doInitBody();
        }
        do {
          // The relative src loads the black list for this device; id and name "left" are what
          // changeTab uses to reload it.
          out.write("\n\t\t\t\t<iframe src=\"showBlackList.do?deviceId=");
          out.print( encodeQueryValue(deviceId) );
          out.write("\" width=\"100%\"  height=\"400px\" frameborder=\"0\" id=\"left\" name=\"left\" scrolling=\"auto\"></iframe>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_p_tabitem_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_p_tabitem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_p_tabitem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_p_tabitem_headerText.reuse(_jspx_th_p_tabitem_0);
      _jspx_th_p_tabitem_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_p_tabitem_0, _jsp_getInstanceManager(), _jspx_th_p_tabitem_0_reused);
    }
    return false;
  }

  /**
   * Second tab, titled with the white list text key, holding the "right" iframe.
   */
  private boolean _jspx_meth_p_tabitem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_p_tabpanel_0, javax.servlet.jsp.PageContext _jspx_page_context, java.lang.String deviceId)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_p_tabitem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_p_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_p_tabitem_1_reused = false;
    try {
      _jspx_th_p_tabitem_1.setPageContext(_jspx_page_context);
      _jspx_th_p_tabitem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_p_tabpanel_0);
      _jspx_th_p_tabitem_1.setHeaderText("%{getText('com.hs.vsm.secservice.neglobal.whitelist')}");
      int _jspx_eval_p_tabitem_1 = _jspx_th_p_tabitem_1.doStartTag();
      if (_jspx_eval_p_tabitem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_p_tabitem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_p_tabitem_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_p_tabitem_1.doInitBody();
        }
        do {
          // The relative src loads the white list for this device; id and name "right" match index
          // 1 in changeTab.
          out.write("\n\t\t\t\t<iframe src=\"showWhiteList.do?deviceId=");
          out.print( encodeQueryValue(deviceId) );
          out.write("\" width=\"100%\"  height=\"400px\" frameborder=\"0\" id=\"right\" name=\"right\" scrolling=\"auto\"></iframe>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_p_tabitem_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_p_tabitem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_p_tabitem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_p_tabitem_headerText.reuse(_jspx_th_p_tabitem_1);
      _jspx_th_p_tabitem_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_p_tabitem_1, _jsp_getInstanceManager(), _jspx_th_p_tabitem_1_reused);
    }
    return false;
  }
}
