/*
 * Serves an HTML page listing policy records in a selectable grid, with a toolbar whose create,
 * delete, enable, disable, config and IP-list buttons call an inline script that reaches server
 * actions through Ajax and popup frames. _jspService writes the fixed markup in document order and
 * calls one private helper per tag. Each helper borrows a handler from a TagHandlerPool built in
 * _jspInit and released in _jspDestroy, sets its attributes, runs its start and end calls, and
 * returns true when the tag asks to skip the rest of the page, which makes every caller return at
 * once. Nested tags get their enclosing handler as parent and write through whatever writer the
 * page context currently exposes.
 */
package com.hs.jspPages.WEB_002dINF.pages.cloudClean;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;

/**
 * The container drives this servlet through the HttpJspBase life cycle: _jspInit once before any
 * request, _jspService for each request, and _jspDestroy when the page is taken out of service, so
 * the pool fields are only valid between the first and the last of these.
 */
@SuppressWarnings("all")
public final class showCloudCleanPolicy_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory is shared by every instance. _jspService asks it for a PageContext at the start of
   * each request and hands that context back in its finally block, and _jsp_getExpressionFactory
   * reaches the application-wide expression factory through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool below lends handlers for one tag with one fixed set of attributes, so a handler
   * taken from a pool is reconfigured with the same setters each time it is lent out in this
   * class. This one serves the single head tag emitted at the top of the document.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody;
  /**
   * Serves the two url tags that set only a value: the script library link in the head and the
   * detail icon inside the operation column. The pool three fields further down serves the eight
   * url tags that also set includeParams.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody;
  /**
   * Shared by all 25 s:text helpers, numbered 0 to 24. A handler goes back here only after a clean
   * end, so one handler can be lent out many times within a single request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  /**
   * Shared by the 17 s:property helpers, numbered 0 to 16. Some of them print a bare property name
   * such as id, and others print a getText expression chosen by an enclosing if or else tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  /**
   * Serves the url tags that pass includeParams "none", which keeps the current request's
   * parameters out of the generated links for the check, delete, edit, detail, enable and disable
   * actions and for the edit icon.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftoolbar_0026_005fid_005fborder;
  /**
   * Serves the create and IP-list buttons, which carry no disabled attribute. The next pool serves
   * the delete, enable, disable and config buttons, which all set disabled explicitly; the config
   * button sets it to "false", which is why it comes from that pool too.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody;
  /**
   * Lends the single grid handler. Its body holds the three hidden fields and the eleven column
   * tags, each of which takes this handler as its parent.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005fsortForm_005fonselect_005flist_005fid_005fcheckbox;
  /**
   * Used for the pageSize, start and total hidden fields inside the grid. Their names match the
   * start, pageSize and total attributes given to the pager tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody;
  /**
   * Serves only the hidden id column. The column pool on the next field serves eight visible
   * columns: ipMask, deviceName, reInjectDeviceName, defendAction, status, beginTimeStr,
   * endTimeStr and policyType.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005fname_005fhidden;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead;
  /**
   * The if pool serves four conditions: defendAction, status, policyType and the detail link in
   * the operation column. The else pool on the next field serves three else branches, which pair
   * with the first three ifs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fif_0026_005ftest;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005felse;
  /**
   * Serves only the operator column, because it combines hidden with title and head, an attribute
   * set no other column uses.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhidden_005fhead;
  /**
   * Serves the one elseif, which sits between the auto and static branches of the policyType
   * column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005felseif_0026_005ftest;
  /**
   * Serves the operation column, the only column that sets a width and a needAuth key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fneedAuth_005fname_005fhead;
  /**
   * Serves the pager tag at the bottom of the body, which pages over the same list as the grid and
   * posts through searchForm.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpostForm_005fpageSize_005fmethod_005flist_005fid_005fborder;

  /**
   * Both fields are filled lazily under a lock. volatile makes a value published by one request
   * thread visible to threads that skip the lock, and the double-checked reads in the two getters
   * below depend on that.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Reports the page's recorded dependencies to the container by returning the static map as it
   * stands.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Fetches the expression factory on first use. The outer null check avoids taking the lock on
   * later calls, and the second check inside the lock stops two threads that both saw null from
   * each fetching and assigning it.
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
   * Uses the same double-checked pattern as the expression factory. Each tag helper's finally
   * block calls this, so the first tag finished on the first request creates the manager that
   * releaseTag later uses to dispose of handlers that were not returned to a pool.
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
   * Builds all 18 pools from the servlet config. This must run before the first _jspService,
   * because every tag helper calls get on one of these fields and would fail if it were still
   * null.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftoolbar_0026_005fid_005fborder = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005fsortForm_005fonselect_005flist_005fid_005fcheckbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005fname_005fhidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fif_0026_005ftest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005felse = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhidden_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005felseif_0026_005ftest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fneedAuth_005fname_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpostForm_005fpageSize_005fmethod_005flist_005fid_005fborder = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the 18 pools in the same order _jspInit created them, so the handlers they still hold
   * are freed when the page is taken out of service.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftoolbar_0026_005fid_005fborder.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005fsortForm_005fonselect_005flist_005fid_005fcheckbox.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005fname_005fhidden.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.release();
    _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.release();
    _005fjspx_005ftagPool_005fs_005felse.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhidden_005fhead.release();
    _005fjspx_005ftagPool_005fs_005felseif_0026_005ftest.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fneedAuth_005fname_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpostForm_005fpageSize_005fmethod_005flist_005fid_005fborder.release();
  }

  /**
   * Handles one request. It sets up the page context, then streams the head, the script block, the
   * toolbar, the search form, the grid and the pager in document order. It stops early whenever a
   * tag helper reports SKIP_PAGE, routes any other throwable to the page context's error handling,
   * and releases the page context in every case.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Both locals start as null so the catch and finally blocks can tell how far setup got: no
    // writer means the buffer is left alone, and no page context means the error is wrapped
    // instead of handled by the page.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before the page context creates its writer, so text
      // written through out is encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192 buffer and auto flush
      // enabled. Because the session flag is true, getSession below returns the request's HTTP
      // session.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps a second reference to the top-level writer. Nested tags may push body writers onto
      // the page context, and the catch block needs the outer one to clear or flush.
      _jspx_out = out;

      out.write("\n\n\n\n");


	    String baseRo = request.getContextPath();
	    baseRo = request.getScheme()+"://"+request.getServerName()+":"+request.getServerPort()+baseRo+"/";

      out.write("\n<html>\n\t<head>\n\t\t");
      // Each helper call in this method returns true only when a tag reports SKIP_PAGE. Returning
      // at that point still runs the finally block, so the page context is released even when
      // output stops part way.
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      out.write("\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\n\t\t\thref=\"");
      // The context path is printed as is in front of the stylesheet path, so the link stays
      // correct whatever context the application is deployed under.
      out.print( request.getContextPath() );
      out.write("/vsm/atic/resource/skins/styles/backuptbar.css\">\n\t\t<script language=\"javascript\" type=\"text/javascript\" src=\"");
      // Fills the src attribute of the first script element with the URL the url tag builds for
      // the script library path.
      if (_jspx_meth_s_005furl_005f0(_jspx_page_context))
        return;
      // Opens the inline script. Each translated text is inserted between quotes in a JavaScript
      // literal, so a message containing an unescaped matching quote or a line break would end the
      // literal early.
      out.write("\"></script>\n\t\t<script type=\"text/javascript\">\n\t       var CONFIG_CLOUND_CLEAN = '");
      if (_jspx_meth_s_005ftext_005f0(_jspx_page_context))
        return;
      out.write("';\n\t       var CREATE_CLOUDCLEAN = '");
      // CREATE_CLOUDCLEAN becomes the title of the creation popup that create() opens after a
      // successful server check.
      if (_jspx_meth_s_005ftext_005f1(_jspx_page_context))
        return;
      // This chunk defines gridId, which must equal the grid tag's id for the LegoTag grid lookups
      // to work. config() scans all rows, not just the selection, and breaks at the first row
      // whose status is 'enable'. For example, rows [disable, enable] give enable = 1, so the
      // config popup opens with disable=true; rows that are all disabled open it with
      // disable=false. The popup's close callback is after().
      out.write("';\n\t\t\tvar gridId = \"cloudCleanListId\";\n\t       function myrefresh(){\n\t\t\t   LegoTag.getWindow(\"funcFrm\").location = LegoTag.getWindow(\"funcFrm\").location;\n\t\t\t}\n\t       \n\t\t\tfunction config() \n\t\t\t{\n\t\t\t\tvar selectedRecords = LegoTag.getGridAllData(gridId);\n\t\t\t\tvar enable = 0;\n\t\t\t\tfor(var i = 0; i < selectedRecords.length; i++)\n\t\t\t\t{\n\t\t\t\t\tif(selectedRecords[i].status == 'enable')\n\t\t\t\t\t{\n\t\t\t\t\t\tenable = enable +1;\n\t\t\t\t\t\tbreak;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\tif(enable > 0)\n\t\t\t\t{\n\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showConfigCloudClean.do?disable=true\", \"configInfo\", \"title=\"+CONFIG_CLOUND_CLEAN+\",height=600, width=680\", false,after);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showConfigCloudClean.do?disable=false\", \"configInfo\", \"title=\"+CONFIG_CLOUND_CLEAN+\",height=600, width=680\", false,after);\t\t\t\t\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\tfunction create()\n\t\t\t{\n\t\t\t\tvar staticToal = '");
      // Inserts the staticToal value into a quoted literal. create() then compares that string
      // with 100, and JavaScript converts it to a number, so '100' blocks creation and '99' goes
      // on to the server check.
      if (_jspx_meth_s_005fproperty_005f0(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tif(staticToal >= 100)\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.failed(\"");
      // This message is shown when staticToal is 100 or more, and create() returns before any
      // request is made.
      if (_jspx_meth_s_005ftext_005f2(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\tvar checkUrl = '");
      // checkUrl points at the check action, and create() opens the creation popup only if that
      // request answers with exactly 'success'.
      if (_jspx_meth_s_005furl_005f1(_jspx_page_context))
        return;
      // This chunk sends the check request, opens addCloudClean.do in a popup on 'success', and
      // otherwise falls through to the failure message written next. An Ajax failure is handled by
      // an empty callback.
      out.write("';\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\t\t\t\t\turl : checkUrl,\n\t\t\t\t\t\t\t\t\tsuccess : function(result) {\n\t\t\t\t\t\t\t\t\t\tif (result.responseText == 'success')\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/addCloudClean.do\", \"cteateCloudClean\", \n\t\t\t\t\t\t\t\t\t\t\t\"title=\" + CREATE_CLOUDCLEAN + \",height=250, width=380\", false);\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      // Shown when the check before creation answers with anything other than 'success'.
      if (_jspx_meth_s_005ftext_005f3(_jspx_page_context))
        return;
      // This chunk defines after(). after() finds the frame named cloudCleanList inside funcFrm of
      // the top window, takes its document through whichever of contentDocument, document or
      // contentWindow.document exists, and submits the searchForm there to reload the list.
      // deleteCloudClean() starts here: it does nothing unless at least one grid row is selected.
      out.write("\");\t\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\t\t\tfailure : function(result) {\n\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t});\n\t\t\t}\n\t\t\t\n\t\t\tfunction after()\n\t\t\t{\n//\t\t\t\tvar document = LegoTag.getDocument('funcFrm');\n//\t\t\t  \tvar form = document.getElementById(\"searchForm\");\n//\t\t\t  \tform.submit();\n\t\t\t\tvar cloudClean = LegoTag.getWindow(\"cloudCleanList\",LegoTag.getWindow(\"funcFrm\", top));\n\t\t\t\tvar cloudCleanDoc = cloudClean.contentDocument || cloudClean.document || cloudClean.contentWindow.document;\n\t\t\t\tcloudCleanDoc.getElementById(\"searchForm\").submit()\n\t\t\t}\n\t\t\t\n\t\t\tfunction deleteCloudClean()\n\t\t\t{\n\t\t\t\tvar selectedRecords = LegoTag.getGridSelectedData(gridId);\n\t\t\t\tif (selectedRecords.length > 0)\n\t\t\t\t{\n\t\t\t\t\tvar confirmDelete = '");
      // Confirmation text for deletion. It is stored in confirmDelete and shown by
      // LegoTag.Msg.warning before any request is sent.
      if (_jspx_meth_s_005ftext_005f4(_jspx_page_context))
        return;
      // This chunk collects the id of each selected row into cloudCleanIds. The request itself is
      // only built inside the confirmation callback, when the button pressed is 'yes'.
      out.write("';\n\t\t\t\t\tvar cloudCleanIds = new Array();\n\t\t\t\t\tfor(var i = 0; i < selectedRecords.length; i++)\n\t\t\t\t\t{\n\t\t\t\t\t\tcloudCleanIds.push(selectedRecords[i].id);\n\t\t\t\t\t}\n\t\t\t\t\tLegoTag.Msg.warning(confirmDelete, function(btn){\n\t\t\t\t\t\tif (btn == 'yes')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\tvar deleteUrl = '");
      // Supplies deleteUrl. The ids are sent as the batchCloudCleanId parameter with a long
      // timeout while a wait box is shown.
      if (_jspx_meth_s_005furl_005f2(_jspx_page_context))
        return;
      // This chunk maps the delete response to four outcomes: 'success' shows the success text and
      // reloads the list frame; 'NOTEXIST' and 'failed' show their own texts and then call
      // after(); any other text is shown raw.
      out.write("';\n\t\t\t\t\t\t\tLegoTag.Msg.wait();\n\t\t\t\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\t\t\t\t\turl : deleteUrl,\n\t\t\t\t\t\t\t\t\ttimeout : 1000000,\n\t\t\t\t\t\t\t\t\tparams : {\n\t\t\t\t\t\t\t\t\t\tbatchCloudCleanId : cloudCleanIds\n\t\t\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\t\t\tsuccess : function(result) {\n\t\t\t\t\t\t\t\t\t\tif (result.responseText == 'success')\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.succeed('");
      // Success text after deletion. Its callback resubmits the list frame's searchForm in the
      // same way after() does.
      if (_jspx_meth_s_005ftext_005f5(_jspx_page_context))
        return;
      out.write("',function(){\n//\t\t\t\t\t\t\t\t\t\t\t\tvar document = LegoTag.getDocument('funcFrm');\n//\t\t\t\t\t\t\t\t\t\t\t  \tvar form = document.getElementById(\"searchForm\");\n//\t\t\t\t\t\t\t\t\t\t\t  \tform.submit();\n\t\t\t\t\t\t\t\t\t\t\t\tvar cloudClean = LegoTag.getWindow(\"cloudCleanList\",LegoTag.getWindow(\"funcFrm\", top));\n\t\t\t\t\t\t\t\t\t\t\t\tvar cloudCleanDoc = cloudClean.contentDocument || cloudClean.document || cloudClean.contentWindow.document;\n\t\t\t\t\t\t\t\t\t\t\t\tcloudCleanDoc.getElementById(\"searchForm\").submit()\n\t\t\t\t\t\t\t\t\t\t\t});\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t\telse if(\"NOTEXIST\" ==result.responseText )\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      // Shown when the delete action answers 'NOTEXIST'. The list is then reloaded through
      // after(), so rows already gone disappear.
      if (_jspx_meth_s_005ftext_005f6(_jspx_page_context))
        return;
      out.write("\",after);\t\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t\telse if(\"failed\" == result.responseText)\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      // Shown when the delete action answers 'failed', followed by after().
      if (_jspx_meth_s_005ftext_005f7(_jspx_page_context))
        return;
      out.write("\",after);\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(result.responseText);\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\t\t\tfailure : function(result) {\n\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      // Used by the Ajax failure callback of the delete request, which also reloads the list
      // through after().
      if (_jspx_meth_s_005ftext_005f8(_jspx_page_context))
        return;
      // Right after the delete request is sent, and without waiting for the reply, the script
      // disables the delete, enable and disable buttons until a new selection re-enables them.
      // doSeclect() counts selected rows whose status is not 'enable' into enable and the rest
      // into disable. For example, with selected rows [disable, disable, enable], enable = 2 and
      // disable = 1: delete stays active, enable is off because 2 != 3, and disable is off because
      // 1 != 3. With nothing selected, all three buttons are off.
      out.write("\",after);\n\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t});\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndelete',true);\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btnenable',true);\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndisable',true);\n\t\t\t\t\t\t}\n\t\t\t\t\t});\n\t\t\t\t}\n\t\t\t}\n\t\t\t\t\n\t\t\tfunction doSeclect()\n\t\t\t{\n\t\t\t\tvar selectedRecords = LegoTag.getGridSelectedData(gridId);\n\t\t\t\tvar enable = 0;\n\t\t\t\tvar disable = 0;\n\t\t\t\tfor(var i = 0; i < selectedRecords.length; i++)\n\t\t\t\t{\n\t\t\t\t\tif(selectedRecords[i].status != 'enable')\n\t\t\t\t\t{\n\t\t\t\t\t\tenable = enable +1;\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\tdisable = disable +1;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\tLegoTag.setDisabled('cloudClean_btndelete',selectedRecords.length < 1);\n\t\t\t\tLegoTag.setDisabled('cloudClean_btnenable',enable != selectedRecords.length || selectedRecords.length == 0 );\n\t\t\t\tLegoTag.setDisabled('cloudClean_btndisable',disable != selectedRecords.length || selectedRecords.length == 0);\n\t\t\t}\n\t\t\t\n\t\t\tfunction editCloudClean(cloudCleanId)\n\t\t\t{\n\t\t\t\tvar gridAllData = LegoTag.getGridAllData(gridId);\n\t\t\t\tfor ( var i = 0; i < gridAllData.length; i++) \n");
      // editCloudClean() looks the id up among all grid rows, not only the selected ones, and
      // rejects editing when the matching row's status is 'enable'.
      out.write("\t\t\t\t{\n\t\t\t\t\tif (gridAllData[i].id == cloudCleanId) \n\t\t\t\t\t{\n\t\t\t\t\t\tif(gridAllData[i].status == 'enable')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      // Message shown when the row to be edited is enabled; no popup opens in that case.
      if (_jspx_meth_s_005ftext_005f9(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tvar EDIT_CLOUDCLEAN = '");
      // EDIT_CLOUDCLEAN is the title of the edit popup. It reuses the window name
      // cteateCloudClean, the same one the creation popup uses.
      if (_jspx_meth_s_005ftext_005f10(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t\t\t\tvar editUrl = '");
      // The url tag output is followed directly by '?cloudCleanId=' plus the id, so the URL it
      // produces must not already carry a query string.
      if (_jspx_meth_s_005furl_005f3(_jspx_page_context))
        return;
      // viewDetail() receives a deviceId rather than a policy id, taken from the operation
      // column's detail link. Its popup close callback reloads the list frame in the same way
      // after() does.
      out.write("?cloudCleanId=' + cloudCleanId;\n\t\t\t\t\t\t\tLegoTag.frameWindow(editUrl,  \"cteateCloudClean\", \"title=\" + EDIT_CLOUDCLEAN + \",height=250, width=380\", false);\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\tfunction viewDetail(deviceId)\n\t\t\t{\n\t\t\t\tvar DETAIL_CLOUDCLEAN = '");
      // Title of the detail popup; the detail link's tooltip in the operation column uses the same
      // key.
      if (_jspx_meth_s_005ftext_005f11(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tvar viewDetailUrl = '");
      // Base of the detail URL; the script appends '?deviceId=' and the device id to it.
      if (_jspx_meth_s_005furl_005f4(_jspx_page_context))
        return;
      // This chunk finishes viewDetail() and starts enable(). enable() also requires a selection,
      // and it stores its confirmation text in a variable named confirmDelete.
      out.write("?deviceId=' + deviceId;\n\t\t\t\tLegoTag.frameWindow(viewDetailUrl, \"viewDetailUrl\", \"title=\" + DETAIL_CLOUDCLEAN + \",height=450, width=550\", false,function(){\n//\t\t\t\t\tvar form = document.getElementById(\"searchForm\");\n//\t\t\t\t\t\t\t\t\t\t  \tform.submit();\n\t\t\t\t\tvar cloudClean = LegoTag.getWindow(\"cloudCleanList\",LegoTag.getWindow(\"funcFrm\", top));\n\t\t\t\t\tvar cloudCleanDoc = cloudClean.contentDocument || cloudClean.document || cloudClean.contentWindow.document;\n\t\t\t\t\tcloudCleanDoc.getElementById(\"searchForm\").submit()\n\t\t\t\t});\n\t\t\t}\n\t\t\t\n\t\t\tfunction enable()\n\t\t\t{\n\t\t\t\tvar selectedRecords = LegoTag.getGridSelectedData(gridId);\n\t\t\t\tif (selectedRecords.length > 0)\n\t\t\t\t{\n\t\t\t\t\tvar confirmDelete = '");
      // Confirmation text for enabling, shown only after every selected row has passed the
      // start-time check.
      if (_jspx_meth_s_005ftext_005f12(_jspx_page_context))
        return;
      // For each selected row, dashes in beginTimeStr are turned into slashes before it is parsed
      // by Date. Subtracting two Dates gives milliseconds, so 10*60*1000 = 600000 is ten minutes.
      // For example, a begin time 5 minutes ago gives 300000 < 600000, the alert is shown, and
      // enable() returns without sending anything, even for the other rows.
      out.write("';\n\t\t\t\t\tvar cloudCleanIds = new Array();\n\t\t\t\t\tfor(var i = 0; i < selectedRecords.length; i++)\n\t\t\t\t\t{\n\t\t\t\t\t\tvar curDate = new Date();\n\t\t\t\t\t\tvar oldDate = new Date(selectedRecords[i].beginTimeStr.replace(/\\-/g, '\\/'));\n\t\t\t\t\t\tif(curDate - oldDate<10*60*1000)\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      // Alert shown when a selected row's begin time lies less than ten minutes before now; a
      // begin time in the future gives a negative difference and is refused too.
      if (_jspx_meth_s_005ftext_005f13(_jspx_page_context))
        return;
      out.write("\");\t\n\t\t\t\t\t\t\treturn;\n\t\t\t\t\t\t}\n\t\t\t\t\t\tcloudCleanIds.push(selectedRecords[i].id);\n\t\t\t\t\t}\n\t\t\t\t\tLegoTag.Msg.warning(confirmDelete, function(btn){\n\t\t\t\t\t\tif (btn == 'yes')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tvar enableUrl = '");
      // enableUrl receives the selected ids as batchCloudCleanId, the same parameter name that
      // delete and disable use.
      if (_jspx_meth_s_005furl_005f5(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t\t\t\tLegoTag.Msg.wait('");
      // Text for the wait box displayed while the enable request runs.
      if (_jspx_meth_s_005ftext_005f14(_jspx_page_context))
        return;
      // This chunk sends the enable request. 'success' and 'failed' each get a translated message
      // followed by after(), any other answer is shown raw, and an Ajax failure is handled by an
      // empty callback.
      out.write("');\n\t\t\t\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\t\t\t\t\turl : enableUrl,\n\t\t\t\t\t\t\t\t\ttimeout : 1000000,\n\t\t\t\t\t\t\t\t\tparams : {\n\t\t\t\t\t\t\t\t\t\tbatchCloudCleanId : cloudCleanIds\n\t\t\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\t\t\tsuccess : function(result) {\n\t\t\t\t\t\t\t\t\t\tif (result.responseText == 'success')\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.succeed('");
      // Success text for enabling; after() reloads the list when it is closed.
      if (_jspx_meth_s_005ftext_005f15(_jspx_page_context))
        return;
      out.write("',after);\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t\telse if(\"failed\" == result.responseText)\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed('");
      // Shown when the enable action answers 'failed'. It sits in single quotes, unlike the
      // failure texts in the delete branch.
      if (_jspx_meth_s_005ftext_005f16(_jspx_page_context))
        return;
      // This chunk ends enable() by disabling the three selection buttons, then starts disable().
      // disable() has the same structure as enable() except that it has no start-time check.
      out.write("',after);\t\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(result.responseText);\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\t\t\tfailure : function(result) {\n\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t});\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndelete',true);\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btnenable',true);\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndisable',true);\n\t\t\t\t\t\t}\n\t\t\t\t\t});\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\tfunction disable()\n\t\t\t{\n\t\t\t\tvar selectedRecords = LegoTag.getGridSelectedData(gridId);\n\t\t\t\tif (selectedRecords.length > 0)\n\t\t\t\t{\n\t\t\t\t\tvar confirmDelete = '");
      // Confirmation text for disabling, stored in a variable also named confirmDelete.
      if (_jspx_meth_s_005ftext_005f17(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t\tvar cloudCleanIds = new Array();\n\t\t\t\t\tfor(var i = 0; i < selectedRecords.length; i++)\n\t\t\t\t\t{\n\t\t\t\t\t\tcloudCleanIds.push(selectedRecords[i].id);\n\t\t\t\t\t}\n\t\t\t\t\tLegoTag.Msg.warning(confirmDelete, function(btn){\n\t\t\t\t\t\tif (btn == 'yes')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tvar disableUrl = '");
      // disableUrl receives the selected ids in the same batchCloudCleanId parameter.
      if (_jspx_meth_s_005furl_005f6(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t\t\t\tLegoTag.Msg.wait('");
      // Text for the wait box displayed while the disable request runs.
      if (_jspx_meth_s_005ftext_005f18(_jspx_page_context))
        return;
      // This chunk sends the disable request, with the same branching on 'success' and 'failed' as
      // enable().
      out.write("');\n\t\t\t\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\t\t\t\t\turl : disableUrl,\n\t\t\t\t\t\t\t\t\ttimeout : 1000000,\n\t\t\t\t\t\t\t\t\tparams : {\n\t\t\t\t\t\t\t\t\t\tbatchCloudCleanId : cloudCleanIds\n\t\t\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\t\t\tsuccess : function(result) {\n\t\t\t\t\t\t\t\t\t\tif (result.responseText == 'success')\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.succeed('");
      // Success text for disabling, followed by after().
      if (_jspx_meth_s_005ftext_005f19(_jspx_page_context))
        return;
      out.write("',after);\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t\telse if(\"failed\" == result.responseText)\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed('");
      // Shown when the disable action answers 'failed', followed by after().
      if (_jspx_meth_s_005ftext_005f20(_jspx_page_context))
        return;
      // This chunk ends disable() and declares CONFIG_IP, the title of the popup that
      // configReInjectDev4Ip() opens.
      out.write("',after);\t\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(result.responseText);\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\t\t\tfailure : function(result) {\n\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t});\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndelete',true);\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btnenable',true);\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndisable',true);\n\t\t\t\t\t\t}\n\t\t\t\t\t});\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\tvar CONFIG_IP = '");
      // Fills CONFIG_IP, which is declared at script level so the success callback can read it.
      if (_jspx_meth_s_005ftext_005f21(_jspx_page_context))
        return;
      out.write("';\n\t\t\tfunction configReInjectDev4Ip()\n\t\t\t{\n\t\t\t\tvar checkUrl = '");
      // Uses the same check action as create(), so the IP-list popup is gated by the same
      // 'success' answer as creation.
      if (_jspx_meth_s_005furl_005f7(_jspx_page_context))
        return;
      // On 'success', opens configReInjectDev4Ip.do in a popup titled CONFIG_IP; otherwise the
      // message written next is shown.
      out.write("';\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\t\t\t\t\turl : checkUrl,\n\t\t\t\t\t\t\t\t\tsuccess : function(result) {\n\t\t\t\t\t\t\t\t\t\tif (result.responseText == 'success')\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH\n\t\t\t\t\t\t\t\t\t\t\t\t\t+ \"/atic/business/configReInjectDev4Ip.do\",\n\t\t\t\t\t\t\t\t\t\t\t\t\t\"configReInjectDev\", \"title=\" + CONFIG_IP\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t+ \",height=500, width=570\", false);\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      // Uses the same key as the refusal in create(), so both gated actions report a failed check
      // with the same text.
      if (_jspx_meth_s_005ftext_005f22(_jspx_page_context))
        return;
      // Closes the script and the head and opens the body. The toolbar must come before the grid
      // for the button ids used by doSeclect() to exist when rows are selected.
      out.write("\");\t\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t},\n\t\t\t\t\t\t\t\t\tfailure : function(result) {\n\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t});\n\t\t\t}\n\t\t</script>\n\t</head>\n\n\t<body>\n\t\t");
      // Single characters are written one at a time, continuing the whitespace between the body
      // tag and the toolbar.
      out.write('\n');
      out.write('\t');
      out.write('\t');
      // The toolbar and its six buttons are rendered by one helper. A true result means a nested
      // tag asked to skip the page.
      if (_jspx_meth_lego_005ftoolbar_005f0(_jspx_page_context))
        return;
      // The form's action is built from the request's context path. Its id searchForm is the name
      // the grid uses as its sort form, the pager uses as its post form, and after() looks up to
      // resubmit.
      out.write("\n\t\t\n\t\t<form method=\"post\" autocomplete=\"off\" name=\"searchForm\" id=\"searchForm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/atic/business/viewCloudClean.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
      // The session attribute CFNMAE_S is printed into the hidden field's value as is; when the
      // attribute is absent, print writes the text null.
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      out.write("\">\t\n\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"refreshForm\" appendwinbtn=\"true\"></div>\n\t\t</form>\n\t\t\n\t\t\t");
      // Renders the grid of policy rows. A true result ends the request early.
      if (_jspx_meth_lego_005fgrid_005f0(_jspx_page_context))
        return;
      out.write("\n\n\t\t\t");
      // Renders the pager below the grid, bound to the same list name as the grid.
      if (_jspx_meth_lego_005fpage_005f0(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\t');
      out.write('\t');
      // Closes the body and the document. Nothing follows in the try block, so a normal run ends
      // here and goes to the finally block.
      out.write("\n\t\t\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal way for a tag to stop the page, so it is neither flushed
      // nor reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // The buffer is touched only when a writer exists and buffering is on, which the 8192 size
        // passed above ensures once setup has succeeded.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once bytes have reached the client the buffer cannot be taken back, so it is
            // flushed; otherwise it is cleared so that the error output replaces the partial page.
            // An IOException while doing this is swallowed, so the original error is still
            // handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the error goes to its handler. Without one, setup failed before a
        // context existed, and the throwable is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, and returns the page
      // context to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend set to "all" and returns false, or true if the tag ends with
   * SKIP_PAGE. The steps here are the same in every helper: take a handler from the pool, bind it
   * to the page context and its parent, set its attributes, run doStartTag and doEndTag, and give
   * it back only on a clean end.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // This flag tells the finally block whether the handler was already returned to the pool. It
    // stays false on an exception and on SKIP_PAGE.
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try {
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag. Tags nested in the toolbar, the grid or a column
      // receive their enclosing handler here instead.
      _jspx_th_lego_005fhead_005f0.setParent(null);
      // Attributes are set after setPageContext and setParent and before doStartTag, because the
      // start call reads them.
      _jspx_th_lego_005fhead_005f0.setExtend("all");
      int _jspx_eval_lego_005fhead_005f0 = _jspx_th_lego_005fhead_005f0.doStartTag();
      // SKIP_PAGE from doEndTag means the tag wants no further output. The helper returns true
      // without reuse, so the finally block releases the handler instead of pooling it.
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returning the handler to the pool is the last step on the clean path. Setting the flag
      // only after it means a handler is never both pooled and released.
      _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      _jspx_th_lego_005fhead_005f0_reused = true;
    } finally {
      // When reused is false, releaseTag releases the handler and has the instance manager dispose
      // of it. When reused is true, the pool keeps it, and it must not be released a second time.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the URL for the script library path into the first script element's src. It uses the
   * pool without includeParams, so the url tag applies its own default for request parameters.
   */
  private boolean _jspx_meth_s_005furl_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f0_reused = false;
    try {
      _jspx_th_s_005furl_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f0.setParent(null);
      _jspx_th_s_005furl_005f0.setValue("/resources/libs/jquery.min.js");
      int _jspx_eval_s_005furl_005f0 = _jspx_th_s_005furl_005f0.doStartTag();
      if (_jspx_th_s_005furl_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005furl_005f0);
      _jspx_th_s_005furl_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the text for key atic.bis.cloudclean.config.tip. It becomes CONFIG_CLOUND_CLEAN, the
   * title of the config popup opened from both branches of config().
   */
  private boolean _jspx_meth_s_005ftext_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f0_reused = false;
    try {
      _jspx_th_s_005ftext_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f0.setParent(null);
      _jspx_th_s_005ftext_005f0.setName("atic.bis.cloudclean.config.tip");
      int _jspx_eval_s_005ftext_005f0 = _jspx_th_s_005ftext_005f0.doStartTag();
      if (_jspx_th_s_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f0);
      _jspx_th_s_005ftext_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the text for key atic.bis.cloud.clean.create.tip. It becomes CREATE_CLOUDCLEAN, the
   * title of the creation popup.
   */
  private boolean _jspx_meth_s_005ftext_005f1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f1_reused = false;
    try {
      _jspx_th_s_005ftext_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f1.setParent(null);
      _jspx_th_s_005ftext_005f1.setName("atic.bis.cloud.clean.create.tip");
      int _jspx_eval_s_005ftext_005f1 = _jspx_th_s_005ftext_005f1.doStartTag();
      if (_jspx_th_s_005ftext_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f1);
      _jspx_th_s_005ftext_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the value that the s:property tag finds under staticToal into the quoted literal tested
   * by create(). What it prints when the value is missing depends on the tag's own defaults.
   */
  private boolean _jspx_meth_s_005fproperty_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f0_reused = false;
    try {
      _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f0.setParent(null);
      // The name is resolved when the tag runs, so the value comes from the objects available for
      // this request rather than from anything stored in this class.
      _jspx_th_s_005fproperty_005f0.setValue("staticToal");
      int _jspx_eval_s_005fproperty_005f0 = _jspx_th_s_005fproperty_005f0.doStartTag();
      if (_jspx_th_s_005fproperty_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f0);
      _jspx_th_s_005fproperty_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the alert text that create() shows when staticToal reaches 100.
   */
  private boolean _jspx_meth_s_005ftext_005f2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f2_reused = false;
    try {
      _jspx_th_s_005ftext_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f2.setParent(null);
      _jspx_th_s_005ftext_005f2.setName("atic.bis.cloudclean.static.policy.total.alert");
      int _jspx_eval_s_005ftext_005f2 = _jspx_th_s_005ftext_005f2.doStartTag();
      if (_jspx_th_s_005ftext_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f2);
      _jspx_th_s_005ftext_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the check action's URL into checkUrl inside create(). includeParams "none" keeps the
   * current request's parameters off that URL.
   */
  private boolean _jspx_meth_s_005furl_005f1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f1 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f1_reused = false;
    try {
      _jspx_th_s_005furl_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f1.setParent(null);
      _jspx_th_s_005furl_005f1.setValue("/atic/business/checkCloudCleanSp.do");
      _jspx_th_s_005furl_005f1.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f1 = _jspx_th_s_005furl_005f1.doStartTag();
      if (_jspx_th_s_005furl_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f1);
      _jspx_th_s_005furl_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f1, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the message create() shows when the check answers with anything but 'success'. The key
   * is the same one text22 uses for the IP-list button.
   */
  private boolean _jspx_meth_s_005ftext_005f3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f3_reused = false;
    try {
      _jspx_th_s_005ftext_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f3.setParent(null);
      _jspx_th_s_005ftext_005f3.setName("atic.bis.cloud.clean.addpolicy.alert");
      int _jspx_eval_s_005ftext_005f3 = _jspx_th_s_005ftext_005f3.doStartTag();
      if (_jspx_th_s_005ftext_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f3);
      _jspx_th_s_005ftext_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the deletion confirmation text, which is stored in confirmDelete and shown before the
   * ids are sent.
   */
  private boolean _jspx_meth_s_005ftext_005f4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f4_reused = false;
    try {
      _jspx_th_s_005ftext_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f4.setParent(null);
      _jspx_th_s_005ftext_005f4.setName("atic.bis.cloud.clean.delete.confirm");
      int _jspx_eval_s_005ftext_005f4 = _jspx_th_s_005ftext_005f4.doStartTag();
      if (_jspx_th_s_005ftext_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f4);
      _jspx_th_s_005ftext_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the delete action's URL, which the script posts the batchCloudCleanId array to.
   */
  private boolean _jspx_meth_s_005furl_005f2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f2 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f2_reused = false;
    try {
      _jspx_th_s_005furl_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f2.setParent(null);
      _jspx_th_s_005furl_005f2.setValue("/atic/business/deleteCloudClean.do");
      _jspx_th_s_005furl_005f2.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f2 = _jspx_th_s_005furl_005f2.doStartTag();
      if (_jspx_th_s_005furl_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f2);
      _jspx_th_s_005furl_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f2, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the success text shown after deletion; its callback reloads the list frame.
   */
  private boolean _jspx_meth_s_005ftext_005f5(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f5_reused = false;
    try {
      _jspx_th_s_005ftext_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f5.setParent(null);
      _jspx_th_s_005ftext_005f5.setName("atic.bis.cloud.clean.delete.success");
      int _jspx_eval_s_005ftext_005f5 = _jspx_th_s_005ftext_005f5.doStartTag();
      if (_jspx_th_s_005ftext_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f5);
      _jspx_th_s_005ftext_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f5_reused);
    }
    return false;
  }

  /**
   * Writes the text shown when the delete action answers exactly 'NOTEXIST'.
   */
  private boolean _jspx_meth_s_005ftext_005f6(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f6_reused = false;
    try {
      _jspx_th_s_005ftext_005f6.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f6.setParent(null);
      _jspx_th_s_005ftext_005f6.setName("atic.bis.cloudclean.delete.policy.not.exist");
      int _jspx_eval_s_005ftext_005f6 = _jspx_th_s_005ftext_005f6.doStartTag();
      if (_jspx_th_s_005ftext_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f6);
      _jspx_th_s_005ftext_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f6_reused);
    }
    return false;
  }

  /**
   * Writes the text for key lego.err.102, shown when the delete action answers 'failed'.
   */
  private boolean _jspx_meth_s_005ftext_005f7(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f7_reused = false;
    try {
      _jspx_th_s_005ftext_005f7.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f7.setParent(null);
      _jspx_th_s_005ftext_005f7.setName("lego.err.102");
      int _jspx_eval_s_005ftext_005f7 = _jspx_th_s_005ftext_005f7.doStartTag();
      if (_jspx_th_s_005ftext_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f7);
      _jspx_th_s_005ftext_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f7_reused);
    }
    return false;
  }

  /**
   * Writes the text used by the delete request's Ajax failure callback, which reloads the list
   * afterwards.
   */
  private boolean _jspx_meth_s_005ftext_005f8(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f8 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f8_reused = false;
    try {
      _jspx_th_s_005ftext_005f8.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f8.setParent(null);
      _jspx_th_s_005ftext_005f8.setName("atic.bis.cloud.clean.delete.failed");
      int _jspx_eval_s_005ftext_005f8 = _jspx_th_s_005ftext_005f8.doStartTag();
      if (_jspx_th_s_005ftext_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f8);
      _jspx_th_s_005ftext_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f8_reused);
    }
    return false;
  }

  /**
   * Writes the refusal shown by editCloudClean() when the row to be edited has status 'enable'.
   */
  private boolean _jspx_meth_s_005ftext_005f9(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f9 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f9_reused = false;
    try {
      _jspx_th_s_005ftext_005f9.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f9.setParent(null);
      _jspx_th_s_005ftext_005f9.setName("atic.bis.cloudclean.policy.edit.alter");
      int _jspx_eval_s_005ftext_005f9 = _jspx_th_s_005ftext_005f9.doStartTag();
      if (_jspx_th_s_005ftext_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f9);
      _jspx_th_s_005ftext_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f9, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f9_reused);
    }
    return false;
  }

  /**
   * Writes EDIT_CLOUDCLEAN, the edit popup's title. It is declared inside the else branch, so it
   * exists only when editing is allowed.
   */
  private boolean _jspx_meth_s_005ftext_005f10(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f10 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f10_reused = false;
    try {
      _jspx_th_s_005ftext_005f10.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f10.setParent(null);
      _jspx_th_s_005ftext_005f10.setName("atic.bis.cloud.clean.operation.edit");
      int _jspx_eval_s_005ftext_005f10 = _jspx_th_s_005ftext_005f10.doStartTag();
      if (_jspx_th_s_005ftext_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f10);
      _jspx_th_s_005ftext_005f10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f10, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f10_reused);
    }
    return false;
  }

  /**
   * Writes the edit action's URL. The script appends ?cloudCleanId= and the id straight after it,
   * which relies on includeParams "none" leaving the URL without a query string.
   */
  private boolean _jspx_meth_s_005furl_005f3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f3 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f3_reused = false;
    try {
      _jspx_th_s_005furl_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f3.setParent(null);
      _jspx_th_s_005furl_005f3.setValue("/atic/business/editCloudClean.do");
      _jspx_th_s_005furl_005f3.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f3 = _jspx_th_s_005furl_005f3.doStartTag();
      if (_jspx_th_s_005furl_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f3);
      _jspx_th_s_005furl_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f3, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f3_reused);
    }
    return false;
  }

  /**
   * Writes DETAIL_CLOUDCLEAN, the detail popup's title; text24 prints the same key as the detail
   * link's tooltip.
   */
  private boolean _jspx_meth_s_005ftext_005f11(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f11 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f11_reused = false;
    try {
      _jspx_th_s_005ftext_005f11.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f11.setParent(null);
      _jspx_th_s_005ftext_005f11.setName("atic.bis.cloud.clean.detail");
      int _jspx_eval_s_005ftext_005f11 = _jspx_th_s_005ftext_005f11.doStartTag();
      if (_jspx_th_s_005ftext_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f11);
      _jspx_th_s_005ftext_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f11, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f11_reused);
    }
    return false;
  }

  /**
   * Writes the detail action's URL, to which viewDetail() appends ?deviceId= and the device id.
   */
  private boolean _jspx_meth_s_005furl_005f4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f4 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f4_reused = false;
    try {
      _jspx_th_s_005furl_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f4.setParent(null);
      _jspx_th_s_005furl_005f4.setValue("/atic/business/viewDetail.do");
      _jspx_th_s_005furl_005f4.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f4 = _jspx_th_s_005furl_005f4.doStartTag();
      if (_jspx_th_s_005furl_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f4);
      _jspx_th_s_005furl_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f4, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the enabling confirmation text. It is shown only after every selected row passes the
   * ten-minute check.
   */
  private boolean _jspx_meth_s_005ftext_005f12(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f12 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f12_reused = false;
    try {
      _jspx_th_s_005ftext_005f12.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f12.setParent(null);
      _jspx_th_s_005ftext_005f12.setName("atic.bis.cloud.clean.enable.confirm");
      int _jspx_eval_s_005ftext_005f12 = _jspx_th_s_005ftext_005f12.doStartTag();
      if (_jspx_th_s_005ftext_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f12);
      _jspx_th_s_005ftext_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f12, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f12_reused);
    }
    return false;
  }

  /**
   * Writes the alert enable() shows when a selected row began less than 600000 ms ago. The loop
   * returns at the first such row, so the ids gathered before it are discarded.
   */
  private boolean _jspx_meth_s_005ftext_005f13(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f13 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f13_reused = false;
    try {
      _jspx_th_s_005ftext_005f13.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f13.setParent(null);
      _jspx_th_s_005ftext_005f13.setName("atic.bis.cloudclean.policy.enable.time.alert");
      int _jspx_eval_s_005ftext_005f13 = _jspx_th_s_005ftext_005f13.doStartTag();
      if (_jspx_th_s_005ftext_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f13);
      _jspx_th_s_005ftext_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f13, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f13_reused);
    }
    return false;
  }

  /**
   * Writes the enable action's URL, which the script posts the selected ids to after confirmation.
   */
  private boolean _jspx_meth_s_005furl_005f5(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f5 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f5_reused = false;
    try {
      _jspx_th_s_005furl_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f5.setParent(null);
      _jspx_th_s_005furl_005f5.setValue("/atic/business/enableCloudClean.do");
      _jspx_th_s_005furl_005f5.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f5 = _jspx_th_s_005furl_005f5.doStartTag();
      if (_jspx_th_s_005furl_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f5);
      _jspx_th_s_005furl_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f5, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f5_reused);
    }
    return false;
  }

  /**
   * Writes the wait box text passed to LegoTag.Msg.wait while enabling runs.
   */
  private boolean _jspx_meth_s_005ftext_005f14(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f14 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f14_reused = false;
    try {
      _jspx_th_s_005ftext_005f14.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f14.setParent(null);
      _jspx_th_s_005ftext_005f14.setName("atic.bis.cloud.clean.operation.enable.wait");
      int _jspx_eval_s_005ftext_005f14 = _jspx_th_s_005ftext_005f14.doStartTag();
      if (_jspx_th_s_005ftext_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f14);
      _jspx_th_s_005ftext_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f14, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f14_reused);
    }
    return false;
  }

  /**
   * Writes the success text for enabling; after() runs when it closes.
   */
  private boolean _jspx_meth_s_005ftext_005f15(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f15 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f15_reused = false;
    try {
      _jspx_th_s_005ftext_005f15.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f15.setParent(null);
      _jspx_th_s_005ftext_005f15.setName("atic.bis.cloud.clean.enable.alter.success");
      int _jspx_eval_s_005ftext_005f15 = _jspx_th_s_005ftext_005f15.doStartTag();
      if (_jspx_th_s_005ftext_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f15);
      _jspx_th_s_005ftext_005f15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f15, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f15_reused);
    }
    return false;
  }

  /**
   * Writes the text shown when the enable action answers 'failed'.
   */
  private boolean _jspx_meth_s_005ftext_005f16(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f16 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f16_reused = false;
    try {
      _jspx_th_s_005ftext_005f16.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f16.setParent(null);
      _jspx_th_s_005ftext_005f16.setName("atic.bis.cloud.clean.enable.alter.fail");
      int _jspx_eval_s_005ftext_005f16 = _jspx_th_s_005ftext_005f16.doStartTag();
      if (_jspx_th_s_005ftext_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f16);
      _jspx_th_s_005ftext_005f16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f16, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f16_reused);
    }
    return false;
  }

  /**
   * Writes the disabling confirmation text, held in the variable confirmDelete inside disable().
   */
  private boolean _jspx_meth_s_005ftext_005f17(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f17 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f17_reused = false;
    try {
      _jspx_th_s_005ftext_005f17.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f17.setParent(null);
      _jspx_th_s_005ftext_005f17.setName("atic.bis.cloud.clean.disable.confirm");
      int _jspx_eval_s_005ftext_005f17 = _jspx_th_s_005ftext_005f17.doStartTag();
      if (_jspx_th_s_005ftext_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f17);
      _jspx_th_s_005ftext_005f17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f17, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f17_reused);
    }
    return false;
  }

  /**
   * Writes the disable action's URL for the batch request in disable().
   */
  private boolean _jspx_meth_s_005furl_005f6(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f6 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f6_reused = false;
    try {
      _jspx_th_s_005furl_005f6.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f6.setParent(null);
      _jspx_th_s_005furl_005f6.setValue("/atic/business/disableCloudClean.do");
      _jspx_th_s_005furl_005f6.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f6 = _jspx_th_s_005furl_005f6.doStartTag();
      if (_jspx_th_s_005furl_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f6);
      _jspx_th_s_005furl_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f6, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f6_reused);
    }
    return false;
  }

  /**
   * Writes the wait box text passed to LegoTag.Msg.wait while disabling runs.
   */
  private boolean _jspx_meth_s_005ftext_005f18(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f18 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f18_reused = false;
    try {
      _jspx_th_s_005ftext_005f18.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f18.setParent(null);
      _jspx_th_s_005ftext_005f18.setName("atic.bis.cloud.clean.operation.disable.wait");
      int _jspx_eval_s_005ftext_005f18 = _jspx_th_s_005ftext_005f18.doStartTag();
      if (_jspx_th_s_005ftext_005f18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f18);
      _jspx_th_s_005ftext_005f18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f18, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f18_reused);
    }
    return false;
  }

  /**
   * Writes the success text for disabling; after() reloads the list when it closes.
   */
  private boolean _jspx_meth_s_005ftext_005f19(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f19 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f19_reused = false;
    try {
      _jspx_th_s_005ftext_005f19.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f19.setParent(null);
      _jspx_th_s_005ftext_005f19.setName("atic.bis.cloud.clean.disable.alter.success");
      int _jspx_eval_s_005ftext_005f19 = _jspx_th_s_005ftext_005f19.doStartTag();
      if (_jspx_th_s_005ftext_005f19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f19);
      _jspx_th_s_005ftext_005f19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f19, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f19_reused);
    }
    return false;
  }

  /**
   * Writes the text shown when the disable action answers 'failed'.
   */
  private boolean _jspx_meth_s_005ftext_005f20(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f20 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f20_reused = false;
    try {
      _jspx_th_s_005ftext_005f20.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f20.setParent(null);
      _jspx_th_s_005ftext_005f20.setName("atic.bis.cloud.clean.disable.alter.fail");
      int _jspx_eval_s_005ftext_005f20 = _jspx_th_s_005ftext_005f20.doStartTag();
      if (_jspx_th_s_005ftext_005f20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f20);
      _jspx_th_s_005ftext_005f20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f20, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f20_reused);
    }
    return false;
  }

  /**
   * Writes CONFIG_IP, the title of the popup opened by configReInjectDev4Ip(); the IP-list
   * button's label comes from the same key.
   */
  private boolean _jspx_meth_s_005ftext_005f21(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f21 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f21_reused = false;
    try {
      _jspx_th_s_005ftext_005f21.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f21.setParent(null);
      _jspx_th_s_005ftext_005f21.setName("atic.bis.menu.cloudclean.ip.list");
      int _jspx_eval_s_005ftext_005f21 = _jspx_th_s_005ftext_005f21.doStartTag();
      if (_jspx_th_s_005ftext_005f21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f21);
      _jspx_th_s_005ftext_005f21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f21, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f21_reused);
    }
    return false;
  }

  /**
   * Writes the same check URL as url1, this time into the checkUrl local of
   * configReInjectDev4Ip(). The two functions each declare their own checkUrl, so the values do
   * not collide.
   */
  private boolean _jspx_meth_s_005furl_005f7(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f7 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f7_reused = false;
    try {
      _jspx_th_s_005furl_005f7.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f7.setParent(null);
      _jspx_th_s_005furl_005f7.setValue("/atic/business/checkCloudCleanSp.do");
      _jspx_th_s_005furl_005f7.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f7 = _jspx_th_s_005furl_005f7.doStartTag();
      if (_jspx_th_s_005furl_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f7);
      _jspx_th_s_005furl_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f7, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f7_reused);
    }
    return false;
  }

  /**
   * Writes the refusal shown when the check before the IP-list popup fails; the key is the same as
   * in create().
   */
  private boolean _jspx_meth_s_005ftext_005f22(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f22 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f22_reused = false;
    try {
      _jspx_th_s_005ftext_005f22.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f22.setParent(null);
      _jspx_th_s_005ftext_005f22.setName("atic.bis.cloud.clean.addpolicy.alert");
      int _jspx_eval_s_005ftext_005f22 = _jspx_th_s_005ftext_005f22.doStartTag();
      if (_jspx_th_s_005ftext_005f22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f22);
      _jspx_th_s_005ftext_005f22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f22, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f22_reused);
    }
    return false;
  }

  /**
   * Renders toolbar tb1 without a border and, inside its body, the six buttons in order: create,
   * delete, enable, disable, config and IP list. It returns true as soon as a button or the
   * toolbar itself asks to skip the page.
   */
  private boolean _jspx_meth_lego_005ftoolbar_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_005ftoolbar_005f0 = (com.hs.lego.ui.tag.ToolBarTag) _005fjspx_005ftagPool_005flego_005ftoolbar_0026_005fid_005fborder.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_005ftoolbar_005f0_reused = false;
    try {
      _jspx_th_lego_005ftoolbar_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftoolbar_005f0.setParent(null);
      _jspx_th_lego_005ftoolbar_005f0.setId("tb1");
      _jspx_th_lego_005ftoolbar_005f0.setBorder("false");
      int _jspx_eval_lego_005ftoolbar_005f0 = _jspx_th_lego_005ftoolbar_005f0.doStartTag();
      // SKIP_BODY from doStartTag leaves out the buttons entirely; any other result evaluates the
      // body.
      if (_jspx_eval_lego_005ftoolbar_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005ftoolbar_005f0 = out;
        // Unless the handler asks for EVAL_BODY_INCLUDE, a body writer is pushed onto the page
        // context. The nested helpers then pick it up through getOut, so their markup goes to the
        // toolbar rather than straight to the page.
        if (_jspx_eval_lego_005ftoolbar_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005ftoolbar_005f0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005ftoolbar_005f0);
        }
        // The body is written once per pass. The loop repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out_lego_005ftoolbar_005f0.write("\n\t\t\t<div>\n\t\t\t\t");
          // A true result from a nested button propagates straight up. Returning here skips
          // popBody, and the finally block releases the toolbar handler instead of pooling it.
          if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out_lego_005ftoolbar_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f1(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out_lego_005ftoolbar_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f2(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out_lego_005ftoolbar_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f3(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out_lego_005ftoolbar_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f4(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out_lego_005ftoolbar_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f5(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out_lego_005ftoolbar_005f0.write("\n\t\t\t</div>\n\t\t");
          // doAfterBody lets the handler read what the body produced. Any answer other than
          // EVAL_BODY_AGAIN ends the loop.
          int evalDoAfterBody = _jspx_th_lego_005ftoolbar_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody undoes the push made above, which restores the enclosing writer before doEndTag
        // runs; it is skipped in the included-body case, where nothing was pushed.
        if (_jspx_eval_lego_005ftoolbar_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005ftoolbar_005f0 = _jspx_page_context.popBody();
        }
      }
      // doEndTag is where the toolbar emits its own markup around what the body produced.
      if (_jspx_th_lego_005ftoolbar_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005ftoolbar_0026_005fid_005fborder.reuse(_jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005ftoolbar_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftoolbar_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftoolbar_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the create button with the toolbar as its parent. It has no disabled attribute, and
   * clicking it calls create(), which checks the total and the server before opening a popup.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      // needAuth names the permission key the button is bound to; how a missing permission changes
      // the output is decided inside the ButtonTag handler.
      _jspx_th_lego_005fbutton_005f0.setNeedAuth("atic.bis.cloudClean.create");
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('atic.bis.menu.cloudClean.create')}");
      _jspx_th_lego_005fbutton_005f0.setOnclick("create()");
      _jspx_th_lego_005fbutton_005f0.setId("cloudClean_btncreate");
      _jspx_th_lego_005fbutton_005f0.setIconCls("x-tbar-add");
      int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
      if (_jspx_th_lego_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
      _jspx_th_lego_005fbutton_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the delete button, disabled at first. doSeclect() turns it on when at least one row is
   * selected, and deleteCloudClean() turns it off again after sending the request.
   */
  private boolean _jspx_meth_lego_005fbutton_005f1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f1_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fbutton_005f1.setNeedAuth("atic.bis.cloudClean.delete");
      _jspx_th_lego_005fbutton_005f1.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_lego_005fbutton_005f1.setOnclick("deleteCloudClean()");
      _jspx_th_lego_005fbutton_005f1.setId("cloudClean_btndelete");
      _jspx_th_lego_005fbutton_005f1.setIconCls("x-tbar-del");
      _jspx_th_lego_005fbutton_005f1.setDisabled("true");
      int _jspx_eval_lego_005fbutton_005f1 = _jspx_th_lego_005fbutton_005f1.doStartTag();
      if (_jspx_th_lego_005fbutton_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f1);
      _jspx_th_lego_005fbutton_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the enable button, disabled at first. doSeclect() turns it on only when every selected
   * row's status is something other than 'enable'.
   */
  private boolean _jspx_meth_lego_005fbutton_005f2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f2 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f2_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fbutton_005f2.setNeedAuth("atic.bis.cloudClean.enable");
      _jspx_th_lego_005fbutton_005f2.setValue("%{getText('atic.public.button.start')}");
      _jspx_th_lego_005fbutton_005f2.setOnclick("enable()");
      _jspx_th_lego_005fbutton_005f2.setId("cloudClean_btnenable");
      _jspx_th_lego_005fbutton_005f2.setIconCls("x-tbar-enabled");
      _jspx_th_lego_005fbutton_005f2.setDisabled("true");
      int _jspx_eval_lego_005fbutton_005f2 = _jspx_th_lego_005fbutton_005f2.doStartTag();
      if (_jspx_th_lego_005fbutton_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f2);
      _jspx_th_lego_005fbutton_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f2_reused);
    }
    return false;
  }

  /**
   * Renders the disable button, disabled at first. doSeclect() turns it on only when every
   * selected row's status is 'enable'.
   */
  private boolean _jspx_meth_lego_005fbutton_005f3(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f3 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f3_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f3.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fbutton_005f3.setNeedAuth("atic.bis.cloudClean.disable");
      _jspx_th_lego_005fbutton_005f3.setValue("%{getText('atic.public.button.stop')}");
      _jspx_th_lego_005fbutton_005f3.setOnclick("disable()");
      _jspx_th_lego_005fbutton_005f3.setId("cloudClean_btndisable");
      _jspx_th_lego_005fbutton_005f3.setIconCls("x-tbar-disabled");
      _jspx_th_lego_005fbutton_005f3.setDisabled("true");
      int _jspx_eval_lego_005fbutton_005f3 = _jspx_th_lego_005fbutton_005f3.doStartTag();
      if (_jspx_th_lego_005fbutton_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f3);
      _jspx_th_lego_005fbutton_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f3, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f3_reused);
    }
    return false;
  }

  /**
   * Renders the config button, enabled from the start. config() does not depend on the selection,
   * because it scans all grid rows.
   */
  private boolean _jspx_meth_lego_005fbutton_005f4(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f4 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f4_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f4.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fbutton_005f4.setNeedAuth("atic.bis.cloudClean.config");
      _jspx_th_lego_005fbutton_005f4.setValue("%{getText('atic.bis.menu.cloudClean.config')}");
      _jspx_th_lego_005fbutton_005f4.setOnclick("config()");
      _jspx_th_lego_005fbutton_005f4.setId("cloudClean_btnconfig");
      _jspx_th_lego_005fbutton_005f4.setIconCls("x-tbar-blackhole-config");
      // "false" is given explicitly even though the button starts active; that is what places this
      // button in the pool that includes the disabled attribute.
      _jspx_th_lego_005fbutton_005f4.setDisabled("false");
      int _jspx_eval_lego_005fbutton_005f4 = _jspx_th_lego_005fbutton_005f4.doStartTag();
      if (_jspx_th_lego_005fbutton_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f4);
      _jspx_th_lego_005fbutton_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f4, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f4_reused);
    }
    return false;
  }

  /**
   * Renders the IP-list button, which calls configReInjectDev4Ip(). It shares the config button's
   * icon class and, like the create button, has no disabled attribute.
   */
  private boolean _jspx_meth_lego_005fbutton_005f5(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f5 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f5_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f5.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fbutton_005f5.setNeedAuth("atic.bis.cloudclean.ip.list");
      _jspx_th_lego_005fbutton_005f5.setValue("%{getText('atic.bis.menu.cloudclean.ip.list')}");
      _jspx_th_lego_005fbutton_005f5.setOnclick("configReInjectDev4Ip()");
      _jspx_th_lego_005fbutton_005f5.setId("cloudClean_btnconfigip");
      _jspx_th_lego_005fbutton_005f5.setIconCls("x-tbar-blackhole-config");
      int _jspx_eval_lego_005fbutton_005f5 = _jspx_th_lego_005fbutton_005f5.doStartTag();
      if (_jspx_th_lego_005fbutton_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fneedAuth_005fid_005ficonCls_005fnobody.reuse(_jspx_th_lego_005fbutton_005f5);
      _jspx_th_lego_005fbutton_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f5, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f5_reused);
    }
    return false;
  }

  /**
   * Renders grid cloudCleanListId over the list named cloudCleanFormList, with a checkbox column.
   * Its onselect calls doSeclect() to keep the toolbar buttons in step with the selection, and
   * sorting goes through searchForm. The body writes the three paging fields, then eleven columns
   * in display order.
   */
  private boolean _jspx_meth_lego_005fgrid_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_005fgrid_005f0 = (com.hs.lego.tags.tag.GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005fsortForm_005fonselect_005flist_005fid_005fcheckbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_005fgrid_005f0_reused = false;
    try {
      _jspx_th_lego_005fgrid_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fgrid_005f0.setParent(null);
      // This id must equal gridId in the script, because every LegoTag.getGridSelectedData and
      // getGridAllData call looks the grid up by that string.
      _jspx_th_lego_005fgrid_005f0.setId("cloudCleanListId");
      _jspx_th_lego_005fgrid_005f0.setList("cloudCleanFormList");
      _jspx_th_lego_005fgrid_005f0.setSortForm("searchForm");
      // The checkbox column is what lets doSeclect(), deleteCloudClean(), enable() and disable()
      // read a selection.
      _jspx_th_lego_005fgrid_005f0.setCheckbox("checkbox");
      _jspx_th_lego_005fgrid_005f0.setOnselect("doSeclect()");
      int _jspx_eval_lego_005fgrid_005f0 = _jspx_th_lego_005fgrid_005f0.doStartTag();
      if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fgrid_005f0 = out;
        if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fgrid_005f0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fgrid_005f0);
        }
        do {
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          // The hidden paging fields come first so they are part of the grid's body before any
          // column runs.
          if (_jspx_meth_s_005fhidden_005f0(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fhidden_005f1(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fhidden_005f2(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f0(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f1(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f2(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f3(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f4(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t");
          // Two adjacent writes keep the same whitespace that separated the column tags in the
          // markup.
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f5(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f6(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f7(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f8(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f9(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f10(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out_lego_005fgrid_005f0.write("\n\t\t\t");
          // If the grid asks for EVAL_BODY_AGAIN, the hidden fields and every column are rendered
          // again in the same order.
          int evalDoAfterBody = _jspx_th_lego_005fgrid_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fgrid_005f0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fgrid_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fgrid_0026_005fsortForm_005fonselect_005flist_005fid_005fcheckbox.reuse(_jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fgrid_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fgrid_005f0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden field named pageSize inside the grid. Its name matches the pager's pageSize
   * attribute; its value is whatever the hidden tag resolves for that name.
   */
  private boolean _jspx_meth_s_005fhidden_005f0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f0_reused = false;
    try {
      _jspx_th_s_005fhidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_s_005fhidden_005f0.setName("pageSize");
      int _jspx_eval_s_005fhidden_005f0 = _jspx_th_s_005fhidden_005f0.doStartTag();
      if (_jspx_th_s_005fhidden_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.reuse(_jspx_th_s_005fhidden_005f0);
      _jspx_th_s_005fhidden_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden field named start inside the grid, matching the pager's start attribute.
   */
  private boolean _jspx_meth_s_005fhidden_005f1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f1_reused = false;
    try {
      _jspx_th_s_005fhidden_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_s_005fhidden_005f1.setName("start");
      int _jspx_eval_s_005fhidden_005f1 = _jspx_th_s_005fhidden_005f1.doStartTag();
      if (_jspx_th_s_005fhidden_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.reuse(_jspx_th_s_005fhidden_005f1);
      _jspx_th_s_005fhidden_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f1_reused);
    }
    return false;
  }

  /**
   * Writes a hidden field named total inside the grid, matching the pager's total attribute.
   */
  private boolean _jspx_meth_s_005fhidden_005f2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f2_reused = false;
    try {
      _jspx_th_s_005fhidden_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_s_005fhidden_005f2.setName("total");
      int _jspx_eval_s_005fhidden_005f2 = _jspx_th_s_005fhidden_005f2.doStartTag();
      if (_jspx_th_s_005fhidden_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.reuse(_jspx_th_s_005fhidden_005f2);
      _jspx_th_s_005fhidden_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f2_reused);
    }
    return false;
  }

  /**
   * Renders the hidden id column. Its value is the row's id, which the script reads as
   * selectedRecords[i].id when building the id arrays for delete, enable and disable.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f0 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005fname_005fhidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f0_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f0.setName("id");
      // The %{...} form asks the tag to evaluate id for the current row instead of using the
      // literal text.
      _jspx_th_lego_005fcolumn_005f0.setValue("%{id}");
      _jspx_th_lego_005fcolumn_005f0.setHidden("true");
      int _jspx_eval_lego_005fcolumn_005f0 = _jspx_th_lego_005fcolumn_005f0.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f0 = out;
        if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f0);
        }
        do {
          out_lego_005fcolumn_005f0.write("\n\t\t\t\t\t");
          // The body prints the same id through a property tag, so the column's content matches
          // its value attribute.
          if (_jspx_meth_s_005fproperty_005f1(_jspx_th_lego_005fcolumn_005f0, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f0.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005fname_005fhidden.reuse(_jspx_th_lego_005fcolumn_005f0);
      _jspx_th_lego_005fcolumn_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f0_reused);
    }
    return false;
  }

  /**
   * Prints the current row's id inside the id column's body.
   */
  private boolean _jspx_meth_s_005fproperty_005f1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f1_reused = false;
    try {
      _jspx_th_s_005fproperty_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f0);
      _jspx_th_s_005fproperty_005f1.setValue("id");
      int _jspx_eval_s_005fproperty_005f1 = _jspx_th_s_005fproperty_005f1.doStartTag();
      if (_jspx_th_s_005fproperty_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f1);
      _jspx_th_s_005fproperty_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the ipMask column. Its title, value and body all show the row's ipMask, and the header
   * text is looked up with getText.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f1 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f1_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f1.setName("ipMask");
      _jspx_th_lego_005fcolumn_005f1.setTitle("%{ipMask}");
      _jspx_th_lego_005fcolumn_005f1.setValue("%{ipMask}");
      _jspx_th_lego_005fcolumn_005f1.setHead("%{getText(\"atic.bis.cloud.clean.ipmark\")}");
      int _jspx_eval_lego_005fcolumn_005f1 = _jspx_th_lego_005fcolumn_005f1.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f1 = out;
        if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f1 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f1);
        }
        do {
          out_lego_005fcolumn_005f1.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f2(_jspx_th_lego_005fcolumn_005f1, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f1.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f1 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f1);
      _jspx_th_lego_005fcolumn_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f1_reused);
    }
    return false;
  }

  /**
   * Prints ipMask for the current row as the body of the ipMask column.
   */
  private boolean _jspx_meth_s_005fproperty_005f2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f2_reused = false;
    try {
      _jspx_th_s_005fproperty_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f1);
      _jspx_th_s_005fproperty_005f2.setValue("ipMask");
      int _jspx_eval_s_005fproperty_005f2 = _jspx_th_s_005fproperty_005f2.doStartTag();
      if (_jspx_th_s_005fproperty_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f2);
      _jspx_th_s_005fproperty_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f2_reused);
    }
    return false;
  }

  /**
   * Renders the deviceName column, using the row's deviceName as title, value and body.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f2 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f2_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f2.setName("deviceName");
      _jspx_th_lego_005fcolumn_005f2.setTitle("%{deviceName}");
      _jspx_th_lego_005fcolumn_005f2.setValue("%{deviceName}");
      _jspx_th_lego_005fcolumn_005f2.setHead("%{getText('atic.bis.cloud.clean.device.name')}");
      int _jspx_eval_lego_005fcolumn_005f2 = _jspx_th_lego_005fcolumn_005f2.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f2 = out;
        if (_jspx_eval_lego_005fcolumn_005f2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f2);
        }
        do {
          out_lego_005fcolumn_005f2.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f3(_jspx_th_lego_005fcolumn_005f2, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f2.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f2 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f2);
      _jspx_th_lego_005fcolumn_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f2_reused);
    }
    return false;
  }

  /**
   * Prints deviceName for the current row.
   */
  private boolean _jspx_meth_s_005fproperty_005f3(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f2, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f3 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f3_reused = false;
    try {
      _jspx_th_s_005fproperty_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f2);
      _jspx_th_s_005fproperty_005f3.setValue("deviceName");
      int _jspx_eval_s_005fproperty_005f3 = _jspx_th_s_005fproperty_005f3.doStartTag();
      if (_jspx_th_s_005fproperty_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f3);
      _jspx_th_s_005fproperty_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f3_reused);
    }
    return false;
  }

  /**
   * Renders the reInjectDeviceName column, with a header taken from the config key of the same
   * name.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f3(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f3 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f3_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f3.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f3.setName("reInjectDeviceName");
      _jspx_th_lego_005fcolumn_005f3.setTitle("%{reInjectDeviceName}");
      _jspx_th_lego_005fcolumn_005f3.setValue("%{reInjectDeviceName}");
      _jspx_th_lego_005fcolumn_005f3.setHead("%{getText('atic.bis.cloudclean.config.reInjectDevice')}");
      int _jspx_eval_lego_005fcolumn_005f3 = _jspx_th_lego_005fcolumn_005f3.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f3 = out;
        if (_jspx_eval_lego_005fcolumn_005f3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f3 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f3);
        }
        do {
          out_lego_005fcolumn_005f3.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f4(_jspx_th_lego_005fcolumn_005f3, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f3.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f3 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f3);
      _jspx_th_lego_005fcolumn_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f3, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f3_reused);
    }
    return false;
  }

  /**
   * Prints reInjectDeviceName for the current row.
   */
  private boolean _jspx_meth_s_005fproperty_005f4(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f4 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f4_reused = false;
    try {
      _jspx_th_s_005fproperty_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f3);
      _jspx_th_s_005fproperty_005f4.setValue("reInjectDeviceName");
      int _jspx_eval_s_005fproperty_005f4 = _jspx_th_s_005fproperty_005f4.doStartTag();
      if (_jspx_th_s_005fproperty_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f4);
      _jspx_th_s_005fproperty_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f4_reused);
    }
    return false;
  }

  /**
   * Renders the defendAction column. The value is the raw field, while the title and the body both
   * map 'clean' to the clean text and anything else to the block text. For example, defendAction
   * 'block' or an unexpected value both show the block text.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f4(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f4 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f4_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f4.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f4.setName("defendAction");
      _jspx_th_lego_005fcolumn_005f4.setValue("%{defendAction}");
      _jspx_th_lego_005fcolumn_005f4.setTitle("%{defendAction=='clean' ? getText('atic.bis.cloud.clean.defend.clean'):getText('atic.bis.cloud.clean.defend.block')}");
      _jspx_th_lego_005fcolumn_005f4.setHead("%{getText(\"atic.bis.cloud.clean.device.defense.action\")}");
      int _jspx_eval_lego_005fcolumn_005f4 = _jspx_th_lego_005fcolumn_005f4.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f4 = out;
        if (_jspx_eval_lego_005fcolumn_005f4 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f4 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f4);
        }
        do {
          out_lego_005fcolumn_005f4.write("\n\t\t\t\t\t");
          // The if helper must run before the else helper in the same body, because the Struts
          // else tag acts on the result the preceding if tag left behind.
          if (_jspx_meth_s_005fif_005f0(_jspx_th_lego_005fcolumn_005f4, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f4.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005felse_005f0(_jspx_th_lego_005fcolumn_005f4, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f4.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f4 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f4 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f4);
      _jspx_th_lego_005fcolumn_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f4, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the clean text only when the row's defendAction equals 'clean'. Otherwise doStartTag
   * returns SKIP_BODY and nothing is printed.
   */
  private boolean _jspx_meth_s_005fif_005f0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f4, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f0 = (org.apache.struts2.views.jsp.IfTag) _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f0_reused = false;
    try {
      _jspx_th_s_005fif_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f4);
      _jspx_th_s_005fif_005f0.setTest("%{defendAction=='clean'}");
      int _jspx_eval_s_005fif_005f0 = _jspx_th_s_005fif_005f0.doStartTag();
      // With SKIP_BODY none of the body, including the nested property, runs; doEndTag is still
      // called and the handler is still pooled.
      if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_s_005fif_005f0 = out;
        if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005fif_005f0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f0);
        }
        do {
          out_s_005fif_005f0.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f5(_jspx_th_s_005fif_005f0, _jspx_page_context))
            return true;
          out_s_005fif_005f0.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005fif_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005fif_005f0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.reuse(_jspx_th_s_005fif_005f0);
      _jspx_th_s_005fif_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f0_reused);
    }
    return false;
  }

  /**
   * Evaluates getText for the clean key and prints the result inside the if branch.
   */
  private boolean _jspx_meth_s_005fproperty_005f5(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_005fif_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f5 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f5_reused = false;
    try {
      _jspx_th_s_005fproperty_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f0);
      _jspx_th_s_005fproperty_005f5.setValue("%{getText('atic.bis.cloud.clean.defend.clean')}");
      int _jspx_eval_s_005fproperty_005f5 = _jspx_th_s_005fproperty_005f5.doStartTag();
      if (_jspx_th_s_005fproperty_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f5);
      _jspx_th_s_005fproperty_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f5, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f5_reused);
    }
    return false;
  }

  /**
   * The else branch of defendAction. It has no test of its own and prints the block text only when
   * the preceding if did not match.
   */
  private boolean _jspx_meth_s_005felse_005f0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f4, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_005felse_005f0 = (org.apache.struts2.views.jsp.ElseTag) _005fjspx_005ftagPool_005fs_005felse.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_005felse_005f0_reused = false;
    try {
      _jspx_th_s_005felse_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005felse_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f4);
      int _jspx_eval_s_005felse_005f0 = _jspx_th_s_005felse_005f0.doStartTag();
      if (_jspx_eval_s_005felse_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_s_005felse_005f0 = out;
        if (_jspx_eval_s_005felse_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005felse_005f0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005felse_005f0);
        }
        do {
          out_s_005felse_005f0.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f6(_jspx_th_s_005felse_005f0, _jspx_page_context))
            return true;
          out_s_005felse_005f0.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005felse_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005felse_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005felse_005f0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005felse_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005felse.reuse(_jspx_th_s_005felse_005f0);
      _jspx_th_s_005felse_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005felse_005f0, _jsp_getInstanceManager(), _jspx_th_s_005felse_005f0_reused);
    }
    return false;
  }

  /**
   * Prints the block text inside the else branch of defendAction.
   */
  private boolean _jspx_meth_s_005fproperty_005f6(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_005felse_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f6 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f6_reused = false;
    try {
      _jspx_th_s_005fproperty_005f6.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005felse_005f0);
      _jspx_th_s_005fproperty_005f6.setValue("%{getText('atic.bis.cloud.clean.defend.block')}");
      int _jspx_eval_s_005fproperty_005f6 = _jspx_th_s_005fproperty_005f6.doStartTag();
      if (_jspx_th_s_005fproperty_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f6);
      _jspx_th_s_005fproperty_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f6, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f6_reused);
    }
    return false;
  }

  /**
   * Renders the status column. The raw status is what the script compares with 'enable'; the title
   * and body show the disable text for any status other than 'enable', and the enable text
   * otherwise.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f5(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f5 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f5_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f5.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f5.setName("status");
      _jspx_th_lego_005fcolumn_005f5.setValue("%{status}");
      _jspx_th_lego_005fcolumn_005f5.setTitle("%{status != 'enable' ? getText('atic.bis.menu.cloudClean.disable'):getText('atic.bis.menu.cloudClean.enable')}");
      _jspx_th_lego_005fcolumn_005f5.setHead("%{getText(\"atic.bis.cloud.clean.device.state\")}");
      int _jspx_eval_lego_005fcolumn_005f5 = _jspx_th_lego_005fcolumn_005f5.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f5 = out;
        if (_jspx_eval_lego_005fcolumn_005f5 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f5 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f5);
        }
        do {
          out_lego_005fcolumn_005f5.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005fif_005f1(_jspx_th_lego_005fcolumn_005f5, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f5.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005felse_005f1(_jspx_th_lego_005fcolumn_005f5, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f5.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f5 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f5 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f5);
      _jspx_th_lego_005fcolumn_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f5, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f5_reused);
    }
    return false;
  }

  /**
   * Prints the disable text when status is not 'enable'. This is the same test doSeclect() uses to
   * count rows that may be enabled.
   */
  private boolean _jspx_meth_s_005fif_005f1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f5, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f1 = (org.apache.struts2.views.jsp.IfTag) _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f1_reused = false;
    try {
      _jspx_th_s_005fif_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f5);
      _jspx_th_s_005fif_005f1.setTest("%{status != 'enable'}");
      int _jspx_eval_s_005fif_005f1 = _jspx_th_s_005fif_005f1.doStartTag();
      if (_jspx_eval_s_005fif_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_s_005fif_005f1 = out;
        if (_jspx_eval_s_005fif_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005fif_005f1 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f1);
        }
        do {
          out_s_005fif_005f1.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f7(_jspx_th_s_005fif_005f1, _jspx_page_context))
            return true;
          out_s_005fif_005f1.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005fif_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005fif_005f1 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.reuse(_jspx_th_s_005fif_005f1);
      _jspx_th_s_005fif_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f1_reused);
    }
    return false;
  }

  /**
   * Prints the disable text inside the status if branch.
   */
  private boolean _jspx_meth_s_005fproperty_005f7(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_005fif_005f1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f7 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f7_reused = false;
    try {
      _jspx_th_s_005fproperty_005f7.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f1);
      _jspx_th_s_005fproperty_005f7.setValue("%{getText('atic.bis.menu.cloudClean.disable')}");
      int _jspx_eval_s_005fproperty_005f7 = _jspx_th_s_005fproperty_005f7.doStartTag();
      if (_jspx_th_s_005fproperty_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f7);
      _jspx_th_s_005fproperty_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f7, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f7_reused);
    }
    return false;
  }

  /**
   * The else branch of status, reached only when status equals 'enable'.
   */
  private boolean _jspx_meth_s_005felse_005f1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f5, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_005felse_005f1 = (org.apache.struts2.views.jsp.ElseTag) _005fjspx_005ftagPool_005fs_005felse.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_005felse_005f1_reused = false;
    try {
      _jspx_th_s_005felse_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005felse_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f5);
      int _jspx_eval_s_005felse_005f1 = _jspx_th_s_005felse_005f1.doStartTag();
      if (_jspx_eval_s_005felse_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_s_005felse_005f1 = out;
        if (_jspx_eval_s_005felse_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005felse_005f1 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005felse_005f1);
        }
        do {
          out_s_005felse_005f1.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f8(_jspx_th_s_005felse_005f1, _jspx_page_context))
            return true;
          out_s_005felse_005f1.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005felse_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005felse_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005felse_005f1 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005felse_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005felse.reuse(_jspx_th_s_005felse_005f1);
      _jspx_th_s_005felse_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005felse_005f1, _jsp_getInstanceManager(), _jspx_th_s_005felse_005f1_reused);
    }
    return false;
  }

  /**
   * Prints the enable text inside the status else branch.
   */
  private boolean _jspx_meth_s_005fproperty_005f8(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_005felse_005f1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f8 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f8_reused = false;
    try {
      _jspx_th_s_005fproperty_005f8.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005felse_005f1);
      _jspx_th_s_005fproperty_005f8.setValue("%{getText('atic.bis.menu.cloudClean.enable')}");
      int _jspx_eval_s_005fproperty_005f8 = _jspx_th_s_005fproperty_005f8.doStartTag();
      if (_jspx_th_s_005fproperty_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f8);
      _jspx_th_s_005fproperty_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f8, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f8_reused);
    }
    return false;
  }

  /**
   * Renders the beginTimeStr column. enable() reads this field back from the selected rows and
   * parses it with dashes replaced by slashes, so its text format has to stay parseable by the
   * browser's Date.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f6(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f6 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f6_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f6.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f6.setName("beginTimeStr");
      _jspx_th_lego_005fcolumn_005f6.setValue("%{beginTimeStr}");
      _jspx_th_lego_005fcolumn_005f6.setTitle("%{beginTimeStr}");
      _jspx_th_lego_005fcolumn_005f6.setHead("%{getText(\"atic.bis.cloud.clean.device.start.time\")}");
      int _jspx_eval_lego_005fcolumn_005f6 = _jspx_th_lego_005fcolumn_005f6.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f6 = out;
        if (_jspx_eval_lego_005fcolumn_005f6 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f6 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f6);
        }
        do {
          out_lego_005fcolumn_005f6.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f9(_jspx_th_lego_005fcolumn_005f6, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f6.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f6 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f6 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f6);
      _jspx_th_lego_005fcolumn_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f6, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f6_reused);
    }
    return false;
  }

  /**
   * Prints beginTimeStr for the current row.
   */
  private boolean _jspx_meth_s_005fproperty_005f9(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f6, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f9 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f9_reused = false;
    try {
      _jspx_th_s_005fproperty_005f9.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f6);
      _jspx_th_s_005fproperty_005f9.setValue("beginTimeStr");
      int _jspx_eval_s_005fproperty_005f9 = _jspx_th_s_005fproperty_005f9.doStartTag();
      if (_jspx_th_s_005fproperty_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f9);
      _jspx_th_s_005fproperty_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f9, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f9_reused);
    }
    return false;
  }

  /**
   * Renders the endTimeStr column with the row's value as title, value and body; the script never
   * reads it.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f7(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f7 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f7_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f7.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f7.setName("endTimeStr");
      _jspx_th_lego_005fcolumn_005f7.setValue("%{endTimeStr}");
      _jspx_th_lego_005fcolumn_005f7.setTitle("%{endTimeStr}");
      _jspx_th_lego_005fcolumn_005f7.setHead("%{getText(\"atic.bis.cloud.clean.device.end.time\")}");
      int _jspx_eval_lego_005fcolumn_005f7 = _jspx_th_lego_005fcolumn_005f7.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f7 = out;
        if (_jspx_eval_lego_005fcolumn_005f7 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f7 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f7);
        }
        do {
          out_lego_005fcolumn_005f7.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f10(_jspx_th_lego_005fcolumn_005f7, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f7.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f7 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f7 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f7);
      _jspx_th_lego_005fcolumn_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f7, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f7_reused);
    }
    return false;
  }

  /**
   * Prints endTimeStr for the current row.
   */
  private boolean _jspx_meth_s_005fproperty_005f10(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f7, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f10 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f10_reused = false;
    try {
      _jspx_th_s_005fproperty_005f10.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f7);
      _jspx_th_s_005fproperty_005f10.setValue("endTimeStr");
      int _jspx_eval_s_005fproperty_005f10 = _jspx_th_s_005fproperty_005f10.doStartTag();
      if (_jspx_th_s_005fproperty_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f10);
      _jspx_th_s_005fproperty_005f10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f10, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f10_reused);
    }
    return false;
  }

  /**
   * Renders the operator column as hidden while still giving it a header and a title.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f8(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f8 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f8_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f8.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f8.setName("operator");
      _jspx_th_lego_005fcolumn_005f8.setValue("%{operator}");
      _jspx_th_lego_005fcolumn_005f8.setTitle("%{operator}");
      _jspx_th_lego_005fcolumn_005f8.setHidden("true");
      _jspx_th_lego_005fcolumn_005f8.setHead("%{getText(\"atic.bis.cloud.clean.device.administrator\")}");
      int _jspx_eval_lego_005fcolumn_005f8 = _jspx_th_lego_005fcolumn_005f8.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f8 = out;
        if (_jspx_eval_lego_005fcolumn_005f8 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f8 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f8);
        }
        do {
          out_lego_005fcolumn_005f8.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f11(_jspx_th_lego_005fcolumn_005f8, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f8.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f8 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f8 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhidden_005fhead.reuse(_jspx_th_lego_005fcolumn_005f8);
      _jspx_th_lego_005fcolumn_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f8, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f8_reused);
    }
    return false;
  }

  /**
   * Prints operator for the current row inside the hidden column's body.
   */
  private boolean _jspx_meth_s_005fproperty_005f11(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f8, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f11 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f11_reused = false;
    try {
      _jspx_th_s_005fproperty_005f11.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f8);
      _jspx_th_s_005fproperty_005f11.setValue("operator");
      int _jspx_eval_s_005fproperty_005f11 = _jspx_th_s_005fproperty_005f11.doStartTag();
      if (_jspx_th_s_005fproperty_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f11);
      _jspx_th_s_005fproperty_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f11, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f11_reused);
    }
    return false;
  }

  /**
   * Renders the policyType column with a three-way mapping. 'auto' shows the auto text, 'manual'
   * shows the manual text, and any other value shows the static text. For example, a row with
   * policyType 'static' or an empty value falls to the static text in both the title and the body.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f9(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f9 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f9_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f9.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f9.setName("policyType");
      _jspx_th_lego_005fcolumn_005f9.setValue("%{policyType}");
      _jspx_th_lego_005fcolumn_005f9.setTitle("%{policyType == 'auto' ? getText('atic.bis.cloudclean.mode.auto'):(policyType=='manual' ? getText('atic.bis.cloudclean.mode.manual'):getText('atic.bis.cloudclean.policy.type.static'))}");
      _jspx_th_lego_005fcolumn_005f9.setHead("%{getText(\"atic.bis.cloudclean.policy.type.title\")}");
      int _jspx_eval_lego_005fcolumn_005f9 = _jspx_th_lego_005fcolumn_005f9.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f9 = out;
        if (_jspx_eval_lego_005fcolumn_005f9 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f9 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f9);
        }
        do {
          out_lego_005fcolumn_005f9.write("\n\t\t\t\t\t");
          // The order if, elseif, else is required: the elseif and else tags act on the outcome of
          // the tags before them in the same body.
          if (_jspx_meth_s_005fif_005f2(_jspx_th_lego_005fcolumn_005f9, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f9.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005felseif_005f0(_jspx_th_lego_005fcolumn_005f9, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f9.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005felse_005f2(_jspx_th_lego_005fcolumn_005f9, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f9.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f9 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f9 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f9);
      _jspx_th_lego_005fcolumn_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f9, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f9_reused);
    }
    return false;
  }

  /**
   * Prints the auto text when policyType equals 'auto'.
   */
  private boolean _jspx_meth_s_005fif_005f2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f9, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f2 = (org.apache.struts2.views.jsp.IfTag) _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f2_reused = false;
    try {
      _jspx_th_s_005fif_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f9);
      _jspx_th_s_005fif_005f2.setTest("%{policyType == 'auto'}");
      int _jspx_eval_s_005fif_005f2 = _jspx_th_s_005fif_005f2.doStartTag();
      if (_jspx_eval_s_005fif_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_s_005fif_005f2 = out;
        if (_jspx_eval_s_005fif_005f2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005fif_005f2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f2);
        }
        do {
          out_s_005fif_005f2.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f12(_jspx_th_s_005fif_005f2, _jspx_page_context))
            return true;
          out_s_005fif_005f2.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005fif_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005fif_005f2 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.reuse(_jspx_th_s_005fif_005f2);
      _jspx_th_s_005fif_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f2_reused);
    }
    return false;
  }

  /**
   * Prints the auto text inside the first branch of policyType.
   */
  private boolean _jspx_meth_s_005fproperty_005f12(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_005fif_005f2, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f12 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f12_reused = false;
    try {
      _jspx_th_s_005fproperty_005f12.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f2);
      _jspx_th_s_005fproperty_005f12.setValue("%{getText('atic.bis.cloudclean.mode.auto')}");
      int _jspx_eval_s_005fproperty_005f12 = _jspx_th_s_005fproperty_005f12.doStartTag();
      if (_jspx_th_s_005fproperty_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f12);
      _jspx_th_s_005fproperty_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f12, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f12_reused);
    }
    return false;
  }

  /**
   * The middle branch. It tests policyType == 'manual' and prints only when the preceding if did
   * not match.
   */
  private boolean _jspx_meth_s_005felseif_005f0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f9, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_005felseif_005f0 = (org.apache.struts2.views.jsp.ElseIfTag) _005fjspx_005ftagPool_005fs_005felseif_0026_005ftest.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_005felseif_005f0_reused = false;
    try {
      _jspx_th_s_005felseif_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005felseif_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f9);
      _jspx_th_s_005felseif_005f0.setTest("%{policyType == 'manual'}");
      int _jspx_eval_s_005felseif_005f0 = _jspx_th_s_005felseif_005f0.doStartTag();
      if (_jspx_eval_s_005felseif_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_s_005felseif_005f0 = out;
        if (_jspx_eval_s_005felseif_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005felseif_005f0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005felseif_005f0);
        }
        do {
          out_s_005felseif_005f0.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f13(_jspx_th_s_005felseif_005f0, _jspx_page_context))
            return true;
          out_s_005felseif_005f0.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005felseif_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005felseif_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005felseif_005f0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005felseif_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005felseif_0026_005ftest.reuse(_jspx_th_s_005felseif_005f0);
      _jspx_th_s_005felseif_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005felseif_005f0, _jsp_getInstanceManager(), _jspx_th_s_005felseif_005f0_reused);
    }
    return false;
  }

  /**
   * Prints the manual text inside the elseif branch.
   */
  private boolean _jspx_meth_s_005fproperty_005f13(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_005felseif_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f13 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f13_reused = false;
    try {
      _jspx_th_s_005fproperty_005f13.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005felseif_005f0);
      _jspx_th_s_005fproperty_005f13.setValue("%{getText('atic.bis.cloudclean.mode.manual')}");
      int _jspx_eval_s_005fproperty_005f13 = _jspx_th_s_005fproperty_005f13.doStartTag();
      if (_jspx_th_s_005fproperty_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f13);
      _jspx_th_s_005fproperty_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f13, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f13_reused);
    }
    return false;
  }

  /**
   * The final branch, which prints the static text when neither 'auto' nor 'manual' matched.
   */
  private boolean _jspx_meth_s_005felse_005f2(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f9, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_005felse_005f2 = (org.apache.struts2.views.jsp.ElseTag) _005fjspx_005ftagPool_005fs_005felse.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_005felse_005f2_reused = false;
    try {
      _jspx_th_s_005felse_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005felse_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f9);
      int _jspx_eval_s_005felse_005f2 = _jspx_th_s_005felse_005f2.doStartTag();
      if (_jspx_eval_s_005felse_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_s_005felse_005f2 = out;
        if (_jspx_eval_s_005felse_005f2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005felse_005f2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005felse_005f2);
        }
        do {
          out_s_005felse_005f2.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f14(_jspx_th_s_005felse_005f2, _jspx_page_context))
            return true;
          out_s_005felse_005f2.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005felse_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005felse_005f2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005felse_005f2 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005felse_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005felse.reuse(_jspx_th_s_005felse_005f2);
      _jspx_th_s_005felse_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005felse_005f2, _jsp_getInstanceManager(), _jspx_th_s_005felse_005f2_reused);
    }
    return false;
  }

  /**
   * Prints the static text inside the else branch of policyType.
   */
  private boolean _jspx_meth_s_005fproperty_005f14(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_005felse_005f2, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f14 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f14_reused = false;
    try {
      _jspx_th_s_005fproperty_005f14.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005felse_005f2);
      _jspx_th_s_005fproperty_005f14.setValue("%{getText('atic.bis.cloudclean.policy.type.static')}");
      int _jspx_eval_s_005fproperty_005f14 = _jspx_th_s_005fproperty_005f14.doStartTag();
      if (_jspx_th_s_005fproperty_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f14);
      _jspx_th_s_005fproperty_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f14, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f14_reused);
    }
    return false;
  }

  /**
   * Renders the operation column, 8% wide and tied to a needAuth key. Its body writes an edit link
   * carrying the row id for every row, then a detail link carrying the deviceId only for rows
   * whose policyType is not 'static'.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f10(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f10 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fneedAuth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f10_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f10.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f10.setName("operation");
      _jspx_th_lego_005fcolumn_005f10.setWidth("8%");
      _jspx_th_lego_005fcolumn_005f10.setNeedAuth("atic.bis.cloud.clean.device.operation");
      _jspx_th_lego_005fcolumn_005f10.setHead("%{getText('atic.bis.menu.cloud.clean.device.operation')}");
      int _jspx_eval_lego_005fcolumn_005f10 = _jspx_th_lego_005fcolumn_005f10.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fcolumn_005f10 = out;
        if (_jspx_eval_lego_005fcolumn_005f10 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f10 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f10);
        }
        do {
          // The row id is printed between single quotes in the onclick handler, so editCloudClean
          // receives it as a string and compares it with == against the ids in the grid data.
          out_lego_005fcolumn_005f10.write("\n\t\t\t\t\t\t<a href=\"#\" onclick=\"editCloudClean('");
          if (_jspx_meth_s_005fproperty_005f15(_jspx_th_lego_005fcolumn_005f10, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f10.write("')\"\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_005ftext_005f23(_jspx_th_lego_005fcolumn_005f10, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f10.write("\"><img\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_005furl_005f8(_jspx_th_lego_005fcolumn_005f10, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f10.write("\" />\n\t\t\t\t\t\t</a>&nbsp;\n\t\t\t\t\t");
          // The detail link is added after a non-breaking space, and only when the if tag below
          // lets its body through.
          if (_jspx_meth_s_005fif_005f3(_jspx_th_lego_005fcolumn_005f10, _jspx_page_context))
            return true;
          out_lego_005fcolumn_005f10.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f10 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fcolumn_005f10 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fneedAuth_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f10);
      _jspx_th_lego_005fcolumn_005f10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f10, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f10_reused);
    }
    return false;
  }

  /**
   * Prints the row's id into the edit link's onclick call.
   */
  private boolean _jspx_meth_s_005fproperty_005f15(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f10, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f15 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f15_reused = false;
    try {
      _jspx_th_s_005fproperty_005f15.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f10);
      _jspx_th_s_005fproperty_005f15.setValue("id");
      int _jspx_eval_s_005fproperty_005f15 = _jspx_th_s_005fproperty_005f15.doStartTag();
      if (_jspx_th_s_005fproperty_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f15);
      _jspx_th_s_005fproperty_005f15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f15, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f15_reused);
    }
    return false;
  }

  /**
   * Writes the edit link's tooltip from a message key.
   */
  private boolean _jspx_meth_s_005ftext_005f23(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f10, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f23 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f23_reused = false;
    try {
      _jspx_th_s_005ftext_005f23.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f10);
      _jspx_th_s_005ftext_005f23.setName("com.hs.vsm.secservice.neglobal.button.modify");
      int _jspx_eval_s_005ftext_005f23 = _jspx_th_s_005ftext_005f23.doStartTag();
      if (_jspx_th_s_005ftext_005f23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f23);
      _jspx_th_s_005ftext_005f23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f23, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f23_reused);
    }
    return false;
  }

  /**
   * Writes the src of the edit link's icon, with request parameters left off by includeParams
   * "none".
   */
  private boolean _jspx_meth_s_005furl_005f8(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f10, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f8 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f8_reused = false;
    try {
      _jspx_th_s_005furl_005f8.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f10);
      _jspx_th_s_005furl_005f8.setValue("/resources/skins/default/images/button/leaf.gif");
      _jspx_th_s_005furl_005f8.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f8 = _jspx_th_s_005furl_005f8.doStartTag();
      if (_jspx_th_s_005furl_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f8);
      _jspx_th_s_005furl_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f8, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f8_reused);
    }
    return false;
  }

  /**
   * Lets the detail link through for any policyType other than 'static', including 'auto',
   * 'manual' and unexpected values.
   */
  private boolean _jspx_meth_s_005fif_005f3(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f10, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f3 = (org.apache.struts2.views.jsp.IfTag) _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f3_reused = false;
    try {
      _jspx_th_s_005fif_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f10);
      _jspx_th_s_005fif_005f3.setTest("%{policyType != 'static'}");
      int _jspx_eval_s_005fif_005f3 = _jspx_th_s_005fif_005f3.doStartTag();
      if (_jspx_eval_s_005fif_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_s_005fif_005f3 = out;
        if (_jspx_eval_s_005fif_005f3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005fif_005f3 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f3);
        }
        do {
          out_s_005fif_005f3.write("\n\t\t\t\t\t\t<a href=\"#\" onclick=\"viewDetail('");
          if (_jspx_meth_s_005fproperty_005f16(_jspx_th_s_005fif_005f3, _jspx_page_context))
            return true;
          out_s_005fif_005f3.write("')\"\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_005ftext_005f24(_jspx_th_s_005fif_005f3, _jspx_page_context))
            return true;
          out_s_005fif_005f3.write("\"><img\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_005furl_005f9(_jspx_th_s_005fif_005f3, _jspx_page_context))
            return true;
          out_s_005fif_005f3.write("\" />\n\t\t\t\t\t\t</a>\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005fif_005f3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_s_005fif_005f3 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.reuse(_jspx_th_s_005fif_005f3);
      _jspx_th_s_005fif_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f3_reused);
    }
    return false;
  }

  /**
   * Prints the row's deviceId, not its id, into viewDetail(), so the detail popup is keyed by
   * device.
   */
  private boolean _jspx_meth_s_005fproperty_005f16(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_005fif_005f3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f16 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f16_reused = false;
    try {
      _jspx_th_s_005fproperty_005f16.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f3);
      _jspx_th_s_005fproperty_005f16.setValue("deviceId");
      int _jspx_eval_s_005fproperty_005f16 = _jspx_th_s_005fproperty_005f16.doStartTag();
      if (_jspx_th_s_005fproperty_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f16);
      _jspx_th_s_005fproperty_005f16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f16, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f16_reused);
    }
    return false;
  }

  /**
   * Writes the detail link's tooltip, using the same key as the detail popup's title.
   */
  private boolean _jspx_meth_s_005ftext_005f24(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_005fif_005f3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f24 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f24_reused = false;
    try {
      _jspx_th_s_005ftext_005f24.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f3);
      _jspx_th_s_005ftext_005f24.setName("atic.bis.cloud.clean.detail");
      int _jspx_eval_s_005ftext_005f24 = _jspx_th_s_005ftext_005f24.doStartTag();
      if (_jspx_th_s_005ftext_005f24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f24);
      _jspx_th_s_005ftext_005f24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f24, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f24_reused);
    }
    return false;
  }

  /**
   * Writes the src of the detail link's icon. Like url0, it comes from the pool without
   * includeParams.
   */
  private boolean _jspx_meth_s_005furl_005f9(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_005fif_005f3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f9 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f9_reused = false;
    try {
      _jspx_th_s_005furl_005f9.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f3);
      _jspx_th_s_005furl_005f9.setValue("/vsm/atic/resource/skins/images/config.gif");
      int _jspx_eval_s_005furl_005f9 = _jspx_th_s_005furl_005f9.doStartTag();
      if (_jspx_th_s_005furl_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005furl_005f9);
      _jspx_th_s_005furl_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f9, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f9_reused);
    }
    return false;
  }

  /**
   * Renders the pager over cloudCleanFormList. The start, pageSize and total attribute names match
   * the grid's hidden fields, and page changes are posted through searchForm, the same form
   * after() resubmits. Its body holds only whitespace, so nothing nested can report SKIP_PAGE
   * here.
   */
  private boolean _jspx_meth_lego_005fpage_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_005fpage_005f0 = (com.hs.lego.ui.tag.PageTag) _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpostForm_005fpageSize_005fmethod_005flist_005fid_005fborder.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_005fpage_005f0_reused = false;
    try {
      _jspx_th_lego_005fpage_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fpage_005f0.setParent(null);
      _jspx_th_lego_005fpage_005f0.setId("page");
      _jspx_th_lego_005fpage_005f0.setBorder("false");
      _jspx_th_lego_005fpage_005f0.setList("cloudCleanFormList");
      _jspx_th_lego_005fpage_005f0.setStart("start");
      _jspx_th_lego_005fpage_005f0.setPageSize("pageSize");
      _jspx_th_lego_005fpage_005f0.setTotal("total");
      _jspx_th_lego_005fpage_005f0.setMethod("post");
      // postForm must name the form written earlier in the body. If it pointed at a form that does
      // not exist, paging would have no form to post.
      _jspx_th_lego_005fpage_005f0.setPostForm("searchForm");
      int _jspx_eval_lego_005fpage_005f0 = _jspx_th_lego_005fpage_005f0.doStartTag();
      if (_jspx_eval_lego_005fpage_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_005fpage_005f0 = out;
        if (_jspx_eval_lego_005fpage_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fpage_005f0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fpage_005f0);
        }
        do {
          out_lego_005fpage_005f0.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fpage_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fpage_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out_lego_005fpage_005f0 = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fpage_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpostForm_005fpageSize_005fmethod_005flist_005fid_005fborder.reuse(_jspx_th_lego_005fpage_005f0);
      _jspx_th_lego_005fpage_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpage_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fpage_005f0_reused);
    }
    return false;
  }
}
