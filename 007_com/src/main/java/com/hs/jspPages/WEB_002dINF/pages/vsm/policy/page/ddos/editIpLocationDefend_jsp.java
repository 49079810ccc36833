/*
 * Renders a page that lists IP locations in a checkbox grid, with buttons and links to add, edit,
 * delete, batch-delete and delete all entries, and embedded JavaScript that posts to the ddos .do
 * endpoints. _jspService writes the static HTML and script, then hands each custom tag to a
 * private _jspx_meth_* helper. Each helper takes a handler from the pool for its attribute set,
 * sets its attributes, runs doStartTag, any body and doEndTag, and returns true when the tag asks
 * to skip the rest of the page; every caller passes that straight up. The pools are shared
 * instance state, created in _jspInit and released in _jspDestroy, so _jspInit must run before any
 * request is served.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;

/**
 * Servlet behind the page. The container calls _jspInit once, _jspService for each request and
 * _jspDestroy at shutdown; the tag pools tie those three phases together.
 */
public final class editIpLocationDefend_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by every instance. _jspService gets and releases its page context here, and
   * _jsp_getExpressionFactory reaches the application context through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Holds the pages this one depends on, keyed by path. The single entry is the common header
   * page, so the initial capacity of 1 fits exactly; getDependants hands the container this same
   * map.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // Pairs the header path with a fixed Long value that the container reads through
    // getDependants; nothing else in this class reads or changes it.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780078000L));
  }

  /**
   * Each pool serves one tag class with one exact set of attributes, so a pooled handler is always
   * reused with the same setters. For example, every s:text call here sets only name and draws
   * from _jspx_tagPool_s_text_name, from _jspx_meth_s_text_1 through _jspx_meth_s_text_10.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_m_panel_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_value_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_m_toolBar;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_form;
  /**
   * ButtonTag handlers come from two pools because button_0 sets four attributes while button_1
   * and button_2 also set disabled; a handler from one pool never serves the other set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button_onclick_iconCls_id_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button_value_id_onclick_iconCls_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_grid_onselect_list_id_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_name_hidden;
  /**
   * Shared by every s:property helper on the page, property_0 through property_10, because each
   * sets only value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_head_name_title;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_head_name_title_hidden;
  /**
   * Serves the three s:if helpers if_0, if_1 and if_2 and also if_3, all of which set only test.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_head_needAuth;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  /**
   * Serves the single lego:page pager, whose eight attributes make its own key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_m_page_id_border_list_start_pageSize_total_method_postForm;

  /**
   * Both fields are volatile and start null; the getters below fill them lazily under
   * double-checked locking, and volatile is what makes the fully built object visible to other
   * request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map built in the static block, not a copy, so the caller sees the header
   * entry directly.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first null check lets most calls skip the lock. The second check, inside synchronized,
    // stops two threads that both saw null from each creating a factory.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's ServletContext,
          // so every page in the same web application gets the same one.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    // Same lazy pattern as the expression factory. The first releaseTag call in any helper's
    // finally block triggers it, so every later tag release shares one InstanceManager.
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
   * Creates one pool for each field declared above, all from this servlet's config. Every helper
   * calls get on one of these fields, so a request served before this method ran would fail with a
   * NullPointerException on the first tag.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_m_panel_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_value_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_m_toolBar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_onclick_iconCls_id_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_value_id_onclick_iconCls_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_grid_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_head_name_title = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_head_name_title_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_head_needAuth = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_m_page_id_border_list_start_pageSize_total_method_postForm = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all 19 pools, which lets go of the handlers they still hold. After this no helper can
   * safely run, since they would draw from released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_extend.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_m_panel_id.release();
    _jspx_tagPool_s_hidden_value_id.release();
    _jspx_tagPool_m_toolBar.release();
    _jspx_tagPool_s_form.release();
    _jspx_tagPool_s_button_onclick_iconCls_id_value.release();
    _jspx_tagPool_s_button_value_id_onclick_iconCls_disabled.release();
    _jspx_tagPool_s_grid_onselect_list_id_checkbox.release();
    _jspx_tagPool_s_column_name_hidden.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_s_column_head_name_title.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_s_column_head_name_title_hidden.release();
    _jspx_tagPool_s_if_test_nobody.release();
    _jspx_tagPool_s_elseif_test_nobody.release();
    _jspx_tagPool_s_column_head_needAuth.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_m_page_id_border_list_start_pageSize_total_method_postForm.release();
  }

  /**
   * Writes the whole page in order: head, a script block with localized strings embedded into
   * JavaScript variables, then a panel holding the hidden total, help text, toolbar, search form,
   * grid and pager. Any helper returning true ends the request at once. Errors other than
   * SkipPageException go to the page context's error handling, and the page context is always
   * released.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    // The implicit page object of a JSP body, bound to this servlet.
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is built, so the writer obtained from it encodes the page as
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error page URL, a session is wanted, an 8192-character output
      // buffer, and automatic flushing when it fills. Until those 8192 characters are exceeded
      // nothing is committed, which is what lets the catch block below discard a half-written
      // page.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the top-level writer. Tag bodies may swap out for a body buffer, and the catch block
      // needs the original writer to flush or clear.
      _jspx_out = out;

      // Five bare newlines are written before the html element.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n\n<html>\n    <head>\n        ");
      // Each helper returns true only when its tag's doEndTag returned SKIP_PAGE. Returning here
      // leaves the rest of the page unwritten, while the outer finally still releases the page
      // context.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // The INFO value is the s:text output placed between single quotes inside the script.
      // batchDeleteIpLocation uses it as the alert title.
      out.write("\n    </head>\n\t<script type=\"text/javascript\">\n\t    var INFO = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // EDIT becomes the window title passed to LegoTag.frameWindow by modifyIpLocation.
      out.write("';\n\t    var EDIT = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // OTHER_NOT_DELETE is the alert body that batchDeleteIpLocation shows when its rule blocks a
      // partial delete.
      out.write("';\n\t    var OTHER_NOT_DELETE = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // addIpLocation opens addIpLocation.do in a framed window. Its title comes from the s:text
      // output written next.
      out.write("';\n\t    \n\t    function addIpLocation()\n\t    {\n\t        var url = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/addIpLocation.do\";\n\t        var selectAllZoneForFilter = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // modifyIpLocation opens modifyIpLocation.do?locationId=<id> in a 240 by 550 window.
      // deleteIpLocation looks up the row through getRecord(locationId) and sends its
      // locationNameEn, not its id, as locationName to deleteIpLocation.do. Only a response body
      // of exactly "success" resubmits searchForm in the first frame of window editServZonePolicy
      // and closes this window; any other reply leaves both as they are.
      out.write("';\n\t        LegoTag.frameWindow(url,\"selectAllFilterForZone\", \"title = \"+selectAllZoneForFilter+\", height=550, width=800\", false);\n\t    }\n\t    \n\t    function modifyIpLocation(locationId) \n\t    {\n\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/vsm/policy/ddos/modifyIpLocation.do?locationId=\"+locationId, \"modifyIpLocation\", \"title=\"+EDIT+\",height=240,width=550\",false);\n\t\t}\n\t    \n\t    function deleteIpLocation(locationId)\n\t    {\n\t    \tvar record = getRecord(locationId);\n\t    \tvar locationName = record[0].locationNameEn;\n\t        var deleteUrl = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/deleteIpLocation.do\";\n            LegoTag.Ajax.request({\n\t            url : deleteUrl, \n\t            params : {locationName : locationName},\n\t           \tsuccess : function (response, options) {\n\t            {\n\t                var info = response.responseText;\n\t                if (info == \"success\") \n\t                {\n\t                    LegoTag.getWindowForExtId(\"editServZonePolicy\").frames[0].document.getElementById(\"searchForm\").submit();\n\t                    LegoTag.getSelfWindow().close();\n\t                }\n");
      // setDeleteButton runs on every grid selection and enables deleteIpLocationButton only when
      // at least one row is selected: 0 rows gives disabled, 2 rows gives enabled.
      // batchDeleteIpLocation fills locationIds and locationNameEn from the same record at the
      // same index, so the splice that follows removes a matching id and name pair.
      out.write("\t                }\n\t            }\n\t        });\n\t    }\n\t    \n\t    function getAllIpLocation()\n\t    {\n\t        var grid = LegoTag.getGridAllData(\"zoneIpLocationFormList\");\n\t        return grid;\n\t    }\n\t    \n\t    function ipLocationListOnSelect()\n\t    {\n\t        setDeleteButton();\n\t    }\n\t    \n\t    function setDeleteButton()\n\t    {\n\t    \tvar selectedData = LegoTag.getGridSelectedData(\"zoneIpLocationFormList\");\n\t        if (selectedData.length < 1)\n\t        {\n\t            LegoTag.setDisabled(\"deleteIpLocationButton\",true);\n\t        }\n\t        else\n\t        {\n\t            LegoTag.setDisabled(\"deleteIpLocationButton\",false);\n\t        }\n\t    }\n\t    function batchDeleteIpLocation(locationId)\n\t    {\n            var data = LegoTag.getGridSelectedData(\"zoneIpLocationFormList\");\n            var record = getRecord(locationId);\n            var locationIds = new Array();\n            var locationNameEn = new Array();\n            for (var i = 0; i < record.length; i++) {\n\t\t\t\tlocationIds.push(record[i].locationId);\n\t\t\t\tlocationNameEn.push(record[i].locationNameEn);\n");
      // The total is parsed from the element 'page_totalRecord', whose prefix matches the pager id
      // 'page' set in _jspx_meth_m_page_0. If fewer rows are selected than that total and the
      // selection holds the id '10000', the OTHER_NOT_DELETE alert is shown and no request is
      // sent. For example, with a total of 12, selecting 3 rows that include '10000' raises the
      // alert. indexOf compares strictly, so only the string '10000' matches, not the number. When
      // every row is selected, '10000' is taken out of both arrays, and the names in
      // locationNameList come from locationNameEn.
      out.write("            }\n            var total = parseInt(document.getElementById('page_totalRecord').innerText);\n            var otherIndex = locationIds.indexOf('10000');\n            if(locationIds.length != total)\n            {\n                if(otherIndex != -1)\n                {\n                    LegoTag.Msg.alert(INFO, OTHER_NOT_DELETE);\n                    return;\n                }\n            }\n            else if (otherIndex != -1)\n            {\n            \tlocationIds.splice(otherIndex, 1);\n            \tlocationNameEn.splice(otherIndex, 1);\n            }\n            \n            if(data.length > 1 )\n            {\n               LegoTag.setDisabled(\"deleteIpLocationButton\",false);\n            }\n            var locationNameList = new Array();\n            for (var i = 0; i < locationNameEn.length; i++) \n\t\t\t{\n\t\t\t\tvar locationName = locationNameEn[i];\n\t\t\t\tlocationNameList.push(locationName);\n\t\t\t}\n\t        var deleteUrl = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/deleteIpLocationBatch.do\";\n            LegoTag.Ajax.request({\n\t            url : deleteUrl, \n");
      // The batch request sends locationNameList and reacts to "success" the same way as a single
      // delete. getRecord returns the selected rows when locationId is empty or otherwise falsy.
      // If not, it scans every row using loose == comparison, so the string '7' matches the number
      // 7, and returns a one-element array for the first match. When no row matches it returns
      // undefined. Its loop also stops at the first falsy array entry.
      out.write("\t            params : {locationNameList : locationNameList},\n\t         \tsuccess : function (response, options) {\n\t            {\n\t                var info = response.responseText;\n\t                if (info == \"success\") \n\t                {\n\t                    LegoTag.getWindowForExtId(\"editServZonePolicy\").frames[0].document.getElementById(\"searchForm\").submit();\n\t                    LegoTag.getSelfWindow().close();\n\t                }\n\t            }\n\t        }\n\t        });\n\t    }\n\t    \n       function getRecord(locationId) {\n            if (!locationId) {\n                return LegoTag.getGridSelectedData(\"zoneIpLocationFormList\");\n            }\n            var allData = LegoTag.getGridAllData(\"zoneIpLocationFormList\");\n            for (var i = 0; allData[i]; i++) {\n               if (allData[i].locationId == locationId) {\n                   return new Array(allData[i]);\n               }\n            }\n         }\n       \n\t    \n\t    function addToGrid(row)\n\t    {\n\t        LegoTag.addGridItem('zoneIpLocationFormList',row);\n");
      // getIndex compares each row's pkid with the first selected row's pkid and keeps the last
      // match, or -1. It reads selectedData[0], so it needs at least one selected row.
      // getSelectedLocationNumber parses the hidden selectedLocationNumber field written by
      // _jspx_meth_s_hidden_0: "12" gives 12, and an empty value gives NaN.
      out.write("\t    }\n\t    \n\t    function getIndex()\n\t    {\n\t    \tvar allData = LegoTag.getGridAllData(\"zoneIpLocationFormList\");\n\t    \tvar selectedData = LegoTag.getGridSelectedData(\"zoneIpLocationFormList\");\n\t        var index = -1;\n\t        for (var i=0; i<allData.length; i++)\n\t        {\n\t            if (allData[i].pkid == selectedData[0].pkid)\n\t            {\n\t                index = i;\n\t            }\n\t        }\n\t        return index;\n\t    }\n\t    \n\t    function getSelectedLocationNumber()\n\t    {\n\t    \tvar value = document.getElementById(\"selectedLocationNumber\").value;\n\t    \treturn parseInt(value);\n\t    }\n\t    \n\t    function delAllIpLocation()\n\t\t{\n\t\t    var CONFIRM = '");
      // CONFIRM is the title of the delete-all confirmation box.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL_ALL = '");
      // CONFIRM_DEL_ALL is the question shown in that box.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // delAllIpLocation posts to deleteAllIpLocation.do with empty params, and only after the
      // user answers "yes". A "success" reply refreshes the opener's searchForm and closes this
      // window, the same as the other deletes. After the script the body opens and the panel tag
      // takes over.
      out.write("';\n\t\t    var data = LegoTag.getGridSelectedData(\"zoneIpLocationFormList\");\n\t\t\tLegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL_ALL, function (btn) {\n\t\t\t\tif (btn == \"yes\") {\n\t\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/deleteAllIpLocation.do\",\n\t\t\t\t\tmethod : 'post',\n\t\t\t\t\tparams:{}, \n\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\tvar info = response.responseText;\n\t                if (info == \"success\") \n\t                {\n\t                    LegoTag.getWindowForExtId(\"editServZonePolicy\").frames[0].document.getElementById(\"searchForm\").submit();\n\t                    LegoTag.getSelfWindow().close();\n\t                 }\t \n\t\t\t\t\t\t \n\t\t\t\t\t}\n\t\t\t\t});\n\t\t\t  }\n\t\t\t});\n\t\t\n\t\t}\n\t\t \n\t    \n\t</script>\n\t<body>\n\t    ");
      // lego:panel
      com.hs.lego.ui.tag.PanelTag _jspx_th_m_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_m_panel_id.get(com.hs.lego.ui.tag.PanelTag.class);
      // Stays false until the handler goes back to its pool. The finally block reads it: a handler
      // that was not pooled, because of SKIP_PAGE or an exception, is released and handed to the
      // instance manager instead of being reused.
      boolean _jspx_th_m_panel_0_reused = false;
      try {
        // The page context has to be set first, because the tag reads it in doStartTag. The parent
        // is null because the panel is the outermost custom tag.
        _jspx_th_m_panel_0.setPageContext(_jspx_page_context);
        _jspx_th_m_panel_0.setParent(null);
        // The panel's id is "ipLocationDefend".
        _jspx_th_m_panel_0.setId("ipLocationDefend");
        int _jspx_eval_m_panel_0 = _jspx_th_m_panel_0.doStartTag();
        // SKIP_BODY leaves out the whole panel body: the hidden total, tips, toolbar, form, grid
        // and pager.
        if (_jspx_eval_m_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          javax.servlet.jsp.JspWriter out_m_panel_0 = null;
          if (_jspx_eval_m_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_m_panel_0);
          }
          out_m_panel_0 = out;
          // The body is written at least once and repeated while doAfterBody returns
          // EVAL_BODY_AGAIN. Each pass calls the child helpers again.
          do {
            out_m_panel_0.write("\n            ");
            // The child helpers get the panel as their parent tag and share the same page context.
            // They write to the page context's current writer, which is the panel's buffer when
            // one was pushed.
            if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_m_panel_0, _jspx_page_context))
              return;
            out_m_panel_0.write("\n           \t\t <div class=\"x-help-tips\">\n                   \t");
            // The help text sits inside the x-help-tips div opened just above.
            if (_jspx_meth_s_text_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_m_panel_0, _jspx_page_context))
              return;
            out_m_panel_0.write("\n               \t </div>\n\t        ");
            // The toolbar holds the add, delete and delete-all buttons.
            if (_jspx_meth_m_toolBar_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_m_panel_0, _jspx_page_context))
              return;
            // This plain form, id searchForm, is the one the pager names as its postForm. Its
            // action is built from the request's context path plus pagingZoneIpLocation.do, while
            // the script builds URLs from WEB_ROOT_ABS_PATH.
            out_m_panel_0.write("\n\t        <form method=\"post\" autocomplete=\"off\" name=\"\" id=\"searchForm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/vsm/policy/ddos/pagingZoneIpLocation.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
            // Writes the session attribute CFNMAE_S into the hidden cfNameHF field as is.
            // JspWriter.print(Object) writes String.valueOf of the value, so a missing attribute
            // comes out as the text "null".
            out_m_panel_0.print( request.getSession().getAttribute("CFNMAE_S") );
            out_m_panel_0.write("\">\n\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchForm\" appendwinbtn=\"true\"></div>\n\t\t\t</form>\n\t        ");
            // Renders the zoneIpLocationFormList grid that every grid call in the script addresses
            // by id.
            if (_jspx_meth_s_grid_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_m_panel_0, _jspx_page_context))
              return;
            out_m_panel_0.write("\n\t        ");
            // Renders the pager whose "page" id gives the element page_totalRecord that
            // batchDeleteIpLocation reads.
            if (_jspx_meth_m_page_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_m_panel_0, _jspx_page_context))
              return;
            out_m_panel_0.write("\n\t        \n\t    ");
            // Asks the panel whether to write its body again; only EVAL_BODY_AGAIN loops.
            int evalDoAfterBody = _jspx_th_m_panel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_m_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // SKIP_PAGE from the panel ends the request here. The handler is then not pooled, and the
        // finally below releases it.
        if (_jspx_th_m_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // Normal completion returns the handler to its pool for later requests. The flag set next
        // stops the finally block from destroying it.
        _jspx_tagPool_m_panel_id.reuse(_jspx_th_m_panel_0);
        _jspx_th_m_panel_0_reused = true;
      } finally {
        // Runs on every path out of the try. With the reused flag false it releases the handler
        // and passes it to the instance manager; with it true it leaves the handler to the pool.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_m_panel_0, _jsp_getInstanceManager(), _jspx_th_m_panel_0_reused);
      }
      // The closing body and html tags are written only if the panel did not skip the page.
      out.write("\n    </body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException only signals an early stop, so it is swallowed without any error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output was never buffered, so there is nothing to flush or
        // clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, headers and part of the page are already sent, so
            // the rest of the buffer is flushed. If not, the partial page is discarded so that
            // error output is not mixed into it.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException routes the failure through the page context's error handling. If the
        // page context was never created, the throwable is wrapped in a ServletException and
        // rethrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Always runs, including after the early returns above, so the page context and its writers
      // go back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the lego:head element with extend set to "all". The tag's body is never processed here:
   * only doStartTag and doEndTag run. Returns true when doEndTag asks to skip the page, and false
   * otherwise.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      _jspx_th_s_head_0.setExtend("all");
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // The value from doStartTag is not used for body handling; only the end tag's answer decides
      // whether the page goes on.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to its pool only after a normal end; if it is skipped, the finally
      // releases it.
      _jspx_tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for key com.hs.vsm.secservice.ddos.policy.info into the INFO
   * JavaScript string. The s:text helpers that follow all share this shape and the
   * _jspx_tagPool_s_text_name pool.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      // A null parent marks this s:text as sitting outside every custom tag, directly inside the
      // script block.
      _jspx_th_s_text_1.setParent(null);
      // The key is looked up by the Struts text provider at doStartTag time; the text tag writes
      // its result to the current writer.
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Supplies the EDIT string, key com.hs.vsm.secservice.ddos.location.edit, used as the modify
   * window title.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      // The key names the edit label that modifyIpLocation passes as the frameWindow title.
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.location.edit");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Supplies OTHER_NOT_DELETE, the alert text used when a batch delete that does not cover every
   * row includes the id '10000'.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      // The key is com.hs.vsm.secservice.ddos.location.other.not.delete.
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.location.other.not.delete");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Supplies the window title for addIpLocation, written as the JavaScript variable
   * selectAllZoneForFilter.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      // The key is com.hs.vsm.secservice.ddos.location.select.
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.location.select");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Supplies CONFIRM, the title of the delete-all confirmation, from key
   * atic.public.window.title.confirm.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.public.window.title.confirm");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Supplies CONFIRM_DEL_ALL, the question in the delete-all confirmation.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      // The key is com.hs.vsm.secservice.ddos.location.delete.all.confirm.
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.location.delete.all.confirm");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes a hidden field with id selectedLocationNumber inside the panel. Its value is the OGNL
   * expression %{total}, the same total property the pager is given, and getSelectedLocationNumber
   * parses it in the browser.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_m_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_value_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      // The parent is the panel handler, cast from JspTag to Tag, so the hidden tag can find its
      // enclosing tag.
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_m_panel_0);
      _jspx_th_s_hidden_0.setId("selectedLocationNumber");
      // %{total} is evaluated against the value stack when the tag renders. For example, a total
      // of 12 rows writes the value "12".
      _jspx_th_s_hidden_0.setValue("%{total}");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_value_id.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the help text for key com.hs.vsm.secservice.ddos.location.enable.tips inside the
   * x-help-tips div of the panel.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_m_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_m_panel_0);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.location.enable.tips");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar inside the panel. Its body holds one lego:form, written by
   * _jspx_meth_s_form_0, and it uses the same buffered-body protocol as the panel.
   */
  private boolean _jspx_meth_m_toolBar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_m_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_m_toolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_m_toolBar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_m_toolBar_0_reused = false;
    try {
      _jspx_th_m_toolBar_0.setPageContext(_jspx_page_context);
      _jspx_th_m_toolBar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_m_panel_0);
      int _jspx_eval_m_toolBar_0 = _jspx_th_m_toolBar_0.doStartTag();
      if (_jspx_eval_m_toolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_m_toolBar_0 = null;
        if (_jspx_eval_m_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_m_toolBar_0);
        }
        out_m_toolBar_0 = out;
        do {
          out_m_toolBar_0.write("\n\t            ");
          // If the form asks to skip the page, true is returned at once without reaching the
          // pooling step, so the finally releases the toolbar handler.
          if (_jspx_meth_s_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_m_toolBar_0, _jspx_page_context))
            return true;
          out_m_toolBar_0.write("\n\t        ");
          int evalDoAfterBody = _jspx_th_m_toolBar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_m_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from the toolbar's own end tag is also passed up to _jspService.
      if (_jspx_th_m_toolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_m_toolBar.reuse(_jspx_th_m_toolBar_0);
      _jspx_th_m_toolBar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_m_toolBar_0, _jsp_getInstanceManager(), _jspx_th_m_toolBar_0_reused);
    }
    return false;
  }

  /**
   * Renders a lego:form inside the toolbar that lays the three buttons out in one table row, one
   * per cell: add, delete selected, delete all.
   */
  private boolean _jspx_meth_s_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_m_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_s_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_s_form.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_s_form_0_reused = false;
    try {
      _jspx_th_s_form_0.setPageContext(_jspx_page_context);
      _jspx_th_s_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_m_toolBar_0);
      int _jspx_eval_s_form_0 = _jspx_th_s_form_0.doStartTag();
      if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_form_0 = null;
        if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_form_0);
        }
        out_s_form_0 = out;
        do {
          out_s_form_0.write("\n\t                <table>\n\t                    <tr>\n\t                        <td>\n\t                            ");
          // A true result from any button ends the page, and the following cells are not written.
          if (_jspx_meth_s_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_form_0, _jspx_page_context))
            return true;
          out_s_form_0.write("\n\t                        </td>\n\t                        <td>\n\t                            ");
          if (_jspx_meth_s_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_form_0, _jspx_page_context))
            return true;
          out_s_form_0.write("\n\t                        </td>\n\t                         <td>\n\t                            ");
          if (_jspx_meth_s_button_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_form_0, _jspx_page_context))
            return true;
          out_s_form_0.write("\n\t                        </td>\n\t                    </tr>\n\t                </table>\n\t            ");
          int evalDoAfterBody = _jspx_th_s_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_form.reuse(_jspx_th_s_form_0);
      _jspx_th_s_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_form_0, _jsp_getInstanceManager(), _jspx_th_s_form_0_reused);
    }
    return false;
  }

  /**
   * Renders the add button, id addIpLocationButton. Clicking it calls addIpLocation(), which opens
   * the add window.
   */
  private boolean _jspx_meth_s_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_onclick_iconCls_id_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_s_button_0_reused = false;
    try {
      _jspx_th_s_button_0.setPageContext(_jspx_page_context);
      _jspx_th_s_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      // The icon class x-tbar-add goes to the ButtonTag together with the id, click handler and
      // label.
      _jspx_th_s_button_0.setIconCls("x-tbar-add");
      _jspx_th_s_button_0.setId("addIpLocationButton");
      _jspx_th_s_button_0.setOnclick("addIpLocation()");
      // The label is an OGNL getText call with key com.hs.vsm.secservice.ddos.location.create,
      // evaluated when the tag renders.
      _jspx_th_s_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.location.create')}");
      int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
      if (_jspx_th_s_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_button_onclick_iconCls_id_value.reuse(_jspx_th_s_button_0);
      _jspx_th_s_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_0, _jsp_getInstanceManager(), _jspx_th_s_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the batch delete button, id deleteIpLocationButton, which setDeleteButton in the
   * script enables or disables by the grid selection.
   */
  private boolean _jspx_meth_s_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_value_id_onclick_iconCls_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_s_button_1_reused = false;
    try {
      _jspx_th_s_button_1.setPageContext(_jspx_page_context);
      _jspx_th_s_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_button_1.setIconCls("x-tbar-del");
      _jspx_th_s_button_1.setId("deleteIpLocationButton");
      // The click calls batchDeleteIpLocation with the '%{locationId}' text as handed to the
      // ButtonTag. When the argument that reaches getRecord is empty, the selected rows are used.
      _jspx_th_s_button_1.setOnclick("batchDeleteIpLocation('%{locationId}')");
      _jspx_th_s_button_1.setValue("%{getText('com.hs.vsm.secservice.ddos.location.delete')}");
      // Starts disabled, because no row is selected when the page loads. Its shared pool requires
      // disabled to be set every time.
      _jspx_th_s_button_1.setDisabled("true");
      int _jspx_eval_s_button_1 = _jspx_th_s_button_1.doStartTag();
      if (_jspx_th_s_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_button_value_id_onclick_iconCls_disabled.reuse(_jspx_th_s_button_1);
      _jspx_th_s_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_1, _jsp_getInstanceManager(), _jspx_th_s_button_1_reused);
    }
    return false;
  }

  /**
   * Renders the delete-all button, id divert_btn_delall. It shares the pool of button_1 because
   * both set the same five attributes.
   */
  private boolean _jspx_meth_s_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_value_id_onclick_iconCls_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_s_button_2_reused = false;
    try {
      _jspx_th_s_button_2.setPageContext(_jspx_page_context);
      _jspx_th_s_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_button_2.setIconCls("x-tbar-del");
      _jspx_th_s_button_2.setId("divert_btn_delall");
      // The click calls delAllIpLocation(), which asks for confirmation before posting.
      _jspx_th_s_button_2.setOnclick("delAllIpLocation()");
      _jspx_th_s_button_2.setValue("%{getText('atic.public.button.delAll')}");
      // Enabled from the start, unlike the batch delete button, so delete-all needs no selection.
      _jspx_th_s_button_2.setDisabled("false");
      int _jspx_eval_s_button_2 = _jspx_th_s_button_2.doStartTag();
      if (_jspx_th_s_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_button_value_id_onclick_iconCls_disabled.reuse(_jspx_th_s_button_2);
      _jspx_th_s_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_2, _jsp_getInstanceManager(), _jspx_th_s_button_2_reused);
    }
    return false;
  }

  /**
   * Renders the grid of IP locations from the list property zoneIpLocationFormList, with row
   * checkboxes. The script addresses the grid by the same id. It holds seven columns in this
   * order: id, locationId, name, shortName, action, limit and operations.
   */
  private boolean _jspx_meth_s_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_m_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_s_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_s_grid_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_s_grid_0_reused = false;
    try {
      _jspx_th_s_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_s_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_m_panel_0);
      _jspx_th_s_grid_0.setList("zoneIpLocationFormList");
      // Turns on the row checkboxes, which makes multi-row selection for batch delete possible.
      _jspx_th_s_grid_0.setCheckbox("checkbox");
      _jspx_th_s_grid_0.setId("zoneIpLocationFormList");
      // The onselect handler ipLocationListOnSelect calls setDeleteButton, so each selection
      // change updates the delete button.
      _jspx_th_s_grid_0.setOnselect("ipLocationListOnSelect()");
      int _jspx_eval_s_grid_0 = _jspx_th_s_grid_0.doStartTag();
      if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_grid_0 = null;
        if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_grid_0);
        }
        out_s_grid_0 = out;
        do {
          out_s_grid_0.write("\n\t            ");
          // Column helpers run in display order. Any of them returning true stops the grid body
          // and, through the callers, the whole page.
          if (_jspx_meth_s_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out_s_grid_0.write("\n\t            ");
          if (_jspx_meth_s_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out_s_grid_0.write("\n\t             ");
          if (_jspx_meth_s_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out_s_grid_0.write("\n\t            ");
          if (_jspx_meth_s_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out_s_grid_0.write("\n\t             ");
          if (_jspx_meth_s_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out_s_grid_0.write("\n\t             ");
          if (_jspx_meth_s_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out_s_grid_0.write("\n\t            ");
          if (_jspx_meth_s_column_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out_s_grid_0.write("\n\t        ");
          int evalDoAfterBody = _jspx_th_s_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_grid_onselect_list_id_checkbox.reuse(_jspx_th_s_grid_0);
      _jspx_th_s_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_grid_0, _jsp_getInstanceManager(), _jspx_th_s_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden column named id; its body writes the row's id property.
   */
  private boolean _jspx_meth_s_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_0_reused = false;
    try {
      _jspx_th_s_column_0.setPageContext(_jspx_page_context);
      _jspx_th_s_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_0.setName("id");
      // Marked hidden, so the value travels with the row data without being shown.
      _jspx_th_s_column_0.setHidden("true");
      int _jspx_eval_s_column_0 = _jspx_th_s_column_0.doStartTag();
      if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_column_0 = null;
        if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_0);
        }
        out_s_column_0 = out;
        do {
          out_s_column_0.write("\n\t                ");
          if (_jspx_meth_s_property_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_0, _jspx_page_context))
            return true;
          out_s_column_0.write("\n\t            ");
          int evalDoAfterBody = _jspx_th_s_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_0);
      _jspx_th_s_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_0, _jsp_getInstanceManager(), _jspx_th_s_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the id property of the current grid row into the hidden id column.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_0);
      _jspx_th_s_property_0.setValue("id");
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
   * Hidden column named locationId. The script reads it as record.locationId for batch delete, and
   * getRecord matches on it.
   */
  private boolean _jspx_meth_s_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_1_reused = false;
    try {
      _jspx_th_s_column_1.setPageContext(_jspx_page_context);
      _jspx_th_s_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_1.setName("locationId");
      _jspx_th_s_column_1.setHidden("true");
      int _jspx_eval_s_column_1 = _jspx_th_s_column_1.doStartTag();
      if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_column_1 = null;
        if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_1);
        }
        out_s_column_1 = out;
        do {
          out_s_column_1.write("\n\t                ");
          if (_jspx_meth_s_property_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_1, _jspx_page_context))
            return true;
          out_s_column_1.write("\n\t            ");
          int evalDoAfterBody = _jspx_th_s_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_1);
      _jspx_th_s_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_1, _jsp_getInstanceManager(), _jspx_th_s_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the current row's locationId into its hidden column.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_1);
      _jspx_th_s_property_1.setValue("locationId");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Visible name column. Its data field is locationNameEn, the field the delete functions send,
   * while the title and the body show the Chinese name when language is 'zh' and the English name
   * otherwise. For example, with language 'en' both show locationNameEn. The body puts a clickable
   * flag image in front of the name.
   */
  private boolean _jspx_meth_s_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_head_name_title.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_2_reused = false;
    try {
      _jspx_th_s_column_2.setPageContext(_jspx_page_context);
      _jspx_th_s_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      // The header text comes from key com.hs.vsm.secservice.ddos.location.name through getText.
      _jspx_th_s_column_2.setHead("%{getText('com.hs.vsm.secservice.ddos.location.name')}");
      _jspx_th_s_column_2.setName("locationNameEn");
      // OGNL ternary: language=='zh' picks locationNameZh; any other value, including a missing
      // one, picks locationNameEn.
      _jspx_th_s_column_2.setTitle("%{language=='zh' ? locationNameZh : locationNameEn}");
      int _jspx_eval_s_column_2 = _jspx_th_s_column_2.doStartTag();
      if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_column_2 = null;
        if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_2);
        }
        out_s_column_2 = out;
        do {
          // An img element with a pointer cursor wraps the URL written by _jspx_meth_s_url_0.
          out_s_column_2.write("\n\t\t\t\t\t<img style=\"cursor: pointer\" src=\"");
          if (_jspx_meth_s_url_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_2, _jspx_page_context))
            return true;
          out_s_column_2.write("\" />\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_2, _jspx_page_context))
            return true;
          out_s_column_2.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_head_name_title.reuse(_jspx_th_s_column_2);
      _jspx_th_s_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_2, _jsp_getInstanceManager(), _jspx_th_s_column_2_reused);
    }
    return false;
  }

  /**
   * Builds the flag image URL for the current row by putting its shortName into the path. For
   * example, shortName AB gives /vsm/atic/resource/skins/images/nationalFlag/AB.gif, which the
   * s:url tag writes as the src.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_2);
      // The %{shortName} part is evaluated per row against the value stack.
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/skins/images/nationalFlag/%{shortName}.gif");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the row's display name with the same language choice as the column title.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_2);
      // The same OGNL ternary as the title, so the tooltip and the visible text always agree.
      _jspx_th_s_property_2.setValue("%{language=='zh' ? locationNameZh : locationNameEn}");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Hidden shortName column with a header from key com.hs.vsm.secservice.ddos.location.shortname.
   * It keeps the value that the flag URL uses in the row data.
   */
  private boolean _jspx_meth_s_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_head_name_title_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_3_reused = false;
    try {
      _jspx_th_s_column_3.setPageContext(_jspx_page_context);
      _jspx_th_s_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.location.shortname')}");
      _jspx_th_s_column_3.setName("shortName");
      _jspx_th_s_column_3.setTitle("%{shortName}");
      // Hidden, so the header text is set but the column is not shown.
      _jspx_th_s_column_3.setHidden("true");
      int _jspx_eval_s_column_3 = _jspx_th_s_column_3.doStartTag();
      if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_column_3 = null;
        if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_3);
        }
        out_s_column_3 = out;
        do {
          out_s_column_3.write("\n\t                ");
          if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_3, _jspx_page_context))
            return true;
          out_s_column_3.write("\n\t            ");
          int evalDoAfterBody = _jspx_th_s_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_head_name_title_hidden.reuse(_jspx_th_s_column_3);
      _jspx_th_s_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_3, _jsp_getInstanceManager(), _jspx_th_s_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the shortName property into the hidden column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_3);
      _jspx_th_s_property_3.setValue("shortName");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Action column. The title maps locationAction 1 to the pass label, 2 to block and 3 to limit,
   * and any other value to '--'. The body writes the same labels through if_0 for 1, if_1 for 2
   * and elseif_0 for 3, so for other values such as 0 the body is empty and only the title shows
   * '--'.
   */
  private boolean _jspx_meth_s_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_head_name_title.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_4_reused = false;
    try {
      _jspx_th_s_column_4.setPageContext(_jspx_page_context);
      _jspx_th_s_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_4.setHead("%{getText('com.hs.vsm.secservice.ddos.location.action')}");
      _jspx_th_s_column_4.setName("locationAction");
      // Nested OGNL ternaries, checked in order 1, 2, 3; the first match wins.
      _jspx_th_s_column_4.setTitle("%{locationAction==1 ? getText('com.hs.vsm.secservice.ddos.location.action.pass') : (locationAction==2 ? getText('com.hs.vsm.secservice.ddos.location.action.block') : (locationAction==3 ? getText('com.hs.vsm.secservice.ddos.location.action.limit') : '--'))}");
      int _jspx_eval_s_column_4 = _jspx_th_s_column_4.doStartTag();
      if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_column_4 = null;
        if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_4);
        }
        out_s_column_4 = out;
        do {
          out_s_column_4.write("\n\t\t\t\t\t");
          // if_0 stands alone. elseif_0 chains to if_1, the s:if just before it, so it is only
          // evaluated when locationAction is not 2. For example, 3 fails if_1 and then matches
          // elseif_0.
          if (_jspx_meth_s_if_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_4, _jspx_page_context))
            return true;
          out_s_column_4.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_4, _jspx_page_context))
            return true;
          out_s_column_4.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_4, _jspx_page_context))
            return true;
          out_s_column_4.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_head_name_title.reuse(_jspx_th_s_column_4);
      _jspx_th_s_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_4, _jsp_getInstanceManager(), _jspx_th_s_column_4_reused);
    }
    return false;
  }

  /**
   * Writes the pass label when locationAction equals 1.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test_nobody.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_4);
      // The OGNL test is evaluated against the current row.
      _jspx_th_s_if_0.setTest("locationAction==1");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_if_0 = null;
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        out_s_if_0 = out;
        do {
          out_s_if_0.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          out_s_if_0.write("\n\t\t\t\t\t");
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
      _jspx_tagPool_s_if_test_nobody.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized label for key com.hs.vsm.secservice.ddos.location.action.pass.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_4.setValue("%{getText('com.hs.vsm.secservice.ddos.location.action.pass')}");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Writes the block label when locationAction equals 2. It is the s:if that elseif_0 follows, so
   * a true result here suppresses elseif_0.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test_nobody.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_4);
      // The test is locationAction==2.
      _jspx_th_s_if_1.setTest("locationAction==2");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_if_1 = null;
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        }
        out_s_if_1 = out;
        do {
          out_s_if_1.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out_s_if_1.write("\n\t\t\t\t\t");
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
      _jspx_tagPool_s_if_test_nobody.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized label for key com.hs.vsm.secservice.ddos.location.action.block.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_property_5.setValue("%{getText('com.hs.vsm.secservice.ddos.location.action.block')}");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * s:elseif for locationAction==3. Struts evaluates it only when the preceding s:if, if_1, was
   * false. Values 1 and 3 both pass through here; only 3 makes the test true.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test_nobody.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_4);
      // The test is locationAction==3.
      _jspx_th_s_elseif_0.setTest("locationAction==3");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_elseif_0 = null;
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_0);
        }
        out_s_elseif_0 = out;
        do {
          out_s_elseif_0.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out_s_elseif_0.write("\n\t\t\t\t\t");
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
      _jspx_tagPool_s_elseif_test_nobody.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized label for key com.hs.vsm.secservice.ddos.location.action.limit.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_property_6.setValue("%{getText('com.hs.vsm.secservice.ddos.location.action.limit')}");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Limit threshold column. The title and the body both show the row's locationLimit as is.
   */
  private boolean _jspx_meth_s_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_head_name_title.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_5_reused = false;
    try {
      _jspx_th_s_column_5.setPageContext(_jspx_page_context);
      _jspx_th_s_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_5.setHead("%{getText('com.hs.vsm.secservice.ddos.location.action.limit.threshold')}");
      _jspx_th_s_column_5.setName("locationLimit");
      _jspx_th_s_column_5.setTitle("%{locationLimit}");
      int _jspx_eval_s_column_5 = _jspx_th_s_column_5.doStartTag();
      if (_jspx_eval_s_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_column_5 = null;
        if (_jspx_eval_s_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_5);
        }
        out_s_column_5 = out;
        do {
          out_s_column_5.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_5, _jspx_page_context))
            return true;
          out_s_column_5.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_head_name_title.reuse(_jspx_th_s_column_5);
      _jspx_th_s_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_5, _jsp_getInstanceManager(), _jspx_th_s_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the locationLimit property of the current row.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_5);
      _jspx_th_s_property_7.setValue("locationLimit");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Operations column. It sets needAuth to atic.bis.filter.modify and has no name. Its body writes
   * an edit link for every row, then at most one delete link, because the tests of if_2 and if_3
   * exclude each other on locationId.
   */
  private boolean _jspx_meth_s_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_head_needAuth.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_6_reused = false;
    try {
      _jspx_th_s_column_6.setPageContext(_jspx_page_context);
      _jspx_th_s_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_6.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");
      // The permission key atic.bis.filter.modify is passed to the ColumnTag through setNeedAuth.
      _jspx_th_s_column_6.setNeedAuth("atic.bis.filter.modify");
      int _jspx_eval_s_column_6 = _jspx_th_s_column_6.doStartTag();
      if (_jspx_eval_s_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_column_6 = null;
        if (_jspx_eval_s_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_6);
        }
        out_s_column_6 = out;
        do {
          // The edit link runs javascript:modifyIpLocation('<locationId>'). The id is written by
          // _jspx_meth_s_property_8 between the quotes.
          out_s_column_6.write("\n\t                  <a href=\"javascript:modifyIpLocation('");
          if (_jspx_meth_s_property_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_6, _jspx_page_context))
            return true;
          out_s_column_6.write("')\"><img title='");
          if (_jspx_meth_s_text_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_6, _jspx_page_context))
            return true;
          out_s_column_6.write("' src=\"");
          if (_jspx_meth_s_url_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_6, _jspx_page_context))
            return true;
          out_s_column_6.write(" \" />\n\t                  </a> &nbsp;\n\t                  ");
          // if_2 and if_3 are separate s:if tags, not an if/elseif chain, so each is evaluated on
          // its own.
          if (_jspx_meth_s_if_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_6, _jspx_page_context))
            return true;
          out_s_column_6.write("\n\t                   ");
          if (_jspx_meth_s_if_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_6, _jspx_page_context))
            return true;
          out_s_column_6.write("\n\t            ");
          int evalDoAfterBody = _jspx_th_s_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_head_needAuth.reuse(_jspx_th_s_column_6);
      _jspx_th_s_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_6, _jsp_getInstanceManager(), _jspx_th_s_column_6_reused);
    }
    return false;
  }

  /**
   * Writes the row's locationId as the argument of the modifyIpLocation call.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_6);
      _jspx_th_s_property_8.setValue("locationId");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Writes the edit icon's tooltip from key com.hs.vsm.secservice.neglobal.button.modify.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_6);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.neglobal.button.modify");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Builds the edit icon's URL from a fixed path. includeParams set to none keeps the current
   * request's parameters out of the image URL.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_6);
      _jspx_th_s_url_1.setValue("/resources/skins/default/images/button/leaf.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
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
   * Writes a delete link for ordinary rows only: locationId not 0 and locationNameEn not
   * 'OtherLocation'. For example, a row with id 5 named Foo gets a link, a row named OtherLocation
   * gets none here, and a row with id 0 falls to if_3.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test_nobody.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_6);
      // Both parts must hold. The name comparison is case-sensitive string equality in OGNL.
      _jspx_th_s_if_2.setTest("locationId !=0 && locationNameEn!='OtherLocation'");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_if_2 = null;
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_2);
        }
        out_s_if_2 = out;
        do {
          // The link calls javascript:deleteIpLocation('<locationId>'), which sends that row's
          // English name to the single-delete endpoint.
          out_s_if_2.write("\n\t                    <a href=\"javascript:deleteIpLocation('");
          if (_jspx_meth_s_property_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_2, _jspx_page_context))
            return true;
          out_s_if_2.write("')\"><img title='");
          if (_jspx_meth_s_text_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_2, _jspx_page_context))
            return true;
          out_s_if_2.write("' src=\"");
          if (_jspx_meth_s_url_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_2, _jspx_page_context))
            return true;
          out_s_if_2.write(" \" />\n\t                   </a>\t\n\t                  ");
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
      _jspx_tagPool_s_if_test_nobody.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Writes the row's locationId as the argument of deleteIpLocation.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_property_9.setValue("locationId");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Writes the delete icon's tooltip from key com.hs.vsm.secservice.ddos.location.delete, the same
   * key as the batch delete label.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.location.delete");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Builds the delete icon's URL from a fixed path, without request parameters.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_url_2.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_2.setIncludeParams("none");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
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
   * Writes a delete link only for the row with locationId 0 named 'unknown-zone'. Any other row
   * with id 0 gets no delete link, since if_2 also excludes id 0.
   */
  private boolean _jspx_meth_s_if_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test_nobody.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_6);
      // Both conditions must hold. For example, id 0 with the name unknown-zone passes, and id 0
      // with the name Foo does not.
      _jspx_th_s_if_3.setTest("locationId ==0 && locationNameEn=='unknown-zone'");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_s_if_3 = null;
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_3);
        }
        out_s_if_3 = out;
        do {
          // The same deleteIpLocation link and icon markup as in if_2.
          out_s_if_3.write("\n\t                    <a href=\"javascript:deleteIpLocation('");
          if (_jspx_meth_s_property_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_3, _jspx_page_context))
            return true;
          out_s_if_3.write("')\"><img title='");
          if (_jspx_meth_s_text_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_3, _jspx_page_context))
            return true;
          out_s_if_3.write("' src=\"");
          if (_jspx_meth_s_url_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_3, _jspx_page_context))
            return true;
          out_s_if_3.write(" \" />\n\t                   </a>\t\n\t                  ");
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
      _jspx_tagPool_s_if_test_nobody.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * Writes the row's locationId, which is 0 when this if_3 body runs.
   */
  private boolean _jspx_meth_s_property_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_property_10.setValue("locationId");
      int _jspx_eval_s_property_10 = _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_10);
      _jspx_th_s_property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
    }
    return false;
  }

  /**
   * Writes the delete tooltip from the same key as _jspx_meth_s_text_9.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.location.delete");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Builds the same delete icon URL as _jspx_meth_s_url_2, without request parameters.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_url_3.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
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
   * Renders the pager for zoneIpLocationFormList. It takes the names of the start, pageSize and
   * total properties, posts, and names searchForm as its form. Its body is only whitespace, so the
   * tag renders everything itself.
   */
  private boolean _jspx_meth_m_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_m_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_m_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_m_page_id_border_list_start_pageSize_total_method_postForm.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_m_page_0_reused = false;
    try {
      _jspx_th_m_page_0.setPageContext(_jspx_page_context);
      _jspx_th_m_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_m_panel_0);
      // The id "page" is the prefix of the page_totalRecord element whose text
      // batchDeleteIpLocation parses.
      _jspx_th_m_page_0.setId("page");
      _jspx_th_m_page_0.setBorder("false");
      _jspx_th_m_page_0.setList("zoneIpLocationFormList");
      // start, pageSize and total are the names of properties, not numbers; the same total
      // property fills the hidden selectedLocationNumber field.
      _jspx_th_m_page_0.setStart("start");
      _jspx_th_m_page_0.setPageSize("pageSize");
      _jspx_th_m_page_0.setTotal("total");
      _jspx_th_m_page_0.setMethod("post");
      // postForm names the form with id searchForm written in the panel body, whose action is
      // pagingZoneIpLocation.do.
      _jspx_th_m_page_0.setPostForm("searchForm");
      int _jspx_eval_m_page_0 = _jspx_th_m_page_0.doStartTag();
      if (_jspx_eval_m_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        javax.servlet.jsp.JspWriter out_m_page_0 = null;
        if (_jspx_eval_m_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_m_page_0);
        }
        out_m_page_0 = out;
        do {
          // The only body content is whitespace; the loop still honours EVAL_BODY_AGAIN like the
          // other container tags.
          out_m_page_0.write("\n\t        ");
          int evalDoAfterBody = _jspx_th_m_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_m_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE here stops the panel body through _jspService's early return, after the grid
      // has been written.
      if (_jspx_th_m_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_m_page_id_border_list_start_pageSize_total_method_postForm.reuse(_jspx_th_m_page_0);
      _jspx_th_m_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_m_page_0, _jsp_getInstanceManager(), _jspx_th_m_page_0_reused);
    }
    return false;
  }
}
