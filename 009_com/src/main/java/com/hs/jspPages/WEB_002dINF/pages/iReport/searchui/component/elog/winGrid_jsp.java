package com.hs.jspPages.WEB_002dINF.pages.iReport.searchui.component.elog;

/**
 * @generated
 * A file which printed the winGrid.jsp use the tag file to show page.
 */
public final class winGrid_jsp extends org.apache.jasper.runtime.HttpJspBase implements
		org.apache.jasper.runtime.JspSourceDependent {
	private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
			.getDefaultFactory();

	private static java.util.Map<String, Long> _jspx_dependants;

	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_head;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_win;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panelLayOut;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolbar;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonWithIcon;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_comboBox;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textField;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_gridPanel;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonOnclick;

	private volatile javax.el.ExpressionFactory _el_expressionfactory;
	private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

	public java.util.Map<String, Long> getDependants() {
		return _jspx_dependants;
	}

	public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
		if (_el_expressionfactory == null) {
			synchronized (this) {
				if (_el_expressionfactory == null) {
					_el_expressionfactory = _jspxFactory
							.getJspApplicationContext(getServletConfig().getServletContext())
							.getExpressionFactory();
				}
			}
		}
		return _el_expressionfactory;
	}

	public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
		if (_jsp_instancemanager == null) {
			synchronized (this) {
				if (_jsp_instancemanager == null) {
					_jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory
							.getInstanceManager(getServletConfig());
				}
			}
		}
		return _jsp_instancemanager;
	}

	public void _jspInit() {
		_jspx_tagPool_hs_head = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_win = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_panelLayOut = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_toolbar = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_buttonWithIcon = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_comboBox = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_textField = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_gridPanel = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_button = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_buttonOnclick = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
	}

	public void _jspDestroy() {
		_jspx_tagPool_hs_head.release();
		_jspx_tagPool_s_url.release();
		_jspx_tagPool_s_text.release();
		_jspx_tagPool_lego_win.release();
		_jspx_tagPool_lego_panelLayOut.release();
		_jspx_tagPool_lego_toolbar.release();
		_jspx_tagPool_lego_buttonWithIcon.release();
		_jspx_tagPool_lego_comboBox.release();
		_jspx_tagPool_lego_textField.release();
		_jspx_tagPool_lego_gridPanel.release();
		_jspx_tagPool_lego_buttonArea.release();
		_jspx_tagPool_lego_button.release();
		_jspx_tagPool_lego_buttonOnclick.release();
	}

	public void _jspService(final javax.servlet.http.HttpServletRequest request,
			final javax.servlet.http.HttpServletResponse response) throws java.io.IOException,
			javax.servlet.ServletException {

		final javax.servlet.jsp.PageContext pageContext;
		javax.servlet.http.HttpSession session = null;
		final javax.servlet.ServletContext application;
		final javax.servlet.ServletConfig config;
		javax.servlet.jsp.JspWriter out = null;
		final java.lang.Object page = this;
		javax.servlet.jsp.JspWriter _jspx_out = null;
		javax.servlet.jsp.PageContext _jspx_page_context = null;

		try {
			response.setContentType("text/html; charset=UTF-8");
			pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192,
					true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;

			out.write("\n\n\n<html>\n	<head>\n		");
			if (_jspx_meth_hs_head_0(_jspx_page_context))
				return;
			out.write("\n		<script type=\"text/javascript\"	src=\"");
			if (_jspx_meth_s_url_0(_jspx_page_context))
				return;
			out.write("\"></script>\n		<script type=\"text/javascript\"	src=\"");
			if (_jspx_meth_s_url_1(_jspx_page_context))
				return;
			out.write("\"></script>\n		<title>winGrid</title>\n		<script type=\"text/javascript\">\n		    var ipRegex=/^(\\d{1,2}|1[013-9]\\d|12[0-6]|12[89]|2[0-1]\\d|22[0-3])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$/;\n			var ipTxt=\"");
			if (_jspx_meth_s_text_0(_jspx_page_context))
				return;
			out.write("\";\n			\n			var nameRegex=/^[a-zA-Z_0-9\\u4e00-\\u9fa5]{1}[\\w\\-\\u4e00-\\u9fa5\\.]*$/;\n		    var nameTxt=\"");
			if (_jspx_meth_s_text_1(_jspx_page_context))
				return;
			out.write("\";\n		    \n		    function validate()\n		    {\n			\n		    	var selectValue = LegoTag.getCombValue(\"serchFieldName\");\n		    	var txt = $(\"#serchFiledValue\").attr(\"value\");\n		    	if(selectValue == \"deviceName\" || selectValue== \"collectorName\")\n				{\n					if(!txt.match(nameRegex))\n					{\n						return nameTxt;	\n					}\n					else\n					{\n						return true;	\n					}\n				}\n		    	else\n		    	{\n		    		if(!txt.match(ipRegex))\n		    		{\n						return ipTxt;\n		    		}\n		    		else\n		    		{\n		    			return true;\n		    		}\n		    	}\n		    }\n		\n		</script>\n	</head>\n	<body>\n		");
			if (_jspx_meth_lego_win_0(_jspx_page_context))
				return;
			out.write("\n	</body>\n</html>");
		} catch (final java.lang.Throwable t) {
			if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
				out = (javax.servlet.jsp.JspWriter) _jspx_out;
				if (out != null && out.getBufferSize() != 0)
					try {
						if (response.isCommitted()) {
							out.flush();
						} else {
							out.clearBuffer();
						}
					} catch (final java.io.IOException e) {
					}
				if (_jspx_page_context != null)
					_jspx_page_context.handlePageException(t);
				else
					throw new javax.servlet.ServletException(t);
			}
		} finally {
			_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	private boolean _jspx_meth_hs_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:head
		final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_hs_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_hs_head
				.get(com.hs.lego.ui.tag.SwebHeadTag.class);
		boolean _jspx_th_hs_head_0_reused = false;
		try {
			_jspx_th_hs_head_0.setPageContext(_jspx_page_context);
			_jspx_th_hs_head_0.setParent(null);
			_jspx_th_hs_head_0.setExtend("all");
			final int _jspx_eval_hs_head_0 = _jspx_th_hs_head_0.doStartTag();
			if (_jspx_th_hs_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_hs_head.reuse(_jspx_th_hs_head_0);
			_jspx_th_hs_head_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_head_0,
					_jsp_getInstanceManager(), _jspx_th_hs_head_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_s_url_0(final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:url
		final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url
				.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_0_reused = false;
		try {
			_jspx_th_s_url_0.setPageContext(_jspx_page_context);
			_jspx_th_s_url_0.setParent(null);
			_jspx_th_s_url_0.setValue("/iReport/scripts/jquery.js");
			_jspx_th_s_url_0.setIncludeParams("none");
			final int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
			if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
			_jspx_th_s_url_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0,
					_jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_s_url_1(final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:url
		final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url
				.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_1_reused = false;
		try {
			_jspx_th_s_url_1.setPageContext(_jspx_page_context);
			_jspx_th_s_url_1.setParent(null);
			_jspx_th_s_url_1.setValue("/iReport/scripts/searchui/component/elog/tableSort.js");
			_jspx_th_s_url_1.setIncludeParams("none");
			final int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
			if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_s_url.reuse(_jspx_th_s_url_1);
			_jspx_th_s_url_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1,
					_jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
		}
		return false;
	}

	private boolean _jspx_meth_s_text_0(final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:text
		final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_0_reused = false;
		try {
			_jspx_th_s_text_0.setPageContext(_jspx_page_context);
			_jspx_th_s_text_0.setParent(null);
			_jspx_th_s_text_0.setName("lego.ver.discovery.IP");
			final int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
			if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
			_jspx_th_s_text_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0,
					_jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_s_text_1(final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:text
		final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_1_reused = false;
		try {
			_jspx_th_s_text_1.setPageContext(_jspx_page_context);
			_jspx_th_s_text_1.setParent(null);
			_jspx_th_s_text_1.setName("elog.common.valInput.illegalCharacter.name64");
			final int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
			if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
			_jspx_th_s_text_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1,
					_jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_win_0(final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:window
		final com.hs.lego.ui.tag.WindowTag _jspx_th_lego_win_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_win
				.get(com.hs.lego.ui.tag.WindowTag.class);
		boolean _jspx_th_lego_win_0_reused = false;
		try {
			_jspx_th_lego_win_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_win_0.setParent(null);
			final int _jspx_eval_lego_win_0 = _jspx_th_lego_win_0.doStartTag();
			if (_jspx_eval_lego_win_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				javax.servlet.jsp.JspWriter out_win = out;
				if (_jspx_eval_lego_win_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
					out_win = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(
							_jspx_page_context, _jspx_th_lego_win_0);
				do {
					out_win.write("\n			");
					if (_jspx_meth_lego_panelLayOut_0(_jspx_th_lego_win_0, _jspx_page_context))
						return true;
					out_win.write("\n			");
					if (_jspx_meth_lego_panelLayOut_1(_jspx_th_lego_win_0, _jspx_page_context))
						return true;
					out_win.write("\n			<table>\n				<tr>\n					<td>\n						<label id=\"totalNumTitle\" style=\"font-weight: bold;\">\n						</label>\n						<span id=\"totalNum\"></span>\n					</td>\n					<td width=\"10px;\"></td>\n					<td>\n						<label id=\"selectedNumTitle\" style=\"font-weight: bold;\">\n						</label>\n						<span id=\"selectedNum\"></span>\n					</td>\n				</tr>\n			</table>\n			");
					if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_win_0, _jspx_page_context))
						return true;
					out_win.write('\n');
					out_win.write('	');
					out_win.write('	');
					int evalDoAfterBody = _jspx_th_lego_win_0.doAfterBody();
					if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_win_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_win_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_win.reuse(_jspx_th_lego_win_0);
			_jspx_th_lego_win_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_win_0,
					_jsp_getInstanceManager(), _jspx_th_lego_win_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_panelLayOut_0(
			final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_win_0,
			final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:panel
		final com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panelLayOut_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panelLayOut
				.get(com.hs.lego.ui.tag.PanelTag.class);
		boolean _jspx_th_lego_panelLayOut_0_reused = false;
		try {
			_jspx_th_lego_panelLayOut_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_panelLayOut_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_win_0);
			final int _jspx_eval_lego_panelLayOut_0 = _jspx_th_lego_panelLayOut_0.doStartTag();
			if (_jspx_eval_lego_panelLayOut_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				javax.servlet.jsp.JspWriter out_panelLayOut = out;
				if (_jspx_eval_lego_panelLayOut_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
					out_panelLayOut = org.apache.jasper.runtime.JspRuntimeLibrary
							.startBufferedBody(_jspx_page_context, _jspx_th_lego_panelLayOut_0);
				do {
					out_panelLayOut.write("\n				");
					if (_jspx_meth_lego_toolbar_0(_jspx_th_lego_panelLayOut_0, _jspx_page_context))
						return true;
					out_panelLayOut.write("\n			");
					int evalDoAfterBody = _jspx_th_lego_panelLayOut_0.doAfterBody();
					if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_panelLayOut_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_panelLayOut_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_panelLayOut.reuse(_jspx_th_lego_panelLayOut_0);
			_jspx_th_lego_panelLayOut_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panelLayOut_0,
					_jsp_getInstanceManager(), _jspx_th_lego_panelLayOut_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_toolbar_0(
			final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panelLayOut_0,
			final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:toolbar
		final com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolbar
				.get(com.hs.lego.ui.tag.ToolBarTag.class);
		boolean _jspx_th_lego_toolbar_0_reused = false;
		try {
			_jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panelLayOut_0);
			final int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
			if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				javax.servlet.jsp.JspWriter out_toolbar = out;
				if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
					out_toolbar = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(
							_jspx_page_context, _jspx_th_lego_toolbar_0);
				do {
					out_toolbar.write("\n					<div style=\"float: right;\">\n						");
					if (_jspx_meth_lego_buttonWithIcon_0(_jspx_th_lego_toolbar_0,
							_jspx_page_context))
						return true;
					out_toolbar.write("\n						");
					if (_jspx_meth_lego_buttonWithIcon_1(_jspx_th_lego_toolbar_0,
							_jspx_page_context))
						return true;
					out_toolbar.write("\n					</div>\n					<div style=\"float: right;\">\n						<table>\n							<tr>\n								<td width=\"122\">\n									");
					if (_jspx_meth_lego_comboBox_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
						return true;
					out_toolbar.write("\n								</td>\n								<td width=\"115\">\n									");
					if (_jspx_meth_lego_textField_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
						return true;
					out_toolbar.write("\n								</td>\n							</tr>\n						</table>\n					</div>\n\n					<div style=\"clear: both;\"></div>\n				");
					int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
					if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_toolbar.reuse(_jspx_th_lego_toolbar_0);
			_jspx_th_lego_toolbar_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0,
					_jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_buttonWithIcon_0(
			final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0,
			final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:button
		final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_buttonWithIcon_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_buttonWithIcon
				.get(com.hs.lego.ui.tag.ButtonTag.class);
		boolean _jspx_th_lego_buttonWithIcon_0_reused = false;
		try {
			_jspx_th_lego_buttonWithIcon_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_buttonWithIcon_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
			_jspx_th_lego_buttonWithIcon_0.setId("btn_query");
			_jspx_th_lego_buttonWithIcon_0.setIconCls("x-tbar-search");
			_jspx_th_lego_buttonWithIcon_0.setValue("%{getText('btn.query')}");
			final int _jspx_eval_lego_buttonWithIcon_0 = _jspx_th_lego_buttonWithIcon_0
					.doStartTag();
			if (_jspx_th_lego_buttonWithIcon_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_buttonWithIcon.reuse(_jspx_th_lego_buttonWithIcon_0);
			_jspx_th_lego_buttonWithIcon_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonWithIcon_0,
					_jsp_getInstanceManager(), _jspx_th_lego_buttonWithIcon_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_buttonWithIcon_1(
			final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0,
			final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:button
		final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_buttonWithIcon_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_buttonWithIcon
				.get(com.hs.lego.ui.tag.ButtonTag.class);
		boolean _jspx_th_lego_buttonWithIcon_1_reused = false;
		try {
			_jspx_th_lego_buttonWithIcon_1.setPageContext(_jspx_page_context);
			_jspx_th_lego_buttonWithIcon_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
			_jspx_th_lego_buttonWithIcon_1.setId("btn_reset");
			_jspx_th_lego_buttonWithIcon_1.setIconCls("x-tbar-refresh");
			_jspx_th_lego_buttonWithIcon_1.setValue("%{getText('btn.reset')}");
			final int _jspx_eval_lego_buttonWithIcon_1 = _jspx_th_lego_buttonWithIcon_1
					.doStartTag();
			if (_jspx_th_lego_buttonWithIcon_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_buttonWithIcon.reuse(_jspx_th_lego_buttonWithIcon_1);
			_jspx_th_lego_buttonWithIcon_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonWithIcon_1,
					_jsp_getInstanceManager(), _jspx_th_lego_buttonWithIcon_1_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_comboBox_0(
			final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0,
			final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:combobox
		final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_comboBox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_comboBox
				.get(com.hs.lego.ui.tag.ComboBoxTag.class);
		boolean _jspx_th_lego_comboBox_0_reused = false;
		try {
			_jspx_th_lego_comboBox_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_comboBox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
			_jspx_th_lego_comboBox_0.setId("serchFieldName");
			_jspx_th_lego_comboBox_0.setValueField("key");
			_jspx_th_lego_comboBox_0.setDisplayField("value");
			_jspx_th_lego_comboBox_0.setCombValue("key");
			_jspx_th_lego_comboBox_0.setCombName("value");
			_jspx_th_lego_comboBox_0.setReadonly("true");
			_jspx_th_lego_comboBox_0.setCssStyle("width:120px");
			final int _jspx_eval_lego_comboBox_0 = _jspx_th_lego_comboBox_0.doStartTag();
			if (_jspx_th_lego_comboBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_comboBox.reuse(_jspx_th_lego_comboBox_0);
			_jspx_th_lego_comboBox_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_comboBox_0,
					_jsp_getInstanceManager(), _jspx_th_lego_comboBox_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_textField_0(
			final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0,
			final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:textfield
		final com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textField_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textField
				.get(com.hs.lego.ui.tag.TextFieldTag.class);
		boolean _jspx_th_lego_textField_0_reused = false;
		try {
			_jspx_th_lego_textField_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_textField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
			_jspx_th_lego_textField_0.setId("serchFiledValue");
			_jspx_th_lego_textField_0.setWidth("110px");
			_jspx_th_lego_textField_0.setMaxlength("32");
			_jspx_th_lego_textField_0.setName("serchFiledValueName");
			_jspx_th_lego_textField_0.setValidator("validate()");
			_jspx_th_lego_textField_0.setRegex("");
			_jspx_th_lego_textField_0.setRegexText("");
			final int _jspx_eval_lego_textField_0 = _jspx_th_lego_textField_0.doStartTag();
			if (_jspx_th_lego_textField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_textField.reuse(_jspx_th_lego_textField_0);
			_jspx_th_lego_textField_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textField_0,
					_jsp_getInstanceManager(), _jspx_th_lego_textField_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_panelLayOut_1(
			final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_win_0,
			final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:panel
		final com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panelLayOut_1 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_gridPanel
				.get(com.hs.lego.ui.tag.PanelTag.class);
		boolean _jspx_th_lego_panelLayOut_1_reused = false;
		try {
			_jspx_th_lego_panelLayOut_1.setPageContext(_jspx_page_context);
			_jspx_th_lego_panelLayOut_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_win_0);
			_jspx_th_lego_panelLayOut_1.setIsSecondary("false");
			_jspx_th_lego_panelLayOut_1.setId("div_gridTitle");
			_jspx_th_lego_panelLayOut_1.setRefresh("false");
			_jspx_th_lego_panelLayOut_1
					.setCssStyle("width:100%;overflow: auto;height: 410px;");
			final int _jspx_eval_lego_panelLayOut_1 = _jspx_th_lego_panelLayOut_1.doStartTag();
			if (_jspx_eval_lego_panelLayOut_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				javax.servlet.jsp.JspWriter out_panelLayOut = out;
				if (_jspx_eval_lego_panelLayOut_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
					out_panelLayOut = org.apache.jasper.runtime.JspRuntimeLibrary
							.startBufferedBody(_jspx_page_context, _jspx_th_lego_panelLayOut_1);
				do {
					out_panelLayOut
							.write("\n				<table class=\"x-grid3-table tbodytable\" cellspacing=\"0\" width=\"100%\"\n					id=\"tab_gridList\">\n					<tbody id=\"tb_gridDataList\"></tbody>\n				</table>\n			");
					int evalDoAfterBody = _jspx_th_lego_panelLayOut_1.doAfterBody();
					if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_panelLayOut_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_panelLayOut_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_gridPanel.reuse(_jspx_th_lego_panelLayOut_1);
			_jspx_th_lego_panelLayOut_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panelLayOut_1,
					_jsp_getInstanceManager(), _jspx_th_lego_panelLayOut_1_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_buttonArea_0(
			final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_win_0,
			final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:buttonArea
		final com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea
				.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
		boolean _jspx_th_lego_buttonArea_0_reused = false;
		try {
			_jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_win_0);
			final int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
			if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				javax.servlet.jsp.JspWriter out_buttonArea = out;
				if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
					out_buttonArea = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(
							_jspx_page_context, _jspx_th_lego_buttonArea_0);
				do {
					out_buttonArea.write("\n				");
					if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
						return true;
					out_buttonArea.write("\n				");
					if (_jspx_meth_lego_buttonOnclick_0(_jspx_th_lego_buttonArea_0,
							_jspx_page_context))
						return true;
					out_buttonArea.write("\n			");
					int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
					if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
			_jspx_th_lego_buttonArea_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0,
					_jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_button_0(
			final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0,
			final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:button
		final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button
				.get(com.hs.lego.ui.tag.ButtonTag.class);
		boolean _jspx_th_lego_button_0_reused = false;
		try {
			_jspx_th_lego_button_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
			_jspx_th_lego_button_0.setId("btn_ok");
			_jspx_th_lego_button_0.setValue("%{getText('btn.ok')}");
			final int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
			if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_button.reuse(_jspx_th_lego_button_0);
			_jspx_th_lego_button_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0,
					_jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
		}
		return false;
	}

	private boolean _jspx_meth_lego_buttonOnclick_0(
			final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0,
			final javax.servlet.jsp.PageContext _jspx_page_context)
			throws java.lang.Throwable {
		final javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:button
		final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_buttonOnclick_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_buttonOnclick
				.get(com.hs.lego.ui.tag.ButtonTag.class);
		boolean _jspx_th_lego_buttonOnclick_0_reused = false;
		try {
			_jspx_th_lego_buttonOnclick_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_buttonOnclick_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
			_jspx_th_lego_buttonOnclick_0.setId("btn_cancel");
			_jspx_th_lego_buttonOnclick_0.setValue("%{getText('btn.cancel')}");
			_jspx_th_lego_buttonOnclick_0.setOnclick("LegoTag.getSelfWindow().close();");
			final int _jspx_eval_lego_buttonOnclick_0 = _jspx_th_lego_buttonOnclick_0.doStartTag();
			if (_jspx_th_lego_buttonOnclick_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return true;
			_jspx_tagPool_lego_buttonOnclick.reuse(_jspx_th_lego_buttonOnclick_0);
			_jspx_th_lego_buttonOnclick_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonOnclick_0,
					_jsp_getInstanceManager(), _jspx_th_lego_buttonOnclick_0_reused);
		}
		return false;
	}
}
