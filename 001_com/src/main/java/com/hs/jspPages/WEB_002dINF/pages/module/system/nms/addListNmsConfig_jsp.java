/*
 * Renders the northNms list page: _jspService writes the HTML head, an inline script of popup,
 * selection and batch-delete functions, and a body holding a panel with a toolbar and a checkbox
 * grid. Each custom tag is handled by a private helper that borrows a handler from the
 * TagHandlerPool field matching its tag and attribute set, configures it, runs the tag lifecycle,
 * calls nested helpers for its body, and then returns the handler to the pool. The pools are
 * created in _jspInit and released in _jspDestroy, so init must run before any request is served.
 * A true result from any helper travels up through each enclosing helper and ends the response
 * early.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.system.nms;

import javax.servlet.ServletException;
import javax.servlet.jsp.PageContext;

public final class addListNmsConfig_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory is shared by every instance of the class. It hands out the PageContext that
   * _jspService acquires for each request and gives back in its finally block, and it also
   * supplies the JSP application context that _jsp_getExpressionFactory reads its
   * ExpressionFactory from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to a recorded timestamp so the container can tell when that
   * include has changed. The static block below adds the only entry, which matches the initial
   * capacity of 1. getDependants returns this same instance, so anything that changes the map
   * changes it for every caller.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants = new java.util.HashMap<>(1);

  static {
    // The long value is stored and compared as it stands; nothing in this class reads or computes
    // with it.
    _jspx_dependants.put("/pages/common/header.jsp", 1603780079000L);
  }

  /**
   * Pools are split by tag plus the exact set of attributes a usage sets, and usages with the same
   * set share one pool. This pool serves only the head tag, while the s_text_name pool below
   * serves all twelve text lookups, s_text_0 through s_text_11.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_panel_title_isSecondary;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_tbar;
  /**
   * The add button uses this pool. The delete button also sets disabled, so it gets its own pool
   * on the next line, and a handler taken from one of these pools is only ever configured with
   * that pool's attribute set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button_value_onclick_id_iconCls_needAuth;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button_value_onclick_id_disabled_iconCls_needAuth;
  /**
   * Serves the one grid tag. The pool name lists the attributes it is configured with (checkbox,
   * id, list, onselect), and those are exactly the attributes _jspx_eval_grid_0 sets.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_checkbox_id_list_onselect;
  /**
   * Each column pool name lists the attribute combination it is used for. Column_1 and column_2
   * share the sortNameColumn pool, and column_3 and column_4 share the sortNameAlignColumn pool.
   * Each of the other column pools serves a single column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_hiddenColumnId;
  /**
   * Shared by all nineteen property tags, s_property_0 through s_property_18, because each of them
   * sets only the value attribute. Handlers are taken and returned one at a time, so a small pool
   * is enough for the whole page.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_sortNameColumn;
  /**
   * The if pool is shared by s_if_0, s_if_1 and s_if_2, and the elseif pool on the next line by
   * s_elseif_0 through s_elseif_3. The conditional tags set only test, or nothing for else, so one
   * pool per tag class covers every use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_sortNameAlignColumn;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_sortAlignColumn;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_sortColumn;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_sortNameHiddenColumn;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_HiddenColumnNeedAuth;
  /**
   * Shared by the three URL tags s_url_0, s_url_1 and s_url_2. All three build the same edit-icon
   * path with includeParams set to none.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;

  /**
   * Both fields are volatile so that the double-checked locking in the two getters below publishes
   * a fully built reference to other request threads. Each field stays null until its getter is
   * first called, and nothing shown resets it afterwards.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the include map declared above, which lists the header include as the only dependency.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Looks up the expression factory from the JSP application context of this servlet's
   * ServletContext, but only once. The outer null check avoids taking the lock on every call. The
   * synchronized block lets one thread do the lookup, and the inner check stops a thread that was
   * waiting on the lock from repeating it. After that, every call is a single volatile read.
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
   * Fetches the InstanceManager for this servlet's config on first use, with the same
   * double-checked locking as the expression factory getter. Every tag helper's finally block
   * calls this getter and passes the result to releaseTag, so from the first tag onward this is a
   * plain volatile read.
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
   * Creates one pool per tag and attribute combination from the servlet config. Every helper calls
   * get on its pool without a null check, so this method must run before _jspService. If a request
   * arrived first, it would fail with a NullPointerException at the head tag, the first tag the
   * page uses.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_panel_title_isSecondary = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_tbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_value_onclick_id_iconCls_needAuth = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_value_onclick_id_disabled_iconCls_needAuth = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_checkbox_id_list_onselect = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_hiddenColumnId = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_sortNameColumn = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_sortNameAlignColumn = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_sortAlignColumn = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_sortColumn = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_sortNameHiddenColumn = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_HiddenColumnNeedAuth = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit so that their pooled handlers can be disposed of when
   * the servlet is taken out of service. Each field is dereferenced without a check, which relies
   * on _jspInit having run on this instance.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_panel_title_isSecondary.release();
    _jspx_tagPool_s_tbar.release();
    _jspx_tagPool_s_button_value_onclick_id_iconCls_needAuth.release();
    _jspx_tagPool_s_button_value_onclick_id_disabled_iconCls_needAuth.release();
    _jspx_tagPool_grid_checkbox_id_list_onselect.release();
    _jspx_tagPool_column_hiddenColumnId.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_column_sortNameColumn.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_column_sortNameAlignColumn.release();
    _jspx_tagPool_column_sortAlignColumn.release();
    _jspx_tagPool_column_sortColumn.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_column_sortNameHiddenColumn.release();
    _jspx_tagPool_column_HiddenColumnNeedAuth.release();
    _jspx_tagPool_s_url_value_includeParams.release();
  }

  /**
   * Serves one request. It sets the content type, obtains a PageContext, and writes the page from
   * top to bottom through its JspWriter, calling a tag helper wherever the page uses a custom tag.
   * A true result from a helper returns at once, and the rest of the markup is not written. On
   * every path, including errors and early returns, the finally block gives the PageContext back
   * to the factory.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type is set before any output so that the UTF-8 charset is in place when the
      // response writer is obtained. The servlet API ignores a charset change made after the
      // writer has been obtained.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: this servlet, the request and response, no error page URL, a session
      // required, an 8192-character buffer, and autoflush on. Because a session is required, the
      // session local below refers to a real session. The buffer also lets the catch block discard
      // output that has not yet been committed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      final javax.servlet.ServletContext application = pageContext.getServletContext();
      final javax.servlet.ServletConfig config = pageContext.getServletConfig();
      final javax.servlet.http.HttpSession session = pageContext.getSession();
      final javax.servlet.jsp.JspWriter out = pageContext.getOut();
      final java.lang.Object page = this;
      // The writer is copied into _jspx_out, which is declared before the try, so the catch block
      // can still reach it to flush or clear the buffer. If getPageContext throws, _jspx_out stays
      // null and that cleanup is skipped.
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n");
      out.write("<html>\n");
      out.write("<head>\n");
      // The head tag runs first inside <head>. When its helper reports true, _jspService returns
      // immediately, no further markup or tags are written, and only the finally block's release
      // of the page context still runs. Each later helper call in this method follows the same
      // check-and-return pattern.
      final boolean _jspx_th_s_head_0_reused = _jspx_eval_s_head_0(_jspx_page_context);
      if (_jspx_th_s_head_0_reused) {
        return;
      }
      out.write("\n");
      out.write("<script type=\"text/javascript\">\n");
      // Four localized titles are written into JavaScript string variables here. TEMPLATE_EDIT_V1,
      // V2 and V3 are later chosen by editTempalte according to the version string, and the text
      // helpers write each message between the surrounding quotes.
      out.write("\tvar TEMPLATE_EDIT_V1 = \"");
      final boolean _jspx_th_s_text_0_reused = _jspx_eval_s_text_0(_jspx_page_context);
      if (_jspx_th_s_text_0_reused) {
        return;
      }
      out.write("\";\n");
      out.write("\tvar TEMPLATE_EDIT_V2 = \"");
      final boolean _jspx_th_s_text_1_reused = _jspx_eval_s_text_1(_jspx_page_context);
      if (_jspx_th_s_text_1_reused) {
        return;
      }
      out.write("\";\n");
      out.write("\tvar TEMPLATE_EDIT_V3 = \"");
      final boolean _jspx_th_s_text_2_reused = _jspx_eval_s_text_2(_jspx_page_context);
      if (_jspx_th_s_text_2_reused) {
        return;
      }
      out.write("\";\n");
      out.write("\tvar TEMPLATE_DETAIL = \"");
      final boolean _jspx_th_s_text_3_reused = _jspx_eval_s_text_3(_jspx_page_context);
      if (_jspx_th_s_text_3_reused) {
        return;
      }
      out.write("\";\n");
      // popAddNorthWin opens addPreSaveNms.do in a popup named addNnmsWidow, with the
      // lego.lab.nms.addNorthNms message as its title. It passes 430 and 900 in the argument
      // positions where editTempalte passes height and width. The add button's onclick is set to
      // call this function.
      out.write("function popAddNorthWin(){\n");
      out.write("\tlegoActionUtil.popWindow(WEB_ROOT_ABS_PATH + \"/core/system/addPreSaveNms.do\", \"");
      final boolean _jspx_th_s_text_4_reused = _jspx_eval_s_text_4(_jspx_page_context);
      if (_jspx_th_s_text_4_reused) {
        return;
      }
      out.write("\",430,900,\"addNnmsWidow\");\n");
      out.write("}\n");
      // getEditNorthNms opens the edit form for a single id. For example, id 7 gives
      // WEB_ROOT_ABS_PATH + /core/system/getEditNorthNms.do?id=7 in a popup with 230 and 400 in
      // the height and width positions. Unlike editTempalte, it sends no version and no return
      // URL.
      out.write("function getEditNorthNms(id){\n");
      out.write("\tlegoActionUtil.popWindow(WEB_ROOT_ABS_PATH + \"/core/system/getEditNorthNms.do?id=\"+id, \"");
      final boolean _jspx_th_s_text_5_reused = _jspx_eval_s_text_5(_jspx_page_context);
      if (_jspx_th_s_text_5_reused) {
        return;
      }
      out.write("\",230,400,\"editNnmsWidow\");\n");
      out.write("}\n");
      // editTempalte picks a title and window name from the version string and opens the edit
      // form. The defaults are height 365, width 850 and an empty title and window name, and these
      // stay in effect when the version is none of v1, v2c or v3. Only v3 changes the size, to 370
      // by 850. For example, editTempalte('v3','42','3') opens
      // getEditNorthNms.do?id=42&version=3&protype=<current page URL> in the window
      // win-modifyv3-snmptemplate, titled TEMPLATE_EDIT_V3.
      out.write("function editTempalte(version,id,snmpVersion) {\n");
      out.write("\tvar parentUrl= location.href;\n");
      out.write("\tvar tableId = \"templateTableList\";\n");
      out.write("\tvar height = 365;\n");
      out.write("\tvar width = 850;\n");
      out.write("\tvar windowName = \"\";\n");
      out.write("\tvar title =\"\";\n");
      out.write("\tif (version == \"v1\") {\n");
      out.write("\t\ttableId = \"templateTableList\";\n");
      out.write("\t\ttitle = TEMPLATE_EDIT_V1;\n");
      out.write("\t\twindowName =\"win-modifyv1-snmptemplate\";\n");
      out.write("\t}\n");
      out.write("\tif (version == \"v2c\") {\n");
      out.write("\t\ttableId = \"templateListV2\";\n");
      out.write("\t\ttitle =  TEMPLATE_EDIT_V2;\n");
      out.write("\t\twindowName =\"win-modifyv2-snmptemplate\";\n");
      out.write("\t}\n");
      out.write("\tif (version == \"v3\") {\n");
      out.write("\t\ttableId = \"templateListV3\";\n");
      out.write("\t\ttitle = TEMPLATE_EDIT_V3;\n");
      out.write("\t\twindowName =\"win-modifyv3-snmptemplate\";\n");
      out.write("\t\theight = 370;\n");
      out.write("\t\twidth = 850;\n");
      out.write("\t}\n");
      out.write("\tvar url = WEB_ROOT_ABS_PATH\n");
      out.write("\t\t\t+ \"/core/system/getEditNorthNms.do?id=\" +id\n");
      out.write("\t\t\t+ \"&version=\" + snmpVersion+\"&protype=\"+parentUrl;\n");
      out.write("\tlegoActionUtil.popWindow(url,title,height,width,windowName);\n");
      out.write("}\n");
      // btnShow runs whenever the grid selection changes, because the grid's onselect attribute is
      // set to call it. With one or more rows selected it enables btnDel; with none selected it
      // disables every id in multiBtns, which holds only btnDel. The id nmsNorthGrid and the id
      // btnDel must stay in step with the ids set in _jspx_eval_grid_0 and _jspx_eval_s_button_1.
      out.write("function btnShow() {\n");
      out.write("\tvar record = LegoTag.getGridSelectedData(\"nmsNorthGrid\");\n");
      out.write("\tvar gridSelLen = record.length;\n");
      out.write("\tvar multiBtns = ['btnDel'];\n");
      out.write("\tif(gridSelLen>0)\n");
      out.write("\t{\n");
      out.write("\t\tLegoTag.setDisabled('btnDel', false);\n");
      out.write("\t\tvar flag = record[0].state;\n");
      out.write("\t\tfor (var i = 1; i < gridSelLen; i++) {\n");
      out.write("\t\t\tif(record[i].state!=flag){\n");
      out.write("\t\t\t\tflag=0;\n");
      out.write("\t\t\t\tbreak;\n");
      out.write("\t\t\t}\n");
      out.write("\t\t}\n");
      out.write("\t}\n");
      out.write("\telse\n");
      out.write("\t{\n");
      out.write("\t\tLegoTag.setDisableds(multiBtns, true);\n");
      out.write("\t}\n");
      out.write("}\n");
      // delNorthNms hands batchOper the relative URL deleteNorthNms.do, which the browser resolves
      // against the current page's path. It also passes the confirmation text from
      // lego.ver.northnms.delExec and the success text from lego.ver.northnms.delSuccess, both
      // written in as string literals when the page is rendered.
      out.write("function delNorthNms() \n");
      out.write("{\n");
      out.write("\tbatchOper(\"deleteNorthNms.do\",\"");
      final boolean _jspx_th_s_text_6_reused = _jspx_eval_s_text_6(_jspx_page_context);
      if (_jspx_th_s_text_6_reused) {
        return;
      }
      out.write("\",\"");
      final boolean _jspx_th_s_text_7_reused = _jspx_eval_s_text_7(_jspx_page_context);
      if (_jspx_th_s_text_7_reused) {
        return;
      }
      out.write("\");\n");
      out.write("}\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      // batchOper reads the grid selection when it is called and only posts if the user answers
      // 'yes'. The ids of the selected rows are sent as an array under the ids parameter; for
      // example, rows with ids 3 and 9 give [3, 9]. A response body of exactly 'success' shows the
      // success text and reloads addListNmsConfig.do. Exactly 'failure' reloads that page and
      // opens batchOper.do in a popup with 500 and 650 in the height and width positions, titled
      // by lego.lab.com.batch.result. Any other body changes nothing on screen.
      out.write("function batchOper(url,hint,success) \n");
      out.write("{\n");
      out.write("\tvar record = LegoTag.getGridSelectedData(\"nmsNorthGrid\");\n");
      out.write("\tvar bathUrl = WEB_ROOT_ABS_PATH +\"/batchOper.do\";\n");
      out.write("\tLegoTag.Msg.warning(hint, function(btn) {\n");
      out.write("\t\tif (btn == 'yes') {\n");
      out.write("\t\t\tvar deleteIds = new Array();\n");
      out.write("\t\t\tfor (var i = 0; i < record.length; i++) {\n");
      out.write("\t\t\t\tdeleteIds.push(record[i].id);\n");
      out.write("\t\t\t}\n");
      out.write("\t\t\tLegoTag.Ajax.request({\n");
      out.write("\t\t\t\turl : url,\n");
      out.write("\t\t\t\tmethod : 'post',\n");
      out.write("\t\t\t\tparams : {\n");
      out.write("\t\t\t\t\tids : deleteIds\n");
      out.write("\t\t\t\t},\n");
      out.write("\t\t\t\tsuccess : function(response) \n");
      out.write("\t\t\t\t{\n");
      out.write("\t\t\t\t\tvar info = response.responseText;\n");
      out.write("\t\t\t\t\tif (info === 'success') \n");
      out.write("\t\t\t\t\t{\n");
      out.write("\t\t\t\t\t\tLegoTag.Msg.succeed(success);\n");
      out.write("\t\t\t\t\t\tlocation.href=WEB_ROOT_ABS_PATH + \"/core/system/addListNmsConfig.do\";\n");
      out.write("\t\t\t\t\t}\n");
      out.write("\t\t\t\t\tif (info === 'failure')\n");
      out.write("\t\t\t\t\t{\n");
      out.write("\t\t\t\t\t\tlocation.href=WEB_ROOT_ABS_PATH + \"/core/system/addListNmsConfig.do\";\n");
      out.write("\t\t\t\t\t\tlegoActionUtil.popWindow(bathUrl, \"");
      final boolean _jspx_th_s_text_8_reused = _jspx_eval_s_text_8(_jspx_page_context);
      if (_jspx_th_s_text_8_reused) {
        return;
      }
      out.write("\",500,650);\t\n");
      out.write("\t\t\t\t\t}\n");
      out.write("\t\t\t\t}\n");
      out.write("\t\t\t});\n");
      out.write("\t\t}\n");
      out.write("\t});\n");
      out.write("}\n");
      out.write("\n");
      out.write("</script>\n");
      out.write("</head>\n");
      out.write("<body>\n");
      // The panel is the only tag inside <body>, and its helper renders the toolbar and grid
      // through nested helpers. If it reports true, only the closing body and html tags are left
      // unwritten.
      final boolean _jspx_th_s_panel_0_reused = _jspx_eval_s_panel_0(_jspx_page_context);
      if (_jspx_th_s_panel_0_reused) {
        return;
      }
      out.write("\n");
      out.write("</body>\n");
      out.write("</html>");
    } catch (final java.lang.Throwable t) {
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        final javax.servlet.jsp.JspWriter out = _jspx_out;
        // With a non-zero buffer, output that is already committed is flushed so the client
        // receives what was sent so far. Output that is not yet committed is cleared so the error
        // response can replace it. An IOException during this cleanup is ignored so that the
        // original throwable is the one reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {}
        // handlePageException deals with the throwable through the PageContext's error handling.
        // If getPageContext itself failed, there is no context to use, so the throwable is wrapped
        // in a ServletException and thrown to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after a helper reports true. It can
      // receive null when getPageContext threw before the assignment.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Each tag helper returns true when the tag asked to skip the rest of the page.
  private boolean _jspx_eval_s_head_0(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    // Every helper fetches the current writer from the page context in the same way. This head tag
    // has no body, so the writer is not used here.
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // Borrows a head handler from its pool. TagHandlerPool.get creates a new instance of the given
    // class when the pool is empty, so the cast to that same class always holds.
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _s_head_0_reused = false;
    try {
      // The page context and parent must be set before any attribute or lifecycle call. A null
      // parent marks this as a top-level tag with no enclosing custom tag.
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      // This usage has no body, so the doStartTag result is not used and only the doEndTag result
      // decides whether the page continues.
      final int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Only a handler that finished normally goes back into the pool, and the flag set next tells
      // releaseTag in the finally block that the pool now owns it. If a lifecycle call threw or
      // SKIP_PAGE caused an early return, the flag is still false and releaseTag releases the
      // handler instead of leaving it pooled. Every helper in this class follows this pattern.
      _jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
      _s_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for lego.lab.template.editv1 between the quotes of
   * TEMPLATE_EDIT_V1. As a top-level tag it has a null parent, and it uses the shared s_text_name
   * pool with the same borrow, end and return lifecycle as the head tag.
   */
  private boolean _jspx_eval_s_text_0(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("lego.lab.template.editv1");
      final int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for lego.lab.template.editv2c into TEMPLATE_EDIT_V2, which editTempalte
   * uses as the popup title when the version string is v2c.
   */
  private boolean _jspx_eval_s_text_1(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("lego.lab.template.editv2c");
      final int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the message for lego.lab.template.editv3 into TEMPLATE_EDIT_V3, the title editTempalte
   * uses for v3 together with its 370 by 850 popup size.
   */
  private boolean _jspx_eval_s_text_2(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.lab.template.editv3");
      final int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the message for lego.lab.template.detail into TEMPLATE_DETAIL. It follows the same
   * single-pass text lifecycle as the other text helpers.
   */
  private boolean _jspx_eval_s_text_3(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.lab.template.detail");
      final int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the message for lego.lab.nms.addNorthNms as the popup title argument inside
   * popAddNorthWin, between the URL argument and the size arguments 430 and 900.
   */
  private boolean _jspx_eval_s_text_4(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.lab.nms.addNorthNms");
      final int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the message for lego.sys.grademgr.editnorthnms as the popup title inside
   * getEditNorthNms, ahead of the size arguments 230 and 400.
   */
  private boolean _jspx_eval_s_text_5(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("lego.sys.grademgr.editnorthnms");
      final int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the message for lego.ver.northnms.delExec as batchOper's hint argument, which is the
   * text of the confirmation dialog shown before anything is posted.
   */
  private boolean _jspx_eval_s_text_6(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("lego.ver.northnms.delExec");
      final int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the message for lego.ver.northnms.delSuccess as batchOper's success argument, shown
   * only when the delete response body is exactly 'success'.
   */
  private boolean _jspx_eval_s_text_7(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("lego.ver.northnms.delSuccess");
      final int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the message for lego.lab.com.batch.result as the title of the batchOper.do popup, which
   * opens only when the response body is exactly 'failure'.
   */
  private boolean _jspx_eval_s_text_8(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("lego.lab.com.batch.result");
      final int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _s_text_8_reused);
    }
    return false;
  }

  /**
   * Renders the panel that wraps the toolbar and the grid wrapper div. The panel handler is passed
   * to both child helpers as their parent, which links the tags as parent and children. Its title
   * is an OGNL expression that resolves lego.lab.northnms.list.
   */
  private boolean _jspx_eval_s_panel_0(final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.PanelTag _jspx_th_s_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_s_panel_title_isSecondary.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _s_panel_0_reused = false;
    try {
      _jspx_th_s_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_s_panel_0.setParent(null);
      _jspx_th_s_panel_0.setTitle("%{getText('lego.lab.northnms.list')}");
      _jspx_th_s_panel_0.setIsSecondary("true");
      // doStartTag decides how the body is handled. SKIP_BODY omits the toolbar and grid entirely,
      // and EVAL_BODY_INCLUDE writes them straight to the page writer. Any other value means
      // buffered evaluation, so the body is collected in a BodyContent that the tag can process
      // before output.
      final int _jspx_eval_s_panel_0 = _jspx_th_s_panel_0.doStartTag();
      if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_panel_0 = out;
        if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // startBufferedBody pushes a new BodyContent onto the page context and hands it to the
          // tag. From here on, writes through out_s_panel_0 go into that buffer instead of the
          // page writer.
          out_s_panel_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_panel_0);
        }
        // The body repeats for as long as doAfterBody returns EVAL_BODY_AGAIN. A tag that returns
        // anything else after the first pass renders its body exactly once. The same loop shape
        // appears in every helper whose tag has a body.
        do {
          out_s_panel_0.write('\n');
          out_s_panel_0.write('\t');
          // The toolbar comes before the grid, so the buttons appear above it. A true result from
          // either child returns true from this method straight away, carrying the skip up to
          // _jspService.
          final boolean _jspx_th_s_tbar_0_reused = _jspx_eval_s_tbar_0(_jspx_th_s_panel_0, _jspx_page_context);
          if (_jspx_th_s_tbar_0_reused) {
            return true;
          }
          out_s_panel_0.write("\n");
          out_s_panel_0.write("\t<div class=\"x-grid-wrap\">\n");
          out_s_panel_0.write("\t");
          final boolean _jspx_th_grid_0_reused = _jspx_eval_grid_0(_jspx_th_s_panel_0, _jspx_page_context);
          if (_jspx_th_grid_0_reused) {
            return true;
          }
          out_s_panel_0.write("\n");
          out_s_panel_0.write("</div>\n");
          final int evalDoAfterBody = _jspx_th_s_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody restores the enclosing writer. It pairs with startBufferedBody, which is why
          // it is guarded by the same condition; unpaired pushes or pops would leave later output
          // going to the wrong writer.
          out_s_panel_0 = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs after the body loop so the tag has seen its whole body before it finishes.
      // SKIP_PAGE here stops the page even though the body completed.
      if (_jspx_th_s_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_panel_title_isSecondary.reuse(_jspx_th_s_panel_0);
      _s_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_panel_0, _jsp_getInstanceManager(), _s_panel_0_reused);
    }
    return false;
  }

  /**
   * Lays out the add and delete buttons as two cells of a one-row table inside the toolbar tag. It
   * uses the same body protocol as the panel, and the panel handler passed in becomes this tag's
   * parent.
   */
  private boolean _jspx_eval_s_tbar_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_s_tbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_s_tbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _s_tbar_0_reused = false;
    try {
      _jspx_th_s_tbar_0.setPageContext(_jspx_page_context);
      _jspx_th_s_tbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      final int _jspx_eval_s_tbar_0 = _jspx_th_s_tbar_0.doStartTag();
      if (_jspx_eval_s_tbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_tbar_0 = out;
        if (_jspx_eval_s_tbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_tbar_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_tbar_0);
        }
        do {
          out_s_tbar_0.write("\n");
          out_s_tbar_0.write("\t\t<table>\n");
          out_s_tbar_0.write("\t\t\t<tr>\n");
          out_s_tbar_0.write("\t\t\t\t<td>");
          // The button helpers receive the toolbar handler as their parent, so each button tag is
          // nested under this toolbar. Cell order fixes the button order: add first, then delete.
          final boolean _jspx_th_s_button_0_reused = _jspx_eval_s_button_0(_jspx_th_s_tbar_0, _jspx_page_context);
          if (_jspx_th_s_button_0_reused) {
            return true;
          }
          out_s_tbar_0.write("</td>\n");
          out_s_tbar_0.write("\t\t\t\t<td>");
          final boolean _jspx_th_s_button_1_reused = _jspx_eval_s_button_1(_jspx_th_s_tbar_0, _jspx_page_context);
          if (_jspx_th_s_button_1_reused) {
            return true;
          }
          out_s_tbar_0.write("</td>\n");
          out_s_tbar_0.write("\t\t\t</tr>\n");
          out_s_tbar_0.write("\t\t</table>\n");
          out_s_tbar_0.write("\t");
          final int evalDoAfterBody = _jspx_th_s_tbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_tbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_tbar_0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_tbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_tbar.reuse(_jspx_th_s_tbar_0);
      _s_tbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_tbar_0, _jsp_getInstanceManager(), _s_tbar_0_reused);
    }
    return false;
  }

  /**
   * Configures the add button. Its id is btnAdd, its onclick calls popAddNorthWin, and its
   * needAuth and its label both use the key lego.sys.grademgr.northnms.add, the label through
   * getText. The button is a child of the toolbar and has no body.
   */
  private boolean _jspx_eval_s_button_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_tbar_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_value_onclick_id_iconCls_needAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _s_button_0_reused = false;
    try {
      _jspx_th_s_button_0.setPageContext(_jspx_page_context);
      _jspx_th_s_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tbar_0);
      _jspx_th_s_button_0.setNeedAuth("lego.sys.grademgr.northnms.add");
      _jspx_th_s_button_0.setValue("%{getText('lego.sys.grademgr.northnms.add')}");
      _jspx_th_s_button_0.setOnclick("popAddNorthWin()");
      _jspx_th_s_button_0.setId("btnAdd");
      _jspx_th_s_button_0.setIconCls("x-tbar-add");
      final int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
      if (_jspx_th_s_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_button_value_onclick_id_iconCls_needAuth.reuse(_jspx_th_s_button_0);
      _s_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_0, _jsp_getInstanceManager(), _s_button_0_reused);
    }
    return false;
  }

  /**
   * Configures the delete button with id btnDel and onclick delNorthNms. It starts disabled, and
   * btnShow enables it once grid rows are selected. Its needAuth and label use
   * lego.sys.grademgr.northnms.delete. The script refers to this button by the id btnDel, so the
   * two must stay the same.
   */
  private boolean _jspx_eval_s_button_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_tbar_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_value_onclick_id_disabled_iconCls_needAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _s_button_1_reused = false;
    try {
      _jspx_th_s_button_1.setPageContext(_jspx_page_context);
      _jspx_th_s_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tbar_0);
      _jspx_th_s_button_1.setNeedAuth("lego.sys.grademgr.northnms.delete");
      _jspx_th_s_button_1.setValue("%{getText('lego.sys.grademgr.northnms.delete')}");
      _jspx_th_s_button_1.setOnclick("delNorthNms()");
      _jspx_th_s_button_1.setId("btnDel");
      _jspx_th_s_button_1.setDisabled("true");
      _jspx_th_s_button_1.setIconCls("x-tbar-del");
      final int _jspx_eval_s_button_1 = _jspx_th_s_button_1.doStartTag();
      if (_jspx_th_s_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_button_value_onclick_id_disabled_iconCls_needAuth.reuse(_jspx_th_s_button_1);
      _s_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_1, _jsp_getInstanceManager(), _s_button_1_reused);
    }
    return false;
  }

  /**
   * Renders the checkbox grid with id nmsNorthGrid, the list attribute nmsNorthList, and onselect
   * calling btnShow. The scripts read selections by the id nmsNorthGrid, so it must not change.
   * The columns are written left to right: id (hidden), northIp, version, retries, timeout, port,
   * securityName, contextName (hidden), and the operation column.
   */
  private boolean _jspx_eval_grid_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_checkbox_id_list_onselect.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _grid_0_reused = false;
    try {
      _jspx_th_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
      _jspx_th_grid_0.setId("nmsNorthGrid");
      _jspx_th_grid_0.setList("nmsNorthList");
      _jspx_th_grid_0.setCheckbox("checkbox");
      _jspx_th_grid_0.setOnselect("btnShow()");
      final int _jspx_eval_grid_0 = _jspx_th_grid_0.doStartTag();
      if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_grid_0 = out;
        if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_grid_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_grid_0);
        }
        do {
          out_grid_0.write('\n');
          out_grid_0.write('\t');
          out_grid_0.write('\t');
          // Each column helper receives the grid handler as its parent tag. The order of these
          // calls fixes the column order. A true result from any column returns true from this
          // method at once, and the remaining columns are not rendered.
          final boolean _jspx_th_column_0_reused = _jspx_eval_column_0(_jspx_th_grid_0, _jspx_page_context);
          if (_jspx_th_column_0_reused) {
            return true;
          }
          out_grid_0.write('\n');
          out_grid_0.write('\t');
          out_grid_0.write('\t');
          final boolean _jspx_th_column_1_reused = _jspx_eval_column_1(_jspx_th_grid_0, _jspx_page_context);
          if (_jspx_th_column_1_reused) {
            return true;
          }
          out_grid_0.write('\n');
          out_grid_0.write('\t');
          out_grid_0.write('\t');
          final boolean _jspx_th_column_2_reused = _jspx_eval_column_2(_jspx_th_grid_0, _jspx_page_context);
          if (_jspx_th_column_2_reused) {
            return true;
          }
          out_grid_0.write("\n\t\t\t");
          final boolean _jspx_th_column_3_reused = _jspx_eval_column_3(_jspx_th_grid_0, _jspx_page_context);
          if (_jspx_th_column_3_reused) {
            return true;
          }
          out_grid_0.write("\n\t\t\t");
          final boolean _jspx_th_column_4_reused = _jspx_eval_column_4(_jspx_th_grid_0, _jspx_page_context);
          if (_jspx_th_column_4_reused) {
            return true;
          }
          out_grid_0.write("\t\n\t\t\t");
          final boolean _jspx_th_column_5_reused = _jspx_eval_column_5(_jspx_th_grid_0, _jspx_page_context);
          if (_jspx_th_column_5_reused) {
            return true;
          }
          out_grid_0.write("\n\t\t\t");
          final boolean _jspx_th_column_6_reused = _jspx_eval_column_6(_jspx_th_grid_0, _jspx_page_context);
          if (_jspx_th_column_6_reused) {
            return true;
          }
          out_grid_0.write("\n\t\t\t");
          final boolean _jspx_th_column_7_reused = _jspx_eval_column_7(_jspx_th_grid_0, _jspx_page_context);
          if (_jspx_th_column_7_reused) {
            return true;
          }
          out_grid_0.write("\n\t\t\t\n\n\t\t\t");
          final boolean _jspx_th_column_8_reused = _jspx_eval_column_8(_jspx_th_grid_0, _jspx_page_context);
          if (_jspx_th_column_8_reused) {
            return true;
          }
          out_grid_0.write("\n");
          out_grid_0.write("\t");
          final int evalDoAfterBody = _jspx_th_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_grid_0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_grid_checkbox_id_list_onselect.reuse(_jspx_th_grid_0);
      _grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_0, _jsp_getInstanceManager(), _grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden id column. Its head, name and value all refer to id, and the value is the OGNL
   * expression %{id}. The body prints the id through a property tag, and batchOper collects these
   * ids from the selected rows for the delete post.
   */
  private boolean _jspx_eval_column_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_hiddenColumnId.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _column_0_reused = false;
    try {
      _jspx_th_column_0.setPageContext(_jspx_page_context);
      _jspx_th_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_0.setHead("id");
      _jspx_th_column_0.setValue("%{id}");
      _jspx_th_column_0.setName("id");
      _jspx_th_column_0.setHidden("true");
      final int _jspx_eval_column_0 = _jspx_th_column_0.doStartTag();
      if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_0 = out;
        if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_0);
        }
        do {
          out_column_0.write("\n\t\t\t");
          // The property tag gets the column handler as its parent, so it is nested inside the
          // column, and it runs once per pass of the column body.
          final boolean _jspx_th_s_property_0_reused = _jspx_eval_s_property_0(_jspx_th_column_0, _jspx_page_context);
          if (_jspx_th_s_property_0_reused) {
            return true;
          }
          out_column_0.write("\n");
          out_column_0.write("\t\t");
          final int evalDoAfterBody = _jspx_th_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_hiddenColumnId.reuse(_jspx_th_column_0);
      _column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_0, _jsp_getInstanceManager(), _column_0_reused);
    }
    return false;
  }

  /**
   * Writes the id property by evaluating the expression id against the Struts value stack, using
   * the shared s_property_value pool. The tag has no body, so only the doEndTag result is checked.
   */
  private boolean _jspx_eval_s_property_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_0);
      _jspx_th_s_property_0.setValue("id");
      final int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _s_property_0_reused);
    }
    return false;
  }

  /**
   * Visible northIp column. Its head is the lego.dic.discoverytype.addnode message, sorting uses
   * the field northIp, and both the tooltip title and the value are %{northIp}. The body prints
   * northIp.
   */
  private boolean _jspx_eval_column_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_sortNameColumn.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _column_1_reused = false;
    try {
      _jspx_th_column_1.setPageContext(_jspx_page_context);
      _jspx_th_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_1.setHead("%{getText('lego.dic.discoverytype.addnode')}");
      _jspx_th_column_1.setSortField("northIp");
      _jspx_th_column_1.setName("northIp");
      _jspx_th_column_1.setValue("%{northIp}");
      _jspx_th_column_1.setTitle("%{northIp}");
      final int _jspx_eval_column_1 = _jspx_th_column_1.doStartTag();
      if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_1 = out;
        if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_1 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_1);
        }
        do {
          out_column_1.write("\n\t\t\t");
          final boolean _jspx_th_s_property_1_reused = _jspx_eval_s_property_1(_jspx_th_column_1, _jspx_page_context);
          if (_jspx_th_s_property_1_reused) {
            return true;
          }
          out_column_1.write("\n");
          out_column_1.write("\t\t");
          final int evalDoAfterBody = _jspx_th_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_1 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_sortNameColumn.reuse(_jspx_th_column_1);
      _column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_1, _jsp_getInstanceManager(), _column_1_reused);
    }
    return false;
  }

  /**
   * Writes northIp from the value stack into the column_1 cell body.
   */
  private boolean _jspx_eval_s_property_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_1, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_1);
      _jspx_th_s_property_1.setValue("northIp");
      final int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _s_property_1_reused);
    }
    return false;
  }

  /**
   * Version column, sorted by the field version. The title expression maps 0 to getText('v1'), 1
   * to getText('v2c') and anything else to getText('v3'); for example, version 1 fails the first
   * test, passes the second and gives v2c. The body uses if and elseif tags to print a matching
   * label inside an ellipsis div.
   */
  private boolean _jspx_eval_column_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_sortNameColumn.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _column_2_reused = false;
    try {
      _jspx_th_column_2.setPageContext(_jspx_page_context);
      _jspx_th_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_2.setHead("%{getText('lego.lab.discovery.type')}");
      _jspx_th_column_2.setSortField("version");
      _jspx_th_column_2.setName("version");
      _jspx_th_column_2.setValue("%{version}");
      _jspx_th_column_2.setTitle("%{version==0?getText('v1'):(version==1?getText('v2c'):getText('v3'))}");
      final int _jspx_eval_column_2 = _jspx_th_column_2.doStartTag();
      if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_2 = out;
        if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_2);
        }
        do {
          out_column_2.write("\n\t\t\t\t ");
          // The order of these three calls matters. Each Struts elseif checks the outcome recorded
          // by the conditional before it, so s_if_0 must run first, followed by s_elseif_0 and
          // then s_elseif_1, all under the same column parent.
          final boolean _jspx_th_s_if_0_reused = _jspx_eval_s_if_0(_jspx_th_column_2, _jspx_page_context);
          if (_jspx_th_s_if_0_reused) {
            return true;
          }
          out_column_2.write("\n\t\t\t\t ");
          final boolean _jspx_th_s_elseif_0_reused = _jspx_eval_s_elseif_0(_jspx_th_column_2, _jspx_page_context);
          if (_jspx_th_s_elseif_0_reused) {
            return true;
          }
          out_column_2.write("\n\t\t\t\t ");
          final boolean _jspx_th_s_elseif_1_reused = _jspx_eval_s_elseif_1(_jspx_th_column_2, _jspx_page_context);
          if (_jspx_th_s_elseif_1_reused) {
            return true;
          }
          out_column_2.write("\n");
          out_column_2.write("\t\t");
          out_column_2.write('\t');
          final int evalDoAfterBody = _jspx_th_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_2 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_sortNameColumn.reuse(_jspx_th_column_2);
      _column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_2, _jsp_getInstanceManager(), _column_2_reused);
    }
    return false;
  }

  /**
   * Tests version==0 with OGNL. When the test is true, the body writes an ellipsis div containing
   * the v1 text. When it is false, doStartTag skips the body and only the end tag runs.
   */
  private boolean _jspx_eval_s_if_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_2);
      _jspx_th_s_if_0.setTest("version==0");
      final int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_if_0 = out;
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_if_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          out_s_if_0.write("\n\t\t\t\t <div class=\"ellipsis\" style=\"width:99%\">");
          final boolean _jspx_th_s_text_9_reused = _jspx_eval_s_text_9(_jspx_th_s_if_0, _jspx_page_context);
          if (_jspx_th_s_text_9_reused) {
            return true;
          }
          out_s_if_0.write("</div>\n\t\t\t\t ");
          final int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_if_0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _s_if_0_reused);
    }
    return false;
  }

  /**
   * Looks up the message key v1 and writes it inside the div that s_if_0 renders.
   */
  private boolean _jspx_eval_s_text_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_9.setName("v1");
      final int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _s_text_9_reused);
    }
    return false;
  }

  /**
   * Struts elseif for the version column. It evaluates version==1 only when s_if_0's test failed,
   * and then writes the v2c label. If s_if_0 has already matched, the body is skipped.
   */
  private boolean _jspx_eval_s_elseif_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_2);
      _jspx_th_s_elseif_0.setTest("version==1");
      final int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_elseif_0 = out;
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_elseif_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_0);
        }
        do {
          out_s_elseif_0.write("\n\t\t\t\t <div class=\"ellipsis\" style=\"width:99%\">");
          final boolean _jspx_th_s_text_10_reused = _jspx_eval_s_text_10(_jspx_th_s_elseif_0, _jspx_page_context);
          if (_jspx_th_s_text_10_reused) {
            return true;
          }
          out_s_elseif_0.write("</div>\n\t\t\t\t ");
          final int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_elseif_0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      _s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Looks up the message key v2c and writes it inside the s_elseif_0 div.
   */
  private boolean _jspx_eval_s_text_10(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_10.setName("v2c");
      final int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _s_text_10_reused);
    }
    return false;
  }

  /**
   * Second elseif for the version column. It tests version==3, but only when both s_if_0 and
   * s_elseif_0 failed, and then writes the v3 label inside an ellipsis div.
   */
  private boolean _jspx_eval_s_elseif_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_2);
      _jspx_th_s_elseif_1.setTest("version==3");
      final int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_elseif_1 = out;
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_elseif_1 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_1);
        }
        do {
          out_s_elseif_1.write("\n\t\t\t\t <div class=\"ellipsis\" style=\"width:99%\">\n\t\t\t\t \t");
          final boolean _jspx_th_s_text_11_reused = _jspx_eval_s_text_11(_jspx_th_s_elseif_1, _jspx_page_context);
          if (_jspx_th_s_text_11_reused) {
            return true;
          }
          out_s_elseif_1.write("\n\t\t\t\t </div>\n\t\t\t\t ");
          final int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_elseif_1 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
      _s_elseif_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_1, _jsp_getInstanceManager(), _s_elseif_1_reused);
    }
    return false;
  }

  /**
   * Looks up the message key v3 and writes it inside the div that s_elseif_1 renders.
   */
  private boolean _jspx_eval_s_text_11(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_text_11.setName("v3");
      final int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _s_text_11_reused);
    }
    return false;
  }

  /**
   * Right-aligned retries column. Its head is lego.lab.template.retry, its sort field is retries,
   * and its tooltip is %{retries}. Its name and value attributes are version and %{version}, while
   * the cell body prints retries. This column shares its pool with column_4 because both set the
   * same attribute set.
   */
  private boolean _jspx_eval_column_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_sortNameAlignColumn.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _column_3_reused = false;
    try {
      _jspx_th_column_3.setPageContext(_jspx_page_context);
      _jspx_th_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_3.setName("version");
      _jspx_th_column_3.setValue("%{version}");
      _jspx_th_column_3.setAlign("right");
      _jspx_th_column_3.setTitle("%{retries}");
      _jspx_th_column_3.setHead("%{getText('lego.lab.template.retry')}");
      _jspx_th_column_3.setSortField("retries");
      final int _jspx_eval_column_3 = _jspx_th_column_3.doStartTag();
      if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_3 = out;
        if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_3 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_3);
        }
        do {
          out_column_3.write("\n\t\t\t\t");
          final boolean _jspx_th_s_property_2_reused = _jspx_eval_s_property_2(_jspx_th_column_3, _jspx_page_context);
          if (_jspx_th_s_property_2_reused) {
            return true;
          }
          out_column_3.write("\n");
          out_column_3.write("\t\t");
          out_column_3.write('\t');
          final int evalDoAfterBody = _jspx_th_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_3 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_sortNameAlignColumn.reuse(_jspx_th_column_3);
      _column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_3, _jsp_getInstanceManager(), _column_3_reused);
    }
    return false;
  }

  /**
   * Writes the retries property into the column_3 cell body.
   */
  private boolean _jspx_eval_s_property_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_3, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_3);
      _jspx_th_s_property_2.setValue("retries");
      final int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _s_property_2_reused);
    }
    return false;
  }

  /**
   * Right-aligned timeout column. Its head is lego.lab.template.timeout, its sort field is
   * timeout, and its tooltip is %{timeout}. Its name and value attributes are id and %{id}, while
   * the cell body prints timeout.
   */
  private boolean _jspx_eval_column_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_sortNameAlignColumn.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _column_4_reused = false;
    try {
      _jspx_th_column_4.setPageContext(_jspx_page_context);
      _jspx_th_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_4.setName("id");
      _jspx_th_column_4.setValue("%{id}");
      _jspx_th_column_4.setAlign("right");
      _jspx_th_column_4.setTitle("%{timeout}");
      _jspx_th_column_4.setHead("%{getText('lego.lab.template.timeout')}");
      _jspx_th_column_4.setSortField("timeout");
      final int _jspx_eval_column_4 = _jspx_th_column_4.doStartTag();
      if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_4 = out;
        if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_4 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_4);
        }
        do {
          out_column_4.write("\n\t\t\t\t");
          final boolean _jspx_th_s_property_3_reused = _jspx_eval_s_property_3(_jspx_th_column_4, _jspx_page_context);
          if (_jspx_th_s_property_3_reused) {
            return true;
          }
          out_column_4.write("\n");
          out_column_4.write("\t\t");
          out_column_4.write('\t');
          final int evalDoAfterBody = _jspx_th_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_4 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_sortNameAlignColumn.reuse(_jspx_th_column_4);
      _column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_4, _jsp_getInstanceManager(), _column_4_reused);
    }
    return false;
  }

  /**
   * Writes the timeout property into the column_4 cell body.
   */
  private boolean _jspx_eval_s_property_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_4, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_4);
      _jspx_th_s_property_3.setValue("timeout");
      final int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _s_property_3_reused);
    }
    return false;
  }

  /**
   * Right-aligned port column, sorted by the field port, with tooltip %{port}. It sets no name or
   * value, which is why it uses the separate sortAlignColumn pool.
   */
  private boolean _jspx_eval_column_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_sortAlignColumn.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _column_5_reused = false;
    try {
      _jspx_th_column_5.setPageContext(_jspx_page_context);
      _jspx_th_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_5.setHead("%{getText('lego.lab.template.port')}");
      _jspx_th_column_5.setSortField("port");
      _jspx_th_column_5.setAlign("right");
      _jspx_th_column_5.setTitle("%{port}");
      final int _jspx_eval_column_5 = _jspx_th_column_5.doStartTag();
      if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_5 = out;
        if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_5 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_5);
        }
        do {
          out_column_5.write("\n\t\t\t\t");
          final boolean _jspx_th_s_property_4_reused = _jspx_eval_s_property_4(_jspx_th_column_5, _jspx_page_context);
          if (_jspx_th_s_property_4_reused) {
            return true;
          }
          out_column_5.write("\n");
          out_column_5.write("\t\t");
          out_column_5.write('\t');
          final int evalDoAfterBody = _jspx_th_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_5 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_sortAlignColumn.reuse(_jspx_th_column_5);
      _column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_5, _jsp_getInstanceManager(), _column_5_reused);
    }
    return false;
  }

  /**
   * Writes the port property into the column_5 cell body.
   */
  private boolean _jspx_eval_s_property_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_5, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
      _jspx_th_s_property_4.setValue("port");
      final int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _s_property_4_reused);
    }
    return false;
  }

  /**
   * securityName column. The body shows securityName in an ellipsis div when version==3, and
   * otherwise shows two dashes through the else tag. For example, a row with version 0 shows --,
   * and a row with version 3 shows its securityName. The tooltip shows securityName only when
   * version is 3.
   */
  private boolean _jspx_eval_column_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_sortColumn.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _column_6_reused = false;
    try {
      _jspx_th_column_6.setPageContext(_jspx_page_context);
      _jspx_th_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_6.setHead("%{getText('lego.lab.template.user')}");
      _jspx_th_column_6.setSortField("securityName");
      _jspx_th_column_6.setTitle("%{version==3?securityName:getText('')}");
      final int _jspx_eval_column_6 = _jspx_th_column_6.doStartTag();
      if (_jspx_eval_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_6 = out;
        if (_jspx_eval_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_6 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_6);
        }
        do {
          out_column_6.write("\n\t\t\t");
          // s_if_1 must run before s_else_0 under the same column parent, because the else tag
          // renders only when the conditional before it failed.
          final boolean _jspx_th_s_if_1_reused = _jspx_eval_s_if_1(_jspx_th_column_6, _jspx_page_context);
          if (_jspx_th_s_if_1_reused) {
            return true;
          }
          out_column_6.write("\n\t\t\t");
          final boolean _jspx_th_s_else_0_reused = _jspx_eval_s_else_0(_jspx_th_column_6, _jspx_page_context);
          if (_jspx_th_s_else_0_reused) {
            return true;
          }
          out_column_6.write("\n\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_6 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_sortColumn.reuse(_jspx_th_column_6);
      _column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_6, _jsp_getInstanceManager(), _column_6_reused);
    }
    return false;
  }

  /**
   * Tests version==3 and, when it holds, writes securityName inside an ellipsis div with no
   * surrounding whitespace.
   */
  private boolean _jspx_eval_s_if_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_6, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_6);
      _jspx_th_s_if_1.setTest("version==3");
      final int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_if_1 = out;
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_if_1 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        }
        do {
          out_s_if_1.write("<div class=\"ellipsis\" style=\"width:99%\">");
          final boolean _jspx_th_s_property_5_reused = _jspx_eval_s_property_5(_jspx_th_s_if_1, _jspx_page_context);
          if (_jspx_th_s_property_5_reused) {
            return true;
          }
          out_s_if_1.write("</div>");
          final int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_if_1 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _s_if_1_reused);
    }
    return false;
  }

  /**
   * Writes the securityName property from the value stack. It runs only when s_if_1 evaluated its
   * body.
   */
  private boolean _jspx_eval_s_property_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_property_5.setValue("securityName");
      final int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _s_property_5_reused);
    }
    return false;
  }

  /**
   * The else tag takes no attributes, so it uses its own attribute-less pool. It renders only when
   * s_if_1's test was false, and then writes a double dash as two character writes.
   */
  private boolean _jspx_eval_s_else_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_6, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_6);
      final int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_else_0 = out;
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_else_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
        }
        do {
          out_s_else_0.write('-');
          out_s_else_0.write('-');
          final int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_else_0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _s_else_0_reused);
    }
    return false;
  }

  /**
   * Hidden contextName column, with head lego.lab.template.contextname, sort field contextName and
   * tooltip %{contextName}. Its name and value attributes are encryptProtocol and
   * %{encryptProtocol}. The body prints contextName in an ellipsis div.
   */
  private boolean _jspx_eval_column_7(final javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_sortNameHiddenColumn.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _column_7_reused = false;
    try {
      _jspx_th_column_7.setPageContext(_jspx_page_context);
      _jspx_th_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_7.setName("encryptProtocol");
      _jspx_th_column_7.setValue("%{encryptProtocol}");
      _jspx_th_column_7.setHead("%{getText('lego.lab.template.contextname')}");
      _jspx_th_column_7.setSortField("contextName");
      _jspx_th_column_7.setTitle("%{contextName}");
      _jspx_th_column_7.setHidden("true");
      final int _jspx_eval_column_7 = _jspx_th_column_7.doStartTag();
      if (_jspx_eval_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_7 = out;
        if (_jspx_eval_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_7 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_7);
        }
        do {
          out_column_7.write("\n\t\t\t\t<div class=\"ellipsis\" style=\"width:99%\">");
          final boolean _jspx_th_s_property_6_reused = _jspx_eval_s_property_6(_jspx_th_column_7, _jspx_page_context);
          if (_jspx_th_s_property_6_reused) {
            return true;
          }
          out_column_7.write("</div>\n");
          out_column_7.write("\t\t");
          out_column_7.write('\t');
          final int evalDoAfterBody = _jspx_th_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_7 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_sortNameHiddenColumn.reuse(_jspx_th_column_7);
      _column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_7, _jsp_getInstanceManager(), _column_7_reused);
    }
    return false;
  }

  /**
   * Writes the contextName property into the hidden column_7 body.
   */
  private boolean _jspx_eval_s_property_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_7, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_7);
      _jspx_th_s_property_6.setValue("contextName");
      final int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _s_property_6_reused);
    }
    return false;
  }

  /**
   * Centered operation column. Its head is lego.lab.nms.operation, its title is
   * lego.lab.com.modify, and its needAuth is lego.sys.grademgr.northnms.modify. The body writes
   * one edit link chosen by version: 0 gives v1, 1 gives v2c, and 3 gives v3.
   */
  private boolean _jspx_eval_column_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_HiddenColumnNeedAuth.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _column_8_reused = false;
    try {
      _jspx_th_column_8.setPageContext(_jspx_page_context);
      _jspx_th_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_8.setHead("%{getText('lego.lab.nms.operation')}");
      _jspx_th_column_8.setTitle("%{getText('lego.lab.com.modify')}");
      _jspx_th_column_8.setNeedAuth("lego.sys.grademgr.northnms.modify");
      _jspx_th_column_8.setAlign("center");
      final int _jspx_eval_column_8 = _jspx_th_column_8.doStartTag();
      if (_jspx_eval_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_column_8 = out;
        if (_jspx_eval_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_8 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_8);
        }
        do {
          out_column_8.write("\n\t\t\t\t");
          out_column_8.write("\n\t\t\t\t ");
          // As in the version column, these calls must stay in this order so that each elseif sees
          // the outcome of the tests before it.
          final boolean _jspx_th_s_if_2_reused = _jspx_eval_s_if_2(_jspx_th_column_8, _jspx_page_context);
          if (_jspx_th_s_if_2_reused) {
            return true;
          }
          out_column_8.write("\n\t\t\t\t ");
          final boolean _jspx_th_s_elseif_2_reused = _jspx_eval_s_elseif_2(_jspx_th_column_8, _jspx_page_context);
          if (_jspx_th_s_elseif_2_reused) {
            return true;
          }
          out_column_8.write("\n\t\t\t\t ");
          final boolean _jspx_th_s_elseif_3_reused = _jspx_eval_s_elseif_3(_jspx_th_column_8, _jspx_page_context);
          if (_jspx_th_s_elseif_3_reused) {
            return true;
          }
          out_column_8.write("\n");
          out_column_8.write("\t\t");
          out_column_8.write('\t');
          final int evalDoAfterBody = _jspx_th_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_column_8 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_column_HiddenColumnNeedAuth.reuse(_jspx_th_column_8);
      _column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_8, _jsp_getInstanceManager(), _column_8_reused);
    }
    return false;
  }

  /**
   * Writes the v1 edit link when version==0. For a row with id 42, it writes href
   * javascript:editTempalte('v1','42','0'), the anchor id v1Edit42, and the image id imgv142 with
   * the edit icon as its source. editTempalte then opens the v1 edit popup.
   */
  private boolean _jspx_eval_s_if_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_8, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_8);
      _jspx_th_s_if_2.setTest("version==0");
      final int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_if_2 = out;
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_if_2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_2);
        }
        do {
          out_s_if_2.write("\n\t\t\t\t \t<a href=\"javascript:editTempalte('v1','");
          final boolean _jspx_th_s_property_7_reused = _jspx_eval_s_property_7(_jspx_th_s_if_2, _jspx_page_context);
          if (_jspx_th_s_property_7_reused) {
            return true;
          }
          out_s_if_2.write('\'');
          out_s_if_2.write(',');
          out_s_if_2.write('\'');
          final boolean _jspx_th_s_property_8_reused = _jspx_eval_s_property_8(_jspx_th_s_if_2, _jspx_page_context);
          if (_jspx_th_s_property_8_reused) {
            return true;
          }
          out_s_if_2.write("');\" id=\"v1Edit");
          final boolean _jspx_th_s_property_9_reused = _jspx_eval_s_property_9(_jspx_th_s_if_2, _jspx_page_context);
          if (_jspx_th_s_property_9_reused) {
            return true;
          }
          out_s_if_2.write("\"><img id=\"imgv1");
          final boolean _jspx_th_s_property_10_reused = _jspx_eval_s_property_10(_jspx_th_s_if_2, _jspx_page_context);
          if (_jspx_th_s_property_10_reused) {
            return true;
          }
          out_s_if_2.write("\"\n");
          out_s_if_2.write("\t\t\t\t\t\tsrc=\"");
          final boolean _jspx_th_s_url_0_reused = _jspx_eval_s_url_0(_jspx_th_s_if_2, _jspx_page_context);
          if (_jspx_th_s_url_0_reused) {
            return true;
          }
          out_s_if_2.write("\" />\n");
          out_s_if_2.write("\t\t\t\t\t</a>\n");
          out_s_if_2.write("\t\t\t\t ");
          final int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_if_2 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _s_if_2_reused);
    }
    return false;
  }

  /**
   * Writes id as editTempalte's second argument, between the single quotes of the javascript: URL.
   */
  private boolean _jspx_eval_s_property_7(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_property_7.setValue("id");
      final int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_7);
      _s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _s_property_7_reused);
    }
    return false;
  }

  /**
   * Writes version as editTempalte's third argument, which editTempalte sends as the version query
   * parameter.
   */
  private boolean _jspx_eval_s_property_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_property_8.setValue("version");
      final int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_8);
      _s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _s_property_8_reused);
    }
    return false;
  }

  /**
   * Writes id after the v1Edit prefix, so each row's anchor gets a distinct id such as v1Edit42.
   */
  private boolean _jspx_eval_s_property_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_property_9.setValue("id");
      final int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_9);
      _s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _s_property_9_reused);
    }
    return false;
  }

  /**
   * Writes id after the imgv1 prefix, so each row's image gets a distinct id such as imgv142.
   */
  private boolean _jspx_eval_s_property_10(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_property_10.setValue("id");
      final int _jspx_eval_s_property_10 = _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_10);
      _s_property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _s_property_10_reused);
    }
    return false;
  }

  /**
   * Builds the edit icon URL from /resources/skins/default/images/button/edit.png. With
   * includeParams set to none, no request parameters are appended. The Struts URL tag adds the
   * context path to values that start with a slash, so under /app it writes
   * /app/resources/skins/default/images/button/edit.png.
   */
  private boolean _jspx_eval_s_url_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_url_0.setValue("/resources/skins/default/images/button/edit.png");
      _jspx_th_s_url_0.setIncludeParams("none");
      final int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the v2c edit link when version==1 and s_if_2 did not match. For id 42, it writes
   * editTempalte('v2c','42','1') with the anchor id v2Edit42 and the image id imgv242, so
   * editTempalte uses the v2c title and the window name win-modifyv2-snmptemplate.
   */
  private boolean _jspx_eval_s_elseif_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_8, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_2 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _s_elseif_2_reused = false;
    try {
      _jspx_th_s_elseif_2.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_8);
      _jspx_th_s_elseif_2.setTest("version==1");
      final int _jspx_eval_s_elseif_2 = _jspx_th_s_elseif_2.doStartTag();
      if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_elseif_2 = out;
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_elseif_2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_2);
        }
        do {
          out_s_elseif_2.write("\n\t\t\t\t\t<a href=\"javascript:editTempalte('v2c','");
          final boolean _jspx_th_s_property_11_reused = _jspx_eval_s_property_11(_jspx_th_s_elseif_2, _jspx_page_context);
          if (_jspx_th_s_property_11_reused) {
            return true;
          }
          out_s_elseif_2.write('\'');
          out_s_elseif_2.write(',');
          out_s_elseif_2.write('\'');
          final boolean _jspx_th_s_property_12_reused = _jspx_eval_s_property_12(_jspx_th_s_elseif_2, _jspx_page_context);
          if (_jspx_th_s_property_12_reused) {
            return true;
          }
          out_s_elseif_2.write("');\" id=\"v2Edit");
          final boolean _jspx_th_s_property_13_reused = _jspx_eval_s_property_13(_jspx_th_s_elseif_2, _jspx_page_context);
          if (_jspx_th_s_property_13_reused) {
            return true;
          }
          out_s_elseif_2.write("\"><img  id=\"imgv2");
          final boolean _jspx_th_s_property_14_reused = _jspx_eval_s_property_14(_jspx_th_s_elseif_2, _jspx_page_context);
          if (_jspx_th_s_property_14_reused) {
            return true;
          }
          out_s_elseif_2.write("\"\n");
          out_s_elseif_2.write("\t\t\t\t\t\tsrc=\"");
          final boolean _jspx_th_s_url_1_reused = _jspx_eval_s_url_1(_jspx_th_s_elseif_2, _jspx_page_context);
          if (_jspx_th_s_url_1_reused) {
            return true;
          }
          out_s_elseif_2.write("\" />\n");
          out_s_elseif_2.write("\t\t\t\t\t</a>\t\n");
          out_s_elseif_2.write("\t\t\t\t ");
          final int evalDoAfterBody = _jspx_th_s_elseif_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_elseif_2 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_2);
      _s_elseif_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_2, _jsp_getInstanceManager(), _s_elseif_2_reused);
    }
    return false;
  }

  /**
   * Writes id as editTempalte's second argument in the v2c link.
   */
  private boolean _jspx_eval_s_property_11(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_11 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_11_reused = false;
    try {
      _jspx_th_s_property_11.setPageContext(_jspx_page_context);
      _jspx_th_s_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_s_property_11.setValue("id");
      final int _jspx_eval_s_property_11 = _jspx_th_s_property_11.doStartTag();
      if (_jspx_th_s_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_11);
      _s_property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(), _s_property_11_reused);
    }
    return false;
  }

  /**
   * Writes version, which is 1 on this branch, as editTempalte's third argument in the v2c link.
   */
  private boolean _jspx_eval_s_property_12(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_12 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_12_reused = false;
    try {
      _jspx_th_s_property_12.setPageContext(_jspx_page_context);
      _jspx_th_s_property_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_s_property_12.setValue("version");
      final int _jspx_eval_s_property_12 = _jspx_th_s_property_12.doStartTag();
      if (_jspx_th_s_property_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_12);
      _s_property_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_12, _jsp_getInstanceManager(), _s_property_12_reused);
    }
    return false;
  }

  /**
   * Writes id after the v2Edit prefix to make the anchor id.
   */
  private boolean _jspx_eval_s_property_13(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_13 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_13_reused = false;
    try {
      _jspx_th_s_property_13.setPageContext(_jspx_page_context);
      _jspx_th_s_property_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_s_property_13.setValue("id");
      final int _jspx_eval_s_property_13 = _jspx_th_s_property_13.doStartTag();
      if (_jspx_th_s_property_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_13);
      _s_property_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_13, _jsp_getInstanceManager(), _s_property_13_reused);
    }
    return false;
  }

  /**
   * Writes id after the imgv2 prefix to make the image id.
   */
  private boolean _jspx_eval_s_property_14(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_14 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_14_reused = false;
    try {
      _jspx_th_s_property_14.setPageContext(_jspx_page_context);
      _jspx_th_s_property_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_s_property_14.setValue("id");
      final int _jspx_eval_s_property_14 = _jspx_th_s_property_14.doStartTag();
      if (_jspx_th_s_property_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_14);
      _s_property_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_14, _jsp_getInstanceManager(), _s_property_14_reused);
    }
    return false;
  }

  /**
   * Builds the same edit icon URL as s_url_0, parented to the v2c branch.
   */
  private boolean _jspx_eval_s_url_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_2, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_s_url_1.setValue("/resources/skins/default/images/button/edit.png");
      _jspx_th_s_url_1.setIncludeParams("none");
      final int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
      _s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the v3 edit link when version==3 and neither earlier test matched. For id 42, it writes
   * editTempalte('v3','42','3') with the anchor id v3Edit42 and the image id imgv342, which leads
   * to the 370 by 850 popup.
   */
  private boolean _jspx_eval_s_elseif_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_column_8, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_3 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _s_elseif_3_reused = false;
    try {
      _jspx_th_s_elseif_3.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_8);
      _jspx_th_s_elseif_3.setTest("version==3");
      final int _jspx_eval_s_elseif_3 = _jspx_th_s_elseif_3.doStartTag();
      if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_elseif_3 = out;
        if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_elseif_3 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_3);
        }
        do {
          out_s_elseif_3.write("\n\t\t\t\t\t <a href=\"javascript:editTempalte('v3','");
          final boolean _jspx_th_s_property_15_reused = _jspx_eval_s_property_15(_jspx_th_s_elseif_3, _jspx_page_context);
          if (_jspx_th_s_property_15_reused) {
            return true;
          }
          out_s_elseif_3.write('\'');
          out_s_elseif_3.write(',');
          out_s_elseif_3.write('\'');
          final boolean _jspx_th_s_property_16_reused = _jspx_eval_s_property_16(_jspx_th_s_elseif_3, _jspx_page_context);
          if (_jspx_th_s_property_16_reused) {
            return true;
          }
          out_s_elseif_3.write("');\" id=\"v3Edit");
          final boolean _jspx_th_s_property_17_reused = _jspx_eval_s_property_17(_jspx_th_s_elseif_3, _jspx_page_context);
          if (_jspx_th_s_property_17_reused) {
            return true;
          }
          out_s_elseif_3.write("\"><img  id=\"imgv3");
          final boolean _jspx_th_s_property_18_reused = _jspx_eval_s_property_18(_jspx_th_s_elseif_3, _jspx_page_context);
          if (_jspx_th_s_property_18_reused) {
            return true;
          }
          out_s_elseif_3.write("\"\n");
          out_s_elseif_3.write("\t\t\t\t\t\tsrc=\"");
          final boolean _jspx_th_s_url_2_reused = _jspx_eval_s_url_2(_jspx_th_s_elseif_3, _jspx_page_context);
          if (_jspx_th_s_url_2_reused) {
            return true;
          }
          out_s_elseif_3.write("\" />\n");
          out_s_elseif_3.write("\t\t\t\t\t </a>\n");
          out_s_elseif_3.write("\t\t\t\t ");
          final int evalDoAfterBody = _jspx_th_s_elseif_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_s_elseif_3 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_3);
      _s_elseif_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_3, _jsp_getInstanceManager(), _s_elseif_3_reused);
    }
    return false;
  }

  /**
   * Writes id as editTempalte's second argument in the v3 link.
   */
  private boolean _jspx_eval_s_property_15(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_3, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_15 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_15_reused = false;
    try {
      _jspx_th_s_property_15.setPageContext(_jspx_page_context);
      _jspx_th_s_property_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_3);
      _jspx_th_s_property_15.setValue("id");
      final int _jspx_eval_s_property_15 = _jspx_th_s_property_15.doStartTag();
      if (_jspx_th_s_property_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_15);
      _s_property_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_15, _jsp_getInstanceManager(), _s_property_15_reused);
    }
    return false;
  }

  /**
   * Writes version, which is 3 on this branch, as editTempalte's third argument in the v3 link.
   */
  private boolean _jspx_eval_s_property_16(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_3, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_16 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_16_reused = false;
    try {
      _jspx_th_s_property_16.setPageContext(_jspx_page_context);
      _jspx_th_s_property_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_3);
      _jspx_th_s_property_16.setValue("version");
      final int _jspx_eval_s_property_16 = _jspx_th_s_property_16.doStartTag();
      if (_jspx_th_s_property_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_16);
      _s_property_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_16, _jsp_getInstanceManager(), _s_property_16_reused);
    }
    return false;
  }

  /**
   * Writes id after the v3Edit prefix to make the anchor id.
   */
  private boolean _jspx_eval_s_property_17(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_3, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_17 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_17_reused = false;
    try {
      _jspx_th_s_property_17.setPageContext(_jspx_page_context);
      _jspx_th_s_property_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_3);
      _jspx_th_s_property_17.setValue("id");
      final int _jspx_eval_s_property_17 = _jspx_th_s_property_17.doStartTag();
      if (_jspx_th_s_property_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_17);
      _s_property_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_17, _jsp_getInstanceManager(), _s_property_17_reused);
    }
    return false;
  }

  /**
   * Writes id after the imgv3 prefix to make the image id.
   */
  private boolean _jspx_eval_s_property_18(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_3, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_18 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _s_property_18_reused = false;
    try {
      _jspx_th_s_property_18.setPageContext(_jspx_page_context);
      _jspx_th_s_property_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_3);
      _jspx_th_s_property_18.setValue("id");
      final int _jspx_eval_s_property_18 = _jspx_th_s_property_18.doStartTag();
      if (_jspx_th_s_property_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_18);
      _s_property_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_18, _jsp_getInstanceManager(), _s_property_18_reused);
    }
    return false;
  }

  /**
   * Builds the same edit icon URL for the v3 branch, returning its handler to the shared URL pool
   * only when it finishes normally.
   */
  private boolean _jspx_eval_s_url_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_3, final PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_3);
      _jspx_th_s_url_2.setValue("/resources/skins/default/images/button/edit.png");
      _jspx_th_s_url_2.setIncludeParams("none");
      final int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_2);
      _s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _s_url_2_reused);
    }
    return false;
  }
}
