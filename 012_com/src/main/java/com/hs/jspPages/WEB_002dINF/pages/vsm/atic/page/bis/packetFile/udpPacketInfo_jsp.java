/*
 * Renders a packet-analysis HTML page: a script whose enableButtons function toggles the
 * btn_save_finger button, then a two-row table holding three field sets, each wrapping one grid
 * whose columns print values through Struts property tags. _jspService writes the static markup
 * and calls writeFieldSet0, writeFieldSet1 and writeFieldSet2 in document order; each field-set
 * writer calls one grid writer, which calls its column writers, and each column writer calls one
 * property writer. Every writer returns true when a tag's doEndTag returns SKIP_PAGE, and each
 * caller returns at once on true, so the request stops at that point. Tag handlers come from pools
 * that _jspInit builds and _jspDestroy releases.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packetFile;

public final class udpPacketInfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances of the page; it supplies the per-request page context and the
   * application context from which the expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
      .getDefaultFactory();

  /**
   * Nothing in this class assigns this private field, so getDependants returns null.
   */
  private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

  /**
   * Pool for the field-set handlers; writeFieldSet0, writeFieldSet1 and writeFieldSet2 each take
   * one handler from it and return it only after a normal end.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_fieldSet;
  /**
   * Shared by writeGrid0 and writeGrid1, whose grids set id, list and width but no checkbox or
   * select callback.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_list_id;
  /**
   * Used by writeColumn0 and writeColumn1, the two columns of the first grid, which set name,
   * title and head but no width.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_title_name_head;
  /**
   * One pool serves all ten property writers, writeProperty0 through writeProperty9; a handler
   * returns here only after its doEndTag did not ask to skip the page.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  /**
   * Serves writeColumn2 through writeColumn9, the columns of the second and third grids, each of
   * which also sets a width.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;
  /**
   * Used only by writeGrid2, the third grid, which adds a checkbox setting and an onselect
   * callback.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox;

  /**
   * Built lazily by _jsp_getExpressionFactory; volatile so a thread that reads a non-null value
   * also sees the fully built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built lazily by _jsp_getInstanceManager and read in every writer's finally block, where it
   * destroys handlers that were not returned to a pool.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Part of the JspSourceDependent contract; it returns the static map as is, which the container
   * may consult when checking whether the page is out of date.
   */
  public java.util.Map<java.lang.String, java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first null check avoids taking the lock once the factory exists; the second, under the
    // lock on this instance, stops two threads that both saw null from each storing a factory.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's ServletContext,
          // so the lookup needs the servlet config to be available, which holds once the servlet
          // has been initialised.
          _el_expressionfactory = _jspxFactory
              .getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    // Same double-checked pattern as the expression factory: at most one instance manager is ever
    // stored, even when several requests reach this call at the same time.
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

  /**
   * Must run before _jspService: every writer calls get on these pools, and a pool still null
   * would throw NullPointerException. The servlet config is passed so each pool can read its
   * settings from the servlet's init parameters.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_fieldSet = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_list_id = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_title_name_head = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every handler still held by the six pools; nothing here rebuilds them, so no writer
   * may run again until _jspInit has been called anew.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_fieldSet.release();
    _jspx_tagPool_lego_grid_list_id.release();
    _jspx_tagPool_lego_column_title_name_head.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_column_width_title_name_head.release();
    _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox.release();
  }

  /**
   * _jspx_out and _jspx_page_context stay null until setup succeeds, which is how the catch and
   * finally blocks tell how far the request got before a failure.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request,
      final javax.servlet.http.HttpServletResponse response)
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
      // Set before any output is written so the response writer encodes the page as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments mean: no error page URL, a session is required, a buffer of 8192 and auto-flush
      // on, so output beyond the buffer size is flushed to the client rather than raising an
      // overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was asked for a session, this returns one, creating it if the
      // request had none.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');

	// The attribute must be placed on the request before this page runs; if it is missing,
	// getAttribute returns null and toString throws NullPointerException, which the catch block
	// hands to handlePageException. toString accepts any stored type, e.g. an Integer 1 becomes
	// the string 1.
	String pcapType = request.getAttribute("pcapType").toString();
	
      out.write("\n");
      out.write("<script type=\"text/javascript\">\n");
      // The value is printed between double quotes, so the script always sees a string: an
      // attribute of 1 produces pcapType holding the string 1, not the number.
      out.write("var pcapType = \"");
      out.print(pcapType);
      out.write("\"\n");
      out.write("function enableButtons() {\n");
      // Loose == converts the string before comparing, so a pcapType of 1 matches and the function
      // returns without touching the button; any other value, say 2, goes on to read the grid
      // selection.
      out.write("\tif (1 == pcapType) {\n");
      out.write("\t\treturn;\n");
      out.write("\t}\n");
      // This id is the one writeGrid2 gives the third grid, the only grid with checkboxes and with
      // onselect set to call this function.
      out.write("\tvar data = LegoTag.getGridSelectedData(\"udpPacketInfoList3\");\n");
      // Enables btn_save_finger when at least one row is selected and disables it when none is;
      // e.g. ticking two rows enables it, clearing both disables it again, and a null or empty
      // result counts as no selection.
      out.write("\tif (data && data.length != 0) {\n");
      out.write("\t\tLegoTag.setDisabled('btn_save_finger', false);\n");
      out.write("\n");
      out.write("\t} else {\n");
      out.write("\t\tLegoTag.setDisabled('btn_save_finger', true);\n");
      out.write("\t}\n");
      out.write("}\n");
      out.write("</script>\n");
      out.write("<html>\n");
      out.write("\t<body>\n");
      // A fixed 485px height with vertical scrolling keeps all three field sets inside one
      // scrollable box instead of stretching the page.
      out.write("\t\t<div style='height:485px;overflow-y:auto;'>\n");
      out.write("\t\t\t<table>\n");
      out.write("\t\t\t\t<tr valign=\"top\">\n");
      // The first table row splits into a 45% cell for the first field set and a second cell,
      // taking the rest, for the second field set.
      out.write("\t\t\t\t\t<td width=\"45%\">\n");
      out.write("\t\t\t\t\t\t");

		// A true return means a tag asked to skip the rest of the page; returning here leaves the
		// remaining markup unwritten, while the finally block below still releases the page
		// context.
		if (writeFieldSet0(_jspx_page_context))
		return;

      out.write("\n");
      out.write("\t\t\t\t\t</td>\n");
      out.write("\t\t\t\t\t<td>\n");
      out.write("\t\t\t\t\t\t");

		// Reached only when writeFieldSet0 returned false, and obeys the same early-exit rule.
		if (writeFieldSet1(_jspx_page_context))
		return;

      out.write("\n");
      out.write("\t\t\t\t\t</td>\n");
      out.write("\t\t\t\t</tr>\n");
      out.write("\t\t\t\t<tr>\n");
      // The second row spans both columns so the third field set, with the widest grid, gets the
      // full table width.
      out.write("\t\t\t\t\t<td colspan=\"2\">\n");
      out.write("\t\t\t\t\t\t");

		// Last tag-driven output of the page; only when this returns false are the closing div,
		// body and html tags written.
		if (writeFieldSet2(_jspx_page_context))
		return;

      out.write("\n");
      out.write("\t\t\t\t\t</td>\n");
      out.write("\t\t\t\t</tr>\n");
      out.write("\t\t\t</table>\n");
      out.write("\t\t</div>\n");
      out.write("\t</body>\n");
      out.write("</html>\n");
    } catch (final java.lang.Throwable t) {
      // SkipPageException signals that a tag ended the page on purpose, so it is swallowed with no
      // error handling; every other Throwable, including the NullPointerException from a missing
      // pcapType, takes the branch below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
        // Uses the writer captured right after setup; if setup failed before that point it is null
        // and the buffer handling is skipped.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the partial page can only be flushed; otherwise the
            // buffer is cleared so error output does not follow half-written markup. An
            // IOException here is ignored so the original Throwable still gets reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {
          }
        // With a page context, the failure goes to handlePageException, which applies the page's
        // error handling; if the failure came before the page context existed, it is wrapped in a
        // ServletException for the container.
        if (_jspx_page_context != null)
          _jspx_page_context.handlePageException(t);
        else
          throw new javax.servlet.ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a skipped page, so the page context
      // goes back to the factory once per request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the first field set as a top-level tag around the grid from writeGrid0. Returns true
   * only if the grid below or this field set's own doEndTag asked to skip the page; _jspService
   * then stops the request.
   */
  private boolean writeFieldSet0(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.FieldSetTag _jspx_th_lego_fieldSet_0 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_lego_fieldSet
        .get(com.hs.lego.ui.tag.FieldSetTag.class);
    // Stays false unless the handler is returned to its pool; the finally block reads it to choose
    // between leaving the handler pooled and releasing it.
    boolean _jspx_th_lego_fieldSet_0_reused = false;
    try {
      _jspx_th_lego_fieldSet_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldSet_0.setParent(null);
      int _jspx_eval_lego_fieldSet_0 = _jspx_th_lego_fieldSet_0.doStartTag();
      // SKIP_BODY leaves the body out entirely; EVAL_BODY_INCLUDE writes it straight to the
      // current writer; any other result, such as EVAL_BODY_BUFFERED, sends the body into a buffer
      // the tag receives.
      if (_jspx_eval_lego_fieldSet_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_fieldSet_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // startBufferedBody pushes a new body buffer, hands it to the tag and returns it, so the
          // writes in the loop land in that buffer rather than in the page output.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_fieldSet_0);
        }
        // The body repeats while doAfterBody returns EVAL_BODY_AGAIN, so the field-set tag, not
        // this loop, decides how many passes are made.
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");

			// An early return skips the rest of this method but not the finally block, which then
			// releases this handler instead of pooling it, since reused is still false.
			if (writeGrid0(_jspx_th_lego_fieldSet_0, _jspx_page_context))
					return true;
				
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_fieldSet_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the writer that was current before startBufferedBody; it is needed only
        // in the buffered case, because EVAL_BODY_INCLUDE never pushed a buffer.
        if (_jspx_eval_lego_fieldSet_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // doEndTag runs even when doStartTag returned SKIP_BODY; a SKIP_PAGE result here stops the
      // page just as a true result from the grid would.
      if (_jspx_th_lego_fieldSet_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooling happens only after a normal end, so a handler that threw or asked to skip the page
      // is never handed to a later request.
      _jspx_tagPool_lego_fieldSet.reuse(_jspx_th_lego_fieldSet_0);
      _jspx_th_lego_fieldSet_0_reused = true;
    } finally {
      // When reused is false, releaseTag calls the handler's release and destroys it through the
      // instance manager; when true it leaves the pooled handler untouched.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldSet_0, _jsp_getInstanceManager(),
          _jspx_th_lego_fieldSet_0_reused);
    }
    return false;
  }

  /**
   * Builds the first grid, id udpPacketInfoList with list udpPacketInfoForNum, nested in the field
   * set passed as parent. Its body holds the count column from writeColumn0 followed by the ratio
   * column from writeColumn1.
   */
  private boolean writeGrid0(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_list_id
        .get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      // The parent is the field-set handler from writeFieldSet0, cast to Tag so the grid can reach
      // its enclosing tag through getParent.
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_grid_0.setId("udpPacketInfoList");
      // Id, list and width are plain strings passed to the grid tag; the id is how client script
      // addresses a grid, as enableButtons does for the third one.
      _jspx_th_lego_grid_0.setList("udpPacketInfoForNum");
      _jspx_th_lego_grid_0.setWidth("100%");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      // Same three-way choice on the doStartTag result as in the field set; a grid that returns
      // SKIP_BODY writes neither column.
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_grid_0);
        }
        // Each pass writes both columns; if the grid returns EVAL_BODY_AGAIN the pair is written
        // again, so the number of passes is governed by the grid tag.
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          // Output order follows call order, so the count column precedes the ratio column;
          // swapping these calls swaps the columns.
          if (writeColumn0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (writeColumn1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only the buffer this method pushed, leaving the field set's own buffer, if any, as
        // the current writer for the text that follows.
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE here propagates as true through writeFieldSet0 to _jspService.
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the same pool writeGrid1 draws from, so the next grid writer may receive this
      // very handler.
      _jspx_tagPool_lego_grid_list_id.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(),
          _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Writes the column named udpNum, whose header text comes from the message key for the UDP
   * report count, and whose body prints udpNum through writeProperty0.
   */
  private boolean writeColumn0(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_name_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      // The parent is the first grid's handler from writeGrid0, not the field set.
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_column_0.setName("udpNum");
      // Title and head are %{...} expression strings; the head calls getText with a message key so
      // the header text can be localised, while the title names the same udpNum value the body
      // prints.
      _jspx_th_lego_column_0.setTitle("%{udpNum}");
      _jspx_th_lego_column_0.setHead("%{getText('atic.bis.pcap.file.analysis.udp.reportNum')}");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_column_0);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          // The body holds only the property output; a true result climbs through writeGrid0 and
          // writeFieldSet0 to _jspService.
          if (writeProperty0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          // A column that returns EVAL_BODY_AGAIN would print udpNum once per pass, since each
          // pass calls writeProperty0 again.
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Handed back to the title-name-head pool shared only with writeColumn1.
      _jspx_tagPool_lego_column_title_name_head.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(),
          _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Prints udpNum through a Struts property tag, the sole body content of the first column. The
   * tag has no body in the page, so only doStartTag and doEndTag run and the doStartTag result is
   * not used.
   */
  private boolean writeProperty0(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      // Struts evaluates this name against its value stack and writes the result to the page
      // context's current writer, which is the column's buffer when the column buffered its body.
      _jspx_th_s_property_0.setValue("udpNum");
      _jspx_th_s_property_0.doStartTag();
      // A property tag can only stop the page through doEndTag; in that case the handler is
      // released by the finally block instead of pooled.
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(),
          _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Second column of the first grid, named udpPerecnt, with the hit-ratio header key and body
   * content from writeProperty1.
   */
  private boolean writeColumn1(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_name_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      // The same name is repeated in the title expression and in writeProperty1's value, so a
      // rename has to touch all three places.
      _jspx_th_lego_column_1.setName("udpPerecnt");
      _jspx_th_lego_column_1.setTitle("%{udpPerecnt}");
      // The hit-ratio key is also used by writeColumn4 and writeColumn9, so those three headers
      // show the same text.
      _jspx_th_lego_column_1.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      // When this column buffers its body, the property output from writeProperty1 goes into that
      // buffer and the column tag decides what is emitted.
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_column_1);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (writeProperty1(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled beside writeColumn0's handler; both columns of the first grid share this pool and
      // the same attribute set.
      _jspx_tagPool_lego_column_title_name_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(),
          _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Prints udpPerecnt inside the second column of the first grid, using a handler from the pool
   * shared by all ten property writers.
   */
  private boolean writeProperty1(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      // The value names the same udpPerecnt used in writeColumn1's name and title.
      _jspx_th_s_property_1.setValue("udpPerecnt");
      _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the shared property pool, so the next property writer, writeProperty2 in the
      // second grid, may reuse it.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(),
          _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Second field set, placed in the right-hand cell of the first table row; built like
   * writeFieldSet0 but wrapping writeGrid1, the port grid. Returns true only when a tag in it
   * asked to skip the page.
   */
  private boolean writeFieldSet1(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.FieldSetTag _jspx_th_lego_fieldSet_1 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_lego_fieldSet
        .get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_lego_fieldSet_1_reused = false;
    try {
      _jspx_th_lego_fieldSet_1.setPageContext(_jspx_page_context);
      // A null parent marks this handler as top level even though it sits in the same table row as
      // the first field set; the grid inside receives this handler as its parent.
      _jspx_th_lego_fieldSet_1.setParent(null);
      int _jspx_eval_lego_fieldSet_1 = _jspx_th_lego_fieldSet_1.doStartTag();
      // The body, and thus the port grid, is written only when doStartTag does not return
      // SKIP_BODY.
      if (_jspx_eval_lego_fieldSet_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_fieldSet_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_fieldSet_1);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");

					// The port grid is this field set's only content; a true result bypasses the
					// doEndTag call below.
					if (writeGrid1(_jspx_th_lego_fieldSet_1, _jspx_page_context))
						return true;
				
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_fieldSet_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_fieldSet_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from this field set ends the request before writeFieldSet2 runs, so the third
      // grid never appears.
      if (_jspx_th_lego_fieldSet_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_fieldSet.reuse(_jspx_th_lego_fieldSet_1);
      _jspx_th_lego_fieldSet_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldSet_1, _jsp_getInstanceManager(),
          _jspx_th_lego_fieldSet_1_reused);
    }
    return false;
  }

  /**
   * Builds the second grid, id udpPacketInfoList2, from the list named udpPacketInfoList, with the
   * port, count and ratio columns from writeColumn2, writeColumn3 and writeColumn4 in that order.
   */
  private boolean writeGrid1(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_1 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_list_id
        .get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_1_reused = false;
    try {
      _jspx_th_lego_grid_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_grid_1.setId("udpPacketInfoList2");
      // The list name here is the same string the first grid uses as its id; the two attributes
      // are independent, so changing one does not affect the other.
      _jspx_th_lego_grid_1.setList("udpPacketInfoList");
      _jspx_th_lego_grid_1.setWidth("100%");
      int _jspx_eval_lego_grid_1 = _jspx_th_lego_grid_1.doStartTag();
      // A SKIP_BODY result leaves the grid without columns, though doEndTag still runs.
      if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_grid_1);
        }
        // Three columns per pass with widths 50%, 25% and 25%, which together fill the grid's 100%
        // width.
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (writeColumn2(_jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (writeColumn3(_jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (writeColumn4(_jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE here unwinds through writeFieldSet1, so the first grid stays written while the
      // third field set is never reached.
      if (_jspx_th_lego_grid_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Reaches the pool only after a normal end; this is the same pool writeGrid0's handler went
      // back to.
      _jspx_tagPool_lego_grid_list_id.reuse(_jspx_th_lego_grid_1);
      _jspx_th_lego_grid_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_1, _jsp_getInstanceManager(),
          _jspx_th_lego_grid_1_reused);
    }
    return false;
  }

  /**
   * Port column of the second grid, half its width, printing udpPort through writeProperty2; it
   * sets a width, which is why it draws from the pool keyed with width.
   */
  private boolean writeColumn2(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_column_2.setName("udpPort");
      _jspx_th_lego_column_2.setTitle("%{udpPort}");
      // Half of the grid; the count and ratio columns after it take 25% each.
      _jspx_th_lego_column_2.setWidth("50%");
      _jspx_th_lego_column_2.setHead("%{getText('atic.bis.pcap.file.analysis.udp.port')}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_column_2);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (writeProperty2(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // doEndTag of the port column; SKIP_PAGE here also skips the count and ratio columns,
      // because writeGrid1 returns before calling them.
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(),
          _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Prints udpPort into the port column's body with a handler from the shared property pool.
   */
  private boolean writeProperty2(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_s_property_2.setValue("udpPort");
      _jspx_th_s_property_2.doStartTag();
      // Only a SKIP_PAGE result from doEndTag makes this writer return true; every other result
      // pools the handler and returns false.
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(),
          _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Count column of the second grid, a quarter of its width, printing udpPortNum through
   * writeProperty3; its header key is the generic count key also used by writeColumn8.
   */
  private boolean writeColumn3(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_column_3.setName("udpPortNum");
      _jspx_th_lego_column_3.setTitle("%{udpPortNum}");
      // 25% of the grid; with the port column at 50% and the ratio column at 25% the row adds to
      // 100%.
      _jspx_th_lego_column_3.setWidth("25%");
      _jspx_th_lego_column_3.setHead("%{getText('atic.bis.pcap.file.analysis.num')}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_column_3);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (writeProperty3(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Shares the width pool with every other column of the second and third grids.
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(),
          _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Prints udpPortNum inside the count column of the second grid.
   */
  private boolean writeProperty3(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_s_property_3.setValue("udpPortNum");
      _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(),
          _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Ratio column closing the second grid, a quarter wide, printing udpPortPercent through
   * writeProperty4 under the shared hit-ratio header.
   */
  private boolean writeColumn4(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_column_4.setName("udpPortPercent");
      _jspx_th_lego_column_4.setTitle("%{udpPortPercent}");
      _jspx_th_lego_column_4.setWidth("25%");
      // Same hit-ratio key as writeColumn1 and writeColumn9, so this header matches theirs.
      _jspx_th_lego_column_4.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_column_4);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (writeProperty4(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // After this handler is pooled, writeGrid1 calls doAfterBody to learn whether the three
      // columns are written again.
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(),
          _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Prints udpPortPercent; as with every property writer, it returns true only when doEndTag
   * returned SKIP_PAGE.
   */
  private boolean writeProperty4(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      // Last value of the second grid; once it is written, control returns through writeColumn4 to
      // writeGrid1's doAfterBody check.
      _jspx_th_s_property_4.setValue("udpPortPercent");
      _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(),
          _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Third field set, spanning both cells of the second table row; it wraps writeGrid2, the
   * selectable grid whose selection drives enableButtons.
   */
  private boolean writeFieldSet2(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.ui.tag.FieldSetTag _jspx_th_lego_fieldSet_2 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_lego_fieldSet
        .get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_lego_fieldSet_2_reused = false;
    try {
      _jspx_th_lego_fieldSet_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldSet_2.setParent(null);
      int _jspx_eval_lego_fieldSet_2 = _jspx_th_lego_fieldSet_2.doStartTag();
      // A SKIP_BODY result here would leave no grid for enableButtons to read, though doEndTag is
      // still called.
      if (_jspx_eval_lego_fieldSet_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_fieldSet_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_fieldSet_2);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");

						// The selectable grid is this field set's only content.
						if (writeGrid2(_jspx_th_lego_fieldSet_2, _jspx_page_context))
							return true;
						
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_fieldSet_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_fieldSet_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE here still stops _jspService before the closing markup.
      if (_jspx_th_lego_fieldSet_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_fieldSet.reuse(_jspx_th_lego_fieldSet_2);
      _jspx_th_lego_fieldSet_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldSet_2, _jsp_getInstanceManager(),
          _jspx_th_lego_fieldSet_2_reused);
    }
    return false;
  }

  /**
   * Builds the third grid, id udpPacketInfoList3, from udpFingerInfoList, with checkboxes, an
   * onselect callback and five columns from writeColumn5 through writeColumn9. The id must stay
   * equal to the string in enableButtons, or the script would look up a different grid.
   */
  private boolean writeGrid2(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_2 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox
        .get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_2_reused = false;
    try {
      _jspx_th_lego_grid_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_grid_2.setId("udpPacketInfoList3");
      _jspx_th_lego_grid_2.setList("udpFingerInfoList");
      _jspx_th_lego_grid_2.setWidth("100%");
      // Both the checkbox setting and the onselect string are handed to the grid tag as plain
      // text; the callback names enableButtons, which the page script defines above.
      _jspx_th_lego_grid_2.setCheckbox("checkbox");
      _jspx_th_lego_grid_2.setOnselect("enableButtons()");
      int _jspx_eval_lego_grid_2 = _jspx_th_lego_grid_2.doStartTag();
      // Unlike the other grids, this one draws from its own pool because it sets two further
      // attributes.
      if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_grid_2);
        }
        // Five columns per pass, with widths 20%, 50%, 10%, 10% and 10%, which sum to 100%.
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          // A true result from any of the five column writers stops this loop at once, so later
          // columns are not written.
          if (writeColumn5(_jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (writeColumn6(_jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (writeColumn7(_jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (writeColumn8(_jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          if (writeColumn9(_jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled in the grid pool that only this writer uses.
      _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_2);
      _jspx_th_lego_grid_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_2, _jsp_getInstanceManager(),
          _jspx_th_lego_grid_2_reused);
    }
    return false;
  }

  /**
   * First column of the third grid, a fifth of its width, named fingerAnalysis and printed by
   * writeProperty5 under the finger header key.
   */
  private boolean writeColumn5(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_column_5.setName("fingerAnalysis");
      _jspx_th_lego_column_5.setTitle("%{fingerAnalysis}");
      _jspx_th_lego_column_5.setWidth("20%");
      // The header key differs from the ratio and count keys shared elsewhere, so this header text
      // is unique to this column.
      _jspx_th_lego_column_5.setHead("%{getText('atic.bis.pcap.file.analysis.udp.finger')}");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_column_5);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (writeProperty5(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Goes back to the width pool; the next column writer, writeColumn6, may receive this
      // handler.
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(),
          _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Prints fingerAnalysis in the first column of the third grid.
   */
  private boolean writeProperty5(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      // Resolved from the value stack like every other property value; the grid is expected to
      // expose a fingerAnalysis value while its body runs.
      _jspx_th_s_property_5.setValue("fingerAnalysis");
      _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(),
          _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Widest column of the third grid at 50%, named content, printed by writeProperty6 under the
   * content header key.
   */
  private boolean writeColumn6(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_column_6.setName("content");
      _jspx_th_lego_column_6.setTitle("%{content}");
      // Takes half the grid, leaving 20% for the finger column and 10% for each of the last three.
      _jspx_th_lego_column_6.setWidth("50%");
      _jspx_th_lego_column_6.setHead("%{getText('atic.bis.pcap.file.analysis.udp.content')}");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_column_6);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (writeProperty6(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(),
          _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Prints content; escapeHtml is not set on this tag, so the Struts default of escaping HTML
   * applies and markup in the value appears as text.
   */
  private boolean writeProperty6(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_s_property_6.setValue("content");
      _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(),
          _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Offset column of the third grid, 10% wide, printed by writeProperty7.
   */
  private boolean writeColumn7(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_column_7.setName("offset");
      _jspx_th_lego_column_7.setTitle("%{offset}");
      _jspx_th_lego_column_7.setWidth("10%");
      _jspx_th_lego_column_7.setHead("%{getText('atic.bis.pcap.file.analysis.udp.offset')}");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_column_7);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (writeProperty7(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only the buffer this column pushed, so the grid's writer is current again when
        // writeColumn8 starts.
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(),
          _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Prints offset inside the offset column of the third grid.
   */
  private boolean writeProperty7(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_s_property_7.setValue("offset");
      _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(),
          _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Count column of the third grid, 10% wide, using the generic count header key shared with
   * writeColumn3 and printing fingerNum through writeProperty8.
   */
  private boolean writeColumn8(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_8_reused = false;
    try {
      _jspx_th_lego_column_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_column_8.setName("fingerNum");
      _jspx_th_lego_column_8.setTitle("%{fingerNum}");
      _jspx_th_lego_column_8.setWidth("10%");
      _jspx_th_lego_column_8.setHead("%{getText('atic.bis.pcap.file.analysis.num')}");
      int _jspx_eval_lego_column_8 = _jspx_th_lego_column_8.doStartTag();
      if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_column_8);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (writeProperty8(_jspx_th_lego_column_8, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooling here precedes writeColumn9, which takes from the same pool and may receive this
      // handler.
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_8);
      _jspx_th_lego_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_8, _jsp_getInstanceManager(),
          _jspx_th_lego_column_8_reused);
    }
    return false;
  }

  /**
   * Prints fingerNum inside the count column of the third grid.
   */
  private boolean writeProperty8(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_s_property_8.setValue("fingerNum");
      _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(),
          _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Last column of the third grid and the last tag the page writes, 10% wide, showing
   * fingerPercent under the shared hit-ratio header.
   */
  private boolean writeColumn9(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_9_reused = false;
    try {
      _jspx_th_lego_column_9.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      _jspx_th_lego_column_9.setName("fingerPercent");
      _jspx_th_lego_column_9.setTitle("%{fingerPercent}");
      _jspx_th_lego_column_9.setWidth("10%");
      _jspx_th_lego_column_9.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      int _jspx_eval_lego_column_9 = _jspx_th_lego_column_9.doStartTag();
      if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_column_9);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (writeProperty9(_jspx_th_lego_column_9, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          // The final doAfterBody check of the page's tags; once the column stops repeating,
          // control returns to writeGrid2.
          int evalDoAfterBody = _jspx_th_lego_column_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_9);
      _jspx_th_lego_column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_9, _jsp_getInstanceManager(),
          _jspx_th_lego_column_9_reused);
    }
    return false;
  }

  /**
   * Prints fingerPercent; after it returns false, control unwinds through writeColumn9, writeGrid2
   * and writeFieldSet2 to _jspService, which then writes the closing markup.
   */
  private boolean writeProperty9(final javax.servlet.jsp.tagext.JspTag _jspx_parent,
      final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent);
      // Last value lookup on the page; the name matches the title expression set in writeColumn9.
      _jspx_th_s_property_9.setValue("fingerPercent");
      _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(),
          _jspx_th_s_property_9_reused);
    }
    return false;
  }
}
