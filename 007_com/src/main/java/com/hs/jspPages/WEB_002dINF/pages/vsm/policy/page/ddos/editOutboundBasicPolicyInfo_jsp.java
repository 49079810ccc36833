/*
 * Renders an HTML form fragment for the outbound filter settings of a zone policy, using Struts
 * tags and lego UI tags. _jspService writes an inline script, a hidden zone id field and one
 * panel. The panel holds a drop-threshold number field, a filter-action combobox, a limit number
 * field and a next-hop address field. Each tag is driven by its own private helper, which takes a
 * handler from a pool, sets its attributes and runs doStartTag/doEndTag; a helper returns true
 * only when the page must stop, and each caller passes that straight up. _jspInit builds the pools
 * and _jspDestroy releases them, so those two calls must bracket every request.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

/**
 * The container calls _jspInit once, _jspService once per request, possibly on many threads at a
 * time, and _jspDestroy at unload. Because of this, the fields hold only shared pools and lazily
 * built factories, never per-request data.
 */
public final class editOutboundBasicPolicyInfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * A single JspFactory for the class. _jspService uses it to obtain each request's PageContext
   * and to hand that context back in its finally block.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Nothing in this class assigns this map, so getDependants returns null unless other code sets
   * it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool holds handlers for exactly one tag with one set of attributes, so a reused handler
   * always receives the same setters. Only the hidden zone id field draws from this pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_nobody;
  /**
   * Only the outer panel draws from this pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_id;
  /**
   * Shared by all twelve s:text helpers: the field labels, the colon separators and the help
   * tooltips. Any handler from this pool only ever has its name set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  /**
   * Shared by the four lego:label helpers, each of which sets a value and an id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_label_value_id_nobody;
  /**
   * Shared by both number fields, the drop threshold and the limit. A handler can serve either one
   * because both set the same nine attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText;
  /**
   * Shared by the two s:param helpers that supply the number fields' initial values.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_value_name_nobody;
  /**
   * Shared by the four help-icon URL helpers. All four set the same image path and includeParams
   * "none".
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  /**
   * Only the filter-action combobox draws from this pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName;
  /**
   * Only the next-hop address field draws from this pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipv6_width_required_numErrText_name_id_blankText_nobody;

  /**
   * Returns whatever _jspx_dependants holds, which in this class is never set.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * These fields are volatile so the double-checked locking in the two getters below publishes a
   * fully built object to other threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Builds the EL ExpressionFactory on first use and returns the cached one after that.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first check skips the lock once the value exists. The second check, inside the lock,
    // stops two threads that both saw null from building it twice.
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
   * Same lazy, double-checked pattern as above, here for the InstanceManager. releaseTag uses it
   * in every helper's finally block to dispose of handlers that were not pooled.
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
   * Runs once before any request. It creates one pool per tag and attribute set from the servlet
   * config. If this step were skipped, the first helper call would fail on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_s_hidden_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_label_value_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_value_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipv6_width_required_numErrText_name_id_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, one for one. If a new pool is added, it must be
   * created above and released here, or its handlers will outlive the page.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_hidden_name_nobody.release();
    _jspx_tagPool_lego_panel_id.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_lego_label_value_id_nobody.release();
    _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText.release();
    _jspx_tagPool_s_param_value_name_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_lego_combobox_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName.release();
    _jspx_tagPool_lego_ipv6_width_required_numErrText_name_id_blankText_nobody.release();
  }

  /**
   * Writes the page in a fixed order: script block, hidden zone id field, then the panel. If
   * either tag helper reports SKIP_PAGE, the method returns early, and the finally block still
   * releases the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before the PageContext is obtained, so the writer it
      // creates encodes the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, a session required, an 8192-character buffer, and
      // autoflush on. Because output is buffered, an exception before 8192 characters have been
      // written can still be turned into a clean error response.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      final javax.servlet.ServletContext application = pageContext.getServletContext();
      final javax.servlet.ServletConfig config = pageContext.getServletConfig();
      final var session = pageContext.getSession();
      // The page writer is kept in _jspx_out so the catch block can reach it even if a later line
      // throws.
      final javax.servlet.jsp.JspWriter out2 = pageContext.getOut();
      _jspx_out = out2;
      out2.write("\n");
      out2.write("\n");
      out2.write("\n");
      out2.write("\n");
      // Inline script that runs in the browser. It relies on the row ids outboundLimit and
      // outbnoundNexthop and on the combobox id outBoundFilterActionList, all written later by the
      // panel helper. Those ids must stay the same in both places.
      out2.write("<script type=\"text/javascript\">\n");
      // These globals hold the two rows' original inner markup, so a row can be emptied and later
      // restored.
      out2.write("var outboundLimit=\"\";\n");
      out2.write("var outbnoundNexthop=\"\";\n");
      out2.write("window.onload = function()\n");
      out2.write("{\n");
      // The markup must be captured on load, before displayFilterAction first empties the rows.
      // Otherwise the first time a row is cleared its fields would be lost for good.
      out2.write("\toutboundLimit=document.getElementById(\"outboundLimit\").innerHTML;\n");
      out2.write("\toutbnoundNexthop=document.getElementById(\"outbnoundNexthop\").innerHTML;\n");
      out2.write("\tdisplayFilterAction();\n");
      out2.write("}\n");
      out2.write("\n");
      // Called on load and on every combobox selection through oncmbselect. Value 2 restores and
      // shows the limit row, makes it required and empties the next-hop row. Value 3 does the
      // reverse. Any other value empties both rows and makes neither required. Example: choosing 3
      // after 2 clears the limit row's inner markup and puts the next-hop fields back.
      out2.write("function displayFilterAction()\n");
      out2.write("{\n");
      out2.write("    var filterAction = LegoTag.getCombValue(\"outBoundFilterActionList\");\n");
      out2.write("    if (filterAction == 2 )\n");
      out2.write("    {\n");
      out2.write("        document.getElementById(\"outbnoundNexthop\").innerHTML=\"\";\n");
      out2.write("        document.getElementById(\"outboundLimit\").innerHTML=outboundLimit;\n");
      // The rows start out with display:none in the markup. Only the branch that fills a row sets
      // its display to "", so the row being emptied keeps whatever display it already had.
      out2.write("\t\tdocument.getElementById(\"outboundLimit\").style.display = \"\";\n");
      out2.write("        LegoTag.setRequired(\"outboundLimit\",true);\n");
      out2.write("        LegoTag.setRequired(\"outbnoundNexthop\",false);\n");
      out2.write("    }\n");
      out2.write("    else if (filterAction == 3 )\n");
      out2.write("    {\n");
      out2.write("        document.getElementById(\"outboundLimit\").innerHTML=\"\";\n");
      out2.write("        document.getElementById(\"outbnoundNexthop\").innerHTML=outbnoundNexthop;\n");
      out2.write("\t\tdocument.getElementById(\"outbnoundNexthop\").style.display = \"\";\n");
      out2.write("\t\tLegoTag.setRequired(\"outboundLimit\",false);\n");
      out2.write("        LegoTag.setRequired(\"outbnoundNexthop\",true);\n");
      out2.write("    }\n");
      out2.write("    else\n");
      out2.write("    {\n");
      out2.write("        document.getElementById(\"outbnoundNexthop\").innerHTML=\"\";\n");
      out2.write("        document.getElementById(\"outboundLimit\").innerHTML=\"\";\n");
      out2.write("        LegoTag.setRequired(\"outboundLimit\",false);\n");
      out2.write("        LegoTag.setRequired(\"outbnoundNexthop\",false);\n");
      out2.write("    }\n");
      out2.write("}\n");
      out2.write("\t\n");
      out2.write("</script>\n");
      // The hidden field is written first, outside the panel, so the zone id is always part of the
      // submitted form. A true result means SKIP_PAGE, and the rest of the page is not written.
      if (_jspx_meth_s_hidden_0(_jspx_page_context))
        return;
      out2.write('\n');
      // The whole visible form comes from this one call. A true result stops the page in the same
      // way.
      if (_jspx_meth_lego_panel_0(_jspx_page_context))
        return;
      out2.write('\n');
    } catch (final java.lang.Throwable t) {
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Only buffered output is touched. A buffer size of 0 means everything has already been
        // written straight through.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the written part cannot be taken back, so the rest
            // is flushed. Otherwise the partial page is cleared, so the error output is not mixed
            // with half a form.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {}
        // The page context is null only if getPageContext itself threw. In that case there is
        // nothing to delegate to, so the Throwable is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new javax.servlet.ServletException(t);
      }
    } finally {
      // This runs on every path, including the early returns above, so the page context always
      // goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the hidden input named zonePolicyApplyForm.zoneId. The tag has no body, so only
   * doStartTag and doEndTag run. The method returns true only for SKIP_PAGE.
   */
  private boolean _jspx_meth_s_hidden_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    // The flag stays false unless the handler was returned to its pool. If an exception or
    // SKIP_PAGE prevents that, releaseTag in the finally block disposes of the handler instead of
    // leaving it as pooled.
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag, not nested in the panel.
      _jspx_th_s_hidden_0.setParent(null);
      _jspx_th_s_hidden_0.setName("zonePolicyApplyForm.zoneId");
      // The start result is not checked because this tag has no body to evaluate.
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      // On SKIP_PAGE the method returns before calling reuse, so the finally block disposes of the
      // handler.
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler goes back to the pool only after a normal end, and the flag is set right after
      // so releaseTag knows about it.
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the panel with id outBoundBasicPolicyForm and its body: a table with four rows. In
   * order, these hold the drop threshold, the filter action, the limit and the next hop. Each
   * cell's content comes from a child helper that receives the panel as its parent.
   */
  private boolean _jspx_meth_lego_panel_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // This writer is not final, because a buffered body replaces it for the duration of the body.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    final com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);
      _jspx_th_lego_panel_0.setId("outBoundBasicPolicyForm");
      final int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      // SKIP_BODY leaves the panel empty. EVAL_BODY_INCLUDE writes the body directly to the page
      // writer. Any other result buffers the body so the panel tag can process it; for that case
      // startBufferedBody pushes a new writer, and this method writes into it.
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_panel_0);
        // The body is written once and written again each time doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\n");
          out.write("\t\t<table class=\"tag-form-table\" width=\"100%\" align=\"left\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n");
          out.write("\t\t <tr>\n");
          out.write("\t\t\t<td class=\"t-f-label\" width=\"10%\">\n");
          out.write("\t\t\t\t");
          // Each child call follows the same rule: a true result means SKIP_PAGE, so the panel
          // returns at once and skips doEndTag and pooling.
          if (_jspx_meth_s_text_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_label_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_s_text_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t</td>\n");
          out.write("\t\t\t<td class=\"t-f-comp\" style=\"padding-left: 10px\">\n");
          out.write("\t\t\t\t<table  class=\"tag-form-table\" align=\"left\">\n");
          out.write("\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t");
          // The number field sits in a nested table cell, with its range label written right after
          // it.
          if (_jspx_meth_lego_numberfield_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t</table>\n");
          out.write("\t\t\t</td>\n");
          // Help-icon cell, hidden with display:none. Its img title and src are filled by the
          // s:text and s:url helpers, which write directly inside the quoted attributes.
          out.write("\t\t    <td class=\"t-f-comp\" style=\"display:none\">\n");
          out.write("\t\t\t\t<img title=\"");
          // The text written here lands inside the title attribute, so it must not contain an
          // unescaped double quote.
          if (_jspx_meth_s_text_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\"\n");
          out.write("\t\t\t\t src=\"");
          if (_jspx_meth_s_url_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t    </td>\n");
          out.write("\t\t</tr>\n");
          out.write("\t\t<tr>\n");
          out.write("\t\t\t<td class=\"t-f-label\" width=\"10%\">\n");
          out.write("\t\t\t  ");
          if (_jspx_meth_s_text_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t  ");
          if (_jspx_meth_s_text_4(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t</td>\n");
          out.write("\t\t\t<td class=\"t-f-comp\" style=\"padding-left: 5px\">\n");
          out.write("\t\t\t\t<table class=\"tag-form-table\" align=\"left\">\n");
          out.write("\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t<td class=\"t-f-comp\">");
          // The combobox is written with no whitespace around it, inside its own cell.
          if (_jspx_meth_lego_combobox_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t</table>\n");
          out.write("\t\t\t</td>\n");
          out.write("\t\t\t<td class=\"t-f-comp\" style=\"display:none\">\n");
          out.write("\t\t\t\t\t<img title=\"");
          if (_jspx_meth_s_text_5(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\"\n");
          out.write("\t\t\t\t\t src=\"");
          if (_jspx_meth_s_url_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t\t </td>\n");
          out.write("\t\t</tr>\n");
          // This row starts hidden, and its id must match the script. displayFilterAction saves
          // and restores this row's inner markup, limit field included, depending on the selected
          // action.
          out.write("\t\t<tr style=\"display:none\" id=\"outboundLimit\">\n");
          out.write("\t\t\t<td class=\"t-f-label\" width=\"10%\">\n");
          out.write("\t\t\t  ");
          if (_jspx_meth_s_text_6(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t  ");
          if (_jspx_meth_lego_label_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t  ");
          if (_jspx_meth_s_text_7(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t</td>\n");
          out.write("\t\t\t<td class=\"t-f-comp\" style=\"padding-left: 10px\">\n");
          out.write("\t\t\t\t<table class=\"tag-form-table\" align=\"left\">\n");
          out.write("\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t");
          // The limit number field and its range label are written straight into the row of the
          // nested table.
          if (_jspx_meth_lego_numberfield_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t</table>\n");
          out.write("\t\t\t</td>\n");
          out.write("\t\t\t<td class=\"t-f-comp\" style=\"display:none\">\n");
          out.write("\t\t\t\t\t<img title=\"");
          if (_jspx_meth_s_text_8(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\"\n");
          out.write("\t\t\t\t\t src=\"");
          if (_jspx_meth_s_url_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t\t </td>\n");
          out.write("\t\t</tr>\n");
          // The id spelling must match the script's getElementById calls exactly, or the next-hop
          // row is never shown or cleared.
          out.write("\t\t<tr style=\"display:none\" id=\"outbnoundNexthop\">\n");
          out.write("\t\t\t<td class=\"t-f-label\" width=\"10%\">\n");
          out.write("\t\t\t  ");
          if (_jspx_meth_s_text_9(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t  ");
          if (_jspx_meth_s_text_10(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t</td>\n");
          out.write("\t\t\t<td class=\"t-f-comp\" style=\"padding-left: 10px\">\n");
          out.write("\t\t\t\t<table class=\"tag-form-table\" align=\"left\">\n");
          out.write("\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t ");
          // The next-hop address field, which the script empties or restores together with its
          // row.
          if (_jspx_meth_lego_ipv6_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t</table>\n");
          out.write("\t\t\t</td>\n");
          out.write("\t\t\t<td class=\"t-f-comp\" style=\"display:none\">\n");
          out.write("\t\t\t\t\t<img title=\"");
          if (_jspx_meth_s_text_11(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\"\n");
          out.write("\t\t\t\t\t src=\"");
          if (_jspx_meth_s_url_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t\t </td>\n");
          out.write("\t\t</tr>\n");
          out.write("\t</table>\n");
          // doAfterBody decides whether the body loop runs again. Any result other than
          // EVAL_BODY_AGAIN ends it.
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // For a buffered body, popBody restores the enclosing writer, and out is reassigned so any
        // later writes go to the page again.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // doEndTag runs whether or not the body was evaluated. SKIP_PAGE ends the page before the
      // handler is pooled.
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_panel_id.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized label for the drop threshold, looked up by the key below. Its parent is
   * the panel passed in.
   */
  private boolean _jspx_meth_s_text_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.ip.filterDrop.threshold");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the unit label "(pps)" next to the threshold caption, with element id filterDropPps.
   */
  private boolean _jspx_meth_lego_label_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    final com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_id_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_0_reused = false;
    try {
      _jspx_th_lego_label_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_0.setValue("(pps)");
      _jspx_th_lego_label_0.setId("filterDropPps");
      int _jspx_eval_lego_label_0 = _jspx_th_lego_label_0.doStartTag();
      if (_jspx_th_lego_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_id_nobody.reuse(_jspx_th_lego_label_0);
      _jspx_th_lego_label_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_0, _jsp_getInstanceManager(), _jspx_th_lego_label_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon separator that follows the threshold caption and unit. The same key
   * is used after each row's caption.
   */
  private boolean _jspx_meth_s_text_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the drop-threshold input, bound to zonePolicyApplyForm.outBoundFilterDropThreshold. Its
   * initial value comes from the nested s:param, written in the body rather than set as an
   * attribute.
   */
  private boolean _jspx_meth_lego_numberfield_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    final com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_0_reused = false;
    try {
      _jspx_th_lego_numberfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_numberfield_0.setName("zonePolicyApplyForm.outBoundFilterDropThreshold");
      _jspx_th_lego_numberfield_0.setId("outBoundFilterDropThreshold");
      // The range is 1 to 80000000, and maxlength 8 fits the largest value, since 80000000 has
      // eight digits. If the maximum is raised to nine digits, the maxlength must rise with it,
      // and so must the label written by lego_label_1.
      _jspx_th_lego_numberfield_0.setMinValue("1");
      _jspx_th_lego_numberfield_0.setMaxlength("8");
      _jspx_th_lego_numberfield_0.setMaxValue("80000000");
      _jspx_th_lego_numberfield_0.setRequired("true");
      _jspx_th_lego_numberfield_0.setWidth("70px");
      // The error and blank messages are OGNL expressions that call getText with resource keys.
      // They are passed as strings for the tag to evaluate, not resolved here.
      _jspx_th_lego_numberfield_0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.ip.filterDrop.threshold.error')}");
      _jspx_th_lego_numberfield_0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.ip.filterDrop.threshold.blank')}");
      final int _jspx_eval_lego_numberfield_0 = _jspx_th_lego_numberfield_0.doStartTag();
      // The same body handling as the panel. The only body content is whitespace and the s:param
      // child.
      if (_jspx_eval_lego_numberfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_numberfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_0);
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          // The param's parent is this number field, not the panel, so the value attaches to this
          // field.
          if (_jspx_meth_s_param_0(_jspx_th_lego_numberfield_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_numberfield_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer after a buffered body. out is not used after this line.
        if (_jspx_eval_lego_numberfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          pageContext.popBody();
      }
      if (_jspx_th_lego_numberfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText.reuse(_jspx_th_lego_numberfield_0);
      _jspx_th_lego_numberfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_0, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_0_reused);
    }
    return false;
  }

  /**
   * Supplies the parameter "value" to the drop-threshold field through OGNL. If the form or its
   * threshold is null, the value is 100; otherwise it is the stored threshold. For example, with
   * no form the field shows 100, and with a stored 5000 it shows 5000.
   */
  private boolean _jspx_meth_s_param_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_numberfield_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    final org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_value_name_nobody.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_numberfield_0);
      _jspx_th_s_param_0.setName("value");
      // The default of 100 lies inside the field's range of 1 to 80000000, so a new form starts
      // out valid.
      _jspx_th_s_param_0.setValue("%{(zonePolicyApplyForm==null || zonePolicyApplyForm.outBoundFilterDropThreshold==null) ? 100 : zonePolicyApplyForm.outBoundFilterDropThreshold}");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_param_value_name_nobody.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Writes the range hint "(1-80000000)" beside the threshold field. This text is fixed and must
   * be changed by hand to match the min and max values in lego_numberfield_0.
   */
  private boolean _jspx_meth_lego_label_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    final com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_1 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_id_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_1_reused = false;
    try {
      _jspx_th_lego_label_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_1.setValue("(1-80000000)");
      _jspx_th_lego_label_1.setId("filterDropValue");
      int _jspx_eval_lego_label_1 = _jspx_th_lego_label_1.doStartTag();
      if (_jspx_th_lego_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_id_nobody.reuse(_jspx_th_lego_label_1);
      _jspx_th_lego_label_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_1, _jsp_getInstanceManager(), _jspx_th_lego_label_1_reused);
    }
    return false;
  }

  /**
   * Fills the title of the hidden help icon in the threshold row, using the help key below.
   */
  private boolean _jspx_meth_s_text_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.filterDropThreshold.help");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the help-icon image path as the threshold row's img src.
   */
  private boolean _jspx_meth_s_url_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_url_0.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      // With includeParams "none", the current request's parameters are not appended to the image
      // URL, so the src stays the same whatever the request.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized caption for the filter-action row.
   */
  private boolean _jspx_meth_s_text_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.outbound.filterAction");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the colon separator after the filter-action caption.
   */
  private boolean _jspx_meth_s_text_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the read-only, required filter-action combobox. Its options come from the list named
   * outBoundFilterActionList: the "label" entry is displayed and the "value" entry is submitted.
   */
  private boolean _jspx_meth_lego_combobox_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_combobox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_combobox_0_reused = false;
    try {
      _jspx_th_lego_combobox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_combobox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      // The script calls LegoTag.getCombValue with this id, so it must match the id used in
      // displayFilterAction.
      _jspx_th_lego_combobox_0.setId("outBoundFilterActionList");
      _jspx_th_lego_combobox_0.setSimpleData("outBoundFilterActionList");
      _jspx_th_lego_combobox_0.setRequired("true");
      _jspx_th_lego_combobox_0.setReadonly("true");
      _jspx_th_lego_combobox_0.setDisplayField("label");
      _jspx_th_lego_combobox_0.setValueField("value");
      // combName carries the selected value as zonePolicyApplyForm.outBoundFilterAction. name
      // carries the displayed label under a separate field.
      _jspx_th_lego_combobox_0.setCombName("zonePolicyApplyForm.outBoundFilterAction");
      _jspx_th_lego_combobox_0.setName("outBoundFilterActionLabel");
      // The initial label and value are read through OGNL from outBoundFilterActionLabel and
      // outBoundFilterActionValue. Keeping the two in step is left to whatever sets them.
      _jspx_th_lego_combobox_0.setValue("%{outBoundFilterActionLabel}");
      _jspx_th_lego_combobox_0.setCombValue("%{outBoundFilterActionValue}");
      // Each selection calls the script's displayFilterAction, which shows or empties the limit
      // and next-hop rows.
      _jspx_th_lego_combobox_0.setOncmbselect("displayFilterAction()");
      final int _jspx_eval_lego_combobox_0 = _jspx_th_lego_combobox_0.doStartTag();
      if (_jspx_eval_lego_combobox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_combobox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_combobox_0);
        // The body holds only whitespace, but the loop still runs so the tag receives its body
        // lifecycle calls.
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_combobox_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_combobox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          pageContext.popBody();
      }
      if (_jspx_th_lego_combobox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_combobox_valueField_value_simpleData_required_readonly_oncmbselect_name_id_displayField_combValue_combName.reuse(_jspx_th_lego_combobox_0);
      _jspx_th_lego_combobox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_combobox_0, _jsp_getInstanceManager(), _jspx_th_lego_combobox_0_reused);
    }
    return false;
  }

  /**
   * Fills the title of the hidden help icon in the filter-action row, from the key below.
   */
  private boolean _jspx_meth_s_text_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.ipReputation.help");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the same help-icon path for the filter-action row, again without request parameters.
   */
  private boolean _jspx_meth_s_url_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_url_1.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized caption for the limit row. This row is shown only when the script
   * restores it.
   */
  private boolean _jspx_meth_s_text_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit.threshold");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the unit label "(Mbps)" beside the limit caption, with id outboundLimitUnit.
   */
  private boolean _jspx_meth_lego_label_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    final com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_2 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_id_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_2_reused = false;
    try {
      _jspx_th_lego_label_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_2.setValue("(Mbps)");
      _jspx_th_lego_label_2.setId("outboundLimitUnit");
      int _jspx_eval_lego_label_2 = _jspx_th_lego_label_2.doStartTag();
      if (_jspx_th_lego_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_id_nobody.reuse(_jspx_th_lego_label_2);
      _jspx_th_lego_label_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_2, _jsp_getInstanceManager(), _jspx_th_lego_label_2_reused);
    }
    return false;
  }

  /**
   * Writes the colon separator after the limit caption and unit.
   */
  private boolean _jspx_meth_s_text_7(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the limit input, bound to zonePolicyApplyForm.outBoundFilterLimit, with its initial
   * value from s_param_1. It is written into the markup required, but the script can turn that off
   * when the row is emptied.
   */
  private boolean _jspx_meth_lego_numberfield_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    final com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_1_reused = false;
    try {
      _jspx_th_lego_numberfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_numberfield_1.setName("zonePolicyApplyForm.outBoundFilterLimit");
      _jspx_th_lego_numberfield_1.setId("outBoundFilterLimit");
      // The range is 1 to 1000, and maxlength 4 fits "1000" exactly. If the maximum changes,
      // maxlength and the label in lego_label_3 must change with it.
      _jspx_th_lego_numberfield_1.setMinValue("1");
      _jspx_th_lego_numberfield_1.setMaxlength("4");
      _jspx_th_lego_numberfield_1.setMaxValue("1000");
      _jspx_th_lego_numberfield_1.setRequired("true");
      _jspx_th_lego_numberfield_1.setWidth("70px");
      // The limit field's error and blank messages, resolved by the tag through OGNL getText
      // calls.
      _jspx_th_lego_numberfield_1.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit.threshold.error')}");
      _jspx_th_lego_numberfield_1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit.threshold.blank')}");
      final int _jspx_eval_lego_numberfield_1 = _jspx_th_lego_numberfield_1.doStartTag();
      if (_jspx_eval_lego_numberfield_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_numberfield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_1);
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t");
          // The param is nested in this field, so it sets this field's value and not the threshold
          // field's.
          if (_jspx_meth_s_param_1(_jspx_th_lego_numberfield_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_numberfield_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer after a buffered body, as in the threshold field.
        if (_jspx_eval_lego_numberfield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          pageContext.popBody();
      }
      if (_jspx_th_lego_numberfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_numberfield_width_required_numErrText_name_minValue_maxlength_maxValue_id_blankText.reuse(_jspx_th_lego_numberfield_1);
      _jspx_th_lego_numberfield_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_1, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_1_reused);
    }
    return false;
  }

  /**
   * Supplies the limit field's parameter "value": 100 when the form or its limit is null,
   * otherwise the stored limit. For example, a stored limit of 250 shows 250, and no form shows
   * 100.
   */
  private boolean _jspx_meth_s_param_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_numberfield_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    final org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_1 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_value_name_nobody.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_1_reused = false;
    try {
      _jspx_th_s_param_1.setPageContext(_jspx_page_context);
      _jspx_th_s_param_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_numberfield_1);
      _jspx_th_s_param_1.setName("value");
      // The default of 100 lies inside this field's range of 1 to 1000.
      _jspx_th_s_param_1.setValue("%{(zonePolicyApplyForm==null || zonePolicyApplyForm.outBoundFilterLimit==null) ? 100 : zonePolicyApplyForm.outBoundFilterLimit}");
      int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
      if (_jspx_th_s_param_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_param_value_name_nobody.reuse(_jspx_th_s_param_1);
      _jspx_th_s_param_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_1, _jsp_getInstanceManager(), _jspx_th_s_param_1_reused);
    }
    return false;
  }

  /**
   * Writes the range hint "(1-1000)" beside the limit field. It is fixed text and must be kept in
   * step with the min and max values in lego_numberfield_1.
   */
  private boolean _jspx_meth_lego_label_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    final com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_3 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_id_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_3_reused = false;
    try {
      _jspx_th_lego_label_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_3.setValue("(1-1000)");
      _jspx_th_lego_label_3.setId("outBoundFilterLimitValue");
      int _jspx_eval_lego_label_3 = _jspx_th_lego_label_3.doStartTag();
      if (_jspx_th_lego_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_label_value_id_nobody.reuse(_jspx_th_lego_label_3);
      _jspx_th_lego_label_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_3, _jsp_getInstanceManager(), _jspx_th_lego_label_3_reused);
    }
    return false;
  }

  /**
   * Fills the title of the hidden help icon in the limit row. It uses the same key as the
   * filter-action row.
   */
  private boolean _jspx_meth_s_text_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.ipReputation.help");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the help-icon path for the limit row.
   */
  private boolean _jspx_meth_s_url_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_url_2.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      _jspx_th_s_url_2.setIncludeParams("none");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized caption for the next-hop row. This row is shown only when the script
   * restores it.
   */
  private boolean _jspx_meth_s_text_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect.nexthop");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the colon separator after the next-hop caption.
   */
  private boolean _jspx_meth_s_text_10(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the next-hop address input, bound to zonePolicyApplyForm.outBoundNextHop, with element
   * id blacklistIp. The tag has no body, so only start and end run. It is required in the markup,
   * and the script's setRequired on the row can turn that off.
   */
  private boolean _jspx_meth_lego_ipv6_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    final com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6_width_required_numErrText_name_id_blankText_nobody.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_0_reused = false;
    try {
      _jspx_th_lego_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_ipv6_0.setId("blacklistIp");
      _jspx_th_lego_ipv6_0.setName("zonePolicyApplyForm.outBoundNextHop");
      // The width string keeps its trailing semicolon and is passed to the tag exactly as written.
      _jspx_th_lego_ipv6_0.setWidth("250px;");
      // The messages for an invalid address and for a blank address, resolved by the tag through
      // OGNL getText.
      _jspx_th_lego_ipv6_0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect.nexthop.invalid')}");
      _jspx_th_lego_ipv6_0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect.nexthop.blank')}");
      _jspx_th_lego_ipv6_0.setRequired("true");
      int _jspx_eval_lego_ipv6_0 = _jspx_th_lego_ipv6_0.doStartTag();
      if (_jspx_th_lego_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_ipv6_width_required_numErrText_name_id_blankText_nobody.reuse(_jspx_th_lego_ipv6_0);
      _jspx_th_lego_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_0, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Fills the title of the hidden help icon in the next-hop row, from the same help key as the two
   * rows above.
   */
  private boolean _jspx_meth_s_text_11(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.ipReputation.help");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the help-icon path for the next-hop row. This is the last tag in the panel body. Like
   * the other URL helpers, it leaves request parameters out of the src.
   */
  private boolean _jspx_meth_s_url_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_url_3.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }
}
