/*
 * Renders the defend-group list screen: an HTML page whose head carries a script filled with
 * localized labels and paging values, and whose body holds a toolbar, a hidden form, a checkbox
 * grid of groups and a pager. _jspService writes the head and then calls the panel method, which
 * calls the toolbar, grid and pager methods in turn, and the grid calls one method per column.
 * Each of these takes a tag handler from a pool field, sets its attributes, runs it, and returns
 * true when a handler asks to skip the rest of the page; every caller passes that true upward, so
 * output stops at once. The pools are built in _jspInit and released in _jspDestroy, so _jspInit
 * must run before any request is served. Two static helpers escape the session value CFNMAE_S, one
 * for a JavaScript string literal and one for an HTML attribute.
 */
package com.hs.jspPages.WEB_002dINF.pages.defgroup;

import javax.servlet.ServletException;

/**
 * Concurrent requests share this instance and its fields, so per-request state stays in the locals
 * of _jspService and the tag methods. The fields hold only the handler pools, created once, and
 * two helpers that are built lazily.
 */
public final class defendGroupList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static factory shared by all requests. _jspService gets each request's page context from it
   * and gives it back in its finally block, and _jsp_getExpressionFactory reaches the application
   * context through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps the path of each page this one includes to a long stamp. The container reads the map
   * through getDependants to tell when an included file has changed. Only header.jsp is listed.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The long value is stored as given for the container to compare and is read nowhere in this
    // class. The key is a path from the web application root.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Each pool hands out and takes back handlers for one tag used with one attribute set. Every tag
   * method below gets its handler from one of these pools and returns it after a normal end, so
   * handlers are reused across requests instead of being created for each use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_panel_title_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_toolbar_id_border_nobody;
  /**
   * Serves only the add button, the one toolbar button set up without a disabled attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_nobody;
  /**
   * Shared by the delete and config buttons, which both start disabled. The handler one of them
   * returns may be handed to the other within the same request, which is why each button method
   * sets all of its attributes again.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_disabled_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_grid_list_id;
  /**
   * Shared by the two hidden columns, id and upstreamGroupId.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_column_name_hidden_nobody;
  /**
   * Shared by the devicesStr, upstreamGroupName, cleanMode and detectMode columns, which all set
   * the same four attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_column_width_title_name_head_nobody;
  /**
   * Used by four if blocks: one in the cleanMode cell, one in the detectMode cell and the two
   * permission checks in the operate cell.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Used by three elseif blocks: two after the cleanMode if and one after the detectMode if.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  /**
   * Serves only the operate column, the one visible column set up without a title.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_column_name_width_title_head_nobody;
  /**
   * Serves only the group name column, the only column given a sort field.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_column_title_sortField_head_name_width_nobody;
  /**
   * Serves only the delete icon URL, the one URL tag set without includeParams. The pool above at
   * _jspx_tagPool_s_url_value_includeParams_nobody serves the batch URL and the edit icon URL.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  /**
   * Serves the single pager tag at the bottom of the panel.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_vljp_page_total_start_postForm_pageSize_method_list_id_border;

  /**
   * Built on first use by _jsp_getExpressionFactory. It is volatile so that a thread passing the
   * unlocked null check sees an object that another thread has fully built.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built on first use by _jsp_getInstanceManager and read in the finally block of every tag
   * method. It is volatile for the same reason as the expression factory field.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself rather than a copy, so the container sees the one header.jsp
   * entry put in the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking. The outer null test skips the lock once the factory exists. The inner
   * test, made under the lock on this instance, stops two threads that both saw null from each
   * building a factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Relies on getServletConfig, which has a value only after the servlet has been
          // initialized. This getter therefore works only once init has run.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy, double-checked pattern as the expression factory. Each tag method's finally block
   * calls it, so the first tag finished on the first request triggers creation.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The instance manager is taken from the servlet config and then passed to every
          // releaseTag call to dispose of handlers that are not pooled again.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates all 18 pool fields from the servlet config. Every tag method calls get on one of these
   * fields, so they must exist before _jspService runs; the JSP lifecycle calls this method once
   * during initialization.
   */
  public void _jspInit() {
    _jspx_tagPool_vljp_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_panel_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_toolbar_id_border_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_grid_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_column_name_hidden_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_column_width_title_name_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_column_name_width_title_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_column_title_sortField_head_name_width_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_vljp_page_total_start_postForm_pageSize_method_list_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held in each of the 18 pools that _jspInit created, at the end of this
   * instance's life.
   */
  public void _jspDestroy() {
    _jspx_tagPool_vljp_head_nobody.release();
    _jspx_tagPool_vljp_text_name_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_vljp_panel_title_id.release();
    _jspx_tagPool_vljp_toolbar_id_border_nobody.release();
    _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_nobody.release();
    _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_disabled_nobody.release();
    _jspx_tagPool_vljp_grid_list_id.release();
    _jspx_tagPool_vljp_column_name_hidden_nobody.release();
    _jspx_tagPool_vljp_column_width_title_name_head_nobody.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_vljp_column_name_width_title_head_nobody.release();
    _jspx_tagPool_vljp_column_title_sortField_head_name_width_nobody.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_vljp_page_total_start_postForm_pageSize_method_list_id_border.release();
  }

  /**
   * Writes the whole page for one request. It sets the content type, obtains a page context and
   * its writer, emits the head markup and the script with values from tag methods, then writes the
   * body through the panel method. A tag method that returns true ends this method at once and
   * leaves the rest unwritten. Every exit, whether normal, early or by exception, passes through
   * the finally block that releases the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // _jspx_out and _jspx_page_context start as null so the catch block can tell whether a writer
    // and a page context were obtained before a failure. With no page context, it wraps the
    // throwable in a ServletException instead.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and its writer exist, so the UTF-8 charset applies to every
      // character written below.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, require a session (created if missing), and ask for
      // an 8192-character output buffer with auto-flush. With auto-flush, writing more than 8192
      // characters sends the buffer and commits the response, which limits what the catch block
      // can still undo.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The session is required because the script and the hidden form below both read the
      // CFNMAE_S attribute from it.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the page-level writer for the catch block, which flushes or clears it after a
      // failure.
      _jspx_out = out;

      // Three bare newlines come before the html element. They are whitespace only and do not
      // change how the page displays.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // A true result means a handler asked to skip the page. Returning here leaves the document
      // unfinished and goes straight to the finally block, which still releases the page context.
      if (_jspx_meth_vljp_head_0(_jspx_page_context))
        return;
      out.write("\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\n\t\t\thref=\"");
      // The request's context path is used as the prefix, so the stylesheet link follows wherever
      // the application is mounted. Under /app the href becomes
      // /app/vsm/atic/resource/skins/styles/backuptbar.css; under the root context the prefix is
      // empty and it starts at /vsm.
      out.print( request.getContextPath());
      out.write("/vsm/atic/resource/skins/styles/backuptbar.css\">\n\t\t<script type=\"text/javascript\">\n\t\t    var ADD = '");
      // This and the eight text calls after it each print one localized message directly between
      // the single quotes of a script variable, in the same order as the variables are declared.
      if (_jspx_meth_vljp_text_0(_jspx_page_context))
        return;
      out.write("';\n\t\t    var DEL = '");
      if (_jspx_meth_vljp_text_1(_jspx_page_context))
        return;
      out.write("';\n\t\t    var EDIT = '");
      if (_jspx_meth_vljp_text_2(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIG = '");
      if (_jspx_meth_vljp_text_3(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM = '");
      if (_jspx_meth_vljp_text_4(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_vljp_text_5(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL_DEVICES = '");
      if (_jspx_meth_vljp_text_6(_jspx_page_context))
        return;
      out.write("';\n\t\t    var VIEW = '");
      if (_jspx_meth_vljp_text_7(_jspx_page_context))
        return;
      out.write("';\n\t\t    var DEL_RESULT = '");
      if (_jspx_meth_vljp_text_8(_jspx_page_context))
        return;
      out.write("';\n\t\t    var BATCH_URL = \"");
      // BATCH_URL holds the address of the result window that the delete handler opens when the
      // server answers failure.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\";\n\t\t\tvar PAGE_START = '");
      // PAGE_START and PAGE_SIZE let the script reload the list at the same page after a
      // successful delete, so the user stays where they were.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar PAGE_SIZE = '");
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      // addDefendGroup, editDefendGroup and viewDefendGroup each open a frame window with ADD,
      // EDIT or VIEW as the title; edit and view pass the row id as the defendGroupId parameter.
      // btnShow counts the selected grid rows and disables the delete and config buttons when the
      // count is zero: 0 selected gives setDisableds(..., true), and 2 selected gives false.
      out.write("';\t\t\t\n\t\t\t\n\t\t\tfunction addDefendGroup() {\n\t\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showAddDefendGroup.do\", \"addDefendGroup\", \"title=\"+ADD+\",height=570,width=730\", false);\n\t\t\t}\n\t\t\t\n\t\t\tfunction editDefendGroup(id) {\n\t\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showEditDefendGroup.do?defendGroupId=\" + id, \"editDefendGroup\", \"title=\"+EDIT+\",height=570,width=730\", false);\n\t\t\t}\n\t\t\t\n            function viewDefendGroup(id) {\n               LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/viewDefendGroup.do?defendGroupId=\" + id, \"viewDefendGroup\", \"title=\"+VIEW+\",height=570,width=700\", false);\n            }\n\t\t\t\n\t\t\tfunction btnShow(){\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"defendGroup\").length;\n\t\t\t\tvar multiBtns = ['defendGroup_btnDel'];\n\t\t\t\tLegoTag.setDisableds(multiBtns,!gridSelLen);\n\t\t\t\t\n\t\t\t\tvar singleBtn = ['linkageDivert_btnSet'];\n\t\t\t\t\n\t\t\t\tLegoTag.setDisableds(singleBtn,!gridSelLen);\n\t\t\t}\n\t\t \n\t\t\tfunction batchDelDefendGroup(id) {\n\t\t\t    var  record = getRecord(id);\n");
      // The device check stops at the first row with a non-empty devicesStr and then uses
      // CONFIRM_DEL_DEVICES instead of CONFIRM_DEL. After a yes, ids and names are pushed in the
      // same order, so names[i] belongs to ids[i]. A "success" reply reloads the parent frame
      // funcFrm, for example listDefendGroup.do?pageSize=20&start=40. A "failure" reply opens
      // BATCH_URL. Any other text does nothing, and a transport failure shows an alert.
      out.write("\t\t\t    var oHasDevices = false;\n\t\t\t    for (var i = 0; record[i]; i++) {\n\t\t\t        if (record[i].devicesStr) {\n\t\t\t            oHasDevices = true;\n\t\t\t            break;\n\t\t\t        }\n\t\t\t    }\n\t            LegoTag.Msg.confirm(CONFIRM, oHasDevices ? CONFIRM_DEL_DEVICES : CONFIRM_DEL, function(btn) {\n\t\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\t\tvar deleteIds = new Array();\n\t\t\t\t\t\tvar deleteNames = new Array();\n\t\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\n\t\t\t\t\t\t\tdeleteIds.push(record[i].id);\n\t\t\t\t\t\t\tdeleteNames.push(record[i].groupName);\n\t\t\t\t\t\t}\n\t\t\t\t\t\tExt.Ajax.request({\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/atic/business/deleteDefendGroup.do',\n\t\t\t\t\t\t\tmethod : 'post',\n\t\t\t\t\t\t\tparams : {\n\t\t\t\t\t\t\t\tids : deleteIds,\n\t\t\t\t\t\t\t\tnames : deleteNames\n\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\t\t\t     var info = response.responseText\n\t\t\t\t\t\t\t     if (info == \"success\") {\n\t\t\t\t\t\t\t         parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listDefendGroup.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\n");
      // configLinkageDivert concatenates the ids array into the URL, and JavaScript joins it with
      // commas: ids 3 and 8 give configIds=3,8. The onLoad function fills the cfNameHF field of
      // the element defendGroupPage from the session value only when the field is empty.
      out.write("\t\t\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"deldefendGroupResult\", \"title = \" + DEL_RESULT  + \", height=500, width=650\", false);\n\t\t\t\t\t\t\t     }\n\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\tfailure : function() {\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t});\n\t\t\t\t\t}\n\t          });\n          }\n \t\t function configLinkageDivert(){\n \t\t\t \n \t\t\tvar record = LegoTag.getGridSelectedData(\"defendGroup\");\n\t\t    var ids = new Array();\n\t\t    for (var i = 0; i < record.length; i++) {\n\t\t    \tids.push(record[i].id);\n\t\t\t}\n \t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/configDefendGroup.do?configIds=\"+ids, \"configDefendGroup\", \"title=\"+CONFIG+\",height=400,width=500\", false);\n \t\t\t \n \t\t }\t\n\t\t\t\n \t\tLegoTag.onLoad = function()\n \t\t{\n \t\t\tvar form = document.getElementById(\"defendGroupPage\");\n \t\t\tvar cfNameHF = form.cfNameHF;\n \t\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n \t\t\t{\n \t\t\t\tdocument.getElementById(\"defendGroupPage\").cfNameHF.value = \"");
      // The session attribute is printed inside a double-quoted script literal, so it goes through
      // escapeJsString. An absent attribute prints the text null, which the script then assigns as
      // that literal word.
      out.print( escapeJsString(request.getSession().getAttribute("CFNMAE_S")));
      // Without an id, as in the toolbar call, getRecord returns the checked rows. With an id, as
      // in the operate-column link, it returns a one-element array holding the matching row from
      // all grid data, so a single-row delete ignores the checkboxes.
      out.write("\";\n \t\t\t}\n \t\t}\n\n \t\t \n         function getRecord(id) {\n             if (!id) {\n                 return LegoTag.getGridSelectedData(\"defendGroup\");\n             }\n             var allData = LegoTag.getGridAllData(\"defendGroup\");\n             for (var i = 0; allData[i]; i++) {\n                if (allData[i].id == id) {\n                    return new Array(allData[i]);\n                }\n             }\n         }\n\t\t</script>\n\t</head>\n\t<body id=\"body1\">\n\t\t");
      // The request is passed on because the hidden form inside the panel reads the session
      // through it.
      if (_jspx_meth_vljp_panel_0(request, _jspx_page_context))
        return;
      // Reached only if no tag asked to skip the page. This closes body and html.
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the way a tag ends a page on purpose, so it bypasses all error
      // handling below and only the finally block runs.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Goes back to the page-level writer, since out may refer to another writer by the time
        // the exception arrives.
        out = _jspx_out;
        // A buffer size of zero means nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, headers and part of the page have already been sent,
            // so the rest of the buffer is flushed. Otherwise the partial output is discarded so
            // that error handling can start with a clean response.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the exception goes to the page's error handling. Without one,
        // because getPageContext itself failed, it is rethrown as a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs after normal completion, after early returns from tag methods and after exceptions,
      // so the page context obtained in the try block is always handed back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  private static String escapeJsString(Object value) {
    String s = String.valueOf(value);
    // The initial capacity is the input length. Each escaped character adds five more characters,
    // and the builder grows as needed.
    StringBuilder sb = new StringBuilder(s.length());
    for (char c : s.toCharArray()) {
      // The set covers control characters below 0x20 (a raw line break would end the literal),
      // both quote characters and the backslash, < > & and / (so the text </script> cannot appear
      // in the output), and U+2028 and U+2029, which older JavaScript treats as line terminators
      // inside strings.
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
   * Makes a value safe inside a quoted HTML attribute by replacing the five characters & < > " '
   * with entities. For example, O'Brien & Co becomes O&#39;Brien &amp; Co. Each character is
   * handled once, so an & that a replacement has just produced is never escaped a second time. A
   * null value becomes the text "null".
   */
  private static String escapeHtmlAttribute(Object value) {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
    // Every character other than the five listed passes through unchanged, control characters
    // included, unlike escapeJsString, which also rewrites those below 0x20.
    for (char c : s.toCharArray()) {
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Runs the head tag, which has no attributes and no body, inside the page's head element. Every
   * tag method below has the same shape: get a handler from a pool, attach the page context and
   * parent, set attributes, run start and end, return the handler to the pool after a normal end,
   * and release it in finally. True tells the caller to stop writing.
   */
  private boolean _jspx_meth_vljp_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_vljp_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_vljp_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler is back in the pool. The finally block passes this flag on, so
    // a handler that ended the page or threw is released instead of being kept for reuse.
    boolean _jspx_th_vljp_head_0_reused = false;
    try {
      _jspx_th_vljp_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag. Nested tags below receive their enclosing handler
      // instead, which lets them find it at run time.
      _jspx_th_vljp_head_0.setParent(null);
      // The start result is not consulted, because this tag has no body to evaluate.
      int _jspx_eval_vljp_head_0 = _jspx_th_vljp_head_0.doStartTag();
      // SKIP_PAGE from doEndTag is the handler's request to abandon the page. Returning true here
      // skips the reuse step, so the flag stays false.
      if (_jspx_th_vljp_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back only after a normal end, ready for the next get on the same pool.
      _jspx_tagPool_vljp_head_nobody.reuse(_jspx_th_vljp_head_0);
      _jspx_th_vljp_head_0_reused = true;
    } finally {
      // Runs on every exit, including the early return and any exception.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_head_0, _jsp_getInstanceManager(), _jspx_th_vljp_head_0_reused);
    }
    // False lets the caller continue writing the rest of the page.
    return false;
  }

  /**
   * Prints the localized text for the add_defend_group key as the value of ADD, which
   * addDefendGroup uses as the title of its window.
   */
  private boolean _jspx_meth_vljp_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_0_reused = false;
    try {
      _jspx_th_vljp_text_0.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_0.setParent(null);
      _jspx_th_vljp_text_0.setName("atic.public.button.add_defend_group");
      int _jspx_eval_vljp_text_0 = _jspx_th_vljp_text_0.doStartTag();
      if (_jspx_th_vljp_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_0);
      _jspx_th_vljp_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_0, _jsp_getInstanceManager(), _jspx_th_vljp_text_0_reused);
    }
    return false;
  }

  /**
   * Prints the localized delete label into DEL. The same key, atic.public.button.del, also gives
   * the title of the delete link in the operate column.
   */
  private boolean _jspx_meth_vljp_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_1_reused = false;
    try {
      _jspx_th_vljp_text_1.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_1.setParent(null);
      _jspx_th_vljp_text_1.setName("atic.public.button.del");
      int _jspx_eval_vljp_text_1 = _jspx_th_vljp_text_1.doStartTag();
      if (_jspx_th_vljp_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_1);
      _jspx_th_vljp_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_1, _jsp_getInstanceManager(), _jspx_th_vljp_text_1_reused);
    }
    return false;
  }

  /**
   * Prints the text that becomes EDIT, the title of the window opened by editDefendGroup from the
   * edit link.
   */
  private boolean _jspx_meth_vljp_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_2_reused = false;
    try {
      _jspx_th_vljp_text_2.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_2.setParent(null);
      _jspx_th_vljp_text_2.setName("atic.public.button.edit_defend_group");
      int _jspx_eval_vljp_text_2 = _jspx_th_vljp_text_2.doStartTag();
      if (_jspx_th_vljp_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_2);
      _jspx_th_vljp_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_2, _jsp_getInstanceManager(), _jspx_th_vljp_text_2_reused);
    }
    return false;
  }

  /**
   * Prints the text that becomes CONFIG, the title of the window configLinkageDivert opens. The
   * config button's own label uses the same key through getText.
   */
  private boolean _jspx_meth_vljp_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_3_reused = false;
    try {
      _jspx_th_vljp_text_3.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_3.setParent(null);
      _jspx_th_vljp_text_3.setName("atic.public.button.config_defend_group");
      int _jspx_eval_vljp_text_3 = _jspx_th_vljp_text_3.doStartTag();
      if (_jspx_th_vljp_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_3);
      _jspx_th_vljp_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_3, _jsp_getInstanceManager(), _jspx_th_vljp_text_3_reused);
    }
    return false;
  }

  /**
   * Prints the text that becomes CONFIRM, the title of the dialog batchDelDefendGroup shows before
   * deleting.
   */
  private boolean _jspx_meth_vljp_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_4_reused = false;
    try {
      _jspx_th_vljp_text_4.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_4.setParent(null);
      _jspx_th_vljp_text_4.setName("atic.public.window.title.confirm");
      int _jspx_eval_vljp_text_4 = _jspx_th_vljp_text_4.doStartTag();
      if (_jspx_th_vljp_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_4);
      _jspx_th_vljp_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_4, _jsp_getInstanceManager(), _jspx_th_vljp_text_4_reused);
    }
    return false;
  }

  /**
   * Prints the text that becomes CONFIRM_DEL, the message used when none of the rows to be deleted
   * has a non-empty devicesStr.
   */
  private boolean _jspx_meth_vljp_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_5_reused = false;
    try {
      _jspx_th_vljp_text_5.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_5.setParent(null);
      _jspx_th_vljp_text_5.setName("atic.bis.defend.group.content.del.confirm");
      int _jspx_eval_vljp_text_5 = _jspx_th_vljp_text_5.doStartTag();
      if (_jspx_th_vljp_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_5);
      _jspx_th_vljp_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_5, _jsp_getInstanceManager(), _jspx_th_vljp_text_5_reused);
    }
    return false;
  }

  /**
   * Prints the text that becomes CONFIRM_DEL_DEVICES, the message used as soon as one row to be
   * deleted has a non-empty devicesStr.
   */
  private boolean _jspx_meth_vljp_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_6_reused = false;
    try {
      _jspx_th_vljp_text_6.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_6.setParent(null);
      _jspx_th_vljp_text_6.setName("atic.bis.defend.group.confirm.del.hasdevices");
      int _jspx_eval_vljp_text_6 = _jspx_th_vljp_text_6.doStartTag();
      if (_jspx_th_vljp_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_6);
      _jspx_th_vljp_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_6, _jsp_getInstanceManager(), _jspx_th_vljp_text_6_reused);
    }
    return false;
  }

  /**
   * Prints the text that becomes VIEW, the title of the window that the group name link opens
   * through viewDefendGroup.
   */
  private boolean _jspx_meth_vljp_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_7_reused = false;
    try {
      _jspx_th_vljp_text_7.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_7.setParent(null);
      _jspx_th_vljp_text_7.setName("atic.public.button.view_defend_group");
      int _jspx_eval_vljp_text_7 = _jspx_th_vljp_text_7.doStartTag();
      if (_jspx_th_vljp_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_7);
      _jspx_th_vljp_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_7, _jsp_getInstanceManager(), _jspx_th_vljp_text_7_reused);
    }
    return false;
  }

  /**
   * Prints the text that becomes DEL_RESULT, the title of the BATCH_URL window opened when the
   * delete request answers failure.
   */
  private boolean _jspx_meth_vljp_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_8_reused = false;
    try {
      _jspx_th_vljp_text_8.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_8.setParent(null);
      _jspx_th_vljp_text_8.setName("atic.bis.defend.group.del.result");
      int _jspx_eval_vljp_text_8 = _jspx_th_vljp_text_8.doStartTag();
      if (_jspx_th_vljp_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_8);
      _jspx_th_vljp_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_8, _jsp_getInstanceManager(), _jspx_th_vljp_text_8_reused);
    }
    return false;
  }

  /**
   * Builds the address for /batchOper.do and prints it inside the double quotes of BATCH_URL.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/batchOper.do");
      // With includeParams set to none, the current request's own parameters, such as start or
      // pageSize, are kept out of the built address.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Prints the list start offset into PAGE_START for the reload after a successful delete.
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
      // #request reads request-scope attributes, so the value is whatever was stored as the
      // attribute start, not a request parameter of that name.
      _jspx_th_s_property_0.setValue("%{#request.start}");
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
   * Prints the page size into PAGE_SIZE for the reload after a successful delete.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      // When the request attribute pageSize is null, the expression falls back to pageSize found
      // on the value stack; otherwise it takes the request.pageSize branch. With no request
      // attribute and a pageSize of 20 on the stack, the script gets '20'.
      _jspx_th_s_property_1.setValue("%{#request.pageSize ==null ? pageSize : request.pageSize}");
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
   * Runs the panel tag that wraps the whole body. Its body writes the toolbar, a form with the
   * hidden cfNameHF field, the grid and the pager, in that order. A true result from any of these
   * returns at once and propagates up to _jspService.
   */
  private boolean _jspx_meth_vljp_panel_0(javax.servlet.http.HttpServletRequest request, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_vljp_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_vljp_panel_title_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_vljp_panel_0_reused = false;
    try {
      _jspx_th_vljp_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_vljp_panel_0.setParent(null);
      _jspx_th_vljp_panel_0.setId("p1");
      // Unlike the literal keys given to the text tags, this title is passed as a %{getText(...)}
      // expression, so the lookup of atic.bis.defend.group.list is left to the panel tag.
      _jspx_th_vljp_panel_0.setTitle("%{getText('atic.bis.defend.group.list')}");
      int _jspx_eval_vljp_panel_0 = _jspx_th_vljp_panel_0.doStartTag();
      // SKIP_BODY from doStartTag leaves out the whole body. EVAL_BODY_INCLUDE writes the body
      // straight to the current writer. Any other result sends the body into a BodyContent buffer
      // that the handler receives through setBodyContent.
      if (_jspx_eval_vljp_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody makes the buffer the page context's current writer. The nested tag methods
          // call getOut on the page context, so their output lands in this buffer too.
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_panel_0.doInitBody();
        }
        // The body is written again on each pass for as long as doAfterBody answers
        // EVAL_BODY_AGAIN; otherwise the loop ends after one pass.
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_vljp_toolbar_0(_jspx_th_vljp_panel_0, _jspx_page_context))
            return true;
          // The form id defendGroupPageForm is the same name given as the pager's postForm below,
          // which ties the hidden field to paging.
          out.write("\n\t\t\t<form id=\"defendGroupPageForm\" method=\"post\">\n\t\t\t \t<input type=\"hidden\" name=\"cfNameHF\" id=\"cfNameHF\" value=\"");
          out.print( escapeHtmlAttribute(request.getSession().getAttribute("CFNMAE_S")));
          out.write("\" />\n\t\t\t</form>\n\t\t\t");
          if (_jspx_meth_vljp_grid_0(_jspx_th_vljp_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_vljp_page_0(_jspx_th_vljp_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\n\t\t");
          int evalDoAfterBody = _jspx_th_vljp_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody runs only when a buffer was pushed, and restores the enclosing writer. Without
        // it, later output would keep going into this tag's buffer.
        if (_jspx_eval_vljp_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_panel_title_id.reuse(_jspx_th_vljp_panel_0);
      _jspx_th_vljp_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_panel_0, _jsp_getInstanceManager(), _jspx_th_vljp_panel_0_reused);
    }
    return false;
  }

  /**
   * Runs the toolbar tag as a child of the panel, with border set to false. Its body is a one-row
   * table holding the add, delete and config buttons, separated by spans of class ytb-sep.
   */
  private boolean _jspx_meth_vljp_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_vljp_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_vljp_toolbar_id_border_nobody.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_vljp_toolbar_0_reused = false;
    try {
      _jspx_th_vljp_toolbar_0.setPageContext(_jspx_page_context);
      // setParent takes a classic Tag, so the enclosing handler, passed in as a JspTag, is cast.
      // Each parent used on this page is a classic tag handler.
      _jspx_th_vljp_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_panel_0);
      _jspx_th_vljp_toolbar_0.setId("tb1");
      _jspx_th_vljp_toolbar_0.setBorder("false");
      int _jspx_eval_vljp_toolbar_0 = _jspx_th_vljp_toolbar_0.doStartTag();
      if (_jspx_eval_vljp_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_toolbar_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t<table>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_vljp_button_0(_jspx_th_vljp_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t<span class=\"ytb-sep\"></span>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_vljp_button_1(_jspx_th_vljp_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t<span class=\"ytb-sep\"></span>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_vljp_button_2(_jspx_th_vljp_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_toolbar_id_border_nobody.reuse(_jspx_th_vljp_toolbar_0);
      _jspx_th_vljp_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_toolbar_0, _jsp_getInstanceManager(), _jspx_th_vljp_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Runs the add button. Its onclick calls addDefendGroup, and it has no disabled attribute, so it
   * is usable as soon as the page loads, whatever the grid selection.
   */
  private boolean _jspx_meth_vljp_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_vljp_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_vljp_button_0_reused = false;
    try {
      _jspx_th_vljp_button_0.setPageContext(_jspx_page_context);
      _jspx_th_vljp_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_toolbar_0);
      _jspx_th_vljp_button_0.setOnclick("addDefendGroup()");
      _jspx_th_vljp_button_0.setId("defendGroup_btnAdd");
      // needAuth hands the permission key atic.bis.defendGroup.create to the button tag, one key
      // for each toolbar button.
      _jspx_th_vljp_button_0.setNeedAuth("atic.bis.defendGroup.create");
      _jspx_th_vljp_button_0.setValue("%{getText('atic.public.button.add')}");
      _jspx_th_vljp_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_vljp_button_0 = _jspx_th_vljp_button_0.doStartTag();
      if (_jspx_th_vljp_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_nobody.reuse(_jspx_th_vljp_button_0);
      _jspx_th_vljp_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_button_0, _jsp_getInstanceManager(), _jspx_th_vljp_button_0_reused);
    }
    return false;
  }

  /**
   * Runs the delete button. It starts disabled, and btnShow enables it once the grid selection is
   * non-empty. Its onclick calls batchDelDefendGroup without an id, so getRecord returns the
   * checked rows.
   */
  private boolean _jspx_meth_vljp_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_vljp_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_vljp_button_1_reused = false;
    try {
      _jspx_th_vljp_button_1.setPageContext(_jspx_page_context);
      _jspx_th_vljp_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_toolbar_0);
      _jspx_th_vljp_button_1.setOnclick("batchDelDefendGroup()");
      _jspx_th_vljp_button_1.setId("defendGroup_btnDel");
      _jspx_th_vljp_button_1.setNeedAuth("atic.bis.defendGroup.delete");
      _jspx_th_vljp_button_1.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_vljp_button_1.setIconCls("x-tbar-del");
      // The disabled start matches btnShow's rule: with zero rows selected, both the delete and
      // config buttons are disabled.
      _jspx_th_vljp_button_1.setDisabled("true");
      int _jspx_eval_vljp_button_1 = _jspx_th_vljp_button_1.doStartTag();
      if (_jspx_th_vljp_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_disabled_nobody.reuse(_jspx_th_vljp_button_1);
      _jspx_th_vljp_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_button_1, _jsp_getInstanceManager(), _jspx_th_vljp_button_1_reused);
    }
    return false;
  }

  /**
   * Runs the config button. Like the delete button, it starts disabled until btnShow sees a
   * selection. Its onclick calls configLinkageDivert, which sends the ids of all checked rows.
   */
  private boolean _jspx_meth_vljp_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_vljp_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_vljp_button_2_reused = false;
    try {
      _jspx_th_vljp_button_2.setPageContext(_jspx_page_context);
      _jspx_th_vljp_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_toolbar_0);
      _jspx_th_vljp_button_2.setOnclick("configLinkageDivert()");
      _jspx_th_vljp_button_2.setId("linkageDivert_btnSet");
      _jspx_th_vljp_button_2.setNeedAuth("atic.bis.defendGroup.config");
      _jspx_th_vljp_button_2.setValue("%{getText('atic.public.button.config_defend_group')}");
      _jspx_th_vljp_button_2.setIconCls("x-tbar-divert-config");
      _jspx_th_vljp_button_2.setDisabled("true");
      int _jspx_eval_vljp_button_2 = _jspx_th_vljp_button_2.doStartTag();
      if (_jspx_th_vljp_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_button_value_onclick_id_needAuth_iconCls_disabled_nobody.reuse(_jspx_th_vljp_button_2);
      _jspx_th_vljp_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_button_2, _jsp_getInstanceManager(), _jspx_th_vljp_button_2_reused);
    }
    return false;
  }

  /**
   * Runs the grid tag. The id defendGroup is the name the script passes to its grid lookups, and
   * the list name defendGroupFormList is the same list the pager is given.
   */
  private boolean _jspx_meth_vljp_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_vljp_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_vljp_grid_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_vljp_grid_0_reused = false;
    try {
      _jspx_th_vljp_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_vljp_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_panel_0);
      _jspx_th_vljp_grid_0.setId("defendGroup");
      _jspx_th_vljp_grid_0.setList("defendGroupFormList");
      // onselect calls btnShow, so the delete and config buttons follow the selection each time it
      // changes.
      _jspx_th_vljp_grid_0.setOnselect("btnShow()");
      _jspx_th_vljp_grid_0.setCheckbox("checkbox");
      int _jspx_eval_vljp_grid_0 = _jspx_th_vljp_grid_0.doStartTag();
      if (_jspx_eval_vljp_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_grid_0.doInitBody();
        }
        // Column order: hidden id, hidden upstreamGroupId, name, devices, upstream group, clean
        // mode, detect mode and operate. The script reads the id, groupName and devicesStr fields
        // of rows, which match the names of three of these columns.
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_vljp_column_0(_jspx_th_vljp_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_vljp_column_2(_jspx_th_vljp_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_vljp_column_3(_jspx_th_vljp_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_vljp_column_4(_jspx_th_vljp_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_vljp_column_5(_jspx_th_vljp_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_vljp_column_6(_jspx_th_vljp_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_vljp_column_7(_jspx_th_vljp_grid_0, _jspx_page_context))
            return true;
          out.write("\n\n\t\t\t\t");
          if (_jspx_meth_vljp_column_8(_jspx_th_vljp_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_grid_list_id.reuse(_jspx_th_vljp_grid_0);
      _jspx_th_vljp_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_grid_0, _jsp_getInstanceManager(), _jspx_th_vljp_grid_0_reused);
    }
    return false;
  }

  /**
   * Runs the hidden id column. Its body prints the row's id through a property tag; the delete and
   * config requests send these id values.
   */
  private boolean _jspx_meth_vljp_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_vljp_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_vljp_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_vljp_column_0_reused = false;
    try {
      _jspx_th_vljp_column_0.setPageContext(_jspx_page_context);
      _jspx_th_vljp_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_grid_0);
      _jspx_th_vljp_column_0.setName("id");
      _jspx_th_vljp_column_0.setHidden("true");
      int _jspx_eval_vljp_column_0 = _jspx_th_vljp_column_0.doStartTag();
      if (_jspx_eval_vljp_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_vljp_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_column_name_hidden_nobody.reuse(_jspx_th_vljp_column_0);
      _jspx_th_vljp_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_column_0, _jsp_getInstanceManager(), _jspx_th_vljp_column_0_reused);
    }
    return false;
  }

  /**
   * Prints id as resolved against the value stack, that is, the id of the object on top of the
   * stack while the grid renders this cell.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_0);
      _jspx_th_s_property_2.setValue("id");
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
   * Runs the hidden upstreamGroupId column. The cleanMode cell tests this same value for null
   * before it shows any mode.
   */
  private boolean _jspx_meth_vljp_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_vljp_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_vljp_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_vljp_column_2_reused = false;
    try {
      _jspx_th_vljp_column_2.setPageContext(_jspx_page_context);
      _jspx_th_vljp_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_grid_0);
      _jspx_th_vljp_column_2.setName("upstreamGroupId");
      _jspx_th_vljp_column_2.setHidden("true");
      int _jspx_eval_vljp_column_2 = _jspx_th_vljp_column_2.doStartTag();
      if (_jspx_eval_vljp_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_vljp_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_column_name_hidden_nobody.reuse(_jspx_th_vljp_column_2);
      _jspx_th_vljp_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_column_2, _jsp_getInstanceManager(), _jspx_th_vljp_column_2_reused);
    }
    return false;
  }

  /**
   * Prints upstreamGroupId for the hidden column, resolved against the value stack like the other
   * cell properties.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_2);
      _jspx_th_s_property_3.setValue("upstreamGroupId");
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
   * Runs the group name column: 15% wide, sortable by groupName, with the group name as its title.
   * The body writes a link that calls viewDefendGroup with the row id.
   */
  private boolean _jspx_meth_vljp_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_vljp_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_vljp_column_title_sortField_head_name_width_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_vljp_column_3_reused = false;
    try {
      _jspx_th_vljp_column_3.setPageContext(_jspx_page_context);
      _jspx_th_vljp_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_grid_0);
      _jspx_th_vljp_column_3.setName("groupName");
      _jspx_th_vljp_column_3.setWidth("15%");
      _jspx_th_vljp_column_3.setHead("%{getText('atic.bis.defend.group.name')}");
      _jspx_th_vljp_column_3.setSortField("groupName");
      _jspx_th_vljp_column_3.setTitle("%{groupName}");
      int _jspx_eval_vljp_column_3 = _jspx_th_vljp_column_3.doStartTag();
      if (_jspx_eval_vljp_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_column_3.doInitBody();
        }
        do {
          // The id goes inside a single-quoted argument of a javascript: URL, and the name becomes
          // the link text, followed by one space before the closing tag.
          out.write("\n\t\t\t\t\t<a href=\"javascript:viewDefendGroup('");
          if (_jspx_meth_s_property_4(_jspx_th_vljp_column_3, _jspx_page_context))
            return true;
          out.write("')\">");
          if (_jspx_meth_s_property_5(_jspx_th_vljp_column_3, _jspx_page_context))
            return true;
          out.write(" </a>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_column_title_sortField_head_name_width_nobody.reuse(_jspx_th_vljp_column_3);
      _jspx_th_vljp_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_column_3, _jsp_getInstanceManager(), _jspx_th_vljp_column_3_reused);
    }
    return false;
  }

  /**
   * Prints the id passed to viewDefendGroup, which appends it to viewDefendGroup.do as
   * defendGroupId.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_3);
      _jspx_th_s_property_4.setValue("id");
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
   * Prints groupName as the visible text of the view link.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_3);
      _jspx_th_s_property_5.setValue("groupName");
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
   * Runs the devices column, 20% wide, with devicesStr as title and body. batchDelDefendGroup
   * checks this same field to choose its confirmation message.
   */
  private boolean _jspx_meth_vljp_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_vljp_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_vljp_column_width_title_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_vljp_column_4_reused = false;
    try {
      _jspx_th_vljp_column_4.setPageContext(_jspx_page_context);
      _jspx_th_vljp_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_grid_0);
      _jspx_th_vljp_column_4.setName("devicesStr");
      _jspx_th_vljp_column_4.setTitle("%{devicesStr}");
      _jspx_th_vljp_column_4.setWidth("20%");
      _jspx_th_vljp_column_4.setHead("%{getText('atic.bis.defend.group.device')}");
      int _jspx_eval_vljp_column_4 = _jspx_th_vljp_column_4.doStartTag();
      if (_jspx_eval_vljp_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_column_4.doInitBody();
        }
        do {
          // The non-breaking space comes before the value, so the cell always holds at least one
          // character even when devicesStr is empty.
          out.write("\n\t\t\t\t\t&nbsp;");
          if (_jspx_meth_s_property_6(_jspx_th_vljp_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_column_width_title_name_head_nobody.reuse(_jspx_th_vljp_column_4);
      _jspx_th_vljp_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_column_4, _jsp_getInstanceManager(), _jspx_th_vljp_column_4_reused);
    }
    return false;
  }

  /**
   * Prints devicesStr after the leading non-breaking space.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_4);
      _jspx_th_s_property_6.setValue("devicesStr");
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
   * Runs the upstream group name column, 20% wide, with upstreamGroupName as title and body, shown
   * after a leading non-breaking space.
   */
  private boolean _jspx_meth_vljp_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_vljp_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_vljp_column_width_title_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_vljp_column_5_reused = false;
    try {
      _jspx_th_vljp_column_5.setPageContext(_jspx_page_context);
      _jspx_th_vljp_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_grid_0);
      _jspx_th_vljp_column_5.setName("upstreamGroupName");
      _jspx_th_vljp_column_5.setTitle("%{upstreamGroupName}");
      _jspx_th_vljp_column_5.setWidth("20%");
      _jspx_th_vljp_column_5.setHead("%{getText('atic.bis.defend.group.linkage.name')}");
      int _jspx_eval_vljp_column_5 = _jspx_th_vljp_column_5.doStartTag();
      if (_jspx_eval_vljp_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_column_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t&nbsp;");
          if (_jspx_meth_s_property_7(_jspx_th_vljp_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_column_width_title_name_head_nobody.reuse(_jspx_th_vljp_column_5);
      _jspx_th_vljp_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_column_5, _jsp_getInstanceManager(), _jspx_th_vljp_column_5_reused);
    }
    return false;
  }

  /**
   * Prints upstreamGroupName for its column.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_5);
      _jspx_th_s_property_7.setValue("upstreamGroupName");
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
   * Runs the clean mode column, 15% wide. Its title and its body both depend on upstreamGroupId
   * first and cleanMode second.
   */
  private boolean _jspx_meth_vljp_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_vljp_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_vljp_column_width_title_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_vljp_column_6_reused = false;
    try {
      _jspx_th_vljp_column_6.setPageContext(_jspx_page_context);
      _jspx_th_vljp_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_grid_0);
      _jspx_th_vljp_column_6.setName("cleanMode");
      // Title trace: with a null upstreamGroupId the title is null. Otherwise, cleanMode 1 gives
      // the enable text, and any other cleanMode, including 0 and 2, gives the disable text.
      _jspx_th_vljp_column_6.setTitle("%{upstreamGroupId==null ? null: cleanMode==1 ? getText('atic.bis.defend.group.clean.mode.enable'):getText('atic.bis.defend.group.clean.mode.disable')}");
      _jspx_th_vljp_column_6.setWidth("15%");
      _jspx_th_vljp_column_6.setHead("%{getText('atic.bis.defend.group.upstream.clean.mode')}");
      int _jspx_eval_vljp_column_6 = _jspx_th_vljp_column_6.doStartTag();
      if (_jspx_eval_vljp_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_column_6.doInitBody();
        }
        do {
          // The four sibling blocks form one chain, where a later block is evaluated only when the
          // earlier ones were false. For example: null upstreamGroupId prints --; upstreamGroupId
          // 5 with cleanMode 1 prints the enable text; 5 with 0 prints the disable text; 5 with 2
          // prints --.
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_0(_jspx_th_vljp_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0(_jspx_th_vljp_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_1(_jspx_th_vljp_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_vljp_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_column_width_title_name_head_nobody.reuse(_jspx_th_vljp_column_6);
      _jspx_th_vljp_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_column_6, _jsp_getInstanceManager(), _jspx_th_vljp_column_6_reused);
    }
    return false;
  }

  /**
   * First link of the chain: when upstreamGroupId is null, the body prints -- and the two elseif
   * blocks and the else block are passed over.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_6);
      _jspx_th_s_if_0.setTest("upstreamGroupId==null");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("--");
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
   * Second link: reached only if upstreamGroupId is set. When cleanMode equals 1, it prints the
   * enable text.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_6);
      _jspx_th_s_elseif_0.setTest("cleanMode==1");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_vljp_text_9(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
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
   * Prints the localized text for the enabled clean mode, the same key the column title uses for
   * cleanMode 1.
   */
  private boolean _jspx_meth_vljp_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_9_reused = false;
    try {
      _jspx_th_vljp_text_9.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_vljp_text_9.setName("atic.bis.defend.group.clean.mode.enable");
      int _jspx_eval_vljp_text_9 = _jspx_th_vljp_text_9.doStartTag();
      if (_jspx_th_vljp_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_9);
      _jspx_th_vljp_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_9, _jsp_getInstanceManager(), _jspx_th_vljp_text_9_reused);
    }
    return false;
  }

  /**
   * Third link: when cleanMode equals 0, it prints the disabled text.
   */
  private boolean _jspx_meth_s_elseif_1(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_6);
      _jspx_th_s_elseif_1.setTest("cleanMode==0");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_vljp_text_10(_jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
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
   * Prints the localized text for the disabled clean mode.
   */
  private boolean _jspx_meth_vljp_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_10_reused = false;
    try {
      _jspx_th_vljp_text_10.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_vljp_text_10.setName("atic.bis.defend.group.clean.mode.disable");
      int _jspx_eval_vljp_text_10 = _jspx_th_vljp_text_10.doStartTag();
      if (_jspx_th_vljp_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_10);
      _jspx_th_vljp_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_10, _jsp_getInstanceManager(), _jspx_th_vljp_text_10_reused);
    }
    return false;
  }

  /**
   * Last link: prints -- when upstreamGroupId is set but cleanMode is neither 1 nor 0, for example
   * 2 or null.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_6);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("--");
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
   * Runs the detect mode column, 20% wide. The title shows the balanced text for detectMode 1 and
   * the redundancy text for any other value. The body prints the balanced text for 1 and the
   * redundancy text for 0; no else block follows.
   */
  private boolean _jspx_meth_vljp_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_vljp_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_vljp_column_width_title_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_vljp_column_7_reused = false;
    try {
      _jspx_th_vljp_column_7.setPageContext(_jspx_page_context);
      _jspx_th_vljp_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_grid_0);
      _jspx_th_vljp_column_7.setName("detectMode");
      _jspx_th_vljp_column_7.setTitle("%{detectMode==1 ? getText('atic.bis.defend.group.detect.mode.balanced'):getText('atic.bis.defend.group.detect.mode.redundancy')}");
      _jspx_th_vljp_column_7.setWidth("20%");
      _jspx_th_vljp_column_7.setHead("%{getText('atic.bis.defend.group.detect.mode')}");
      int _jspx_eval_vljp_column_7 = _jspx_th_vljp_column_7.doStartTag();
      if (_jspx_eval_vljp_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_column_7.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_1(_jspx_th_vljp_column_7, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_2(_jspx_th_vljp_column_7, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_column_width_title_name_head_nobody.reuse(_jspx_th_vljp_column_7);
      _jspx_th_vljp_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_column_7, _jsp_getInstanceManager(), _jspx_th_vljp_column_7_reused);
    }
    return false;
  }

  /**
   * Prints the balanced text when detectMode equals 1.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_7);
      _jspx_th_s_if_1.setTest("detectMode==1");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_vljp_text_11(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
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
   * Prints the localized text for the balanced detect mode.
   */
  private boolean _jspx_meth_vljp_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_11_reused = false;
    try {
      _jspx_th_vljp_text_11.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_vljp_text_11.setName("atic.bis.defend.group.detect.mode.balanced");
      int _jspx_eval_vljp_text_11 = _jspx_th_vljp_text_11.doStartTag();
      if (_jspx_th_vljp_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_11);
      _jspx_th_vljp_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_11, _jsp_getInstanceManager(), _jspx_th_vljp_text_11_reused);
    }
    return false;
  }

  /**
   * Reached only when detectMode is not 1. It prints the redundancy text when detectMode equals 0.
   */
  private boolean _jspx_meth_s_elseif_2(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_2 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_2_reused = false;
    try {
      _jspx_th_s_elseif_2.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_7);
      _jspx_th_s_elseif_2.setTest("detectMode==0");
      int _jspx_eval_s_elseif_2 = _jspx_th_s_elseif_2.doStartTag();
      if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_vljp_text_12(_jspx_th_s_elseif_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_2);
      _jspx_th_s_elseif_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_2, _jsp_getInstanceManager(), _jspx_th_s_elseif_2_reused);
    }
    return false;
  }

  /**
   * Prints the localized text for the redundancy detect mode.
   */
  private boolean _jspx_meth_vljp_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_12_reused = false;
    try {
      _jspx_th_vljp_text_12.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_vljp_text_12.setName("atic.bis.defend.group.detect.mode.redundancy");
      int _jspx_eval_vljp_text_12 = _jspx_th_vljp_text_12.doStartTag();
      if (_jspx_th_vljp_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_12);
      _jspx_th_vljp_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_12, _jsp_getInstanceManager(), _jspx_th_vljp_text_12_reused);
    }
    return false;
  }

  /**
   * Runs the operate column, 10% wide and without a title. Its body holds two links, each written
   * only when isAuthority approves its key. A user with neither permission sees an empty cell.
   */
  private boolean _jspx_meth_vljp_column_8(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_vljp_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_vljp_column_name_width_title_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_vljp_column_8_reused = false;
    try {
      _jspx_th_vljp_column_8.setPageContext(_jspx_page_context);
      _jspx_th_vljp_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_grid_0);
      _jspx_th_vljp_column_8.setName("edit");
      _jspx_th_vljp_column_8.setWidth("10%");
      _jspx_th_vljp_column_8.setHead("%{getText('atic.public.header.operate')}");
      int _jspx_eval_vljp_column_8 = _jspx_th_vljp_column_8.doStartTag();
      if (_jspx_eval_vljp_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_column_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_column_8.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_2(_jspx_th_vljp_column_8, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_3(_jspx_th_vljp_column_8, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_column_name_width_title_head_nobody.reuse(_jspx_th_vljp_column_8);
      _jspx_th_vljp_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_column_8, _jsp_getInstanceManager(), _jspx_th_vljp_column_8_reused);
    }
    return false;
  }

  /**
   * Writes the edit link only when isAuthority accepts atic.bis.defendGroup.modify. The link calls
   * editDefendGroup with the row id and shows the leaf.gif icon.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_8);
      _jspx_th_s_if_2.setTest("isAuthority('atic.bis.defendGroup.modify')");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          // With href set to #, clicking runs only the onclick call instead of leaving the page.
          out.write("\n\t\t\t\t\t\t<a href=\"#\" onclick=\"editDefendGroup('");
          if (_jspx_meth_s_property_8(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("')\"\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_vljp_text_13(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\"><img\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_1(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t</a>&nbsp;\n\t\t\t\t\t");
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
   * Prints the id passed to editDefendGroup, which appends it to showEditDefendGroup.do as
   * defendGroupId.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_property_8.setValue("id");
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
   * Prints the localized modify label into the link's title attribute, shown as a tooltip on the
   * icon.
   */
  private boolean _jspx_meth_vljp_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_13_reused = false;
    try {
      _jspx_th_vljp_text_13.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_vljp_text_13.setName("atic.public.button.modify");
      int _jspx_eval_vljp_text_13 = _jspx_th_vljp_text_13.doStartTag();
      if (_jspx_th_vljp_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_13);
      _jspx_th_vljp_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_13, _jsp_getInstanceManager(), _jspx_th_vljp_text_13_reused);
    }
    return false;
  }

  /**
   * Builds the address of the edit icon inside the img src. includeParams none keeps the current
   * request's parameters out of it.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_url_1.setValue("/resources/skins/default/images/button/leaf.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the delete link only when isAuthority accepts atic.bis.defendGroup.delete. The link
   * passes the row id to batchDelDefendGroup, so getRecord picks that one row whatever the
   * checkbox state.
   */
  private boolean _jspx_meth_s_if_3(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_column_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_column_8);
      _jspx_th_s_if_3.setTest("isAuthority('atic.bis.defendGroup.delete')");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t<a href=\"#\" onclick=\"batchDelDefendGroup('");
          if (_jspx_meth_s_property_9(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("')\"\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_vljp_text_14(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\"><img\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_vljp_url_0(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t</a>\n\t\t\t\t\t");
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
   * Prints the id argument for batchDelDefendGroup. getRecord compares it with == against each
   * row's id.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_property_9.setValue("id");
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
   * Prints the localized delete label into the link's title attribute.
   */
  private boolean _jspx_meth_vljp_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_vljp_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_vljp_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_vljp_text_14_reused = false;
    try {
      _jspx_th_vljp_text_14.setPageContext(_jspx_page_context);
      _jspx_th_vljp_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_vljp_text_14.setName("atic.public.button.del");
      int _jspx_eval_vljp_text_14 = _jspx_th_vljp_text_14.doStartTag();
      if (_jspx_th_vljp_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_text_name_nobody.reuse(_jspx_th_vljp_text_14);
      _jspx_th_vljp_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_text_14, _jsp_getInstanceManager(), _jspx_th_vljp_text_14_reused);
    }
    return false;
  }

  /**
   * Builds the address of the delete icon. No includeParams is set, so the URL tag's own default
   * applies.
   */
  private boolean _jspx_meth_vljp_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_vljp_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_vljp_url_0_reused = false;
    try {
      _jspx_th_vljp_url_0.setPageContext(_jspx_page_context);
      _jspx_th_vljp_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_vljp_url_0.setValue("/vsm/atic/resource/skins/images/delete-image.gif");
      int _jspx_eval_vljp_url_0 = _jspx_th_vljp_url_0.doStartTag();
      if (_jspx_th_vljp_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_vljp_url_0);
      _jspx_th_vljp_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_url_0, _jsp_getInstanceManager(), _jspx_th_vljp_url_0_reused);
    }
    return false;
  }

  /**
   * Runs the pager as the last child of the panel. It is given the same list as the grid, the
   * start, pageSize and total names, the post method, and defendGroupPageForm as the form it
   * posts. Its id, defendGroupPage, is the element the onLoad function looks up.
   */
  private boolean _jspx_meth_vljp_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_vljp_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_vljp_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_vljp_page_total_start_postForm_pageSize_method_list_id_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_vljp_page_0_reused = false;
    try {
      _jspx_th_vljp_page_0.setPageContext(_jspx_page_context);
      _jspx_th_vljp_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_vljp_panel_0);
      _jspx_th_vljp_page_0.setId("defendGroupPage");
      _jspx_th_vljp_page_0.setList("defendGroupFormList");
      _jspx_th_vljp_page_0.setBorder("false");
      _jspx_th_vljp_page_0.setMethod("post");
      _jspx_th_vljp_page_0.setStart("start");
      _jspx_th_vljp_page_0.setPageSize("pageSize");
      _jspx_th_vljp_page_0.setTotal("total");
      _jspx_th_vljp_page_0.setPostForm("defendGroupPageForm");
      int _jspx_eval_vljp_page_0 = _jspx_th_vljp_page_0.doStartTag();
      if (_jspx_eval_vljp_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_vljp_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vljp_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_vljp_page_0.doInitBody();
        }
        // The pager's body holds only whitespace, so whatever it shows comes from the handler
        // itself.
        do {
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_vljp_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_vljp_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vljp_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_vljp_page_total_start_postForm_pageSize_method_list_id_border.reuse(_jspx_th_vljp_page_0);
      _jspx_th_vljp_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_vljp_page_0, _jsp_getInstanceManager(), _jspx_th_vljp_page_0_reused);
    }
    return false;
  }
}
