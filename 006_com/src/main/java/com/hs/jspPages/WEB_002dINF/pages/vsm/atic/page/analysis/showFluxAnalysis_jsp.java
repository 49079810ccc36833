/*
 * Renders a flux-analysis page as a tab panel of nine report frames, together with the browser
 * script that drives them. _jspService writes the HTML in this order: a head from the lego:head
 * tag, a script whose variables are filled by Struts text tags and a session property, a
 * lego:tabpanel whose nine lego:tabitem bodies each hold one iframe, and a closing script that
 * sizes those iframes. Tag handlers come from per-type pools created in _jspInit and released in
 * _jspDestroy. Each tag helper returns true on SKIP_PAGE, which makes _jspService stop writing at
 * once.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.analysis;

import javax.servlet.ServletException;

public final class showFluxAnalysis_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by every instance and every request. It supplies the page context in _jspService and
   * the application context from which the expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps an included page path to a recorded value. getDependants hands this map to the container,
   * so a change to the included header page can be noticed.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // Holds one entry because the page includes only the common header. A new include would need
    // its own entry here; the initial capacity of 1 simply grows.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * One handler pool per tag type, shared by all requests this servlet instance serves. They stay
   * null until _jspInit runs, so no tag can be rendered before initialization.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabPanelTag;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabItemTag;

  /**
   * Both fields are created lazily. volatile lets the double-checked locking in the two getters
   * publish a fully set reference, so a thread that sees non-null never sees a half-built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself rather than a copy; the container reads it to track the
   * header include.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Checks once without the lock and again inside it, so concurrent first calls look up the
   * factory from the servlet context's JSP application context only once. Later calls return the
   * cached value without locking. It needs getServletConfig to be set, so it cannot run before
   * servlet init.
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
   * Uses the same double-checked pattern as the expression factory. The instance manager obtained
   * here is passed to every releaseTag call, so the first tag released triggers this lookup.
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
   * Creates the five pools from the servlet config. It runs before requests are served, and
   * _jspService depends on it because every tag step takes its handlers from these fields.
   */
  public void _jspInit() {
    _jspx_tagPool_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabPanelTag = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabItemTag = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers of all five tag types when the servlet is taken down.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_s_property.release();
    _jspx_tagPool_lego_tabPanelTag.release();
    _jspx_tagPool_lego_tabItemTag.release();
  }

  /**
   * Writes the whole page for one request. Each tag step returns early when a tag asks to skip the
   * rest of the page. Errors go to the page context's exception handling, and the finally block
   * releases the page context in every case.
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
      // Obtains the page context with no error page URL, no session, an 8192-character buffer and
      // auto-flush on. Because no session is requested, the local session variable stays null.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // _jspx_out keeps the top-level writer, so the catch block can reach it even after out was
      // swapped for a body buffer by pushBody.
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("<html>\n");
      out.write("\t<head>\n");
      out.write("\t\t");
      // The head helper returns true only when the head tag ends with SKIP_PAGE. Returning here
      // leaves the rest of the document unwritten, while the finally block still releases the page
      // context.
      if (_jspx_meth_head_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t</head>\n");
      // Binds an Escape handler to the top window's document, replacing any onkeydown already
      // there. Pressing Escape then hides the LegoTag wait box and returns false so the key's
      // default action is cancelled.
      out.write("\t<script type=\"text/javascript\">\n");
      out.write("\t  window.top.document.onkeydown = function(e1) {\n");
      out.write("\t\t\tvar e =  window.top.event || e1;\n");
      out.write("\t\t\tvar code = e.keyCode||e.which||e.charCode;\n");
      out.write("\t\t\tif (Ext.EventObject.ESC == code) \n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\tLegoTag.Msg.hide();\n");
      out.write("\t\t\t\treturn false;\n");
      out.write("\t\t\t}\n");
      out.write("\t }\n");
      // Each s:text result lands between single quotes, turning a localized message into a
      // JavaScript string variable in this page. The seven variables are filled in the order their
      // helpers run.
      out.write("\t var DataRangeWrongTip = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("\t var CommonTotalTip = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("\t var FIVE_MINUTE = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("\t var ONE_HOUR = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("\t var ONE_HOUR_TOPN = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("\t var ONE_DAY = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("'; \n");
      out.write("\t var STARTTIME_MORE_ENDTIME = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("'; \n");
      // Written with no quotes around it, so whatever the property renders becomes the right-hand
      // side of a JavaScript statement. A session value of true or false becomes a JavaScript
      // boolean.
      out.write("\t var isSupportOutbound = ");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write(";\n");
      out.write("\t \n");
      // Page-level state for the tabs. isLoading starts true and currentIndex starts at 0 because
      // the first frame begins loading with the page. The wait box shown next stays up until that
      // frame's onload reaches judgeLoaded.
      out.write("\t var tabLoaded=[false,false,false,false,false,false,false];\n");
      out.write("\t var isLoading=true;\n");
      out.write("\t var currentIndex=0;\n");
      out.write("\t LegoTag.Msg.wait();\n");
      // Called by the tab panel on activation. While a frame is loading, any switch is undone by
      // re-activating the loading tab. Otherwise, a tab whose frame has already loaded is just
      // shown. A tab seen for the first time shows the wait box, marks loading, records its index
      // and points its frame at the report URL.
      out.write("\t function changeTab(index) \n");
      out.write("\t {\n");
      // Position i in frameArray, urlArray and the tab order must all refer to the same report,
      // and each iframe's judgeLoaded argument must equal that position. For example, index 2 is
      // frame flowTopN with URL reportId=flowTopN.
      out.write("\t\t \tvar frameArray = [\"flowTotalData\",\"flowCompare\",\"flowTopN\",\"fluxDistribute\",\"connCompare\",\"appFlow\",\"ipLocationTopN\",\"ipLocationFlow\",\"highFlowPrevention\"];\n");
      out.write("\t\t\tvar urlArray = [\"/atic/ireport/reportPage.do?reportId=flowTotalData\",\n");
      out.write("\t\t\t\t\t\"/atic/ireport/reportPage.do?reportId=flowCompare\",\n");
      out.write("\t\t\t\t\t\"/atic/ireport/reportPage.do?reportId=flowTopN\",\n");
      out.write("\t\t            \"/atic/ireport/reportPage.do?reportId=fluxDistribute\",\n");
      out.write("\t\t        \t\"/atic/ireport/reportPage.do?reportId=connCompare\",\n");
      out.write("\t\t        \t\"/atic/ireport/reportPage.do?reportId=appFlow\",\n");
      out.write("\t\t            \"/atic/ireport/reportPage.do?reportId=ipLocationTopN\",\n");
      out.write("\t\t            \"/atic/ireport/reportPage.do?reportId=ipLocationFlow\",\n");
      out.write("\t\t            \"/atic/ireport/reportPage.do?reportId=highFlowPrevention\"];\n");
      out.write("\t\t \t\n");
      // Example: tab 2 is loading and the user clicks tab 4. changeTab(4) re-activates tab 2 and
      // returns, so only one frame loads at a time.
      out.write("\t\t \tif(isLoading)\n");
      out.write("\t\t \t{\n");
      out.write("\t\t \t\tLegoTag.activeTabIndx(\"showFluxAnalysis\", currentIndex);\n");
      out.write("\t\t \t\treturn;\n");
      out.write("\t\t \t}\n");
      out.write("\t\t    LegoTag.activeTabIndx(\"showFluxAnalysis\", index);\n");
      out.write("\t    \n");
      // A tab already marked in tabLoaded needs no work beyond the activation above. Switching
      // back to it keeps its frame's current contents instead of reloading them.
      out.write("\t        if(tabLoaded[index])\n");
      out.write("\t        {\n");
      out.write("\t        \t\n");
      out.write("\t        }\n");
      out.write("\t        else\n");
      out.write("\t        {\n");
      out.write("\t           \tLegoTag.Msg.wait();\n");
      out.write("\t           \tvar elIframe =window.frames[frameArray[index]];\n");
      out.write("\t            isLoading =true;\n");
      out.write("\t            currentIndex=index;\n");
      // This URL is built from WEB_ROOT_ABS_PATH at click time, whereas the first frame's src was
      // built on the server from the request context path.
      out.write("\t            elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\n");
      out.write("\t        }\n");
      out.write("\t }\n");
      out.write("\t \n");
      // Each iframe's onload calls this with its own tab index. It is the only place where
      // isLoading is cleared and tabLoaded is set, so changeTab's guard depends on the loading
      // frame reaching it.
      out.write("\tfunction judgeLoaded(index,oIFrame)\n");
      out.write("\t{\n");
      // A load whose location is still about:blank does not count. An empty frame firing onload
      // therefore leaves isLoading and the wait box untouched.
      out.write("\t\tif(oIFrame.contentWindow.location.href!=\"about:blank\")\n");
      out.write("\t\t{\n");
      out.write("\t\t\ttry\n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\tLegoTag.Msg.hide();\t\n");
      out.write("\t\t\t\ttabLoaded[index]=true;\n");
      out.write("\t\t\t}catch(e)\n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\t\n");
      // isLoading is cleared even if hiding the wait box throws, so a failure there does not lock
      // the tabs. In that case tabLoaded stays unset, and the next visit loads the frame again.
      out.write("\t\t\t}finally\n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\tisLoading = false;\n");
      out.write("\t\t\t}\n");
      out.write("\t\t}\n");
      out.write("\t}\n");
      out.write("\t \n");
      out.write("\t \n");
      // Opens a zone picker for the report frame named id. It reads that frame's device combobox,
      // report type and hidden zone field through the frame's own LegoTag, so the frame must have
      // loaded and must contain those elements.
      out.write("\t function selectZone(id)\n");
      out.write("\t {\t \t\n");
      out.write("\t\tvar VIEW = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("\t \tvar deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\n");
      out.write("\t \tvar reportType = window.frames[id].LegoTag.getCombValue(\"reportType_container\");\n");
      out.write("\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\n");
      // Null or empty device and zone values become 0, so the query string always carries a number
      // for them. The report type is passed as read.
      out.write("\t\tif(deviceId == null || deviceId ==\"\")\n");
      out.write("\t\t{\n");
      out.write("\t\t\tdeviceId = 0;\n");
      out.write("\t\t} \n");
      out.write("\t\tif(zoneId == null || zoneId ==\"\")\n");
      out.write("\t\t{\n");
      out.write("\t\t\tzoneId = 0;\n");
      out.write("\t\t}\n");
      // Example: from frame flowTopN with no device and no zone chosen, the query is
      // deviceId=0&source=flowTopN&selectZoneId=0, followed by &reportType= and the chosen type.
      // source carries the frame name.
      out.write("\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId + \"&reportType=\"+reportType;\t\t\n");
      // The popup named getZoneByDevId is 550 high and 700 wide. Its title is the text rendered
      // from atic.public.window.title.select.zone.
      out.write("\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\n");
      out.write("\t }\n");
      // Works like selectZone, but reads only the zone field and sends it as is, with no default
      // of 0 when it is empty. The popup named selectLocation is 500 high and 700 wide.
      out.write("     function selectLocation(id)\n");
      out.write("\t {\t \t\n");
      out.write("\t \tvar VIEW = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\n");
      out.write("\t \tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getIpLocaList.do?selectZoneId=\"+zoneId; \t\t\n");
      out.write("\t\tLegoTag.frameWindow(url,\"selectLocation\", \"title = \"+VIEW+\", height=500, width=700\", false);\n");
      out.write("\t }\n");
      out.write("\t</script>\n");
      out.write("\t<body>\n");
      out.write("\t");
      //  lego:tabpanel
      com.hs.lego.ui.tag.TabPanelTag _jspx_th_lego_tabPanelTag_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_lego_tabPanelTag.get(com.hs.lego.ui.tag.TabPanelTag.class);
      boolean _jspx_th_lego_tabPanelTag_0_reused = false;
      try {
        _jspx_th_lego_tabPanelTag_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_tabPanelTag_0.setParent(null);
        // The browser script passes this same id to LegoTag.activeTabIndx, so changing it requires
        // changing those calls too.
        _jspx_th_lego_tabPanelTag_0.setId("showFluxAnalysis");
        _jspx_th_lego_tabPanelTag_0.setBodyStyle("border-width:0");
        _jspx_th_lego_tabPanelTag_0.setScrollTab("true");
        _jspx_th_lego_tabPanelTag_0.setTitle("");
        // The panel's activation hook calls changeTab with the activated tab's index.
        _jspx_th_lego_tabPanelTag_0.setOnActiveTab("changeTab");
        int _jspx_eval_lego_tabPanelTag_0 = _jspx_th_lego_tabPanelTag_0.doStartTag();
        // SKIP_BODY omits the tab items entirely. EVAL_BODY_INCLUDE writes them straight to the
        // current writer. Any other result buffers them.
        if (_jspx_eval_lego_tabPanelTag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_tabPanelTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // For a buffered body, out is replaced by a body buffer handed to the tag. The tab
            // item helpers fetch their writer from the page context, so they write into this
            // buffer too.
            out = _jspx_page_context.pushBody();
            _jspx_th_lego_tabPanelTag_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_lego_tabPanelTag_0.doInitBody();
          }
          // Repeats the whole body, all nine items, for as long as doAfterBody asks for another
          // pass. With a single pass, each item is rendered once.
          do {
            out.write("\n");
            out.write("\t\t");
            //  lego:tabitem
            com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItemTag_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItemTag.get(com.hs.lego.ui.tag.TabItemTag.class);
            boolean _jspx_th_lego_tabItemTag_0_reused = false;
            try {
              _jspx_th_lego_tabItemTag_0.setPageContext(_jspx_page_context);
              _jspx_th_lego_tabItemTag_0.setParent(_jspx_th_lego_tabPanelTag_0);
              // The header text is given as a %{getText(...)} expression holding a message key
              // rather than as literal text.
              _jspx_th_lego_tabItemTag_0.setHeaderText("%{getText('atic.analysis.report.tab.totalData')}");
              int _jspx_eval_lego_tabItemTag_0 = _jspx_th_lego_tabItemTag_0.doStartTag();
              if (_jspx_eval_lego_tabItemTag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_tabItemTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_lego_tabItemTag_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_lego_tabItemTag_0.doInitBody();
                }
                do {
                  out.write("\n");
                  // Unlike the other eight frames, this one gets a real src at render time,
                  // prefixed with the request's context path. That is why the page starts with
                  // isLoading true and currentIndex 0.
                  out.write("\t\t\t<iframe id=\"flowTotalData\" src=\"");
                  out.print(request.getContextPath());
                  out.write("/atic/ireport/reportPage.do?reportId=flowTotalData\" \n");
                  out.write("\t\t\t\t\twidth=\"100%\" name=\"flowTotalData\" onload=\"judgeLoaded(0,this)\" frameborder=\"0\" ></iframe>\n");
                  out.write("\t\t");
                  // doAfterBody decides whether the item body is written again; any result other
                  // than EVAL_BODY_AGAIN ends the loop.
                  int evalDoAfterBody = _jspx_th_lego_tabItemTag_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                // Restores the writer that was current before pushBody, so the writes after the
                // item go to the panel body again. It runs only when a buffer was pushed.
                if (_jspx_eval_lego_tabItemTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              // SKIP_PAGE from the item's end tag ends the response early. The handler is then not
              // returned to the pool, and the finally block releases it.
              if (_jspx_th_lego_tabItemTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              // The handler goes back to the pool only after a normal end, and the flag makes the
              // finally block skip releasing it.
              _jspx_tagPool_lego_tabItemTag.reuse(_jspx_th_lego_tabItemTag_0);
              _jspx_th_lego_tabItemTag_0_reused = true;
            } finally {
              // Runs on every exit path. If the flag is still false, as after an exception or
              // SKIP_PAGE, the handler is released through the instance manager instead of being
              // kept for reuse.
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItemTag_0, _jsp_getInstanceManager(), _jspx_th_lego_tabItemTag_0_reused);
            }
            out.write("\n");
            out.write("\t\t");
            // Each remaining item is written by a helper that receives the panel as its parent. A
            // true result means SKIP_PAGE and returns from the whole request.
            if (_jspx_meth_lego_tabItemTag_1(_jspx_th_lego_tabPanelTag_0, _jspx_page_context))
              return;
            out.write("\n");
            out.write("\t\t");
            if (_jspx_meth_lego_tabItemTag_2(_jspx_th_lego_tabPanelTag_0, _jspx_page_context))
              return;
            out.write("\n");
            out.write("\t\t");
            if (_jspx_meth_lego_tabItemTag_3(_jspx_th_lego_tabPanelTag_0, _jspx_page_context))
              return;
            out.write("\n");
            out.write("\t\t");
            if (_jspx_meth_lego_tabItemTag_4(_jspx_th_lego_tabPanelTag_0, _jspx_page_context))
              return;
            out.write("\t\t\t\t\t\t\n");
            out.write("\t\t");
            if (_jspx_meth_lego_tabItemTag_5(_jspx_th_lego_tabPanelTag_0, _jspx_page_context))
              return;
            out.write("\t\t\n");
            out.write("\t\t");
            if (_jspx_meth_lego_tabItemTag_6(_jspx_th_lego_tabPanelTag_0, _jspx_page_context))
              return;
            out.write("\n");
            out.write("\t\t");
            if (_jspx_meth_lego_tabItemTag_7(_jspx_th_lego_tabPanelTag_0, _jspx_page_context))
              return;
            out.write("\t\t\n");
            out.write("\t\t");
            if (_jspx_meth_lego_tabItemTag_8(_jspx_th_lego_tabPanelTag_0, _jspx_page_context))
              return;
            out.write("\t\t\n");
            out.write("\t");
            // Ends the panel body after the ninth item, using the same loop rule as the items one
            // level down.
            int evalDoAfterBody = _jspx_th_lego_tabPanelTag_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_tabPanelTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        // If the panel's end tag returns SKIP_PAGE, the closing sizing script is never written.
        if (_jspx_th_lego_tabPanelTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_lego_tabPanelTag.reuse(_jspx_th_lego_tabPanelTag_0);
        _jspx_th_lego_tabPanelTag_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabPanelTag_0, _jsp_getInstanceManager(), _jspx_th_lego_tabPanelTag_0_reused);
      }
      out.write("\n");
      out.write("\t<script type=\"text/javascript\">\n");
      // Runs once the panel is in the document and declares frameArray again with the same nine
      // names. The earlier list is local to changeTab, so both lists must be kept in step.
      out.write("\t\tvar frameArray = [\"flowTotalData\",\"flowCompare\",\"flowTopN\",\"fluxDistribute\",\"connCompare\",\"appFlow\",\"ipLocationTopN\",\"ipLocationFlow\",\"highFlowPrevention\"];\n");
      out.write("\t\tfor(i=0;i<frameArray.length;i++)\n");
      out.write("\t\t{\n");
      out.write("\t\t\tvar frameId = frameArray[i];\n");
      // Each frame takes the hosting frame's height minus 50 pixels; for example, a 650 pixel host
      // gives 600px frames. The page must sit inside a frame, because window.frameElement is null
      // at top level and this line would throw.
      out.write("\t\t\tdocument.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\n");
      out.write("\t\t\t\n");
      // Installs a resize function on this window that re-applies the same height rule to all nine
      // frames when called. It is reassigned on each pass of the loop, ending with an identical
      // function.
      out.write("\t\t\twindow.frameElement.contentWindow.resize = function()\n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\tfor(var j=0;j<frameArray.length;j++) document.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\n");
      out.write("\t\t\t}\n");
      // Scrolls this window back to the top-left corner after the sizing.
      out.write("\t\t\twindow.scroll(0,0);\n");
      out.write("\t\t}  \n");
      out.write("\t</script>\n");
      out.write("\t</body>\n");
      out.write("</html>\n");
    } catch (java.lang.Throwable t) {
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Switches back to the top-level writer, since out may still be a pushed body buffer when
        // the failure happened.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // If part of the response has already gone out, it can no longer be cleared, so the
            // buffered rest is flushed. Otherwise the buffer is discarded, so error output does
            // not follow half a page. An IOException here is dropped so that the original
            // throwable is still handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the throwable is passed to its exception handling. If the failure
        // came before the page context existed, it is wrapped in a ServletException for the
        // container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns for SKIP_PAGE, so the page context always
      // goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the page head through the lego:head tag with extend set to all. A true result means the
   * tag ended with SKIP_PAGE, and the caller must stop.
   */
  private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_head_0_reused = false;
    try {
      _jspx_th_head_0.setPageContext(_jspx_page_context);
      _jspx_th_head_0.setParent(null);
      _jspx_th_head_0.setExtend("all");
      // The start result is not checked because this tag use has no body; only the end tag's
      // result matters.
      _jspx_th_head_0.doStartTag();
      if (_jspx_th_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_head.reuse(_jspx_th_head_0);
      _jspx_th_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_head_0, _jsp_getInstanceManager(), _jspx_th_head_0_reused);
    }
    return false;
  }

  /**
   * Renders the message for key atic.analysis.common.dataRange.invalid into the DataRangeWrongTip
   * string. Like every text helper, it writes to the writer that is current in the page context.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.analysis.common.dataRange.invalid");
      _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Supplies CommonTotalTip from key atic.analysis.common.all. The handler comes from the same
   * s:text pool as the other eight text helpers, one call at a time.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.analysis.common.all");
      _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Supplies FIVE_MINUTE from key atic.analysis.common.time.gra.five.minute. A true return would
   * stop the page before the ONE_HOUR variable is written.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.analysis.common.time.gra.five.minute");
      _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Supplies ONE_HOUR from key atic.analysis.common.time.gra.one.hour. The handler is returned to
   * the pool before the next helper asks for one, so one pooled instance can serve these calls in
   * turn.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.analysis.common.time.gra.one.hour");
      _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Supplies ONE_HOUR_TOPN from key atic.analysis.common.time.gra.one.hour.topn. Its output sits
   * inside a quoted JavaScript string whose quotes are written just before and after the call.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.analysis.common.time.gra.one.hour.topn");
      _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Supplies ONE_DAY from key atic.analysis.common.time.gra.one.day, the last of the
   * time-granularity messages in the first script.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.analysis.common.time.gra.one.day");
      _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Supplies STARTTIME_MORE_ENDTIME from key atic.analysis.common.starttime.more.endtime. It is
   * the last quoted message before the unquoted isSupportOutbound value.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.analysis.common.starttime.more.endtime");
      _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the Struts property value for isSupportOutbound into the script, using its own
   * s:property pool, separate from the text pool.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // The value is an OGNL expression that reads isSupportOutbound from the session map, so it
      // reflects what is stored there at render time.
      _jspx_th_s_property_0.setValue("#session.isSupportOutbound");
      _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Supplies the VIEW title inside selectZone from key atic.public.window.title.select.zone. It is
   * rendered once per page, so the popup title is fixed in the page and does not change from call
   * to call.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.public.window.title.select.zone");
      _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Supplies the VIEW title inside selectLocation from key
   * atic.public.window.title.select.location, which titles the location popup.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.public.window.title.select.location");
      _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the second tab, frame flowCompare at index 1. The caller passes the panel handler as a
   * JspTag, and it must be a Tag for the cast below to succeed.
   */
  private boolean _jspx_meth_lego_tabItemTag_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanelTag_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItemTag_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItemTag.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItemTag_1_reused = false;
    try {
      _jspx_th_lego_tabItemTag_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItemTag_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanelTag_0);
      _jspx_th_lego_tabItemTag_1.setHeaderText("%{getText('atic.analysis.report.tab.flowcompare')}");
      int _jspx_eval_lego_tabItemTag_1 = _jspx_th_lego_tabItemTag_1.doStartTag();
      if (_jspx_eval_lego_tabItemTag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItemTag_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItemTag_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItemTag_1.doInitBody();
        }
        do {
          out.write("\n");
          // The empty src keeps this frame idle until changeTab sets its location. Its onload
          // index 1 must match position 1 in frameArray and urlArray.
          out.write("\t\t\t<iframe id=\"flowCompare\" src=\"\" width=\"100%\" name=\"flowCompare\"\n");
          out.write("\t\t\t\tonload=\"judgeLoaded(1,this)\" frameborder=\"0\" ></iframe>\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItemTag_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItemTag_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItemTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItemTag.reuse(_jspx_th_lego_tabItemTag_1);
      _jspx_th_lego_tabItemTag_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItemTag_1, _jsp_getInstanceManager(), _jspx_th_lego_tabItemTag_1_reused);
    }
    return false;
  }

  /**
   * Writes the third tab, frame flowTopN at index 2, with the same start, body, end and release
   * sequence as the other items.
   */
  private boolean _jspx_meth_lego_tabItemTag_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanelTag_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItemTag_2 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItemTag.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItemTag_2_reused = false;
    try {
      _jspx_th_lego_tabItemTag_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItemTag_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanelTag_0);
      _jspx_th_lego_tabItemTag_2.setHeaderText("%{getText('atic.analysis.report.tab.fluxTopn')}");
      int _jspx_eval_lego_tabItemTag_2 = _jspx_th_lego_tabItemTag_2.doStartTag();
      if (_jspx_eval_lego_tabItemTag_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItemTag_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItemTag_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItemTag_2.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t<iframe src=\"\" width=\"100%\" name=\"flowTopN\" id=\"flowTopN\"\n");
          out.write("\t\t\t\tonload=\"judgeLoaded(2,this)\" frameborder=\"0\" ></iframe>\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItemTag_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItemTag_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItemTag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItemTag.reuse(_jspx_th_lego_tabItemTag_2);
      _jspx_th_lego_tabItemTag_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItemTag_2, _jsp_getInstanceManager(), _jspx_th_lego_tabItemTag_2_reused);
    }
    return false;
  }

  /**
   * Writes the fourth tab, frame fluxDistribute at index 3. A true return from here skips the
   * remaining five items and the sizing script.
   */
  private boolean _jspx_meth_lego_tabItemTag_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanelTag_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItemTag_3 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItemTag.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItemTag_3_reused = false;
    try {
      _jspx_th_lego_tabItemTag_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItemTag_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanelTag_0);
      _jspx_th_lego_tabItemTag_3.setHeaderText("%{getText('atic.analysis.report.tab.fluxdistribute')}");
      int _jspx_eval_lego_tabItemTag_3 = _jspx_th_lego_tabItemTag_3.doStartTag();
      if (_jspx_eval_lego_tabItemTag_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItemTag_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItemTag_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItemTag_3.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t<iframe src=\"\" name=\"fluxDistribute\" id=\"fluxDistribute\" onload=\"judgeLoaded(3,this)\"\n");
          out.write("\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItemTag_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItemTag_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItemTag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItemTag.reuse(_jspx_th_lego_tabItemTag_3);
      _jspx_th_lego_tabItemTag_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItemTag_3, _jsp_getInstanceManager(), _jspx_th_lego_tabItemTag_3_reused);
    }
    return false;
  }

  /**
   * Writes the fifth tab, frame connCompare at index 4, which loads from reportId=connCompare on
   * its first activation.
   */
  private boolean _jspx_meth_lego_tabItemTag_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanelTag_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItemTag_4 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItemTag.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItemTag_4_reused = false;
    try {
      _jspx_th_lego_tabItemTag_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItemTag_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanelTag_0);
      _jspx_th_lego_tabItemTag_4.setHeaderText("%{getText('atic.analysis.report.tab.conncompare')}");
      int _jspx_eval_lego_tabItemTag_4 = _jspx_th_lego_tabItemTag_4.doStartTag();
      if (_jspx_eval_lego_tabItemTag_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItemTag_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItemTag_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItemTag_4.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t<iframe src=\"\" name=\"connCompare\" id=\"connCompare\" onload=\"judgeLoaded(4,this)\"\n");
          out.write("\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItemTag_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItemTag_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItemTag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItemTag.reuse(_jspx_th_lego_tabItemTag_4);
      _jspx_th_lego_tabItemTag_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItemTag_4, _jsp_getInstanceManager(), _jspx_th_lego_tabItemTag_4_reused);
    }
    return false;
  }

  /**
   * Writes the sixth tab, frame appFlow at index 5. If its body is buffered, the pushed buffer is
   * popped before the end tag runs.
   */
  private boolean _jspx_meth_lego_tabItemTag_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanelTag_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItemTag_5 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItemTag.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItemTag_5_reused = false;
    try {
      _jspx_th_lego_tabItemTag_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItemTag_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanelTag_0);
      _jspx_th_lego_tabItemTag_5.setHeaderText("%{getText('atic.analysis.report.tab.appFlow')}");
      int _jspx_eval_lego_tabItemTag_5 = _jspx_th_lego_tabItemTag_5.doStartTag();
      if (_jspx_eval_lego_tabItemTag_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItemTag_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItemTag_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItemTag_5.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t<iframe src=\"\" name=\"appFlow\" id=\"appFlow\" onload=\"judgeLoaded(5,this)\"\n");
          out.write("\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItemTag_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItemTag_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItemTag_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItemTag.reuse(_jspx_th_lego_tabItemTag_5);
      _jspx_th_lego_tabItemTag_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItemTag_5, _jsp_getInstanceManager(), _jspx_th_lego_tabItemTag_5_reused);
    }
    return false;
  }

  /**
   * Writes the seventh tab, frame ipLocationTopN at index 6. changeTab finds the frame through
   * window.frames by this name.
   */
  private boolean _jspx_meth_lego_tabItemTag_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanelTag_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItemTag_6 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItemTag.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItemTag_6_reused = false;
    try {
      _jspx_th_lego_tabItemTag_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItemTag_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanelTag_0);
      _jspx_th_lego_tabItemTag_6.setHeaderText("%{getText('atic.analysis.report.tab.ipLocationTopN')}");
      int _jspx_eval_lego_tabItemTag_6 = _jspx_th_lego_tabItemTag_6.doStartTag();
      if (_jspx_eval_lego_tabItemTag_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItemTag_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItemTag_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItemTag_6.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t<iframe src=\"\" name=\"ipLocationTopN\" id=\"ipLocationTopN\" onload=\"judgeLoaded(6,this)\"\n");
          out.write("\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItemTag_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItemTag_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItemTag_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItemTag.reuse(_jspx_th_lego_tabItemTag_6);
      _jspx_th_lego_tabItemTag_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItemTag_6, _jsp_getInstanceManager(), _jspx_th_lego_tabItemTag_6_reused);
    }
    return false;
  }

  /**
   * Writes the eighth tab, frame ipLocationFlow at index 7, which loads from
   * reportId=ipLocationFlow on its first activation.
   */
  private boolean _jspx_meth_lego_tabItemTag_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanelTag_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItemTag_7 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItemTag.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItemTag_7_reused = false;
    try {
      _jspx_th_lego_tabItemTag_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItemTag_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanelTag_0);
      _jspx_th_lego_tabItemTag_7.setHeaderText("%{getText('atic.analysis.report.tab.ipLocationFlow')}");
      int _jspx_eval_lego_tabItemTag_7 = _jspx_th_lego_tabItemTag_7.doStartTag();
      if (_jspx_eval_lego_tabItemTag_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItemTag_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItemTag_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItemTag_7.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t<iframe src=\"\" name=\"ipLocationFlow\" id=\"ipLocationFlow\" onload=\"judgeLoaded(7,this)\"\n");
          out.write("\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItemTag_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItemTag_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItemTag_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItemTag.reuse(_jspx_th_lego_tabItemTag_7);
      _jspx_th_lego_tabItemTag_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItemTag_7, _jsp_getInstanceManager(), _jspx_th_lego_tabItemTag_7_reused);
    }
    return false;
  }

  /**
   * Writes the ninth and last tab, frame highFlowPrevention at index 8.
   */
  private boolean _jspx_meth_lego_tabItemTag_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanelTag_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItemTag_8 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItemTag.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItemTag_8_reused = false;
    try {
      _jspx_th_lego_tabItemTag_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItemTag_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanelTag_0);
      // The header key names defenseTraffic, while the frame and report id are highFlowPrevention.
      // Only the frame name and index tie this tab to the script arrays.
      _jspx_th_lego_tabItemTag_8.setHeaderText("%{getText('atic.analysis.report.tab.defenseTraffic')}");
      int _jspx_eval_lego_tabItemTag_8 = _jspx_th_lego_tabItemTag_8.doStartTag();
      if (_jspx_eval_lego_tabItemTag_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItemTag_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabItemTag_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItemTag_8.doInitBody();
        }
        do {
          out.write("\n");
          out.write("\t\t\t<iframe src=\"\" name=\"highFlowPrevention\" id=\"highFlowPrevention\" onload=\"judgeLoaded(8,this)\"\n");
          out.write("\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItemTag_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItemTag_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItemTag_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItemTag.reuse(_jspx_th_lego_tabItemTag_8);
      _jspx_th_lego_tabItemTag_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItemTag_8, _jsp_getInstanceManager(), _jspx_th_lego_tabItemTag_8_reused);
    }
    return false;
  }
}
