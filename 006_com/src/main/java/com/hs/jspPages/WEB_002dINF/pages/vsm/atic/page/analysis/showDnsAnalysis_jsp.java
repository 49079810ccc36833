/*
 * Renders an HTML page whose body is a five-tab panel of DNS analysis reports, each tab holding an
 * iframe named after its report id, plus inline scripts that control how those frames load.
 * _jspService writes the markup in order and hands the head tag, seven localized text values and
 * tabs two to five to private helper methods. Each helper borrows a tag handler from a pool that
 * _jspInit creates, and returns true when the tag asks to skip the rest of the page, which makes
 * _jspService return at once. The emitted script keeps per-tab loaded flags and one isLoading
 * flag, shared by changeTab and judgeLoaded, so only one report frame loads at a time and a tab
 * already marked loaded is not requested again. A closing script sizes every frame from the height
 * of the frame that hosts this page.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.analysis;

import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TabItemTag;
import com.hs.lego.ui.tag.TabPanelTag;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public final class showDnsAnalysis_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


	/**
	 * Shared by all instances; supplies page contexts per request and the application context used
	 * for the expression factory.
	 */
	private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

	/**
	 * Returned by getDependants so the JSP runtime knows this page includes the common header; the
	 * map holds exactly one entry, filled once in the static block.
	 */
	private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

	static {
		_jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
		_jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
	}

	/**
	 * Each pool hands out handlers for one tag with one fixed attribute set; a handler is borrowed
	 * per use and returned with reuse only after a normal end tag.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swHead_extend_nobody;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text_name_nobody;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tab_panel_title_scrollTab_onActiveTab_id_bodyStyle;
	/**
	 * Shared by all five tab items, since they set the same single attribute (the header text).
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tab_item_header;

	/**
	 * Both fields start null and are filled lazily; volatile lets the double-checked locking in
	 * the two getters publish a fully built object to other request threads.
	 */
	private volatile javax.el.ExpressionFactory _el_expressionfactory;
	private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

	public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
		return _jspx_dependants;
	}

	/**
	 * Double-checked locking: the unsynchronized first test keeps the common path lock-free, and
	 * the second test inside the lock stops two threads that both saw null from creating two
	 * factories.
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
	 * Same lazy pattern as the expression factory; every releaseTag call in this class goes
	 * through here, so the first tag release in the first request creates the manager.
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
	 * Must run before any request is served, because every tag helper and _jspService read these
	 * pool fields without a null check.
	 */
	public void _jspInit() {
		_jspx_tagPool_swHead_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_tab_panel_title_scrollTab_onActiveTab_id_bodyStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_tab_item_header = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases the four pools created in _jspInit; after this the servlet cannot render again
	 * until re-initialized.
	 */
	public void _jspDestroy() {
		_jspx_tagPool_swHead_extend_nobody.release();
		_jspx_tagPool_text_name_nobody.release();
		_jspx_tagPool_tab_panel_title_scrollTab_onActiveTab_id_bodyStyle.release();
		_jspx_tagPool_tab_item_header.release();
	}

	/**
	 * Writes the page top to bottom. Any helper returning true (a tag ended with SKIP_PAGE) makes
	 * this method return at once, leaving the rest of the page unwritten.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
			// No error page URL, no session (so session stays null), an 8192-character buffer, and
			// auto-flush when that buffer fills.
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
			out.write("\n");
			out.write("<html>\n");
			out.write("\t<head>\n");
			out.write("\t\t");
			// The head tag emits the head content; its return value is checked like every other
			// helper so a SKIP_PAGE stops rendering here.
			if (_jspx_meth_swHead_0(_jspx_page_context))
				return;
			out.write("\n");
			out.write("\t</head>\n");
			// Installed on the top window's document, so pressing ESC anywhere in the top page
			// hides the LegoTag wait message and suppresses the key's default action.
			out.write("\t<script type=\"text/javascript\">\n");
			out.write("\t window.top.document.onkeydown = function(e1) {\n");
			out.write("\t\t\tvar e =  window.top.event || e1;\n");
			out.write("\t\t\tvar code = e.keyCode||e.which||e.charCode;\n");
			out.write("\t\t\tif (Ext.EventObject.ESC == code) \n");
			out.write("\t\t\t{\n");
			out.write("\t\t\t\tLegoTag.Msg.hide();\n");
			out.write("\t\t\t\treturn false;\n");
			out.write("\t\t\t}\n");
			out.write("\t}\n");
			// Each text helper writes a localized message between the quotes opened here and
			// closed by the next write, producing a script string constant such as
			// DataRangeWrongTip.
			out.write("\t var DataRangeWrongTip = '");
			if (_jspx_meth_text_0(_jspx_page_context))
				return;
			out.write("';\n");
			out.write("\t var CommonTotalTip = '");
			if (_jspx_meth_text_1(_jspx_page_context))
				return;
			out.write("';\n");
			out.write("\t var FIVE_MINUTE = '");
			if (_jspx_meth_text_2(_jspx_page_context))
				return;
			out.write("';\n");
			out.write("\t var ONE_HOUR = '");
			if (_jspx_meth_text_3(_jspx_page_context))
				return;
			out.write("';\n");
			out.write("\t var ONE_DAY = '");
			if (_jspx_meth_text_4(_jspx_page_context))
				return;
			out.write("';\n");
			out.write("\t var STARTTIME_MORE_ENDTIME = '");
			if (_jspx_meth_text_5(_jspx_page_context))
				return;
			out.write("'; \n");
			out.write("\t \n");
			// Client-side state shared by changeTab and judgeLoaded: one loaded flag per tab in
			// tab order, a busy flag that starts true because the first frame is already loading,
			// and the index of the tab being loaded.
			out.write("\t var tabLoaded=[false,false,false,false,false];\n");
			out.write("\t var isLoading=true;\n");
			out.write("\t var currentIndex=0;\n");
			// The wait message shown here covers the first tab's initial load and is hidden by
			// judgeLoaded when that frame finishes.
			out.write("\t LegoTag.Msg.wait();\n");
			out.write("\t function changeTab(index) \n");
			out.write("\t {\n");
			// frameArray and urlArray must stay in the same order as the tab items and the
			// judgeLoaded indexes 0 to 4; index 2, for example, pairs frame requestTrend with
			// reportId=requestTrend.
			out.write("\t   \t\tvar frameArray = [\"dnsTopN\",\"dnsReplyTopN\",\"requestTrend\",\"analyzeSuccessRate\",\"normalAndException\"];\n");
			out.write("\t        var urlArray = [\"/atic/ireport/reportPage.do?reportId=dnsTopN\",\"/atic/ireport/reportPage.do?reportId=dnsReplyTopN\",\n");
			out.write("\t        \"/atic/ireport/reportPage.do?reportId=requestTrend\",\"/atic/ireport/reportPage.do?reportId=analyzeSuccessRate\",\"/atic/ireport/reportPage.do?reportId=normalAndException\"];\n");
			out.write("\t        \n");
			// While a frame is loading, any tab click is undone by re-activating the tab still
			// loading, so a second request cannot start and overwrite currentIndex.
			out.write("\t        if(isLoading)\n");
			out.write("\t\t \t{\n");
			out.write("\t\t \t\tLegoTag.activeTabIndx(\"showDnsAnalysis\", currentIndex);\n");
			out.write("\t\t \t\treturn;\n");
			out.write("\t\t \t}\n");
			out.write("\t\t \tLegoTag.activeTabIndx(\"showDnsAnalysis\", index);\n");
			out.write("\t\t \t\n");
			// A tab already loaded needs nothing more; the activation on the previous line is
			// enough to show its existing frame.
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
			// Setting the frame's location starts the load; its onload handler then calls
			// judgeLoaded with the same index to clear the wait state.
			out.write("\t            elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\n");
			out.write("\t        }\n");
			out.write("\t }\n");
			out.write("\t function judgeLoaded(index,oIFrame)\n");
			out.write("\t {\n");
			// An empty src makes the frame's onload fire with about:blank; skipping that case
			// keeps a never-requested tab from being marked loaded or clearing isLoading early.
			out.write("\t\tif(oIFrame.contentWindow.location.href!=\"about:blank\")\n");
			out.write("\t\t{\n");
			out.write("\t\t\ttry\n");
			out.write("\t\t\t{\n");
			out.write("\t\t\t\tLegoTag.Msg.hide();\t\n");
			out.write("\t\t\t\ttabLoaded[index]=true;\n");
			out.write("\t\t\t}catch(e)\n");
			out.write("\t\t\t{\n");
			out.write("\t\t\t\t\n");
			// isLoading is cleared in finally so tab switching is re-enabled even if hiding the
			// message throws.
			out.write("\t\t\t}finally\n");
			out.write("\t\t\t{\n");
			out.write("\t\t\t\tisLoading = false;\n");
			out.write("\t\t\t}\n");
			out.write("\t\t}\n");
			out.write("\t}\n");
			out.write("\t function selectZone(id)\n");
			out.write("\t {\n");
			// The localized zone-selection title is written into this literal and used as the
			// popup title.
			out.write("\t\tvar VIEW = '");
			if (_jspx_meth_text_6(_jspx_page_context))
				return;
			out.write("';\n");
			// id is the name of the report frame that called selectZone; the device and zone
			// values are read from controls inside that frame.
			out.write("\t \tvar deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\n");
			out.write("\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\n");
			// Empty or missing values become 0 before the URL is built; for example, frame dnsTopN
			// with no device and zone value 3 gives deviceId=0&source=dnsTopN&selectZoneId=3.
			out.write("\t\tif(deviceId == null || deviceId ==\"\")\n");
			out.write("\t\t{\n");
			out.write("\t\t\tdeviceId = 0;\n");
			out.write("\t\t} \n");
			out.write("\t\tif(zoneId == null || zoneId ==\"\")\n");
			out.write("\t\t{\n");
			out.write("\t\t\tzoneId = 0;\n");
			out.write("\t\t}\n");
			out.write("\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId;; \t\t\n");
			// Opens the zone list in a 700 by 550 LegoTag frame window named getZoneByDevId; the
			// source parameter carries the calling frame's name.
			out.write("\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\n");
			out.write("\t }\n");
			out.write("\t</script>\n");
			out.write("\n");
			out.write("\t<body>\n");
			out.write("\t\t");
			// The panel's id must match the "showDnsAnalysis" string that changeTab passes to
			// LegoTag.activeTabIndx.
			TabPanelTag _jspx_th_tab_panel_0 = (TabPanelTag) _jspx_tagPool_tab_panel_title_scrollTab_onActiveTab_id_bodyStyle.get(TabPanelTag.class);
			boolean _jspx_th_tab_panel_0_reused = false;
			try {
				_jspx_th_tab_panel_0.setPageContext(_jspx_page_context);
				_jspx_th_tab_panel_0.setParent(null);
				_jspx_th_tab_panel_0.setId("showDnsAnalysis");
				// Names the script function above; the panel calls it with the index of the tab
				// being activated.
				_jspx_th_tab_panel_0.setOnActiveTab("changeTab");
				_jspx_th_tab_panel_0.setScrollTab("true");
				_jspx_th_tab_panel_0.setTitle("");
				_jspx_th_tab_panel_0.setBodyStyle("border-width:0");
				int _jspx_eval_tab_panel_0 = _jspx_th_tab_panel_0.doStartTag();
				// SKIP_BODY omits the tabs entirely; any result other than SKIP_BODY and
				// EVAL_BODY_INCLUDE means the tag wants its body buffered, so out is swapped for a
				// body buffer until the matching popBody.
				if (_jspx_eval_tab_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
					if (_jspx_eval_tab_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
						out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tab_panel_0);
					}
					do {
						out.write("\n\t\t\t");
						// The first tab loads its report right away; the others are loaded by changeTab
						TabItemTag _jspx_th_tab_item_0 = (TabItemTag) _jspx_tagPool_tab_item_header.get(TabItemTag.class);
						boolean _jspx_th_tab_item_0_reused = false;
						try {
							_jspx_th_tab_item_0.setPageContext(_jspx_page_context);
							_jspx_th_tab_item_0.setParent(_jspx_th_tab_panel_0);
							_jspx_th_tab_item_0.setHeaderText("%{getText('atic.analysis.report.tab.dns.topn')}");
							int _jspx_eval_tab_item_0 = _jspx_th_tab_item_0.doStartTag();
							if (_jspx_eval_tab_item_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
								if (_jspx_eval_tab_item_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
									out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tab_item_0);
								}
								// The body loop repeats only while doAfterBody asks for another
								// pass; with a single pass the iframe is written once.
								do {
									out.write("\n\t\t\t\t<iframe onload=\"judgeLoaded(0,this)\" src=\"");
									// The first frame's src is built from the request context
									// path, unlike the later loads in changeTab, which use
									// WEB_ROOT_ABS_PATH.
									out.print(request.getContextPath());
									out.write("/atic/ireport/reportPage.do?reportId=dnsTopN\" width=\"100%\" name=\"dnsTopN\"\n\t\t\t\t\tid=\"dnsTopN\" frameborder=\"0\" ></iframe>\n\t\t\t");
								} while (_jspx_th_tab_item_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
								if (_jspx_eval_tab_item_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
									out = _jspx_page_context.popBody();
								}
							}
							// SKIP_PAGE from the end tag stops the whole page; the reused flag
							// stays false, so the finally block discards this handler instead of
							// pooling it.
							if (_jspx_th_tab_item_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
								return;
							}
							// The handler goes back to the pool only on this normal path, and the
							// flag tells releaseTag in the finally block not to release it a
							// second time.
							_jspx_tagPool_tab_item_header.reuse(_jspx_th_tab_item_0);
							_jspx_th_tab_item_0_reused = true;
						} finally {
							org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tab_item_0, _jsp_getInstanceManager(), _jspx_th_tab_item_0_reused);
						}
						out.write("\n\t\t\t");
						// Tabs two to five are written by helpers that receive the panel as their
						// parent tag, so their iframes land inside the panel's body.
						if (_jspx_meth_tab_item_1(_jspx_th_tab_panel_0, _jspx_page_context))
							return;
						out.write("\n\t\t\t");
						out.write("\n\t\t\t");
						if (_jspx_meth_tab_item_2(_jspx_th_tab_panel_0, _jspx_page_context))
							return;
						out.write("\n\t\t\t");
						if (_jspx_meth_tab_item_3(_jspx_th_tab_panel_0, _jspx_page_context))
							return;
						out.write("\n\t\t\t");
						if (_jspx_meth_tab_item_4(_jspx_th_tab_panel_0, _jspx_page_context))
							return;
						out.write('\n');
						out.write('\t');
						out.write('\t');
					} while (_jspx_th_tab_panel_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
					if (_jspx_eval_tab_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
						// Restores the page writer that was in use before the buffered body, so
						// the closing script below is written to the page rather than into the
						// panel's buffer.
						out = _jspx_page_context.popBody();
					}
				}
				if (_jspx_th_tab_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					return;
				}
				_jspx_tagPool_tab_panel_title_scrollTab_onActiveTab_id_bodyStyle.reuse(_jspx_th_tab_panel_0);
				_jspx_th_tab_panel_0_reused = true;
			} finally {
				org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tab_panel_0, _jsp_getInstanceManager(), _jspx_th_tab_panel_0_reused);
			}
			out.write("\n");
			out.write("\t<script type=\"text/javascript\">\n");
			// Runs after the panel markup exists so getElementById finds every frame; the page
			// expects to be shown inside a frame, because window.frameElement supplies the height.
			out.write("\t\tvar frameArray = [\"dnsTopN\",\"dnsReplyTopN\",\"requestTrend\",\"analyzeSuccessRate\",\"normalAndException\"];\n");
			out.write("\t    for(i=0;i<frameArray.length;i++)\n");
			out.write("\t\t{\n");
			out.write("\t\t\tvar frameId = frameArray[i];\n");
			// Each frame gets the host frame's height minus 50; a host 700 pixels tall gives every
			// report frame a height of "650px".
			out.write("\t\t\tdocument.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\n");
			out.write("\t\t\t\n");
			// Installs a resize function on this page's own window that recomputes all five frame
			// heights with the same minus-50 rule; the assignment repeats on each loop pass with
			// the same effect.
			out.write("\t\t\twindow.frameElement.contentWindow.resize = function()\n");
			out.write("\t\t\t{\n");
			out.write("\t\t\t\tfor(var j=0;j<frameArray.length;j++) document.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\n");
			out.write("\t\t\t}\n");
			out.write("\t\t\twindow.scroll(0,0);\n");
			out.write("\t\t}\n");
			out.write("\t</script>\n");
			out.write("\t</body>\n");
			out.write("</html>\n");
		} catch (Throwable t) {
			// SkipPageException means a tag deliberately ended the page, so it is neither reported
			// nor sent to error handling.
			if (!(t instanceof javax.servlet.jsp.SkipPageException)){
				out = _jspx_out;
				if (out != null && out.getBufferSize() != 0)
					try {
						// If part of the page already reached the client, the buffer is flushed;
						// otherwise it is cleared so the error output does not follow half a page.
						if (response.isCommitted()) {
							out.flush();
						} else {
							out.clearBuffer();
						}
					} catch (java.io.IOException e) {}
				// The page context routes the exception to error handling; without a context
				// (getPageContext failed) it is wrapped in a ServletException instead.
				if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
				else throw new ServletException(t);
			}
		} finally {
			// Runs on every exit path, including the early returns after SKIP_PAGE, so the page
			// context is handed back to the factory.
			_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}


	/**
	 * Writes the head tag with extend set to "all"; returns true only when the tag's end requests
	 * SKIP_PAGE, and the tag has no body, so no body handling is needed.
	 */
	private boolean _jspx_meth_swHead_0(javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		SwebHeadTag _jspx_th_swHead_0 = (SwebHeadTag) _jspx_tagPool_swHead_extend_nobody.get(SwebHeadTag.class);
		boolean _jspx_th_swHead_0_reused = false;
		try {
			_jspx_th_swHead_0.setPageContext(_jspx_page_context);
			_jspx_th_swHead_0.setParent(null);
			_jspx_th_swHead_0.setExtend("all");
			int _jspx_eval_swHead_0 = _jspx_th_swHead_0.doStartTag();
			if (_jspx_th_swHead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_swHead_extend_nobody.reuse(_jspx_th_swHead_0);
			_jspx_th_swHead_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swHead_0, _jsp_getInstanceManager(), _jspx_th_swHead_0_reused);
		}
		return false;
	}


	/**
	 * Writes the message for key atic.analysis.common.dataRange.invalid into the DataRangeWrongTip
	 * literal; the pattern here is shared by all seven text helpers, each borrowing from the same
	 * pool.
	 */
	private boolean _jspx_meth_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		org.apache.struts2.views.jsp.TextTag _jspx_th_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_text_0_reused = false;
		try {
			_jspx_th_text_0.setPageContext(_jspx_page_context);
			_jspx_th_text_0.setParent(null);
			_jspx_th_text_0.setName("atic.analysis.common.dataRange.invalid");
			int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
			// A true return tells _jspService to stop, which leaves the script literal and the
			// rest of the page unwritten.
			if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_0);
			_jspx_th_text_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(), _jspx_th_text_0_reused);
		}
		return false;
	}


	/**
	 * Writes the message for atic.analysis.common.all into CommonTotalTip, with the same pool,
	 * end-tag and release rules as the first text helper.
	 */
	private boolean _jspx_meth_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		org.apache.struts2.views.jsp.TextTag _jspx_th_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_text_1_reused = false;
		try {
			_jspx_th_text_1.setPageContext(_jspx_page_context);
			_jspx_th_text_1.setParent(null);
			_jspx_th_text_1.setName("atic.analysis.common.all");
			int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
			if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_1);
			_jspx_th_text_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), _jspx_th_text_1_reused);
		}
		return false;
	}


	/**
	 * Writes the five-minute granularity label into the FIVE_MINUTE literal.
	 */
	private boolean _jspx_meth_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		org.apache.struts2.views.jsp.TextTag _jspx_th_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_text_2_reused = false;
		try {
			_jspx_th_text_2.setPageContext(_jspx_page_context);
			_jspx_th_text_2.setParent(null);
			_jspx_th_text_2.setName("atic.analysis.common.time.gra.five.minute");
			int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
			if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_2);
			_jspx_th_text_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), _jspx_th_text_2_reused);
		}
		return false;
	}


	/**
	 * Writes the one-hour granularity label into the ONE_HOUR literal.
	 */
	private boolean _jspx_meth_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		org.apache.struts2.views.jsp.TextTag _jspx_th_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_text_3_reused = false;
		try {
			_jspx_th_text_3.setPageContext(_jspx_page_context);
			_jspx_th_text_3.setParent(null);
			_jspx_th_text_3.setName("atic.analysis.common.time.gra.one.hour");
			int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
			if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_3);
			_jspx_th_text_3_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), _jspx_th_text_3_reused);
		}
		return false;
	}


	/**
	 * Writes the one-day granularity label into the ONE_DAY literal.
	 */
	private boolean _jspx_meth_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		org.apache.struts2.views.jsp.TextTag _jspx_th_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_text_4_reused = false;
		try {
			_jspx_th_text_4.setPageContext(_jspx_page_context);
			_jspx_th_text_4.setParent(null);
			_jspx_th_text_4.setName("atic.analysis.common.time.gra.one.day");
			int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
			if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_4);
			_jspx_th_text_4_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), _jspx_th_text_4_reused);
		}
		return false;
	}


	/**
	 * Writes the start-after-end message into the STARTTIME_MORE_ENDTIME literal.
	 */
	private boolean _jspx_meth_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		org.apache.struts2.views.jsp.TextTag _jspx_th_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_text_5_reused = false;
		try {
			_jspx_th_text_5.setPageContext(_jspx_page_context);
			_jspx_th_text_5.setParent(null);
			_jspx_th_text_5.setName("atic.analysis.common.starttime.more.endtime");
			int _jspx_eval_text_5 = _jspx_th_text_5.doStartTag();
			if (_jspx_th_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_5);
			_jspx_th_text_5_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(), _jspx_th_text_5_reused);
		}
		return false;
	}


	/**
	 * Writes the zone-selection window title into the VIEW variable inside selectZone, so the text
	 * is inserted where that function is defined and read each time it runs.
	 */
	private boolean _jspx_meth_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		org.apache.struts2.views.jsp.TextTag _jspx_th_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_text_6_reused = false;
		try {
			_jspx_th_text_6.setPageContext(_jspx_page_context);
			_jspx_th_text_6.setParent(null);
			_jspx_th_text_6.setName("atic.public.window.title.select.zone");
			int _jspx_eval_text_6 = _jspx_th_text_6.doStartTag();
			if (_jspx_th_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_6);
			_jspx_th_text_6_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_6, _jsp_getInstanceManager(), _jspx_th_text_6_reused);
		}
		return false;
	}


	/**
	 * Writes the second tab with an empty-src frame; the panel is passed in so this tab nests
	 * under it, and true means the page must stop.
	 */
	private boolean _jspx_meth_tab_item_1(javax.servlet.jsp.tagext.JspTag _jspx_th_tab_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		TabItemTag _jspx_th_tab_item_1 = (TabItemTag) _jspx_tagPool_tab_item_header.get(TabItemTag.class);
		boolean _jspx_th_tab_item_1_reused = false;
		try {
			_jspx_th_tab_item_1.setPageContext(_jspx_page_context);
			_jspx_th_tab_item_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tab_panel_0);
			_jspx_th_tab_item_1.setHeaderText("%{getText('atic.analysis.report.tab.dnsReply.topn')}");
			int _jspx_eval_tab_item_1 = _jspx_th_tab_item_1.doStartTag();
			if (_jspx_eval_tab_item_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				if (_jspx_eval_tab_item_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tab_item_1);
				}
				do {
					// judgeLoaded(1, this) must match index 1 of frameArray and urlArray in
					// changeTab, which fills this frame on first activation.
					out.write("\n\t\t\t\t<iframe onload=\"judgeLoaded(1,this)\" src=\"\" width=\"100%\" name=\"dnsReplyTopN\"\n\t\t\t\t\tid=\"dnsReplyTopN\" frameborder=\"0\" ></iframe>\n\t\t\t");
				} while (_jspx_th_tab_item_1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				if (_jspx_eval_tab_item_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					// The restored writer is not kept because this method writes nothing after the
					// body; the caller re-reads out from the page context for its next write.
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_tab_item_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_tab_item_header.reuse(_jspx_th_tab_item_1);
			_jspx_th_tab_item_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tab_item_1, _jsp_getInstanceManager(), _jspx_th_tab_item_1_reused);
		}
		return false;
	}


	/**
	 * Writes the third tab (request trend) with an empty-src frame that changeTab fills through
	 * index 2.
	 */
	private boolean _jspx_meth_tab_item_2(javax.servlet.jsp.tagext.JspTag _jspx_th_tab_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		TabItemTag _jspx_th_tab_item_2 = (TabItemTag) _jspx_tagPool_tab_item_header.get(TabItemTag.class);
		boolean _jspx_th_tab_item_2_reused = false;
		try {
			_jspx_th_tab_item_2.setPageContext(_jspx_page_context);
			_jspx_th_tab_item_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tab_panel_0);
			_jspx_th_tab_item_2.setHeaderText("%{getText('atic.analysis.report.tab.dns.requestTrend')}");
			int _jspx_eval_tab_item_2 = _jspx_th_tab_item_2.doStartTag();
			if (_jspx_eval_tab_item_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				if (_jspx_eval_tab_item_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tab_item_2);
				}
				do {
					out.write("\n\t\t\t\t<iframe onload=\"judgeLoaded(2,this)\" src=\"\" width=\"100%\" name=\"requestTrend\"\n\t\t\t\t\tid=\"requestTrend\" frameborder=\"0\" ></iframe>\n\t\t\t");
				} while (_jspx_th_tab_item_2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				if (_jspx_eval_tab_item_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_tab_item_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_tab_item_header.reuse(_jspx_th_tab_item_2);
			_jspx_th_tab_item_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tab_item_2, _jsp_getInstanceManager(), _jspx_th_tab_item_2_reused);
		}
		return false;
	}


	/**
	 * Writes the fourth tab (analyze success rate) with an empty-src frame that changeTab fills
	 * through index 3.
	 */
	private boolean _jspx_meth_tab_item_3(javax.servlet.jsp.tagext.JspTag _jspx_th_tab_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		TabItemTag _jspx_th_tab_item_3 = (TabItemTag) _jspx_tagPool_tab_item_header.get(TabItemTag.class);
		boolean _jspx_th_tab_item_3_reused = false;
		try {
			_jspx_th_tab_item_3.setPageContext(_jspx_page_context);
			_jspx_th_tab_item_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tab_panel_0);
			_jspx_th_tab_item_3.setHeaderText("%{getText('anti.analysis.report.tab.dns.analyze.success.rate')}");
			int _jspx_eval_tab_item_3 = _jspx_th_tab_item_3.doStartTag();
			if (_jspx_eval_tab_item_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				if (_jspx_eval_tab_item_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tab_item_3);
				}
				do {
					out.write("\n\t\t\t\t<iframe onload=\"judgeLoaded(3,this)\" src=\"\" width=\"100%\" name=\"analyzeSuccessRate\"\n\t\t\t\t\tid=\"analyzeSuccessRate\" frameborder=\"0\"></iframe>\n\t\t\t");
				} while (_jspx_th_tab_item_3.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				if (_jspx_eval_tab_item_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_tab_item_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_tab_item_header.reuse(_jspx_th_tab_item_3);
			_jspx_th_tab_item_3_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tab_item_3, _jsp_getInstanceManager(), _jspx_th_tab_item_3_reused);
		}
		return false;
	}


	/**
	 * Writes the fifth and last tab (normal and exception) with an empty-src frame that changeTab
	 * fills through index 4, the last slot of tabLoaded.
	 */
	private boolean _jspx_meth_tab_item_4(javax.servlet.jsp.tagext.JspTag _jspx_th_tab_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		TabItemTag _jspx_th_tab_item_4 = (TabItemTag) _jspx_tagPool_tab_item_header.get(TabItemTag.class);
		boolean _jspx_th_tab_item_4_reused = false;
		try {
			_jspx_th_tab_item_4.setPageContext(_jspx_page_context);
			_jspx_th_tab_item_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tab_panel_0);
			_jspx_th_tab_item_4.setHeaderText("%{getText('anti.analysis.report.tab.dns.normal.and.exception')}");
			int _jspx_eval_tab_item_4 = _jspx_th_tab_item_4.doStartTag();
			if (_jspx_eval_tab_item_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				if (_jspx_eval_tab_item_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tab_item_4);
				}
				do {
					out.write("\n\t\t\t\t<iframe onload=\"judgeLoaded(4,this)\" src=\"\" width=\"100%\" name=\"normalAndException\"\n\t\t\t\t\tid=\"normalAndException\" frameborder=\"0\" ></iframe>\n\t\t\t");
				} while (_jspx_th_tab_item_4.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				if (_jspx_eval_tab_item_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_tab_item_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				// As in the other tab helpers, a SKIP_PAGE end discards the handler through the
				// finally block and makes _jspService return before the closing script.
				return true;
			}
			_jspx_tagPool_tab_item_header.reuse(_jspx_th_tab_item_4);
			_jspx_th_tab_item_4_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tab_item_4, _jsp_getInstanceManager(), _jspx_th_tab_item_4_reused);
		}
		return false;
	}

}
