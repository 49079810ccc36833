/*
 * Renders an HTML page that lists devices in a checkbox grid with a pager, as a servlet that runs
 * JSP custom tags. _jspInit creates one tag handler pool per tag-and-attribute combination, and
 * _jspDestroy releases them. Each request enters _jspService, which writes the static markup in
 * order and hands each tag to a private method. Each tag method takes a handler from its pool,
 * runs the tag's start/body/end calls, and returns true when the tag ends the page. Grid columns
 * are nested: the grid method calls six column methods, and each column calls a property or text
 * method for its cell.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

public final class insdevicelist_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


	/**
	 * One factory shared by every instance and request; it supplies page contexts and the JSP
	 * application context that holds the expression factory.
	 */
	private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

	/**
	 * Maps the included header page's path to a modification stamp; getDependants exposes it so
	 * the container can tell when that include changed.
	 */
	private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

	static {
		// Capacity 1 because exactly one dependency is registered below.
		_jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
		_jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
	}

	/**
	 * Each pool holds reusable handlers for one tag with one fixed attribute set; a handler is
	 * taken per use, configured, and then either returned with reuse or released.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_head;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_url;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_form;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid;
	/**
	 * Shared by the two hidden columns, moId and uuid, so both draw from and return to this pool.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden;
	/**
	 * Shared by all four s:property cells (moId, uuid, name, ipAddress).
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_property_value;
	/**
	 * Shared by the name, ipAddress and mainType columns, which set the same attributes.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_head_title;
	/**
	 * Shared by the two s:text cells that translate mainType and subType.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_text_name_nobody;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_head_title_width_hidden;
	/**
	 * Used only by the pager tag, whose seven attributes give this pool its key.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_start_onpageclick_pageSize_total_list_id_border;

	/**
	 * Both lazy fields are volatile so that the double-checked locking below publishes a fully
	 * built object to other request threads.
	 */
	private volatile javax.el.ExpressionFactory _el_expressionfactory;
	private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

	public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
		return _jspx_dependants;
	}

	/**
	 * Builds the EL expression factory on first call, then returns the cached one; the second null
	 * check inside the lock stops two racing threads from both assigning it.
	 */
	public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
		if (_el_expressionfactory == null) {
			synchronized (this) {
				if (_el_expressionfactory == null) {
					// Needs getServletConfig, so this is valid only after the servlet has been
					// initialised by the container.
					_el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
				}
			}
		}
		return _el_expressionfactory;
	}

	/**
	 * Returns the instance manager that releaseTag uses to destroy handlers that are not put back
	 * in a pool; it is created lazily with the same double-checked lock.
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
	 * Runs once before any request; every tag method calls get on these pools, so they must be
	 * non-null before _jspService runs.
	 */
	public void _jspInit() {
		_jspx_tagPool_swe_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_swe_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_swe_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_grid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_swe_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_column_name_head_title = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_swe_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_column_name_head_title_width_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_page_start_onpageclick_pageSize_total_list_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Called when the servlet is taken out of service; releases every handler still held in each
	 * pool.
	 */
	public void _jspDestroy() {
		_jspx_tagPool_swe_head.release();
		_jspx_tagPool_swe_url.release();
		_jspx_tagPool_swe_form.release();
		_jspx_tagPool_lego_grid.release();
		_jspx_tagPool_lego_column_name_hidden.release();
		_jspx_tagPool_swe_property_value.release();
		_jspx_tagPool_lego_column_name_head_title.release();
		_jspx_tagPool_swe_text_name_nobody.release();
		_jspx_tagPool_lego_column_name_head_title_width_hidden.release();
		_jspx_tagPool_lego_page_start_onpageclick_pageSize_total_list_id_border.release();
	}

	/**
	 * Writes the page top to bottom: head tag, script URL, inline script, form, grid, then pager.
	 * When a tag method returns true, the method returns at once and writes nothing more, but the
	 * finally block still releases the page context.
	 */
	public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
										throws java.io.IOException, javax.servlet.ServletException {

		final javax.servlet.jsp.PageContext pageContext;
		// No session is requested below, so session stays null for the whole request.
		javax.servlet.http.HttpSession session = null;
		final javax.servlet.ServletContext application;
		final javax.servlet.ServletConfig config;
		javax.servlet.jsp.JspWriter out = null;
		final java.lang.Object page = this;
		javax.servlet.jsp.JspWriter _jspx_out = null;
		javax.servlet.jsp.PageContext _jspx_page_context = null;

		try {
			// Set before the page context is created, so the writer it obtains already encodes
			// UTF-8.
			response.setContentType("text/html;charset=UTF-8");
			// Arguments mean no error page URL, no session, an 8192-byte buffer, and autoflush on;
			// a full buffer is flushed, not treated as an overflow error.
			pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			out = pageContext.getOut();
			// Kept apart from out because the body-tag methods swap the page's writer; the catch
			// block uses this original to flush or clear the page buffer.
			_jspx_out = out;

      out.write("\n\n\n");

      out.write("\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n\t<head>\n\t\t<title></title>\n\t\t");
      // A true result means the head tag ended with SKIP_PAGE, so the rest of the page, including
      // the closing html, is not written.
      if (_jspx_meth_swe_head_0(_jspx_page_context))
        return;
      out.write("\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"");
      // The URL tag writes the script address straight into the src attribute opened by the text
      // just before it.
      if (_jspx_meth_swe_url_0(_jspx_page_context))
        return;
      // The inline script treats key code 13 (Enter) as a command to the parent frame. It reads
      // the parent's editType element: the values shield and notify call addRes with that value,
      // editType calls submitTree, and if the element is absent nextBtnClick runs. The onLoad
      // handler hides the message box in the top window once the page loads.
      out.write("\"></script>\n\t\t<script type=\"text/javascript\">\n\t\t\tfunction popkeyDown(eve){\n\t\t\t\tif(Ext.isIE) {\n\t\t\t\t\tkeyc=eve.keyCode;\n\t\t\t\t} else{\n\t\t\t\t\tkeyc=eve.which;\n\t\t\t\t}\n\t\t\t\tif(keyc==13){\n\t\t\t\t\tvar editTypeObj=parent.document.getElementById(\"editType\");\n\t\t\t\t\tif(editTypeObj!=null){\n\t\t\t\t\t\tvar value= editTypeObj.value;\n\t\t\t\t\t\tif(value==\"shield\"){\n\t\t\t\t\t\t\tparent.addRes(\"shield\");\n\t\t\t\t\t\t}else if(value==\"notify\"){\n\t\t\t\t\t\t\tparent.addRes(\"notify\");\n\t\t\t\t\t\t}else if(value==\"editType\"){\n\t\t\t\t\t\t\tparent.submitTree();\n\t\t\t\t\t\t}\n\t\t\t\t\t}else{\n\t\t\t\t\t\tparent.nextBtnClick();\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t\tLegoTag.onLoad = function(){\n\t\t\ttop.LegoTag.Msg.hide();\n\t\t\t}\n\t\t</script>\n\t</head>\n\t<body id=\"popOnload\">\n\t\t");
      if (_jspx_meth_swe_form_0(_jspx_page_context))
        return;
      out.write("\n\t\t");
      if (_jspx_meth_lego_grid_0(_jspx_page_context))
        return;
      // Single characters written one by one give the same newline-and-two-tabs indent as a string
      // write.
      out.write('\n');
      out.write('\t');
      out.write('\t');
      if (_jspx_meth_lego_page_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a normal way to end a page early, so it is dropped without error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Only a buffered writer has content to deal with; bytes already committed are flushed,
        // and uncommitted output is discarded so an error page can start clean.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Normally passed to the page context, which forwards to error handling; if the context
        // was never created (the failure came first), the throwable is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, early return and exception alike, so the page context is always
      // given back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag at top level with no body. The handler is put back in its pool only when
   * doEndTag does not return SKIP_PAGE. In every other case the reused flag stays false, and
   * releaseTag in the finally block releases the handler through the instance manager instead of
   * leaving it pooled. Every tag method below follows the same pattern.
   */
  private boolean _jspx_meth_swe_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_swe_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_swe_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_swe_head_0_reused = false;
    try {
      _jspx_th_swe_head_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_head_0.setParent(null);
      // The start result is not used because the tag has no body to evaluate.
      int _jspx_eval_swe_head_0 = _jspx_th_swe_head_0.doStartTag();
      // Returning true here carries SKIP_PAGE up to _jspService, which then stops writing the
      // page.
      if (_jspx_th_swe_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swe_head.reuse(_jspx_th_swe_head_0);
      _jspx_th_swe_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_head_0, _jsp_getInstanceManager(), _jspx_th_swe_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the URL for the page script; includeParams none keeps the current request's parameters
   * off the URL.
   */
  private boolean _jspx_meth_swe_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_swe_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_swe_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_swe_url_0_reused = false;
    try {
      _jspx_th_swe_url_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_url_0.setParent(null);
      // Path given relative to the application root; the Struts URL tag builds the full address
      // from it.
      _jspx_th_swe_url_0.setValue("/resources/libs/lego/page.js");
      _jspx_th_swe_url_0.setIncludeParams("none");
      int _jspx_eval_swe_url_0 = _jspx_th_swe_url_0.doStartTag();
      if (_jspx_th_swe_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swe_url.reuse(_jspx_th_swe_url_0);
      _jspx_th_swe_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_url_0, _jsp_getInstanceManager(), _jspx_th_swe_url_0_reused);
    }
    return false;
  }

  /**
   * Renders the searchFrm form, whose body is only whitespace. If doStartTag returns SKIP_BODY,
   * the body is skipped. EVAL_BODY_INCLUDE writes the body straight to the page. Any other result
   * pushes a BodyContent buffer that the tag receives before doInitBody. The body then repeats
   * while doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_swe_form_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_swe_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_swe_form.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_swe_form_0_reused = false;
    try {
      _jspx_th_swe_form_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_form_0.setParent(null);
      _jspx_th_swe_form_0.setId("searchFrm");
      _jspx_th_swe_form_0.setName("searchFrm");
      // The action is set to an empty string; the form tag decides what that renders as.
      _jspx_th_swe_form_0.setAction("");
      int _jspx_eval_swe_form_0 = _jspx_th_swe_form_0.doStartTag();
      if (_jspx_eval_swe_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody replaces the page writer with a buffer, so body output goes to the tag and
          // not to the response until the tag writes it out.
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_form_0.doInitBody();
        }
        do {
          out.write("\n\t\t");
        } while (_jspx_th_swe_form_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        // Must pair with the pushBody above; without it, later page output would keep going into
        // this tag's buffer.
        if (_jspx_eval_swe_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_swe_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swe_form.reuse(_jspx_th_swe_form_0);
      _jspx_th_swe_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_form_0, _jsp_getInstanceManager(), _jspx_th_swe_form_0_reused);
    }
    return false;
  }

  /**
   * Renders the deviceList grid over the list named topoObjectList, with a checkbox per row. The
   * body calls the six column methods in a fixed order, so columns appear as moId, uuid, name,
   * ipAddress, mainType, subType. If any column returns true, the grid returns true at once,
   * before its own end tag.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent(null);
      _jspx_th_lego_grid_0.setId("deviceList");
      // The pager below names the same list, so the grid and pager must keep these names in step.
      _jspx_th_lego_grid_0.setList("topoObjectList");
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        // The whole set of columns is written again each time doAfterBody asks for
        // EVAL_BODY_AGAIN, which lets the grid run its body more than once.
        do {
          out.write("\n\t\t\t");
          // Each column receives the grid handler so it can be set as that column's parent tag.
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
        } while (_jspx_th_lego_grid_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_grid.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden moId column; its body is a property tag that prints the row's moId, and the literal
   * moId is used as the header.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      // The parameter is typed JspTag, so it is cast to Tag for setParent; this links the column
      // to its enclosing grid.
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("moId");
      _jspx_th_lego_column_0.setHead("moId");
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_swe_property_0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
        } while (_jspx_th_lego_column_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // Braced form of the same SKIP_PAGE check; the result is passed back to the grid body loop.
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the value named by moId for the current row, evaluated by the Struts property tag; its
   * parent is the moId column.
   */
  private boolean _jspx_meth_swe_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_swe_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_swe_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_swe_property_0_reused = false;
    try {
      _jspx_th_swe_property_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_swe_property_0.setValue("moId");
      int _jspx_eval_swe_property_0 = _jspx_th_swe_property_0.doStartTag();
      if (_jspx_th_swe_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swe_property_value.reuse(_jspx_th_swe_property_0);
      _jspx_th_swe_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_property_0, _jsp_getInstanceManager(), _jspx_th_swe_property_0_reused);
    }
    return false;
  }

  /**
   * Hidden uuid column; unlike moId, its header is a localized label.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("uuid");
      // %{...} is a Struts OGNL expression; getText with a quoted key looks up that literal key in
      // the resource bundle, so the header is a translated label, not the key itself.
      _jspx_th_lego_column_1.setHead("%{getText('lego.lab.fault.notify.deviceId')}");
      _jspx_th_lego_column_1.setHidden("true");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_swe_property_1(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
        } while (_jspx_th_lego_column_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Prints uuid for the current row inside the uuid column.
   */
  private boolean _jspx_meth_swe_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_swe_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_swe_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_swe_property_1_reused = false;
    try {
      _jspx_th_swe_property_1.setPageContext(_jspx_page_context);
      _jspx_th_swe_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_swe_property_1.setValue("uuid");
      int _jspx_eval_swe_property_1 = _jspx_th_swe_property_1.doStartTag();
      if (_jspx_th_swe_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swe_property_value.reuse(_jspx_th_swe_property_1);
      _jspx_th_swe_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_property_1, _jsp_getInstanceManager(), _jspx_th_swe_property_1_reused);
    }
    return false;
  }

  /**
   * Visible name column with a localized header; the cell title is the row's name, so the full
   * name shows as a tooltip if the cell is cut short.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_head_title.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("name");
      _jspx_th_lego_column_2.setHead("%{getText('lego.lab.fault.name')}");
      // Unquoted name inside %{...} reads the row's name property, not a literal string.
      _jspx_th_lego_column_2.setTitle("%{name}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_swe_property_2(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
        } while (_jspx_th_lego_column_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_head_title.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Prints name for the current row inside the name column.
   */
  private boolean _jspx_meth_swe_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_swe_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_swe_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_swe_property_2_reused = false;
    try {
      _jspx_th_swe_property_2.setPageContext(_jspx_page_context);
      _jspx_th_swe_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_swe_property_2.setValue("name");
      int _jspx_eval_swe_property_2 = _jspx_th_swe_property_2.doStartTag();
      if (_jspx_th_swe_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swe_property_value.reuse(_jspx_th_swe_property_2);
      _jspx_th_swe_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_property_2, _jsp_getInstanceManager(), _jspx_th_swe_property_2_reused);
    }
    return false;
  }

  /**
   * Visible IP address column; the title repeats the row's ipAddress, and the header comes from a
   * resource key.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_head_title.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setName("ipAddress");
      _jspx_th_lego_column_3.setTitle("%{ipAddress}");
      _jspx_th_lego_column_3.setHead("%{getText('lego.lab.com.ipaddres')}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_swe_property_3(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
        } while (_jspx_th_lego_column_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_head_title.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Prints ipAddress for the current row inside the ipAddress column.
   */
  private boolean _jspx_meth_swe_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_swe_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_swe_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_swe_property_3_reused = false;
    try {
      _jspx_th_swe_property_3.setPageContext(_jspx_page_context);
      _jspx_th_swe_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_swe_property_3.setValue("ipAddress");
      int _jspx_eval_swe_property_3 = _jspx_th_swe_property_3.doStartTag();
      if (_jspx_th_swe_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swe_property_value.reuse(_jspx_th_swe_property_3);
      _jspx_th_swe_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_property_3, _jsp_getInstanceManager(), _jspx_th_swe_property_3_reused);
    }
    return false;
  }

  /**
   * Visible main-type column whose cell shows a translated value, not the raw code.
   */
  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_head_title.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setName("mainType");
      // getText(mainType) has no quotes, so the row's mainType value is itself the resource key;
      // for example, a row whose mainType is router gets a title from getText("router").
      _jspx_th_lego_column_4.setTitle("%{getText(mainType)}");
      _jspx_th_lego_column_4.setHead("%{getText('lego.lab.res.devmaintype')}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          // The cell body is a text tag rather than a property tag, so the cell shows the same
          // translation as the title.
          if (_jspx_meth_swe_text_0(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
        } while (_jspx_th_lego_column_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_head_title.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Prints the resource text whose key is the row's mainType value. HTML escaping is off and XML
   * escaping is on, so the looked-up text is XML-escaped before it is written into the cell.
   */
  private boolean _jspx_meth_swe_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_swe_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_swe_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_swe_text_0_reused = false;
    try {
      _jspx_th_swe_text_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      // %{mainType} is evaluated first, and the resulting string is then used as the message name.
      _jspx_th_swe_text_0.setName("%{mainType}");
      _jspx_th_swe_text_0.setEscapeHtml(false);
      _jspx_th_swe_text_0.setEscapeXml(true);
      int _jspx_eval_swe_text_0 = _jspx_th_swe_text_0.doStartTag();
      if (_jspx_th_swe_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swe_text_name_nobody.reuse(_jspx_th_swe_text_0);
      _jspx_th_swe_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_text_0, _jsp_getInstanceManager(), _jspx_th_swe_text_0_reused);
    }
    return false;
  }

  /**
   * Sub-type column, hidden, with a 28% width and a localized header; its title and cell both
   * translate the row's subType value as a resource key, as the mainType column does.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_head_title_width_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setName("subType");
      _jspx_th_lego_column_5.setTitle("%{getText(subType)}");
      // Width is passed as a percentage string; the column tag decides how it is rendered.
      _jspx_th_lego_column_5.setWidth("28%");
      _jspx_th_lego_column_5.setHead("%{getText('lego.lab.res.devsubtype')}");
      _jspx_th_lego_column_5.setHidden("true");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_swe_text_1(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
        } while (_jspx_th_lego_column_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_head_title_width_hidden.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Prints the resource text keyed by the row's subType value, with the same XML-only escaping as
   * the mainType cell.
   */
  private boolean _jspx_meth_swe_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_swe_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_swe_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_swe_text_1_reused = false;
    try {
      _jspx_th_swe_text_1.setPageContext(_jspx_page_context);
      _jspx_th_swe_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_swe_text_1.setName("%{subType}");
      _jspx_th_swe_text_1.setEscapeHtml(false);
      _jspx_th_swe_text_1.setEscapeXml(true);
      int _jspx_eval_swe_text_1 = _jspx_th_swe_text_1.doStartTag();
      if (_jspx_th_swe_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swe_text_name_nobody.reuse(_jspx_th_swe_text_1);
      _jspx_th_swe_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_text_1, _jsp_getInstanceManager(), _jspx_th_swe_text_1_reused);
    }
    return false;
  }

  /**
   * Renders the top-level pager page1 after the grid. start, pageSize and total are the names of
   * the values it reads, and list names the same topoObjectList as the grid. onpageclick is a
   * JavaScript call string for page-change clicks. border false turns off the pager border. The
   * pager has no body, so only the start and end calls run.
   */
  private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page_start_onpageclick_pageSize_total_list_id_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent(null);
      _jspx_th_lego_page_0.setId("page1");
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setList("topoObjectList");
      // Passed as text and placed in the pager's markup as a script call; a function named
      // pageSearch must exist in the page for the click to work.
      _jspx_th_lego_page_0.setOnpageclick("pageSearch()");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setBorder("false");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_page_start_onpageclick_pageSize_total_list_id_border.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }
}
