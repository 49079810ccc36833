/*
 * Renders the library-file list page: a head with a script block fed by localized strings and
 * paging values, then a panel with toolbar, search form, checkbox grid and pager. _jspService
 * writes the markup top to bottom and hands every tag except the outer panel to private helpers,
 * which nest the way the tags nest. A helper returns true when a tag asked to skip the page, and
 * each caller then returns at once. Handlers come from tag pools built in _jspInit and released in
 * _jspDestroy. The grid, column and button names written here are the ones the embedded script
 * reads.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.bis.libraryFile;

import javax.servlet.ServletException;

public final class listLibraryFile_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * JspFactory shared by the class and obtained once. _jspService borrows a PageContext from it at
   * the start of each request and hands it back in its finally block. The expression-factory
   * getter also goes through it to reach the JspApplicationContext of this servlet's
   * ServletContext.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each page this one includes to the long recorded for it. getDependants hands the map out
   * so the JSP runtime knows this page is built from more than its own source. The initial
   * capacity of one matches the single entry put in the static block.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);

  static {
    // Registers the common header include. The long beside the path is kept exactly as written. If
    // the header include is renamed or moved, this path must change with it, or the dependency
    // list no longer names the file the page pulls in.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780078000L));
  }

  /**
   * Tag handler pools, one per combination of tag and attribute set, so handlers configured with
   * the same attribute names are recycled between uses. _jspInit creates every field in this group
   * and _jspDestroy releases every one. A new tag usage with a new attribute set therefore needs a
   * field here plus a matching line in both methods.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_title_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolbar_border_id;
  /**
   * Four pools in this group hand out the same ButtonTag class and differ only by attribute set
   * and body. This one serves the deploy button, whose label comes from a nested s:param. Two
   * bodyless pools follow, one without and one with a disabled flag. The last one serves the sync
   * button, which has a body and no disabled flag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_onclick_needAuth_iconCls_id_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_needAuth_onclick_id_iconCls_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id_disabled_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_onselect_list_id_checkbox_status_width;
  /**
   * Column pools are split by attribute set. This one lacks align and serves the name and version
   * columns. The next adds align and serves the centered data columns. The operation column and
   * the three hidden columns use their own pools further down.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_title_sortField_name_head_width;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_align_name_head_sortField_title_width;
  /**
   * The if, elseif and else tags each get a pool. In the operation column the delete icon's inner
   * s:if is taken while the outer s:if handler is still in use, so the if pool must be able to
   * hand out a second handler before the first is returned.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_head_width;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_hidden_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_border_list_id_pageSize_postForm_total_start_method;

  /**
   * Filled lazily by _jsp_getExpressionFactory. The field is volatile, so a thread that reads a
   * non-null reference also sees the fully built factory; the double-checked lock depends on this.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Filled lazily by _jsp_getInstanceManager and volatile for the same reason as the expression
   * factory. Every releaseTag call in the helpers' finally blocks passes this manager, so it is
   * needed from the first rendered tag onward.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Implements JspSourceDependent by returning the static map itself rather than a copy. Callers
   * therefore see the single header entry added in the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking. The outer null test keeps the monitor off the common path once the
   * factory exists. The inner test, under synchronized(this), stops two first-time callers from
   * both building it. getServletConfig must already be set, so this can only run after the servlet
   * has been initialized.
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
   * Same double-checked pattern as the expression factory, locking on the servlet instance. The
   * first caller is normally the finally block of the head-tag helper, because lego:head is the
   * first tag the page renders and its release needs this manager.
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
   * Encodes a value for a double-quoted HTML attribute, and is used for the hidden field at 243.
   * Only the five listed characters change, so "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". A
   * null value becomes the text "null", and that text is what lands in the attribute.
   */
  private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // The single quote gets a numeric reference as well. With both quote kinds encoded, the
        // result can sit inside either a double- or a single-quoted attribute without closing it
        // early.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  private static String escapeJsString(Object value) {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Codes below 0x20 cover tab, newline and carriage return, which would otherwise break the
      // literal across lines. Escaping the slash and the angle brackets keeps a closing script tag
      // from forming inside the string. U+2028 and U+2029 also end a line in JavaScript source, so
      // they get the same treatment.
      if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>'
          || c == '&' || c == '/' || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Runs once when the container initializes the servlet, before any request is served. It creates
   * one pool per tag attribute set from the servlet config, which is why the helpers can call get
   * and reuse on the pool fields without null checks. The order of these assignments does not
   * matter, but the same set must be released in _jspDestroy.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolbar_border_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_onclick_needAuth_iconCls_id_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_needAuth_onclick_id_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_onselect_list_id_checkbox_status_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_title_sortField_name_head_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_align_name_head_sortField_title_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_head_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_page_border_list_id_pageSize_postForm_total_start_method = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called once when the servlet is taken out of service. It releases every pool created in
   * _jspInit so the handlers cached in them are released too. It relies on _jspInit having run,
   * since a null pool field would throw a NullPointerException here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_lego_panel_title_id.release();
    _jspx_tagPool_lego_toolbar_border_id.release();
    _jspx_tagPool_lego_button_onclick_needAuth_iconCls_id_disabled.release();
    _jspx_tagPool_s_param_name.release();
    _jspx_tagPool_lego_button_value_needAuth_onclick_id_iconCls_nobody.release();
    _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id_disabled_nobody.release();
    _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id.release();
    _jspx_tagPool_lego_grid_onselect_list_id_checkbox_status_width.release();
    _jspx_tagPool_lego_column_title_sortField_name_head_width.release();
    _jspx_tagPool_lego_column_align_name_head_sortField_title_width.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_lego_column_name_head_width.release();
    _jspx_tagPool_lego_column_hidden_name.release();
    _jspx_tagPool_lego_page_border_list_id_pageSize_postForm_total_start_method.release();
  }

  /**
   * Serves one request. The page is written in document order: response setup, then the head with
   * the script block, then the panel whose body holds the toolbar, search form, grid and pager. A
   * helper returning true means a tag's doEndTag returned SKIP_PAGE, and the method returns at
   * once while the finally block still releases the page context. Any throwable other than
   * SkipPageException goes to the page context's error handling.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created so the writer obtained from it encodes the output
      // as UTF-8 and the response header tells the browser the same charset. The localized
      // messages and the CJK range in the name check depend on that encoding.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session required, an 8192-character buffer and autoflush
      // on. With autoflush, a full buffer is flushed instead of raising an overflow. Once more
      // than 8192 characters have been written, the response may already be committed, and the
      // catch block can then no longer discard the earlier output.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // out starts as the page-level writer. Tag bodies later swap it for pushed BodyContent
      // writers, so the original is also kept in _jspx_out for the error path to restore.
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n");
      out.write("\n<html>\n\t<head>\n\t\t");
      // lego:head writes the shared head content. A true return means its end tag asked to skip
      // the page, so neither the stylesheet nor the script block is written.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      out.write("\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\n\t\t\thref=\"");
      // The stylesheet link is prefixed with the request's context path so it resolves wherever
      // the application is mounted. For a context path of /app the href becomes
      // /app/vsm/atic/resource/skins/styles/backuptbar.css. At the root context, getContextPath
      // returns an empty string and the href starts at /vsm.
      out.print( request.getContextPath() );
      out.write("/vsm/atic/resource/skins/styles/backuptbar.css\">\n\t\t<script type=\"text/javascript\">\n\t\t\tvar CONFIRM = '");
      // Each s:text helper in this run prints one localized message between the quotes opened by
      // the write just before it, giving the script its dialog titles and prompts. This one
      // supplies CONFIRM, the title passed to both confirm dialogs, in deleteLib and in
      // enableAutoSync.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar CONFIRM_DEL = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar CONFIRM_ENABLE = '");
      // CONFIRM_ENABLE and the CONFIRM_DISABLE that follows are the two prompts enableAutoSync
      // chooses between. A true argument shows the enable prompt and false shows the disable
      // prompt.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar CONFIRM_DISABLE = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar CONFIRM_DEL = '");
      // CONFIRM_DEL is assigned a second time. The helper prints the same message key as before,
      // so the variable ends up holding the text it already had.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar TIP_INFO = '");
      // TIP_INFO is the alert title doDeploy shows when the deploying-type check replies success.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n\n\t\t    var DEL_RESULT = '");
      // DEL_RESULT titles the result window deleteLib opens when the delete request answers
      // failure. IMPORT, printed next, titles the dialog that importLibFile opens.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\n\t\t    var IMPORT = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\n\t\t    var BATCH_URL = \"");
      // BATCH_URL comes from s:url with includeParams none, so none of the current request's query
      // parameters are copied into it. deleteLib opens this address as its failure report window,
      // 500 by 650.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\";\n\t\t    \n\t\t\tvar PAGE_START = \"");
      // PAGE_START and PAGE_SIZE record the paging position the list was rendered with. The
      // reloads after a delete or an auto-sync change put them back into the listLibraryFile.do
      // URL and so return to the same page.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("\";\n\t\t\tvar PAGE_SIZE = \"");
      // The page size prefers a pageSize request attribute and falls back to the pageSize property
      // on the value stack when the attribute is null. For example, with no attribute and a
      // property of 20, the script receives PAGE_SIZE = "20".
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      out.write("\";\n\t\t\tvar DEPLOY_RESULT = '");
      // DEPLOY_RESULT titles both deploy windows: the detail view opened from a status link and
      // the result list opened by doDeploy. SYNC_RESULT and DEPLOYING_RESULT follow from their own
      // message keys.
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\n\t\t\tvar SYNC_RESULT = '");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar DEPLOYING_RESULT = '");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      // First part of the client script. window.onload calls autoBtnShow once the page has loaded,
      // so the auto-sync buttons exist when it toggles them. validateLibName accepts one or more
      // characters from U+4E00–U+9FA5, ASCII letters and digits, @, dot, underscore and hyphen, so
      // geo_v2.zip passes and a b.zip fails on the space. exportLibFile resolves the name before
      // replacing pkId; if pkId were filled first, getSelectLibName would see a non-empty id and
      // return the still-empty name.
      out.write("';\n\n\t\t\twindow.onload = function()\n\t\t\t{\n\t\t\t\tautoBtnShow();\n\t\t\t}\n\n\t\t\tfunction validateLibName(libName){\n\t\t\t\tconsole.log(libName);\n\t\t\t\tvar Reg_LibName = new RegExp(/^[\\u4e00-\\u9fa5a-zA-Z0-9\\@\\.\\_\\-]{1,}$/);\n\t\t\t\tif(!Reg_LibName.test(libName)){\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t\treturn true;\n\t\t\t}\n\t\t\tfunction importLibFile() \n\t\t\t{\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/importLibFile.do\", \"importLibFile\", \"title=\" + IMPORT + \",height=220,width=480\", true);\n\t\t\t}\n\t\t\t\n\t\t\tfunction exportLibFile(pkId,libName) \n\t\t\t{\n                if (validateLibName(libName)) {\n                    LegoTag.Msg.wait();\n                    var libName = getSelectLibName(pkId, libName);\n                    var pkId = getSelectPkid(pkId);\n                    var exportUrl = WEB_ROOT_ABS_PATH + \"/atic/business/downloadLibFile.do\";\n                    LegoTag.Ajax.request(\n                            {\n                                timeout: 600000,\n                                url: exportUrl,\n                                method: \"post\",\n");
      // The export first posts to downloadLibFile.do with a 600000 ms, or ten-minute, timeout.
      // Only on success does it navigate to the same URL with libId and libName in the query
      // string to fetch the file. When the toolbar calls exportLibFile() with no arguments, the
      // regex tests the text undefined, which passes, and the two helpers then take id and name
      // from the first selected row. Both helpers return the passed value untouched when an id is
      // given.
      out.write("                                params: {libId: pkId, libName: libName},\n                                success: function () {\n                                    document.location = exportUrl + \"?libId=\" + pkId + \"&libName=\" + libName;\n                                },\n                                failure: function () {\n                                    if (LegoTag.Msg.isVisible()) {\n                                        LegoTag.Msg.hide();\n                                    }\n                                }\n                            });\n                    setTimeout(LegoTag.Msg.hide(), 5000);\n                }\n\t\t\t}\n\t\t\t\n\t\t\tfunction getSelectPkid(pkId)\n\t\t\t{\n\t\t\t\tif (!pkId) \n\t\t\t\t{\n\t\t\t\t\tvar record = LegoTag.getGridSelectedData(\"libFileList\");\n\t\t\t\t\tif(record.length > 0)\n\t\t\t\t\t{\n\t\t\t\t\t\treturn record[0].pkId;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\treturn pkId;\n\t\t\t}\n\t\t\tfunction getSelectLibName(pkId,libName)\n\t\t\t{\n\t\t\t\tif (!pkId) \n\t\t\t\t{\n\t\t\t\t\tvar record = LegoTag.getGridSelectedData(\"libFileList\");\n\t\t\t\t\tif(record.length > 0)\n\t\t\t\t\t{\n");
      // getRecord returns the selected rows when no id is given. Otherwise it returns a
      // one-element array holding the first row whose pkId matches, scanning until the first empty
      // slot. deleteLib asks for confirmation, then collects ids and names; a single invalid name
      // returns before the request, so nothing at all is deleted. The post to delLibraryFile.do
      // sends libIdList and libNameList as parallel arrays with a 2400000 ms, or forty-minute,
      // timeout.
      out.write("\t\t\t\t\t\treturn record[0].libName;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\treturn libName;\n\t\t\t}\n\t\t\tfunction getRecord(id)\n\t\t\t{\n\t\t\t\tif (!id) \n\t\t\t\t{\n\t\t\t\t\treturn LegoTag.getGridSelectedData(\"libFileList\");\n\t\t\t\t}\n\t\t\t\tvar allData = LegoTag.getGridAllData(\"libFileList\");\n\t\t\t\tfor (var i = 0; allData[i]; i++) \n\t\t\t\t{\n\t\t\t\t\tif (allData[i].pkId == id) \n\t\t\t\t\t{\n\t\t\t\t\t\treturn new Array(allData[i]);\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t\tfunction deleteLib(pkId) \n\t\t\t{\n\t\t\t\tLegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function (btn) {\n\t\t\t\t\tif (btn == \"yes\") \n\t\t\t\t\t{\n\t\t\t\t\t\tvar record =  getRecord(pkId);\n\t\t\t\t\t\tvar deleteIds = new Array();\n\t\t\t\t\t\tvar deleteNames = new Array();\n\t\t\t\t\t\tfor (var i = 0; i < record.length; i++) \n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tif(!validateLibName(record[i].libName)){\n\t\t\t\t\t\t\t\treturn;\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\tdeleteIds.push(record[i].pkId);\n\t\t\t\t\t\t\tdeleteNames.push(record[i].libName);\n\t\t\t\t\t\t}\n\t\t\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\t\t\ttimeout:2400000,\n\t\t\t\t\t\t\turl:WEB_ROOT_ABS_PATH + \"/atic/business/delLibraryFile.do\", \n\t\t\t\t\t\t\tmethod:\"post\", \n\t\t\t\t\t\t\tparams:{libIdList:deleteIds, libNameList:deleteNames}, \n");
      // The delete reply text decides what happens next. success reloads the list frame at the
      // same start and page size, failure opens BATCH_URL in a result window, and any other text
      // leaves the page as it is. enableAutoSync confirms with the prompt matching its argument,
      // posts autoSyncSwith as true or false, and reloads the list whatever the reply, so the
      // switch state is read again when the page renders.
      out.write("\t\t\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\t\t\t     var info = response.responseText;\n\t\t\t\t\t\t\t     if (info == \"success\") {\n\t\t\t\t\t\t\t         parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLibraryFile.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\n\t\t\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"delLibraryFileResult\", \"title = \" + DEL_RESULT  + \", height=500, width=650\", false);\n\t\t\t\t\t\t\t     }\n\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\tfailure : function() {\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t });\n\t\t\t\t\t}\n\t\t\t\t});\n\t\t\t}\n\n\t\t\tfunction enableAutoSync(action)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.confirm(CONFIRM, action?CONFIRM_ENABLE:CONFIRM_DISABLE, function (btn) {\n\t\t\t\t\tif (btn == \"yes\")\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\t\t\ttimeout:2400000,\n\t\t\t\t\t\t\turl:WEB_ROOT_ABS_PATH + \"/atic/business/autoSyncLibraryFile.do\",\n\t\t\t\t\t\t\tmethod:\"post\",\n\t\t\t\t\t\t\tparams:{autoSyncSwith:action},\n\t\t\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\t\t\t\tvar info = response.responseText;\n\t\t\t\t\t\t\t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLibraryFile.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\n");
      // autoBtnShow opens a double-quoted string literal here, and the request attribute printed
      // next fills it.
      out.write("\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\tfailure : function() {\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t});\n\t\t\t\t\t}\n\t\t\t\t});\n\t\t\t}\n\n\t\t\tfunction autoBtnShow()\n\t\t\t{\n\t\t\t\tvar autoSyncSwith = \"");
      // The autoSyncSwith request attribute goes through escapeJsString because it lands inside a
      // double-quoted script string. A missing attribute prints null, which autoBtnShow treats
      // like any value other than true.
      out.print( escapeJsString(request.getAttribute("autoSyncSwith")) );
      // autoBtnShow leaves exactly one auto-sync button usable. With the text true the enable
      // button is disabled and the disable button enabled, and any other text does the reverse.
      // btnShow runs on each grid selection and keeps delete disabled when any selected row is
      // location_sdb_default.zip or has status success, part_suc or deploying. Export and deploy
      // need exactly one selected row. Example: two rows selected with statuses failure and
      // part_suc disable all three buttons.
      out.write("\";\n\t\t\t\tif (autoSyncSwith == \"true\") {\n\t\t\t\t\tLegoTag.setDisabled('btnEnableAuto', true);\n\t\t\t\t\tLegoTag.setDisabled('btnDisableAuto', false);\n\t\t\t\t} else {\n\t\t\t\t\tLegoTag.setDisabled('btnEnableAuto', false);\n\t\t\t\t\tLegoTag.setDisabled('btnDisableAuto', true);\n\t\t\t\t}\n\t\t\t}\n\n\t\t\tfunction btnShow() \n\t\t\t{\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"libFileList\");\n\t\t\t\tvar gridSelLen = record.length;\n\t\t\t\tvar delDisabled = false;\n\t\t\t\tfor (var i = 0; record[i]; i++) \n\t\t\t\t{\n\t\t\t\t\tif(record[i].libName == \"location_sdb_default.zip\")\n\t\t\t\t\t{\n\t\t\t\t\t\tdelDisabled = true;\n\t\t        \t\tbreak;\n\t\t\t\t\t}\n\t\t    \t\tif (record[i].deployStatus == 'success' || record[i].deployStatus == 'part_suc' || record[i].deployStatus == 'deploying') \n\t\t    \t\t{\n\t\t        \t\tdelDisabled = true;\n\t\t        \t\tbreak;\n\t\t    \t\t}\n\t\t\t\t} \n\t\t\t\tvar multiBtns = ['btnDel'];\n\t\t\t\tif(gridSelLen>0)\n\t\t\t\t{\n\t\t\t\t\tLegoTag.setDisableds(multiBtns, delDisabled);\n\t\t\t\t\tif(gridSelLen == 1)\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.setDisabled('btnExport', false);\n\t\t\t\t\t\tLegoTag.setDisabled('btnDeploy', false);\n\t\t\t\t\t}\n");
      // checkLibType accepts six type codes and rejects everything else. For any other type,
      // showDeployDetail and doDeploy do nothing. showDeployDetail opens the
      // refreshDeployStatus.do view for the row's id and type, with needClearInterval=true, in a
      // 400 by 700 window titled DEPLOY_RESULT.
      out.write("\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.setDisabled('btnExport', true);\n\t\t\t\t\t\tLegoTag.setDisabled('btnDeploy', true);\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tLegoTag.setDisabled('btnExport', true);\n\t\t\t\t\tLegoTag.setDisabled('btnDeploy', true);\n\t\t\t\t\tLegoTag.setDisableds(multiBtns, true);\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\t// 与后台改字段校验保持一致\n\t\t\tfunction checkLibType(libType)\n\t\t    {\n\t\t        if (\"Lib_Location\" == libType)\n\t\t        {\n\t\t            return true;\n\t\t        }\n\t\t        if (\"Lib_BOT\" == libType)\n\t\t        {\n\t\t            return true;\n\t\t        }\n\t\t        if (\"Lib_IpReputation\" == libType)\n\t\t        {\n\t\t            return true;\n\t\t        }\n\t\t        if (\"Lib_IPS\" == libType)\n\t\t        {\n\t\t            return true;\n\t\t        }\n\t\t        if (\"Lib_SSLDetec\" == libType)\n\t\t        {\n\t\t            return true;\n\t\t        }\n\t\t        if (\"Location_Custom\" == libType)\n\t\t        {\n\t\t            return true;\n\t\t        }\n\t\t        return false;\n\t\t    }\n\t\t\t\n\t\t\tfunction showDeployDetail(pkId,libType)\n\t\t\t{\n\t\t\t\tif(checkLibType(libType))\n\t\t\t\t{\n\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/refreshDeployStatus.do?libId=\"+pkId + \"&libType=\"+libType + \"&needClearInterval=true\",\"showDeployDetail\",\"title=\" + DEPLOY_RESULT + \",height=400,width=700\",false);\n");
      // doDeploy takes id and type from its arguments, as the row icon passes them, or else from
      // the first selected row, as the toolbar button needs. After the type passes checkLibType,
      // it sends a GET to checkDeployingLibType.do with a ten-minute timeout. A reply of success
      // shows the DEPLOYING_RESULT alert and stops; any other reply opens listLibDeployResult.do
      // for that id and type.
      out.write("\t\t\t\t}\n\t\t\t}\n\t\t\tfunction doDeploy(libId, libType) \n\t\t\t{\n\t\t\t\tif(!libId)\n\t\t\t\t{\n\t\t\t\t\tvar selectData = LegoTag.getGridSelectedData(\"libFileList\");\n\t\t\t\t\tif(selectData.length > 0)\n\t\t\t\t\t{\n\t\t\t\t\t\tlibId = selectData[0].pkId;\n\t\t\t\t\t\tlibType = selectData[0].libType;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\tif(checkLibType(libType))\n\t\t\t\t{\n\t\t\t\t\tvar checkUrl = WEB_ROOT_ABS_PATH + \"/atic/business/checkDeployingLibType.do?libType=\"+libType;\n\t                LegoTag.Ajax.request(\n\t                {\n\t                    url : checkUrl,\n\t                    timeout: 600000,\n\t                    success : function(response)\n\t                    {\n\t                        LegoTag.Msg.hide();\n\t                        var info = response.responseText;\n\t                        if (info == 'success')\n\t                        {\n\t                    \t\tLegoTag.Msg.alert(TIP_INFO, DEPLOYING_RESULT);\n\t    \t\t\t\t\t\treturn;\n\t                        }\n\t                        else\n                        \t{\n\t                        \tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/listLibDeployResult.do?libId=\"+libId + \"&libType=\"+libType,\"listLibDeployResult\",\"title=\" + DEPLOY_RESULT + \",height=400,width=700\",false);\n");
      // syncLibFile shows a wait box and requests listSyncLibFile.do with a ten-minute timeout. On
      // a successful request it hides the box and opens the showListSyncLibFile.do window, 300 by
      // 800, only when the reply text is success. The head then closes and the body opens; the
      // panel tag below wraps everything else on the page.
      out.write("                        \t}\n\t                    }\n\t                });\n\t\t\t\t\t\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\tfunction syncLibFile()\n\t\t\t{\n\t\t\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/business/listSyncLibFile.do\";\n\t\t\t\tvar dateUrl = WEB_ROOT_ABS_PATH + \"/atic/business/showListSyncLibFile.do\";\n\t\t\t\tLegoTag.Msg.wait();\n                LegoTag.Ajax.request(\n                {\n                    url : url,\n                    timeout: 600000,\n                    success : function(response)\n                    {\n                        LegoTag.Msg.hide();\n                        var info = response.responseText;\n                        if (info == 'success')\n                        {\n\t\t\t\t\t\t\tLegoTag.frameWindow(dateUrl,\"listSyncLibFile\",\"title=\" + SYNC_RESULT + \",height=300,width=800\",false);\n                        }\n                    }\n                });\n\t\t\t}\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      //  lego:panel
      com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_title_id.get(com.hs.lego.ui.tag.PanelTag.class);
      // Stays false until the handler has been handed back to its pool. The finally block reads it
      // to decide whether it must release the handler itself.
      boolean _jspx_th_lego_panel_0_reused = false;
      try {
        _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
        // A null parent marks the panel as the outermost custom tag. The toolbar, grid and pager
        // helpers receive this handler as their parent instead.
        _jspx_th_lego_panel_0.setParent(null);
        _jspx_th_lego_panel_0.setId("viewPanelId");
        // The title is passed as a %{} expression naming the list-title message key, not as
        // literal text.
        _jspx_th_lego_panel_0.setTitle("%{getText('atic.bis.libraryFile.list')}");
        int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
        // doStartTag decides how the body is handled. SKIP_BODY writes none of it, and
        // EVAL_BODY_INCLUDE writes it straight to the current writer. Any other value means
        // buffered evaluation: the body goes into a BodyContent the tag can read and rework.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // pushBody swaps the page context's writer for a BodyContent. The helpers fetch their
            // writer from the page context, so everything the toolbar, form, grid and pager write
            // goes into this buffer until popBody.
            out = _jspx_page_context.pushBody();
            _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_lego_panel_0.doInitBody();
          }
          // The body is written once and repeated only while doAfterBody returns EVAL_BODY_AGAIN.
          // When the panel returns SKIP_BODY from doAfterBody, the loop makes a single pass.
          do {
            out.write("\n\t\t\t");
            // The toolbar helper receives the panel as its parent tag. A true return means a
            // nested tag asked to skip the page, so the request ends without the panel's end tag
            // running.
            if (_jspx_meth_lego_toolbar_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
              return;
            // The search form has no visible inputs. It posts to listLibraryFile.do under the
            // context path and is the form the pager names as its postForm. Its onsubmit runs
            // LegoTag.validationForm and only posts when that returns true.
            out.write("\n\t\t\t<form method=\"post\" autocomplete=\"off\" name=\"searchForm\" id=\"searchForm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/atic/business/listLibraryFile.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
            // The value comes from the session attribute CFNMAE_S and is HTML-encoded for the
            // double-quoted value attribute. request.getSession() with no argument creates a
            // session if the request has none.
            out.print( escapeHtml(request.getSession().getAttribute("CFNMAE_S")) );
            out.write("\">\n\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchForm\" appendwinbtn=\"true\"></div>\n\t\t\t</form>\n\t\t\t");
            // The grid sits between the form and the pager. Its id, libFileList, is the name every
            // grid lookup in the script passes to getGridSelectedData or getGridAllData.
            if (_jspx_meth_lego_grid_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t");
            // The pager comes last in the panel body and, like the grid, gets the panel as its
            // parent.
            if (_jspx_meth_lego_page_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\n\t\t");
            // A panel that wants its body written again returns EVAL_BODY_AGAIN here, and the loop
            // writes the whole toolbar, form, grid and pager once more.
            int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // popBody is paired with the earlier pushBody under the same condition. It restores the
          // outer writer so the closing body and html tags go to the response rather than into the
          // panel's buffer.
          if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // SKIP_PAGE from the panel's end tag stops the page. Returning here skips the reuse, so
        // the finally block releases the handler instead of pooling it.
        if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // Only a handler that finished normally goes back to its pool. Setting the flag right
        // afterwards tells releaseTag that the handler is already taken care of.
        _jspx_tagPool_lego_panel_title_id.reuse(_jspx_th_lego_panel_0);
        _jspx_th_lego_panel_0_reused = true;
      } finally {
        // Runs whether the tag finished, skipped the page or threw. With the flag false, the
        // handler is released through the instance manager rather than returned to the pool
        // mid-use.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
      }
      // Closes the document after popBody has put the page-level writer back, so these tags reach
      // the response directly.
      out.write("\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is how a tag ends the page on purpose, so it is swallowed. Every other
      // throwable is reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // out may still point at a pushed BodyContent if the failure happened inside a tag body,
        // so it is reset to the page-level writer saved at the start.
        out = _jspx_out;
        // A zero buffer size means nothing is held back. Otherwise, if the response is already
        // committed, what was sent cannot be taken back, so the held text is flushed. If it is not
        // yet committed, the partial page is discarded so the error output starts on an empty
        // buffer. An IOException during this cleanup is ignored so the original throwable still
        // gets reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException passes the throwable to the page's error handling. If the page
        // context was never created, for example because getPageContext itself failed, the
        // throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, and hands the page
      // context back to the factory. It may receive null when creating the page context failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders lego:head, a tag with no attributes and no body. It returns true exactly when doEndTag
   * returns SKIP_PAGE, and _jspService then stops writing.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      // The doStartTag result is not checked because the tag is bodyless, so there is no body to
      // evaluate whatever it returns.
      _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Prints the confirm-dialog title message for CONFIRM. All s:text helpers share one pool keyed
   * on the name attribute. Each sets its own key before doStartTag, so the key left by a handler's
   * previous use is overwritten.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.public.window.title.confirm");
      _jspx_th_s_text_0.doStartTag();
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

  /**
   * Prints the delete confirmation prompt into the first CONFIRM_DEL assignment.
   * _jspx_meth_s_text_4 prints the same key again for the second assignment.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.public.window.content.del.confirm");
      _jspx_th_s_text_1.doStartTag();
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

  /**
   * Prints the prompt enableAutoSync shows before turning automatic sync on.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.public.window.content.enable.sync.confirm");
      _jspx_th_s_text_2.doStartTag();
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

  /**
   * Prints the prompt enableAutoSync shows before turning automatic sync off.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.public.window.content.disable.sync.confirm");
      _jspx_th_s_text_3.doStartTag();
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

  /**
   * Prints the second CONFIRM_DEL value. Its key is identical to the one in _jspx_meth_s_text_1,
   * so both print the same text for the request's locale.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.public.window.content.del.confirm");
      _jspx_th_s_text_4.doStartTag();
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

  /**
   * Prints the info-dialog title that doDeploy passes to LegoTag.Msg.alert.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.public.window.title.info");
      _jspx_th_s_text_5.doStartTag();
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

  /**
   * Prints the title of the delete result window opened from deleteLib's failure branch.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.bis.libraryFile.delete.result");
      _jspx_th_s_text_6.doStartTag();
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
   * Prints the import dialog title, which importLibFile joins into the frame window's option
   * string as title=<text>.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.bis.libraryFile.import");
      _jspx_th_s_text_7.doStartTag();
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
   * Builds the batch-operation address printed into BATCH_URL. With includeParams none, the URL
   * carries none of the current request's query parameters.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/batchOper.do");
      _jspx_th_s_url_0.setIncludeParams("none");
      _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * %{#request.start} reads the start attribute from request scope. When it is absent, the
   * property tag prints nothing, so PAGE_START is an empty string and the reload URL ends with
   * start= and no value.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("%{#request.start}");
      _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Unlike the start value, the page size falls back to the action's pageSize property. A missing
   * request attribute still yields a number whenever the action supplies one.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("%{#request.pageSize == null ? pageSize : #request.pageSize}");
      _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Prints the deploy window title shared by showDeployDetail and doDeploy.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.bis.libraryFile.deploy");
      _jspx_th_s_text_8.doStartTag();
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
   * Prints the title of the window syncLibFile opens after a successful sync request.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.bis.libraryFile.sync");
      _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Prints the alert text doDeploy shows when the check reports that a library of the same type is
   * deploying.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.bis.libraryFile.deploying");
      _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Renders toolbar tb1 without a border and, in its body, seven buttons in display order. Five of
   * their ids are toggled by the script; btnImport and btnUpdata are not. A true from any button
   * helper is passed straight up, skipping this toolbar's end tag and its return to the pool.
   */
  private boolean _jspx_meth_lego_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // out is read from the page context on entry. When the panel buffered its body, this is the
    // panel's BodyContent, so the toolbar's markup lands in that buffer.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolbar_border_id.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_toolbar_0_reused = false;
    try {
      _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
      // The panel is passed as parent, linking the toolbar into the tag tree under viewPanelId.
      _jspx_th_lego_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_toolbar_0.setId("tb1");
      _jspx_th_lego_toolbar_0.setBorder("false");
      int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
      if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // This nested pushBody stacks a second BodyContent on top of the panel's. The matching
          // popBody below returns the writer to the panel's buffer, not to the response.
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_toolbar_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t<div>\n\t\t\t\t\t");
          if (_jspx_meth_lego_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_button_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_button_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_button_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_button_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_button_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</div>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_toolbar_border_id.reuse(_jspx_th_lego_toolbar_0);
      _jspx_th_lego_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Deploy button. It starts disabled, and btnShow enables it when exactly one row is selected.
   * Clicking it calls doDeploy() with no arguments, so the selection supplies id and type. Its
   * label comes from the nested s:param named value rather than from a value attribute.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_onclick_needAuth_iconCls_id_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_0.setOnclick("doDeploy()");
      _jspx_th_lego_button_0.setIconCls("x-tbar-deploy");
      _jspx_th_lego_button_0.setNeedAuth("atic.bis.libraryFile.deploy");
      // Attribute values are passed as strings; the text true is what renders the button disabled
      // until btnShow changes it.
      _jspx_th_lego_button_0.setDisabled("true");
      _jspx_th_lego_button_0.setId("btnDeploy");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_eval_lego_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_button_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_button_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          // The param helper gets the button as its parent tag, so the label belongs to this
          // button and not to the toolbar.
          if (_jspx_meth_s_param_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_button_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_button_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_onclick_needAuth_iconCls_id_disabled.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders s:param with name value and no value attribute, so the parameter takes its value from
   * its body, which holds the localized deploy label printed by the nested s:text.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_button_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_button_0);
      _jspx_th_s_param_0.setName("value");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_param_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_param_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_param_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Prints the deploy label. The same key also titles the deploy icon in each grid row, so the
   * toolbar label and the row tooltip read alike.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_param_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_0);
      _jspx_th_s_text_11.setName("atic.bis.libraryFile.button.deploy");
      _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Import button. It has no disabled attribute and no script function toggles it, so it stays
   * usable whatever is selected. Clicking it runs importLibFile(), which opens the import dialog.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_needAuth_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.import')}");
      _jspx_th_lego_button_1.setNeedAuth("atic.bis.libraryFile.import");
      _jspx_th_lego_button_1.setOnclick("importLibFile()");
      _jspx_th_lego_button_1.setId("btnImport");
      _jspx_th_lego_button_1.setIconCls("x-tbar-import");
      _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_needAuth_onclick_id_iconCls_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Export button. It starts disabled, and btnShow enables it for a single selected row.
   * exportLibFile() is called without arguments and then reads id and name from that row.
   */
  private boolean _jspx_meth_lego_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_2.setValue("%{getText('atic.public.button.export')}");
      _jspx_th_lego_button_2.setNeedAuth("atic.bis.libraryFile.export");
      _jspx_th_lego_button_2.setOnclick("exportLibFile()");
      _jspx_th_lego_button_2.setId("btnExport");
      _jspx_th_lego_button_2.setIconCls("x-tbar-export");
      _jspx_th_lego_button_2.setDisabled("true");
      _jspx_th_lego_button_2.doStartTag();
      if (_jspx_th_lego_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id_disabled_nobody.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }

  /**
   * Delete button. It starts disabled, and btnShow enables it when at least one row is selected
   * and none of the selected rows blocks deletion. deleteLib() without an id then works on the
   * whole selection through getRecord.
   */
  private boolean _jspx_meth_lego_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_3_reused = false;
    try {
      _jspx_th_lego_button_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_3.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_lego_button_3.setNeedAuth("atic.bis.libraryFile.delete");
      _jspx_th_lego_button_3.setOnclick("deleteLib()");
      _jspx_th_lego_button_3.setId("btnDel");
      _jspx_th_lego_button_3.setIconCls("x-tbar-del");
      _jspx_th_lego_button_3.setDisabled("true");
      _jspx_th_lego_button_3.doStartTag();
      if (_jspx_th_lego_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id_disabled_nobody.reuse(_jspx_th_lego_button_3);
      _jspx_th_lego_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_3, _jsp_getInstanceManager(), _jspx_th_lego_button_3_reused);
    }
    return false;
  }

  /**
   * Enable-auto-update button. It is rendered usable, and window.onload then calls autoBtnShow,
   * which disables it when autoSyncSwith is true. Clicking it calls enableAutoSync(true).
   */
  private boolean _jspx_meth_lego_button_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_4 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_needAuth_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_4_reused = false;
    try {
      _jspx_th_lego_button_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_4.setValue("%{getText('atic.bis.libraryFile.button.enable.auto.update')}");
      _jspx_th_lego_button_4.setNeedAuth("atic.bis.libraryFile.enable.auto.sync");
      _jspx_th_lego_button_4.setOnclick("enableAutoSync(true)");
      _jspx_th_lego_button_4.setId("btnEnableAuto");
      _jspx_th_lego_button_4.setIconCls("x-tbar-enabled");
      _jspx_th_lego_button_4.doStartTag();
      if (_jspx_th_lego_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_needAuth_onclick_id_iconCls_nobody.reuse(_jspx_th_lego_button_4);
      _jspx_th_lego_button_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_4, _jsp_getInstanceManager(), _jspx_th_lego_button_4_reused);
    }
    return false;
  }

  /**
   * Disable-auto-update button, the counterpart of the previous one. autoBtnShow disables it
   * unless autoSyncSwith is true, and clicking it calls enableAutoSync(false).
   */
  private boolean _jspx_meth_lego_button_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_5 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_needAuth_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_5_reused = false;
    try {
      _jspx_th_lego_button_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_5.setValue("%{getText('atic.bis.libraryFile.button.disable.auto.update')}");
      _jspx_th_lego_button_5.setNeedAuth("atic.bis.libraryFile.disable.auto.sync");
      _jspx_th_lego_button_5.setOnclick("enableAutoSync(false)");
      _jspx_th_lego_button_5.setId("btnDisableAuto");
      _jspx_th_lego_button_5.setIconCls("x-tbar-disabled");
      _jspx_th_lego_button_5.doStartTag();
      if (_jspx_th_lego_button_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_needAuth_onclick_id_iconCls_nobody.reuse(_jspx_th_lego_button_5);
      _jspx_th_lego_button_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_5, _jsp_getInstanceManager(), _jspx_th_lego_button_5_reused);
    }
    return false;
  }

  /**
   * Sync button. It has a body that holds only whitespace, so its label comes from the value
   * attribute. Like import, no script function toggles it, and clicking it runs syncLibFile().
   */
  private boolean _jspx_meth_lego_button_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_6 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_6_reused = false;
    try {
      _jspx_th_lego_button_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_6.setValue("%{getText('atic.bis.libraryFile.button.updata')}");
      _jspx_th_lego_button_6.setNeedAuth("atic.bis.libraryFile.sync");
      _jspx_th_lego_button_6.setOnclick("syncLibFile()");
      _jspx_th_lego_button_6.setId("btnUpdata");
      _jspx_th_lego_button_6.setIconCls("x-tbar-batchsyn");
      int _jspx_eval_lego_button_6 = _jspx_th_lego_button_6.doStartTag();
      if (_jspx_eval_lego_button_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_button_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_button_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_button_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_button_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_button_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_button_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_needAuth_iconCls_id.reuse(_jspx_th_lego_button_6);
      _jspx_th_lego_button_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_6, _jsp_getInstanceManager(), _jspx_th_lego_button_6_reused);
    }
    return false;
  }

  /**
   * Renders the library grid. The list attribute names libFileList as its data, and each of the
   * fourteen column helpers adds one column in display order, the last three hidden. The checkbox
   * attribute makes rows selectable, and onselect wires selection changes to btnShow.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_onselect_list_id_checkbox_status_width.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      // The id is the name the script's grid lookups use. The pager below is given the same id and
      // the same list name.
      _jspx_th_lego_grid_0.setId("libFileList");
      _jspx_th_lego_grid_0.setList("libFileList");
      _jspx_th_lego_grid_0.setWidth("100%");
      _jspx_th_lego_grid_0.setStatus("st");
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      // btnShow runs on each selection change, which is what enables and disables the delete,
      // export and deploy buttons.
      _jspx_th_lego_grid_0.setOnselect("btnShow()");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_onselect_list_id_checkbox_status_width.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Library name column, 20% wide and sorted by libName. Its title attribute and its body both
   * show the name. The script reads the same field as record.libName when it validates, exports
   * and deletes.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_sortField_name_head_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("libName");
      _jspx_th_lego_column_0.setWidth("20%");
      // The title is a %{} expression on the row's libName, so each row gets its own name as title
      // text rather than a fixed string.
      _jspx_th_lego_column_0.setTitle("%{libName}");
      _jspx_th_lego_column_0.setHead("%{getText('atic.bis.libraryFile.name')}");
      _jspx_th_lego_column_0.setSortField("libName");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_sortField_name_head_width.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the current row's libName. The value has no %{} wrapper because the property tag
   * already evaluates its value attribute as an OGNL expression.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_2.setValue("libName");
      _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Library version column, 10% wide, with the version as title and body and libVersion as sort
   * field. It uses the same pool as the name column because it has the same attribute set.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_sortField_name_head_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("libVersion");
      _jspx_th_lego_column_1.setWidth("10%");
      _jspx_th_lego_column_1.setTitle("%{libVersion}");
      _jspx_th_lego_column_1.setHead("%{getText('atic.bis.libraryFile.libVersion')}");
      _jspx_th_lego_column_1.setSortField("libVersion");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_sortField_name_head_width.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Prints the row's libVersion inside the version column body.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_3.setValue("libVersion");
      _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Type column, 10% wide and centered. It displays libType4Jsp but sorts on libType, so display
   * text and sort key differ. The raw libType is also kept in a hidden column for the script's
   * type checks.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_align_name_head_sortField_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("libType4Jsp");
      _jspx_th_lego_column_2.setWidth("10%");
      _jspx_th_lego_column_2.setTitle("%{libType4Jsp}");
      _jspx_th_lego_column_2.setAlign("center");
      _jspx_th_lego_column_2.setHead("%{getText('atic.bis.libraryFile.type')}");
      _jspx_th_lego_column_2.setSortField("libType");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_align_name_head_sortField_title_width.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Prints libType4Jsp, the display form of the type; the raw libType used by checkLibType does
   * not come from this cell.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_4.setValue("libType4Jsp");
      _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * ddosVersion column, 8% wide and centered. Its header message key comes from a different
   * namespace than the other headers, while its sort field has the same name as the displayed
   * field.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_align_name_head_sortField_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setName("ddosVersion");
      _jspx_th_lego_column_3.setWidth("8%");
      _jspx_th_lego_column_3.setTitle("%{ddosVersion}");
      _jspx_th_lego_column_3.setAlign("center");
      _jspx_th_lego_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.device.type')}");
      _jspx_th_lego_column_3.setSortField("ddosVersion");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\n                    ");
          if (_jspx_meth_s_property_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n                ");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_align_name_head_sortField_title_width.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Prints the row's ddosVersion in the column body.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_5.setValue("ddosVersion");
      _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Library size column, 8% wide and centered, showing and sorting on libSize.
   */
  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_align_name_head_sortField_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setName("libSize");
      _jspx_th_lego_column_4.setWidth("8%");
      _jspx_th_lego_column_4.setTitle("%{libSize}");
      _jspx_th_lego_column_4.setAlign("center");
      _jspx_th_lego_column_4.setHead("%{getText('atic.bis.libraryFile.libSize')}");
      _jspx_th_lego_column_4.setSortField("libSize");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_align_name_head_sortField_title_width.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Prints the row's libSize in the size column body.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_property_6.setValue("libSize");
      _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Import type column, 8% wide and centered. It shows importType4Jsp and sorts on importType, the
   * same display and sort split used for the type column.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_align_name_head_sortField_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setName("importType4Jsp");
      _jspx_th_lego_column_5.setWidth("8%");
      _jspx_th_lego_column_5.setAlign("center");
      _jspx_th_lego_column_5.setTitle("%{importType4Jsp}");
      _jspx_th_lego_column_5.setHead("%{getText('atic.bis.libraryFile.importType')}");
      _jspx_th_lego_column_5.setSortField("importType");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_align_name_head_sortField_title_width.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Prints importType4Jsp, the display text of the import type.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_property_7.setValue("importType4Jsp");
      _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Import time column, 10% wide. It shows importTime4Jsp but sorts on importTime, so ordering
   * follows the sort field rather than the displayed text.
   */
  private boolean _jspx_meth_lego_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_align_name_head_sortField_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_6.setName("importTime4Jsp");
      _jspx_th_lego_column_6.setWidth("10%");
      _jspx_th_lego_column_6.setAlign("center");
      _jspx_th_lego_column_6.setTitle("%{importTime4Jsp}");
      _jspx_th_lego_column_6.setHead("%{getText('atic.bis.libraryFile.importTime')}");
      _jspx_th_lego_column_6.setSortField("importTime");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_align_name_head_sortField_title_width.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Prints importTime4Jsp, the displayed import time.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_property_8.setValue("importTime4Jsp");
      _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Deployment status column. Its body is an s:if, s:elseif, s:elseif, s:else chain on the raw
   * deployStatus. success renders a green link, failure a red link, part_suc a link with no style,
   * and any other status plain text. The links call showDeployDetail with the row's pkId and
   * libType, and every branch shows deployStatus4Jsp as its label.
   */
  private boolean _jspx_meth_lego_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_align_name_head_sortField_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_7.setName("deployStatus4Jsp");
      _jspx_th_lego_column_7.setWidth("8%");
      _jspx_th_lego_column_7.setAlign("center");
      _jspx_th_lego_column_7.setTitle("%{deployStatus4Jsp}");
      _jspx_th_lego_column_7.setHead("%{getText('atic.bis.libraryFile.deployStatus')}");
      _jspx_th_lego_column_7.setSortField("deployStatus");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_7.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          // The four branch helpers are called in this order. Struts elseif and else act on the
          // outcome of the preceding s:if under the same parent, so reordering them, or putting
          // another s:if between them, changes which branch renders.
          if (_jspx_meth_s_if_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_else_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_align_name_head_sortField_title_width.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Success branch. The test compares the row's deployStatus with success. When it is false the
   * body is skipped, nothing is written, and the method returns false.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_if_0.setTest("deployStatus=='success'");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          // pkId and libType are printed between single quotes to form the two string arguments of
          // showDeployDetail. For pkId 42 and type Lib_IPS, the href reads
          // javascript:showDeployDetail('42','Lib_IPS').
          out.write("\n\t\t\t\t\t\t<a href=\"javascript:showDeployDetail('");
          if (_jspx_meth_s_property_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          // These three single-character writes close the first quoted argument, add the comma and
          // open the second.
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("')\"\n\t\t\t\t\t\t\tstyle=\"color: green\"> ");
          if (_jspx_meth_s_property_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</a>\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Prints the row's pkId as the first argument of the success link's showDeployDetail call.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_9.setValue("pkId");
      _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Prints the row's raw libType as the second argument. checkLibType compares this text with its
   * six accepted codes before any window opens.
   */
  private boolean _jspx_meth_s_property_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_10.setValue("libType");
      _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_10);
      _jspx_th_s_property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
    }
    return false;
  }

  /**
   * Prints the status display text as the green link's label.
   */
  private boolean _jspx_meth_s_property_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_11 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_11_reused = false;
    try {
      _jspx_th_s_property_11.setPageContext(_jspx_page_context);
      _jspx_th_s_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_11.setValue("deployStatus4Jsp");
      _jspx_th_s_property_11.doStartTag();
      if (_jspx_th_s_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_11);
      _jspx_th_s_property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(), _jspx_th_s_property_11_reused);
    }
    return false;
  }

  /**
   * Failure branch. It is evaluated after the success test and renders when deployStatus equals
   * failure, with the same showDeployDetail call as the success link.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_elseif_0.setTest("deployStatus=='failure'");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t<a href=\"javascript:showDeployDetail('");
          if (_jspx_meth_s_property_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          // Red text is the only thing in the markup that tells a failure link apart from a
          // success link.
          out.write("')\"\n\t\t\t\t\t\t\tstyle=\"color: red\"> ");
          if (_jspx_meth_s_property_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write(" </a>\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Prints pkId as the first argument of the failure link's call.
   */
  private boolean _jspx_meth_s_property_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_12 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_12_reused = false;
    try {
      _jspx_th_s_property_12.setPageContext(_jspx_page_context);
      _jspx_th_s_property_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_property_12.setValue("pkId");
      _jspx_th_s_property_12.doStartTag();
      if (_jspx_th_s_property_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_12);
      _jspx_th_s_property_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_12, _jsp_getInstanceManager(), _jspx_th_s_property_12_reused);
    }
    return false;
  }

  /**
   * Prints the raw libType as the second argument of the failure link's call.
   */
  private boolean _jspx_meth_s_property_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_13 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_13_reused = false;
    try {
      _jspx_th_s_property_13.setPageContext(_jspx_page_context);
      _jspx_th_s_property_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_property_13.setValue("libType");
      _jspx_th_s_property_13.doStartTag();
      if (_jspx_th_s_property_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_13);
      _jspx_th_s_property_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_13, _jsp_getInstanceManager(), _jspx_th_s_property_13_reused);
    }
    return false;
  }

  /**
   * Prints the status display text as the red link's label.
   */
  private boolean _jspx_meth_s_property_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_14 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_14_reused = false;
    try {
      _jspx_th_s_property_14.setPageContext(_jspx_page_context);
      _jspx_th_s_property_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_property_14.setValue("deployStatus4Jsp");
      _jspx_th_s_property_14.doStartTag();
      if (_jspx_th_s_property_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_14);
      _jspx_th_s_property_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_14, _jsp_getInstanceManager(), _jspx_th_s_property_14_reused);
    }
    return false;
  }

  /**
   * Partial-success branch for the status part_suc. Its link calls the same detail view as the
   * other two branches.
   */
  private boolean _jspx_meth_s_elseif_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_elseif_1.setTest("deployStatus=='part_suc'");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t<a href=\"javascript:showDeployDetail('");
          if (_jspx_meth_s_property_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          // No style attribute is written, so a part_suc link keeps the page's default link
          // colour, unlike the green and red links.
          out.write("')\"\n\t\t\t\t\t\t\t> ");
          if (_jspx_meth_s_property_17((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write(" </a>\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
      _jspx_th_s_elseif_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_1, _jsp_getInstanceManager(), _jspx_th_s_elseif_1_reused);
    }
    return false;
  }

  /**
   * Prints pkId for the partial-success link.
   */
  private boolean _jspx_meth_s_property_15(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_15 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_15_reused = false;
    try {
      _jspx_th_s_property_15.setPageContext(_jspx_page_context);
      _jspx_th_s_property_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_property_15.setValue("pkId");
      _jspx_th_s_property_15.doStartTag();
      if (_jspx_th_s_property_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_15);
      _jspx_th_s_property_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_15, _jsp_getInstanceManager(), _jspx_th_s_property_15_reused);
    }
    return false;
  }

  /**
   * Prints the raw libType for the partial-success link.
   */
  private boolean _jspx_meth_s_property_16(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_16 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_16_reused = false;
    try {
      _jspx_th_s_property_16.setPageContext(_jspx_page_context);
      _jspx_th_s_property_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_property_16.setValue("libType");
      _jspx_th_s_property_16.doStartTag();
      if (_jspx_th_s_property_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_16);
      _jspx_th_s_property_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_16, _jsp_getInstanceManager(), _jspx_th_s_property_16_reused);
    }
    return false;
  }

  /**
   * Prints the status display text as the partial-success link's label.
   */
  private boolean _jspx_meth_s_property_17(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_17 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_17_reused = false;
    try {
      _jspx_th_s_property_17.setPageContext(_jspx_page_context);
      _jspx_th_s_property_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_property_17.setValue("deployStatus4Jsp");
      _jspx_th_s_property_17.doStartTag();
      if (_jspx_th_s_property_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_17);
      _jspx_th_s_property_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_17, _jsp_getInstanceManager(), _jspx_th_s_property_17_reused);
    }
    return false;
  }

  /**
   * Fallback for any other status, for example deploying. The label is printed as plain text with
   * no link, so such rows offer no detail window from this column.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_18((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Prints deployStatus4Jsp as plain text in the fallback branch.
   */
  private boolean _jspx_meth_s_property_18(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_18 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_18_reused = false;
    try {
      _jspx_th_s_property_18.setPageContext(_jspx_page_context);
      _jspx_th_s_property_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_property_18.setValue("deployStatus4Jsp");
      _jspx_th_s_property_18.doStartTag();
      if (_jspx_th_s_property_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_18);
      _jspx_th_s_property_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_18, _jsp_getInstanceManager(), _jspx_th_s_property_18_reused);
    }
    return false;
  }

  /**
   * Deployment time column, 10% wide and centered. It shows deployTime4Jsp and sorts on
   * deployTime.
   */
  private boolean _jspx_meth_lego_column_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_align_name_head_sortField_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_8_reused = false;
    try {
      _jspx_th_lego_column_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_8.setName("deployTime4Jsp");
      _jspx_th_lego_column_8.setWidth("10%");
      _jspx_th_lego_column_8.setAlign("center");
      _jspx_th_lego_column_8.setTitle("%{deployTime4Jsp}");
      _jspx_th_lego_column_8.setHead("%{getText('atic.bis.libraryFile.deployTime')}");
      _jspx_th_lego_column_8.setSortField("deployTime");
      int _jspx_eval_lego_column_8 = _jspx_th_lego_column_8.doStartTag();
      if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_8.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_19((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_8, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_align_name_head_sortField_title_width.reuse(_jspx_th_lego_column_8);
      _jspx_th_lego_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_8, _jsp_getInstanceManager(), _jspx_th_lego_column_8_reused);
    }
    return false;
  }

  /**
   * Prints deployTime4Jsp, the displayed deployment time.
   */
  private boolean _jspx_meth_s_property_19(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_19 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_19_reused = false;
    try {
      _jspx_th_s_property_19.setPageContext(_jspx_page_context);
      _jspx_th_s_property_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_8);
      _jspx_th_s_property_19.setValue("deployTime4Jsp");
      _jspx_th_s_property_19.doStartTag();
      if (_jspx_th_s_property_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_19);
      _jspx_th_s_property_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_19, _jsp_getInstanceManager(), _jspx_th_s_property_19_reused);
    }
    return false;
  }

  /**
   * Hash column, 13% wide and centered. It shows hashCode4Jsp and sorts on hashCode.
   */
  private boolean _jspx_meth_lego_column_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_align_name_head_sortField_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_9_reused = false;
    try {
      _jspx_th_lego_column_9.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_9.setName("hashCode4Jsp");
      _jspx_th_lego_column_9.setWidth("13%");
      _jspx_th_lego_column_9.setTitle("%{hashCode4Jsp}");
      _jspx_th_lego_column_9.setAlign("center");
      _jspx_th_lego_column_9.setHead("%{getText('atic.bis.libraryFile.hashCode')}");
      _jspx_th_lego_column_9.setSortField("hashCode");
      int _jspx_eval_lego_column_9 = _jspx_th_lego_column_9.doStartTag();
      if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_9.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_20((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_9, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_align_name_head_sortField_title_width.reuse(_jspx_th_lego_column_9);
      _jspx_th_lego_column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_9, _jsp_getInstanceManager(), _jspx_th_lego_column_9_reused);
    }
    return false;
  }

  /**
   * Prints hashCode4Jsp, the displayed hash value.
   */
  private boolean _jspx_meth_s_property_20(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_9, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_20 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_20_reused = false;
    try {
      _jspx_th_s_property_20.setPageContext(_jspx_page_context);
      _jspx_th_s_property_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_9);
      _jspx_th_s_property_20.setValue("hashCode4Jsp");
      _jspx_th_s_property_20.doStartTag();
      if (_jspx_th_s_property_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_20);
      _jspx_th_s_property_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_20, _jsp_getInstanceManager(), _jspx_th_s_property_20_reused);
    }
    return false;
  }

  /**
   * Operation column. It has no title or sortField. Its body holds up to three icons, each behind
   * its own isAuthority check, so a user who lacks all three permissions sees an empty cell.
   */
  private boolean _jspx_meth_lego_column_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_10 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_head_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_10_reused = false;
    try {
      _jspx_th_lego_column_10.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_10.setName("operation");
      _jspx_th_lego_column_10.setWidth("7%");
      _jspx_th_lego_column_10.setHead("%{getText('atic.public.header.operate')}");
      int _jspx_eval_lego_column_10 = _jspx_th_lego_column_10.doStartTag();
      if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_10.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          // Deploy, export and delete icons are evaluated one after another for the row. They are
          // independent s:if tags, so any combination of them can appear.
          if (_jspx_meth_s_if_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_10, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_10, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_10, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_head_width.reuse(_jspx_th_lego_column_10);
      _jspx_th_lego_column_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_10, _jsp_getInstanceManager(), _jspx_th_lego_column_10_reused);
    }
    return false;
  }

  /**
   * Deploy icon. It is shown when isAuthority grants atic.bis.libraryFile.deploy, the same key the
   * toolbar deploy button names in needAuth.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_10, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_10);
      _jspx_th_s_if_1.setTest("isAuthority('atic.bis.libraryFile.deploy')");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          // Builds the img tag piece by piece: the title from a message, the onclick call with
          // pkId and libType as quoted arguments, then src from s:url. Clicking it runs doDeploy
          // with explicit arguments, so no grid selection is needed.
          out.write("\n\t\t\t\t\t\t<img title=\"");
          if (_jspx_meth_s_text_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\"\n\t\t\t\t\t\t\tonclick=\"doDeploy('");
          if (_jspx_meth_s_property_21((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_22((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("')\" style=\"cursor: pointer\"\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Prints the deploy label as the icon's title attribute text.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_text_12.setName("atic.bis.libraryFile.button.deploy");
      _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Prints pkId as doDeploy's first argument. A non-empty id keeps doDeploy from reading the grid
   * selection.
   */
  private boolean _jspx_meth_s_property_21(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_21 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_21_reused = false;
    try {
      _jspx_th_s_property_21.setPageContext(_jspx_page_context);
      _jspx_th_s_property_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_property_21.setValue("pkId");
      _jspx_th_s_property_21.doStartTag();
      if (_jspx_th_s_property_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_21);
      _jspx_th_s_property_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_21, _jsp_getInstanceManager(), _jspx_th_s_property_21_reused);
    }
    return false;
  }

  /**
   * Prints the raw libType as doDeploy's second argument, which doDeploy passes to checkLibType
   * before sending any request.
   */
  private boolean _jspx_meth_s_property_22(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_22 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_22_reused = false;
    try {
      _jspx_th_s_property_22.setPageContext(_jspx_page_context);
      _jspx_th_s_property_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_property_22.setValue("libType");
      _jspx_th_s_property_22.doStartTag();
      if (_jspx_th_s_property_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_22);
      _jspx_th_s_property_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_22, _jsp_getInstanceManager(), _jspx_th_s_property_22_reused);
    }
    return false;
  }

  /**
   * Resolves the deploy image path through s:url with includeParams none, so the src is resolved
   * by s:url and carries no request parameters.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/btndeploy.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Export icon, shown with the export permission. It calls exportLibFile with the row's pkId and
   * libName, so the name check and the download apply to that row without any grid selection.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_10, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_10);
      _jspx_th_s_if_2.setTest("isAuthority('atic.bis.libraryFile.export')");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t<img title=\"");
          if (_jspx_meth_s_text_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_2, _jspx_page_context))
            return true;
          // The id and the name are each wrapped in single quotes here. A name that fails
          // validateLibName makes exportLibFile do nothing at all.
          out.write("\"\n\t\t\t\t\t\t\tonclick=\"exportLibFile('");
          if (_jspx_meth_s_property_23((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_24((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("')\"\n\t\t\t\t\t\t\tstyle=\"cursor: pointer\"\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Prints the export label as the icon's title text, the same key as the toolbar export button's
   * value.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_text_13.setName("atic.public.button.export");
      _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Prints pkId as exportLibFile's first argument.
   */
  private boolean _jspx_meth_s_property_23(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_23 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_23_reused = false;
    try {
      _jspx_th_s_property_23.setPageContext(_jspx_page_context);
      _jspx_th_s_property_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_property_23.setValue("pkId");
      _jspx_th_s_property_23.doStartTag();
      if (_jspx_th_s_property_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_23);
      _jspx_th_s_property_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_23, _jsp_getInstanceManager(), _jspx_th_s_property_23_reused);
    }
    return false;
  }

  /**
   * Prints libName as exportLibFile's second argument. This value is what validateLibName tests
   * before the download request.
   */
  private boolean _jspx_meth_s_property_24(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_24 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_24_reused = false;
    try {
      _jspx_th_s_property_24.setPageContext(_jspx_page_context);
      _jspx_th_s_property_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_property_24.setValue("libName");
      _jspx_th_s_property_24.doStartTag();
      if (_jspx_th_s_property_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_24);
      _jspx_th_s_property_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_24, _jsp_getInstanceManager(), _jspx_th_s_property_24_reused);
    }
    return false;
  }

  /**
   * Resolves the export icon image path with includeParams none.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/export.gif");
      _jspx_th_s_url_2.setIncludeParams("none");
      _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Outer permission check for the delete icon. The inner s:if then decides for each row whether
   * the icon appears at all.
   */
  private boolean _jspx_meth_s_if_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_10, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_10);
      _jspx_th_s_if_3.setTest("isAuthority('atic.bis.libraryFile.delete')");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          // The row-level condition is nested inside the permission check, so it is evaluated only
          // for users with the delete permission.
          if (_jspx_meth_s_if_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * Row-level delete rule. The icon appears when the status is neither success nor deploying and
   * the name is not location_sdb_default.zip. Example: a row with status failure named geo.zip
   * gets the icon, while the default archive does not get one whatever its status.
   */
  private boolean _jspx_meth_s_if_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_4 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_4_reused = false;
    try {
      _jspx_th_s_if_4.setPageContext(_jspx_page_context);
      _jspx_th_s_if_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_if_4.setTest("(deployStatus!= 'success' && deployStatus!= 'deploying') && libName!= 'location_sdb_default.zip'");
      int _jspx_eval_s_if_4 = _jspx_th_s_if_4.doStartTag();
      if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t<img title=\"");
          if (_jspx_meth_s_text_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_4, _jspx_page_context))
            return true;
          // deleteLib receives only the pkId. getRecord then finds that row in the grid data,
          // which supplies the libName checked by validateLibName and sent with the delete
          // request.
          out.write("\"\n\t\t\t\t\t\t\t\tonclick=\"deleteLib('");
          if (_jspx_meth_s_property_25((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_4, _jspx_page_context))
            return true;
          out.write("')\" style=\"cursor: pointer\"\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_4, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_4);
      _jspx_th_s_if_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_4, _jsp_getInstanceManager(), _jspx_th_s_if_4_reused);
    }
    return false;
  }

  /**
   * Prints the delete label as the icon's title text.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_4);
      _jspx_th_s_text_14.setName("atic.public.button.del");
      _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Prints the row's pkId as deleteLib's single argument.
   */
  private boolean _jspx_meth_s_property_25(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_25 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_25_reused = false;
    try {
      _jspx_th_s_property_25.setPageContext(_jspx_page_context);
      _jspx_th_s_property_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_4);
      _jspx_th_s_property_25.setValue("pkId");
      _jspx_th_s_property_25.doStartTag();
      if (_jspx_th_s_property_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_25);
      _jspx_th_s_property_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_25, _jsp_getInstanceManager(), _jspx_th_s_property_25_reused);
    }
    return false;
  }

  /**
   * Resolves the delete icon image path with includeParams none.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_4);
      _jspx_th_s_url_3.setValue("/vsm/atic/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Hidden column carrying the primary key. getRecord matches allData[i].pkId against it, and
   * getSelectPkid, doDeploy and deleteLib read it from the selected rows. Removing or renaming it
   * breaks those lookups.
   */
  private boolean _jspx_meth_lego_column_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_11 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_hidden_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_11_reused = false;
    try {
      _jspx_th_lego_column_11.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_11.setName("pkId");
      // The column is hidden from view but its value stays in the grid data that the script reads.
      _jspx_th_lego_column_11.setHidden("true");
      int _jspx_eval_lego_column_11 = _jspx_th_lego_column_11.doStartTag();
      if (_jspx_eval_lego_column_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_11.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_26((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_11, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_hidden_name.reuse(_jspx_th_lego_column_11);
      _jspx_th_lego_column_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_11, _jsp_getInstanceManager(), _jspx_th_lego_column_11_reused);
    }
    return false;
  }

  /**
   * Prints the row's pkId as the hidden column's value.
   */
  private boolean _jspx_meth_s_property_26(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_11, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_26 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_26_reused = false;
    try {
      _jspx_th_s_property_26.setPageContext(_jspx_page_context);
      _jspx_th_s_property_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_11);
      _jspx_th_s_property_26.setValue("pkId");
      _jspx_th_s_property_26.doStartTag();
      if (_jspx_th_s_property_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_26);
      _jspx_th_s_property_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_26, _jsp_getInstanceManager(), _jspx_th_s_property_26_reused);
    }
    return false;
  }

  /**
   * Hidden raw libType. doDeploy reads it from the selected row and passes it to checkLibType. The
   * visible type column shows libType4Jsp instead.
   */
  private boolean _jspx_meth_lego_column_12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_12 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_hidden_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_12_reused = false;
    try {
      _jspx_th_lego_column_12.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_12.setName("libType");
      _jspx_th_lego_column_12.setHidden("true");
      int _jspx_eval_lego_column_12 = _jspx_th_lego_column_12.doStartTag();
      if (_jspx_eval_lego_column_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_12.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_27((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_12, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_hidden_name.reuse(_jspx_th_lego_column_12);
      _jspx_th_lego_column_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_12, _jsp_getInstanceManager(), _jspx_th_lego_column_12_reused);
    }
    return false;
  }

  /**
   * Prints the row's raw libType as the hidden column's value.
   */
  private boolean _jspx_meth_s_property_27(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_12, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_27 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_27_reused = false;
    try {
      _jspx_th_s_property_27.setPageContext(_jspx_page_context);
      _jspx_th_s_property_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_12);
      _jspx_th_s_property_27.setValue("libType");
      _jspx_th_s_property_27.doStartTag();
      if (_jspx_th_s_property_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_27);
      _jspx_th_s_property_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_27, _jsp_getInstanceManager(), _jspx_th_s_property_27_reused);
    }
    return false;
  }

  /**
   * Hidden raw deployStatus, which btnShow compares with success, part_suc and deploying. The
   * visible status column prints deployStatus4Jsp, which the script does not read.
   */
  private boolean _jspx_meth_lego_column_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_13 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_hidden_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_13_reused = false;
    try {
      _jspx_th_lego_column_13.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_13.setName("deployStatus");
      _jspx_th_lego_column_13.setHidden("true");
      int _jspx_eval_lego_column_13 = _jspx_th_lego_column_13.doStartTag();
      if (_jspx_eval_lego_column_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_13.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_28((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_13, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_hidden_name.reuse(_jspx_th_lego_column_13);
      _jspx_th_lego_column_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_13, _jsp_getInstanceManager(), _jspx_th_lego_column_13_reused);
    }
    return false;
  }

  /**
   * Prints the row's raw deployStatus as the hidden column's value.
   */
  private boolean _jspx_meth_s_property_28(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_28 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_28_reused = false;
    try {
      _jspx_th_s_property_28.setPageContext(_jspx_page_context);
      _jspx_th_s_property_28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_13);
      _jspx_th_s_property_28.setValue("deployStatus");
      _jspx_th_s_property_28.doStartTag();
      if (_jspx_th_s_property_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_28);
      _jspx_th_s_property_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_28, _jsp_getInstanceManager(), _jspx_th_s_property_28_reused);
    }
    return false;
  }

  /**
   * Pager for the libFileList data, with the same id as the grid. The start, pageSize and total
   * attributes name the values it reads, and method post together with postForm searchForm points
   * it at the search form defined above.
   */
  private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page_border_list_id_pageSize_postForm_total_start_method.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_page_0.setId("libFileList");
      _jspx_th_lego_page_0.setBorder("false");
      _jspx_th_lego_page_0.setList("libFileList");
      // Names the start value, the same paging offset the script captured in PAGE_START.
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setMethod("post");
      _jspx_th_lego_page_0.setPostForm("searchForm");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_page_0.doInitBody();
        }
        // The body is only whitespace, so a single pass writes nothing of note before doAfterBody
        // ends the loop.
        do {
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_page_border_list_id_pageSize_postForm_total_start_method.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }
}
