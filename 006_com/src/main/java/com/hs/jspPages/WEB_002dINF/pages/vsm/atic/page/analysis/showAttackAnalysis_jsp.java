/*
 * Serves an HTML page that shows four report views as tabs, each in its own iframe, and ships the
 * browser script that decides when each frame loads. _jspService writes the markup in order and
 * hands each custom tag (page head, localized texts, one session property, the tab panel and its
 * four items) to a private helper. Each helper borrows a handler from a pool, runs it and returns
 * true when the tag asks to stop the page; _jspService then returns at once. The pools are created
 * in _jspInit and released in _jspDestroy, while the expression factory and instance manager are
 * built lazily, once per instance. In the browser only the first frame gets a source at render
 * time; changeTab fills the others on first use and judgeLoaded clears the wait mask when a frame
 * finishes.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.analysis;

import javax.servlet.ServletException;

/**
 * Implementing JspSourceDependent lets the container ask, through getDependants, which included
 * resources this page depends on.
 */
public final class showAttackAnalysis_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by every instance; it hands out and takes back the page context of each request and
   * gives access to the application context from which the EL factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included resource path to a long value; it is filled once in the static block and
   * returned as is by getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 matches the single entry put below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Handler pools, one per tag kind and attribute set. The text pool serves all nine localized
   * text tags and the tab item pool serves all four tab items, so a handler taken from them must
   * be reset by its setters before each use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabPanel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabItem_headerText;

  /**
   * Volatile so that a value published by the double-checked locking below is seen fully built by
   * other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The first null check avoids taking the lock once the factory exists. The second check, inside
   * the lock, stops two threads that both saw null from building two factories.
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
   * Same double-checked pattern as the expression factory. Every tag helper's finally block calls
   * this to release or destroy its handler, so the first tag of the first request triggers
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
   * Must run before any request, because every helper calls get on these pools; a pool left null
   * would throw inside the helper, and _jspService would pass that to its error handling.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabPanel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabItem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held by each pool; no request should be served after this, since
   * the pools stay referenced but emptied.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_tabPanel.release();
    _jspx_tagPool_lego_tabItem_headerText.release();
  }

  /**
   * Writes the page top to bottom: head, a script block with localized strings and tab logic, the
   * tab panel, then a sizing script. Any helper returning true means a tag asked to skip the page,
   * so the method returns with the markup cut short at that point.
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
      // Arguments: no error page URL, no session required, an 8192-character buffer and autoflush
      // on. Once more than the buffer is written the response is committed, which the catch block
      // checks before clearing output.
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
      out.write("\n" );
      out.write("<html>\n\t" );
      out.write("<head>\n\t\t" );
      // Writes the contents of the head element; on an early return the closing head tag and
      // everything after it are never written.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      out.write("\n\t" );
      out.write("</head>\n\t" );
      out.write("<script type=\"text/javascript\">\n" );
      out.write("\t " );
      out.write("window.top.document.onkeydown = function(e1) {\n" );
      out.write("\t\t\tvar e =  window.top.event || e1;\n" );
      out.write("\t\t\tvar code = e.keyCode||e.which||e.charCode;\n" );
      out.write("\t\t\tif (Ext.EventObject.ESC == code) \n" );
      out.write("\t\t\t{\n" );
      out.write("\t\t\t\tLegoTag.Msg.hide();\n" );
      out.write("\t\t\t\treturn false;\n" );
      out.write("\t\t\t}\n" );
      out.write("\t}\n" );
      out.write("\t " );
      // Each localized message is written between single quotes inside a JavaScript string
      // literal, so the script relies on the messages holding no unescaped single quote or line
      // break.
      out.write("var DataRangeWrongTip = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n" );
      out.write("\t " );
      out.write("var CommonTotalTip = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n" );
      out.write("\t " );
      out.write("var FIVE_MINUTE = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n" );
      out.write("\t " );
      out.write("var ONE_HOUR = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n" );
      out.write("\t " );
      out.write("var ONE_DAY = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\n" );
      out.write("\t " );
      out.write("var ALWAYS_FIVE_MINUTE = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n" );
      out.write("\t " );
      out.write("var STARTTIME_MORE_ENDTIME = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("'; \n" );
      out.write("\t " );
      // Written without quotes, so the session value becomes a bare JavaScript expression; a
      // stored true yields "var isSupportOutbound = true;".
      out.write("var isSupportOutbound = ");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write(";\n" );
      out.write("\t \n\t " );
      // Client state shared by changeTab and judgeLoaded: tabLoaded[i] records that frame i has
      // loaded, isLoading blocks tab switches while a frame loads, and currentIndex is the tab
      // being loaded. isLoading starts true and currentIndex starts 0 because the first frame
      // already has its source at render time.
      out.write("var tabLoaded=[false,false,false,false,false];\n" );
      out.write("\t " );
      out.write("var isLoading=true;\n" );
      out.write("\t " );
      out.write("var currentIndex=0;\n" );
      out.write("\t " );
      // Shows the wait mask at once; judgeLoaded hides it when the first frame finishes.
      out.write("LegoTag.Msg.wait();\n" );
      out.write("\t \n\t " );
      // Called with the index of the tab being activated. While a load is in progress it puts
      // currentIndex back as the active tab and returns, so the user stays on the loading tab.
      // Otherwise it activates the chosen tab and, on the first visit only, shows the wait mask
      // and points the frame at its report. Example: first activation of index 2 sets isLoading to
      // true and currentIndex to 2, and loads WEB_ROOT_ABS_PATH plus the attackTopnAnalysis report
      // URL into the frame named attackTopnAnalysis.
      out.write("function changeTab(index) \n" );
      out.write("\t " );
      out.write("{\n" );
      out.write("\t   \t " );
      // frameArray and urlArray are indexed by tab position, so their order must match the order
      // of the tab items and the index each iframe passes to judgeLoaded.
      out.write("var frameArray = [\"attackLogAnalysis\",\"attackTopN\",\"attackTopnAnalysis\",\"attackTypeDistribute\"];\n" );
      out.write("\t        " );
      out.write("var urlArray = [\"/atic/ireport/reportPage.do?reportId=attackLogAnalysis\",\"/atic/ireport/reportPage.do?reportId=attackTopN\",\n" );
      out.write("\t        " );
      out.write("\"/atic/ireport/reportPage.do?reportId=attackTopnAnalysis\",\"/atic/ireport/reportPage.do?reportId=attackTypeDistribute\"];\n" );
      out.write("\t        \n" );
      out.write("\t        " );
      out.write("if(isLoading)\n" );
      out.write("\t\t \t");
      out.write("{\n" );
      out.write("\t\t \t\t" );
      out.write("LegoTag.activeTabIndx(\"showAttackAnalysis\", currentIndex);\n" );
      out.write("\t\t \t\t" );
      out.write("return;\n" );
      out.write("\t\t \t");
      out.write("}\n" );
      out.write("\t\t \t" );
      out.write("LegoTag.activeTabIndx(\"showAttackAnalysis\", index);\n" );
      out.write("\t\t \t\n" );
      out.write("\t        " );
      out.write("if(tabLoaded[index])\n" );
      out.write("\t        " );
      out.write("{\n" );
      out.write("\t        \t\n" );
      out.write("\t        " );
      out.write("}\n" );
      out.write("\t        " );
      out.write("else\n" );
      out.write("\t        " );
      out.write("{\n" );
      out.write("\t           \t");
      out.write("LegoTag.Msg.wait();\n" );
      out.write("\t           \t" );
      out.write("var elIframe =window.frames[frameArray[index]];\n" );
      out.write("\t            " );
      out.write("isLoading =true;\n" );
      out.write("\t            " );
      out.write("currentIndex=index;\n" );
      out.write("\t            " );
      out.write("elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\n" );
      out.write("\t        " );
      out.write("}\n" );
      out.write("\t " );
      out.write("}\n" );
      out.write("\t " );
      // Runs on every load of a frame. Loads whose location is about:blank are ignored, so a frame
      // with no report yet neither marks itself loaded nor clears the busy flag. The finally
      // resets isLoading even when hiding the mask throws, while tabLoaded[index] is set only when
      // hiding succeeds.
      out.write("function judgeLoaded(index,oIFrame)\n" );
      out.write("\t" );
      out.write("{\n" );
      out.write("\t\t" );
      out.write("if(oIFrame.contentWindow.location.href!=\"about:blank\")\n" );
      out.write("\t\t" );
      out.write("{\n" );
      out.write("\t\t\t" );
      out.write("try\n" );
      out.write("\t\t\t" );
      out.write("{\n" );
      out.write("\t\t\t\t" );
      out.write("LegoTag.Msg.hide();\t\n" );
      out.write("\t\t\t\t" );
      out.write("tabLoaded[index]=true;\n" );
      out.write("\t\t\t" );
      out.write("}catch(e)\n" );
      out.write("\t\t\t" );
      out.write("{\n" );
      out.write("\t\t\t\t" );
      out.write("\n" );
      out.write("\t\t\t" );
      out.write("}finally\n" );
      out.write("\t\t\t" );
      out.write("{\n" );
      out.write("\t\t\t\t" );
      out.write("isLoading = false;\n" );
      out.write("\t\t\t" );
      out.write("}\n" );
      out.write("\t\t" );
      out.write("}\n" );
      out.write("\t\t" );
      out.write("\n" );
      out.write("\t" );
      out.write("}\n" );
      out.write("\t " );
      // id is a frame name. The device and report type come from that frame's combo boxes and the
      // zone from its hidden field; an empty or null device or zone is sent as 0. Example: id
      // "attackTopN", device "", zone "5" and report type "x" give the query
      // deviceId=0&source=attackTopN&selectZoneId=5&reportType=x, opened in a 700 by 550 window.
      out.write("function selectZone(id)\n" );
      out.write("\t " );
      out.write("{\n" );
      out.write("\t\t" );
      // The localized text filled in here becomes the title of the zone selection window.
      out.write("var VIEW = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\n" );
      out.write("\t \t" );
      out.write("var deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\n" );
      out.write("\t \t" );
      out.write("var reportType = window.frames[id].LegoTag.getCombValue(\"reportType_container\");\n" );
      out.write("\t \t" );
      out.write("var zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\n" );
      out.write("\t\t" );
      out.write("if(deviceId == null || deviceId ==\"\")\n" );
      out.write("\t\t" );
      out.write("{\n" );
      out.write("\t\t\t" );
      out.write("deviceId = 0;\n" );
      out.write("\t\t" );
      out.write("} \n" );
      out.write("\t\t" );
      out.write("if(zoneId == null || zoneId ==\"\")\n" );
      out.write("\t\t" );
      out.write("{\n" );
      out.write("\t\t\t" );
      out.write("zoneId = 0;\n" );
      out.write("\t\t" );
      out.write("}\n" );
      out.write("\t\t" );
      out.write("var url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId + \"&reportType=\"+reportType ; \t\t\n" );
      out.write("\t\t" );
      out.write("LegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\n" );
      out.write("\t " );
      out.write("}\n" );
      out.write("\n" );
      out.write("\t " );
      // Opens the type selection window with no query parameters; only the localized title varies.
      out.write("function selectAttackType(id)\n" );
      out.write("\t " );
      out.write("{\n" );
      out.write("\t\t" );
      out.write("var VIEW = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\n" );
      out.write("\t\t" );
      out.write("var url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getAllAttackType.do\" ; \t\t\n" );
      out.write("\t\t" );
      out.write("LegoTag.frameWindow(url,\"selectAttackType\", \"title = \"+VIEW+\", height=550, width=700\", false);\n" );
      out.write("\t " );
      out.write("}\n" );
      out.write("\t" );
      out.write("</script>\n\n" );
      out.write("\t" );
      out.write("<body>\n" );
      out.write("\t");
      // The panel id showAttackAnalysis must match the id that changeTab passes to
      // LegoTag.activeTabIndx.
      if (_jspx_meth_lego_tabPanel_0(request, _jspx_page_context))
        return;
      out.write("\n" );
      out.write("\t" );
      // Runs after the panel markup, so the iframes it looks up by id already exist. Each frame is
      // sized to the height of the element hosting this page minus 50 pixels; a host of 600 px
      // gives frames of 550 px.
      out.write("<script type=\"text/javascript\">\n" );
      out.write("\t\t" );
      out.write("var frameArray = [\"attackLogAnalysis\",\"attackTopN\",\"attackTopnAnalysis\",\"attackTypeDistribute\"];\n" );
      out.write("\t    " );
      out.write("for(i=0;i<frameArray.length;i++)\n" );
      out.write("\t\t" );
      out.write("{\n" );
      out.write("\t\t\t" );
      out.write("var frameId = frameArray[i];\n" );
      out.write("\t\t\t" );
      // window.frameElement is null when this page is not itself inside a frame, so the script
      // assumes the page is always shown in one.
      out.write("document.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\n" );
      out.write("\t\t\t" );
      out.write("\n" );
      out.write("\t\t\t" );
      // Installs a resize function on this page's own window that re-sizes all four frames with
      // the same formula; each loop pass assigns an equivalent function, so the last one stands.
      out.write("window.frameElement.contentWindow.resize = function()\n" );
      out.write("\t\t\t" );
      out.write("{\n" );
      out.write("\t\t\t\t" );
      out.write("for(var j=0;j<frameArray.length;j++) document.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\n" );
      out.write("\t\t\t" );
      out.write("}\n" );
      out.write("\t\t\t" );
      out.write("window.scroll(0,0);\n" );
      out.write("\t\t" );
      out.write("}\n" );
      out.write("\t" );
      out.write("</script>\n" );
      out.write("\t" );
      out.write("</body>\n" );
      out.write("" );
      out.write("</html>\n" );
    } catch (Throwable t) {
      // SkipPageException marks a deliberate stop and is swallowed. For any other throwable,
      // output already committed to the client is flushed, while uncommitted output is cleared so
      // that partial HTML is not sent ahead of the error response.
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
        // With a page context the error goes through its error handling; if the context was never
        // obtained the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a tag asked to skip the page.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Sets up the head handler, runs it and returns true if doEndTag asks to skip the page. The
   * reused flag turns true only after a normal end, so the finally block puts the handler back in
   * the pool on success and otherwise releases it through the instance manager, as happens when an
   * exception is thrown or on the skip-page return. Every other helper follows this same pattern.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.setExtend("all");
      // The result is not checked because this tag has no body to evaluate.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_head_extend_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the key set below; the script places it in DataRangeWrongTip.
   * The text helpers that follow differ only in the key and in the script variable their output
   * fills.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.analysis.common.dataRange.invalid");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      // Fills CommonTotalTip.
      _jspx_th_s_text_1.setName("atic.analysis.common.all");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      // Fills FIVE_MINUTE.
      _jspx_th_s_text_2.setName("atic.analysis.common.time.gra.five.minute");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      // Fills ONE_HOUR.
      _jspx_th_s_text_3.setName("atic.analysis.common.time.gra.one.hour");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      // Fills ONE_DAY.
      _jspx_th_s_text_4.setName("atic.analysis.common.time.gra.one.day");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      // Fills ALWAYS_FIVE_MINUTE.
      _jspx_th_s_text_5.setName("atic.analysis.common.always.time.gra.five.minute");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      // Fills STARTTIME_MORE_ENDTIME.
      _jspx_th_s_text_6.setName("atic.analysis.common.starttime.more.endtime");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the value of an expression instead of a message key; its output becomes the unquoted
   * isSupportOutbound value in the script.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // In a Struts expression, #session reads from the session attribute map, so the value comes
      // from what the session holds under isSupportOutbound.
      _jspx_th_s_property_0.setValue("#session.isSupportOutbound");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Fills the VIEW title inside selectZone.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.public.window.title.select.zone");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Fills the VIEW title inside selectAttackType.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.public.window.title.select.attackType");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Runs the tab panel and writes its four tab items as its body. A doStartTag result of SKIP_BODY
   * skips them; EVAL_BODY_INCLUDE writes them straight to the page; any other result buffers them
   * through pushBody and hands the buffer to the tag before doInitBody. The body repeats while
   * doAfterBody returns EVAL_BODY_AGAIN, and popBody then restores the outer writer.
   */
  private boolean _jspx_meth_lego_tabPanel_0(javax.servlet.http.HttpServletRequest request, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabpanel
    com.hs.lego.ui.tag.TabPanelTag _jspx_th_lego_tabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_lego_tabPanel.get(com.hs.lego.ui.tag.TabPanelTag.class);
    boolean _jspx_th_lego_tabPanel_0_reused = false;
    try {
      _jspx_th_lego_tabPanel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabPanel_0.setParent(null);
      _jspx_th_lego_tabPanel_0.setId("showAttackAnalysis");
      _jspx_th_lego_tabPanel_0.setBodyStyle("border-width:0");
      _jspx_th_lego_tabPanel_0.setScrollTab("true");
      _jspx_th_lego_tabPanel_0.setTitle("%{getText('atic.pcap.tab.packet.task')}");
      // Activating a tab calls changeTab with that tab's index.
      _jspx_th_lego_tabPanel_0.setOnActiveTab("changeTab");
      int _jspx_eval_lego_tabPanel_0 = _jspx_th_lego_tabPanel_0.doStartTag();
      if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabPanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabPanel_0.doInitBody();
        }
        do {
          out.write("\n\t\t");
          // Tab items are written in this order, so their positions 0 to 3 are the indexes that
          // changeTab and the judgeLoaded calls assume. A true result from any item propagates up
          // so _jspService stops the page.
          if (_jspx_meth_lego_tabItem_0(request, _jspx_th_lego_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_lego_tabItem_1(_jspx_th_lego_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_lego_tabItem_2(_jspx_th_lego_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_lego_tabItem_3(_jspx_th_lego_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\n\t");
          int evalDoAfterBody = _jspx_th_lego_tabPanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_tabPanel.reuse(_jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabPanel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabPanel_0, _jsp_getInstanceManager(), _jspx_th_lego_tabPanel_0_reused);
    }
    return false;
  }

  /**
   * The only tab item that needs the request, because its iframe gets a real source at render
   * time; this is why the script starts with isLoading true and currentIndex 0.
   */
  private boolean _jspx_meth_lego_tabItem_0(javax.servlet.http.HttpServletRequest request, javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_0_reused = false;
    try {
      _jspx_th_lego_tabItem_0.setPageContext(_jspx_page_context);
      // Each tab item receives the panel handler as its parent tag.
      _jspx_th_lego_tabItem_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_0.setHeaderText("%{getText('atic.analysis.report.tab.attackAnalysis')}");
      int _jspx_eval_lego_tabItem_0 = _jspx_th_lego_tabItem_0.doStartTag();
      if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItem_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t" );
          out.write("<iframe onload=\"judgeLoaded(0,this)\" src=\"");
          // Prefixes the report URL with the context path: a path of "/app" gives
          // "/app/atic/ireport/reportPage.do?reportId=attackLogAnalysis", and an empty path gives
          // "/atic/ireport/reportPage.do?reportId=attackLogAnalysis".
          out.print(request.getContextPath());
          out.write("/atic/ireport/reportPage.do?reportId=attackLogAnalysis\" name=\"attackLogAnalysis\" width=\"100%\" id=\"attackLogAnalysis\" frameborder=\"0\"></iframe>\n" );
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_0);
      _jspx_th_lego_tabItem_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_0, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_0_reused);
    }
    return false;
  }

  /**
   * Same body handling as the first tab item, except that the iframe is written with an empty
   * source, so no report is requested until changeTab sets its location.
   */
  private boolean _jspx_meth_lego_tabItem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_1_reused = false;
    try {
      _jspx_th_lego_tabItem_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_1.setHeaderText("%{getText('atic.analysis.report.tab.attackTopn')}");
      int _jspx_eval_lego_tabItem_1 = _jspx_th_lego_tabItem_1.doStartTag();
      if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItem_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItem_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t" );
          // The name and id match frameArray[1], which lets changeTab find the frame through
          // window.frames and the sizing script find it by id.
          out.write("<iframe onload=\"judgeLoaded(1,this)\" src=\"\" name=\"attackTopN\" width=\"100%\" id=\"attackTopN\" frameborder=\"0\"></iframe>\n" );
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_1);
      _jspx_th_lego_tabItem_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_1, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_1_reused);
    }
    return false;
  }

  /**
   * Third tab; its iframe also starts empty and is filled by changeTab on first activation.
   */
  private boolean _jspx_meth_lego_tabItem_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_2 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_2_reused = false;
    try {
      _jspx_th_lego_tabItem_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_2.setHeaderText("%{getText('atic.analysis.report.tab.attack.topn')}");
      int _jspx_eval_lego_tabItem_2 = _jspx_th_lego_tabItem_2.doStartTag();
      if (_jspx_eval_lego_tabItem_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItem_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItem_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t" );
          // Index 2 in the judgeLoaded call and the name attackTopnAnalysis must stay aligned with
          // position 2 of frameArray and urlArray.
          out.write("<iframe onload=\"judgeLoaded(2,this)\" src=\"\" name=\"attackTopnAnalysis\" width=\"100%\" id=\"attackTopnAnalysis\" frameborder=\"0\"></iframe>\n" );
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tabItem_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_2);
      _jspx_th_lego_tabItem_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_2, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_2_reused);
    }
    return false;
  }

  /**
   * Fourth and last tab, built like the other empty-source items.
   */
  private boolean _jspx_meth_lego_tabItem_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_3 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_3_reused = false;
    try {
      _jspx_th_lego_tabItem_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_3.setHeaderText("%{getText('atic.analysis.report.tab.attackTypeDistribute')}");
      int _jspx_eval_lego_tabItem_3 = _jspx_th_lego_tabItem_3.doStartTag();
      if (_jspx_eval_lego_tabItem_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItem_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItem_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t" );
          // Index 3 and the name attackTypeDistribute match the last entry of frameArray and
          // urlArray.
          out.write("<iframe onload=\"judgeLoaded(3,this)\" src=\"\" name=\"attackTypeDistribute\" width=\"100%\" id=\"attackTypeDistribute\" frameborder=\"0\"></iframe>\n" );
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tabItem_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_3);
      _jspx_th_lego_tabItem_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_3, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_3_reused);
    }
    return false;
  }
}
