/*
 * Renders the pop-up window for adding divert policies to one zone. The page head carries
 * localized message strings and URLs written into inline JavaScript. The body holds a form
 * (cleaning-device combobox, zone name, start-after-create checkbox, selectable IP grid) and
 * confirm and cancel buttons. _jspService writes the literal markup and calls one private helper
 * per custom tag, in document order; nested tags are reached through their parent's helper, which
 * passes itself as the parent. Each helper borrows a handler from a pool, runs it, and returns
 * true when the tag asks to skip the rest of the page; every caller passes that straight back up,
 * so output stops there. The pools are built in _jspInit and released in _jspDestroy, so init must
 * run before any request. In the browser, onload fills the grid with the zone's IPs, and the
 * confirm button posts the selected rows as one batch request.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.divert.inPolicy;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.ComboBoxTag;
import com.hs.lego.ui.tag.ExtCheckboxTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.WindowTag;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/**
 * One servlet instance serves all requests. Per-request state lives only in locals and the
 * PageContext passed between helpers. The instance fields are the tag pools, which _jspInit fills,
 * plus two lazily built factories.
 */
public final class addDivertInPolicy_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared JSP factory. It hands out and takes back the PageContext for each request and supplies
   * the application context that holds the EL expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Pages this one includes, keyed by context path. getDependants hands the map to the container,
   * so it must be filled before the first call; the static initializer does that.
   */
  private static java.util.Map<String,Long> _jspx_dependants;

  static {
    // Capacity 1 matches the single header entry put below.
    _jspx_dependants = new java.util.HashMap<String,Long>(1);
    // Registers the shared header page as a dependency so the container can check that included
    // file along with this one.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
  }

  /**
   * Each pool holds reusable handlers for one tag with one exact set of attributes, so tags that
   * set the same attributes share a pool. For example, every s:text below sets only name and draws
   * from the text pool, while the s:url tags share the value-plus-includeParams pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody;
  /**
   * Pool for the single device combobox; its long field name lists every attribute that helper
   * sets.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fvalidField_005fsimpleData_005frequired_005freadonly_005fqtipMode_005fname_005fitemsHeight_005fid_005fdisplayField_005fcssClass_005fcombValue_005fcombName_005fblankText_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody;
  /**
   * Pool for the IP grid, whose helper sets status, list, id, drag and checkbox.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005fstatus_005flist_005fid_005fdrag_005fcheckbox;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody;

  /**
   * Written once under a lock and read without one, so it must be volatile for a reader to see a
   * fully built factory and not a half-published reference.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built lazily like the expression factory; every helper's finally block needs it to release tag
   * handlers.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the EL expression factory, building it on first use. The double-checked pattern takes
   * the lock only while the field is still null. Later calls read the volatile field and return at
   * once, so concurrent requests do not contend after warm-up.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the servlet context's JSP application context, so it is shared
          // application-wide and is not per request.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Returns the instance manager used to release or discard tag handlers, building it on first
   * call with the same double-checked locking as the expression factory.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // Obtained from the servlet config, so it depends on init having supplied a config
          // before the first request.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates one handler pool per distinct tag-and-attribute combination. Every helper method
   * assumes its pool exists, so a request reaching _jspService before this runs would fail with a
   * NullPointerException on the first tag. A new tag variant needs a pool field, a line here and a
   * release line in _jspDestroy.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fvalidField_005fsimpleData_005frequired_005freadonly_005fqtipMode_005fname_005fitemsHeight_005fid_005fdisplayField_005fcssClass_005fcombValue_005fcombName_005fblankText_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005fstatus_005flist_005fid_005fdrag_005fcheckbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool built in _jspInit, one for one. Handlers still pooled are released here,
   * so no request may be in flight afterwards.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fvalidField_005fsimpleData_005frequired_005freadonly_005fqtipMode_005fname_005fitemsHeight_005fid_005fdisplayField_005fcssClass_005fcombValue_005fcombName_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005fstatus_005flist_005fid_005fdrag_005fcheckbox.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.release();
  }

  /**
   * Writes the whole page for one request. Literal HTML and script go straight to the page writer;
   * each custom tag is delegated to a helper. A helper returning true means a tag returned
   * SKIP_PAGE, and the method returns at once without writing the closing tags. Any throwable is
   * caught below, and the finally block always returns the page context, including after those
   * early returns.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      // Set before the page context and writer are created, so the writer encodes output as UTF-8
      // and the header goes out before any body bytes.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session needed, an 8192-character buffer and auto-flush
      // on. With auto-flush, a page larger than the buffer commits the response part way through,
      // which limits what the error handler can still clear.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      // Kept outside the final local so the catch and finally blocks can reach the context even
      // when getPageContext itself throws; it is still null in that case.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // A second reference to the top-level writer. The catch block restores it because nested
      // body tags may have left out pointing at a pushed body buffer.
      _jspx_out = out;
      // These three newlines are sent to the client ahead of the html element.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Opens the document; the head tag's own output comes next.
      out.write("\n<html>\n\t<head>\n\t\t");
      // The head tag writes the page's shared head content first, so the inline script below runs
      // after whatever that content loads, such as the LegoTag object the script calls.
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      // Each s:text helper writes one localized message between the single quotes of a JavaScript
      // string literal, so the script gets the message as a constant. TIP_INFO is the title of
      // every alert box below.
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f0(_jspx_page_context))
        return;
      // START_RESULT becomes the title of the batch-result window opened when the server answers
      // failure.
      out.write("';\n\t\tvar START_RESULT = '");
      if (_jspx_meth_s_005ftext_005f1(_jspx_page_context))
        return;
      // START_SUCESS is declared and filled here, but none of the script on this page reads it.
      out.write("';\n\t\tvar START_SUCESS = '");
      if (_jspx_meth_s_005ftext_005f2(_jspx_page_context))
        return;
      // STARTING and CREATEING are the two wait messages; the start-after-create checkbox decides
      // which one shows during the batch request.
      out.write("';\n\t\tvar STARTING = '");
      if (_jspx_meth_s_005ftext_005f3(_jspx_page_context))
        return;
      out.write("';\n\t\tvar CREATEING = '");
      if (_jspx_meth_s_005ftext_005f4(_jspx_page_context))
        return;
      // BATCH_URL is written inside double quotes from an s:url tag. The script opens it as the
      // result window after a failed batch.
      out.write("';  \n\t\tvar BATCH_URL = \"");
      if (_jspx_meth_s_005furl_005f0(_jspx_page_context))
        return;
      // PAGE_SIZE comes from the pageSize property on the value stack. It is passed back when the
      // divert list is reloaded, so the list keeps its paging.
      out.write("\";\n\t\tvar PAGE_SIZE = '");
      if (_jspx_meth_s_005fproperty_005f0(_jspx_page_context))
        return;
      // SPLIT_MASK_LENGTH_NOTNULL, CHOOSE_ZONE and SPLITLENGTH_WIDE are filled here, but none of
      // the script on this page reads them.
      out.write("';\n\t\tvar SPLIT_MASK_LENGTH_NOTNULL = '");
      if (_jspx_meth_s_005ftext_005f5(_jspx_page_context))
        return;
      out.write("';\n\t\tvar CHOOSE_ZONE = '");
      if (_jspx_meth_s_005ftext_005f6(_jspx_page_context))
        return;
      // SPLIT_IP_SETUP is the title of the split-IP window that splitZoneIp opens.
      out.write("';\n\t\tvar SPLIT_IP_SETUP = '");
      if (_jspx_meth_s_005ftext_005f7(_jspx_page_context))
        return;
      out.write("';\n\t\tvar SPLITLENGTH_WIDE = '");
      if (_jspx_meth_s_005ftext_005f8(_jspx_page_context))
        return;
      // IP_BLANK is the alert shown when confirm is pressed with no grid row selected.
      out.write("';\n\t\tvar IP_BLANK = '");
      if (_jspx_meth_s_005ftext_005f9(_jspx_page_context))
        return;
      // IP_OVERRUN_LIMIT is the alert shown when more than 256 rows are selected.
      out.write("';\n\t\tvar IP_OVERRUN_LIMIT ='");
      if (_jspx_meth_s_005ftext_005f10(_jspx_page_context))
        return;
      // MAX_LIST is the alert shown when the batch request answers with the code string 574001.
      out.write("';\n\t\tvar MAX_LIST = '");
      if (_jspx_meth_s_005ftext_005f11(_jspx_page_context))
        return;
      // splitZoneIp opens a 750 by 550 framed window on showSplitIp.do with the row's ip, mask and
      // grid row index, and always sends showDivertType=policy. batchAddDivertTactics reads the
      // hidden zoneId, the device combobox value and display text, and the checked state of the
      // first createIsStart box. It refuses more than 256 selected rows: 257 alerts and stops, 256
      // goes ahead. For three selected rows, ids becomes [1,2,3], and each names entry is
      // deviceId;deviceName;ip;mask in the same order, so the server can pair entries by position.
      out.write("';\n\t\tfunction splitZoneIp(id,ip,mask)\n\t\t{\n\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showSplitIp.do?ip=\"+ip+\"&mask=\"+mask+\"&gridId=\"+id+\"&showDivertType=policy\", \"splitIp\", \"title=\" + SPLIT_IP_SETUP + \",height=550,width=750\", false);\t\n\t\t}\n\t\t\n\t\t\n\t\tfunction batchAddDivertTactics(listType) \n\t\t{\n\t\t\tvar zoneId = document.getElementById(\"zoneId\").value;\n\t\t\tvar deviceId = LegoTag.getCombValue(\"add_divert_deviceId\");\n\t\t\tvar deviceName = LegoTag.getCombDisplay(\"add_divert_deviceId\");\n\t\t\tvar creatStart = LegoTag.getCheckedOfIndex(\"createIsStart\",0);\n\t\t\tvar addUrl=\tWEB_ROOT_ABS_PATH + \"/atic/business/batchAddDivertTactics.do?creatStart=\"+creatStart+\"&zoneId=\"+zoneId+\"&neId=\"+deviceId;\n\t\t\tvar record = LegoTag.getGridSelectedData(listType);\n\t\t\t\n\t\t\tif(record.length > 256)\n\t\t\t{\n\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_OVERRUN_LIMIT);\n\t\t\treturn;\t\n\t\t\t}\n\t\t\tvar ips = [];\n\t\t\tvar ipAndMaskNames = [];\n\t\t\tfor (var i = 0; i < record.length; i++) {\n\t\t\t\tips.push(i+1);\n\t\t\t\tipAndMaskNames.push(deviceId+\";\"+deviceName+\";\"+record[i].ip+\";\"+record[i].mask);\n");
      // The wait box shows STARTING when start-after-create is ticked, otherwise CREATEING. The
      // Ajax timeout is 1200000 ms, which is 20 minutes, because one call covers up to 256
      // entries. On the exact text success, the wait box is hidden, the first frame of the
      // viewDivert window reloads the policy list for this zone with PAGE_SIZE, and this pop-up
      // closes. On 574001, the wait box is hidden and MAX_LIST is shown, and the pop-up stays open
      // so the selection can be changed.
      out.write("\t\t\t}\n\t\t\t\n\t\t\tif(creatStart)\n\t\t\t{\n\t\t\tLegoTag.Msg.wait(STARTING);\n\t\t\t}else{\n\t\t\tLegoTag.Msg.wait(CREATEING);\n\t\t\t}\n\t\t\tLegoTag.Ajax.request({\n\t\t\t    timeout:1200000,\n\t\t\t\turl:addUrl,\n\t\t\t\tparams:{ids : ips,\n\t\t\t\t    names:ipAndMaskNames\n\t\t\t\t}, \n\t\t\t\tsuccess:function (response) {\n\t\t\t\tvar info = response.responseText;\n\t\t\t\tif (info == \"success\") {\n\t\t\t\t\tif (LegoTag.Msg.isVisible())\n\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t}\n\t\t\t\t\n\t\t\t    \tLegoTag.getWindowForExtId('viewDivert').frames[0].location= WEB_ROOT_ABS_PATH + \"/atic/business/listDivertTactics.do?pageSize=\" + PAGE_SIZE+\"&showDivertType=policy&zoneId=\"+zoneId;\n\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t}else if(info ==\"574001\") {\n\t\t\t    \tif(LegoTag.Msg.isVisible()) {\n\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t \t} \n\t\t\t    \tLegoTag.Msg.alert(TIP_INFO, MAX_LIST);\n\t\t\t    }\n\t\t\t\telse {\n\t\t\t\t\tif (info == \"failure\") {\n\t\t\t\t\t\tif (LegoTag.Msg.isVisible()) {\n\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\t}\n\t\t\t\t    \tLegoTag.getWindowForExtId('viewDivert').frames[0].location= WEB_ROOT_ABS_PATH + \"/atic/business/listDivertTactics.do?pageSize=\" + PAGE_SIZE+\"&showDivertType=policy&zoneId=\"+zoneId;\t\t\n");
      // On failure, the list still reloads, because some entries may have been created, and the
      // batch-result window opens at BATCH_URL before this pop-up closes. Any other reply text
      // matches no branch, so the wait box stays up and the pop-up stays open. toAddDivertTactics
      // stops when form validation returns a message, and demands at least one selected zoneIpList
      // row. onload asks getIpByZoneId.do for the zone's addresses and evaluates the reply as a
      // JavaScript object whose data array holds ip and mask pairs.
      out.write("\t\t\t\t\t\tLegoTag.frameWindow(BATCH_URL, \"batchStartDivertTacticsResult\", \"title =\" + START_RESULT + \", height=500, width=650\", false);\n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t\t});\n\t}\n\t\n\tfunction toAddDivertTactics()\n\t{\n\t\t\tvar form = document.getElementById(\"addDivertTacticsForm\");\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\t\tif (validInfo) {\n\t\t\t    return;\n\t\t\t}\n\n\t\t\t\tif(LegoTag.getGridSelectedData(\"zoneIpList\").length>0)\n\t\t\t\t{\n\t\t\t\t\tvar listType = \"zoneIpList\";\n\t\t\t\t\tbatchAddDivertTactics(listType);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_BLANK);\n\t\t\t\treturn;\t\n\t\t\t\t}\n\t}\n\n\t window.onload = function() {\n\t\t   \tvar id = document.getElementById(\"zoneId\").value;\n\t\t   \tLegoTag.Ajax.request({\n\t\t\t\turl:WEB_ROOT_ABS_PATH + \"/atic/business/getIpByZoneId.do\", \n\t\t\t\tparams:{zoneId:id}, \n\t\t\t\tsuccess:function (action) {\n\t\t\t\tvar obj = eval(\"(\"+action.responseText+\")\");\n\t\t\t\tvar picUrl = '");
      // URL of the split icon, written into a single-quoted JavaScript string inside the onload
      // handler.
      if (_jspx_meth_s_005furl_005f1(_jspx_page_context))
        return;
      out.write(" ';\n\t\t\t\tvar titleUrl = '");
      // Tooltip text for the split icon on splittable rows.
      if (_jspx_meth_s_005ftext_005f12(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tvar unSplit_picUrl = '");
      // URL of the icon shown for rows that cannot be split.
      if (_jspx_meth_s_005furl_005f2(_jspx_page_context))
        return;
      out.write(" ';\n\t\t\t    var unSplit_titleUrl = '");
      // Tooltip for the unsplittable icon; it is wrapped in escaped double quotes in the markup
      // below, unlike titleUrl.
      if (_jspx_meth_s_005ftext_005f13(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tfor(var i=0;i<obj.data.length;i++)\n\t\t\t\t{\n\t\t\t\t\t\tif(obj.data[i]==null)\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tbreak;\n\t\t\t\t\t\t}\n\t\t\t\t\t\tvar ipAddress = htmlEncode(obj.data[i].ip);\n\t\t\t\t\t\tvar maskAddress = htmlEncode(obj.data[i].mask);\n\t\t\t\t\t\tif(\"255.255.255.255\" == maskAddress)\n\t\t\t\t\t\t{\n\t\t\t\t\t\tvar opUrl=\"<img\tsrc= \"+unSplit_picUrl+ \" title=\"+\"\\\"\"+unSplit_titleUrl+\"\\\"\"+\"/>\";\n\t\t\t\t\t\t}else{\n\t\t\t\t\t\tvar opUrl=\"<a href='javascript:splitZoneIp(\"+\"\\\"\"+i+ \"\\\"\"+ \",\"  +\"\\\"\"+ipAddress+ \"\\\"\" + \",\" + \"\\\"\" +maskAddress+ \"\\\"\" + \")'>\"+\"<img\tsrc= \"+picUrl+ \" title=\"+titleUrl+\"> </a>\";\n\t\t\t\t\t\t}\n\t\t\t\t\t\tLegoTag.addGridItem(\"zoneIpList\", [{name:\"ip\", value:ipAddress, body:ipAddress}, {name:\"mask\", value:maskAddress, body:maskAddress},{name:\"edit\",  body:\"<div>\"+opUrl+\"</div>\"}]);\n\t\t\t\t}\n\t\t\t}\n\t\t\t});\n\t}\n\t\n\t\t\n\t\t</script>\n\t\t\n\t</head>\n\t<body>\n\t\t");
      // Everything inside the page body, meaning the form, the grid and the buttons, is written
      // through the window tag and its nested helpers.
      if (_jspx_meth_lego_005fwindow_005f0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (Throwable t) {
      // SkipPageException means a tag deliberately ended the page, so it is neither reported nor
      // cleared. Any other throwable goes to the error handling below.
      if (!(t instanceof SkipPageException)){
        // Restores the top-level writer, since a nested tag's buffered body may still be the
        // current out when the throwable arrived.
        out = _jspx_out;
        // A zero-size buffer has nothing to clear, so only a buffered writer is touched.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, part of the page has already been sent and cannot be
            // taken back, so the remainder is flushed. Otherwise the buffer is cleared, so the
            // error output replaces the partial page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the throwable goes to the standard page-exception handling. If the
        // page context was never obtained, it is wrapped in a ServletException for the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit: normal end, early return after SKIP_PAGE, and exceptions. The page
      // context and its writers go back to the factory; the factory call receives null if
      // getPageContext failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag with no parent and no body. Like every helper below, it returns true only
   * when doEndTag returns SKIP_PAGE, telling the caller to stop writing the page.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_005fhead_005f0 = (SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(SwebHeadTag.class);
    // Stays false until the handler is handed back to the pool. releaseTag in the finally block
    // uses it to discard, rather than leave pooled, a handler that hit SKIP_PAGE or threw.
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try {
      // A pooled handler may have served another page or request before, so its page context and
      // parent must be set again on every use.
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fhead_005f0.setParent(null);
      int _jspx_eval_lego_005fhead_005f0 = _jspx_th_lego_005fhead_005f0.doStartTag();
      // Only doEndTag's result matters for a bodiless tag. SKIP_PAGE returns before reuse, so the
      // handler is not pooled.
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Normal path: the handler goes back to its pool for the next head tag, and the flag records
      // that.
      _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      _jspx_th_lego_005fhead_005f0_reused = true;
    } finally {
      // Always runs, including on exceptions. With the flag false, the handler is released through
      // the instance manager instead of being left in the pool in an unknown state.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the localized alert-box title into the TIP_INFO string. The handler comes from the
   * shared text pool, and the same borrow, run, reuse or release sequence as the head tag applies.
   */
  private boolean _jspx_meth_s_005ftext_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f0 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f0_reused = false;
    try {
      _jspx_th_s_005ftext_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f0.setParent(null);
      // The text tag looks this key up in the action's resource bundles and writes the message at
      // the current output position, which here is inside a JavaScript string literal.
      _jspx_th_s_005ftext_005f0.setName("atic.public.window.title.info");
      int _jspx_eval_s_005ftext_005f0 = _jspx_th_s_005ftext_005f0.doStartTag();
      if (_jspx_th_s_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f0);
      _jspx_th_s_005ftext_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the title used for the batch-result window into START_RESULT.
   */
  private boolean _jspx_meth_s_005ftext_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f1 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f1_reused = false;
    try {
      _jspx_th_s_005ftext_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f1.setParent(null);
      _jspx_th_s_005ftext_005f1.setName("atic.bis.divert.start.result");
      int _jspx_eval_s_005ftext_005f1 = _jspx_th_s_005ftext_005f1.doStartTag();
      if (_jspx_th_s_005ftext_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f1);
      _jspx_th_s_005ftext_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the message held by START_SUCESS.
   */
  private boolean _jspx_meth_s_005ftext_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f2 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f2_reused = false;
    try {
      _jspx_th_s_005ftext_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f2.setParent(null);
      _jspx_th_s_005ftext_005f2.setName("atic.bis.divert.tactics.start.success");
      int _jspx_eval_s_005ftext_005f2 = _jspx_th_s_005ftext_005f2.doStartTag();
      if (_jspx_th_s_005ftext_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f2);
      _jspx_th_s_005ftext_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the wait message shown while creating and starting, read when the start-after-create
   * box is ticked.
   */
  private boolean _jspx_meth_s_005ftext_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f3 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f3_reused = false;
    try {
      _jspx_th_s_005ftext_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f3.setParent(null);
      _jspx_th_s_005ftext_005f3.setName("atic.bis.divert.starting");
      int _jspx_eval_s_005ftext_005f3 = _jspx_th_s_005ftext_005f3.doStartTag();
      if (_jspx_th_s_005ftext_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f3);
      _jspx_th_s_005ftext_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the wait message shown while creating without starting.
   */
  private boolean _jspx_meth_s_005ftext_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f4 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f4_reused = false;
    try {
      _jspx_th_s_005ftext_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f4.setParent(null);
      _jspx_th_s_005ftext_005f4.setName("atic.bis.divert.creating");
      int _jspx_eval_s_005ftext_005f4 = _jspx_th_s_005ftext_005f4.doStartTag();
      if (_jspx_th_s_005ftext_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f4);
      _jspx_th_s_005ftext_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the batch-result page URL that becomes BATCH_URL.
   */
  private boolean _jspx_meth_s_005furl_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_005furl_005f0 = (URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(URLTag.class);
    boolean _jspx_th_s_005furl_005f0_reused = false;
    try {
      _jspx_th_s_005furl_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f0.setParent(null);
      // The URL tag builds a context-relative address from this path. The result is opened in a
      // framed window after a failed batch.
      _jspx_th_s_005furl_005f0.setValue("/batchOper.do");
      // none keeps the current request's parameters off the built URL, so only the path is
      // emitted.
      _jspx_th_s_005furl_005f0.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f0 = _jspx_th_s_005furl_005f0.doStartTag();
      if (_jspx_th_s_005furl_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f0);
      _jspx_th_s_005furl_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the pageSize property from the value stack into PAGE_SIZE. An absent property writes
   * nothing, leaving an empty page size in the list reload URL.
   */
  private boolean _jspx_meth_s_005fproperty_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_005fproperty_005f0 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f0_reused = false;
    try {
      _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f0.setParent(null);
      _jspx_th_s_005fproperty_005f0.setValue("pageSize");
      int _jspx_eval_s_005fproperty_005f0 = _jspx_th_s_005fproperty_005f0.doStartTag();
      if (_jspx_th_s_005fproperty_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f0);
      _jspx_th_s_005fproperty_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the message held by SPLIT_MASK_LENGTH_NOTNULL.
   */
  private boolean _jspx_meth_s_005ftext_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f5 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f5_reused = false;
    try {
      _jspx_th_s_005ftext_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f5.setParent(null);
      _jspx_th_s_005ftext_005f5.setName("atic.bis.divert.split.mask.length.not.null");
      int _jspx_eval_s_005ftext_005f5 = _jspx_th_s_005ftext_005f5.doStartTag();
      if (_jspx_th_s_005ftext_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f5);
      _jspx_th_s_005ftext_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f5_reused);
    }
    return false;
  }

  /**
   * Writes the message held by CHOOSE_ZONE.
   */
  private boolean _jspx_meth_s_005ftext_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f6 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f6_reused = false;
    try {
      _jspx_th_s_005ftext_005f6.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f6.setParent(null);
      _jspx_th_s_005ftext_005f6.setName("atic.bis.divert.choose.zone");
      int _jspx_eval_s_005ftext_005f6 = _jspx_th_s_005ftext_005f6.doStartTag();
      if (_jspx_th_s_005ftext_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f6);
      _jspx_th_s_005ftext_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f6_reused);
    }
    return false;
  }

  /**
   * Writes the split-IP window title read by splitZoneIp.
   */
  private boolean _jspx_meth_s_005ftext_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f7 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f7_reused = false;
    try {
      _jspx_th_s_005ftext_005f7.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f7.setParent(null);
      _jspx_th_s_005ftext_005f7.setName("atic.bis.divert.split.setup");
      int _jspx_eval_s_005ftext_005f7 = _jspx_th_s_005ftext_005f7.doStartTag();
      if (_jspx_th_s_005ftext_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f7);
      _jspx_th_s_005ftext_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f7_reused);
    }
    return false;
  }

  /**
   * Writes the message held by SPLITLENGTH_WIDE; the key is looked up exactly as spelled.
   */
  private boolean _jspx_meth_s_005ftext_005f8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f8 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f8_reused = false;
    try {
      _jspx_th_s_005ftext_005f8.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f8.setParent(null);
      _jspx_th_s_005ftext_005f8.setName("atic.bis.divert.split.maks.length.wide");
      int _jspx_eval_s_005ftext_005f8 = _jspx_th_s_005ftext_005f8.doStartTag();
      if (_jspx_th_s_005ftext_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f8);
      _jspx_th_s_005ftext_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f8_reused);
    }
    return false;
  }

  /**
   * Writes the alert shown when confirm is pressed with no IP row selected.
   */
  private boolean _jspx_meth_s_005ftext_005f9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f9 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f9_reused = false;
    try {
      _jspx_th_s_005ftext_005f9.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f9.setParent(null);
      _jspx_th_s_005ftext_005f9.setName("atic.bis.divert.tactics.ip.blank");
      int _jspx_eval_s_005ftext_005f9 = _jspx_th_s_005ftext_005f9.doStartTag();
      if (_jspx_th_s_005ftext_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f9);
      _jspx_th_s_005ftext_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f9, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f9_reused);
    }
    return false;
  }

  /**
   * Writes the alert for more than 256 selected rows.
   */
  private boolean _jspx_meth_s_005ftext_005f10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f10 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f10_reused = false;
    try {
      _jspx_th_s_005ftext_005f10.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f10.setParent(null);
      _jspx_th_s_005ftext_005f10.setName("atic.bis.divert.tactics.ip.overrun.limit");
      int _jspx_eval_s_005ftext_005f10 = _jspx_th_s_005ftext_005f10.doStartTag();
      if (_jspx_th_s_005ftext_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f10);
      _jspx_th_s_005ftext_005f10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f10, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f10_reused);
    }
    return false;
  }

  /**
   * Writes the MAX_LIST alert. This key sits under a different prefix from the other messages, but
   * it goes through the same bundle lookup.
   */
  private boolean _jspx_meth_s_005ftext_005f11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f11 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f11_reused = false;
    try {
      _jspx_th_s_005ftext_005f11.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f11.setParent(null);
      _jspx_th_s_005ftext_005f11.setName("com.hs.vsm.secservice.ddos.policy.divert.max.num");
      int _jspx_eval_s_005ftext_005f11 = _jspx_th_s_005ftext_005f11.doStartTag();
      if (_jspx_th_s_005ftext_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f11);
      _jspx_th_s_005ftext_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f11, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f11_reused);
    }
    return false;
  }

  /**
   * Writes the split icon URL into picUrl inside the onload handler.
   */
  private boolean _jspx_meth_s_005furl_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_005furl_005f1 = (URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(URLTag.class);
    boolean _jspx_th_s_005furl_005f1_reused = false;
    try {
      _jspx_th_s_005furl_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f1.setParent(null);
      // The path is resolved against the web application, so the image is served from the
      // application's skin folder whatever the page's own path.
      _jspx_th_s_005furl_005f1.setValue("/vsm/atic/resource/skins/images/split.gif");
      _jspx_th_s_005furl_005f1.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f1 = _jspx_th_s_005furl_005f1.doStartTag();
      if (_jspx_th_s_005furl_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f1);
      _jspx_th_s_005furl_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f1, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the split icon's tooltip into titleUrl.
   */
  private boolean _jspx_meth_s_005ftext_005f12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f12 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f12_reused = false;
    try {
      _jspx_th_s_005ftext_005f12.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f12.setParent(null);
      _jspx_th_s_005ftext_005f12.setName("atic.bis.divert.button.split");
      int _jspx_eval_s_005ftext_005f12 = _jspx_th_s_005ftext_005f12.doStartTag();
      if (_jspx_th_s_005ftext_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f12);
      _jspx_th_s_005ftext_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f12, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f12_reused);
    }
    return false;
  }

  /**
   * Writes the unsplittable icon URL used for rows with a single-host mask.
   */
  private boolean _jspx_meth_s_005furl_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_005furl_005f2 = (URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(URLTag.class);
    boolean _jspx_th_s_005furl_005f2_reused = false;
    try {
      _jspx_th_s_005furl_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f2.setParent(null);
      _jspx_th_s_005furl_005f2.setValue("/vsm/atic/resource/skins/images/unSplit.gif");
      _jspx_th_s_005furl_005f2.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f2 = _jspx_th_s_005furl_005f2.doStartTag();
      if (_jspx_th_s_005furl_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f2);
      _jspx_th_s_005furl_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f2, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the tooltip for the unsplittable icon.
   */
  private boolean _jspx_meth_s_005ftext_005f13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f13 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f13_reused = false;
    try {
      _jspx_th_s_005ftext_005f13.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f13.setParent(null);
      _jspx_th_s_005ftext_005f13.setName("atic.bis.divert.tactics.mask.no.split");
      int _jspx_eval_s_005ftext_005f13 = _jspx_th_s_005ftext_005f13.doStartTag();
      if (_jspx_th_s_005ftext_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f13);
      _jspx_th_s_005ftext_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f13, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f13_reused);
    }
    return false;
  }

  /**
   * Runs the window tag around the form and the button area. After doStartTag, SKIP_BODY skips the
   * body entirely. EVAL_BODY_INCLUDE writes the body straight to the page. Any other value pushes
   * a body buffer for the tag to process and pops it afterwards. The body runs again while
   * doAfterBody returns EVAL_BODY_AGAIN, and a true from either child helper ends the page at
   * once.
   */
  private boolean _jspx_meth_lego_005fwindow_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    WindowTag _jspx_th_lego_005fwindow_005f0 = (WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(WindowTag.class);
    boolean _jspx_th_lego_005fwindow_005f0_reused = false;
    try {
      _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fwindow_005f0.setParent(null);
      int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
      // A window that skips its body still reaches doEndTag below; only the form and buttons are
      // left out.
      if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // From here, out is the tag's own body buffer, so the child helpers, which fetch the
          // writer from the page context, write into that buffer too.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fwindow_005f0);
        }
        do {
          out.write("\n\t\t\t");
          // The window handler is passed as the form's parent, so the form can find its enclosing
          // window.
          if (_jspx_meth_lego_005fform_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // Repeats the body, including both child tags, for as long as the window asks; the usual
          // answer ends after one pass.
          int evalDoAfterBody = _jspx_th_lego_005fwindow_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the enclosing writer. The local out must not keep pointing at the finished
          // body buffer, or later output would land in the wrong place.
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag sees the completed body buffer, if one was pushed, and writes the window markup.
      if (_jspx_th_lego_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fwindow_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_reused);
    }
    return false;
  }

  /**
   * Runs the add form inside the window. Its body writes two hidden fields, a label and control
   * table for the device, zone and start option, and the IP grid. Body handling follows the same
   * SKIP_BODY, EVAL_BODY_INCLUDE or buffered rules as the window tag.
   */
  private boolean _jspx_meth_lego_005fform_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_lego_005fform_005f0 = (FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus.get(FormTag.class);
    boolean _jspx_th_lego_005fform_005f0_reused = false;
    try {
      _jspx_th_lego_005fform_005f0.setPageContext(_jspx_page_context);
      // The window handler arrives as a plain JspTag and is cast to Tag, since setParent needs a
      // classic tag.
      _jspx_th_lego_005fform_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      // The id addDivertTacticsForm must match the element toAddDivertTactics looks up before
      // validating.
      _jspx_th_lego_005fform_005f0.setName("addDivertTacticsForm");
      _jspx_th_lego_005fform_005f0.setId("addDivertTacticsForm");
      // Enter inside the form runs the same validation and submit path as the confirm button.
      _jspx_th_lego_005fform_005f0.setOnEnter("toAddDivertTactics();");
      // Initial focus goes to the combobox by its id add_divert_deviceId, the same id the script
      // reads the device from.
      _jspx_th_lego_005fform_005f0.setFocus("add_divert_deviceId");
      int _jspx_eval_lego_005fform_005f0 = _jspx_th_lego_005fform_005f0.doStartTag();
      if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fform_005f0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fhidden_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fhidden_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          // The first row of the layout table starts with the device label cell; the colon comes
          // from its own message key, so punctuation follows the locale.
          out.write("\n\t\t\t\t<table  class=\"tag-form-table\" width=\"100%\" >\n\t\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t<table>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f14(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f15(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          // Renders the device selector whose value and display text batchAddDivertTactics sends
          // with every row.
          if (_jspx_meth_lego_005fcombobox_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f16(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f17(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          // The zone cell shows the zoneName property as text; the zone id itself travels in the
          // hidden zoneId field.
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          // Renders the start-after-create checkbox in the second row's component cell.
          if (_jspx_meth_lego_005fcheckbox_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          // Closes the layout tables and opens the appointIpDV block that wraps the grid.
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t<div id=\"appointIpDV\" style=\"display: block; heigh: 150px; width: 100%\">\n\t\t\t<tr>\n\t\t\t\t<td colspan=\"6\">\n\t\t\t\t\t<div class=\"x-hr\"></div>\n\t\t\t\t</td>\n\t\t\t</tr>\n\n\t\t\t\t");
          // Renders the selectable IP grid. onload fills it and toAddDivertTactics reads its
          // selection.
          if (_jspx_meth_lego_005fgrid_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t</div>\n\t\t\t");
          // Repeats the form body while the form tag asks for another pass.
          int evalDoAfterBody = _jspx_th_lego_005fform_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus.reuse(_jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fform_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fform_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden zoneId field. With only name and id set, the hidden tag takes its value from
   * the zoneId property on the value stack. The script reads it by id for the batch URL, the list
   * reload and the onload IP query.
   */
  private boolean _jspx_meth_s_005fhidden_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_005fhidden_005f0 = (HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f0_reused = false;
    try {
      _jspx_th_s_005fhidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      // Name and id are both zoneId. The name is the field key on submit, and the id is what
      // document.getElementById uses.
      _jspx_th_s_005fhidden_005f0.setName("zoneId");
      _jspx_th_s_005fhidden_005f0.setId("zoneId");
      int _jspx_eval_s_005fhidden_005f0 = _jspx_th_s_005fhidden_005f0.doStartTag();
      if (_jspx_th_s_005fhidden_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f0);
      _jspx_th_s_005fhidden_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden showDivertType field, filled the same way from the value stack. The script
   * sends a fixed policy value instead of reading this field.
   */
  private boolean _jspx_meth_s_005fhidden_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_005fhidden_005f1 = (HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f1_reused = false;
    try {
      _jspx_th_s_005fhidden_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005fhidden_005f1.setName("showDivertType");
      _jspx_th_s_005fhidden_005f1.setId("showDivertType");
      int _jspx_eval_s_005fhidden_005f1 = _jspx_th_s_005fhidden_005f1.doStartTag();
      if (_jspx_th_s_005fhidden_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f1);
      _jspx_th_s_005fhidden_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the cleaning-device row.
   */
  private boolean _jspx_meth_s_005ftext_005f14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f14 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f14_reused = false;
    try {
      _jspx_th_s_005ftext_005f14.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f14.setName("atic.bis.divert.tactics.clean.device");
      int _jspx_eval_s_005ftext_005f14 = _jspx_th_s_005ftext_005f14.doStartTag();
      if (_jspx_th_s_005ftext_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f14);
      _jspx_th_s_005ftext_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f14, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f14_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the device label.
   */
  private boolean _jspx_meth_s_005ftext_005f15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f15 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f15_reused = false;
    try {
      _jspx_th_s_005ftext_005f15.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f15.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_005ftext_005f15 = _jspx_th_s_005ftext_005f15.doStartTag();
      if (_jspx_th_s_005ftext_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f15);
      _jspx_th_s_005ftext_005f15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f15, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f15_reused);
    }
    return false;
  }

  /**
   * Renders the device combobox. Its options come from strListDeviceSearchComb on the value stack,
   * and it starts on defDeviceName and defDeviceId. It is required and read-only, so the user
   * picks from the list and form validation fails while it is empty, showing the blankText
   * message.
   */
  private boolean _jspx_meth_lego_005fcombobox_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    ComboBoxTag _jspx_th_lego_005fcombobox_005f0 = (ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fvalidField_005fsimpleData_005frequired_005freadonly_005fqtipMode_005fname_005fitemsHeight_005fid_005fdisplayField_005fcssClass_005fcombValue_005fcombName_005fblankText_005fnobody.get(ComboBoxTag.class);
    boolean _jspx_th_lego_005fcombobox_005f0_reused = false;
    try {
      _jspx_th_lego_005fcombobox_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcombobox_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fcombobox_005f0.setCssClass("txt");
      // Makes the combobox take part in LegoTag.validFormResult, which toAddDivertTactics calls
      // before any request is sent.
      _jspx_th_lego_005fcombobox_005f0.setValidField("true");
      _jspx_th_lego_005fcombobox_005f0.setQtipMode("true");
      _jspx_th_lego_005fcombobox_005f0.setRequired("true");
      // The script reads value and display through this id with getCombValue and getCombDisplay;
      // renaming it breaks batchAddDivertTactics and the form's focus.
      _jspx_th_lego_005fcombobox_005f0.setId("add_divert_deviceId");
      // The selected device id is submitted under divertTacticsForm.deviceId, and the visible name
      // under divertTacticsForm.deviceName, set a few lines below.
      _jspx_th_lego_005fcombobox_005f0.setCombName("divertTacticsForm.deviceId");
      _jspx_th_lego_005fcombobox_005f0.setValue("%{defDeviceName}");
      _jspx_th_lego_005fcombobox_005f0.setCombValue("%{defDeviceId}");
      // Option display text is read from each item's value field and the option value from its
      // label field, so the option data must be shaped that way.
      _jspx_th_lego_005fcombobox_005f0.setDisplayField("value");
      _jspx_th_lego_005fcombobox_005f0.setName("divertTacticsForm.deviceName");
      _jspx_th_lego_005fcombobox_005f0.setValueField("label");
      _jspx_th_lego_005fcombobox_005f0.setReadonly("true");
      _jspx_th_lego_005fcombobox_005f0.setSimpleData("%{strListDeviceSearchComb}");
      // Limits the drop-down list's height to 4 items; longer lists need scrolling.
      _jspx_th_lego_005fcombobox_005f0.setItemsHeight("4");
      // The %{} expression calls getText on the action, so the message for an empty device is
      // localized on the server when the tag runs.
      _jspx_th_lego_005fcombobox_005f0.setBlankText("%{getText('atic.bis.divert.device.not.null')}");
      int _jspx_eval_lego_005fcombobox_005f0 = _jspx_th_lego_005fcombobox_005f0.doStartTag();
      if (_jspx_th_lego_005fcombobox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fvalidField_005fsimpleData_005frequired_005freadonly_005fqtipMode_005fname_005fitemsHeight_005fid_005fdisplayField_005fcssClass_005fcombValue_005fcombName_005fblankText_005fnobody.reuse(_jspx_th_lego_005fcombobox_005f0);
      _jspx_th_lego_005fcombobox_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcombobox_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcombobox_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the zone label text.
   */
  private boolean _jspx_meth_s_005ftext_005f16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f16 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f16_reused = false;
    try {
      _jspx_th_s_005ftext_005f16.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f16.setName("atic.bis.divert.tactics.zone");
      int _jspx_eval_s_005ftext_005f16 = _jspx_th_s_005ftext_005f16.doStartTag();
      if (_jspx_th_s_005ftext_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f16);
      _jspx_th_s_005ftext_005f16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f16, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f16_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the zone label, using the same key as the device row.
   */
  private boolean _jspx_meth_s_005ftext_005f17(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f17 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f17_reused = false;
    try {
      _jspx_th_s_005ftext_005f17.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f17.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_005ftext_005f17 = _jspx_th_s_005ftext_005f17.doStartTag();
      if (_jspx_th_s_005ftext_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f17);
      _jspx_th_s_005ftext_005f17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f17, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f17_reused);
    }
    return false;
  }

  /**
   * Writes the zoneName property as plain text in the zone cell.
   */
  private boolean _jspx_meth_s_005fproperty_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_005fproperty_005f1 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f1_reused = false;
    try {
      _jspx_th_s_005fproperty_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005fproperty_005f1.setValue("zoneName");
      int _jspx_eval_s_005fproperty_005f1 = _jspx_th_s_005fproperty_005f1.doStartTag();
      if (_jspx_th_s_005fproperty_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f1);
      _jspx_th_s_005fproperty_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the start-after-create checkbox. batchAddDivertTactics reads its first check state and
   * sends it as creatStart, which also picks the wait message.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    ExtCheckboxTag _jspx_th_lego_005fcheckbox_005f0 = (ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_005fcheckbox_005f0_reused = false;
    try {
      _jspx_th_lego_005fcheckbox_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcheckbox_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      // getCheckedOfIndex looks the box up by this id with index 0, so the id must stay
      // createIsStart.
      _jspx_th_lego_005fcheckbox_005f0.setId("createIsStart");
      // The label is resolved through getText on the server, like the other %{} attributes.
      _jspx_th_lego_005fcheckbox_005f0.setLabel("%{getText('atic.bis.divert.create.is.start')}");
      int _jspx_eval_lego_005fcheckbox_005f0 = _jspx_th_lego_005fcheckbox_005f0.doStartTag();
      if (_jspx_th_lego_005fcheckbox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody.reuse(_jspx_th_lego_005fcheckbox_005f0);
      _jspx_th_lego_005fcheckbox_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcheckbox_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcheckbox_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the zoneIpList grid with a checkbox per row and dragging turned off. Rows are added in
   * the browser by onload and read with getGridSelectedData. Its body declares three columns; a
   * child helper returning true ends the page at once.
   */
  private boolean _jspx_meth_lego_005fgrid_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    GridTag _jspx_th_lego_005fgrid_005f0 = (GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005fstatus_005flist_005fid_005fdrag_005fcheckbox.get(GridTag.class);
    boolean _jspx_th_lego_005fgrid_005f0_reused = false;
    try {
      _jspx_th_lego_005fgrid_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fgrid_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      // The id is the handle every script call uses: addGridItem, getGridSelectedData, and the
      // check for an empty selection.
      _jspx_th_lego_005fgrid_005f0.setId("zoneIpList");
      // The list attribute names the source for server-side rows, and it shares the zoneIpList
      // name with the id.
      _jspx_th_lego_005fgrid_005f0.setList("zoneIpList");
      // The checkbox column is what makes rows selectable. Without it, getGridSelectedData would
      // have no selection to return, and confirm would always show IP_BLANK.
      _jspx_th_lego_005fgrid_005f0.setCheckbox("checkbox");
      // st is the status variable name passed to the grid tag for its rows.
      _jspx_th_lego_005fgrid_005f0.setStatus("st");
      _jspx_th_lego_005fgrid_005f0.setDrag("false");
      int _jspx_eval_lego_005fgrid_005f0 = _jspx_th_lego_005fgrid_005f0.doStartTag();
      if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fgrid_005f0);
        }
        do {
          out.write("\n\t\t\t\t");
          // Column order here, ip, mask and then edit, matches the order of the cells onload
          // passes to addGridItem.
          if (_jspx_meth_lego_005fcolumn_005f0(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f1(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f2(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          // Repeats the grid body while the grid asks for it.
          int evalDoAfterBody = _jspx_th_lego_005fgrid_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fgrid_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fgrid_0026_005fstatus_005flist_005fid_005fdrag_005fcheckbox.reuse(_jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fgrid_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fgrid_005f0_reused);
    }
    return false;
  }

  /**
   * Declares the ip column. Its name must equal the ip key that onload sets and
   * batchAddDivertTactics reads from each selected record. The body writes the ip property, and
   * body handling follows the buffered, include or skip rules used by the other body tags.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_005fcolumn_005f0 = (ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f0_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f0.setName("ip");
      // The column heading is resolved through getText on the server.
      _jspx_th_lego_005fcolumn_005f0.setHead("%{getText('atic.bis.divert.tactics.ip')}");
      int _jspx_eval_lego_005fcolumn_005f0 = _jspx_th_lego_005fcolumn_005f0.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // With a buffered body, the property written inside the column goes to the column's own
          // buffer, not to the page.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f0);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f2(_jspx_th_lego_005fcolumn_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f0);
      _jspx_th_lego_005fcolumn_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the ip property from the value stack inside the ip column's body; its parent is the
   * column handler.
   */
  private boolean _jspx_meth_s_005fproperty_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_005fproperty_005f2 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f2_reused = false;
    try {
      _jspx_th_s_005fproperty_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f0);
      _jspx_th_s_005fproperty_005f2.setValue("ip");
      int _jspx_eval_s_005fproperty_005f2 = _jspx_th_s_005fproperty_005f2.doStartTag();
      if (_jspx_th_s_005fproperty_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f2);
      _jspx_th_s_005fproperty_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f2_reused);
    }
    return false;
  }

  /**
   * Declares the mask column. Its name must equal the mask key used by addGridItem and read by
   * batchAddDivertTactics, and its body writes the mask property.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_005fcolumn_005f1 = (ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f1_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f1.setName("mask");
      // The heading uses a shared subnet-mask message key.
      _jspx_th_lego_005fcolumn_005f1.setHead("%{getText('atic.user.sub.mask')}");
      int _jspx_eval_lego_005fcolumn_005f1 = _jspx_th_lego_005fcolumn_005f1.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f1);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f3(_jspx_th_lego_005fcolumn_005f1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f1);
      _jspx_th_lego_005fcolumn_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the mask property from the value stack inside the mask column's body.
   */
  private boolean _jspx_meth_s_005fproperty_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_005fproperty_005f3 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f3_reused = false;
    try {
      _jspx_th_s_005fproperty_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f1);
      _jspx_th_s_005fproperty_005f3.setValue("mask");
      int _jspx_eval_s_005fproperty_005f3 = _jspx_th_s_005fproperty_005f3.doStartTag();
      if (_jspx_th_s_005fproperty_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f3);
      _jspx_th_s_005fproperty_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f3_reused);
    }
    return false;
  }

  /**
   * Declares the edit column that holds the split or no-split icon. onload sets only a body for
   * this cell, not a value, so it is display only and is never sent with the batch.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_005fcolumn_005f2 = (ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f2_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fcolumn_005f2.setName("edit");
      // Heading for the split-operation column, resolved on the server.
      _jspx_th_lego_005fcolumn_005f2.setHead("%{getText('atic.bis.divert.header.split.operate')}");
      int _jspx_eval_lego_005fcolumn_005f2 = _jspx_th_lego_005fcolumn_005f2.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f2);
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f4(_jspx_th_lego_005fcolumn_005f2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f2);
      _jspx_th_lego_005fcolumn_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the edit property from the value stack inside the edit column's body.
   */
  private boolean _jspx_meth_s_005fproperty_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_005fproperty_005f4 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f4_reused = false;
    try {
      _jspx_th_s_005fproperty_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f2);
      _jspx_th_s_005fproperty_005f4.setValue("edit");
      int _jspx_eval_s_005fproperty_005f4 = _jspx_th_s_005fproperty_005f4.doStartTag();
      if (_jspx_th_s_005fproperty_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f4);
      _jspx_th_s_005fproperty_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f4_reused);
    }
    return false;
  }

  /**
   * Runs the button-area tag inside the window, holding confirm and cancel in that order. Body
   * handling and the early return on SKIP_PAGE match the window tag.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th_lego_005fbuttonArea_005f0_reused = false;
    try {
      _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbuttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
      if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fbuttonArea_005f0);
        }
        do {
          out.write("\n\t\t\t\t");
          // The confirm button comes first so it renders before cancel.
          if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f1(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          // Repeats the button body while the button-area tag asks for it.
          int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbuttonArea_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbuttonArea_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the confirm button with a localized caption. A click runs toAddDivertTactics, which
   * validates the form, checks that at least one row is selected, and then starts the batch
   * request.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_005fbutton_005f0 = (ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.get(ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('atic.public.button.confirm')}");
      // Same entry point as the form's Enter key, so both paths apply the same checks.
      _jspx_th_lego_005fbutton_005f0.setOnclick("toAddDivertTactics()");
      int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
      if (_jspx_th_lego_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
      _jspx_th_lego_005fbutton_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button, which closes this pop-up through LegoTag with no request and no
   * reload of the divert list.
   */
  private boolean _jspx_meth_lego_005fbutton_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_005fbutton_005f1 = (ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.get(ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f1_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f1.setValue("%{getText('atic.public.button.cancel')}");
      // Nothing typed or selected is kept, since closing the window throws the form away.
      _jspx_th_lego_005fbutton_005f1.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_lego_005fbutton_005f1 = _jspx_th_lego_005fbutton_005f1.doStartTag();
      if (_jspx_th_lego_005fbutton_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.reuse(_jspx_th_lego_005fbutton_005f1);
      _jspx_th_lego_005fbutton_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f1_reused);
    }
    return false;
  }
}
